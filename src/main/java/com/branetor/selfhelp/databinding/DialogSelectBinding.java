/*
 * Holds typed references to the upload-log check box and four text views of the dialog_select
 * layout, whose root is a LinearLayout. inflate builds the layout and passes it to bind. bind
 * checks the children one by one in a fixed order and throws naming the first missing id.
 * createUserDialogView refers to the root view itself rather than to a separate child.
 */
package com.branetor.selfhelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branetor.selfhelp.R;

public final class DialogSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbUploadLog;

  /**
   * Same object as rootView, since bind assigns the cast root here, so this field and getRoot
   * return the same view.
   */
  @NonNull
  public final LinearLayout createUserDialogView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDetermine;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvTis;

  private DialogSelectBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbUploadLog,
      @NonNull LinearLayout createUserDialogView, @NonNull TextView tvCancel,
      @NonNull TextView tvDetermine, @NonNull TextView tvExit, @NonNull TextView tvTis) {
    this.rootView = rootView;
    this.cbUploadLog = cbUploadLog;
    this.createUserDialogView = createUserDialogView;
    this.tvCancel = tvCancel;
    this.tvDetermine = tvDetermine;
    this.tvExit = tvExit;
    this.tvTis = tvTis;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root keeps no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; the view is added by hand, so the returned root is
    // the inflated layout rather than the parent. A null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.dialog_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.cb_upload_log;
      CheckBox cbUploadLog = ViewBindings.findChildViewById(rootView, id);
      if (cbUploadLog == null) {
        break missingId;
      }

      // No lookup and no null check here: the root is cast directly, which throws
      // ClassCastException if it is not a LinearLayout.
      LinearLayout createUserDialogView = (LinearLayout) rootView;

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_determine;
      TextView tvDetermine = ViewBindings.findChildViewById(rootView, id);
      if (tvDetermine == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_tis;
      TextView tvTis = ViewBindings.findChildViewById(rootView, id);
      if (tvTis == null) {
        break missingId;
      }

      return new DialogSelectBinding((LinearLayout) rootView, cbUploadLog, createUserDialogView,
          tvCancel, tvDetermine, tvExit, tvTis);
    }
    // Each step overwrites id before its lookup, so id names the child that failed. For example,
    // it is tv_exit when cancel and determine were found but exit was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
