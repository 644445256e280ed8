/*
 * Fixed test configuration and mock data held entirely in static state. Public, non-final flag
 * fields are read by getAuthorize each time it runs, which turns them into a ConfigParameter
 * serialized as JSON. Generator methods build comment lists with random scores and images.
 * getEvaluations hands out one shared CommentEvaluationReturnBean per type code and lazily fills
 * defaults for two of the types.
 */
package com.branetor.selfhelp.test;

import com.google.gson.Gson;
import com.branetor.selfhelp.authorize.model.ConfigParameter;
import com.branetor.selfhelp.comment.model.GoodsCommentBean;
import com.branetor.selfhelp.net.model.CommentEvaluationReturnBean;

import java.util.ArrayList;
import java.util.List;

public class TestUtil {

    public static String clientCode = "YOUR_CLIENT_CODE";
    public static String machineNo = "YOUR_MACHINE_NO";
    public static String serverip = "http://server.example";
    public static String storeCode = "0000";


    /**
     * 24*3600*1000 = 86,400,000 milliseconds, one day; the L suffix makes the final multiplication
     * long before the result is boxed into Long.
     */
    public static Long machineData = 24*3600*1000L;

    public static String AFK365 = "YOUR_FACE_AFK365";

    /**
     * The value is a JSON object text wrapped in outer quotes, with each inner quote doubled and a
     * trailing newline; getAuthorize passes it unchanged to setFaceCert.
     */
    public static String kbscert = "\"" +
            "{\"\"serial\"\":\"\"YOUR_CERT_SERIAL\"\"," +
            "\"\"key\"\":\"\"YOUR_CERT_KEY\"\"}" +
            "\"\n";


    /**
     * These flags are public and mutable; getAuthorize reads them at call time, so changing one
     * before the call changes the JSON it returns.
     */
    public static boolean isFaceCanLogin = false;
    public static boolean isCardCanLogin = true;
    public static boolean isCodeCanLogin = false;
    public static boolean isVerifyCanLogin = true;
    public static boolean isCanUseOrder = false;
    public static boolean isCanUseRecharge = false;
    public static boolean isCanUseCollection = false;
    public static boolean isCanUseComment = false;
    public static boolean isCanUseStatistics = false;

    /**
     * All activation flags start true and each one is copied into the configuration by
     * getAuthorize.
     */
    public static boolean isFaceCanLoginActivation = true;
    public static boolean isCardCanLoginActivation = true;
    public static boolean isCodeCanLoginActivation = true;
    public static boolean isVerifyCanLoginActivation = true;
    public static boolean isCanUseOrderActivation = true;
    public static boolean isCanUseRechargeActivation = true;
    public static boolean isCanUseCollectionActivation = true;
    public static boolean isCanUseCommentActivation = true;
    public static boolean isCanUseStatisticsActivation = true;
    public static boolean isCanUsePrintfActivation = true;
    public static boolean isOpenVoice = true;

    /**
     * The type codes must stay compile-time String constants because getEvaluations uses them as
     * switch case labels.
     */
    public static final  String GOODS = "1" ;
    public static final  String PERSION = "2";
    public static final  String STORE = "3";
    public static final  String SUGGESSTIONS = "4";
    public static final  String ORDER = "5";


    /**
     * Each bean is created once at class load; getEvaluations returns these same instances, so any
     * change a caller makes is seen by every later caller of the same type.
     */
    public static CommentEvaluationReturnBean commentEvaluationGOODSReturnBean = new CommentEvaluationReturnBean();
    public static CommentEvaluationReturnBean commentEvaluationPERSIONReturnBean = new CommentEvaluationReturnBean();
    public static CommentEvaluationReturnBean commentEvaluationStoreReturnBean = new CommentEvaluationReturnBean();
    public static CommentEvaluationReturnBean commentEvaluationSuggesstionsReturnBean = new CommentEvaluationReturnBean();
    public static CommentEvaluationReturnBean commentEvaluationOrderReturnBean = new CommentEvaluationReturnBean();

    public static String soft = "https://img0.baidu.com/it/u=968045278,3910123836&fm=253&fmt=auto&app=138&f=JPEG?w=1000&h=500";

    public static String store = "https://img0.baidu.com/it/u=623593024,1312049104&fm=253&fmt=auto&app=138&f=JPEG?w=650&h=432";

    // Test authorization; only the code "6666" is accepted as usable.
    public static String getAuthorize(String code, String mac) {
        // "6666".equals(code) is written with the literal first, so a null code yields false (not
        // usable) instead of throwing.
        ConfigParameter configParameter = new ConfigParameter();
        configParameter.setServerIp(serverip);
        configParameter.setMachineNo(machineNo);
        configParameter.setClientCode(clientCode);
        configParameter.setStoreCode(storeCode);
        configParameter.setCanUse("6666".equals(code));
        configParameter.setFaceCanLogin(isFaceCanLogin);
        configParameter.setCardCanLogin(isCardCanLogin);
        configParameter.setCodeCanLogin(isCodeCanLogin);
        configParameter.setVerifyCanLogin(isVerifyCanLogin);
        configParameter.setOpenVoice(isOpenVoice);

        configParameter.setFaceCanLoginActivation(isFaceCanLoginActivation);
        configParameter.setCardCanLoginActivation(isCardCanLoginActivation);
        configParameter.setCodeCanLoginActivation(isCodeCanLoginActivation);
        configParameter.setVerifyCanLoginActivation(isVerifyCanLoginActivation);
        configParameter.setCanUseOrderActivation(isCanUseOrderActivation);
        configParameter.setCanUseRechargeActivation(isCanUseRechargeActivation);
        configParameter.setCanUseCollectionActivation(isCanUseCollectionActivation);
        configParameter.setCanUseCommentActivation(isCanUseCommentActivation);
        configParameter.setCanUseStatisticsActivation(isCanUseStatisticsActivation);
        configParameter.setCanUsePrintfActivation(isCanUsePrintfActivation);

        configParameter.setFaceAfk365(AFK365);
        configParameter.setFaceCert(kbscert);

        // A new Gson instance with default settings is built on every call; the JSON reflects the
        // flag values at this moment.
        return new Gson().toJson(configParameter);

    }




    public static List<GoodsCommentBean> getGoodsCommentBean() {

        List<GoodsCommentBean> goodsCommentBeans = new ArrayList<>();

        // Produces exactly 100 entries with ids "0" to "99" and the index appended to each name,
        // so names are unique.
        for (int i = 0; i < 100; i++) {
            GoodsCommentBean b = new GoodsCommentBean();
            b.setId(String.valueOf(i));

            b.setImg_url(getFoodImageUrl());
            b.setName("牛肉面" + i);
            // Math.random()*90+10 lies in [10,100), so the text always starts with two digits and
            // a point; e.g. 57.3819 becomes "57.38192…" and substring(0,4) gives "57.3".
            b.setFraction(String.valueOf(Math.random() * 90 + 10).substring(0, 4));
            // The value lies in [100,1000), so the first three characters are the integer part;
            // e.g. 734.25 gives "734".
            b.setHeat(String.valueOf(Math.random() * 900 + 100).substring(0, 3));

            goodsCommentBeans.add(b);
        }
        return goodsCommentBeans;
    }

    public static String getFoodImageUrl() {
        // Math.random()*4+1 lies in [1,5), so the first character is a digit from 1 to 4; e.g.
        // 3.72 gives "3" and the third URL.
        switch (String.valueOf(Math.random() * 4 + 1).substring(0, 1)) {
            case "1":
                return "https://tse4-mm.cn.bing.net/th/id/OIP-C.-00omD33oxKYBcGVwO7LhAHaE7?w=302&h=201&c=7&r=0&o=5&pid=1.7";
            case "2":
                return "https://tse4-mm.cn.bing.net/th/id/OIP-C.kX1Y6F8kN4PlnF_cQRqypAHaE7?w=302&h=201&c=7&r=0&o=5&pid=1.7";
            case "3":
                return "https://tse4-mm.cn.bing.net/th/id/OIP-C.CaZ01I-Sez1AS9_DY2_HdAHaE6?w=236&h=185&c=7&r=0&o=5&pid=1.7";
            case "4":
                return "https://tse1-mm.cn.bing.net/th/id/OIP-C.OyRrp9O13kygtrhEKAa5GwHaHa?w=182&h=183&c=7&r=0&o=5&pid=1.7";
            default:
                return "https://tse4-mm.cn.bing.net/th/id/OIP-C.H_PF2zThEig5XDfqNQQ0vgHaE2?w=283&h=186&c=7&r=0&o=5&pid=1.7";
        }
    }


    public static List<GoodsCommentBean> getPeopleCommentBean() {

        List<GoodsCommentBean> goodsCommentBeans = new ArrayList<>();

        // Only 10 entries are built; the heat field holds a role label instead of a number, with
        // index 0 getting a different label from the other nine.
        for (int i = 0; i < 10; i++) {
            GoodsCommentBean b = new GoodsCommentBean();
            b.setId(String.valueOf(i));

            b.setImg_url(getPeopleImageUrl());
            b.setName("刘亦菲" + i);
            b.setFraction(String.valueOf(Math.random() * 90 + 10).substring(0, 4));
            b.setHeat(i == 0 ? "主管" : "职员");

            goodsCommentBeans.add(b);
        }
        return goodsCommentBeans;
    }

    public static String getPeopleImageUrl() {
        // Uses the same first-digit selection as getFoodImageUrl, so each of the four numbered
        // URLs is picked with roughly equal chance.
        switch (String.valueOf(Math.random() * 4 + 1).substring(0, 1)) {
            case "1":
                return "https://ts1.cn.mm.bing.net/th/id/R-C.701ea2129508d66c476ec924d52d005e?rik=9ArHaQcHaj9SfA&riu=http%3a%2f%2fa0.att.hudong.com%2f34%2f65%2f01300533963463133749655738404.jpg&ehk=pUz3f8WNm8BBcrTLE3yc60%2bZ2ymMEaFt03qmqSkJgT8%3d&risl=&pid=ImgRaw&r=0";
            case "2":
                return "https://tse1-mm.cn.bing.net/th/id/OIP-C.U-SilJuKNCXWzAJlK_wLWQHaKp?pid=ImgDet&rs=1";
            case "3":
                return "https://ts1.cn.mm.bing.net/th/id/R-C.cdd298e201ba79d2151493ac4a7f76e4?rik=XrFsA%2f%2bTXOc15Q&riu=http%3a%2f%2fimg00.hc360.com%2fcloth%2f201110%2f201110171241047482.jpg&ehk=TsdUYv2ul5sKrB9Www0cncohs0fJ%2fldm5LIN%2fA4TUPM%3d&risl=&pid=ImgRaw&r=0";
            case "4":
                return "https://ts1.cn.mm.bing.net/th/id/R-C.531adebccd5b082ed7832118c2455e25?rik=%2bWlyy2RHyoocxw&riu=http%3a%2f%2fpic3.nipic.com%2f20090709%2f1951702_064256093_2.jpg&ehk=Uz21uIigwRqMcVsbKsWH7OE7IMCs6xjbA%2fFjKg2RZ1Q%3d&risl=&pid=ImgRaw&r=0";
            default:
                return "https://hao5.qhimg.com/t0124ec89dbc75a4eb9.jpg?1253*1778";
        }
    }


    /**
     * A null type makes the String switch throw NullPointerException, while an unknown code
     * returns null. GOODS, PERSION and ORDER return their shared bean untouched.
     */
    public static CommentEvaluationReturnBean getEvaluations(String type){
        switch (type){
            case GOODS:
                return commentEvaluationGOODSReturnBean ;
            case PERSION:
                return commentEvaluationPERSIONReturnBean;
            case STORE:
                // The default store entry is filled only when none is set yet, so a bean already
                // assigned by a caller is kept, and the default is built at most once unless
                // something clears it.
                if (commentEvaluationStoreReturnBean.getGoodsCommentBean() == null){
                    commentEvaluationStoreReturnBean.setGoodsCommentBean(new GoodsCommentBean("0000",store,"好一点智慧餐厅","餐厅评分","100"));
                }
                return commentEvaluationStoreReturnBean;
            case SUGGESSTIONS:
                if (commentEvaluationSuggesstionsReturnBean.getGoodsCommentBean() == null){
                    // Same lazy default as the store case, but with an empty id and the software
                    // image URL.
                    commentEvaluationSuggesstionsReturnBean.setGoodsCommentBean(new GoodsCommentBean("",soft,"一站式智慧自助系统","软件评分","100"));
                }
                return commentEvaluationSuggesstionsReturnBean;
            case ORDER:
                return commentEvaluationOrderReturnBean;
            default:
                return null;
        }
    }

}
