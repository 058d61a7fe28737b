/*
 * Backs a ViewPager with the category list given at construction. The page count and tab titles
 * come straight from that list, and each page is a new GalleryListFragment built from its
 * category. The list is held by reference, so a change to it must be followed by
 * notifyDataSetChanged for the pager to see it.
 */
package com.valreto.filmbaz.ui.pager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.valreto.filmbaz.ui.fragment.GalleryListFragment;
import com.valreto.filmbaz.ui.model.CategoryModel;

import java.util.List;

/**
 * One GalleryListFragment per category: the category type is the fragment's mime type and the
 * category code its gallery id.
 */
public class GalleryListPageAdapter extends FragmentPagerAdapter {

    private List<CategoryModel> categoryList;

    public GalleryListPageAdapter(FragmentManager fm, List<CategoryModel> categoryList) {
        super(fm);
        this.categoryList = categoryList;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when its manager has no fragment for this position
        // yet.
        CategoryModel cat = categoryList.get(position);
        return GalleryListFragment.newInstance(cat.getType(), cat.getCode());
    }

    @Override
    public int getCount() {
        return categoryList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categoryList.get(position).getTitle();
    }

}
