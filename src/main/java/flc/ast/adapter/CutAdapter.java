/*
 * Lists MyCutBean entries with a name and an icon, drawing the selected entry with its select
 * image and theme text colour and the others with the default image and colour. The two colours
 * are read from resources in getDefItemViewType, which the adapter calls for a row before binding
 * it, so CutProvider always finds them set.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import cszf.sajd.slojdvd.R;

import flc.ast.bean.MyCutBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class CutAdapter extends StkProviderMultiAdapter<MyCutBean> {

    // 默认 tab 文本字体色
    public int defaultTextColor;

    // 选中 tab 文本字体色
    public int selectedTextColor;

    public CutAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(85));
        addItemProvider(new CutProvider());
    }

    /**
     * Resolves both colours again for every position, so they follow the current context's
     * resources; convert depends on this having run first.
     */
    @Override
    public int getDefItemViewType(int position) {
        defaultTextColor = ContextCompat.getColor(getContext(), R.color.tv_default);
        selectedTextColor = ContextCompat.getColor(getContext(), R.color.theme_text);
        return super.getDefItemViewType(position);
    }


    public class CutProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_cut;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            MyCutBean item = (MyCutBean) data;
            helper.setText(R.id.tvCutItemName, item.getName());
            // The select flag chooses both image and colour, so a row's look only changes after
            // the bean is updated and the row is bound again.
            if (item.isSelect()) {
                helper.setImageResource(R.id.ivCutItemImg, item.getSelectImg());
                helper.setTextColor(R.id.tvCutItemName, selectedTextColor);
            } else {
                helper.setImageResource(R.id.ivCutItemImg, item.getImg());
                helper.setTextColor(R.id.tvCutItemName, defaultTextColor);
            }
        }
    }
}
