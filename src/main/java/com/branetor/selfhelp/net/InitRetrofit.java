/*
 * Builds Retrofit proxies of RetrofitApi over one shared OkHttpClient that has 30-second connect,
 * read and write timeouts and basic logging. getInitRetrofit points at the server address in the
 * stored config and returns null when that address is blank, so callers must check its result.
 * getInitRetrofitForGetConfigData points at a CRM address that a marker file in external storage
 * selects. Each call builds a new Retrofit instance.
 */
package com.branetor.selfhelp.net;

import android.text.TextUtils;
import android.util.Log;

import com.branetor.selfhelp.activity.MainActivity;
import com.branetor.selfhelp.storage.Constants;
import com.branetor.selfhelp.storage.MyFileUtils;
import com.branetor.selfhelp.storage.SharedUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * RX + Retrofit联网框架封装
 */
public class InitRetrofit {
	/**
	 * 外部存储中的标记文件名，内容非空时使用备用CRM地址
	 */
	public static final String CRM_S = "c.txt";
	/**
	 * 采用OkHttpClient来获取联网请求，并加入了日志拦截器进行处理，对访问过程进行Log提示
	 */
	private static OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS)
			.readTimeout(30, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS).addInterceptor(initRetrofitLog()).build();

	/**
	 * 注册日志拦截器，设置为基本模式（仅请求行与响应状态）进行Log显示
	 */
	private static HttpLoggingInterceptor initRetrofitLog() {
		HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
		// BASIC logs only the request line and the response status, code and size of every call
		// made through this shared client, without headers or bodies.
		interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
		return interceptor;
	}


	/**
	 * 构建RetrofitAPi接口，通过日志拦截器和ok联网框架进行联网，获取数据
	 */
	public static RetrofitApi getInitRetrofit() {
		String url = SharedUtil.getConfigParameter().getServerIp();
		// A null or empty address returns null. The on-screen warning is shown only when
		// Constants.isFirstUse is false.
		if (url == null || url.equals("")) {
			if (!Constants.isFirstUse) {
				MainActivity.getInstance().textAndVoiceTisStar("警告！服务配置参数异常导致系统异常，系统已无法正常运行，请联系开发人员检查机器服务地址配置参数进行处理！",0);
			}
			return null;
		}else {
			Retrofit retrofit = new Retrofit.Builder()
					.baseUrl(url + "/")
					.client(okHttpClient)
					// 进行数据类型解析
					.addConverterFactory(GsonConverterFactory.create())
					// 进行数据返回值类型数据转换RxJava返回的数据
					.addCallAdapterFactory(RxJavaCallAdapterFactory.create())
					.build();
			return retrofit.create(RetrofitApi.class);
		}
	}

	/**
	 * Keeps the default address unless the marker file's trimmed content is non-empty. Any
	 * exception while reading or trimming is logged, and the default is returned.
	 */
	private static String getCrmUrl() {
		String crmUrl = "http://crm.example";
		try{
			String test = MyFileUtils.readExternal(InitRetrofit.CRM_S);
			if (!TextUtils.isEmpty(test.trim())) {
				crmUrl = "http://crm-alt.example:7000";
			}

		}catch (Exception e){
			Log.e("getCrmUrl","getInitRetrofitForGetConfigData: " + e.getMessage());
		}
		return crmUrl;
	}

	public static RetrofitApi getInitRetrofitForGetConfigData() {
		Retrofit retrofitb = new Retrofit.Builder()
				.baseUrl(getCrmUrl())
				.client(okHttpClient)
				// 进行数据类型解析
				.addConverterFactory(GsonConverterFactory.create())
				// 进行数据返回值类型数据转换RxJava返回的数据
				.addCallAdapterFactory(RxJavaCallAdapterFactory.create())
				.build();
		return retrofitb.create(RetrofitApi.class);
	}
}
