/*
 * A base for Robolectric tests that drive real activities against one StubServer. The server
 * starts before the first test and then stays up for the rest of the JVM, so state that one test
 * adds is still there for later tests. The helpers start activities, follow the intents those
 * activities fire, type and click by view id, and pump the main looper until HTTP replies have
 * been handled. login chains these helpers into a full sign-in.
 */
package com.belvoro.jfdh;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belvoro.jfdh.ui.MainActivity;
import com.belvoro.jfdh.ui.login.activity.LoginActivity;
import com.belvoro.jfdh.utils.SPUtils;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import server.StubServer;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against one stand-in server on loopback, started once for the JVM
 * before HttpUrl is first read.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    /**
     * Shared by every subclass. addMember, and orders in PageTestCase, lock on this object while
     * they touch server.data.
     */
    protected static StubServer server;

    @Before
    public void startServer() throws Exception {
        // Checked before each test, so only the first test starts a server. Port 0 lets the system
        // pick a free port.
        if (server == null) {
            server = StubServer.start(0);
            // The app under test is pointed at the server through this property.
            System.setProperty("jfdh.url", server.url());
        }
    }

    /** Runs the main looper until the condition holds (HTTP answers arrive on other threads). */
    protected static void waitUntil(BooleanSupplier condition) {
        // The limit is ten seconds. Each pass runs the main looper's queued tasks and sleeps about
        // 5 ms before the condition is checked again.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // One last idle after the condition holds runs whatever that change posted.
        ShadowLooper.idleMainLooper();
    }

    protected static void waitForToast(String text) {
        // Only the latest toast is compared, so an older toast with the same text no longer counts
        // once a newer toast has appeared.
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup() drives the activity through create, start, resume and visible. Idling afterwards
        // runs the tasks those callbacks posted.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /** Starts the activity that the given one started last. */
    protected static Activity next(Activity from) {
        // getNextStartedActivity consumes the intent, so each started activity can be followed
        // only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started", intent != null);
        try {
            // The class comes from the intent's component name, so only explicit intents can be
            // followed.
            return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    protected static String nextName(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // This also consumes the intent. It returns null when nothing was started.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // Fails when the view has no click listener, because performClick then returns false.
        assertTrue("not clickable: " + id, view.performClick());
        ShadowLooper.idleMainLooper();
    }

    /** Adds a member (password abc123) straight to the server's state, under the next free id. */
    public static StubServer.Member addMember(String phone, String name, String grade, String partner, String inviterId) {
        // Holding the lock keeps the id scan and the add together.
        synchronized (server) {
            StubServer.Member m = new StubServer.Member();
            int id = 0;
            for (StubServer.Member o : server.data.members) {
                // The new id is one more than the highest numeric id: with ids 1, 2 and 5 the
                // member gets 6, and with no members it gets 1. A non-numeric id makes parseInt
                // throw.
                id = Math.max(id, Integer.parseInt(o.member_id));
            }
            m.member_id = String.valueOf(id + 1);
            // Without a phone, one is built from the highest id: highest id 5 gives 13727000005.
            m.member_phone = phone == null ? "1372" + (7000000 + id) : phone;
            m.password = "abc123";
            m.member_name = name;
            m.member_grade = grade;
            m.is_partner = partner;
            m.inviter_id = inviterId;
            server.data.members.add(m);
            return m;
        }
    }

    /** Scrolls a pull-to-refresh list to its end and drags it up there, or to its top and drags it down. */
    protected static void pull(PullToRefreshListView view, boolean up) {
        ListView list = view.getRefreshableView();
        // At most 50 steps of 200 px each, stopping as soon as the list can't move further that
        // way.
        for (int i = 0; i < 50 && list.canScrollVertically(up ? 1 : -1); i++) {
            list.scrollListBy(up ? 200 : -200);
        }
        ShadowLooper.idleMainLooper();
        long t = SystemClock.uptimeMillis();
        // Drags 300 px from y 200: up to -100 to reach the footer, or down to 500 to reach the
        // header.
        float from = 200, to = up ? -100 : 500;
        // Down, move and up at x 50 within 100 ms form a single drag gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, from, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, to, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, to, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Logs in through the login screen and returns the main screen that it opens. */
    protected static MainActivity login(String phone, String password) {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.login_et_phone, phone);
        type(login, R.id.login_et_pwd, password);
        click(login, R.id.login_btn_login);
        // Waits for the isLogin preference to become "1", then follows the intent the login screen
        // started and casts the result to MainActivity.
        waitUntil(() -> "1".equals(SPUtils.getPreference(login, "isLogin")));
        return (MainActivity) next(login);
    }
}
