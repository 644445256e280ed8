/*
 * Declares typed view fields for the tray-recording screen, a RecyclerView and ten TextViews, plus
 * the static inflate and bind entry points keyed to R.layout.fragment_recordingtray. The generated
 * subclass finds each view in the inflated tree and passes it to the protected constructor, which
 * stores it in a final field. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.branetor.selfhelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branetor.selfhelp.R;

/**
 * Holds the views of fragment_recordingtray. It declares no variable, so it only exposes views.
 */
public abstract class FragmentRecordingtrayBinding extends ViewDataBinding {
  /**
   * The binding attaches no layout manager or adapter; the caller must set both before any item is
   * shown.
   */
  @NonNull
  public final RecyclerView rvTrays;

  @NonNull
  public final TextView tvAutoUpload;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvClean;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvNowCount;

  @NonNull
  public final TextView tvTrayBack;

  @NonNull
  public final TextView tvTrayCode;

  @NonNull
  public final TextView tvTrayNo;

  @NonNull
  public final TextView tvTrayNum;

  /**
   * Parameter order must match the super call in FragmentRecordingtrayBindingImpl. All parameters
   * after rvTrays are TextViews, so a swapped argument would compile but bind the wrong view.
   * _localFieldCount is 0 from that subclass.
   */
  protected FragmentRecordingtrayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvTrays, TextView tvAutoUpload, TextView tvBack, TextView tvClean,
      TextView tvCommit, TextView tvDelete, TextView tvNowCount, TextView tvTrayBack,
      TextView tvTrayCode, TextView tvTrayNo, TextView tvTrayNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvTrays = rvTrays;
    this.tvAutoUpload = tvAutoUpload;
    this.tvBack = tvBack;
    this.tvClean = tvClean;
    this.tvCommit = tvCommit;
    this.tvDelete = tvDelete;
    this.tvNowCount = tvNowCount;
    this.tvTrayBack = tvTrayBack;
    this.tvTrayCode = tvTrayCode;
    this.tvTrayNo = tvTrayNo;
    this.tvTrayNum = tvTrayNum;
  }

  @NonNull
  public static FragmentRecordingtrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecordingtrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params; with true, the layout is also
    // added to it.
    return ViewDataBinding.<FragmentRecordingtrayBinding>inflateInternal(inflater, R.layout.fragment_recordingtray, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecordingtrayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecordingtrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout params wait until the caller adds the view to a
    // container.
    return ViewDataBinding.<FragmentRecordingtrayBinding>inflateInternal(inflater, R.layout.fragment_recordingtray, null, false, component);
  }

  public static FragmentRecordingtrayBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecordingtrayBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of an inflated fragment_recordingtray, because the lookup is keyed on that
    // layout id.
    return (FragmentRecordingtrayBinding)bind(component, view, R.layout.fragment_recordingtray);
  }
}
