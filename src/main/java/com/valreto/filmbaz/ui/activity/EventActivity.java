/*
 * Loads one event by the "key" extra and fills the screen with its image, counters, description
 * and related artists, news and movies. onCreate finishes at once when there is no key. Otherwise
 * getEvent requests the event while a progress overlay is shown. On a "200" result it parses the
 * event into the event field and calls setEventData, which sets the text, wires each button and
 * builds the related-items list. An error or a parse failure shows a message and closes the
 * activity.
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
import com.valreto.filmbaz.platform.model.AEvent;
import com.valreto.filmbaz.platform.networking.Utility;
import com.valreto.filmbaz.platform.util.BaseResponse;
import com.valreto.filmbaz.platform.util.ParserHelper;
import com.valreto.filmbaz.platform.util.Utils;
import com.valreto.filmbaz.ui.DataCache;
import com.valreto.filmbaz.ui.activity.inteface.MainBaseActivity;
import com.valreto.filmbaz.ui.adapter.DetailListAdapter;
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

public class EventActivity extends MainBaseActivity {

    private Toolbar mToolbar;

    private RotateToolbarAnimation drawerAnimator;

    @BindView(R.id.progress_frame)
    FrameLayout progressFrame;

    @BindView(R.id.image_iv)
    AppCompatImageView image;

    @BindView(R.id.more_detail_iv)
    AppCompatImageView moreDetail;

    @BindView(R.id.book_iv)
    AppCompatImageView book;

    @BindView(R.id.booked_iv)
    AppCompatImageView booked;

    @BindView(R.id.book)
    RelativeLayout bookFrame;

    @BindView(R.id.like_tv)
    AppCompatTextView like;
    @BindView(R.id.seen_tv)
    AppCompatTextView seen;
    @BindView(R.id.comment_tv)
    AppCompatTextView comment;
    @BindView(R.id.gallery_tv)
    AppCompatTextView gallery;


    @BindView(R.id.frame_like)
    RelativeLayout likeFrame;
    @BindView(R.id.frame_comment)
    RelativeLayout commentFrame;
    @BindView(R.id.frame_gallery)
    RelativeLayout galleryFrame;
    @BindView(R.id.frame_share)
    RelativeLayout shareFrame;

    @BindView(R.id.title_tv)
    AppCompatTextView title;

    @BindView(R.id.desc_tv)
    AppCompatTextView desc;

    @BindView(R.id.recyclerview_rv)
    RecyclerView listRV;

    /**
     * Assigned only in getEvent's success path, right before setEventData installs the handlers
     * that read it; the like handler also flips its favorite flag.
     */
    private AEvent event;

    @Override
    public String getChildClassName() {
        return getClass().getName();
    }

    // entity types: 1 artist, 2 event, 3 news, 4 movie
    private void setEventData() {

        // Converts the event into the ShortListItem form used by the bookmark manager and by
        // DetailActivity.
        final ShortListItem item = ShortListItem.convert(event);

        String url = "";
        // Without media the url stays empty, no image is loaded, and that same value is later
        // handed to the share action.
        if (event.getMedia() != null) {
            url = Utils.getMediaUrl(this, event.getMedia().getId());
            Picasso.with(this).load(url).into(image);
        }

        // 2 is the event entity type. The same code is used for the bookmark check, the toggle,
        // and the extras sent to DetailActivity and CommentListActivity.
        if (DataCache.getInstance(this).getBookManager().isExist(event.getId(), 2)) {
            book.setVisibility(View.GONE);
            booked.setVisibility(View.VISIBLE);
        } else {
            book.setVisibility(View.VISIBLE);
            booked.setVisibility(View.GONE);
        }

        bookFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DataCache.getInstance(EventActivity.this).getBookManager().toggle(item, 2)) {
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
                // DetailActivity reads its item from the cache, so the item is stored before the
                // intent is sent; only the type travels as an extra.
                DataCache.getInstance(EventActivity.this).setDetailActivityItem(item);
                Intent intent = new Intent(EventActivity.this, DetailActivity.class);
                Bundle b = new Bundle();
                b.putInt("Etype", 2);
                intent.putExtras(b);
                startActivity(intent);
            }
        });

        likeFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (DataCache.getInstance(EventActivity.this) != null)
                    AndroidNetworking.get(Utils.configUrl(EventActivity.this, R.string.setEventFavorite_url))
                            .addPathParameter("eventId", event.getId())
                            .addHeaders("Authorization", DataCache.getInstance(EventActivity.this).getTicket())
                            .setTag("favOnCicked")
                            .setPriority(Priority.IMMEDIATE)
                            .build()
                            .getAsJSONObject(new JSONObjectRequestListener() {
                                @Override
                                public void onResponse(JSONObject response) {
                                    try {
                                        BaseResponse baseReponse = ParserHelper.getBaseReponse(response);
                                        if (baseReponse.getResultCode().equals("200")) {
                                            // The tint follows the flag as it was before the
                                            // request: a favorite event turns dark_deactive and a
                                            // non-favorite turns red_active, and then the flag is
                                            // flipped to match. Background tints are applied only
                                            // on Lollipop and later, so older devices get the flag
                                            // change without a color change.
                                            if (event.isFavorite()) {
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                                                    likeFrame.setBackgroundTintList(ContextCompat.getColorStateList(EventActivity.this, R.color.dark_deactive));
                                            } else {
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                                                    likeFrame.setBackgroundTintList(ContextCompat.getColorStateList(EventActivity.this, R.color.red_active));
                                            }
                                            event.setFavorite(!event.isFavorite());
                                        } else
                                            showMessage(baseReponse);
                                    } catch (JSONException e) {
                                        showMessage(getString(R.string.error_in_parse));
                                    }
                                }

                                @Override
                                public void onError(ANError error) {
                                    showMessage(error);
                                }
                            });
            }
        });
        commentFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the comment list for this event with its id as eCode and 2 as eType, which
                // CommentListActivity maps to the event comments URL.
                Intent intent = new Intent(EventActivity.this, CommentListActivity.class);
                Bundle b = new Bundle();
                b.putString("eCode", item.getId());
                b.putInt("eType", 2);
                intent.putExtras(b);
                startActivity(intent);
            }
        });

        galleryFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Does nothing when the event has no gallery id, an empty gallery id, or no files.
                if (event.getGalleryId() == null || event.getGalleryId().equals("") ||
                        event.getFiles().size() <= 0)
                    return;

                Intent intent = new Intent(EventActivity.this, GalleryActivity.class);
                Bundle b = new Bundle();
                b.putString("gallery", event.getGalleryId());
                intent.putExtras(b);
                startActivity(intent);
            }
        });

        // Copied into a final local so the anonymous share listener can capture it.
        final String finalUrl = url;
        shareFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.shareWithApps(EventActivity.this,
                        new ShareOnApps(event.getTitle(),
                                event.getDescription(),
                                finalUrl));
            }
        });

        title.setText(event.getTitle());
        // Each count is concatenated with an empty string, because setText with an int would be
        // taken as a string resource id.
        seen.setText(event.getNumSeen() + "");
        like.setText(event.getFavCount() + "");
        comment.setText(event.getCommentsCount() + "");
        // A null file list shows 0 instead of failing.
        gallery.setText(event.getFiles() != null ? event.getFiles().size() + "" : "0");
        desc.setText(Html.fromHtml(event.getDescription()));

        List<ShortList> shortLists = new ArrayList<>();

        // Adds one section for each non-empty related list, tagged with its entity type (1 artist,
        // 3 news, 4 movie) and a section title; an event with none of them gives an empty adapter.
        if (event.getArtists() != null && event.getArtists().size() > 0)
            shortLists.add(ShortList.convert(event.getArtists(), 1, "هنرمندان"));

        if (event.getNewses() != null && event.getNewses().size() > 0)
            shortLists.add(ShortList.convert(event.getNewses(), 3, "اخبار"));

        if (event.getMovies() != null && event.getMovies().size() > 0)
            shortLists.add(ShortList.convert(event.getMovies(), 4, "فیلم ها"));


        DetailListAdapter adapter = new DetailListAdapter(this, shortLists);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        listRV.setLayoutManager(llm);
        listRV.setAdapter(adapter);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event);
        ButterKnife.bind(this);
        new BackSearchViewHolder(this, findViewById(R.id.sub_toolbar));
        frame = findViewById(R.id.frame);
        // Plays the enter animation; onBackPressed plays the reverse pair.
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
        bindActivity();
        Bundle b = getIntent().getExtras();
        // key is the event id. Without it there is nothing to load, and the activity closes.
        String key = null;
        if (b != null) {
            key = b.getString("key");
        }

        if (key != null)
            getEvent(key);
        else
            finish();
    }


    private void getEvent(String eventId) {
        // The progress overlay stays visible until the event is bound; on failure the activity
        // finishes instead of hiding it.
        progressFrame.setVisibility(View.VISIBLE);

        AndroidNetworking.get(Utils.configUrl(EventActivity.this, R.string.getEvent_url))
                .setTag("getData")
                .addHeaders("Authorization", DataCache.getInstance(this).getTicket())
                .addPathParameter("eventId", eventId)
                .addPathParameter("packageName", "com.sibvas.filmbaz")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            BaseResponse baseReponse = ParserHelper.getBaseReponse(response);
                            if (baseReponse.getResultCode().equals("200")) {
                                // The event sits under the "event" key of the response value. If
                                // that key is missing, JSONException is thrown and the parse-error
                                // branch runs.
                                event = ParserHelper.getEvent(baseReponse.getValue().getJSONObject("event"));
                                setEventData();
                                progressFrame.setVisibility(View.GONE);

                            } else {
                                showMessage(baseReponse);
                                finish();
                            }
                        } catch (JSONException e) {
                            showMessage(getString(R.string.error_in_parse));
                            finish();
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        showMessage(error);
                        finish();
                    }
                });
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    private void bindActivity() {
        mToolbar = findViewById(R.id.main_toolbar);
    }

    @Override
    public Context getChildContext() {
        return this;
    }
}
