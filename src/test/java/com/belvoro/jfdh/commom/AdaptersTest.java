/*
 * Robolectric tests that put RyBaseAdapter and FragmentPagerAdapter inside a real RecyclerView and
 * ViewPager on a FragmentActivity. Each test makes the container the activity's content and forces
 * a measure and layout so that rows or pages exist. It checks the bound text, then changes the
 * backing list or the fragments' text and calls notifyDataSetChanged. It lays out again before
 * checking the refreshed views, because the new content only appears after that second pass.
 */
package com.belvoro.jfdh.commom;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvoro.jfdh.AppTestCase;
import com.belvoro.jfdh.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The first commit's RecyclerView and ViewPager adapters, in a real list and pager. */
public class AdaptersTest extends AppTestCase {
    /**
     * Measures with EXACTLY specs of 480 by 800 and lays out at the origin; the list creates and
     * binds its rows only during layout, so getChildAt returns nothing until this runs.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    /**
     * Child index equals adapter position only while the list is unscrolled and every row fits in
     * the 800 pixel height, which the child counts asserted below confirm.
     */
    private static String row(RecyclerView list, int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.kefu_tv_name)).getText().toString();
    }

    @Test
    public void rowsAreBoundAndClicksReportTheirPosition() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        List<String> names = new ArrayList<>(Arrays.asList("工商银行", "建设银行", "招商银行"));
        RyBaseAdapter<String> adapter = new RyBaseAdapter<String>(R.layout.item_kefu, names) {
            @Override
            protected void convert(RyBaseHolder holder, String item) {
                // An id that is not in the row is skipped.
                holder.setText(R.id.main_tv_1, item).setText(R.id.kefu_tv_name, item);
            }
        };
        // Positions are appended in click order, so the list also shows the order in which the
        // listener fired.
        List<Integer> clicked = new ArrayList<>();
        adapter.setItemClickListener((view, position) -> clicked.add(position));
        list.setAdapter(adapter);
        layout(list);
        assertEquals(3, list.getChildCount());
        assertEquals("建设银行", row(list, 1));

        // Clicking child 2 and then child 0 must yield [2, 0], so the listener gets each row's
        // adapter position, not a count of clicks.
        list.getChildAt(2).performClick();
        list.getChildAt(0).performClick();
        assertEquals(Arrays.asList(2, 0), clicked);

        // The test expects the adapter to read from this same list, so adding to it and notifying
        // is enough for a fourth row to appear.
        names.add("农业银行");
        adapter.notifyDataSetChanged();
        // Without a second layout the new row is never bound, and getChildAt(3) would return
        // nothing.
        layout(list);
        assertEquals("农业银行", row(list, 3));
    }

    /**
     * onCreateView reads text only when the view is built, so a later change to text shows only if
     * the page's view is created again.
     */
    public static class Page extends Fragment {
        String text = "";

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            TextView view = new TextView(getContext());
            view.setText(text);
            return view;
        }
    }

    private static Page page(String text) {
        Page page = new Page();
        page.text = text;
        return page;
    }

    private static String shows(Page page) {
        return ((TextView) page.getView()).getText().toString();
    }

    @Test
    public void notifyDataSetChangedRebuildsThePages() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        // A generated id gives the pager an identity that the fragment transactions adding its
        // pages can target.
        pager.setId(View.generateViewId());
        activity.setContentView(pager);
        Page first = page("待审核"), second = page("已通过");
        List<Fragment> pages = new ArrayList<>(Arrays.asList(first, second));
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(activity.getSupportFragmentManager(), pages,
                Arrays.asList("一", "二"));
        pager.setAdapter(adapter);
        // The pager keeps one page on each side of the current one by default, so this layout
        // creates both of the two pages.
        layout(pager);
        assertEquals("待审核", shows(first));
        assertEquals("已通过", shows(second));

        // These new strings reach the TextViews only through a new onCreateView call, so the
        // asserts below pass only if notifyDataSetChanged rebuilds each page's view.
        first.text = "待审核(1)";
        second.text = "已通过(11)";
        adapter.notifyDataSetChanged();
        layout(pager);
        assertEquals("待审核(1)", shows(first));
        assertEquals("已通过(11)", shows(second));
    }
}
