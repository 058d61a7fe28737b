/*
 * Shows one artist's profile screen. onCreate reads the artist id from the "key" extra, and
 * getArtist fetches the artist from the server. On success, setArtistData fills the views and
 * wires every click handler; a server error, parse error or network error shows a message and
 * closes the screen instead. All handlers share the artist field and a ShortListItem converted
 * from it, so setArtistData must run only after artist has been assigned. Bookmark state is kept
 * in the DataCache book manager, while the favorite state is changed by a server call and then
 * flipped locally.
 */
package com.valreto.filmbaz.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.valreto.filmbaz.R;
import com.valreto.filmbaz.platform.model.Artist;
import com.valreto.filmbaz.platform.networking.Utility;
import com.valreto.filmbaz.platform.util.BaseResponse;
import com.valreto.filmbaz.platform.util.ParserHelper;
import com.valreto.filmbaz.platform.util.Utils;
import com.valreto.filmbaz.ui.DataCache;
import com.valreto.filmbaz.ui.activity.inteface.MainBaseActivity;
import com.valreto.filmbaz.ui.adapter.DetailListAdapter;
import com.valreto.filmbaz.ui.fragment.dialog.RateDialogFragment;
import com.valreto.filmbaz.ui.holder.BackSearchViewHolder;
import com.valreto.filmbaz.ui.model.ShareOnApps;
import com.valreto.filmbaz.ui.model.ShortList;
import com.valreto.filmbaz.ui.model.ShortListItem;
import com.sibvas.rotatetoolbar.animation.RotateToolbarAnimation;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ArtistActivity extends MainBaseActivity {

    @BindView(R.id.recyclerview_rv)
    RecyclerView listRV;
    @BindView(R.id.image_iv)
    AppCompatImageView image;
    @BindView(R.id.frame_image_iv)
    AppCompatImageView imageFrame;
    @BindView(R.id.title_tv)
    AppCompatTextView title;
    @BindView(R.id.profess_tv)
    AppCompatTextView profess;
    @BindView(R.id.book)
    RelativeLayout bookFrame;
    @BindView(R.id.book_iv)
    AppCompatImageView book;
    @BindView(R.id.booked_iv)
    AppCompatImageView booked;
    @BindView(R.id.frame_share)
    RelativeLayout shareFrame;
    @BindView(R.id.more_detail_iv)
    AppCompatImageView moreDetail;
    @BindView(R.id.seen_tv)
    AppCompatTextView seen;
    @BindView(R.id.rate_tv)
    AppCompatTextView rate;
    @BindView(R.id.frame_star)
    RelativeLayout rateFrame;
    @BindView(R.id.like_tv)
    AppCompatTextView like;
    @BindView(R.id.frame_like)
    RelativeLayout likeFrame;
    @BindView(R.id.comment_tv)
    AppCompatTextView comment;
    @BindView(R.id.frame_comment)
    RelativeLayout commentFrame;
    @BindView(R.id.gallery_tv)
    AppCompatTextView gallery;
    @BindView(R.id.frame_gallery)
    RelativeLayout galleryFrame;
    @BindView(R.id.desc_tv)
    AppCompatTextView desc;
    @BindView(R.id.progress_frame)
    FrameLayout progressFrame;

    /**
     * Null until getArtist gets a successful reply; every handler set up in setArtistData reads it
     * when clicked.
     */
    private Artist artist;


    private Toolbar mToolbar;
    private RotateToolbarAnimation drawerAnimator;

    @Override
    public Context getChildContext() {
        return this;
    }

    @Override
    public String getChildClassName() {
        return getClass().getName();
    }

    /**
     * Turns the loaded artist into screen content and click behavior. It assumes artist is
     * non-null and that getFiles() returns a list, since the gallery count is read without a
     * check. The same code 1 is passed to the book manager, the detail screen, the comment screen
     * and the rate dialog for this entity.
     */
    private void setArtistData() {
        final ShortListItem item = ShortListItem.convert(artist);
        // Stays empty when the artist has no media, so both images keep their layout defaults and
        // sharing gets an empty image URL.
        String imageUrl = "";
        if (artist.getMedia() != null) {
            imageUrl = Utils.getMediaUrl(this, artist.getMedia().getId());
            // The same URL is loaded into two image views, the main image and a frame image, as
            // two separate Picasso requests.
            Picasso.with(this)
                    .load(imageUrl)
                    .into(image);
            Picasso.with(this)
                    .load(imageUrl)
                    .into(imageFrame);
        }
        // Sets the initial icon from the stored bookmark state so that only one of book and booked
        // is visible.
        if (DataCache.getInstance(this).getBookManager().isExist(artist.getId(), 1)) {
            book.setVisibility(View.GONE);
            booked.setVisibility(View.VISIBLE);
        } else {
            book.setVisibility(View.VISIBLE);
            booked.setVisibility(View.GONE);
        }
        bookFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // toggle both flips the stored state and reports the new one: a true result shows
                // the booked icon, false shows the plain one.
                if (DataCache.getInstance(ArtistActivity.this).getBookManager().toggle(item, 1)) {
                    book.setVisibility(View.GONE);
                    booked.setVisibility(View.VISIBLE);
                } else {
                    book.setVisibility(View.VISIBLE);
                    booked.setVisibility(View.GONE);
                }
            }
        });
        moreDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is handed over through the shared DataCache slot, not through the
                // intent, so it must be set before DetailActivity starts and reads it.
                DataCache.getInstance(ArtistActivity.this).setDetailActivityItem(item);
                Intent newActvity = new Intent(ArtistActivity.this, DetailActivity.class);
                Bundle bundle = new Bundle();
                // Intent keys are case-sensitive. This screen gets "Etype", while the comment
                // screen below gets "eType"; each key must match what the receiving activity
                // reads.
                bundle.putInt("Etype", 1);
                newActvity.putExtras(bundle);
                startActivity(newActvity);
            }
        });
        likeFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (DataCache.getInstance(ArtistActivity.this) != null) {
                    // Favorite is changed on the server first; the local flag and tint change only
                    // after a "200" result code.
                    AndroidNetworking.get(Utils.configUrl(ArtistActivity.this, R.string.setArtistFavorite_url))
                            .addPathParameter("artistId", artist.getId())
                            .addHeaders("Authorization", DataCache.getInstance(ArtistActivity.this).getTicket())
                            .setTag("favOnCicked")
                            .setPriority(Priority.IMMEDIATE)
                            .build()
                            .getAsJSONObject(new JSONObjectRequestListener() {
                                @Override
                                public void onResponse(JSONObject response) {
                                    try {
                                        BaseResponse baseReponse = ParserHelper.getBaseReponse(response);
                                        if (baseReponse.getResultCode().equals("200")) {
                                            // The tint is chosen from the state before the flip.
                                            // For example, if isFavorite is false, the frame turns
                                            // red_active and the flag then becomes true.
                                            // Background tint needs API 21 or later, so on older
                                            // devices only the flag changes.
                                            if (artist.isFavorite()) {
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                    likeFrame.setBackgroundTintList(ContextCompat.getColorStateList(ArtistActivity.this, R.color.dark_deactive));
                                                }
                                            } else {
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                    likeFrame.setBackgroundTintList(ContextCompat.getColorStateList(ArtistActivity.this, R.color.red_active));
                                                }
                                            }
                                            artist.setFavorite(!artist.isFavorite());

                                        } else {
                                            showMessage(baseReponse);
                                        }
                                    } catch (JSONException e) {
                                        showMessage(getString(R.string.error_in_parse));
                                    }
                                }

                                @Override
                                public void onError(ANError anError) {
                                    showMessage(anError);
                                }
                            });

                }
            }
        });
        commentFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent newActvity = new Intent(ArtistActivity.this, CommentListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("eCode", item.getId());
                bundle.putInt("eType", 1);
                newActvity.putExtras(bundle);
                startActivity(newActvity);
            }
        });
        rateFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rating needs a logged-in user in DataCache; otherwise only a login message is
                // shown.
                if (DataCache.getInstance(ArtistActivity.this).getUser() != null) {
                    RateDialogFragment.newInstance(1, artist.getId()).show(getSupportFragmentManager(), "rateDialog");
                } else {
                    showMessage(getString(R.string.error_plz_login));
                }
            }
        });
        galleryFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The gallery opens only when the gallery id is non-null and non-empty and the
                // artist has at least one file; otherwise the tap does nothing.
                if (artist.getGalleryId() != null && !artist.getGalleryId().equals("") && artist.getFiles().size() > 0) {
                    Intent newActvity = new Intent(ArtistActivity.this, GalleryActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("gallery", artist.getGalleryId());
                    newActvity.putExtras(bundle);
                    startActivity(newActvity);
                }
            }
        });
        // imageUrl is reassigned above, so it is not effectively final and cannot be captured by
        // the anonymous listener; this final copy can be.
        String finalImageUrl = imageUrl;
        shareFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared text is the full name, a newline, a fixed label and the professions
                // string, followed by the description and the image URL.
                ShareOnApps shareOnApps = new ShareOnApps(artist.getFullName() + "\n" + "حرفه ها" + ": " + Utils.getProfessDidideLineStrings(artist.getProfessions())
                        , artist.getDescription(), finalImageUrl);
                Utility.shareWithApps(ArtistActivity.this, shareOnApps);
            }
        });
        title.setText(artist.getFullName());
        profess.setText(Utils.getProfessDidideLineStrings(artist.getProfessions()));
        // Numeric counts are turned into text by concatenating them with an empty string.
        seen.setText(artist.getNumSeen() + "");
        rate.setText(artist.getpRate() + "");
        like.setText(artist.getFavCount() + "");
        comment.setText(artist.getCommentsCount() + "");
        gallery.setText(artist.getFiles().size() + "");
        // The description is treated as HTML markup and rendered as styled text, not shown raw.
        desc.setText(Html.fromHtml(artist.getDescription()));

        List<ShortList> lists = new ArrayList<>();

        // A section is added only when its list is non-null and non-empty, so the adapter may get
        // zero, one or two sections, news always before movies. The codes 3 and 4 are passed to
        // ShortList.convert unchanged.
        if (artist.getNewses() != null && artist.getNewses().size() > 0)
            lists.add(ShortList.convert(artist.getNewses(), 3, "اخبار"));

        if (artist.getMovies() != null && artist.getMovies().size() > 0)
            lists.add(ShortList.convert(artist.getMovies(), 4, "فیلم ها"));


        DetailListAdapter adapter = new DetailListAdapter(this, lists);
        LinearLayoutManager recyclerViewLayoutManager = new LinearLayoutManager(this);

        listRV.setLayoutManager(recyclerViewLayoutManager);
        listRV.setAdapter(adapter);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView, because it looks up the bound views in the
        // inflated layout.
        setContentView(R.layout.activity_artist);
        ButterKnife.bind(this);
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
        bindActivity();
        // frame is not declared here; it is inherited from the base activity and must be set
        // before any showMessage call can use it.
        frame = findViewById(R.id.frame);
        String id = null;
        Bundle extras = getIntent().getExtras();
        if (extras != null) id = extras.getString("key");

        // Without an id there is nothing to load, so the screen closes at once.
        if (id != null) getArtist(id);
        else finish();
    }

    private void getArtist(String id) {
        // The progress overlay covers the screen until the artist loads. It is hidden only on
        // success, because every failure path finishes the activity.
        progressFrame.setVisibility(View.VISIBLE);
        AndroidNetworking.get(Utils.configUrl(this, R.string.getArtist_url))
                .setTag("getArtistData")
                .addHeaders("Authorization", DataCache.getInstance(this).getTicket())
                .addPathParameter("artistId", id)
                .addPathParameter("packageName", "com.sibvas.filmbaz")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            BaseResponse baseReponse = ParserHelper.getBaseReponse(response);
                            if (baseReponse.getResultCode().equals("200")) {
                                // The artist is read from the "artist" object inside the response
                                // value; a missing key throws JSONException and is handled like
                                // any parse error.
                                artist = ParserHelper.getArtist(baseReponse.getValue().getJSONObject("artist"));
                                setArtistData();
                                progressFrame.setVisibility(View.GONE);
                            } else {
                                showMessage(baseReponse);
                                // finish follows the message so that the user never sees an empty
                                // profile.
                                finish();
                            }
                        } catch (JSONException e) {
                            showMessage(getString(R.string.error_in_parse));
                            finish();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        showMessage(anError);
                        finish();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the reverse of the slide used on entry in onCreate.
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    /**
     * Keeps the main toolbar and attaches the back/search handling to the sub toolbar view.
     */
    private void bindActivity() {
        mToolbar = findViewById(R.id.main_toolbar);
        new BackSearchViewHolder(ArtistActivity.this, findViewById(R.id.sub_toolbar));
    }
}
