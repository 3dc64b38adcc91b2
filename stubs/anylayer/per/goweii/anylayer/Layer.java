/*
 * show builds the tree through the subclass and shows it, then attaches the listeners stored by
 * view id and runs the binders in the order they were added; getView gives null before show.
 */
package per.goweii.anylayer;

import android.util.SparseArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AnyLayer (not served by Maven Central): a layer's view tree, its click listeners by
 * view id and its data binders, which run on show() once the views are shown.
 */
public abstract class Layer {
    private final List<DataBinder> dataBinders = new ArrayList<>();
    private final SparseArray<OnClickListener> clickListeners = new SparseArray<>();
    private View root;

    abstract View onCreateView();

    abstract void onShow();

    public abstract void dismiss();

    public void show() {
        root = onCreateView();
        onShow();
        for (int i = 0; i < clickListeners.size(); i++) {
            View view = getView(clickListeners.keyAt(i));
            OnClickListener listener = clickListeners.valueAt(i);
            if (view != null) {
                view.setOnClickListener(v -> listener.onClick(this, v));
            }
        }
        for (DataBinder dataBinder : dataBinders) {
            dataBinder.bindData(this);
        }
    }

    public <V extends View> V getView(int id) {
        return root == null ? null : root.findViewById(id);
    }

    public Layer bindData(DataBinder dataBinder) {
        dataBinders.add(dataBinder);
        return this;
    }

    public Layer onClick(OnClickListener listener, int... viewIds) {
        for (int viewId : viewIds) {
            clickListeners.put(viewId, listener);
        }
        return this;
    }

    public Layer onClickToDismiss(int... viewIds) {
        return onClick((layer, v) -> layer.dismiss(), viewIds);
    }

    public interface DataBinder {
        void bindData(Layer layer);
    }

    public interface OnClickListener {
        void onClick(Layer layer, View v);
    }
}
