/*
 * Declares the view references and the BindDiscVM variable for the fragment_bindingplate layout,
 * which combines a camera preview, a face overlay and a TextureView with count labels, user info
 * and confirmation controls. The constructor only stores the views it is handed. Storing the model
 * and pushing its values into the views is left to the concrete subclass through the abstract
 * setBindDiscVM. The static inflate and bind methods route through ViewDataBinding with this
 * layout id and cast the result to this type.
 */
package com.branetor.selfhelp.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branetor.selfhelp.R;
import com.branetor.selfhelp.bindingdisc.model.BindDiscVM;
import com.branetor.selfhelp.hardware.face.cameraview.CameraPreview;
import com.branetor.selfhelp.hardware.face.cameraview.FaceView;

public abstract class FragmentBindingplateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFace;

  @NonNull
  public final ImageView ivTis;

  @NonNull
  public final LinearLayout llIdentificationConfirmation;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final TextView pptFaceBusinessBindSuccessBalance;

  @NonNull
  public final TextView pptFaceBusinessBindSuccessName;

  @NonNull
  public final TextView pptFaceBusinessBindSuccessNum;

  @NonNull
  public final CameraPreview pttCameraPreview;

  @NonNull
  public final FaceView pttFaceView;

  @NonNull
  public final TextureView singleCameraTexturePreview;

  @NonNull
  public final TextView tvConfirmIdentification;

  @NonNull
  public final TextView tvDbFailFace;

  @NonNull
  public final TextView tvDbSucFace;

  @NonNull
  public final TextView tvFaceCount;

  @NonNull
  public final TextView tvFaceTis;

  @NonNull
  public final TextView tvReIdentification;

  @NonNull
  public final TextView tvTis;

  @NonNull
  public final TextView tvUserCount;

  /**
   * Current view model, read back by getBindDiscVM and used by the subclass when it refreshes the
   * views; it stays null until setBindDiscVM is called.
   */
  @Bindable
  protected BindDiscVM mBindDiscVM;

  /**
   * _localFieldCount tells the base class how many observed objects it tracks. The subclass passes
   * 1, for the view model.
   */
  protected FragmentBindingplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFace, ImageView ivTis, LinearLayout llIdentificationConfirmation,
      LinearLayout llUserInfo, TextView pptFaceBusinessBindSuccessBalance,
      TextView pptFaceBusinessBindSuccessName, TextView pptFaceBusinessBindSuccessNum,
      CameraPreview pttCameraPreview, FaceView pttFaceView,
      TextureView singleCameraTexturePreview, TextView tvConfirmIdentification,
      TextView tvDbFailFace, TextView tvDbSucFace, TextView tvFaceCount, TextView tvFaceTis,
      TextView tvReIdentification, TextView tvTis, TextView tvUserCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFace = ivFace;
    this.ivTis = ivTis;
    this.llIdentificationConfirmation = llIdentificationConfirmation;
    this.llUserInfo = llUserInfo;
    this.pptFaceBusinessBindSuccessBalance = pptFaceBusinessBindSuccessBalance;
    this.pptFaceBusinessBindSuccessName = pptFaceBusinessBindSuccessName;
    this.pptFaceBusinessBindSuccessNum = pptFaceBusinessBindSuccessNum;
    this.pttCameraPreview = pttCameraPreview;
    this.pttFaceView = pttFaceView;
    this.singleCameraTexturePreview = singleCameraTexturePreview;
    this.tvConfirmIdentification = tvConfirmIdentification;
    this.tvDbFailFace = tvDbFailFace;
    this.tvDbSucFace = tvDbSucFace;
    this.tvFaceCount = tvFaceCount;
    this.tvFaceTis = tvFaceTis;
    this.tvReIdentification = tvReIdentification;
    this.tvTis = tvTis;
    this.tvUserCount = tvUserCount;
  }

  /**
   * Implementations store the model and schedule a refresh of the bound views; null is accepted.
   */
  public abstract void setBindDiscVM(@Nullable BindDiscVM bindDiscVM);

  @Nullable
  public BindDiscVM getBindDiscVM() {
    return mBindDiscVM;
  }

  @NonNull
  public static FragmentBindingplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params for the inflated view; with attachToRoot true the view is also
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBindingplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBindingplateBinding>inflateInternal(inflater, R.layout.fragment_bindingplate, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBindingplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBindingplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root view is neither attached nor given container layout params.
    return ViewDataBinding.<FragmentBindingplateBinding>inflateInternal(inflater, R.layout.fragment_bindingplate, null, false, component);
  }

  public static FragmentBindingplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBindingplateBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by the fragment_bindingplate layout id, so view is expected to be the
    // root of that layout.
    return (FragmentBindingplateBinding)bind(component, view, R.layout.fragment_bindingplate);
  }
}
