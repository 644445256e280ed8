/*
 * Checks that AnimUtil.alphaHide fades a view and sets it GONE only once the fade ends, under a
 * plain Application so the app's own startup is skipped.
 */
package com.branetor.selfhelp.auxiliary;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnimUtilTest {
    @Test
    public void aFadedOutViewIsHiddenOnceTheFadeEnds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View(activity);
        activity.setContentView(view);
        // Right after the call the view is still VISIBLE; 500 ms of looper time covers the 300 ms
        // fade, so its end has run.
        new AnimUtil(view.getContext()).alphaHide(view, 300);
        assertEquals(View.VISIBLE, view.getVisibility());
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, view.getVisibility());
    }
}
