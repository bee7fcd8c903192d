/*
 * Lists SelectMediaEntity items in the item_select2 layout, handing each entity to the row's
 * binding; unlike SelectAdapter it has no mode flag.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.picselect.entity.SelectMediaEntity;

import cszf.sajd.slojdvd.R;

import flc.ast.databinding.ItemSelect2Binding;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class SelectAdapter2 extends StkProviderMultiAdapter<SelectMediaEntity> {
    
    public SelectAdapter2() {
        addItemProvider(new StkSingleSpanProvider<>(11));
        addItemProvider(new Select2Provider());
    }

    public class Select2Provider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_select2;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            SelectMediaEntity entity = (SelectMediaEntity) data;
            ItemSelect2Binding binding = DataBindingUtil.bind(helper.itemView);
            // Binding is skipped when DataBindingUtil.bind returns null, so such a row keeps
            // whatever it showed before.
            if (binding != null) {
                binding.setEntity(entity);
            }
        }
    }

}
