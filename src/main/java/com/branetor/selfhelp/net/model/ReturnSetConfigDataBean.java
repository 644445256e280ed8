package com.branetor.selfhelp.net.model;

/**
 * 设置配置参数、日志记录返回参数
 */
public class ReturnSetConfigDataBean extends BaseReturnBean {
}
