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
import com.valreto.filmbaz.ui.adapter.GalleryListAdapter;
import com.valreto.filmbaz.ui.fragment.interfaces.BaseFragment;

import java.util.ArrayList;

public class MainFragment extends BaseFragment {

    @BindView(R.id.recyclerview_rv)
    RecyclerView listRV;

    public static MainFragment newInstance() {
        MainFragment frag = new MainFragment();
        return frag;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.item_main, container, false);
        ButterKnife.bind(this, rootView);

        GalleryListAdapter adapter = new GalleryListAdapter(getActivity(), new ArrayList<>());
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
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
