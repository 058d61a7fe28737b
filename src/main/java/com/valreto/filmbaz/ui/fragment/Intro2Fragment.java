/*
 * Second intro page: a fixed layout that registers itself with the host IntroActivity whenever it
 * resumes. On a location change to position 1, it re-enables swiping, makes the page indicator
 * visible and selects its second dot.
 */
package com.valreto.filmbaz.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.valreto.filmbaz.R;
import com.valreto.filmbaz.ui.activity.IntroActivity;
import com.valreto.filmbaz.ui.fragment.interfaces.BaseFragment;
import com.valreto.filmbaz.ui.listener.LocationIndexChangedListener;

public class Intro2Fragment extends BaseFragment implements LocationIndexChangedListener {
    /**
     * Holds the host activity only between onAttach and onDetach, and it is null-checked before
     * every use.
     */
    private IntroActivity mListener;

    public Intro2Fragment() {
        // Required empty public constructor
    }

    public static Intro2Fragment newInstance() {
        Intro2Fragment fragment = new Intro2Fragment();

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_intro2, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Hosting this page in anything other than IntroActivity throws at attach time.
        if (context instanceof IntroActivity) {
            mListener = (IntroActivity) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mListener != null) {
            // The page registers again on each resume.
            mListener.setLocationChangedListener(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void locationChanged() {
        if (mListener != null) {
            // Only position 1 is handled; paging is re-enabled because the login page at position
            // 2 disables it.
            if (mListener.getLocation() == 1) {
                mListener.getViewPager().setPagingEnabled(true);
                mListener.getPageIndicatorView().setVisibility(View.VISIBLE);
                mListener.getPageIndicatorView().setSelection(1);
            }
        }
    }
}
