/*
 * Declares the HTTP endpoints as RxJava 1 Observables, so no request is sent until a subscriber
 * subscribes, on whatever scheduler subscribeOn picks. Both InitRetrofit factories return this
 * same interface, so whether a /k-occ or /k-crm path reaches the configured server or the CRM host
 * depends on which factory built the proxy. Form-encoded methods send their map as fields, the
 * @Body methods send a prebuilt RequestBody, and the @QueryMap methods send their map as query
 * parameters. Every @QueryMap method omits the token header that all the others send.
 */
package com.branetor.selfhelp.net;

import com.branetor.selfhelp.auxiliary.version.VersionControlReturn;
import com.branetor.selfhelp.net.model.BaseReturnBean;
import com.branetor.selfhelp.net.model.BinderPlateReturnBean;
import com.branetor.selfhelp.net.model.CommentListReturnBean;
import com.branetor.selfhelp.net.model.ConsumerOrderResponse;
import com.branetor.selfhelp.net.model.MachineInfoReturnBean;
import com.branetor.selfhelp.net.model.OperationInstructionResponse;
import com.branetor.selfhelp.net.model.PeopleDataReturnBean;
import com.branetor.selfhelp.net.model.RechargeOrderResponse;
import com.branetor.selfhelp.net.model.ReturnConfigDataBean;
import com.branetor.selfhelp.net.model.ReturnHeartDataBean;
import com.branetor.selfhelp.net.model.ReturnSetConfigDataBean;
import com.branetor.selfhelp.net.model.StoreDetailReturnBean;
import com.branetor.selfhelp.order.model.InlineConsumerRecordInfo;
import com.branetor.selfhelp.recharge.model.RechargeReturnBean;
import com.branetor.selfhelp.recharge.model.ReturnDataBean;
import com.branetor.selfhelp.recharge.model.ReturnGiveBean;
import com.branetor.selfhelp.tray.model.TrayUploadReturn;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface RetrofitApi {

    /**
     * 在线销售
     */
    @POST("/k-occ/consume/online")
    @FormUrlEncoded
    @Headers("token:123")
    Observable<InlineConsumerRecordInfo> onlinePay(@FieldMap Map<String, String> map);

    /**
     * 在线销售 交易对账单
     */
    @POST("/k-occ/cdyd/consume/list")
    @FormUrlEncoded
    @Headers("token:123")
    Observable<ConsumerOrderResponse> getOnlineBillData(@FieldMap Map<String, String> map);

    /**
     * 在线销售 充值交易对账单
     */
    @POST("/k-occ/cdyd/recharge/list")
    @FormUrlEncoded
    @Headers("token:123")
    Observable<RechargeOrderResponse> getOnlineRechargeBillData(@FieldMap Map<String, String> map);

    /**
     * 上传商品称重数据
     */
    @POST("/k-occ/weight/tray/upload")
    @FormUrlEncoded
    @Headers("token:123")
    Observable<TrayUploadReturn> uploadTray(@FieldMap Map<String, String> map);

    /**
     * 绑定托盘
     */
    @POST("/k-occ/weigh/bindTray")
    @FormUrlEncoded
    @Headers("token:123")
    Observable<BinderPlateReturnBean> bindingPlate(@FieldMap Map<String, String> map);

    /**
     * 上传抓拍照片
     */
    @POST("/k-occ/face/machine/upload/photo")
    @Headers("token:123")
    Observable<RechargeReturnBean> uploadPhoto(@Body RequestBody requestBody);

    /**
     * 扫码枪支付
     */
    @POST("/k-occ/device/reverse/scan")
    @FormUrlEncoded
    @Headers("token:123")
    Observable<BaseReturnBean> scanPay(@FieldMap Map<String, String> map);

    /**
     * 会员二维码充值
     * /recharge/method/pay
     */
    @POST("/k-occ/recharge/method/pay")
    @FormUrlEncoded
    @Headers("token:123")
    Observable<RechargeReturnBean> recharge(@FieldMap Map<String, String> map);

    /**
     * 会员二维码充值 充值规则表
     */
    @POST("/k-occ/recharge/table")
    @FormUrlEncoded
    @Headers("token:123")
    Observable<ReturnGiveBean> rechargeTable(@FieldMap Map<String, String> map);

    /**
     * 数据同步接口
     */
    @POST("/k-occ/sync/table")
    @FormUrlEncoded
    @Headers("token:123")
    Observable<ReturnDataBean> syncTable(@FieldMap Map<String, String> map);

    /**
     * productId is URL-encoded into the {id} segment, so "abc" requests
     * "/k-occ/version/select/by/productId/abc". A null productId throws IllegalArgumentException
     * when the call is built.
     */
    @GET("/k-occ/version/select/by/productId/{id}")
    @Headers("token:123")
    Observable<VersionControlReturn> upDateApp(@Path("id") String productId);

    /**
     * 网络心跳接口
     */
    @POST("/k-occ/sync/heart")
    @Headers("token:123")
    Observable<BaseReturnBean> heartbeat();

    /**
     * 心跳数据接口
     */
    @POST("/k-occ/sync/heart/data")
    @FormUrlEncoded
    @Headers("token:123")
    Observable<ReturnHeartDataBean> heartbeatSyncData(@FieldMap Map<String, String> map);

    /**
     * 日志上传至服务器
     */
    @POST("/k-crm/log/upload")
    @Headers("token:123")
    Observable<BaseReturnBean> uploadLogFile(@Body RequestBody requestBody);

    /**
     * 日志获取上传标识
     */
    @POST("/k-crm/log/list/upload")
    @FormUrlEncoded
    @Headers("token:123")
    Observable<OperationInstructionResponse> getUploadLogFileInstruction(@FieldMap Map<String, String> map);

    /**
     * 人脸识别读取服务器文件更新命令
     */
    @POST("/k-crm/database/operation")
    @FormUrlEncoded
    @Headers("token:123")
    Observable<OperationInstructionResponse> operationDb(@FieldMap Map<String, String> map);

    /**
     * crm机器配置参数自动读取
     */
    @POST("/k-crm/machine/bind/config/mac")
    @FormUrlEncoded
    @Headers("token:123")
    Observable<ReturnConfigDataBean> getConfigData(@FieldMap Map<String, String> map);

    /**
     * 日志记录接口
     */
    @POST("/k-crm/log/add")
    @FormUrlEncoded
    @Headers("token:123")
    Observable<ReturnSetConfigDataBean> upLoadLog(@FieldMap Map<String, String> map);

    /**
     * 访客统计（记录人脸质量数据）
     */
    @POST("/k-occ/device/face/quality/record")
    @FormUrlEncoded
    @Headers("token:123")
    Observable<BaseReturnBean> uploadFaceQuality(@FieldMap Map<String, String> map);

    /**
     * 设置配置参数到服务器
     */
    @POST("/k-crm/machine/config/mobile/edit")
    @FormUrlEncoded
    @Headers("token:123")
    Observable<ReturnSetConfigDataBean> setConfigData(@FieldMap Map<String, String> map);

    /**
     * 获取门店信息接口
     */
    @POST("/k-occ/store/details")
    @FormUrlEncoded
    @Headers("token:123")
    Observable<StoreDetailReturnBean> getStoreDetail(@FieldMap Map<String, String> map);

    /**
     * 获取机器数据
     */
    @POST("/k-crm/machine/modify/select")
    @FormUrlEncoded
    @Headers("token:123")
    Observable<MachineInfoReturnBean> getMachineDetail(@FieldMap Map<String, String> map);

    /* ------------------------------------评论功能接口 开始------------------------------------------------------*/

    /**
     * 获取机器评论信息
     */
    @GET("/k-crm/machine/evaluate/list")
    Observable<CommentListReturnBean> getSoftCommentData(@QueryMap Map<String, String> map);

    /**
     * 上传机器评论信息
     */
    @POST("/k-crm/machine/evaluate/add")
    @FormUrlEncoded
    @Headers("token:123")
    Observable<BaseReturnBean> setMachineComment(@FieldMap Map<String, String> map);

    /**
     * 获得商品评论列表
     */
    @GET("/k-occ/evaluate/commodity/list")
    Observable<CommentListReturnBean> getCommodityCommentData(@QueryMap Map<String, String> map);

    /**
     * 上传商品评论信息
     */
    @POST("/k-occ/evaluate/commodity/add")
    @FormUrlEncoded
    @Headers("token:123")
    Observable<BaseReturnBean> setCommodityComment(@FieldMap Map<String, String> map);

    /**
     * 获取订单评论信息
     */
    @GET("/k-occ/evaluate/order/list")
    Observable<CommentListReturnBean> getOrderCommentData(@QueryMap Map<String, String> map);

    /**
     * 上传订单评论信息
     */
    @POST("/k-occ/evaluate/order/add")
    @FormUrlEncoded
    @Headers("token:123")
    Observable<BaseReturnBean> setOrderComment(@FieldMap Map<String, String> map);

    /**
     * 获得人员评论列表
     */
    @GET("/k-occ/evaluate/person/list")
    Observable<CommentListReturnBean> getPeopleCommentData(@QueryMap Map<String, String> map);

    /**
     * 上传人员评论信息
     */
    @POST("/k-occ/evaluate/person/add")
    @FormUrlEncoded
    @Headers("token:123")
    Observable<BaseReturnBean> setPeopleComment(@FieldMap Map<String, String> map);

    /**
     * 获得门店评论列表
     */
    @GET("/k-occ/evaluate/store/list")
    Observable<CommentListReturnBean> getStoreCommentData(@QueryMap Map<String, String> map);

    /**
     * 上传门店评论信息
     */
    @POST("/k-occ/evaluate/store/add")
    @FormUrlEncoded
    @Headers("token:123")
    Observable<BaseReturnBean> setStoreComment(@FieldMap Map<String, String> map);

    /**
     * 企业微信人员查询
     */
    @GET("/k-occ/canteen/person/list")
    Observable<PeopleDataReturnBean> getPeopleData(@QueryMap Map<String, String> map);

    /* ------------------------------------评论功能接口 结束------------------------------------------------------*/
}
