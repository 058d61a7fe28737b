/*
 * Shows bookmarks in four tabs, each backed by a BookmarkListFragment created for one entity type
 * number. onCreate inflates the layout and binds the views. It then looks up the toolbar, builds
 * the tabs, and finally builds the rotating drawer animation around that toolbar. getCategories
 * feeds a fixed list of title and type pairs to setTabData. setTabData attaches the pager adapter,
 * links the tabs to the pager, opens the last tab and restyles the tab text. The toolbar lookup in
 * bindActivity must come before initDrawer, which hands that toolbar to the animation builder.
 */
package com.valreto.filmbaz.ui.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valreto.filmbaz.R;
import com.valreto.filmbaz.ui.ApplicationContext;
import com.valreto.filmbaz.ui.activity.inteface.MainBaseActivity;
import com.valreto.filmbaz.ui.fragment.BookmarkListFragment;
import com.valreto.filmbaz.ui.holder.DrawerViewHolder;
import com.valreto.filmbaz.ui.holder.SearchViewHolder;
import com.sibvas.rotatetoolbar.animation.RotateToolbarAnimation;
import com.sibvas.rotatetoolbar.interfaces.RotateToolbarListener;

import java.util.ArrayList;
import java.util.List;

public class BookMarkActivity extends MainBaseActivity {

    @BindView(R.id.main_tabs)
    TabLayout tabLayout;
    @BindView(R.id.content_hamburger)
    View contentHamburger;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private RotateToolbarAnimation drawerAnimator;
    private DrawerViewHolder drawerViewHolder;
    /**
     * Set by bindActivity; initDrawer passes it to the animation builder, so it must already be
     * assigned there.
     */
    private Toolbar mToolbar;

    @Override
    public String getChildClassName() {
        return this.getClass().getName();
    }

    @Override
    public Context getChildContext() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vertical_lists);
        SearchViewHolder searchViewHolder = new SearchViewHolder(this, findViewById(R.id.sub_toolbar));
        frame = findViewById(R.id.frame);

        // Binding must come before getCategories, because setTabData uses the bound tabLayout and
        // viewPager.
        ButterKnife.bind(this);
        bindActivity();
        getCategories();
        initDrawer();

    }

    private void getCategories() {
        // List order is tab order, and each etype goes to BookmarkListFragment.newInstance for its
        // page.
        List<NameType> nameTypes = new ArrayList<>();
        nameTypes.add(new NameType("هنرمندان", 1));
        nameTypes.add(new NameType("فیلم ها", 4));
        nameTypes.add(new NameType("اخبار", 3));
        nameTypes.add(new NameType("رویدادها", 2));
        setTabData(nameTypes);
    }

    private void bindActivity() {
        mToolbar = findViewById(R.id.main_toolbar);
    }

    private void changeTabsFont() {
        // Assumes the TabLayout's first child holds one ViewGroup per tab. If that layout differs,
        // the casts throw ClassCastException.
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                // Only TextView children get the primary typeface; other tab children such as
                // icons are left as they are.
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(ApplicationContext.primaryTypeFace, Typeface.NORMAL);
                }
            }
        }
    }

    private void initDrawer() {
        View drawerFrame = findViewById(R.id.drawer_frame);
        // The builder takes the drawer frame, the hamburger view inside it and the content
        // hamburger. It starts closed, waits 10 ms before animating and animates the toolbar
        // looked up earlier.
        drawerAnimator = new RotateToolbarAnimation.GuillotineBuilder(drawerFrame,
                drawerFrame.findViewById(R.id.guillotine_hamburger), contentHamburger)
                .setStartDelay(10L)
                .setActionBarViewForAnimation(mToolbar)
                .setClosedOnStart(true)
                .setRotateToolbarListener(new RotateToolbarListener() {
                    // Both listener callbacks are empty, so opening and closing the drawer trigger
                    // no extra work here.
                    @Override
                    public void onRotateToolbarClosed() {

                    }

                    @Override
                    public void onRotateToolbarOpened() {

                    }
                })
                .build();
        drawerViewHolder = new DrawerViewHolder(drawerFrame, drawerAnimator, this);
    }

    private void setTabData(List<NameType> nameTypes) {
        BookmarkPageAdapter pageAdapter = new BookmarkPageAdapter(getSupportFragmentManager(), nameTypes);
        viewPager.setAdapter(pageAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // getCount() - 1 opens the last page: with four categories that is index 3, the fourth
        // entry, with etype 2.
        viewPager.setCurrentItem(pageAdapter.getCount() - 1);
        // Runs after setupWithViewPager, since the tab views it restyles exist only once the tabs
        // are built from the adapter.
        changeTabsFont();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Pairs a tab title with the type number its fragment is created for.
     */
    public class NameType {
        public String title;
        public int etype;

        public NameType(String title, int etype) {
            this.title = title;
            this.etype = etype;
        }
    }

    public class BookmarkPageAdapter extends FragmentPagerAdapter {

        /**
         * Holds the caller's list directly, so positions map to that list's entries in insertion
         * order.
         */
        public final List<NameType> categories;

        public BookmarkPageAdapter(FragmentManager fm, List<NameType> categories) {
            super(fm);
            this.categories = categories;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when the fragment manager has no fragment for
            // the position yet, creating one from that entry's etype.
            return BookmarkListFragment.newInstance(categories.get(position).etype);
        }

        @Override
        public int getCount() {
            return categories.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return categories.get(position).title;
        }
    }

}
