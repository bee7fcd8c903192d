/*
 * Provides the grid of video editing tools. A tap on one of the six buttons picks a numeric code
 * from 21 to 26 and opens SelectActivity for a single video, with this fragment as the
 * SelectMediaListener. When start is called back with the chosen entity and a pageType, it matches
 * that code, writes the file path into the target activity's static videoPath and then launches
 * that activity. The path therefore travels through shared static state and not through the
 * Intent.
 */
package flc.ast.fragment;

import android.view.View;

import com.stark.picselect.entity.SelectMediaEntity;

import cszf.sajd.slojdvd.R;

import flc.ast.activity.SelectActivity;
import flc.ast.activity.VideoCutActivity;
import flc.ast.activity.VideoFilterActivity;
import flc.ast.activity.VideoSpeedActivity;
import flc.ast.activity.VideoTextActivity;
import flc.ast.activity.VideoUpendActivity;
import flc.ast.databinding.Fragment2Binding;

import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;

public class Fragment2 extends BaseNoModelFragment<Fragment2Binding> implements SelectActivity.SelectMediaListener {

    @Override
    public int onCreate() {
        return R.layout.fragment2;
    }

    @Override
    public void initView() {
        // All six buttons share this fragment as their listener, and onClickCallback tells the
        // taps apart by view id.
        mDataBinding.tvVideoClipping.setOnClickListener(this);
        mDataBinding.tvVideoVariableSpeed.setOnClickListener(this);
        mDataBinding.tvVideoText.setOnClickListener(this);
        mDataBinding.tvVideoMosaic.setOnClickListener(this);
        mDataBinding.tvVideoPlaybackInReverse.setOnClickListener(this);
        mDataBinding.tvVideoFilter.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public int getPageType() {
        // The page identifier here is 2, and the tool codes assigned below all start with that
        // digit.
        return 2;
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        int pageType;
        // The branches differ only in the code they choose, and the selection screen opens the
        // same way for each. A view id that is not listed is ignored.
        switch (id) {
            case R.id.tvVideoClipping:
                pageType = 21;
                SelectActivity.goToVideoSingleChoice(mContext, pageType, this);
                break;
            case R.id.tvVideoMosaic:
                pageType = 24;
                SelectActivity.goToVideoSingleChoice(mContext, pageType, this);
                break;
            case R.id.tvVideoFilter:
                pageType = 26;
                SelectActivity.goToVideoSingleChoice(mContext, pageType, this);
                break;
            case R.id.tvVideoVariableSpeed:
                pageType = 22;
                SelectActivity.goToVideoSingleChoice(mContext, pageType, this);
                break;
            case R.id.tvVideoText:
                pageType = 23;
                SelectActivity.goToVideoSingleChoice(mContext, pageType, this);
                break;
            case R.id.tvVideoPlaybackInReverse:
                pageType = 25;
                SelectActivity.goToVideoSingleChoice(mContext, pageType, this);
                break;
        }
    }

    @Override
    public void start(SelectMediaEntity entity, List<SelectMediaEntity> selectMediaEntities, List<String> list, int pageType) {
        // The switch matches pageType against the codes set in onClickCallback. A value with no
        // case here opens nothing.
        switch (pageType) {
            case 21:
                // The static path must be assigned before startActivity because no Intent extra
                // carries it. Every case below repeats this order.
                VideoCutActivity.videoPath = entity.getPath();
                startActivity(VideoCutActivity.class);
                break;
            case 22:
                VideoSpeedActivity.videoPath = entity.getPath();
                startActivity(VideoSpeedActivity.class);
                break;
            case 23:
                VideoTextActivity.videoPath = entity.getPath();
                startActivity(VideoTextActivity.class);
                break;
            case 25:
                VideoUpendActivity.videoPath = entity.getPath();
                startActivity(VideoUpendActivity.class);
                break;
            case 26:
                VideoFilterActivity.videoPath = entity.getPath();
                startActivity(VideoFilterActivity.class);
                break;
        }
    }
}
