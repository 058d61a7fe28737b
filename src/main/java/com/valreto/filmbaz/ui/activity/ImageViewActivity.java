/*
 * Displays one image in a zoomable gesture view. onCreate reads the "media" extra, turns it into a
 * full URL with Utils.getMediaUrl, and has Picasso load it into the bound GestureImageView;
 * leaving the screen plays a slide animation.
 */
package com.valreto.filmbaz.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.valreto.filmbaz.R;
import com.valreto.filmbaz.platform.util.Utils;
import com.valreto.filmbaz.ui.activity.inteface.MainBaseActivity;
import com.valreto.filmbaz.ui.holder.BackViewHolder;
import com.valreto.filmbaz.ui.widget.GestureSettingsMenu;
import com.squareup.picasso.Picasso;

public class ImageViewActivity extends MainBaseActivity {

    @BindView(R.id.gesture_image)
    protected GestureImageView image;

    private Toolbar mToolbar;
    private GestureSettingsMenu settingsMenu;

    @Override
    public String getChildClassName() {
        return getClass().getName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_image_view);
        new BackViewHolder(this, findViewById(R.id.sub_toolbar));
        this.frame = findViewById(R.id.frame);
        ButterKnife.bind(this);
        bindActivity();
        Bundle extras = getIntent().getExtras();

        // Remains null when there are no extras, and that null is then passed to getMediaUrl.
        String url = null;
        if (extras != null) {
            url = extras.getString("media");
        }

        // Picasso loads in the background and sets the image on the view when done; image must
        // already be bound, which ButterKnife.bind above does.
        Picasso.with(this).load(Utils.getMediaUrl(this, url))
                .into(image);

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_from_right,
                R.anim.slide_to_left);
    }

    private void bindActivity() {
        mToolbar = findViewById(R.id.main_toolbar);
    }

    @Override
    public Context getChildContext() {
        return this;
    }

}
