/*
 * Keeps a list of open activities in the order they were pushed, so the newest is last. It can
 * finish all of them and kill the process, finish all but those whose component name contains a
 * given text, or finish only those whose name contains one. The list holds only what callers push
 * and remove, and `currentActivity` reads its last entry as the top. The list is created on the
 * first push, so every method treats a null list as having no activities.
 */
package com.galderel.guis.app;

import android.app.Activity;
import android.util.Log;

import com.galderel.guis.utils.AppUtils;

import java.util.LinkedList;

/**
 * activity栈 管理所有打开的activity
 */

public class ActivityStack {

    /**
     * Null until the first push; every method checks for null before using it.
     */
    private LinkedList<Activity> activities;
    private static ActivityStack instance;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public synchronized static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    public void pushActivity(Activity activity) {
        if (activities == null) {
            activities = new LinkedList<>();
        }
        // Appended at the end, so the last element is the most recently pushed activity, which
        // currentActivity returns.
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        if (activities != null) {
            // LinkedList.remove drops only the first matching entry, so an activity pushed twice
            // still has one entry left after one removal.
            activities.remove(activity);
        }
    }

    public void exitApp() {
        if (activities != null) {
            synchronized (activities) {
                for (Activity activity : activities) {
                    // finish only asks the activity to close; the process is killed right after,
                    // whether or not the activities have closed.
                    activity.finish();
                }
            }
        }
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    public Activity currentActivity() {
        if (activities != null && !activities.isEmpty()) {
            // Null when nothing has been pushed or every pushed activity has been removed.
            return activities.getLast();
        }
        return null;
    }

    /**
     * 清除activity栈中除了登陆activity之外的所有activity
     */
    public void finishAllExceptLogin() {
        if (activities != null) {
            synchronized (activities) {
                for (Activity activity : activities) {
                    // ComponentName.toString includes both the package and the class name, so the
                    // check below is a substring match: any activity whose name contains
                    // "LoginActivity" anywhere is kept, e.g. a class named LoginActivityHelp as
                    // well.
                    String activityName = activity.getComponentName().toString();
                    if (AppUtils.isNotEmpty(activityName)) {
                        if (activityName.contains("LoginActivity")) {
                            Log.e("clearActivity--exist", activityName);
                            continue;
                        } else {
                            Log.e("clearActivity--clear", activityName);
                            activity.finish();
                        }
                    } else {
                        // An activity whose name is empty is not treated as the login screen, so
                        // it is finished like the others.
                        Log.e("clearActivity--clear", activityName);
                        activity.finish();
                    }
                }
            }
        }
    }

    /**
     * 清除activity栈中除了首页之外的所有activity
     */
    public void finishAllExceptMain() {
        if (activities != null) {
            synchronized (activities) {
                for (Activity activity : activities) {
                    String activityName = activity.getComponentName().toString();
                    if (AppUtils.isNotEmpty(activityName)) {
                        // Same substring rule as above: any name containing "MainActivity" is kept
                        // and everything else is finished.
                        if (activityName.contains("MainActivity")) {
                            Log.e("clearActivity--exist", activityName);
                            continue;
                        } else {
                            Log.e("clearActivity--clear", activityName);
                            activity.finish();
                        }
                    } else {
                        Log.e("clearActivity--clear", activityName);
                        activity.finish();
                    }
                }
            }
        }
    }

    /**
     * 清除activity栈中所有与business业务相关的activity
     */
    public void finishBusinessOrders() {

        if (activities != null) {
            synchronized (activities) {
                for (Activity activity : activities) {
                    String activityName = activity.getComponentName().toString();
                    if (AppUtils.isNotEmpty(activityName)) {
                        // Only names containing "BusinessOrder" are finished; all other activities
                        // stay open, and nothing is logged here.
                        if (activityName.contains("BusinessOrder")) {
                            activity.finish();
                        }
                    }
                }
            }
        }
    }


}
