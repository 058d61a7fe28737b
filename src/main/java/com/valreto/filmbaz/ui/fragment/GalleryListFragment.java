/*
 * Lists the media files of one gallery, filtered by a numeric mime type, in a two-column staggered
 * grid. newInstance stores the mime type and the gallery code as arguments, and onCreate reads
 * them back and keeps the activity as context. onCreateView binds the RecyclerView, starts the
 * request and attaches an empty adapter. When the server answers with result code 200, the parsed
 * files are filtered by type and handed to the adapter. Other codes, parse failures and network
 * errors are shown through the host activity.
 */
package com.valreto.filmbaz.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.valreto.filmbaz.R;
import com.valreto.filmbaz.platform.model.MediaFile;
import com.valreto.filmbaz.platform.util.BaseResponse;
import com.valreto.filmbaz.platform.util.ParserHelper;
import com.valreto.filmbaz.platform.util.Utils;
import com.valreto.filmbaz.ui.DataCache;
import com.valreto.filmbaz.ui.activity.inteface.MainBaseActivity;
import com.valreto.filmbaz.ui.adapter.GalleryListAdapter;
import com.valreto.filmbaz.ui.fragment.interfaces.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GalleryListFragment extends BaseFragment {
    private int mimeType;
    private String code;
    /**
     * These are the argument keys; newInstance and onCreate must use the same ones.
     */
    private static final String CODE_IDS = "code";
    private static final String FRAGMENT_TYPE = "mimeType";

    @BindView(R.id.recyclerview_rv)
    RecyclerView listRV;

    private GalleryListAdapter adapter;
    private Context mContext;

    public GalleryListFragment() {
    }

    public static GalleryListFragment newInstance(int type, String code) {
        GalleryListFragment fragment = new GalleryListFragment();
        Bundle arg = new Bundle();
        arg.putInt(FRAGMENT_TYPE, type);
        arg.putString(CODE_IDS, code);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment made with the bare constructor has no arguments, so it fails here instead of
        // sending a request with no gallery code.
        if (getArguments() == null) {
            throw new IllegalArgumentException("arguments not passed => fragment type");
        }
        mimeType = getArguments().getInt(FRAGMENT_TYPE);
        code = getArguments().getString(CODE_IDS);
        // The context is kept for the request and for messages; the callbacks cast it to
        // MainBaseActivity, so the host must be one.
        mContext = getActivity();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_recyclerview, container, false);
        ButterKnife.bind(this, view);
        // The request runs asynchronously, and its reply goes to adapter, which is created just
        // below.
        getDatas();
        adapter = new GalleryListAdapter(getActivity(), new ArrayList<MediaFile>());
        StaggeredGridLayoutManager gridLayoutManager =
                new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        listRV.setHasFixedSize(true);
        listRV.setAdapter(adapter);
        listRV.setLayoutManager(gridLayoutManager);

        return view;
    }

    private void getDatas() {
        // galleryId and mimeType fill path placeholders in the configured URL template, and the
        // cached ticket is sent as the Authorization header.
        AndroidNetworking.get(Utils.configUrl(mContext, R.string.getGalleryMedia_url))
                .setTag("getHomeData")
                .addPathParameter("galleryId", code)
                .addPathParameter("mimeType", String.valueOf(mimeType))
                .addHeaders("Authorization", DataCache.getInstance(mContext).getTicket())
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            BaseResponse baseReponse = ParserHelper.getBaseReponse(response);
                            if (baseReponse.getResultCode().equals("200")) {
                                List<MediaFile> list = ParserHelper.getMediaFiles(baseReponse.getValue());
                                // Only files that match mimeType reach the adapter, and it is
                                // given the filtered list even when that list is empty.
                                List<MediaFile> filteredList = Utils.checkMimeByTypes(mimeType, list);
                                showDatas(filteredList);
                                // leave the page when a type-13 gallery has nothing to show
                                if(13 == mimeType) {
                                    // getActivity() is checked because the reply can arrive after
                                    // the fragment has left its activity; by this point the grid
                                    // has already been given the empty list.
                                    if((filteredList == null || filteredList.size() == 0) && getActivity() != null) getActivity().onBackPressed();
                                }
                            } else {
                                ((MainBaseActivity) mContext).showMessage(baseReponse);
                            }
                        } catch (JSONException e) {
                            ((MainBaseActivity) mContext).showMessage(mContext.getString(R.string.error_in_parse));
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        ((MainBaseActivity) mContext).showMessage(anError);
                    }
                });
    }

    /**
     * Hands the list to the adapter; it is called only from the success branch of the request.
     */
    private void showDatas(List<MediaFile> mediaFiles) {
        adapter.setList(mediaFiles);
    }
}
