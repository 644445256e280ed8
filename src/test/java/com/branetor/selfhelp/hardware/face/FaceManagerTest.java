/*
 * Covers FaceManager's start-up, its timer-driven registration of member photos downloaded from a
 * server, and dealFace's photo check. setUp resets the FaceManager statics, two private ones by
 * reflection, clears the cached config, turns face login on with thresholds 80 and 100 and marks
 * the engine licensed. tearDown withdraws the licence and stops the HTTP server if one was
 * started. The sync test serves one PNG with a face and one without, stores rows pointing at them,
 * and waits for a token for M1 and a failure text for M2. It then waits for the two quality
 * records sent back. startEngine grants storage permission before starting, so no permission
 * request stands in the way.
 */
package com.branetor.selfhelp.hardware.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import com.branetor.selfhelp.AppRule;
import com.branetor.selfhelp.R;
import com.branetor.selfhelp.activity.MainActivity;
import com.branetor.selfhelp.storage.SharedUtil;
import com.branetor.selfhelp.storage.model.TfFaceDatabaseInfo;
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

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import mcv.facepass.FacePassHandler;
import mcv.facepass.types.FacePassConfig;
import standin.ShopServer;

/** The face engine's start, the registration of synced member photos and the quality check of a photo. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceManagerTest {
    @Rule
    public final AppRule app = new AppRule();
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        // These statics outlive a test within the process, so each is put back to its pre-start
        // value; isLocalGroupExist and maxTime are private, hence setStatic.
        FaceManager.mFacePassHandler = null;
        FaceManager.faceRegister = null;
        FaceManager.isFinshInit = false;
        FaceManager.isGetFaceTokening = false;
        FaceManager.errorFaces.clear();
        setStatic("isLocalGroupExist", false);
        setStatic("maxTime", 0L);
        SharedUtil.configParameter = null;
        SharedUtil.getConfigParameter().setFaceCanLoginActivation(true);
        SharedUtil.getConfigParameter().setFaceSimilar(80f);
        SharedUtil.getConfigParameter().setFaceDistance(100);
        FacePassHandler.setLicensedForTest(true);
    }

    @After
    public void tearDown() {
        FacePassHandler.setLicensedForTest(false);
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void licensedEngineStartsOnceStoragePermissionIsGrantedWithTheSettingsAndTheGroup() throws Exception {
        MainActivity activity = app.start();
        // Without the permission, start only requests it, and even 500 ms of idling builds no
        // engine.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        AppRule.idleFor(500);
        assertNull(FaceManager.mFacePassHandler);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Delivers the grant to the activity's callback directly, since Robolectric shows no
        // permission dialog.
        activity.onRequestPermissionsResult(101, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(AppRule.await(() -> FaceManager.isFinshInit, 5000));
        AppRule.idle();

        assertNotNull(FaceManager.faceRegister);
        assertTrue(Arrays.asList(FaceManager.mFacePassHandler.getLocalGroups()).contains("kbsface"));
        // The handler's private config is read to prove the settings reached the engine:
        // faceSimilar 80 becomes searchThreshold and faceDistance 100 becomes faceMinThreshold.
        Field field = FacePassHandler.class.getDeclaredField("config");
        field.setAccessible(true);
        FacePassConfig config = (FacePassConfig) field.get(FaceManager.mFacePassHandler);
        assertEquals(80f, config.searchThreshold, 0f);
        assertEquals(100, config.faceMinThreshold);
        assertEquals(R.drawable.ic_face_success, shadowOf(activity.mainBinding.imgLogoFace.getBackground()).getCreatedFromResId());
    }

    @Test
    public void syncedPhotosAreRegisteredByTheTimerAndTheResultsReported() throws Exception {
        // m1.png and m2.png sit in a files folder beside seed.json, and the rows fetch them under
        // /files/ from the server started on that seed.
        File files = folder.newFolder("files");
        writePng(AppRule.photo(AppRule.person(1), 480), new File(files, "m1.png"));
        writePng(AppRule.photo(null, 480), new File(files, "m2.png"));
        File seed = folder.newFile("seed.json");
        Files.write(seed.toPath(), "{}".getBytes(StandardCharsets.UTF_8));
        // Port 0 asks for any free port, which is read back on the next line.
        server = ShopServer.start(seed, 0, "127.0.0.1");
        String host = "http://127.0.0.1:" + server.getAddress().getPort();
        AppRule.member("M1", "13800000001", "Zhang San");
        AppRule.member("M2", "13800000002", "Li Si");
        AppRule.db().tfFaceDatabaseDao().insertdatas(Arrays.asList(
                faceRow("F1", "M1", host + "/files/m1.png"), faceRow("F2", "M2", host + "/files/m2.png")));

        startEngine();
        SharedUtil.getConfigParameter().setServerIp(host);
        // Registration runs on the engine's timer, so the test polls up to 15 s. M1's token lands
        // in faceTokenDao and in its face row, and M2's row gets a failure text instead.
        assertTrue(AppRule.await(() -> AppRule.db().faceTokenDao().queryFaceTokenByMIID("M1") != null
                && AppRule.db().tfFaceDatabaseDao().queryFaceTokenByMIID("M2") != null, 15000));

        String token = AppRule.db().faceTokenDao().queryFaceTokenByMIID("M1");
        assertEquals(token, AppRule.db().tfFaceDatabaseDao().queryFaceTokenByMIID("M1"));
        assertEquals(1, FaceManager.mFacePassHandler.getLocalGroupFaceNum("kbsface"));
        // The failure text is stored verbatim, with its two spaces.
        assertEquals("FailPic  pic_no_face", AppRule.db().tfFaceDatabaseDao().queryFaceTokenByMIID("M2"));

        // The next tick of the sync timer sends the results.
        FaceManager.startTime();
        assertTrue(AppRule.await(() -> ShopServer.lastStore().rows("face_quality_records").size() == 2, 5000));
        for (JsonObject record : ShopServer.lastStore().rows("face_quality_records")) {
            // A registered photo is reported with status "1" and a failed one with "2".
            assertEquals("M1".equals(record.get("userNo").getAsString()) ? "1" : "2", record.get("syncStatus").getAsString());
        }
        // errorFaces is emptied once the failures have been reported.
        assertTrue(AppRule.await(FaceManager.errorFaces::isEmpty, 2000));
    }

    @Test
    public void capturedPhotoPassesOnlyWithAFace() throws Exception {
        startEngine();
        // "0" marks a photo that passes; a faceless photo returns the no-face message instead.
        assertEquals("0", FaceManager.dealFace(AppRule.photo(AppRule.person(1), 240)));
        assertEquals("没有检测到人脸", FaceManager.dealFace(AppRule.photo(null, 240)));
    }

    private void startEngine() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        app.start();
        assertTrue(AppRule.await(() -> FaceManager.isFinshInit, 5000));
    }

    private static void setStatic(String name, Object value) throws Exception {
        Field field = FaceManager.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * Fills only the sequence number, member id, current update time and photo URL, which the sync
     * reads; other fields keep their defaults.
     */
    private static TfFaceDatabaseInfo faceRow(String seqNo, String miId, String url) {
        TfFaceDatabaseInfo row = new TfFaceDatabaseInfo();
        row.setSEQNO(seqNo);
        row.setMI_ID(miId);
        row.setUPDATETIME(System.currentTimeMillis());
        row.setMI_PHOTO_URL(url);
        return row;
    }

    private static void writePng(Bitmap bitmap, File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and ignores the quality argument, so the test face reaches the
            // engine unchanged.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
