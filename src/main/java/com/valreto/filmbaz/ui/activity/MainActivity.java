/*
 * Home screen with three parts: a header showing the first item of the first cached home list, a
 * drawer opened by a rotating-toolbar animation, and a tabbed pager of home pages. The header item
 * has a bookmark toggle, and tapping it opens a detail screen chosen by its etype. onCreate's
 * order matters: bind the views, look up the toolbar and title container, fill the header, build
 * the drawer (which needs the toolbar), then set up the tabs. Back closes an open drawer before it
 * leaves the screen.
 */
package com.valreto.filmbaz.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valreto.filmbaz.R;
import com.valreto.filmbaz.platform.networking.Utility;
import com.valreto.filmbaz.platform.util.Utils;
import com.valreto.filmbaz.ui.ApplicationContext;
import com.valreto.filmbaz.ui.DataCache;
import com.valreto.filmbaz.ui.activity.inteface.MainBaseActivity;
import com.valreto.filmbaz.ui.holder.DrawerViewHolder;
import com.valreto.filmbaz.ui.holder.SearchViewHolder;
import com.valreto.filmbaz.ui.model.ShortListItem;
import com.valreto.filmbaz.ui.pager.HomePageAdapter;
import com.sibvas.rotatetoolbar.animation.RotateToolbarAnimation;
import com.sibvas.rotatetoolbar.interfaces.RotateToolbarListener;
import com.squareup.picasso.Picasso;

public class MainActivity extends MainBaseActivity {

    /**
     * mToolbar and mTitleContainer are looked up by bindActivity rather than by ButterKnife, and
     * they must be set before initDrawer and the title click listener use them.
     */
    private Toolbar mToolbar;
    private RelativeLayout mTitleContainer;
    @BindView(R.id.image_iv)
    AppCompatImageView image;

    @BindView(R.id.frame_image_iv)
    AppCompatImageView imageFrame;

    @BindView(R.id.book)
    RelativeLayout bookFrame;

    @BindView(R.id.book_iv)
    AppCompatImageView book;


    @BindView(R.id.booked_iv)
    AppCompatImageView booked;


    @BindView(R.id.title_tv)
    AppCompatTextView title;

    @BindView(R.id.seen_tv)
    AppCompatTextView seen;

    @BindView(R.id.rate_tv)
    AppCompatTextView rate;

    @BindView(R.id.imdb_tv)
    AppCompatTextView imdb;


    @BindView(R.id.content_hamburger)
    View contentHamburger;

    @BindView(R.id.main_tabs)
    TabLayout tabLayout;

    @BindView(R.id.view_pager)
    ViewPager viewPager;


    /**
     * Changed only by the animation's open and closed callbacks; onBackPressed reads it to decide
     * whether Back closes the drawer.
     */
    private boolean drawerIsOpen;


    private DrawerViewHolder drawerViewHolder;


    private RotateToolbarAnimation drawerAnimator;


    public MainActivity() {
        super();

    }


    public String getChildClassName() {
        return this.getClass().getName();
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        Utility.setActivity(this);


        new SearchViewHolder(this, findViewById(R.id.sub_toolbar));

        frame = findViewById(R.id.frame);

        ButterKnife.bind(this);

        // Must run before initDrawer, which hands mToolbar to the animation builder, and before
        // the click listener is attached to mTitleContainer.
        bindActivity();

        // the first item of the first home list is shown in the header
        final ShortListItem item=DataCache.getInstance(this).getHomeList().get(0).lists.get(0).items.get(0);
        // The chained get(0) calls require the cached home list, its first list and that list's
        // items all to be non-empty.
        final int etype=DataCache.getInstance(this).getHomeList().get(0).lists.get(0).etype;
        // Exactly one of the two icons is visible: booked when the item is already bookmarked,
        // book when it is not.
        if(DataCache.getInstance(this).getBookManager().isExist(item.getId(),etype))
        {
            book.setVisibility(View.GONE);
            booked.setVisibility(View.VISIBLE);
        }
        else
        {

            book.setVisibility(View.VISIBLE);
            booked.setVisibility(View.GONE);
        }
        bookFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // toggle's return value is taken as the new bookmarked state, so true shows the
                // booked icon.
                if(DataCache.getInstance(MainActivity.this).getBookManager().toggle(item,etype))
                {
                    book.setVisibility(View.GONE);
                    booked.setVisibility(View.VISIBLE);
                }
                else
                {

                    book.setVisibility(View.VISIBLE);
                    booked.setVisibility(View.GONE);
                }
            }
        });
        title.setText(item.getTitle());
        seen.setText(item.getSeen());
        rate.setText(item.getRate());
        imdb.setText(item.getImdb());

        // Both the header image and the frame image load the same media URL; with no file, both
        // keep whatever the layout sets.
        if (item.getFile() != null)
            Picasso.with(this).load(Utils.getMediaUrl(this, item.getFile().getId())).into(image);
        if (item.getFile() != null)
            Picasso.with(this).load(Utils.getMediaUrl(this, item.getFile().getId())).into(imageFrame);

        initDrawer();

        initTabItems();


        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);


        mTitleContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The featured item opens its screen by etype, as a row item does.
                Intent intent = null;
                if (etype == 4)
                    intent = new Intent(MainActivity.this, MovieActivity.class);
                else if (etype == 1)
                    intent = new Intent(MainActivity.this, ArtistActivity.class);
                else if (etype == 2)
                    intent = new Intent(MainActivity.this, EventActivity.class);
                else if (etype == 3)
                    intent = new Intent(MainActivity.this, NewsActivity.class);
                // Any etype other than 1 to 4 leaves the intent null, so the tap does nothing. The
                // item id travels under the extra "key".
                if (intent != null) {
                    intent.putExtra("key", item.getId());
                    startActivity(intent);
                }
            }
        });


        findViewById(R.id.frame_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reuses the title container's handler, so both views open the same screen.
                mTitleContainer.performClick();
            }
        });

        findViewById(R.id.frame_seen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        findViewById(R.id.frame_imdb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


    }


    /**
     * Opens on the last page, for example page 2 when the adapter has three. changeTabsFont runs
     * after setupWithViewPager because the tab views exist only from then on.
     */
    private void initTabItems() {
        HomePageAdapter homePageAdapter = new HomePageAdapter(getSupportFragmentManager());
        viewPager.setAdapter(homePageAdapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(homePageAdapter.getCount() - 1);
        changeTabsFont();
    }

    /**
     * Assumes the TabLayout's first child is a ViewGroup holding one ViewGroup per tab. It applies
     * the primary typeface to every TextView directly inside each tab.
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


    private void initDrawer() {
        View drawer = this.findViewById(R.id.drawer_frame);


        // Starts closed. Its listener keeps drawerIsOpen in step with the animation.
        drawerAnimator = new RotateToolbarAnimation.GuillotineBuilder(drawer, drawer.findViewById(R.id.guillotine_hamburger), contentHamburger)
                .setStartDelay(10)
                .setActionBarViewForAnimation(mToolbar)
                .setClosedOnStart(true)
                .setRotateToolbarListener(new RotateToolbarListener() {
                    @Override
                    public void onRotateToolbarOpened() {
                        drawerIsOpen = true;
                    }

                    @Override
                    public void onRotateToolbarClosed() {
                        drawerIsOpen = false;
                    }
                })
                .build();

        drawerViewHolder = new DrawerViewHolder(drawer, drawerAnimator, this);

    }


    @Override
    public void onBackPressed() {
        // With the drawer open, Back only closes it and leaves the activity in place.
        if (drawerIsOpen) {
            drawerAnimator.close();
            return;
        }
        super.onBackPressed();

        // Plays the reverse of the entry slide used in onCreate.
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);

    }

    private void bindActivity() {
        mToolbar = findViewById(R.id.main_toolbar);
        mTitleContainer = findViewById(R.id.title);
    }

    @Override
    public Context getChildContext() {
        return this;
    }
}
