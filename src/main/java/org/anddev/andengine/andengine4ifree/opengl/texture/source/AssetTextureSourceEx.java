/*
 * Acts as a texture source that combines several asset images into one bitmap. When onLoadBitmap
 * runs, each named image is loaded from the asset folder in sAssetBasePath, drawn onto a canvas of
 * the preset width and height, and then recycled. The stated width and height come from the caller
 * and decide the bitmap size, whatever the images measure.
 */
package org.anddev.andengine.andengine4ifree.opengl.texture.source;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import org.anddev.andengine.opengl.texture.source.ITextureSource;
import org.anddev.andengine.util.StreamUtils;

public class AssetTextureSourceEx implements ITextureSource {
	// ===========================================================
	// Constants
	// ===========================================================
	public static String sAssetBasePath = "gfx/action/";
	// ===========================================================
	// Fields
	// ===========================================================

	private final Context mContext;
	/**
	 * Asset names relative to sAssetBasePath, drawn in array order.
	 */
	private final String[] mAssetPath;
	private final int mWidth;
	private final int mHeight;
	// ===========================================================
	// Constructors
	// ===========================================================

	public AssetTextureSourceEx(final Context pContext, final String[] pAssetPath, final int pWidth, final int pHeight) {
		this.mContext = pContext;
		this.mAssetPath = pAssetPath;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	@Override
	public AssetTextureSourceEx clone() {
		// The copy shares the same Context and asset path array.
		return new AssetTextureSourceEx(this.mContext, this.mAssetPath,this.mWidth,this.mHeight);
	}
	public static Bitmap GetBitmapFromPath(final Context context, final String path) {
		InputStream in = null;
		final BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
		decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
		Bitmap bm;
		try {
			in = context.getAssets().open(sAssetBasePath + path);
			bm = BitmapFactory.decodeStream(in, null, decodeOptions);
		} catch (final IOException e) {
			// Any asset read failure comes out as an IllegalArgumentException carrying the message
			// of the IOException.
			throw new IllegalArgumentException(e.toString());
		} finally {
			// Runs on success and on failure, so the asset stream is closed either way.
			StreamUtils.closeStream(in);
		}
		return bm;
	}

	@Override
	public int getHeight() {
		return this.mHeight;
	}

	@Override
	public int getWidth() {
		return this.mWidth;
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public Bitmap onLoadBitmap() {

		// Sized from the constructor values; parts of images that fall beyond them are cut off by
		// the canvas.
		final Bitmap newb = Bitmap.createBitmap(this.mWidth, this.mHeight, Bitmap.Config.ARGB_8888);
		final Canvas cv = new Canvas(newb);

		// Asset images are placed side by side in a single row.
		int width = 0;
		int height = 0;
		// Image i is drawn at x equal to the summed widths of images 0 to i-1, so images 40 and 24
		// pixels wide land at x 0 and x 40.
		for(int i = 0; i < this.mAssetPath.length ;i++){
			final Bitmap bm = AssetTextureSourceEx.GetBitmapFromPath(this.mContext, this.mAssetPath[i]);
			cv.drawBitmap(bm, width,height, null);
			width += bm.getWidth();
			// Each source bitmap is freed once drawn, so only one of them is held at a time.
			bm.recycle();
		}

		cv.save(Canvas.ALL_SAVE_FLAG);
		cv.restore();

		return newb;
	}

	@Override
	public String toString() {
		// Lists the asset names, for example AssetTextureSourceEx([a.png, b.png]).
		return this.getClass().getSimpleName() + "(" + Arrays.toString(this.mAssetPath) + ")";
	}
}
