package flc.ast.activity;

import cszf.sajd.slojdvd.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPlayBinding;
import flc.ast.view.MyTitleView;

/**
 * Full-screen play of the video at videoUri (a file path), set before the start.
 */
public class PlayActivity extends BaseAc<ActivityPlayBinding> {
    public static String videoUri;

    @Override
    public int onCreate() {
        return R.layout.activity_play;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        mDataBinding.videoView.setVideoPath(videoUri);
        mDataBinding.videoView.start();
    }

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.titleView;
    }
}
