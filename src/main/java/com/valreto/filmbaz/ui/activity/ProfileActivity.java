/*
 * Shows and edits the signed-in user's profile and subscription. onCreate binds the views and
 * starts loadUser, which refreshes the cached user from the server and hands off to setData to
 * fill the form, then to getSubscribeStatus to set the register button. Submitting goes through
 * editProfileClick: if a picture was picked (imageType not -1), doSaveImage uploads it first and
 * its media id feeds doSaveProfile, which posts the edits, stores the user in dataCache and
 * finishes. The register button either cancels the subscription and rechecks the status after a
 * delay, or opens a confirm dialog that reports back through updateSubscribeCode.
 */
package com.valreto.filmbaz.ui.activity;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.design.widget.TextInputEditText;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.valreto.filmbaz.AppConfig;
import com.valreto.filmbaz.R;
import com.valreto.filmbaz.platform.irancell.Irancell;
import com.valreto.filmbaz.platform.model.User;
import com.valreto.filmbaz.platform.util.BaseResponse;
import com.valreto.filmbaz.platform.util.ContentProvider;
import com.valreto.filmbaz.platform.util.JsonHelper;
import com.valreto.filmbaz.platform.util.ParserHelper;
import com.valreto.filmbaz.platform.util.PictUtil;
import com.valreto.filmbaz.platform.util.Utils;
import com.valreto.filmbaz.ui.ApplicationContext;
import com.valreto.filmbaz.ui.DataCache;
import com.valreto.filmbaz.ui.activity.inteface.MainBaseActivity;
import com.valreto.filmbaz.ui.fragment.dialog.ConfirmSubscribeDialogFragment;
import com.valreto.filmbaz.ui.holder.BackViewHolder;
import com.valreto.filmbaz.ui.listener.SetSubscribeCode;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements SetSubscribeCode so the confirm dialog opened by onClickReg can report the new
 * subscription state to updateSubscribeCode.
 */
public class ProfileActivity extends MainBaseActivity implements SetSubscribeCode {

    @BindView(R.id.progress_frame)
    FrameLayout progressFrame;

    /**
     * Holds the signed-in user with its ticket, plus the subscription flag. The ticket is the
     * Authorization header of every request in this activity, and the flag decides what onClickReg
     * does.
     */
    private DataCache dataCache;

    @BindView(R.id.fullname_et)
    TextInputEditText fullnameET;

    @BindView(R.id.age_et)
    TextInputEditText ageET;

    @BindView(R.id.email_et)
    TextInputEditText emailET;

    @BindView(R.id.man_iv)
    AppCompatImageButton manIV;

    @BindView(R.id.woman_iv)
    AppCompatImageButton womanIV;

    @BindView(R.id.man_frame)
    LinearLayoutCompat manFrame;

    @BindView(R.id.woman_frame)
    LinearLayoutCompat womanFrame;

    @BindView(R.id.register)
    AppCompatButton register;

    /**
     * The user shown in the form. setData takes it from dataCache, and the sex toggles,
     * doSaveImage and doSaveProfile edit it in place. It is null until loadUser gets a 200
     * response, which the register, save and toggle paths need first.
     */
    private User user;

    private Toolbar mToolbar;
    /**
     * Position 0 of the image dialog; it is also the camera request code, so the first case of
     * onActivityResult matches the camera result.
     */
    private final static int ACTION_TAKE_NEW_PICTURE = 0;
    /**
     * Position 1 of the image dialog. Its value equals IMAGE_GALLERY, the gallery request code,
     * which is why this constant's case in onActivityResult catches the gallery result.
     */
    private final static int ACTION_CHOOSE_FROM_GALLERY = 1;
    private static final int IMAGE_GALLERY = 1;
    private static final int IMAGE_TAKE = 2;
    private Uri selectedImage;
    /**
     * FileProvider URI given to the camera as its output target; onActivityResult reads the photo
     * back from it.
     */
    private Uri uriSavedImage;
    /**
     * Path returned by PictUtil.saveToNewFile for the camera bitmap; doSaveImage uploads it when
     * imageType is 2.
     */
    private String fullPath;
    /**
     * -1 means no new picture, 1 a gallery pick in selectedImage, 2 a camera shot in fullPath.
     */
    private int imageType = -1;

    @BindView(R.id.profile_image)
    ImageView profileIV;

    @BindView(R.id.submit)
    AppCompatButton submit;

    /**
     * Must equal the authority under which the app's FileProvider is registered. Otherwise
     * getUriForFile fails with an exception, which openImageDialog reports as an upload error.
     */
    private final static String AUTHORITY = "com.sibvas.filmbaz.provider";

    /**
     * Created only when AppConfig.getFlavor() returns 3; while it is null, onActivityResult skips
     * it.
     */
    private Irancell irancel;

    /**
     * These have the same values as Activity's RESULT_OK (-1) and RESULT_CANCELED (0), so
     * comparisons with the resultCode given to onActivityResult behave as with the inherited
     * constants.
     */
    public static final int RESULT_OK = -1;
    public static final int RESULT_CANCELED = 0;

    /**
     * Set once a cancel request succeeds; from then on, any status check that finds the user not
     * online closes the task with finishAffinity.
     */
    private boolean finishChecked = false;

    /**
     * A new picture is uploaded first, and doSaveImage then calls doSaveProfile with the returned
     * media id; without a new picture the profile is posted directly.
     */
    protected void editProfileClick() {
        if (imageType != -1) doSaveImage();
        else doSaveProfile();
    }

    @Override
    public String getChildClassName() {
        return getClass().getName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        new BackViewHolder(ProfileActivity.this, findViewById(R.id.sub_toolbar));

        // The flavor-3 helper also takes part in onActivityResult.
        if (3 == AppConfig.getFlavor()) {
            irancel = new Irancell(this);
        }

        frame = findViewById(R.id.frame);
        // Binds the @BindView fields; it must follow setContentView, and every listener below
        // depends on it.
        ButterKnife.bind(this);
        bindActivity();

        dataCache = DataCache.getInstance(this);

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editProfileClick();
            }
        });

        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickReg();
            }
        });

        profileIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openImageDialog();
            }
        });

        // Stays visible while the user loads; getSubscribeStatus hides it only on a 200 response.
        progressFrame.setVisibility(View.VISIBLE);

        loadUser();

    }

    /**
     * Fetches the current user with the cached ticket. The flow continues through setData and then
     * getSubscribeStatus only on a 200 result; a parse or network failure stops it with a message.
     */
    private void loadUser() {
        AndroidNetworking.get(Utils.configUrl(ProfileActivity.this, R.string.login_url))
                .addHeaders("Authorization", dataCache.getUser().getTicket())
                .setTag(ProfileActivity.this)
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            BaseResponse baseReponse = ParserHelper.getBaseReponse(response);
                            // Any result code other than "200" is shown as a message, and the form
                            // stays empty.
                            if (baseReponse.getResultCode().equals("200")) {
                                User user = ParserHelper.getUser(baseReponse.getValue().getJSONObject("user"));
                                // The cached ticket is copied onto the parsed user before it
                                // replaces the cached one. Later Authorization headers read
                                // user.getTicket(), so they keep the same ticket whatever the
                                // response holds.
                                user.setTicket(dataCache.getUser().getTicket());
                                dataCache.setUser(user);
                                setData();
                            } else {
                                showMessage(baseReponse);
                            }

                        } catch (JSONException ex) {
                            showMessage(getString(R.string.error_in_parse));
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        showMessage(error);
                    }
                });
    }

    private void setData() {
        user = dataCache.getUser();

        // Picasso loads the avatar only for a non-empty id; otherwise the layout's default image
        // stays.
        if (user.getAvatarId() != null && !user.getAvatarId().equals("")) {
            Picasso.with(ProfileActivity.this).load(Utils.getMediaUrl(ProfileActivity.this, user.getAvatarId())).into(profileIV);
        }

        fullnameET.setText(user.getFullname());
        ageET.setText(user.getAge());
        emailET.setText(user.getEmail());

        // Any value other than "WOMAN" shows the man toggle as active.
        if (user.getSex() != null) {
            if (user.getSex().equals("WOMAN")) {
                manIV.setBackgroundResource(R.drawable.ic_toggle_deac_btn);
                womanIV.setBackgroundResource(R.drawable.ic_toggle_ac_btn);
            } else {
                manIV.setBackgroundResource(R.drawable.ic_toggle_ac_btn);
                womanIV.setBackgroundResource(R.drawable.ic_toggle_deac_btn);
            }
        } else {
            // Defaulting a null sex to MAN lets the toggle listeners below call equals on it
            // without a null check.
            user.setSex("MAN");
            womanIV.setBackgroundResource(R.drawable.ic_toggle_deac_btn);
            manIV.setBackgroundResource(R.drawable.ic_toggle_ac_btn);
        }

        manFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the choice that is already active does nothing; a change only updates
                // user and the two toggle backgrounds.
                if (!user.getSex().equals("MAN")) {
                    user.setSex("MAN");
                    womanIV.setBackgroundResource(R.drawable.ic_toggle_deac_btn);
                    manIV.setBackgroundResource(R.drawable.ic_toggle_ac_btn);
                }
            }
        });

        womanFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!user.getSex().equals("WOMAN")) {
                    user.setSex("WOMAN");
                    womanIV.setBackgroundResource(R.drawable.ic_toggle_ac_btn);
                    manIV.setBackgroundResource(R.drawable.ic_toggle_deac_btn);
                }
            }
        });

        fullnameET.requestFocus();

        // Runs after the form is filled, because it reads user.getTicket() and therefore needs
        // user set.
        getSubscribeStatus();
    }

    /**
     * Asks the server whether the subscription is online, stores the answer in dataCache, labels
     * register to match and hides the progress frame. The button is disabled during the request
     * and re-enabled on every outcome.
     */
    private void getSubscribeStatus() {

        register.setEnabled(false);

        AndroidNetworking.get(Utils.configUrl(ProfileActivity.this, R.string.user_subscribe_status_url))
                .addHeaders("Authorization", user.getTicket())
                .addHeaders("packageName","com.sibvas.filmbaz")
                .setTag("getSubscribeStatus")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            BaseResponse baseReponse = ParserHelper.getBaseReponse(response);
                            if (baseReponse.getResultCode().equals("200")) {

                                // The user counts as subscribed only when value.online is present,
                                // non-null and true; a missing or null field counts as not
                                // subscribed. A non-boolean value raises JSONException and ends in
                                // the parse error message.
                                if (!response.getJSONObject("value").isNull("online") && response.getJSONObject("value").getBoolean("online")) {
                                    dataCache.setUserSubscribeStatus(true);
                                    // Label shown while subscribed, when a press of register
                                    // cancels.
                                    register.setText("لغو عضویت");
                                    register.setEnabled(true);
                                } else {
                                    dataCache.setUserSubscribeStatus(false);
                                    register.setText("عضویت");
                                    register.setEnabled(true);
                                    // Reached after a successful cancel: once the server reports
                                    // not online, the whole task is closed rather than just this
                                    // screen.
                                    if (finishChecked) {
                                        try {
                                            finishAffinity();
                                        } catch (Exception ex) {
                                            Utils.logErrorMessage(ex);
                                        }
                                    }
                                }

                                progressFrame.setVisibility(View.GONE);
                            } else {
                                showMessage(baseReponse);
                            }

                            register.setEnabled(true);

                        } catch (JSONException ex) {
                            showMessage(getString(R.string.error_in_parse));
                            register.setEnabled(true);
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        showMessage(error);
                        register.setEnabled(true);
                    }
                });
    }

    public void onClickReg() {
        // Cancels when subscribed; otherwise opens the confirm dialog, which answers through
        // updateSubscribeCode.
        if (dataCache.isUserSubscribeStatus()) {
            // Progress shows and register is disabled for the cancel request. Only a failure
            // re-enables the button here; on success the delayed status check does that.
            progressFrame.setVisibility(View.VISIBLE);
            register.setEnabled(false);

            AndroidNetworking.get(Utils.configUrl(ProfileActivity.this, R.string.user_subscribe_cancel_url))
                    .addHeaders("Authorization", user.getTicket())
                    .addHeaders("packageName","com.sibvas.filmbaz")
                    .setTag("boughtSubsTv")
                    .setPriority(Priority.IMMEDIATE)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject value) {
                            // The cancel response body is not examined; any successful reply arms
                            // finishChecked and triggers the delayed recheck.
                            finishChecked = true;
                            checkSubsStatusHandler();
                        }

                        @Override
                        public void onError(ANError anError) {
                            showMessage(anError);
                            register.setEnabled(true);
                        }
                    });
        } else {
            ConfirmSubscribeDialogFragment dialog = ConfirmSubscribeDialogFragment.newInstance();
            dialog.setSubscribeCode(this);
            dialog.show(getSupportFragmentManager(), "confirmSubscribeDialog");
        }
    }

    /**
     * Rechecks the status 1000 ms after the cancel request returns. If the server still reports
     * online, finishChecked stays set and the screen stays open until a later check finds
     * otherwise.
     */
    private void checkSubsStatusHandler() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getSubscribeStatus();
            }
        }, 1000);
    }

    /**
     * Lists two choices whose positions 0 and 1 reach startImageIntent as ACTION_TAKE_NEW_PICTURE
     * and ACTION_CHOOSE_FROM_GALLERY. Any exception there, such as failing to create the temp
     * file, is shown as an upload error.
     */
    protected void openImageDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.viewholder_dialog_text_item);
        adapter.add(getResources().getString(R.string.take_picture));
        adapter.add(getResources().getString(R.string.choose_from_gallery));
        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int position) {
                try {
                    startImageIntent(position);
                } catch (Exception ex) {
                    showMessage(getString(R.string.error_upload));
                }
            }
        });
        builder.show();
    }

    /**
     * Throws IOException when the temporary photo file cannot be created; openImageDialog catches
     * it.
     */
    public void startImageIntent(int position) throws IOException {
        if (position == ACTION_TAKE_NEW_PICTURE) {

            // Without a camera the call returns with no message.
            if (!getPackageManager().hasSystemFeature("android.hardware.camera")) {
                return;
            }

            // App-specific external pictures directory, so the camera writes into storage owned by
            // this app.
            File rootDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);

            File tempFile = File.createTempFile(Utils.getUniqueFileName(), ".jpg", rootDir);

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri photoURI = FileProvider.getUriForFile(getApplicationContext(), AUTHORITY, tempFile);

            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);

            // Kept for onActivityResult, which reads the photo from this URI rather than from the
            // result intent.
            uriSavedImage = photoURI;

            // Write access to the URI must reach the camera app. From API 21 the flag on the
            // intent is enough; on API 16 to 20 the flag only applies through the ClipData; below
            // that, each matching activity's package is granted the permission directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

                intent.setClipData(ClipData.newUri(getContentResolver(), "A photo", photoURI));
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            } else {
                List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo resolveInfo : resInfoList) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    grantUriPermission(packageName, photoURI, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }
            }

            try {
                // If no app handles ACTION_IMAGE_CAPTURE, nothing starts and the temp file stays
                // empty.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivityForResult(intent, ACTION_TAKE_NEW_PICTURE);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (position == ACTION_CHOOSE_FROM_GALLERY) {
            Intent i = new Intent(
                    Intent.ACTION_PICK,
                    android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(i, IMAGE_GALLERY);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result changes the picture; a cancelled pick or shot leaves imageType
        // as it was.
        switch (requestCode) {
            case ACTION_TAKE_NEW_PICTURE:
                if (resultCode == RESULT_OK) {
                    try {
                        // The full photo is decoded from uriSavedImage, shown, and written to a
                        // new file whose path is kept for the upload.
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uriSavedImage);
                        profileIV.setImageBitmap(bitmap);
                        fullPath = PictUtil.saveToNewFile(bitmap);
                        imageType = 2;
                    } catch (Exception e) {
                        e.printStackTrace();
                        showMessage(getString(R.string.error_read_file));
                    }
                }
                break;
            case ACTION_CHOOSE_FROM_GALLERY:
                if (resultCode == RESULT_OK) {
                    selectedImage = data.getData();

                    Bitmap b;

                    try {
                        b = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImage);
                        // Stays 0 below API 19, where getAllocationByteCount is missing. That
                        // sends the pick to the else branch, which accepts it with no size limit.
                        double bytes = 0;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            // The decoded size in MiB, with its fraction: 5,000,000 bytes gives
                            // 4.77 and fails the 4.1 check, 900,000 bytes gives 0.86 and passes.
                            bytes = b.getAllocationByteCount() / 1048576.0;
                        }

                        if (bytes > 0.0) {
                            // Images under 4.1 MiB are shown from the URI and marked as gallery
                            // picks; larger ones open a dialog and leave imageType unchanged.
                            if (bytes < 4.1) {
                                profileIV.setImageURI(selectedImage);
                                imageType = 1;
                            } else {
                                TextView content = new TextView(this);
                                content.setTextColor(content.getResources().getColor(R.color.colorAccent));
                                content.setTypeface(ApplicationContext.primaryTypeFace);
                                content.setGravity(Gravity.CENTER);
                                content.setPadding(5, 0, 5, 0);
                                content.setHeight(getResources().getDimensionPixelSize(R.dimen.activation_alert_height));
                                content.setText("حجم تصویر حداکثر می بایست 2 مگابایت باشد.");
                                new AlertDialog.Builder(this)
                                        .setView(content)
                                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                            }
                                        })
                                        .show();
                            }
                        } else {
                            profileIV.setImageURI(selectedImage);
                            imageType = 1;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        showMessage(getString(R.string.error_read_file));
                    }
                }
                break;
        }
        // When irancel is set, it sees every result first, and super.onActivityResult is called
        // here only if it returns true.
        if (irancel == null) {
            super.onActivityResult(requestCode, resultCode, data);
        } else if (irancel.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Turns the chosen picture into a File and uploads it as multipart "file", with the full name
     * as description. It then stores the returned mediaId as the avatar id and chains to
     * doSaveProfile; only a 200 response continues.
     */
    private void doSaveImage() {
        progressFrame.setVisibility(View.VISIBLE);

        File file = null;

        if (imageType != -1) {
            try {
                // ContentProvider.getPath resolves a gallery pick from its content URI to a
                // filesystem path. A failure there, or a null path, lands in the catch and stops
                // the save with a message.
                if (imageType == 1)
                    file = new File(ContentProvider.getPath(this, selectedImage));
                else if (imageType == 2)
                    file = new File(fullPath);
                else
                    return;
            } catch (Exception ex) {
                Utils.logErrorMessage(ex);
                showMessage(getString(R.string.error_in_parse));
                return;
            }

            AndroidNetworking.upload(Utils.configUrl(ProfileActivity.this, R.string.insertMedia_url))
                    .addHeaders("Authorization", user.getTicket())
                    .addMultipartFile("file", file)
                    .addMultipartParameter("description", user.getFullname())
                    .setTag("doSaveImage")
                    .setPriority(Priority.IMMEDIATE)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                BaseResponse baseReponse = ParserHelper.getBaseReponse(response);
                                if (baseReponse.getResultCode().equals("200")) {
                                    // A null mediaId becomes "", which setData treats as no
                                    // avatar.
                                    user.setAvatarId(baseReponse.getValue().isNull("mediaId") ? "" : baseReponse.getValue().getString("mediaId"));
                                    doSaveProfile();
                                } else {
                                    showMessage(baseReponse);
                                }
                            } catch (JSONException ex) {
                                showMessage(getString(R.string.error_in_parse));
                            }
                        }

                        @Override
                        public void onError(ANError error) {
                            showMessage(error);
                        }
                    });
        }
    }

    /**
     * Copies the form into user and posts it to the edit endpoint; a 200 response stores the user
     * in dataCache and closes the screen.
     */
    private void doSaveProfile() {
        progressFrame.setVisibility(View.VISIBLE);

        String age = ageET.getText().toString().trim();
        String email = emailET.getText().toString().trim();

        // The full name is always replaced, even by an empty field, while an empty age or email
        // keeps the old value. For example, age "  " trims to "" so user.getAge() is kept, and age
        // " 31 " becomes "31".
        user.setFullname(fullnameET.getText().toString().trim());
        user.setAge(age == null || age.equals("") ? user.getAge() : age);
        user.setEmail(email == null || email.equals("") ? user.getEmail() : email);

        AndroidNetworking.post(Utils.configUrl(ProfileActivity.this, R.string.editUser_url))
                .addJSONObjectBody(JsonHelper.getUserBody(user))
                .addHeaders("Authorization", user.getTicket())
                .setTag("registerUserAccount")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            BaseResponse baseReponse = ParserHelper.getBaseReponse(response);
                            if (baseReponse.getResultCode().equals("200")) {
                                // Keeps the cached ticket on the saved user, as loadUser does, so
                                // the next requests still carry it.
                                user.setTicket(dataCache.getUser().getTicket());
                                dataCache.setUser(user);
                                progressFrame.setVisibility(View.GONE);
                                // finish() runs only on success; on failure the screen stays open
                                // with the edits still in the form.
                                finish();
                            } else {
                                showMessage(baseReponse);
                            }

                        } catch (JSONException ex) {
                            showMessage(getString(R.string.error_in_parse));
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        showMessage(error);
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // The slide transition plays after the default back handling finishes the activity.
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    private void bindActivity() {

        mToolbar = findViewById(R.id.main_toolbar);
    }

    @Override
    public Context getChildContext() {

        return ProfileActivity.this;
    }

    /**
     * Called by ConfirmSubscribeDialogFragment through SetSubscribeCode. It applies the same cache
     * flag and button label as getSubscribeStatus, without asking the server.
     */
    @Override
    public void updateSubscribeCode(boolean status) {
        progressFrame.setVisibility(View.GONE);
        if (status) {
            dataCache.setUserSubscribeStatus(true);
            register.setText("لغو عضویت");
            register.setEnabled(true);
        } else {
            dataCache.setUserSubscribeStatus(false);
            register.setText("عضویت");
            register.setEnabled(true);
        }
    }
}
