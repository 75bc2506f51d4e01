/*
 * Forwards debug, info and error messages to Android's Log with the given tag, but only when
 * AppConfig.debug is true and the message is non-null; otherwise each call does nothing.
 */
package com.galderel.guis.utils;

import android.util.Log;

import com.galderel.guis.app.AppConfig;

public class DebugLog {

	public static void debug(String tag, String content) {
		if (content != null) {
			if(AppConfig.debug){
				Log.d(tag, content);
			}
		}
	}

	public static void info(String tag, String content) {
		if (content != null) {
			if(AppConfig.debug){
				Log.i(tag, content);
			}
			
		}
	}
	public static void error(String tag, String content) {
		if (content != null) {
			if(AppConfig.debug){
				Log.e(tag, content);
			}
		}
	}
}
