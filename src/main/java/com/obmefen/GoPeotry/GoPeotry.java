/*
 * Runs the game as one AndEngine activity. It sets up a landscape engine and creates the texture
 * manager, then builds each screen in onLoadScene and returns the home menu as the first scene.
 * The activity is the touch listener of its own scenes, the pause screen and the game's answer
 * panel, so onAreaTouched receives all those taps and passes pause-screen and game taps on to
 * Paused and Game. Screens change only through Into and Back, which reset a screen before showing
 * it where needed. Activity pause and resume reach the game only while the game scene is shown.
 */
package com.obmefen.GoPeotry;

import android.content.Context;
import android.content.Intent;

import com.obmefen.GoPeotry.Base.Base;
import com.obmefen.GoPeotry.Base.SceneCallBack;
import com.obmefen.GoPeotry.Data.Share;
import com.obmefen.GoPeotry.Scene.About;
import com.obmefen.GoPeotry.Scene.Game;
import com.obmefen.GoPeotry.Scene.Paused;
import com.obmefen.GoPeotry.Scene.SelectLevel;
import com.obmefen.GoPeotry.Texture.MyTextureManager;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.EntityBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * The game's activity: builds the home menu and help screen, creates the other screens and routes
 * between them through Into and Back.
 */
public class GoPeotry extends BaseGameActivity implements SceneCallBack, Scene.IOnAreaTouchListener {

	/**
	 * Created in onLoadResources. onLoadScene and the About screen read its regions, and tests
	 * reach it through getmTextureManager.
	 */
	private MyTextureManager mTextureManager;

	/**
	 * The home and help scenes are built in this class; the other screens own their scenes.
	 */
	private Scene mHomeScene;
	private Scene mHelpScene;
	/**
	 * onAreaTouched compares the tapped area with these menu buttons by identity to decide what a
	 * tap does.
	 */
	private Sprite mStartSprite;
	private Sprite mHelpSprite;
	private Sprite mAboutSprite;
	private Sprite mExitSprite;
	/**
	 * Both sound sprites sit at the same bottom-right spot; showSound keeps only one attached and
	 * touchable.
	 */
	private Sprite mSoundOnSprite;
	private Sprite mSoundOffSprite;
	private Sprite mHelpBackSprite;

	/**
	 * Built once in onLoadScene and reused. Into resets SelectLevel and Paused and restarts Game
	 * before showing them.
	 */
	private About mAbout;
	private SelectLevel mSelectLevel;
	private Game mGame;
	private Paused mPaused;

	@Override
	public Engine onLoadEngine() {
		// The camera spans the Base-defined area from the origin, and every layout position below
		// is in these units.
		final Camera camera = new Camera(0, 0, Base.CAMERA_WIDTH, Base.CAMERA_HEIGHT);
		return new Engine(new EngineOptions(true, ScreenOrientation.LANDSCAPE, new FillResolutionPolicy(), camera)
				.setNeedsMusic(true).setNeedsSound(true));
	}

	@Override
	public void onLoadResources() {
		mTextureManager = new MyTextureManager(this);
	}

	@Override
	public Scene onLoadScene() {
		// SelectLevel and Paused load their textures again, so they come before the screens that
		// share those regions.
		mSelectLevel = new SelectLevel(this, this);
		mSelectLevel.loadScene();
		mPaused = new Paused(this, this);
		mPaused.LoadScene();
		// Taps on the pause screen come to this activity, which hands them back to
		// Paused.AreaTouched.
		mPaused.clidrenScene.setOnAreaTouchListener(this);
		mAbout = new About(this, this);
		mAbout.loadScene(mTextureManager);
		mGame = new Game(this, this);
		mGame.LoadScene();
		// Answer-panel taps fall to the last branch of onAreaTouched and go on to
		// Game.AreaTouched.
		mGame.scene_answer.setOnAreaTouchListener(this);

		mHomeScene = newScene(mTextureManager.menuBgRegion);
		// Centred horizontally with x = (CAMERA_WIDTH - width) / 2; for example, an 800-wide
		// camera and a 400-wide title give x = 200.
		addSprite(mHomeScene, (Base.CAMERA_WIDTH - mTextureManager.titleRegion.getWidth()) / 2, 10, mTextureManager.titleRegion);
		addSprite(mHomeScene, (Base.CAMERA_WIDTH - mTextureManager.menuBlockRegion.getWidth()) / 2, 130, mTextureManager.menuBlockRegion);
		// addButton also registers the sprite as a touch area, and onAreaTouched matches taps
		// against these returned references.
		mStartSprite = addButton(mHomeScene, 300, 150, mTextureManager.newGameRegion);
		mHelpSprite = addButton(mHomeScene, 100, 270, mTextureManager.helpRegion);
		mAboutSprite = addButton(mHomeScene, 300, 270, mTextureManager.aboutRegion);
		mExitSprite = addButton(mHomeScene, 500, 270, mTextureManager.exitRegion);
		// Placed flush with the bottom-right corner: x = CAMERA_WIDTH - width and y =
		// CAMERA_HEIGHT - height.
		mSoundOnSprite = new Sprite(Base.CAMERA_WIDTH - mTextureManager.sound_onRegion.getWidth(),
				Base.CAMERA_HEIGHT - mTextureManager.sound_onRegion.getHeight(), mTextureManager.sound_onRegion);
		// Shares the on-button's position, so swapping the two leaves the button in the same
		// place.
		mSoundOffSprite = new Sprite(mSoundOnSprite.getX(), mSoundOnSprite.getY(), mTextureManager.sound_offRegion);
		// Needs mHomeScene and both sound sprites, so it must stay after them; the stored setting
		// picks which sprite is shown.
		showSound(Share.getIsSound(this));

		// The help screen has the same form as About: its text block centred, back in the corner.
		mHelpScene = newScene(mTextureManager.menuBgRegion);
		addSprite(mHelpScene, (Base.CAMERA_WIDTH - mTextureManager.helpBlockRegion.getWidth()) / 2,
				(Base.CAMERA_HEIGHT - mTextureManager.helpBlockRegion.getHeight()) / 2, mTextureManager.helpBlockRegion);
		mHelpBackSprite = addButton(mHelpScene, Base.CAMERA_WIDTH - mTextureManager.backRegion.getWidth(),
				Base.CAMERA_HEIGHT - mTextureManager.backRegion.getHeight(), mTextureManager.backRegion);
		return mHomeScene;
	}

	@Override
	public void onLoadComplete() {
	}

	private Scene newScene(final TextureRegion pBackgroundRegion) {
		final Scene scene = new Scene();
		// The background sprite is drawn from the origin and is not a touch area.
		scene.setBackground(new EntityBackground(new Sprite(0, 0, pBackgroundRegion)));
		// Every scene made here reports touches to onAreaTouched, so a new button on it needs only
		// a branch there.
		scene.setOnAreaTouchListener(this);
		return scene;
	}

	private Sprite addSprite(final Scene pScene, final float pX, final float pY, final TextureRegion pTextureRegion) {
		final Sprite sprite = new Sprite(pX, pY, pTextureRegion);
		// The sprite is attached only. Unless addButton registers it, taps on it never reach
		// onAreaTouched.
		pScene.attachChild(sprite);
		return sprite;
	}

	private Sprite addButton(final Scene pScene, final float pX, final float pY, final TextureRegion pTextureRegion) {
		final Sprite sprite = addSprite(pScene, pX, pY, pTextureRegion);
		pScene.registerTouchArea(sprite);
		return sprite;
	}

	/**
	 * Shows the sound button that matches the setting (the pause menu may have changed it); tapping
	 * it turns the setting over.
	 */
	private void showSound(final boolean pIsSound) {
		// Both sprites are removed first, so repeated calls, such as those from Back, leave only
		// the chosen one shown and registered.
		for (Sprite sprite : new Sprite[] { mSoundOnSprite, mSoundOffSprite }) {
			mHomeScene.detachChild(sprite);
			mHomeScene.unregisterTouchArea(sprite);
		}
		final Sprite shown = pIsSound ? mSoundOnSprite : mSoundOffSprite;
		mHomeScene.attachChild(shown);
		mHomeScene.registerTouchArea(shown);
	}

	public MyTextureManager getmTextureManager() {
		return mTextureManager;
	}

	/**
	 * Touches of the menu buttons, of the game's question and answer panels and of the pause
	 * screen; the buttons act when the finger is lifted.
	 */
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final Scene.ITouchArea pTouchArea, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		// The pause screen gets every touch, including down and move events, before the lift
		// filter below.
		if (mEngine.getScene() == mPaused.clidrenScene)
			return Paused.AreaTouched(pSceneTouchEvent, pTouchArea, pTouchAreaLocalX, pTouchAreaLocalY);
		// Only the lift acts; down and move events are reported as handled and do nothing.
		if (!pSceneTouchEvent.isActionUp())
			return true;
		if (pTouchArea == mStartSprite) {
			Into(Scene_Level, 0);
		} else if (pTouchArea == mHelpSprite) {
			Into(Scene_Help, 0);
		} else if (pTouchArea == mAboutSprite) {
			Into(Scene_About, 0);
		} else if (pTouchArea == mExitSprite) {
			finish();
		} else if (pTouchArea == mSoundOnSprite || pTouchArea == mSoundOffSprite) {
			// The tapped sprite shows the current state, so tapping the off button turns sound on
			// and tapping the on button turns it off.
			Share.setIsSound(this, pTouchArea == mSoundOffSprite);
			showSound(pTouchArea == mSoundOffSprite);
		} else if (pTouchArea == mHelpBackSprite) {
			// Help's back button returns home through Back's default branch, which also refreshes
			// the sound button.
			Back(Scene_Help);
		} else {
			// Any other area, such as the question and answer panels, is left to the game, and its
			// result is returned.
			return mGame.AreaTouched(pSceneTouchEvent, pTouchArea, pTouchAreaLocalX, pTouchAreaLocalY);
		}
		return true;
	}

	@Override
	public void Into(final int pScene, final int pLevel) {
		switch (pScene) {
		case Scene_Help:
			mEngine.setScene(mHelpScene);
			break;
		case Scene_About:
			mEngine.setScene(mAbout.scene_about);
			break;
		case Scene_Level:
			// Reset runs on every entry, before the scene is shown.
			mSelectLevel.Reset();
			mEngine.setScene(mSelectLevel.levelScene);
			break;
		case Scene_Game:
			// pLevel is read only in this case; the other callers pass 0.
			mGame.start(pLevel);
			// start builds a new question scene for the level.
			mGame.scene_question.setOnAreaTouchListener(this);
			mEngine.setScene(mGame.scene_game);
			break;
		case Scene_Paused:
			// Reset runs before each showing of the pause screen.
			mPaused.Reset();
			mEngine.setScene(mPaused.clidrenScene);
			break;
		}
	}

	@Override
	public void Back(final int pScene) {
		switch (pScene) {
		case Scene_Game:
			// Leaving the game goes to level select, not home.
			Into(Scene_Level, 0);
			break;
		case Scene_Paused:
			// The game scene is shown again first, and then Game.backstar runs; the pause test
			// checks that the question shown is unchanged.
			mEngine.setScene(mGame.scene_game);
			mGame.backstar();
			break;
		default:
			// Any other screen returns home. The sound button is redrawn because the pause menu
			// can change the setting.
			showSound(Share.getIsSound(this));
			mEngine.setScene(mHomeScene);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Only a game on screen is paused; on other screens an activity pause changes nothing
		// here.
		if (mEngine.getScene() == mGame.scene_game)
			mGame.Pause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Resumes the game only if its scene is shown, matching onPause.
		if (mEngine.getScene() == mGame.scene_game)
			mGame.Resume();
	}

	/**
	 * Started by the SelectLevelv12v1v receiver: opens the game in a new task.
	 */
	public static void launch(final Context pContext, final Intent pIntent) {
		// pIntent is not used. The new-task flag lets a context that is not an activity, such as a
		// broadcast receiver's, start the activity.
		pContext.startActivity(new Intent(pContext, GoPeotry.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}
}
