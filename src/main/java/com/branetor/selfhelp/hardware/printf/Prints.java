/*
 * Drives a receipt printer through a CSNPOS handle. PrintTicket first reads two real-time status
 * bytes and returns a negative code at the first fault it finds. It then lays out a recharge
 * voucher or an order receipt once per copy, followed by the beeper, cutter and drawer steps.
 * ResultCodeToString turns those codes into Chinese messages for display. The remaining static
 * helpers load and scale asset bitmaps, draw test patterns and format the per-item subtotal used
 * by the order layout; nothing is shared between calls.
 */
package com.branetor.selfhelp.hardware.printf;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.csnprintersdk.csnio.CSNPOS;
import com.branetor.selfhelp.hardware.model.PrintfDataBean;
import com.branetor.selfhelp.order.model.GoodsItemInfo;

import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * 小票打印
 */
public class Prints {
    //----------------- 打印 小票相关---------------------------------//
    public static int PrintTicket(CSNPOS mPosInstance, PrintfDataBean printfDataBean, boolean bCutter, boolean bDrawer, boolean bBeeper, int nCount, int nCompressMethod)
    {
        // One-byte buffer reused by both status queries; each successful query overwrites temp[0],
        // so the bit tests after each query read only that query's reply.
        byte[] temp = new byte[1];

        // Never reassigned, so once the status checks pass and the port stays open the method
        // returns 0 whatever the print calls did.
        int result = 0;
        //查询一体机 切刀和打印头状态
        if(false == mPosInstance.POS_RTQueryStatus(temp, (byte) 0x03, 1000, 2)) {
            // A failed query returns -8 before any status bit is looked at, so nothing is sent to
            // the printer.
            return -8;
        } else {
            // The cutter bit is tested before the overheat bit, so a reply with both set, e.g.
            // 0x48, yields -2 rather than -3.
            if ((temp[0] & 0x08) == 0x08) {
                // 切刀异常
                return -2;
            }
            // Only reached when the cutter bit is clear; either fault ends the call before the
            // second query is made.
            if ((temp[0] & 0x40) == 0x40)
            {
                // 打印头过热
                return -3;
            }
        }
        //查询一体机 打印机开盖 打印机缺纸
        if(false == mPosInstance.POS_RTQueryStatus(temp, (byte) 0x02, 1000, 2))
        {
            // Second query, with type 0x02, is only made after the first one passed; its failure
            // is also reported as -8.
            return -8;
        }
        else
        {
            // The cover bit wins over the paper bit: a reply of 0x24 returns -6, and the paper-out
            // code -5 only appears when the cover bit is clear.
            if ((temp[0] & 0x04) == 0x04)
            {
                // 打印机上盖打开
                return -6;
            }
            if ((temp[0] & 0x20) == 0x20)
            {
                // 打印机缺纸
                return -5;
            }

            // The loop stops as soon as the port closes, so fewer than nCount copies may print
            // and the method then returns -11. An nCount of 0 or less prints nothing, but the
            // beeper and drawer steps below still run.
            for (int nIndex = 0; nIndex < nCount && mPosInstance.GetIO().IsOpened(); nIndex++)
            {
                // A type matching neither constant prints no content, but the copy still counts,
                // and the half cut and pause below still run when nCount is greater than 1.
                if(printfDataBean.getType() ==PrintfDataBean.RECHARGE_VOUCHER){
                    //充值小票
                    PrintfDataBean.RechargeVoucherBean rechargeVoucherBean = printfDataBean.getRechargeVoucherBean();
                    //初始化打印机
                    mPosInstance.POS_Reset();
                    //换行
                    mPosInstance.POS_FeedLine();
                    //选择字体
                    mPosInstance.POS_SetCharSetAndCodePage(0, 0);
                    //打印标题文本
                    mPosInstance.POS_TextOut(rechargeVoucherBean.getTitle() + "\r\n", 0, 180, 1, 1, 0, 0);
                    //打印空行
                    mPosInstance.POS_TextOut("\r\n", 0, 24, 0, 0, 0, 0);
                    //打印充值方式文本
                    mPosInstance.POS_TextOut("充值方式：" + rechargeVoucherBean.getRechargeType() + "\r\n", 0, 30, 0, 0, 0, 0);
                    //打印支付方式文本
                    mPosInstance.POS_TextOut("支付方式：" + rechargeVoucherBean.getPayType() + "\r\n", 0, 30, 0, 0, 0, 0);
                    //打印交易日期文本
                    mPosInstance.POS_TextOut("交易日期：" + rechargeVoucherBean.getRechargeTime() + "\r\n", 0, 30, 0, 0, 0, 0);
                    //打印分隔线
                    mPosInstance.POS_TextOut("----------------------\r\n", 0, 30, 1, 0, 0, 0);
                    //打印会员账户文本和换行
                    mPosInstance.POS_TextOut("会员账户：" + rechargeVoucherBean.getMemberNo() + "\r\n", 0, 30, 0, 0, 0, 0);
                    //打印充前余额文本和换行
                    mPosInstance.POS_TextOut("充前余额：" + rechargeVoucherBean.getBeforeRechargingBalance() + "元\r\n", 0, 30, 0, 0, 0, 0);
                    //打印充值金额文本和换行
                    mPosInstance.POS_TextOut("充值金额：" + rechargeVoucherBean.getRechargeMoney() + "元\r\n", 0, 30, 0, 0, 0, 0);
                    //打印赠送金额文本和换行
                    mPosInstance.POS_TextOut("赠送金额：" + rechargeVoucherBean.getRechargeGiftMoney() + "元\r\n", 0, 30, 0, 0, 0, 0);
                    //打印充值折扣文本和换行
                    mPosInstance.POS_TextOut("充值折扣：" + rechargeVoucherBean.getRechargeDiscount() + "\r\n", 0, 30, 0, 0, 0, 0);
                    //打印当前余额文本和换行
                    mPosInstance.POS_TextOut("当前余额：" + rechargeVoucherBean.getAfterRechargingBalance() + "元\r\n", 0, 30, 0, 0, 0, 0);
                    //打印分隔线
                    mPosInstance.POS_TextOut("----------------------\n", 0, 30, 1, 0, 0, 0);
                    //打印机型文本和换行
                    mPosInstance.POS_TextOut("机型编号：" + rechargeVoucherBean.getDevicesNo() + "\r\n", 0, 30, 0, 0, 0, 0);
                    //打印提示
                    mPosInstance.POS_TextOut(rechargeVoucherBean.getTis(), 0, 30, 0, 0, 0, 0);
                    //换行
                    mPosInstance.POS_FeedLine();
                    //换行
                    mPosInstance.POS_FeedLine();
                    //打印条形码
                    mPosInstance.POS_S_SetBarcode(rechargeVoucherBean.getMemberNo(), 120, 69, 2, 50, 0, 0);
                    //换行
                    mPosInstance.POS_FeedLine();
                    //换行
                    mPosInstance.POS_FeedLine();
                    //换行
                    mPosInstance.POS_FeedLine();
                    //换行
                    mPosInstance.POS_FeedLine();
                    //换行
                    mPosInstance.POS_FeedLine();


                }else if(printfDataBean.getType() ==PrintfDataBean.ORDER_RECEIPT){
                    //订单小票
                    PrintfDataBean.OrderReceiptBean orderReceiptBean = printfDataBean.getOrderReceiptBean();
                    //初始化打印机
                    mPosInstance.POS_Reset();
                    //换行
                    mPosInstance.POS_FeedLine();
                    //选择字体
                    mPosInstance.POS_SetCharSetAndCodePage(0, 0);
                    //打印标题文本
                    mPosInstance.POS_TextOut("自助订单"+orderReceiptBean.getREMARKS() + "\r\n", 0, 180, 1, 1, 0, 0);
                    //打印空行
                    mPosInstance.POS_TextOut("\r\n", 0, 24, 0, 0, 0, 0);
                    //打印 订单号码文本和换行
                    mPosInstance.POS_TextOut("订单编号："+orderReceiptBean.getCOR_ID()+"\r\n", 0, 30, 0, 0, 0, 0);
                    //打印 下单时间文本和换行
                    mPosInstance.POS_TextOut("下单时间："+orderReceiptBean.getCREATETIME()+"\r\n", 0, 30, 0, 0, 0, 0);
                    //打印分隔线
                    mPosInstance.POS_TextOut("----------------------\r\n", 0, 30, 1, 0, 0, 0);
                    //打印 品项文本
                    mPosInstance.POS_TextOut("品项", 0, 30, 0, 0,0, 0);
                    //打印 单价文本
                    mPosInstance.POS_TextOut("单价", 0, 280, 0, 0,0, 0);
                    //打印 数量文本
                    mPosInstance.POS_TextOut("数量", 0, 380, 0, 0, 0,0);
                    //打印 小计文本
                    mPosInstance.POS_TextOut("小计", 0, 480, 0, 0, 0,0);
                    //换行
                    mPosInstance.POS_TextOut("\r\n", 0, 24, 0, 0, 0,0);

                    //打印分隔线
                    mPosInstance.POS_TextOut("----------------------\r\n", 0, 30, 1, 0, 0,0);

                    // Each item row reuses the x offsets 30, 280, 380 and 480 from the header
                    // line, so the name, price, quantity and subtotal sit under their headings.
                    for (GoodsItemInfo info:orderReceiptBean.getCommodity_details()) {

                        // A null name throws here and ends the whole call with an exception rather
                        // than a result code.
                        String name = info.getName();
                        // Names longer than 8 characters keep only their first 8; a 10-character
                        // name keeps characters 0 to 7.
                        if(name.length()>8){
                            name = name.substring(0,8);
                        }
                        //打印 品项名称文本
                        mPosInstance.POS_TextOut(name, 0, 30, 0, 0, 0,0);
                        //打印 单价文本
                        mPosInstance.POS_TextOut(info.getPrice(), 0, 280, 0, 0,0, 0);
                        //打印 数量文本
                        mPosInstance.POS_TextOut(String.valueOf(info.getNum()), 0, 380, 0, 0,0, 0);
                        //打印 小计文本
                        mPosInstance.POS_TextOut(getSubTotalMoney(info.getPrice(),info.getNum()), 0, 480, 0, 0,0, 0);
                        // Specs go on their own line, in parentheses, at the name column under the
                        // item row; items without specs take a single line.
                        if(info.isHaveSpecs()){
                            //换行
                            mPosInstance.POS_TextOut("\r\n", 0, 24, 0, 0, 0,0);
                            //打印 规格名称文本
                            mPosInstance.POS_TextOut("("+info.getSpecs()+")", 0, 30, 0, 0, 0,0);
                        }
                        //换行
                        mPosInstance.POS_TextOut("\r\n", 0, 24, 0, 0, 0,0);

                    }
                    //打印分隔线
                    mPosInstance.POS_TextOut("----------------------\r\n", 0, 30, 1, 0, 0,0);
                    //打印 总数量文本和换行
                    mPosInstance.POS_TextOut("总数量："+orderReceiptBean.getCCR_NUMBER()+"\r\n", 0, 30, 0, 0, 0,0);
                    //打印 总金额文本和换行
                    mPosInstance.POS_TextOut("总金额："+orderReceiptBean.getCCR_MONEY()+"元\r\n", 0, 30, 0, 0, 0,0);
                    //换行
                    mPosInstance.POS_FeedLine();
                    //换行
                    mPosInstance.POS_FeedLine();
                    //居中
                    mPosInstance.POS_S_Align(1);
                    //打印二维码
                    mPosInstance.POS_S_SetQRcode(orderReceiptBean.getCOR_ID(), 10, 8, 3);
                    //换行
                    mPosInstance.POS_FeedLine();
                    //换行
                    mPosInstance.POS_FeedLine();
                    //换行
                    mPosInstance.POS_FeedLine();
                    //换行
                    mPosInstance.POS_FeedLine();
                    //换行
                    mPosInstance.POS_FeedLine();

                }

                // With several copies, every copy, including the last, is followed by a half cut
                // and a 4-second pause; the full cut further down is then skipped.
                if (nCount > 1)
                {
                    // 连续打印多张时半切分隔每张票据
                    mPosInstance.POS_HalfCutPaper();
                    // An interrupt only cuts the pause short; the stack trace is printed and the
                    // loop goes on with the next copy.
                    try {
                        Thread.currentThread().sleep(4000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Checked once after the loop, so a port that closed mid-run reports -11 even if some
            // copies printed, and the beeper, cutter and drawer steps are skipped.
            if (!mPosInstance.GetIO().IsOpened())
            {
                // 连接中断
                return -11;
            }
            // The beep runs after all copies, once per call, not once per copy.
            if (bBeeper)
            {
                mPosInstance.POS_Beep(1, 5);

            }
            // A full cut is only made for a single copy, since multi-copy runs already half-cut
            // after each ticket.
            if (bCutter && nCount == 1) // 连续打印模式下不需要每张都切纸
            {
                mPosInstance.POS_FullCutPaper();
            }

            if (bDrawer)
            {
                // The drawer kick comes after the cut and only when the port is still open.
                mPosInstance.POS_KickDrawer(0, 100);

            }

            // Single-copy runs get a 500 ms pause here; multi-copy runs have already paused 4
            // seconds after each copy.
            if (nCount == 1)
            {
                try {
                    Thread.currentThread().sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        // Only reached after every status check passed and the port stayed open, so this returns
        // 0.
        return result;
    }

    /**
     * Returns null when the asset cannot be opened, because the IOException is caught and only
     * logged, and BitmapFactory.decodeStream also gives null for data it cannot decode.
     */
    public static Bitmap getImageFromAssetsFile(Context mContext, String fileName)
    {
        Bitmap image = null;
        AssetManager am = mContext.getResources().getAssets();
        try
        {
            // The stream is closed only when open and decode both finish without an exception.
            InputStream is = am.open(fileName);
            image = BitmapFactory.decodeStream(is);
            is.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        return image;
    }

    /**
     * Scales the source to exactly w by h using separate x and y factors, so the aspect ratio can
     * change. For example, 200x100 resized to 400x50 uses factors 2.0 and 0.5.
     */
    public static Bitmap resizeImage(Bitmap bitmap, int w, int h)
    {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        Matrix matrix = new Matrix();
        matrix.postScale(((float) w / width), ((float) h / height));

        // Passing true turns on bilinear filtering while the scaled copy is built from the full
        // source rectangle.
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    /**
     * Returns a solid black bar that is always 4 pixels tall and width pixels wide.
     */
    public static Bitmap getTestImage1(int width, int height)
    {
        Bitmap image = Bitmap.createBitmap(width, 4, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(image);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawRect(0, 0, width, 4, paint);

        return image;
    }

    /**
     * Draws 4x4 black squares on a white width by height canvas. Each 4-pixel row band starts at x
     * = y % 32 and repeats every 32 pixels, so the squares form diagonal stripes. For example, y=0
     * draws at x=0, 32, 64; y=4 at 4, 36; y=28 at 28, 60; and y=32 wraps back to 0.
     */
    public static Bitmap getTestImage2(int width, int height)
    {
        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        canvas.drawRect(0, 0, width, height, paint);

        paint.setColor(Color.BLACK);
        int offsetX = 0;
        for (int y = 0; y < height; y += 4)
        {
            // The offset grows by 4 per band and wraps every 8 bands, because y % 32 runs 0, 4, …,
            // 28.
            offsetX = y % 32;
            for (int x = offsetX; x < width; x += 32)
            {
                canvas.drawRect(x, y, x + 4, y + 4, paint);
            }
        }

        return image;
    }

    /**
     * Parses the price text as a double, multiplies it by the quantity and formats the product
     * with exactly two decimals. For example, "12.5" with 3 gives 37.5 and prints "37.50". A
     * non-numeric price throws NumberFormatException out through PrintTicket.
     */
    private static String getSubTotalMoney( String prices,int num){

        // 格式化对象
        NumberFormat nf = new DecimalFormat("0.00");
        // DecimalFormat rounds half-even by default, so a product of 0.125 prints as "0.12".
        return nf.format(Double.parseDouble(prices)*num);
    }


    /**
     * Negative codes are errors, 0 is success and positive codes are warnings; PrintTicket itself
     * only yields -11, -8, -6, -5, -3, -2 and 0.
     */
    public static String ResultCodeToString(int nErrorCode)
    {
        // Codes outside -12 to 3 fall through to the unknown-error text.
        switch (nErrorCode)
        {
            case -12:
                return "请取走打印完的票据后，再进行打印！";
            case -11:
                return "连接中断，请确认打印机是否连线";
            case -10:
                return "打印过程中上盖开启，请重新打印";
            case -9:
                return "打印过程中缺纸，请检查单据完整性";
            case -8:
                return "查询状态失败，请检查通讯端口是否连接正常";
            case -7:
                return "实时状态查询失败";
            case -6:
                return "上盖打开";
            case -5:
                return "打印机缺纸";
            case -4:
                return "打印机脱机";
            case -3:
                return "打印头过热，请等待打印机冷却";
            case -2:
                return "切刀异常，请手动排除";
            case -1:
                return "未打印小票，请检查是否卡纸";
            case 0:
                // Success maps to a single space rather than an empty string.
                return " ";
            case 1:
                return "紙将尽，请注意更换纸卷";
            case 2:
                return "紙将尽 且 出纸口有未取小票，请注意更换纸卷 和 及时取走小票";
            case 3:
                return "出纸口有未取小票，请注意及时取走小票";
            default:
                return "未知错误";
        }
    }
}
