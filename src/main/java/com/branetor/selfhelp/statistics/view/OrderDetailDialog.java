/*
 * Builds a dialog that shows an order's time, its price and a list of its items. The constructor
 * inflates the layout and looks up the views straight away, so callers can fill them through the
 * getters before showing the dialog. When the dialog is first created for display, onCreate sizes
 * its window against the host Activity's screen and makes it cancelable.
 */
package com.branetor.selfhelp.statistics.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branetor.selfhelp.R;
import com.branetor.selfhelp.app.MyApplication;

/**
 * 账单订单详情弹窗：下单时间、订单金额及商品明细列表
 */
public class OrderDetailDialog extends Dialog {
    private TextView tv_time;
    private TextView tv_order_price;
    private ImageView iv_close;
    private RecyclerView rv_order_detail;
    /**
     * Kept as an Activity rather than a plain Context because onCreate needs its WindowManager to
     * read the screen size.
     */
    Activity context;

    public OrderDetailDialog(Activity context) {
        super(context);
        this.context = context;
        initView();
    }

    public TextView getTv_time() {
        return tv_time;
    }

    public TextView getTv_order_price() {
        return tv_order_price;
    }

    public ImageView getIv_close() {
        return iv_close;
    }

    public RecyclerView getRv_order_detail() {
        return rv_order_detail;
    }

    /**
     * Runs from the constructor, ahead of Dialog.onCreate, so every getter returns a bound view as
     * soon as the dialog exists.
     */
    private void initView() {
        setContentView(R.layout.dialog_order_detail);
        iv_close = (ImageView) findViewById(R.id.iv_close);
        rv_order_detail = findViewById(R.id.rv_order_detail);
        rv_order_detail.setLayoutManager(new LinearLayoutManager(MyApplication.getInstance()));
        tv_order_price = findViewById(R.id.tv_order_price);
        tv_time = findViewById(R.id.tv_time);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        //获取屏幕尺寸
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = window.getAttributes();
        // The window is 80% of the screen height and 95% of its width, truncated to whole pixels.
        // On a 1080×1920 screen that gives 1536 high and 1026 wide.
        params.height = (int) (dm.heightPixels * 0.80);
        params.width = (int) (dm.widthPixels * 0.95);
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        window.setAttributes(params);
        setCancelable(true);
    }
}
