/*
 * Runs the face dialog against a licensed engine and a Robolectric camera, handing NV21 preview
 * frames to the shadow camera's preview callback and checking how the dialog reacts. The test
 * enables face login, sets the similarity and distance thresholds, grants storage permission and
 * adds a camera before starting the activity. It then waits for the engine and registers one photo
 * under "M1". Shown in collection mode, the dialog only keeps a captured image. Reopened from the
 * login page's face button, it shows the no-match tip for an unknown face and the confirmation
 * panel for the member. Confirming closes it and posts one face event carrying "M1".
 */
package com.branetor.selfhelp.hardware.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.hardware.Camera;
import android.view.View;
import android.widget.TextView;

import com.branetor.selfhelp.AppRule;
import com.branetor.selfhelp.R;
import com.branetor.selfhelp.activity.MainActivity;
import com.branetor.selfhelp.hardware.face.cameraview.CameraManager;
import com.branetor.selfhelp.hardware.face.utils.NV21ToBitmapUtils;
import com.branetor.selfhelp.hardware.face.view.FaceDialog;
import com.branetor.selfhelp.hardware.model.HardwareDataBean;
import com.branetor.selfhelp.storage.SharedUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import mcv.facepass.FacePassHandler;

/** Recognition in the face dialog over camera frames. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceDialogTest {
    @Rule
    public final AppRule app = new AppRule();
    private final List<HardwareDataBean> posted = new ArrayList<>();

    @Subscribe
    public void onHardwareData(HardwareDataBean bean) {
        posted.add(bean);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // Resets the licence flag, so other test classes in the same process start unlicensed.
        FacePassHandler.setLicensedForTest(false);
    }

    @Test
    public void registeredMemberIsRecognisedAndConfirmedOnlyOutsideCollectionMode() throws Exception {
        SharedUtil.getConfigParameter().setFaceCanLoginActivation(true);
        SharedUtil.getConfigParameter().setFaceSimilar(80f);
        SharedUtil.getConfigParameter().setFaceDistance(100);
        FacePassHandler.setLicensedForTest(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Registers camera 0 with the shadow camera service, so the dialog has a camera to open.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        MainActivity activity = app.start();
        // The engine builds asynchronously once permission is granted; registering a face needs
        // it, so the test waits up to 5 s for isFinshInit.
        assertTrue(AppRule.await(() -> FaceManager.isFinshInit, 5000));
        AppRule.member("M1", "13800000001", "Zhang San");
        FaceManager.faceRegister.addBitmapFace(AppRule.photo(AppRule.person(1), 240), "M1", "", 1L);
        // Registered only after setup, so posted holds nothing but what the dialog sends below.
        EventBus.getDefault().register(this);

        FaceDialog dialog = activity.getHardwareManager().getFaceDialog();
        // Set before show, so this showing collects a photo instead of recognising.
        FaceDialog.isCollection = true;
        dialog.show();
        AppRule.idle();
        // The camera is private to the dialog's CameraManager and is reached by reflection,
        // because frames are injected through its shadow.
        CameraManager manager = field(dialog, FaceDialog.class, "manager");
        Camera camera = field(manager, CameraManager.class, "camera");
        // The frames are built at the preview's width and height, so the callback receives buffers
        // of the size the manager opened.
        byte[] member = AppRule.frame(AppRule.person(1), manager.getPreviewWidth(), manager.getPreviewHeight());
        byte[] other = AppRule.frame(AppRule.person(2), manager.getPreviewWidth(), manager.getPreviewHeight());
        View confirmation = dialog.findViewById(R.id.ll_identification_confirmation);
        TextView tip = dialog.findViewById(R.id.tv_face_tis);

        // Collection mode: the frames are kept for the photo, nobody is recognised.
        assertTrue(feedUntil(camera, member, () -> NV21ToBitmapUtils.getBitmapImage() != null, 3000));
        // Keeps feeding the member for 0.5 s on a condition that never holds, which gives any
        // recognition time to show the confirmation panel that must stay hidden; the result is
        // ignored.
        feedUntil(camera, member, () -> false, 500);
        assertEquals(View.GONE, confirmation.getVisibility());
        dialog.dismiss();

        // The login page's face button shows the dialog for recognition.
        activity.findViewById(R.id.tv_face_login).performClick();
        assertTrue(dialog.isShowing());
        // The other person comes first; no match sets this tip and must not reveal the
        // confirmation panel.
        assertTrue(feedUntil(camera, other, () -> "无匹配人脸！".equals(tip.getText().toString()), 5000));
        assertEquals(View.GONE, confirmation.getVisibility());
        assertTrue(feedUntil(camera, member, () -> confirmation.getVisibility() == View.VISIBLE, 5000));
        dialog.findViewById(R.id.tv_confirm_identification).performClick();

        assertFalse(dialog.isShowing());
        assertEquals(1, posted.size());
        assertEquals("face", posted.get(0).getDataType());
        assertEquals("M1", posted.get(0).getData());
    }

    /** Hands the frame to the camera's preview callback until the condition holds or the time is up. */
    private static boolean feedUntil(Camera camera, byte[] frame, BooleanSupplier condition, long millis) {
        // The condition is checked before every frame, and a frame goes out about every 30 ms; a
        // 3000 ms budget is roughly 100 frames before false is returned.
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            shadowOf(camera).invokePreviewCallback(frame);
            // Advancing the looper lets the dialog handle the frame before the condition is tested
            // again.
            AppRule.idleFor(30);
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, Class<?> type, String name) throws Exception {
        // getDeclaredField does not search superclasses, so type must be the class that declares
        // the field. The unchecked cast fails with ClassCastException only where the caller uses
        // the result.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }

}
