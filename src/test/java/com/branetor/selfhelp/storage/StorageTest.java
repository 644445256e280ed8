/*
 * Tests the storage layer: tables reached through StorageManage.getAppDB(), config saved through
 * SharedUtil, and EncryptData. setUp clears SharedUtil's static cached config and builds a new
 * StorageManage. restart() closes the database and repeats those steps to act like a new process,
 * and tearDown closes whatever database is open at the end. Rows go into the tables the same way
 * syncing stores them, through an untyped Gson round trip.
 */
package com.branetor.selfhelp.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.branetor.selfhelp.authorize.model.ConfigParameter;
import com.branetor.selfhelp.storage.model.TfCardinfo;
import com.branetor.selfhelp.storage.model.TfMemberInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Type;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StorageTest {

    private Application app;
    private StorageManage storage;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // configParameter is a static cache that outlives a test, so it is cleared to force a
        // fresh read of the stored config.
        SharedUtil.configParameter = null;
        storage = new StorageManage(app);
    }

    @After
    public void tearDown() {
        storage.getAppDB().close();
    }

    /** Rows as SyncTable.dealTableData stores them: untyped server data, re-read with a TypeToken. */
    private static <T> List<T> rows(String serverJson, Type type) {
        // Parsing into Object first turns every JSON number into a Double before the rows are
        // re-read as typed lists. The first test checks that a long timestamp such as
        // 1700000000000 still comes back exact after this round trip.
        Object response = new Gson().fromJson(serverJson, Object.class);
        return new Gson().fromJson(new Gson().toJson(response), type);
    }

    private void syncMembers(String json) {
        storage.getAppDB().tfMemberDao().insertdatas(rows(json, new TypeToken<List<TfMemberInfo>>() {
        }.getType()));
    }

    private void syncCards(String json) {
        storage.getAppDB().tfCardDao().insertdatas(rows(json, new TypeToken<List<TfCardinfo>>() {
        }.getType()));
    }

    @Test
    public void syncedMemberIsFoundByPhoneAndByCard() {
        syncMembers("[{\"MI_ID\":\"M1\",\"MI_NAME\":\"Li\",\"MI_PHONE\":\"13800000001\",\"MI_STATUS\":\"0\","
                + "\"CREATETIME\":1700000000000,\"UPDATETIME\":1700000000000,\"MI_BIRTH\":0}]");
        // Card IC9 points at member M1, which links the card lookup to the member row.
        syncCards("[{\"IC_ID\":\"IC9\",\"MI_ID\":\"M1\",\"IC_STATUS\":\"0\",\"CREATETIME\":1,\"UPDATETIME\":2}]");
        // After the restart the rows are read through a freshly built StorageManage, not through
        // the connection that wrote them.
        restart();

        TfMemberInfo byPhone = storage.getAppDB().tfMemberDao().queryByPhone("13800000001");
        assertEquals("M1", byPhone.getMI_ID());
        assertEquals(1700000000000L, byPhone.getUPDATETIME());

        // The lookup takes two steps: the card id gives MI_ID, and MI_ID gives the member.
        String miId = storage.getAppDB().tfCardDao().queryMIIDByICId("IC9");
        assertEquals("Li", storage.getAppDB().tfMemberDao().queryByMIId(miId).getMI_NAME());
    }

    @Test
    public void insertWithSameKeyReplacesTheRow() {
        // The second insert has the same MI_ID, so the table still holds 1 row and that row
        // carries the later name.
        syncMembers("[{\"MI_ID\":\"M1\",\"MI_NAME\":\"Old\",\"UPDATETIME\":1}]");
        syncMembers("[{\"MI_ID\":\"M1\",\"MI_NAME\":\"New\",\"UPDATETIME\":2}]");

        assertEquals(1, storage.getAppDB().tfMemberDao().getInfoCount());
        assertEquals("New", storage.getAppDB().tfMemberDao().queryByMIId("M1").getMI_NAME());
    }

    @Test
    public void maxTimeIsTheNewestUpdateTime() {
        // An empty card table reports 0 as its newest update time.
        assertEquals(0, storage.getAppDB().tfCardDao().getMaxTime());
        // The largest time belongs to B, the middle row, so the result comes from the values and
        // not from the order of insertion.
        syncCards("[{\"IC_ID\":\"A\",\"UPDATETIME\":1700000001000},{\"IC_ID\":\"B\",\"UPDATETIME\":1700000003000},"
                + "{\"IC_ID\":\"C\",\"UPDATETIME\":1700000002000}]");

        assertEquals(1700000003000L, storage.getAppDB().tfCardDao().getMaxTime());
    }

    /** As in a new process: no cached config, and StorageManage is built again. */
    private void restart() {
        storage.getAppDB().close();
        SharedUtil.configParameter = null;
        storage = new StorageManage(app);
    }

    @Test
    public void savedConfigReadsBackAfterRestart() throws Exception {
        ConfigParameter config = SharedUtil.getConfigParameter();
        config.setServerIp("http://server.example");
        config.setStoreCode("0001");
        SharedUtil.saveConfigParameter();

        restart();
        assertEquals("http://server.example", SharedUtil.getConfigParameter().getServerIp());
        assertEquals("0001", SharedUtil.getConfigParameter().getStoreCode());

        // Parsing the saved preferences file throws if the stored, encrypted config made the XML
        // invalid, and that is what this step checks.
        File prefs = new File(app.getDataDir(), "shared_prefs/config.xml");
        DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(prefs);
    }

    @Test
    public void encryptDataIsItsOwnInverseAndXmlSafe() {
        // The sample holds XML-special characters (&, <, >), both kinds of quote, a tab and
        // non-ASCII text.
        String text = "{\"serverIp\":\"http://a.b/c?x=1&y=<t>\",'k':\"中文\ttab\"}";
        String stored = EncryptData.encryptData(text);

        assertNotEquals(text, stored);
        // Applying encryptData a second time returns the original text, so the one method both
        // stores and reads back.
        assertEquals(text, EncryptData.encryptData(stored));
        for (char c : stored.toCharArray()) {
            // Below 0x20 only tab is accepted, because XML 1.0 cannot carry most control
            // characters. The failure message gives the offending code point.
            assertTrue("char " + (int) c, c == '\t' || c >= 0x20);
        }
    }
}
