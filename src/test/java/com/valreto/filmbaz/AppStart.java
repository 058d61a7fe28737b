/*
 * Launches the app, then advances the main looper one second at a time for up to twenty seconds.
 * Whenever the current screen has started another activity, the current screen is saved and the
 * next one is started from that intent. The last screen reached is saved once more at the end.
 */
package com.valreto.filmbaz;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as Android would: the application from the manifest, the launcher activity from
 * its MAIN/LAUNCHER intent, the permissions allowed at the prompt, and time passing on the main
 * looper. Prints each screen it reaches and saves a PNG of it under target/.
 * Not a test: run it with `mvn test -Dtest=AppStart`. With `-Dstart.phone=<mobile number>`, that
 * user is first marked paid (the server stand-in's test-only call) and signed in, so the start
 * goes on to the main screen.
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        String phone = System.getProperty("start.phone");
        if (phone != null) {
            Host.markPaid(phone);
            Host.signIn(phone);
        }
        Activity screen = Host.launch();
        int shot = 0;
        // For example, launch opens screen A and after two seconds A starts B. A is saved as shot
        // 1 and B becomes the current screen; if nothing else starts, B is saved as shot 2 after
        // the loop ends.
        for (int second = 0; second < 20 && screen != null; second++) {
            Host.pass(1000);
            Intent next = Host.started();
            if (next != null) {
                save(screen, ++shot);
                screen = Host.start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
            }
        }
        if (screen != null) {
            save(screen, ++shot);
        }
    }

    private static void save(Activity screen, int shot) throws Exception {
        View view = screen.getWindow().getDecorView();
        // A view that has not been laid out has zero width or height, and createBitmap rejects a
        // zero size, hence the minimum of 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/screen-" + shot + "-" + screen.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen " + shot + ": " + screen.getClass().getSimpleName() + " -> " + file);
    }
}
