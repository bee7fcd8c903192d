/*
 * Binds saved albums to list rows through a provider of view type 1, which inflates item_album
 * with the album's name and its cover loaded by Glide. A single-span provider is registered
 * alongside it. Each row's content comes only from the MyAlbumBean it is bound to.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import cszf.sajd.slojdvd.R;

import flc.ast.bean.MyAlbumBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

/**
 * The saved albums, each with its cover and name.
 */
public class AlbumAdapter extends StkProviderMultiAdapter<MyAlbumBean> {

    public AlbumAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(11));
        addItemProvider(new AlbumProvider());
    }

    public class AlbumProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_album;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            // The provider receives untyped data, so the cast assumes that only MyAlbumBean items
            // reach this view type.
            MyAlbumBean item = (MyAlbumBean) data;
            helper.setText(R.id.tvAlbumName, item.getName());
            // Glide loads the cover asynchronously into the row's image view, tied to the
            // adapter's context.
            Glide.with(getContext()).load(item.getCover()).into((ImageView) helper.getView(R.id.ivAlbumCover));
        }
    }
}
