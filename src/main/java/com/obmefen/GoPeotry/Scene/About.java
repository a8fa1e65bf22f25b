/*
 * Builds the About screen: a menu background, a centred content block and a back button at the
 * bottom-right. loadScene must run before scene_about is used, since the scene is only created
 * there; releasing the back button returns control through SceneCallBack.Back with Scene_About.
 */
package com.obmefen.GoPeotry.Scene;

import android.util.Log;

import com.obmefen.GoPeotry.Base.Base;
import com.obmefen.GoPeotry.Base.SceneCallBack;
import com.obmefen.GoPeotry.GoPeotry;
import com.obmefen.GoPeotry.Texture.MyTextureManager;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.EntityBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.input.touch.TouchEvent;

public class About {
	GoPeotry mContext;
	SceneCallBack mSceneCallBack;
	
	public Scene scene_about;
	private Sprite contentSprite;
	private Sprite backSprite;

	public About(GoPeotry pContext,SceneCallBack pSceneCallBack) {
		this.mContext = pContext;
		mSceneCallBack=pSceneCallBack;
	}

	public void loadScene(MyTextureManager pTextureManager) {

		this.mContext.getEngine().registerUpdateHandler(new FPSLogger());

		// initBg must come first because it creates scene_about, which initSprite then fills.
		this.initBg(pTextureManager);
		this.initSprite(pTextureManager);
	}

	private void initBg(MyTextureManager pTextureManager) {
		scene_about = new Scene();

		final Sprite bgSprite = new Sprite(0, 0, pTextureManager.menuBgRegion);
		scene_about.setBackground(new EntityBackground(bgSprite));
	}

	private void initSprite(MyTextureManager pTextureManager) {
		// Right and bottom edges meet the view's corner: a 100x50 region lands at (700, 430).
		backSprite = new Sprite(Base.CAMERA_WIDTH - pTextureManager.backRegion.getWidth(),
				Base.CAMERA_HEIGHT - pTextureManager.backRegion.getHeight(),
				pTextureManager.backRegion) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				Log.d("", "aaa =" + backSprite.getInitialX() + backSprite.getChildCount());
				// Only a release triggers the return; returning true consumes down and move events
				// too.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					Log.d("TAG", "返回游戏");
					mSceneCallBack.Back(SceneCallBack.Scene_About);
				}
				return true;
			}
		};

		// Centred: a 400x300 block sits at ((800-400)/2, (480-300)/2) = (200, 90).
		contentSprite = new Sprite(
				(Base.CAMERA_WIDTH - pTextureManager.aboutBlockRegion
						.getWidth()) / 2,
				(Base.CAMERA_HEIGHT - pTextureManager.aboutBlockRegion
						.getHeight()) / 2, pTextureManager.aboutBlockRegion);
		
		scene_about.attachChild(contentSprite);
		// Attached after the content so the back button draws above it.
		scene_about.attachChild(backSprite);
		// Without this registration the scene would not route touches to onAreaTouched.
		scene_about.registerTouchArea(backSprite);
	}

}
