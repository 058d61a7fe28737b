/*
 * Tests the profile screen against the test server. open() starts the screen and waits until the
 * form is filled, and me() reads what the server stores for the signed-in user, so each test
 * edits, saves, and then compares the screen with the server. The avatar tests answer the screen's
 * camera or gallery request with a real JPEG built with AWT. RealMediaStore routes
 * MediaStore.Images.Media.getBitmap to the framework's own decoder, which together with native
 * graphics makes the decoded size and upload reflect the real bytes. The subscription tests drive
 * the register button and its confirm dialog, reading the sent code from a test endpoint.
 */
package com.valreto.filmbaz;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valreto.filmbaz.ui.activity.ProfileActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;
import org.robolectric.shadows.ShadowAlertDialog;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

/** The profile: the form from the server, saving it, the avatar from camera or gallery, the subscription. */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ProfileTest.RealMediaStore.class)
public class ProfileTest {

    /** Android's own MediaStore.Images.Media.getBitmap, which decodes the picture, in place of Robolectric's blank 100x100 one. */
    @Implements(MediaStore.Images.Media.class)
    public static class RealMediaStore {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            return reflector(Media.class).getBitmap(resolver, uri);
        }

        @ForType(MediaStore.Images.Media.class)
        interface Media {
            @Static
            @Direct
            Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException;
        }
    }

    /** Opens the profile as the drawer does, once the form is filled from the server. */
    private static ProfileActivity open() throws Exception {
        ProfileActivity profile = Host.start(ProfileActivity.class);
        // The progress frame is hidden once the server's answer has filled the form, so tests read
        // and edit a complete form.
        Host.waitFor(() -> profile.findViewById(R.id.progress_frame).getVisibility() == View.GONE);
        return profile;
    }

    private static JSONObject me() throws Exception {
        // The login endpoint returns the signed-in user; its "user" object is what the server has
        // stored.
        return Host.server("GET", Host.path(R.string.login_url)).getJSONObject("user");
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    /** A picture as a camera or gallery holds it: a JPEG of the given size. */
    private static byte[] jpeg(int width, int height) throws Exception {
        // RGB without alpha, matching what JPEG can hold.
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        // The gradient, rather than a flat fill, makes the encoded bytes depend on the whole
        // image.
        g.setPaint(new GradientPaint(0, 0, Color.ORANGE, width, height, Color.BLUE));
        g.fillRect(0, 0, width, height);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    private static byte[] media(String id) throws Exception {
        // The media URL from resources, with its host replaced, followed by the avatar id.
        try (InputStream in = new URL(Host.app().getString(R.string.getMedia_url)
                .replace("localhost", "media-host.example") + id).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, which ends the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    /** Taps the avatar and picks the dialog's item; gives the intent the screen sent to the other app. */
    private static Intent pickAvatarSource(ProfileActivity profile, int item) {
        profile.findViewById(R.id.profile_image).performClick();
        // The latest alert dialog is the source chooser: item 0 is the camera and item 1 is the
        // gallery, as asserted next.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(Host.app().getString(R.string.take_picture), dialog.getListView().getAdapter().getItem(0));
        assertEquals(Host.app().getString(R.string.choose_from_gallery), dialog.getListView().getAdapter().getItem(1));
        shadowOf(dialog).clickOnItem(item);
        // The intent the screen passed to startActivityForResult, so the test can answer it with
        // receiveResult.
        return shadowOf(profile).getNextStartedActivityForResult().intent;
    }

    /** Saves, and gives the avatar the server now holds for the user. */
    private static String saveAndGetAvatar(ProfileActivity profile) throws Exception {
        profile.findViewById(R.id.submit).performClick();
        // The screen finishes once the save has gone through, so waiting for that comes before
        // reading the server.
        Host.waitFor(profile::isFinishing);
        String avatar = me().getString("avatar");
        // A non-empty avatar shows that the picture was uploaded and stored.
        assertFalse(avatar.isEmpty());
        return avatar;
    }

    @Test
    public void savesEditedFormAndLoadsItBack() throws Exception {
        Host.signIn("09128880001");
        ProfileActivity profile = open();
        // A user seen for the first time has an empty name.
        assertEquals("", text(profile, R.id.fullname_et));
        type(profile, R.id.fullname_et, "سارا رضایی");
        type(profile, R.id.age_et, "31");
        type(profile, R.id.email_et, "sara@example.com");
        // Choosing the woman option is stored as "WOMAN".
        profile.findViewById(R.id.woman_frame).performClick();
        profile.findViewById(R.id.submit).performClick();
        Host.waitFor(profile::isFinishing);

        JSONObject user = me();
        assertEquals("سارا رضایی", user.getString("fullName"));
        // The age is stored and returned as a string.
        assertEquals("31", user.getString("age"));
        assertEquals("sara@example.com", user.getString("email"));
        assertEquals("WOMAN", user.getString("sex"));

        ProfileActivity again = open();
        assertEquals("سارا رضایی", text(again, R.id.fullname_et));
        assertEquals("31", text(again, R.id.age_et));
        assertEquals("sara@example.com", text(again, R.id.email_et));
    }

    @Test
    public void cameraPictureBecomesTheAvatarShownFromTheServer() throws Exception {
        Host.signIn("09128880002");
        PackageManager pm = Host.app().getPackageManager();
        // The camera feature is set and a capture activity registered, so ACTION_IMAGE_CAPTURE
        // resolves on this package manager.
        shadowOf(pm).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        shadowOf(pm).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        ProfileActivity profile = open();

        Intent capture = pickAvatarSource(profile, 0);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The screen chose this output Uri, and the photo is read back from it.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // the camera writes its photo where it was asked to, and answers OK without data
        try (OutputStream out = Host.app().getContentResolver().openOutputStream(output)) {
            out.write(jpeg(640, 480));
        }
        // An empty result intent: the photo is only at the output Uri.
        shadowOf(profile).receiveResult(capture, Activity.RESULT_OK, new Intent());
        saveAndGetAvatar(profile);
        // the avatar shown is the server's copy of the photo, not the placeholder
        ProfileActivity again = open();
        ImageView image = again.findViewById(R.id.profile_image);
        // A width of 640 can only come from the uploaded photo, so it tells the server's copy
        // apart from the placeholder.
        Host.waitFor(() -> {
            Drawable d = image.getDrawable();
            return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap().getWidth() == 640;
        });
    }

    /** Picks the picture from the gallery, as a gallery app answers the screen's pick. */
    private static void pickFromGallery(ProfileActivity profile, String name, byte[] bytes) throws Exception {
        // The public pictures directory may not exist yet, hence the mkdirs.
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name);
        photo.getParentFile().mkdirs();
        Files.write(photo.toPath(), bytes);
        Intent pick = pickAvatarSource(profile, 1);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The gallery's answer carries the picture as a file Uri in its data.
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    @Test
    public void galleryPictureIsUploadedAsTheAvatarUnlessItDecodesOverTheLimit() throws Exception {
        Host.signIn("09128880003");
        ProfileActivity profile = open();
        // decodes to 4.2 MiB: over the 4.1 limit, refused with the dialog, and saving uploads nothing
        pickFromGallery(profile, "poster.jpg", jpeg(1100, 1000));
        AlertDialog refused = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(refused.isShowing());
        assertNotNull(Host.findText(refused.getWindow().getDecorView(), "حجم تصویر حداکثر می بایست 2 مگابایت باشد."));
        profile.findViewById(R.id.submit).performClick();
        Host.waitFor(profile::isFinishing);
        // The refused picture left the avatar empty on the server.
        assertEquals("", me().getString("avatar"));

        ProfileActivity again = open();
        // 800 × 600 × 4 is 1,920,000 bytes, about 1.83 MiB, under the limit.
        byte[] small = jpeg(800, 600); // decodes to 1.83 MiB
        pickFromGallery(again, "holiday.jpg", small);
        // The server holds exactly the picked bytes.
        assertTrue(java.util.Arrays.equals(small, media(saveAndGetAvatar(again))));
    }

    @Test
    public void cancelEndsTheSubscriptionAndTheScreenFollows() throws Exception {
        Host.markPaid("09128880004");
        Host.signIn("09128880004");
        ProfileActivity profile = open();
        // A paid user sees the cancel label.
        assertEquals("لغو عضویت", text(profile, R.id.register));

        profile.findViewById(R.id.register).performClick();
        // Clicking cancels at once, with no confirm dialog; the label turns back to the subscribe
        // label.
        Host.waitFor(() -> text(profile, R.id.register).equals("عضویت"));
        // The server's status confirms the subscription ended.
        assertFalse(Host.server("GET", "/api/subscription/status").getBoolean("online"));
        assertTrue(profile.isFinishing());
    }

    private static View confirmDialog(ProfileActivity profile) throws Exception {
        profile.findViewById(R.id.register).performClick();
        // The dialog fragment is shown through a transaction, so the pause lets it commit before
        // lookup.
        Host.pass(200);
        DialogFragment dialog = (DialogFragment) profile.getSupportFragmentManager().findFragmentByTag("confirmSubscribeDialog");
        assertNotNull(dialog);
        assertTrue(dialog.getDialog().isShowing());
        return dialog.getView();
    }

    @Test
    public void registerOpensConfirmDialogWhichSubscribesOnlyAPaidUser() throws Exception {
        Host.signIn("09128880005");
        ProfileActivity profile = open();
        assertEquals("عضویت", text(profile, R.id.register));

        View dialog = confirmDialog(profile);
        dialog.findViewById(R.id.send_bt).performClick();
        String sent = Host.app().getString(R.string.success_resend_code);
        Host.waitFor(() -> Host.findText(profile.getWindow().getDecorView(), sent) != null);
        // A test endpoint gives the code the server sent for this user.
        String code = Host.server("GET", "/test/code?username=09128880005").getString("code");

        ((TextView) dialog.findViewById(R.id.a_code_et)).setText(code);
        dialog.findViewById(R.id.set_bt).performClick();
        String unpaid = Host.app().getString(R.string.error_hav_not_credit);
        Host.waitFor(() -> Host.findText(profile.getWindow().getDecorView(), unpaid) != null);
        // Without credit the subscription is refused and the label stays.
        assertEquals("عضویت", text(profile, R.id.register));

        // Once the user is marked paid, the dialog is opened again and the earlier code is entered
        // again.
        Host.markPaid("09128880005");
        dialog = confirmDialog(profile);
        ((TextView) dialog.findViewById(R.id.a_code_et)).setText(code);
        dialog.findViewById(R.id.set_bt).performClick();
        Host.waitFor(() -> text(profile, R.id.register).equals("لغو عضویت"));
    }

    @Test
    public void codeShorterThanThreeIsRefusedWithoutAsking() throws Exception {
        Host.signIn("09128880006");
        ProfileActivity profile = open();
        View dialog = confirmDialog(profile);
        ((TextView) dialog.findViewById(R.id.a_code_et)).setText(" 12 ");
        dialog.findViewById(R.id.set_bt).performClick();
        String refused = Host.app().getString(R.string.low_length_string);
        Host.waitFor(() -> Host.findText(profile.getWindow().getDecorView(), refused) != null);
        // The dialog stays open with its button, so the user can correct the code.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.set_bt).getVisibility());
        assertTrue(dialog.isShown());
    }
}
