/*
 * Binds FilterBean items to item_filter rows through a provider of view type 1: the name as text,
 * the colour string as the swatch background, and the text colour chosen by the selected flag. The
 * selection is stored in the beans themselves, so a caller that changes selected must refresh the
 * adapter to recolour the rows.
 */
package flc.ast.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import cszf.sajd.slojdvd.R;

import model.FilterBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

/**
 * Photo filters: each item shows its name over its colour, the selected one in the theme colour.
 */
public class FilterAdapter extends StkProviderMultiAdapter<FilterBean> {

    public FilterAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(11));
        addItemProvider(new FilterProvider());
    }

    public class FilterProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_filter;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            FilterBean item = (FilterBean) data;
            helper.setText(R.id.tvFilterName, item.name);
            // Color.parseColor accepts "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException for any other form, which would fail while the row is
            // bound.
            helper.getView(R.id.ivFilterColor).setBackgroundColor(Color.parseColor(item.color));
            // The selected filter's name uses theme_text and every other name uses tv_default, so
            // exactly the flagged items stand out.
            helper.setTextColor(R.id.tvFilterName, ContextCompat.getColor(getContext(), item.selected ? R.color.theme_text : R.color.tv_default));
        }
    }
}
