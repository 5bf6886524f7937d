/*
 * Stand-in for XDroidMvp's widget.CountDownButton (not served here): start() disables the button and
 * counts 60 seconds down on its text ("60s", "59s", ...), then restores its text and enables it again.
 */
package cn.droidlover.xdroidmvp.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class CountDownButton extends AppCompatButton {
    private static final int SECONDS = 60;
    /**
     * The text to restore; null while no count-down runs.
     */
    private CharSequence normalText;
    private int secondsLeft;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (secondsLeft <= 0) {
                stop();
                return;
            }
            setText(secondsLeft + "s");
            secondsLeft--;
            postDelayed(this, 1000);
        }
    };

    public CountDownButton(Context context) {
        super(context);
    }

    public CountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        if (normalText != null) {
            return;
        }
        normalText = getText();
        secondsLeft = SECONDS;
        setEnabled(false);
        tick.run();
    }

    private void stop() {
        removeCallbacks(tick);
        secondsLeft = 0;
        setText(normalText);
        normalText = null;
        setEnabled(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (normalText != null) {
            stop();
        }
        super.onDetachedFromWindow();
    }
}
