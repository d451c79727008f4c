/*
 * Maps the change-password layout's views to typed fields, so callers reach every view through one
 * object instead of repeated lookups. inflate builds the layout from
 * R.layout.activity_change_passsword and passes its root to bind, which looks up each required
 * child by id and builds the binding only if all of them are present. If a view is missing,
 * binding stops with a NullPointerException that names the absent id. The root must be a
 * NestedScrollView, and the nestedScrollView field is that same root object, not a separate child.
 */
package com.cyririx.delivery.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.cyririx.delivery.business.R;

@SuppressWarnings("all")
public final class ActivityChangePassswordBinding implements ViewBinding {
  /**
   * This is the root of the inflated layout, returned by getRoot so a caller can pass it to
   * setContentView or add it to a container.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final TextView etAccountDes;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final TextView etCodeDes;

  @NonNull
  public final TextView etConfirmDes;

  @NonNull
  public final EditText etConfirmPwd;

  @NonNull
  public final EditText etNewPwd;

  @NonNull
  public final TextView etNewPwdDes;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView etPhoneDes;

  @NonNull
  public final SuperButton getCode;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView loginTitle;

  /**
   * bind sets this field by casting the root view, so it is the same object that getRoot returns.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final SuperButton submit;

  private ActivityChangePassswordBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText etAccount, @NonNull TextView etAccountDes, @NonNull EditText etCode,
      @NonNull TextView etCodeDes, @NonNull TextView etConfirmDes, @NonNull EditText etConfirmPwd,
      @NonNull EditText etNewPwd, @NonNull TextView etNewPwdDes, @NonNull EditText etPhone,
      @NonNull TextView etPhoneDes, @NonNull SuperButton getCode, @NonNull ImageView ivClose,
      @NonNull TextView loginTitle, @NonNull NestedScrollView nestedScrollView,
      @NonNull SuperButton submit) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.etAccountDes = etAccountDes;
    this.etCode = etCode;
    this.etCodeDes = etCodeDes;
    this.etConfirmDes = etConfirmDes;
    this.etConfirmPwd = etConfirmPwd;
    this.etNewPwd = etNewPwd;
    this.etNewPwdDes = etNewPwdDes;
    this.etPhone = etPhone;
    this.etPhoneDes = etPhoneDes;
    this.getCode = getCode;
    this.ivClose = ivClose;
    this.loginTitle = loginTitle;
    this.nestedScrollView = nestedScrollView;
    this.submit = submit;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePassswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePassswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached and added afterwards, so the parent still supplies
    // layout params; when attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_change_passsword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePassswordBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after any break it still holds the id that failed,
    // and the error below can name that view.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; reaching the return
    // means all fourteen looked-up views were found.
    missingId: {
      id = R.id.et_account;
      EditText etAccount = rootView.findViewById(id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_account_des;
      TextView etAccountDes = rootView.findViewById(id);
      if (etAccountDes == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_code_des;
      TextView etCodeDes = rootView.findViewById(id);
      if (etCodeDes == null) {
        break missingId;
      }

      id = R.id.et_confirm_des;
      TextView etConfirmDes = rootView.findViewById(id);
      if (etConfirmDes == null) {
        break missingId;
      }

      id = R.id.et_confirm_pwd;
      EditText etConfirmPwd = rootView.findViewById(id);
      if (etConfirmPwd == null) {
        break missingId;
      }

      id = R.id.et_new_pwd;
      EditText etNewPwd = rootView.findViewById(id);
      if (etNewPwd == null) {
        break missingId;
      }

      id = R.id.et_new_pwd_des;
      TextView etNewPwdDes = rootView.findViewById(id);
      if (etNewPwdDes == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_phone_des;
      TextView etPhoneDes = rootView.findViewById(id);
      if (etPhoneDes == null) {
        break missingId;
      }

      id = R.id.get_code;
      SuperButton getCode = rootView.findViewById(id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.login_title;
      TextView loginTitle = rootView.findViewById(id);
      if (loginTitle == null) {
        break missingId;
      }

      // There is no lookup here because the root itself is cast; a root that is not a
      // NestedScrollView fails with ClassCastException instead of the missing-id error.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.submit;
      SuperButton submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      return new ActivityChangePassswordBinding((NestedScrollView) rootView, etAccount, etAccountDes,
          etCode, etCodeDes, etConfirmDes, etConfirmPwd, etNewPwd, etNewPwdDes, etPhone,
          etPhoneDes, getCode, ivClose, loginTitle, nestedScrollView, submit);
    }
    // getResourceName turns the numeric id into its resource name, so a missing submit button is
    // reported by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
