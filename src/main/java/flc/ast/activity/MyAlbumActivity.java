/*
 * Shows the files in the album folder sAlbumPath as a three-column grid grouped by modification
 * day, and lets the user select files to delete or to copy to public storage. getData rebuilds the
 * list on each onResume, pads each day group to whole rows and flags first-row items, which
 * TimeItemDecoration reads back through getTime and isFirstInGroup. The title's right icon toggles
 * selection mode and the bottom bar. Delete and download first snapshot the selection into mPath,
 * then post AlbumTask or AlbumSaveTask after a short delay. The static startDelete, loadData and
 * requestPermission expose the private deleteAll, getData and getPermission to other classes, and
 * deletion and saving then walk mPath one file at a time.
 */
package flc.ast.activity;

import helper.PathJoiner;

import android.app.Dialog;
import android.net.Uri;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import cszf.sajd.slojdvd.R;

import flc.ast.BaseAc;
import flc.ast.adapter.MyAlbumAdapter;
import flc.ast.databinding.ActivityMyAlbumBinding;
import flc.ast.utils.GridSpacingItemDecoration;
import flc.ast.utils.TimeItemDecoration;
import flc.ast.view.MyTitleView;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import entity.AlbumItem;

import data.MediaFormats;

import common.FileUtils;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.view.StkTextView;

import task.AlbumSaveTask;
import task.AlbumTask;

import title.TitleState;

public class MyAlbumActivity extends BaseAc<ActivityMyAlbumBinding> implements TimeItemDecoration.TimeGroupProvider {
    /**
     * Static so callers can set them before starting the activity; title is read in initView and
     * sAlbumPath in getData and save, so both must be set before the activity is shown.
     */
    public static String title;
    public static String sAlbumPath;
    private MyAlbumAdapter myAlbumAdapter;

    private Dialog myDeleteDialog;
    /**
     * Snapshot of the selected paths taken when download or delete is pressed; delete and save
     * index into it, so it must not change while they run.
     */
    private List<String> mPath;
    private TimeItemDecoration mTimeItemDecoration;

    /**
     * Builds the delete confirmation dialog once, from initView. Its width is 80% of the screen,
     * e.g. 864 px on a 1080 px wide display, and both buttons send their clicks to
     * onClickCallback.
     */
    private void deleteDialog() {
        myDeleteDialog = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete, null);
        myDeleteDialog.setContentView(view);
        myDeleteDialog.setCancelable(true);
        Window window = myDeleteDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (displayMetrics.widthPixels * 0.8);
        window.setAttributes(attributes);
        TextView tvCancel = (StkTextView) view.findViewById(R.id.tvDialogDeleteCancel);
        TextView tvConfirm = (StkTextView) view.findViewById(R.id.tvDialogDeleteConfirm);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    private void getData() {
        List<File> files = FileUtils.listFiles(sAlbumPath);
        // An empty folder clears the grid and returns early, so fileItems.get(0) below never
        // runs on an empty list.
        if (files.size() == 0) {
            myAlbumAdapter.setList(null);
            return;
        }
        // Sorting by lastModified ascending puts files of the same day next to each other, which
        // the grouping loop below needs because it only compares each item with the previous day.
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File o1, File o2) {
                return Long.compare(o1.lastModified(), o2.lastModified());
            }
        });
        List<AlbumItem> fileItems = new ArrayList<>();
        List<AlbumItem> fullList = new ArrayList<>();
        for (int i = 0; i < files.size(); i++) {
            // Files of one day share this day string; the groups compare on it and getTime returns
            // it.
            String cnYmd = TimeUtil.getCnYmd(files.get(i).lastModified());
            fileItems.add(new AlbumItem(files.get(i).getPath(), cnYmd, false));
        }
        String timeDate = fileItems.get(0).date;
        AlbumItem itemHeadFoot;
        int itemOfDate = 0;
        // each date group is padded to a multiple of 3 items; its first row carries the date header
        for (int i = 0; i < fileItems.size(); i++) {
            if (timeDate.equals(fileItems.get(i).date)) {
                ++itemOfDate;
            } else {
                // Example with days A,A,A,A,B: A's four items leave itemOfDate at 4 when B
                // arrives, so 4 % 3 == 1 adds two fillers and A fills six cells, and B restarts at
                // 1 on a new row. Five A items give 5 % 3 == 2 and one filler; six give none.
                if (itemOfDate % 3 == 1) {
                    fullList.add(new AlbumItem(timeDate));
                    itemHeadFoot = new AlbumItem(timeDate);
                    fullList.add(itemHeadFoot);
                } else if (itemOfDate % 3 == 2) {
                    itemHeadFoot = new AlbumItem(timeDate);
                    fullList.add(itemHeadFoot);
                }
                timeDate = fileItems.get(i).date;
                itemOfDate = 1;
            }
            // itemOfDate counts from 1 within the current group and fillers are not counted, so
            // the values 1 to 3 mark exactly the items of the group's first grid row.
            if (itemOfDate <= 3) {
                fileItems.get(i).firstInGroup = true;
            }
            fullList.add(fileItems.get(i));
        }
        // Only a change of day pads a group, so the last group is not padded; no later group
        // follows it that would need to start on a new row.
        myAlbumAdapter.setList(fullList);
        // The provider is set only after the list is filled, so the decoration queries getTime and
        // isFirstInGroup against the new data; the early return for an empty folder skips this.
        mTimeItemDecoration.groupProvider = this;
    }

    @Override
    public String getTime(int position) {
        // Filler items carry their group's day, so a padded slot still maps to the right group.
        return myAlbumAdapter.getItem(position).date;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.eventContainer);
        mDataBinding.titleView.setTvTitle(title);
        mDataBinding.ivAddAlbum.setOnClickListener(this);
        myAlbumAdapter = new MyAlbumAdapter();
        mDataBinding.rvAlbum.setAdapter(myAlbumAdapter);
        // The three spans match the multiple-of-three padding in getData; changing one without the
        // other misaligns the date headers.
        mDataBinding.rvAlbum.setLayoutManager(new GridLayoutManager(mContext, 3));
        mDataBinding.rvAlbum.addItemDecoration(new GridSpacingItemDecoration(3,7));

        // Kept in a field so getData can attach this activity as its group provider after loading.
        mTimeItemDecoration = new TimeItemDecoration();
        mDataBinding.rvAlbum.addItemDecoration(mTimeItemDecoration);

        myAlbumAdapter.setOnItemClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);
        mDataBinding.tvDownload.setOnClickListener(this);
        // Adds a title state with the xuanzhong right icon, whose click (ivRight) toggles
        // selection mode.
        TitleState titleMenuItem = new TitleState();
        titleMenuItem.title = title;
        titleMenuItem.rightResId = R.drawable.xuanzhong;
        mDataBinding.titleView.states.add(titleMenuItem);
        mDataBinding.titleView.setClickIvRightListener(this);
        // Built here so the dialog exists before tvDelete can show it.
        deleteDialog();
    }

    @Override
    public boolean isFirstInGroup(int position) {
        return myAlbumAdapter.getItem(position).firstInGroup;
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivRight:
                // State 0 is normal browsing and 1 is selection mode. Entering selection mode
                // redraws all items with selectMode on; leaving it clears the selection and hides
                // the bottom bar.
                if (mDataBinding.titleView.getCurrentState() == 0) {
                    mDataBinding.titleView.setState(1);
                    myAlbumAdapter.selectMode = true;
                    myAlbumAdapter.notifyDataSetChanged();
                    mDataBinding.bottomBar.setVisibility(View.VISIBLE);
                } else {
                    mDataBinding.titleView.setState(0);
                    myAlbumAdapter.clearSelection();
                    mDataBinding.bottomBar.setVisibility(View.GONE);
                }
                break;
            case R.id.ivAddAlbum:
                // On return, onResume reloads the grid through getData.
                AlbumSelectActivity.goToChoice(mContext, 200);
                break;
            case R.id.tvDownload:
                // A new ArrayList copies the adapter's selection, so clearing the selection later
                // leaves mPath intact. An empty selection only shows a toast.
                mPath = new ArrayList<>(myAlbumAdapter.selectedPaths);
                if (mPath.size() == 0) {
                    ToastUtils.showShort(getString(R.string.please_select_and_try_again));
                } else {
                    showDialog(getString(R.string.downloading));
                    // The progress dialog is shown first and the task is posted 200 ms later on
                    // this thread's queue, so the dialog can appear before the task runs.
                    new Handler().postDelayed(new AlbumSaveTask(this, 0), 200);
                }
                break;
            case R.id.tvDelete:
                mPath = new ArrayList<>(myAlbumAdapter.selectedPaths);
                if (mPath.size() == 0) {
                    ToastUtils.showShort(getString(R.string.please_select_and_try_again));
                } else {
                    myDeleteDialog.show();
                }
                break;
            // This case has no break and falls through to the cancel case, so confirming also
            // dismisses the confirmation dialog after posting AlbumTask.
            case R.id.tvDialogDeleteConfirm:
                showDialog(getString(R.string.deleteing));
                new Handler().postDelayed(new AlbumTask(this, 0), 200);
            case R.id.tvDialogDeleteCancel:
                myDeleteDialog.dismiss();
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Taps only toggle an item's selected flag in selection mode; outside it they do nothing
        // here.
        if (myAlbumAdapter.selectMode) {
            myAlbumAdapter.getItem(position).selected = !myAlbumAdapter.getItem(position).selected;
            myAlbumAdapter.notifyItemChanged(position);
        }
    }

    /**
     * Reached through startDelete; starts the recursive delete at the first snapshot path.
     */
    private void deleteAll() {
        delete(0);
    }

    /**
     * Deletes mPath in order by recursion, so the depth equals the number of selected files, and
     * it continues only while each delete succeeds. Past the end, or at a failed delete with a
     * failure toast, it closes the progress dialog, posts AlbumTask and leaves selection mode.
     */
    private void delete(int index) {
        if (index >= mPath.size()) {
            dismissDialog();
            ToastUtils.showShort(getString(R.string.delete_successful));
            new Handler().postDelayed(new AlbumTask(this, 1), 300);
            myAlbumAdapter.clearSelection();
            mDataBinding.bottomBar.setVisibility(View.GONE);
            mDataBinding.titleView.setState(0);
        } else {
            if (FileUtils.deleteFile(mPath.get(index))) {
                delete(index + 1);
            } else {
                dismissDialog();
                ToastUtils.showShort(getString(R.string.delete_failure));
                new Handler().postDelayed(new AlbumTask(this, 1), 300);
                myAlbumAdapter.clearSelection();
                mDataBinding.bottomBar.setVisibility(View.GONE);
                mDataBinding.titleView.setState(0);
            }
        }
    }

    private void getPermission() {
        String str = getString(R.string.get_picture_or_video_permission_save);
        // Asks for image and video access with a reason text; saving starts at index 0 only when
        // it is granted, and the denial callback does nothing.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc(str).callback(new StkPermissionHelper.ACallback() {
            @Override
            public void onGranted() {
                save(0);
            }

            @Override
            public void onDenied(boolean alwaysDenied) {
            }
        }).request();
    }

    /**
     * Saves the mPath entries one at a time. doBackground does the file work and emits a Uri, and
     * accept moves on to the next index only for a non-null Uri. A null Uri ends the chain with a
     * failure toast and keeps selection mode. Reaching the end shows success, posts AlbumSaveTask
     * and leaves selection mode.
     */
    private void save(int index) {
        if (index >= mPath.size()) {
            dismissDialog();
            ToastUtils.showShort(getString(R.string.download_successful));
            new Handler().postDelayed(new AlbumSaveTask(this, 1), 300);
            myAlbumAdapter.clearSelection();
            mDataBinding.bottomBar.setVisibility(View.GONE);
            mDataBinding.titleView.setState(0);
        } else {
            RxUtil.create(new RxUtil.Callback<Uri>() {
                @Override
                public void accept(Uri uri) {
                    if (uri != null) {
                        save(index + 1);
                    } else {
                        dismissDialog();
                        ToastUtils.showShort(getString(R.string.save_failure));
                    }
                }

                @Override
                public void doBackground(ObservableEmitter<Uri> emitter) {
                    String path = mPath.get(index);
                    // The format is looked up by the upper-cased text after the last dot, e.g.
                    // clip.mp4 gives "MP4". No dot or an unknown extension gives null, which is
                    // saved as an image.
                    int lastIndexOf = path.lastIndexOf(".");
                    MediaFormats.FormatType formatType;
                    if (lastIndexOf < 0) {
                        formatType = null;
                    } else {
                        formatType = MediaFormats.formats.get(path.substring(lastIndexOf + 1).toUpperCase());
                    }
                    // file types 21 to 25 are copied as videos
                    boolean isVideo = formatType != null && formatType.fileType >= 21 && formatType.fileType <= 25;
                    String filename = System.currentTimeMillis() + "." + FileUtils.getExtension(path);
                    File file = FileUtils.getFile(path);
                    // The file is first renamed in place to the current time in milliseconds plus
                    // its extension. isRename stays false if the file is missing or the new name
                    // already exists; then no copy is made and the Uri stays null.
                    boolean isRename = false;
                    if (file != null && file.exists() && !StringUtils.isSpace(filename)) {
                        isRename = true;
                        if (!filename.equals(file.getName())) {
                            File newFile = new File(PathJoiner.join(new StringBuilder().append(file.getParent()), File.separator, filename));
                            isRename = !newFile.exists() && file.renameTo(newFile);
                        }
                    }
                    Uri uri = null;
                    // The copy source is rebuilt from sAlbumPath and the new name, which matches
                    // the renamed file only when the selected path lies directly in sAlbumPath, as
                    // the files listed by getData do.
                    if (isVideo && isRename) {
                        uri = FileP2pUtil.copyPrivateVideoToPublic(mContext, sAlbumPath + "/" + filename);
                    } else if (isRename) {
                        uri = FileP2pUtil.copyPrivateImgToPublic(mContext, sAlbumPath + "/" + filename);
                    }
                    emitter.onNext(uri);
                }
            });
        }
    }

    public static void startDelete(MyAlbumActivity myAlbumActivity) {
        myAlbumActivity.deleteAll();
    }

    public static void loadData(MyAlbumActivity myAlbumActivity) {
        myAlbumActivity.getData();
    }

    public static void requestPermission(MyAlbumActivity myAlbumActivity) {
        myAlbumActivity.getPermission();
    }

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.titleView;
    }

    @Override
    public void initData() {

    }

    @Override
    public int onCreate() {
        return R.layout.activity_my_album;
    }

    @Override
    public void onResume() {
        // Reloads on every resume, so the grid shows files added through the picker or changed
        // while the activity was away.
        super.onResume();
        getData();
    }
}
