/*
 * Shared constants: a base font size and the 800 by 480 view used to position sprites.
 */
package com.obmefen.GoPeotry.Base;

public class Base {

	// ===========================================================
	// Constants
	// ===========================================================
	public static final int FONT_SIZE = 36; // 字体基准大小
	public static final int CAMERA_WIDTH = 800; // 游戏画面宽
	public static final int CAMERA_HEIGHT = 480; // 游戏画面高
}
