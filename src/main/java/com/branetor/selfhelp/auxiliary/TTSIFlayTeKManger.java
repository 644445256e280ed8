/*
 * Wraps an iFlytek SpeechSynthesizer for local (offline) text-to-speech and keeps the last
 * constructed manager in a static field. The constructor creates the synthesizer, and the SDK's
 * init callback applies the engine type, resource path, voice and the speed, pitch, volume and
 * stream settings read from shared preferences. playText starts speaking with a listener whose
 * progress callback re-applies volume through MainActivity. destroy stops speech and releases the
 * engine.
 */
package com.branetor.selfhelp.auxiliary;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.iflytek.cloud.util.ResourceUtil;
import com.branetor.selfhelp.activity.MainActivity;
import com.branetor.selfhelp.app.MyApplication;

public class TTSIFlayTeKManger {
    public static String TAG = "YZSTTSManger";
    private static TTSIFlayTeKManger mInstance;
    private SpeechSynthesizer mTts;                // 语音合成对象
    private SharedPreferences mSharedPreferences;// 缓存对象
    private final String mEngineType = "local";   //引擎类型
    public static final String PREFER_NAME
            = "com.iflytek.setting";
    /**
     * This is read by setParam and getResourcePath at init time, so a change made later takes
     * effect only if setParam runs again.
     */
    public static String voiceLocal = "xiaoyan";
    // 语音合成初始化监听器
    private InitListener mTtsInitListener = code -> {
        Log.d(TAG, "InitListener init() code = " + code);
        if (code != 0) {

            Log.d(TAG, "初始化失败,错误码：" + code + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
        } else {
            // 初始化成功，之后可以调用startSpeaking方法
            setParam();
        }
    };

    /**
     * Returns null until a manager has been constructed; each new construction replaces the stored
     * instance.
     */
    public static TTSIFlayTeKManger getInstance() {
        return mInstance;
    }

    public TTSIFlayTeKManger(Context mContext) {
        mInstance = this;
        initTts(mContext);

    }

    // 初始化配置播放参数
    public void initTts(Context mContext) {
        mInstance = this;

        // 初始化合成对象
        mTts = SpeechSynthesizer.createSynthesizer(mContext, mTtsInitListener);

        // This store supplies the speed, pitch, volume and stream values read in setParam.
        mSharedPreferences = mContext.getSharedPreferences(PREFER_NAME, Activity.MODE_PRIVATE);

    }

    // 参数设置
    private void setParam() {
        // Passing null for "params" clears earlier settings, so only the values below apply.
        mTts.setParameter("params", null);
        // 设置合成
        mTts.setParameter("engine_type", mEngineType);

        // 设置本地资源
        mTts.setParameter("tts_res_path", getResourcePath());


        mTts.setParameter("voice_name", voiceLocal);//设置发音人



        // Values are stored as strings. When a key is missing, the defaults apply: speed 50, pitch
        // 50, volume 100.
        mTts.setParameter("speed", mSharedPreferences.getString("speed_preference", "50"));

        mTts.setParameter("pitch", mSharedPreferences.getString("pitch_preference", "50"));

        mTts.setParameter("volume", mSharedPreferences.getString("volume_preference", "100"));
        mTts.setParameter("stream_type", mSharedPreferences.getString("stream_preference", "3"));

        // 设置播放合成音频打断音乐播放，默认为true
        mTts.setParameter("request_audio_focus", "true");
    }

    //	获取发音人资源路径
    private String getResourcePath() {
        // Joins two asset paths with a semicolon: the common resource and the voice file. For
        // voice "xiaoyan" these are tts/common.jet and tts/xiaoyan.jet.
        StringBuilder tempBuffer = new StringBuilder();
        // 合成通用资源
        tempBuffer.append(ResourceUtil.generateResourcePath(MyApplication.getInstance(), ResourceUtil.RESOURCE_TYPE.assets, "tts" + "/" + "common.jet"));
        tempBuffer.append(";");
        // 发音人资源
        tempBuffer.append(ResourceUtil.generateResourcePath(MyApplication.getInstance(), ResourceUtil.RESOURCE_TYPE.assets, "tts" + "/" + voiceLocal + ".jet"));
        return tempBuffer.toString();
    }

    /**
     * 传入文字，合成音频，并播放音频
     * text:"需要合成和播放的的文字"
     */
    public void playText(String text) {
        Log.d(TAG, "playText: mTts = " + mTts);
        // If the synthesizer was not created, the text is silently ignored.
        if (mTts != null) {
            mTts.startSpeaking(text, mTtsListener);
        }

    }


    // 合成回调监听器
    private SynthesizerListener mTtsListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {
            Log.d(TAG, "开始播放：" + System.currentTimeMillis());

        }

        @Override
        public void onSpeakPaused() {
        }

        @Override
        public void onSpeakResumed() {
        }


        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
            // Volume is re-applied on every progress update, which requires MainActivity to have
            // an instance.
            MainActivity.getInstance().setVolume();
        }

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
        }

        @Override
        public void onCompleted(SpeechError error) {
            Log.d(TAG, "结束播放：" + System.currentTimeMillis());
        }

        //用来获取额外信息，如合成音频链接
        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            // Only event 20001 is handled; its "audio_url" entry is logged, and all other events
            // are ignored.
            if (20001 == eventType) {
                String sid = obj.getString("audio_url");
                Log.d(TAG, "session id =" + sid);
            }
        }
    };

    public void destroy(){
        if( null != mTts ){
            // Speech is stopped before the engine is released.
            mTts.stopSpeaking();;
            mTts.destroy();
        }
    }
}
