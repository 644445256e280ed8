/*
 * A custom view that reads its star count, size, gap and two drawables from the RatingBar
 * styleable, then measures itself to fit that row. It draws each empty star and overlays the
 * filled drawable, clipped to the mark. Touch positions become marks through setStarMarkValue,
 * which in turn goes through setStarMark's clamp.
 */
package com.branetor.selfhelp.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.branetor.selfhelp.R;

/**
 * A row of starCount stars showing a mark from 0 to starCount. While isCanSetStarMark is true the
 * mark can be set by touch in half-star steps; the listener hears the mark when the finger lifts.
 */
public class StarBar extends View {
    private int starCount;
    private int starDistance;
    private int starSize;
    private Drawable starEmpty;
    private Drawable starFill;
    /**
     * Kept within 0..starCount, because every setter and the touch path pass through setStarMark.
     */
    private float starMark;
    private OnStarChangeListener onStarChangeListener;

    /**
     * Public and checked on every touch. When false, touches go to View and the mark changes only
     * from code.
     */
    public boolean isCanSetStarMark = true;

    public interface OnStarChangeListener {
        void onStarChange(float mark);
    }

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatingBar);
        // Without attributes, the row has 5 stars of 24dp with 4dp gaps, turned into pixels by the
        // screen density.
        starCount = a.getInteger(R.styleable.RatingBar_starCount, 5);
        starDistance = a.getDimensionPixelSize(R.styleable.RatingBar_starDistance, (int) (4 * density));
        starSize = a.getDimensionPixelSize(R.styleable.RatingBar_starSize, (int) (24 * density));
        // Either drawable may be missing, and onDraw then skips that layer.
        starEmpty = a.getDrawable(R.styleable.RatingBar_starEmpty);
        starFill = a.getDrawable(R.styleable.RatingBar_starFill);
        a.recycle();
    }

    public void setOnStarChangeListener(OnStarChangeListener onStarChangeListener) {
        this.onStarChangeListener = onStarChangeListener;
    }

    /**
     * Shows the mark as given, clamped to 0..starCount; a fraction fills part of a star.
     */
    public void setStarMark(float mark) {
        // Example with 5 stars: 7 becomes 5 and -1 becomes 0. invalidate then schedules a redraw
        // with the new mark.
        starMark = Math.max(0, Math.min(starCount, mark));
        invalidate();
    }

    /**
     * Sets the mark as a touch would, rounded up to a half star.
     */
    public void setStarMarkValue(float mark) {
        // Doubling, taking the ceiling and halving rounds up to the next half star: 2.1 becomes
        // 2.5, 2.5 stays 2.5, and 2.6 becomes 3.
        setStarMark((float) Math.ceil(mark * 2) / 2f);
    }

    public float getStarMark() {
        return starMark;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // n stars need n sizes and n-1 gaps, so 5 stars of 24px with 4px gaps take 120 + 16 =
        // 136px plus padding. The max with 0 stops a zero count from giving a negative gap.
        int width = getPaddingLeft() + getPaddingRight() + starCount * starSize + Math.max(0, starCount - 1) * starDistance;
        int height = getPaddingTop() + getPaddingBottom() + starSize;
        // resolveSize lets an exact or at-most size from the parent override the size wanted here.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int top = getPaddingTop();
        for (int i = 0; i < starCount; i++) {
            int left = getPaddingLeft() + i * (starSize + starDistance);
            if (starEmpty != null) {
                starEmpty.setBounds(left, top, left + starSize, top + starSize);
                starEmpty.draw(canvas);
            }
            // This is how much of star i to fill. With a mark of 2.5, stars 0 and 1 get 1, star 2
            // gets 0.5, and later stars get 0 or less and stay empty.
            float fill = Math.min(1f, starMark - i);
            if (fill > 0 && starFill != null) {
                canvas.save();
                // Clipping instead of scaling shows a half star as the left half of the full
                // drawable. save and restore remove the clip before the next star.
                canvas.clipRect(left, top, left + starSize * fill, top + starSize);
                starFill.setBounds(left, top, left + starSize, top + starSize);
                starFill.draw(canvas);
                canvas.restore();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isCanSetStarMark) {
            return super.onTouchEvent(event);
        }
        float x = event.getX() - getPaddingLeft();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Each star-plus-gap width counts as one mark, so a touch 1.2 widths in rounds up
                // to 1.5. A touch left of the padding gives a negative value, which ends at 0.
                setStarMarkValue(x / (starSize + starDistance));
                break;
            case MotionEvent.ACTION_UP:
                setStarMarkValue(x / (starSize + starDistance));
                if (onStarChangeListener != null) {
                    // The listener hears only the mark where the finger lifts, not the marks
                    // passed while moving.
                    onStarChangeListener.onStarChange(starMark);
                }
                break;
            default:
                break;
        }
        // Returning true claims the gesture, so the MOVE and UP events that follow keep arriving
        // here.
        return true;
    }
}
