/*
 * Opens the system chooser with a plain-text send intent. The subject is the title, and the text
 * holds the title, description and URL on three lines. The chooser is started from the activity
 * argument.
 */
package com.belvoro.jfdh.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * 调起系统分享，分享标题、描述和链接
 */
public class ShareUtil {

    public ShareUtil(Context context, Activity activity, String title, String description, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // Example from ShareFragment: "积分兑换", "分享" and the promotion URL, separated by newlines.
        intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + description + "\n" + url);
        activity.startActivity(Intent.createChooser(intent, title));
    }
}
