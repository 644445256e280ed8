package com.branetor.selfhelp.hardware.setia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.branetor.selfhelp.AppRule;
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
import java.util.Collections;
import java.util.List;

import devices.RL8000Reader;

/** The app's bind-plate reader loop, started by the shell, against the RL8000 stand-in on the Mk port setting. */
@RunWith(RobolectricTestRunner.class)
public class SerialPortUtilRfidTest {
    @Rule
    public final AppRule app = new AppRule();

    private final List<String> chipIds = Collections.synchronizedList(new ArrayList<>());
    private RL8000Reader device;

    @Subscribe
    public void onHardwareData(HardwareDataBean bean) {
        if ("chip_id".equals(bean.getDataType())) {
            chipIds.add(bean.getData());
        }
    }

    @Before
    public void setUp() throws Exception {
        device = new RL8000Reader();
        SharedUtil.configParameter = null;
        SharedUtil.getConfigParameter().setPortMkSerial(device.getPath());
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        SerialPortUtil.isStartRfid = false;
        device.close();
    }

    /** Puts these tags on the antenna and returns the first chip id posted after that, null for none. */
    private String place(String... uids) {
        chipIds.clear();
        device.setTags(uids);
        boolean expectTag = uids.length > 0;
        assertTrue(AppRule.await(() -> {
            synchronized (chipIds) {
                for (String id : chipIds) {
                    if ((id != null) == expectTag) {
                        return true;
                    }
                }
                return false;
            }
        }, 10000));
        synchronized (chipIds) {
            for (String id : chipIds) {
                if ((id != null) == expectTag) {
                    return id;
                }
            }
        }
        return null;
    }

    @Test
    public void plateTagsArePostedAsChipIdsAndNullWhenTakenAway() {
        app.start();
        assertTrue(SerialPortUtil.isStartRfid);

        assertEquals("E004010012345678", place("E004010012345678"));
        assertEquals(null, place());
        // An ISO14443A card: its UID byte-reversed, as a decimal card number of 10 digits.
        assertEquals("3283263748", place("04A1B2C3"));
        assertEquals(null, place());
        // Both kinds at once: the hex of all UIDs, ISO14443A first.
        assertEquals("04A1B2C3E004010012345678", place("E004010012345678", "04A1B2C3"));
        assertEquals(null, place());
    }
}
