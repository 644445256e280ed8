/*
 * Runs the library's ADReaderInterface and ISO15693Interface over a serial line against an
 * RL8000Reader device, which serves whatever tags the test sets with setTags. setUp opens the
 * reader on the device's path before each test, and tearDown closes the reader before the device,
 * so each test starts on a fresh link. The tests cover inventory rounds with per-protocol parsing,
 * ISO15693 block writes, reads and system info, and the codes a failing read returns. They also
 * check values handed back through boxed arguments, and that the reader is released after a write
 * that throws.
 */
package com.milerio.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import devices.RL8000Reader;

/** The library's RL8000 driver over COM, against the reader stand-in on a pseudo-terminal. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ADReaderInterfaceTest {
    private RL8000Reader device;
    private ADReaderInterface reader;

    @Before
    public void setUp() throws Exception {
        // The device is made first because its path goes into the ComPath option below.
        device = new RL8000Reader();
        reader = new ADReaderInterface();
        // The option names the reader type, COM transport, the device's path, 38400 baud, frame
        // 8E1 and address 255; RDR_Open returns 0 only if it opens the link with these.
        String option = String.format("RDType=%s;CommType=COM;ComPath=%s;Baund=%s;Frame=%s;Addr=%d",
                "RL8000", device.getPath(), "38400", "8E1", 255);
        assertEquals(0, reader.RDR_Open(option));
    }

    @After
    public void tearDown() {
        reader.RDR_Close();
        device.close();
    }

    /** One inventory round, each report parsed as ISO15693 then ISO14443A, as the app's reader loop does. */
    private List<String> inventory() {
        List<String> uids = new ArrayList<>();
        // A 0 here only says the round ran; the tags themselves come from the reports fetched
        // next.
        int ret = reader.RDR_TagInventory((byte) 1, null, 0, null);
        assertEquals(0, ret);
        // The first report is fetched with 1 and each later one with 2. A null ends the loop, so a
        // round with no tags gives an empty list.
        Object report = reader.RDR_GetTagDataReport((byte) 1);
        while (report != null) {
            ISO15693Tag iso15693Tag = new ISO15693Tag();
            ISO14443ATag iso14443ATag = new ISO14443ATag();
            // A report is tried as ISO15693 first; one that parses as neither protocol adds
            // nothing to the list.
            if (ISO15693Interface.ISO15693_ParseTagDataReport(report, iso15693Tag) == 0) {
                uids.add("15693:" + GFunction.encodeHexStr(iso15693Tag.uid));
            } else if (ISO14443AInterface.ISO14443A_ParseTagDataReport(report, iso14443ATag) == 0) {
                uids.add("14443A:" + GFunction.encodeHexStr(iso14443ATag.uid));
            }
            report = reader.RDR_GetTagDataReport((byte) 2);
        }
        return uids;
    }

    @Test
    public void inventoryReportsEachTagWithItsProtocolUntilTheyAreTakenAway() {
        device.setTags("E004010012345678", "04A1B2C3");
        List<String> uids = inventory();
        assertEquals(2, uids.size());
        assertEquals(true, uids.contains("15693:E004010012345678"));
        assertEquals(true, uids.contains("14443A:04A1B2C3"));

        // With no tags set, the second round must find none, which shows no report is carried over
        // from the first round.
        device.setTags();
        assertEquals(0, inventory().size());
    }

    @Test
    public void noReportIsLeftAfterAnEmptyRound() {
        device.setTags();
        assertEquals(0, reader.RDR_TagInventory((byte) 1, null, 0, null));
        assertNull(reader.RDR_GetTagDataReport((byte) 1));
    }

    /**
     * These are the same eight bytes as the hex string "E0040150AABBCCDD" set on the device, and
     * they address that tag on connect.
     */
    private static final byte[] UID = {(byte) 0xE0, 0x04, 0x01, 0x50, (byte) 0xAA, (byte) 0xBB, (byte) 0xCC, (byte) 0xDD};

    @Test
    public void anISO15693TagsWrittenBlocksAreReadBackAndItsSystemInfoGivesItsUidAndSize() {
        device.setTags("E0040150AABBCCDD");
        ISO15693Interface tag = new ISO15693Interface();
        assertEquals(0, tag.ISO15693_Connect(reader, 0, (byte) 1, UID));
        // Starting at block 2 with a count of 2, the 8 bytes fill blocks 2 and 3 at 4 bytes a
        // block.
        assertEquals(0, tag.ISO15693_WriteMultipleBlocks(2, 2, new byte[]{1, 2, 3, 4, 5, 6, 7, 8}));

        byte[] blocks = new byte[16];
        assertEquals(0, tag.ISO15693_ReadMultiBlocks(false, 0, 4, null, blocks, null));
        // Blocks 0 and 1 were never written, so they read as zeros; blocks 2 and 3 hold 1..4 and
        // 5..8.
        assertArrayEquals(new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 1, 2, 3, 4, 5, 6, 7, 8}, blocks);
        // One block with its security status before its data.
        byte[] withStatus = new byte[5];
        assertEquals(0, tag.ISO15693_ReadMultiBlocks(true, 3, 1, null, withStatus, null));
        assertArrayEquals(new byte[]{0, 5, 6, 7, 8}, withStatus);

        byte[] uid = new byte[8];
        long[] blockSize = new long[1];
        long[] blockCount = new long[1];
        assertEquals(0, tag.ISO15693_GetSystemInfo(uid, new byte[1], new byte[1], blockSize, blockCount, new byte[1]));
        assertEquals("E0040150AABBCCDD", GFunction.encodeHexStr(uid));
        // A block size of 4 and a count of 28 give block numbers 0 to 27.
        assertEquals(4, blockSize[0]);
        assertEquals(28, blockCount[0]);
    }

    @Test
    public void aReadPastTheTagsEndOrOfATagTakenAwayGivesTheReadersError() {
        device.setTags("E0040150AABBCCDD");
        ISO15693Interface tag = new ISO15693Interface();
        assertEquals(0, tag.ISO15693_Connect(reader, 0, (byte) 1, UID));
        // Two blocks from block 27 run past the last block. The library gives -17, and the
        // reader's own code is read with a separate call.
        assertEquals(-17, tag.ISO15693_ReadMultiBlocks(false, 27, 2, null, new byte[8], null));
        assertEquals(0x10, reader.RDR_GetReaderLastReturnError());

        device.setTags();
        // With the tag gone the library gives the same -17; only the reader's code, 0x0F rather
        // than 0x10, tells the two cases apart.
        assertEquals(-17, tag.ISO15693_ReadMultiBlocks(false, 0, 1, null, new byte[4], null));
        assertEquals(0x0F, reader.RDR_GetReaderLastReturnError());
    }

    @Test
    public void aReadOfFewerBlocksThanTheBufferHoldsGivesItsLengthAndChangesNoOtherNumber() {
        device.setTags("E0040150AABBCCDD");
        ISO15693Interface tag = new ISO15693Interface();
        assertEquals(0, tag.ISO15693_Connect(reader, 0, (byte) 1, UID));
        // new Long gives an object of its own, outside Long's shared cache of -128 to 127, for the
        // library to fill in.
        Long readLength = new Long(0);
        assertEquals(0, tag.ISO15693_ReadMultiBlocks(false, 0, 2, null, new byte[64], readLength));
        // Two blocks of 4 bytes give 8, not the 64 bytes the buffer holds.
        assertEquals(8, readLength.longValue());
        // Long.valueOf(64) comes from the shared cache, so its text still being "64" shows that
        // filling readLength changed no shared Long.
        assertEquals("64", Long.valueOf(64).toString());
    }

    @Test
    public void aGatesPassingReportsGiveTheirDirectionAndFlows() {
        LSGTodayReport today = new LSGTodayReport();
        today.m_direction = 2;
        today.m_flowValue = 300;
        // As with readLength, these are fresh boxes that the parse fills with the report's
        // direction and flow.
        Byte direction = new Byte((byte) 0);
        Integer flow = new Integer(0);
        // The today parse is called on the class; the history parse below is called on the reader.
        assertEquals(0, ADReaderInterface.RDR_ParseTodayPassingReport(today, direction, flow, new byte[7]));
        assertEquals(2, direction.byteValue());
        assertEquals(300, flow.intValue());

        LSGHistoryReport history = new LSGHistoryReport();
        history.m_inFlowCounter = 5;
        history.m_outFlowCounter = 7;
        Integer in = new Integer(0);
        Integer out = new Integer(0);
        assertEquals(0, reader.RDR_ParseHistoryPassingReport(history, in, out, new byte[4]));
        assertEquals(5, in.intValue());
        assertEquals(7, out.intValue());
    }

    @Test
    public void aWriteTooLongForOneFrameFailsAndLeavesTheReaderToAnotherThread() throws Exception {
        device.setTags("E0040150AABBCCDD");
        ISO15693Interface tag = new ISO15693Interface();
        assertEquals(0, tag.ISO15693_Connect(reader, 0, (byte) 1, UID));
        // 60 blocks of 4 bytes make 240 bytes, and the library rejects this by throwing.
        assertThrows(RuntimeException.class, () -> tag.ISO15693_WriteMultipleBlocks(0, 60, new byte[240]));

        // Had the failed write kept the reader held, this inventory would block, and get would
        // time out after 5 seconds and fail the test.
        FutureTask<Integer> otherInventory = new FutureTask<>(() -> reader.RDR_TagInventory((byte) 1, null, 0, null));
        Thread other = new Thread(otherInventory);
        // As a daemon, the thread cannot keep the JVM running if its call hangs.
        other.setDaemon(true);
        other.start();
        assertEquals(0, (int) otherInventory.get(5, TimeUnit.SECONDS));
    }
}
