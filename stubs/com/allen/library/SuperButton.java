// Stand-in for SuperTextView's SuperButton (not served here): a button showing its text, whose
// solid colour is given as a colour resource.
package com.allen.library;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class SuperButton extends AppCompatButton {

    public SuperButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperButton setShapeSolidColor(int colorRes) {
        setBackgroundColor(getResources().getColor(colorRes));
        return this;
    }
}
