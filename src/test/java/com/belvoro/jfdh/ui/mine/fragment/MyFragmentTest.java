/*
 * Robolectric tests of the mine tab of MainActivity. They check the member header texts, which
 * entry rows each kind of account sees (the tests label them member, agent, partner and city
 * manager), and which activity and extras each tap starts. Every tap check goes through open,
 * which clicks and then takes the next started activity from Robolectric's queue. Taps and intents
 * therefore pair up only if each tap is read straight after it. The second test also edits the
 * server's member data and switches tabs to see the tab load it again.
 */
package com.belvoro.jfdh.ui.mine.fragment;

import android.content.Intent;
import android.view.View;

import com.belvoro.jfdh.R;
import com.belvoro.jfdh.http.HttpUrl;
import com.belvoro.jfdh.ui.MainActivity;
import com.belvoro.jfdh.ui.mine.MineTestCase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MyFragmentTest extends MineTestCase {

    /**
     * getNextStartedActivity takes the oldest recorded intent and removes it from the queue, so
     * reading right after the click ties the intent to this click. A click that starts nothing
     * gives null.
     */
    private static Intent open(MainActivity main, int id) {
        click(main, id);
        return shadowOf(main).getNextStartedActivity();
    }

    private static String opens(MainActivity main, int id) {
        Intent intent = open(main, id);
        // getShortClassName can still hold package segments (for example
        // ".ui.mine.activity.SettingActivity"). The greedy ".*\\." strips through the last dot and
        // leaves "SettingActivity". A null intent gives null, which lets the last assertion check
        // that a cell opens nothing.
        return intent == null ? null : intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    private static int shown(MainActivity main, int id) {
        // A view id missing from the current layout makes findViewById return null, so the test
        // then fails with a NullPointerException instead of a failed assertion.
        return main.findViewById(id).getVisibility();
    }

    @Test
    public void mineTabShowsMemberAndOpensEachEntry() {
        MainActivity main = mine("13800000003");
        assertEquals("王代理", text(main, R.id.my_tv_name));
        // The phone keeps its first three and last four digits, and the middle four become
        // asterisks: "13800000003" shows as "138****0003".
        assertEquals("138****0003", text(main, R.id.my_tv_phone));
        // The expected balance is read from the test server's member record rather than written
        // out, so it follows whatever that fixture holds.
        assertEquals(server.member("13800000003").balance_money, text(main, R.id.my_tv_yue));
        assertEquals("770000", text(main, R.id.my_tv_jifen));
        // an agent: no "become agent" entry, the member entries and not the city manager's
        assertEquals(View.GONE, shown(main, R.id.my_ll_jsdl));
        assertEquals(View.VISIBLE, shown(main, R.id.my_ll_jshhr));
        assertEquals(View.VISIBLE, shown(main, R.id.my_ll_huiyuan));
        assertEquals(View.GONE, shown(main, R.id.my_ll_csjl));

        assertEquals("SettingActivity", opens(main, R.id.my_tv_setting));
        // The funds screen is the one entry whose extras carry the account's grade and partner
        // flag as strings. For this agent both are "2"; the manager case in the next test gets
        // is_partner "1".
        Intent funds = open(main, R.id.my_tv_funds_detail);
        assertEquals("YueActivity", funds.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertEquals("2", funds.getStringExtra("member_grade"));
        assertEquals("2", funds.getStringExtra("is_partner"));
        assertEquals("PersonInfoActivity", opens(main, R.id.my_ll_info));
        // The three order cells must open the same list screen, each with its own tab index. The
        // loop position i is the expected "index" extra: 0, 1, 2.
        int[] orders = {R.id.my_tv_order1, R.id.my_tv_order2, R.id.my_tv_order3};
        for (int i = 0; i < 3; i++) {
            Intent intent = open(main, orders[i]);
            assertEquals("MyOrderListActivity", intent.getComponent().getShortClassName().replaceAll(".*\\.", ""));
            // The default of -1 can never equal i, so a missing "index" extra fails instead of
            // passing as 0.
            assertEquals(i, intent.getIntExtra("index", -1));
        }
        assertEquals("JSHHRActivity", opens(main, R.id.my_ll_jshhr));
        assertEquals("MyDownActivity", opens(main, R.id.my_ll_wdxj));
        // These two rows are told apart only by their "flag" extra (1 and 2). The default 0 makes
        // a missing extra fail.
        assertEquals(1, open(main, R.id.my_ll_wdsj).getIntExtra("flag", 0));
        assertEquals(2, open(main, R.id.my_ll_tjcsjl).getIntExtra("flag", 0));
        assertEquals("PromotionStatisticsActivity", opens(main, R.id.my_ll_tgtj));
        // The web entries are checked by their title and url extras, with the urls taken from the
        // HttpUrl constants.
        Intent follow = open(main, R.id.my_ll_gzgzh);
        assertEquals("关注公众号", follow.getStringExtra("title"));
        assertEquals(HttpUrl.follow, follow.getStringExtra("url"));
        Intent download = open(main, R.id.my_ll_appxz);
        assertEquals("APP下载", download.getStringExtra("title"));
        assertEquals(HttpUrl.download, download.getStringExtra("url"));
        // the head, balance and points cells open nothing
        assertEquals(null, opens(main, R.id.my_ll_yue));
    }

    @Test
    public void entriesFollowGradeAndPartnerFlagAndReloadOnReturn() {
        // The account made by newMember("0.00") shows both upgrade entries and hides the
        // city-manager row, which is how this test tells it from the agent above.
        String phone = newMember("0.00");
        MainActivity member = mine(phone);
        assertEquals(View.VISIBLE, shown(member, R.id.my_ll_jsdl));
        assertEquals(View.VISIBLE, shown(member, R.id.my_ll_jshhr));
        assertEquals(View.GONE, shown(member, R.id.my_ll_csjl));
        assertEquals("JSDLActivity", opens(member, R.id.my_ll_jsdl));
        // back on the tab after another one, the member's data is loaded again
        server.member(phone).member_name = "新名字";
        server.member(phone).balance_money = "12.00";
        // Moving to the first tab and back to the fourth is what must make the tab fetch the
        // member again. The name is polled because the reload completes later, and the balance is
        // asserted without waiting, so it must already be set once the name is.
        click(member, R.id.main_ll_1);
        click(member, R.id.main_ll_4);
        waitUntil(() -> text(member, R.id.my_tv_name).equals("新名字"));
        assertEquals("12.00", text(member, R.id.my_tv_yue));

        // For the partner account both upgrade entries are hidden but the member rows stay.
        MainActivity partner = mine("13800000002");
        assertEquals(View.GONE, shown(partner, R.id.my_ll_jsdl));
        assertEquals(View.GONE, shown(partner, R.id.my_ll_jshhr));
        assertEquals(View.VISIBLE, shown(partner, R.id.my_ll_huiyuan));

        // For the manager account the member rows give way to the city-manager rows, and the funds
        // screen gets is_partner "1".
        MainActivity manager = mine("13800000001");
        assertEquals(View.GONE, shown(manager, R.id.my_ll_huiyuan));
        assertEquals(View.VISIBLE, shown(manager, R.id.my_ll_csjl));
        assertEquals("1", open(manager, R.id.my_tv_funds_detail).getStringExtra("is_partner"));
        assertEquals("MyTeamActivity", opens(manager, R.id.my_ll_wdtd));
        assertEquals("MyTjCityManagerActivity", opens(manager, R.id.my_ll_mytjcsjl));
    }
}
