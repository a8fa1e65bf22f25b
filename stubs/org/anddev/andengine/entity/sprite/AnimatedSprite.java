/* Plain stand-in for AndEngine GLES1, written from this project's calls (see README). */
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * A sprite showing one tile of its tiled region; animate steps through tiles first..last, each for
 * its duration in milliseconds, then repeats loopCount more times (forever when looping).
 */
public class AnimatedSprite extends Sprite {
	private static final int LOOP_CONTINUOUSLY = -1;

	private long[] mFrameDurations;
	private int mFirstTileIndex;
	private int mLoopsLeft;
	private long mMillisInLoop;
	private float mSecondsInLoop;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion.getTileWidth(), pTiledTextureRegion.getTileHeight(), pTiledTextureRegion);
	}

	@Override
	public TiledTextureRegion getTextureRegion() {
		return (TiledTextureRegion)super.getTextureRegion();
	}

	public int getCurrentTileIndex() {
		return this.getTextureRegion().getCurrentTileIndex();
	}

	public void setCurrentTileIndex(final int pTileIndex) {
		this.getTextureRegion().setCurrentTileIndex(pTileIndex);
	}

	/**
	 * Unlike AndEngine's AnimatedSprite, this stub has no overload that takes an animation
	 * listener and no stopAnimation method, so the end of an animation is reported to nothing.
	 */
	public AnimatedSprite animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex, final boolean pLoop) {
		return this.animate(pFrameDurations, pFirstTileIndex, pLastTileIndex, pLoop ? LOOP_CONTINUOUSLY : 0);
	}

	public AnimatedSprite animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex, final int pLoopCount) {
		if(pFrameDurations.length != pLastTileIndex - pFirstTileIndex + 1) {
			throw new IllegalArgumentException("One duration is needed for each tile from first to last.");
		}
		this.mFrameDurations = pFrameDurations;
		this.mFirstTileIndex = pFirstTileIndex;
		this.mLoopsLeft = pLoopCount;
		this.mMillisInLoop = 0;
		for(final long duration : pFrameDurations) {
			this.mMillisInLoop += duration;
		}
		this.mSecondsInLoop = 0;
		this.setCurrentTileIndex(pFirstTileIndex);
		return this;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		if(this.mFrameDurations == null) {
			return;
		}
		this.mSecondsInLoop += pSecondsElapsed;
		while(this.mSecondsInLoop * 1000 >= this.mMillisInLoop) {
			if(this.mLoopsLeft == 0) {
				this.setCurrentTileIndex(this.mFirstTileIndex + this.mFrameDurations.length - 1);
				this.mFrameDurations = null;
				return;
			}
			if(this.mLoopsLeft != LOOP_CONTINUOUSLY) {
				this.mLoopsLeft--;
			}
			this.mSecondsInLoop -= this.mMillisInLoop / 1000f;
		}
		long millis = (long)(this.mSecondsInLoop * 1000);
		int frame = 0;
		while(millis >= this.mFrameDurations[frame]) {
			millis -= this.mFrameDurations[frame++];
		}
		this.setCurrentTileIndex(this.mFirstTileIndex + frame);
	}
}
