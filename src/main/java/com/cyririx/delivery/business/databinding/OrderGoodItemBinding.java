/*
 * Binds a layout with a ShapeConstraintLayout root and one required ImageView, which bind looks up
 * after either inflate overload loads the layout.
 */
package com.cyririx.delivery.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeConstraintLayout;
import com.cyririx.delivery.business.R;

public final class OrderGoodItemBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView ivGood;

  private OrderGoodItemBinding(@NonNull ShapeConstraintLayout rootView, @NonNull ImageView ivGood) {
    this.rootView = rootView;
    this.ivGood = ivGood;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderGoodItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderGoodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.order_good_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderGoodItemBinding bind(@NonNull View rootView) {
    // With only one required view there is no labeled block. A failed lookup throws directly,
    // naming the view by its resource name.
    int id = R.id.iv_good;
    ImageView ivGood = rootView.findViewById(id);
    if (ivGood == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout's root to be a ShapeConstraintLayout; otherwise
    // ClassCastException is thrown.
    return new OrderGoodItemBinding((ShapeConstraintLayout) rootView, ivGood);
  }
}
