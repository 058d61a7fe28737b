/*
 * Shows the drawer entries from DrawerListAdapter in a three-column grid, using the layout that
 * holds a single RecyclerView.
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
import com.valreto.filmbaz.ui.adapter.DrawerListAdapter;
import com.valreto.filmbaz.ui.fragment.interfaces.BaseFragment;

public class DrawerListFragment extends BaseFragment {
    @BindView(R.id.recyclerview_rv)
    RecyclerView listRV;

    /**
     * The empty public constructor is kept for the framework, which recreates fragments by
     * reflection; newInstance adds nothing to it.
     */
    public DrawerListFragment() {
    }

    public static DrawerListFragment newInstance() {
        DrawerListFragment fragment = new DrawerListFragment();
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_recyclerview, container, false);
        // Binding must come before any use of listRV, which stays null until ButterKnife fills it
        // from the inflated view.
        ButterKnife.bind(this, view);
        DrawerListAdapter adapter = new DrawerListAdapter(getActivity());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        listRV.setAdapter(adapter);
        listRV.setLayoutManager(gridLayoutManager);
        // Every position takes one span, so each item fills one of the three columns, the same
        // result the default lookup gives.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });

        return view;
    }
}
