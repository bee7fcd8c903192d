// Stand-in for the vendor's StkSingleSpanProvider: registered under its own view type, which no item uses.
package stark.common.basic.adaptermutil;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class StkSingleSpanProvider<T> extends BaseItemProvider<T> {
    private final int mSpanType;

    public StkSingleSpanProvider(int spanType) {
        mSpanType = spanType;
    }

    @Override
    public int getItemViewType() {
        return mSpanType;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, T item) {
    }
}
