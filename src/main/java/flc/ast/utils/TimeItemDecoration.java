/*
 * Groups RecyclerView rows under time headers. getItemOffsets asks the TimeGroupProvider whether a
 * row starts a group and, if so, reserves groupHeaderHeight above it. onDraw then walks the
 * visible children, treats a row as a group start when its time string differs from the previous
 * position's, and draws that string in the reserved band.
 */
package flc.ast.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import util.DisplayUtils;

public class TimeItemDecoration extends RecyclerView.ItemDecoration {
    public TextPaint textPaint;
    /**
     * Must be assigned before the first layout, since both overrides call it with no null check.
     * Its isFirstInGroup has to agree with changes in getTime, or headers are drawn where no space
     * was reserved.
     */
    public TimeGroupProvider groupProvider;
    public Paint.FontMetrics fontMetrics;
    /**
     * Copied into textPaint only in the constructor, so changing this field later does not change
     * the drawn color.
     */
    public int textColor = 0xff000000;
    public int groupHeaderHeight; // 分组头部高度

    public TimeItemDecoration() {
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(DisplayUtils.spToPx(18));
        textPaint.setColor(textColor);
        textPaint.getFontMetrics(fontMetrics);
        fontMetrics = new Paint.FontMetrics();
        // 居左
        textPaint.setTextAlign(Paint.Align.LEFT);
        groupHeaderHeight = DisplayUtils.dpToPx(40);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        outRect.top = groupProvider.isFirstInGroup(position) ? groupHeaderHeight : 0;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int left = parent.getPaddingLeft();
        final int childCount = parent.getChildCount(); // 给每个ItemView绘制头部分组区域

        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i); // 当前位置
            int position = parent.getChildAdapterPosition(view);
            // 当前位置的分组与上一个位置的分组不同时就绘制头部
            boolean isFirstInGroup = position == 0
                    || !groupProvider.getTime(position - 1)
                    .equals(groupProvider.getTime(position));
            // Testing position == 0 first keeps the first item from asking getTime for position
            // -1.
            if (isFirstInGroup) { // 数据源第一个view 或者是 下一个分组的第一个view
                // With a 40dp header, a baseline 14dp above the item's top keeps the text inside
                // the reserved band. The text is drawn from the parent's left padding.
                float baseLine = view.getTop() - DisplayUtils.dpToPx(14); // 绘制在条目顶部上方
                c.drawText(groupProvider.getTime(position), left, baseLine, textPaint);
            }
        }
    }

    public interface TimeGroupProvider {
        /**
         * 是否同一分组第一个view
         */
        boolean isFirstInGroup(int position);

        String getTime(int position);
    }
}
