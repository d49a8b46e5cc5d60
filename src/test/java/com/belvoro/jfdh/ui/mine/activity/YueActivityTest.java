/*
 * Tests the funds screen for two members. yue starts YueActivity with grade and partner extras and
 * waits until the exchanged-points figure leaves 0, which shows that the figures have loaded. The
 * first test checks every figure and where each tap leads, and checks that a grade 3 partner sees
 * the team reward block on white with no action. The second checks that a non-partner sees the
 * team blocks on grey and that each opens a dialog with the reward text from the server's config.
 */
package com.belvoro.jfdh.ui.mine.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import com.belvoro.jfdh.R;
import com.belvoro.jfdh.ui.mine.MineTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class YueActivityTest extends MineTestCase {

    private static YueActivity yue(String grade, String partner) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YueActivity.class)
                .putExtra("member_grade", grade).putExtra("is_partner", partner);
        YueActivity a = start(YueActivity.class, intent);
        // The points field shows 0 until the load is applied, so this helper suits only members
        // whose loaded figure is not 0.
        waitUntil(() -> !"0".equals(text(a, R.id.yue_tv_ljdhjf)));
        return a;
    }

    private static int colour(YueActivity a, int id) {
        // The team blocks have plain colour backgrounds, so the cast holds and the colour can be
        // compared with a resource colour.
        return ((ColorDrawable) a.findViewById(id).getBackground()).getColor();
    }

    @Test
    public void fundsFiguresAndLinks() {
        login("13800000001", "abc123");
        YueActivity a = yue("3", "1");
        // The total must match the balance held on the server's record for this member.
        assertEquals(server.member("13800000001").balance_money, text(a, R.id.yue_tv_total));
        assertEquals("0.00", text(a, R.id.yue_tv_shenhezhong));
        assertEquals("1000.00", text(a, R.id.yue_tv_leijitixian));
        assertEquals("378.80", text(a, R.id.yue_tv_zsy));
        assertEquals("378.80", text(a, R.id.yue_tv_ljsy));
        assertEquals("350.00", text(a, R.id.yue_tv_ljdhsy));
        assertEquals("50000", text(a, R.id.yue_tv_ljdhjf));
        assertEquals("780000", text(a, R.id.yue_td_tv_ljdhjf));
        assertEquals("28.80", text(a, R.id.yue_tv_td_jl));
        // a city manager sees the team figures on white and they open nothing
        assertEquals(a.getResources().getColor(R.color.c_ffffff), colour(a, R.id.yue_ll_td_jl));
        // performClick returns false when no click listener is set, so the block opens nothing.
        assertFalse(a.findViewById(R.id.yue_ll_td_jl).performClick());

        click(a, R.id.yue_tv_tixian);
        Intent tixian = shadowOf(a).getNextStartedActivity();
        assertEquals(TiXianActivtity.class.getName(), tixian.getComponent().getClassName());
        // The withdrawal screen receives the displayed balance text unchanged as its yue extra.
        assertEquals(text(a, R.id.yue_tv_total), tixian.getStringExtra("yue"));
        click(a, R.id.yue_ll_leijitixian);
        assertEquals(TiXianMingXiActivtity.class.getName(), nextName(a));
        click(a, R.id.yue_ll_zsy);
        assertEquals(ShouYiMingXiActivtity.class.getName(), nextName(a));
        click(a, R.id.yue_ll_ljsy);
        // For this member the total income row opens no screen.
        assertEquals(null, nextName(a));
        click(a, R.id.yue_ibtn_back);
        assertTrue(a.isFinishing());
    }

    @Test
    public void teamRewardDialogForNonPartner() {
        login("13800000003", "abc123");
        YueActivity a = yue("2", "2");
        assertEquals(a.getResources().getColor(R.color.c_E8E8ED), colour(a, R.id.yue_ll_td_ljdhjf));
        for (int id : new int[]{R.id.yue_ll_td_jl, R.id.yue_ll_td_ljdhjf}) {
            click(a, id);
            // Waiting for a dialog that has the reason field skips any earlier dialog that is
            // still the latest.
            waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.pop_tdjl_tv_reason) != null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals(server.data.config.get("reward"),
                    ((TextView) dialog.findViewById(R.id.pop_tdjl_tv_reason)).getText().toString());
            dialog.findViewById(R.id.pop_tdjl_iv_close).performClick();
            assertFalse(dialog.isShowing());
        }
    }
}
