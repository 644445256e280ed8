/*
 * Drives the real app start under Robolectric as a walkthrough with no assertions. Optional
 * settings are merged into the stored config first. LoadActivity is then built and the main looper
 * pumped until it finishes, and the intent it started is used to build MainActivity. run() keeps
 * the app's own threads on the wall clock by sleeping between looper idles. show() draws each
 * reached window into a PNG and prints the visible texts beneath it. Settings are written before
 * the first activity is built, so the stored config those activities see already holds them.
 */
package com.branetor.selfhelp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branetor.selfhelp.activity.LoadActivity;
import com.branetor.selfhelp.activity.MainActivity;
import com.branetor.selfhelp.authorize.model.ConfigParameter;
import com.branetor.selfhelp.storage.SharedUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;

/**
 * The README's start: the manifest's application and launcher activity under Robolectric, at a
 * landscape terminal size, run until MainActivity shows its first page (and -Dseconds more).
 * -Dsettings=FILE writes the machine's settings (server address, client, store and machine codes,
 * reader port, printer address) into the stored config first. Each screen reached is saved as a
 * PNG under target/screens, and the texts on it are printed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Only these keys are copied from the settings file; any other key in it is ignored.
     */
    private static final String[] MACHINE_SETTINGS = {"serverIp", "clientCode", "storeCode", "machineNo", "portMkSerial", "printfIp"};

    @Test
    public void start() throws Exception {
        writeSettings(System.getProperty("settings"));
        ActivityController<LoadActivity> load = Robolectric.buildActivity(LoadActivity.class).setup();
        show("load", load.get());
        // The wait ends when LoadActivity finishes or after 8000 ms, whichever comes first.
        long end = System.currentTimeMillis() + 8000;
        while (!load.get().isFinishing() && System.currentTimeMillis() < end) {
            run(100);
        }
        // Robolectric does not launch a started activity by itself, so the intent LoadActivity
        // started is read back from its shadow and MainActivity is built from it.
        Intent next = shadowOf(load.get()).getNextStartedActivity();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        run(1000);
        show("main", main.get());
        // Defaults to 0, which skips the extra wait; for example -Dseconds=5 pumps 5000 ms more
        // and saves main-later.png. A non-numeric value throws NumberFormatException.
        int seconds = Integer.parseInt(System.getProperty("seconds", "0"));
        if (seconds > 0) {
            run(seconds * 1000L);
            show("main-later", main.get());
        }
    }

    private static void writeSettings(String path) throws IOException {
        if (path == null || path.isEmpty()) {
            return;
        }
        Gson gson = new Gson();
        JsonObject given;
        try (FileReader reader = new FileReader(path)) {
            given = gson.fromJson(reader, JsonObject.class);
        }
        // The current config goes through a JSON tree so that only the listed keys are replaced;
        // e.g. a file holding just machineNo changes that one field and keeps every other stored
        // value.
        JsonObject config = gson.toJsonTree(SharedUtil.getConfigParameter()).getAsJsonObject();
        for (String key : MACHINE_SETTINGS) {
            if (given.has(key)) {
                config.add(key, given.get(key));
            }
        }
        SharedUtil.configParameter = gson.fromJson(config, ConfigParameter.class);
        SharedUtil.saveConfigParameter();
    }

    /** Lets the app's threads and timers run for that long, handing their posts to the main looper. */
    private static void run(long millis) throws InterruptedException {
        // The do-while idles at least once even for 0 ms, and the final idle after it delivers
        // what was posted during the last 50 ms sleep.
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void show(String name, Activity activity) throws IOException {
        View root = activity.getWindow().getDecorView();
        // Uses the decor view's laid-out size; createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + name + " (" + file.getAbsolutePath() + ")");
        printTexts(root);
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
