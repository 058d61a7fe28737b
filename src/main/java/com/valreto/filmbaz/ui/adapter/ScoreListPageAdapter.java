/*
 * Pages two fragments under titles taken from categoryList, choosing YourScoreFragment for a
 * category of type 14 and HelpScoreFragment otherwise.
 */
package com.valreto.filmbaz.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.valreto.filmbaz.ui.fragment.HelpScoreFragment;
import com.valreto.filmbaz.ui.fragment.YourScoreFragment;
import com.valreto.filmbaz.ui.model.CategoryModel;

import java.util.List;

public class ScoreListPageAdapter extends FragmentPagerAdapter {

    /**
     * Read by position for both the page title and the fragment type.
     */
    private List<CategoryModel> categoryList;

    public ScoreListPageAdapter(FragmentManager fm, List<CategoryModel> categoryList) {
        super(fm);
        this.categoryList = categoryList;
    }

    @Override
    public Fragment getItem(int position) {
        if (getItemType(position) == 14) {
            return YourScoreFragment.newInstance();
        }
        else {
            return HelpScoreFragment.newInstance();
        }
    }

    @Override
    public int getCount() {
        // Fixed at two pages, so categoryList must hold at least two entries, or getItem and
        // getPageTitle throw IndexOutOfBoundsException for position 1.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categoryList.get(position).getTitle();
    }

    private int getItemType(int position) {
        return categoryList.get(position).getType();
    }

}
