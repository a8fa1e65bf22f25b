/* Plain stand-in for AndEngine GLES1, written from this project's calls (see README). */
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.region.buffer.BaseTextureRegionBuffer;

/**
 * A rectangle of a texture, in pixels, with the buffer of its texture coordinates.
 */
public abstract class BaseTextureRegion {
	protected final Texture mTexture;
	protected BaseTextureRegionBuffer mTextureRegionBuffer;
	private int mTexturePositionX;
	private int mTexturePositionY;
	private int mWidth;
	private int mHeight;

	public BaseTextureRegion(final Texture pTexture, final int pTexturePositionX, final int pTexturePositionY, final int pWidth, final int pHeight) {
		this.mTexture = pTexture;
		this.mTexturePositionX = pTexturePositionX;
		this.mTexturePositionY = pTexturePositionY;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
		this.initTextureBuffer();
	}

	protected void initTextureBuffer() {
		this.mTextureRegionBuffer = this.onCreateTextureRegionBuffer();
		this.updateTextureRegionBuffer();
	}

	protected abstract BaseTextureRegionBuffer onCreateTextureRegionBuffer();

	protected abstract BaseTextureRegion deepCopy();

	public BaseTextureRegionBuffer getTextureBuffer() {
		return this.mTextureRegionBuffer;
	}

	/**
	 * AndEngine's region also keeps horizontal and vertical flip flags that its buffer applies;
	 * this stub has none, so nothing here can flip the region.
	 */
	protected void updateTextureRegionBuffer() {
		if(this.mTextureRegionBuffer != null) {
			this.mTextureRegionBuffer.update();
		}
	}

	public Texture getTexture() {
		return this.mTexture;
	}

	public int getTexturePositionX() {
		return this.mTexturePositionX;
	}

	public int getTexturePositionY() {
		return this.mTexturePositionY;
	}

	public void setTexturePosition(final int pTexturePositionX, final int pTexturePositionY) {
		this.mTexturePositionX = pTexturePositionX;
		this.mTexturePositionY = pTexturePositionY;
		this.updateTextureRegionBuffer();
	}

	public int getWidth() {
		return this.mWidth;
	}

	public void setWidth(final int pWidth) {
		this.mWidth = pWidth;
		this.updateTextureRegionBuffer();
	}

	public int getHeight() {
		return this.mHeight;
	}

	public void setHeight(final int pHeight) {
		this.mHeight = pHeight;
		this.updateTextureRegionBuffer();
	}
}
