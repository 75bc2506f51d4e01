/*
 * Keeps small pieces of app state in the private preferences file "sp_guis", reached through the
 * application instance: saved login fields, a JSON copy of the type parameter bundle, a
 * first-launch flag and an unread message counter. Each write ends in commit, so it reaches disk
 * before the method returns. loadParam fills the application's typeParams from the stored JSON.
 * incrementMsgCount also sends a local "new_msg" broadcast through LocalBroadcastHelper.
 */
package com.galderel.guis.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galderel.guis.app.MyApplication;
import com.galderel.guis.core.Model.TypeParamBean;

public class AppPrefs {


	public static SharedPreferences getPrefs() {
		SharedPreferences sharedPreferences = MyApplication.getInstance()
				.getSharedPreferences("sp_guis", Context.MODE_PRIVATE);
		return sharedPreferences;
	}

	/**
	 * Blanks the fields by storing empty strings, so both keys stay present; the two commits are
	 * separate writes.
	 */
	public static void clearLoginInfo() {
		getPrefs().edit().putString("phone", "").commit();
		getPrefs().edit().putString("passWord", "").commit();
	}

	public static void saveParam(String param) {
		getPrefs().edit().putString("param", param).commit();
	}

	/**
	 * Returns true only when non-empty JSON is stored, and the parsed bean then replaces
	 * typeParams; on missing or empty JSON typeParams is left as it was.
	 */
	public static boolean loadParam() {
		String json = getPrefs().getString("param", "");
		if (AppUtils.isNotEmpty(json)) {
			MyApplication.getInstance().typeParams = new Gson().fromJson(json,
					new TypeToken<TypeParamBean>() {
					}.getType());
			return true;
		}
		return false;
	}

	public static boolean isFirst(Context context) {
		return getPrefs().getBoolean("isFirst", true);// 第一次进入时，默认true
	}

	public static void setFirst(Context context, boolean show) {
		SharedPreferences.Editor edit = getPrefs().edit();
		edit.putBoolean("isFirst", show);
		edit.commit();
	}
/**
 * 消息
 * */
	public static int getMsgCount(Context context) {
		return getPrefs().getInt("msgCount", 0);
	}

	/**
	 * Counts only while a member is logged in. A stored 2 becomes 3 and "new_msg" is broadcast;
	 * when memberInfo is null nothing is stored or sent.
	 */
	public static void incrementMsgCount(Context context) {
		if (MyApplication.getInstance() == null||MyApplication.getInstance().memberInfo==null) {// 未登录
			return;
		}
		int count = getMsgCount(context);
		SharedPreferences.Editor editor = getPrefs().edit();
		editor.putInt("msgCount", ++count);
		editor.commit();
		LocalBroadcastHelper.getInstance(context).sendBroadcast(
				"new_msg");
	}

	/**
	 * Floors at zero, so 3 becomes 2 and 0 stays 0; unlike the increment, it sends no broadcast.
	 */
	public static void decrementMsgCount(Context context) {
		if (MyApplication.getInstance() == null) {
			return;
		}
		SharedPreferences.Editor editor = getPrefs().edit();
		int count = getMsgCount(context);
		if (count > 0) {
			editor.putInt("msgCount", --count);
		} else {
			editor.putInt("msgCount", 0);
		}
		editor.commit();
	}

	public static void resetMsgCount(Context context) {
		SharedPreferences.Editor editor = getPrefs().edit();
		editor.putInt("msgCount", 0);
		editor.commit();
	}

	public static boolean hasNewMsg(Context context) {
		return getMsgCount(context) > 0;
	}
}
