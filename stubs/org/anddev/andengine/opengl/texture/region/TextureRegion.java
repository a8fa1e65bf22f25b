/* Plain stand-in for AndEngine GLES1, written from this project's calls (see README). */
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.region.buffer.BaseTextureRegionBuffer;

/**
 * A region whose texture coordinates are its shown cell divided by the texture size; the cell is
 * the whole region here.
 */
public class TextureRegion extends BaseTextureRegion {
	public TextureRegion(final Texture pTexture, final int pTexturePositionX, final int pTexturePositionY, final int pWidth, final int pHeight) {
		super(pTexture, pTexturePositionX, pTexturePositionY, pWidth, pHeight);
	}

	protected int getCellX() {
		return this.getTexturePositionX();
	}

	protected int getCellY() {
		return this.getTexturePositionY();
	}

	protected int getCellWidth() {
		return this.getWidth();
	}

	protected int getCellHeight() {
		return this.getHeight();
	}

	@Override
	public TextureRegion clone() {
		return new TextureRegion(this.mTexture, this.getTexturePositionX(), this.getTexturePositionY(), this.getWidth(), this.getHeight());
	}

	@Override
	protected TextureRegion deepCopy() {
		return this.clone();
	}

	@Override
	protected BaseTextureRegionBuffer onCreateTextureRegionBuffer() {
		return new BaseTextureRegionBuffer(this, 0) {
			@Override
			protected float getX1() {
				return (float)TextureRegion.this.getCellX() / TextureRegion.this.mTexture.getWidth();
			}

			@Override
			protected float getX2() {
				return (float)(TextureRegion.this.getCellX() + TextureRegion.this.getCellWidth()) / TextureRegion.this.mTexture.getWidth();
			}

			@Override
			protected float getY1() {
				return (float)TextureRegion.this.getCellY() / TextureRegion.this.mTexture.getHeight();
			}

			@Override
			protected float getY2() {
				return (float)(TextureRegion.this.getCellY() + TextureRegion.this.getCellHeight()) / TextureRegion.this.mTexture.getHeight();
			}
		};
	}
}
