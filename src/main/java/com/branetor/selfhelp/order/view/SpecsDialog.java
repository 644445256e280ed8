/*
 * Shows a dialog for choosing goods specs. It holds the goods name, the price, a specs detail
 * text, a four-column spec grid and confirm and cancel buttons. Views are looked up in the
 * constructor so callers can fill them before show(). A single View.OnClickListener serves both
 * buttons and is only attached in onCreate. setMyOnClickListener therefore has to be called before
 * the dialog is first shown, and the listener tells the buttons apart by the clicked view.
 */
package com.branetor.selfhelp.order.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branetor.selfhelp.R;
import com.branetor.selfhelp.app.MyApplication;

public class SpecsDialog extends Dialog {
    private RecyclerView rv_goods_specs;
    private TextView tv_goods_name;
    private TextView tv_goods_price;
    private TextView tv_goods_specs_detail;
    private TextView tv_confirm;
    /**
     * Shared by confirm and cancel. It is read only once, in onCreate.
     */
    private View.OnClickListener mClickListener;
    private TextView tv_cancel;

    public RecyclerView getRv_goods_specs() {
        return rv_goods_specs;
    }

    public void setRv_goods_specs(RecyclerView rv_goods_specs) {
        this.rv_goods_specs = rv_goods_specs;
    }

    public TextView getTv_goods_name() {
        return tv_goods_name;
    }

    public void setTv_goods_name(TextView tv_goods_name) {
        this.tv_goods_name = tv_goods_name;
    }

    public TextView getTv_goods_price() {
        return tv_goods_price;
    }

    public void setTv_goods_price(TextView tv_goods_price) {
        this.tv_goods_price = tv_goods_price;
    }

    public TextView getTv_goods_specs_detail() {
        return tv_goods_specs_detail;
    }

    public void setTv_goods_specs_detail(TextView tv_goods_specs_detail) {
        this.tv_goods_specs_detail = tv_goods_specs_detail;
    }

    public TextView getTv_confirm() {
        return tv_confirm;
    }

    public void setTv_confirm(TextView tv_confirm) {
        this.tv_confirm = tv_confirm;
    }

    public TextView getTv_cancel() {
        return tv_cancel;
    }

    public void setTv_cancel(TextView tv_cancel) {
        this.tv_cancel = tv_cancel;
    }

    Activity context;

    public SpecsDialog(Activity context) {
        super(context);
        this.context = context;
        initView();
    }

    /**
     * Only stores the listener. Dialog.onCreate runs once per instance, on the first show() or
     * create(), so a listener set after that never reaches the buttons.
     */
    public void setMyOnClickListener(View.OnClickListener listener) {
        this.mClickListener = listener;
    }
    private void initView() {
        setContentView(R.layout.specs_dialog);
        tv_goods_name = findViewById(R.id.tv_goods_name);
        rv_goods_specs = findViewById(R.id.rv_goods_specs);
        // Spec cells are laid out in four columns, and each cell takes one column.
        rv_goods_specs.setLayoutManager(new GridLayoutManager(MyApplication.getInstance(), 4));
        tv_goods_price = findViewById(R.id.tv_goods_price);
        tv_goods_specs_detail = findViewById(R.id.tv_goods_specs_detail);
        tv_confirm = findViewById(R.id.tv_confirm);
        tv_cancel = findViewById(R.id.tv_cancel);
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
        // The window is 40% of the screen height and 90% of its width, truncated to int. A
        // 1080×1920 screen gives a 972×768 dialog.
        params.height = (int) (dm.heightPixels * 0.4);
        params.width = (int) (dm.widthPixels * 0.9);

        /**
         *  gravity 属性设置对话框居中
         */
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        //将属性设置给窗体
        window.setAttributes(params);
        // If no listener was set before this point, both buttons get null, which leaves them
        // without any click handling.
        tv_cancel.setOnClickListener(mClickListener);
        tv_confirm.setOnClickListener(mClickListener);
        setCancelable(true);    //设置点击返回键可取消对话框

    }
}
