package com.branetor.selfhelp.auxiliary;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import com.branetor.selfhelp.R;

/****
 * @Description:动画工具
 **/
public class AnimUtil {
    private Context context;
    public AnimUtil(Context context) {
        this.context = context;
    }
    /**
     * 加载动画
     * @param view 动画视图
     * @param delayMillis 展示时长
     */
    public void loadingAnim(View view,long delayMillis) {
        Animation animation= AnimationUtils.loadAnimation(context, R.anim.anim_load);
        // The duration passed in replaces whatever duration the anim_load resource declares.
        animation.setDuration(delayMillis);
        //匀速
        animation.setInterpolator(new LinearInterpolator());
        view.startAnimation(animation);
    }

    // 淡入
    public void alphaShow(View view, long duration) {
        // 显示并设置透明度为 0
        view.setAlpha(0f);
        // Alpha is set to 0 before the view becomes visible, so the view never shows a frame at
        // full opacity before the fade starts.
        view.setVisibility(View.VISIBLE);
        // 使用动画将透明度渐变为 1
        view.animate()
                .alpha(1f)
                .setDuration(duration)
                .setListener(null);
    }

    // 淡出
    public void alphaHide(View view, long duration) {
        // 设置透明度为 1
        view.setAlpha(1f);
        // The view is made visible first so that a hidden view still shows the fade; once the fade
        // ends it is hidden (GONE), so that it takes no space and no touches.
        view.setVisibility(View.VISIBLE);
        // 使用动画将透明度渐变为 0
        view.animate()
                .alpha(0f)
                .setDuration(duration)
                .setListener(null)
                .withEndAction(() -> view.setVisibility(View.GONE));
    }
}
