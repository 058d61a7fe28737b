/*
 * Wires the two buttons of a sub toolbar once, in the constructor. Back runs the activity's own
 * back handling, and search starts SearchActivity from that activity. No fields are kept, so the
 * holder object itself need not be stored.
 */
package com.valreto.filmbaz.ui.holder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.valreto.filmbaz.R;
import com.valreto.filmbaz.ui.activity.SearchActivity;

public class BackSearchViewHolder {
	public BackSearchViewHolder(final Activity activity, View subToolbar) {
		// The layout must contain R.id.back and R.id.search.
		subToolbar.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				activity.onBackPressed();
			}
		});
		subToolbar.findViewById(R.id.search).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				activity.startActivity(new Intent(activity, SearchActivity.class));
			}
		});
	}

}
