/*
 * Shows a gallery's media in three tabs, all, images and videos, each a page of a ViewPager.
 * onCreate reads the "gallery" extra as a code shared by all three tabs and builds a CategoryModel
 * per tab. It hands the models to GalleryListPageAdapter, links the TabLayout to the pager,
 * selects the last tab, and restyles the tab labels with the app's primary typeface.
 */
package com.valreto.filmbaz.ui.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valreto.filmbaz.R;
import com.valreto.filmbaz.ui.ApplicationContext;
import com.valreto.filmbaz.ui.activity.inteface.MainBaseActivity;
import com.valreto.filmbaz.ui.holder.BackViewHolder;
import com.valreto.filmbaz.ui.model.CategoryModel;
import com.valreto.filmbaz.ui.pager.GalleryListPageAdapter;

import java.util.ArrayList;

public class GalleryActivity extends MainBaseActivity {


    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.main_tabs)
    TabLayout tabLayout;

    /**
     * Null when there are no extras or no "gallery" entry; passed unchanged into every tab's
     * model.
     */
    private String code;

    private Toolbar mToolbar;

    @Override
    public String getChildClassName() {
        return getClass().getName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_gallery);
        new BackViewHolder(this, findViewById(R.id.sub_toolbar));
        this.frame = findViewById(R.id.frame);
        ButterKnife.bind(this);
        bindActivity();

        Bundle extras = getIntent().getExtras();
        if (extras != null)
            code = extras.getString("gallery");

        initTabItems();
    }

    private void initTabItems() {
        ArrayList<CategoryModel> cats = new ArrayList<>();
        // Tabs appear in the order they are added: all, images, videos; each gets the same code
        // with a different label and number.
        CategoryModel allitems = new CategoryModel(code, getResources().getString(R.string.view_all), 13);
        cats.add(allitems);
        CategoryModel photo = new CategoryModel(code, getResources().getString(R.string.view_images), 10);
        cats.add(photo);
        CategoryModel video = new CategoryModel(code, getResources().getString(R.string.view_videos), 12);
        cats.add(video);
        GalleryListPageAdapter pageAdapter = new GalleryListPageAdapter(getSupportFragmentManager(), cats);
        viewPager.setAdapter(pageAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Selects the last page, which with three tabs is index 2, the videos tab, so the screen
        // opens there rather than on the first tab.
        viewPager.setCurrentItem(pageAdapter.getCount() - 1);
        // Must run after setupWithViewPager, because that call creates the tab views whose text is
        // restyled here.
        changeTabsFont();

    }

    private void changeTabsFont() {
        // Relies on TabLayout's first child being a container with one ViewGroup per tab; every
        // TextView directly inside a tab gets the primary typeface.
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(ApplicationContext.primaryTypeFace, Typeface.NORMAL);
                }
            }
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the right-slide exit animation after finishing.
        overridePendingTransition(R.anim.slide_from_right,
                R.anim.slide_to_left);
    }

    private void bindActivity() {
        mToolbar = findViewById(R.id.main_toolbar);
    }

    @Override
    public Context getChildContext() {
        return this;
    }
}
