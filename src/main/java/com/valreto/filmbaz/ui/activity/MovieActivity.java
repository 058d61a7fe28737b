/*
 * Shows one movie's details. onCreate reads a "key" extra and, when present, fetches that movie
 * over HTTP; without it the screen closes at once. On a "200" result code the parsed Movie is
 * stored in the movie field, and setMovieData fills the bound views, attaches the click handlers
 * and builds the related-items list. Any other result, a parse failure or a network error shows a
 * message and finishes the activity. The click handlers read the shared movie field, so they exist
 * only after a successful fetch.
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
import com.valreto.filmbaz.platform.model.Movie;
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

public class MovieActivity extends MainBaseActivity {
    private Toolbar mToolbar;
    private RotateToolbarAnimation drawerAnimator;
    /**
     * ButterKnife.bind in onCreate fills these package-private fields through
     * MovieActivity_ViewBinding, which assigns them directly; that is why they cannot be private.
     * They stay null until that call.
     */
    @BindView(R.id.recyclerview_rv)
    RecyclerView listRV;
    @BindView(R.id.image_iv)
    AppCompatImageView image;
    @BindView(R.id.frame_image_iv)
    AppCompatImageView imageFrame;
    @BindView(R.id.book)
    RelativeLayout bookFrame;
    @BindView(R.id.book_iv)
    AppCompatImageView book;
    @BindView(R.id.booked_iv)
    AppCompatImageView booked;
    @BindView(R.id.title_tv)
    AppCompatTextView title;
    @BindView(R.id.genres_tv)
    AppCompatTextView genres;
    @BindView(R.id.frame_share)
    RelativeLayout shareFrame;
    @BindView(R.id.frame_play)
    RelativeLayout playFrame;
    @BindView(R.id.desc_tv)
    AppCompatTextView desc;
    @BindView(R.id.more_detail_iv)
    AppCompatImageView moreDetail;
    @BindView(R.id.seen_tv)
    AppCompatTextView seen;
    @BindView(R.id.rate_tv)
    AppCompatTextView rate;
    @BindView(R.id.frame_star)
    RelativeLayout rateFrame;
    @BindView(R.id.imdb_tv)
    AppCompatTextView imdb;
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
    @BindView(R.id.review_tv)
    AppCompatTextView review;
    @BindView(R.id.frame_review)
    RelativeLayout reviewFrame;
    @BindView(R.id.progress_frame)
    FrameLayout progressFrame;

    /**
     * Movie parsed from the successful response. It is null until getMovie's callback sets it, is
     * read by every handler attached in setMovieData, and the like handler flips its favorite
     * flag.
     */
    private Movie movie;

    /**
     * Returns the runtime class name, so a subclass would report its own name rather than
     * MovieActivity.
     */
    @Override
    public String getChildClassName() {
        return getClass().getName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up each @BindView
        // id in the inflated views and fails on any that is missing.
        setContentView(R.layout.activity_movie);
        ButterKnife.bind(this);
        BackSearchViewHolder backSearchViewHolder = new BackSearchViewHolder(this, findViewById(R.id.sub_toolbar));

        // frame is not declared here, so it comes from MainBaseActivity.
        frame = findViewById(R.id.frame);
        // Entry slide; onBackPressed plays the mirrored pair on exit.
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
        bindActivity();
        // A missing extras bundle and a missing "key" both leave key null, and the activity then
        // finishes without sending a request.
        String key = null;
        Bundle b = getIntent().getExtras();
        if (b != null) {
            key = b.getString("key");
        }
        if (key != null) {
            getMovie(key);
        } else
            finish();

    }

    /**
     * Sends the cached ticket as the Authorization header and fills the movieId and packageName
     * path placeholders of the configured URL. The progress overlay stays visible until a reply
     * arrives. Only the success path hides it; every failure path finishes the activity instead.
     */
    private void getMovie(String key) {
        progressFrame.setVisibility(View.VISIBLE);
        AndroidNetworking.get(Utils.configUrl(this, R.string.getMovie_url))
                .setTag("getData")
                .addHeaders("Authorization", DataCache.getInstance(MovieActivity.this).getTicket())
                .addPathParameter("movieId", key)
                .addPathParameter("packageName", "com.sibvas.filmbaz")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {

                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // The result code is compared as a string. For example, "200" goes on
                            // to parse the movie, while "404" or any other code shows the server's
                            // message and closes the screen.
                            BaseResponse baseReponse = ParserHelper.getBaseReponse(response);
                            if (baseReponse.getResultCode().equals("200")) {
                                // The movie sits under the "movie" key of the response value.
                                // setMovieData has to run after this assignment because it
                                // dereferences movie throughout.
                                movie = ParserHelper.getMovie(baseReponse.getValue().getJSONObject("movie"));
                                setMovieData();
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

    /**
     * Runs once per successful fetch. movieSource is the short-list form of the movie, and the
     * bookmark, detail and comment handlers all share it.
     */
    private void setMovieData() {
        ShortListItem movieSource = ShortListItem.convert(movie);
        // Stays empty when the movie has no media. The share action captures this value, so it
        // then sends no image URL.
        String shareMediaUrl = "";
        if (movie.getMedia() != null) {
            shareMediaUrl = Utils.getMediaUrl(this, movie.getMedia().getId());
            // The same media URL is loaded into both the main image and the framed image.
            Picasso.with(this)
                    .load(shareMediaUrl)
                    .into(image);
            Picasso.with(this)
                    .load(shareMediaUrl)
                    .into(imageFrame);
        }
        // Sets the initial bookmark state. Exactly one of book and booked is visible, depending on
        // whether the manager already holds this id under type 4.
        if (DataCache.getInstance(this).getBookManager().isExist(movie.getId(), 4)) {
            book.setVisibility(View.GONE);
            booked.setVisibility(View.VISIBLE);
        } else {
            book.setVisibility(View.VISIBLE);
            booked.setVisibility(View.GONE);
        }

        bookFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // toggle returns the state after the change. True means the movie is now
                // bookmarked, so the filled icon is shown.
                if (DataCache.getInstance(MovieActivity.this).getBookManager().toggle(movieSource, 4)) {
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
            public void onClick(View view) {
                // The detail screen receives its item through DataCache rather than the intent, so
                // the item must be stored before startActivity. Only the type travels in the
                // extras, under "Etype".
                DataCache.getInstance(MovieActivity.this).setDetailActivityItem(movieSource);
                Intent newActivity = new Intent(MovieActivity.this, DetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("Etype", 4);
                newActivity.putExtras(bundle);
                MovieActivity.this.startActivity(newActivity);
            }
        });


        likeFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (DataCache.getInstance(MovieActivity.this) == null) {
                    return;
                }
                // Asks the server to flip the favorite. The tint and the flag change only after a
                // "200" reply, so an error leaves both as they were.
                AndroidNetworking.get(Utils.configUrl(MovieActivity.this, R.string.setMovieFavorite_url))
                        .addPathParameter("movieId", movie.getId())
                        .addHeaders("Authorization", DataCache.getInstance(MovieActivity.this).getTicket())
                        .setTag("favOnCicked")
                        .setPriority(Priority.IMMEDIATE)
                        .build()
                        .getAsJSONObject(new JSONObjectRequestListener() {
                            @Override
                            public void onResponse(JSONObject response) {
                                try {
                                    BaseResponse baseReponse = ParserHelper.getBaseReponse(response);
                                    if (baseReponse.getResultCode().equals("200")) {
                                        // The tint is chosen from the state before the flip. For
                                        // example, if isFavorite is false the frame turns red and
                                        // the flag then becomes true. Background tinting needs API
                                        // 21, so older devices get only the flag change.
                                        if (movie.isFavorite()) {
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                likeFrame.setBackgroundTintList(ContextCompat.getColorStateList(MovieActivity.this, R.color.dark_deactive));
                                            }
                                        } else {
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                likeFrame.setBackgroundTintList(ContextCompat.getColorStateList(MovieActivity.this, R.color.red_active));
                                            }
                                        }
                                        movie.setFavorite(!movie.isFavorite());
                                    } else {
                                        showMessage(baseReponse);
                                    }
                                } catch (
                                        JSONException e)

                                {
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
            public void onClick(View view) {
                Intent newActivity = new Intent(MovieActivity.this, CommentListActivity.class);
                Bundle bundle = new Bundle();
                // The extras use the keys "eCode" and "eType" here, while the detail screen uses
                // "Etype".
                bundle.putString("eCode", movieSource.getId());
                bundle.putInt("eType", 4);
                newActivity.putExtras(bundle);
                MovieActivity.this.startActivity(newActivity);
            }
        });

        rateFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rating is offered only when a user is cached; otherwise a login message is
                // shown.
                if (DataCache.getInstance(MovieActivity.this).getUser() != null) {
                    RateDialogFragment rateDialogFragment = RateDialogFragment.newInstance(4, movie.getId());
                    rateDialogFragment.show(getSupportFragmentManager(), "rateDialog");
                } else {
                    showMessage(getString(R.string.error_plz_login));
                }
            }
        });

        galleryFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the gallery only when the gallery id is non-null and non-empty and there
                // is at least one file. An empty id or zero files makes the tap do nothing.
                if (movie.getGalleryId() != null && !movie.getGalleryId().equals("") && movie.getFiles().size() > 0) {
                    Intent newActivity = new Intent(MovieActivity.this, GalleryActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("gallery", movie.getGalleryId());
                    newActivity.putExtras(bundle);
                    MovieActivity.this.startActivity(newActivity);
                }
            }
        });

        // The trailer URL is computed once, for sharing only. The play handler re-checks the
        // trailer when tapped and passes the raw id.
        String shareMovieUrl = "";
        if (movie.getTrailer() != null && movie.getTrailer().getId() != null) {
            shareMovieUrl = Utils.getVideoUrl(this, movie.getTrailer().getId());
        }
        playFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (movie.getTrailer() != null && movie.getTrailer().getId() != null) {
                    Intent newActivity = new Intent(MovieActivity.this, PlayerActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("media", movie.getTrailer().getId());
                    newActivity.putExtras(bundle);
                    MovieActivity.this.startActivity(newActivity);
                }
            }
        });
        // Uses the same test as the play handler, negated, so the play button is hidden whenever a
        // tap on it would do nothing.
        if (movie.getTrailer() == null || movie.getTrailer().getId() == null) {
            playFrame.setVisibility(View.GONE);
        }
        reviewFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // The anonymous listener can capture only final or effectively final locals. shareMediaUrl
        // and shareMovieUrl are reassigned above, so final copies are taken.
        final String finalShareMediaUrl = shareMediaUrl;
        final String finalShareMovieUrl = shareMovieUrl;
        shareFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utility.shareWithApps(MovieActivity.this, new ShareOnApps(movie.getTitle(), movie.getDescription(), finalShareMediaUrl, finalShareMovieUrl));
            }
        });

        title.setText(movie.getTitle());
        genres.setText(Utils.getGenreDidideLineStrings(movie.getGenres()));
        // Appending "" turns each number into text. Passing an int to setText directly would be
        // treated as a string resource id.
        seen.setText(movie.getNumSeen() + "");
        rate.setText(movie.getpRate() + "");
        imdb.setText(movie.getiRate() + "");
        like.setText(movie.getFavCount() + "");
        comment.setText(movie.getCommentsCount() + "");
        gallery.setText(movie.getFiles().size() + "");
        // Renders the description's HTML markup instead of showing the tags.
        desc.setText(Html.fromHtml(movie.getDescription()));


        // Add Data to list
        List<ShortList> shortListList = new ArrayList<>();
        // Sections are added in a fixed order, each only when its list is non-null and non-empty.
        // The number and the label are passed to ShortList.convert as given. If no section
        // qualifies, the adapter gets an empty list and shows no rows.
        if (movie.getActors() != null && movie.getActors().size() > 0) {
            shortListList.add(ShortList.convert(movie.getActors(), 1, "بازیگران"));
        }
        if (movie.getDirectors() != null && movie.getDirectors().size() > 0) {
            shortListList.add(ShortList.convert(movie.getDirectors(), 1, "کارگردان"));
        }
        if (movie.getWriters() != null && movie.getWriters().size() > 0) {
            shortListList.add(ShortList.convert(movie.getWriters(), 1, "نویسندگان"));
        }
        if (movie.getNewses() != null && movie.getNewses().size() > 0) {
            shortListList.add(ShortList.convert(movie.getNewses(), 3, "اخبار"));
        }
        if (movie.getMovies() != null && movie.getMovies().size() > 0) {
            shortListList.add(ShortList.convert(movie.getMovies(), 4, "فیلم ها"));
        }

        DetailListAdapter adapter = new DetailListAdapter(this, shortListList);
        // The default LinearLayoutManager stacks the sections vertically.
        LinearLayoutManager lm = new LinearLayoutManager(this);
        listRV.setLayoutManager(lm);
        listRV.setAdapter(adapter);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super, so it replaces the default exit animation of the finishing activity
        // with the reverse of the entry slide.
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    /**
     * Stores the main toolbar view.
     */
    private void bindActivity() {
        mToolbar = findViewById(R.id.main_toolbar);
    }

    /**
     * Gives the base class this activity as its context.
     */
    @Override
    public Context getChildContext() {
        return this;
    }

}
