/*
 * Wraps the views of the dialog_privacy_rule layout in one object whose fields give typed access
 * to two SuperButton views, a gap view, a ShapeLinearLayout and a LoadingWebView. Either inflate
 * method builds the layout and hands the root to bind. Bind looks up every child once and fails
 * fast if one is absent. After construction each field is therefore non-null, and no further
 * findViewById calls are needed.
 */
package com.cyririx.delivery.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.allen.library.shape.ShapeLinearLayout;
import com.cyririx.delivery.baselib.ui.widget.LoadingWebView;
import com.cyririx.delivery.common.R;

public final class DialogPrivacyRuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperButton cancel;

  @NonNull
  public final SuperButton confirm;

  @NonNull
  public final View gap;

  @NonNull
  public final ShapeLinearLayout shapeLinearLayout;

  @NonNull
  public final LoadingWebView web;

  private DialogPrivacyRuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperButton cancel, @NonNull SuperButton confirm, @NonNull View gap,
      @NonNull ShapeLinearLayout shapeLinearLayout, @NonNull LoadingWebView web) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.gap = gap;
    this.shapeLinearLayout = shapeLinearLayout;
    this.web = web;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching happens by hand just below. With
    // attachToParent true, the parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_privacy_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyRuleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // A break out of this labelled block skips the constructor and goes to the error path with id
    // still holding the failing lookup. For example, if R.id.web is missing, the message names
    // that resource rather than an earlier one.
    missingId: {
      id = R.id.cancel;
      SuperButton cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      SuperButton confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.gap;
      View gap = rootView.findViewById(id);
      if (gap == null) {
        break missingId;
      }

      id = R.id.shapeLinearLayout;
      ShapeLinearLayout shapeLinearLayout = rootView.findViewById(id);
      if (shapeLinearLayout == null) {
        break missingId;
      }

      id = R.id.web;
      LoadingWebView web = rootView.findViewById(id);
      if (web == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogPrivacyRuleBinding((ConstraintLayout) rootView, cancel, confirm, gap,
          shapeLinearLayout, web);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
