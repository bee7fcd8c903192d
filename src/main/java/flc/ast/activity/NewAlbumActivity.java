/*
 * Collects a name and a cover picture for a new album, then saves the album. The cover comes
 * either from the SelectActivity callback start or as a String path posted on the default EventBus
 * to onTagShot. Both paths store coverPath and make ivCover visible, and tvNew checks that
 * visibility to tell whether a cover was chosen. On tvNew, newAlbum copies the cover into the
 * cover folder with a millisecond name, creates a numbered folder under albums, adds a MyAlbumBean
 * to the stored album list as JSON, and finishes.
 */
package flc.ast.activity;

import helper.PathBuilder;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.stark.picselect.entity.SelectMediaEntity;

import cszf.sajd.slojdvd.R;

import flc.ast.BaseAc;
import flc.ast.bean.MyAlbumBean;
import flc.ast.databinding.ActivityNewAlbumBinding;
import flc.ast.view.MyTitleView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import data.AlbumStore;

import common.AppPaths;
import common.FileUtils;
import common.JsonUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NewAlbumActivity extends BaseAc<ActivityNewAlbumBinding> implements SelectActivity.SelectMediaListener {
    public static final String TAG_SHOT = "TagShot";
    private String coverPath;
    /**
     * Read from etAlbumName when tvNew is pressed, just before newAlbum uses it.
     */
    private String input;

    @Override
    public int onCreate() {
        // registers this activity's subscriber methods on the event bus
        // Registration fails if no @Subscribe method is found; onTagShot below is what
        // keeps this class valid.
        EventBus.getDefault().register(this);
        return R.layout.activity_new_album;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregisters this activity from the event bus
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {

    }

    private void newAlbum() {
        String cover = AppPaths.getBasePath() + "/cover/" + System.currentTimeMillis() + ".jpeg";
        FileUtils.copyFile(coverPath, cover);
        String path = AppPaths.getBasePath() + "/albums";
        List<File> listFiles = FileUtils.listFiles(path);
        List<MyAlbumBean> myAlbumBeans = AlbumStore.getAlbums();
        // With no stored list a new one is started, so the first number comes from the folder
        // count alone.
        if (myAlbumBeans == null) {
            myAlbumBeans = new ArrayList<>();
        }
        // The folder number counts both the existing folders and the saved albums, so a deleted
        // folder's number is not given again, e.g. two saved albums give "album2".
        String albumPath = PathBuilder.start(path,"/album").append(Math.max(listFiles.size(), myAlbumBeans.size())).toString();
        FileUtils.createDirs(FileUtils.getFile(albumPath));
        myAlbumBeans.add(new MyAlbumBean(input, cover, albumPath));
        String json = JsonUtils.toJson(myAlbumBeans);
        // The whole list, with the new album last, replaces the stored JSON, so earlier albums are
        // kept.
        AlbumStore.preferences.sharedPreferences.edit().putString("key_album_list", json).apply();
        finish();
    }

    @Override
    public void initView() {
        mDataBinding.tvNew.setOnClickListener(this);
        mDataBinding.clCover.setOnClickListener(this);
        mDataBinding.ivCover.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvNew:
                input = mDataBinding.etAlbumName.getText().toString();
                // The name is checked before the cover; if either is missing a toast is shown and
                // no album is made.
                if (TextUtils.isEmpty(input)) {
                    ToastUtils.showShort(getString(R.string.please_enter_the_album_name));
                    return;
                } else if (mDataBinding.ivCover.getVisibility() == View.GONE) {
                    ToastUtils.showShort(getString(R.string.please_upload_cover));
                    return;
                } else {
                    newAlbum();
                    return;
                }
            case R.id.ivCover:
            case R.id.clCover:
                // Both the cover frame and the cover image open the single-picture picker with
                // this activity as listener, so the pick comes back through start.
                SelectActivity.goToPicSingleChoice(mContext, TYPE, this);
                break;
        }
    }

    @Subscribe
    public void onTagShot(String path) {
        coverPath = path;
        Glide.with(mContext).load(path).into(mDataBinding.ivCover);
        mDataBinding.ivCover.setVisibility(View.VISIBLE);
    }

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.titleView;
    }

    public static final int TYPE = 1003;

    @Override
    public void start(SelectMediaEntity entity, List<SelectMediaEntity> entities, List<String> paths, int pageType) {
        // Only the picked entity's path is used and the other arguments are ignored; the picker is
        // closed once the preview is set.
        coverPath = entity.getPath();

        Glide.with(mContext).load(entity.getPath()).into(mDataBinding.ivCover);
        mDataBinding.ivCover.setVisibility(View.VISIBLE);

        ActivityUtils.finishActivity(SelectActivity.class);
    }
}
