// Stand-in for BRVAH's BaseItemProvider: the layout and binding of one view type.
package com.chad.library.adapter.base.provider;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public abstract class BaseItemProvider<T> {
    private BaseQuickAdapter<T, ?> mAdapter;

    public abstract int getItemViewType();

    public abstract int getLayoutId();

    public abstract void convert(@NonNull BaseViewHolder helper, T item);

    public void setAdapter(BaseQuickAdapter<T, ?> adapter) {
        mAdapter = adapter;
    }

    @NonNull
    public Context getContext() {
        return mAdapter.getContext();
    }
}
