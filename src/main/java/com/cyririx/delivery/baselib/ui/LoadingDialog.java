/*
 * Builds a small modal loading indicator: the constructor inflates the loading layout under the
 * MyLoadDialog style, sizes the window to a 90 dp square centred on screen with a light 0.2 dim
 * behind it, and keeps outside touches from closing it. Calling setColose(false) afterwards also
 * makes it non-cancelable and makes the search key dismiss it.
 */
package com.cyririx.delivery.baselib.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.cyririx.delivery.baselib.R;

public class LoadingDialog extends Dialog {

    public Context mContext;
    public boolean isClose;

    public LoadingDialog(Context context) {
        super(context, R.style.MyLoadDialog);
        mContext = context;
        setContentView(((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.common_dialog_loading, null));
        Window window = this.getWindow();
        if (window != null) {
            final WindowManager.LayoutParams attributes = window.getAttributes();
            // dp2px converts to pixels so the box keeps the same physical size across screen
            // densities.
            attributes.width = ConvertUtils.dp2px(90);
            attributes.height = ConvertUtils.dp2px(90);
            attributes.gravity = Gravity.CENTER;
            attributes.dimAmount = 0.2f;
            window.setAttributes(attributes);
        }
        setCanceledOnTouchOutside(false);
    }

    public void setColose(boolean isClose) {
        this.isClose = isClose;
        // Passing true only records the flag; cancelability and key handling keep whatever they
        // were before.
        if (!isClose) {
            setCancelable(isClose);
            setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                        dismiss();
                        return true;
                    } else {
                        return false;
                    }
                }
            });
        }
    }
}
