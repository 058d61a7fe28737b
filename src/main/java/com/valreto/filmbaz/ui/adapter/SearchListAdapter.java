/*
 * Shows search results as header rows, each with a title, a "more" link and a nested horizontal
 * list, followed by an empty footer row. When the result list is empty, it shows a single message
 * row instead, whose view type is the current state: START, SEARCH or NOT_FOUND. setLists and
 * setListState refresh through a Handler after 190 ms, so getItemViewType and onBindViewHolder see
 * new data only after that delay.
 */
package com.valreto.filmbaz.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valreto.filmbaz.R;
import com.valreto.filmbaz.ui.activity.VerticalListActivity;
import com.valreto.filmbaz.ui.holder.EmptyHolder;
import com.valreto.filmbaz.ui.holder.RecyclerListHolder;
import com.valreto.filmbaz.ui.model.ShortList;

import java.util.List;

public class SearchListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Not final, because setLists swaps it inside the posted Runnable.
     */
    private List<ShortList> lists;
    private final Context mContext;
    /**
     * Stays 0 until setListState is called. With an empty list that value becomes the view type of
     * the only row, and type 0 gets the empty holder in onCreateViewHolder.
     */
    private int state;
    /**
     * These values double as view types, so they must differ from 1 and 2, which mark the footer
     * and list rows.
     */
    public static final int START = 111;
    public static final int SEARCH = 122;
    public static final int NOT_FOUND = 133;

    public SearchListAdapter(Context context, List<ShortList> list) {
        this.mContext = context;
        this.lists = list;

    }

    /**
     * Replaces the list reference and refreshes, together, 190 ms later. new Handler() binds to the
     * calling thread's Looper, so call this from a thread that has one, such as the main thread.
     */
    public void setLists(final List<ShortList> list) {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                lists = list;
                notifyDataSetChanged();
            }
        }, 190);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == 2) {
            @SuppressLint("InflateParams") View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header_more, parent, false);
            holder = new RecyclerListHolder(view);

        }
        else if (viewType == NOT_FOUND || viewType == START || viewType == SEARCH) {
            @SuppressLint("InflateParams") View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_text, parent, false);
            holder = new TextHolder(view);
        }
        else {
            holder = new EmptyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_empty, parent, false));
        }
        return holder;
    }

    public void setListState(int state) {
        // state changes at once, but the refresh is posted 190 ms later on the calling thread's
        // Looper, so a bind in between already uses the new state.
        this.state = state;
        new Handler().postDelayed(new Runnable() {
            public void run() {
                notifyDataSetChanged();
            }
        }, 190);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        int itemViewType = getItemViewType(position);
        if (getItemViewType(position) == 2) {
            RecyclerListHolder listHolder = (RecyclerListHolder) holder;
            listHolder.title.setText(lists.get(position).getTitle());
            // One listener serves both the title and the "more" view, opening VerticalListActivity
            // in "GET_ONLINE" mode with the list's title and id.
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VerticalListActivity.initiateActivity(mContext, "GET_ONLINE",
                            lists.get(position).getTitle(), lists.get(position).getId());
                }
            };
            listHolder.title.setText(lists.get(position).getTitle());
            listHolder.more.setOnClickListener(clickListener);
            listHolder.title.setOnClickListener(clickListener);
            // Each bind creates a fresh HorizontalListAdapter, so a recycled row does not keep the
            // previous result's cards.
            HorizontalListAdapter adapter = new HorizontalListAdapter(mContext, lists.get(position));
            listHolder.listRV.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, true));
            listHolder.listRV.setAdapter(adapter);
        } else if (itemViewType == START) {
            ((TextHolder) holder).textTV.setText("عبارت مورد نظر را جستجو کنید.");
        } else if (itemViewType == SEARCH) {
            ((TextHolder) holder).textTV.setText("در حال جستجو...");
        } else if (itemViewType == NOT_FOUND) {
            ((TextHolder) holder).textTV.setText("موردی یافت نشد.");
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with no results, getItemCount is 1 and position 0 returns state, say NOT_FOUND
        // (133), which gives a TextHolder. With 2 results, positions 0 and 1 return 2 and position
        // 2 returns the footer type 1.
        if (lists.size() == 0) {
            return state;
        } else if (position == lists.size()) {
            return 1;
        } else
            return 2;
    }

    @Override
    public int getItemCount() {
        return lists.size() + 1;
    }

    /**
     * Inner, non-static holder whose textTV field is filled by the generated
     * SearchListAdapter$TextHolder_ViewBinding when ButterKnife.bind runs.
     */
    public class TextHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_tv)
        public TextView textTV;

        public TextHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
