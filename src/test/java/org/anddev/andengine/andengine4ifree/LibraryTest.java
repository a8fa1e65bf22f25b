/*
 * Checks the texture and scene helpers the game builds on. These are regions cut per role and
 * action from one composed role image, frame and action stepping, and side-by-side composition of
 * asset images. The tests also cover region cloning, reflective method calls, the level numbers of
 * tile sprites and the removal of parallax entities. Region checks read texture coordinates as
 * fractions of the shared 512 x 256 texture.
 */
package org.anddev.andengine.andengine4ifree;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;

import com.obmefen.GoPeotry.Sprite.LevelSprite;
import com.obmefen.GoPeotry.Texture.MyTextureManager;

import java.nio.FloatBuffer;

import org.anddev.andengine.andengine4ifree.opengl.texture.region.ActionTextureRegion;
import org.anddev.andengine.andengine4ifree.opengl.texture.region.TextureRegionFactoryEx;
import org.anddev.andengine.andengine4ifree.opengl.texture.source.Action;
import org.anddev.andengine.andengine4ifree.opengl.texture.source.AssetTextureSourceEx;
import org.anddev.andengine.andengine4ifree.opengl.texture.source.RoleFile;
import org.anddev.andengine.andengine4ifree.scene.background.AutoParallaxBackgroundEx;
import org.anddev.andengine.andengine4ifree.scene.background.AutoParallaxBackgroundEx.ParallaxEntityEx;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.BaseTextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * Every expected coordinate in assertCell is divided by these sizes, so changing them means
	 * changing assertCell too.
	 */
	private final Texture texture = new Texture(512, 256, TextureOptions.BILINEAR);

	/** An action of n frames whose cell i is clipped at (clipX + 10 i, 5), 20x30. */
	private static Action action(int pFrames, int pClipX) {
		Action action = new Action();
		// Frames start at clipX and step 10 pixels right, so action(3, 0) clips at x 0, 10 and 20;
		// the y and size never change.
		action.frameNum = pFrames;
		action.frame = new Action.Frame[pFrames];
		for (int i = 0; i < pFrames; i++) {
			Action.FrameCell cell = new Action.FrameCell();
			cell.clipX = pClipX + 10 * i;
			cell.clipY = 5;
			cell.clipW = 20;
			cell.clipH = 30;
			action.frame[i] = new Action.Frame();
			action.frame[i].frameCell = new Action.FrameCell[] { cell };
		}
		return action;
	}

	private static void assertCell(BaseTextureRegion pRegion, float pX1, float pY1) {
		// The buffer holds the corners as u, v pairs: indices 0 and 1 are the top-left, 3 is the
		// bottom v and 4 is the right u. A cell at (64, 37) therefore expects 64/512 and 37/256
		// first.
		FloatBuffer uv = pRegion.getTextureBuffer().getFloatBuffer();
		assertEquals(pX1 / 512, uv.get(0), 1e-6);
		assertEquals(pY1 / 256, uv.get(1), 1e-6);
		assertEquals((pX1 + 20) / 512, uv.get(4), 1e-6);
		assertEquals((pY1 + 30) / 256, uv.get(3), 1e-6);
	}

	@Test
	public void createActionFromAssetGivesOneRegionPerRoleFollowingItsActions() {
		// Images load from this asset folder.
		AssetTextureSourceEx.sAssetBasePath = "gfx2/";
		RoleFile roleFile = new RoleFile();
		roleFile.strImgName = new String[] { "1.png", "1_1.png" };
		roleFile.mWidth = 180;
		roleFile.mHeight = 90;
		roleFile.role = new RoleFile.Role[] { new RoleFile.Role(), new RoleFile.Role() };
		roleFile.role[0].action = new Action[] { action(3, 0), action(2, 100) };
		roleFile.role[1].action = new Action[] { action(1, 50) };
		// Regions start at (64, 32) on the texture, so each clip is shifted by that amount. Role
		// 0's first cell at (0, 5) becomes (64, 37), and role 1's at (50, 5) becomes (114, 37).
		ActionTextureRegion[] regions = TextureRegionFactoryEx.createActionFromAsset(texture, context, roleFile, 64, 32);
		assertEquals(2, regions.length);
		// Each region spans the whole role image width, not one cell.
		assertEquals(180, regions[0].getWidth());
		assertCell(regions[0], 64, 37);
		assertCell(regions[1], 114, 37);
		regions[0].setCurrentFrameIndex(2);
		regions[0].setCurrentActionIndex(1);
		// After switching to action 1 the cell is its frame 0, at 64 + 100 = 164; frame 1 adds 10,
		// giving 174.
		assertCell(regions[0], 164, 37);
		regions[0].setCurrentFrameIndex(1);
		assertCell(regions[0], 174, 37);
	}

	@Test
	public void outOfRangeIndicesAreIgnoredAndFramesWrap() {
		ActionTextureRegion region = new ActionTextureRegion(texture, 0, 0, 100, 100, new Action[] { action(3, 0) });
		// Frame 3 and action 1 do not exist in a region with one action of three frames, so both
		// calls leave frame 0.
		region.setCurrentFrameIndex(3);
		region.setCurrentActionIndex(1);
		assertEquals(0, region.getCurrentFrameIndex());
		assertEquals(3, region.getFrameCount());
		region.nextFrame();
		region.nextFrame();
		// Two steps reach frame 2, clipped at x 20; a third step wraps back to 0.
		assertCell(region, 20, 5);
		region.nextFrame();
		assertEquals(0, region.getCurrentFrameIndex());
		// Widths come from the 20-pixel cells, even for a frame index past the end.
		assertEquals(20, region.getFrameWidth(7));
		assertEquals(20, region.clone().getFrameIndexWidth());
	}

	@Test
	public void assetImagesAreComposedSideBySide() {
		AssetTextureSourceEx.sAssetBasePath = "gfx2/";
		// The two images are placed left to right in a 200 x 100 bitmap; the first ends at x 89
		// and the second starts at 90.
		Bitmap bitmap = new AssetTextureSourceEx(context, new String[] { "1.png", "1_1.png" }, 200, 100).onLoadBitmap();
		assertEquals(200, bitmap.getWidth());
		assertEquals(0xFFEDE3A6, bitmap.getPixel(89, 0));
		assertEquals(0xFFB0F2F2, bitmap.getPixel(90, 89));
		// Pixels outside the composed images, such as (180, 10) and (10, 90), stay fully
		// transparent.
		assertEquals(0, bitmap.getPixel(180, 10));
		assertEquals(0, bitmap.getPixel(10, 90));
		try {
			// A missing asset raises IllegalArgumentException rather than returning a bitmap.
			AssetTextureSourceEx.GetBitmapFromPath(context, "none.png");
			fail("a missing image is refused");
		} catch (IllegalArgumentException expected) {
		}
	}

	@Test
	public void cloneTextureRegionOffsetsAndResizesACopy() {
		TextureRegion region = new TextureRegion(texture, 10, 20, 100, 50);
		// The offsets add to the source position, 10 + 5 = 15 and 20 + 5 = 25, and the size
		// becomes 20 x 30; the source region keeps its own values.
		TextureRegion clone = TextureRegionFactoryEx.cloneTextureRegion(5, 5, 20, 30, region);
		assertEquals(15, clone.getTexturePositionX());
		assertEquals(25, clone.getTexturePositionY());
		assertEquals(20, clone.getWidth());
		assertCell(clone, 15, 25);
		assertEquals(10, region.getTexturePositionX());
		assertEquals(100, region.getWidth());
	}

	static class Target {
		int mCalls;

		@SuppressWarnings("unused")
		private void hit(int pTimes) {
			mCalls += pTimes;
		}
	}

	@Test
	public void invokeDeclaredMethodCallsADeclaredMethod() throws Exception {
		Target target = new Target();
		MyTextureManager.invokeDeclaredMethod(Target.class, "hit", new Class<?>[] { int.class }, target, new Object[] { 3 });
		// With a null class the call has no effect and throws nothing, so the count stays at 3.
		MyTextureManager.invokeDeclaredMethod(null, "hit", new Class<?>[] { int.class }, target, new Object[] { 3 });
		assertEquals(3, target.mCalls);
		try {
			// An unknown method name surfaces as NoSuchMethodException.
			MyTextureManager.invokeDeclaredMethod(Target.class, "miss", null, target, null);
			fail("a missing method is refused");
		} catch (NoSuchMethodException expected) {
		}
	}

	@Test
	public void levelSpriteMapsIndicesToOneToTen() {
		TextureRegion region = new TextureRegion(texture, 0, 0, 10, 10);
		// Index 23 gives level 4, and index 9 gives level 10.
		assertEquals(4, new LevelSprite(0, 0, 23, region).getLevel());
		assertEquals(10, new LevelSprite(0, 0, 9, region).getLevel());
	}

	@Test
	public void failedParallaxRemovalKeepsTheCount() {
		Sprite shape = new Sprite(0, 0, new TextureRegion(texture, 0, 0, 100, 10));
		AutoParallaxBackgroundEx background = new AutoParallaxBackgroundEx(10);
		ParallaxEntityEx entity = new ParallaxEntityEx(0, shape, ParallaxEntityEx.Accelerometer_Left, null);
		background.addParallaxEntity(entity);
		// An entity built from the same arguments is not the one added, so the removal fails and
		// the count stays at 1.
		assertFalse(background.removeParallaxEntity(new ParallaxEntityEx(0, shape, ParallaxEntityEx.Accelerometer_Left, null)));
		assertEquals(1, background.getParallaxEntityCount());
		assertTrue(background.removeParallaxEntity(entity));
		assertEquals(0, background.getParallaxEntityCount());
	}
}
