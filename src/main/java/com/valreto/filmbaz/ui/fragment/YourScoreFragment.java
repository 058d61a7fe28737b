/*
 * Shows the signed-in user's total points, rank and the points and count for each kind of action.
 * onCreateView binds the views, takes DataCache, and requests the user record from the login URL
 * using the cached ticket. On result code "200" the parsed user replaces the cached one, keeping
 * the old ticket, and setData fills the labels from the cache. Other result codes, parse errors
 * and network errors are shown by the host activity, cast to MainBaseActivity.
 */
package com.valreto.filmbaz.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.valreto.filmbaz.R;
import com.valreto.filmbaz.platform.model.User;
import com.valreto.filmbaz.platform.util.BaseResponse;
import com.valreto.filmbaz.platform.util.ParserHelper;
import com.valreto.filmbaz.platform.util.Utils;
import com.valreto.filmbaz.ui.DataCache;
import com.valreto.filmbaz.ui.activity.inteface.MainBaseActivity;
import com.valreto.filmbaz.ui.fragment.interfaces.BaseFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class YourScoreFragment extends BaseFragment {

  @BindView(R.id.point_t)
  AppCompatTextView point;
  @BindView(R.id.rank_t)
  AppCompatTextView rank;
  @BindView(R.id.book_t1)
  AppCompatTextView book;
  @BindView(R.id.fav_t1)
  AppCompatTextView fav;
  @BindView(R.id.comment_t1)
  AppCompatTextView comment;
  @BindView(R.id.share_t1)
  AppCompatTextView share;
  @BindView(R.id.seen_t1)
  AppCompatTextView seen;
  @BindView(R.id.spec_t1)
  AppCompatTextView spec;

  private Context mContext;
  /**
   * Assigned in onCreateView, not onCreate. It must be set before getDatas, which reads the ticket
   * from it.
   */
  private DataCache dataCache;

  public static YourScoreFragment newInstance() {

    YourScoreFragment frag = new YourScoreFragment();

    return frag;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    mContext = getActivity();
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.item_your_score, container, false);
    ButterKnife.bind(this, rootView);
    dataCache = DataCache.getInstance(mContext);
    getDatas();
    return rootView;
  }

  private void getDatas() {
    AndroidNetworking.get(Utils.configUrl(mContext, R.string.login_url))
      .addHeaders("Authorization", dataCache.getUser().getTicket())
      .setTag(this)
      .setPriority(Priority.IMMEDIATE)
      .build()
      .getAsJSONObject(new JSONObjectRequestListener() {
        @Override
        public void onResponse(JSONObject response) {
          try {

            BaseResponse baseReponse = ParserHelper.getBaseReponse(response);

            if (baseReponse.getResultCode().equals("200")) {

              // The user is read from the "user" object inside the response value. If that object
              // is missing, a JSONException is thrown and reported as a parse error below.
              User user = ParserHelper.getUser(baseReponse.getValue().getJSONObject("user"));
              // The previous cached ticket is copied onto the new user before it is stored. Later
              // reads of getUser().getTicket() still find one.
              user.setTicket(dataCache.getUser().getTicket());
              dataCache.setUser(user);

              // setData reads every value back through dataCache rather than from the local user.
              setData();
            } else {
              ((MainBaseActivity) mContext).showMessage(baseReponse);
            }
          } catch (JSONException e) {
            ((MainBaseActivity) mContext).showMessage(getString(R.string.error_in_parse));
          }
        }

        @Override
        public void onError(ANError anError) {
          ((MainBaseActivity) mContext).showMessage(anError);
        }
      });
  }

  private void setData() {

    // The total credit and rank are shown as plain decimal text, so a value of 120 shows as "120".
    point.setText(String.valueOf(dataCache.getUser().getAllCredit()));
    rank.setText(String.valueOf(dataCache.getUser().getOrderPoint()));
    // Each action row joins the points, a tab-padded Persian label, the count and a trailing
    // Persian label. With 5 points and 2 bookmarks it reads "5", tab, label, tab, "2", label.
    book.setText(dataCache.getUser().getBookmarkPoints() + "	 امتیاز 	" + dataCache.getUser().getCountBookmarks() + " بار انجام شده");
    fav.setText(dataCache.getUser().getLikePoints() + "	 امتیاز 	" + dataCache.getUser().getCountLikes() + " بار انجام شده");
    comment.setText(dataCache.getUser().getCommentPoints() + "	 امتیاز 	" + dataCache.getUser().getCountComments() + " بار انجام شده");
    share.setText(dataCache.getUser().getSharePoints() + "	 امتیاز 	" + dataCache.getUser().getCountShares() + " بار انجام شده");
    spec.setText(dataCache.getUser().getSpecPoints() + "	 امتیاز 	" + dataCache.getUser().getCountSpecs() + " بار انجام شده");
    seen.setText(dataCache.getUser().getSeenPoints() + "	 امتیاز 	" + dataCache.getUser().getCountSeens() + " بار انجام شده");

  }
}
