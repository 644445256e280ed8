/*
 * Binds itm_comment_evaluation, a RelativeLayout root with a header row, a StarBar and texts for
 * content, name and time. Each inflate overload delegates to bind, which looks up the children by
 * id in order. It either returns a holder with typed references or throws, naming the first id it
 * could not find; getRoot hands back the root view.
 */
package com.branetor.selfhelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branetor.selfhelp.R;
import com.branetor.selfhelp.app.view.StarBar;

public final class ItmCommentEvaluationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llHead;

  /**
   * Typed as the app's StarBar, so the view found under starBar must be of that class or the
   * assignment in bind fails its cast.
   */
  @NonNull
  public final StarBar starBar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ItmCommentEvaluationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llHead, @NonNull StarBar starBar, @NonNull TextView tvContent,
      @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.llHead = llHead;
    this.starBar = starBar;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItmCommentEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the returned root has no parent's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItmCommentEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so a given parent's layout params apply, and adds the view only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.itm_comment_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItmCommentEvaluationBinding bind(@NonNull View rootView) {
    int id;
    // The label block lets any failed lookup jump straight to the error path, and id keeps the id
    // that was being looked up.
    missingId: {
      id = R.id.ll_head;
      LinearLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.starBar;
      // Looked up second, so when both llHead and starBar are absent only llHead is reported.
      StarBar starBar = ViewBindings.findChildViewById(rootView, id);
      if (starBar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; a root that is not a RelativeLayout fails the
      // cast.
      return new ItmCommentEvaluationBinding((RelativeLayout) rootView, llHead, starBar, tvContent,
          tvName, tvTime);
    }
    // The resource name, not the raw number, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
