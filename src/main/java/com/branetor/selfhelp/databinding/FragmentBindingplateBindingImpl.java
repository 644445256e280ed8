/*
 * Binds a BindDiscVM to the fragment_bindingplate views. It finds all 19 views in one pass and
 * keeps a bitmask of pending work. setBindDiscVM and invalidateAll set bits and request a rebind,
 * and onFieldChange sets the same bit when the observed model reports a change. executeBindings
 * takes and clears the mask under the lock, then copies the model's counts, balance, name and
 * phone into text views. It also turns two boolean flags into visibility for the face image, the
 * hint image and the hint text.
 */
package com.branetor.selfhelp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.branetor.selfhelp.R;

public class FragmentBindingplateBindingImpl extends FragmentBindingplateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have no expressions to slots 11 to 18 of the array that
        // mapBindings fills. Slots 0 to 10 hold the views that carry bindings, which are located
        // through their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.single_camera_texture_preview, 11);
        sViewsWithIds.put(R.id.ptt_cameraPreview, 12);
        sViewsWithIds.put(R.id.ptt_faceView, 13);
        sViewsWithIds.put(R.id.tv_face_tis, 14);
        sViewsWithIds.put(R.id.ll_identification_confirmation, 15);
        sViewsWithIds.put(R.id.tv_re_identification, 16);
        sViewsWithIds.put(R.id.tv_confirm_identification, 17);
        sViewsWithIds.put(R.id.ll_user_info, 18);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentBindingplateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the slot count, 0 through 18, so every index the private constructor reads lies
        // inside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentBindingplateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed objects: the view model at local field 0. Each argument is
        // cast from its slot; for example, slot 9 becomes tvTis and slot 7 the view that later
        // shows the phone text.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.branetor.selfhelp.hardware.face.cameraview.CameraPreview) bindings[12]
            , (com.branetor.selfhelp.hardware.face.cameraview.FaceView) bindings[13]
            , (android.view.TextureView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags left on the views in slots 0 to 10. setRootTag then stores this
        // binding on the root, so a later bind on that view returns this instance.
        this.ivFace.setTag(null);
        this.ivTis.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pptFaceBusinessBindSuccessBalance.setTag(null);
        this.pptFaceBusinessBindSuccessName.setTag(null);
        this.pptFaceBusinessBindSuccessNum.setTag(null);
        this.tvDbFailFace.setTag(null);
        this.tvDbSucFace.setTag(null);
        this.tvFaceCount.setTag(null);
        this.tvTis.setTag(null);
        this.tvUserCount.setTag(null);
        setRootTag(root);
        // Sets the initial pending bit, so the first executeBindings fills every view even if no
        // model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit and overwrites any other pending bits. That is
                // harmless, because every branch in executeBindings tests 0x3, which covers both
                // 0x1 and 0x2.
                mDirtyFlags = 0x2L;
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
        // Only variable id 3 is accepted, the same id that setBindDiscVM notifies with. Any other
        // id leaves the binding unchanged and returns false.
        if (3 == variableId) {
            setBindDiscVM((com.branetor.selfhelp.bindingdisc.model.BindDiscVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBindDiscVM(@Nullable com.branetor.selfhelp.bindingdisc.model.BindDiscVM BindDiscVM) {
        // Registers the new model as local field 0, replacing whatever was registered in that
        // slot, so the model's change notifications reach onFieldChange.
        updateRegistration(0, BindDiscVM);
        this.mBindDiscVM = BindDiscVM;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        // The rebind is posted rather than run here, so several setter calls before it executes
        // collapse into one executeBindings pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBindDiscVM((com.branetor.selfhelp.bindingdisc.model.BindDiscVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBindDiscVM(com.branetor.selfhelp.bindingdisc.model.BindDiscVM BindDiscVM, int fieldId) {
        // Only a notification with field id 0 triggers a refresh. A notification for one specific
        // property id is ignored and the views stay as they were.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String bindDiscVMFaceNumJavaLangString = null;
        boolean bindDiscVMDisPlayFacePhoto = false;
        java.lang.String bindDiscVMBalance = null;
        int bindDiscVMAbnormalNum = 0;
        int bindDiscVMVISIBLEViewVISIBLE = 0;
        int bindDiscVMGONEViewGONE = 0;
        int bindDiscVMMemberNum = 0;
        // The model is read once into a local, so the whole pass works on one reference.
        com.branetor.selfhelp.bindingdisc.model.BindDiscVM bindDiscVM = mBindDiscVM;
        boolean bindDiscVMHavePlate = false;
        java.lang.String bindDiscVMMemberNumJavaLangString = null;
        java.lang.String bindDiscVMBalanceJavaLangString = null;
        int bindDiscVIEWGONEViewGONEJavaLangObjectNullBindDiscVMVISIBLEViewVISIBLEViewVISIBLEBindDiscVMVISIBLEViewVISIBLE = 0;
        int bindDiscVMVISIBLEViewVISIBLEViewVISIBLEBindDiscVMVISIBLEViewVISIBLE = 0;
        int bindDiscVMFaceNum = 0;
        int bindDiscVMQualifiedNum = 0;
        java.lang.String bindDiscVMTel = null;
        java.lang.String bindDiscVMAbnormalNumJavaLangString = null;
        java.lang.String bindDiscVMQualifiedNumJavaLangString = null;
        java.lang.String bindDiscVMName = null;
        java.lang.String bindDiscVMNameJavaLangString = null;
        java.lang.String bindDiscVMTelJavaLangString = null;

        synchronized(this) {
            // Reading and zeroing the mask together under the lock means a change arriving during
            // this pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the locals keep their defaults: counts 0, strings null and
                // both flags false.
                if (bindDiscVM != null) {
                    // read bindDiscVM.abnormalNum
                    bindDiscVMAbnormalNum = bindDiscVM.getAbnormalNum();
                    // read bindDiscVM.memberNum
                    bindDiscVMMemberNum = bindDiscVM.getMemberNum();
                    // read bindDiscVM.qualifiedNum
                    bindDiscVMQualifiedNum = bindDiscVM.getQualifiedNum();
                    // read bindDiscVM.balance
                    bindDiscVMBalance = bindDiscVM.getBalance();
                    // read bindDiscVM.disPlayFacePhoto
                    bindDiscVMDisPlayFacePhoto = bindDiscVM.isDisPlayFacePhoto();
                    // read bindDiscVM.tel
                    bindDiscVMTel = bindDiscVM.getTel();
                    // read bindDiscVM.havePlate
                    bindDiscVMHavePlate = bindDiscVM.isHavePlate();
                    // read bindDiscVM.name
                    bindDiscVMName = bindDiscVM.getName();
                    // read bindDiscVM.faceNum
                    bindDiscVMFaceNum = bindDiscVM.getFaceNum();
                }
            // Bits 0x10 and 0x20 record which branch of the face-photo choice is taken, and 0x4,
            // 0x8, 0x40 and 0x80 record the two havePlate choices. The masks below use them to
            // read GONE only when some view will be hidden, and VISIBLE only when some view will
            // be shown.
            if((dirtyFlags & 0x3L) != 0) {
                if(bindDiscVMDisPlayFacePhoto) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(bindDiscVMHavePlate) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read ("异常:") + (bindDiscVM.abnormalNum)
                bindDiscVMAbnormalNumJavaLangString = ("异常:") + (bindDiscVMAbnormalNum);


                // read ("会员：") + (bindDiscVM.memberNum)
                bindDiscVMMemberNumJavaLangString = ("会员：") + (bindDiscVMMemberNum);


                // read ("合格：") + (bindDiscVM.qualifiedNum)
                bindDiscVMQualifiedNumJavaLangString = ("合格：") + (bindDiscVMQualifiedNum);


                // read ("钱包：") + (bindDiscVM.balance)
                bindDiscVMBalanceJavaLangString = ("钱包：") + (bindDiscVMBalance);


                // read ("电话：") + (bindDiscVM.tel)
                bindDiscVMTelJavaLangString = ("电话：") + (bindDiscVMTel);


                // read ("姓名：") + (bindDiscVM.name)
                bindDiscVMNameJavaLangString = ("姓名：") + (bindDiscVMName);


                // read ("人脸：") + (bindDiscVM.faceNum)
                bindDiscVMFaceNumJavaLangString = ("人脸：") + (bindDiscVMFaceNum);
        }
        // 0x58 is 0x40 | 0x10 | 0x8: ivTis hidden because havePlate is false, ivFace hidden
        // because disPlayFacePhoto is false, or tvTis hidden because havePlate is true. A null
        // model yields 0, which equals View.VISIBLE.
        if ((dirtyFlags & 0x58L) != 0) {

                // read bindDiscVM.GONE
                bindDiscVMGONEViewGONE = (bindDiscVM != null) ? bindDiscVM.GONE : 0;
        }
        // 0xa4 is 0x80 | 0x20 | 0x4, the shown counterparts: ivTis when havePlate is true, ivFace
        // when disPlayFacePhoto is true, and tvTis when havePlate is false.
        if ((dirtyFlags & 0xa4L) != 0) {

                // read bindDiscVM.VISIBLE
                bindDiscVMVISIBLEViewVISIBLE = (bindDiscVM != null) ? bindDiscVM.VISIBLE : 0;
        }

        // havePlate drives tvTis and ivTis in opposite directions. With havePlate true, tvTis gets
        // GONE and ivTis gets VISIBLE; with false the two swap. The last line overwrites the
        // VISIBLE local, which is why it comes after the two lines that still read it.
        if ((dirtyFlags & 0x3L) != 0) {

                // read bindDiscVM.havePlate ? bindDiscVM.GONE : bindDiscVM.VISIBLE
                bindDiscVIEWGONEViewGONEJavaLangObjectNullBindDiscVMVISIBLEViewVISIBLEViewVISIBLEBindDiscVMVISIBLEViewVISIBLE = ((bindDiscVMHavePlate) ? (bindDiscVMGONEViewGONE) : (bindDiscVMVISIBLEViewVISIBLE));
                // read bindDiscVM.disPlayFacePhoto ? bindDiscVM.VISIBLE : bindDiscVM.GONE
                bindDiscVMVISIBLEViewVISIBLEViewVISIBLEBindDiscVMVISIBLEViewVISIBLE = ((bindDiscVMDisPlayFacePhoto) ? (bindDiscVMVISIBLEViewVISIBLE) : (bindDiscVMGONEViewGONE));
                // read bindDiscVM.havePlate ? bindDiscVM.VISIBLE : bindDiscVM.GONE
                bindDiscVMVISIBLEViewVISIBLE = ((bindDiscVMHavePlate) ? (bindDiscVMVISIBLEViewVISIBLE) : (bindDiscVMGONEViewGONE));
        }
        // Every view is rewritten on any pass with a 0x3 bit, even if only one property changed.
        // The phone goes to pptFaceBusinessBindSuccessNum, and the abnormal and qualified counts
        // go to tvDbFailFace and tvDbSucFace. Each text is a fixed label followed by the value, so
        // a faceNum of 5 shows as the face label then 5.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivFace.setVisibility(bindDiscVMVISIBLEViewVISIBLEViewVISIBLEBindDiscVMVISIBLEViewVISIBLE);
            this.ivTis.setVisibility(bindDiscVMVISIBLEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pptFaceBusinessBindSuccessBalance, bindDiscVMBalanceJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pptFaceBusinessBindSuccessName, bindDiscVMNameJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pptFaceBusinessBindSuccessNum, bindDiscVMTelJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDbFailFace, bindDiscVMAbnormalNumJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDbSucFace, bindDiscVMQualifiedNumJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFaceCount, bindDiscVMFaceNumJavaLangString);
            this.tvTis.setVisibility(bindDiscVIEWGONEViewGONEJavaLangObjectNullBindDiscVMVISIBLEViewVISIBLEViewVISIBLEBindDiscVMVISIBLEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserCount, bindDiscVMMemberNumJavaLangString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
