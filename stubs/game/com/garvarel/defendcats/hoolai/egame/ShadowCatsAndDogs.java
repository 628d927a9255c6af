// Stand-in for the C++ game (the game engine is not rebuilt): a Robolectric shadow that answers
// the native methods of CatsAndDogs. getThirdKey answers the key set for that name (none set:
// null); every other one writes a log line under tag "game" with its name and arguments.
package com.garvarel.defendcats.hoolai.egame;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(CatsAndDogs.class)
public class ShadowCatsAndDogs extends ShadowActivity {

	private static final Map<String, String> thirdKeys = new HashMap<String, String>();

	public static void setThirdKey(String keyname, String key) {
		thirdKeys.put(keyname, key);
	}

	private static void told(String line) {
		Log.i("game", line);
	}

	@Implementation
	protected String getThirdKey(String keyname) {
		return thirdKeys.get(keyname);
	}

	@Implementation
	protected void showTipMsg(int nStatus) {
		told("showTipMsg(" + nStatus + ")");
	}

	@Implementation
	protected void gotLeaderboard(String sLeaderboardId, String sUserId) {
		told("gotLeaderboard(" + sLeaderboardId + ", " + sUserId + ")");
	}

	@Implementation
	protected void showCurUserInfo(String sUserInfo) {
		told("showCurUserInfo(" + sUserInfo + ")");
	}

	@Implementation
	protected void showUserInfo(String sUserInfo) {
		told("showUserInfo(" + sUserInfo + ")");
	}

	@Implementation
	protected void exitGame() {
		told("exitGame()");
	}

	@Implementation
	protected void buyRmbDone() {
		told("buyRmbDone()");
	}

	@Implementation
	protected void sendString(String str) {
		told("sendString(" + str + ")");
	}
}
