/*
 * Binds the user layout. Either inflate overload loads it and passes the root to bind, which looks
 * up eleven child views by ID in a fixed order and stops at the first one missing. When all of
 * them are present, the private constructor stores them with the ConstraintLayout root in final
 * fields, so no field of a built instance is null. Callers only read the fields; the class keeps
 * no other state.
 */
package com.cyririx.delivery.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.allen.library.shape.ShapeConstraintLayout;
import com.cyririx.delivery.business.R;

public final class ActivityUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperTextView account;

  @NonNull
  public final SuperTextView avatar;

  @NonNull
  public final SuperTextView checkVersion;

  @NonNull
  public final ShapeConstraintLayout container;

  @NonNull
  public final SuperTextView hospitalName;

  @NonNull
  public final SuperButton logout;

  @NonNull
  public final ShapeConstraintLayout privateProtocol;

  @NonNull
  public final SuperTextView spBtn;

  @NonNull
  public final SuperTextView userName;

  @NonNull
  public final SuperTextView userPhone;

  @NonNull
  public final ShapeConstraintLayout versionContainer;

  /**
   * Private, so bind is the only caller. Eight parameters are SuperTextView, so the order must
   * match the call in bind, because a swap compiles and binds the wrong views.
   */
  private ActivityUserBinding(@NonNull ConstraintLayout rootView, @NonNull SuperTextView account,
      @NonNull SuperTextView avatar, @NonNull SuperTextView checkVersion,
      @NonNull ShapeConstraintLayout container, @NonNull SuperTextView hospitalName,
      @NonNull SuperButton logout, @NonNull ShapeConstraintLayout privateProtocol,
      @NonNull SuperTextView spBtn, @NonNull SuperTextView userName,
      @NonNull SuperTextView userPhone, @NonNull ShapeConstraintLayout versionContainer) {
    this.rootView = rootView;
    this.account = account;
    this.avatar = avatar;
    this.checkVersion = checkVersion;
    this.container = container;
    this.hospitalName = hospitalName;
    this.logout = logout;
    this.privateProtocol = privateProtocol;
    this.spBtn = spBtn;
    this.userName = userName;
    this.userPhone = userPhone;
    this.versionContainer = versionContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attachment, so the root gets no layout
   * parameters from a container.
   */
  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The caller's flag decides below, and a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the ID of the first view not found.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first missing view. If
    // account and avatar are found but check_version is not, the message names check_version and
    // the later IDs are never checked.
    missingId: {
      id = R.id.account;
      SuperTextView account = rootView.findViewById(id);
      if (account == null) {
        break missingId;
      }

      id = R.id.avatar;
      SuperTextView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.check_version;
      SuperTextView checkVersion = rootView.findViewById(id);
      if (checkVersion == null) {
        break missingId;
      }

      id = R.id.container;
      // findViewById returns the first match in the root's tree, so if this ID appears more than
      // once, the field gets the first one reached.
      ShapeConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.hospital_name;
      SuperTextView hospitalName = rootView.findViewById(id);
      if (hospitalName == null) {
        break missingId;
      }

      id = R.id.logout;
      SuperButton logout = rootView.findViewById(id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.private_protocol;
      ShapeConstraintLayout privateProtocol = rootView.findViewById(id);
      if (privateProtocol == null) {
        break missingId;
      }

      id = R.id.sp_btn;
      SuperTextView spBtn = rootView.findViewById(id);
      if (spBtn == null) {
        break missingId;
      }

      id = R.id.user_name;
      SuperTextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_phone;
      SuperTextView userPhone = rootView.findViewById(id);
      if (userPhone == null) {
        break missingId;
      }

      id = R.id.version_container;
      ShapeConstraintLayout versionContainer = rootView.findViewById(id);
      if (versionContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown after all lookups have passed.
      return new ActivityUserBinding((ConstraintLayout) rootView, account, avatar, checkVersion,
          container, hospitalName, logout, privateProtocol, spBtn, userName, userPhone,
          versionContainer);
    }
    // Turns the failed ID into its resource name for the message. The exception type is
    // NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
