package org.anddev.andengine.andengine4ifree.opengl.texture.source;

/**
 * One action of a role: frameNum frames, each shown for its time, each cut from cells of the
 * composed role image.
 */
public class Action {
	public int frameNum;
	public Frame[] frame;

	public static class Frame {
		public long time;
		public FrameCell[] frameCell;
	}

	/**
	 * x, y place the cell on screen; clipX, clipY, clipW, clipH cut it from the image, in pixels
	 * from the region's texture position.
	 */
	public static class FrameCell {
		public int x;
		public int y;
		public int clipX;
		public int clipY;
		public int clipW;
		public int clipH;
	}
}
