/*
 * RecyclerView decoration that splits a horizontal gap across grid columns and puts a bottom gap
 * under every item, with an optional separate bottom gap near the end. Spacings passed to the
 * constructors are in dp and are stored as pixels.
 */
package flc.ast.utils;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public int spanCount;
    public int horizontalSpacing;
    public int bottomSpacing;
    /**
     * A value of -1 means unset. Any other value is used as pixels with no dp conversion.
     */
    public int lastRowBottomSpacing = -1;

    public GridSpacingItemDecoration(int spanCount, int horizontalSpacing) {
        this.spanCount = spanCount;
        this.horizontalSpacing = dpToPx(horizontalSpacing);
        this.bottomSpacing = dpToPx(horizontalSpacing);
    }

    public GridSpacingItemDecoration(int spanCount, int horizontalSpacing, int bottomSpacing) {
        this.spanCount = spanCount;
        this.horizontalSpacing = dpToPx(horizontalSpacing);
        this.bottomSpacing = dpToPx(bottomSpacing);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // Example: with spanCount 3 and 30px, the columns get left/right insets of 0/20, 10/10 and
        // 20/0, so neighbouring items sit 30px apart.
        outRect.left = column * horizontalSpacing / spanCount;
        outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
        outRect.bottom = bottomSpacing;
        int itemCount = parent.getAdapter().getItemCount();
        // This is true for the last spanCount positions, that is, when position >= itemCount -
        // spanCount.
        if (position + spanCount + 1 > itemCount) {
            if (lastRowBottomSpacing != -1) {
                outRect.bottom = lastRowBottomSpacing;
            }
        }
    }

    /**
     * Rounds to the nearest pixel using the system display density, not the view's context. For
     * example, 22dp at density 2.75 gives 0.5 + 60.5 = 61.
     */
    public int dpToPx(float dValue) {
        return (int) (0.5f + dValue * Resources.getSystem().getDisplayMetrics().density);
    }
}
