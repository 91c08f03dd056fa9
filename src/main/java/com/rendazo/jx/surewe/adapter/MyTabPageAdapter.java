/*
 * Supplies a ViewPager with the fragments from the given list, one page per element in list order.
 * The list is kept by reference, so its current size at each getCount call sets the page count.
 */
package com.rendazo.jx.surewe.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 选项卡页面的适配器，每页一个Fragment
 */
public class MyTabPageAdapter extends FragmentPagerAdapter {
    private List<Fragment> mList;

    public MyTabPageAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        mList = list;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance rather than creating a new one, so each fragment must belong
        // to exactly one position.
        return mList.get(position);
    }

    @Override
    public int getCount() {
        return mList.size();
    }
}
