/*
 * Drives each serial reader the app can be set up for by giving it a pseudo-terminal path as its
 * port, writing device frames into that terminal and checking the HardwareDataBean events the app
 * posts on the default EventBus. Each test switches on one reader family in the ConfigParameter
 * before app.start(), so every port and baud setting is in place before the start. Posted events
 * are collected as "type=data" strings in arrival order and compared as a whole list, so an extra
 * event fails a test as surely as a missing one. Teardown closes every terminal opened through
 * pty() and then joins the reader threads SerialPortUtil keeps in static fields.
 */
package com.branetor.selfhelp.hardware.setia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.branetor.selfhelp.AppRule;
import com.branetor.selfhelp.authorize.model.ConfigParameter;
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

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import devices.Pty;

/**
 * The serial readers that the config selects instead of the RFID reader (Mk, Wb, Yd) or beside it (YKT), each on a
 * pseudo-terminal given as its port, started by the shell: the frames written there and what the app posts.
 */
@RunWith(RobolectricTestRunner.class)
public class SerialReadersTest {
    @Rule
    public final AppRule app = new AppRule();

    /**
     * Synchronized because EventBus may call onHardwareData on a reader thread while the test
     * thread reads the size in awaitEvents.
     */
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());
    /**
     * Every terminal a test opens, so tearDown can close them all.
     */
    private final List<Pty> ptys = new ArrayList<>();

    @Subscribe
    public void onHardwareData(HardwareDataBean bean) {
        // Joins type and data with '=', giving for example chip_id=0305419896; a null data becomes
        // the text null by string concatenation, which is how removals are asserted.
        events.add(bean.getDataType() + "=" + bean.getData());
    }

    @Before
    public void setUp() {
        SharedUtil.configParameter = null;
        // Registration happens before any test calls app.start(), so no event posted during the
        // start is missed.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws InterruptedException {
        EventBus.getDefault().unregister(this);
        // A closed terminal ends the read its reader thread waits in, and the thread with it.
        for (Pty pty : ptys) {
            pty.close();
        }
        // The threads are read from SerialPortUtil's static fields after the terminals close; a
        // null field is a reader this test never started, and join(2000) bounds the wait for each
        // one.
        for (Thread thread : new Thread[]{SerialPortUtil.readThreadMk, SerialPortUtil.readThreadReadCode,
                SerialPortUtil.readThreadReadCard, SerialPortUtil.readThreadReadQr, SerialPortUtil.readThreadYdReadCard,
                SerialPortUtil.readThreadYKTReadCard, SerialPortUtil.readThreadYKTReadCode}) {
            if (thread != null) {
                thread.join(2000);
            }
        }
    }

    private Pty pty() throws IOException {
        Pty pty = new Pty();
        ptys.add(pty);
        return pty;
    }

    /**
     * Parses space-separated hex pairs, so "AA 09" becomes two bytes; values above 7F wrap to
     * negative bytes through the cast, and an odd digit count drops the last digit because length
     * / 2 rounds down.
     */
    private static byte[] hex(String hex) {
        hex = hex.replace(" ", "");
        byte[] b = new byte[hex.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }

    /**
     * Writes one frame as long as the reader's read (32 bytes; the YKT code scanner's 256), zero-filled as the app's
     * buffer is, so that each read takes one frame.
     */
    private static void send(Pty pty, byte[] frame, int readSize) throws IOException {
        // copyOf pads with zeros, so the 4-byte removal frame "AA 09 E2 00" goes out as 32 bytes,
        // 28 of them zero.
        pty.write(Arrays.copyOf(frame, readSize));
    }

    private static void send(Pty pty, byte[] frame) throws IOException {
        send(pty, frame, 32);
    }

    private void awaitEvents(int count) {
        // Waits for at least count events; the final assertEquals on the whole list then also
        // catches any surplus.
        assertTrue(AppRule.await(() -> events.size() >= count, 5000));
    }

    @Test
    public void mkAntennaPostsEachNewTrayTagAsChipIdAndNullWhenNoTagIsReported() throws Exception {
        Pty mk = pty();
        ConfigParameter config = SharedUtil.getConfigParameter();
        config.setOpenMkSerial(true);
        config.setPortMkSerial(mk.getPath());
        config.setBaudrateMkSerial("115200");
        app.start();

        // The expected first event matches the last four bytes read low byte first: 78 56 34 12 is
        // 0x12345678 = 305419896, posted padded to ten digits.
        send(mk, hex("AA 09 E1 00 78 56 34 12"));
        awaitEvents(1);
        // The same tag again is no change; another tag is.
        send(mk, hex("AA 09 E1 00 78 56 34 12"));
        // Only one new event is awaited for both frames: the repeat adds none, and this frame's 01
        // 00 00 00 gives 0000000001.
        send(mk, hex("AA 09 E1 05 01 00 00 00"));
        awaitEvents(2);
        // A frame with E2 in the third byte carries no tag and yields chip_id=null.
        send(mk, hex("AA 09 E2 00"));
        awaitEvents(3);
        assertEquals(Arrays.asList("chip_id=0305419896", "chip_id=0000000001", "chip_id=null"), events);
    }

    @Test
    public void wbReadersPostTheTrayCodeEveryCardAndTheScannedCode() throws Exception {
        Pty code = pty();
        Pty card = pty();
        Pty qr = pty();
        ConfigParameter config = SharedUtil.getConfigParameter();
        config.setOpenWbReadCodeSerial(true);
        config.setPortWbReadCodeSerial(code.getPath());
        config.setBaudrateWbReadCodeSerial("9600");
        config.setPortWbReadCardSerial(card.getPath());
        config.setBaudrateWbReadCardSerial("9600");
        config.setPortWbReadQrSerial(qr.getPath());
        config.setBaudrateWbReadQrSerial("9600");
        app.start();

        // Two codes arrive in one read, yet the expected list holds only chip_id=T0012 for them.
        send(code, "T0012\r\nT0013\r\n".getBytes(StandardCharsets.US_ASCII));
        awaitEvents(1);
        // The text left clears the tray code, posted as chip_id=null.
        send(code, "left\r\n".getBytes(StandardCharsets.US_ASCII));
        awaitEvents(2);
        // A reply whose second byte is 06 is no card; each other frame is a card, the same one included.
        send(card, hex("02 06 00 00 00 00 00 00 00"));
        send(card, hex("02 08 00 00 00 78 56 34 12"));
        send(card, hex("02 08 00 00 00 78 56 34 12"));
        // Four events in all cover the three card frames: the 06 reply adds none and both
        // identical cards post.
        awaitEvents(4);
        send(qr, "134567890123456789\r\n".getBytes(StandardCharsets.US_ASCII));
        awaitEvents(5);
        assertEquals(Arrays.asList("chip_id=T0012", "chip_id=null", "card=0305419896", "card=0305419896",
                "wechat=134567890123456789"), events);
    }

    @Test
    public void ydReaderPostsTheTrayCardSkipsAZeroNumberAndPostsNullWhenRemoved() throws Exception {
        Pty yd = pty();
        ConfigParameter config = SharedUtil.getConfigParameter();
        config.setOpenYdSerial(true);
        config.setPortYdReadCardSerial(yd.getPath());
        config.setBaudrateYdReadCardSerial("9600");
        app.start();

        send(yd, hex("20 00 00 08 04 00 00 00 78 56 34 12 03"));
        awaitEvents(1);
        send(yd, hex("20 00 00 08 04 00 00 00 00 00 00 00 03"));
        // Sleeps 1.1 s before the removal frame; the zero-number frame must add no event in that
        // time, which the final list checks.
        Thread.sleep(1100);
        // The shorter frame with 01 in its fourth byte is the removal, posted as chip_id=null.
        send(yd, hex("20 00 00 01 04 FA 03"));
        awaitEvents(2);
        assertEquals(Arrays.asList("chip_id=0305419896", "chip_id=null"), events);
    }

    @Test
    public void yktReadersPostEachCardAndTheScannedCodes() throws Exception {
        Pty card = pty();
        Pty code = pty();
        ConfigParameter config = SharedUtil.getConfigParameter();
        config.setOpenYKTSerial(true);
        config.setPortYKTReadCardSerial(card.getPath());
        config.setBaudrateYKTReadCardSerial("9600");
        config.setPortYKTReadCodeSerial(code.getPath());
        config.setBaudrateYKTReadCodeSerial("9600");
        app.start();

        // The 06 reply adds no event, so the first awaited event is the card frame that follows
        // it.
        send(card, hex("02 06 00 00 00 00 00 00"));
        send(card, hex("02 08 00 00 78 56 34 12"));
        awaitEvents(1);
        // A code of 18 bytes (two trailing bytes cut) is read as digits; any other length as text.
        send(code, "134567890123456789\r\n".getBytes(StandardCharsets.US_ASCII), 256);
        awaitEvents(2);
        // T0012 is five bytes after the cut, so it goes out as unknown_type text.
        send(code, "T0012\r\n".getBytes(StandardCharsets.US_ASCII), 256);
        awaitEvents(3);
        assertEquals(Arrays.asList("card=0305419896", "wechat=134567890123456789", "unknown_type=T0012"), events);
    }
}
