/*
 * Feeds a vertical RecyclerView whose rows are ShortList sections, each shown as a title above a
 * nested horizontal list, followed by one trailing empty row. When the list is empty, the single
 * row instead shows the state chosen through setListState: START and SEARCH show the same fetching
 * text, and NOT_FOUND shows a no-content text. setLists and setListState change the data at once
 * but post notifyDataSetChanged 190 ms later on the calling thread's Looper. Because of this, the
 * list reference or state is already new during that gap.
 */
package com.valreto.filmbaz.ui.adapter;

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

public class CTypePageListsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_LIST = 2;
    private static final int LOADING = 1;
    /**
     * Public state codes that serve both as values for setListState and as view types. They differ
     * from TYPE_LIST and LOADING, so onCreateViewHolder can tell all five apart.
     */
    public static final int START = 111, SEARCH = 122,NOT_FOUND = 133;

    private final Context mContext;
    private List<ShortList> lists;
    /**
     * Stays 0 until setListState runs. 0 matches no known type, so an empty list then falls
     * through to the empty holder.
     */
    private int state;


    public CTypePageListsAdapter(Context mContext, List<ShortList> list) {
        this.mContext = mContext;
        this.lists = list;

    }

    public void setLists(List<ShortList> list) {
        this.lists = list;
        new Handler().postDelayed(new Runnable() {
            public void run() {
                notifyDataSetChanged();
            }
        }, 190L);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (TYPE_LIST == viewType) {
            View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header_more, parent, false);
            viewHolder = new RecyclerListHolder(v1);
        } else if (viewType == START || viewType == SEARCH || viewType==NOT_FOUND) {
            View v3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_text, parent, false);
            viewHolder = new TextHolder(v3);
        } else {
            View v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_empty, parent, false);
            viewHolder = new EmptyHolder(v2);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        int viewType = getItemViewType(position);

        if (getItemViewType(position) == TYPE_LIST) {
            RecyclerListHolder mHolder = (RecyclerListHolder) holder;
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the title and id at the position captured when this row was bound, and
                    // hands them to VerticalListActivity together with the "GET_ONLINE" mode.
                    VerticalListActivity.initiateActivity(mContext, "GET_ONLINE", lists.get(position).getTitle(), lists.get(position).getId());
                }
            };
            mHolder.title.setText(lists.get(position).getTitle());
            mHolder.more.setOnClickListener(onClickListener);
            mHolder.title.setOnClickListener(onClickListener);


            HorizontalListAdapter adapter = new HorizontalListAdapter(mContext, lists.get(position));
            // The third argument, reverseLayout, is true, so the section's items are laid out
            // starting from the end.
            mHolder.listRV.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, true));
            mHolder.listRV.setAdapter(adapter);


        } else if (viewType == START) {
            TextHolder textHolder = (TextHolder) holder;
            textHolder.textTV.setText("در حال دریافت ...");
        } else if (viewType == SEARCH) {
            TextHolder textHolder = (TextHolder) holder;
            textHolder.textTV.setText("در حال دریافت ...");
        } else if (viewType==NOT_FOUND) {
            TextHolder textHolder = (TextHolder) holder;
            textHolder.textTV.setText("محتوایی یافت نشد.");
        }


    }

    public class TextHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_tv)
        public TextView textTV;

        public TextHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }



    public void setListState(int state) {
        this.state = state;
        new Handler().postDelayed(new Runnable() {
            public void run() {
                notifyDataSetChanged();
            }
        }, 190L);
    }

    @Override
    public int getItemViewType(int position) {
        // An empty list has a count of 1, and position 0 returns state. With three sections,
        // positions 0 to 2 are TYPE_LIST and position 3 is LOADING.
        if (lists.size() == 0) return state;
        if (position == lists.size()) return LOADING;
        return TYPE_LIST;
    }

    @Override
    public int getItemCount() {
        return lists.size() + 1;
    }


}
