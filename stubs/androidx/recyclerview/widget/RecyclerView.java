// Stand-in for androidx RecyclerView: a plain ViewGroup that binds one holder per item and lays them out in rows, without scrolling.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike androidx, which creates holders only for items in view and recycles them, this stub makes
 * one child per adapter item in adapter order, so getChildAt(i) is item i, and it never scrolls.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class RecyclerView extends ViewGroup {
    public static final int NO_POSITION = -1;
    private final List<ViewHolder> mHolders = new ArrayList<>();
    private final List<ItemDecoration> mDecorations = new ArrayList<>();
    private final State mState = new State();
    private final Rect mTmp = new Rect();
    private Adapter mAdapter;
    private LayoutManager mLayout;
    private boolean mDirty;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) mAdapter.mRv = null;
        mAdapter = adapter;
        if (adapter != null) {
            adapter.mRv = this;
            adapter.onAttachedToRecyclerView(this);
        }
        markDirty();
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        mLayout = layout;
        requestLayout();
    }

    public void addItemDecoration(ItemDecoration decor) {
        mDecorations.add(decor);
        requestLayout();
    }

    public int getChildAdapterPosition(View child) {
        for (ViewHolder h : mHolders) {
            if (h.itemView == child) return h.mPosition;
        }
        return NO_POSITION;
    }

    // Children are rebuilt at the next measure.
    void markDirty() {
        mDirty = true;
        requestLayout();
        invalidate();
    }

    // Rebinds the existing holder at once, with no change animation, where androidx rebinds in its
    // next layout pass.
    void itemChanged(int position) {
        if (!mDirty && position >= 0 && position < mHolders.size()) bind(mHolders.get(position), position);
        requestLayout();
        invalidate();
    }

    private void bind(ViewHolder holder, int position) {
        holder.mPosition = position;
        mAdapter.onBindViewHolder(holder, position);
    }

    // notifyDataSetChanged leads here at the next measure, which drops every holder and creates
    // new ones, where androidx rebinds holders it keeps.
    private void rebuild() {
        mDirty = false;
        removeAllViewsInLayout();
        mHolders.clear();
        int count = mAdapter == null ? 0 : mAdapter.getItemCount();
        for (int i = 0; i < count; i++) {
            ViewHolder h = mAdapter.onCreateViewHolder(this, mAdapter.getItemViewType(i));
            LayoutParams lp = h.itemView.getLayoutParams();
            addViewInLayout(h.itemView, -1, lp != null ? lp : generateDefaultLayoutParams(), true);
            mHolders.add(h);
            bind(h, i);
        }
    }

    private int span() {
        return mLayout instanceof GridLayoutManager ? Math.max(1, ((GridLayoutManager) mLayout).mSpanCount) : 1;
    }

    private boolean isRow() {
        return mLayout instanceof LinearLayoutManager
                && ((LinearLayoutManager) mLayout).mOrientation == LinearLayoutManager.HORIZONTAL;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (mDirty) rebuild();
        boolean row = isRow();
        int padH = getPaddingLeft() + getPaddingRight(), padV = getPaddingTop() + getPaddingBottom();
        int cellWidth = (MeasureSpec.getSize(widthSpec) - padH) / span();
        int free = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Rect in = mHolders.get(i).mInsets;
            in.setEmpty();
            for (ItemDecoration d : mDecorations) {
                mTmp.setEmpty();
                d.getItemOffsets(mTmp, child, this, mState);
                in.set(in.left + mTmp.left, in.top + mTmp.top, in.right + mTmp.right, in.bottom + mTmp.bottom);
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int dw = in.left + in.right + lp.leftMargin + lp.rightMargin;
            int dh = in.top + in.bottom + lp.topMargin + lp.bottomMargin;
            child.measure(
                    getChildMeasureSpec(row ? free : MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY), dw, lp.width),
                    row ? getChildMeasureSpec(heightSpec, padV + dh, lp.height) : getChildMeasureSpec(free, dh, lp.height));
        }
        int[] size = arrange(cellWidth, false);
        setMeasuredDimension(resolveSize(size[0] + padH, widthSpec), resolveSize(size[1] + padV, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        arrange((r - l - getPaddingLeft() - getPaddingRight()) / span(), true);
    }

    // Rows of span() cells (one row when horizontal), each child inset by its decorations; returns {width, height}.
    private int[] arrange(int cellWidth, boolean place) {
        boolean row = isRow();
        int span = span(), x = 0, y = 0, rowHeight = 0, width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Rect in = mHolders.get(i).mInsets;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            if (!row && i % span == 0) {
                y += rowHeight;
                rowHeight = 0;
                x = 0;
            }
            int left = x + in.left + lp.leftMargin, top = y + in.top + lp.topMargin;
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (place) {
                child.layout(getPaddingLeft() + left, getPaddingTop() + top,
                        getPaddingLeft() + left + w, getPaddingTop() + top + h);
            }
            x = row ? left + w + lp.rightMargin + in.right : x + cellWidth;
            width = Math.max(width, x);
            rowHeight = Math.max(rowHeight, top - y + h + lp.bottomMargin + in.bottom);
        }
        return new int[] {width, y + rowHeight};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (ItemDecoration d : mDecorations) d.onDraw(canvas, this, mState);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView mRv;

        @NonNull
        public abstract VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(@NonNull VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        }

        public final void notifyDataSetChanged() {
            if (mRv != null) mRv.markDirty();
        }

        public final void notifyItemChanged(int position) {
            if (mRv != null) mRv.itemChanged(position);
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int mPosition = NO_POSITION;
        final Rect mInsets = new Rect();

        public ViewHolder(@NonNull View itemView) {
            this.itemView = itemView;
        }

        public final int getBindingAdapterPosition() {
            return mPosition;
        }

        public final int getAdapterPosition() {
            return mPosition;
        }

        /**
         * Empty, as nothing is recycled here.
         */
        public final void setIsRecyclable(boolean recyclable) {
        }
    }

    // Empty: RecyclerView lays out the items itself from the manager's type, span count and
    // orientation, where in androidx the manager does the layout.
    public abstract static class LayoutManager {
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
            outRect.setEmpty();
        }

        public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull State state) {
        }
    }

    public static class State {
    }
}
