/*
 * Holds typed references to the views of the item_banner_app layout: a button, a banner image, a
 * shapeable icon and two text lines under a CardView root. The inflate overloads inflate that
 * layout and pass its root to bind. bind looks up each child in turn, casts the root to CardView
 * and builds the holder. rootView and rootCard refer to the same card. The first child id not
 * found ends binding with a NullPointerException naming that id.
 */
package com.app.baige.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import unnamed.ByteStrings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import unnamed.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemBannerAppBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final TextView sub;

  @NonNull
  public final TextView title;

  /**
   * The same CardView object as rootView, because both come from one cast of the root in bind.
   */
  @NonNull
  public final CardView rootCard;

  /**
   * rootCard is the fifth parameter although it is assigned last, and the call in bind follows
   * this parameter order.
   */
  public ItemBannerAppBinding(@NonNull CardView rootView, @NonNull MaterialButton button,
      @NonNull ImageView banner, @NonNull ShapeableImageView icon, @NonNull CardView rootCard,
      @NonNull TextView sub, @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.banner = banner;
    this.icon = icon;
    this.sub = sub;
    this.title = title;
    this.rootCard = rootCard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here. The manual addView below decides whether the
    // root is attached.
    View root = inflater.inflate(R.layout.item_banner_app, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerAppBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The field banner is filled from the id ic_banner, and icon below from icon6, so these
      // names must match the layout rather than the field names.
      id = R.id.ic_banner;
      ImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.icon6;
      ShapeableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast sits between lookups: a non-CardView root throws ClassCastException before sub
      // and title are checked.
      CardView rootCard = (CardView) rootView;

      id = R.id.sub;
      TextView sub = ViewBindings.findChildViewById(rootView, id);
      if (sub == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemBannerAppBinding((CardView) rootView, button, banner, icon, rootCard, sub,
          title);
    }
    // Only the resource name of the missing id is appended to the message, and nothing else about
    // the tree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ByteStrings.decode(
        new byte[]{}, new byte[]{})
            .concat(missingId));
  }
}
