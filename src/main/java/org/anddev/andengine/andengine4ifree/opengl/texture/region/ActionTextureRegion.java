/*
 * Describes a sprite texture region that walks through a list of actions, each a sequence of
 * frames whose first cell gives a clip rectangle inside the texture. Callers pick an action with
 * setCurrentActionIndex and move through its frames with setCurrentFrameIndex or nextFrame. Each
 * change refreshes the base class texture buffer. That buffer reads the getCell* methods to find
 * the texture coordinates of the current frame, so the action index, frame index and Action array
 * together decide what gets drawn.
 */
package org.anddev.andengine.andengine4ifree.opengl.texture.region;

import javax.microedition.khronos.opengles.GL11;

import org.anddev.andengine.andengine4ifree.opengl.texture.region.buffer.ActionTextureRegionBuffer;
import org.anddev.andengine.andengine4ifree.opengl.texture.source.Action;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.region.BaseTextureRegion;

public class ActionTextureRegion extends BaseTextureRegion {
	// ===========================================================
	// Fields
	// ===========================================================

	private final int mActionCount;

	/**
	 * Fixed at 0, so every lookup reads only the first cell of a frame.
	 */
	final int mCurrentFrameCellIndex;
	int mCurrentActionIndex;
	/**
	 * Kept below the current action's frameNum by both setters, so the lookups below stay in range
	 * when frameNum matches the frame array.
	 */
	int mCurrentFrameIndex;
	/**
	 * Held by reference and shared with clones; changing an Action changes every region built on
	 * it.
	 */
	Action[] mAction; 
	// ===========================================================
	// Constructors
	// ===========================================================

	public ActionTextureRegion(final Texture pTexture, final int pTexturePositionX, final int pTexturePositionY, final int pWidth, final int pHeight, final Action[] pAction) {
		super(pTexture, pTexturePositionX, pTexturePositionY, pWidth, pHeight);
		this.mActionCount = pAction.length;

		this.mCurrentFrameCellIndex = 0;
		this.mCurrentActionIndex = 0;
		this.mCurrentFrameIndex = 0;
		
		this.mAction = pAction;
		
		// Runs last, once mAction and the indices are set, so anything the buffer reads through
		// the cell getters is in place.
		this.initTextureBuffer();
	}


	@Override
	protected void initTextureBuffer() {
		// With an empty Action array no buffer is set up, since the cell getters would have no
		// action to index.
		if(this.mActionCount != 0) {
			super.initTextureBuffer();
		}
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	@Override
	public ActionTextureRegionBuffer getTextureBuffer() {
		// The cast holds because onCreateTextureRegionBuffer below always builds an
		// ActionTextureRegionBuffer.
		return (ActionTextureRegionBuffer)this.mTextureRegionBuffer;
	}

	public void setCurrentActionIndex(final int pActionIndex) {
		// An index at or above the action count is ignored, but the buffer is refreshed either
		// way. Negative indices are not checked. A frame index past the new action's frames
		// goes back to 0.
		if(pActionIndex < this.mActionCount) {
			this.mCurrentActionIndex = pActionIndex;
			if(this.mCurrentFrameIndex >= this.getFrameCount()) {
				this.mCurrentFrameIndex = 0;
			}
		}
		super.updateTextureRegionBuffer();
	}
	
	public int getActionCount() {
		return this.mActionCount;
	}


	public int getIndexFrameX() {
		// Reads the cell's x field, which is separate from the clipX used for texture coordinates.
		return this.mAction[this.mCurrentActionIndex].frame[this.mCurrentFrameIndex].frameCell[this.mCurrentFrameCellIndex].x;
	}

	public int getIndexFrameY() {
		return this.mAction[this.mCurrentActionIndex].frame[this.mCurrentFrameIndex].frameCell[this.mCurrentFrameCellIndex].y;
	}


	public int getFrameWidth(int pFrameIndex) {
		// An index at or past the frame count falls back to the current frame; with 4 frames,
		// index 7 returns the current frame's clipW. Negative indices are not checked.
		return pFrameIndex < this.getFrameCount()? this.mAction[this.mCurrentActionIndex].frame[pFrameIndex].frameCell[this.mCurrentFrameCellIndex].clipW :
		this.mAction[this.mCurrentActionIndex].frame[this.mCurrentFrameIndex].frameCell[this.mCurrentFrameCellIndex].clipW;
	}

	public int getFrameHeight(int pFrameIndex) {
		return pFrameIndex < this.getFrameCount()? this.mAction[this.mCurrentActionIndex].frame[pFrameIndex].frameCell[this.mCurrentFrameCellIndex].clipH :
		this.mAction[this.mCurrentActionIndex].frame[this.mCurrentFrameIndex].frameCell[this.mCurrentFrameCellIndex].clipH;
	}

	public int getFrameIndexWidth() {
		return this.mAction[this.mCurrentActionIndex].frame[this.mCurrentFrameIndex].frameCell[this.mCurrentFrameCellIndex].clipW;
	}

	public int getFrameIndexHeight() {
		return this.mAction[this.mCurrentActionIndex].frame[this.mCurrentFrameIndex].frameCell[this.mCurrentFrameCellIndex].clipH;
	}

	public long getFrameTime(int pFrameIndex) {
		// Uses the same fallback as getFrameWidth: an out-of-range index gives the current frame's
		// time.
		return pFrameIndex < this.getFrameCount()? this.mAction[this.mCurrentActionIndex].frame[pFrameIndex].time :
		this.mAction[this.mCurrentActionIndex].frame[this.mCurrentFrameIndex].time;
	}

	public int getFrameCount() {
		// Counts from the action's frameNum field, not from the length of its frame array.
		return this.mAction[this.mCurrentActionIndex].frameNum;
	}


	public int getCurrentFrameIndex() {
		return this.mCurrentFrameIndex;
	}


	public void setCurrentFrameIndex(final int pFrameIndex) {
		
		// An index past the frame count is dropped and, unlike setCurrentActionIndex, the buffer
		// is not refreshed.
		if(pFrameIndex < this.getFrameCount()) {
			this.mCurrentFrameIndex = pFrameIndex;
			super.updateTextureRegionBuffer();
		}
	}
	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================


	public float getCellX1()
	{
		// Texture position plus the cell's clip offset; with texture X 64 and clipX 10 this gives
		// 74.
		return super.getTexturePositionX() + 
		this.mAction[this.mCurrentActionIndex].frame[this.mCurrentFrameIndex].frameCell[this.mCurrentFrameCellIndex].clipX;
	}
	public float getCellY1()
	{
		return super.getTexturePositionY() + 
		this.mAction[this.mCurrentActionIndex].frame[this.mCurrentFrameIndex].frameCell[this.mCurrentFrameCellIndex].clipY;
	}
	public float getCellX2()
	{
		// Right edge is the left edge plus the clip width; continuing the example, clipW 32 gives
		// 74 + 32 = 106.
		return this.getCellX1() + 
		this.mAction[this.mCurrentActionIndex].frame[this.mCurrentFrameIndex].frameCell[this.mCurrentFrameCellIndex].clipW;
	}
	public float getCellY2()
	{
		return this.getCellY1() +
		this.mAction[this.mCurrentActionIndex].frame[this.mCurrentFrameIndex].frameCell[this.mCurrentFrameCellIndex].clipH;
	}
	
	@Override
	public ActionTextureRegion clone() {
		// The clone shares the same Action array. The action is set first, so the frame index is
		// checked against that action's frame count.
		final ActionTextureRegion clone = new ActionTextureRegion(this.mTexture, this.getTexturePositionX(), this.getTexturePositionY(), this.getWidth(), this.getHeight(), this.mAction);
		clone.setCurrentActionIndex(this.mCurrentActionIndex);
		clone.setCurrentFrameIndex(this.mCurrentFrameIndex);
		return clone;
	}

	@Override
	protected BaseTextureRegion deepCopy() {
		// Any call throws, so clone is the way to copy a region.
		throw new AbstractMethodError();
	}

	@Override
	protected ActionTextureRegionBuffer onCreateTextureRegionBuffer() {
		// Builds the buffer that turns the getCell* values into texture coordinates.
		return new ActionTextureRegionBuffer(this, GL11.GL_STATIC_DRAW);
	}

	// ===========================================================
	// Methods
	// ===========================================================
	public void nextFrame(){

		// Wraps to the first frame; with 4 frames, index 3 goes to (3 + 1) % 4 = 0. A frame count
		// of 0 makes the modulo throw ArithmeticException.
		final int frameIndex = (this.getCurrentFrameIndex() + 1) % this.getFrameCount();

		this.setCurrentFrameIndex(frameIndex);
	}
}
