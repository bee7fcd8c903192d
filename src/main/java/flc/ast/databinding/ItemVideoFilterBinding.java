/*
 * Binding for one video filter row; setBean shows only the bean's name, and the tint in filterId
 * is not applied here.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import flc.ast.bean.MyVideoFilterBean;

public class ItemVideoFilterBinding extends ViewDataBinding {
    public TextView tvVideoFilterName;

    public ItemVideoFilterBinding(View root) {
        super(root);
    }

    public void setBean(MyVideoFilterBean bean) {
        tvVideoFilterName.setText(bean.getName());
    }
}
