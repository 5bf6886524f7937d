// Stand-in for CountTimeProgressView (not served here): a circle that counts the given time down, showing the seconds left and a shrinking arc.
package com.sfyc.ctpv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

public class CountTimeProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private long countTime = 3000;
    private long remaining = countTime;
    private boolean running;
    private CountDownTimer timer;
    private OnEndListener onEndListener;

    public CountTimeProgressView(Context context) {
        this(context, null);
    }

    public CountTimeProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onEndListener != null) {
                    onEndListener.onClick(remaining);
                }
            }
        });
    }

    public void setCountTime(long countTimeMillis) {
        countTime = countTimeMillis;
        remaining = countTimeMillis;
        invalidate();
    }

    public void addOnEndListener(OnEndListener listener) {
        onEndListener = listener;
    }

    /** Counts down on the main looper; at zero the listener's onAnimationEnd runs. */
    public void startCountTimeAnimation() {
        cancelCountTimeAnimation();
        remaining = countTime;
        running = true;
        timer = new CountDownTimer(countTime, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                remaining = millisUntilFinished;
                invalidate();
            }

            @Override
            public void onFinish() {
                remaining = 0;
                running = false;
                invalidate();
                if (onEndListener != null) {
                    onEndListener.onAnimationEnd();
                }
            }
        }.start();
    }

    /** Stops the count without calling onAnimationEnd. */
    public void cancelCountTimeAnimation() {
        if (timer != null) {
            timer.cancel();
        }
        running = false;
    }

    public boolean isRunning() {
        return running;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = getWidth() / 16f;
        float radius = Math.min(getWidth(), getHeight()) / 2f - stroke;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.rgb(0xFF, 0x98, 0x00));
        arcBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(arcBounds, -90, countTime > 0 ? 360f * remaining / countTime : 0, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setTextSize(radius);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(String.valueOf((remaining + 999) / 1000), cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
    }

    public interface OnEndListener {
        void onAnimationEnd();

        void onClick(long overageTime);
    }
}
