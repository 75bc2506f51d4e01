/*
 * Wraps one LocalBroadcastManager in a lazily created singleton, so any part of the app can send
 * and receive broadcasts that stay inside the process. Receivers registered here live in that
 * manager, so they must be unregistered through the same helper.
 */
package com.galderel.guis.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import java.io.Serializable;

public class LocalBroadcastHelper {
	private static LocalBroadcastHelper instance;
	private LocalBroadcastManager manager;

	public static LocalBroadcastHelper getInstance(Context context) {
		if (instance == null) {
			synchronized (LocalBroadcastHelper.class) {
				if (instance == null) {
					// Uses the application context, so the singleton does not keep the first
					// caller's activity alive.
					instance = new LocalBroadcastHelper(
							context.getApplicationContext());
				}
			}
		}
		return instance;
	}

	private LocalBroadcastHelper(Context context) {
		manager = LocalBroadcastManager.getInstance(context);
	}

	public void sendBroadcast(String action) {
		manager.sendBroadcast(new Intent(action));
	}

	public void sendBroadcastWithObject(String action, Object obj) {
		Intent mIntent = new Intent(action);
		// The action string is also stored as the "url" extra. obj must be Serializable, or the
		// cast throws ClassCastException.
		mIntent.putExtra("url", action);
		Bundle bundle = new Bundle();
		bundle.putSerializable("object", (Serializable) obj);
		mIntent.putExtras(bundle);
		manager.sendBroadcast(mIntent);
	}

	public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
		manager.registerReceiver(receiver, filter);
	}

	public void unregisterReceiver(BroadcastReceiver receiver) {
		manager.unregisterReceiver(receiver);
	}
}
