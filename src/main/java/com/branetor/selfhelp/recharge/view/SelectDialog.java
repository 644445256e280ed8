/*
 * Shows a confirm dialog with confirm and cancel buttons, plus an optional block made of a tip
 * text, an exit button and an upload-log checkbox, all sized to 60% of the screen. The constructor
 * stores the texts and the flag, onCreate inflates R.layout.dialog_select and attaches one shared
 * click listener to all four controls, and show fills in the texts. setmClickListener has to be
 * called before the first show, because onCreate reads the listener only once.
 */
package com.branetor.selfhelp.recharge.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.branetor.selfhelp.R;

public class SelectDialog extends Dialog {

    private  TextView tv_determine;
    private  TextView tv_cancel;
    private  TextView tv_exit;
    private TextView tv_tis;
    private  Activity context;
    private  String determineText;
    private  String  cancelText;
    private CheckBox cb_upload_log;
    private String tis;
    private  boolean isShowCbLog;

    public View.OnClickListener getmClickListener() {
        return mClickListener;
    }

    public void setmClickListener(View.OnClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    /**
     * A single listener serves the confirm, cancel and exit buttons and the checkbox, so it must
     * tell them apart by the clicked view.
     */
    private  View.OnClickListener mClickListener;

    public CheckBox getCb_upload_log() {
        return cb_upload_log;
    }

    public void setCb_upload_log(CheckBox cb_upload_log) {
        this.cb_upload_log = cb_upload_log;
    }

    public SelectDialog(Activity context, String determineText, String cancelText,String tis,boolean isShowCbLog) {
        super(context);
        this.context = context;
        this.determineText = determineText;
        this.cancelText = cancelText;
        this.tis = tis;
        this.isShowCbLog = isShowCbLog;
    }

    @Override
    public void show() {
        // super.show runs onCreate on the first show, and only after that are the views found, so
        // the texts must be set after this call.
        super.show();
        tv_determine.setText(determineText);
        tv_cancel.setText(cancelText);
        // isShowCbLog shows or hides the checkbox, the exit button and the tip together; the tip
        // text is set only when the block is shown.
        if(isShowCbLog){
            cb_upload_log.setVisibility(View.VISIBLE);
            tv_exit.setVisibility(View.VISIBLE);
            tv_tis.setVisibility(View.VISIBLE);
            tv_tis.setText(tis);
        }else{
            cb_upload_log.setVisibility(View.GONE);
            tv_exit.setVisibility(View.GONE);
            tv_tis.setVisibility(View.GONE);
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_select);
        tv_exit = (TextView) findViewById(R.id.tv_exit);
        tv_tis = (TextView) findViewById(R.id.tv_tis);
        tv_determine = (TextView) findViewById(R.id.tv_determine);
        cb_upload_log = (CheckBox) findViewById(R.id.cb_upload_log);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_determine.setOnClickListener(mClickListener);
        tv_exit.setOnClickListener(mClickListener);
        tv_cancel.setOnClickListener(mClickListener);
        cb_upload_log.setOnClickListener(mClickListener);


        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        DisplayMetrics d = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(d);
        // Height and width come from the activity's display, each scaled by 0.6 and truncated; for
        // example, a 1080 by 1920 pixel screen gives a dialog 648 wide and 1152 high.
        lp.height = (int) (d.heightPixels * 0.6);
        lp.width = (int) (d.widthPixels * 0.6);
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        setCancelable(true);

    }

}
