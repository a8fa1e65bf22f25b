/* Plain stand-in for AndEngine GLES1, written from this project's calls (see README). */
package org.anddev.andengine.opengl.font;

import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.Texture;

/**
 * Measures texts in a font size. The renderer that would draw the glyphs into the texture is not
 * rebuilt, so the glyphs are taken as square: a full-width (CJK) character is as wide as the size,
 * any other half that, and a line is as tall as the size.
 */
public class Font {
	private final float mSize;

	public Font(final Texture pTexture, final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColor) {
		this.mSize = pSize;
	}

	public int getLineHeight() {
		return (int)Math.ceil(this.mSize);
	}

	public int getStringWidth(final String pText) {
		float width = 0;
		for(int i = 0; i < pText.length(); i++) {
			width += pText.charAt(i) >= '\u2e80' ? this.mSize : this.mSize / 2;
		}
		return (int)Math.ceil(width);
	}
}
