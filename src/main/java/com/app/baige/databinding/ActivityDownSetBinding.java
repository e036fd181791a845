/*
 * Binds the activity_down_set layout to twenty-two typed view fields plus the LinearLayout root.
 * These cover an app bar, a scroll view, a refresh layout, a radio group with two buttons, four
 * SwitcherX controls, seven text views and several LinearLayouts. inflate builds the views and
 * passes the root to bind, which finds each child by id in a fixed order and fills the final
 * fields through the constructor. If any one of the twenty-two ids is absent, bind throws instead
 * of returning, so every field of a returned binding is set.
 */
package com.app.baige.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import com.bitvale.switcher.SwitcherX;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.ByteStrings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import unnamed.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityDownSetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout cache;

  @NonNull
  public final TextView ctext;

  /**
   * Found by id home_nsv.
   */
  @NonNull
  public final NestedScrollView homeScrollView;

  @NonNull
  public final LinearLayout linearTwo;

  @NonNull
  public final LinearLayout linearNav;

  @NonNull
  public final RadioButton rbDefault;

  @NonNull
  public final RadioButton rbIdm;

  /**
   * View with id rg1. rbDefault and rbIdm are looked up on their own, so nothing here checks that
   * they sit inside this group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final LinearLayout save;

  /**
   * Found by id savelj.
   */
  @NonNull
  public final TextView saveLabel;

  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  /**
   * Found by id switcher and passed in through the constructor's switcher parameter.
   */
  @NonNull
  public final SwitcherX networkSwitch;

  /**
   * Found by id switcher_c and passed in through the switcherC parameter.
   */
  @NonNull
  public final SwitcherX defaultOnSwitch;

  /**
   * Found by id switcher_d and passed in through the switcherD parameter.
   */
  @NonNull
  public final SwitcherX defaultOffSwitch;

  /**
   * Found by id switcher_x. Unlike the other three switches, its field keeps the parameter's name.
   */
  @NonNull
  public final SwitcherX switcherX;

  @NonNull
  public final TextView textViewOne;

  @NonNull
  public final TextView textViewTwo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSwitcherC;

  @NonNull
  public final TextView tvSwitcherD;

  @NonNull
  public final TextView tvSwitcherX;

  /**
   * Parameters follow the lookup order in bind. The switch parameters switcher, switcherC and
   * switcherD are stored under the field names networkSwitch, defaultOnSwitch and
   * defaultOffSwitch, so a caller building this directly must match them by position, not by name.
   */
  public ActivityDownSetBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout cache, @NonNull TextView ctext, @NonNull NestedScrollView homeScrollView,
      @NonNull LinearLayout linearTwo, @NonNull LinearLayout linearNav,
      @NonNull RadioButton rbDefault, @NonNull RadioButton rbIdm, @NonNull RadioGroup radioGroup,
      @NonNull LinearLayout save, @NonNull TextView saveLabel,
      @NonNull SmartRefreshLayout swipeRefreshLayout, @NonNull SwitcherX switcher,
      @NonNull SwitcherX switcherC, @NonNull SwitcherX switcherD, @NonNull SwitcherX switcherX,
      @NonNull TextView textViewOne, @NonNull TextView textViewTwo, @NonNull Toolbar toolbar,
      @NonNull TextView tvSwitcherC, @NonNull TextView tvSwitcherD, @NonNull TextView tvSwitcherX) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cache = cache;
    this.ctext = ctext;
    this.homeScrollView = homeScrollView;
    this.linearTwo = linearTwo;
    this.linearNav = linearNav;
    this.rbDefault = rbDefault;
    this.rbIdm = rbIdm;
    this.radioGroup = radioGroup;
    this.save = save;
    this.saveLabel = saveLabel;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.networkSwitch = switcher;
    this.defaultOnSwitch = switcherC;
    this.defaultOffSwitch = switcherD;
    this.switcherX = switcherX;
    this.textViewOne = textViewOne;
    this.textViewTwo = textViewTwo;
    this.toolbar = toolbar;
    this.tvSwitcherC = tvSwitcherC;
    this.tvSwitcherD = tvSwitcherD;
    this.tvSwitcherX = tvSwitcherX;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params for that parent. The
    // addView below attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_down_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownSetBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Lookups run in the order written, so when several views are missing the message names the
    // first one. For example, with both rbIdm and toolbar absent, id is R.id.rbIdm when the break
    // happens and toolbar is never searched for.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cache;
      LinearLayout cache = ViewBindings.findChildViewById(rootView, id);
      if (cache == null) {
        break missingId;
      }

      id = R.id.ctext;
      TextView ctext = ViewBindings.findChildViewById(rootView, id);
      if (ctext == null) {
        break missingId;
      }

      id = R.id.home_nsv;
      NestedScrollView homeScrollView = ViewBindings.findChildViewById(rootView, id);
      if (homeScrollView == null) {
        break missingId;
      }

      id = R.id.linear2;
      LinearLayout linearTwo = ViewBindings.findChildViewById(rootView, id);
      if (linearTwo == null) {
        break missingId;
      }

      id = R.id.linear_nav;
      LinearLayout linearNav = ViewBindings.findChildViewById(rootView, id);
      if (linearNav == null) {
        break missingId;
      }

      id = R.id.rbDefault;
      RadioButton rbDefault = ViewBindings.findChildViewById(rootView, id);
      if (rbDefault == null) {
        break missingId;
      }

      id = R.id.rbIdm;
      RadioButton rbIdm = ViewBindings.findChildViewById(rootView, id);
      if (rbIdm == null) {
        break missingId;
      }

      // The group's id is rg1, which differs from its field name radioGroup.
      id = R.id.rg1;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.save;
      LinearLayout save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.savelj;
      TextView saveLabel = ViewBindings.findChildViewById(rootView, id);
      if (saveLabel == null) {
        break missingId;
      }

      id = R.id.swiperefreshlayout1;
      SmartRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.switcher;
      SwitcherX switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      id = R.id.switcher_c;
      SwitcherX switcherC = ViewBindings.findChildViewById(rootView, id);
      if (switcherC == null) {
        break missingId;
      }

      id = R.id.switcher_d;
      SwitcherX switcherD = ViewBindings.findChildViewById(rootView, id);
      if (switcherD == null) {
        break missingId;
      }

      id = R.id.switcher_x;
      SwitcherX switcherX = ViewBindings.findChildViewById(rootView, id);
      if (switcherX == null) {
        break missingId;
      }

      id = R.id.textview1;
      TextView textViewOne = ViewBindings.findChildViewById(rootView, id);
      if (textViewOne == null) {
        break missingId;
      }

      id = R.id.textview2;
      TextView textViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (textViewTwo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_switcher_c;
      TextView tvSwitcherC = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitcherC == null) {
        break missingId;
      }

      id = R.id.tv_switcher_d;
      TextView tvSwitcherD = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitcherD == null) {
        break missingId;
      }

      id = R.id.tv_switcher_x;
      TextView tvSwitcherX = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitcherX == null) {
        break missingId;
      }

      // Arguments are positional. Swapping two of the same type, such as two of the four SwitcherX
      // values or two of the seven TextViews, would still compile but bind the wrong views. The
      // cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityDownSetBinding((LinearLayout) rootView, appBar, cache, ctext,
          homeScrollView, linearTwo, linearNav, rbDefault, rbIdm, radioGroup, save, saveLabel,
          swipeRefreshLayout, switcher, switcherC, switcherD, switcherX, textViewOne, textViewTwo,
          toolbar, tvSwitcherC, tvSwitcherD, tvSwitcherX);
    }
    // Reached only after a break. The resource name of the failing id is appended to a prefix from
    // ByteStrings.decode to form the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ByteStrings.decode(new byte[]{},
        new byte[]{}).concat(missingId));
  }
}
