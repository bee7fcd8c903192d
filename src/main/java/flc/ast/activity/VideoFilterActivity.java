/*
 * Offers five colour swatches and, on save, builds an ffmpeg lutrgb filter from the chosen one.
 * mIndex starts at -1, so saving with no swatch tapped keeps the source. The base class updates
 * mIndex on each tap. The output is forced to yuv420p.
 */
package flc.ast.activity;

import android.graphics.Color;
import flc.ast.adapter.VideoFilterAdapter;
import flc.ast.bean.MyVideoFilterBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Tints the video with the chosen colour as the preview does (LIGHTEN); none chosen keeps it.
 */
public class VideoFilterActivity extends VideoEditActivity {

    public static String videoPath = "";
    private VideoFilterAdapter mFilterAdapter;

    @Override
    public void initView() {
        super.initView();
        // Set after super.initView and without setCutOptions, so the "none chosen" state holds
        // until a swatch is tapped.
        mIndex = -1;
        mFilterAdapter = new VideoFilterAdapter();
        mFilterAdapter.setOnItemClickListener(this);
        mDataBinding.rvOption.setAdapter(mFilterAdapter);
        List<MyVideoFilterBean> list = new ArrayList<>();
        list.add(new MyVideoFilterBean("红", "#FF0000"));
        list.add(new MyVideoFilterBean("绿", "#00FF00"));
        list.add(new MyVideoFilterBean("蓝", "#0000FF"));
        list.add(new MyVideoFilterBean("黄", "#FFFF00"));
        list.add(new MyVideoFilterBean("紫", "#C376F3"));
        mFilterAdapter.setList(list);
    }

    @Override
    protected String getVideoPath() {
        return videoPath;
    }

    @Override
    protected String[] getCmd(String in, String out) {
        if (mIndex < 0) {
            return null;
        }
        // For "#C376F3", the channels are r=195, g=118 and b=243, which gives r='max(val,195)',
        // and so on; each channel can only become lighter.
        int color = Color.parseColor(mFilterAdapter.getItem(mIndex).getFilterId());
        // LIGHTEN: each channel becomes max(pixel, colour).
        String lut = "lutrgb=r='max(val," + Color.red(color) + ")':g='max(val," + Color.green(color)
                + ")':b='max(val," + Color.blue(color) + ")'";
        return new String[]{"-y", "-i", in, "-vf", lut, "-pix_fmt", "yuv420p", out};
    }
}
