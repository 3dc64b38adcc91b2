/*
 * All three ways to search, the keyboard's search action, the search button and a tap on a history
 * row, set searchText and then call goSearchTextData. The history list is read as JSON from
 * preferences at start, and each change to it, whether added, removed from a row or cleared, is
 * written back at once, so the stored copy matches the screen. The adapter wraps historyList
 * itself, so any edit to the list needs only a notifyDataSetChanged.
 */
package com.telneno.citymall.activity.search;

import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.google.gson.reflect.TypeToken;
import com.telneno.citymall.R;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.utils.PreferenceUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods search entry: keeps typed terms, newest first, under the preference key "SEARCH_HISTORY"
 * and opens ProductSearchActivity with the chosen term.
 */
public class ProductHistoryActivity extends BaseActivity
{
    @BindView(R.id.searchEdit)
    EditText searchEdit;
    @BindView(R.id.searchHistoryList)
    RecyclerView searchHistoryList;
    /**
     * Shares the historyList instance, so it shows whatever the list holds.
     */
    private CommonAdapter<String> adapter;
    private List<String> historyList = new ArrayList<>();
    /**
     * Set by each search path just before goSearchTextData reads it.
     */
    private String searchText = "";

    @Override
    protected String provideTitle()
    {
        return "";
    }

    @Override
    protected int provideContentViewId()
    {
        return R.layout.activity_product_history;
    }

    @Override
    protected String provideButton()
    {
        return null;
    }

    @Override
    protected void initAllMembersView()
    {
        // The adapter has to exist before the load below calls notifyDataSetChanged on it.
        initHistoryAdapter();
        String searchStr = PreferenceUtils.getString(context, "SEARCH_HISTORY", "");
        // "" is what the clean button stores, so it is not parsed.
        if (!TextUtils.isEmpty(searchStr)){
            // The list is stored in display order, so a saved ["shoes","tea"] shows shoes first.
            historyList.addAll(GsonUtils.fromJson(searchStr,new TypeToken<List<String>>(){}.getType()));
            adapter.notifyDataSetChanged();
        }

        searchEdit.setOnEditorActionListener((v, actionId, event) ->
        {
            // Only the search action is consumed; any other action returns false and keeps its
            // default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH)
            {
                // The text is used untrimmed, so " tea" and "tea" become two separate entries.
                searchText = searchEdit.getText().toString();
                KeyboardUtils.hideSoftInput(activity);
                goSearchTextData();
                return true;
            }
            return false;
        });
    }

    private void initHistoryAdapter()
    {
        adapter = new CommonAdapter<String>(context, R.layout.item_search_history, historyList)
        {
            @Override
            protected void convert(ViewHolder holder, String s, int position)
            {
                holder.setText(R.id.itemSearchHistoryText,s);
                holder.setOnClickListener(R.id.itemSearchHistoryClose, v ->
                {
                    // Removes the row at its bound position and saves the shortened list straight
                    // away.
                    historyList.remove(position);
                    notifyDataSetChanged();
                    PreferenceUtils.putString(context, "SEARCH_HISTORY", GsonUtils.toJson(historyList));
                });
                holder.itemView.setOnClickListener(v ->
                {
                    // The tapped term is already in the list, so the search keeps its place and
                    // just shows it in the field.
                    searchText = s;
                    searchEdit.setText(searchText);
                    goSearchTextData();
                });
            }
        };
        searchHistoryList.setAdapter(adapter);
    }

    @Override
    public BasePresenter createPresenter()
    {
        return null;
    }

    @OnClick({R.id.searchGo, R.id.searchHistoryClean, R.id.iv_back})
    public void onViewClicked(View view)
    {
        // A tap the guard rejects does nothing.
        if (!ListenerUtils.checkDoubleClick(view.getId())) return;
        switch (view.getId())
        {
            case R.id.searchGo:
                searchText = searchEdit.getText().toString();
                KeyboardUtils.hideSoftInput(activity);
                goSearchTextData();
                break;
            case R.id.searchHistoryClean:
                historyList.clear();
                adapter.notifyDataSetChanged();
                // Stores "" rather than an empty JSON array, so the next load skips parsing.
                PreferenceUtils.putString(context, "SEARCH_HISTORY", "");
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void goSearchTextData()
    {
        if (TextUtils.isEmpty(searchText)){
            toast("请输入商品名称");
            return;
        }
        // A new term goes to index 0 and is saved; a known term keeps its place.
        if (!historyList.contains(searchText)){
            // With ["tea"] stored, searching "shoes" saves ["shoes","tea"], while searching "tea"
            // again changes nothing.
            historyList.add(0,searchText);
            PreferenceUtils.putString(context,"SEARCH_HISTORY",GsonUtils.toJson(historyList));
        }
        adapter.notifyDataSetChanged();
        // The shared bundle is emptied so the next screen receives only searchText.
        baseBundle.clear();
        baseBundle.putString("searchText",searchText);
        startActivity(ProductSearchActivity.class, baseBundle);
    }
}
