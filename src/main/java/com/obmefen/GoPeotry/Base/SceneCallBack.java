/*
 * Numeric scene identifiers plus the callbacks to enter a scene with a level or go back from one.
 */
package com.obmefen.GoPeotry.Base;

public interface SceneCallBack {
	
	public final int Scene_Home=0;
	public final int Scene_Help=1;
	public final int Scene_About=2;
	public final int Scene_Level=3;
	public final int Scene_Game=4;
	public final int Scene_Paused=5;
	
	public void Into(int pScene,int pLevel);
	public void Back(int pScene);

}
