/*
 * Lets the user tune the brightness, saturation and contrast of a photo from a static path with
 * three seek bars, one visible at a time, and save the result. setImg loads the full bitmap into
 * sBitmap and shows a Glide-scaled preview in both the result view and the original view. Each
 * seek bar move maps its progress to a real value and rebuilds the result from sBitmap with all
 * three current values. Holding the compare button swaps in the original view. Saving captures the
 * result view as a JPEG and closes this screen along with SelectActivity and ShotActivity.
 */
package flc.ast.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.stark.imgedit.model.ColorTuneRange;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;

import cszf.sajd.slojdvd.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPicAdjustBinding;
import flc.ast.view.MyTitleView;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.concurrent.ExecutionException;

import tune.ColorAdjuster;

import util.ImageFileUtil;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.BitmapUtil;
import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

public class PicAdjustActivity extends BaseAc<ActivityPicAdjustBinding> implements SeekBar.OnSeekBarChangeListener {

    public static String sPicPath;
    public Bitmap sBitmap;

    /**
     * Latest adjusted bitmap; it is recycled when the next one replaces it.
     */
    private Bitmap mRetBitmap;
    /**
     * Starting values passed to ColorAdjuster until the matching seek bar moves; each field
     * changes only in onProgressChanged.
     */
    private float mBrightness = 1.0f;
    private float mSaturation = 1.0f;
    private float mContrast = 0.0f;

    /**
     * Requires API 26 because SeekBar.getMin is only available from that level.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private float calSeekBarRealValue(SeekBar mySeekBar, int progress, ColorTuneRange colorTuneRange) {
        int seekBarWidth = mySeekBar.getMax() - mySeekBar.getMin();
        // Maps progress linearly onto the tune range: with min 0, max 100 and progress 25 the
        // ratio is 0.25, and a range of 2 starting at 0 gives 0.5.
        float progressRatio = (float) (progress - mySeekBar.getMin()) * 1.0f / (float) seekBarWidth;

        return progressRatio * colorTuneRange.getRange() + colorTuneRange.getMin();
    }

    /**
     * Resets all three tabs to unselected icons and hides every seek bar; each onClick branch
     * calls this first, so only one bar is ever shown.
     */
    private void clearViewShow() {
        mDataBinding.sbLight.setVisibility(View.GONE);
        mDataBinding.sbContrast.setVisibility(View.GONE);
        mDataBinding.sbSaturation.setVisibility(View.GONE);
        mDataBinding.tvSaturation.setSelected(false);

        mDataBinding.tvContrast.setSelected(false);
        mDataBinding.tvBrightness.setSelected(false);

        mDataBinding.ivContrast.setImageResource(R.drawable.dbdgb);
        mDataBinding.ivBrightness.setImageResource(R.drawable.ldgb);
        mDataBinding.ivSaturation.setImageResource(R.drawable.bhdgb);
    }

    private void saveAdjust() {
        showDialog(getString(R.string.saving));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // The saved image comes from ivResult through BitmapUtil.view2Bitmap, not from
                // mRetBitmap.
                Bitmap viewBitmap = BitmapUtil.view2Bitmap(mDataBinding.ivResult);
                emitter.onNext(viewBitmap);
            }

            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                // A null capture only dismisses the dialog; nothing is saved and the screen stays
                // open.
                if (null != bitmap) {
                    ImageFileUtil.saveBitmap(bitmap, Bitmap.CompressFormat.JPEG);
                    ToastUtils.showShort(R.string.save_success);
                    ActivityUtils.finishActivity(SelectActivity.class);
                    ActivityUtils.finishActivity(ShotActivity.class);
                    finish();
                }
            }
        });
    }

    private void setImg() {
        // sBitmap stays full size and is the source for every adjustment; at first the views only
        // get the scaled Glide copy.
        sBitmap = ImageFileUtil.loadBitmap(sPicPath);
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                int width = DensityUtil.getWith(mContext) / 2;
                int height = DensityUtil.getHeight(mContext) / 2;
                try {
                    Bitmap bmp = Glide.with((Context) mContext).asBitmap().load(sBitmap).submit(width, height).get();
                    emitter.onNext(bmp);
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                    emitter.onNext(null);
                }
            }

            @Override
            public void accept(Bitmap bitmap) {
                if (bitmap != null) {
                    mDataBinding.ivResult.setImageBitmap(bitmap);

                    // The same preview goes to ivOrigin, which the compare button shows; ivResult
                    // is replaced by a full-size adjusted bitmap on the first seek bar change.
                    mDataBinding.ivOrigin.setImageBitmap(bitmap);
                } else {
                    ToastUtils.showShort(R.string.load_failure);
                    finish();
                }
            }
        });
        // These display settings apply right away, while the preview is still loading in the
        // background.
        mDataBinding.ivResult.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        mDataBinding.ivResult.setScaleEnabled(false);
        mDataBinding.ivOrigin.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        mDataBinding.ivOrigin.setScaleEnabled(false);
    }

    private void updateImageViewBitmap() {
        Bitmap oldBm = mRetBitmap;
        // The result is always rebuilt from sBitmap with all three values, so moving one bar never
        // compounds earlier changes.
        mRetBitmap = ColorAdjuster.adjustBitmap(sBitmap, mBrightness, mSaturation, mContrast);
        // On a null result the previous bitmap stays on screen and is not recycled.
        if (mRetBitmap != null) {
            mDataBinding.ivResult.setImageBitmap(mRetBitmap);
            // The old bitmap is recycled only after the view holds the new one, and never when it
            // is sBitmap, which later adjustments still read.
            if (oldBm != null && !oldBm.isRecycled() && oldBm != sBitmap) {
                oldBm.recycle();
            }
        }
    }


    @Override
    public int onCreate() {
        return R.layout.activity_pic_adjust;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.root);
        mDataBinding.titleView.setClickTvRightTitleListener(this);
        mDataBinding.tvContrast.setOnClickListener(this);
        mDataBinding.tvBrightness.setOnClickListener(this);
        mDataBinding.tvSaturation.setOnClickListener(this);
        mDataBinding.ivContrast.setOnClickListener(this);
        mDataBinding.ivBrightness.setOnClickListener(this);
        mDataBinding.ivSaturation.setOnClickListener(this);
        mDataBinding.sbContrast.setOnSeekBarChangeListener(this);
        mDataBinding.sbLight.setOnSeekBarChangeListener(this);
        mDataBinding.sbSaturation.setOnSeekBarChangeListener(this);
        // Holding the compare button shows the original image instead of the adjusted one
        mDataBinding.ivCompare.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true keeps this listener receiving events after ACTION_DOWN, so
                // ACTION_UP or ACTION_CANCEL can restore the result view.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mDataBinding.ivResult.setVisibility(View.GONE);
                        mDataBinding.ivOrigin.setVisibility(View.VISIBLE);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        mDataBinding.ivResult.setVisibility(View.VISIBLE);
                        mDataBinding.ivOrigin.setVisibility(View.GONE);
                        break;
                }
                return true;
            }
        });
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(sPicPath))
            return;

        setImg();
        // Simulates a tab click so the contrast bar is the one shown when the screen opens.
        mDataBinding.tvContrast.performClick();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is ignored, so progress changes made in code also rebuild the image.
        int i = seekBar.getId();
        if (i == R.id.sbLight) {
            mBrightness = calSeekBarRealValue(mDataBinding.sbLight, progress, ColorTuneRange.BRIGHTNESS);

        } else if (i == R.id.sbSaturation) {
            mSaturation = calSeekBarRealValue(mDataBinding.sbSaturation, progress, ColorTuneRange.SATURATION);

        } else if (i == R.id.sbContrast) {
            mContrast = calSeekBarRealValue(mDataBinding.sbContrast, progress, ColorTuneRange.CONTRAST);

        } else {
            // Seek bars other than these three leave the image unchanged.
            return;
        }

        updateImageViewBitmap();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onClick(View v) {
        int keyId = v.getId();
        if (keyId == R.id.tvContrast || keyId == R.id.ivContrast) {
            clearViewShow();
            mDataBinding.ivContrast.setImageResource(R.drawable.dbddk);
            mDataBinding.tvContrast.setSelected(true);
            mDataBinding.sbContrast.setVisibility(View.VISIBLE);
        } else if (keyId == R.id.tvBrightness || keyId == R.id.ivBrightness) {
            clearViewShow();
            mDataBinding.tvBrightness.setSelected(true);
            mDataBinding.ivBrightness.setImageResource(R.drawable.lddk);
            mDataBinding.sbLight.setVisibility(View.VISIBLE);
        } else if (keyId == R.id.tvSaturation || keyId == R.id.ivSaturation) {
            clearViewShow();
            mDataBinding.ivSaturation.setImageResource(R.drawable.bhddk);
            mDataBinding.tvSaturation.setSelected(true);
            mDataBinding.sbSaturation.setVisibility(View.VISIBLE);
        } else {
            // Clicks on any other view go to BaseAc's handling.
            super.onClick(v);
        }
    }


    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.tvRightTitle) {
            saveAdjust();
        }
    }

    @Override
    public MyTitleView getMyTitle() {
        return null;
    }

}
