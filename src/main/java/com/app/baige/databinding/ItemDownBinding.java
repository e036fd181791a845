/*
 * Holds typed references to the views of the item_down layout: an ActionButtonFrameLayout, a card,
 * icon and more images, and name, size, speed and text fields under a LinearLayoutCompat root. The
 * inflate overloads inflate that layout and pass its root to bind. bind looks up eight children in
 * order and casts the root only when building the holder. It keeps no second field for the root.
 * The first child id not found ends binding with a NullPointerException naming that id.
 */
package com.app.baige.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.app.baige.widget.ActionButtonFrameLayout;
import com.google.android.material.card.MaterialCardView;

import unnamed.ByteStrings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import unnamed.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDownBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * An app widget type, looked up under the id bt.
   */
  @NonNull
  public final ActionButtonFrameLayout actionButton;

  /**
   * Filled from the id cardview.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView speed;

  @NonNull
  public final TextView text;

  /**
   * Parameters follow field order, and the call in bind passes them the same way.
   */
  public ItemDownBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ActionButtonFrameLayout actionButton, @NonNull MaterialCardView cardView,
      @NonNull ImageView icon, @NonNull ImageView more, @NonNull TextView name, @NonNull TextView size,
      @NonNull TextView speed, @NonNull TextView text) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.cardView = cardView;
    this.icon = icon;
    this.more = more;
    this.name = name;
    this.size = size;
    this.speed = speed;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes yield no layout params at
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is never attached by the inflater here. Only the check below attaches it.
    View root = inflater.inflate(R.layout.item_down, parent, false);
    // parent must be non-null when this is true, because addView is called on it unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.bt;
      ActionButtonFrameLayout actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.cardview;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.speed;
      TextView speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      // The last of eight lookups. Passing it means every child was found.
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root cast happens only here, so a missing child is reported as a NullPointerException
      // before a wrong root type could raise ClassCastException.
      return new ItemDownBinding((LinearLayoutCompat) rootView, actionButton, cardView, icon, more,
          name, size, speed, text);
    }
    // For example, if speed is absent, the lookups of bt through size succeed, id becomes
    // R.id.speed, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ByteStrings.decode(
        new byte[]{}, new byte[]{})
            .concat(missingId));
  }
}
