/*
 * Plays whole levels through the activity by tapping answer slots and letting time pass. It then
 * checks lives, timers, panels, saved progress and which scene is shown. slot and answerRight use
 * the asset's couplet map to tell the true line from the decoys.
 */
package com.obmefen.GoPeotry.Scene;

import static org.junit.Assert.*;

import com.obmefen.GoPeotry.Base.SceneCallBack;
import com.obmefen.GoPeotry.Data.Share;

import java.util.Map;

import org.anddev.andengine.entity.text.ChangeableText;
import org.junit.Test;

public class GameTest extends GoPeotryTestCase {

	/**
	 * Loaded on first use by slot and kept for the rest of the test.
	 */
	private Map<String, String> couplets;

	private ChangeableText slot(Game pGame, boolean pRight) throws Exception {
		if (couplets == null)
			couplets = couplets(activity);
		// This is the true next line of the question shown; a slot is right when its text equals
		// it.
		String right = couplets.get(pGame.question.getText());
		for (ChangeableText text : pGame.text)
			if (text.getText().equals(right) == pRight)
				return text;
		throw new AssertionError("no such slot");
	}

	/** Taps the true line and waits for the scroll to bring the next question. */
	private void answerRight(Game pGame) throws Exception {
		String[] info = pGame.info;
		tap(slot(pGame, true));
		// Game replaces its info array for each new question, so a change of identity means the
		// next question is up. The loop waits at most 100 times 0.1 s, 10 s in all.
		for (int i = 0; i < 100 && pGame.info == info; i++)
			idle(0.1);
		assertNotSame(info, pGame.info);
	}

	@Test
	public void rightAnswerJumpsScrollsAndAsksTheNext() throws Exception {
		Share.setIsSound(activity, true);
		// Progress 101, the first chapter and tile 1 give two answer slots.
		Game game = play(101, textures.firstLevel, 1);
		assertEquals(2, game.text.length);
		assertTrue(game.mMusic.isPlaying());
		String[] info = game.info;
		tap(slot(game, true));
		assertEquals("第2关", game.mTextCount.getText());
		assertNull(game.scene_game.getChildScene());
		// Half a second in, the role is mid-jump above its resting y of 355.
		idle(0.5);
		assertTrue(game.mRoleSprite.getY() < 355);
		idle(1.5);
		assertNotSame(info, game.info);
		assertSame(game.scene_question, game.scene_game.getChildScene());
		assertEquals(355, game.mRoleSprite.getY(), 0);
		// A new question restarts mTimeNum at 10 and leaves the lives as they were.
		assertEquals(10, game.mTimeNum);
		assertEquals(3, game.life);
	}

	@Test
	public void wrongAnswerCostsALifeThenAsksAgain() throws Exception {
		Game game = play(201, textures.secondLevel, 1);
		assertEquals(3, game.text.length);
		String question = game.question.getText();
		tap(slot(game, false));
		assertEquals(2, game.life);
		// With two lives left, the third life sprite shows tile 1 and the second still shows tile
		// 0.
		assertEquals(1, game.mLifeSprite[2].getCurrentTileIndex());
		assertEquals(0, game.mLifeSprite[1].getCurrentTileIndex());
		assertSame(game.scene_answer, game.scene_game.getChildScene());
		assertEquals("选择错误", game.answer.getText());
		idle(1.1);
		assertSame(game.scene_question, game.scene_game.getChildScene());
		assertEquals(question, game.question.getText());
		assertEquals(10, game.mTimeNum);
	}

	@Test
	public void timeoutCostsALife() throws Exception {
		// The third chapter starts without a tile tap, hence tile 0, and it has four slots.
		Game game = play(301, textures.thirdLevel, 0);
		assertEquals(4, game.text.length);
		// With no answer, the life is still there at 9.5 s and gone by 10.5 s.
		idle(9.5);
		assertEquals(3, game.life);
		idle(1);
		assertEquals(2, game.life);
		assertEquals("选择错误", game.answer.getText());
		idle(1.1);
		assertSame(game.scene_question, game.scene_game.getChildScene());
	}

	@Test
	public void thirdLossFailsTheLevel() throws Exception {
		Share.setIsSound(activity, true);
		Game game = play(101, textures.firstLevel, 1);
		for (int i = 0; i < 2; i++) {
			tap(slot(game, false));
			idle(1.1);
		}
		tap(slot(game, false));
		assertEquals(0, game.life);
		// After the third loss the failure message replaces the panel text. Five seconds later the
		// game returns to level select with the music stopped and the progress unchanged.
		idle(1.1);
		assertEquals("闯关失败！", game.answer.getText());
		assertSame(game.scene_answer, game.scene_game.getChildScene());
		idle(5);
		assertSame(((SelectLevel) screen("mSelectLevel")).levelScene, scene());
		assertFalse(game.mMusic.isPlaying());
		assertEquals(101, Share.getLevel(activity));
	}

	@Test
	public void tenRightAnswersClearTheLevel() throws Exception {
		Game game = play(102, textures.firstLevel, 2);
		// Nine answers with a wait after each, then the tenth ends level 102.
		for (int i = 0; i < 9; i++)
			answerRight(game);
		tap(slot(game, true));
		idle(3.1);
		assertEquals("闯关成功！", game.answer.getText());
		idle(4);
		// Progress and mLevel move to 103, and the game stays on screen with the count and lives
		// reset.
		assertEquals(103, Share.getLevel(activity));
		assertEquals(103, game.mLevel);
		assertSame(game.scene_game, scene());
		assertEquals(0, game.mCount);
		assertEquals(3, game.life);
	}

	@Test
	public void lastStageUnlocksTheNextTierAndTierThreeReturns() throws Exception {
		SelectLevel select = screen("mSelectLevel");
		Game game = play(110, textures.firstLevel, 10);
		// Leaves one right answer before the end of tile 10.
		game.mCount = 9;
		tap(slot(game, true));
		idle(7.1);
		assertEquals(201, Share.getLevel(activity));
		assertSame(select.levelScene, scene());
		tap(find(textures.secondLevel));
		// Tier two is open: only its first tile lacks a lock, so nine locks remain.
		assertEquals(9, count(textures.lockRegion));

		activity.Back(SceneCallBack.Scene_Home);
		play(301, textures.thirdLevel, 0);
		// Two right answers from here end the third tier's run, which returns to level select
		// without raising the saved progress.
		game.mCount = 98;
		answerRight(game);
		tap(slot(game, true));
		idle(7.1);
		assertSame(select.levelScene, scene());
		assertEquals(301, Share.getLevel(activity));
	}
}
