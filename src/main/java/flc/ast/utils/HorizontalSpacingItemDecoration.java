/*
 * Adds horizontal gaps around list items, converting the dp values to pixels once in the
 * constructor.
 */
package flc.ast.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import util.DisplayUtils;

/**
 * Spacing of a horizontal list in dp: before the first item, between items, after the last.
 */
public class HorizontalSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public int firstSpacing;
    public int spacing;
    public int lastSpacing;

    public HorizontalSpacingItemDecoration(int firstSpacing, int spacing, int lastSpacing) {
        this.firstSpacing = DisplayUtils.dpToPx(firstSpacing);
        this.spacing = DisplayUtils.dpToPx(spacing);
        this.lastSpacing = DisplayUtils.dpToPx(lastSpacing);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Every item but the first gets the shared spacing on its left: (16, 8, 16) dp at density
        // 2 gives left edges of 32, 16 and 16 px for three items.
        outRect.left = position == 0 ? firstSpacing : spacing;
        // Only the last item gets a right offset; a lone item is both first and last, so it gets
        // both end gaps.
        outRect.right = position == parent.getAdapter().getItemCount() - 1 ? lastSpacing : 0;
    }
}
