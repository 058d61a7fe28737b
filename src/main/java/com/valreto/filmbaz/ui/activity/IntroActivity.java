/*
 * Runs a four-page onboarding pager: two intro pages, a login page and a phone activation page.
 * Pages change through the to... methods and the back button, and each of these sets location,
 * moves the pager and then notifies the registered LocationIndexChangedListeners, which read the
 * index back through getLocation. The fragments reach shared objects (DataCache, Irancell, user,
 * pager, indicator) through this activity's getters. Irancell exists only for flavors 3 and 4 and
 * gets first say on activity results. runMainActivity hands off to MainActivity and closes this
 * task's activities.
 */
package com.valreto.filmbaz.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.error.ANError;
import com.valreto.filmbaz.AppConfig;
import com.valreto.filmbaz.R;
import com.valreto.filmbaz.platform.irancell.Irancell;
import com.valreto.filmbaz.platform.model.User;
import com.valreto.filmbaz.platform.util.BaseResponse;
import com.valreto.filmbaz.ui.DataCache;
import com.valreto.filmbaz.ui.activity.inteface.MainBaseActivity;
import com.valreto.filmbaz.ui.fragment.ActivateIntroFragment;
import com.valreto.filmbaz.ui.fragment.Intro1Fragment;
import com.valreto.filmbaz.ui.fragment.Intro2Fragment;
import com.valreto.filmbaz.ui.fragment.LoginIntroFragment;
import com.valreto.filmbaz.ui.listener.LocationIndexChangedListener;
import com.valreto.filmbaz.ui.widget.CustomViewPager;
import com.rd.PageIndicatorView;

import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class IntroActivity extends MainBaseActivity {

    @BindView(R.id.view_pager)
    CustomViewPager viewPager;

    /**
     * Page count the adapter reports; it must match the positions getItem handles (0 to 3),
     * otherwise the pager would ask for a position that yields null.
     */
    protected final int VIEW_PAGER_SIZE = 4;

    @BindView(R.id.pageIndicatorView)
    PageIndicatorView pageIndicatorView;

    /**
     * Page index as tracked by this activity. Listeners read it, and onBackPressed derives the
     * previous page from it, so it has to stay in step with the pager's current item.
     */
    private int location = 0;

    /**
     * Listeners are only ever added, never removed, so a listener registered twice is notified
     * twice on every change.
     */
    private List<LocationIndexChangedListener> locationListeners = new ArrayList<>();

    private DataCache dataCache;

    /**
     * Stays null unless the flavor is 3 or 4, so every use must check for null first.
     */
    private Irancell irancell;

    private User user;




    public IntroActivity() {
        super();
    }



    public String getChildClassName() {
        return this.getClass().getName();
    }


    public DataCache getDataCache() {
        return dataCache;
    }

    public Irancell getIrancell() {
        return irancell;
    }



    public CustomViewPager getViewPager() {
        return viewPager;
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy before the activity uses it, so the font
        // handling reaches every view inflated here.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // With no Irancell, results go straight to the default handling.
        if (irancell == null) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        // Irancell decides whether the result is passed on to the default handling
        if (irancell.onActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain the view_pager and pageIndicatorView ids, because ButterKnife
        // binds them right after it is set.
        setContentView(R.layout.activity_login);

        ButterKnife.bind(this);

        pageIndicatorView.setVisibility(View.VISIBLE);

        dataCache = DataCache.getInstance(this);

        // Irancell is only used by flavors 3 and 4
        if (3 == AppConfig.getFlavor() || 4 == AppConfig.getFlavor())
            irancell = new Irancell(this);


        // onPageScrolled fires repeatedly while a page moves, and each call rewrites location and
        // notifies every listener, so listeners can hear the same index many times during one
        // scroll.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                location = position;
                informListeners();


            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        viewPager.setAdapter(new IntroActivity.SplashPageAdapter(getSupportFragmentManager()));
        viewPager.setPagingEnabled(false);

        // Starts on page 0 and notifies whichever listeners are already registered.
        toSplash1();

        // One dot for each of the two intro pages; the login and activation pages hide it.
        pageIndicatorView.setCount(2);
    }


    public Context getChildContext() {
        return this;
    }


    /**
     * Maps positions 0 to 3 to the two intro fragments, then login, then activation.
     * FragmentPagerAdapter calls getItem only when the fragment for a position is not already held
     * by the FragmentManager.
     */
    class SplashPageAdapter extends FragmentPagerAdapter {

        public SplashPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0)
                return Intro1Fragment.newInstance();
            if (position == 1)
                return Intro2Fragment.newInstance();
            if (position == 2)
                return LoginIntroFragment.newInstance();
            if (position == 3)
                return ActivateIntroFragment.newInstance();
            // Unreachable while getCount returns 4, because the pager never asks for a position
            // outside 0 to 3.
            return null;
        }

        @Override
        public int getCount() {
            return VIEW_PAGER_SIZE;
        }
    }


    /**
     * Listeners get no argument; each one reads getLocation, so location must be set before this
     * is called.
     */
    private void informListeners() {
        for (LocationIndexChangedListener locationChangedListener : locationListeners) {
            locationChangedListener.locationChanged();
        }
    }

    public int getLocation() {
        return location;
    }

    public void setLocationChangedListener(LocationIndexChangedListener locationIndexChangedListener) {
        locationListeners.add(locationIndexChangedListener);
    }

    /**
     * Copies any extras from the launching intent onto the MainActivity intent. finishAffinity
     * then finishes this activity and the ones below it in the task with the same affinity, so
     * Back from the main screen does not return here.
     */
    public void runMainActivity() {
        Intent intent = new Intent(IntroActivity.this, MainActivity.class);
        if (getIntent() != null && getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
            startActivity(intent);
        } else {
            startActivity(intent);
        }
        finishAffinity();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void showMessage(ANError anError) {
        String msg = getString(R.string.connection_error);
        // A 401 network error means the user is unknown; every other error code shows the generic
        // connection message.
        if (anError.getErrorCode() == 401)
            msg = getString(R.string.error_user_not_exist);

        showMessage(msg);
    }

    @Override
    public void showMessage(BaseResponse baseResponse) {
        String msg = getString(R.string.connection_error);
        // A null or empty result code shows nothing at all. An unrecognised code such as "500"
        // still shows connection_error, while "209" shows error_read_file.
        if (baseResponse.getResultCode() == null || baseResponse.getResultCode().equals(""))
            return;
        String resultCode = baseResponse.getResultCode();
        if (resultCode.equals("209"))
            msg = getString(R.string.error_read_file);
        else if (resultCode.equals("202"))
            msg = getString(R.string.error_hav_not_credit);
        else if (resultCode.equals("401"))
            msg = getString(R.string.error_plz_login);
        else if (resultCode.equals("210"))
            msg = getString(R.string.error_user_not_exist);
        else if (resultCode.equals("404"))
            msg = getString(R.string.wrong_phone);
        else if (resultCode.equals("405"))
            msg = getString(R.string.error_user_exist);
        showMessage(msg);

    }

    public PageIndicatorView getPageIndicatorView() {
        return pageIndicatorView;
    }

    /**
     * Page 2 holds LoginIntroFragment.
     */
    public void toRegisterPage() {
        location = 2;
        viewPager.setCurrentItem(2, true);
        informListeners();
    }

    /**
     * Page 3 holds ActivateIntroFragment.
     */
    public void toActivatePhonePage() {
        location = 3;
        viewPager.setCurrentItem(3, true);
        informListeners();

    }

    public void toSplash1() {
        location = 0;
        viewPager.setCurrentItem(0, true);
        informListeners();

    }

    public void toSplash2() {
        location = 1;
        viewPager.setCurrentItem(1, true);
        informListeners();

    }

    @Override
    public void onBackPressed() {
        // On page 0, Back leaves the activity. Otherwise it steps back one page, for example from
        // activation (3) to login (2), computing the target from location rather than from the
        // pager.
        if (viewPager.getCurrentItem() == 0)
            super.onBackPressed();
        else {
            location -= 1;
            viewPager.setCurrentItem(location, true);
            informListeners();
        }
    }


    /**
     * Returns whatever setUser stored; it is null until setUser is called.
     */
    public User getUser_2() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }


}
