/*
 * Lists the bookmarked items of one etype in a vertical RecyclerView. newInstance stores etype in
 * the arguments, and onCreate reads it, loads that type's items from DataCache's book manager and
 * builds a VerticalEntitiesAdapter with this fragment as its load-more listener, starting in
 * loading state. onCreateView attaches the adapter, marks all data loaded and posts a refresh that
 * clears the loading state. Bookmarks come in one batch, and onRequestMoreData only sets the
 * loading flag.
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

import com.valreto.filmbaz.R;
import com.valreto.filmbaz.ui.DataCache;
import com.valreto.filmbaz.ui.adapter.VerticalEntitiesAdapter;
import com.valreto.filmbaz.ui.fragment.interfaces.BaseFragment;
import com.valreto.filmbaz.ui.listener.LoadMoreListener;
import com.valreto.filmbaz.ui.model.ShortListItem;

import java.util.List;

public class BookmarkListFragment extends BaseFragment implements LoadMoreListener {

    @BindView(R.id.recyclerview_rv)
    RecyclerView listRV;

    VerticalEntitiesAdapter adapter;
    private List<ShortListItem> items;
    private Context mContext;
    private int etype;
    private int page = 1;

    public static BookmarkListFragment newInstance(int etype) {
        BookmarkListFragment f = new BookmarkListFragment();
        Bundle b = new Bundle();
        b.putInt("ETYPE_LIST", etype);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are required; newInstance always supplies them, so creating the fragment
        // another way throws.
        if (getArguments() != null) {
            etype = getArguments().getInt("ETYPE_LIST");
            mContext = getActivity();
            items = DataCache.getInstance(getActivity()).getBookManager().getByType(etype);
            adapter = new VerticalEntitiesAdapter(mContext, items, etype, this);
            // The adapter starts in loading state until the posted refresh in notifyLoadMore
            // clears it.
            adapter.setLoading(true);
        } else {
            throw new IllegalArgumentException("arguments not passed");
        }
    }


    private void getBookmarks() {
        // Marked fully loaded before the refresh so the adapter treats the single batch as the
        // whole list.
        adapter.setAllDataLoaded(true);
        notifyLoadMore();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.item_recyclerview, container, false);
        ButterKnife.bind(this, rootView);
        listRV.setLayoutManager(new LinearLayoutManager(mContext));
        listRV.setAdapter(adapter);
        getBookmarks();
        return rootView;
    }


    private void notifyLoadMore() {

        // Posting defers the refresh and loading reset to a later pass of the main thread, after
        // onCreateView has returned and the adapter is attached.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
                adapter.setLoading(false);
            }
        });
    }

    @Override
    public void onRequestMoreData() {
        adapter.setLoading(true);

    }
}
