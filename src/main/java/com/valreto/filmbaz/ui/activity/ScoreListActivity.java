/*
 * Shows two score lists as swipeable tabs. onCreate sets the layout, attaches the back toolbar
 * holder and binds the views. It then builds two CategoryModel entries from string resources and
 * hands them to a ScoreListPageAdapter. The TabLayout is linked to the ViewPager, which creates
 * one tab per page, and only after that are the tab labels restyled with the app's primary
 * typeface. Leaving the screen plays a slide animation.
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
import com.valreto.filmbaz.ui.adapter.ScoreListPageAdapter;
import com.valreto.filmbaz.ui.holder.BackViewHolder;
import com.valreto.filmbaz.ui.model.CategoryModel;

import java.util.ArrayList;

public class ScoreListActivity extends MainBaseActivity {
    @BindView(R.id.main_tabs)
    TabLayout tabLayout;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private Toolbar mToolbar;

    @Override
    public String getChildClassName() {
        return this.getClass().getName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        new BackViewHolder(this,findViewById(R.id.sub_toolbar));
        frame = findViewById(R.id.frame);
        // Binding must happen before initTabItems, which uses tabLayout and viewPager.
        ButterKnife.bind(this);
        bindActivity();
        initTabItems();
    }

    private void initTabItems() {
        ArrayList<CategoryModel> cats = new ArrayList<>();
        cats.add(new CategoryModel("", getResources().getString(R.string.view_help_scores), 15));
        cats.add(new CategoryModel("",getResources().getString(R.string.view_your_scores),14));

        ScoreListPageAdapter pageAdapter = new ScoreListPageAdapter(getSupportFragmentManager(), cats);
        viewPager.setAdapter(pageAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // ViewPager clamps an index at or past the page count to the last page, so passing
        // getCount() opens the last page.
        viewPager.setCurrentItem(pageAdapter.getCount());
        changeTabsFont();
    }

    /**
     * Walks the TabLayout's first child, the strip that holds the tab views, and sets the typeface
     * on every TextView directly inside each tab; other child views are skipped. It depends on the
     * tabs already existing, which is why it is called after setupWithViewPager.
     */
    private void changeTabsFont() {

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
        // Called after super so that this slide transition replaces the default closing animation.
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    private void bindActivity() {
        mToolbar = findViewById(R.id.main_toolbar);
    }

    @Override
    public Context getChildContext() {
        return this;
    }

}
