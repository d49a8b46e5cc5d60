/*
 * Tests the splash screen: the first launch shows the guide image and later launches show the
 * splash image. About two seconds after creation the screen moves on, to the login screen or, when
 * the login flag is set, on to the main screen.
 */
package com.belvoro.jfdh.ui;

import android.os.SystemClock;
import android.widget.ImageView;

import com.belvoro.jfdh.AppTestCase;
import com.belvoro.jfdh.R;
import com.belvoro.jfdh.ui.login.activity.LoginActivity;
import com.belvoro.jfdh.utils.SPUtils;

import org.junit.Test;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class SplashTest extends AppTestCase {
    /**
     * Returns the resource id the splash ImageView's drawable was created from.
     */
    private static int image(SplashActivity splash) {
        return shadowOf(((ImageView) splash.findViewById(R.id.spalsh_iv)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void firstRunShowsGuideThenLaterRunsShowSplashAndLoginFollowsAfterTwoSeconds() {
        // The time is taken before start so both waits are measured from creation; for example, if
        // created is 1000 and the clock reads 1050 after start, the first wait idles 940 ms, up to
        // 2990.
        long created = SystemClock.uptimeMillis();
        SplashActivity first = start(SplashActivity.class);
        assertEquals(R.drawable.ydy, image(first));
        // Ten milliseconds before the two-second mark nothing has been started yet.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(created + 1990 - SystemClock.uptimeMillis()));
        assertNull(nextName(first));
        // Ten milliseconds after the mark the login screen has been started.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(created + 2010 - SystemClock.uptimeMillis()));
        assertEquals(LoginActivity.class.getName(), nextName(first));

        // The first run has already been recorded, so a second launch shows the splash image
        // instead of the guide.
        assertEquals(R.drawable.qdy2, image(start(SplashActivity.class)));
    }

    @Test
    public void loggedInMemberGoesStraightToMainScreen() {
        SplashActivity splash = start(SplashActivity.class);
        // The flag is set after the screen was created, so it is read only when the delayed step
        // runs, not at creation.
        SPUtils.savePreference(splash, "isLogin", "1");
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
        // MainActivity is started by the screen that splash opened, not by splash itself.
        assertEquals(MainActivity.class.getName(), nextName(next(splash)));
    }
}
