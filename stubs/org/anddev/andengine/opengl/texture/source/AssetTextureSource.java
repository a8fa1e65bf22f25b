/* Plain stand-in for AndEngine GLES1, written from this project's calls (see README). */
package org.anddev.andengine.opengl.texture.source;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.anddev.andengine.util.StreamUtils;

/**
 * An asset image; its size is read from the asset when created.
 */
public class AssetTextureSource implements ITextureSource {
	private final Context mContext;
	private final String mAssetPath;
	private final int mWidth;
	private final int mHeight;

	public AssetTextureSource(final Context pContext, final String pAssetPath) {
		this.mContext = pContext;
		this.mAssetPath = pAssetPath;
		final BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
		decodeOptions.inJustDecodeBounds = true;
		this.decode(decodeOptions);
		this.mWidth = decodeOptions.outWidth;
		this.mHeight = decodeOptions.outHeight;
	}

	private Bitmap decode(final BitmapFactory.Options pDecodeOptions) {
		InputStream in = null;
		try {
			in = this.mContext.getAssets().open(this.mAssetPath);
			return BitmapFactory.decodeStream(in, null, pDecodeOptions);
		} catch (final IOException e) {
			// A missing or unreadable asset throws here in this stub, in the constructor as well
			// as in onLoadBitmap, whereas AndEngine logs the error and goes on.
			throw new IllegalArgumentException("Failed loading asset " + this.mAssetPath, e);
		} finally {
			StreamUtils.closeStream(in);
		}
	}

	@Override
	public int getWidth() {
		return this.mWidth;
	}

	@Override
	public int getHeight() {
		return this.mHeight;
	}

	@Override
	public AssetTextureSource clone() {
		return new AssetTextureSource(this.mContext, this.mAssetPath);
	}

	@Override
	public Bitmap onLoadBitmap() {
		return this.decode(new BitmapFactory.Options());
	}

	@Override
	public String toString() {
		return this.getClass().getSimpleName() + "(" + this.mAssetPath + ")";
	}
}
