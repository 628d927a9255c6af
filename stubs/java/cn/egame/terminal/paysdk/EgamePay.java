// Stand-in for China Telecom's egame pay SDK (a billing service is not rebuilt). Every payment
// is answered unpaid, unless a test's own call to payNextAs has set the answer for the next one.
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import java.util.Map;

public class EgamePay {

	public static final int UNPAID = 0;
	public static final int PAID = 1;
	public static final int CANCELLED = 2;

	private static final String TAG = "EgamePay";

	private static int nextAnswer = UNPAID;

	public static void init(Activity context) {
		Log.i(TAG, "init " + context.getClass().getName());
	}

	/** For tests only: how the next payment is answered. */
	public static void payNextAs(int answer) {
		nextAnswer = answer;
	}

	public static void pay(Activity context, Map<String, String> params, EgamePayListener listener) {
		int answer = nextAnswer;
		nextAnswer = UNPAID;
		Log.i(TAG, "pay " + params.get("toolsAlias") + " answer " + answer);
		if (answer == PAID) {
			listener.paySuccess(params);
		} else if (answer == CANCELLED) {
			listener.payCancel(params);
		} else {
			listener.payFailed(params, -1);
		}
	}

	public static void exit(Activity context, final EgameExitListener listener) {
		new AlertDialog.Builder(context)
				.setMessage("确定退出游戏吗？")
				.setPositiveButton("退出", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.exit();
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.cancel();
					}
				})
				.show();
	}

	public static void moreGame(Activity context) {
		Toast.makeText(context, "爱游戏：更多游戏", Toast.LENGTH_SHORT).show();
	}
}
