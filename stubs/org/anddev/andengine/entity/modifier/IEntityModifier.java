/* Plain stand-in for AndEngine GLES1, written from this project's calls (see README). */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.Entity;

public interface IEntityModifier {
	/**
	 * Applies up to pSecondsElapsed to the entity and returns the seconds it used.
	 */
	public float onUpdate(final float pSecondsElapsed, final Entity pEntity);

	public boolean isFinished();
}
