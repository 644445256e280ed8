package com.branetor.selfhelp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branetor.selfhelp.activity.MainActivity;
import com.branetor.selfhelp.app.MyApplication;
import com.branetor.selfhelp.storage.AppDatabase;
import com.branetor.selfhelp.storage.model.TfMemberInfo;

import static org.junit.Assert.assertTrue;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Collections;

/**
 * Starts the shell (MainActivity) as the app does and destroys it after the test, so that the
 * pages' singletons can be added to the next test's activity.
 */
public class AppRule extends ExternalResource {
    private ActivityController<MainActivity> controller;

    public MainActivity start() {
        // The app's CrashHandler keeps a crashed thread asleep for 5 minutes, then ends the
        // process: in a test JVM an exception on an app thread is printed instead.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller.get();
    }

    @Override
    protected void after() {
        if (controller != null) {
            controller.destroy();
        }
    }

    /** The tip on show in the shell. */
    public String tip() {
        return controller.get().mainBinding.tvTis.getText().toString();
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The TextView below view (itself included) that shows exactly that text, or null. */
    public static TextView withText(View view, String text) {
        if (view instanceof TextView && text.equals(text(view))) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown row of a list that has a text, waited for up to millis. */
    public static View row(RecyclerView list, String text, long millis) {
        View[] found = new View[1];
        assertTrue(text, await(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (withText(list.getChildAt(i), text) != null) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        }, millis));
        return found[0];
    }

    public static void tap(View view) {
        assertTrue(view.performClick());
        idle();
    }

    public static AppDatabase db() {
        return MyApplication.getInstance().getStorageManage().getAppDB();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the app's threads and timers run for that long, handing their posts to the main looper. */
    public static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
        idle();
    }

    /** Waits, running the main looper, until the condition holds or the time is up; returns whether it held. */
    public static boolean await(java.util.function.BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            idleFor(50);
        }
        return true;
    }

    /**
     * Waits until a tip starting with that text has been spoken; on screen a later tip (a timer's,
     * a printer's) may already have replaced it.
     */
    public static boolean awaitSpoken(String start, long millis) {
        return await(() -> {
            TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
            try {
                return tts != null && shadowOf(tts).getSpokenTextList().stream().anyMatch(text -> text.startsWith(start));
            } catch (RuntimeException e) {
                // spoken from another thread while the list was read
                return false;
            }
        }, millis);
    }

    /** An active member stored locally, as the sync stores it. */
    public static TfMemberInfo member(String id, String phone, String name) {
        TfMemberInfo member = new TfMemberInfo();
        member.setMI_ID(id);
        member.setMI_PHONE(phone);
        member.setMI_NAME(name);
        member.setMI_STATUS("0");
        db().tfMemberDao().insertdatas(Collections.singletonList(member));
        return member;
    }
}
