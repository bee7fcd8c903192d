/*
 * Plays a video whose path a caller puts in the static videoPath field, reverses it with EpEditor
 * when the invert button is tapped, and saves the result to public storage. Playback starts from
 * initData via setPlayer, and a Handler task shows the play position every 500 ms; the lifecycle
 * methods start and stop that task. A successful reverse stores its output in savePath and plays
 * it. Saving copies savePath, or videoPath if no reverse has finished, then closes this screen and
 * SelectActivity.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;

import cszf.sajd.slojdvd.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityVideoUpendBinding;
import flc.ast.view.MyTitleView;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.Objects;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.utils.WorkPathUtil;

import editor.EditorListener;
import editor.EpEditorListener;
import editor.EpVideoEditor;
import editor.VideoEditor;
import editor.VideoEditorHolder;

public class VideoUpendActivity extends BaseAc<ActivityVideoUpendBinding> {

    /**
     * Static, so it must be set before this activity starts; left empty, initData returns before
     * playback or the total time are set up.
     */
    public static String videoPath = "";
    /**
     * Stays empty until a reverse succeeds, which is how saveVideo chooses between the reversed
     * file and the source.
     */
    private String savePath = "";

    private Handler mHandler = new Handler();
    /**
     * Re-posts itself every 500 ms until removed, so every post must be matched by removeCallbacks
     * in onStop or onDestroy, or updates pile up.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvCurrentTime.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()));
            mHandler.postDelayed(this, 500);
        }
    };

    @Override
    public int onCreate() {
        return R.layout.activity_video_upend;
    }

    @Override
    public void initData() {
        // Without a path there is nothing to measure or play, so the screen stays idle.
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        long duration = MediaUtil.getDuration(videoPath);
        mDataBinding.tvTotalTime.setText(" / " + TimeUtil.getMmss(duration));
        setPlayer();
    }

    @Override
    public void initView() {
        mDataBinding.ivVideoPlay.setOnClickListener(this);
        mDataBinding.tvInvert.setOnClickListener(this);
        mDataBinding.myTitle.setClickTvRightTitleListener(this);
        mDataBinding.ivPlayFull.setOnClickListener(this);
        mDataBinding.tvInvert.setSelected(true);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        mHandler.post(mTaskUpdateTime);
    }

    @Override
    public void onStop() {
        super.onStop();
        mDataBinding.ivVideoPlay.setSelected(false);
        mDataBinding.videoView.pause();
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.myTitle;// 设置自定义actionbar视图
    }

    private void setPlayer() {
        mDataBinding.videoView.setVideoPath(videoPath);
        // Seeking to 1 ms makes the view show the first frame rather than a blank surface.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mDataBinding.ivVideoPlay.setSelected(false);
                // Rewinds to the first frame so the next tap on play starts from the beginning.
                mediaPlayer.seekTo(1);
            }
        });

        mDataBinding.ivVideoPlay.setSelected(true);
        mDataBinding.videoView.start();

        // Starts the time ticker; onRestart posts it again after onStop removed it.
        mHandler.post(mTaskUpdateTime);
    }

    private void upendVideo() {
        VideoEditor editor = VideoEditorHolder.editor;
        EditorListener listener = new EditorListener() {
            @Override
            public void onFailure(String msg) {
                dismissDialog();
                ToastUtils.showShort(R.string.upend_def);
            }

            @Override
            public void onProgress(int progress) {
                showDialog(getString(R.string.upend_ing) + progress + "%");
            }

            @Override
            public void onSuccess(String path) {
                dismissDialog();
                ToastUtils.showShort(R.string.upend_suc);
                savePath = path;
                mDataBinding.videoView.setVideoPath(savePath);
                mDataBinding.videoView.start();
                mDataBinding.ivVideoPlay.setSelected(true);
            }
        };
        // Assumes the shared editor is an EpVideoEditor; any other type throws ClassCastException,
        // and a null editor throws NullPointerException here.
        EpVideoEditor epEditor = (EpVideoEditor) editor;
        Objects.requireNonNull(epEditor);
        // The output path is derived from the source path, and EpEditorListener receives it
        // together with the editor and the listener above.
        String outPath = WorkPathUtil.generateVideoFilePath(videoPath);
        // reverse both video and audio into the generated output file
        EpEditor.reverse(videoPath, outPath, true, true, new EpEditorListener(epEditor, listener, outPath, null));
    }

    private void saveVideo() {
        showDialog(getString(R.string.saving));
        // Saving starts after 1000 ms, with the saving dialog already shown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        Context context = mContext;
                        // Runs on a background thread; for example, after a reverse the reversed
                        // file is copied, otherwise the untouched source is.
                        FileP2pUtil.copyPrivateVideoToPublic(context, TextUtils.isEmpty(savePath) ? videoPath : savePath);
                        emitter.onNext("");
                    }

                    @Override
                    public void accept(String filePath) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_success);
                        // Closes SelectActivity as well as this screen, so the user does not land
                        // back on the picker.
                        ActivityUtils.finishActivity(SelectActivity.class);
                        finish();
                    }
                });
            }
        }, 1000);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvRightTitle:
                // Pauses first so playback does not run on while the file is being copied.
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivVideoPlay.setSelected(false);
                    mDataBinding.videoView.pause();
                }
                saveVideo();
                break;
            case R.id.ivPlayFull:
                // Passes the source path through PlayActivity's static field before opening it.
                PlayActivity.videoUri = videoPath;
                startActivity(PlayActivity.class);
                break;
            case R.id.ivVideoPlay:
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivVideoPlay.setSelected(false);
                    mDataBinding.videoView.pause();
                } else {
                    mDataBinding.ivVideoPlay.setSelected(true);
                    mDataBinding.videoView.start();
                }
                break;
            case R.id.tvInvert:
                upendVideo();
                break;
        }
    }
}
