/*
 * Declares the abstract data binding holder for the statistics screen. It exposes the screen's
 * views as final fields, set once by the protected constructor, and keeps the selectBill variable
 * for a concrete subclass to set. The static inflate and bind factories route to the data binding
 * library with the fragment_statistics layout id, and the library produces the concrete binding.
 * The non-deprecated overloads only add DataBindingUtil's default component before delegating to
 * the deprecated ones.
 */
package com.branetor.selfhelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branetor.selfhelp.R;
import com.branetor.selfhelp.statistics.model.SelectBillBean;

/**
 * Data-bound view holder for fragment_statistics with one variable, selectBill. The header row is
 * the included item_order layout, ilTitle.
 */
public abstract class FragmentStatisticsBinding extends ViewDataBinding {
  /**
   * Unlike the other views, this field is nullable, so callers must check it before use.
   */
  @Nullable
  public final ItemOrderBinding ilTitle;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llSwitchBillType;

  @NonNull
  public final RecyclerView rvOrderList;

  @NonNull
  public final RecyclerView rvStaPageList;

  @NonNull
  public final TextView tvBillBack;

  @NonNull
  public final LinearLayout tvPageAdd;

  @NonNull
  public final LinearLayout tvPageBack;

  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final TextView tvTotalNum;

  /**
   * This is what getSelectBill returns. Nothing in this class assigns it, so it stays null until a
   * subclass stores a value.
   */
  @Bindable
  protected SelectBillBean mSelectBill;

  /**
   * _localFieldCount is handed to ViewDataBinding, which sizes its table of observed fields from
   * it.
   */
  protected FragmentStatisticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemOrderBinding ilTitle, LinearLayout ll, LinearLayout llSwitchBillType,
      RecyclerView rvOrderList, RecyclerView rvStaPageList, TextView tvBillBack,
      LinearLayout tvPageAdd, LinearLayout tvPageBack, TextView tvTotalMoney,
      TextView tvTotalNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ilTitle = ilTitle;
    this.ll = ll;
    this.llSwitchBillType = llSwitchBillType;
    this.rvOrderList = rvOrderList;
    this.rvStaPageList = rvStaPageList;
    this.tvBillBack = tvBillBack;
    this.tvPageAdd = tvPageAdd;
    this.tvPageBack = tvPageBack;
    this.tvTotalMoney = tvTotalMoney;
    this.tvTotalNum = tvTotalNum;
  }

  /**
   * The concrete subclass decides how the value reaches mSelectBill and the views.
   */
  public abstract void setSelectBill(@Nullable SelectBillBean selectBill);

  @Nullable
  public SelectBillBean getSelectBill() {
    return mSelectBill;
  }

  @NonNull
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_statistics and creates the binding. When attachToRoot is
    // false, root only supplies layout parameters and the new view is not added to it.
    return ViewDataBinding.<FragmentStatisticsBinding>inflateInternal(inflater, R.layout.fragment_statistics, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root view is detached.
    return ViewDataBinding.<FragmentStatisticsBinding>inflateInternal(inflater, R.layout.fragment_statistics, null, false, component);
  }

  public static FragmentStatisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStatisticsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_statistics layout, since the layout id
    // passed here decides which binding is built.
    return (FragmentStatisticsBinding)bind(component, view, R.layout.fragment_statistics);
  }
}
