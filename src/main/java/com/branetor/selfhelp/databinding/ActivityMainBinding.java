/*
 * Gives typed, final references to the views of the activity_main layout, along with the static
 * entry points that create them. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.activity_main, and both bind overloads end in the base bind with the same layout
 * id. The framework then builds the concrete subclass, whose constructor hands each view to the
 * protected constructor here. The shorter overloads only supply DataBindingUtil's default
 * component.
 */
package com.branetor.selfhelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branetor.selfhelp.R;

/**
 * Data-bound view holder for activity_main, the shell: the top status bar, the spoken-tip line and
 * the fragment container. It declares no variable, so it only exposes views.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actMainWifi;

  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final ImageView imgLogoCard;

  @NonNull
  public final ImageView imgLogoFace;

  @NonNull
  public final ImageView imgLogoSync;

  @NonNull
  public final ImageView imgLogoUpload;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final LinearLayout llTopBar;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvBackTis;

  @NonNull
  public final TextView tvExpirationDate;

  @NonNull
  public final TextView tvFps;

  @NonNull
  public final TextView tvTis;

  /**
   * Views arrive by position, and several share a type (six ImageViews, four TextViews), so a
   * subclass that swaps two of them still compiles but wires a field to the wrong view.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actMainWifi, FrameLayout flMain, ImageView imgLogoCard, ImageView imgLogoFace,
      ImageView imgLogoSync, ImageView imgLogoUpload, ImageView ivVoice, LinearLayout llTopBar,
      RelativeLayout rlMain, TextView tvBackTis, TextView tvExpirationDate, TextView tvFps,
      TextView tvTis) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actMainWifi = actMainWifi;
    this.flMain = flMain;
    this.imgLogoCard = imgLogoCard;
    this.imgLogoFace = imgLogoFace;
    this.imgLogoSync = imgLogoSync;
    this.imgLogoUpload = imgLogoUpload;
    this.ivVoice = ivVoice;
    this.llTopBar = llTopBar;
    this.rlMain = rlMain;
    this.tvBackTis = tvBackTis;
    this.tvExpirationDate = tvExpirationDate;
    this.tvFps = tvFps;
    this.tvTis = tvTis;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null it supplies layout parameters, and the view is added to it only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attach, the inflated view gets no parent layout parameters, so the
    // caller must add it to a container itself.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_main, because the layout id passed here
    // tells the base class which concrete binding to build.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
