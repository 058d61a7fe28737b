// Stand-in for the Charkhone SDK: initSdk loads the app font that the SDK's views
// (CHSDKTextView) use; nothing else is started.
package net.melsafen.jhub;

import android.content.Context;
import android.graphics.Typeface;

public class CharkhoneSdkApp {
    private static Typeface typeface;

    public static void initSdk(Context context, String[] secrets) {
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/iransans.ttf");
    }

    public static Typeface getTypeface() {
        return typeface == null ? Typeface.DEFAULT : typeface;
    }
}
