/*
 * Lists MyVideoFilterBean entries, tinting each preview image with the colour string in its
 * filterId and passing the bean to the row's binding.
 */
package flc.ast.adapter;

import android.graphics.Color;
import android.graphics.PorterDuff;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import cszf.sajd.slojdvd.R;

import flc.ast.bean.MyVideoFilterBean;
import flc.ast.databinding.ItemVideoFilterBinding;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class VideoFilterAdapter extends StkProviderMultiAdapter<MyVideoFilterBean> {

    public VideoFilterAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(76));
        addItemProvider(new VideoFilterProvider());
    }


    public class VideoFilterProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_video_filter;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            MyVideoFilterBean item = (MyVideoFilterBean) data;
            ImageFilterView filterView = helper.getView(R.id.ivVideoFilterItemImg);
            // filterId must be a colour string that Color.parseColor accepts, such as a hex value;
            // anything else throws IllegalArgumentException during binding.
            int intColor = Color.parseColor(item.getFilterId());
            // LIGHTEN keeps, for each channel, the lighter of the image and the filter colour, so
            // darker parts of the preview take on the tint.
            filterView.setColorFilter(intColor, PorterDuff.Mode.LIGHTEN);
            ItemVideoFilterBinding binding = DataBindingUtil.bind(helper.itemView);
            // If binding fails the tint still applies and only the bean's other fields go unset.
            if (binding != null) {
                binding.setBean(item);
            }
        }
    }
}
