/*
 * Shows a splash image and then hands over to the login screen after 2000 ms. A stored isFirst
 * flag picks the image: while it reads false one image is shown and the flag is set, and later
 * launches show the other. The activity is registered with the screen manager while it is alive
 * and removed from it when destroyed.
 */
package com.belvoro.jfdh.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.belvoro.jfdh.R;
import com.belvoro.jfdh.ui.login.activity.LoginActivity;
import com.belvoro.jfdh.utils.SPUtils;
import com.belvoro.jfdh.utils.ScreenManagerUtils;
import com.belvoro.jfdh.utils.StatusBarUtil;
import com.zhy.autolayout.AutoLayoutActivity;

public class SplashActivity extends AutoLayoutActivity {

    ImageView spalshIv;
    /**
     * Kept in a field so onDestroy can cancel the delayed switch.
     */
    private final Handler handler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ScreenManagerUtils.getInstance().addActivity(this);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentStatus(this);
        if (!SPUtils.getPreferenceB(this,"isFirst")){
            spalshIv.setImageResource(R.drawable.ydy);
            // The flag is saved at once, so the first-launch image is not shown again even if the
            // app closes before the delay ends.
            SPUtils.savePreferenceB(this,"isFirst",true);
        }else {
            spalshIv.setImageResource(R.drawable.qdy2);
        }
        // Opens the login screen after a 2000 ms delay, in place of this one.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                finish();
            }
        }, 2000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending runnable, so leaving within the 2000 ms does not start the login
        // screen from a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        ButterKnife.unbind(this);
        ScreenManagerUtils.getInstance().removeActivity(this);
    }
}
