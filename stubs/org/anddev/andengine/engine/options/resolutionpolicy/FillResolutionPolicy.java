/* Plain stand-in for AndEngine GLES1, written from this project's calls (see README). */
package org.anddev.andengine.engine.options.resolutionpolicy;

/**
 * The view fills the screen, as a plain view does.
 */
public class FillResolutionPolicy implements IResolutionPolicy {
}
