/*
 * Shows at most one loading dialog at a time, held in a static field shared by all callers. show
 * builds a new dialog only when none exists or the stored one is hidden. A call made while a
 * dialog is visible is ignored, along with its message and callback. dismissIfShowing and dismiss
 * cancel the dialog and clear the field.
 */
package com.galderel.guis.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnKeyListener;
import android.text.TextUtils;
import android.view.KeyEvent;

public class LoadingDialogHelper {

	private static LoadingDialog dialog;

	public static void show(Context context, String msg,
                            DismissCallback callback) {
		try {
			if (dialog == null || !dialog.isShowing()) {
				dialog = LoadingDialog.createLoadingDialog(context);
				if (!TextUtils.isEmpty(msg)) {
					dialog.setLoadingMessage(msg);
				}
				dialog.setCancelable(false);
				dialog.setCanceledOnTouchOutside(true);
				dialog.show();
				dialog.setOnKeyListener(new OnKeyListener() {

					@Override
					public boolean onKey(DialogInterface dialog, int keyCode,
							KeyEvent event) {
						// Back closes the dialog and calls the callback from the show call that
						// built it. Returning false lets the key event go on to other handlers.
						if (keyCode == KeyEvent.KEYCODE_BACK) {
							LoadingDialogHelper.dialog.dismiss();
							if (callback != null) {
								callback.onCancel();
							}
						}
						return false;
					}
				});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void dismissIfShowing(){
		if(dialog!=null&&dialog.isShowing()){
			dialog.cancel();
			dialog=null;
		}
	}
	
	/**
	 * Unlike dismissIfShowing, this cancels and clears the dialog even when it is not showing, so the
	 * next show() builds a new dialog.
	 */
	public static void dismiss() {
		try {
			if (dialog != null) {
				dialog.cancel();
				dialog=null;
			}
		} catch (Exception e) {
			
		}
		
	}

	public static interface DismissCallback {
		public void onCancel();
	}
}
