/*
 * Wraps the order detail layout, exposing each child view that screens use as a typed final field
 * so callers skip repeated lookups. Either inflate overload loads the layout and hands its root to
 * bind. Bind looks up twenty-two child views by ID in a fixed order, throws on the first one
 * absent, and otherwise passes them all to the private constructor. The root must be a
 * ConstraintLayout because bind casts it. A built instance holds fixed references and does no
 * further work.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.allen.library.shape.ShapeLinearLayout;
import com.cyririx.delivery.business.R;

public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * The outermost view of the layout, kept private so getRoot is the only way to reach it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperButton dealOrder;

  @NonNull
  public final TextView deliveryName;

  @NonNull
  public final TextView feeDes;

  @NonNull
  public final ImageView ivDeliveryState;

  @NonNull
  public final View line;

  @NonNull
  public final View line7;

  @NonNull
  public final RecyclerView listGood;

  @NonNull
  public final ImageView makePhone;

  @NonNull
  public final TextView name;

  @NonNull
  public final ShapeLinearLayout orderDetailContainer;

  @NonNull
  public final TextView remarkDes;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView sendAddress;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView totalFee;

  @NonNull
  public final TextView tvDeliveryState;

  @NonNull
  public final SuperTextView tvOrderNo;

  @NonNull
  public final SuperTextView tvOrderTime;

  @NonNull
  public final SuperTextView tvPayType;

  @NonNull
  public final View viewLine;

  /**
   * Private, so bind is the only way to get an instance, and every field therefore refers to a
   * view bind has already found. The parameter order must match the call at the end of bind, since
   * many parameters share a type and a swap would still compile.
   */
  private ActivityOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperButton dealOrder, @NonNull TextView deliveryName, @NonNull TextView feeDes,
      @NonNull ImageView ivDeliveryState, @NonNull View line, @NonNull View line7,
      @NonNull RecyclerView listGood, @NonNull ImageView makePhone, @NonNull TextView name,
      @NonNull ShapeLinearLayout orderDetailContainer, @NonNull TextView remarkDes,
      @NonNull NestedScrollView scrollView, @NonNull TextView sendAddress,
      @NonNull TextView textView21, @NonNull TextView textView23, @NonNull TextView textView9,
      @NonNull TextView totalFee, @NonNull TextView tvDeliveryState,
      @NonNull SuperTextView tvOrderNo, @NonNull SuperTextView tvOrderTime,
      @NonNull SuperTextView tvPayType, @NonNull View viewLine) {
    this.rootView = rootView;
    this.dealOrder = dealOrder;
    this.deliveryName = deliveryName;
    this.feeDes = feeDes;
    this.ivDeliveryState = ivDeliveryState;
    this.line = line;
    this.line7 = line7;
    this.listGood = listGood;
    this.makePhone = makePhone;
    this.name = name;
    this.orderDetailContainer = orderDetailContainer;
    this.remarkDes = remarkDes;
    this.scrollView = scrollView;
    this.sendAddress = sendAddress;
    this.textView21 = textView21;
    this.textView23 = textView23;
    this.textView9 = textView9;
    this.totalFee = totalFee;
    this.tvDeliveryState = tvDeliveryState;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderTime = tvOrderTime;
    this.tvPayType = tvPayType;
    this.viewLine = viewLine;
  }

  /**
   * Satisfies ViewBinding by returning the outermost view, the one to pass to setContentView or
   * add to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes are not turned into layout parameters for
   * any container.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root. Passing
    // false stops inflate from attaching it, leaving attachment to the caller's flag below.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the ID of the first view not found.
    int id;
    // Each step stores the ID in id before calling findViewById, so a break leaves id naming the
    // first view not found. If deal_order is found but delivery_name is not, the second break
    // fires with id equal to R.id.delivery_name, and no later ID is checked.
    missingId: {
      id = R.id.deal_order;
      // findViewById checks rootView itself and then its descendants, and returns null when no
      // view carries the ID. The result is cast to the declared type, so a view of another class
      // under this ID throws ClassCastException instead.
      SuperButton dealOrder = rootView.findViewById(id);
      if (dealOrder == null) {
        break missingId;
      }

      id = R.id.delivery_name;
      TextView deliveryName = rootView.findViewById(id);
      if (deliveryName == null) {
        break missingId;
      }

      id = R.id.fee_des;
      TextView feeDes = rootView.findViewById(id);
      if (feeDes == null) {
        break missingId;
      }

      id = R.id.iv_delivery_state;
      ImageView ivDeliveryState = rootView.findViewById(id);
      if (ivDeliveryState == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line7;
      View line7 = rootView.findViewById(id);
      if (line7 == null) {
        break missingId;
      }

      id = R.id.list_good;
      RecyclerView listGood = rootView.findViewById(id);
      if (listGood == null) {
        break missingId;
      }

      id = R.id.make_phone;
      ImageView makePhone = rootView.findViewById(id);
      if (makePhone == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.order_detail_container;
      ShapeLinearLayout orderDetailContainer = rootView.findViewById(id);
      if (orderDetailContainer == null) {
        break missingId;
      }

      id = R.id.remark_des;
      TextView remarkDes = rootView.findViewById(id);
      if (remarkDes == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.send_address;
      TextView sendAddress = rootView.findViewById(id);
      if (sendAddress == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = rootView.findViewById(id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = rootView.findViewById(id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = rootView.findViewById(id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.total_fee;
      TextView totalFee = rootView.findViewById(id);
      if (totalFee == null) {
        break missingId;
      }

      id = R.id.tv_delivery_state;
      TextView tvDeliveryState = rootView.findViewById(id);
      if (tvDeliveryState == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      SuperTextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      SuperTextView tvOrderTime = rootView.findViewById(id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      SuperTextView tvPayType = rootView.findViewById(id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivityOrderDetailBinding((ConstraintLayout) rootView, dealOrder, deliveryName,
          feeDes, ivDeliveryState, line, line7, listGood, makePhone, name, orderDetailContainer,
          remarkDes, scrollView, sendAddress, textView21, textView23, textView9, totalFee,
          tvDeliveryState, tvOrderNo, tvOrderTime, tvPayType, viewLine);
    }
    // Converts the numeric ID into its resource name, in the form package:id/entry, so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that drops or renames any required ID fails here at bind time rather than later,
    // when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
