/*
 * Base for RecyclerView adapters built on MultiItemTypeAdapter that can show a single placeholder
 * row while the data list is empty. The constructor registers the delegate for real rows, which
 * forwards to the abstract three-argument convert. Each setEmptyView-style method sets the
 * emptyView flag and registers one more delegate, which claims rows only while the base count is
 * zero. getItemCount, getItemViewType and onBindViewHolder all test the same condition, base count
 * zero with the flag set, to switch between one placeholder row and the data rows. Each call adds
 * a further delegate, and nothing shown clears the flag.
 */
package com.telneno.citymall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.telneno.citymall.R;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public abstract class EmptyAdapter<T> extends MultiItemTypeAdapter<T> {
    public Context mContext;
    protected int mLayoutId;
    /**
     * Holds the list given to the constructor; onBindViewHolder reads data rows from it by
     * position.
     */
    protected List<T> mDatas;
    protected LayoutInflater mInflater;
    /**
     * Stays false until one of the empty-view methods runs; while it is false, an empty list
     * simply yields zero rows.
     */
    private boolean emptyView = false;

    public EmptyAdapter(final Context context, final int layoutId, List<T> datas) {
        super(context, datas);

        mContext = context;
        mInflater = LayoutInflater.from(context);
        mLayoutId = layoutId;
        mDatas = datas;

        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return layoutId;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                // Declines only while the placeholder is showing, leaving that row to an
                // empty-view delegate. With 0 items and the flag set it returns false; with 3
                // items it returns true.
                return !(EmptyAdapter.super.getItemCount() == 0 && emptyView == true);
            }

            @Override
            public void convert(ViewHolder holder, T t, int position) {
                EmptyAdapter.this.convert(holder, t, position);
            }
        });


    }

    @Override
    public int getItemCount() {
        // For example, an empty list with the flag set gives 1 row, an empty list without it gives
        // 0, and 5 items give 5.
        if (super.getItemCount() == 0 && emptyView) {
            return 1;
        }
        return super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (super.getItemCount() == 0 && emptyView) {
            // No data item exists for the placeholder, so null is passed; the empty-view delegates
            // decide only from the base count and never look at the item.
            return mItemViewDelegateManager.getItemViewType(null, position);
        }
        return super.getItemViewType(position);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (super.getItemCount() == 0 && emptyView) {
            // The base class's two-argument convert receives the placeholder with a null item;
            // none of the empty-view delegates below reads that item.
            convert(holder, null);
        } else {
            // Data rows map straight onto list indexes, because no header or footer offset is
            // applied.
            convert(holder, mDatas.get(position));
        }
    }


    /**
     * Subclasses fill a data row here. The real-row delegate calls it, and that delegate declines
     * the placeholder row.
     */
    protected abstract void convert(ViewHolder holder, T t, int position);


    /**
     * Uses the caller's layout and leaves filling it to the callback, which receives only the
     * holder.
     */
    public void setEmptyView(final int layoutId, final ConvertEmptyView mConvertEmptyView) {
        emptyView = true;
        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return layoutId;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                return (EmptyAdapter.super.getItemCount() == 0);
            }

            @Override
            public void convert(ViewHolder holder, T t, int position) {
                mConvertEmptyView.convertEmptyView(holder);
            }
        });
    }

    /**
     * Shows public_list_empty exactly as its layout defines it, and returns this so the call can
     * be chained.
     */
    public EmptyAdapter<T> setEmptyView() {
        emptyView = true;
        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.public_list_empty;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                return (EmptyAdapter.super.getItemCount() == 0);
            }

            @Override
            public void convert(ViewHolder holder, T t, int position) {
            }
        });
        return this;
    }


    /**
     * Writes the text into listEmptyText and sets the nodate1 image on nodateimg.
     */
    public void setEmptyView(final String text) {
        emptyView = true;
        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.public_list_empty;

            }

            @Override
            public boolean isForViewType(T item, int position) {
                return (EmptyAdapter.super.getItemCount() == 0);
            }

            @Override
            public void convert(ViewHolder holder, T t, int position) {
                holder.setText(R.id.listEmptyText, text);
                ImageView nodateimg = holder.getView(R.id.nodateimg);
                nodateimg.setImageResource(R.mipmap.nodate1);
            }
        });
    }


    /**
     * Sets only the nodate1 image, so listEmptyText keeps whatever the layout defines; returns
     * this for chaining.
     */
    public EmptyAdapter<T> setEmptyView2(final String text) {
        emptyView = true;
        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.public_list_empty;

            }

            @Override
            public boolean isForViewType(T item, int position) {
                return (EmptyAdapter.super.getItemCount() == 0);
            }

            @Override
            public void convert(ViewHolder holder, T t, int position) {
                ImageView nodateimg = holder.getView(R.id.nodateimg);
                nodateimg.setImageResource(R.mipmap.nodate1);
            }
        });
        return this;
    }


    /**
     * imgres is a drawable resource id, and message is the text shown in listEmptyText.
     */
    public EmptyAdapter<T> setEmptyViewres(final int imgres, final String message) {
        emptyView = true;
        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.public_list_empty;

            }

            @Override
            public boolean isForViewType(T item, int position) {
                return (EmptyAdapter.super.getItemCount() == 0);
            }

            @Override
            public void convert(ViewHolder holder, T t, int position) {
                ImageView nodateimg = holder.getView(R.id.nodateimg);
                TextView tvempty = holder.getView(R.id.listEmptyText);
                tvempty.setText(message);
                nodateimg.setImageResource(imgres);
            }
        });
        return this;
    }

    /**
     * Gives the same placeholder as setEmptyView2 but returns nothing.
     */
    public void setEmptyView3() {
        emptyView = true;
        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.public_list_empty;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                return (EmptyAdapter.super.getItemCount() == 0);
            }

            @Override
            public void convert(ViewHolder holder, T t, int position) {
                ImageView nodateimg = holder.getView(R.id.nodateimg);
                nodateimg.setImageResource(R.mipmap.nodate1);
            }
        });
    }


    /**
     * color goes to setTextColorRes, so it must be a color resource id, not a packed ARGB value.
     */
    public void setEmptyView(final String text, final int color) {
        emptyView = true;
        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.public_list_empty;

            }

            @Override
            public boolean isForViewType(T item, int position) {
                return (EmptyAdapter.super.getItemCount() == 0);
            }

            @Override
            public void convert(ViewHolder holder, T t, int position) {
                holder.setText(R.id.listEmptyText, text);
                holder.setTextColorRes(R.id.listEmptyText, color);
            }
        });
    }

    /**
     * Recolours the layout's own text with the color resource and changes nothing else.
     */
    public void setEmptyView(final int color) {
        emptyView = true;
        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.public_list_empty;

            }

            @Override
            public boolean isForViewType(T item, int position) {
                return (EmptyAdapter.super.getItemCount() == 0);
            }

            @Override
            public void convert(ViewHolder holder, T t, int position) {
                holder.setTextColorRes(R.id.listEmptyText, color);
            }
        });
    }

    /**
     * Callback for setEmptyView with a custom layout; it runs each time the placeholder row is
     * bound.
     */
    public interface ConvertEmptyView {
        void convertEmptyView(ViewHolder holder);
    }
}
