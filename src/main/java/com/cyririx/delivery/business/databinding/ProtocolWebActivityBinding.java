/*
 * Binds the protocol web layout. Either inflate overload loads it, and bind looks up the
 * LoadingWebView by ID, throwing if it is absent. The root ConstraintLayout is exposed both by
 * getRoot and by activityMain, which refer to the same view.
 */
package com.cyririx.delivery.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyririx.delivery.baselib.ui.widget.LoadingWebView;
import com.cyririx.delivery.business.R;

public final class ProtocolWebActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root. Bind casts it rather than looking it up, so it never triggers the
   * missing-view exception.
   */
  @NonNull
  public final ConstraintLayout activityMain;

  @NonNull
  public final LoadingWebView webView;

  private ProtocolWebActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityMain, @NonNull LoadingWebView webView) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProtocolWebActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProtocolWebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.protocol_web_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProtocolWebActivityBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the ID of the first view not found.
    int id;
    missingId: {
      // This cast runs before the only lookup, so a root of another type fails with
      // ClassCastException before the web view is checked.
      ConstraintLayout activityMain = (ConstraintLayout) rootView;

      id = R.id.webView;
      LoadingWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new ProtocolWebActivityBinding((ConstraintLayout) rootView, activityMain, webView);
    }
    // Reached only when the web view is missing, so the message always names R.id.webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
