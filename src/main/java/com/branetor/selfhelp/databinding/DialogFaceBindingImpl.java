/*
 * Binding for dialog_face: mapBindings collects the root and six views with ids into a seven-slot
 * array, the private constructor hands them to the base class, and a dirty-flag word tracks
 * whether a binding pass is pending.
 */
package com.branetor.selfhelp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.branetor.selfhelp.R;

public class DialogFaceBindingImpl extends DialogFaceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Values are slots in the bindings array; R.id.ptt_cameraPreview maps to 1, and
        // bindings[1] is passed as pttCameraPreview.
        sViewsWithIds.put(R.id.ptt_cameraPreview, 1);
        sViewsWithIds.put(R.id.ptt_faceView, 2);
        sViewsWithIds.put(R.id.tv_face_tis, 3);
        sViewsWithIds.put(R.id.ll_identification_confirmation, 4);
        sViewsWithIds.put(R.id.tv_re_identification, 5);
        sViewsWithIds.put(R.id.tv_confirm_identification, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogFaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * A local field count of 0 means the layout declares no variables, so nothing is observed.
     */
    private DialogFaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (com.branetor.selfhelp.hardware.face.cameraview.CameraPreview) bindings[1]
            , (com.branetor.selfhelp.hardware.face.cameraview.FaceView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // The root FrameLayout occupies slot 0 and has no field in the base class, so it is kept
        // here privately.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flag and requests a rebind, which makes hasPendingBindings true until
     * executeBindings clears it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Returns false, so no change can schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No expressions exist, so a pass only resets the flags to 0.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
