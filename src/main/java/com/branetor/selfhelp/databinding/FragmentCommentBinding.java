/*
 * Defines the typed view fields of fragment_comment and the one bindable property, mComment,
 * behind the setComment/getComment pair. The static inflate and bind overloads all resolve to
 * R.layout.fragment_comment through ViewDataBinding. The framework then builds the concrete
 * subclass, which passes every view by position to the protected constructor. Two of the views are
 * MyRecycleView lists, so gestures on them also reach EventBus subscribers.
 */
package com.branetor.selfhelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branetor.selfhelp.R;
import com.branetor.selfhelp.app.view.StarBar;
import com.branetor.selfhelp.comment.model.CommentVM;
import com.branetor.selfhelp.comment.view.MyRecycleView;

/**
 * Data-bound view holder for fragment_comment with one variable, comment. The subclass fills the
 * fields, shows the selected tab and the order header from the view model, and forwards tab clicks to it.
 */
public abstract class FragmentCommentBinding extends ViewDataBinding {
  @NonNull
  public final EditText etEvaluationContent;

  @NonNull
  public final ImageView ivDetailImg;

  @NonNull
  public final ImageView ivDisplayHome;

  @NonNull
  public final LinearLayout llEvaluateHead;

  @NonNull
  public final LinearLayout llEvaluation;

  @NonNull
  public final LinearLayout llEvaluationObject;

  @NonNull
  public final LinearLayout llOrderEvaluationObject;

  /**
   * MyRecycleView posts 1 or 0 on the default EventBus for a fling whose horizontal travel exceeds
   * twice the vertical travel and 80 dp. On a density of 2, dx = 200 px with dy = 50 px passes
   * (200 > 100 and 200 > 160) and posts 1, while dx = 150 px does not.
   */
  @NonNull
  public final MyRecycleView rvComment;

  @NonNull
  public final MyRecycleView rvEvaluate;

  @NonNull
  public final Spinner spOrderDetail;

  @NonNull
  public final StarBar starBar;

  @NonNull
  public final TextView tvAnonymityCommit;

  @NonNull
  public final TextView tvCommentBack;

  @NonNull
  public final TextView tvDetailName;

  @NonNull
  public final TextView tvFraction;

  @NonNull
  public final TextView tvHeat;

  @NonNull
  public final TextView tvIntroducerDetail;

  @NonNull
  public final TextView tvIntroducerTitle;

  @NonNull
  public final TextView tvOrderMoney;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderPayType;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvRealNameCommit;

  @NonNull
  public final TextView tvSatisfaction;

  /**
   * Null until the subclass assigns it; getComment reads it directly.
   */
  @Bindable
  protected CommentVM mComment;

  /**
   * Views come in by position; with thirteen TextViews and four LinearLayouts, a swapped argument
   * of the same type still compiles but points a field at the wrong view.
   */
  protected FragmentCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etEvaluationContent, ImageView ivDetailImg, ImageView ivDisplayHome,
      LinearLayout llEvaluateHead, LinearLayout llEvaluation, LinearLayout llEvaluationObject,
      LinearLayout llOrderEvaluationObject, MyRecycleView rvComment, MyRecycleView rvEvaluate,
      Spinner spOrderDetail, StarBar starBar, TextView tvAnonymityCommit, TextView tvCommentBack,
      TextView tvDetailName, TextView tvFraction, TextView tvHeat, TextView tvIntroducerDetail,
      TextView tvIntroducerTitle, TextView tvOrderMoney, TextView tvOrderNo,
      TextView tvOrderPayType, TextView tvOrderTime, TextView tvRealNameCommit,
      TextView tvSatisfaction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etEvaluationContent = etEvaluationContent;
    this.ivDetailImg = ivDetailImg;
    this.ivDisplayHome = ivDisplayHome;
    this.llEvaluateHead = llEvaluateHead;
    this.llEvaluation = llEvaluation;
    this.llEvaluationObject = llEvaluationObject;
    this.llOrderEvaluationObject = llOrderEvaluationObject;
    this.rvComment = rvComment;
    this.rvEvaluate = rvEvaluate;
    this.spOrderDetail = spOrderDetail;
    this.starBar = starBar;
    this.tvAnonymityCommit = tvAnonymityCommit;
    this.tvCommentBack = tvCommentBack;
    this.tvDetailName = tvDetailName;
    this.tvFraction = tvFraction;
    this.tvHeat = tvHeat;
    this.tvIntroducerDetail = tvIntroducerDetail;
    this.tvIntroducerTitle = tvIntroducerTitle;
    this.tvOrderMoney = tvOrderMoney;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderPayType = tvOrderPayType;
    this.tvOrderTime = tvOrderTime;
    this.tvRealNameCommit = tvRealNameCommit;
    this.tvSatisfaction = tvSatisfaction;
  }

  /**
   * Implemented by the concrete subclass; callers may pass null, as the annotation allows.
   */
  public abstract void setComment(@Nullable CommentVM comment);

  /**
   * Returns mComment as it stands, so it is null before any view model has been set.
   */
  @Nullable
  public CommentVM getComment() {
    return mComment;
  }

  @NonNull
  public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the view to root only when attachToRoot is true; otherwise root just supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCommentBinding>inflateInternal(inflater, R.layout.fragment_comment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<FragmentCommentBinding>inflateInternal(inflater, R.layout.fragment_comment, null, false, component);
  }

  public static FragmentCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_comment, since that layout id selects the class the result
    // is cast to.
    return (FragmentCommentBinding)bind(component, view, R.layout.fragment_comment);
  }
}
