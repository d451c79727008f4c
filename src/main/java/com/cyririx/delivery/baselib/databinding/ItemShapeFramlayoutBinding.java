/*
 * Binds a list item layout, a ShapeFrameLayout root holding one TextView, to typed fields. inflate
 * creates the item and optionally attaches it, then bind exposes the root as itemShapeLayout and
 * finds the text by ID, throwing if it is absent.
 */
package com.cyririx.delivery.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeFrameLayout;
import com.cyririx.delivery.baselib.R;

/**
 * A view binding for {@link ShapeFrameLayout} type.
 */
public final class ItemShapeFramlayoutBinding implements ViewBinding {
  @NonNull
  private final ShapeFrameLayout rootView;

  @NonNull
  public final ShapeFrameLayout itemShapeLayout;

  @NonNull
  public final TextView tvItemShape;

  private ItemShapeFramlayoutBinding(@NonNull ShapeFrameLayout rootView,
      @NonNull ShapeFrameLayout itemShapeLayout, @NonNull TextView tvItemShape) {
    this.rootView = rootView;
    this.itemShapeLayout = itemShapeLayout;
    this.tvItemShape = tvItemShape;
  }

  @Override
  @NonNull
  public ShapeFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShapeFramlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShapeFramlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_shape_framlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShapeFramlayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // itemShapeLayout is the root itself, cast before any lookup, so a wrong root type fails
      // with ClassCastException before the ID check runs.
      ShapeFrameLayout itemShapeLayout = (ShapeFrameLayout) rootView;
      id = R.id.tv_item_shape;
      // tv_item_shape is the only child looked up, so it is the only ID the exception can name.
      TextView tvItemShape = rootView.findViewById(id);
      if (tvItemShape == null) {
        break missingId;
      }

      return new ItemShapeFramlayoutBinding((ShapeFrameLayout) rootView, itemShapeLayout,
          tvItemShape);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
