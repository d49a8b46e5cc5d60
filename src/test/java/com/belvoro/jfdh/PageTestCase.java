package com.belvoro.jfdh;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.lzy.imagepicker.bean.ImageItem;

import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import server.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Helpers for the exchange, report, price, share and web page tests. */
public abstract class PageTestCase extends AppTestCase {
    private static Intent request;

    /** Adds a grade-1 member without inviter (password abc123), so its orders reach nobody else's lists. */
    protected static String freshMember() {
        return addMember(null, "报单", "1", "2", "").member_phone;
    }

    protected static List<StubServer.Order> orders(String phone) {
        synchronized (server) {
            List<StubServer.Order> l = new ArrayList<>();
            for (StubServer.Order o : server.data.orders) if (o.member_id.equals(server.member(phone).member_id)) l.add(o);
            return l;
        }
    }

    /** The page the WebView loaded last, fetched with the cookies the app handed to the WebView. */
    protected static String page(WebView view) throws Exception {
        String url = shadowOf(view).getLastLoadedUrl();
        URLConnection c = new URL(url).openConnection();
        String cookie = CookieManager.getInstance().getCookie(url);
        if (cookie != null) c.setRequestProperty("Cookie", cookie);
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    /** Puts n small PNG screenshots into the device's pictures folder, where the picker lists them. */
    protected static List<String> pictures(int n) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        List<String> paths = new ArrayList<>();
        for (int i = 1; i <= n; i++) {
            File f = new File(dir, "shot" + i + ".png");
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", f);
            paths.add(f.getPath());
        }
        return paths;
    }

    /** Taps the add cell of a report screen's image grid, then the given entry of the dialog that opens. */
    protected static void addImage(Activity screen, int gridId, int entry) {
        GridView grid = screen.findViewById(gridId);
        tapItem(grid, grid.getAdapter().getCount() - 1);
        ShadowDialog.getLatestDialog().findViewById(entry).performClick();
    }

    /** Through 相册, taps the first n pictures in the picker and 完成, and hands the answer back. */
    protected static void pick(Activity screen, int gridId, int n) {
        addImage(screen, gridId, R.id.pop_sel_tv_album);
        Activity picker = nextForResult(screen);
        GridView grid = find(picker.getWindow().getDecorView(), GridView.class::isInstance);
        for (int i = 0; i < n; i++) tapItem(grid, i);
        withText(picker.getWindow().getDecorView(), "完成").performClick();
        giveBack(screen, picker);
    }

    /** Starts the activity that the screen started last, for giveBack. */
    protected static Activity nextForResult(Activity screen) {
        request = shadowOf(screen).peekNextStartedActivity();
        return next(screen);
    }

    /** Delivers the finished activity's result to the screen that started it. */
    protected static void giveBack(Activity screen, Activity finished) {
        shadowOf(screen).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    protected static void tapItem(AdapterView<?> list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** The image paths in a report screen's grid, "" for the add cell. */
    protected static List<String> paths(GridView grid) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            String path = ((ImageItem) grid.getAdapter().getItem(i)).getPath();
            l.add(path == null ? "" : path);
        }
        return l;
    }

    /** Taps 确定 in the confirmation dialog shown last and returns that dialog. */
    protected static Dialog confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        withText(dialog.getWindow().getDecorView(), "确定").performClick();
        return dialog;
    }

    /** The view showing the text, or the text followed by a count in brackets. */
    protected static View withText(View root, String text) {
        return find(root, v -> v instanceof TextView && ((TextView) v).getText().toString().matches(text + "(\\(.*\\))?"));
    }

    @SuppressWarnings("unchecked")
    protected static <T extends View> T find(View root, Predicate<View> test) {
        List<View> queue = new ArrayList<>();
        queue.add(root);
        while (!queue.isEmpty()) {
            View v = queue.remove(0);
            if (test.test(v)) return (T) v;
            if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) queue.add(((ViewGroup) v).getChildAt(i));
        }
        fail("no such view");
        return null;
    }
}
