/*
 * Hosts four tab fragments in one content frame and switches between them from a bottom bar.
 * initData creates the fragments and adds only the first. onViewClicked maps a tab container's id
 * to index, and fragmentControl hides the current fragment, adds the chosen one on its first
 * visit, shows it and records it as currentTabIndex. setBottomColor highlights the tab at index
 * and removeBottomColor dims the tab at currentTabIndex, so both must run before currentTabIndex
 * is updated. Pressing back twice within 2000 ms closes the whole app.
 */
package com.belvoro.jfdh.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvoro.jfdh.R;
import com.belvoro.jfdh.base.BaseActivity;
import com.belvoro.jfdh.ui.jfdh.fragment.ExchangeFragment;
import com.belvoro.jfdh.ui.mine.fragment.MyFragment;
import com.belvoro.jfdh.ui.priceform.fragment.PriceFormFragment;
import com.belvoro.jfdh.ui.share.fragment.ShareFragment;
import com.belvoro.jfdh.utils.ScreenManagerUtils;

public class MainActivity extends BaseActivity {

    /**
     * Tab picked by the last click, 0 to 3 in fragments order; it runs ahead of currentTabIndex
     * until fragmentControl copies it over.
     */
    private int index = 0;

    private ExchangeFragment exchangeFragment;
    private PriceFormFragment priceFormFragment;
    private ShareFragment shareFragment;
    private MyFragment myFragment;
    /**
     * Indexed 0 to 3 in the same order as main_ll_1 to main_ll_4 and the index values set in
     * onViewClicked.
     */
    private Fragment[] fragments;
    /**
     * Tab whose fragment is shown and whose icon is highlighted.
     */
    private int currentTabIndex = 0;
    /**
     * Package-private so the generated binder can assign these views.
     */
    FrameLayout mainFlContent;
    ImageView mainIv1;
    TextView mainTv1;
    ImageView mainIv2;
    TextView mainTv2;
    ImageView mainIv3;
    TextView mainTv3;
    ImageView mainIv4;
    TextView mainTv4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The tabs are built anew in initData, so fragments saved with the state are not restored
        // under them.
        super.onCreate(null);
        setBaseContentView(R.layout.activity_main);
        // Must come before initData, because setBottomColor writes to the bound views.
        ButterKnife.bind(this);
        hideTitleBar();
        initData();

    }

    public void initData() {
        exchangeFragment = new ExchangeFragment();
        priceFormFragment = new PriceFormFragment();
        shareFragment = new ShareFragment();
        myFragment = new MyFragment();
        fragments = new Fragment[]{exchangeFragment, priceFormFragment, shareFragment, myFragment};
        // index is still 0 here, so the first tab is highlighted to match the fragment added next.
        setBottomColor();
        // Only the first fragment is added now; the others are added when first selected in
        // fragmentControl.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.main_fl_content, fragments[index])
                .show(fragments[index]).commit();
    }


    public void onViewClicked(View view) {
        // Ids other than the four tab containers change nothing.
        switch (view.getId()) {
            case R.id.main_ll_1:
                index = 0;
                fragmentControl();
                break;
            case R.id.main_ll_2:
                index = 1;
                fragmentControl();
                break;
            case R.id.main_ll_3:
                index = 2;
                fragmentControl();
                break;
            case R.id.main_ll_4:
                index = 3;
                fragmentControl();
                break;
        }
    }


    /**
     * 展示点击的Fragment
     */
    public void fragmentControl() {
        // Tapping the tab that is already shown skips the transaction and leaves the colours
        // unchanged.
        if (currentTabIndex != index) {
            // Going from tab 0 to tab 2, for example: tab 1's icon is dimmed, tab 3's is
            // highlighted, fragments[0] is hidden, fragments[2] is added if new and shown, and
            // currentTabIndex becomes 2.
            removeBottomColor();
            setBottomColor();
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            trx.hide(fragments[currentTabIndex]);
            // Hidden fragments stay added, so going back to a tab shows the same instance with its
            // state rather than adding it again.
            if (!fragments[index].isAdded()) {
                trx.add(R.id.main_fl_content, fragments[index]);
            }
            trx.show(fragments[index]).commit();

        }
        currentTabIndex = index;
    }

    /**
     * 更改点击后的颜色和图片
     */
    private void setBottomColor() {

        switch (index) {
            case 0:
                mainIv1.setImageResource(R.mipmap.tab_jifen_s);
                mainTv1.setTextColor(getResources().getColor(R.color.colorAccent));
                break;
            case 1:
                mainIv2.setImageResource(R.mipmap.tab_jgb_s);
                mainTv2.setTextColor(getResources().getColor(R.color.colorAccent));
                break;
            case 2:
                mainIv3.setImageResource(R.mipmap.tab_share_s);
                mainTv3.setTextColor(getResources().getColor(R.color.colorAccent));
                break;
            case 3:
                mainIv4.setImageResource(R.mipmap.tab_mine_uns_copy);
                mainTv4.setTextColor(getResources().getColor(R.color.colorAccent));
                break;
            default:
                break;
        }
    }

    /**
     * 去除点击前的颜色和图片
     */
    private void removeBottomColor() {

        switch (currentTabIndex) {
            case 0:
                mainIv1.setImageResource(R.mipmap.tab_jifen_uns);
                mainTv1.setTextColor(getResources().getColor(R.color.c_cccccc));
                break;
            case 1:
                mainIv2.setImageResource(R.mipmap.tab_jgb_uns);
                mainTv2.setTextColor(getResources().getColor(R.color.c_cccccc));
                break;
            case 2:
                mainIv3.setImageResource(R.mipmap.tab_share_uns);
                mainTv3.setTextColor(getResources().getColor(R.color.c_cccccc));
                break;
            case 3:
                mainIv4.setImageResource(R.mipmap.tab_mine_uns);
                mainTv4.setTextColor(getResources().getColor(R.color.c_cccccc));
                break;
            default:
                break;
        }
    }

    /**
     * Time of the last back press that showed the hint; it starts at 0, so the first press always
     * shows the hint.
     */
    private long exitTime = 0;

    /**
     * 两次按返回键退出程序
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

            // First press at time t shows the hint and sets exitTime to t. A press at t+1500 finds
            // a gap of 1500, not above 2000, and closes all activities. A press at t+2500 shows
            // the hint again and starts a new window.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                showMessage("再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                ScreenManagerUtils.getInstance().finishAllActivityAndClose();
            }

            // The back event is consumed in both branches, so the default back handling never
            // runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields once the activity is destroyed.
        ButterKnife.unbind(this);
    }
}
