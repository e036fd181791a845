/*
 * Binds the top-level app screen, whose ConstraintLayout root contains an included action bar, an
 * ImageView and an included refresh layout. bind resolves each child by id and hands the two
 * included roots to ActivityAppActionbarLayoutBinding.bind and
 * ActivityAppRefreshLayoutBinding.bind. The result nests those bindings inside this one. The root
 * ConstraintLayout is exposed twice, as rootView and as root.
 */
package com.app.baige.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.ByteStrings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import unnamed.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAppBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ActivityAppActionbarLayoutBinding actionBarInclude;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ActivityAppRefreshLayoutBinding refreshInclude;

  @NonNull
  public final ConstraintLayout root;

  public ActivityAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActivityAppActionbarLayoutBinding actionBarInclude, @NonNull ImageView img2,
      @NonNull ActivityAppRefreshLayoutBinding refreshInclude, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.actionBarInclude = actionBarInclude;
    this.img2 = img2;
    this.refreshInclude = refreshInclude;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form never attaches the view, so the caller adds getRoot() to its window or
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment happens explicitly below so that
    // bind receives this layout's root.
    View root = inflater.inflate(R.layout.activity_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionBarInclude;
      View actionBarInclude = ViewBindings.findChildViewById(rootView, id);
      if (actionBarInclude == null) {
        break missingId;
      }
      // The nested bind runs right after the include is found and before img2 is checked. A child
      // missing inside the action bar therefore throws from that binding's own bind, with its id,
      // before any later id here is tried.
      ActivityAppActionbarLayoutBinding binding_actionBarInclude = ActivityAppActionbarLayoutBinding.bind(actionBarInclude);

      id = R.id.img2;
      ImageView img2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.refreshInclude;
      View refreshInclude = ViewBindings.findChildViewById(rootView, id);
      if (refreshInclude == null) {
        break missingId;
      }
      // As with the action bar, the refresh layout's own thirty lookups run here and can throw
      // before this method returns.
      ActivityAppRefreshLayoutBinding binding_refreshInclude = ActivityAppRefreshLayoutBinding.bind(refreshInclude);

      // root is the same object as rootView; no lookup is needed, so this step cannot fail.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new ActivityAppBinding((ConstraintLayout) rootView, binding_actionBarInclude, img2,
          binding_refreshInclude, root);
    }
    // id still holds the last id tried, which is the include or view that was absent here.
    // Failures inside the includes throw from the nested bind and never reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ByteStrings.decode(new byte[]{},
            new byte[]{}).concat(missingId));
  }
}
