/*
 * Maps the login layout's views, such as the phone and password fields, login button and reset
 * link, to typed fields that a screen reaches through one object. inflate builds the layout from
 * R.layout.activity_login and passes its root to bind, which finds nine children by id and fails
 * with a NullPointerException naming the first one that is missing. The root must be a
 * NestedScrollView, and the scrollView field refers to that same root rather than to a child.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.cyririx.delivery.business.R;

@SuppressWarnings("all")
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final SuperButton loginButton;

  @NonNull
  public final ImageView loginDes;

  @NonNull
  public final TextView loginTitle;

  @NonNull
  public final TextView resetPwd;

  /**
   * bind fills this field by casting the root view, so it is the same object that getRoot returns.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvPhoneDes;

  @NonNull
  public final TextView tvPwdDes;

  private ActivityLoginBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout content, @NonNull EditText etPassword, @NonNull EditText etPhone,
      @NonNull SuperButton loginButton, @NonNull ImageView loginDes, @NonNull TextView loginTitle,
      @NonNull TextView resetPwd, @NonNull NestedScrollView scrollView, @NonNull TextView tvPhoneDes,
      @NonNull TextView tvPwdDes) {
    this.rootView = rootView;
    this.content = content;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.loginButton = loginButton;
    this.loginDes = loginDes;
    this.loginTitle = loginTitle;
    this.resetPwd = resetPwd;
    this.scrollView = scrollView;
    this.tvPhoneDes = tvPhoneDes;
    this.tvPwdDes = tvPwdDes;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added only when attachToParent is true; in that case
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup writes its id here first, so after a break this still holds the id of the
    // missing view.
    int id;
    // Any failed lookup jumps past the return to the throw below; the binding is built only when
    // all nine views are found.
    missingId: {
      id = R.id.content;
      ConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.login_button;
      SuperButton loginButton = rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_des;
      ImageView loginDes = rootView.findViewById(id);
      if (loginDes == null) {
        break missingId;
      }

      id = R.id.login_title;
      TextView loginTitle = rootView.findViewById(id);
      if (loginTitle == null) {
        break missingId;
      }

      id = R.id.reset_pwd;
      TextView resetPwd = rootView.findViewById(id);
      if (resetPwd == null) {
        break missingId;
      }

      // The root is cast instead of looked up, so a root of another type throws ClassCastException
      // rather than the missing-id error.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.tv_phone_des;
      TextView tvPhoneDes = rootView.findViewById(id);
      if (tvPhoneDes == null) {
        break missingId;
      }

      id = R.id.tv_pwd_des;
      TextView tvPwdDes = rootView.findViewById(id);
      if (tvPwdDes == null) {
        break missingId;
      }

      return new ActivityLoginBinding((NestedScrollView) rootView, content, etPassword, etPhone,
          loginButton, loginDes, loginTitle, resetPwd, scrollView, tvPhoneDes, tvPwdDes);
    }
    // The numeric id is turned into its resource name, so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
