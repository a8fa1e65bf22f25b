/* Plain stand-in for AndEngine GLES1, written from this project's calls (see README). */
package org.anddev.andengine.audio.sound;

/**
 * The engine's sound manager; sounds made with it play through no device here.
 */
public class SoundManager {
}
