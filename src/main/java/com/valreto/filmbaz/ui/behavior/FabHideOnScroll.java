/*
 * Hides a floating action button by sliding it out when nested content scrolls down and slides it
 * back in when content scrolls up. onStartNestedScroll accepts vertical nested scrolls so that
 * onNestedScroll is called, and the sign of the consumed vertical distance decides between
 * animateOut and animateIn. Both play a 900 ms animation with a fast-out-slow-in interpolator.
 * mIsAnimatingOut is shared between the scroll callback and the hide animation's listener so that
 * further downward scroll events do not restart a hide already in progress.
 */
package com.valreto.filmbaz.ui.behavior;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import com.valreto.filmbaz.R;

public class FabHideOnScroll extends FloatingActionButton.Behavior {
    private static final Interpolator INTERPOLATOR = new FastOutSlowInInterpolator();
    private boolean mIsAnimatingOut = false;

    private Context context;

    /**
     * This (Context, AttributeSet) constructor is the signature CoordinatorLayout uses when a
     * behavior is named in layout XML.
     */
    public FabHideOnScroll(Context context, AttributeSet attrs) {
        this.context = context;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View directTargetChild, View target, int nestedScrollAxes) {
        // Returning true for the vertical axis is what makes the layout deliver the later
        // onNestedScroll calls for this scroll.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);

        // A positive dyConsumed hides the button only if it is visible and not already hiding; a
        // negative one shows it only if it is not visible; zero changes nothing.
        if (dyConsumed > 0 && !this.mIsAnimatingOut && child.getVisibility() == View.VISIBLE) {
            animateOut(child);
        } else if (dyConsumed < 0 && child.getVisibility() != View.VISIBLE) {
            animateIn(child);
        }
    }

    private void animateOut(final FloatingActionButton button) {
        Animation upOut = AnimationUtils.loadAnimation(button.getContext(), R.anim.slide_top_to_hide);
        upOut.setInterpolator(INTERPOLATOR);
        upOut.setDuration(900);
        upOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Set here and cleared at the end so overlapping scroll events see that a hide is
                // underway.
                mIsAnimatingOut = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mIsAnimatingOut = false;
                // GONE is applied after the slide so the button does not snap back into view, and
                // so the visibility check in onNestedScroll later allows animateIn.
                button.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        button.startAnimation(upOut);

    }

    private void animateIn(FloatingActionButton button) {
        // The button is made visible before starting so the slide-in is actually drawn.
        button.setVisibility(View.VISIBLE);
        Animation slideIn = AnimationUtils.loadAnimation(button.getContext(), R.anim.slide_bottom_to_show);
        slideIn.setDuration(900);
        slideIn.setInterpolator(INTERPOLATOR);
        button.startAnimation(slideIn);
    }

}
