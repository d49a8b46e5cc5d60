/*
 * Tests the new report screen for bank card 2. A grid holds up to five screenshots picked through
 * ImagePicker, with a trailing empty add cell while there is room. Pictures can be deleted from
 * the preview or by their delete mark. Submitting needs images and points and goes through a
 * confirm dialog, and a refused submit keeps that dialog for a second try. A successful report is
 * stored by the stub server and shown in the order list.
 */
package com.belvoro.jfdh.ui.jfdh;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.belvoro.jfdh.PageTestCase;
import com.belvoro.jfdh.R;
import com.belvoro.jfdh.ui.jfdh.activity.NewSelfReportActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NewSelfReportTest extends PageTestCase {
    private static final int GRID = R.id.newselfreport_gv;

    /**
     * Logs in as the given member and opens the report screen with bankcard_id 2 in its intent.
     */
    private static NewSelfReportActivity report(String phone) {
        login(phone, "abc123");
        return start(NewSelfReportActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewSelfReportActivity.class).putExtra("bankcard_id", "2"));
    }

    @Test
    public void reportWithScreenshotsAppearsInOrderList() throws Exception {
        String phone = freshMember();
        List<String> shots = pictures(3);
        NewSelfReportActivity report = report(phone);
        GridView grid = report.findViewById(GRID);
        pick(report, GRID, 3);
        // Three chosen pictures fill three cells, and the trailing empty path is the add cell.
        assertEquals(Arrays.asList(shots.get(0), shots.get(1), shots.get(2), ""), paths(grid));

        // The second picture is deleted in the preview, the first with its delete mark.
        tapItem(grid, 1);
        Activity preview = nextForResult(report);
        // The preview opens at the tapped cell's position.
        assertEquals(1, preview.getIntent().getIntExtra("selected_image_position", -1));
        withText(preview.getWindow().getDecorView(), "删除").performClick();
        preview.onBackPressed();
        // Hands the preview's result back to the report screen, which removes the deleted picture.
        giveBack(report, preview);
        assertEquals(Arrays.asList(shots.get(0), shots.get(2), ""), paths(grid));
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.item_img_iv_delete).performClick();
        assertEquals(Arrays.asList(shots.get(2), ""), paths(grid));

        type(report, R.id.newselfreport_et_code, "50000");
        type(report, R.id.newselfreport_et_remark, "首单");
        click(report, R.id.newselfreport_btn_sure);
        confirm();
        waitForToast("提交成功");
        StubServer.Order order = orders(phone).get(0);
        // After two deletions only one image is left for the order, and the remarks and points
        // come from the fields typed above.
        assertEquals(Arrays.asList("2", "50000", "275.00", "首单", 1),
                Arrays.asList(order.bankcard_id, order.order_integral, order.order_money, order.remarks, order.images.size()));
        // After a successful submit the screen closes and opens the order list.
        assertTrue(report.isFinishing());

        Activity list = next(report);
        ListView pending = ((PullToRefreshListView) list.findViewById(R.id.my_order_lv_lv)).getRefreshableView();
        // The list loads asynchronously; the test polls until the adapter has two items and reads
        // the order at position 1.
        waitUntil(() -> pending.getAdapter().getCount() == 2);
        View row = pending.getAdapter().getView(1, null, pending);
        assertEquals("订单编号: " + order.order_no, ((TextView) row.findViewById(R.id.item_order_tv_orderNum)).getText().toString());
    }

    @Test
    public void imagesAndPointsAreCheckedAndAtMostFiveImages() throws Exception {
        pictures(5);
        NewSelfReportActivity report = report(freshMember());
        GridView grid = report.findViewById(GRID);
        click(report, R.id.newselfreport_btn_sure);
        // With no image chosen, submitting stops at the image check before the points are looked
        // at.
        waitForToast("请上传报单截图");

        addImage(report, GRID, R.id.pop_sel_tv_camera);
        // Choosing the camera option starts the picker with TAKE set to true.
        assertTrue(shadowOf(report).getNextStartedActivity().getBooleanExtra("TAKE", false));
        assertEquals(5, ImagePicker.getInstance().getSelectLimit());
        pick(report, GRID, 2);
        pick(report, GRID, 3);
        // The picker's limit is set when the add cell opens it: with two pictures already chosen
        // it is 5 minus 2, which is 3, and picking three more fills all five cells.
        assertEquals(3, ImagePicker.getInstance().getSelectLimit());
        // Five pictures: no add cell is left, the last cell previews its picture, a delete brings the add cell back.
        assertFalse(paths(grid).contains(""));
        // With no add cell left, tapping the last picture opens the preview instead of the picker.
        tapItem(grid, 4);
        assertEquals(ImagePreviewDelActivity.class.getName(), nextName(report));
        grid.getAdapter().getView(4, null, grid).findViewById(R.id.item_img_iv_delete).performClick();
        assertEquals("", paths(grid).get(4));

        click(report, R.id.newselfreport_btn_sure);
        waitForToast("请录入您要兑换的积分");
        type(report, R.id.newselfreport_et_code, "0");
        // The points field refuses a single "0", so the field stays empty.
        assertEquals("", text(report, R.id.newselfreport_et_code));
    }

    @Test
    public void refusedReportKeepsDialogAndCanBeSentAgain() throws Exception {
        pictures(1);
        String phone = freshMember();
        NewSelfReportActivity report = report(phone);
        pick(report, GRID, 1);
        // The field accepts "05", and the server refuses it with a message.
        type(report, R.id.newselfreport_et_code, "05");
        click(report, R.id.newselfreport_btn_sure);
        Dialog dialog = confirm();
        waitForToast("请输入正确的积分数量");
        // After the refusal the confirm dialog stays open and the server has stored no order.
        assertTrue(dialog.isShowing());
        assertTrue(orders(phone).isEmpty());

        type(report, R.id.newselfreport_et_code, "5000");
        // Confirming the same dialog again sends the corrected points.
        withText(dialog.getWindow().getDecorView(), "确定").performClick();
        waitForToast("提交成功");
        assertEquals("5000", orders(phone).get(0).order_integral);
    }
}
