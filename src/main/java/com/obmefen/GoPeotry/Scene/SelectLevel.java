/*
 * Builds and runs the level-selection screen. loadScene creates the scene and every sprite once.
 * Reset then shows the chapter menu, using progress read from Share. mLevel is screen state shared
 * by all touch handlers: 0 is the chapter menu, 100 or 200 is a ten-button grid for that chapter,
 * and adding a button's number gives the level passed to SceneCallBack.Into. Chapter and back
 * buttons swap sprites and touch areas on the engine's update thread, while grid buttons and the
 * third chapter enter the game at once. loadScene must run before Reset, and Reset must run before
 * the grids are used, because Reset fills mCurrentLevel.
 */
package com.obmefen.GoPeotry.Scene;

import android.util.Log;
import android.view.MotionEvent;

import com.obmefen.GoPeotry.Base.SceneCallBack;
import com.obmefen.GoPeotry.Data.Share;
import com.obmefen.GoPeotry.GoPeotry;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.EntityBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.input.touch.TouchEvent;

public class SelectLevel {

	private GoPeotry mContext;
	/**
	 * Receives the Into and Back requests that leave this screen.
	 */
	SceneCallBack mSceneCallBack;

	public Scene levelScene;
	/**
	 * One lock image per grid button; index i sits on the same spot as level_(i+1). Locks have no
	 * touch handler and only hide buttons that are still closed.
	 */
	private Sprite levelLock[];
	private Sprite level_1;
	private Sprite level_2;
	private Sprite level_3;
	private Sprite level_4;
	private Sprite level_5;
	private Sprite level_6;
	private Sprite level_7;
	private Sprite level_8;
	private Sprite level_9;
	private Sprite level_10;
	private Sprite backSprite;
	private Sprite firstSprite;
	private Sprite secondSprite;
	/**
	 * Shown in place of thirdSprite while the third chapter is locked. It is never registered as a
	 * touch area, so tapping it does nothing.
	 */
	private Sprite thirdlockSprite;
	private Sprite thirdSprite;

	/**
	 * Holds the screen state and the chosen level: 0 at the chapter menu, 100 or 200 inside a
	 * chapter grid, and that base plus 1 to 10 (or 300) once a level is entered. Reset and the
	 * back button put it back to 0.
	 */
	int mLevel = 0;
	/**
	 * Furthest unlocked level read from Share in Reset, split as chapter = value / 100 and grid
	 * position = value % 100. It stays 0 until Reset runs.
	 */
	int mCurrentLevel;

	public SelectLevel(GoPeotry pContext, SceneCallBack pSceneCallBack) {
		this.mContext = pContext;
		this.mSceneCallBack = pSceneCallBack;
		// Textures must be loaded here, before loadScene and initSprite read regions such as
		// menuBgRegion, levelRegion and lockRegion.
		mContext.getmTextureManager().loadLevelRes();// 加载纹理资源
	}

	// 加载场景
	public Scene loadScene() {
		// 场景创建
		levelScene = new Scene();
		// FPS
		mContext.getEngine().registerUpdateHandler(new FPSLogger());
		// 设置背景图
		Sprite bgSprite = new Sprite(0, 0,
				mContext.getmTextureManager().menuBgRegion);
		levelScene.setBackground(new EntityBackground(bgSprite));
		// 初始化精灵
		initSprite(levelScene);
		return levelScene;
	}

	/**
	 * Creates every sprite but attaches none; Reset and the chapter and back handlers decide what
	 * is on screen. It overwrites levelScene with scene, and all handlers read that field when
	 * they run.
	 */
	public void initSprite(Scene scene) {
		this.levelScene = scene;
		// 加载资源文件
		levelLock = new Sprite[10];
		// Grid layout is two rows of five, with x from 200 to 600 in steps of 100 and y at 140
		// then 240. Each lock is placed exactly over its level button.
		levelLock[0] = new Sprite(200, 140,
				mContext.getmTextureManager().lockRegion);
		level_1 = new Sprite(200, 140,
				mContext.getmTextureManager().levelRegion[0]) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Only the finger lift counts, so one tap enters at most once. True is returned
				// for every action, so the touch is reported as handled.
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP)
					if (mLevel + 1 <= mCurrentLevel) {
						mLevel = mLevel + 1;
						mSceneCallBack.Into(SceneCallBack.Scene_Game, mLevel);
					}
				return true;
			};
		};

		levelLock[1] = new Sprite(300, 140,
				mContext.getmTextureManager().lockRegion);
		level_2 = new Sprite(300, 140,
				mContext.getmTextureManager().levelRegion[1]) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP)
					if (mLevel + 2 <= mCurrentLevel) {
						mLevel = mLevel + 2;
						mSceneCallBack.Into(SceneCallBack.Scene_Game, mLevel);
					}
				return true;
			};
		};
		levelLock[2] = new Sprite(400, 140,
				mContext.getmTextureManager().lockRegion);
		level_3 = new Sprite(400, 140,
				mContext.getmTextureManager().levelRegion[2]) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP)
					if (mLevel + 3 <= mCurrentLevel) {
						mLevel = mLevel + 3;
						mSceneCallBack.Into(SceneCallBack.Scene_Game, mLevel);
					}
				return true;
			};
		};
		levelLock[3] = new Sprite(500, 140,
				mContext.getmTextureManager().lockRegion);
		level_4 = new Sprite(500, 140,
				mContext.getmTextureManager().levelRegion[3]) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP)
					if (mLevel + 4 <= mCurrentLevel) {
						mLevel = mLevel + 4;
						mSceneCallBack.Into(SceneCallBack.Scene_Game, mLevel);
					}
				return true;
			};
		};
		levelLock[4] = new Sprite(600, 140,
				mContext.getmTextureManager().lockRegion);
		level_5 = new Sprite(600, 140,
				mContext.getmTextureManager().levelRegion[4]) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP)
					if (mLevel + 5 <= mCurrentLevel) {
						mLevel = mLevel + 5;
						mSceneCallBack.Into(SceneCallBack.Scene_Game, mLevel);
					}
				return true;
			};
		};
		levelLock[5] = new Sprite(200, 240,
				mContext.getmTextureManager().lockRegion);
		level_6 = new Sprite(200, 240,
				mContext.getmTextureManager().levelRegion[5]) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP)
					if (mLevel + 6 <= mCurrentLevel) {
						mLevel = mLevel + 6;
						mSceneCallBack.Into(SceneCallBack.Scene_Game, mLevel);
					}
				return true;
			};
		};
		levelLock[6] = new Sprite(300, 240,
				mContext.getmTextureManager().lockRegion);
		level_7 = new Sprite(300, 240,
				mContext.getmTextureManager().levelRegion[6]) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP)
					if (mLevel + 7 <= mCurrentLevel) {
						mLevel = mLevel + 7;
						mSceneCallBack.Into(SceneCallBack.Scene_Game, mLevel);
					}
				return true;
			};
		};
		levelLock[7] = new Sprite(400, 240,
				mContext.getmTextureManager().lockRegion);
		level_8 = new Sprite(400, 240,
				mContext.getmTextureManager().levelRegion[7]) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP)
					if (mLevel + 8 <= mCurrentLevel) {
						mLevel = mLevel + 8;
						mSceneCallBack.Into(SceneCallBack.Scene_Game, mLevel);
					}
				return true;
			};
		};
		levelLock[8] = new Sprite(500, 240,
				mContext.getmTextureManager().lockRegion);
		level_9 = new Sprite(500, 240,
				mContext.getmTextureManager().levelRegion[8]) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP)
					if (mLevel + 9 <= mCurrentLevel) {
						mLevel = mLevel + 9;
						mSceneCallBack.Into(SceneCallBack.Scene_Game, mLevel);
					}
				return true;
			};
		};
		levelLock[9] = new Sprite(600, 240,
				mContext.getmTextureManager().lockRegion);
		level_10 = new Sprite(600, 240,
				mContext.getmTextureManager().levelRegion[9]) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP)
					if (mLevel + 10 <= mCurrentLevel) {
						mLevel = mLevel + 10;
						mSceneCallBack.Into(SceneCallBack.Scene_Game, mLevel);
					}
				return true;
			};
		};
		backSprite = new Sprite(700, 20,
				mContext.getmTextureManager().backRegion) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {
					// Scene children and touch areas are changed on the update thread rather than
					// inside the touch callback, so the engine is not walking those lists while
					// they change.
					mContext.getEngine().runOnUpdateThread(new Runnable() {
						public void run() {
							// mLevel below 100 means the chapter menu is showing, so back leaves
							// this screen. Otherwise it returns from a grid to the menu.
							if (mLevel / 100 <= 0) {
								mSceneCallBack.Back(SceneCallBack.Scene_Level);// 后退
							} else {

								mLevel = 0;
								levelScene.attachChild(firstSprite);
								levelScene.attachChild(secondSprite);
								levelScene.registerTouchArea(firstSprite);
								levelScene.registerTouchArea(secondSprite);
								// The third chapter becomes tappable only once mCurrentLevel
								// reaches 300 or more. Otherwise its lock image is shown with no
								// touch area.
								if (mCurrentLevel / 100 >= 3) {
									levelScene.registerTouchArea(thirdSprite);
									levelScene.attachChild(thirdSprite);
								} else {
									levelScene.attachChild(thirdlockSprite);
								}
								levelScene.detachChild(level_1);
								levelScene.unregisterTouchArea(level_1);
								levelScene.detachChild(level_2);
								levelScene.unregisterTouchArea(level_2);
								levelScene.detachChild(level_3);
								levelScene.unregisterTouchArea(level_3);
								levelScene.detachChild(level_4);
								levelScene.unregisterTouchArea(level_4);
								levelScene.detachChild(level_5);
								levelScene.unregisterTouchArea(level_5);
								levelScene.detachChild(level_6);
								levelScene.unregisterTouchArea(level_6);
								levelScene.detachChild(level_7);
								levelScene.unregisterTouchArea(level_7);
								levelScene.detachChild(level_8);
								levelScene.unregisterTouchArea(level_8);
								levelScene.detachChild(level_9);
								levelScene.unregisterTouchArea(level_9);
								levelScene.detachChild(level_10);
								levelScene.unregisterTouchArea(level_10);
								// All ten locks are detached whatever the chapter showed, since
								// the chapter handlers may have attached any subset of them.
								for (int i = 0; i < levelLock.length; i++) {
									levelScene.detachChild(levelLock[i]);
								}
							}
						}
					});
				}
				return true;
			};
		};
		firstSprite = new Sprite(300, 120,
				mContext.getmTextureManager().firstLevel) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {
					mContext.getEngine().runOnUpdateThread(new Runnable() {
						public void run() {
							// Sets the base that the grid buttons add to, so button 4 in this
							// chapter means level 104.
							mLevel = 100;
							Log.d("!!!!", "!!!");
							levelScene.detachChild(firstSprite);
							levelScene.detachChild(secondSprite);
							// Both the third chapter image and its lock are detached, because only
							// one of them is attached, depending on progress.
							levelScene.detachChild(thirdSprite);
							levelScene.detachChild(thirdlockSprite);
							levelScene.unregisterTouchArea(firstSprite);
							levelScene.unregisterTouchArea(secondSprite);
							levelScene.unregisterTouchArea(thirdSprite);
							levelScene.attachChild(level_1);
							levelScene.registerTouchArea(level_1);
							levelScene.attachChild(level_2);
							levelScene.registerTouchArea(level_2);
							levelScene.attachChild(level_3);
							levelScene.registerTouchArea(level_3);
							levelScene.attachChild(level_4);
							levelScene.registerTouchArea(level_4);
							levelScene.attachChild(level_5);
							levelScene.registerTouchArea(level_5);
							levelScene.attachChild(level_6);
							levelScene.registerTouchArea(level_6);
							levelScene.attachChild(level_7);
							levelScene.registerTouchArea(level_7);
							levelScene.attachChild(level_8);
							levelScene.registerTouchArea(level_8);
							levelScene.attachChild(level_9);
							levelScene.registerTouchArea(level_9);
							levelScene.attachChild(level_10);
							levelScene.registerTouchArea(level_10);
							// Locks cover the buttons from position mCurrentLevel % 100 onward.
							// Being attached after the grid, they draw above it. For example,
							// mCurrentLevel 103 locks indices 3 to 9, leaving levels 1 to 3 open.
							// Once progress is past chapter one, no lock is shown.
							if (mCurrentLevel / 100 <= 1) {
								for (int i = mCurrentLevel % 100; i < levelLock.length; i++) {
									levelScene.attachChild(levelLock[i]);
								}
							}
						}
					});
				}
				return true;
			};
		};
		secondSprite = new Sprite(300, 204, mContext.getmTextureManager().secondLevel) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {
					mContext.getEngine().runOnUpdateThread(new Runnable() {
						public void run() {
							// Base 200, so the grid buttons here send 201 to 210.
							mLevel = 200;
							levelScene.detachChild(firstSprite);
							levelScene.detachChild(secondSprite);
							levelScene.detachChild(thirdSprite);
							levelScene.detachChild(thirdlockSprite);
							levelScene.unregisterTouchArea(firstSprite);
							levelScene.unregisterTouchArea(secondSprite);
							levelScene.unregisterTouchArea(thirdSprite);
							levelScene.attachChild(level_1);
							levelScene.registerTouchArea(level_1);
							levelScene.attachChild(level_2);
							levelScene.registerTouchArea(level_2);
							levelScene.attachChild(level_3);
							levelScene.registerTouchArea(level_3);
							levelScene.attachChild(level_4);
							levelScene.registerTouchArea(level_4);
							levelScene.attachChild(level_5);
							levelScene.registerTouchArea(level_5);
							levelScene.attachChild(level_6);
							levelScene.registerTouchArea(level_6);
							levelScene.attachChild(level_7);
							levelScene.registerTouchArea(level_7);
							levelScene.attachChild(level_8);
							levelScene.registerTouchArea(level_8);
							levelScene.attachChild(level_9);
							levelScene.registerTouchArea(level_9);
							levelScene.attachChild(level_10);
							levelScene.registerTouchArea(level_10);
							// Chapter two is fully locked while progress is below 200, and partly
							// locked at chapter 2 (205 locks indices 5 to 9). Above chapter 2 it
							// is fully open.
							if (mCurrentLevel / 100 < 2) {
								for (int i = 0; i < levelLock.length; i++) {
									levelScene.attachChild(levelLock[i]);
								}
							} else if (mCurrentLevel / 100 == 2) {
								for (int i = mCurrentLevel % 100; i < levelLock.length; i++) {
									levelScene.attachChild(levelLock[i]);
								}
							}
							
						}
					});
				}
				return true;
			};
		};
		thirdSprite = new Sprite(300, 288,mContext.getmTextureManager().thirdLevel) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {
					// The third chapter has no grid; it enters the game directly with level 300.
					// It does not defer to the update thread, because it changes no scene
					// children.
					mLevel = 300;
					mSceneCallBack.Into(SceneCallBack.Scene_Game, mLevel);
				}
				return true;
			}
		};
		thirdlockSprite = new Sprite(300, 288,
				mContext.getmTextureManager().thirdlockLevel);
	}

	/**
	 * Shows the chapter menu from scratch. It must run after loadScene, because it uses levelScene
	 * and the sprites initSprite made. It also refreshes mCurrentLevel, which every grid and lock
	 * check reads.
	 */
	public void Reset() {
		mLevel = 0;
		mCurrentLevel = Share.getLevel(mContext);// 初始当前关卡
		// Each current child's touch area is unregistered before detaching, so no hidden sprite
		// keeps receiving taps. Every attached child must implement ITouchArea or this cast fails.
		for (int i = 0; i < levelScene.getChildCount(); i++) {
			levelScene.unregisterTouchArea((Scene.ITouchArea) levelScene.getChild(i));
		}
		// Clears whatever a grid or the menu left attached, including locks, before the menu is
		// rebuilt.
		levelScene.detachChildren();
		// 向清单中注入精灵
		levelScene.attachChild(backSprite);
		levelScene.registerTouchArea(backSprite);
		levelScene.attachChild(firstSprite);
		levelScene.registerTouchArea(firstSprite);
		levelScene.attachChild(secondSprite);
		levelScene.registerTouchArea(secondSprite);
		// Same unlock rule as the back handler: progress of 300 or more shows the tappable third
		// chapter.
		if (mCurrentLevel / 100 >= 3) {
			levelScene.attachChild(thirdSprite);
			levelScene.registerTouchArea(thirdSprite);
		} else {
			levelScene.attachChild(thirdlockSprite);
		}

	}

}
