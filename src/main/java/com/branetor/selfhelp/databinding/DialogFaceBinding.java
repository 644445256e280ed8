/*
 * Exposes the views of the dialog_face layout (the camera preview and face overlay, the tip line,
 * and the confirm and retry controls) through final fields set once in the protected constructor.
 * The static inflate overloads create the binding from R.layout.dialog_face via
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view already inflated from that
 * layout, and the short forms use DataBindingUtil's default component.
 */
package com.branetor.selfhelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branetor.selfhelp.R;
import com.branetor.selfhelp.hardware.face.cameraview.CameraPreview;
import com.branetor.selfhelp.hardware.face.cameraview.FaceView;

public abstract class DialogFaceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llIdentificationConfirmation;

  @NonNull
  public final CameraPreview pttCameraPreview;

  @NonNull
  public final FaceView pttFaceView;

  @NonNull
  public final TextView tvConfirmIdentification;

  @NonNull
  public final TextView tvFaceTis;

  @NonNull
  public final TextView tvReIdentification;

  /**
   * Views are matched by position; the three TextViews share a type, so swapping them in a
   * subclass compiles yet misroutes the confirm, tip and retry fields.
   */
  protected DialogFaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llIdentificationConfirmation, CameraPreview pttCameraPreview,
      FaceView pttFaceView, TextView tvConfirmIdentification, TextView tvFaceTis,
      TextView tvReIdentification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llIdentificationConfirmation = llIdentificationConfirmation;
    this.pttCameraPreview = pttCameraPreview;
    this.pttFaceView = pttFaceView;
    this.tvConfirmIdentification = tvConfirmIdentification;
    this.tvFaceTis = tvFaceTis;
    this.tvReIdentification = tvReIdentification;
  }

  @NonNull
  public static DialogFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new view to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFaceBinding>inflateInternal(inflater, R.layout.dialog_face, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root has no layout parameters until the caller adds it
    // to a container.
    return ViewDataBinding.<DialogFaceBinding>inflateInternal(inflater, R.layout.dialog_face, null, false, component);
  }

  public static DialogFaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFaceBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from dialog_face is valid here, because the layout id selects the class
    // that is cast.
    return (DialogFaceBinding)bind(component, view, R.layout.dialog_face);
  }
}
