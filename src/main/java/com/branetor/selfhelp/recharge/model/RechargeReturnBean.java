package com.branetor.selfhelp.recharge.model;

import com.branetor.selfhelp.net.model.BaseReturnBean;

/**
 * 充值、上传抓拍照片返回参数
 */
public class RechargeReturnBean extends BaseReturnBean {
}
