/*
 * Binds a one-view row layout whose root is itself the TextView, so bind wraps the given view
 * directly without any ID lookup.
 */
package com.cyririx.delivery.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyririx.delivery.baselib.R;

/**
 * A view binding for {@link TextView} type.
 */
public final class CommonItemSelectBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvSelect;

  private CommonItemSelectBinding(@NonNull TextView rootView, @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_item_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemSelectBinding bind(@NonNull View rootView) {
    // Without this check, casting null succeeds and a binding with null fields would be returned;
    // the explicit throw stops that.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvSelect and the root are the same object; a root that is not a TextView throws
    // ClassCastException here.
    TextView tvSelect = (TextView) rootView;

    return new CommonItemSelectBinding((TextView) rootView, tvSelect);
  }
}
