/* Plain stand-in for AndEngine GLES1, written from this project's calls (see README). */
package org.anddev.andengine.entity.scene.background;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.shape.Shape;

/**
 * Draws each entity's shape repeated side by side across the camera width.
 */
public class ParallaxBackground extends ColorBackground {
	private final ArrayList<ParallaxEntity> mParallaxEntities = new ArrayList<ParallaxEntity>();

	public ParallaxBackground(final float pRed, final float pGreen, final float pBlue) {
		super(pRed, pGreen, pBlue);
	}

	public void attachParallaxEntity(final ParallaxEntity pParallaxEntity) {
		this.mParallaxEntities.add(pParallaxEntity);
	}

	@Override
	public void onDraw(final GL10 pGL, final Camera pCamera) {
		super.onDraw(pGL, pCamera);
		for(final ParallaxEntity parallaxEntity : this.mParallaxEntities) {
			final Shape shape = parallaxEntity.mShape;
			pGL.glPushMatrix();
			for(float x = 0; x < pCamera.getWidth(); x += shape.getWidthScaled()) {
				shape.onDraw(pGL, pCamera);
				pGL.glTranslatef(shape.getWidthScaled(), 0, 0);
			}
			pGL.glPopMatrix();
		}
	}

	public static class ParallaxEntity {
		final Shape mShape;

		/**
		 * Nothing sets a parallax value here, so the factor leaves the shape in place.
		 */
		public ParallaxEntity(final float pParallaxFactor, final Shape pShape) {
			this.mShape = pShape;
		}
	}
}
