/* Plain stand-in for AndEngine GLES1, written from this project's calls (see README). */
package org.anddev.andengine.engine.options.resolutionpolicy;

/**
 * How the engine's view is sized on screen.
 */
public interface IResolutionPolicy {
}
