// Stand-in for BRVAH's BaseProviderMultiAdapter: each view type is inflated and bound by its item provider.
package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class BaseProviderMultiAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    private final SparseArray<BaseItemProvider<T>> mProviders = new SparseArray<>();

    protected abstract int getItemType(@NonNull List<? extends T> data, int position);

    public void addItemProvider(@NonNull BaseItemProvider<T> provider) {
        provider.setAdapter(this);
        mProviders.put(provider.getItemViewType(), provider);
    }

    public int getDefItemViewType(int position) {
        return getItemType(getData(), position);
    }

    /**
     * This stub asks getItemType again for the holder's position, where BRVAH picks the provider
     * by the holder's own view type; the two agree unless the type at that position has changed.
     */
    @Override
    public int getItemViewType(int position) {
        return getDefItemViewType(position);
    }

    private BaseItemProvider<T> provider(int viewType) {
        BaseItemProvider<T> provider = mProviders.get(viewType);
        if (provider == null) throw new IllegalStateException("no item provider for view type " + viewType);
        return provider;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layoutId = provider(viewType).getLayoutId();
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, T item) {
        provider(getItemViewType(holder.getBindingAdapterPosition())).convert(holder, item);
    }
}
