package com.branetor.selfhelp;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.TextWatcher;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.function.Predicate;
import java.util.function.Supplier;

/**
 * Starts the shell (MainActivity) as the app does and destroys it after the test, so that the
 * pages' singletons can be added to the next test's activity. It keeps every tip the shell shows;
 * the timers (config poll, heartbeat, printers) show and speak tips of their own at any time, so a
 * check looks for its tip among those shown or spoken since the mark set right before the action.
 */
public class AppRule extends ExternalResource {
    private ActivityController<MainActivity> controller;
    private final List<String> shown = new ArrayList<>();
    private int shownMark;
    private int spokenMark;

    public MainActivity start() {
        // The app's CrashHandler keeps a crashed thread asleep for 5 minutes, then ends the
        // process: in a test JVM an exception on an app thread is printed instead.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        controller.get().mainBinding.tvTis.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                shown.add(text.toString());
            }
        });
        return controller.get();
    }

    @Override
    protected void after() {
        if (controller != null) {
            controller.destroy();
        }
    }

    /** Marks the tips shown and spoken so far: the checks below look only at those that come later. */
    public void mark() {
        shownMark = shown.size();
        spokenMark = spoken().size();
    }

    /** The tips shown since the mark (since the start when there is none). */
    public List<String> shownSince() {
        return new ArrayList<>(shown.subList(shownMark, shown.size()));
    }

    /** The tips spoken since the mark (since the test began when there is none). */
    public List<String> spokenSince() {
        List<String> spoken = spoken();
        return new ArrayList<>(spoken.subList(Math.min(spokenMark, spoken.size()), spoken.size()));
    }

    /** Asserts, waiting up to 10 s, that exactly this tip has been shown since the mark. */
    public void assertShown(String tip) {
        assertSince("shown", this::shownSince, tip::equals);
    }

    public void assertShown(Predicate<String> tip) {
        assertSince("shown", this::shownSince, tip);
    }

    /** Asserts, waiting up to 10 s, that exactly this tip has been spoken since the mark. */
    public void assertSpoken(String tip) {
        assertSince("spoken", this::spokenSince, tip::equals);
    }

    public void assertSpoken(Predicate<String> tip) {
        assertSince("spoken", this::spokenSince, tip);
    }

    private static void assertSince(String what, Supplier<List<String>> since, Predicate<String> tip) {
        boolean found = await(() -> since.get().stream().anyMatch(tip), 10000);
        assertTrue(what + " since the mark: " + since.get(), found);
    }

    /** All that was spoken; the app speaks from its own threads too, so a read that meets a write is tried again. */
    private static List<String> spoken() {
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        for (int i = 0; ; i++) {
            try {
                return tts == null ? Collections.emptyList() : shadowOf(tts).getSpokenTextList();
            } catch (RuntimeException e) {
                if (i == 100) {
                    throw e;
                }
            }
        }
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

    /** A person's face: 16 x 16 grey levels of its own. */
    public static int[] person(long seed) {
        Random random = new Random(seed);
        int[] cells = new int[256];
        for (int i = 0; i < cells.length; i++) {
            cells[i] = 80 + random.nextInt(120);
        }
        return cells;
    }

    /** A square grey picture of the person's face, or an even grey one for null. */
    public static Bitmap photo(int[] cells, int side) {
        int[] colors = new int[side * side];
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                int v = cells == null ? 128 : cells[y * 16 / side * 16 + x * 16 / side];
                colors[y * side + x] = 0xFF000000 | v << 16 | v << 8 | v;
            }
        }
        return Bitmap.createBitmap(colors, side, side, Bitmap.Config.ARGB_8888);
    }

    /** An NV21 camera frame with the person's face in its central square on even grey (all grey for null). */
    public static byte[] frame(int[] cells, int width, int height) {
        byte[] nv21 = new byte[width * height * 3 / 2];
        Arrays.fill(nv21, (byte) 128);
        int side = Math.min(width, height);
        int x0 = (width - side) / 2;
        int y0 = (height - side) / 2;
        for (int y = 0; cells != null && y < side; y++) {
            for (int x = 0; x < side; x++) {
                nv21[(y0 + y) * width + x0 + x] = (byte) cells[y * 16 / side * 16 + x * 16 / side];
            }
        }
        return nv21;
    }
}
