/*
 * Builds the view binding for the number_keyboard layout. inflate creates the view tree and passes
 * its root to bind. bind looks up the key buttons by id in a fixed order and constructs the holder
 * only after every lookup succeeded. The first id that is not found leaves the labeled block, and
 * bind throws a NullPointerException carrying that id's resource name, so an instance never holds
 * a null button. getRoot returns the LinearLayout that bind received.
 */
package com.branetor.selfhelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branetor.selfhelp.R;

/**
 * Holds the fourteen keys of number_keyboard. bind fails at once if any key id is missing.
 */
public final class NumberKeyboardBinding implements ViewBinding {
  /**
   * bind casts the passed root to LinearLayout, so the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btKey0;

  @NonNull
  public final Button btKey1;

  @NonNull
  public final Button btKey2;

  @NonNull
  public final Button btKey3;

  @NonNull
  public final Button btKey4;

  @NonNull
  public final Button btKey5;

  @NonNull
  public final Button btKey6;

  @NonNull
  public final Button btKey7;

  @NonNull
  public final Button btKey8;

  @NonNull
  public final Button btKey9;

  @NonNull
  public final Button btKeyBackspace;

  @NonNull
  public final Button btKeyClear;

  @NonNull
  public final Button btKeyEnter;

  @NonNull
  public final Button btKeyPoint;

  /**
   * Private, so instances come only from bind, after all fourteen buttons were found.
   */
  private NumberKeyboardBinding(@NonNull LinearLayout rootView,
      @NonNull Button btKey0,
      @NonNull Button btKey1,
      @NonNull Button btKey2,
      @NonNull Button btKey3,
      @NonNull Button btKey4,
      @NonNull Button btKey5,
      @NonNull Button btKey6,
      @NonNull Button btKey7,
      @NonNull Button btKey8,
      @NonNull Button btKey9,
      @NonNull Button btKeyBackspace,
      @NonNull Button btKeyClear,
      @NonNull Button btKeyEnter,
      @NonNull Button btKeyPoint) {
    this.rootView = rootView;
    this.btKey0 = btKey0;
    this.btKey1 = btKey1;
    this.btKey2 = btKey2;
    this.btKey3 = btKey3;
    this.btKey4 = btKey4;
    this.btKey5 = btKey5;
    this.btKey6 = btKey6;
    this.btKey7 = btKey7;
    this.btKey8 = btKey8;
    this.btKey9 = btKey9;
    this.btKeyBackspace = btKeyBackspace;
    this.btKeyClear = btKeyClear;
    this.btKeyEnter = btKeyEnter;
    this.btKeyPoint = btKeyPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the keyboard root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view by hand keeps root as the keyboard's own
    // LinearLayout. LayoutInflater with attach true would return the parent instead, and bind
    // would then be searching the wrong view.
    View root = inflater.inflate(R.layout.number_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberKeyboardBinding bind(@NonNull View rootView) {
    // id always holds the resource id of the current lookup, so after a break it still names the
    // missing view.
    int id;
    // Each lookup either continues or breaks out of this block; reaching the return means every
    // button was found.
    missingId: {
      id = R.id.bt_key_0;
      // findChildViewById searches the views below rootView. A match of a non-Button class throws
      // ClassCastException on assignment rather than taking the break.
      Button btKey0 = ViewBindings.findChildViewById(rootView, id);
      if (btKey0 == null) {
        break missingId;
      }

      id = R.id.bt_key_1;
      Button btKey1 = ViewBindings.findChildViewById(rootView, id);
      if (btKey1 == null) {
        break missingId;
      }

      id = R.id.bt_key_2;
      Button btKey2 = ViewBindings.findChildViewById(rootView, id);
      if (btKey2 == null) {
        break missingId;
      }

      id = R.id.bt_key_3;
      Button btKey3 = ViewBindings.findChildViewById(rootView, id);
      if (btKey3 == null) {
        break missingId;
      }

      id = R.id.bt_key_4;
      Button btKey4 = ViewBindings.findChildViewById(rootView, id);
      if (btKey4 == null) {
        break missingId;
      }

      id = R.id.bt_key_5;
      Button btKey5 = ViewBindings.findChildViewById(rootView, id);
      if (btKey5 == null) {
        break missingId;
      }

      id = R.id.bt_key_6;
      Button btKey6 = ViewBindings.findChildViewById(rootView, id);
      if (btKey6 == null) {
        break missingId;
      }

      id = R.id.bt_key_7;
      Button btKey7 = ViewBindings.findChildViewById(rootView, id);
      if (btKey7 == null) {
        break missingId;
      }

      id = R.id.bt_key_8;
      Button btKey8 = ViewBindings.findChildViewById(rootView, id);
      if (btKey8 == null) {
        break missingId;
      }

      id = R.id.bt_key_9;
      Button btKey9 = ViewBindings.findChildViewById(rootView, id);
      if (btKey9 == null) {
        break missingId;
      }

      id = R.id.bt_key_backspace;
      Button btKeyBackspace = ViewBindings.findChildViewById(rootView, id);
      if (btKeyBackspace == null) {
        break missingId;
      }

      id = R.id.bt_key_clear;
      Button btKeyClear = ViewBindings.findChildViewById(rootView, id);
      if (btKeyClear == null) {
        break missingId;
      }

      id = R.id.bt_key_enter;
      Button btKeyEnter = ViewBindings.findChildViewById(rootView, id);
      if (btKeyEnter == null) {
        break missingId;
      }

      id = R.id.bt_key_point;
      Button btKeyPoint = ViewBindings.findChildViewById(rootView, id);
      if (btKeyPoint == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new NumberKeyboardBinding((LinearLayout) rootView, btKey0, btKey1, btKey2, btKey3,
          btKey4, btKey5, btKey6, btKey7, btKey8, btKey9, btKeyBackspace, btKeyClear, btKeyEnter,
          btKeyPoint);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // for example naming bt_key_point when that key is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
