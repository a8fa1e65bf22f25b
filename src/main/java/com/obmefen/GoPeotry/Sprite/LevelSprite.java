/*
 * Sprite that keeps a raw level index and reports it as a one-based position within its group of
 * ten.
 */
package com.obmefen.GoPeotry.Sprite;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class LevelSprite extends Sprite{
	private int mLevel;
	public LevelSprite(float pX,float pY,int level,TextureRegion pTextureRegion){
		super(pX,pY,pTextureRegion);
		mLevel = level;
	}
	public int getLevel(){
		// For example, index 23 gives 23%10+1 = 4, and indexes 3 and 13 also give 4.
		return mLevel%10 + 1;
	}

}
