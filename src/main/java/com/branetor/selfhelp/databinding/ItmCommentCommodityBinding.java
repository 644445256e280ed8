/*
 * Binds the itm_comment_commodity layout: a RelativeLayout root holding one image and three texts.
 * Both inflate overloads finish in bind, which finds each child by id in a fixed order. The result
 * holds direct references, or bind throws a NullPointerException naming the first child it could
 * not find.
 */
package com.branetor.selfhelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branetor.selfhelp.R;

public final class ItmCommentCommodityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvFraction;

  @NonNull
  public final TextView tvHeat;

  @NonNull
  public final TextView tvName;

  private ItmCommentCommodityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImg,
      @NonNull TextView tvFraction, @NonNull TextView tvHeat, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvFraction = tvFraction;
    this.tvHeat = tvHeat;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItmCommentCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach; the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItmCommentCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then adds the view below only when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.itm_comment_commodity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItmCommentCommodityBinding bind(@NonNull View rootView) {
    int id;
    // The id is stored before each lookup, so after a break it still names the view that was not
    // found.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_fraction;
      TextView tvFraction = ViewBindings.findChildViewById(rootView, id);
      if (tvFraction == null) {
        break missingId;
      }

      id = R.id.tv_heat;
      TextView tvHeat = ViewBindings.findChildViewById(rootView, id);
      if (tvHeat == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all four children exist. The root cast fails if the layout's top view is
      // not a RelativeLayout.
      return new ItmCommentCommodityBinding((RelativeLayout) rootView, ivImg, tvFraction, tvHeat,
          tvName);
    }
    // The message is the fixed prefix followed by the resource name, for example the name of
    // tv_heat when that text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
