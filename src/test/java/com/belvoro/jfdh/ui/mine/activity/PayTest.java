/*
 * Tests the pay screen reached from the agent and partner upgrade screens. It swaps the Alipay
 * answer and the WeChat API through static fields and restores them after each test. Before each
 * test, Team is planted and member F logs in. After a paid answer, the test checks the order the
 * app sent against the newest pay order on the stub server. It also checks that the upgrade screen
 * that did not open pay stays open. A third test covers the amount check and a refusal from the
 * server.
 */
package com.belvoro.jfdh.ui.mine.activity;

import android.app.Activity;
import android.widget.ImageView;

import com.alipay.sdk.app.PayTask;
import com.belvoro.jfdh.AppTestCase;
import com.belvoro.jfdh.R;
import com.belvoro.jfdh.utils.SPUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 23: pay by Alipay and by WeChat. The pay stand-ins answer unpaid until the test sets them paid
 * through their static seams; paid closes the pay screen and the upgrade screen it came from.
 */
public class PayTest extends AppTestCase {
    private final PayTask.Answer unpaidAlipay = PayTask.answer;
    private final IWXAPI noWeChat = WXAPIFactory.api;
    /**
     * Set by the paid Alipay answer to the order string the app passed in.
     */
    private String paidOrder;
    /**
     * Set by the paid WeChat API to the request the app sent.
     */
    private PayReq sentReq;

    @Before
    public void member() {
        Team.plant(server);
        login(Team.F, "abc123");
    }

    @After
    public void restoreStandIns() {
        // Static fields outlive a test, so without this a later test would start with a paid
        // answer.
        PayTask.answer = unpaidAlipay;
        WXAPIFactory.api = noWeChat;
    }

    /** The upgrade screen's pay button, once its price has come in, opens the pay screen. */
    static PayActivity payFrom(Activity upgrade, int money, int button) {
        // The price arrives from the server, so the button is tapped only once the price is shown.
        waitUntil(() -> !text(upgrade, money).isEmpty());
        click(upgrade, button);
        return (PayActivity) next(upgrade);
    }

    static String latestPayOrder() {
        synchronized (server) {
            // The newest pay order is the one the app just created; the member check makes sure it
            // belongs to F.
            StubServer.PayOrder o = server.data.payOrders.get(server.data.payOrders.size() - 1);
            assertEquals(server.member(Team.F).member_id, o.member_id);
            return o.order_id;
        }
    }

    static int icon(Activity a, int id) {
        // Compares icons by the resource id their drawable was created from, which is how the
        // check mark's state is read.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void alipayUnpaidClosesNothingAndPaidClosesPayAndAgentScreens() {
        // Both upgrade screens are started so the test can show that paying closes only the agent
        // screen.
        JSHHRActivity partner = start(JSHHRActivity.class);
        JSDLActivity agent = start(JSDLActivity.class);
        PayActivity pay = payFrom(agent, R.id.jsdl_tv_money, R.id.jsdl_btn_pay);
        assertEquals("支付", pay.getTvTitle().getText().toString());

        click(pay, R.id.pay_btn_pay);
        waitForToast("支付未完成");
        assertFalse(pay.isFinishing());
        assertFalse(agent.isFinishing());

        // resultStatus 9000 is the answer the app treats as paid; the order string is kept so it
        // can be checked below.
        PayTask.answer = orderInfo -> {
            paidOrder = orderInfo;
            Map<String, String> result = new HashMap<>();
            result.put("resultStatus", "9000");
            return result;
        };
        click(pay, R.id.pay_btn_pay);
        waitForToast("支付成功");
        // The agent upgrade costs 199.00, and the order string must name both the newest pay order
        // and this price.
        assertTrue(paidOrder, paidOrder.contains(latestPayOrder()) && paidOrder.contains("199.00"));
        assertTrue(pay.isFinishing());
        assertTrue(agent.isFinishing());
        assertFalse(partner.isFinishing());
    }

    @Test
    public void weChatUnpaidClosesNothingAndPaidClosesPayAndPartnerScreens() {
        JSDLActivity agent = start(JSDLActivity.class);
        JSHHRActivity partner = start(JSHHRActivity.class);
        PayActivity pay = payFrom(partner, R.id.jshhr_tv_money, R.id.jshhr_btn_pay);
        // The partner screen passes type 2 and its price of 999.00.
        assertEquals(2, pay.getIntent().getIntExtra("type", 0));
        assertEquals("999.00", text(pay, R.id.pay_et_money));
        // Alipay is checked by default; tapping the WeChat row moves the check mark.
        assertEquals(R.mipmap.check_circle_s, icon(pay, R.id.pay_iv_zhifubao));
        click(pay, R.id.pay_ll_wx);
        assertEquals(R.mipmap.check_circle_uns, icon(pay, R.id.pay_iv_zhifubao));
        assertEquals(R.mipmap.check_circle_s, icon(pay, R.id.pay_iv_wx));

        click(pay, R.id.pay_btn_pay);
        waitForToast("支付未完成");
        assertFalse(pay.isFinishing());
        assertFalse(partner.isFinishing());

        // The replacement reports WeChat as installed and records the request it receives.
        WXAPIFactory.api = new IWXAPI() {
            @Override
            public boolean isWXAppInstalled() {
                return true;
            }

            @Override
            public PayResp sendReq(PayReq req) {
                sentReq = req;
                return new PayResp();
            }
        };
        click(pay, R.id.pay_btn_pay);
        waitForToast("支付成功");
        // The prepay id is the newest pay order's id with a "wx" prefix.
        assertEquals("wx" + latestPayOrder(), sentReq.prepayId);
        assertEquals("Sign=WXPay", sentReq.packageValue);
        assertEquals("wx00000000000001", sentReq.appId);
        assertTrue(pay.isFinishing());
        assertTrue(partner.isFinishing());
        assertFalse(agent.isFinishing());
    }

    @Test
    public void payNeedsAnAmountAndShowsWhyTheServerRefusesTheOrder() {
        SPUtils.savePreference(RuntimeEnvironment.getApplication(), "isLogin", "0"); // so the login screen asks again
        login(Team.D, "abc123");
        PayActivity pay = start(PayActivity.class);
        click(pay, R.id.pay_btn_pay);
        // An empty amount is caught before the order is sent.
        waitForToast("请输入金额");
        type(pay, R.id.pay_et_money, "199.00");
        click(pay, R.id.pay_btn_pay); // type 1 by default: an agent asks to become an agent
        waitForToast("您已是代理");
        // A refused order leaves the pay screen open.
        assertFalse(pay.isFinishing());
    }
}
