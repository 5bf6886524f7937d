// Stand-in for RxUI's WheelView (not served here): five rows of the adapter's texts; dragging moves the current item, which sits in the middle row.
package com.vondear.rxui.view.dialog.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the adapter's texts in five rows around the current item, which sits in the middle row,
 * and moves that item one row at a time as a finger drags. Every change goes to each changing
 * listener, and setViewAdapter goes back to item 0.
 */
public class WheelView extends View {
    private static final int VISIBLE_ROWS = 5;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int rowHeight;
    private AbstractWheelTextAdapter viewAdapter;
    private int currentItem;
    private Drawable wheelBackground, wheelForeground;
    private GradientDrawable topShadow, bottomShadow;
    private float scrollOffset, lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        rowHeight = (int) (40 * density);
        textPaint.setTextSize(18 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        setShadowColor(0xFFFFFFFF, 0x88FFFFFF, 0x00FFFFFF);
    }

    public void setWheelBackground(int resource) {
        wheelBackground = ContextCompat.getDrawable(getContext(), resource);
        invalidate();
    }

    public void setWheelForeground(int resource) {
        wheelForeground = ContextCompat.getDrawable(getContext(), resource);
        invalidate();
    }

    /** Colours of the fade over the top and bottom rows, from the edge towards the middle. */
    public void setShadowColor(int start, int middle, int end) {
        int[] colors = {start, middle, end};
        topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors);
        invalidate();
    }

    public void setViewAdapter(AbstractWheelTextAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        currentItem = 0;
        invalidate();
    }

    public void setCurrentItem(int index) {
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        index = Math.max(0, Math.min(index, viewAdapter.getItemsCount() - 1));
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, index);
            }
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(rowHeight * VISIBLE_ROWS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth(), height = getHeight();
        int centerTop = (height - rowHeight) / 2;
        if (wheelBackground != null) {
            wheelBackground.setBounds(0, 0, width, height);
            wheelBackground.draw(canvas);
        }
        if (wheelForeground != null) {
            wheelForeground.setBounds(0, centerTop, width, centerTop + rowHeight);
            wheelForeground.draw(canvas);
        }
        if (viewAdapter != null) {
            float baseline = centerTop + rowHeight / 2f - (textPaint.descent() + textPaint.ascent()) / 2 + scrollOffset;
            for (int row = -VISIBLE_ROWS / 2 - 1; row <= VISIBLE_ROWS / 2 + 1; row++) {
                int index = currentItem + row;
                if (index >= 0 && index < viewAdapter.getItemsCount()) {
                    textPaint.setColor(row == 0 ? Color.BLACK : Color.DKGRAY);
                    canvas.drawText(String.valueOf(viewAdapter.getItemText(index)), width / 2f, baseline + row * rowHeight, textPaint);
                }
            }
        }
        topShadow.setBounds(0, 0, width, centerTop);
        topShadow.draw(canvas);
        bottomShadow.setBounds(0, centerTop + rowHeight, width, height);
        bottomShadow.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (viewAdapter == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                scrollOffset += event.getY() - lastY;
                lastY = event.getY();
                // Dragging down by half a row brings the previous item to the middle, up the next one.
                while (scrollOffset > rowHeight / 2f && currentItem > 0) {
                    scrollOffset -= rowHeight;
                    setCurrentItem(currentItem - 1);
                }
                while (scrollOffset < -rowHeight / 2f && currentItem < viewAdapter.getItemsCount() - 1) {
                    scrollOffset += rowHeight;
                    setCurrentItem(currentItem + 1);
                }
                scrollOffset = Math.max(-rowHeight / 2f, Math.min(rowHeight / 2f, scrollOffset));
                invalidate();
                break;
            // In this stub, lifting the finger snaps the offset straight back to zero, with no
            // fling and no animated settling. RxUI's WheelView instead keeps scrolling after a
            // fling and then eases onto the nearest row.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                scrollOffset = 0;
                invalidate();
                break;
            default:
                break;
        }
        return true;
    }
}
