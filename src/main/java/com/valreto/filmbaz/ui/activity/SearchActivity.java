/*
 * Searches remotely by keyword and lists the results. onCreate binds the views, wires an empty
 * list into a SearchListAdapter on a vertical RecyclerView and puts the adapter in its START
 * state. Both the search button and any keyboard editor action lead to onClickSearch; the editor
 * action also hides the keyboard first. onClickSearch switches the adapter to SEARCH and sends a
 * GET request. The response callback then either fills the adapter, marks it NOT_FOUND, or shows
 * an error message. The back button clears the query before leaving.
 */
package com.valreto.filmbaz.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.TextView;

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
import com.valreto.filmbaz.ui.adapter.SearchListAdapter;
import com.valreto.filmbaz.ui.model.ShortList;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchActivity extends MainBaseActivity {


    SearchListAdapter adapter;
    @BindView(R.id.recyclerview_rv)
    RecyclerView listRV;
    @BindView(R.id.search_et)
    AppCompatEditText searchET;

    private List<ShortList> items;

    @Override
    public String getChildClassName() {
        return this.getClass().getName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vertical_list1);
        ButterKnife.bind(this);
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
        frame = findViewById(R.id.frame);
        items = new ArrayList<>();
        adapter = new SearchListAdapter(this, items);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        listRV.setLayoutManager(mLayoutManager);
        listRV.setAdapter(adapter);

        // Fires for every editor action id, not only the search key, and returning true consumes
        // the event.
        searchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                Utils.hideKeyboard(SearchActivity.this);
                onClickSearch();
                return true;
            }
        });
        adapter.setListState(SearchListAdapter.START);
    }

    @OnClick(R.id.search)
    protected void onClickSearch() {
        adapter.setListState(SearchListAdapter.SEARCH);
        // The text is trimmed but not checked, so an empty keyword is still sent.
        search(searchET.getText().toString().trim());
    }

    @OnClick(R.id.back)
    protected void onClickBack(){
        searchET.setText("");
        Utils.hideKeyboard(this);
        onBackPressed();
    }

    private void search(String keyword) {

        // addPathParameter fills the path placeholder named keyword in the configured URL, and
        // IMMEDIATE asks the networking library to run this request ahead of lower-priority ones.
        AndroidNetworking.get(Utils.configUrl(this, R.string.getSearch_rl))
                .setTag("search")
                .addPathParameter("keyword", keyword)
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            BaseResponse baseResponse = ParserHelper.getBaseReponse(response);
                            // The result code is compared as a string; any value other than "200"
                            // is passed whole to showMessage.
                            if (baseResponse.getResultCode().equals("200")) {
                                List<ShortList> list = ParserHelper.getSHomes(baseResponse.getValue());
                                showHomeData(list);
                            } else {
                                showMessage(baseResponse);
                            }
                        } catch (JSONException e) {
                            // A body that cannot be parsed shows a generic parse-error message;
                            // the adapter is left in its SEARCH state.
                            showMessage(getString(R.string.error_in_parse));
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        // Network and HTTP failures arrive here instead of in onResponse.
                        showMessage(anError);
                    }
                });
    }

    private void showHomeData(List<ShortList> list) {
        // An empty result switches the adapter to NOT_FOUND rather than handing an empty list to
        // setLists.
        if (list.size() > 0) {
            adapter.setLists(list);
        } else {
            adapter.setListState(SearchListAdapter.NOT_FOUND);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    @Override
    public Context getChildContext() {
        return this;
    }

}
