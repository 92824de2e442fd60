/*
 * Robolectric tests that drive the game through CandyScreen as a player would: the main menu and
 * its music, settings switches kept across a restart, the about dialog blocking the menu, stage
 * and help with Back, the exit confirmation, pause and resume, an unpaid purchase, a layer's toast
 * and timed removal, stray taps and raw lookup. Each test launches a fresh Candy and destroys it
 * afterwards.
 */
package gd.game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import a.gd.candy.mm.Candy;
import a.gd.candy.mm.Pay;
import a.gd.candy.mm.R;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.pay.PayManager;
import android.preference.PreferenceManager;

import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;

import gd.activity.ActivityState;
import gd.activity.GameActivity;
import gd.activity.PubLayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CandyTest {
	CandyScreen screen;

	@Before
	public void launch() {
		screen = new CandyScreen();
	}

	@After
	public void close() {
		screen.close();
	}

	static boolean musicPlaying() {
		// A null player means music was never started or has been stopped.
		return PubSoundPool.player != null && PubSoundPool.player.isPlaying();
	}

	static String texture(Sprite s) {
		// The path has the form images/<name>.png, as PubTexture2D builds it.
		return s.getTexture().getPath();
	}

	/**
	 * Returns the first node of that type in a depth-first walk of the current layer, or null.
	 */
	static <T extends Node> T find(Class<T> type) {
		for (Node n : CandyScreen.nodes(CandyScreen.layer())) {
			if (type.isInstance(n)) {
				return type.cast(n);
			}
		}
		return null;
	}

	@Test
	public void launchShowsTheMainMenuWithMusic() {
		// Launching plus one idle second gets past Loading's 0.5 s delay, onto the main menu.
		assertTrue(CandyScreen.layer() instanceof GameMain);
		for (String t : new String[] { "main_title", "main_start", "main_setting", "main_help", "main_about", "mian_exit" }) {
			assertNotNull(t, CandyScreen.sprite(t));
		}
		// The menu asks for the home tune when it opens.
		assertEquals(R.raw.home, PubSoundPool.curr_play_id);
		assertTrue(musicPlaying());
	}

	@Test
	public void settingsFlipSoundAndMusicAndHoldAfterARestart() {
		screen.tap(CandyScreen.sprite("main_setting"));
		Sprite vol = CandyScreen.sprite("button_vol"), music = CandyScreen.sprite("button_music");
		// Tapping the volume switch saves sound=false to the default prefs and swaps its image to
		// the _close one.
		screen.tap(vol);
		assertFalse(PreferenceManager.getDefaultSharedPreferences(screen.candy).getBoolean("sound", true));
		assertFalse(PubSoundPool._sound);
		assertEquals("images/button_vol_close.png", texture(vol));
		screen.tap(music);
		assertFalse(PreferenceManager.getDefaultSharedPreferences(screen.candy).getBoolean("music", true));
		assertFalse(musicPlaying());
		assertEquals("images/button_music_close.png", texture(music));
		// The first Button found on the layer closes the settings dialog.
		screen.tap(find(Button.class));
		assertNull(CandyScreen.sprite("dialog_bg"));

		// A fresh launch must read the saved switches: sound stays off and the music does not
		// start.
		screen.close();
		screen = new CandyScreen();
		assertFalse(PubSoundPool._sound);
		assertFalse(musicPlaying());
		screen.tap(CandyScreen.sprite("main_setting"));
		// With music off the switch shows its _close image; tapping it turns music back on and
		// restarts the tune.
		screen.tap(CandyScreen.sprite("button_music_close"));
		assertTrue(musicPlaying());
		assertEquals("images/button_music.png", texture(music = CandyScreen.sprite("button_music")));
	}

	@Test
	public void aboutShowsTheTextAndBlocksTheMenuUntilClosed() {
		screen.tap(CandyScreen.sprite("main_about"));
		assertEquals(screen.candy.getString(R.string.str_game_about), find(Label.class).getText());
		// While about is open, taps on menu buttons do nothing: no stage and no settings dialog.
		screen.tap(CandyScreen.sprite("main_start"));
		screen.tap(CandyScreen.sprite("main_setting"));
		assertTrue(CandyScreen.layer() instanceof GameMain);
		assertNull(CandyScreen.sprite("setting_title"));
		// Closing the dialog frees the menu, so start now reaches the stage.
		screen.tap(find(Button.class));
		assertNull(CandyScreen.sprite("about_title"));
		screen.tap(CandyScreen.sprite("main_start"));
		assertTrue(CandyScreen.layer() instanceof GameStage);
	}

	@Test
	public void playReachesTheStageAndBackReturns() {
		screen.tap(CandyScreen.sprite("main_start"));
		assertTrue(CandyScreen.layer() instanceof GameStage);
		screen.back();
		assertTrue(CandyScreen.layer() instanceof GameMain);
		// Back on the stage returns to the menu without finishing the Activity.
		assertFalse(screen.candy.isFinishing());
	}

	@Test
	public void helpShowsItsTitleAndBackReturns() {
		screen.tap(CandyScreen.sprite("main_help"));
		assertTrue(CandyScreen.layer() instanceof GameHelp);
		assertNotNull(CandyScreen.sprite("help_bg"));
		assertEquals(screen.candy.getString(R.string.msg_title_help), find(Label.class).getText());
		screen.back();
		assertTrue(CandyScreen.layer() instanceof GameMain);
	}

	static AlertDialog exitDialog() throws InterruptedException {
		// Polls up to 200 times, 10 ms apart (about 2 s), idling the main looper each time;
		// returns null if no dialog ever appears.
		for (int i = 0; i < 200 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void exitAsksFirst() throws InterruptedException {
		// Back on the main menu asks before quitting; the negative button keeps the Activity
		// running.
		screen.back();
		AlertDialog dialog = exitDialog();
		assertEquals("是否确认退出好吃糖果游戏？", shadowOf(dialog).getMessage());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(screen.candy.isFinishing());

		ShadowAlertDialog.reset();
		// The exit button asks the same question; the positive button finishes the Activity.
		screen.tap(CandyScreen.sprite("mian_exit"));
		exitDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(screen.candy.isFinishing());
	}

	@Test
	public void pauseStopsTheMusicAndResumePlaysItAgain() {
		final StringBuilder calls = new StringBuilder();
		screen.candy.setStateMonitor(new ActivityState() {
			public void act_pause() {
				calls.append("pause ");
			}

			public void act_resume() {
				calls.append("resume");
			}
		});
		// While the game runs the keyguard lock is disabled; pause enables it again and resume
		// disables it.
		assertFalse(shadowOf(GameActivity.mKeyguardLock).isEnabled());
		screen.controller.pause();
		assertFalse(musicPlaying());
		assertTrue(shadowOf(GameActivity.mKeyguardLock).isEnabled());
		screen.controller.resume();
		assertTrue(musicPlaying());
		assertFalse(shadowOf(GameActivity.mKeyguardLock).isEnabled());
		// Pause stops the player but keeps curr_play_id, so resume replays the same tune.
		assertEquals(R.raw.home, PubSoundPool.curr_play_id);
		// The monitor sees pause and then resume, once each.
		assertEquals("pause resume", calls.toString());
	}

	@Test
	public void aPurchaseIsAnsweredUnpaid() throws InterruptedException {
		final int[] answer = { -1, -1 };
		// The anonymous layer records the answer: answer[0] is 1 for paid, 0 for unpaid, -1 until
		// called.
		PubLayer stage = new PubLayer(new GameManager(screen.candy)) {
			@Override
			public void payBack(boolean paid, int payId) {
				answer[0] = paid ? 1 : 0;
				answer[1] = payId;
			}
		};
		Pay.pay(stage, Pay.INDEX_PAY_LIFE);
		// doLogic is true right after the request.
		assertTrue(Candy.mPay.doLogic());
		// Polls up to about 2 s for the callback to run on the main looper.
		for (int i = 0; i < 200 && answer[0] == -1; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertArrayEquals(new int[] { 0, Pay.INDEX_PAY_LIFE }, answer);
		// The channel reports failed and keeps the pay ID until it is reset.
		assertEquals(PayManager.PR_FAILED, Candy.mPay.getPayResult());
		assertEquals(Pay.INDEX_PAY_LIFE, Candy.mPay.getPayID());
		// Once the callback has run, doLogic is false.
		assertFalse(Candy.mPay.doLogic());
		// After reset the pay ID is -1 and the result is PR_NULL.
		Candy.mPay.resetPayResult();
		assertEquals(-1, Candy.mPay.getPayID());
		assertEquals(PayManager.PR_NULL, Candy.mPay.getPayResult());
	}

	@Test
	public void layersToastAndRemoveAChildInTime() {
		PubLayer layer = (PubLayer) CandyScreen.layer();
		layer.showToast(screen.candy, R.string.app_name);
		CandyScreen.idle(0.1);
		assertEquals(screen.candy.getString(R.string.app_name), ShadowToast.getTextOfLatestToast());
		int before = layer.getChildCount();
		// Tag 7 lets removeByTime find the node, which should go after 1 s.
		layer.addChild(new Node(), 0, 7);
		layer.removeByTime(1, 7);
		// At 0.9 s the node is still there; by 1.1 s it is gone.
		CandyScreen.idle(0.9);
		assertEquals(before + 1, layer.getChildCount());
		CandyScreen.idle(0.2);
		assertEquals(before, layer.getChildCount());
	}

	@Test
	public void aTapOutsideEveryButtonDoesNothing() {
		// These points, given in GL coordinates, hit no menu sprite, so nothing opens and no
		// dialog appears.
		screen.tap(1, 1000);
		screen.tap(160, 5);
		assertTrue(CandyScreen.layer() instanceof GameMain);
		assertNull(CandyScreen.sprite("dialog_bg"));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void musicOffStillRemembersTheTuneForLater() {
		PubSoundPool._music = false;
		// Stopping first ensures that no earlier player is still playing.
		PubSoundPool.stop();
		// With music off, play records the id but starts nothing.
		PubSoundPool.play(screen.candy, R.raw.buttonsound);
		assertFalse(musicPlaying());
		assertEquals(R.raw.buttonsound, PubSoundPool.curr_play_id);
	}

	@Test
	public void rawResourcesAreFoundByName() {
		assertEquals(R.raw.home, Assets.getRaw("home"));
		// An unknown name gives 0 rather than throwing.
		assertEquals(0, Assets.getRaw("no_such_sound"));
	}
}
