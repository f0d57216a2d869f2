/*
 * Vertical RecyclerView that reports item clicks with their adapter position and can keep the
 * focused item centered.
 */
package talbemex.bidaro.com.presentation.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical list for the D-pad: every item is clickable, and with alignItemCenter the focused item
 * is scrolled to the middle of the list.
 */
public class LeanbackRecyclerView extends RecyclerView implements View.OnClickListener {
    public boolean alignItemCenter;
    public OnItemClickListener onItemClickListener;

    public LeanbackRecyclerView(Context context) {
        this(context, null);
    }

    public LeanbackRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, VERTICAL, false));
    }

    public void setAlignItemCenter(boolean alignItemCenter, int position) {
        this.alignItemCenter = alignItemCenter;
        // The scroll brings the given row into view; centering applies to later focus changes.
        scrollToPosition(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public void onChildAttachedToWindow(View child) {
        super.onChildAttachedToWindow(child);
        // Setting the listener on each attach also covers rows that are created or recycled later.
        child.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Clicks are ignored until a listener is set.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, getChildAdapterPosition(view));
        }
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        if (alignItemCenter) {
            // Scrolls by the child's center minus the list's center: with a list height of 600 and
            // a child from 400 to 500, the list scrolls 150 down, moving the child's center from
            // 450 to 300.
            smoothScrollBy(0, (child.getTop() + child.getBottom() - getHeight()) / 2);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
