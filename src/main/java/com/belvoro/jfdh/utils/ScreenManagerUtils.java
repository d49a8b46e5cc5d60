/*
 * Keeps one shared list of open activities, created on the first getInstance. Pages add themselves
 * on create, and removeActivity both drops a page and finishes it. clearActivityStack loops over a
 * copy, so removal during the loop is allowed. finishAllActivityAndClose also ends the process.
 */
package com.belvoro.jfdh.utils;

import android.app.Activity;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开的页面栈
 */
public class ScreenManagerUtils {
    private static ScreenManagerUtils instance;
    private final List<Activity> activityStack = new ArrayList<>();

    public static ScreenManagerUtils getInstance() {
        if (instance == null) {
            instance = new ScreenManagerUtils();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    //移出并关闭
    public void removeActivity(Activity activity) {
        // Removes only the first match; removing an activity that is not in the list does nothing.
        activityStack.remove(activity);
        // Skips finish for a page that is already finishing, e.g. when called from its onDestroy
        // after a back press.
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    //关闭所有页面
    public void clearActivityStack() {
        // Loops over a copy because removeActivity edits activityStack, which would otherwise
        // throw ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activityStack)) {
            removeActivity(activity);
        }
    }

    //关闭所有页面并退出程序
    public void finishAllActivityAndClose() {
        clearActivityStack();
        // Ends the process immediately, so no code after this call runs.
        Process.killProcess(Process.myPid());
    }
}
