/*
 * Gives OpenGL the texture coordinates for an ActionTextureRegion's current frame. Each edge
 * getter asks the region for the clip edge in pixels and divides it by the texture's size, so the
 * result falls between 0 and 1 when the clip lies inside the texture.
 */
package org.anddev.andengine.andengine4ifree.opengl.texture.region.buffer;

import org.anddev.andengine.andengine4ifree.opengl.texture.region.ActionTextureRegion;
import org.anddev.andengine.opengl.texture.region.buffer.BaseTextureRegionBuffer;

public class ActionTextureRegionBuffer extends BaseTextureRegionBuffer {
	// ===========================================================
	// Constructors
	// ===========================================================

	public ActionTextureRegionBuffer(final ActionTextureRegion pTextureRegion, final int pDrawType) {
		super(pTextureRegion, pDrawType);
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	@Override
	public ActionTextureRegion getTextureRegion() {
		// The cast holds because the constructor only accepts an ActionTextureRegion.
		return (ActionTextureRegion)super.getTextureRegion();
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	protected float getX1() {
		final ActionTextureRegion textureRegion = this.getTextureRegion();
		// Pixel edge over texture width; a left edge of 74 on a 256-pixel-wide texture gives 74 /
		// 256 ≈ 0.289.
		return textureRegion.getCellX1() / textureRegion.getTexture().getWidth();
	}

	@Override
	protected float getX2() {
		final ActionTextureRegion textureRegion = this.getTextureRegion();
		// The right edge already includes clipW, so a clip from 74 to 106 spans 32 / 256 = 0.125
		// of the width.
		return textureRegion.getCellX2() / textureRegion.getTexture().getWidth();
	}

	@Override
	protected float getY1() {
		final ActionTextureRegion textureRegion = this.getTextureRegion();
		// Vertical edges divide by the texture height, not the width.
		return textureRegion.getCellY1() / textureRegion.getTexture().getHeight();
	}

	@Override
	protected float getY2() {
		final ActionTextureRegion textureRegion = this.getTextureRegion();
		return textureRegion.getCellY2() / textureRegion.getTexture().getHeight();
	}
}
