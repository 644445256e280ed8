// A stand-in for the client of the store's SMS sign-in service, which can't be had here: each message is
// appended to a text file instead of being sent (the file named by the system property "selfhelp.sms.file",
// else selfhelp-sms.txt in java.io.tmpdir), so a user can read the code there and type it in.
package com.branetor.selfhelp.signin.sms;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AlidayuMessage {

    private static String recNum;
    private static String extend;
    private static String smsFreeSignName;
    private static String smsParam;
    private static String smsTemplateCode;

    public static void setRecNum(String recNum) {
        AlidayuMessage.recNum = recNum;
    }

    public static void setExtend(String extend) {
        AlidayuMessage.extend = extend;
    }

    public static void setSmsFreeSignName(String smsFreeSignName) {
        AlidayuMessage.smsFreeSignName = smsFreeSignName;
    }

    public static void setSmsParam(String smsParam) {
        AlidayuMessage.smsParam = smsParam;
    }

    public static void setSmsTemplateCode(String smsTemplateCode) {
        AlidayuMessage.smsTemplateCode = smsTemplateCode;
    }

    private static File getOutFile() {
        String path = System.getProperty("selfhelp.sms.file");
        if (path == null || path.isEmpty()) {
            return new File(System.getProperty("java.io.tmpdir"), "selfhelp-sms.txt");
        }
        return new File(path);
    }

    /**
     * Appends the message to the out file and answers like the service: a send response, or an
     * error_response for a number that is not 11 digits. A failed write throws IOException.
     */
    public static synchronized String SendMsg() throws IOException {
        if (recNum == null || !recNum.matches("\\d{11}")) {
            return "{\"error_response\":{\"code\":15,\"msg\":\"Remote service error\",\"sub_code\":\"isv.MOBILE_NUMBER_ILLEGAL\",\"sub_msg\":\"号码格式错误\"}}";
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        String line = time + " to " + recNum + " [" + smsFreeSignName + "] " + smsTemplateCode
                + " " + smsParam + " extend=" + extend + "\n";
        File file = getOutFile();
        File dir = file.getAbsoluteFile().getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8)) {
            writer.write(line);
        }
        return "{\"sms_send_response\":{\"result\":{\"err_code\":\"0\",\"success\":true}}}";
    }
}
