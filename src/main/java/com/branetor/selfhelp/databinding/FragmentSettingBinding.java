/*
 * Declares typed view fields for the settings screen, which are mostly check boxes, edit fields
 * and spinners, plus static inflate and bind entry points keyed to R.layout.fragment_setting. A
 * generated subclass finds each view and passes it to the protected constructor, which stores it
 * in a final field. Because the layout declares no variable, no value reaches these views through
 * binding expressions. Whoever holds the binding reads and sets checked state, text and spinner
 * selection directly.
 */
package com.branetor.selfhelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branetor.selfhelp.R;

/**
 * Holds the views of fragment_setting. It declares no variable, so it only exposes views.
 */
public abstract class FragmentSettingBinding extends ViewDataBinding {
  /**
   * The binding attaches no listener and no two-way binding to any of these check boxes, so acting
   * on a toggle needs a listener set through the field.
   */
  @NonNull
  public final CheckBox cbCardLogin;

  @NonNull
  public final CheckBox cbCardPay;

  @NonNull
  public final CheckBox cbCodeLogin;

  @NonNull
  public final CheckBox cbCodePay;

  @NonNull
  public final CheckBox cbCollection;

  @NonNull
  public final CheckBox cbComment;

  @NonNull
  public final CheckBox cbCustomizedRechargeAmount;

  @NonNull
  public final CheckBox cbDebugModel;

  @NonNull
  public final CheckBox cbFaceLogin;

  @NonNull
  public final CheckBox cbFacePay;

  @NonNull
  public final CheckBox cbInitSoft;

  @NonNull
  public final CheckBox cbLogRecord;

  @NonNull
  public final CheckBox cbOrder;

  @NonNull
  public final CheckBox cbPrintfTicket;

  @NonNull
  public final CheckBox cbRecharge;

  @NonNull
  public final CheckBox cbRechargeAutoPrintVoucher;

  @NonNull
  public final CheckBox cbRechargeManualPrintVoucher;

  @NonNull
  public final CheckBox cbStatistics;

  @NonNull
  public final CheckBox cbVerifyLogin;

  @NonNull
  public final CheckBox cbVoicePlay;

  /**
   * Text from these fields comes back as an Editable. Any numeric meaning has to be parsed by the
   * caller, because the binding checks neither format nor range.
   */
  @NonNull
  public final EditText etFaceDistance;

  @NonNull
  public final EditText etFaceSimilarity;

  @NonNull
  public final EditText etHostIp;

  @NonNull
  public final EditText etSingOutTime;

  @NonNull
  public final EditText etVolume;

  /**
   * The binding itself sets no adapter or selection listener on these spinners.
   */
  @NonNull
  public final Spinner spAntennaPort;

  @NonNull
  public final Spinner spOpenAntenna;

  @NonNull
  public final TextView tvAntennaPort;

  @NonNull
  public final TextView tvAntennaType;

  @NonNull
  public final TextView tvCrm;

  @NonNull
  public final TextView tvMachineNo;

  @NonNull
  public final TextView tvParameter;

  @NonNull
  public final TextView tvServer;

  @NonNull
  public final TextView tvSettingBack;

  @NonNull
  public final TextView tvVersionCode;

  /**
   * Takes 35 views, 20 check boxes, 5 edit fields, 2 spinners and 8 text views, in the
   * alphabetical order of the field names. The subclass's super call must pass them in this same
   * order, because many parameters share a type and a swap would compile but bind the wrong view.
   * _localFieldCount sizes the base class's table of observed fields.
   */
  protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbCardLogin, CheckBox cbCardPay, CheckBox cbCodeLogin, CheckBox cbCodePay,
      CheckBox cbCollection, CheckBox cbComment, CheckBox cbCustomizedRechargeAmount,
      CheckBox cbDebugModel, CheckBox cbFaceLogin, CheckBox cbFacePay, CheckBox cbInitSoft,
      CheckBox cbLogRecord, CheckBox cbOrder, CheckBox cbPrintfTicket, CheckBox cbRecharge,
      CheckBox cbRechargeAutoPrintVoucher, CheckBox cbRechargeManualPrintVoucher,
      CheckBox cbStatistics, CheckBox cbVerifyLogin, CheckBox cbVoicePlay, EditText etFaceDistance,
      EditText etFaceSimilarity, EditText etHostIp, EditText etSingOutTime, EditText etVolume,
      Spinner spAntennaPort, Spinner spOpenAntenna, TextView tvAntennaPort, TextView tvAntennaType,
      TextView tvCrm, TextView tvMachineNo, TextView tvParameter, TextView tvServer,
      TextView tvSettingBack, TextView tvVersionCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbCardLogin = cbCardLogin;
    this.cbCardPay = cbCardPay;
    this.cbCodeLogin = cbCodeLogin;
    this.cbCodePay = cbCodePay;
    this.cbCollection = cbCollection;
    this.cbComment = cbComment;
    this.cbCustomizedRechargeAmount = cbCustomizedRechargeAmount;
    this.cbDebugModel = cbDebugModel;
    this.cbFaceLogin = cbFaceLogin;
    this.cbFacePay = cbFacePay;
    this.cbInitSoft = cbInitSoft;
    this.cbLogRecord = cbLogRecord;
    this.cbOrder = cbOrder;
    this.cbPrintfTicket = cbPrintfTicket;
    this.cbRecharge = cbRecharge;
    this.cbRechargeAutoPrintVoucher = cbRechargeAutoPrintVoucher;
    this.cbRechargeManualPrintVoucher = cbRechargeManualPrintVoucher;
    this.cbStatistics = cbStatistics;
    this.cbVerifyLogin = cbVerifyLogin;
    this.cbVoicePlay = cbVoicePlay;
    this.etFaceDistance = etFaceDistance;
    this.etFaceSimilarity = etFaceSimilarity;
    this.etHostIp = etHostIp;
    this.etSingOutTime = etSingOutTime;
    this.etVolume = etVolume;
    this.spAntennaPort = spAntennaPort;
    this.spOpenAntenna = spOpenAntenna;
    this.tvAntennaPort = tvAntennaPort;
    this.tvAntennaType = tvAntennaType;
    this.tvCrm = tvCrm;
    this.tvMachineNo = tvMachineNo;
    this.tvParameter = tvParameter;
    this.tvServer = tvServer;
    this.tvSettingBack = tvSettingBack;
    this.tvVersionCode = tvVersionCode;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless the app set one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params for the inflated root. With true,
    // the layout is also added to root, and getRoot still returns the layout's own root.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout_ attributes become layout params only when the
    // caller adds the view to a container.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, null, false, component);
  }

  public static FragmentSettingBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an inflated fragment_setting, because the lookup is keyed on that
    // layout id and returns the binding class generated for it.
    return (FragmentSettingBinding)bind(component, view, R.layout.fragment_setting);
  }
}
