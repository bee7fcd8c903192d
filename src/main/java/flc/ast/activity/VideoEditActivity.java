/*
 * Template for the video editors. A subclass supplies the source path, the ffmpeg arguments for
 * the chosen option and an optional save check; this class handles playback, the option row and
 * saving. Saving runs canSave, then pause, then editVideo. editVideo either passes the source
 * through unchanged or runs ffmpeg into a work file while a percentage dialog shows. saveVideo
 * then copies the resulting file to public storage in the background. On success it closes this
 * screen and the picker still open beneath it.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;
import VideoHandle.OnEditorListener;

import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import cszf.sajd.slojdvd.R;

import flc.ast.BaseAc;
import flc.ast.adapter.CutAdapter;
import flc.ast.bean.MyCutBean;
import flc.ast.databinding.ActivityVideoEditBinding;
import flc.ast.view.MyTitleView;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.WorkPathUtil;

/**
 * Plays the subclass's video; saving runs the subclass's ffmpeg edit and copies the result to
 * public storage.
 */
public abstract class VideoEditActivity extends BaseAc<ActivityVideoEditBinding> {
    // The chosen option of rvOption.
    protected int mIndex;

    /**
     * A null or empty path disables playback in initData.
     */
    protected abstract String getVideoPath();

    // ffmpeg arguments writing in to out; null saves the source as it is.
    protected abstract String[] getCmd(String in, String out);

    // false stops the save; the subclass has told the user why.
    protected boolean canSave() {
        return true;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_edit;
    }

    @Override
    public void initView() {
        mDataBinding.myTitle.setClickTvRightTitleListener(this);
        mDataBinding.ivVideoPlay.setOnClickListener(this);
        // Only the layout is set here; each subclass attaches its own adapter to rvOption.
        mDataBinding.rvOption.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(getVideoPath())) {
            return;
        }
        mDataBinding.videoView.setVideoPath(getVideoPath());
        // Playback is placed at 1 ms, and the completion listener returns there, so a new tap
        // replays from the start.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mDataBinding.ivVideoPlay.setSelected(false);
                mediaPlayer.seekTo(1);
            }
        });
        // The play button's selected state tracks whether the video is playing; pause() and the
        // completion listener clear it.
        mDataBinding.ivVideoPlay.setSelected(true);
        mDataBinding.videoView.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pausing on stop keeps the play button in step with the player when the screen leaves
        // view.
        pause();
    }

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.myTitle;
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvRightTitle:
                if (canSave()) {
                    // Playback stops before the edit so it does not run during processing.
                    pause();
                    editVideo();
                }
                break;
            case R.id.ivVideoPlay:
                if (mDataBinding.videoView.isPlaying()) {
                    pause();
                } else {
                    mDataBinding.ivVideoPlay.setSelected(true);
                    mDataBinding.videoView.start();
                }
                break;
        }
    }

    // Lists names as the options, the one at index selected.
    protected void setCutOptions(String[] names, int index) {
        // Setting mIndex here lets getCmd see the initial choice even if no option is tapped;
        // VideoSpeedActivity starts at 1, which is "1x".
        mIndex = index;
        CutAdapter adapter = new CutAdapter();
        List<MyCutBean> list = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            list.add(new MyCutBean(names[i], R.drawable.xz2, R.drawable.xz, i == index));
        }
        adapter.setList(list);
        adapter.setOnItemClickListener(this);
        mDataBinding.rvOption.setAdapter(adapter);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // mIndex follows every tap, but only CutAdapter rows get their highlight redrawn; other
        // adapters keep their own look.
        mIndex = position;
        if (adapter instanceof CutAdapter) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                ((CutAdapter) adapter).getItem(i).setSelect(i == position);
            }
            adapter.notifyDataSetChanged();
        }
    }

    private void pause() {
        mDataBinding.ivVideoPlay.setSelected(false);
        mDataBinding.videoView.pause();
    }

    private void editVideo() {
        final String src = getVideoPath();
        // The output path is derived from the source by the work-path helper, and ffmpeg writes to
        // it.
        final String out = WorkPathUtil.generateVideoFilePath(src);
        String[] cmd = getCmd(src, out);
        // A null command means the chosen option changes nothing, so the source file is saved as
        // it is.
        if (cmd == null) {
            saveVideo(src);
            return;
        }
        showDialog(getString(R.string.processing) + 0 + "%");
        EpEditor.execCmd(cmd, MediaUtil.getDuration(src) * 1000, new OnEditorListener() {
            @Override
            public void onSuccess() {
                // Success hands the ffmpeg output to the same copy step used for an unedited
                // source.
                saveVideo(out);
            }

            @Override
            public void onFailure() {
                dismissDialog();
                ToastUtils.showShort(R.string.save_failure);
            }

            @Override
            public void onProgress(float progress) {
                // Progress arrives as a fraction shown in whole percent: 0.374 becomes 37%.
                showDialog(getString(R.string.processing) + (int) (progress * 100) + "%");
            }
        });
    }

    private void saveVideo(final String path) {
        showDialog(getString(R.string.saving));
        RxUtil.create(new RxUtil.Callback<Uri>() {
            @Override
            public void doBackground(ObservableEmitter<Uri> emitter) {
                // A null Uri from the copy marks a failure, which accept reports.
                emitter.onNext(FileP2pUtil.copyPrivateVideoToPublic(mContext, path));
            }

            @Override
            public void accept(Uri uri) {
                dismissDialog();
                if (uri == null) {
                    ToastUtils.showShort(R.string.save_failure);
                    return;
                }
                ToastUtils.showShort(R.string.save_success);
                // SelectActivity stays open beneath the editor, so it is closed here so that the
                // user returns to the screen before the picker.
                ActivityUtils.finishActivity(SelectActivity.class);
                finish();
            }
        });
    }
}
