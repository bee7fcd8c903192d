/*
 * Scans the public media folders recursively, sorts the files by extension using MediaFormats, and
 * shows either pictures or videos in a three-column grid. The goTo methods store the listener,
 * page type and media kind in static fields before starting the screen, so each call replaces the
 * previous caller's values. A tap passes the chosen entity back with that page type. loadMedia is
 * static, and the album picker also uses it to list both kinds.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import cszf.sajd.slojdvd.R;

import flc.ast.BaseAc;
import flc.ast.adapter.SelectAdapter;
import flc.ast.databinding.ActivitySelectBinding;
import flc.ast.view.MyTitleView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import data.MediaFormats;

/**
 * Single-choice picker of the device's pictures or videos. It stays open under the screen the
 * listener opens; that screen closes it.
 */
public class SelectActivity extends BaseAc<ActivitySelectBinding> {
    /**
     * These statics outlive any instance; they are read in initData and on each tap.
     */
    private static SelectMediaListener sListener;
    private static int sPageType;
    private static boolean sVideo;
    private SelectAdapter mSelectAdapter;

    public static void goToPicSingleChoice(Context context, int pageType, SelectMediaListener listener) {
        goToSingleChoice(context, pageType, listener, false);
    }

    public static void goToVideoSingleChoice(Context context, int pageType, SelectMediaListener listener) {
        goToSingleChoice(context, pageType, listener, true);
    }

    private static void goToSingleChoice(Context context, int pageType, SelectMediaListener listener, boolean video) {
        sListener = listener;
        sPageType = pageType;
        sVideo = video;
        context.startActivity(new Intent(context, SelectActivity.class));
    }

    /**
     * The pictures and/or videos in the public DCIM, Pictures and Movies folders, newest first.
     */
    public static List<SelectMediaEntity> loadMedia(boolean pictures, boolean videos) {
        List<File> files = new ArrayList<>();
        for (String type : new String[]{Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_MOVIES}) {
            collect(Environment.getExternalStoragePublicDirectory(type), files);
        }
        // Newest first across all three folders together; Collections.sort is stable, so files
        // with equal times keep their scan order.
        Collections.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        List<SelectMediaEntity> list = new ArrayList<>();
        for (File file : files) {
            String name = file.getName();
            // The upper-cased text after the last dot is the lookup key: "clip.mp4" gives "MP4",
            // which is type 21. With no dot, lastIndexOf returns -1 and the whole name is used, so
            // "README" finds no entry and is skipped.
            MediaFormats.FormatType formatType = MediaFormats.formats.get(name.substring(name.lastIndexOf('.') + 1).toUpperCase());
            if (formatType == null) {
                continue;
            }
            // Types 21–25 are the video entries of MediaFormats.
            boolean isVideo = formatType.fileType >= 21 && formatType.fileType <= 25;
            // Read as isVideo ? videos : (pictures && type >= 31). With loadMedia(true, false), a
            // JPG (31) is added and an MP4 (21) is skipped; with loadMedia(true, true), both are
            // added.
            if (isVideo ? videos : pictures && formatType.fileType >= 31) {
                list.add(new SelectMediaEntity(file.getPath()));
            }
        }
        return list;
    }

    private static void collect(File dir, List<File> out) {
        // listFiles returns null for a missing or unreadable folder, which then adds nothing.
        // Subfolders are followed to any depth.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                collect(file, out);
            } else {
                out.add(file);
            }
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_select;
    }

    @Override
    public void initView() {
        // Hidden because a single tap already completes the choice.
        mDataBinding.titleView.tvRightTitle.setVisibility(View.GONE);
        mSelectAdapter = new SelectAdapter(true);
        mDataBinding.rvSelect.setLayoutManager(new GridLayoutManager(mContext, 3));
        mDataBinding.rvSelect.setAdapter(mSelectAdapter);
        mSelectAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        mSelectAdapter.setList(loadMedia(!sVideo, sVideo));
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        SelectMediaEntity entity = mSelectAdapter.getItem(position);
        // The listener's signature is shared with multi-choice use, so the one entity is wrapped
        // in single-element lists.
        sListener.start(entity, Collections.singletonList(entity), Collections.singletonList(entity.getPath()), sPageType);
    }

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.titleView;
    }

    public interface SelectMediaListener {
        void start(SelectMediaEntity entity, List<SelectMediaEntity> entities, List<String> paths, int pageType);
    }
}
