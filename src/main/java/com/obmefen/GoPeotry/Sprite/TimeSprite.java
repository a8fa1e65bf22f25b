/*
 * Pairs a background sprite with a changeable text placed 45 pixels right of and 30 pixels below
 * it, so that a scene can attach both and the caller can then change the shown number.
 */
package com.obmefen.GoPeotry.Sprite;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class TimeSprite{
	Sprite crocodile;
	Sprite mTimeBg;
	ChangeableText mTimeNum;
	public TimeSprite(float pX,float pY,TextureRegion pTextureRegion,Font pFont){
		mTimeBg = new Sprite(pX,pY,pTextureRegion);
		// The text starts empty and is sized for two characters, so the numbers passed to
		// UpdateTimeNum are meant to be at most two characters long.
		mTimeNum = new ChangeableText(pX+45,pY+30,pFont,"",2);
	}
	public void Scene_AttachChild(Scene pScene){
		pScene.attachChild(mTimeBg);
		pScene.attachChild(mTimeNum);
	}
	public void UpdateTimeNum(String pTimeNum){
		mTimeNum.setText(pTimeNum);
	}
}
