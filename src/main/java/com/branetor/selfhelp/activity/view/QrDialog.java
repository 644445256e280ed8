/*
 * Shows a dialog with a QR image loaded from the URL in NetWorkManager.qrUrl. The constructor
 * inflates the layout, looks up both image views and starts the Glide load. onCreate then resizes
 * the window to a centred box of 80% of the screen height and 60% of its width. No click listener
 * is set on the close image here; it is only reachable through its getter.
 */
package com.branetor.selfhelp.activity.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.branetor.selfhelp.R;
import com.branetor.selfhelp.net.NetWorkManager;

public class QrDialog extends Dialog {
    Activity context;

    private ImageView iv_qr;
    private ImageView iv_close;

    public ImageView getIv_close() {
        return iv_close;
    }

    public void setIv_close(ImageView iv_close) {
        this.iv_close = iv_close;
    }

    public ImageView getIv_qr() {
        return iv_qr;
    }

    public void setIv_qr(ImageView iv_qr) {
        this.iv_qr = iv_qr;
    }

    public QrDialog(Activity context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView(){
        this.setContentView(R.layout.dialog_qr);

        iv_qr = (ImageView) findViewById(R.id.iv_qr);
        iv_close = (ImageView) findViewById(R.id.iv_close);

        // Glide is given the owning Activity, so the request follows that Activity's lifecycle;
        // fitCenter scales the image to fit inside the view.
        Glide.with(context).load(NetWorkManager.qrUrl).fitCenter().into(iv_qr);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window dialogWindow = this.getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        // Metrics come from the owning Activity's default display; on a 1920-wide by 1080-high
        // screen the dialog becomes 864 high and 1152 wide.
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.height = (int)(dm.heightPixels*0.8); // 高度
        lp.width = (int)(dm.widthPixels*0.6); //宽度
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);

        // Lets the back key dismiss the dialog.
        setCancelable(true);
    }


}
