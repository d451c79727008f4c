/*
 * Maps the goods-detail layout, whose root is a ConstraintLayout, to typed fields for the banner,
 * text views, load layout and scroll view. inflate builds the layout from
 * R.layout.activity_goods_detail and hands the root to bind. bind finds each of ten children by id
 * and returns the binding only when every one exists; otherwise it throws NullPointerException
 * with the missing view's resource name. Unlike the change-password binding, nestedScrollView here
 * is a child found by id, not the root.
 */
package com.cyririx.delivery.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.cyririx.delivery.business.R;

@SuppressWarnings("all")
public final class ActivityGoodsDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BGABanner banner;

  @NonNull
  public final TextView goodsDes;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView goodsPrice;

  @NonNull
  public final TextView leftNum;

  @NonNull
  public final FrameLayout loadLayout;

  /**
   * This is a child of the root, found by id, and a different object from the root returned by
   * getRoot.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView saleCount;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView2;

  private ActivityGoodsDetailBinding(@NonNull ConstraintLayout rootView, @NonNull BGABanner banner,
      @NonNull TextView goodsDes, @NonNull TextView goodsName, @NonNull TextView goodsPrice,
      @NonNull TextView leftNum, @NonNull FrameLayout loadLayout,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView saleCount,
      @NonNull TextView textView12, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.banner = banner;
    this.goodsDes = goodsDes;
    this.goodsName = goodsName;
    this.goodsPrice = goodsPrice;
    this.leftNum = leftNum;
    this.loadLayout = loadLayout;
    this.nestedScrollView = nestedScrollView;
    this.saleCount = saleCount;
    this.textView12 = textView12;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then adding the view by hand keeps the parent's
    // layout params; if attachToParent is true with a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_goods_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsDetailBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so the value left after a break identifies the view that was
    // not found.
    int id;
    // A null lookup breaks to the throw after this block; the constructor call is reached only
    // when all ten views exist.
    missingId: {
      id = R.id.banner;
      BGABanner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.goods_des;
      TextView goodsDes = rootView.findViewById(id);
      if (goodsDes == null) {
        break missingId;
      }

      id = R.id.goods_name;
      TextView goodsName = rootView.findViewById(id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.goods_price;
      TextView goodsPrice = rootView.findViewById(id);
      if (goodsPrice == null) {
        break missingId;
      }

      id = R.id.left_num;
      TextView leftNum = rootView.findViewById(id);
      if (leftNum == null) {
        break missingId;
      }

      id = R.id.load_layout;
      FrameLayout loadLayout = rootView.findViewById(id);
      if (loadLayout == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.sale_count;
      TextView saleCount = rootView.findViewById(id);
      if (saleCount == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = rootView.findViewById(id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with a different root type fails here
      // with ClassCastException.
      return new ActivityGoodsDetailBinding((ConstraintLayout) rootView, banner, goodsDes,
          goodsName, goodsPrice, leftNum, loadLayout, nestedScrollView, saleCount, textView12,
          textView2);
    }
    // getResourceName turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
