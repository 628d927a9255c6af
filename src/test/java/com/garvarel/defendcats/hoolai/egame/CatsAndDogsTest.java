/*
 * Robolectric tests that launch the game's main activity from its launcher intent, call its static
 * entry points and check what reaches the game, the DataEye and Umeng classes, the pay SDK and the
 * Android UI. Each check reads the android.util.Log lines written under one tag: the shadow of
 * CatsAndDogs logs native calls under "game", and the SDK classes log under "DataEye", "EgamePay"
 * and "Umeng". Before a check reads the log or the UI, told or clearLogs idles the main looper so
 * that work posted there has already run. Several tests call clearLogs first so that lines logged
 * during launch are not counted.
 */
package com.garvarel.defendcats.hoolai.egame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;

import cn.egame.terminal.paysdk.EgamePay;

import com.umeng.message.PushAgent;
import com.umeng.message.local.UmengLocalNotification;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CatsAndDogsTest {

	/**
	 * The package whose launch intent builds the activity; the Umeng lines and the package info
	 * changed in the getMd5 test use the same name.
	 */
	private static final String PACKAGE = "com.garvarel.defendcats.hoolai.egame";

	/**
	 * Kept after setup so a test can drive later lifecycle steps such as pause.
	 */
	private ActivityController<CatsAndDogs> controller;
	private CatsAndDogs activity;

	@Before
	public void launch() throws Exception {
		// Set before the activity is built, because the expected DCAgent.initConfig line carries
		// this key, so setup reads it.
		ShadowCatsAndDogs.setThirdKey("DataEye", "dataeye-key");
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(PACKAGE);
		// The class comes from the launcher intent rather than from CatsAndDogs.class, so the test
		// fails if the manifest launches another activity; asSubclass throws ClassCastException
		// when that class does not extend CatsAndDogs.
		controller = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(CatsAndDogs.class), launch);
		// setup runs create, start, postCreate, resume and visible, which produce the launch lines
		// checked below.
		activity = controller.setup().get();
	}

	/** What the stand-ins logged under this tag since the last call, once the main looper has run. */
	private static List<String> told(String tag) {
		// Idling runs whatever has been posted to the main looper, so lines from posted work are
		// logged before the log is read.
		shadowOf(Looper.getMainLooper()).idle();
		List<String> lines = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			lines.add(item.msg);
		}
		return lines;
	}

	private static void clearLogs() {
		// Pending main-looper work runs before the clear, so its lines cannot show up after it.
		shadowOf(Looper.getMainLooper()).idle();
		ShadowLog.clear();
	}

	/**
	 * Invokes a private static method of CatsAndDogs by reflection; the null receiver works only
	 * for a static method, and getDeclaredMethod needs the exact parameter type.
	 */
	private static Object callPrivate(String name, Class<?> type, Object arg) throws Exception {
		Method method = CatsAndDogs.class.getDeclaredMethod(name, type);
		method.setAccessible(true);
		return method.invoke(null, arg);
	}

	/**
	 * With no active network info, the offline test expects the activity to treat the device as
	 * unconnected.
	 */
	private void goOffline() {
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
	}

	@Test
	public void startsFromTheLauncherWithTheEngineAndTheReplacements() {
		// The manifest is expected to name migu as the application class.
		assertTrue(RuntimeEnvironment.getApplication() instanceof migu);
		assertTrue(activity.isResumed());
		// The engine view created in onCreate must be the first child of the content frame.
		assertSame(Cocos2dxGLSurfaceView.getInstance(),
				((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
		// The expected launch order is report mode, then initConfig with the key from launch and
		// the channel, then onResume with the activity's simple name.
		assertEquals(List.of("DCAgent.setReportMode 1", "DCAgent.initConfig dataeye-key HooLai_Egame",
				"DCAgent.onResume CatsAndDogs"), told("DataEye"));
		assertEquals(List.of("enable " + PACKAGE, "onAppStart " + PACKAGE), told("Umeng"));
	}

	@Test
	public void onlineTheGameGetsOkAndTheOtherRequestsWaitForNoAnswer() {
		// Online, the four requests together yield a single sendString(Ok) line, and no other call
		// back to the game is made.
		CatsAndDogs.getLeaderboard("board", "user");
		CatsAndDogs.getUserInfo("friend");
		CatsAndDogs.getCurUser();
		CatsAndDogs.getString();
		assertEquals(List.of("sendString(Ok)"), told("game"));
	}

	@Test
	public void offlineTheGameIsToldThereIsNoNetwork() {
		goOffline();
		CatsAndDogs.getLeaderboard("board", "user");
		CatsAndDogs.getUserInfo("friend");
		CatsAndDogs.getCurUser();
		CatsAndDogs.getString();
		// Offline, the leaderboard and user-info requests each log showTipMsg(12) and then an
		// empty answer, while getCurUser and getString log only an empty answer.
		assertEquals(List.of("showTipMsg(12)", "gotLeaderboard(, )", "showTipMsg(12)", "showUserInfo()",
				"showCurUserInfo()", "sendString()"), told("game"));
	}

	@Test
	public void reStartGameStartsTheLauncherActivityOnTop() {
		CatsAndDogs.reStartGame();
		// told is called only to idle the main looper, so the restart has run before the started
		// intent is read.
		told("game");
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(CatsAndDogs.class.getName(), started.getComponent().getClassName());
		// FLAG_ACTIVITY_CLEAR_TOP must be among the flags; other flags may also be set.
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	@Test
	public void setScreenPortraitTurnsTheScreen() throws Exception {
		// "YES" is expected to give portrait and "NO" landscape; each told between the calls lets
		// the request run before the orientation is read.
		callPrivate("setScreenPortrait", String.class, "YES");
		told("game");
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
		callPrivate("setScreenPortrait", String.class, "NO");
		told("game");
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
	}

	@Test
	public void getMd5IsTheUpperCaseMd5OfTheFirstSignature() throws Exception {
		// Two signatures are set so that the expected value proves only the first one's bytes are
		// hashed, written as upper-case hex.
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(PACKAGE).signatures =
				new Signature[] {new Signature("616263"), new Signature("00")};
		assertEquals("900150983CD24FB0D6963F7D28E17F72", callPrivate("getMd5", Context.class, activity));
	}

	@Test
	public void getPhoneNumIsTheLineOneNumber() throws Exception {
		shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE))
				.setLine1Number("13800138000");
		assertEquals("13800138000", callPrivate("getPhoneNum", Context.class, activity));
	}

	@Test
	public void buyRmbUnpaidTellsTheGameNothing() {
		// Unpaid is the EgamePay default, so pay logs TOOL1 with answer 0 and the failure toast
		// shows; neither the game nor DataEye hears of it.
		clearLogs();
		CatsAndDogs.buyRmb("1");
		assertEquals(List.of("pay TOOL1 answer 0"), told("EgamePay"));
		assertEquals("购买道具失败！", ShadowToast.getTextOfLatestToast());
		assertEquals(List.of(), told("game"));
		assertEquals(List.of(), told("DataEye"));
	}

	@Test
	public void buyRmbCancelled() {
		clearLogs();
		// payNextAs covers only the next payment; EgamePay resets to unpaid after it.
		EgamePay.payNextAs(EgamePay.CANCELLED);
		CatsAndDogs.buyRmb("9");
		assertEquals(List.of("pay TOOL9 answer 2"), told("EgamePay"));
		assertEquals("购买道具取消！", ShadowToast.getTextOfLatestToast());
		assertEquals(List.of(), told("game"));
	}

	@Test
	public void buyRmbPaidIsReportedAndTheGameIsTold() {
		clearLogs();
		EgamePay.payNextAs(EgamePay.PAID);
		CatsAndDogs.buyRmb("2");
		assertEquals(List.of("pay TOOL2 answer 1"), told("EgamePay"));
		// Paid item 2 is reported as Crystal2 at 5.0 CNY with an empty order id, which is why two
		// spaces follow paymentSuccess.
		assertEquals(List.of("DCVirtualCurrency.paymentSuccess  Crystal2 5.0 CNY 电信爱游戏"), told("DataEye"));
		assertEquals(List.of("buyRmbDone()"), told("game"));
		assertEquals("购买道具成功！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void exitAsksFirstAndOnlyConfirmingEndsTheGame() {
		CatsAndDogs.exit();
		told("game");
		// The negative button cancels, so no exitGame line appears; a second dialog's positive
		// button then ends the game.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		assertEquals(List.of(), told("game"));
		CatsAndDogs.exit();
		told("game");
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertEquals(List.of("exitGame()"), told("game"));
	}

	@Test
	public void moreGameShowsTheStoresGames() {
		CatsAndDogs.moreGame();
		told("game");
		assertEquals("爱游戏：更多游戏", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void pauseIsReported() {
		clearLogs();
		// controller.pause drives onPause, which must report DCAgent.onPause.
		controller.pause();
		assertEquals(List.of("DCAgent.onPause CatsAndDogs"), told("DataEye"));
	}

	@Test
	public void coinsGainedAndSpent() {
		clearLogs();
		CatsAndDogs.getCoin("魔钻", "100", "900");
		CatsAndDogs.costCoin("魔钻", "30", "870");
		// Each line gives the reason the activity fixes for that call, then the coin type, the
		// amount and the new total, in argument order.
		assertEquals(List.of("DCCoin.gain 获取 魔钻 100 900", "DCCoin.lost 花费 魔钻 30 870"), told("DataEye"));
	}

	@Test
	public void buyItemIsAnItemBoughtWithCrystals() {
		clearLogs();
		// Item 7 maps to a named item, while an id with no name, such as 99, is reported as
		// NoDefineItem_99; each purchase also logs a crystal loss of the price with the new total.
		CatsAndDogs.buyItem("7", "50", "820");
		CatsAndDogs.buyItem("99", "5", "815");
		assertEquals(List.of("DCItem.buy 黄金之钥 道具 1 50 魔钻 ", "DCCoin.lost 商店购买道具 魔钻 50 820",
				"DCItem.buy NoDefineItem_99 道具 1 5 魔钻 ", "DCCoin.lost 商店购买道具 魔钻 5 815"), told("DataEye"));
	}

	@Test
	public void bonusItemIsCrystalsOrAnItemWithWhereItCameFrom() {
		clearLogs();
		// The arguments are item id, crystals, source, count and total: item "null" with 100 is a
		// crystal gain, sources 1 to 3 map to fixed reasons, and source 5 is logged as it is (last
		// line: item 27, count 2, reason 5).
		CatsAndDogs.bonusItem("null", "100", "1", "1", "900");
		CatsAndDogs.bonusItem("7", "0", "2", "3", "900");
		CatsAndDogs.bonusItem("102", "0", "3", "1", "900");
		CatsAndDogs.bonusItem("27", "0", "5", "2", "900");
		assertEquals(List.of("DCCoin.gain 人民币购买 魔钻 100 900", "DCItem.get 黄金之钥 道具 3 礼包赠送",
				"DCItem.get 蓝色碎片 道具 1 游戏活动奖励", "DCItem.get 英雄精华 道具 2 5"), told("DataEye"));
	}

	@Test
	public void reportBaseLvIsTheAccountLevel() {
		clearLogs();
		CatsAndDogs.reportBaseLv("12");
		assertEquals(List.of("DCAccount.setLevel 12"), told("DataEye"));
	}

	@Test
	public void levelsBegunCompletedAndFailed() {
		clearLogs();
		CatsAndDogs.startLevel("1-1");
		CatsAndDogs.finishLevel("1-1");
		// failLevel must report the fixed fail point Failed.
		CatsAndDogs.failLevel("1-2");
		assertEquals(List.of("DCLevels.begin 1-1", "DCLevels.complete 1-1", "DCLevels.fail 1-2 Failed"),
				told("DataEye"));
	}

	@Test
	public void guideLineTasksBegunAndCompleted() {
		clearLogs();
		// Tasks must be begun with type DC_GuideLine.
		CatsAndDogs.startTask("guide1");
		CatsAndDogs.finishTask("guide1");
		assertEquals(List.of("DCTask.begin guide1 DC_GuideLine", "DCTask.complete guide1"), told("DataEye"));
	}

	@Test
	public void sendTimeNotifactionKeepsOneReminderAtNowPlusTheSeconds() throws Exception {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Rounded down to a whole second, because the stored date-time string holds only seconds.
		long before = ShadowSystem.currentTimeMillis() / 1000 * 1000;
		CatsAndDogs.sendTimeNotifaction("3600");
		// After two calls only one reminder may remain, so the second call must replace the first.
		CatsAndDogs.sendTimeNotifaction("3600");
		told("game");
		long after = ShadowSystem.currentTimeMillis();
		List<UmengLocalNotification> reminders = PushAgent.getInstance(activity).findLocalNotifications("提醒");
		assertEquals(1, reminders.size());
		assertEquals("体力已满，快去战斗吧！", reminders.get(0).getTicker());
		assertEquals("体力已满，快去战斗吧！", reminders.get(0).getContent());
		// Subtracting the 3600 seconds gives back when the call ran, which must lie between the
		// times read before and after the calls.
		long at = format.parse(reminders.get(0).getDateTime()).getTime() - 3600 * 1000;
		assertTrue(before <= at && at <= after);
		// A delay of 0 must remove the reminder and schedule none.
		CatsAndDogs.sendTimeNotifaction("0");
		told("game");
		assertEquals(0, PushAgent.getInstance(activity).findLocalNotifications("提醒").size());
	}

	@Test
	public void sendNotifactionActiveReplacesTheTwoDailyCalls() {
		CatsAndDogs.sendNotifactionActive();
		// After two calls exactly two notifications remain, at 11:00 and 18:00 today, so each call
		// replaces the earlier pair; they are listed in the order they were added.
		CatsAndDogs.sendNotifactionActive();
		told("game");
		// The space at the end of the pattern joins the date to the times in the expected list,
		// using the default time zone.
		String today = new SimpleDateFormat("yyyy-MM-dd ").format(new Date(ShadowSystem.currentTimeMillis()));
		List<String> times = new ArrayList<String>();
		for (UmengLocalNotification call : PushAgent.getInstance(activity).findLocalNotifications("战斗号角")) {
			assertEquals("活动已经开启，一大波奖励来袭。", call.getContent());
			times.add(call.getDateTime());
		}
		assertEquals(List.of(today + "11:00:00", today + "18:00:00"), times);
	}
}
