/*
 * Builds action texture regions from a role description and makes offset copies of plain texture
 * regions. The asset path loads every image named in the role file into one texture source. That
 * source is registered once on the texture, and one ActionTextureRegion per role covers the same
 * area of it.
 */
package org.anddev.andengine.andengine4ifree.opengl.texture.region;

import android.content.Context;

import org.anddev.andengine.andengine4ifree.opengl.texture.source.AssetTextureSourceEx;
import org.anddev.andengine.andengine4ifree.opengl.texture.source.RoleFile;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.source.ITextureSource;

public class TextureRegionFactoryEx {
	
	public static ActionTextureRegion[] createActionFromAsset(final Texture pTexture, final Context pContext, final RoleFile roleFile, final int pTexturePositionX,final int pTexturePositionY) {
		
		
		// The source is sized from the role file's mWidth and mHeight, not from the images it
		// loads.
		final ITextureSource textureSource = new AssetTextureSourceEx(pContext, roleFile.strImgName, roleFile.mWidth,roleFile.mHeight);
		return  TextureRegionFactoryEx.createActionFromSource(pTexture, textureSource, pTexturePositionX, pTexturePositionY, roleFile);
	}


	public static ActionTextureRegion[] createActionFromSource(final Texture pTexture, final ITextureSource pTextureSource, final int pTexturePositionX, final int pTexturePositionY, final RoleFile roleFile) {

		final ActionTextureRegion[] actionTextureRegions = new ActionTextureRegion[roleFile.role.length];
		
		// Every role gets a region at the same position and size; only its Action array differs.
		for(int i = 0;i < roleFile.role.length;i++)
		{
			actionTextureRegions[i] = new ActionTextureRegion(pTexture, pTexturePositionX, pTexturePositionY, pTextureSource.getWidth(), pTextureSource.getHeight(), roleFile.role[i].action);
		}
		
		// Added once after the loop, so all returned regions share one copy of the image data in
		// the texture.
		pTexture.addTextureSource(pTextureSource, pTexturePositionX, pTexturePositionY);
		
		return actionTextureRegions;
		
	}
	
	
	
	public static TextureRegion cloneTextureRegion(final int pTextureRegionX , final int pTextureRegionY , final int pTextureRegionWidth, final int pTextureRegionHeight,final TextureRegion pTextureRegion)
	{
		TextureRegion textureRegion = pTextureRegion.clone();

		// The offsets are relative, so a region at (32, 0) with pTextureRegionX 16 moves to (48,
		// 0). Width and height are set absolutely.
		textureRegion.setTexturePosition(textureRegion.getTexturePositionX()+ pTextureRegionX ,textureRegion.getTexturePositionY()+pTextureRegionY);
		textureRegion.setWidth(pTextureRegionWidth);
		textureRegion.setHeight(pTextureRegionHeight);
		
		return textureRegion;
	}
}
