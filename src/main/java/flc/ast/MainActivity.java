/*
 * Switches between the inline photo tool panel and fragment tabs, and sends the photo tools
 * through the single-choice picker to an editor. A tab tap marks only that tab as selected. The
 * photo tab shows llPhoto, and the other tabs show a new fragment in flContainer. The filter and
 * adjust buttons open the picker with a page type, which comes back in start(). start() picks the
 * editor, passes it the chosen path in a static field and then opens it.
 */
package flc.ast;

import android.app.Fragment;
import android.view.View;

import com.stark.picselect.entity.SelectMediaEntity;

import cszf.sajd.slojdvd.R;

import flc.ast.activity.PhotoFilterActivity;
import flc.ast.activity.PicAdjustActivity;
import flc.ast.activity.SelectActivity;
import flc.ast.databinding.ActivityMainBinding;
import flc.ast.fragment.Fragment2;
import flc.ast.fragment.Fragment3;

import java.util.List;

/**
 * Home screen with three tabs: photo tools, video tools (Fragment2) and albums (Fragment3).
 */
public class MainActivity extends BaseAc<ActivityMainBinding> implements SelectActivity.SelectMediaListener {
    /**
     * Page types sent to the picker and returned unchanged in start() to tell the two tools apart.
     */
    private static final int TYPE_FILTER = 1;
    private static final int TYPE_ADJUST = 2;

    @Override
    public int onCreate() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        mDataBinding.tvTabPhoto.setOnClickListener(this);
        mDataBinding.tvTabVideo.setOnClickListener(this);
        mDataBinding.tvTabAlbum.setOnClickListener(this);
        mDataBinding.tvPhotoFilter.setOnClickListener(this);
        mDataBinding.tvPhotoAdjust.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // performClick runs onClickCallback, so the first screen is set up exactly as a tap on the
        // photo tab would set it.
        mDataBinding.tvTabPhoto.performClick();
    }

    private void showTab(View tab, Fragment fragment) {
        mDataBinding.tvTabPhoto.setSelected(tab == mDataBinding.tvTabPhoto);
        mDataBinding.tvTabVideo.setSelected(tab == mDataBinding.tvTabVideo);
        mDataBinding.tvTabAlbum.setSelected(tab == mDataBinding.tvTabAlbum);
        mDataBinding.llPhoto.setVisibility(fragment == null ? View.VISIBLE : View.GONE);
        mDataBinding.flContainer.setVisibility(fragment == null ? View.GONE : View.VISIBLE);
        if (fragment != null) {
            // Each tap builds a new fragment, and replace removes the one shown before, so a tab's
            // state is not kept across switches.
            getFragmentManager().beginTransaction().replace(R.id.flContainer, fragment).commit();
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvTabPhoto:
                showTab(view, null);
                break;
            case R.id.tvTabVideo:
                showTab(view, new Fragment2());
                break;
            case R.id.tvTabAlbum:
                showTab(view, new Fragment3());
                break;
            case R.id.tvPhotoFilter:
                SelectActivity.goToPicSingleChoice(mContext, TYPE_FILTER, this);
                break;
            case R.id.tvPhotoAdjust:
                SelectActivity.goToPicSingleChoice(mContext, TYPE_ADJUST, this);
                break;
        }
    }

    @Override
    public void start(SelectMediaEntity entity, List<SelectMediaEntity> entities, List<String> paths, int pageType) {
        // Any page type other than TYPE_FILTER opens the adjust editor. The static path must be
        // set before startActivity, because the editor reads it when it is created.
        if (pageType == TYPE_FILTER) {
            PhotoFilterActivity.sPicPath = entity.getPath();
            startActivity(PhotoFilterActivity.class);
        } else {
            PicAdjustActivity.sPicPath = entity.getPath();
            startActivity(PicAdjustActivity.class);
        }
    }
}
