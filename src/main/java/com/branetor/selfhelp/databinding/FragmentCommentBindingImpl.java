/*
 * Binds a comment screen's views to a CommentVM. setComment registers the model for property
 * callbacks, onChangeComment turns each reported property id into a bit in mDirtyFlags, and
 * executeBindings later reads that snapshot to recompute and apply only the affected text colors,
 * visibilities and order texts. Five tab views send taps through numbered click wrappers into
 * _internalCallbackOnClick, which sets one selection flag on the model. mDirtyFlags is the shared
 * state and is guarded by synchronized(this). A change reaches the views only after it sets a bit
 * and a rebind is requested. Bit 0x200 means a full rebind and is the only bit that attaches the
 * click listeners.
 */
package com.branetor.selfhelp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.branetor.selfhelp.R;
import com.branetor.selfhelp.comment.model.CommentVM;

public class FragmentCommentBindingImpl extends FragmentCommentBinding implements com.branetor.selfhelp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 16–32 of the bindings array so mapBindings can find those views by
     * id; slots 0–15 are the views located without an entry here, the ones that carry binding
     * expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_comment_back, 16);
        sViewsWithIds.put(R.id.iv_detail_img, 17);
        sViewsWithIds.put(R.id.tv_detail_name, 18);
        sViewsWithIds.put(R.id.tv_heat, 19);
        sViewsWithIds.put(R.id.tv_fraction, 20);
        sViewsWithIds.put(R.id.tv_introducer_title, 21);
        sViewsWithIds.put(R.id.tv_introducer_detail, 22);
        sViewsWithIds.put(R.id.sp_order_detail, 23);
        sViewsWithIds.put(R.id.ll_evaluation, 24);
        sViewsWithIds.put(R.id.starBar, 25);
        sViewsWithIds.put(R.id.tv_satisfaction, 26);
        sViewsWithIds.put(R.id.et_evaluation_content, 27);
        sViewsWithIds.put(R.id.tv_anonymity_commit, 28);
        sViewsWithIds.put(R.id.tv_real_name_commit, 29);
        sViewsWithIds.put(R.id.iv_display_home, 30);
        sViewsWithIds.put(R.id.ll_evaluate_head, 31);
        sViewsWithIds.put(R.id.rv_evaluate, 32);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * mboundView1–5 are the tab views that get the click wrappers and the selected or unselected
     * text color; mboundView14 and mboundView15 show the percentage and count strings.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Its visibility is always the opposite of rvComment's, since both are chosen from the same
     * isHomeView value.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Each wrapper passes the id it was built with (1–5) to _internalCallbackOnClick; the numbers
     * match the switch cases there, not the order of these fields.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Reserves 33 slots (indices 0–32), the highest index used by either the id map or the
     * constructor below.
     */
    public FragmentCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FragmentCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only Comment, under local id 0, which
        // matches updateRegistration(0, ...) and case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[27]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (com.branetor.selfhelp.comment.view.MyRecycleView) bindings[6]
            , (com.branetor.selfhelp.comment.view.MyRecycleView) bindings[32]
            , (android.widget.Spinner) bindings[23]
            , (com.branetor.selfhelp.app.view.StarBar) bindings[25]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[26]
            );
        // Clears the tag that mapBindings used to locate each expression-bound view, so the views
        // keep no stale binding tag.
        this.llEvaluationObject.setTag(null);
        this.llOrderEvaluationObject.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.rvComment.setTag(null);
        this.tvOrderMoney.setTag(null);
        this.tvOrderNo.setTag(null);
        this.tvOrderPayType.setTag(null);
        this.tvOrderTime.setTag(null);
        // Associates the root view with this binding object.
        setRootTag(root);
        // listeners
        mCallback2 = new com.branetor.selfhelp.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.branetor.selfhelp.generated.callback.OnClickListener(this, 5);
        mCallback1 = new com.branetor.selfhelp.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.branetor.selfhelp.generated.callback.OnClickListener(this, 4);
        mCallback3 = new com.branetor.selfhelp.generated.callback.OnClickListener(this, 3);
        // Replaces the all-ones start value of mDirtyFlags with 0x200 and requests the first pass;
        // until then hasPendingBindings already reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is included in every mask tested in executeBindings, so a full rebind
                // recomputes every value, and it is the only bit that attaches the click
                // listeners.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from the moment any change sets a bit until executeBindings snapshots and
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the id this class treats as the comment variable, the same id it passes to
        // notifyPropertyChanged; any other id stores nothing and returns false.
        if (4 == variableId) {
            setComment((CommentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setComment(@Nullable CommentVM Comment) {
        // Moves the property observer onto the new model so that its callbacks arrive at
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Comment);
        this.mComment = Comment;
        synchronized(this) {
            // Bit 0x1 is part of every block mask, so a new model recomputes all Comment-derived
            // values; 0x200 stays clear, so listeners are not attached again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 is observed; returning true lets the base class schedule a
                // rebind, and any other id returns false so nothing happens.
                return onChangeComment((CommentVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeComment(CommentVM Comment, int fieldId) {
        // fieldId 0 is a whole-object change and marks 0x1, which every block tests, so all values
        // are reread.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // An unrecognised property id sets no bit, so it triggers no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under the lock, so a change arriving while views are being
            // written sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mComment is read once so the whole pass works on one model even if setComment runs
        // meanwhile.
        com.branetor.selfhelp.comment.model.CommentVM comment = mComment;
        // These defaults are what skipped blocks leave behind; with a null comment the booleans
        // stay false and the strings stay null.
        java.lang.String commentEvaluationCount = null;
        java.lang.String commentEvaluationPercentage = null;
        java.lang.String orderTimeText = null;
        java.lang.String orderPayTypeText = null;
        java.lang.String orderMoneyText = null;
        java.lang.String orderIdText = null;
        boolean commentIsHaveCommodityEvaluation = false;
        boolean commentIsSelectOrderEvaluation = false;
        boolean commentIsHomeView = false;
        int mboundView1TextColor = 0;
        int mboundView2TextColor = 0;
        int mboundView3TextColor = 0;
        int mboundView4TextColor = 0;
        int mboundView5TextColor = 0;

        // 0x3ff covers bits 0x1 through 0x200; the visibility and setter steps after this block
        // run whether or not it does.
        if (((dirtyFlags & 0x3ffL) != 0)) {

            if (((dirtyFlags & 0x211L) != 0)) {
                if ((comment) != (null)) {
                    // read comment.isSelectOrderEvaluation
                    commentIsSelectOrderEvaluation = comment.isSelectOrderEvaluation();
                }
                // The extra high bits record which branch was taken so the code below knows which
                // model values to fetch; true sets 0x800000, in visible mask 0x2910800, and
                // 0x200000, in gone mask 0x1620400.
                if(commentIsSelectOrderEvaluation) {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x10000000L;
                }
                // Selected tabs use the title_select_true color resource, unselected ones
                // title_select_false.
                mboundView4TextColor = ((commentIsSelectOrderEvaluation) ? (getColorFromResource(mboundView4, R.color.title_select_true)) : (getColorFromResource(mboundView4, R.color.title_select_false)));
            }

            // Only a whole-object change or a full rebind reaches this block; no single-property
            // bit is in 0x201, so a per-property change does not refresh the order texts or
            // isHaveCommodityEvaluation.
            if (((dirtyFlags & 0x201L) != 0)) {
                java.lang.String commentOrderTime = null;
                java.lang.String commentOrderPayType = null;
                java.lang.String commentOrderMoney = null;
                java.lang.String commentOrderId = null;
                if ((comment) != (null)) {
                    commentOrderTime = comment.getOrderTime();
                    // Read directly as a field rather than through a getter like the other values.
                    commentIsHaveCommodityEvaluation = comment.isHaveCommodityEvaluation;
                    commentOrderPayType = comment.getOrderPayType();
                    commentOrderMoney = comment.getOrderMoney();
                    commentOrderId = comment.getOrderId();
                }
                if(commentIsHaveCommodityEvaluation) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
                // With a null model or a null value, Java string concatenation shows the fixed
                // label prefix followed by the text null.
                orderTimeText = ("下单时间：") + (commentOrderTime);
                orderPayTypeText = ("支付方式：") + (commentOrderPayType);
                orderMoneyText = ("订单金额：") + (commentOrderMoney);
                orderIdText = ("订单号：") + (commentOrderId);
            }

            if (((dirtyFlags & 0x281L) != 0)) {
                if ((comment) != (null)) {
                    // read comment.getEvaluationPercentage()
                    commentEvaluationPercentage = comment.getEvaluationPercentage();
                }
            }

            // Mask 0x209: store selection, which sets mboundView3's color.
            if (((dirtyFlags & 0x209L) != 0)) {
                boolean commentIsSelectStoreEvaluation = false;
                if ((comment) != (null)) {
                    // read comment.isSelectStoreEvaluation
                    commentIsSelectStoreEvaluation = comment.isSelectStoreEvaluation();
                }
                if(commentIsSelectStoreEvaluation) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
                mboundView3TextColor = ((commentIsSelectStoreEvaluation) ? (getColorFromResource(mboundView3, R.color.title_select_true)) : (getColorFromResource(mboundView3, R.color.title_select_false)));
            }

            // Mask 0x205: personnel selection, which sets mboundView2's color.
            if (((dirtyFlags & 0x205L) != 0)) {
                boolean commentIsSelectPersonnelEvaluation = false;
                if ((comment) != (null)) {
                    // read comment.isSelectPersonnelEvaluation
                    commentIsSelectPersonnelEvaluation = comment.isSelectPersonnelEvaluation();
                }
                if(commentIsSelectPersonnelEvaluation) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
                mboundView2TextColor = ((commentIsSelectPersonnelEvaluation) ? (getColorFromResource(mboundView2, R.color.title_select_true)) : (getColorFromResource(mboundView2, R.color.title_select_false)));
            }

            if (((dirtyFlags & 0x301L) != 0)) {
                if ((comment) != (null)) {
                    // read comment.getEvaluationCount()
                    commentEvaluationCount = comment.getEvaluationCount();
                }
            }

            // When true, bits 0x2000000 (visible needed) and 0x20000 (gone needed) are set; when
            // false, 0x10000 and 0x1000000.
            if (((dirtyFlags & 0x241L) != 0)) {
                if ((comment) != (null)) {
                    // read comment.isHomeView
                    commentIsHomeView = comment.isHomeView();
                }
                if(commentIsHomeView) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x1000000L;
                }
            }

            // Mask 0x221: valuable-opinions selection, which sets mboundView5's color.
            if (((dirtyFlags & 0x221L) != 0)) {
                boolean commentIsSelectValuableOpinions = false;
                if ((comment) != (null)) {
                    // read comment.isSelectValuableOpinions
                    commentIsSelectValuableOpinions = comment.isSelectValuableOpinions();
                }
                if(commentIsSelectValuableOpinions) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
                mboundView5TextColor = ((commentIsSelectValuableOpinions) ? (getColorFromResource(mboundView5, R.color.title_select_true)) : (getColorFromResource(mboundView5, R.color.title_select_false)));
            }

            // Mask 0x203: commodity selection, which sets mboundView1's color.
            if (((dirtyFlags & 0x203L) != 0)) {
                boolean commentIsSelectCommodityEvaluation = false;
                if ((comment) != (null)) {
                    // read comment.isSelectCommodityEvaluation
                    commentIsSelectCommodityEvaluation = comment.isSelectCommodityEvaluation();
                }
                if(commentIsSelectCommodityEvaluation) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
                mboundView1TextColor = ((commentIsSelectCommodityEvaluation) ? (getColorFromResource(mboundView1, R.color.title_select_true)) : (getColorFromResource(mboundView1, R.color.title_select_false)));
            }
        }

        // visibility values supplied by the view model
        int visible = 0;
        // The visible and gone values come from the model and are read only when a branch above
        // needs them; with a null comment both stay 0, which is View.VISIBLE, so every controlled
        // view is shown.
        if (((dirtyFlags & 0x2910800L) != 0) && (comment) != (null)) {
            visible = comment.VISIBLE;
        }
        int gone = 0;
        if (((dirtyFlags & 0x1620400L) != 0) && (comment) != (null)) {
            gone = comment.GONE;
        }

        int mboundView1Visibility = 0;
        if (((dirtyFlags & 0x201L) != 0)) {
            // Example: isHaveCommodityEvaluation false sets 0x400, which is in the gone mask
            // 0x1620400, so mboundView1 receives comment.GONE.
            mboundView1Visibility = ((commentIsHaveCommodityEvaluation) ? (visible) : (gone));
        }
        int rvCommentVisibility = 0;
        int mboundView7Visibility = 0;
        if (((dirtyFlags & 0x241L) != 0)) {
            rvCommentVisibility = ((commentIsHomeView) ? (visible) : (gone));
            // Of rvComment and mboundView7, one gets the visible value and the other the gone
            // value.
            mboundView7Visibility = ((commentIsHomeView) ? (gone) : (visible));
        }
        int llOrderEvaluationObjectVisibility = 0;
        int llEvaluationObjectVisibility = 0;
        if (((dirtyFlags & 0x211L) != 0)) {
            // Example: order selection true gives llOrderEvaluationObject the visible value and
            // llEvaluationObject the gone value, so the two layouts swap.
            llOrderEvaluationObjectVisibility = ((commentIsSelectOrderEvaluation) ? (visible) : (gone));
            llEvaluationObjectVisibility = ((commentIsSelectOrderEvaluation) ? (gone) : (visible));
        }

        // Each setter group uses the same mask as the computation of its values, so a view is
        // written only when its inputs were recomputed in this pass.
        if ((dirtyFlags & 0x211L) != 0) {
            this.llEvaluationObject.setVisibility(llEvaluationObjectVisibility);
            this.llOrderEvaluationObject.setVisibility(llOrderEvaluationObjectVisibility);
            this.mboundView4.setTextColor(mboundView4TextColor);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Attached only on a full rebind; the wrappers are final fields, so they never need
            // replacing.
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
            this.mboundView5.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            this.mboundView1.setVisibility(mboundView1Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderMoney, orderMoneyText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderNo, orderIdText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderPayType, orderPayTypeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderTime, orderTimeText);
        }
        if ((dirtyFlags & 0x203L) != 0) {
            this.mboundView1.setTextColor(mboundView1TextColor);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, commentEvaluationPercentage);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // Writes the count string read under mask 0x301; with a null comment this text is
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, commentEvaluationCount);
        }
        if ((dirtyFlags & 0x205L) != 0) {
            this.mboundView2.setTextColor(mboundView2TextColor);
        }
        if ((dirtyFlags & 0x209L) != 0) {
            this.mboundView3.setTextColor(mboundView3TextColor);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            this.mboundView5.setTextColor(mboundView5TextColor);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            this.mboundView7.setVisibility(mboundView7Visibility);
            // Both are written together from the values computed under mask 0x241.
            this.rvComment.setVisibility(rvCommentVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Comment
        com.branetor.selfhelp.comment.model.CommentVM comment = mComment;
        // Comment != null
        boolean commentJavaLangObjectNull = false;

        // sourceId is the id given to each wrapper in the constructor; each case only sets a
        // selection flag to true and never clears one. The colors change only if the model then
        // reports the change through the registered observer.
        switch(sourceId) {
            case 1: {
                // Comment != null
                commentJavaLangObjectNull = (comment) != (null);
                // With no model bound the tap is ignored.
                if (commentJavaLangObjectNull) {
                    comment.setSelectCommodityEvaluation(true);
                }
                break;
            }
            case 2: {
                // Comment != null
                commentJavaLangObjectNull = (comment) != (null);
                if (commentJavaLangObjectNull) {
                    comment.setSelectPersonnelEvaluation(true);
                }
                break;
            }
            case 3: {
                // Comment != null
                commentJavaLangObjectNull = (comment) != (null);
                if (commentJavaLangObjectNull) {
                    comment.setSelectStoreEvaluation(true);
                }
                break;
            }
            case 4: {
                // Comment != null
                commentJavaLangObjectNull = (comment) != (null);
                if (commentJavaLangObjectNull) {
                    comment.setSelectOrderEvaluation(true);
                }
                break;
            }
            case 5: {
                // Comment != null
                commentJavaLangObjectNull = (comment) != (null);
                if (commentJavaLangObjectNull) {
                    comment.setSelectValuableOpinions(true);
                }
                break;
            }
        }
    }
}
