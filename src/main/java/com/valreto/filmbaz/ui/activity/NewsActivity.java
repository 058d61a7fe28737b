/*
 * Shows one news item, whose id comes from the "key" intent extra. getNews fetches it while a
 * progress overlay is visible. On a 200 reply the JSON is parsed into the news field, and
 * setNewsData fills the views and attaches the click handlers. Any failure shows a message and
 * finishes the activity. The handlers read news and item when tapped, and they cover the bookmark
 * toggle (book manager type 3), the detail, comment and gallery screens, sharing, and a
 * server-side like toggle. Non-empty related artists, events, news and movies become sections of a
 * DetailListAdapter.
 */
package com.valreto.filmbaz.ui.activity;

import android.annotation.SuppressLint;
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
import com.valreto.filmbaz.platform.model.News;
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

public class NewsActivity extends MainBaseActivity {

  private Toolbar mToolbar;
  @BindView(R.id.image_iv)
  AppCompatImageView image;

  @BindView(R.id.book_iv)
  AppCompatImageView book;

  @BindView(R.id.book)
  RelativeLayout bookFrame;

  @BindView(R.id.booked_iv)
  AppCompatImageView booked;

  @BindView(R.id.more_detail_iv)
  AppCompatImageView moreDetail;

  @BindView(R.id.frame_share)
  RelativeLayout shareFrame;

  @BindView(R.id.frame_like)
  RelativeLayout likeFrame;

  @BindView(R.id.frame_comment)
  RelativeLayout commentFrame;

  @BindView(R.id.frame_gallery)
  RelativeLayout galleryFrame;

  @BindView(R.id.recyclerview_rv)
  RecyclerView listRV;

  @BindView(R.id.likes)
  AppCompatImageView likeIv;

  @BindView(R.id.title_tv)
  AppCompatTextView title;

  @BindView(R.id.seen_tv)
  AppCompatTextView seen;

  @BindView(R.id.like_tv)
  AppCompatTextView like;

  @BindView(R.id.gallery_tv)
  AppCompatTextView gallery;

  @BindView(R.id.comment_tv)
  AppCompatTextView comment;

  @BindView(R.id.desc_tv)
  AppCompatTextView desc;

  @BindView(R.id.progress_frame)
  FrameLayout progressFrame;

  private RotateToolbarAnimation drawerAnimator;
  /**
   * Assigned only in getNews after a 200 reply. setNewsData and every handler it attaches
   * dereference it, so it must be set first.
   */
  private News news;

  /**
   * Returns the runtime class name of the instance.
   */
  @Override
  public String getChildClassName() {
    return getClass().getName();
  }

  /**
   * Requires news to be non-null. It is called once, from the success branch of getNews.
   */
  private void setNewsData() {
    // The list-item form of the news, shared by the bookmark toggle, the detail screen and the
    // comment screen.
    ShortListItem item = ShortListItem.convert(news);
    // url keeps this initial value when the news has no media. In that case no image is loaded and
    // the share action gets this value instead of a media link.
    String url = "";
    if (news.getMedia() != null) {
      url = Utils.getMediaUrl(this, news.getMedia().getId());
      Picasso.with(this)
          .load(url)
          .into(image);
    }
    // Sets the starting icon: exactly one of book or booked is visible, depending on whether the
    // item is already bookmarked under type 3.
    if (DataCache.getInstance(this).getBookManager().isExist(news.getId(), 3)) {
      book.setVisibility(View.GONE);
      booked.setVisibility(View.VISIBLE);
    } else {
      book.setVisibility(View.VISIBLE);
      booked.setVisibility(View.GONE);
    }

    bookFrame.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // A true result is treated like isExist returning true, so the booked icon is shown; false
        // shows the unbooked icon.
        if (DataCache.getInstance(NewsActivity.this).getBookManager().toggle(item, 3)) {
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
        // The item is passed through DataCache, and the intent bundle carries only the type, 3.
        DataCache.getInstance(NewsActivity.this).setDetailActivityItem(item);
        Intent intent = new Intent(NewsActivity.this, DetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("Etype", 3);
        intent.putExtras(bundle);
        startActivity(intent);
      }
    });

    // url is reassigned above, so the anonymous listener needs this final copy to capture it.
    final String finalUrl = url;
    shareFrame.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Utility.shareWithApps(NewsActivity.this, new ShareOnApps(news.getTitle(),
            news.getDescription(), finalUrl));
      }
    });

    likeFrame.setOnClickListener(new View.OnClickListener() {
      @SuppressLint("RestrictedApi")
      @Override
      public void onClick(View view) {
        if (DataCache.getInstance(NewsActivity.this) != null) {
          AndroidNetworking
              .get(Utils.configUrl(NewsActivity.this, R.string.setNewsFavorite_url))
              .addPathParameter("newsId", news.getId())
              .addHeaders("Authorization", DataCache.getInstance(NewsActivity.this).getTicket())
              .setTag("favOnCicked")
              .setPriority(Priority.IMMEDIATE)
              .build()
              .getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                  try {
                    BaseResponse baseResponse = ParserHelper.getBaseReponse(response);
                    if (baseResponse.getResultCode().equals("200")) {
                      // isFav still holds the state from before this tap. For example, if it is
                      // false the frame turns red_active and the flag then flips to true. If it is
                      // true, the frame turns dark_deactive and the flag flips to false.
                      if (news.isFav()) {
                        // View.setBackgroundTintList exists only from API 21, so older devices
                        // skip the tint, while the flag below still flips.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                          likeFrame.setBackgroundTintList(ContextCompat.getColorStateList(NewsActivity.this,
                              R.color.dark_deactive));
                        }
                      } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                          likeFrame.setBackgroundTintList(ContextCompat.getColorStateList(NewsActivity.this,
                              R.color.red_active));
                        }
                      }
                      news.setFav(!news.isFav());
                    } else {
                      // On a non-200 code the fav flag and the tint stay unchanged.
                      showMessage(baseResponse);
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
        Intent intent = new Intent(NewsActivity.this, CommentListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("eCode", item.getId());
        bundle.putInt("eType", 3);
        intent.putExtras(bundle);
        startActivity(intent);
      }
    });

    galleryFrame.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The gallery opens only when the gallery id is non-empty and there is at least one file;
        // otherwise the tap does nothing.
        if (news.getGalleryId() != null && !news.getGalleryId().equals("")
            && news.getFiles() != null && news.getFiles().size() > 0) {
          Intent intent = new Intent(NewsActivity.this, GalleryActivity.class);
          Bundle bundle = new Bundle();
          bundle.putString("gallery", news.getGalleryId());
          intent.putExtras(bundle);
          startActivity(intent);
        }
      }
    });

    title.setText(news.getTitle());
    // Concatenating with "" turns the count into a String before it goes to setText.
    seen.setText(news.getNumSeen() + "");
    like.setText(news.getFavCount() + "");
    comment.setText(news.getCommentsCount() + "");
    // Shows "0" when the file list is null.
    gallery.setText(news.getFiles() != null ? news.getFiles().size() + "" : "0");
    // The description is HTML, so Html.fromHtml converts its markup into styled text.
    desc.setText(Html.fromHtml(news.getDescription()));

    // A section is added only for a non-null, non-empty related list. Sections appear in a fixed
    // order (artists, events, news, movies) with types 1 to 4.
    List<ShortList> lists = new ArrayList<>();
    if (news.getArtists() != null && news.getArtists().size() > 0) {
      lists.add(ShortList.convert(news.getArtists(), 1, "هنرمندان"));
    }
    if (news.getEvents() != null && news.getEvents().size() > 0) {
      lists.add(ShortList.convert(news.getEvents(), 2, "رویداد"));
    }
    if (news.getNewses() != null && news.getNewses().size() > 0) {
      lists.add(ShortList.convert(news.getNewses(), 3, "اخبار"));
    }
    if (news.getMovies() != null && news.getMovies().size() > 0) {
      lists.add(ShortList.convert(news.getMovies(), 4, "فیلم ها"));
    }
    DetailListAdapter adapter = new DetailListAdapter(this, lists);
    LinearLayoutManager layoutManager= new LinearLayoutManager(this);
    listRV.setLayoutManager(layoutManager);
    listRV.setAdapter(adapter);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_news);
    ButterKnife.bind(this);
    BackSearchViewHolder viewHolder = new BackSearchViewHolder(this, findViewById(R.id.sub_toolbar));
    frame = findViewById(R.id.frame);

    this.overridePendingTransition(R.anim.slide_from_left,
        R.anim.slide_to_right);
    // Looks up the toolbar view and stores it in mToolbar.
    bindActivity();

    Bundle bundle = getIntent().getExtras();
    String key = null;
    if (bundle != null) {
      key = bundle.getString("key");
    }

    // Without a key there is nothing to fetch, so the activity closes.
    if (key != null) {
      getNews(key);
    } else {
      finish();
    }

  }

  private void getNews(String key) {
    // The overlay stays visible until a successful reply hides it; every failure path finishes the
    // activity instead.
    progressFrame.setVisibility(View.VISIBLE);
    AndroidNetworking
        .get(Utils.configUrl(this, R.string.getNews_url))
        .setTag("getArtistData")
        .addHeaders("Authorization", DataCache.getInstance(this).getTicket())
        .addPathParameter("newsId", key)
        .addPathParameter("packageName", "com.sibvas.filmbaz")
        .setPriority(Priority.IMMEDIATE)
        .build()
        .getAsJSONObject(new JSONObjectRequestListener() {
          @Override
          public void onResponse(JSONObject response) {
            try {
              BaseResponse baseResponse = ParserHelper.getBaseReponse(response);
              if (baseResponse.getResultCode().equals("200")) {
                // The news object is read from the "news" key of the reply's value. The views are
                // filled before the overlay is hidden.
                news = ParserHelper.getNews(baseResponse.getValue().getJSONObject("news"));
                setNewsData();
                progressFrame.setVisibility(View.GONE);
              } else {
                showMessage(baseResponse);
                // A non-200 code closes the screen, because nothing would be shown otherwise.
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
    overridePendingTransition(R.anim.slide_from_right,
        R.anim.slide_to_left);
  }


  private void bindActivity() {
    mToolbar = findViewById(R.id.main_toolbar);
  }

  /**
   * Returns the activity itself as the context.
   */
  @Override
  public Context getChildContext() {
    return this;
  }
}
