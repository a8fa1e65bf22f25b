/* Plain stand-in for AndEngine GLES1, written from this project's calls (see README). */
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.Texture;

/**
 * A region cut into columns x rows tiles, numbered row by row; the current tile is the one shown.
 */
public class TiledTextureRegion extends TextureRegion {
	private final int mTileColumns;
	private final int mTileRows;
	private int mCurrentTileIndex;

	public TiledTextureRegion(final Texture pTexture, final int pTexturePositionX, final int pTexturePositionY, final int pWidth, final int pHeight, final int pTileColumns, final int pTileRows) {
		super(pTexture, pTexturePositionX, pTexturePositionY, pWidth, pHeight);
		this.mTileColumns = pTileColumns;
		this.mTileRows = pTileRows;
		this.initTextureBuffer();
	}

	@Override
	protected void initTextureBuffer() {
		// The superclass constructor calls this before the tile counts are set.
		if(this.mTileColumns != 0) {
			super.initTextureBuffer();
		}
	}

	public int getTileWidth() {
		return this.getWidth() / this.mTileColumns;
	}

	public int getTileHeight() {
		return this.getHeight() / this.mTileRows;
	}

	public int getCurrentTileIndex() {
		return this.mCurrentTileIndex;
	}

	public void setCurrentTileIndex(final int pTileIndex) {
		this.mCurrentTileIndex = pTileIndex;
		this.updateTextureRegionBuffer();
	}

	@Override
	protected int getCellX() {
		return this.getTexturePositionX() + this.mCurrentTileIndex % this.mTileColumns * this.getTileWidth();
	}

	@Override
	protected int getCellY() {
		return this.getTexturePositionY() + this.mCurrentTileIndex / this.mTileColumns * this.getTileHeight();
	}

	@Override
	protected int getCellWidth() {
		return this.getTileWidth();
	}

	@Override
	protected int getCellHeight() {
		return this.getTileHeight();
	}

	@Override
	public TiledTextureRegion deepCopy() {
		final TiledTextureRegion copy = new TiledTextureRegion(this.mTexture, this.getTexturePositionX(), this.getTexturePositionY(), this.getWidth(), this.getHeight(), this.mTileColumns, this.mTileRows);
		copy.setCurrentTileIndex(this.mCurrentTileIndex);
		return copy;
	}
}
