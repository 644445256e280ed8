/*
 * Shows an order list dialog with a RecyclerView and two TextViews, one for the order number and
 * one for the price. The views are looked up in the constructor, so callers can fill them through
 * the getters before show(). When the dialog is created, onCreate sizes the window from the screen
 * of the given Activity and centres it.
 */
package com.branetor.selfhelp.order.view;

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

public class MyOrderDialog extends Dialog {
    private TextView tv_order_num;
    private TextView tv_order_price;
    private ImageView iv_close_my_order;
    private RecyclerView rv_my_order;
    /**
     * Used only in onCreate, to read the display metrics of the Activity's window manager.
     */
    Activity context;

    public RecyclerView getRv_my_order() {
        return rv_my_order;
    }

    public void setRv_my_order(RecyclerView rv_my_order) {
        this.rv_my_order = rv_my_order;
    }

    public ImageView getIv_close_my_order() {
        return iv_close_my_order;
    }

    public void setIv_close_my_order(ImageView iv_close_my_order) {
        this.iv_close_my_order = iv_close_my_order;
    }

    /**
     * Calls initView right away, so every view field is non-null as soon as the constructor
     * returns.
     */
    public MyOrderDialog(Activity context) {
        super(context);
        this.context = context;
        initView();
    }

    public TextView getTv_order_num() {
        return tv_order_num;
    }

    public void setTv_order_num(TextView tv_order_num) {
        this.tv_order_num = tv_order_num;
    }

    public TextView getTv_order_price() {
        return tv_order_price;
    }

    public void setTv_order_price(TextView tv_order_price) {
        this.tv_order_price = tv_order_price;
    }

    private void initView() {
        setContentView(R.layout.dialog_myorder);
        iv_close_my_order = (ImageView) findViewById(R.id.iv_close_my_order);
        rv_my_order = findViewById(R.id.rv_my_order);
        // The list uses a vertical LinearLayoutManager built on the application context instead of
        // the Activity.
        rv_my_order.setLayoutManager(new LinearLayoutManager(MyApplication.getInstance()));
        tv_order_price = findViewById(R.id.tv_order_price);
        tv_order_num = findViewById(R.id.tv_order_num);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        //获取屏幕尺寸
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        //获取对话框当前的参数值
        WindowManager.LayoutParams params = window.getAttributes();
        // The window is 80% of the screen height and 95% of its width, truncated to int. A
        // 1080×1920 screen gives a 1026×1536 dialog.
        params.height = (int) (dm.heightPixels * 0.80);
        params.width = (int) (dm.widthPixels * 0.95);

        /**
         *  gravity 属性设置对话框居中
         */
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        //将属性设置给窗体
        window.setAttributes(params);
        setCancelable(true);    //设置点击返回键可取消对话框
    }
}
