/* Plain stand-in for AndEngine GLES1, written from this project's calls (see README). */
package org.anddev.andengine.opengl.texture.region.buffer;

import java.nio.FloatBuffer;

import org.anddev.andengine.opengl.texture.region.BaseTextureRegion;

/**
 * The texture coordinates of a region's four corners, as x,y pairs: (x1,y1) (x1,y2) (x2,y1)
 * (x2,y2), refreshed by update.
 */
public abstract class BaseTextureRegionBuffer {
	private final BaseTextureRegion mTextureRegion;
	private final FloatBuffer mFloatBuffer = FloatBuffer.allocate(8);

	public BaseTextureRegionBuffer(final BaseTextureRegion pTextureRegion, final int pDrawType) {
		this.mTextureRegion = pTextureRegion;
	}

	public BaseTextureRegion getTextureRegion() {
		return this.mTextureRegion;
	}

	public FloatBuffer getFloatBuffer() {
		return this.mFloatBuffer;
	}

	protected abstract float getX1();

	protected abstract float getX2();

	protected abstract float getY1();

	protected abstract float getY2();

	public synchronized void update() {
		final float x1 = this.getX1();
		final float x2 = this.getX2();
		final float y1 = this.getY1();
		final float y2 = this.getY2();
		this.mFloatBuffer.put(0, x1).put(1, y1).put(2, x1).put(3, y2).put(4, x2).put(5, y1).put(6, x2).put(7, y2);
	}
}
