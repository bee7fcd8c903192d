// Stand-in for BRVAH's BaseQuickAdapter: a list of items, bound through convert, with item clicks.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    private final List<T> mData = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private RecyclerView mRecyclerView;

    protected abstract VH onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType);

    protected abstract void convert(@NonNull VH holder, T item);

    @NonNull
    public List<T> getData() {
        return mData;
    }

    public void setList(Collection<? extends T> list) {
        if (list != mData) {
            mData.clear();
            if (list != null) mData.addAll(list);
        }
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @NonNull
    public Context getContext() {
        if (mRecyclerView == null) throw new IllegalStateException("adapter is not attached to a RecyclerView");
        return mRecyclerView.getContext();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        VH holder = onCreateDefViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(this, v, position);
            }
        });
        return holder;
    }

    /**
     * Every position maps straight to its data item, since this stub has none of BRVAH's header,
     * footer, empty or load-more views.
     */
    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        convert(holder, getItem(position));
    }
}
