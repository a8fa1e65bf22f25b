/*
 * Loads the game's images into AndEngine texture atlases as soon as it is constructed, and exposes
 * the resulting regions and one font through fields that other code reads. The constructor calls
 * loadPublicRes, which sets the asset base path first and then runs the menu, level, help, about,
 * game and pause loaders in that order. Each loader places its images at fixed pixel offsets
 * inside its own atlases and then hands those atlases to the engine's texture manager. A static
 * helper calls a declared method by reflection.
 */
package com.obmefen.GoPeotry.Texture;

import android.graphics.Color;
import android.graphics.Typeface;

import com.obmefen.GoPeotry.Base.Base;

import java.lang.reflect.Method;

import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class MyTextureManager {
	public TextureRegion menuBgRegion;
	public TextureRegion newGameRegion;
	public TextureRegion newGameRegion2;
	public TextureRegion helpRegion;
	public TextureRegion helpRegion2;
	public TextureRegion aboutRegion;
	public TextureRegion aboutRegion2;
	public TextureRegion exitRegion;
	public TextureRegion exitRegion2;
	public TextureRegion sound_onRegion;
	public TextureRegion sound_offRegion;
	public TextureRegion menuBlockRegion;
	public TextureRegion titleRegion;
	public TextureRegion levelBlockRegion;

	public TextureRegion aboutBlockRegion;

	public TextureRegion helpBlockRegion;

	public TextureRegion leftRegion;
	public TextureRegion rightRegion;
	public TextureRegion lockRegion;
	public TextureRegion backRegion;	
	public TextureRegion firstLevel;
	public TextureRegion secondLevel;
	public TextureRegion thirdLevel;
	public TextureRegion thirdlockLevel;
	public TiledTextureRegion monkeyTiledRegion;
	public TiledTextureRegion lifeTiledRegion;
	public TiledTextureRegion woodTiledRegion;
	public TiledTextureRegion crocodileTiledRegion;
	/**
	 * Filled by loadGameRes with the banana, pineapple and strawberry strips at indexes 0, 1 and
	 * 2, each cut into 8 frames in a single row.
	 */
	private TiledTextureRegion[] fruitsRegion = new TiledTextureRegion[3];
	public TextureRegion gameBgRegion;
	public TextureRegion blueBlockRegion;
	public TextureRegion pauseButtonRegion;
	public TextureRegion mTimeBg;
	/**
	 * Slot k holds the image file "(k+1)_(k+1).png", so slot 0 holds "1_1.png" and slot 29 holds
	 * "30_30.png". The slots are spread over three atlases of ten images each.
	 */
	public TextureRegion[] levelRegion = new TextureRegion[30];
	/**
	 * Uses the same thirty-slot layout as levelRegion, but slot k holds the plainly named file
	 * "(k+1).png".
	 */
	public TextureRegion[] level2Region = new TextureRegion[30];
	
	public TextureRegion pauseBgRegion;
	public TextureRegion continueGameRegion;
	public TextureRegion pause_exitRegion;	
	
	/**
	 * Built in loadGameRes from the bold default system typeface at Base.FONT_SIZE, drawn in black
	 * with antialiasing on.
	 */
	public Font mFont;
	
	public TextureRegion pauseRegion;
	/**
	 * The activity serves two purposes here: it is the context that asset files are read through,
	 * and it is the route to the engine's texture and font managers.
	 */
	BaseGameActivity mContext;
	/**
	 * Every loader reaches the engine through getEngine(), so an instance can only be built once
	 * the activity's engine exists.
	 */
	public MyTextureManager(BaseGameActivity context){
		mContext = context;
		loadPublicRes();
	}
	
	/**
	 * setPath has to run first, because every createFromAsset call below resolves its file name
	 * against that base path. Calling this again builds and loads fresh atlases and reassigns the
	 * fields, and nothing here unloads the earlier atlases.
	 */
	public void loadPublicRes(){
		setPath();
		loadMenuRes();
		loadLevelRes();
		loadHelpRes();
		loadAboutRes();
		loadGameRes();	
		loadPauseRes();
	}
	public void setPath(){
		// The base path is a global setting of the factory, so it also applies to any later
		// createFromAsset call elsewhere.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx2/");
	}
	public void loadMenuRes(){
		BitmapTextureAtlas menuTexture = new BitmapTextureAtlas(1024,1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);

        menuBgRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTexture, mContext, "menuBg800.png", 0, 0);  
        // Layout of this 1024x512 atlas: menuBlock.png sits at the origin, and the two start
        // images share x 679 at y 0 and y 88. The help, about, exit and sound image pairs sit in
        // columns 273 pixels apart, with the first image of each pair at y 251 and the second at y
        // 339.
        BitmapTextureAtlas utilsTexture = new BitmapTextureAtlas(1024,512,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        menuBlockRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(utilsTexture, mContext, "menuBlock.png", 0, 0);
        newGameRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(utilsTexture, mContext, "start.png", 679, 0);
        newGameRegion2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(utilsTexture, mContext, "start2.png", 679, 88);
        helpRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(utilsTexture, mContext, "help.png", 0, 251);
        helpRegion2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(utilsTexture, mContext, "help2.png", 0, 339);
        aboutRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(utilsTexture, mContext, "about.png", 273, 251);
        aboutRegion2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(utilsTexture, mContext, "about2.png", 273, 339);
        exitRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(utilsTexture, mContext, "exit.png", 546, 251);
        exitRegion2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(utilsTexture, mContext, "exit2.png", 546, 339);
        sound_onRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(utilsTexture, mContext, "sound_on.png", 819, 251);
        sound_offRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(utilsTexture, mContext, "sound_off.png", 819, 339);
        BitmapTextureAtlas titleTexture = new BitmapTextureAtlas(1024,256,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        titleRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(titleTexture, mContext, "title_new.png", 0, 0);  
       
        // A region can only be drawn once its atlas has been handed to the texture manager, so
        // this call closes each loader.
        mContext.getEngine().getTextureManager().loadTextures(menuTexture,utilsTexture,titleTexture);
	}
	
	public void loadLevelRes()
	{
		// Ten images are placed 100 pixels apart, for example i = 9 lands at x 900. Every image
		// except the last must therefore stay within 100x128 pixels, or it overlaps its neighbour.
		BitmapTextureAtlas easyTexture = new BitmapTextureAtlas(1024,128,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		for(int i = 0;i<10;i++)
		{
			levelRegion[i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(easyTexture, mContext, (i+1)+"_"+(i+1)+".png", 0+i*100, 0);
		}
		BitmapTextureAtlas  normalTexture = new BitmapTextureAtlas(1024,128,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		for(int i=0;i<10;i++)
		{
			// Offsetting the slot by 10 and the file number by 11 keeps the rule that slot k holds
			// file k+1. For example, i = 0 fills levelRegion[10] from "11_11.png".
			levelRegion[10+i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(normalTexture, mContext, (11+i)+"_"+(11+i)+".png", 0+i*100, 0);
		}
		BitmapTextureAtlas advancedTexture = new BitmapTextureAtlas(1024,128,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		for(int i = 0;i<10;i++)
		{
			levelRegion[20+i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(advancedTexture, mContext, (21+i)+"_"+(21+i)+".png", 0+i*100, 0);
		}
		mContext.getEngine().getTextureManager().loadTextures(easyTexture,normalTexture,advancedTexture);
		
		// This second set repeats the three-atlas layout for the plainly named files, filling
		// level2Region in the same slot order.
		BitmapTextureAtlas easyTexture2 = new BitmapTextureAtlas(1024,128,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		for(int i = 0;i<10;i++)
		{
			level2Region[i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(easyTexture2, mContext, (i+1)+".png", 0+i*100, 0);
		}
		
		BitmapTextureAtlas  normalTexture2 = new BitmapTextureAtlas(1024,128,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		for(int i=0;i<10;i++)
		{
			level2Region[10+i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(normalTexture2, mContext, (11+i)+".png", 0+i*100, 0);
		}
		
		BitmapTextureAtlas advancedTexture2 = new BitmapTextureAtlas(1024,128,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		for(int i = 0;i<10;i++)
		{
			level2Region[20+i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(advancedTexture2, mContext, (21+i)+".png", 0+i*100, 0);
		}
		mContext.getEngine().getTextureManager().loadTextures(easyTexture2,normalTexture2,advancedTexture2);
		
		// level.png starts at the origin and the left, right, lock and back images start at x 700,
		// so level.png must be at most 700 wide. The right image starts at y 141, the lock image
		// at y 282 and the back image at y 350. That caps left.png and right.png at 141 pixels
		// tall and lock.png at 68.
		BitmapTextureAtlas levelTexture = new BitmapTextureAtlas(1024,512,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		levelBlockRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelTexture, mContext, "level.png", 0, 0);  
        leftRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelTexture, mContext, "left.png", 0+700, 0);
        rightRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelTexture, mContext, "right.png", 0+700, 0+141);
        lockRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelTexture, mContext,"lock.png", 0+700, 0+282);
        backRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelTexture, mContext,"back.png", 0+700, 0+350);
        // The chapter buttons sit below level.png (at most 250 tall), two to a row, each at most
        // 250 wide and 84 tall.
        firstLevel = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelTexture, mContext,"first.png", 0, 250);
        secondLevel = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelTexture, mContext,"second.png", 250, 250);
        thirdLevel = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelTexture, mContext,"third.png", 0, 334);
        thirdlockLevel = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelTexture, mContext,"thirdlock.png", 250, 334);
        mContext.getEngine().getTextureManager().loadTexture(levelTexture);
	}
	
	public void loadAboutRes()
	{
		// The about page and the help page each get a whole 1024x512 atlas holding a single image
		// at the origin.
		BitmapTextureAtlas aboutTexture = new BitmapTextureAtlas(1024,512,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		aboutBlockRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(aboutTexture, mContext, "aboutContent.png", 0, 0);
		mContext.getEngine().getTextureManager().loadTexture(aboutTexture);
	}
	public void loadHelpRes()
	{
		BitmapTextureAtlas helpTexture = new BitmapTextureAtlas(1024,512,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		helpBlockRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(helpTexture, mContext, "helpContent.png", 0	, 0);
		mContext.getEngine().getTextureManager().loadTexture(helpTexture);
	}
	public void loadGameRes(){
		BitmapTextureAtlas bgTexture = new BitmapTextureAtlas(1024,512,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		gameBgRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bgTexture, mContext, "gameBg1023.png", 0, 0);  
		 
        // This atlas uses plain BILINEAR options rather than the premultiplied-alpha options used
        // by most of the other atlases. The monkey sheet is cut into 6 columns by 6 rows, giving
        // 36 frames.
        BitmapTextureAtlas monkeyTexture= new BitmapTextureAtlas(1024,1024,TextureOptions.BILINEAR);
        monkeyTiledRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(monkeyTexture, mContext, "monkey.png", 0, 0, 6, 6);
		
        BitmapTextureAtlas lifeTexture= new BitmapTextureAtlas(128,128,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // The life sheet is split into 2 columns and 1 row, giving two frames inside a 128x128
        // atlas.
        lifeTiledRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(lifeTexture, mContext, "life.png", 0, 0, 2, 1);
        
        mContext.getEngine().getTextureManager().loadTextures(bgTexture,monkeyTexture,lifeTexture);
        
        
        // This sets FontFactory's global base path, but the Font below is built from a system
        // typeface rather than from an asset file.
        FontFactory.setAssetBasePath("fonts/"); 
        BitmapTextureAtlas fontTexture = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // A font needs two steps before it can draw text: its atlas must be loaded by the texture
        // manager, and the font itself must be loaded by the font manager, which the next two
        // lines do.
        mFont = new Font(fontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), Base.FONT_SIZE, true, Color.BLACK);
        mContext.getEngine().getTextureManager().loadTextures(fontTexture);
        mContext.getEngine().getFontManager().loadFont(mFont);
        
        BitmapTextureAtlas utilTexture = new BitmapTextureAtlas(1024,512,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // block.png starts at the origin and pause.png starts at x 561, so block.png must be at
        // most 561 pixels wide.
        blueBlockRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(utilTexture, mContext, "block.png", 0, 0);
        pauseButtonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(utilTexture, mContext, "pause.png", 561, 0);
        // pause.png must stay within 239 pixels wide; timeBg.png fits 224x512 at x 800.
        mTimeBg = BitmapTextureAtlasTextureRegionFactory.createFromAsset(utilTexture, mContext, "timeBg.png", 800, 0);
        
        // The fruit strips share one row that is 64 pixels tall. Banana starts at x 0, pineapple
        // at x 385 and strawberry at x 673, which allows widths of at most 385, 288 and 351
        // pixels. With 8 frames each, a banana frame is at most 48 pixels wide, since 385/8 is
        // about 48.1.
        BitmapTextureAtlas fruitsTexture = new BitmapTextureAtlas(1024,64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        fruitsRegion[0] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(fruitsTexture, mContext, "banana.png", 0, 0, 8, 1);
        fruitsRegion[1] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(fruitsTexture, mContext, "pineapple.png", 385, 0, 8, 1);
        fruitsRegion[2] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(fruitsTexture, mContext, "strawberry.png", 673, 0, 8, 1);
        
        BitmapTextureAtlas woodTexture = new BitmapTextureAtlas(1024,512,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // The wood sheet is cut into 3 columns by 2 rows, giving 6 frames.
        woodTiledRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(woodTexture, mContext, "wood.png", 0, 0, 3, 2);
        
        BitmapTextureAtlas crocodileTexture = new BitmapTextureAtlas(1024,512,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // The crocodile sheet is cut into 4 columns by 5 rows, giving 20 frames.
        crocodileTiledRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(crocodileTexture, mContext, "crocodile.png", 0, 0, 4, 5);
        
        mContext.getEngine().getTextureManager().loadTextures(utilTexture,fruitsTexture,woodTexture,crocodileTexture);
	}
	
	public void loadPauseRes(){
		BitmapTextureAtlas pauseBgTexture = new BitmapTextureAtlas(1024,512,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		pauseBgRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pauseBgTexture, mContext, "pauseBg.png", 0, 0);  
		
		// This smaller 512x256 atlas also uses plain BILINEAR options. pause_continue.png sits at
		// y 0 and pause_exit.png at y 122, so the continue image must be at most 122 pixels tall.
		BitmapTextureAtlas pause2Texture = new BitmapTextureAtlas(512,256,TextureOptions.BILINEAR);
		continueGameRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pause2Texture, mContext, "pause_continue.png", 0, 0);  
		pause_exitRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pause2Texture, mContext, "pause_exit.png", 0, 122);  
		mContext.getEngine().getTextureManager().loadTextures(pause2Texture,pauseBgTexture);
	}
	
	/**
	 * Invokes a declared method by reflection; does nothing if the class or method name is null.
	 * @param clsName class declaring the method
	 * @param methName name of the method
	 * @param param parameter types of the method
	 * @param instance receiver of the call
	 * @param args arguments of the call
	 * @throws Exception
	 */
	public static void invokeDeclaredMethod(Class<?> clsName, String methName, Class<?>[] param, Object instance, Object[] args) throws Exception {
		// If the class or the method name is null, the method returns without doing anything and
		// without raising an error. A null instance or null argument array is passed straight
		// through to the reflective call.
		if(clsName != null && methName != null){
			// getDeclaredMethod only finds methods declared on that exact class, not inherited
			// ones. It throws NoSuchMethodException when the name and parameter types do not
			// match.
			Method meth = clsName.getDeclaredMethod(methName, param);
			// Turning off the access check is what allows private methods to be called.
			meth.setAccessible(true);
			// Any return value is discarded. An exception thrown by the target method reaches the
			// caller wrapped in an InvocationTargetException.
			meth.invoke(instance, args);
		}
	}	

}
