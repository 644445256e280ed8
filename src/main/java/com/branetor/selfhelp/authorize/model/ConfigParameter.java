/*
 * Holds one set of device settings as a mutable bean: feature switches, paired Activation and
 * plain flags for login, payment and other functions, serial port names and baud rates for several
 * readers, face recognition tuning, printing and host addresses, and an expiry string. Each getter
 * returns its field unchanged except getPrintfIp, which prefers hostIp over printfIp, and each
 * setter only stores its argument. Nothing is validated, converted or cross-checked, so ranges,
 * units and combinations between flags are left to whoever reads the values.
 */
package com.branetor.selfhelp.authorize.model;

public class ConfigParameter {

    /**
     * No field has an initializer, so a new instance reports false for every flag, 0 for every
     * number and null for every string until a setter or a deserializer fills it.
     */
    private String clientCode;
    private String storeCode;
    /**
     * Boolean fields keep the is prefix that their setters drop, so setCanUse writes isCanUse; a
     * mapper that works on field names, as Gson does by default, reads and writes the key isCanUse
     * rather than canUse.
     */
    private boolean isCanUse;
    private String serverIp;
    /**
     * Kept as raw text with no format enforced here; any caller that turns it into a time has to
     * handle null or an unexpected layout itself.
     */
    private String machineValidData;
    private String machineNo;
    /**
     * Each Activation flag has a plain twin further down, for example isCardCanLoginActivation
     * beside isCardCanLogin; the bean stores the two independently and never derives one from the
     * other, so any rule combining them lives in the callers.
     */
    private boolean isCardCanLoginActivation;
    private boolean isCodeCanLoginActivation;
    private boolean isCanUseOrderActivation;
    private boolean isCanUseRechargeActivation;
    private boolean isCanUseCollectionActivation;
    private boolean isCanUseCommentActivation;
    private boolean isCanUseStatisticsActivation;
    private boolean isFaceCanLoginActivation;
    private boolean isVerifyCanLoginActivation;
    private boolean isVerifyCanLogin;
    private boolean isCodeCanLogin;
    private boolean isCardCanLogin;
    private boolean isFaceCanLogin;
    private String productId;
    private boolean isCanUseComment;
    private boolean isCanUseCollection;
    private boolean isCardCanPay;
    private boolean isCodeCanPay;
    /**
     * A bare int with no unit attached in this class; an unset value and an explicit 0 look the
     * same to callers.
     */
    private int logoutTime;
    private boolean isOpenRechargeManualPrintf;
    private boolean isOpenRechargeAutoPrintf;
    private String printfIp;
    private boolean isCanUsePrintfActivation;
    private boolean isCanUseStatistics;
    private boolean isCanUseRecharge;
    private boolean isCanUseOrder;
    private boolean isFaceCanPay;
    private boolean isOpenPrintf;
    /**
     * The spelling isOpentLogRecord is shared by the field and its accessors, so code elsewhere
     * has to use it exactly as written.
     */
    private boolean isOpentLogRecord;
    private boolean isOpenVoice;
    private boolean isOpenGetLog;
    private boolean isOpenOperationDb;
    private boolean isOpenUpdateApp;
    private String serviceTelephone;
    private String hostIp;
    /**
     * Volume is text rather than a number, so a caller needing a level has to convert it and
     * handle null.
     */
    private String volume;
    private boolean isFaceCanUseActivation;
    private boolean isOpenCustomizedRechargeAmount;
    /**
     * Stored as a long with no unit or conversion applied here; it reads 0 both when unset and
     * when set to zero.
     */
    private long codeEnableTime;
    /**
     * The three face tuning numbers accept any value, including zero or negatives; no bounds are
     * checked when they are set.
     */
    private int faceDistance;
    private float faceSimilar;
    private int faceThreadNum;
    private String faceCert;
    private String faceAfk365;
    private String apSmsTd;
    private String portMkSerial;
    private String baudrateMkSerial;
    private boolean isOpenMkSerial;

    /**
     * Declared next to its own accessors rather than in the block above; its setter is named
     * setUseFrontCamera, dropping the is prefix like the other boolean setters.
     */
    private boolean isUseFrontCamera;
    public boolean isUseFrontCamera() {
        return isUseFrontCamera;
    }

    public void setUseFrontCamera(boolean useFrontCamera) {
        isUseFrontCamera = useFrontCamera;
    }

    /**
     * One switch plus a port and a baud rate for each of two readers, card and code; the ports and
     * rates are strings, and nothing here ties them to the switch, so they can be set while it is
     * off.
     */
    private boolean isOpenYKTSerial;
    private String portYKTReadCardSerial;
    private String baudrateYKTReadCardSerial;
    private String portYKTReadCodeSerial;
    private String baudrateYKTReadCodeSerial;
    public String getPortYKTReadCardSerial() {
        return portYKTReadCardSerial;
    }

    public void setPortYKTReadCardSerial(String portYKTReadCardSerial) {
        this.portYKTReadCardSerial = portYKTReadCardSerial;
    }

    public String getBaudrateYKTReadCardSerial() {
        return baudrateYKTReadCardSerial;
    }

    public void setBaudrateYKTReadCardSerial(String baudrateYKTReadCardSerial) {
        this.baudrateYKTReadCardSerial = baudrateYKTReadCardSerial;
    }

    public String getPortYKTReadCodeSerial() {
        return portYKTReadCodeSerial;
    }

    public void setPortYKTReadCodeSerial(String portYKTReadCodeSerial) {
        this.portYKTReadCodeSerial = portYKTReadCodeSerial;
    }

    public String getBaudrateYKTReadCodeSerial() {
        return baudrateYKTReadCodeSerial;
    }

    public void setBaudrateYKTReadCodeSerial(String baudrateYKTReadCodeSerial) {
        this.baudrateYKTReadCodeSerial = baudrateYKTReadCodeSerial;
    }

    /**
     * Reads the switch field directly; it does not look at whether the port or baud rate strings
     * are set.
     */
    public boolean isOpenYKTSerial() {
        return isOpenYKTSerial;
    }

    public void setOpenYKTSerial(boolean openYKTSerial) {
        isOpenYKTSerial = openYKTSerial;
    }

    /**
     * Same layout as the YKT group, with a card reader and a weight reader sharing one switch.
     */
    private boolean isOpenYdSerial;
    private String portYdReadCardSerial;
    private String baudrateYdReadCardSerial;
    private String portYdReadWeightSerial;
    private String baudrateYdReadWeightSerial;
    public boolean isOpenYdSerial() {
        return isOpenYdSerial;
    }

    public void setOpenYdSerial(boolean openYdSerial) {
        isOpenYdSerial = openYdSerial;
    }

    public String getPortYdReadCardSerial() {
        return portYdReadCardSerial;
    }

    public void setPortYdReadCardSerial(String portYdReadCardSerial) {
        this.portYdReadCardSerial = portYdReadCardSerial;
    }

    public String getBaudrateYdReadCardSerial() {
        return baudrateYdReadCardSerial;
    }

    public void setBaudrateYdReadCardSerial(String baudrateYdReadCardSerial) {
        this.baudrateYdReadCardSerial = baudrateYdReadCardSerial;
    }

    public String getPortYdReadWeightSerial() {
        return portYdReadWeightSerial;
    }

    public void setPortYdReadWeightSerial(String portYdReadWeightSerial) {
        this.portYdReadWeightSerial = portYdReadWeightSerial;
    }

    public String getBaudrateYdReadWeightSerial() {
        return baudrateYdReadWeightSerial;
    }

    public void setBaudrateYdReadWeightSerial(String baudrateYdReadWeightSerial) {
        this.baudrateYdReadWeightSerial = baudrateYdReadWeightSerial;
    }

    /**
     * The Wb QR reader and the Wb card reader below have a port and rate but no switch of their
     * own in this bean, unlike the Wb code reader further down.
     */
    private String portWbReadQrSerial;
    private String baudrateWbReadQrSerial;
    public String getPortWbReadQrSerial() {
        return portWbReadQrSerial;
    }

    public void setPortWbReadQrSerial(String portWbReadQrSerial) {
        this.portWbReadQrSerial = portWbReadQrSerial;
    }

    public String getBaudrateWbReadQrSerial() {
        return baudrateWbReadQrSerial;
    }

    public void setBaudrateWbReadQrSerial(String baudrateWbReadQrSerial) {
        this.baudrateWbReadQrSerial = baudrateWbReadQrSerial;
    }
    private String portWbReadCardSerial;
    private String baudrateWbReadCardSerial;
    public String getPortWbReadCardSerial() {
        return portWbReadCardSerial;
    }

    public void setPortWbReadCardSerial(String portWbReadCardSerial) {
        this.portWbReadCardSerial = portWbReadCardSerial;
    }

    public String getBaudrateWbReadCardSerial() {
        return baudrateWbReadCardSerial;
    }

    public void setBaudrateWbReadCardSerial(String baudrateWbReadCardSerial) {
        this.baudrateWbReadCardSerial = baudrateWbReadCardSerial;
    }
    /**
     * The Wb code reader is the only Wb reader here with its own on and off flag.
     */
    private boolean isOpenWbReadCodeSerial;
    private String portWbReadCodeSerial;
    private String baudrateWbReadCodeSerial;
    public boolean isOpenWbReadCodeSerial() {
        return isOpenWbReadCodeSerial;
    }

    public void setOpenWbReadCodeSerial(boolean openWbReadCodeSerial) {
        isOpenWbReadCodeSerial = openWbReadCodeSerial;
    }

    public String getPortWbReadCodeSerial() {
        return portWbReadCodeSerial;
    }

    public void setPortWbReadCodeSerial(String portWbReadCodeSerial) {
        this.portWbReadCodeSerial = portWbReadCodeSerial;
    }

    public String getBaudrateWbReadCodeSerial() {
        return baudrateWbReadCodeSerial;
    }

    public void setBaudrateWbReadCodeSerial(String baudrateWbReadCodeSerial) {
        this.baudrateWbReadCodeSerial = baudrateWbReadCodeSerial;
    }

    /**
     * 人脸功能是否激活
     * @return
     */
    public boolean isFaceCanUseActivation() {
        // Read and written separately from isFaceCanLoginActivation and isFaceCanLogin; turning
        // one off does not affect the others.
        return isFaceCanUseActivation;
    }
    public void setFaceCanUseActivation(boolean faceCanUseActivation) {
        isFaceCanUseActivation = faceCanUseActivation;
    }
    /**
     * 迷你称重传感器串口
     * @return
     */
    public String getPortMkSerial() {
        return portMkSerial;
    }
    public void setPortMkSerial(String portMkSerial) {
        this.portMkSerial = portMkSerial;
    }
    /**
     * 迷你称重传感器串口波特率
     * @return
     */
    public String getBaudrateMkSerial() {
        // The baud rate is a string, so a caller needing a number converts it and has to expect
        // null or non-digit text.
        return baudrateMkSerial;
    }
    public void setBaudrateMkSerial(String baudrateMkSerial) {
        this.baudrateMkSerial = baudrateMkSerial;
    }
    /**
     * 是否开启迷你称重传感器
     * @return
     */
    public boolean isOpenMkSerial() {
        // Like the other serial switches, this does not check portMkSerial or baudrateMkSerial.
        return isOpenMkSerial;
    }
    public void setOpenMkSerial(boolean openMkSerial) {
        isOpenMkSerial = openMkSerial;
    }
    /**
     * 是否开启检查APP更新
     * @return
     */
    public  boolean isOpenUpdateApp() {
        return isOpenUpdateApp;
    }
    public void setOpenUpdateApp(boolean openUpdateApp) {
        isOpenUpdateApp = openUpdateApp;
    }
    /**
     * 产品id
     * @return
     */
    public String getProductId() {
        return productId;
    }
    public void setProductId(String productId) {
        this.productId = productId;
    }
    /**
     * 是否开启获取设备日志功能
     * @return
     */
    public boolean isOpenGetLog() {
        return isOpenGetLog;
    }
    public void setOpenGetLog(boolean openGetLog) {
        isOpenGetLog = openGetLog;
    }
    /**
     * 是否开启操作记录
     * @return
     */
    public boolean isOpenOperationDb() {
        return isOpenOperationDb;
    }
    public void setOpenOperationDb(boolean openOperationDb) {
        isOpenOperationDb = openOperationDb;
    }
    /**
     * 服务热线电话
     * @return
     */
    public String getServiceTelephone() {
        return serviceTelephone;
    }
    public void setServiceTelephone(String serviceTelephone) {
        this.serviceTelephone = serviceTelephone;
    }
    public String getPrintfIp() {
        // Returns hostIp whenever it is neither null nor empty and falls back to printfIp
        // otherwise: with hostIp "" and printfIp "p" the result is "p", with hostIp null it is
        // also "p", and with hostIp "h" it is "h" whatever printfIp holds.
        return hostIp == null || hostIp.isEmpty() ? printfIp : hostIp;
    }
    /**
     * Only printfIp is stored; while hostIp is non-empty, getPrintfIp keeps returning hostIp, so
     * this setter alone does not change what that getter reports.
     */
    public void setPrintfIp(String printfIp) {
        this.printfIp = printfIp;
    }

    /**
     * 是否开启充值小票自动打印
     * @return
     */
    public boolean isOpenRechargeAutoPrintf() {
        // Automatic and manual recharge printing are separate flags and may both be true; no
        // exclusivity is enforced.
        return isOpenRechargeAutoPrintf;
    }
    public void setOpenRechargeAutoPrintf(boolean openRechargeAutoPrintf) {
        isOpenRechargeAutoPrintf = openRechargeAutoPrintf;
    }
    /**
     * 是否开启充值小票手动打印
     * @return
     */
    public boolean isOpenRechargeManualPrintf() {
        return isOpenRechargeManualPrintf;
    }
    public void setOpenRechargeManualPrintf(boolean openRechargeManualPrintf) {
        isOpenRechargeManualPrintf = openRechargeManualPrintf;
    }
    /**
     * 服务器中心的地址
     * @return
     */
    public String getHostIp() {
        return hostIp;
    }
    /**
     * Also feeds getPrintfIp, so setting a non-empty value here changes what that getter returns,
     * and setting null or "" makes it fall back to printfIp.
     */
    public void setHostIp(String hostIp) {
        this.hostIp = hostIp;
    }
    /**
     * 音量
     * @return
     */
    public String getVolume() {
        return volume;
    }
    public void setVolume(String volume) {
        this.volume = volume;
    }
    /**
     * 是否开启自定义充值金额
     * @return
     */
    public boolean isOpenCustomizedRechargeAmount() {
        return isOpenCustomizedRechargeAmount;
    }
    public void setOpenCustomizedRechargeAmount(boolean openCustomizedRechargeAmount) {
        isOpenCustomizedRechargeAmount = openCustomizedRechargeAmount;
    }

    /**
     * 二维码有效期
     * @return
     */
    public long getCodeEnableTime() {
        return codeEnableTime;
    }
    public void setCodeEnableTime(long codeEnableTime) {
        this.codeEnableTime = codeEnableTime;
    }


    /**
     * 短信key
     * @return
     */
    public String getApSmsTd() {
        return apSmsTd;
    }
    public void setApSmsTd(String apSmsTd) {
        this.apSmsTd = apSmsTd;
    }

    /**
     * 退出时间
     * @return
     */
    public int getLogoutTime() {
        return logoutTime;
    }
    public void setLogoutTime(int logoutTime) {
        this.logoutTime = logoutTime;
    }
    /**
     * 是否开启人脸支付
     * @return
     */
    public boolean isFaceCanPay() {
        // The face, card and code payment switches are independent; the bean allows all three to
        // be false at once.
        return isFaceCanPay;
    }
    public void setFaceCanPay(boolean faceCanPay) {
        isFaceCanPay = faceCanPay;
    }

    /**
     * 是否开启刷卡支付
     * @return
     */
    public boolean isCardCanPay() {
        return isCardCanPay;
    }
    public void setCardCanPay(boolean cardCanPay) {
        isCardCanPay = cardCanPay;
    }
    /**
     * 是否开启二维码支付
     * @return
     */
    public boolean isCodeCanPay() {
        return isCodeCanPay;
    }
    public void setCodeCanPay(boolean codeCanPay) {
        isCodeCanPay = codeCanPay;
    }
    /**
     * Independent of the automatic and manual recharge print switches; this bean does not clear
     * them when this one is false.
     */
    public boolean isOpenPrintf() {
        return isOpenPrintf;
    }
    public void setOpenPrintf(boolean openPrintf) {
        isOpenPrintf = openPrintf;
    }

    /**
     * Printing has its own Activation flag alongside isOpenPrintf, kept apart like the other
     * Activation pairs.
     */
    public boolean isCanUsePrintfActivation() {
        return isCanUsePrintfActivation;
    }

    public void setCanUsePrintfActivation(boolean canUsePrintfActivation) {
        isCanUsePrintfActivation = canUsePrintfActivation;
    }
    /**
     * 是否开启日志记录
     * @return
     */
    public boolean isOpentLogRecord() {
        return isOpentLogRecord;
    }
    public void setOpentLogRecord(boolean opentLogRecord) {
        isOpentLogRecord = opentLogRecord;
    }
    /**
     * 是否开启语音
     * @return
     */
    public boolean isOpenVoice() {
        return isOpenVoice;
    }
    public void setOpenVoice(boolean openVoice) {
        isOpenVoice = openVoice;
    }
    /**
     * 人脸识别范围
     * @return
     */
    public int getFaceDistance() {
        return faceDistance;
    }
    public void setFaceDistance(int faceDistance) {
        this.faceDistance = faceDistance;
    }
    /**
     * 人脸识别比对v值
     * @return
     */
    public float getFaceSimilar() {
        // A float, so a value carrying more than about seven significant digits is rounded when
        // stored.
        return faceSimilar;
    }
    public void setFaceSimilar(float faceSimilar) {
        this.faceSimilar = faceSimilar;
    }
    /**
     * 人脸识别最大线程数
     * @return
     */
    public int getFaceThreadNum() {
        // An unset value reads as 0; no minimum is enforced here.
        return faceThreadNum;
    }
    public void setFaceThreadNum(int faceThreadNum) {
        this.faceThreadNum = faceThreadNum;
    }
    /**
     * 人脸识别证书名称
     * @return
     */
    public String getFaceCert() {
        return faceCert;
    }
    public void setFaceCert(String faceCert) {
        this.faceCert = faceCert;
    }
    /**
     * 人脸识别密钥
     * @return
     */
    public String getFaceAfk365() {
        return faceAfk365;
    }
    public void setFaceAfk365(String faceAfk365) {
        this.faceAfk365 = faceAfk365;
    }

    /**
     * Each Activation accessor pair from here reads and writes only its own field; none of them
     * looks at the matching plain flag further below.
     */
    public boolean isFaceCanLoginActivation() {
        return isFaceCanLoginActivation;
    }

    public void setFaceCanLoginActivation(boolean faceCanLoginActivation) {
        isFaceCanLoginActivation = faceCanLoginActivation;
    }

    public boolean isCardCanLoginActivation() {
        return isCardCanLoginActivation;
    }

    public void setCardCanLoginActivation(boolean cardCanLoginActivation) {
        isCardCanLoginActivation = cardCanLoginActivation;
    }

    public boolean isCodeCanLoginActivation() {
        return isCodeCanLoginActivation;
    }

    public void setCodeCanLoginActivation(boolean codeCanLoginActivation) {
        isCodeCanLoginActivation = codeCanLoginActivation;
    }

    public boolean isVerifyCanLoginActivation() {
        return isVerifyCanLoginActivation;
    }

    public void setVerifyCanLoginActivation(boolean verifyCanLoginActivation) {
        isVerifyCanLoginActivation = verifyCanLoginActivation;
    }

    public boolean isCanUseOrderActivation() {
        return isCanUseOrderActivation;
    }

    public void setCanUseOrderActivation(boolean canUseOrderActivation) {
        isCanUseOrderActivation = canUseOrderActivation;
    }

    public boolean isCanUseRechargeActivation() {
        return isCanUseRechargeActivation;
    }

    public void setCanUseRechargeActivation(boolean canUseRechargeActivation) {
        isCanUseRechargeActivation = canUseRechargeActivation;
    }

    public boolean isCanUseCollectionActivation() {
        return isCanUseCollectionActivation;
    }

    public void setCanUseCollectionActivation(boolean canUseCollectionActivation) {
        isCanUseCollectionActivation = canUseCollectionActivation;
    }

    public boolean isCanUseCommentActivation() {
        return isCanUseCommentActivation;
    }

    public void setCanUseCommentActivation(boolean canUseCommentActivation) {
        isCanUseCommentActivation = canUseCommentActivation;
    }

    public boolean isCanUseStatisticsActivation() {
        return isCanUseStatisticsActivation;
    }

    public void setCanUseStatisticsActivation(boolean canUseStatisticsActivation) {
        isCanUseStatisticsActivation = canUseStatisticsActivation;
    }

    /**
     * The plain counterparts of the Activation flags above, equally independent of them.
     */
    public boolean isCanUseStatistics() {
        return isCanUseStatistics;
    }

    public void setCanUseStatistics(boolean canUseStatistics) {
        isCanUseStatistics = canUseStatistics;
    }

    public boolean isCanUseOrder() {
        return isCanUseOrder;
    }

    public void setCanUseOrder(boolean canUseOrder) {
        isCanUseOrder = canUseOrder;
    }

    public boolean isCanUseRecharge() {
        return isCanUseRecharge;
    }

    public void setCanUseRecharge(boolean canUseRecharge) {
        isCanUseRecharge = canUseRecharge;
    }

    public boolean isCanUseCollection() {
        return isCanUseCollection;
    }

    public void setCanUseCollection(boolean canUseCollection) {
        isCanUseCollection = canUseCollection;
    }

    public boolean isCanUseComment() {
        return isCanUseComment;
    }

    public void setCanUseComment(boolean canUseComment) {
        isCanUseComment = canUseComment;
    }

    public boolean isFaceCanLogin() {
        return isFaceCanLogin;
    }

    public void setFaceCanLogin(boolean faceCanLogin) {
        isFaceCanLogin = faceCanLogin;
    }

    public boolean isCardCanLogin() {
        return isCardCanLogin;
    }

    public void setCardCanLogin(boolean cardCanLogin) {
        isCardCanLogin = cardCanLogin;
    }

    public boolean isCodeCanLogin() {
        return isCodeCanLogin;
    }

    public void setCodeCanLogin(boolean codeCanLogin) {
        isCodeCanLogin = codeCanLogin;
    }

    public boolean isVerifyCanLogin() {
        return isVerifyCanLogin;
    }

    public void setVerifyCanLogin(boolean verifyCanLogin) {
        isVerifyCanLogin = verifyCanLogin;
    }

    /**
     * machineNo, clientCode, storeCode and serverIp are stored and returned as given, with no
     * format or emptiness check.
     */
    public String getMachineNo() {
        return machineNo;
    }

    public void setMachineNo(String machineNo) {
        this.machineNo = machineNo;
    }

    public String getClientCode() {
        return clientCode;
    }

    public void setClientCode(String clientCode) {
        this.clientCode = clientCode;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getServerIp() {
        return serverIp;
    }

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    /**
     * A plain switch; nothing in this bean checks it against machineValidData or changes it when
     * that date passes.
     */
    public boolean isCanUse() {
        return isCanUse;
    }

    public void setCanUse(boolean canUse) {
        isCanUse = canUse;
    }

    /**
     * Returned exactly as stored; comparing it with the current time is left to callers.
     */
    public String getMachineValidData() {
        return machineValidData;
    }

    public void setMachineValidData(String machineValidData) {
        this.machineValidData = machineValidData;
    }
}
