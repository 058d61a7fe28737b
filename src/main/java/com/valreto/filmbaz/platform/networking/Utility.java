/*
 * Static helpers shared by the whole process. The first is a weakly held current activity that
 * other code can fetch. The second is a share action that turns a ShareOnApps into a plain-text
 * send intent.
 */
package com.valreto.filmbaz.platform.networking;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.valreto.filmbaz.ui.model.ShareOnApps;

import java.lang.ref.WeakReference;

public class Utility {

    /**
     * One slot for the whole process: each setActivity call replaces the previous reference, so
     * the last activity to register wins.
     */
    private static WeakReference<Activity> activity;

    /**
     * Held weakly, so a finished activity can still be collected; getActivity then gives null.
     */
    public static void setActivity(Activity currentActivity) {
        activity = new WeakReference<>(currentActivity);
    }

    public static Activity getActivity() {
        return activity != null ? activity.get() : null;
    }

    /**
     * Opens the system chooser with a plain-text share of the title, description, image link and
     * video link, one per line; null parts are left out.
     */
    public static void shareWithApps(Context context, ShareOnApps share) {
        StringBuilder text = new StringBuilder();
        // Newlines go only between non-null parts. Title "A", a null description and links "B" and
        // "C" give "A\nB\nC".
        for (String part : new String[]{share.title, share.description, share.imageLink, share.videoLink}) {
            if (part == null)
                continue;
            if (text.length() > 0)
                text.append("\n");
            text.append(part);
        }

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The subject is set to the title even when the title is null.
        intent.putExtra(Intent.EXTRA_SUBJECT, share.title);
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        context.startActivity(Intent.createChooser(intent, "اشتراک گذاری"));
    }
}
