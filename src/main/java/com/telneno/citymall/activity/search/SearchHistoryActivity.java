/*
 * Lets the user type a search term or pick one from a list of past terms, and keeps that list as a
 * JSON string array in preferences under SEARCH_HISTORY. initAllMembersView builds the adapter
 * first, then loads the saved list into historyList, which the adapter displays. The keyboard
 * search action, the searchGo button and a tap on a history row all set searchText and then call
 * goSearchTextData. That method puts new terms at the head of the list and saves it. Removing one
 * row or clearing the whole list also rewrites the stored value.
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

public class SearchHistoryActivity extends BaseActivity
{
    @BindView(R.id.searchEdit)
    EditText searchEdit;
    @BindView(R.id.searchHistoryList)
    RecyclerView searchHistoryList;
    private CommonAdapter<String> adapter;
    /**
     * Backing list of the adapter; it is changed in place, never replaced, so the adapter shows
     * each change after notifyDataSetChanged.
     */
    private List<String> historyList = new ArrayList<>();
    private String searchText = "" ;

    @Override
    protected String provideTitle()
    {
        return "";
    }

    @Override
    protected int provideContentViewId()
    {
        return R.layout.activity_search_history;
    }

    @Override
    protected String provideButton()
    {
        return null;
    }

    @Override
    protected void initAllMembersView()
    {
        // The adapter must exist before the saved history is loaded, because the load step calls
        // adapter.notifyDataSetChanged.
        initHistoryAdapter();
        String searchStr = PreferenceUtils.getString(context, "SEARCH_HISTORY", "");
        if (!TextUtils.isEmpty(searchStr)){
            // The stored value is the Gson form of historyList, so it is read back with a
            // List<String> type token; an empty string means there is no history and is skipped.
            historyList.addAll(GsonUtils.fromJson(searchStr,new TypeToken<List<String>>(){}.getType()));
            adapter.notifyDataSetChanged();
        }

        searchEdit.setOnEditorActionListener((v, actionId, event) ->
        {
            // Only the keyboard's search action is consumed; returning false for any other action
            // leaves it to the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH)
            {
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
                    // position is the one captured when the row was bound; notifyDataSetChanged
                    // rebinds every row, so later clicks see current positions, and the shortened
                    // list is saved at once.
                    historyList.remove(position);
                    notifyDataSetChanged();
                    PreferenceUtils.putString(context, "SEARCH_HISTORY", GsonUtils.toJson(historyList));
                });
                holder.itemView.setOnClickListener(v ->
                {
                    // Tapping a past term puts it back in the box and runs the same path as a
                    // typed search.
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
                PreferenceUtils.putString(context, "SEARCH_HISTORY", "");
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void goSearchTextData()
    {
        // Empty input only shows a hint toast; the term is neither recorded nor passed on.
        if (TextUtils.isEmpty(searchText)){
            toast("请输入视频标题/用户昵称/手机号");
            return;
        }
        // A term already in the list is neither added again nor moved. For example, with
        // ["b","a"], searching "c" gives ["c","b","a"], while searching "a" leaves the list
        // unchanged.
        if (!historyList.contains(searchText)){
            historyList.add(0,searchText);
            PreferenceUtils.putString(context,"SEARCH_HISTORY",GsonUtils.toJson(historyList));
        }
        adapter.notifyDataSetChanged();
        // The term is handed on in baseBundle under "searchText", and the bundle is cleared first
        // so no older keys remain.
        baseBundle.clear();
        baseBundle.putString("searchText",searchText);
    }
}
