/*
 * Tests the exchange detail screen for bank card 1, opened after a member logs in. They check the
 * points page URL and its content, the goods list, and copying a service contact number from the
 * dialog. They also check that the report button passes the same card id on to
 * NewSelfReportActivity.
 */
package com.belvoro.jfdh.ui.jfdh;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.belvoro.jfdh.PageTestCase;
import com.belvoro.jfdh.R;
import com.belvoro.jfdh.http.HttpUrl;
import com.belvoro.jfdh.ui.jfdh.activity.ExchangeDetailActivity;
import com.belvoro.jfdh.ui.jfdh.activity.NewSelfReportActivity;
import com.belvoro.jfdh.view.CustomDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ExchangeDetailTest extends PageTestCase {

    @Test
    public void detailShowsPointsPageGoodsServiceAndReportButton() throws Exception {
        login("13800000003", "abc123");
        ExchangeDetailActivity detail = start(ExchangeDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExchangeDetailActivity.class).putExtra("bankcard_id", "1"));

        // The points page is loaded with the session: it shows the agent price of member 3.
        WebView web = detail.findViewById(R.id.exchangedetail_wb);
        // The card id is appended with "&", so HttpUrl.integral already carries a query string.
        assertEquals(HttpUrl.integral + "&bankcard_id=1", shadowOf(web).getLastLoadedUrl());
        assertTrue(page(web).contains("您的价格：¥65.00"));

        ListView goods = detail.findViewById(R.id.exchangedetail_lv);
        // The goods arrive asynchronously, so the test polls until both rows are in the adapter.
        waitUntil(() -> goods.getAdapter().getCount() == 2);
        // Binding the row straight from the adapter checks its text without needing a layout pass.
        View row = goods.getAdapter().getView(1, null, goods);
        assertEquals("招商银行 50000积分兑换", ((TextView) row.findViewById(R.id.goods_tv_name)).getText().toString());
        assertEquals("¥300.0", ((TextView) row.findViewById(R.id.goods_tv_price)).getText().toString());

        click(detail, R.id.exchangedetail_btn_kefu);
        // The dialog appears only after its contacts load, so the test polls for it.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView contacts = dialog.findViewById(R.id.dailog_lv_kefu);
        // Copying the third contact puts only its number on the clipboard.
        contacts.getAdapter().getView(2, null, contacts).findViewById(R.id.kefu_tv_copy).performClick();
        ClipboardManager clipboard = detail.getSystemService(ClipboardManager.class);
        assertEquals("4000123456", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        click(detail, R.id.exchangedetail_btn_baodan);
        Intent report = shadowOf(detail).getNextStartedActivity();
        assertEquals(NewSelfReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("1", report.getStringExtra("bankcard_id"));
    }
}
