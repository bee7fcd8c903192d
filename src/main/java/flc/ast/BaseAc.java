/*
 * Shared screen scaffolding: a subclass supplies a layout id and an optional title view, then gets
 * click and list-item events through overridable hooks. Both listener interfaces forward to no-op
 * callbacks, so a subclass can register itself as a listener and override only the events it
 * handles. One lazily created, non-cancelable progress dialog is reused for every status message.
 */
package flc.ast;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import flc.ast.view.MyTitleView;

/**
 * Base of the app's screens: binds the layout that onCreate() names, wires the title's back
 * button, then runs initView and initData.
 */
public abstract class BaseAc<T extends ViewDataBinding> extends Activity implements View.OnClickListener, OnItemClickListener {
    protected T mDataBinding;
    protected Context mContext;
    private ProgressDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The abstract onCreate() overload supplies the layout id. The binding is set before
        // initView runs, so subclasses can reach their views there.
        mDataBinding = DataBindingUtil.setContentView(this, onCreate());
        MyTitleView title = getMyTitle();
        if (title != null) {
            title.setClickIvBackListener(v -> finish());
        }
        initView();
        initData();
    }

    public abstract int onCreate();

    public abstract void initView();

    public abstract void initData();

    /**
     * Returning null skips the back-button wiring; screens with a title override this to return
     * their title view.
     */
    public MyTitleView getMyTitle() {
        return null;
    }

    @Override
    public void onClick(View v) {
        onClickCallback(v);
    }

    public void onClickCallback(View v) {
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }

    /**
     * Repeated calls while the dialog is showing only replace its text, which is how progress
     * percentages are updated in place.
     */
    public void showDialog(String text) {
        if (mDialog == null) {
            mDialog = new ProgressDialog(this);
            mDialog.setCancelable(false);
        }
        mDialog.setMessage(text);
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public void startActivity(Class<? extends Activity> cls) {
        startActivity(new Intent(this, cls));
    }
}
