/*
 * One call shows message as a long-duration toast through the given context.
 */
package com.valreto.filmbaz.ui.widget;

import android.content.Context;
import android.widget.Toast;

public class Toaster {

    public static void toast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
