/*
 * Binds a list item layout, a ShapeConstraintLayout root holding four TextViews, to typed fields.
 * inflate creates the item, optionally attaches it, and delegates to bind. bind exposes the root
 * as itemShapeLayout and resolves each text by ID, throwing with the first missing one.
 */
package com.cyririx.delivery.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeConstraintLayout;
import com.cyririx.delivery.baselib.R;

/**
 * A view binding for {@link ShapeConstraintLayout} type.
 */
public final class ItemShapeTextBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout itemShapeLayout;

  @NonNull
  public final TextView tvItemDes;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemSex;

  @NonNull
  public final TextView tvItemTime;

  private ItemShapeTextBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeConstraintLayout itemShapeLayout, @NonNull TextView tvItemDes,
      @NonNull TextView tvItemName, @NonNull TextView tvItemSex, @NonNull TextView tvItemTime) {
    this.rootView = rootView;
    this.itemShapeLayout = itemShapeLayout;
    this.tvItemDes = tvItemDes;
    this.tvItemName = tvItemName;
    this.tvItemSex = tvItemSex;
    this.tvItemTime = tvItemTime;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShapeTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShapeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since attaching is done with addView.
    View root = inflater.inflate(R.layout.item_shape_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShapeTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast first and reused as itemShapeLayout, so the root and that field are the
      // same view; another root type throws ClassCastException before any ID lookup.
      ShapeConstraintLayout itemShapeLayout = (ShapeConstraintLayout) rootView;
      // The texts are checked in alphabetical ID order (des, name, sex, time); for example, with
      // both tv_item_name and tv_item_time missing, the error names tv_item_name.
      id = R.id.tv_item_des;
      TextView tvItemDes = rootView.findViewById(id);
      if (tvItemDes == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_sex;
      TextView tvItemSex = rootView.findViewById(id);
      if (tvItemSex == null) {
        break missingId;
      }

      id = R.id.tv_item_time;
      TextView tvItemTime = rootView.findViewById(id);
      if (tvItemTime == null) {
        break missingId;
      }

      // All four texts have been found at this point, so the binding is built with no null views.
      return new ItemShapeTextBinding((ShapeConstraintLayout) rootView, itemShapeLayout, tvItemDes,
          tvItemName, tvItemSex, tvItemTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
