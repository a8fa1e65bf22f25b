/*
 * Base for the screen tests. Each test gets a freshly set-up GoPeotry and drives it with taps on
 * its view and with simulated time. It reads state back through the engine's current scene and, by
 * reflection, through the activity's private screens.
 */
package com.obmefen.GoPeotry.Scene;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.obmefen.GoPeotry.Data.Share;
import com.obmefen.GoPeotry.GoPeotry;
import com.obmefen.GoPeotry.Texture.MyTextureManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Launches GoPeotry and plays it as a player does: taps on its content view, in camera
 * coordinates, and time passing on the paused main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GoPeotryTestCase {
	protected ActivityController<GoPeotry> controller;
	protected GoPeotry activity;
	protected MyTextureManager textures;

	@Before
	public void launch() {
		// setup drives the activity's lifecycle up to resumed, and the tests then start from the
		// engine's current scene.
		controller = Robolectric.buildActivity(GoPeotry.class).setup();
		activity = controller.get();
		textures = activity.getmTextureManager();
	}

	protected Scene scene() {
		return activity.getEngine().getScene();
	}

	protected void idle(double pSeconds) {
		// Runs every main-looper task due within the given time; for example, 1.1 s becomes 1100
		// ms, and any fraction below a millisecond is dropped by the cast.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis((long) (pSeconds * 1000)));
	}

	protected void tap(Shape pShape) {
		// Aims at the shape's centre, x = getX + width / 2; for example, a sprite at 300 that is
		// 200 wide is hit at 400.
		float x = pShape.getX() + pShape.getWidth() / 2, y = pShape.getY() + pShape.getHeight() / 2;
		ViewGroup content = activity.findViewById(android.R.id.content);
		// Sends a down and then an up, because the activity acts only on the lift; both go to the
		// content view's first child.
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP })
			content.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
		// The short idle lets the queued touch handling run before the test checks anything.
		idle(0.05);
	}

	/** The sprite of the region among the children of the scene shown, or null. */
	protected Sprite find(TextureRegion pRegion) {
		// Each child is cast to Sprite, so a shown scene holding any other entity type fails the
		// cast.
		for (int i = 0; i < scene().getChildCount(); i++)
			if (((Sprite) scene().getChild(i)).getTextureRegion() == pRegion)
				return (Sprite) scene().getChild(i);
		return null;
	}

	protected int count(TextureRegion pRegion) {
		int n = 0;
		for (int i = 0; i < scene().getChildCount(); i++)
			n += ((Sprite) scene().getChild(i)).getTextureRegion() == pRegion ? 1 : 0;
		return n;
	}

	/** Saves the progress, then taps start, the chapter and (above 0) the tile. */
	protected Game play(int pProgress, TextureRegion pChapter, int pTile) {
		// The saved progress decides which chapters and tiles are open once start is tapped.
		Share.setLevel(activity, pProgress);
		tap(find(textures.newGameRegion));
		tap(find(pChapter));
		// pTile counts from 1; 0 skips the tile tap for a chapter that starts a game directly.
		if (pTile > 0)
			tap(find(textures.levelRegion[pTile - 1]));
		// Returns the Game whether or not a level started, so callers check the scene themselves.
		return screen("mGame");
	}

	/** The true next line of each first line in the poetry asset. */
	public static Map<String, String> couplets(Context pContext) throws IOException {
		Map<String, String> next = new HashMap<String, String>();
		BufferedReader reader = new BufferedReader(new InputStreamReader(pContext.getAssets().open("poetry"), "UTF-8"));
		for (String line; (line = reader.readLine()) != null;)
			next.put(line.split("，")[0], line.split("，")[1]);
		return next;
	}

	@SuppressWarnings("unchecked")
	protected <T> T screen(String pName) {
		try {
			// A missing field fails the test as an AssertionError; the cast to T is unchecked.
			Field field = GoPeotry.class.getDeclaredField(pName);
			field.setAccessible(true);
			return (T) field.get(activity);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
