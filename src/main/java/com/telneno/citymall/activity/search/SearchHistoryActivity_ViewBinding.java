/*
 * Wires SearchHistoryActivity's fields and click handlers to the views under a given layout root,
 * and releases them again. The constructor looks up the two fields and the three clickable views.
 * It keeps the clickable views so that unbind can detach their listeners. unbind works only once
 * after construction.
 */
package com.telneno.citymall.activity.search;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class SearchHistoryActivity_ViewBinding implements Unbinder
{
    private SearchHistoryActivity target;
    private View view7f090bc7;
    private View view7f090bc8;
    private View view7f09043f;

    public SearchHistoryActivity_ViewBinding(SearchHistoryActivity target)
    {
        // With no explicit root, the search runs through the activity window's decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public SearchHistoryActivity_ViewBinding(final SearchHistoryActivity target, View source)
    {
        this.target = target;
        View view;
        // findRequiredViewAsType fails with the quoted description if the id is missing or has the
        // wrong type, so layout and field must agree.
        target.searchEdit = Utils.findRequiredViewAsType(source, R.id.searchEdit, "field 'searchEdit'", EditText.class);
        target.searchHistoryList = Utils.findRequiredViewAsType(source, R.id.searchHistoryList, "field 'searchHistoryList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.searchGo, "method 'onViewClicked'");
        view7f090bc7 = view;
        // Each of the three clickable views goes through a DebouncingOnClickListener to the single
        // onViewClicked, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.searchHistoryClean, "method 'onViewClicked'");
        view7f090bc8 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f09043f = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind()
    {
        SearchHistoryActivity target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.searchEdit = null;
        target.searchHistoryList = null;
        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the activity.
        view7f090bc7.setOnClickListener(null);
        view7f090bc7 = null;
        view7f090bc8.setOnClickListener(null);
        view7f090bc8 = null;
        view7f09043f.setOnClickListener(null);
        view7f09043f = null;
    }
}
