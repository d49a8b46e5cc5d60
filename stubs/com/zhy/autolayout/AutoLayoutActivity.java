// Stand-in for autolayout's AutoLayoutActivity (com.zhy.autolayout): the app's activity base, a FragmentActivity.
package com.zhy.autolayout;

import android.support.v4.app.FragmentActivity;

public class AutoLayoutActivity extends FragmentActivity {
}
