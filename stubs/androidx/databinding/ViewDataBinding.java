// Stand-in for androidx data binding's ViewDataBinding: fills each public View field from the id of the same name.
package androidx.databinding;

import android.view.View;

import java.lang.reflect.Field;

public abstract class ViewDataBinding {
    private final View mRoot;

    protected ViewDataBinding(View root) {
        mRoot = root;
        String pkg = root.getContext().getPackageName();
        for (Field f : getClass().getFields()) {
            if (!View.class.isAssignableFrom(f.getType())) continue;
            int id = root.getResources().getIdentifier(f.getName(), "id", pkg);
            if (id == 0) continue;
            try {
                f.set(this, root.findViewById(id));
            } catch (IllegalAccessException | IllegalArgumentException e) {
                throw new IllegalStateException("binding field " + f.getName(), e);
            }
        }
        // The root's String tag (the class name) is replaced by the binding, so bind() finds it again.
        root.setTag(this);
    }

    public View getRoot() {
        return mRoot;
    }
}
