/*
 * Makes a random six-digit code, passes it with the phone number, signature and configured
 * template to AlidayuMessage's static setters, sends, and posts an EVSMSBean on the default
 * EventBus instead of returning anything.
 */
package com.branetor.selfhelp.signin.sms;

import com.branetor.selfhelp.storage.SharedUtil;

import java.io.IOException;
import java.security.SecureRandom;

import org.greenrobot.eventbus.EventBus;

public class GetSMS {

    public static void MySendSMS(String Phone) {
        // six-digit verification code, 100000..999999
        int SMSCode = new SecureRandom().nextInt(900000) + 100000;
        AlidayuMessage.setRecNum(Phone);
        AlidayuMessage.setExtend("123456");
        AlidayuMessage.setSmsFreeSignName("示例签名公司");
        AlidayuMessage.setSmsParam("{\"code\":\"" + SMSCode + "\"}");
        AlidayuMessage.setSmsTemplateCode("SMS_" + SharedUtil.getConfigParameter().getApSmsTd());
        try {
            String SendResult = AlidayuMessage.SendMsg();
            // Any reply containing error_response counts as failure, with the raw reply as the
            // message; the code is posted either way.
            if (SendResult.contains("error_response")) {
                EventBus.getDefault().post(new EVSMSBean(false, String.valueOf(SMSCode), SendResult));
            } else {
                EventBus.getDefault().post(new EVSMSBean(true, String.valueOf(SMSCode)));
            }
        } catch (IOException e) {
            EventBus.getDefault().post(new EVSMSBean(false, String.valueOf(SMSCode), e.getMessage()));
        }
    }

}
