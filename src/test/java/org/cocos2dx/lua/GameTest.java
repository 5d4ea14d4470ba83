/*
 * Robolectric tests that drive the app from its launcher entry. Before each test, launch clears
 * DeviceUtil's static tm field by reflection and opens the splash screen. Where a test needs the
 * game screen, startGame advances the main looper five seconds, shows the activity the splash
 * started, and keeps its shadow telephony manager for setting SIM data. The tests then check
 * GameUtil's answers to commands, the card type derived from the subscriber prefix, and that exit
 * and payment results appear only after the looper runs.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.telephony.TelephonyManager;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
	private Activity splash;
	private Activity game;
	private ShadowTelephonyManager phone;

	@Before
	public void launch() throws Exception {
		// DeviceUtil keeps the first TelephonyManager of the class loader, which outlives each test
		Field tm = DeviceUtil.class.getDeclaredField("tm");
		tm.setAccessible(true);
		// A null instance is used because the field is static; the next lookup then takes the
		// current test's manager.
		tm.set(null, null);
		splash = Launch.launcher();
	}

	private void startGame() throws Exception {
		// Five seconds is the splash delay, so the next started intent is the game screen.
		Launch.idle(5);
		game = Launch.show(shadowOf(splash).getNextStartedActivity());
		phone = shadowOf(game.getSystemService(TelephonyManager.class));
	}

	@Test
	public void splashOpensGameAfterFiveSeconds() {
		Launch.idle(4);
		// At four seconds nothing has started yet, and peek leaves the intent queue untouched for
		// the next check.
		assertNull(shadowOf(splash).peekNextStartedActivity());
		Launch.idle(1);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void commandsAnswerFromManifest() throws Exception {
		startGame();
		assertEquals("1", GameUtil.command("version", null));
		assertEquals("gartevan", GameUtil.command("getMetaData", "UMENG_CHANNEL"));
		assertEquals("unknow", GameUtil.command("getMetaData", "NO_SUCH_KEY"));
		assertEquals("", GameUtil.command("nosuchcommand", null));
	}

	@Test
	public void cardTypeFollowsCarrierPrefix() throws Exception {
		startGame();
		phone.setSimState(TelephonyManager.SIM_STATE_READY);
		// Pairs of subscriber prefix and expected type; for example 46001 gives "2", and 46004
		// gives "0" because it is in no group.
		String[] cases = { "46000", "1", "46002", "1", "46007", "1", "46008", "1", "46010", "1", "46001", "2",
				"46006", "2", "46009", "2", "46003", "3", "46005", "3", "46011", "3", "46004", "0" };
		for (int i = 0; i < cases.length; i += 2) {
			phone.setSubscriberId(cases[i] + "1234567890");
			// The prefix is the assertion message, so a failure names its case.
			assertEquals(cases[i], cases[i + 1], GameUtil.command("getCardType", null));
		}
		phone.setSubscriberId("460001234567890");
		// A prefix that gives "1" while the SIM is ready must give "0" once it is absent, so SIM
		// state is checked too.
		phone.setSimState(TelephonyManager.SIM_STATE_ABSENT);
		assertEquals("0", GameUtil.command("getCardType", null));
	}

	@Test
	public void exitGameClosesGameScreen() throws Exception {
		startGame();
		GameUtil.command("exitgame", null);
		// The exit is posted rather than run inline, so the screen finishes only after the looper
		// runs.
		assertFalse(game.isFinishing());
		Launch.idle(0);
		assertTrue(game.isFinishing());
	}

	@Test
	public void deviceFactsComeFromTelephonyAfterInit() throws Exception {
		// No AppActivity has run GameUtil.init yet, so these come back as "" and "0".
		assertEquals("", GameUtil.getIMEI());
		assertEquals("0", DeviceUtil.getOperator());
		startGame();
		phone.setDeviceId("860000000000001");
		phone.setSubscriberId("460011234567890");
		assertEquals("860000000000001", GameUtil.getIMEI());
		assertEquals("460011234567890", GameUtil.getIMSI());
	}

	@Test
	public void payReportsSuccessToGameOnGlThread() throws Exception {
		startGame();
		GameUtil.payForProduct(null);
		GameUtil.payForProduct("p1");
		// Nothing is logged during the calls; the result is posted.
		assertTrue(ShadowLog.getLogsForTag("game").isEmpty());
		Launch.idle(0);
		assertEquals("pay result 0 for p1", ShadowLog.getLogsForTag("game").get(0).msg);
		// A size of 1 shows that the null product produced no result.
		assertEquals(1, ShadowLog.getLogsForTag("game").size());
	}

	@Test
	public void talkingEventReachesAnalytics() throws Exception {
		startGame();
		GameUtil.talkingEvent("level", "score", "3");
		assertEquals("level {score=3}", ShadowLog.getLogsForTag("TalkingDataGA").get(0).msg);
	}
}
