/*
 * Stand-in for XDroidMvp's widget.NumberPickerView (not served here): a quantity control made of a minus
 * button, the number and a plus button. The number stays within the minimum, the inventory and the
 * maximum; each tap reports the number to the listener, and a tap that would leave the range reports the
 * limit it hit instead of changing the number.
 */
package cn.droidlover.xdroidmvp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NumberPickerView extends LinearLayout {
    private TextView numText;
    private int num = 1;
    private int minDefaultNum = 1;
    // No caller sets these two; they leave the number unbounded above.
    private int maxDefaultNum = Integer.MAX_VALUE;
    private int currentInventory = Integer.MAX_VALUE;
    private OnClickInputListener mOnClickInputListener;

    public NumberPickerView(Context context) {
        super(context);
        build(context);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        build(context);
    }

    private void build(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        Button subButton = new Button(context);
        subButton.setText("−");
        numText = new TextView(context);
        numText.setGravity(Gravity.CENTER);
        numText.setMinEms(2);
        Button addButton = new Button(context);
        addButton.setText("+");
        addView(subButton);
        addView(numText);
        addView(addButton);
        showNum();
        subButton.setOnClickListener(v -> {
            if (num <= minDefaultNum) {
                if (mOnClickInputListener != null) {
                    mOnClickInputListener.onWarningMinInput(minDefaultNum);
                }
            } else {
                num--;
                showNum();
            }
            if (mOnClickInputListener != null) {
                mOnClickInputListener.onSubShopClick(num);
            }
        });
        addButton.setOnClickListener(v -> {
            if (num >= currentInventory) {
                if (mOnClickInputListener != null) {
                    mOnClickInputListener.onWarningForInventory(currentInventory);
                }
            } else if (num >= maxDefaultNum) {
                if (mOnClickInputListener != null) {
                    mOnClickInputListener.onWarningMaxInput(maxDefaultNum);
                }
            } else {
                num++;
                showNum();
            }
            if (mOnClickInputListener != null) {
                mOnClickInputListener.onAddShopClick(num);
            }
        });
    }

    private void showNum() {
        numText.setText(String.valueOf(num));
    }

    public int getNumText() {
        return num;
    }

    public void setMinDefaultNum(int minDefaultNum) {
        this.minDefaultNum = minDefaultNum;
        if (num < minDefaultNum) {
            num = minDefaultNum;
            showNum();
        }
    }

    public void setmOnClickInputListener(OnClickInputListener mOnClickInputListener) {
        this.mOnClickInputListener = mOnClickInputListener;
    }

    public interface OnClickInputListener {

        void onWarningMinInput(int minDefaultNum);

        void onWarningForInventory(int currentInventory);

        void onWarningMaxInput(int maxDefaultNum);

        void onAddShopClick(int shopNumber);

        void onSubShopClick(int shopNumber);
    }
}
