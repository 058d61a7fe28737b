/*
 * Only sets a click listener in the constructor and keeps no fields, so the listener, which holds
 * the activity, lives as long as the view.
 */
package com.valreto.filmbaz.ui.holder;

import android.app.Activity;
import android.view.View;

import com.valreto.filmbaz.R;

public class BackViewHolder {
	public BackViewHolder(final Activity activity, View subToolbar) {
		// The layout must contain R.id.back, which acts as the back key.
		subToolbar.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				activity.onBackPressed();
			}
		});
	}

}
