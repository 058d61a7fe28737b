// Stand-in for the Monolytics analytics SDK (class name misspelt as the app imports it):
// init accepts the ids and sends nothing.
package ir.mono.monolyticsdk;

import android.content.Context;

public class Monolyitcs {
    public static void init(Context context, String analyticId, String sid) {
    }
}
