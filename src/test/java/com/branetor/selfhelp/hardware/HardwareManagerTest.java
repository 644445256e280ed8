/*
 * Drives MainActivity with scanner key events, and calls HardwareManager.sendData directly, then
 * checks the HardwareDataBean events posted on the default EventBus. Each event is recorded as
 * "type=data", so a whole run can be compared in order with one expected list. setUp clears the
 * cached config and registers the test as a subscriber. tearDown unregisters it, so later tests
 * are not fed these events.
 */
package com.branetor.selfhelp.hardware;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;

import com.branetor.selfhelp.AppRule;
import com.branetor.selfhelp.activity.MainActivity;
import com.branetor.selfhelp.hardware.model.HardwareDataBean;
import com.branetor.selfhelp.storage.SharedUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The USB scanner's keys through the shell into one typed HardwareDataBean, and the type rules of sendData. */
@RunWith(RobolectricTestRunner.class)
public class HardwareManagerTest {
    @Rule
    public final AppRule app = new AppRule();

    /**
     * Synchronized because events are added from whichever thread posts them while the test thread
     * reads the list.
     */
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());

    @Subscribe
    public void onHardwareData(HardwareDataBean bean) {
        events.add(bean.getDataType() + "=" + bean.getData());
    }

    @Before
    public void setUp() {
        // Clearing the cached config leaves the card login setting that the login page checks at
        // its default, not at a value left by another test.
        SharedUtil.configParameter = null;
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each key is sent as a down event followed by an up event, the pair a keyboard-style scanner
     * produces.
     */
    private static void type(MainActivity activity, int keyCode) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    @Test
    public void scannedCardNumberEndedByEnterPostsOneCardEventThatTheShownPageReceives() {
        MainActivity activity = app.start();
        for (char c : "0012345678".toCharArray()) {
            // KEYCODE_0 to KEYCODE_9 are consecutive, so the digit '7' becomes KEYCODE_0 + 7.
            type(activity, KeyEvent.KEYCODE_0 + (c - '0'));
        }
        // The digits alone post nothing; the code is held until Enter ends it.
        assertEquals(0, events.size());
        app.mark();
        type(activity, KeyEvent.KEYCODE_ENTER);
        // Runs the queued main-looper work, so the post and the page's reaction finish before the
        // asserts.
        AppRule.idle();

        assertEquals(Collections.singletonList("card=0012345678"), events);
        // The login page is shown, and card login is off by default.
        app.assertShown("刷卡登录功能未开启，请选择其它登录方式");
    }

    @Test
    public void usbCodesAreTypedByLengthAndPrefix() {
        // Each code picks one type: 10 characters give card, and 18 digits give wechat for a
        // leading 13, alipay for 28 and unknown_type for 99. 17 digits give mamber_code for a
        // leading 18 and unknown_type for 19, and the URL gives wk_code.
        String[] codes = {
                "0012345678",
                "134567890123456789",
                "284567890123456789",
                "994567890123456789",
                "18345678901234567",
                "19345678901234567",
                "http://wx.url.cn/q/ABC12"};
        for (String code : codes) {
            HardwareManager.sendData(HardwareManager.USB_DATA, code);
        }
        // The list is compared without waiting, so sendData has posted each event before it
        // returns, in call order.
        assertEquals(Arrays.asList(
                "card=0012345678",
                "wechat=134567890123456789",
                "alipay=284567890123456789",
                "unknown_type=994567890123456789",
                "mamber_code=18345678901234567",
                "unknown_type=19345678901234567",
                "wk_code=http://wx.url.cn/q/ABC12"), events);
    }
}
