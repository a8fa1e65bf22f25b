/*
 * Walks the menus as a player would: the home buttons, sound toggling, help and about, and exit.
 * It also covers chapter and tile locks driven by saved progress, the pause menu, activity pause
 * and resume, and the broadcast that launches the game.
 */
package com.obmefen.GoPeotry.Scene;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.obmefen.GoPeotry.Base.SceneCallBack;
import com.obmefen.GoPeotry.Data.Share;
import com.obmefen.GoPeotry.GoPeotry;

import org.anddev.andengine.entity.scene.Scene;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ScreenFlowTest extends GoPeotryTestCase {

	@Test
	public void startShowsTheHomeMenu() {
		Scene home = scene();
		assertNotNull(find(textures.titleRegion));
		assertNotNull(find(textures.menuBlockRegion));
		// With nothing stored the sound is off, so the off button is the one shown.
		assertNotNull(find(textures.sound_offRegion));
		tap(find(textures.newGameRegion));
		assertNotSame(home, scene());
	}

	@Test
	public void soundButtonSwapsAndStoresTheSetting() {
		// Tapping the off button stores sound as on and swaps in the on button.
		tap(find(textures.sound_offRegion));
		assertTrue(Share.getIsSound(activity));
		assertNull(find(textures.sound_offRegion));
		tap(find(textures.sound_onRegion));
		assertFalse(Share.getIsSound(activity));
		assertNotNull(find(textures.sound_offRegion));
	}

	@Test
	public void helpShowsItsTextAndGoesBackHome() {
		Scene home = scene();
		tap(find(textures.helpRegion));
		assertNotNull(find(textures.helpBlockRegion));
		tap(find(textures.backRegion));
		assertSame(home, scene());
	}

	@Test
	public void aboutShowsItsTextAndGoesBackHome() {
		Scene home = scene();
		tap(find(textures.aboutRegion));
		assertSame(((About) screen("mAbout")).scene_about, scene());
		assertNotNull(find(textures.aboutBlockRegion));
		tap(find(textures.backRegion));
		assertSame(home, scene());
	}

	@Test
	public void exitFinishesTheActivity() {
		tap(find(textures.exitRegion));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void levelSelectStartsAnOpenTileAndGoesBack() {
		Scene home = scene();
		// At progress 101 tile 2 is locked, so that tap leaves level select showing.
		Game game = play(101, textures.firstLevel, 2);
		SelectLevel select = screen("mSelectLevel");
		assertSame(select.levelScene, scene());
		// Of ten tiles only one is open, which leaves nine locks.
		assertEquals(9, count(textures.lockRegion));
		tap(find(textures.levelRegion[0]));
		assertSame(game.scene_game, scene());
		assertEquals(101, game.mLevel);

		// Back from the game lands on level select, where the second chapter is fully locked.
		activity.Back(SceneCallBack.Scene_Game);
		tap(find(textures.secondLevel));
		assertEquals(10, count(textures.lockRegion));
		// The first back leaves the tiles for the chapter view, where chapter three shows locked;
		// the second back goes home.
		tap(find(textures.backRegion));
		assertNotNull(find(textures.firstLevel));
		assertNotNull(find(textures.thirdlockLevel));
		assertNull(find(textures.levelRegion[0]));
		tap(find(textures.backRegion));
		assertSame(home, scene());
	}

	@Test
	public void lockGatesFollowSavedProgress() {
		SelectLevel select = screen("mSelectLevel");
		// Progress 104 opens tiles 1 to 4 and leaves six locks; tile 5 is locked, so the scene
		// stays.
		Game game = play(104, textures.firstLevel, 5);
		assertEquals(6, count(textures.lockRegion));
		assertSame(select.levelScene, scene());
		tap(find(textures.levelRegion[3]));
		assertEquals(104, game.mLevel);

		activity.Back(SceneCallBack.Scene_Home);
		// Progress 205 opens all of chapter one and keeps chapter three locked. In chapter two it
		// opens tiles 1 to 5, so tile 6 stays locked.
		play(205, textures.firstLevel, 0);
		assertEquals(0, count(textures.lockRegion));
		tap(find(textures.backRegion));
		assertNull(find(textures.thirdLevel));
		tap(find(textures.secondLevel));
		assertEquals(5, count(textures.lockRegion));
		tap(find(textures.levelRegion[5]));
		assertSame(select.levelScene, scene());
		tap(find(textures.levelRegion[4]));
		assertEquals(205, game.mLevel);

		activity.Back(SceneCallBack.Scene_Home);
		play(301, textures.thirdLevel, 0);
		assertSame(game.scene_game, scene());
		// Chapter three has no tiles: tapping it starts the game at level 300, not at the saved
		// 301.
		assertEquals(300, game.mLevel);
	}

	@Test
	public void pauseMenuGoesBackToTheGameOrToTheLevelSelect() {
		Share.setIsSound(activity, true);
		Game game = play(101, textures.firstLevel, 1);
		Paused paused = screen("mPaused");
		String question = game.question.getText();
		// Pausing from the question panel shows the pause screen and stops the music; going back
		// restores the same question and the music.
		tap(game.mQuestionPausedSprite);
		assertSame(paused.clidrenScene, scene());
		assertFalse(game.mMusic.isPlaying());
		tap(paused.mBackGameSprite);
		assertSame(game.scene_game, scene());
		assertSame(game.scene_question, game.scene_game.getChildScene());
		assertEquals(question, game.question.getText());
		assertTrue(game.mMusic.isPlaying());

		tap(game.mQuestionPausedSprite);
		// The pause menu's sound change reaches the home menu through Back's default branch, which
		// redraws the sound button.
		tap(paused.mSoundOnSprite);
		assertFalse(Share.getIsSound(activity));
		assertTrue(paused.mSoundOffSprite.hasParent());
		tap(paused.mBackMenuSprite);
		assertSame(((SelectLevel) screen("mSelectLevel")).levelScene, scene());
		tap(find(textures.backRegion));
		assertNotNull(find(textures.sound_offRegion));
	}

	@Test
	public void answerPanelPauseOpensThePauseMenu() {
		Game game = play(101, textures.firstLevel, 1);
		// onAnswer(false) brings up the answer panel so that its pause button can be tapped.
		game.onAnswer(false);
		tap(game.mAnswerPausedSprite);
		assertSame(((Paused) screen("mPaused")).clidrenScene, scene());
	}

	@Test
	public void activityPauseAndResumeFollowTheGameMusic() {
		Share.setIsSound(activity, true);
		Game game = screen("mGame");
		// Before a game starts, activity pause and resume leave the music off.
		controller.pause().resume();
		assertFalse(game.mMusic.isPlaying());
		play(101, textures.firstLevel, 1);
		controller.pause();
		assertFalse(game.mMusic.isPlaying());
		controller.resume();
		assertTrue(game.mMusic.isPlaying());
	}

	@Test
	public void receiverStartsTheGameInANewTask() {
		Application app = RuntimeEnvironment.getApplication();
		// The broadcast is delivered on the main looper, hence the idle before reading the started
		// intent.
		app.sendBroadcast(new Intent(app, SelectLevelv12v1v.class));
		idle(0.05);
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(GoPeotry.class.getName(), started.getComponent().getClassName());
		// The new-task flag is needed when a receiver's context starts an activity.
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}
}
