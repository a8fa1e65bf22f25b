/* Plain stand-in for AndEngine GLES1, written from this project's calls (see README). */
package org.anddev.andengine.opengl.font;

/**
 * Only the asset base path that font files would be read from; the project makes its font from a
 * typeface.
 */
public class FontFactory {
	static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}
}
