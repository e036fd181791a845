/*
 * Holds typed references to the views of the item_goods layout: an action text, the content_view
 * and item_view rows, a picture, and subtitle, tag and title texts under a CardView root. The
 * inflate overloads inflate that layout and pass the root to bind. bind looks up each child in
 * order and builds the holder. rootView and rootCard are the same card. The first child id not
 * found stops binding with a NullPointerException naming that id.
 */
package com.app.baige.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import unnamed.ByteStrings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import unnamed.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemGoodsBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final LinearLayout contentView;

  /**
   * A LinearLayout child found under item_view. It is not the root; rootView and rootCard hold
   * that.
   */
  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final ImageView pic;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView title;

  /**
   * The same CardView as rootView, from the single cast in bind.
   */
  @NonNull
  public final CardView rootCard;

  /**
   * rootCard is the third parameter, between action and contentView, although it is assigned last.
   * The call in bind keeps this order.
   */
  public ItemGoodsBinding(@NonNull CardView rootView, @NonNull TextView action,
      @NonNull CardView rootCard, @NonNull LinearLayout contentView, @NonNull LinearLayout itemView,
      @NonNull ImageView pic, @NonNull TextView subtitle, @NonNull TextView tag, @NonNull TextView title) {
    this.rootView = rootView;
    this.action = action;
    this.contentView = contentView;
    this.itemView = itemView;
    this.pic = pic;
    this.subtitle = subtitle;
    this.tag = tag;
    this.title = title;
    this.rootCard = rootCard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes layout params here. Attaching is left to the addView that follows.
    View root = inflater.inflate(R.layout.item_goods, parent, false);
    // When true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.action;
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      // The cast comes right after the first lookup. A root that is not a CardView throws
      // ClassCastException before content_view is searched.
      CardView rootCard = (CardView) rootView;

      id = R.id.content_view;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.item_view;
      LinearLayout itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.pic;
      ImageView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemGoodsBinding((CardView) rootView, action, rootCard, contentView, itemView, pic,
          subtitle, tag, title);
    }
    // For example, if tag is absent, the lookups of action through subtitle succeed, id becomes
    // R.id.tag, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ByteStrings.decode(
        new byte[]{}, new byte[]{})
            .concat(missingId));
  }
}
