/* Plain stand-in for AndEngine GLES1, written from this project's calls (see README). */
package org.anddev.andengine.opengl.font;

/**
 * The renderer is not rebuilt, so loading a font uploads no glyphs.
 */
public class FontManager {
	public void loadFont(final Font pFont) {
	}
}
