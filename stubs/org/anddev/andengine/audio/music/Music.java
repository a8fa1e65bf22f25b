/* Plain stand-in for AndEngine GLES1, written from this project's calls (see README). */
package org.anddev.andengine.audio.music;

/**
 * Music's playing and looping state; no sound is output (that is a device).
 */
public class Music {
	private boolean mPlaying;
	private boolean mLooping;

	public void play() {
		this.mPlaying = true;
	}

	public void pause() {
		this.mPlaying = false;
	}

	public boolean isPlaying() {
		return this.mPlaying;
	}

	public boolean isLooping() {
		return this.mLooping;
	}

	public void setLooping(final boolean pLooping) {
		this.mLooping = pLooping;
	}
}
