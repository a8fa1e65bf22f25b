/*
 * Persists the sound switch and the saved level in a private preferences file named System;
 * setters commit each change immediately and getters fall back to a default when nothing is
 * stored.
 */
package com.obmefen.GoPeotry.Data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存本地数据类
 * 
 */

public class Share {
	
	static String TAG="Share";
	
	public static final String Shared_System = "System";
	public static final String IsSound = "IsSound";
	public static final String Level = "Level";
	
	/**
	 * 保存音效开关
	 * @param pContext 上下文对象
	 * @param isSound 音效开关
	 */
	public static void setIsSound(Context pContext, boolean isSound) {
		// Each call reopens the same preferences file rather than keeping one.
		SharedPreferences settings = pContext.getSharedPreferences(Shared_System, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean(IsSound, isSound);
		// commit writes synchronously before returning.
		editor.commit();
	}
	/**
	 * 获取音效开关，当为true则开启
	 * @param pContext 上下文对象
	 */
	public static boolean getIsSound(Context pContext) {
		SharedPreferences settings = pContext.getSharedPreferences(Shared_System, Context.MODE_PRIVATE);
		// Sound stays off until setIsSound has stored a value.
		return settings.getBoolean(IsSound, false);
	}

	/**
	 * 关卡保存
	 * @param pContext 上下文对象
	 * @param level 游戏关数
	 */
	public static void setLevel(Context pContext, int level) {
		SharedPreferences settings = pContext.getSharedPreferences(Shared_System, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt(Level, level);
		editor.commit();
	}
	/**
	 * 关卡获取
	 * @param pContext 上下文对象
	 * @return 游戏当前关数
	 */
	public static int getLevel(Context pContext) {
		SharedPreferences settings = pContext.getSharedPreferences(Shared_System, Context.MODE_PRIVATE);
		// Without a saved level this returns 101, not 0 or 1.
		return settings.getInt(Level, 101);
	}
}
