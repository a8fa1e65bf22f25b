/* Plain stand-in for AndEngine GLES1, written from this project's calls (see README). */
package org.anddev.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

import org.anddev.andengine.util.StreamUtils;

public class MusicFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	/**
	 * Throws IOException when the asset cannot be opened.
	 */
	public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext, final String pAssetPath) throws IOException {
		StreamUtils.closeStream(pContext.getAssets().open(sAssetBasePath + pAssetPath));
		return new Music();
	}
}
