/*
 * Binds itm_goods, a LinearLayout root holding a name text, a quantity text inside its own
 * RelativeLayout, and two price texts. Both inflate overloads end in bind. bind looks the five
 * children up by id in a fixed order and returns a holder with typed references, or throws a
 * NullPointerException naming the first one absent.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branetor.selfhelp.R;

public final class ItmGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppCompatTextView, so the view under goods_name must be one; a plain TextView there
   * fails the cast in bind.
   */
  @NonNull
  public final AppCompatTextView goodsName;

  @NonNull
  public final TextView goodsNum;

  /**
   * The container that holds goodsNum; both are looked up separately by id.
   */
  @NonNull
  public final RelativeLayout goodsNumLayout;

  @NonNull
  public final TextView goodsPrice;

  @NonNull
  public final TextView goodsPriceVip;

  private ItmGoodsBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView goodsName,
      @NonNull TextView goodsNum, @NonNull RelativeLayout goodsNumLayout,
      @NonNull TextView goodsPrice, @NonNull TextView goodsPriceVip) {
    this.rootView = rootView;
    this.goodsName = goodsName;
    this.goodsNum = goodsNum;
    this.goodsNumLayout = goodsNumLayout;
    this.goodsPrice = goodsPrice;
    this.goodsPriceVip = goodsPriceVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItmGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItmGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached; it is added only when attachToParent is true, which
    // requires a parent.
    View root = inflater.inflate(R.layout.itm_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItmGoodsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and each stores its id first. With both price views
    // missing, for example, the exception names goods_price only.
    missingId: {
      id = R.id.goods_name;
      AppCompatTextView goodsName = ViewBindings.findChildViewById(rootView, id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.goods_num;
      TextView goodsNum = ViewBindings.findChildViewById(rootView, id);
      if (goodsNum == null) {
        break missingId;
      }

      // Found by id from the root rather than from goodsNum, so nesting depth does not matter as
      // long as the view lies under the root.
      id = R.id.goods_num_layout;
      RelativeLayout goodsNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsNumLayout == null) {
        break missingId;
      }

      id = R.id.goods_price;
      TextView goodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodsPrice == null) {
        break missingId;
      }

      id = R.id.goods_price_vip;
      TextView goodsPriceVip = ViewBindings.findChildViewById(rootView, id);
      if (goodsPriceVip == null) {
        break missingId;
      }

      // Reached only when all five children were found; the root must be a LinearLayout.
      return new ItmGoodsBinding((LinearLayout) rootView, goodsName, goodsNum, goodsNumLayout,
          goodsPrice, goodsPriceVip);
    }
    // Maps the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
