/*
 * Builds the in-game pause overlay as a fresh transparent Scene on each loadScenePause call, with
 * a background, continue and exit buttons, and a sound toggle chosen by reSetSound. Continue gives
 * the game scene back to its question child scene. Exit goes through the context's Back with
 * Scene_Game. Each sound toggle first writes the new setting to Share, then calls reSetSound, so
 * the visible icon and the music follow the stored value on the next update tick.
 */
package com.obmefen.GoPeotry.Scene;

import com.obmefen.GoPeotry.Base.Base;
import com.obmefen.GoPeotry.Base.SceneCallBack;
import com.obmefen.GoPeotry.Data.Share;
import com.obmefen.GoPeotry.GoPeotry;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * Pause overlay for Game, returned as a Scene for the caller to place over the game scene;
 * rebuilt from scratch on every loadScenePause call.
 */
public class Pause {

	Scene scene_pause;
	GoPeotry mContext;
	Game mGame;
	
	Sprite bgSprite;
	Sprite pause_continue;
	Sprite pause_exit;
	Sprite pause_soundOn;
	Sprite pause_soundOff;
	
	public Pause(GoPeotry pContext, Game pGame){
		
		mContext = pContext;
		mGame = pGame;
		
	}
	
	public Scene loadScenePause(){
		
		scene_pause = new Scene();
		// Disabling the background lets the game scene underneath stay visible around the
		// overlay's sprites.
		scene_pause.setBackgroundEnabled(false);
		
		bgSprite = new Sprite(0, 0, mContext.getmTextureManager().pauseBgRegion);
		// The button is centred horizontally with x = (camera width − region width) / 2, so a
		// 200-wide region on an 800-wide camera starts at x 300.
		pause_continue = new Sprite((Base.CAMERA_WIDTH - mContext.getmTextureManager().continueGameRegion.getWidth())/2, 
				150, mContext.getmTextureManager().continueGameRegion){

						@Override
						public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
								float pTouchAreaLocalX, float pTouchAreaLocalY) {
							if(pSceneTouchEvent.isActionUp())
							{
								// This removes the overlay first, then makes the question scene
								// the child again. Only touch is modal, so the game scene keeps
								// drawing and updating.
								mGame.scene_game.clearChildScene();
								mGame.scene_game.setChildScene(mGame.scene_question, false, false, true);
							}
							return true;
						}
								
		};
		
		pause_exit = new Sprite((Base.CAMERA_WIDTH - mContext.getmTextureManager().pause_exitRegion.getWidth())/2,
				300, mContext.getmTextureManager().pause_exitRegion){

					@Override
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
							float pTouchAreaLocalX, float pTouchAreaLocalY) {
						if(pSceneTouchEvent.isActionUp())
						{
							mContext.Back(SceneCallBack.Scene_Game);
						}
						return true;
					}
			
		};
		
		// The icon sits in the bottom-right corner; the off icon uses the same spot, so the two
		// swap in place.
		pause_soundOn = new Sprite(Base.CAMERA_WIDTH - mContext.getmTextureManager().sound_onRegion.getWidth(), 
				Base.CAMERA_HEIGHT - mContext.getmTextureManager().sound_onRegion.getHeight(),
				mContext.getmTextureManager().sound_onRegion){

					@Override
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
							float pTouchAreaLocalX, float pTouchAreaLocalY) {
						if(pSceneTouchEvent.isActionUp())
						{
							// Tapping the on icon turns sound off, and the setting is stored
							// before reSetSound so that it reads the new value.
							Share.setIsSound(mContext, false);
							reSetSound();
						}
						return true;
					}		
		};
		
		pause_soundOff = new Sprite(Base.CAMERA_WIDTH - mContext.getmTextureManager().sound_offRegion.getWidth(), 
				Base.CAMERA_HEIGHT - mContext.getmTextureManager().sound_offRegion.getHeight(),
				mContext.getmTextureManager().sound_offRegion){

					@Override
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
							float pTouchAreaLocalX, float pTouchAreaLocalY) {
						if(pSceneTouchEvent.isActionUp())
						{
							Share.setIsSound(mContext, true);
							reSetSound();
						}
						return true;
					}
			
		};
		attAndreg();
		return scene_pause;
	}
	
	private void attAndreg(){
		
		// The background is attached first so it draws beneath the buttons; the sound toggle is
		// attached and registered later by reSetSound.
		scene_pause.attachChild(bgSprite);
		scene_pause.attachChild(pause_continue);
		scene_pause.attachChild(pause_exit);
		
		scene_pause.registerTouchArea(pause_continue);
		scene_pause.registerTouchArea(pause_exit);
		reSetSound();
		
	}
	
	// Shows the sound button matching the stored setting and plays or pauses the music
	private void reSetSound(){
		final boolean isSound = Share.getIsSound(mContext);

		if(isSound)
		{
			mContext.getEngine().runOnUpdateThread(new Runnable(){

				@Override
				public void run() {
					mGame.mMusic.play();
					scene_pause.detachChild(pause_soundOff);
					scene_pause.unregisterTouchArea(pause_soundOff);
					// This guard stops a repeated call with an unchanged setting from attaching
					// the toggle a second time.
					if(!pause_soundOn.hasParent())
					{
						scene_pause.attachChild(pause_soundOn);
						scene_pause.registerTouchArea(pause_soundOn);
					}
				}});
		}
		else {
			mContext.getEngine().runOnUpdateThread(new Runnable(){

				@Override
				public void run() {
					mGame.mMusic.pause();
					scene_pause.detachChild(pause_soundOn);
					scene_pause.unregisterTouchArea(pause_soundOn);
					if(!pause_soundOff.hasParent())
					{
						scene_pause.attachChild(pause_soundOff);
						scene_pause.registerTouchArea(pause_soundOff);
					}
				}});
		}
	}
	
}
