// Stand-in for Android-PickerView's WheelView (not served here): shows its current value and label;
// a tap moves it on by one within its range, from the last back to the first when cyclic.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class WheelView extends AppCompatTextView {
    public interface OnValueChangedListener {
        void onValueChanged(WheelView wheel);
    }

    private int min;
    private int max;
    private int value;
    private String label = "";
    private boolean cyclic;
    private OnValueChangedListener listener;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setPadding(0, 32, 0, 32);
        setOnClickListener(v -> {
            if (value < max) {
                setValue(value + 1);
            } else if (cyclic) {
                setValue(min);
            }
            if (listener != null) {
                listener.onValueChanged(this);
            }
        });
    }

    public void setRange(int min, int max, boolean cyclic) {
        this.min = min;
        this.max = max;
        this.cyclic = cyclic;
        setValue(Math.max(min, Math.min(max, value)));
    }

    public void setLabel(String label) {
        this.label = label;
        setValue(value);
    }

    public void setValue(int value) {
        this.value = value;
        setText(value + label);
    }

    public int getValue() {
        return value;
    }

    public void setOnValueChangedListener(OnValueChangedListener listener) {
        this.listener = listener;
    }
}
