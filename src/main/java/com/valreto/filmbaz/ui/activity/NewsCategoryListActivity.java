/*
 * Shows news categories as swipeable tabs with a rotating toolbar drawer. onCreate inflates the
 * layout, binds the views, picks up the toolbar, requests the category names without an
 * Authorization header and builds the drawer. When the reply arrives, setTabData gives the
 * ViewPager one NewsListFragment per category, links the TabLayout to it, selects the last tab and
 * restyles the tab labels. A failed or malformed reply only shows a message and leaves the pager
 * without an adapter.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.valreto.filmbaz.R;
import com.valreto.filmbaz.platform.util.BaseResponse;
import com.valreto.filmbaz.platform.util.ParserHelper;
import com.valreto.filmbaz.platform.util.Utils;
import com.valreto.filmbaz.ui.ApplicationContext;
import com.valreto.filmbaz.ui.activity.inteface.MainBaseActivity;
import com.valreto.filmbaz.ui.fragment.NewsListFragment;
import com.valreto.filmbaz.ui.holder.DrawerViewHolder;
import com.valreto.filmbaz.ui.holder.SearchViewHolder;
import com.sibvas.rotatetoolbar.animation.RotateToolbarAnimation;
import com.sibvas.rotatetoolbar.interfaces.RotateToolbarListener;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsCategoryListActivity extends MainBaseActivity {
    /**
     * Set by bindActivity and handed to the drawer builder, so bindActivity must run before
     * initDrawer.
     */
    private Toolbar mToolbar;
    private RotateToolbarAnimation drawerAnimator;
    private DrawerViewHolder drawerViewHolder;

    @BindView(R.id.main_tabs)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.content_hamburger)
    View contentHamburger;

    @Override
    public String getChildClassName() {
        return getClass().getName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_category_list);
        //Search View Holder
        new SearchViewHolder(this, findViewById(R.id.sub_toolbar));
        // frame is a field inherited from MainBaseActivity.
        frame = findViewById(R.id.frame);
        ButterKnife.bind(this);
        bindActivity();
        // The request is asynchronous; the tabs are filled only later, in setTabData.
        getCategories();
        initDrawer();
    }

    private void changeTabsFont() {

        // Walks the tab strip, which is taken as the TabLayout's first child, and each tab's
        // children, giving every TextView the primary typeface. The tab views exist only after
        // setupWithViewPager, which is why this runs last in setTabData. It must run again if the
        // tabs are rebuilt.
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

    private void initDrawer() {
        View view = findViewById(R.id.drawer_frame);
        // Builds the drawer animation from the drawer frame, the hamburger inside it and the
        // content hamburger. It animates mToolbar as the action bar, starts closed and uses a
        // start delay of 10. Both open and close callbacks do nothing.
        drawerAnimator = new RotateToolbarAnimation.GuillotineBuilder(view,
                view.findViewById(R.id.guillotine_hamburger), contentHamburger)
                .setStartDelay(10L)
                .setActionBarViewForAnimation(mToolbar)
                .setClosedOnStart(true)
                .setRotateToolbarListener(new RotateToolbarListener() {
                    @Override
                    public void onRotateToolbarOpened() {

                    }

                    @Override
                    public void onRotateToolbarClosed() {

                    }
                })
                .build();
        drawerViewHolder = new DrawerViewHolder(view, drawerAnimator, this);
    }

    private void setTabData(List<String> categories) {
        NewsCategoryPageAdapter pagerAdapter =
                new NewsCategoryPageAdapter(getSupportFragmentManager(), categories);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Opens on the last category: with four categories the pager starts at index 3.
        viewPager.setCurrentItem(pagerAdapter.getCount() - 1);
        changeTabsFont();
    }

    private void getCategories() {
        AndroidNetworking.get(Utils.configUrl(this, R.string.getCategories_url))
                .setTag("getReportCategories")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            BaseResponse baseResponse = ParserHelper.getBaseReponse(response);
                            if (baseResponse.getResultCode().equals("200")) {
                                List<String> categories = ParserHelper.getNewsCategories(baseResponse.getValue());
                                setTabData(categories);
                            } else {
                                // On a non-200 result or a parse error no adapter is set, so the
                                // tabs stay empty.
                                showMessage(baseResponse);
                            }
                        } catch (JSONException je) {
                            showMessage(getString(R.string.error_in_parse));
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        showMessage(anError);
                    }
                });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        //animation
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    private void bindActivity() {
        mToolbar = findViewById(R.id.main_toolbar);
    }

    @Override
    public Context getChildContext() {
        return this;
    }

    /**
     * Pages map one-to-one to entries of categories. The count is the list size, and each position
     * gets a NewsListFragment and a tab title from the same entry.
     */
    public class NewsCategoryPageAdapter extends FragmentPagerAdapter {
        public final List<String> categories;

        public NewsCategoryPageAdapter(FragmentManager fm, List<String> categories) {
            super(fm);
            this.categories = categories;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when no fragment exists yet for the position.
            return NewsListFragment.newInstance(categories.get(position));
        }

        @Override
        public int getCount() {
            return categories.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // setupWithViewPager reads these titles to label the tabs.
            return categories.get(position);
        }
    }
}
