/*
 * Holds a standalone pause menu drawn over the menu background. The call order matters: the
 * constructor loads the pause textures, LoadScene builds the scene and calls initSprite to create
 * the four buttons, and Reset then attaches and registers them, because initSprite attaches
 * nothing. The two sound sprites share one position and swap on tap, writing the new value to
 * Share. The continue and exit buttons defer SceneCallBack.Back with Scene_Paused or Scene_Game to
 * the update thread.
 */
package com.obmefen.GoPeotry.Scene;

import com.obmefen.GoPeotry.Base.SceneCallBack;
import com.obmefen.GoPeotry.Data.Share;
import com.obmefen.GoPeotry.GoPeotry;

import org.anddev.andengine.engine.handler.runnable.RunnableHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.ParallaxBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * Pause menu with its own background; its two menu buttons leave through SceneCallBack.Back with
 * Scene_Paused and Scene_Game.
 */
public class Paused {
	/**
	 * This is assigned in LoadScene and again in initSprite, and every button handler and Reset
	 * act on whichever scene it holds when they run.
	 */
	public Scene clidrenScene;
	public RunnableHandler runnableHandler = new RunnableHandler();
	private GoPeotry mContext;
	private ParallaxBackground parallaxBackground;
	Sprite mBackGameSprite;
	Sprite mSoundOnSprite;
	Sprite mSoundOffSprite;
	Sprite mBackMenuSprite;
	/**
	 * This mirrors the stored sound setting: Reset refreshes it from Share and the sound toggles
	 * set it.
	 */
	private boolean IS_PLAY_SOUND;
	SceneCallBack mSceneCallBack;
public Paused(GoPeotry pContext,SceneCallBack pSceneCallBack){
	mContext = pContext;
	mSceneCallBack = pSceneCallBack;
	mContext.getmTextureManager().loadPauseRes();
	
}
	public void LoadScene(){
		clidrenScene = new Scene();
		mContext.getEngine().registerUpdateHandler(new FPSLogger());
		// A single ParallaxEntity with factor 0 keeps the menu background still, and the colour 0,
		// 0, 0 shows behind it.
		parallaxBackground = new ParallaxBackground(0, 0, 0);
		Sprite bgSprite = new Sprite(0, 0, mContext.getmTextureManager().menuBgRegion);
		parallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0, bgSprite));
		clidrenScene.setBackground(parallaxBackground);
		initSprite(clidrenScene);
	}
	
	public void initSprite(Scene scene){
		
		// This rebinds clidrenScene to the given scene, so the toggles and Reset work on that
		// scene.
		clidrenScene = scene;
		mBackGameSprite = new Sprite(270, 148, mContext.getmTextureManager().continueGameRegion){
			
			
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				
				// The button acts only on release, but it returns true for every event, so down
				// and move are consumed as well.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					mContext.getEngine().runOnUpdateThread(new Runnable() {
						
						@Override
						public void run() {

							mSceneCallBack.Back(SceneCallBack.Scene_Paused);
						}
					});

				}
				return true;
			}
		};
		
		// It has the same coordinates as mSoundOffSprite, so swapping one for the other looks like
		// a single toggle.
		mSoundOnSprite = new Sprite(270, 228, mContext.getmTextureManager().sound_onRegion){
			
			
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					mContext.getEngine().runOnUpdateThread(new Runnable() {
						
						@Override
						public void run() {
							
							// The tapped sprite is detached and unregistered before its
							// counterpart is added, so only one sound button is live at a time.
							clidrenScene.detachChild(mSoundOnSprite);
							clidrenScene.unregisterTouchArea(mSoundOnSprite);
							clidrenScene.attachChild(mSoundOffSprite);
							clidrenScene.registerTouchArea(mSoundOffSprite);
							IS_PLAY_SOUND = false;
						    Share.setIsSound(mContext, IS_PLAY_SOUND);
						}
					});

				}
				return true;
			}
		};
		
		mSoundOffSprite = new Sprite(270, 228, mContext.getmTextureManager().sound_offRegion){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					mContext.getEngine().runOnUpdateThread(new Runnable() {
						
						@Override
						public void run() {
							
							clidrenScene.detachChild(mSoundOffSprite);
							clidrenScene.unregisterTouchArea(mSoundOffSprite);
							clidrenScene.attachChild(mSoundOnSprite);
							clidrenScene.registerTouchArea(mSoundOnSprite);
							IS_PLAY_SOUND = true;
							 Share.setIsSound(mContext, IS_PLAY_SOUND);
						}
					});

				}
				return true;
			}
		};
		
		
		mBackMenuSprite = new Sprite(270, 308, mContext.getmTextureManager().pause_exitRegion){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					
					mContext.getEngine().runOnUpdateThread(new Runnable() {
						
						@Override
						public void run() {
							mSceneCallBack.Back(SceneCallBack.Scene_Game);
						}
					});
					
				}
				return true;
			}
		};
		
        
		}
		
	
	
	// Rebuilds the menu entries, showing the sound button that matches the stored setting
	public void Reset(){
		
		IS_PLAY_SOUND = Share.getIsSound(mContext);
		// Touch areas are unregistered child by child before detachChildren. The cast needs every
		// child to be an ITouchArea, which holds while only the Sprite buttons are attached.
		for(int i = 0; i < clidrenScene.getChildCount(); i++)
			clidrenScene.unregisterTouchArea((Scene.ITouchArea) clidrenScene.getChild(i));
		clidrenScene.detachChildren();

		// Both branches attach continue, sound and exit in the same order and differ only in which
		// sound sprite they use.
		if (IS_PLAY_SOUND) {
			clidrenScene.attachChild(mBackGameSprite);
			clidrenScene.registerTouchArea(mBackGameSprite);
			
			clidrenScene.attachChild(mSoundOnSprite);
			clidrenScene.registerTouchArea(mSoundOnSprite);
			
			clidrenScene.attachChild(mBackMenuSprite);
			clidrenScene.registerTouchArea(mBackMenuSprite);
		}else {
			clidrenScene.attachChild(mBackGameSprite);
			clidrenScene.registerTouchArea(mBackGameSprite);
			
			clidrenScene.attachChild(mSoundOffSprite);
			clidrenScene.registerTouchArea(mSoundOffSprite);
			
			clidrenScene.attachChild(mBackMenuSprite);
			clidrenScene.registerTouchArea(mBackMenuSprite);
		}
		
	}
	
	/**
	 * It returns true for every input without reading its arguments.
	 */
	public static boolean AreaTouched(final TouchEvent pSceneTouchEvent, final Scene.ITouchArea pTouchArea, final float pTouchAreaLocalX, final float pTouchAreaLocalY){
		return true;
	}

}
