/*
 * Starts the app with face login and collection enabled but without a licence. It checks that no
 * handler is built, init never finishes and the logo shows the fail icon. dealFace returns the
 * engine error text even for null, and after a login the collection tile leaves nowFragment at 0
 * and shows and speaks the activation message.
 */
package com.branetor.selfhelp.hardware.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.branetor.selfhelp.AppRule;
import com.branetor.selfhelp.R;
import com.branetor.selfhelp.activity.MainActivity;
import com.branetor.selfhelp.app.MainFragment;
import com.branetor.selfhelp.storage.SharedUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The face engine without a licence. In a class of its own: the engine's build timer keeps retrying
 * while unlicensed, so it must not meet a licensed start in the same process.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceManagerUnlicensedTest {
    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void withoutLicenceTheEngineReportsUnlicensedAndTheCollectionTileSaysSo() {
        SharedUtil.getConfigParameter().setFaceCanLoginActivation(true);
        SharedUtil.getConfigParameter().setCanUseCollection(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity activity = app.start();
        // 500 ms gives the build attempt time to fail; since it keeps retrying unlicensed, waiting
        // longer changes nothing.
        AppRule.idleFor(500);

        assertFalse(FaceManager.isFinshInit);
        assertNull(FaceManager.mFacePassHandler);
        assertEquals(R.drawable.ic_face_fail, shadowOf(activity.mainBinding.imgLogoFace.getBackground()).getCreatedFromResId());
        assertEquals("人脸引擎错误  初始化失败", FaceManager.dealFace(null));

        // Logging a member in makes the home fragment and its collection tile available.
        activity.loginSuccess(AppRule.member("M1", "13800000001", "Zhang San"));
        AppRule.idle();
        MainFragment home = MainFragment.getInstance();
        app.mark();
        home.onClick(home.mainBinding.llCollection);
        AppRule.idle();
        // nowFragment staying 0 shows the tile did not navigate anywhere.
        assertEquals(0, MainActivity.nowFragment);
        app.assertShown("算法校验引擎未激活，请联系管理员开通算法");
        app.assertSpoken("算法校验引擎未激活，请联系管理员开通算法");
    }
}
