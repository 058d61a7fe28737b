/*
 * Lists the news items of one category fetched from the server. newInstance stores the category
 * code under "KEY", and onCreate reads it back and builds the item list and adapter once per
 * fragment instance. onCreateView sends a request when no items are held. The response is parsed
 * and checked for result code "200", and its items are handed to the adapter, with the refresh
 * posted through a Handler. Failures go to the host activity, which the casts require to be a
 * MainBaseActivity. The fragment passes itself to the adapter as its LoadMoreListener, and
 * onRequestMoreData marks the adapter loading and sends the same request again.
 */
package com.valreto.filmbaz.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.valreto.filmbaz.platform.util.BaseResponse;
import com.valreto.filmbaz.platform.util.ParserHelper;
import com.valreto.filmbaz.platform.util.Utils;
import com.valreto.filmbaz.ui.DataCache;
import com.valreto.filmbaz.ui.activity.inteface.MainBaseActivity;
import com.valreto.filmbaz.ui.adapter.VerticalEntitiesAdapter;
import com.valreto.filmbaz.ui.fragment.interfaces.BaseFragment;
import com.valreto.filmbaz.ui.listener.LoadMoreListener;
import com.valreto.filmbaz.ui.model.ShortListItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsListFragment extends BaseFragment implements LoadMoreListener {

    @BindView(R.id.recyclerview_rv)
    RecyclerView listRV;
    /**
     * Sent as the "category" path parameter. If arguments exist but lack "KEY", this is null and
     * String.valueOf turns it into the text "null".
     */
    private String code;
    private Context mContext;
    private int page = 1;
    private List<ShortListItem> items;
    VerticalEntitiesAdapter adapter;

    public static NewsListFragment newInstance(String category_code) {
        NewsListFragment frag = new NewsListFragment();
        Bundle bundle = new Bundle();

        bundle.putString("KEY", category_code);

        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fragment must be created with arguments, normally through newInstance. Without them
        // it fails here, before any request is built.
        if (getArguments() != null) {
            code = getArguments().getString("KEY");
        } else {
            throw new IllegalArgumentException(
                    "arguments not passed");
        }

        // Held as the activity because the callbacks cast it to MainBaseActivity to show messages.
        mContext = getActivity();
        items = new ArrayList<ShortListItem>();
        // The list is given to the adapter at construction, so both refer to the same list.
        adapter = new VerticalEntitiesAdapter(mContext, items, 3, this);
        // The adapter starts in the loading state before any request. It leaves that state only
        // when notifyLoadMore runs after data arrives.
        adapter.setLoading(true);
    }

    private void getNewses(int page) {

        getNewsesByCategory(page);
    }

    private void getNewsesByCategory(int page) {
        // The Authorization header carries the ticket held in DataCache, and the request goes out
        // at IMMEDIATE priority.
        AndroidNetworking.get(Utils.configUrl(mContext, R.string.getAllNewsesByCategory_url))
                .setTag("getNewsesByCategory")
                .addPathParameter("category", String.valueOf(code))
                .addHeaders("Authorization", DataCache.getInstance(mContext).getTicket())
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            BaseResponse baseReponse = ParserHelper.getBaseReponse(response);
                            // Only the result code "200" counts as success. Any other code is
                            // passed whole to the activity to show.
                            if (baseReponse.getResultCode().equals("200")) {
                                List<ShortListItem> sItems = ParserHelper.getSItems(baseReponse.getValue(), "newses");
                                // getView() is null once the view is gone while the request was in
                                // flight. The items are then dropped rather than pushed into an
                                // adapter with no attached list.
                                if (getView() != null) {
                                    setDataFromServer(sItems);
                                }
                            } else {
                                ((MainBaseActivity) mContext).showMessage(baseReponse);
                            }
                        } catch (JSONException e) {
                            ((MainBaseActivity) mContext).showMessage(mContext.getString(R.string.error_in_parse));
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        ((MainBaseActivity) mContext).showMessage(anError);
                    }
                });
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.item_recyclerview, container, false);
        ButterKnife.bind(this, rootView);

        // The list and adapter outlive the view, so a rebuilt view asks only while nothing is listed.
        if (items.isEmpty())
            getNewses(page);
        listRV.setLayoutManager(new LinearLayoutManager(mContext));
        listRV.setAdapter(adapter);

        return rootView;
    }

    private void setDataFromServer(List<ShortListItem> listItems) {
        // Each response is treated as the complete result: the adapter is told all data is loaded
        // before it receives the items.
        adapter.setAllDataLoaded(true);
        adapter.setLists(listItems);
        notifyLoadMore();
    }

    private void notifyLoadMore() {
        // A Handler made without a looper uses the calling thread's looper. The refresh therefore
        // runs after the current callback returns, on that thread.
        final Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The list is refreshed first, and the loading flag is cleared only after the new
                // items are in place.
                adapter.notifyDataSetChanged();
                adapter.setLoading(false);
            }
        });
    }

    @Override
    public void onRequestMoreData() {
        // The loading state is set before the request so it shows while waiting. The same page
        // value is sent each time.
        adapter.setLoading(true);
        getNewses(page);
    }
}
