/*
 * Declares typed view fields for the recharge screen and the static entry points that produce
 * them. inflate and bind go through ViewDataBinding with R.layout.fragment_recharge. The generated
 * subclass finds the views and passes them to the protected constructor. Unlike the other fields,
 * icKey is a nested binding for the included number keyboard, so views inside the keyboard are
 * reached through icKey and not from fields on this class.
 */
package com.branetor.selfhelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Holds the views of fragment_recharge. The number keyboard is an included layout and comes as its
 * own view binding, icKey. It declares no variable, so it only exposes views.
 */
public abstract class FragmentRechargeBinding extends ViewDataBinding {
  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btEnter;

  /**
   * The subclass fills this by calling NumberKeyboardBinding.bind on the included layout's root
   * view, so it is a separate binding object with its own root.
   */
  @NonNull
  public final NumberKeyboardBinding icKey;

  @NonNull
  public final LinearLayout llKey;

  @NonNull
  public final LinearLayout llRecharge;

  @NonNull
  public final LinearLayout llSetAccount;

  @NonNull
  public final RelativeLayout rlMyAccount;

  @NonNull
  public final RelativeLayout rlRechargeFriendInfo;

  /**
   * The binding sets no layout manager or adapter here; until the caller attaches both, the list
   * shows no items.
   */
  @NonNull
  public final RecyclerView rvGive;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvFriendBalance;

  @NonNull
  public final TextView tvFriendName;

  @NonNull
  public final TextView tvFriendPhone;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRechargeAccount;

  @NonNull
  public final TextView tvRechargeBack;

  @NonNull
  public final TextView tvRechargeFriendAccount;

  @NonNull
  public final TextView tvSwitchAccount;

  /**
   * Parameter order must match the super call in FragmentRechargeBindingImpl, since arguments are
   * matched by position. For example icKey is third, and many TextViews follow one another, where
   * a swap would compile but bind the wrong view. _localFieldCount is 0 from that subclass.
   */
  protected FragmentRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btCancel, Button btEnter, NumberKeyboardBinding icKey, LinearLayout llKey,
      LinearLayout llRecharge, LinearLayout llSetAccount, RelativeLayout rlMyAccount,
      RelativeLayout rlRechargeFriendInfo, RecyclerView rvGive, TextView tvBalance,
      TextView tvFriendBalance, TextView tvFriendName, TextView tvFriendPhone, TextView tvMoney,
      TextView tvName, TextView tvRechargeAccount, TextView tvRechargeBack,
      TextView tvRechargeFriendAccount, TextView tvSwitchAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCancel = btCancel;
    this.btEnter = btEnter;
    this.icKey = icKey;
    this.llKey = llKey;
    this.llRecharge = llRecharge;
    this.llSetAccount = llSetAccount;
    this.rlMyAccount = rlMyAccount;
    this.rlRechargeFriendInfo = rlRechargeFriendInfo;
    this.rvGive = rvGive;
    this.tvBalance = tvBalance;
    this.tvFriendBalance = tvFriendBalance;
    this.tvFriendName = tvFriendName;
    this.tvFriendPhone = tvFriendPhone;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvRechargeAccount = tvRechargeAccount;
    this.tvRechargeBack = tvRechargeBack;
    this.tvRechargeFriendAccount = tvRechargeFriendAccount;
    this.tvSwitchAccount = tvSwitchAccount;
  }

  @NonNull
  public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params for the inflated root; with true,
    // the layout is also added to it.
    return ViewDataBinding.<FragmentRechargeBinding>inflateInternal(inflater, R.layout.fragment_recharge, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout_ attributes wait until the view is added to a
    // container.
    return ViewDataBinding.<FragmentRechargeBinding>inflateInternal(inflater, R.layout.fragment_recharge, null, false, component);
  }

  public static FragmentRechargeBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of an inflated fragment_recharge, because the lookup is keyed on that
    // layout id.
    return (FragmentRechargeBinding)bind(component, view, R.layout.fragment_recharge);
  }
}
