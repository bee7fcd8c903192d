/*
 * Shows AlbumItem entries with their date and a Glide-loaded image, plus a check mark shown only
 * in select mode. While binding, each row adds its path to selectedPaths or takes it out, so the
 * set follows each item's selected flag for rows bound since the last change. clearSelection
 * leaves select mode, unchecks every item and redraws the list.
 */
package flc.ast.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import cszf.sajd.slojdvd.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import entity.AlbumItem;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class MyAlbumAdapter extends StkProviderMultiAdapter<AlbumItem> {

    public boolean selectMode = false; // whether select mode or not
    /**
     * Filled and emptied inside convert, and emptied by clearSelection, so it reflects only items
     * bound since the last change.
     */
    public Set<String> selectedPaths; // selected video paths

    /**
     * Leaves select mode, unchecks every item and empties selectedPaths, also of items not bound
     * again.
     */
    public void clearSelection() {
        selectMode = false;
        selectedPaths.clear();
        // Unchecking the items themselves matters because the next bind rebuilds selectedPaths
        // from these flags.
        List<AlbumItem> videoBeans = getValidData();
        for (int i = 0; i < videoBeans.size(); i++) {
            videoBeans.get(i).selected = false;
        }
        notifyDataSetChanged();
    }

    public MyAlbumAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(15));
        addItemProvider(new MyAlbumProvider());
        selectedPaths = new HashSet<>();
    }

    public class MyAlbumProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_my_album;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            AlbumItem item = (AlbumItem) data;
            helper.setText(R.id.tvTime, item.date);
            Glide.with(getContext()).load(item.path).into((ImageView) helper.getView(R.id.ivMyAlbum));
            // The check mark appears only in select mode and only for items that have a path.
            helper.setVisible(R.id.ivChoice, (selectMode && !TextUtils.isEmpty(item.path)));
            // The image is set even when the check mark is hidden, so a recycled row never keeps
            // another item's mark.
            helper.setImageResource(R.id.ivChoice, item.selected ? R.drawable.xz : R.drawable.xz2);
            // Outside select mode every bound path is removed, so the set empties as rows are
            // bound again.
            if (selectMode && item.selected) {
                selectedPaths.add(item.path);
            } else {
                selectedPaths.remove(item.path);
            }
        }
    }
}
