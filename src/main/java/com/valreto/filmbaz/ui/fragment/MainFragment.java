/*
 * Shows a list whose adapter gets a position number passed in through the fragment's arguments.
 * newInstance stores the number under "POS" and onCreateView reads it back. A fragment built
 * without arguments has a null getArguments() there, so the getInt call fails.
 */
package com.valreto.filmbaz.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valreto.filmbaz.R;
import com.valreto.filmbaz.ui.adapter.HomeListAdapter;
import com.valreto.filmbaz.ui.fragment.interfaces.BaseFragment;

public class MainFragment extends BaseFragment {

    @BindView(R.id.recyclerview_rv)
    RecyclerView listRV;

    public static MainFragment newInstance(int pos) {
        MainFragment frag = new MainFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("POS", pos);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.item_main, container, false);
        // Binding has to come before listRV is used, since the field is null until ButterKnife
        // fills it from rootView.
        ButterKnife.bind(this, rootView);

        HomeListAdapter adapter = new HomeListAdapter(getContext(), getArguments().getInt("POS"));
        // One span, with every item given span 1 below, places exactly one item per row.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
        listRV.setAdapter(adapter);
        listRV.setLayoutManager(manager);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        return rootView;
    }
}
