/* Plain stand-in for AndEngine GLES1, written from this project's calls (see README). */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.Entity;

/**
 * Moves the entity linearly from one y to another over the duration.
 */
public class MoveYModifier implements IEntityModifier {
	private final float mDuration;
	private final float mFromY;
	private final float mToY;
	private float mSecondsElapsed;

	public MoveYModifier(final float pDuration, final float pFromY, final float pToY) {
		this.mDuration = pDuration;
		this.mFromY = pFromY;
		this.mToY = pToY;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final Entity pEntity) {
		final float used = Math.min(pSecondsElapsed, this.mDuration - this.mSecondsElapsed);
		this.mSecondsElapsed += used;
		pEntity.setPosition(pEntity.getX(), this.mFromY + (this.mToY - this.mFromY) * this.mSecondsElapsed / this.mDuration);
		return used;
	}

	@Override
	public boolean isFinished() {
		return this.mSecondsElapsed >= this.mDuration;
	}
}
