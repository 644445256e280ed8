/*
 * Declares typed view fields for the order screen and the static entry points that produce them.
 * Every inflate overload and bind goes through ViewDataBinding with R.layout.fragment_order, and
 * the data binding library builds the generated subclass, FragmentOrderBindingImpl. That subclass
 * finds each view and passes it to the protected constructor. The overloads without a component
 * fill in DataBindingUtil.getDefaultComponent(). Fields are final and set once, so a view
 * reference stays the same for the life of a binding.
 */
package com.branetor.selfhelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branetor.selfhelp.R;

/**
 * Holds the views of fragment_order: the goods view, the cart view and the pay buttons. It declares no
 * variable, so it only exposes views.
 */
public abstract class FragmentOrderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivShoppingCar;

  @NonNull
  public final LinearLayout llCommodity;

  @NonNull
  public final LinearLayout llCommodityHead;

  @NonNull
  public final LinearLayout llShoppingCartSettlement;

  @NonNull
  public final LinearLayout llShoppingCartSettlementHead;

  @NonNull
  public final RelativeLayout rlShoppingCar;

  /**
   * These RecyclerViews arrive bare: the binding sets no layout manager or adapter, and a
   * RecyclerView lays out no items until both are attached by the caller.
   */
  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final RecyclerView rvGoodsType;

  @NonNull
  public final RecyclerView rvShoppingCarGoods;

  @NonNull
  public final TextView tvAccountPay;

  @NonNull
  public final TextView tvCardPay;

  @NonNull
  public final TextView tvCleanGoods;

  @NonNull
  public final TextView tvCodePay;

  @NonNull
  public final TextView tvFacePay;

  @NonNull
  public final TextView tvGoodsNum;

  @NonNull
  public final TextView tvMemberBalance;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvMyOrder;

  @NonNull
  public final TextView tvOrderBack;

  @NonNull
  public final TextView tvOrderShoppingCatTitle;

  @NonNull
  public final TextView tvTotalMoney;

  /**
   * Parameter order must match the argument order in FragmentOrderBindingImpl's super call,
   * because views are matched by position. Many TextView parameters sit next to each other, so
   * swapping two would still compile but put the wrong view in each field. _localFieldCount is the
   * number of observed fields the subclass registers, and the subclass passes 0.
   */
  protected FragmentOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivShoppingCar, LinearLayout llCommodity, LinearLayout llCommodityHead,
      LinearLayout llShoppingCartSettlement, LinearLayout llShoppingCartSettlementHead,
      RelativeLayout rlShoppingCar, RecyclerView rvGoods, RecyclerView rvGoodsType,
      RecyclerView rvShoppingCarGoods, TextView tvAccountPay, TextView tvCardPay,
      TextView tvCleanGoods, TextView tvCodePay, TextView tvFacePay, TextView tvGoodsNum,
      TextView tvMemberBalance, TextView tvMemberName, TextView tvMyOrder, TextView tvOrderBack,
      TextView tvOrderShoppingCatTitle, TextView tvTotalMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivShoppingCar = ivShoppingCar;
    this.llCommodity = llCommodity;
    this.llCommodityHead = llCommodityHead;
    this.llShoppingCartSettlement = llShoppingCartSettlement;
    this.llShoppingCartSettlementHead = llShoppingCartSettlementHead;
    this.rlShoppingCar = rlShoppingCar;
    this.rvGoods = rvGoods;
    this.rvGoodsType = rvGoodsType;
    this.rvShoppingCarGoods = rvShoppingCarGoods;
    this.tvAccountPay = tvAccountPay;
    this.tvCardPay = tvCardPay;
    this.tvCleanGoods = tvCleanGoods;
    this.tvCodePay = tvCodePay;
    this.tvFacePay = tvFacePay;
    this.tvGoodsNum = tvGoodsNum;
    this.tvMemberBalance = tvMemberBalance;
    this.tvMemberName = tvMemberName;
    this.tvMyOrder = tvMyOrder;
    this.tvOrderBack = tvOrderBack;
    this.tvOrderShoppingCatTitle = tvOrderShoppingCatTitle;
    this.tvTotalMoney = tvTotalMoney;
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless the app set one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root. When it is false, root only
    // supplies layout params. In both cases getRoot on the result returns the layout's own root
    // view, not the parent.
    return ViewDataBinding.<FragmentOrderBinding>inflateInternal(inflater, R.layout.fragment_order, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout_ attributes are not turned into layout params until
    // the caller adds the view to a container.
    return ViewDataBinding.<FragmentOrderBinding>inflateInternal(inflater, R.layout.fragment_order, null, false, component);
  }

  public static FragmentOrderBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an inflated fragment_order, because the lookup is keyed on that
    // layout id. The cast holds because that layout maps to this class's subclass.
    return (FragmentOrderBinding)bind(component, view, R.layout.fragment_order);
  }
}
