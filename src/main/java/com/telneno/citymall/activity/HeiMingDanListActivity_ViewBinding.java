/*
 * Assigns the ListView with id listView to the activity's field and clears it on unbind; unbind
 * can run only once, because a second call finds target null and throws IllegalStateException.
 */
package com.telneno.citymall.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class HeiMingDanListActivity_ViewBinding implements Unbinder {
    private HeiMingDanListActivity target;

    public HeiMingDanListActivity_ViewBinding(HeiMingDanListActivity target) {
        // Searches from the window's decor view, so the content layout must already be set when
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public HeiMingDanListActivity_ViewBinding(HeiMingDanListActivity target, View source) {
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    }

    @Override
    public void unbind() {
        HeiMingDanListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
    }
}
