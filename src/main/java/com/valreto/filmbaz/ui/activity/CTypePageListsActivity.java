/*
 * Shows the lists of one page type. The type is passed through initiateActivity in the "cPageType"
 * extra; when it is empty or missing, the screen leaves at once through onBackPressed. Otherwise
 * onCreate builds the adapter and list, sets state SEARCH and sends a GET request with no headers,
 * then sets state START straight away. A "200" response is parsed into ShortList items. A
 * non-empty result replaces the adapter lists, while an empty one sets NOT_FOUND and leaves. Other
 * result codes, parse failures and network errors are passed to showMessage.
 */
package com.valreto.filmbaz.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.valreto.filmbaz.R;
import com.valreto.filmbaz.platform.util.BaseResponse;
import com.valreto.filmbaz.platform.util.ParserHelper;
import com.valreto.filmbaz.platform.util.Utils;
import com.valreto.filmbaz.ui.activity.inteface.MainBaseActivity;
import com.valreto.filmbaz.ui.adapter.CTypePageListsAdapter;
import com.valreto.filmbaz.ui.model.ShortList;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CTypePageListsActivity extends MainBaseActivity {

    /**
     * The same key is used to write the extra in initiateActivity and to read it in onCreate.
     */
    private final static String C_PAGE_TYPE = "cPageType";
    @BindView(R.id.recyclerview_rv)
    RecyclerView listRV;
    private List<ShortList> items;
    CTypePageListsAdapter adapter;
    private String cPageType = "";


    /**
     * Launches this screen with the given page type in the C_PAGE_TYPE extra, which onCreate
     * requires to be non-empty.
     */
    public static void initiateActivity(Context context, String cPageType) {
        Intent intent = new Intent(context, CTypePageListsActivity.class);
        intent.putExtra(C_PAGE_TYPE, cPageType);
        context.startActivity(intent);
    }

    @Override
    public String getChildClassName() {
        return this.getClass().getName();
    }

    @Override
    public Context getChildContext() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vertical_list);
        ButterKnife.bind(this);
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            cPageType = bundle.getString(C_PAGE_TYPE);
            // On an empty type the adapter and list are never set up, and onBackPressed also plays
            // the slide-out transition.
            if (Utils.isEmpty(cPageType)) {
                onBackPressed();
            } else {
                frame = findViewById(R.id.frame);
                items = new ArrayList<>();
                adapter = new CTypePageListsAdapter(this, items);

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                listRV.setLayoutManager(linearLayoutManager);
                listRV.setAdapter(adapter);
                // The request is asynchronous. State SEARCH set inside onClickSearch is replaced by
                // START on the next line, before any response arrives.
                onClickSearch();
                adapter.setListState(CTypePageListsAdapter.START);
            }
        } else {
            onBackPressed();
        }

    }

    private void onClickSearch() {
        // The adapter must already exist, so this is only called from the branch in onCreate that
        // creates it.
        adapter.setListState(CTypePageListsAdapter.SEARCH);
        getData(cPageType);
    }

    /**
     * Hides the soft keyboard before leaving so it does not stay open over the previous screen.
     */
    @OnClick(R.id.back)
    protected void onClickBack() {
        Utils.hideKeyboard(this);
        onBackPressed();
    }

    private void getData(String cPageType) {
        // The path parameter "pageListsType" is filled from the type read in onCreate.
        AndroidNetworking.get(Utils.configUrl(CTypePageListsActivity.this, R.string.getPageLists_rl))
                .setTag("getData")
                .addPathParameter("pageListsType", cPageType)
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            BaseResponse baseReponse = ParserHelper.getBaseReponse(response);
                            if (baseReponse.getResultCode().equals("200")) {
                                List<ShortList> sHomes = ParserHelper.getSHomes(baseReponse.getValue());
                                showData(sHomes);
                            } else {
                                showMessage(baseReponse);
                            }
                        } catch (JSONException e) {
                            // Unlike a network error, a parse failure shows the fixed parse error
                            // string and leaves the adapter in its START state.
                            showMessage(getString(R.string.error_in_parse));
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        showMessage(error);
                    }
                });
    }

    private void showData(List<ShortList> sHomes) {
        // A non-empty result replaces the adapter lists. An empty one sets state NOT_FOUND and
        // leaves the screen.
        if (sHomes.size() > 0) {
            adapter.setLists(sHomes);
        } else {
            adapter.setListState(CTypePageListsAdapter.NOT_FOUND);
            // Leaving here also plays the slide-out transition from the override below.
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }
}
