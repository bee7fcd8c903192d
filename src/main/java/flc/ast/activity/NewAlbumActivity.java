package flc.ast.activity;

import helper.PathBuilder;
import helper.EventBusChecker;

import android.text.TextUtils;
import android.view.View;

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
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;

import data.AlbumStore;

import common.AppPaths;
import common.FileUtils;
import common.JsonUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.android.AndroidComponentsImpl;

import x5.b;
import x5.d_2;
import x5.k_2;
import x5.l_2;
import x5.m_2;

/**
 * Creates an album from a name and a cover picked in SelectActivity, stored as a new folder plus
 * an entry in the JSON album list.
 */
public class NewAlbumActivity extends BaseAc<ActivityNewAlbumBinding> implements SelectActivity.SelectMediaListener {
    public static final String TAG_SHOT = "TagShot";
    private String coverPath;
    private String input;

    @Override
    public int onCreate() {
        // registers this activity's subscriber methods on the event bus
        b eventBus = b.b();
        if (EventBusChecker.isAndroidSdkAvailable()) {
            boolean componentsAvailable = false;
            try {
                // The never-taken throw makes the ClassNotFoundException catch legal in Java;
                // reading AndroidComponentsImpl.d is the actual probe.
                if (false) {
                    throw (ClassNotFoundException) null;
                }
                int componentsProbe = AndroidComponentsImpl.d;
                componentsAvailable = true;
            } catch (ClassNotFoundException e) {
            }
            // On an Android SDK without the EventBus Android components, registration aborts with
            // a RuntimeException.
            if (!componentsAvailable) {
                throw new RuntimeException("It looks like you are using EventBus on Android, make sure to add the \"eventbus\" Android library to your dependencies.");
            }
        }
        Class subscriberClass = getClass();
        l_2 methodFinder = eventBus.i;
        // Subscriber methods are cached per class in l_2.a_5, so the lookup runs only once per
        // class.
        List subscriberMethods = (List) ((ConcurrentHashMap) l_2.a_5).get(subscriberClass);
        if (subscriberMethods == null) {
            l_2.a_2 findState = methodFinder.c();
            findState.e = subscriberClass;
            findState.f = false;
            findState.g = null;
            while (findState.e != null) {
                z5.a_2 info = findState.g;
                z5.a_2 superInfo;
                if (info != null && info.c() != null) {
                    superInfo = findState.g.c();
                    if (findState.e != superInfo.b()) {
                        superInfo = null;
                    }
                } else {
                    superInfo = null;
                }
                findState.g = superInfo;
                if (superInfo != null) {
                    for (k_2 subscriberMethod : superInfo.a()) {
                        if (findState.a(subscriberMethod.a, subscriberMethod.c)) {
                            findState.a.add(subscriberMethod);
                        }
                    }
                } else {
                    methodFinder.a(findState);
                }
                findState.c();
            }
            subscriberMethods = methodFinder.b(findState);
            if (((ArrayList) subscriberMethods).isEmpty()) {
                // Registration fails if no @Subscribe method is found; onTagShot below is what
                // keeps this class valid.
                throw new d_2("Subscriber " + subscriberClass
                        + " and its super classes have no public methods with the @Subscribe annotation");
            }
            ((ConcurrentHashMap) l_2.a_5).put(subscriberClass, subscriberMethods);
        }
        // Each method is registered while holding the bus lock, and the layout id is returned only
        // afterwards.
        synchronized (eventBus) {
            for (k_2 subscriberMethod : (List<k_2>) subscriberMethods) {
                eventBus.j(this, subscriberMethod);
            }
            return R.layout.activity_new_album;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregisters this activity from the event bus
        b eventBus = b.b();
        synchronized (eventBus) {
            List eventTypes = eventBus.b_3.get(this);
            if (eventTypes != null) {
                for (Class eventType : (List<Class>) eventTypes) {
                    List subscriptions = eventBus.a_5.get(eventType);
                    if (subscriptions != null) {
                        int size = subscriptions.size();
                        for (int i = 0; i < size; i++) {
                            m_2 subscription = (m_2) subscriptions.get(i);
                            if (subscription.a == this) {
                                // The subscription is marked inactive before it is removed.
                                subscription.c = false;
                                // After a removal, i and size step back so the element shifted
                                // into slot i is not skipped.
                                subscriptions.remove(i);
                                i--;
                                size--;
                            }
                        }
                    }
                }
                eventBus.b_3.remove(this);
            } else {
                // Unregistering a subscriber that was never registered only logs a warning.
                eventBus.p.b(Level.WARNING,
                        "Subscriber to unregister was not registered before: " + String.valueOf(getClass()));
            }
        }
    }

    @Override
    public void initData() {

    }

    private void newAlbum() {
        // The cover is copied to cover/<millis>.jpeg under the base path, so the album keeps its
        // own copy.
        String albums = AppPaths.getBasePath() + "/cover/" + System.currentTimeMillis() + ".jpeg";
        FileUtils.copyFile(coverPath, albums);
        String path = AppPaths.getBasePath() + "/albums";
        List<File> listFiles = FileUtils.listFiles(path);
        List<MyAlbumBean> myAlbumBeans = AlbumStore.getAlbums();
        // With no saved list yet, this album starts a new one.
        if (myAlbumBeans == null) {
            myAlbumBeans = new ArrayList<>();
        }
        // The folder number counts both the existing folders and the saved albums, so a deleted
        // folder's number is not given again, e.g. two saved albums give "album2".
        String pathAAw = PathBuilder.start(path,"/album").append(Math.max(listFiles.size(), myAlbumBeans.size())).toString();
        FileUtils.createDirs(FileUtils.getFile(pathAAw));
        myAlbumBeans.add(new MyAlbumBean(input, albums, pathAAw));
        String json = JsonUtils.toJson(myAlbumBeans);
        // The whole list is rewritten as JSON under "key_album_list"; apply writes it
        // asynchronously.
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
                // Every branch returns, so tvNew never falls through into the cover picker case.
                if (TextUtils.isEmpty(input)) {
                    ToastUtils.c(getString(R.string.please_enter_the_album_name));
                    return;
                } else if (mDataBinding.ivCover.getVisibility() == View.GONE) {
                    ToastUtils.c(getString(R.string.please_upload_cover));
                    return;
                } else {
                    newAlbum();
                    return;
                }
            case R.id.ivCover:
            case R.id.clCover:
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
    public void start(SelectMediaEntity choiceFolderEntity, List<SelectMediaEntity> list, List<String> list2, int i) {
        // Only the first argument becomes the cover; the lists and the int are ignored.
        SelectMediaEntity bean = choiceFolderEntity;
        coverPath = bean.getPath();

        Glide.with(mContext).load(bean.getPath()).into(mDataBinding.ivCover);
        mDataBinding.ivCover.setVisibility(View.VISIBLE);

        com.blankj.utilcode.util.a_2.a(SelectActivity.class);
    }
}
