/*
 * A fragment that only inflates R.layout.fragment_help_score and holds no arguments or state, so
 * newInstance is just a plain constructor call.
 */
package com.valreto.filmbaz.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valreto.filmbaz.R;
import com.valreto.filmbaz.ui.fragment.interfaces.BaseFragment;

/**
 * Static help page telling how points are earned (text in R.string.help_scores_text).
 */
public class HelpScoreFragment extends BaseFragment {

  public static HelpScoreFragment newInstance() {

    HelpScoreFragment frag = new HelpScoreFragment();

    return frag;
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    // attachToRoot stays false because the fragment manager adds the returned view to container
    // itself.
    return inflater.inflate(R.layout.fragment_help_score, container, false);
  }
}
