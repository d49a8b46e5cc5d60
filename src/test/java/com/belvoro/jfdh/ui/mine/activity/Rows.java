package com.belvoro.jfdh.ui.mine.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/** Reads and drives the pull-to-refresh lists of the mine screens as a user would. */
final class Rows {

    /** The rows as the list binds them (its first row is the pull header). */
    static List<View> of(PullToRefreshListView list) {
        ListView lv = list.getRefreshableView();
        List<View> rows = new ArrayList<>();
        for (int i = 1; i < lv.getCount(); i++) {
            rows.add(lv.getAdapter().getView(i, null, lv));
        }
        return rows;
    }

    /** One text of each row, e.g. the names. */
    static List<String> texts(PullToRefreshListView list, int id) {
        List<String> texts = new ArrayList<>();
        for (View row : of(list)) {
            texts.add(text(row, id));
        }
        return texts;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Taps row i (0-based, below the pull header). */
    static void tap(PullToRefreshListView list, int i) {
        ListView lv = list.getRefreshableView();
        lv.performItemClick(lv.getAdapter().getView(i + 1, null, lv), i + 1, i + 1);
    }
}
