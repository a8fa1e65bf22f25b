package org.anddev.andengine.andengine4ifree.opengl.texture.source;

/**
 * A role file: the images composed side by side into one mWidth x mHeight image, and the roles
 * drawn from it, each with its actions.
 */
public class RoleFile {
	public String[] strImgName;
	public int mWidth;
	public int mHeight;
	public Role[] role;

	public static class Role {
		public Action[] action;
	}
}
