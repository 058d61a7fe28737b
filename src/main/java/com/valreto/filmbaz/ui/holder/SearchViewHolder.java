/*
 * Makes a tap on the search view inside the given layout open SearchActivity with the passed
 * context.
 */
package com.valreto.filmbaz.ui.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.valreto.filmbaz.R;
import com.valreto.filmbaz.ui.activity.SearchActivity;

public class SearchViewHolder {
	public SearchViewHolder(final Context mContext, View v) {
		// The layout must contain a view with id search; otherwise findViewById returns null and
		// this call throws NullPointerException.
		v.findViewById(R.id.search).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mContext.startActivity(new Intent(mContext, SearchActivity.class));
			}
		});
	}

}
