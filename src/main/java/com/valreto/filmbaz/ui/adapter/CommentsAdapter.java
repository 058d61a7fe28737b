/*
 * Shows comments in a RecyclerView and asks its LoadMoreListener for the next page as the user
 * nears the end. Until the first page arrives (empty list and allDataLoaded false), it shows a
 * single loader row; after that, every row is a comment. setComments appends each page to the held
 * list and refreshes 190 ms later. setAllDataLoaded stops further page requests and lets an empty
 * result show zero rows.
 */
package com.valreto.filmbaz.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valreto.filmbaz.R;
import com.valreto.filmbaz.platform.model.Comment;
import com.valreto.filmbaz.platform.util.Utils;
import com.valreto.filmbaz.ui.holder.CommentViewHolder;
import com.valreto.filmbaz.ui.holder.EmptyHolder;
import com.valreto.filmbaz.ui.listener.LoadMoreListener;
import com.valreto.filmbaz.ui.widget.CircleTransform;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CommentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_COMMENT = 2;
    private static final int TYPE_LOADING = 1;
    private final Context mContext;
    private List<Comment> comments;
    private final LoadMoreListener loadMoreListener;
    /**
     * Once true, an empty list yields no rows instead of the loader, and onBindViewHolder stops
     * calling the listener.
     */
    private boolean allDataLoaded;

    public CommentsAdapter(Context mContext, List<Comment> list,LoadMoreListener loadMoreListener) {
        this.mContext = mContext;
        this.comments = list;
        this.loadMoreListener=loadMoreListener;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (TYPE_COMMENT == viewType) {
            View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment, parent, false);
            viewHolder = new CommentViewHolder(v1);
           viewHolder.itemView.setOnClickListener(commentOnClick);

        } else if (TYPE_LOADING == viewType) {
            View v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loader, parent, false);
            viewHolder = new EmptyHolder(v2);
        } else {
            // getItemViewType only returns TYPE_COMMENT or TYPE_LOADING, so any other value is
            // rejected.
            throw new IllegalArgumentException("type not defined");
        }
        return viewHolder;
    }

    private View.OnClickListener commentOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

        }
    };

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (getItemViewType(position) == TYPE_COMMENT) {
            CommentViewHolder commentHolder = (CommentViewHolder) holder;
            Comment comment = getItem(position);

            if (comment.getOwner() != null) {
                // getFullname must be non-null here. An empty full name falls back to the
                // username.
                if (comment.getOwner().getFullname().equals("")) {
                    commentHolder.userTV.setText(comment.getOwner().getUsername());
                } else {
                    commentHolder.userTV.setText(comment.getOwner().getFullname());
                }
                // No image request is made unless the avatar id is non-null and non-empty.
                if (comment.getOwner().getAvatarId() != null && !comment.getOwner().getAvatarId().equals(""))
                    Picasso.with(commentHolder.itemView.getContext()).load(Utils.getMediaUrl(mContext,comment.getOwner().getAvatarId()))
                        .placeholder(R.drawable.profile_placeholder)
                        .transform(new CircleTransform())
                        .into(commentHolder.userIV);
            }
            commentHolder.commentTV.setText(comment.getComment());
            commentHolder.dateTV.setText(comment.getDate());
        }
        // Requests more only when all of these hold: the final row is bound (position > count -
        // 2), more data may remain, the list already holds more than items_per_page - 3 comments,
        // and there are more than two rows. For example, with items_per_page 10 and 10 comments,
        // binding position 9 passes every check. The lone loader row fails because the list is
        // empty.
        if (loadMoreListener != null)
            if (position > getItemCount() - 2 && !allDataLoaded && comments.size() > mContext.getResources().getInteger(R.integer.items_per_page) - 3 && getItemCount() > 2)
                loadMoreListener.onRequestMoreData();
    }

    @Override
    public int getItemViewType(int position) {
        if (comments.size() == 0 && !allDataLoaded) return TYPE_LOADING;
        return TYPE_COMMENT;
    }
    @Override
    public int getItemCount() {
        // This single row is the loader. Once everything is loaded and the list is still empty,
        // the count drops to 0.
        if (comments.size() == 0 && !allDataLoaded) return 1;
        return comments.size();
    }
    private Comment getItem(int position){
        return comments.get(position);
    }

    public void setAllDataLoaded(boolean allDataLoaded) {
        this.allDataLoaded=allDataLoaded;
    }

    public void setComments(List<Comment> list){
        // Appends to the same list object passed to the constructor, so the caller's list grows
        // too. The refresh waits 190 ms on the calling thread's Looper.
        this.comments.addAll(list);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                notifyDataSetChanged();
            }
        }, 190L);
    }

}
