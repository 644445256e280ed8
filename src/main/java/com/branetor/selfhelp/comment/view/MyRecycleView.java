package com.branetor.selfhelp.comment.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;

/**
 * RecyclerView of the comment page that also reports horizontal flings on the EventBus: 1 for a
 * fling to the right, 0 for a fling to the left (CommentFragment.onFling).
 */
public class MyRecycleView extends RecyclerView {
    private GestureDetector gestureDetector;

    public MyRecycleView(@NonNull Context context) {
        this(context, null);
    }

    public MyRecycleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 == null || e2 == null) {
                    return false;
                }
                float dx = e2.getX() - e1.getX();
                float dy = e2.getY() - e1.getY();
                // Only a long, mostly horizontal fling switches the tab; vertical ones scroll the list.
                float minDistance = 80 * getResources().getDisplayMetrics().density;
                if (Math.abs(dx) > Math.abs(dy) * 2 && Math.abs(dx) > minDistance) {
                    EventBus.getDefault().post(dx > 0 ? 1 : 0);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        gestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
