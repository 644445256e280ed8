/*
 * TextView that shrinks its font until the current text fits the view's width. The constructor
 * records the starting text size as the upper bound. Each text change or width change then calls
 * refitText, which measures the text with a separate Paint and steps the size down one pixel at a
 * time until it fits or reaches the lower bound.
 */
package com.branetor.selfhelp.order;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

public class AutoFixWTextView extends TextView {
    private static float DEFAULT_MIN_TEXT_SIZE = 10;
    private static float DEFAULT_MAX_TEXT_SIZE = 20;
    private float minTextSize;
    private float maxTextSize;
    /**
     * Scratch Paint used only for measuring, so trial sizes never touch the view's own paint until
     * the final setTextSize.
     */
    private Paint testPaint;

    public AutoFixWTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialise();
    }

    /**
     * 初始化
     */
    private void initialise() {
        testPaint = new Paint();
        testPaint.set(this.getPaint());
        maxTextSize = this.getTextSize();
        // A starting size of 10 px or less is replaced by 20 px, so the search always starts above
        // the minimum; for example, an 8 px text starts its search at 20.
        if (maxTextSize <= DEFAULT_MIN_TEXT_SIZE) {
            maxTextSize = DEFAULT_MAX_TEXT_SIZE;
        }
        minTextSize = DEFAULT_MIN_TEXT_SIZE;
    }

    /**
     * 自适应宽度
     *
     * @param text          文本内容
     * @param textViewWidth view 宽度
     */
    private void refitText(String text, int textViewWidth) {
        // The width is 0 before the first layout, so this returns early; onSizeChanged calls again
        // once a real width exists.
        if (textViewWidth <= 0) {
            return;
        }
        // Example: a 300 px view with 10 px padding on each side leaves 280 px for the text.
        int targetWidth = textViewWidth - this.getPaddingLeft()
                - this.getPaddingRight();
        float size = maxTextSize;

        testPaint.setTextSize(size);
        //循环自动缩放字体，每次缩小1，直到放得下或到达最小字体
        while (size > minTextSize && testPaint.measureText(text) > targetWidth) {
            // Example: text 350 px wide at 20 px in a 280 px target is measured again at 19, 18
            // and so on until it is 280 or less. If it never fits, the loop stops at 10.
            size -= 1;
            //最小字体
            if (size <= minTextSize) {
                size = minTextSize;
                break;
            }
            testPaint.setTextSize(size);
        }
        // getTextSize returned pixels and the loop works in pixels, so COMPLEX_UNIT_PX applies the
        // result without rescaling it as sp.
        this.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    /**
     * 文本变化监听
     */
    @Override
    protected void onTextChanged(final CharSequence text, final int start,
                                 final int before, final int after) {
        super.onTextChanged(text, start, before, after);
        refitText(text.toString(), this.getWidth());
    }

    /**
     * 尺寸变化监听
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Height-only changes skip refitting, because only the width limits the measured line.
        if (w != oldw) {
            refitText(this.getText().toString(), w);
        }
    }


}
