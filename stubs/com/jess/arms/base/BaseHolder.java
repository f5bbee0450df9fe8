package com.jess.arms.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Stand-in for the MVP framework's list row holder: binds the row's views with ButterKnife and
 * shows one item.
 */
public abstract class BaseHolder<T> extends RecyclerView.ViewHolder {

    public BaseHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Shows data, the item at position.
     */
    public abstract void setData(T data, int position);
}
