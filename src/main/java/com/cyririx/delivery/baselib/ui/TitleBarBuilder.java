/*
 * Fluent helper that edits an already-inflated title bar: bindTopBar stores the bar view, and each
 * later setter finds one child by id (tv_title, right_menu, back_menu, left_menu or tvr_text) and
 * changes its text, colour, icon, visibility, enabled state or click listener. bindTopBar must
 * come first. Until then, and whenever the requested child is absent from the bound layout, a
 * setter does nothing but return the builder, so calls can be chained without null checks. Several
 * setters touch the same child, so a later call overrides an earlier one.
 */
package com.cyririx.delivery.baselib.ui;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyririx.delivery.baselib.R;

public class TitleBarBuilder {

    /**
     * Null until bindTopBar; binding another view sends all later calls to that view.
     */
    private View titleBarView;

    public TitleBarBuilder bindTopBar(View view) {
        this.titleBarView = view;
        return this;
    }

    public TitleBarBuilder setTitle(String title) {
        if (titleBarView == null) {
            return this;
        }
        TextView titleTextView = titleBarView.findViewById(R.id.tv_title);
        if (titleTextView == null) {
            return this;
        }
        titleTextView.setText(title);
        return this;
    }

    public TitleBarBuilder setRightTitle(String title) {
        if (titleBarView == null) {
            return this;
        }
        TextView rightMenu = titleBarView.findViewById(R.id.right_menu);
        if (rightMenu == null) {
            return this;
        }
        // Setting right text also makes the right menu visible, so a layout that hides it by
        // default shows it; the colour, drawable, click and enable setters leave its visibility
        // alone.
        rightMenu.setVisibility(View.VISIBLE);
        rightMenu.setText(title);
        return this;
    }

    public TitleBarBuilder setRightTitleColor(int color) {
        if (titleBarView == null) {
            return this;
        }
        TextView rightMenu = titleBarView.findViewById(R.id.right_menu);
        if (rightMenu == null) {
            return this;
        }
        rightMenu.setTextColor(color);
        return this;
    }

    public TitleBarBuilder setTitleColor(int color) {
        if (titleBarView == null) {
            return this;
        }
        TextView titleTextView = titleBarView.findViewById(R.id.tv_title);
        if (titleTextView == null) {
            return this;
        }
        titleTextView.setTextColor(color);
        return this;
    }

    public TitleBarBuilder setRightDrawable(Drawable drawable) {
        if (titleBarView == null) {
            return this;
        }

        TextView rightMenu = titleBarView.findViewById(R.id.right_menu);

        if (rightMenu == null) {
            return this;
        }
        rightMenu.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        return this;
    }

    public TitleBarBuilder setRightClick(View.OnClickListener onClickListener) {
        if (titleBarView == null) {
            return this;
        }

        TextView rightMenu = titleBarView.findViewById(R.id.right_menu);

        if (rightMenu == null) {
            return this;
        }

        rightMenu.setOnClickListener(onClickListener);

        return this;

    }

    public TitleBarBuilder setBackDrawable(Drawable drawable) {
        if (titleBarView == null) {
            return this;
        }
        ImageView backMenu = titleBarView.findViewById(R.id.back_menu);
        if (backMenu == null) {
            return this;
        }

        // A null drawable removes the back button with GONE, so it no longer takes space. A
        // non-null drawable replaces the image but does not make a hidden button visible again.
        if (drawable == null) {
            backMenu.setVisibility(View.GONE);
            return this;
        }

        backMenu.setImageDrawable(drawable);
        return this;
    }

    public TitleBarBuilder setBackgroundColor(int color) {
        if (titleBarView == null) {
            return this;
        }
        titleBarView.setBackgroundColor(color);
        return this;
    }

    public TitleBarBuilder setLeftArrowVisible(boolean visible) {
        if (titleBarView == null) {
            return this;
        }

        final ImageView leftArrow = titleBarView.findViewById(R.id.back_menu);
        if (leftArrow != null) {
            // INVISIBLE, unlike GONE in setBackDrawable, keeps the arrow's space so neighbouring
            // views do not shift; passing true also restores a button hidden by
            // setBackDrawable(null).
            leftArrow.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
        return this;
    }

    public TitleBarBuilder setLeftIcon(int resId) {
        if (titleBarView == null) {
            return this;
        }

        final ImageView leftArrow = titleBarView.findViewById(R.id.back_menu);
        if (leftArrow != null) {
            leftArrow.setImageResource(resId);
        }
        return this;
    }

    public TitleBarBuilder setRightTextVisible(boolean visible,String text) {
        if (titleBarView == null) {
            return this;
        }
        final TextView tvrText = titleBarView.findViewById(R.id.tvr_text);
        if (tvrText != null) {
            // The text is set even when visible is false, so it is already in place if a later
            // call shows the view.
            tvrText.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            tvrText.setText(text);
        }
        return this;
    }

    public TitleBarBuilder setLeftTitle(String leftTitle) {
        if (titleBarView == null) {
            return this;
        }
        final TextView tvLeftTitle = titleBarView.findViewById(R.id.left_menu);
        final ImageView leftArrow = titleBarView.findViewById(R.id.back_menu);
        // The back arrow and the left text share the left side: showing a left title hides the
        // arrow while keeping its space, even when left_menu itself is missing.
        if (leftArrow != null) {
            leftArrow.setVisibility(View.INVISIBLE);
        }
        if (tvLeftTitle == null) {
            return this;
        }

        tvLeftTitle.setVisibility(View.VISIBLE);
        tvLeftTitle.setText(leftTitle);
        return this;
    }

    /**
     * 点击左侧按钮的回调
     */
    public TitleBarBuilder setLeftClick(View.OnClickListener onClickListener) {
        if (titleBarView == null) {
            return this;
        }

        ImageView backMenu = titleBarView.findViewById(R.id.back_menu);

        if (backMenu == null) {
            return this;
        }

        // The listener goes on the back_menu image, not on the left_menu text shown by
        // setLeftTitle.
        backMenu.setOnClickListener(onClickListener);

        return this;

    }

    /**
     * Reverses setLeftTitle and setRightTitle: the left text and right menu become INVISIBLE and
     * the back arrow VISIBLE; tvr_text is left as it is.
     */
    public TitleBarBuilder setLeftIconAndHideRight() {
        if (titleBarView == null) {
            return this;
        }
        TextView tvLeftTitle = titleBarView.findViewById(R.id.left_menu);
        ImageView leftArrow = titleBarView.findViewById(R.id.back_menu);
        TextView tv_right_menu = titleBarView.findViewById(R.id.right_menu);
        if (tvLeftTitle != null) {
            tvLeftTitle.setVisibility(View.INVISIBLE);
        }
        if (tv_right_menu != null) {
            tv_right_menu.setVisibility(View.INVISIBLE);
        }
        if (leftArrow != null) {
            leftArrow.setVisibility(View.VISIBLE);
        }
        return this;
    }

    private boolean isLightColor(int color) {
        // Weights 0.299, 0.587 and 0.114 sum to 1, so for grey g the darkness is 1 - g/255: white
        // gives 0 (light), grey 128 about 0.498 (light) and grey 127 about 0.502 (dark), making
        // 0.5 the cut-off.
        double darkness = 1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;

        return darkness < 0.5;
    }

    /**
     * 左边图标
     */
    public TitleBarBuilder setLeftBackIcon(int imagId) {
        if (titleBarView == null) {
            return this;
        }
        ImageView backMenu = titleBarView.findViewById(R.id.back_menu);
        if (backMenu == null) {
            return this;
        }
        // Same effect as setLeftIcon; neither method changes the arrow's visibility.
        backMenu.setImageResource(imagId);
        return this;
    }

    public TitleBarBuilder setRightEnable(boolean enable) {
        if (titleBarView == null) {
            return this;
        }

        TextView rightMenu = titleBarView.findViewById(R.id.right_menu);

        if (rightMenu == null) {
            return this;
        }
        // A disabled View does not deliver touch clicks, so the listener from setRightClick stays
        // attached but is not called until it is enabled again.
        rightMenu.setEnabled(enable);
        return this;
    }
}
