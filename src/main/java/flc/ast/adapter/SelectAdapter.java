/*
 * Lists SelectMediaEntity items with data binding, passing the adapter's singleMode flag to each
 * row. In multi mode the first position also shows an extra icon, which stays hidden on every
 * other row and in single mode.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.picselect.entity.SelectMediaEntity;

import cszf.sajd.slojdvd.R;

import flc.ast.databinding.ItemSelectBinding;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class SelectAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {

    /**
     * Fixed by the constructor; rows read it each time they are bound.
     */
    public boolean singleMode = false; // whether single mode or not

    public SelectAdapter(boolean singleMode) {
        this.singleMode = singleMode;
        addItemProvider(new StkSingleSpanProvider<>(11));
        addItemProvider(new SelectProvider());
    }

    public class SelectProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_select;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            SelectMediaEntity entity = (SelectMediaEntity) data;
            ItemSelectBinding binding = DataBindingUtil.bind(helper.itemView);
            binding.setEntity(entity);
            binding.setSingleMode(singleMode);
            // Uses the position in the bound adapter; for example position 0 in multi mode shows
            // the icon, position 0 in single mode hides it.
            if (helper.getBindingAdapterPosition() == 0 && !singleMode) {
                binding.ivIcon.setVisibility(View.VISIBLE);
            } else {
                // Hiding it explicitly matters because a recycled row may have shown the icon at
                // position 0.
                binding.ivIcon.setVisibility(View.GONE);
            }
        }
    }
}
