/*
 * Binds the dialog_update layout to typed fields for a banner image, cancel and submit SuperButton
 * views, and text views for the content, the version name and textView6. The inflate overloads
 * create the layout and pass its root to bind. Bind resolves all six children in order, stopping
 * at the first one absent and reporting it by resource name. The returned object then holds
 * non-null references that callers read directly.
 */
package com.cyririx.delivery.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.cyririx.delivery.common.R;

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final SuperButton cancel;

  @NonNull
  public final TextView content;

  @NonNull
  public final SuperButton submit;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView versionName;

  private DialogUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView banner,
      @NonNull SuperButton cancel, @NonNull TextView content, @NonNull SuperButton submit,
      @NonNull TextView textView6, @NonNull TextView versionName) {
    this.rootView = rootView;
    this.banner = banner;
    this.cancel = cancel;
    this.content = content;
    this.submit = submit;
    this.textView6 = textView6;
    this.versionName = versionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the root view to a
    // container or dialog itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so bind always receives the layout root itself. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.banner;
      ImageView banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cancel;
      SuperButton cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.submit;
      SuperButton submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      // The field is named versionName while the id constant keeps the underscore form
      // version_name.
      id = R.id.version_name;
      TextView versionName = rootView.findViewById(id);
      if (versionName == null) {
        break missingId;
      }

      return new DialogUpdateBinding((ConstraintLayout) rootView, banner, cancel, content, submit,
          textView6, versionName);
    }
    // Only reached through a break, with id set to the first lookup that returned null.
    // getResourceName turns that id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
