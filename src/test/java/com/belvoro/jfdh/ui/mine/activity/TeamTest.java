/*
 * Checks the team screens against the fixed team that Team.plant adds before each test, logging in
 * as its top member A, its deepest member F, or as B. The list helper reads the mydown_lv list
 * shared by the team, lower-level and recommended-city-manager screens. settle gives a reply that
 * should not come a chance to land before a test asserts that nothing changed. The tests cover the
 * full team below A, drilling down one level per tap, the empty notice for F, the upper-level and
 * city-manager screen selected by its flag extra, the city manager list, and the promotion counts.
 */
package com.belvoro.jfdh.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.belvoro.jfdh.AppTestCase;
import com.belvoro.jfdh.R;
import com.belvoro.jfdh.utils.SPUtils;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 21: my team, lower levels, upper level and city manager, recommended city managers, promotion
 * statistics, on a team of its own (see Team).
 */
public class TeamTest extends AppTestCase {

    @Before
    public void plantTeam() {
        // plant returns at once when A already exists, so running it before every test adds the
        // team only once per server.
        Team.plant(server);
    }

    static PullToRefreshListView list(Activity a) {
        return a.findViewById(R.id.mydown_lv);
    }

    /** Lets a reply that should not come have its chance to arrive. */
    static void settle() {
        for (int i = 0; i < 60; i++) {
            // Sixty calls with a condition that is already true let queued work advance without
            // waiting for any particular state; the count is only a margin.
            waitUntil(() -> true);
        }
    }

    @Test
    public void teamListsEveryLevelBelowAndOpensTheJuniorsOfAMemberWhoHasSome() {
        login(Team.A, "abc123");
        MyTeamActivity team = start(MyTeamActivity.class);
        assertEquals("我的团队", team.getTvTitle().getText().toString());
        PullToRefreshListView lv = list(team);
        // Five rows cover everyone below A at any depth: the direct invitees B, C and G first,
        // then D and F.
        waitUntil(() -> Rows.of(lv).size() == 5);
        assertEquals(Arrays.asList("郑合伙-合伙人", "褚经理-城市经理", "蒋代理-代理", "冯代理-代理", "陈会员-会员"),
                Rows.texts(lv, R.id.item_myteam_tv_name));
        // Each count is that member's direct invitees: B has D, D has F, and the others have
        // nobody.
        assertEquals(Arrays.asList("1人", "0人", "0人", "1人", "0人"), Rows.texts(lv, R.id.item_myteam_tv_num));
        assertEquals("联系方式: 13900004102", Rows.text(Rows.of(lv).get(0), R.id.item_myteam_tv_phone));

        // Tapping a member with nobody below must leave the list unchanged, and settle gives any
        // reply its chance before the size is checked.
        Rows.tap(lv, 1); // 褚经理 has nobody below
        settle();
        assertEquals(5, Rows.of(lv).size());
        Rows.tap(lv, 0);
        // Tapping B replaces the rows with B's only junior D, and tapping D then shows D's only
        // junior F.
        waitUntil(() -> Rows.texts(lv, R.id.item_myteam_tv_name).equals(Arrays.asList("冯代理-代理")));
        Rows.tap(lv, 0);
        waitUntil(() -> Rows.texts(lv, R.id.item_myteam_tv_name).equals(Arrays.asList("陈会员-会员")));
    }

    @Test
    public void lowerLevelListsDirectInviteesAndOpensOneLevelDeeperOnly() {
        login(Team.A, "abc123");
        MyDownActivity down = start(MyDownActivity.class);
        assertEquals("我的下级", down.getTvTitle().getText().toString());
        PullToRefreshListView lv = list(down);
        // Only A's direct invitees are listed, so D and F do not appear.
        waitUntil(() -> Rows.of(lv).size() == 3);
        assertEquals(Arrays.asList("郑合伙-合伙人", "褚经理-城市经理", "蒋代理-代理"), Rows.texts(lv, R.id.item_myteam_tv_name));
        Rows.tap(lv, 0);
        waitUntil(() -> Rows.texts(lv, R.id.item_myteam_tv_name).equals(Arrays.asList("冯代理-代理")));
        assertEquals("1人", Rows.text(Rows.of(lv).get(0), R.id.item_myteam_tv_num));
        // This screen goes only one level deeper than its first list, so tapping D here leaves the
        // rows as they are.
        Rows.tap(lv, 0);
        settle();
        assertEquals(Arrays.asList("冯代理-代理"), Rows.texts(lv, R.id.item_myteam_tv_name));
    }

    @Test
    public void memberWithNobodyBelowSeesTheEmptyNoticeOnTeamAndLowerLevel() {
        login(Team.F, "abc123");
        MyTeamActivity team = start(MyTeamActivity.class);
        // F has nobody below, so the team screen shows the no-data toast and the nothing view in
        // place of the list.
        waitForToast("暂无数据");
        assertEquals(View.VISIBLE, team.findViewById(R.id.mydown_ll_nothing).getVisibility());
        assertEquals(View.GONE, list(team).getVisibility());
        MyDownActivity down = start(MyDownActivity.class);
        waitUntil(() -> down.findViewById(R.id.mydown_ll_nothing).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list(down).getVisibility());
    }

    static MyUpActivity up(int flag) {
        // The flag extra selects the screen's mode: 1 gives the upper-level title and 2 gives the
        // recommended city manager title, as the asserts below show.
        return start(MyUpActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyUpActivity.class).putExtra("flag", flag));
    }

    @Test
    public void upperLevelAndCityManagerShowTheirContactAndDialIt() {
        login(Team.F, "abc123");
        MyUpActivity upper = up(1);
        assertEquals("我的上级", upper.getTvTitle().getText().toString());
        waitUntil(() -> "冯代理".equals(text(upper, R.id.myup_tv_name)));
        assertEquals("代理", text(upper, R.id.myup_tv_dengji));
        assertEquals("13900004104", text(upper, R.id.myup_tv_phone));
        click(upper, R.id.myup_btn_contact);
        Intent dial = shadowOf(upper).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:13900004104"), dial.getData());

        // F's line upward runs D, B, A, and A is the city manager the screen shows.
        MyUpActivity manager = up(2);
        assertEquals("推荐城市经理", manager.getTvTitle().getText().toString());
        waitUntil(() -> "吴经理".equals(text(manager, R.id.myup_tv_name)));
        assertEquals("城市经理", text(manager, R.id.myup_tv_dengji));
        assertEquals(View.GONE, manager.findViewById(R.id.myup_ll_nothing).getVisibility());
    }

    @Test
    public void memberWithoutInviterSeesNoUpperLevel() {
        login(Team.A, "abc123");
        MyUpActivity upper = up(1);
        waitUntil(() -> upper.findViewById(R.id.myup_ll_nothing).getVisibility() == View.VISIBLE);
        // With no inviter the name field stays empty and only the nothing view is shown.
        assertEquals("", text(upper, R.id.myup_tv_name));
    }

    @Test
    public void recommendedCityManagersListOnlyInviteesWhoAreCityManagers() {
        login(Team.A, "abc123");
        MyTjCityManagerActivity a = start(MyTjCityManagerActivity.class);
        assertEquals("我推荐的城市经理", a.getTvTitle().getText().toString());
        // Of A's direct invitees B, C and G, only C has the city manager grade.
        waitUntil(() -> Rows.of(list(a)).size() == 1);
        View row = Rows.of(list(a)).get(0);
        assertEquals("褚经理-城市经理", Rows.text(row, R.id.item_myteam_tv_name));
        assertEquals("联系方式:13900004103", Rows.text(row, R.id.item_myteam_tv_phone));
        // The count column that the team screens show is hidden on this screen.
        assertEquals(View.GONE, row.findViewById(R.id.item_myteam_tv_num).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.mydown_ll_nothing).getVisibility());

        SPUtils.savePreference(a, "isLogin", "0"); // so the login screen asks again
        login(Team.B, "abc123");
        // B's only invitee D is not a city manager, so B gets no rows and the nothing view.
        MyTjCityManagerActivity none = start(MyTjCityManagerActivity.class);
        waitUntil(() -> none.findViewById(R.id.mydown_ll_nothing).getVisibility() == View.VISIBLE);
        assertEquals(0, Rows.of(list(none)).size());
    }

    @Test
    public void promotionStatisticsCountDirectIndirectAgentsAndWholeTeam() {
        login(Team.A, "abc123");
        PromotionStatisticsActivity a = start(PromotionStatisticsActivity.class);
        assertEquals("推广统计", a.getTvTitle().getText().toString());
        // The whole-team figure 5 (B, C, G, D, F) is waited on first; then direct is 3 (B, C, G),
        // indirect is 2 (D, F), and 4 counts everyone except the ordinary member F.
        waitUntil(() -> "5".equals(text(a, R.id.pro_tv4)));
        assertEquals("3", text(a, R.id.pro_tv1));
        assertEquals("2", text(a, R.id.pro_tv2));
        assertEquals("4", text(a, R.id.pro_tv3));
    }
}
