/* Plain stand-in for AndEngine GLES1, written from this project's calls (see README). */
package org.anddev.andengine.opengl.texture.source;

import android.graphics.Bitmap;

public interface ITextureSource {
	public int getWidth();

	public int getHeight();

	public ITextureSource clone();

	public Bitmap onLoadBitmap();
}
