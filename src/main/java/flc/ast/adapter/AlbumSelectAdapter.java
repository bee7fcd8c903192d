/*
 * Shows SelectMediaEntity items in a list: each row's layout is bound to its entity through data
 * binding, and the adapter-wide checkable flag is passed to every row.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.picselect.entity.SelectMediaEntity;

import cszf.sajd.slojdvd.R;

import flc.ast.databinding.ItemAlbumSelectBinding;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class AlbumSelectAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {

    /**
     * Read at bind time, so changing it after rows are shown only takes effect once they are bound
     * again.
     */
    public boolean checkable = false;

    public AlbumSelectAdapter(boolean checkable) {
        this.checkable = checkable;
        // Registered ahead of the album row provider, whose view type is 1.
        addItemProvider(new StkSingleSpanProvider<>(11));
        addItemProvider(new AlbumSelectProvider());
    }


    public class AlbumSelectProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_album_select;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            SelectMediaEntity entity = (SelectMediaEntity) data;
            ItemAlbumSelectBinding binding = DataBindingUtil.bind(helper.itemView);
            // The layout reads the entity and the checkable flag, so both must be set on each bind
            // of a recycled row.
            binding.setEntity(entity);
            binding.setCheckable(checkable);
        }
    }
}
