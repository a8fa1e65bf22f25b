/* Plain stand-in for AndEngine GLES1, written from this project's calls (see README). */
package org.anddev.andengine.audio.music;

/**
 * The engine's music manager; music made with it plays through no device here.
 */
public class MusicManager {
}
