/*
 * Feeds a ViewPager from a list of fragments with a matching list of tab titles, whose positions
 * must line up one to one. notifyDataSetChanged records the current page count, and the next that
 * many getItemPosition calls answer POSITION_NONE so the pager rebuilds its pages rather than
 * keeping the old ones.
 */
package com.belvoro.jfdh.commom;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

public class FragmentPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    private FragmentManager mfragmentManager;
    private List<Fragment> mlist;
    private List<String> title;
    private int mChildCount = 0;

    public FragmentPagerAdapter(FragmentManager fm, List<Fragment> mlist, List<String> title) {
        super(fm);
        this.mlist = mlist;
        this.title = title;
    }

    @Override
    public Fragment getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return title.get(position);
    }

    /**
     * 解决FragmentPagerAdapter的notifyDataSetChanged不刷新的问题：
     * 通过getItemPosition返回POSITION_NONE来强制刷新
     */
    @Override
    public void notifyDataSetChanged() {
        // With three fragments mChildCount becomes 3, so the next three getItemPosition calls
        // return POSITION_NONE and the fourth falls back to the default answer.
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        if (mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }
}
