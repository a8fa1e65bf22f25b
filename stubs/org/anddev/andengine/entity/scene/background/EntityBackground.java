/* Plain stand-in for AndEngine GLES1, written from this project's calls (see README). */
package org.anddev.andengine.entity.scene.background;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.Entity;

/**
 * Draws one entity behind the scene.
 */
public class EntityBackground extends ColorBackground {
	private final Entity mEntity;

	public EntityBackground(final Entity pEntity) {
		super(0, 0, 0);
		this.mEntity = pEntity;
	}

	@Override
	public void onDraw(final GL10 pGL, final Camera pCamera) {
		super.onDraw(pGL, pCamera);
		this.mEntity.onDraw(pGL, pCamera);
	}
}
