package com.belvoro.jfdh.ui.mine;

import android.widget.ListView;
import android.widget.TextView;

import com.belvoro.jfdh.AppTestCase;
import com.belvoro.jfdh.R;
import com.belvoro.jfdh.ui.MainActivity;
import com.belvoro.jfdh.utils.SPUtils;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/** Helpers for the mine screens: members of one's own in the server's state, and pulls on a list. */
public abstract class MineTestCase extends AppTestCase {

    /** Logs in, also as another member in the same test. */
    protected static MainActivity loginAs(String phone) {
        SPUtils.savePreference(RuntimeEnvironment.getApplication(), "isLogin", "0");
        return login(phone, "abc123");
    }

    /** Logs in and opens the mine tab once the member's data is shown. */
    protected static MainActivity mine(String phone) {
        MainActivity main = loginAs(phone);
        click(main, R.id.main_ll_4);
        waitUntil(() -> !text(main, R.id.my_tv_name).isEmpty());
        return main;
    }

    /**
     * A new member (grade 1, not a partner, no inviter, no payee) with one withdrawal per given state, the newest
     * last; returns its phone.
     */
    protected static String newMember(String balance, String... withdrawalStates) {
        synchronized (server) {
            StubServer.Data data = server.data;
            StubServer.Member m = addMember(null, "测试", "1", "2", "");
            m.balance_money = balance;
            for (int i = 0; i < withdrawalStates.length; i++) {
                StubServer.Withdrawal w = new StubServer.Withdrawal();
                w.withdraw_id = String.valueOf(data.withdrawals.size() + 1);
                w.withdraw_no = "W" + m.member_id + "-" + i;
                w.member_id = m.member_id;
                w.member_phone = m.member_phone;
                w.payee_account = "t@example.com";
                w.payee_name = m.member_name;
                w.withdraw_money = (100 + i) + ".00";
                w.withdraw_state = withdrawalStates[i];
                w.addtime = String.valueOf(1560000000 + i * 3600);
                w.examine_time = w.addtime;
                w.refuse = "3".equals(w.withdraw_state) ? "账号有误" + i : "";
                data.withdrawals.add(w);
            }
            return m.member_phone;
        }
    }

    /** The text of a view in the given row of a pull-to-refresh list (its header row not counted). */
    protected static String row(PullToRefreshListView view, int position, int id) {
        ListView list = view.getRefreshableView();
        return ((TextView) list.getAdapter().getView(position + 1, null, list).findViewById(id)).getText().toString();
    }

    /** Rows of a pull-to-refresh list, its header row not counted. */
    protected static int rows(PullToRefreshListView view) {
        return view.getRefreshableView().getCount() - 1;
    }
}
