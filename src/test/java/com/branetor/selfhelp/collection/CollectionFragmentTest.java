/*
 * Tests the face-collection page of a logged-in member under Robolectric. setUp clears the
 * FaceManager and SharedUtil static state, turns on licensing and registers a camera.
 * openCollection starts the app, waits for the face engine to finish initialising, logs member
 * 1001 in and opens the page through the main menu. capture then feeds generated preview frames to
 * the face dialog's camera until a condition on the shown tips holds. Tests that need an upload
 * call startServer, which seeds a ShopServer and points the config at it, and then read the stored
 * tf_face_database rows back from it.
 */
package com.branetor.selfhelp.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.branetor.selfhelp.AppRule;
import com.branetor.selfhelp.R;
import com.branetor.selfhelp.activity.MainActivity;
import com.branetor.selfhelp.app.MainFragment;
import com.branetor.selfhelp.hardware.HardwareManager;
import com.branetor.selfhelp.hardware.face.FaceManager;
import com.branetor.selfhelp.hardware.face.cameraview.CameraManager;
import com.branetor.selfhelp.hardware.face.view.FaceDialog;
import com.branetor.selfhelp.storage.SharedUtil;
import com.branetor.selfhelp.storage.model.TfCardinfo;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import mcv.facepass.FacePassHandler;
import standin.ShopServer;

/** The face-collection page: rules, countdown, capture, check and upload of a member's face photo. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollectionFragmentTest {
    @Rule
    public final AppRule app = new AppRule();
    /**
     * A fresh folder per test lets startServer call newFile("seed.json") without clashing with a
     * file left by an earlier test.
     */
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();
    /**
     * Stays null in tests that never call startServer, which is why tearDown checks it before
     * stopping.
     */
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        // These static fields outlive a single test, so they are cleared here. The engine then
        // initialises again, and openCollection waits for that through isFinshInit.
        FaceManager.mFacePassHandler = null;
        FaceManager.faceRegister = null;
        FaceManager.isFinshInit = false;
        // isLocalGroupExist is private, so it can only be reset through reflection.
        Field groupFound = FaceManager.class.getDeclaredField("isLocalGroupExist");
        groupFound.setAccessible(true);
        groupFound.set(null, false);
        // The cached config is dropped before the settings below are applied to whatever
        // getConfigParameter returns next.
        SharedUtil.configParameter = null;
        SharedUtil.getConfigParameter().setFaceCanLoginActivation(true);
        SharedUtil.getConfigParameter().setCanUseCollection(true);
        SharedUtil.getConfigParameter().setFaceSimilar(80f);
        SharedUtil.getConfigParameter().setFaceDistance(100);
        // tearDown turns this flag off again, so later tests do not inherit a licensed handler.
        FacePassHandler.setLicensedForTest(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Gives the shadow camera service a camera at index 0. The face dialog opens it, and
        // capture later reaches it by reflection to push frames.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
    }

    @After
    public void tearDown() {
        FacePassHandler.setLicensedForTest(false);
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void afterTheRulesAreAcceptedTheCountdownEndsInTheMembersPhotoUploaded() throws Exception {
        // The page is opened before the server starts. The server address only has to be in the
        // config by the time the upload runs.
        MainActivity activity = openCollection();
        startServer("{\"MI_ID\": \"1001\", \"MI_NAME\": \"Zhang San\", \"MI_PHONE\": \"13800000001\", \"MI_STATUS\": \"0\"}");
        View page = CollectionFragment.getInstance().requireView();
        assertEquals("file:android_asset/far/face.html", shadowOf((WebView) page.findViewById(R.id.wv_collection)).getLastLoadedUrl());
        // open throws if the asset is missing, so this checks that the URL loaded above points at
        // a real bundled file.
        activity.getAssets().open("far/face.html").close();

        // mark comes before the click so that assertShown only sees tips raised from here on.
        app.mark();
        page.findViewById(R.id.tv_collection_star).performClick();
        AppRule.idle();
        app.assertShown("为保证采集的准确性，请先阅读上方的采集规范要求，并勾选承诺");
        // While the pledge box is unticked, start only shows the prompt and never opens the face
        // dialog.
        assertFalse(activity.getHardwareManager().getFaceDialog().isShowing());

        page.findViewById(R.id.cb_read).performClick();
        app.mark();
        page.findViewById(R.id.tv_collection_star).performClick();
        assertTrue(capture(activity, AppRule.person(1), () -> app.shownSince().contains("照片成功上传至云端，采集完毕")));

        // The countdown's seconds, among what timers may have spoken meanwhile.
        List<String> spoken = app.spokenSince().stream().filter(text -> text.matches("\\d")).distinct().collect(Collectors.toList());
        // Example: a spoken list of ["7","5","4","3","2","1"] gives five = 1, and subList(1, 6)
        // must equal 5..1 in order. subList throws if fewer than five digits follow the "5".
        int five = spoken.indexOf("5");
        assertTrue(five >= 0);
        assertEquals(Arrays.asList("5", "4", "3", "2", "1"), spoken.subList(five, five + 5));
        // Picks the first tf_face_database row in the latest store whose MI_ID is 1001, or null if
        // there is none.
        JsonObject face = ShopServer.lastStore().first("tf_face_database", row -> "1001".equals(row.get("MI_ID").getAsString()));
        assertNotNull(face);
        // Downloads the uploaded image from its stored URL and runs it through the face engine
        // again. This checks the stored bytes themselves, not only that a row exists.
        try (InputStream in = new URL(face.get("MI_PHOTO_URL").getAsString()).openStream()) {
            assertEquals("0", FaceManager.dealFace(BitmapFactory.decodeStream(in)));
        }
    }

    @Test
    public void aFrameWithoutAFaceIsRefusedWithTheEnginesReason() throws Exception {
        // No server is started here, because the refusal must come before any upload.
        MainActivity activity = openCollection();
        View page = CollectionFragment.getInstance().requireView();
        page.findViewById(R.id.cb_read).performClick();
        app.mark();
        page.findViewById(R.id.tv_collection_star).performClick();

        // A null person makes capture send blank frames, and the loop stops on the first tip
        // containing the failure phrase.
        assertTrue(capture(activity, null, () -> app.shownSince().stream().anyMatch(tip -> tip.contains("采集失败"))));
        app.assertShown("由于没有检测到人脸导致采集失败，请重新阅读采集规范后重试");
        // A refusal unticks the pledge box and leaves the photo preview hidden, so a retry needs a
        // fresh tick.
        assertFalse(((CheckBox) page.findViewById(R.id.cb_read)).isChecked());
        assertEquals(View.GONE, page.findViewById(R.id.iv_photo).getVisibility());
    }

    @Test
    public void anotherMemberFoundByCardOrMemberCodeIsShownAndThePhotoGoesToThatMember() throws Exception {
        MainActivity activity = openCollection();
        startServer("{\"MI_ID\": \"1001\", \"MI_NAME\": \"Zhang San\", \"MI_PHONE\": \"13800000001\", \"MI_STATUS\": \"0\"},"
                + " {\"MI_ID\": \"1002\", \"MI_NAME\": \"Li Si\", \"MI_PHONE\": \"13900000002\", \"MI_STATUS\": \"0\"}");
        // Members 1002 and 1003 exist only in the local database, and each is linked to a card by
        // the calls below. Only 1001 and 1002 are on the server.
        AppRule.member("1002", "13900000002", "Li Si");
        AppRule.member("1003", "13700000003", "Wang Wu");
        card("1002", "18000000000001002");
        card("1003", "0000001003");
        View page = CollectionFragment.getInstance().requireView();
        // The account shows with its middle four digits starred.
        assertEquals("138****0001", text(page, R.id.tv_collection_account));
        assertEquals("Zhang San", text(page, R.id.tv_name));
        // The other-member panel stays invisible until a card or member code is read.
        assertEquals(View.INVISIBLE, page.findViewById(R.id.rl_collection_other_info).getVisibility());

        // Sends a card number as USB input. It resolves through the card table to member 1003,
        // whose details fill the other-member panel.
        HardwareManager.sendData(HardwareManager.USB_DATA, "0000001003");
        AppRule.idle();
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_collection_other_info).getVisibility());
        assertEquals("137****0003", text(page, R.id.tv_collection_other_account));
        assertEquals("Wang Wu", text(page, R.id.tv_friend_name));
        page.findViewById(R.id.cb_read).performClick();
        HardwareManager.sendData(HardwareManager.USB_DATA, "18000000000001002");
        AppRule.idle();
        assertEquals("139****0002", text(page, R.id.tv_collection_other_account));
        assertEquals("Li Si", text(page, R.id.tv_friend_name));
        // Switching to another member clears the pledge tick, so the earlier tick cannot carry
        // over to a different person.
        assertFalse(((CheckBox) page.findViewById(R.id.cb_read)).isChecked());

        page.findViewById(R.id.cb_read).performClick();
        app.mark();
        page.findViewById(R.id.tv_collection_star).performClick();
        assertTrue(capture(activity, AppRule.person(2), () -> app.shownSince().contains("照片成功上传至云端，采集完毕")));
        // The photo must be stored under the member last read from a card (1002), and no row may
        // be created for the logged-in member.
        assertNotNull(ShopServer.lastStore().first("tf_face_database", row -> "1002".equals(row.get("MI_ID").getAsString())));
        assertNull(ShopServer.lastStore().first("tf_face_database", row -> "1001".equals(row.get("MI_ID").getAsString())));
    }

    /** Starts the stand-in with these members and points the app at it. */
    private void startServer(String members) throws Exception {
        File seed = folder.newFile("seed.json");
        // The seed holds a single tf_memberinfo table, and the members argument is spliced in as
        // its array items.
        Files.write(seed.toPath(), ("{\"tf_memberinfo\": [" + members + "]}").getBytes(StandardCharsets.UTF_8));
        // Port 0 lets the system choose a free port, which the next line reads back to build the
        // server address.
        server = ShopServer.start(seed, 0, "127.0.0.1");
        SharedUtil.getConfigParameter().setServerIp("http://127.0.0.1:" + server.getAddress().getPort());
        SharedUtil.getConfigParameter().setClientCode("C001");
        SharedUtil.getConfigParameter().setStoreCode("S001");
    }

    private static void card(String miId, String icId) {
        TfCardinfo card = new TfCardinfo();
        card.setIC_ID(icId);
        card.setMI_ID(miId);
        // Links the card number to the member in the app's local database, which is where the page
        // resolves USB input.
        AppRule.db().tfCardDao().insertdatas(Collections.singletonList(card));
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private MainActivity openCollection() {
        // Waits up to 5 s for the face engine, logs member 1001 in, then clicks the collection
        // entry on the main page. Fragment index 3 confirms the collection page is the one
        // showing.
        MainActivity activity = app.start();
        assertTrue(AppRule.await(() -> FaceManager.isFinshInit, 5000));
        activity.loginSuccess(AppRule.member("1001", "13800000001", "Zhang San"));
        AppRule.idle();
        MainFragment.getInstance().onClick(MainFragment.getInstance().mainBinding.llCollection);
        AppRule.idle();
        assertEquals(3, MainActivity.nowFragment);
        return activity;
    }

    /**
     * Hands frames of the person (blank for null) to the face dialog's camera through the countdown,
     * until the condition holds (at most 20 s).
     */
    private static boolean capture(MainActivity activity, int[] person, BooleanSupplier condition) throws Exception {
        FaceDialog dialog = activity.getHardwareManager().getFaceDialog();
        assertTrue(dialog.isShowing());
        // manager and camera are private, so they are read by reflection to reach the shadow
        // camera.
        CameraManager manager = field(dialog, FaceDialog.class, "manager");
        Camera camera = field(manager, CameraManager.class, "camera");
        // The frame is sized to the manager's preview width and height.
        byte[] frame = AppRule.frame(person, manager.getPreviewWidth(), manager.getPreviewHeight());
        // The deadline uses wall-clock time, while the waits below advance looper time in 30 ms
        // steps.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            // Frames are pushed only while the dialog is open. After it closes, the loop keeps
            // idling so the upload and its tips can finish.
            if (dialog.isShowing()) {
                shadowOf(camera).invokePreviewCallback(frame);
            }
            AppRule.idleFor(30);
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, Class<?> type, String name) throws Exception {
        // The field is looked up on the given class rather than on owner's runtime class, so
        // private fields declared on that exact class are found even if owner is a subclass.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }
}
