/*
 * Binds the product info layout, exposing five child views as final fields under a
 * ConstraintLayout root. Either inflate overload loads the layout and passes the root to bind.
 * Bind checks the five IDs in order and throws on the first one absent. Otherwise the private
 * constructor stores them all, so no field of a built instance is null.
 */
package com.cyririx.delivery.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyririx.delivery.business.R;

public final class ItemProductInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fee;

  @NonNull
  public final TextView productAttr;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productNum;

  /**
   * Only bind calls this. Four parameters are TextView, so the order must match the call in bind,
   * since a swap compiles and binds the wrong views.
   */
  private ItemProductInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView fee,
      @NonNull TextView productAttr, @NonNull ImageView productImage,
      @NonNull TextView productName, @NonNull TextView productNum) {
    this.rootView = rootView;
    this.fee = fee;
    this.productAttr = productAttr;
    this.productImage = productImage;
    this.productName = productName;
    this.productNum = productNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters only. Attachment follows the caller's flag and needs a
    // non-null parent when that flag is true.
    View root = inflater.inflate(R.layout.item_product_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductInfoBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the ID of the first view not found.
    int id;
    // If fee and product_attr are found but product_image is not, the break leaves id equal to
    // R.id.product_image, and the message below names it.
    missingId: {
      id = R.id.fee;
      TextView fee = rootView.findViewById(id);
      if (fee == null) {
        break missingId;
      }

      id = R.id.product_attr;
      TextView productAttr = rootView.findViewById(id);
      if (productAttr == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = rootView.findViewById(id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = rootView.findViewById(id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_num;
      TextView productNum = rootView.findViewById(id);
      if (productNum == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemProductInfoBinding((ConstraintLayout) rootView, fee, productAttr,
          productImage, productName, productNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
