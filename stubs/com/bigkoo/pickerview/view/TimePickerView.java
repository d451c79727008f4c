// Stand-in for Android-PickerView (not served here): shows the builder's layout at the bottom of the
// activity (or as a dialog), with one wheel per date field; the wheels hold a date kept within the
// range, and returnData hands it to the select listener.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class TimePickerView {
    private static final String[] WHEELS = {"year", "month", "day", "hour", "min", "second"};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final TimePickerBuilder options;
    private final View rootView;
    private final WheelView[] wheels = new WheelView[WHEELS.length];
    private final Calendar selected = Calendar.getInstance();
    private Dialog dialog;

    public TimePickerView(TimePickerBuilder builder) {
        options = builder;
        rootView = LayoutInflater.from(builder.context).inflate(builder.layoutRes, null, false);
        String pkg = builder.context.getPackageName();
        for (int i = 0; i < WHEELS.length; i++) {
            wheels[i] = rootView.findViewById(builder.context.getResources().getIdentifier(WHEELS[i], "id", pkg));
            wheels[i].setVisibility(builder.type[i] ? View.VISIBLE : View.GONE);
            wheels[i].setLabel(builder.labels[i]);
            wheels[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.textSize);
            final int field = i;
            wheels[i].setOnValueChangedListener(wheel -> {
                selected.set(FIELDS[field], field == 1 ? wheel.getValue() - 1 : wheel.getValue());
                setSelected(selected);
                if (options.changeListener != null) {
                    options.changeListener.onTimeSelectChanged(selected.getTime());
                }
            });
        }
        if (builder.customListener != null) {
            builder.customListener.customLayout(rootView);
        }
        setSelected(builder.date != null ? builder.date : Calendar.getInstance());
    }

    private void setSelected(Calendar date) {
        long millis = date.getTimeInMillis();
        if (options.startDate != null && millis < options.startDate.getTimeInMillis()) millis = options.startDate.getTimeInMillis();
        if (options.endDate != null && millis > options.endDate.getTimeInMillis()) millis = options.endDate.getTimeInMillis();
        selected.setTimeInMillis(millis);
        // Only the year range follows startDate and endDate here. Android-PickerView also narrows
        // months and days on the boundary years, while this stub just clamps the time above.
        int[] low = {options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900, 1, 1, 0, 0, 0};
        int[] high = {options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100, 12,
                selected.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59};
        for (int i = 0; i < wheels.length; i++) {
            int value = selected.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            wheels[i].setRange(low[i], high[i], options.cyclic);
            wheels[i].setValue(value);
        }
    }

    public void show() {
        if (options.dialog) {
            dialog = new Dialog(options.context);
            dialog.setContentView(rootView);
            dialog.setCanceledOnTouchOutside(options.outSideCancelable);
            dialog.show();
        } else {
            ViewGroup content = ((Activity) options.context).findViewById(android.R.id.content);
            content.addView(rootView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
    }

    /**
     * Passes the root view as the listener's view. Android-PickerView passes the view given to
     * show(View), or null after show().
     */
    public void returnData() {
        if (options.selectListener != null) {
            options.selectListener.onTimeSelect(selected.getTime(), rootView);
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }
}
