/*
 * A screen with no views or behaviour of its own: onCreate only defers to MainBaseActivity, and
 * the two hooks hand that base class this activity's runtime class name and the activity itself as
 * its context.
 */
package com.valreto.filmbaz.ui.activity.temp;

import android.content.Context;
import android.os.Bundle;

import com.valreto.filmbaz.ui.activity.inteface.MainBaseActivity;

/**
 * Placeholder screen opened by every drawer item of DrawerListAdapter.
 */
public class MainThirdActivity extends MainBaseActivity {

    @Override
    public String getChildClassName() {
        return getClass().getName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Context getChildContext() {
        return this;
    }
}
