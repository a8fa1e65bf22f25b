/* Plain stand-in for AndEngine GLES1, written from this project's calls (see README). */
package org.anddev.andengine.audio.sound;

/**
 * A short sound; playing it outputs nothing here (that is a device).
 */
public class Sound {
	public void play() {
	}
}
