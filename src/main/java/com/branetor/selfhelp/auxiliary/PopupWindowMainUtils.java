/*
 * Shows a full-screen loading popup anchored below a given view, with an animated status image, a
 * tip text and an optional progress bar. Each call to showPopupLoading builds a new popup from the
 * layout and closes any earlier one first, so at most one loading popup is tracked.
 * setLoadingValue drives the progress bar of the most recent popup, and mDismissPp closes it.
 */
package com.branetor.selfhelp.auxiliary;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.branetor.selfhelp.R;

public class PopupWindowMainUtils implements View.OnClickListener {
    private static final String TAG = "PopupWindowUtils";

    private Context context;
    private View main_view;
    private Activity activity;
    private AnimUtil animUtil;


    private PopupWindow ppConnect;
    private PopupWindow ppNetFail;


    ImageView img_pop_connect_status;
    TextView textView;
    ProgressBar progressBar;


    private TextView tv_text;
    private TextView tv_text_btn;

    public TimeOutPPConform timeOutPPConform;

    private boolean uploadSuccess = false;
    private ImageView img_connect_logo;

    public interface TimeOutPPConform {
        void onBtnClick();
    }



    public void SetTimeOutClickListener(TimeOutPPConform timeOutPPConform) {
        this.timeOutPPConform = timeOutPPConform;
    }


    /**
     * main_view is the anchor that every popup is shown below; the context is used to inflate
     * layouts and to build the animation helper.
     */
    public PopupWindowMainUtils(Context context, Activity activity, View main_view) {
        this.context = context;
        this.main_view = main_view;
        this.activity = activity;
        animUtil = new AnimUtil(context);

    }

    //显示提示框
    public void showPopupLoading(boolean isShowProgressBar,String tip) {
        final View view = LayoutInflater.from(context).inflate(R.layout.pop_syning, null);
        progressBar = view.findViewById(R.id.pb_syn);
        if (isShowProgressBar) {
            progressBar.setProgress(0);
        } else {
            // INVISIBLE hides the bar but keeps its space in the layout, so the text keeps its
            // position.
            progressBar.setVisibility(View.INVISIBLE);
        }
        img_pop_connect_status = (ImageView) view.findViewById(R.id.img_pop_connect_status);
        textView = view.findViewById(R.id.tv_pop_connect_status);
        textView.setText(tip);
        // The old popup is closed before its reference is replaced; otherwise it would stay on
        // screen with nothing left to dismiss it.
        dismissPp(ppConnect);
        // -1 is MATCH_PARENT for both width and height, and true makes the popup focusable.
        ppConnect = new PopupWindow(view, -1, -1, true);
        animUtil.loadingAnim(img_pop_connect_status, 500);
        initPopupWindow(ppConnect, false);

    }


    /**
     * Only works after showPopupLoading has run, since that is where progressBar is assigned.
     */
    public void setLoadingValue(int value){
        progressBar.setProgress(value);
    }



    /**
     * 0x50000000 is black at alpha 0x50, a translucent dim behind the content. Disabling clipping
     * lets the window extend past the screen edges.
     */
    public void initPopupWindow(PopupWindow popupWindow, boolean outsideTouchable) {
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(outsideTouchable);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x50000000));
        popupWindow.setAnimationStyle(R.style.popTopINAnim);
        popupWindow.setClippingEnabled(false);
        popupWindow.update();
        popupWindow.showAsDropDown(main_view);
    }


    @Override
    public void onClick(View v) {

    }

    private void dismissPp(PopupWindow pp) {
        if (pp != null && pp.isShowing()) {
            pp.dismiss();
        }

    }


    /**
     * Closes the current loading popup, or does nothing if none is showing.
     */
    public void mDismissPp() {
        dismissPp(ppConnect);
    }
}
