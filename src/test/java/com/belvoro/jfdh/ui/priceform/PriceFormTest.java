/*
 * Robolectric tests of the price list tab. For several accounts they check the identity label,
 * which of the three price columns on the first card is coloured as highlighted, and which upgrade
 * screens the two entries open. priceTab logs in and switches to the tab, then waits for data to
 * arrive. prices and upgrades read that loaded state: prices from a freshly built first row,
 * upgrades by tapping both entries.
 */
package com.belvoro.jfdh.ui.priceform;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belvoro.jfdh.AppTestCase;
import com.belvoro.jfdh.R;
import com.belvoro.jfdh.ui.MainActivity;
import com.belvoro.jfdh.ui.mine.activity.JSDLActivity;
import com.belvoro.jfdh.ui.mine.activity.JSHHRActivity;

import com.belvoro.jfdh.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class PriceFormTest extends AppTestCase {

    /** Logs in and opens the price list tab, waiting for the member header. */
    private static MainActivity priceTab(String phone, String name) {
        // The second test calls priceTab three times in a row, and the stored isLogin value is put
        // back to "0" before each login.
        SPUtils.savePreference(RuntimeEnvironment.getApplication(), "isLogin", "0");
        MainActivity main = login(phone, "abc123");
        click(main, R.id.main_ll_2);
        // Waiting for the name alone is not enough. prices reads list position 0, so at least one
        // row must also be loaded.
        waitUntil(() -> name.equals(text(main, R.id.price_tv_name)) && ((ListView) main.findViewById(R.id.price_lv)).getAdapter().getCount() > 0);
        return main;
    }

    /** The first card's three prices, with the highlighted one in brackets. */
    private static List<String> prices(MainActivity main) {
        ListView lv = main.findViewById(R.id.price_lv);
        // Passing null as the convertView makes the adapter build a new row, so the texts and
        // colours come straight from the adapter, whatever is on screen.
        View row = lv.getAdapter().getView(0, null, lv);
        int red = main.getResources().getColor(R.color.c_f55863);
        String[] l = new String[3];
        int[] ids = {R.id.price_tv_normal, R.id.price_tv_dl, R.id.price_tv_hhr};
        for (int i = 0; i < 3; i++) {
            TextView tv = row.findViewById(ids[i]);
            // Highlighting is detected only by text colour: a price drawn in c_f55863 is wrapped
            // in brackets. For the agent the result is "¥60.00", "[¥65.00]", "¥70.00".
            l[i] = tv.getCurrentTextColor() == red ? "[" + tv.getText() + "]" : tv.getText().toString();
        }
        return Arrays.asList(l);
    }

    /** The upgrade screens that the two entries open, in order ("" where nothing opens). */
    private static List<String> upgrades(MainActivity main) {
        click(main, R.id.price_ll_jsdl);
        String agent = nextName(main);
        click(main, R.id.price_ll_jshhr);
        String partner = nextName(main);
        // nextName gives null when a tap starts nothing, which becomes "" here so the expected
        // lists stay plain strings.
        return Arrays.asList(agent == null ? "" : agent, partner == null ? "" : partner);
    }

    @Test
    public void agentSeesOwnHeaderAgentPriceAndPartnerUpgrade() {
        MainActivity main = priceTab("13800000003", "王代理");
        assertEquals("代理", text(main, R.id.price_tv_identity));
        // The agent's own column is the middle one, and only the partner upgrade leads anywhere.
        assertEquals(Arrays.asList("¥60.00", "[¥65.00]", "¥70.00"), prices(main));
        assertEquals(Arrays.asList("", JSHHRActivity.class.getName()), upgrades(main));
    }

    @Test
    public void identityPriceAndUpgradesFollowGradeAndPartnerFlag() {
        MainActivity main = priceTab("13800000004", "赵会员");
        assertEquals("会员", text(main, R.id.price_tv_identity));
        // This account is highlighted at the first price and both upgrade entries open their
        // screens.
        assertEquals(Arrays.asList("[¥60.00]", "¥65.00", "¥70.00"), prices(main));
        assertEquals(Arrays.asList(JSDLActivity.class.getName(), JSHHRActivity.class.getName()), upgrades(main));

        // The partner gets the last price, and neither entry opens anything.
        main = priceTab("13800000002", "张合伙");
        assertEquals("合伙人", text(main, R.id.price_tv_identity));
        assertEquals(Arrays.asList("¥60.00", "¥65.00", "[¥70.00]"), prices(main));
        assertEquals(Arrays.asList("", ""), upgrades(main));

        // The city-manager flag outranks grade 2.
        main = priceTab("13800000007", "周经理");
        assertEquals("城市经理", text(main, R.id.price_tv_identity));
        assertEquals(Arrays.asList("¥60.00", "¥65.00", "[¥70.00]"), prices(main));
        assertEquals(Arrays.asList("", ""), upgrades(main));
    }
}
