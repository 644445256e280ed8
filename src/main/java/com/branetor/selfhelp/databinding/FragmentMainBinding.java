/*
 * Gives typed access to the tiles of fragment_main (bind, collection, comment, order, recharge,
 * setting, statistics and tray) via final fields set once in the protected constructor. All
 * inflate overloads load R.layout.fragment_main through ViewDataBinding.inflateInternal, and the
 * bind overloads wrap a view already inflated from that layout.
 */
package com.branetor.selfhelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branetor.selfhelp.R;

/**
 * Holds the eight menu tiles of fragment_main. It declares no variable, so it only exposes views.
 */
public abstract class FragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBind;

  @NonNull
  public final LinearLayout llCollection;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final LinearLayout llRecharge;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llStatistics;

  @NonNull
  public final LinearLayout llTray;

  /**
   * All arguments are LinearLayouts, so only position links each one to its field; a reordering
   * compiles and silently swaps the tiles.
   */
  protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBind, LinearLayout llCollection, LinearLayout llComment, LinearLayout llOrder,
      LinearLayout llRecharge, LinearLayout llSetting, LinearLayout llStatistics,
      LinearLayout llTray) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBind = llBind;
    this.llCollection = llCollection;
    this.llComment = llComment;
    this.llOrder = llOrder;
    this.llRecharge = llRecharge;
    this.llSetting = llSetting;
    this.llStatistics = llStatistics;
    this.llTray = llTray;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the view to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the caller attaches the returned root itself.
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, null, false, component);
  }

  /**
   * Wraps an existing view with the default component rather than inflating a new one.
   */
  public static FragmentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from fragment_main, as the layout id picks the class that is
    // cast.
    return (FragmentMainBinding)bind(component, view, R.layout.fragment_main);
  }
}
