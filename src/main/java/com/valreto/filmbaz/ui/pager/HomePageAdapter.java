/*
 * Home tabs are read from the DataCache singleton on every call rather than copied, so the count
 * and the titles follow whatever list DataCache holds at that moment. Each page is a MainFragment
 * given only its index into that list.
 */
package com.valreto.filmbaz.ui.pager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.valreto.filmbaz.ui.ApplicationContext;
import com.valreto.filmbaz.ui.DataCache;
import com.valreto.filmbaz.ui.fragment.MainFragment;
import com.valreto.filmbaz.ui.model.HomeList;

import java.util.List;

/**
 * One tab per home list cached by the splash screen; the tab title is the list's title.
 */
public class HomePageAdapter extends FragmentPagerAdapter {

    public HomePageAdapter(FragmentManager fm) {
        super(fm);
    }

    private List<HomeList> getHomeList() {
        return DataCache.getInstance(ApplicationContext.me).getHomeList();
    }

    @Override
    public Fragment getItem(int position) {
        return MainFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return getHomeList().size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // position must lie below getCount(); otherwise List.get throws IndexOutOfBoundsException.
        return getHomeList().get(position).title;
    }

}
