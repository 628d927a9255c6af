// Replacement for Umeng push (its server can't be had): one agent per app, which logs under tag
// "Umeng" and keeps the app's local notifications.
package com.umeng.message;

import android.content.Context;
import android.util.Log;

import com.umeng.message.local.UmengLocalNotification;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PushAgent {

	private static PushAgent instance;

	private final Context app;
	private final List<UmengLocalNotification> notifications = new ArrayList<UmengLocalNotification>();
	private int lastId = 0;

	private PushAgent(Context app) {
		this.app = app;
	}

	public static synchronized PushAgent getInstance(Context context) {
		Context app = context.getApplicationContext();
		if (instance == null || instance.app != app) {
			instance = new PushAgent(app);
		}
		return instance;
	}

	public void enable() {
		Log.i("Umeng", "enable " + app.getPackageName());
	}

	public void onAppStart() {
		Log.i("Umeng", "onAppStart " + app.getPackageName());
	}

	public void addLocalNotification(UmengLocalNotification notification) {
		notification.setId(String.valueOf(++lastId));
		notifications.add(notification);
		Log.i("Umeng", "addLocalNotification " + notification.getId() + " " + notification.getTitle()
				+ " " + notification.getDateTime());
	}

	public List<UmengLocalNotification> findLocalNotifications(String title) {
		List<UmengLocalNotification> found = new ArrayList<UmengLocalNotification>();
		for (UmengLocalNotification notification : notifications) {
			if (title.equals(notification.getTitle())) {
				found.add(notification);
			}
		}
		return found;
	}

	public void deleteLocalNotification(String id) {
		for (Iterator<UmengLocalNotification> it = notifications.iterator(); it.hasNext();) {
			if (it.next().getId().equals(id)) {
				it.remove();
				Log.i("Umeng", "deleteLocalNotification " + id);
			}
		}
	}
}
