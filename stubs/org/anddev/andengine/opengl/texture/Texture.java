/* Plain stand-in for AndEngine GLES1, written from this project's calls (see README). */
package org.anddev.andengine.opengl.texture;

import org.anddev.andengine.opengl.texture.source.ITextureSource;

/**
 * A texture of a fixed size; the sources added to it must lie within it.
 */
public class Texture {
	private final int mWidth;
	private final int mHeight;

	public Texture(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public int getWidth() {
		return this.mWidth;
	}

	public int getHeight() {
		return this.mHeight;
	}

	public void addTextureSource(final ITextureSource pTextureSource, final int pTexturePositionX, final int pTexturePositionY) {
		if(pTexturePositionX < 0 || pTexturePositionY < 0 || pTexturePositionX + pTextureSource.getWidth() > this.mWidth
				|| pTexturePositionY + pTextureSource.getHeight() > this.mHeight) {
			throw new IllegalArgumentException(pTextureSource + " at " + pTexturePositionX + "," + pTexturePositionY + " exceeds the "
					+ this.mWidth + "x" + this.mHeight + " texture.");
		}
	}
}
