/*
 * Shows a photo loaded from a static path, lets the user pick one of twelve filters from a
 * horizontal list, and saves the result. initData loads the full bitmap, shows a preview made by
 * Glide on a background thread, and fills the list. Each item click runs the filter at that list
 * index on a fresh copy of the full bitmap, so filters never stack. The title bar's right button
 * saves the filtered bitmap, or the unfiltered one if no filter is applied, then closes
 * SelectActivity, ShotActivity and this screen.
 */
package flc.ast.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.imgedit.fliter.PhotoProcessing;

import cszf.sajd.slojdvd.R;

import flc.ast.BaseAc;
import flc.ast.adapter.FilterAdapter;
import flc.ast.databinding.ActivityPhotoFilterBinding;
import flc.ast.utils.HorizontalSpacingItemDecoration;
import flc.ast.view.MyTitleView;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import model.FilterBean;

import util.ImageFileUtil;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

public class PhotoFilterActivity extends BaseAc<ActivityPhotoFilterBinding> {
    /**
     * Must be set before this activity starts; when it is empty, initData returns early and
     * neither the image nor the filter list is filled.
     */
    public static String sPicPath;
    private List<FilterBean> mFilterBeanList;
    private FilterAdapter mFilterAdapter;
    /**
     * Index of the currently selected list item; it starts at 0 to match the first bean, which
     * addFilterData creates already selected.
     */
    private int mTmpPosition = 0;
    /**
     * Full-size unfiltered bitmap; each filter works on a copy of it.
     */
    private Bitmap mCurrentBitmap;
    /**
     * Latest filter result, or null when position 0 is chosen; saveImg falls back to
     * mCurrentBitmap when it is null.
     */
    private Bitmap mFilterBitmap;

    @Override
    public int onCreate() {
        return R.layout.activity_photo_filter;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.root);
        mDataBinding.setClick(this);
        mFilterBeanList = new ArrayList<>();
        mDataBinding.myTitle.setClickTvRightTitleListener(this);
        mDataBinding.rvFilter.addItemDecoration(new HorizontalSpacingItemDecoration(18, 18, 13));
        mDataBinding.rvFilter.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mFilterAdapter = new FilterAdapter();
        mDataBinding.rvFilter.setAdapter(mFilterAdapter);
        mFilterAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(sPicPath))
            return;
        mCurrentBitmap = ImageFileUtil.loadBitmap(sPicPath);
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // Requests a preview at half the screen width and height, e.g. a 540 by 1170
                // target on a 1080 by 2340 screen; only the preview is scaled, and mCurrentBitmap
                // stays full size.
                int width = DensityUtil.getWith(mContext) / 2;
                int height = DensityUtil.getHeight(mContext) / 2;
                try {
                    // get() blocks until Glide finishes, which is why this runs in doBackground; a
                    // failure emits null so accept can report it.
                    Bitmap bmp = Glide.with((Context) mContext).asBitmap().load(mCurrentBitmap).submit(width, height).get();
                    emitter.onNext(bmp);
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                    emitter.onNext(null);
                }
            }

            @Override
            public void accept(Bitmap bitmap) {
                if (bitmap != null) {
                    mDataBinding.ivPic.setImageBitmap(bitmap);
                } else {
                    ToastUtils.showShort(R.string.load_failure);
                    // Without a preview there is nothing to filter, so the screen closes.
                    finish();
                }
            }
        });
        // Runs right after the preview load starts, without waiting for it, so the list can appear
        // before the image.
        addFilterData();
    }

    /**
     * List order is load-bearing. The clicked position is passed to PhotoProcessing.filterPhoto as
     * the filter index, and position 0 is treated as "no filter". R.array.filters needs at least
     * 12 entries, or the indexing throws.
     */
    private void addFilterData() {
        String[] filters = getResources().getStringArray(R.array.filters);
        mFilterBeanList.add(new FilterBean(filters[0], "#00000000", true));
        mFilterBeanList.add(new FilterBean(filters[1], "#323333", false));
        mFilterBeanList.add(new FilterBean(filters[2], "#C376F3", false));
        mFilterBeanList.add(new FilterBean(filters[3], "#6F7171", false));
        mFilterBeanList.add(new FilterBean(filters[4], "#505151", false));
        mFilterBeanList.add(new FilterBean(filters[5], "#999999", false));
        mFilterBeanList.add(new FilterBean(filters[6], "#513232", false));
        mFilterBeanList.add(new FilterBean(filters[7], "#787A7A", false));
        mFilterBeanList.add(new FilterBean(filters[8], "#5000FF00", false));
        mFilterBeanList.add(new FilterBean(filters[9], "#500000FF", false));
        mFilterBeanList.add(new FilterBean(filters[10], "#50FF0000", false));
        mFilterBeanList.add(new FilterBean(filters[11], "#50FFFF00", false));
        mFilterAdapter.setList(mFilterBeanList);
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.tvRightTitle) {
            saveImg();
        }
    }

    private void saveImg() {
        showDialog(getString(R.string.saving));
        // The saving dialog appears first, and the background save starts one second later through
        // a Handler.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        // Saves the full-size filter result if a filter is active, otherwise the
                        // full-size original, as PNG.
                        ImageFileUtil.saveBitmap(null != mFilterBitmap ? mFilterBitmap : mCurrentBitmap, Bitmap.CompressFormat.PNG);
                        // The emitted value is ignored; it only signals accept that the save has
                        // finished.
                        emitter.onNext("");
                    }

                    @Override
                    public void accept(String s) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_success);
                        // Closes any open SelectActivity and ShotActivity along with this screen.
                        ActivityUtils.finishActivity(SelectActivity.class);
                        ActivityUtils.finishActivity(ShotActivity.class);
                        finish();
                    }
                });
            }
        }, 1000);

    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Clears the old selection before setting the new one; clicking the item that is already
        // selected clears and reselects it, so it stays selected.
        FilterBean filterBean = mFilterAdapter.getItem(mTmpPosition);
        filterBean.selected = false;
        adapter.notifyItemChanged(mTmpPosition);

        FilterBean filterBeanPos = mFilterAdapter.getItem(position);
        filterBeanPos.selected = true;
        adapter.notifyItemChanged(position);

        mTmpPosition = position;
        // Position 0 reloads the original from sPicPath and drops any filter result, showing the
        // full-size bitmap directly instead of the Glide preview.
        if (position == 0) {
            mCurrentBitmap = ImageFileUtil.loadBitmap(sPicPath);
            mFilterBitmap = null;
            mDataBinding.ivPic.setImageBitmap(mCurrentBitmap);
        } else {

            showDialog(getString(R.string.handling));
            RxUtil.create(new RxUtil.Callback<Bitmap>() {
                @Override
                public void doBackground(ObservableEmitter<Bitmap> emitter) {
                    // filterPhoto changes the bitmap in place, so a mutable ARGB_8888 copy keeps
                    // mCurrentBitmap unfiltered; choosing filter 3 after filter 5 gives filter 3
                    // alone applied to the original.
                    Bitmap copyBitmap = Bitmap.createBitmap(mCurrentBitmap.copy(Bitmap.Config.ARGB_8888, true));
                    PhotoProcessing.filterPhoto(copyBitmap, position);
                    emitter.onNext(copyBitmap);
                }

                @Override
                public void accept(Bitmap s) {
                    dismissDialog();
                    if (s == null) {
                        return;
                    }
                    mFilterBitmap = s;
                    mDataBinding.ivPic.setImageBitmap(mFilterBitmap);
                }
            });

        }
    }

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.myTitle;
    }
}
