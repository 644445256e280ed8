/*
 * Holds references to the views of the fragment_collection layout: two buttons, a check box, a
 * photo, account and friend text fields, a plain View named v and a WebView. It declares no bound
 * variables, so it only gives typed access to the views. The constructor stores what the base
 * class's view mapping passes in. The static inflate and bind overloads pass this layout id to
 * ViewDataBinding, with either a caller-given component or the DataBindingUtil default.
 */
package com.branetor.selfhelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branetor.selfhelp.R;

public abstract class FragmentCollectionBinding extends ViewDataBinding {
  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btEnter;

  @NonNull
  public final CheckBox cbRead;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final RelativeLayout llSetAccount;

  @NonNull
  public final RelativeLayout rlCollectionOtherInfo;

  @NonNull
  public final RelativeLayout rlMyAccount;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCollectionAccount;

  @NonNull
  public final TextView tvCollectionBack;

  @NonNull
  public final TextView tvCollectionOtherAccount;

  @NonNull
  public final TextView tvCollectionStar;

  @NonNull
  public final TextView tvFriendBalance;

  @NonNull
  public final TextView tvFriendName;

  @NonNull
  public final TextView tvFriendPhone;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSwitchAccount;

  @NonNull
  public final View v;

  @NonNull
  public final WebView wvCollection;

  /**
   * The view arguments must arrive in the order this signature lists. Several share a type, so a
   * swap would still compile; tvFriendName and tvFriendPhone, for instance, are both TextView.
   */
  protected FragmentCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btCancel, Button btEnter, CheckBox cbRead, ImageView ivPhoto,
      RelativeLayout llSetAccount, RelativeLayout rlCollectionOtherInfo,
      RelativeLayout rlMyAccount, TextView tvBalance, TextView tvCollectionAccount,
      TextView tvCollectionBack, TextView tvCollectionOtherAccount, TextView tvCollectionStar,
      TextView tvFriendBalance, TextView tvFriendName, TextView tvFriendPhone, TextView tvName,
      TextView tvSwitchAccount, View v, WebView wvCollection) {
    // _localFieldCount is the number of observed objects the base class tracks for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.btCancel = btCancel;
    this.btEnter = btEnter;
    this.cbRead = cbRead;
    this.ivPhoto = ivPhoto;
    this.llSetAccount = llSetAccount;
    this.rlCollectionOtherInfo = rlCollectionOtherInfo;
    this.rlMyAccount = rlMyAccount;
    this.tvBalance = tvBalance;
    this.tvCollectionAccount = tvCollectionAccount;
    this.tvCollectionBack = tvCollectionBack;
    this.tvCollectionOtherAccount = tvCollectionOtherAccount;
    this.tvCollectionStar = tvCollectionStar;
    this.tvFriendBalance = tvFriendBalance;
    this.tvFriendName = tvFriendName;
    this.tvFriendPhone = tvFriendPhone;
    this.tvName = tvName;
    this.tvSwitchAccount = tvSwitchAccount;
    this.v = v;
    this.wvCollection = wvCollection;
  }

  @NonNull
  public static FragmentCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params for the inflated view; with attachToRoot true the view is also
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Lets a caller supply a specific binding component instead of the default; a null component
    // is accepted.
    return ViewDataBinding.<FragmentCollectionBinding>inflateInternal(inflater, R.layout.fragment_collection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the root gets no container layout params and is not attached.
    return ViewDataBinding.<FragmentCollectionBinding>inflateInternal(inflater, R.layout.fragment_collection, null, false, component);
  }

  public static FragmentCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by the fragment_collection layout id, so view is expected to be the
    // root of that layout.
    return (FragmentCollectionBinding)bind(component, view, R.layout.fragment_collection);
  }
}
