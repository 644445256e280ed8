/*
 * Exposes the views of fragment_login (the phone and code inputs, the account, phone, card, face
 * and code login texts, their images, and the layouts that group them) as final fields filled once
 * by the protected constructor. Its inflate overloads load R.layout.fragment_login through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view already inflated from that
 * layout, and the short forms fill in DataBindingUtil's default component.
 */
package com.branetor.selfhelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branetor.selfhelp.R;

/**
 * Holds the views of fragment_login. It declares no variable, so it only exposes views.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  /**
   * Same type as edLoginPhone and next to it in the constructor, so only their position tells the
   * two apart.
   */
  @NonNull
  public final EditText edLoginCode;

  @NonNull
  public final EditText edLoginPhone;

  @NonNull
  public final ImageView imgAccount;

  @NonNull
  public final ImageView imgPassword;

  @NonNull
  public final ImageView ivLineAccount;

  @NonNull
  public final ImageView ivLinePhone;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llAccountPhoneLogin;

  @NonNull
  public final LinearLayout lyLoginAccount;

  @NonNull
  public final LinearLayout lyLoginInput;

  @NonNull
  public final LinearLayout lyLoginPhone;

  @NonNull
  public final TextView tvAccountLogin;

  @NonNull
  public final TextView tvCardLogin;

  @NonNull
  public final TextView tvCodeLogin;

  @NonNull
  public final TextView tvFaceLogin;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginSms;

  @NonNull
  public final TextView tvPhoneLogin;

  /**
   * Every view is positional and types repeat (two EditTexts, four ImageViews, five LinearLayouts,
   * seven TextViews), so a reordered argument compiles silently.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edLoginCode, EditText edLoginPhone, ImageView imgAccount, ImageView imgPassword,
      ImageView ivLineAccount, ImageView ivLinePhone, LinearLayout ll,
      LinearLayout llAccountPhoneLogin, LinearLayout lyLoginAccount, LinearLayout lyLoginInput,
      LinearLayout lyLoginPhone, TextView tvAccountLogin, TextView tvCardLogin,
      TextView tvCodeLogin, TextView tvFaceLogin, TextView tvLogin, TextView tvLoginSms,
      TextView tvPhoneLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edLoginCode = edLoginCode;
    this.edLoginPhone = edLoginPhone;
    this.imgAccount = imgAccount;
    this.imgPassword = imgPassword;
    this.ivLineAccount = ivLineAccount;
    this.ivLinePhone = ivLinePhone;
    this.ll = ll;
    this.llAccountPhoneLogin = llAccountPhoneLogin;
    this.lyLoginAccount = lyLoginAccount;
    this.lyLoginInput = lyLoginInput;
    this.lyLoginPhone = lyLoginPhone;
    this.tvAccountLogin = tvAccountLogin;
    this.tvCardLogin = tvCardLogin;
    this.tvCodeLogin = tvCodeLogin;
    this.tvFaceLogin = tvFaceLogin;
    this.tvLogin = tvLogin;
    this.tvLoginSms = tvLoginSms;
    this.tvPhoneLogin = tvPhoneLogin;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the view is added to root; a non-null root supplies layout
    // parameters either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is the only thing tying this call to the login layout.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root carries no parent layout parameters until it is
    // attached.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from fragment_login, because the layout id chooses which
    // binding is cast here.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
