/*
 * Binds one order row layout whose root is a ShapeConstraintLayout. Either inflate overload loads
 * the layout and passes the root to bind, which looks up twelve child views by ID in a fixed order
 * and throws on the first one missing. When all are found, the private constructor stores them in
 * final fields. The root is exposed twice, through getRoot and through layout_2, because bind
 * assigns the same cast root to both.
 */
package com.cyririx.delivery.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.allen.library.shape.ShapeConstraintLayout;
import com.cyririx.delivery.business.R;

public final class ItemDeliverymanOrderBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final RecyclerView goodList;

  @NonNull
  public final ImageView ivSendSuccess;

  /**
   * Same object as rootView. Bind never looks it up by ID, so it cannot cause a missing-view
   * exception.
   */
  @NonNull
  public final ShapeConstraintLayout layout_2;

  @NonNull
  public final ImageView makePhone;

  @NonNull
  public final ShapeConstraintLayout moreContainer;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView orderNo;

  @NonNull
  public final TextView productNum;

  @NonNull
  public final TextView sendAddress;

  @NonNull
  public final SuperButton submit;

  @NonNull
  public final TextView totalFee;

  @NonNull
  public final ImageView view;

  /**
   * Only bind calls this, passing fourteen references already checked for presence. Several
   * parameters share a type, so their order must match the call in bind.
   */
  private ItemDeliverymanOrderBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull TextView customerName, @NonNull RecyclerView goodList,
      @NonNull ImageView ivSendSuccess, @NonNull ShapeConstraintLayout layout_2,
      @NonNull ImageView makePhone, @NonNull ShapeConstraintLayout moreContainer,
      @NonNull TextView note, @NonNull TextView orderNo, @NonNull TextView productNum,
      @NonNull TextView sendAddress, @NonNull SuperButton submit, @NonNull TextView totalFee,
      @NonNull ImageView view) {
    this.rootView = rootView;
    this.customerName = customerName;
    this.goodList = goodList;
    this.ivSendSuccess = ivSendSuccess;
    this.layout_2 = layout_2;
    this.makePhone = makePhone;
    this.moreContainer = moreContainer;
    this.note = note;
    this.orderNo = orderNo;
    this.productNum = productNum;
    this.sendAddress = sendAddress;
    this.submit = submit;
    this.totalFee = totalFee;
    this.view = view;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliverymanOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeliverymanOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters only. With attachToParent true, the row is added right
    // away, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_deliveryman_order_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliverymanOrderBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the ID of the first view not found.
    int id;
    // id is set before each lookup, so a break leaves it naming the failed view. For example, if
    // iv_send_success is missing, customer_name and good_list have already been found, and the
    // message names iv_send_success.
    missingId: {
      id = R.id.customer_name;
      TextView customerName = rootView.findViewById(id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.good_list;
      RecyclerView goodList = rootView.findViewById(id);
      if (goodList == null) {
        break missingId;
      }

      id = R.id.iv_send_success;
      ImageView ivSendSuccess = rootView.findViewById(id);
      if (ivSendSuccess == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so this step cannot break out. A root of another
      // type throws ClassCastException here, before make_phone is checked.
      ShapeConstraintLayout layout_2 = (ShapeConstraintLayout) rootView;

      id = R.id.make_phone;
      ImageView makePhone = rootView.findViewById(id);
      if (makePhone == null) {
        break missingId;
      }

      id = R.id.more_container;
      ShapeConstraintLayout moreContainer = rootView.findViewById(id);
      if (moreContainer == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = rootView.findViewById(id);
      if (note == null) {
        break missingId;
      }

      id = R.id.order_no;
      TextView orderNo = rootView.findViewById(id);
      if (orderNo == null) {
        break missingId;
      }

      id = R.id.product_num;
      TextView productNum = rootView.findViewById(id);
      if (productNum == null) {
        break missingId;
      }

      id = R.id.send_address;
      TextView sendAddress = rootView.findViewById(id);
      if (sendAddress == null) {
        break missingId;
      }

      id = R.id.submit;
      SuperButton submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.total_fee;
      TextView totalFee = rootView.findViewById(id);
      if (totalFee == null) {
        break missingId;
      }

      // The last lookup; the binding is built only after it succeeds.
      id = R.id.view;
      ImageView view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // rootView is cast again here, yielding the same object already held in layout_2.
      return new ItemDeliverymanOrderBinding((ShapeConstraintLayout) rootView, customerName,
          goodList, ivSendSuccess, layout_2, makePhone, moreContainer, note, orderNo, productNum,
          sendAddress, submit, totalFee, view);
    }
    // Turns the failed ID into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
