/*
 * Wraps the item_order layout, either by inflating it or by taking an existing view. It looks up
 * the required children by id and returns an object holding typed references to them. Both inflate
 * overloads end in bind, which does the lookups. A missing child stops it with an exception naming
 * that id, and the root must be a RelativeLayout, which also serves as rlOrderItem.
 */
package com.branetor.selfhelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branetor.selfhelp.R;

public final class ItemOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ivLine;

  @NonNull
  public final LinearLayout llItemStatus;

  @NonNull
  public final RelativeLayout rlOrderItem;

  @NonNull
  public final TextView tvItemNumber;

  @NonNull
  public final TextView tvItemOrderId;

  @NonNull
  public final TextView tvItemStatus;

  @NonNull
  public final TextView tvItemTime;

  @NonNull
  public final TextView tvItemTotalPrice;

  @NonNull
  public final View vLine;

  private ItemOrderBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout ivLine,
      @NonNull LinearLayout llItemStatus, @NonNull RelativeLayout rlOrderItem,
      @NonNull TextView tvItemNumber, @NonNull TextView tvItemOrderId,
      @NonNull TextView tvItemStatus, @NonNull TextView tvItemTime,
      @NonNull TextView tvItemTotalPrice, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivLine = ivLine;
    this.llItemStatus = llItemStatus;
    this.rlOrderItem = rlOrderItem;
    this.tvItemNumber = tvItemNumber;
    this.tvItemOrderId = tvItemOrderId;
    this.tvItemStatus = tvItemStatus;
    this.tvItemTime = tvItemTime;
    this.tvItemTotalPrice = tvItemTotalPrice;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so no parent's layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching so the parent's layout params still apply, then adds the
    // view only on request. attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so the first failure breaks out with id naming
    // the missing view. Checks run in this fixed order, so when several views are missing only the
    // first is reported.
    missingId: {
      id = R.id.iv_line;
      LinearLayout ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.ll_item_status;
      LinearLayout llItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (llItemStatus == null) {
        break missingId;
      }

      // The root is the order item itself. It needs no lookup and cannot be missing, but a root
      // that is not a RelativeLayout fails this cast.
      RelativeLayout rlOrderItem = (RelativeLayout) rootView;

      id = R.id.tv_item_number;
      TextView tvItemNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNumber == null) {
        break missingId;
      }

      id = R.id.tv_item_order_Id;
      TextView tvItemOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvItemOrderId == null) {
        break missingId;
      }

      id = R.id.tv_item_status;
      TextView tvItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvItemStatus == null) {
        break missingId;
      }

      id = R.id.tv_item_time;
      TextView tvItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTime == null) {
        break missingId;
      }

      id = R.id.tv_item_totalPrice;
      TextView tvItemTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTotalPrice == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new ItemOrderBinding((RelativeLayout) rootView, ivLine, llItemStatus, rlOrderItem,
          tvItemNumber, tvItemOrderId, tvItemStatus, tvItemTime, tvItemTotalPrice, vLine);
    }
    // Turns the numeric id into its resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
