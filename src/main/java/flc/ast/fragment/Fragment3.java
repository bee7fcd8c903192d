/*
 * Shows the albums in a single-column RecyclerView and opens either an album or the new-album
 * screen. The list is read from AlbumStore on resume. Tapping a row writes that album's path into
 * static fields of MyAlbumActivity and AlbumSelectActivity, and its name into
 * MyAlbumActivity.title, before MyAlbumActivity starts.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import cszf.sajd.slojdvd.R;

import flc.ast.activity.AlbumSelectActivity;
import flc.ast.activity.MyAlbumActivity;
import flc.ast.activity.NewAlbumActivity;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.bean.MyAlbumBean;
import flc.ast.databinding.Fragment3Binding;
import flc.ast.utils.GridSpacingItemDecoration;

import java.util.List;

import data.AlbumStore;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;

/**
 * Album list tab. It reloads the list from AlbumStore whenever it becomes visible.
 */
public class Fragment3 extends BaseNoModelFragment<Fragment3Binding> {
    private AlbumAdapter mAlbumAdapter;

    @Override
    public int onCreate() {
        return R.layout.fragment3;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.container);
        mDataBinding.llNewAlbum.setOnClickListener(this);
        mAlbumAdapter = new AlbumAdapter();
        mAlbumAdapter.setOnItemClickListener(this);
        mDataBinding.rvAlbum.setAdapter(mAlbumAdapter);
        mDataBinding.rvAlbum.setLayoutManager(new LinearLayoutManager(mContext));
        // This gives one column with no horizontal spacing and a 22dp gap under each row, which
        // the decoration converts to pixels.
        mDataBinding.rvAlbum.addItemDecoration(new GridSpacingItemDecoration(1, 0, 22));
    }

    @Override
    public void initData() {
    }

    @Override
    public int getPageType() {
        return 3;
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.llNewAlbum) {
            startActivity(NewAlbumActivity.class);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // mAlbumAdapter must already exist here, so initView has to run before the first resume.
        // setList replaces the adapter's whole list with the result.
        List<MyAlbumBean> myAlbumBeans = AlbumStore.getAlbums();
        mAlbumAdapter.setList(myAlbumBeans);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Both screens receive the same path before the launch, since MyAlbumActivity is started
        // with no extras.
        MyAlbumActivity.sAlbumPath = mAlbumAdapter.getItem(position).getAlbumPath();
        AlbumSelectActivity.sAlbumPath = mAlbumAdapter.getItem(position).getAlbumPath();
        MyAlbumActivity.title = mAlbumAdapter.getItem(position).getName();
        startActivity(MyAlbumActivity.class);
    }
}
