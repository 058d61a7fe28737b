/*
 * Shows the title, HTML description and image of the item held in DataCache, and toggles whether
 * that item is bookmarked under the entity type from the "Etype" extra. The caller stores the item
 * with setDetailActivityItem before starting this activity, as EventActivity does. The book and
 * booked icons are swapped so that one of them is visible: first according to isExist, then
 * according to each toggle result.
 */
package com.valreto.filmbaz.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valreto.filmbaz.R;
import com.valreto.filmbaz.platform.util.Utils;
import com.valreto.filmbaz.ui.DataCache;
import com.valreto.filmbaz.ui.activity.inteface.MainBaseActivity;
import com.valreto.filmbaz.ui.holder.BackSearchViewHolder;
import com.valreto.filmbaz.ui.model.ShortListItem;
import com.squareup.picasso.Picasso;

public class DetailActivity extends MainBaseActivity {

    private Toolbar mToolbar;

    /**
     * Entity type from the "Etype" extra; it stays 0 when the intent has no extras.
     */
    int etype;

    @BindView(R.id.book_iv)
    AppCompatImageView book;

    @BindView(R.id.booked_iv)
    AppCompatImageView booked;

    @BindView(R.id.image_iv)
    AppCompatImageView image;

    @BindView(R.id.title_tv)
    AppCompatTextView title;

    @BindView(R.id.desc_tv)
    AppCompatTextView desc;

    @BindView(R.id.book)
    RelativeLayout bookFrame;

    @Override
    public String getChildClassName() {
        return getClass().getName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
        ButterKnife.bind(this);
        bindActivity();
        frame = findViewById(R.id.frame);
        new BackSearchViewHolder(this, findViewById(R.id.sub_toolbar));
        Bundle b = getIntent().getExtras();
        if (b != null)
            etype = b.getInt("Etype");


        // The item comes from the shared cache, not from the intent, so it must be set before this
        // activity starts.
        final ShortListItem item = DataCache.getInstance(this).getDetailActivityItem();

        if (item.getFile() != null)
            Picasso.with(this).load(Utils.getMediaUrl(this, item.getFile().getId())).into(image);

        if (DataCache.getInstance(this).getBookManager().isExist(item.getId(), etype)) {
            book.setVisibility(View.GONE);
            booked.setVisibility(View.VISIBLE);
        } else {
            book.setVisibility(View.VISIBLE);
            booked.setVisibility(View.GONE);
        }

        bookFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle result is handled like isExist above: true shows the booked icon, and
                // false shows the book icon.
                if (DataCache.getInstance(DetailActivity.this).getBookManager().toggle(item, etype)) {
                    book.setVisibility(View.GONE);
                    booked.setVisibility(View.VISIBLE);
                } else {
                    book.setVisibility(View.VISIBLE);
                    booked.setVisibility(View.GONE);

                }
            }
        });

        title.setText(item.getTitle());
        // The description is rendered from HTML markup instead of being shown as plain text.
        desc.setText(Html.fromHtml(item.getDesc()));

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_from_right,R.anim.slide_to_left);
    }

    private void bindActivity() {
        mToolbar = findViewById(R.id.main_toolbar);
    }

    @Override
    public Context getChildContext() {
        return this;
    }
}
