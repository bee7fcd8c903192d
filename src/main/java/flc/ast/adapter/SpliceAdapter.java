/*
 * Shows a list of video paths, each row a ScrollClipVideoTrackView in preview and clip mode
 * spanning the whole video. Each path's duration is read from MediaUtil on every bind, so long
 * lists call it once per bound row.
 */
package flc.ast.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.banshengyanyu.bottomtrackviewlib.TrackModel;
import com.banshengyanyu.bottomtrackviewlib.clip.ScrollClipVideoTrackView;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import cszf.sajd.slojdvd.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.utils.MediaUtil;

public class SpliceAdapter extends StkProviderMultiAdapter<String> {

    public SpliceAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(62));
        addItemProvider(new SpliceProvider());
    }


    public class SpliceProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_splice;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            String path = (String) data;
            // Turning off recycling gives each path its own track view, so a row never shows
            // another video's frames; each row then keeps its own view.
            helper.setIsRecyclable(false);
            ScrollClipVideoTrackView bottomTrackView = helper.getView(R.id.itemSpliceBottomTrackView);

            bottomTrackView.setClipVideoMode(TrackModel.ClipVideoMode.PREVIEW);
            bottomTrackView.setMode(TrackModel.ClipMode.CLIP);
            // The same duration is used as total length and clip end, so the clip runs from 0 to
            // the end, with a speed of 1.0.
            long duration = MediaUtil.getDuration(path);
            //裁剪后的开始时间EndTime以及开始时间StartTime
            bottomTrackView.setClipVideo(path, duration, true,
                    0, duration, 1.0f);
            // Overrides the border colour of the inner clip track after the clip is set up.
            bottomTrackView.getClipVideoTrackView().setBorderColor(Color.parseColor("#6B8A1B"));
        }
    }
}
