/*
 * Checks sign-in input and, when a check fails, sends a Chinese prompt to
 * MainActivity.getInstance().textAndVoiceTisStar with a second argument of 0. Each method takes a
 * non-null string, and only the exact empty string counts as empty, so whitespace passes that
 * test.
 */
package com.branetor.selfhelp.signin;

import android.util.Log;

import com.branetor.selfhelp.activity.MainActivity;

/**
 * 工具类，主要用户登陆注册界面输入信息时显示提示信息
 */
public class InputUtils {


    /**
     * 查询输入内容是否合格
     *
     * @param num  账号
     * @param NUM  提示中显示的输入项名称
     * @return 如果账号为空或者不满足手机号码位数，则给出提示，返回false
     */


    public static boolean CheckInputNUM(String num, String NUM) {
        // The length is read here before any test, so num must not be null.
        Log.d("check", "CheckInputNUM 1 " + num.length());
        if (num.equals("")) {
            MainActivity.getInstance().textAndVoiceTisStar("请输入" + NUM,0);
            return false;
        } else if (num.length() != 11) {
            Log.d("check", "CheckInputNUM 2 " + num.length());
            MainActivity.getInstance().textAndVoiceTisStar("请输入正确" + NUM,0);
            return false;
        }

        return true;
    }

    public static boolean CheckInputCode(String code){
        if(code.equals("")){
            MainActivity.getInstance().textAndVoiceTisStar("请输入验证码",0);
            return false;
        }else if(code.length() != 6){
            MainActivity.getInstance().textAndVoiceTisStar("请输入6位验证码",0);
            return false;
        }
        return true;
    }


    /**
     * 检查需要查询的输入框中内容是否为空
     *
     * @param str   输入框值
     * @param title 输入框说明文字
     * @return 如果为空则给出提示信息，并返回true
     */
    public static boolean checkInputSTR(String str, String title) {
        // Unlike the other two checks, this returns true when the input is invalid, because it
        // reports emptiness instead of validity.
        boolean isEmpty = false;
        if (str.equals("")) {
            isEmpty = true;
            MainActivity.getInstance().textAndVoiceTisStar("请输入" + title,0);
        }
        return isEmpty;
    }


}
