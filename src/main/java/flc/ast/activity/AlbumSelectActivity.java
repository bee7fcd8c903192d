/*
 * Lists every device picture and video in a three-column grid, lets the user check up to sMaxCount
 * of them, and copies each checked file into sAlbumPath when the title's right button is tapped.
 * goToChoice must run first to set the limit, and the caller must set sAlbumPath before saving.
 * Copying runs in the background behind a saving dialog, after which the screen closes.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import cszf.sajd.slojdvd.R;

import flc.ast.BaseAc;
import flc.ast.adapter.AlbumSelectAdapter;
import flc.ast.databinding.ActivitySelectBinding;
import flc.ast.view.MyTitleView;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;

import common.FileUtils;

import stark.common.basic.utils.RxUtil;

/**
 * Picks several of the device's pictures and videos and copies them into the album at sAlbumPath.
 */
public class AlbumSelectActivity extends BaseAc<ActivitySelectBinding> {
    public static String sAlbumPath;
    /**
     * Set only by goToChoice. With zero, no item can be checked, because checked < 0 never holds.
     */
    private static int sMaxCount;
    private AlbumSelectAdapter mAlbumSelectAdapter;

    public static void goToChoice(Context context, int maxCount) {
        sMaxCount = maxCount;
        context.startActivity(new Intent(context, AlbumSelectActivity.class));
    }

    @Override
    public int onCreate() {
        return R.layout.activity_select;
    }

    @Override
    public void initView() {
        mDataBinding.titleView.setClickTvRightTitleListener(this);
        mAlbumSelectAdapter = new AlbumSelectAdapter(true);
        mDataBinding.rvSelect.setLayoutManager(new GridLayoutManager(mContext, 3));
        mDataBinding.rvSelect.setAdapter(mAlbumSelectAdapter);
        mAlbumSelectAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        mAlbumSelectAdapter.setList(SelectActivity.loadMedia(true, true));
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        SelectMediaEntity entity = mAlbumSelectAdapter.getItem(position);
        // The count is taken over all items on every tap. With a limit of 3 and 3 items checked,
        // tapping an unchecked item does nothing, while tapping a checked one unchecks it.
        int checked = 0;
        for (SelectMediaEntity item : mAlbumSelectAdapter.getData()) {
            checked += item.isChecked() ? 1 : 0;
        }
        // Unchecking is always allowed, so a full selection can be changed.
        if (entity.isChecked() || checked < sMaxCount) {
            entity.setChecked(!entity.isChecked());
            mAlbumSelectAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() != R.id.tvRightTitle) {
            return;
        }
        showDialog(getString(R.string.saving));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                for (SelectMediaEntity item : mAlbumSelectAdapter.getData()) {
                    if (item.isChecked()) {
                        // The copy keeps the source file name, so two checked files with the same
                        // name end up as one file in the album. copyFile's result is not checked.
                        FileUtils.copyFile(item.getPath(), sAlbumPath + "/" + new File(item.getPath()).getName());
                    }
                }
                // A single emission makes accept run, closing the dialog and the screen.
                emitter.onNext("");
            }

            @Override
            public void accept(String s) {
                dismissDialog();
                finish();
            }
        });
    }

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.titleView;
    }
}
