/*
 * Wraps a reader's tag-level calls for ISO 14443 A cards (MIFARE Classic S50/S70, Ultralight,
 * NTAG21x and plain ISO14443A with APDU exchange) in methods that return int codes. Each connect
 * method builds a connection-parameter object holding the UID, takes the ADReader from the given
 * interface and calls PICC_Connect, which fills the shared hTag. Each access method builds one
 * operation object, hands it with the handle in hTag to PICC_Access or PICC_Transceive, and for
 * reads copies the response into caller buffers. The instance state is m_reader plus hTag, so a
 * successful connect must come before any access call on the same instance. The two static helpers
 * for inventory reports and parameters and GetTagNameById do not touch that state. 0 means
 * success; -1, -3, -6 and -12 are produced locally, and any other code is passed through from the
 * reader.
 */
package com.milerio.api;

import com.milerio.def.MIFARE_CLASSIC;
import com.milerio.iso14443a.tagaccess.MFCL_SpecAuthenticate;
import com.milerio.iso14443a.tagaccess.MFCL_SpecDecrement;
import com.milerio.iso14443a.tagaccess.MFCL_SpecFormatValueBlock;
import com.milerio.iso14443a.tagaccess.MFCL_SpecIncrement;
import com.milerio.iso14443a.tagaccess.MFCL_SpecReadBlock;
import com.milerio.iso14443a.tagaccess.MFCL_SpecRestore;
import com.milerio.iso14443a.tagaccess.MFCL_SpecWriteBlock;
import com.milerio.iso14443a.tagaccess.Ultralight_SpecReadMultiplePages;
import com.milerio.iso14443a.tagaccess.Ultralight_SpecWriteMultiplePages;
import com.milerio.l0.L0_PICC_HANDLE;
import com.milerio.reader.ADReader;
import com.milerio.spec.ISO14443ATagDataReport;
import com.milerio.spec.SpecAIPInvenParamISO14443A;
import com.milerio.spec.SpecConnPrmsISO114443a;
import com.milerio.spec.SpecConnPrmsMfclS50;
import com.milerio.spec.SpecConnPrmsMfclUltralight;
import com.milerio.spec.SpecConnPrmsNTAG21x;
import com.milerio.spec.SpecInvenParamSet;
import com.milerio.spec.SpecTagAccessSet;
import com.milerio.spec.SpecTagTranscISO14443a;
import com.milerio.spec.tagaccess.NTAG21x_SpecAuthenticate;
import com.milerio.spec.tagaccess.NTAG21x_SpecGetVersion;
import com.milerio.spec.tagaccess.NTAG21x_SpecReadCnt;
import com.milerio.spec.tagaccess.NTAG21x_SpecReadMultiplePages;
import com.milerio.spec.tagaccess.NTAG21x_SpecReadSig;
import com.milerio.spec.tagaccess.NTAG21x_SpecWriteMultiplePages;
import com.milerio.spec.tagaccess.Ultralight_SpecAuthenticate;
import com.milerio.spec.tagaccess.Ultralight_SpecLockPage;
import com.milerio.spec.tagaccess.Ultralight_SpecUpdatePassword;
import com.milerio.transport.NdkSupport;
import com.milerio.utility.TagOperateHandle;

/**
 * Holds one tag connection at a time: each connect call overwrites m_reader and refills the same
 * hTag, so calls that follow act on the most recently connected tag.
 */
public class ISO14443AInterface {

    //TagOperateHandle是AD库内部分析并保存的一些标签信息，如handle，因此只在对同一个标签进行操作时，使用相同的TagOperateHandle。
    private TagOperateHandle hTag = new TagOperateHandle();//记录当前连接的标签信息（标签对应的handle等）
    /**
     * Set by the connect methods and reset to null when PICC_Connect fails. The MFCL access
     * methods return -1 while it is null; the other access methods use it without checking, so
     * they need a successful connect first.
     */
    private ADReader m_reader = null;

    /**
     * 从INVEN_TAG_REPORT中解析出标签信息
     *
     * @param tag    输入参数，由用户定义后创建，由函数填空
     * @param report 盘存上报的标签信息数据
     * @return 返回解析结果
     */
    public static int ISO14443A_ParseTagDataReport(Object report, ISO14443ATag tag) {
        // A report of any other class makes the cast throw ClassCastException; a null report
        // passes the cast and is caught by the next check.
        ISO14443ATagDataReport d = (ISO14443ATagDataReport) report;
        if (d == null)
            return -3;
        // Only air-protocol type 2 is accepted. This is the same value ISO14443A_CreateInvenParam
        // writes, so reports from that inventory setup get through, and any other type returns -4
        // before tag is touched.
        if (d.m_AIPType != 2L)
            return -4;
        // tag must be non-null. Its uid is sized from m_uidlen, and exactly that many bytes are
        // copied below, so a 7-byte UID gives a 7-element array.
        tag.uid = new byte[d.m_uidlen];
        tag.aip_id = d.m_AIPType;
        tag.tag_id = d.m_PICCType;
        tag.ant_id = d.m_AntID;
        System.arraycopy(d.m_uid, 0, tag.uid, 0, d.m_uidlen);
        return 0;
    }

    /**
     * 创建并设置ISO14443A协议盘存所需的参数，会自动将创建的SpecAIPInvenParamISO14443A对象添加到InventoryParam中
     *
     * @param InventoryParam 已经准备好的在整个流程中使用的盘存参数集，将新建的ISO14443A的盘存参数添加到该参数集中
     * @param ant            天线号
     * @return 返回盘存参数
     * @see SpecAIPInvenParamISO14443A
     */
    public static SpecAIPInvenParamISO14443A ISO14443A_CreateInvenParam(Object InventoryParam, byte ant) {
        // As in the parser, a null parameter set returns null. An object of a different class
        // throws on the cast.
        SpecInvenParamSet aipparam = (SpecInvenParamSet) InventoryParam;
        if (aipparam == null)
            return null;
        SpecAIPInvenParamISO14443A spec = SpecAIPInvenParamISO14443A.create();
        if (spec == null)
            return null;
        // Type 2 marks the entry as ISO14443A, matching the filter in
        // ISO14443A_ParseTagDataReport.
        spec.m_aipType = 2L;
        spec.m_antID = ant;
        // The new spec goes into the caller's set before it is returned, so the set already
        // includes this protocol when the method returns.
        aipparam.AddAirProtocol(spec);
        return spec;
    }

    // 创建并设置MFCL标签连接参数（内部函数）
    private static SpecConnPrmsMfclS50 MFCL_CreateConnectParam(byte Tag_Type, byte[] UID) {
        // Returns null without touching UID if the spec cannot be created. The caller maps that to
        // -12.
        SpecConnPrmsMfclS50 spec = SpecConnPrmsMfclS50.Create_2();
        if (spec != null) {
            // 类型为0时连接S50，否则连接S70
            if (Tag_Type == 0)
                spec.m_TagId = 2L;
            else
                spec.m_TagId = 3L;
            // UID must hold at least MIFARE_CLASSIC.UID_LEN bytes, or arraycopy throws. Extra
            // bytes are ignored.
            System.arraycopy(UID/*src*/, 0/*srcPos*/, spec.m_UID/*dst*/, 0, MIFARE_CLASSIC.UID_LEN);//复制标签UID到连接参数中
            spec.m_UIDLen = (byte) MIFARE_CLASSIC.UID_LEN;
        }
        return spec;
    }

    /**
     * 以指定的标签类型和UID进行标签连接。成功后标签连接句柄会保存在TagOperateHandle中，后续标签访问需要使用连接创建的标签操作句柄。
     *
     * @param Reader_inf 读写器接口
     * @param Tag_Type   进行标签连接的标签类型，0为S50，其它为S70
     * @param UID        进行标签连接的标签的UID号
     * @return 返回连接的结果
     */
    public int MFCL_Connect(ADReaderInterface Reader_inf, byte Tag_Type, byte[] UID) {
        // The connect parameters are built before the reader is fetched, so a creation failure
        // returns -12 and leaves any earlier m_reader unchanged.
        SpecConnPrmsMfclS50 spec = MFCL_CreateConnectParam(Tag_Type, UID);
        if (spec == null)
            return -12;
        m_reader = Reader_inf.GetReader();
        // PICC_Connect writes the new tag handle into hTag, which every later access call reads
        // through getTagHandle.
        int error = m_reader.PICC_Connect(spec, hTag);
        if (error != 0) {
            // Dropping the reader makes later MFCL calls fail fast with -1 instead of using a
            // handle from a connect that did not succeed.
            m_reader = null;
        }
        return error;
    }

    /**
     * Returns 0 when no connect has succeeded. m_reader is left set afterwards; only the handle is
     * cleared.
     */
    public int ISO14443A_Disconnect() {
        if (m_reader == null) {
            return 0;
        }
        int ret = m_reader.PICC_DisConnect(hTag.getTagHandle());
        // The handle is cleared only on success, so after a failed disconnect the handle is kept
        // and the call can be retried.
        if (ret == 0)
            hTag.setTagHandle(null);
        return ret;
    }

    // 创建MFCL标签的鉴权访问对象（内部函数）
    private static MFCL_SpecAuthenticate MFCL_CreateTAAuthenticate(SpecTagAccessSet aset, byte reqBlkAddr,
                                                                   byte reqKeyType, byte[] reqKey) {
        // Builds the authentication request for one block. Every caller in this class passes a
        // null set, so the spec is sent on its own instead of being queued.
        MFCL_SpecAuthenticate spec = MFCL_SpecAuthenticate.Create_2();
        if (spec != null) {
            spec.m_reqBlkAddr = reqBlkAddr;
            spec.m_reqKeyType = reqKeyType;
            // A null key leaves the spec's key buffer as created. Otherwise exactly
            // MIFARE_CLASSIC.KEY_LEN bytes are taken from the start of reqKey, so shorter arrays
            // are not accepted.
            if (reqKey != null)
                spec.m_reqKey.WriteData(reqKey, 0, MIFARE_CLASSIC.KEY_LEN);
            if (aset != null)
                aset.AddTagAccess(spec);
        }
        return spec;
    }

    /**
     * MFCL标签鉴权接口
     *
     * @param reqBlkAddr 请求鉴权的块地址
     * @param reqKeyType 请求鉴权的密钥类型
     * @param reqKey     请求鉴权的密钥值
     * @return 鉴权结果
     */
    public int MFCL_Authenticate(byte reqBlkAddr, byte reqKeyType, byte[] reqKey) {
        if (m_reader == null)
            return -1;
        MFCL_SpecAuthenticate spec = MFCL_CreateTAAuthenticate(null, reqBlkAddr, reqKeyType, reqKey);
        if (spec == null)
            return -12;
        // The reader's result is returned unchanged. The key type and block address are not
        // checked here.
        return m_reader.PICC_Access(hTag.getTagHandle(), spec);
    }

    // 创建MFCL标签的读块访问对象（内部函数）
    private static MFCL_SpecReadBlock MFCL_CreateTAReadBlock(SpecTagAccessSet aset, byte reqBlkAddr) {
        MFCL_SpecReadBlock spec = MFCL_SpecReadBlock.Create_2();
        if (spec != null) {
            spec.m_reqBlkAddr = reqBlkAddr;
            if (aset != null)
                aset.AddTagAccess(spec);
        }
        return spec;
    }

    /**
     * MFCL标签读块接口
     *
     * @param reqBlkAddr 请求读取的块地址
     * @param BlkData    保存读回的数据
     * @return 读块结果
     */
    public int MFCL_ReadBlock(byte reqBlkAddr, byte[] BlkData) {
        if (m_reader == null)
            return -1;
        MFCL_SpecReadBlock spec = MFCL_CreateTAReadBlock(null, reqBlkAddr);
        // BlkData is checked only after the spec is built. A null buffer gives -12, the same code
        // as a creation failure.
        if (spec == null || BlkData == null)
            return -12;
        int error = m_reader.PICC_Access(hTag.getTagHandle(), spec);
        if (error != 0)
            return error;
        // The block is copied only when PICC_Access returned 0; on error BlkData is left
        // untouched.
        return MFCL_ParseReadBlockResult(spec, BlkData);
    }

    /**
     * Copies at most one 16-byte block. A 32-byte buffer receives 16 bytes and the rest stays as
     * it was; an 8-byte buffer receives only the first 8.
     */
    private static int MFCL_ParseReadBlockResult(MFCL_SpecReadBlock tag_op, byte[] RespData) {
        // RespData is read before the spec check, so it must be non-null; MFCL_ReadBlock
        // guarantees this.
        int nLen = RespData.length;
        if (nLen > 16)
            nLen = 16;
        if (tag_op == null)
            return -12;
        tag_op.m_respBlkData.ReadData(RespData, nLen);
        return 0;
    }

    // 创建MFCL标签的写块访问对象（内部函数）
    private static MFCL_SpecWriteBlock MFCL_CreateTAWriteBlock(SpecTagAccessSet aset, byte reqBlkAddr,
                                                               byte[] reqBlkData) {
        MFCL_SpecWriteBlock spec = MFCL_SpecWriteBlock.Create_2();
        if (spec != null) {
            spec.m_reqBlkAddr = reqBlkAddr;
            // Always copies 16 bytes from the start of reqBlkData, so the caller's array must be
            // at least 16 long.
            spec.m_reqBlkData.WriteData(reqBlkData, 0, 16);
            if (aset != null)
                aset.AddTagAccess(spec);
        }
        return spec;
    }

    /**
     * Builds the signature-read request used by NTAG21x_ReadSig; it takes no parameters, and null
     * is passed on to the caller.
     */
    private static NTAG21x_SpecReadSig NTAG21x_CreateTAReadSig() {
        NTAG21x_SpecReadSig spec = NTAG21x_SpecReadSig.Create_2();
        return spec;
    }

    public int MFCL_WriteBlock(byte reqBlkAddr, byte[] BlkData) {
        if (m_reader == null)
            return -1;
        // BlkData is handed on without a null or length check; MFCL_CreateTAWriteBlock reads 16
        // bytes from it.
        MFCL_SpecWriteBlock spec = MFCL_CreateTAWriteBlock(null, reqBlkAddr, BlkData);
        if (spec == null)
            return -12;
        return m_reader.PICC_Access(hTag.getTagHandle(), spec);
    }

    // 创建MFCL标签的格式化Value块访问对象（内部函数）
    private static MFCL_SpecFormatValueBlock MFCL_CreateTAFormatValueBlock(SpecTagAccessSet aset, byte reqBlkAddr,
                                                                           long reqInitValue) {
        // The initial value is stored as given; conversion to the block's value format happens
        // beyond this class.
        MFCL_SpecFormatValueBlock spec = MFCL_SpecFormatValueBlock.Create_2();
        if (spec != null) {
            spec.m_reqBlkAddr = reqBlkAddr;
            spec.m_reqInitValue = reqInitValue;
            if (aset != null)
                aset.AddTagAccess(spec);
        }
        return spec;
    }

    /**
     * MFCL标签格式化Value块接口
     *
     * @param reqBlkAddr 请求格式化的块地址
     * @param reqInitVal 进行格式化的初始值
     * @return 格式化结果
     */
    public int MFCL_FormatValueBlock(byte reqBlkAddr, long reqInitVal) {
        if (m_reader == null)
            return -1;
        // Same flow as the other MFCL calls: -1 without a reader, -12 if the request cannot be
        // built, otherwise the reader's result.
        MFCL_SpecFormatValueBlock spec = MFCL_CreateTAFormatValueBlock(null, reqBlkAddr, reqInitVal);
        if (spec == null)
            return -12;
        return m_reader.PICC_Access(hTag.getTagHandle(), spec);
    }

    // 创建MFCL标签的restore访问对象（内部函数）
    private static MFCL_SpecRestore MFCL_CreateTARestore(SpecTagAccessSet aset, byte reqBlkAddr) {
        // Only the block address is needed for a restore request.
        MFCL_SpecRestore spec = MFCL_SpecRestore.Create_2();
        if (spec != null) {
            spec.m_reqBlkAddr = reqBlkAddr;
            if (aset != null)
                aset.AddTagAccess(spec);
        }
        return spec;
    }

    /**
     * MFCL标签restore接口
     *
     * @param reqBlkAddr 请求restore的块地址
     * @return restore结果
     */
    public int MFCL_Restore(byte reqBlkAddr) {
        if (m_reader == null)
            return -1;
        // Shares the -1 / -12 / pass-through pattern of the other MFCL operations.
        MFCL_SpecRestore spec = MFCL_CreateTARestore(null, reqBlkAddr);
        if (spec == null)
            return -12;
        return m_reader.PICC_Access(hTag.getTagHandle(), spec);
    }

    // 创建MFCL标签的Increment访问对象（内部函数）
    private static MFCL_SpecIncrement MFCL_CreateTAIncrement(SpecTagAccessSet aset, byte reqBlkAddr,
                                                             long reqVal) {
        // reqVal is stored as given; no range or sign check is done here.
        MFCL_SpecIncrement spec = MFCL_SpecIncrement.Create_2();
        if (spec != null) {
            spec.m_reqBlkAddr = reqBlkAddr;
            spec.m_reqVal = reqVal;
            if (aset != null)
                aset.AddTagAccess(spec);
        }
        return spec;
    }

    /**
     * MFCL标签递增块值接口
     *
     * @param reqBlkAddr 请求递增的块地址
     * @param reqVal     进行递增的值
     * @return 递增结果
     */
    public int MFCL_Increment(byte reqBlkAddr, long reqVal) {
        if (m_reader == null)
            return -1;
        // The result code comes straight from PICC_Access; no value is read back.
        MFCL_SpecIncrement spec = MFCL_CreateTAIncrement(null, reqBlkAddr, reqVal);
        if (spec == null)
            return -12;
        return m_reader.PICC_Access(hTag.getTagHandle(), spec);
    }

    // 创建MFCL标签的Decrement访问对象（内部函数）
    private static MFCL_SpecDecrement MFCL_CreateTADecrement(SpecTagAccessSet aset, byte reqBlkAddr,
                                                             long reqVal) {
        // Mirrors MFCL_CreateTAIncrement, with the amount stored in m_reqVal.
        MFCL_SpecDecrement spec = MFCL_SpecDecrement.Create_2();
        if (spec != null) {
            spec.m_reqBlkAddr = reqBlkAddr;
            spec.m_reqVal = reqVal;
            if (aset != null)
                aset.AddTagAccess(spec);
        }
        return spec;
    }

    /**
     * MFCL标签递减块值接口
     *
     * @param reqBlkAddr 请求递减的块地址
     * @param reqVal     请求递减的值
     * @return 递减结果
     */
    public int MFCL_Decrement(byte reqBlkAddr, long reqVal) {
        if (m_reader == null)
            return -1;
        // Like MFCL_Increment, nothing is read back and the reader's code is returned.
        MFCL_SpecDecrement spec = MFCL_CreateTADecrement(null, reqBlkAddr, reqVal);
        if (spec == null)
            return -12;
        return m_reader.PICC_Access(hTag.getTagHandle(), spec);
    }

    /*#################      MFCL相关API接口    End：  ###############*/
    //########################################################################

    //########################################################################
    /*#################      MFUL相关API接口    Start：  ###############*/

    //########################################################################
    // 创建并设置MFUL标签连接参数（内部函数）
    private static SpecConnPrmsMfclUltralight ULTRALIGHT_CreateConnectParam(byte[] UID) {
        // Ultralight connect parameters always use a fixed 7-byte UID, so UID must have at least 7
        // elements or arraycopy throws.
        SpecConnPrmsMfclUltralight spec = SpecConnPrmsMfclUltralight.Create_2();
        if (spec != null) {
            System.arraycopy(UID/*src*/, 0/*srcPos*/, spec.m_UID/*dst*/, 0, 7);//复制标签UID到连接参数中
            spec.m_UIDLen = 7;
        }
        return spec;
    }

    /**
     * MFUL连接标签，给定一个系统标签UID，建立标签与读卡器的连接
     *
     * @param Reader_inf 读写器接口
     * @param UID        给定的标签UID号
     * @return 连接结果
     */
    public int ULTRALIGHT_Connect(ADReaderInterface Reader_inf, byte[] UID) {
        SpecConnPrmsMfclUltralight spec = ULTRALIGHT_CreateConnectParam(UID);
        if (spec == null)
            return -12;
        // As with MFCL_Connect, the reader is replaced and hTag refilled; on failure m_reader
        // becomes null.
        m_reader = Reader_inf.GetReader();
        int error = m_reader.PICC_Connect(spec, hTag);
        if (error != 0) {
            m_reader = null;
        }
        return error;
    }

    // 创建MFUL标签的读多块数据访问对象（内部函数）
    private static Ultralight_SpecReadMultiplePages ULTRALIGHT_CreateTAReadMultiplePages(SpecTagAccessSet aset,
                                                                                         long reqPageStart,
                                                                                         long reqPageNum) {
        Ultralight_SpecReadMultiplePages spec = Ultralight_SpecReadMultiplePages.Create_2();
        if (spec != null) {
            spec.m_reqPageStart = reqPageStart;
            spec.m_reqPageNum = reqPageNum;
            if (aset != null)
                aset.AddTagAccess(spec);
        }
        return spec;
    }

    /**
     * Fills pPageData up to its full length and reports the count through dataLen; pPageData must
     * be non-null.
     */
    private static int ULTRALIGHT_ParseReadMultiplePagesResult(Ultralight_SpecReadMultiplePages spec, byte[] pPageData,
                                                               Integer dataLen) {
        if (spec == null)
            return -3;

        // ReadData returns how many bytes were actually copied. That count, not the buffer size,
        // is reported back.
        int actualReadLen = spec.m_respPageData.ReadData(pPageData, pPageData.length);
        // NdkSupport.SetIntegerValue writes the count into the Integer object the caller passed
        // in.
        NdkSupport.SetIntegerValue(dataLen, actualReadLen);
        return 0;
    }

    /**
     * MFUL连续读块接口，可以从标签的任意块地址开始读数据，填充pPageData和dataLen
     *
     * @param startpage 读起始块
     * @param pagecnt   读块个数
     * @param pPageData 保存读回的块数据的地址指针，块的个数为pagecnt
     * @param dataLen   保存实际读取的块长度
     * @return 读取结果
     */
    public int ULTRALIGHT_ReadMultiplePages(int startpage, int pagecnt, byte[] pPageData, Integer dataLen) {
        // The int page arguments widen to long for the request. No check ties pagecnt to the size
        // of pPageData.
        Ultralight_SpecReadMultiplePages spec = ULTRALIGHT_CreateTAReadMultiplePages(null, startpage, pagecnt);
        if (spec == null)
            return -12;
        // m_reader is used as is, so a successful ULTRALIGHT_Connect must come first.
        int error = m_reader.PICC_Access(hTag.getTagHandle(), spec);
        if (error != 0)
            return error;

        return ULTRALIGHT_ParseReadMultiplePagesResult(spec, pPageData, dataLen);
    }

    /**
     * MFUL将指定类型的块锁定不可改变。
     *
     * @param page_type 块类型
     * @return 锁定结果
     */
    public int ULTRALIGHT_LockPage(long page_type) {
        Ultralight_SpecLockPage spec = Ultralight_SpecLockPage.Create_2();
        if (spec == null)
            return -12;
        // Only the low 8 bits of page_type reach the request. For example, 0x101 is sent as 0x01.
        spec.m_reqPageType = (byte) page_type;
        return m_reader.PICC_Access(hTag.getTagHandle(), spec);
    }

    /**
     * MFUL-C鉴权接口
     *
     * @param key 用于鉴权的密钥，至少16个字节
     * @return 鉴权结果
     */
    public int ULTRALIGHT_Authenticate(byte[] key) {
        // The key must be non-null and at least 16 bytes; both failures return -3 before any
        // request is built.
        if (key == null)
            return -3;
        if (key.length < 16)
            return -3;
        Ultralight_SpecAuthenticate spec = Ultralight_SpecAuthenticate.Create_2();
        if (spec == null)
            return -12;
        // Only the first 16 bytes are sent. A 24-byte array has its last 8 bytes ignored.
        spec.m_reqKey.WriteData(key, 0, 16);
        return m_reader.PICC_Access(hTag.getTagHandle(), spec);
    }

    /**
     * MFUL-C修改密钥接口
     *
     * @param key 对应的新密钥，至少16个字节
     * @return 修改结果
     */
    public int ULTRALIGHT_UpdatePassword(byte[] key) {
        // Same key rules as ULTRALIGHT_Authenticate: null or under 16 bytes returns -3.
        if (key == null)
            return -3;
        if (key.length < 16)
            return -3;
        Ultralight_SpecUpdatePassword spec = Ultralight_SpecUpdatePassword.Create_2();
        if (spec == null)
            return -12;
        // The first 16 bytes become the new key in the request.
        spec.m_reqKey.WriteData(key, 0, 16);
        return m_reader.PICC_Access(hTag.getTagHandle(), spec);
    }

    // 创建MFUL标签的写多块数据访问对象（内部函数）
    private static Ultralight_SpecWriteMultiplePages ULTRALIGHT_CreateTAWriteMultiplePages(SpecTagAccessSet aset,
                                                                                           long reqPageStart,
                                                                                           long reqPageNum,
                                                                                           byte[] pageDataToWrite,
                                                                                           int dataLen) {
        Ultralight_SpecWriteMultiplePages spec = Ultralight_SpecWriteMultiplePages.Create_2();
        if (spec != null) {
            spec.m_reqPageStart = reqPageStart;
            spec.m_reqPageNum = reqPageNum;
            // Exactly dataLen bytes from the start of pageDataToWrite are copied into the request.
            spec.m_reqPageDataToWrite.WriteData(pageDataToWrite, 0, dataLen);
        }
        return spec;
    }

    /**
     * MFUL写多块接口，可以从标签的任意块地址开始写数据
     *
     * @param start     起始块
     * @param pagecnt   要写的块个数
     * @param pPageData 将要写入的数据
     * @param dataLen   将要写入的数据长度
     * @return 写过程的结果
     */
    public int ULTRALIGHT_WriteMultiplePages(int start, int pagecnt, byte[] pPageData, int dataLen) {
        // These checks ensure the copy of dataLen bytes stays inside pPageData. For example, a
        // 12-byte array with dataLen 16 returns -3.
        if (pPageData == null)
            return -3;
        if (pPageData.length < dataLen)
            return -3;
        Ultralight_SpecWriteMultiplePages spec = ULTRALIGHT_CreateTAWriteMultiplePages(null, start, pagecnt, pPageData, dataLen);
        if (spec == null)
            return -12;
        return m_reader.PICC_Access(hTag.getTagHandle(), spec);
    }

    /*#################      MFUL相关API接口    End：  ###############*/
    //########################################################################


    // 创建并设置ISO14443A标签连接参数（内部函数）
    private SpecConnPrmsISO114443a ISO14443A_CreateConnectParam(int Tag_Type, byte[] UID, byte UIDLen) {
        // Unlike the MFCL, Ultralight and NTAG21x helpers, this one keeps the caller's UID length.
        SpecConnPrmsISO114443a spec = SpecConnPrmsISO114443a.Create();
        if (spec != null) {
            // The length is capped at the spec's UID capacity, so an oversized UIDLen copies only
            // as many bytes as m_UID holds.
            if (UIDLen > spec.m_UID.length)
                UIDLen = (byte) spec.m_UID.length;
            System.arraycopy(UID/*src*/, 0/*srcPos*/, spec.m_UID/*dst*/, 0, UIDLen);//复制标签UID到连接参数中
            spec.m_UIDLen = UIDLen;
            // The tag type is stored unchanged. The values GetTagNameById recognises are 1, 2 and
            // 3.
            spec.m_TagId = Tag_Type;
        }
        return spec;
    }

    /**
     * ISO14443a连接标签，给定一个系统标签UID，建立标签与读卡器的连接
     *
     * @param Reader_inf 读写器接口
     * @param TagId      标签类型
     * @param UID        给定一个标签UID号
     * @param UIDLen     UID号长度
     * @return 连接结果
     */
    public int ISO14443A_Connect(ADReaderInterface Reader_inf, int TagId, byte[] UID, byte UIDLen) {
        // UIDLen is passed through and may be capped by ISO14443A_CreateConnectParam; UID must
        // hold at least that many bytes.
        SpecConnPrmsISO114443a spec = ISO14443A_CreateConnectParam(TagId, UID, UIDLen);
        m_reader = Reader_inf.GetReader();
        int error = m_reader.PICC_Connect(spec, hTag);
        if (error != 0) {
            m_reader = null;
        }
        return error;
    }

    /**
     * ISO-14443-4 APDU传输接口
     *
     * @param inData   要发给标签的APDU指令
     * @param inLen    要发给标签的APDU指令长度
     * @param outData  从标签接收到的APDU回复
     * @param outLen   数组，大小为1，作为输入输出参数，输入时表示outData的容量，输出时表示实际接收到的APDU回复的数据长度
     * @return ISO-14443-4 APDU传输的结果
     */
    public int ISO14443Ap4_Transceive(byte[] inData, int inLen, byte[] outData, int[] outLen) {
        // A null handle, as left after a successful ISO14443A_Disconnect, returns -3 before
        // anything is sent.
        L0_PICC_HANDLE handle = hTag.getTagHandle();
        if (handle == null)
            return -3;
        SpecTagTranscISO14443a spec = SpecTagTranscISO14443a.Create_2();
        if (spec == null)
            return -1;

        // Turns on ISO14443-4 framing so inData is exchanged as an APDU.
        spec.m_EnableP4 = true;
        // Sends the first inLen bytes of inData; inLen must not exceed inData.length.
        spec.m_reqData.WriteData(inData, 0, inLen);
        int error = m_reader.PICC_Transceive(handle, spec);
        if (error == 0) {
            // The copy is capped at the capacity given in outLen[0]. For example, a 20-byte reply
            // with outLen[0] = 16 copies 16 bytes and sets outLen[0] to 16; the remaining 4 are
            // not read.
            int readableLen = spec.m_respData.readable_length();
            if (readableLen > outLen[0])
                readableLen = outLen[0];
            spec.m_respData.ReadData(outData, readableLen);
            outLen[0] = readableLen;
        }
        // On error outData and outLen are left as passed in.
        return error;
    }

    /*#################      NTAG21x相关API接口    Start：  ###############*/
    //########################################################################

    // 创建NTAG21x标签的鉴权访问对象（内部函数）
    private static NTAG21x_SpecAuthenticate NTAG21x_CreateTAAuthenticate(long reqPwd) {
        // Stores the password value unchanged in the request.
        NTAG21x_SpecAuthenticate spec = NTAG21x_SpecAuthenticate.Create_2();
        if (spec != null) {
            spec.m_reqPwd = reqPwd;
        }
        return spec;
    }

    /**
     * A null respPack skips the copy but still returns 0.
     */
    private static int NTAG21x_ParseAuthenticateResult(NTAG21x_SpecAuthenticate spec, Long respPack) {
        if (spec == null)
            return -6;

        if (respPack != null) {
            long pack = spec.m_respPack;
            // The PACK value is narrowed to int before NdkSupport.SetLongValue stores it in the
            // caller's Long.
            NdkSupport.SetLongValue(respPack, (int) pack);
        }
        return 0;
    }

    /**
     * NTAG21x鉴权接口
     *
     * @param reqPwd  请求鉴权的密码
     * @param respPack 标签回应的PACK值
     * @return 鉴权结果
     */
    public int NTAG21x_Authenticate(long reqPwd, Long respPack) {
        NTAG21x_SpecAuthenticate spec = NTAG21x_CreateTAAuthenticate(reqPwd);
        if (spec == null)
            return -6;

        // m_reader is used without a null check, so NTAG21x_Connect must have succeeded first.
        int error = m_reader.PICC_Access(hTag.getTagHandle(), spec);
        if (error != 0)
            return error;

        // The parse result is not used: once PICC_Access returns 0 the method returns 0.
        NTAG21x_ParseAuthenticateResult(spec, respPack);
        return 0;
    }

    // 创建并设置NTAG21x标签连接参数（内部函数）
    private static SpecConnPrmsNTAG21x NTAG21x_CreateConnectParam(byte[] UID) {
        // NTAG21x connect parameters use a fixed 7-byte UID, so UID needs at least 7 elements.
        SpecConnPrmsNTAG21x spec = SpecConnPrmsNTAG21x.Create_2();
        if (spec != null) {
            System.arraycopy(UID/*src*/, 0/*srcPos*/, spec.m_UID/*dst*/, 0, 7);//复制标签UID到连接参数中
            spec.m_UIDLen = 7;
        }
        return spec;
    }

    /**
     * NTAG21x连接标签，给定一个系统标签UID，建立标签与读卡器的连接
     *
     * @param Reader_inf 读写器接口
     * @param UID        给定一个标签UID号
     * @return 连接结果
     */
    public int NTAG21x_Connect(ADReaderInterface Reader_inf, byte[] UID) {
        SpecConnPrmsNTAG21x spec = NTAG21x_CreateConnectParam(UID);
        // NTAG21x methods report creation failure as -6, while the MFCL and Ultralight methods use
        // -12.
        if (spec == null)
            return -6;

        m_reader = Reader_inf.GetReader();
        int error = m_reader.PICC_Connect(spec, hTag);
        if (error != 0) {
            m_reader = null;
            return error;
        }
        return 0;
    }

    // 创建NTAG21x标签的Get Version访问对象（内部函数）
    private static NTAG21x_SpecGetVersion NTAG21x_CreateTAGetVersion() {
        NTAG21x_SpecGetVersion spec = NTAG21x_SpecGetVersion.Create_2();
        return spec;
    }

    // 创建NTAG21x标签的Read Counter访问对象（内部函数）
    private static NTAG21x_SpecReadCnt NTAG21x_CreateTAReadCnt() {
        NTAG21x_SpecReadCnt spec = NTAG21x_SpecReadCnt.Create_2();
        return spec;
    }

    // 创建NTAG21x标签的读多块数据访问对象（内部函数）
    private static NTAG21x_SpecReadMultiplePages NTAG21x_CreateTAReadMultiplePages(SpecTagAccessSet aset,
                                                                                         long reqPageStart,
                                                                                         long reqPageNum) {
        // Same layout as the Ultralight page-read request, but with the NTAG21x request type.
        NTAG21x_SpecReadMultiplePages spec = NTAG21x_SpecReadMultiplePages.Create_2();
        if (spec != null) {
            spec.m_reqPageStart = reqPageStart;
            spec.m_reqPageNum = reqPageNum;
            if (aset != null)
                aset.AddTagAccess(spec);
        }
        return spec;
    }

    // 创建NTAG21x标签的写多块数据访问对象（内部函数）
    private static NTAG21x_SpecWriteMultiplePages NTAG21x_CreateTAWriteMultiplePages(long reqPageStart,
                                                                                           long reqPageNum,
                                                                                           byte[] pageDataToWrite,
                                                                                           long dataLen) {
        NTAG21x_SpecWriteMultiplePages spec = NTAG21x_SpecWriteMultiplePages.Create_2();
        if (spec != null) {
            spec.m_reqPageStart = reqPageStart;
            spec.m_reqPageNum = reqPageNum;
            // dataLen is narrowed to int for the copy, and pageDataToWrite must hold that many
            // bytes.
            spec.m_reqPageDataToWrite.WriteData(pageDataToWrite, 0, (int) dataLen);
        }
        return spec;
    }

    /**
     * Copies a fixed 8 bytes of version data, so a non-null versionBuf must be at least 8 long; a
     * null buffer skips the copy.
     */
    private static int NTAG21x_ParseGetVersionResult(NTAG21x_SpecGetVersion spec, byte[] versionBuf) {
        if (spec == null)
            return -3;

        if (versionBuf != null) {
            byte[] ver = spec.m_respVer;
            System.arraycopy(ver/*src*/, 0/*srcPos*/, versionBuf/*dst*/, 0, 8);
        }
        return 0;
    }

    /**
     * The counter is narrowed to int before it is stored in the caller's Long.
     */
    private static int NTAG21x_ParseReadCntResult(NTAG21x_SpecReadCnt spec, Long readCntBuf) {
        if (spec == null)
            return -3;

        if (readCntBuf != null) {
            final long cnt = spec.m_respReadCnt;
            NdkSupport.SetLongValue(readCntBuf, (int) cnt);
        }
        return 0;
    }

    /**
     * dataLen works both ways: its incoming value caps the copy and is replaced with the count
     * actually read. It must be non-null because intValue is called on it.
     */
    private static int NTAG21x_ParseReadMultiplePagesResult(NTAG21x_SpecReadMultiplePages spec, byte[] pPageData, Long dataLen) {
        if (spec == null)
            return -3;

        int actualReadLen = spec.m_respPageData.ReadData(pPageData, dataLen.intValue());
        NdkSupport.SetLongValue(dataLen, actualReadLen);
        return 0;
    }

    /**
     * Copies a fixed 32 bytes of signature, so a non-null sigBuf must be at least 32 long.
     */
    private static int NTAG21x_ParseReadSigResult(NTAG21x_SpecReadSig spec, byte[] sigBuf) {
        if (spec == null)
            return -3;

        if (sigBuf != null) {
            byte[] sig = spec.m_respSignature;
            System.arraycopy(sig/*src*/, 0/*srcPos*/, sigBuf/*dst*/, 0, 32);
        }
        return 0;
    }

    /**
     * NTAG21x读标签签名接口
     *
     * @param sigBuf 回读的标签签名
     * @return 读签名结果
     */
    public int NTAG21x_ReadSig(byte[] sigBuf) {
        NTAG21x_SpecReadSig spec = NTAG21x_CreateTAReadSig();
        if (spec == null)
            return -6;

        int error = m_reader.PICC_Access(hTag.getTagHandle(), spec);
        if (error != 0)
            return error;

        // Like the other NTAG21x reads, a null buffer still gives 0 once the access succeeds.
        NTAG21x_ParseReadSigResult(spec, sigBuf);
        return 0;
    }

    /**
     * NTAG21x获取标签版本接口
     *
     * @param versionBuf 标签回应的版本信息
     * @return 获取版本信息结果
     */
    public int NTAG21x_GetVersion(byte[] versionBuf) {
        NTAG21x_SpecGetVersion spec = NTAG21x_CreateTAGetVersion();
        if (spec == null)
            return -6;

        int error = m_reader.PICC_Access(hTag.getTagHandle(), spec);
        if (error != 0)
            return error;

        // The eight version bytes are copied only when PICC_Access succeeded; otherwise versionBuf
        // is untouched.
        NTAG21x_ParseGetVersionResult(spec, versionBuf);
        return 0;
    }

    /**
     * NTAG21x写多块接口，可以从标签的任意块地址开始写数据
     *
     * @param startPage 起始块
     * @param pageCnt   要写的块个数
     * @param data      将要写入的数据
     * @param dataLength   将要写入的数据长度
     * @return 写过程的结果
     */
    public int NTAG21x_WriteMultiplePages(long startPage, long pageCnt, byte[] data, long dataLength) {
        // No length check is made here: data must hold dataLength bytes, and the narrowing in the
        // builder applies.
        NTAG21x_SpecWriteMultiplePages spec = NTAG21x_CreateTAWriteMultiplePages(startPage, pageCnt, data, dataLength);
        if (spec == null)
            return -6;

        return m_reader.PICC_Access(hTag.getTagHandle(), spec);
    }

    /**
     * NTAG21x连续读块接口，可以从标签的任意块地址开始读数据，填充pPageData和dataLen
     *
     * @param startPage 读起始块
     * @param pageCnt   读块个数
     * @param pPageData 保存读回的块数据的地址指针，块的个数为pageCnt
     * @param dataLen   输入时为读取长度，输出时保存实际读取的长度
     * @return 读取结果
     */
    public int NTAG21x_ReadMultiplePages(long startPage, long pageCnt, byte[] pPageData, Long dataLen) {
        // Unlike the Ultralight read, the copy length comes from dataLen rather than from the
        // buffer length.
        NTAG21x_SpecReadMultiplePages spec = NTAG21x_CreateTAReadMultiplePages(null, startPage, pageCnt);
        if (spec == null)
            return -6;

        int error = m_reader.PICC_Access(hTag.getTagHandle(), spec);
        if (error != 0)
            return error;

        return NTAG21x_ParseReadMultiplePagesResult(spec, pPageData, dataLen);
    }

    /**
     * NTAG21x读计数接口
     *
     * @param readCntBuf 回读的标签计数值
     * @return 读计数结果
     */
    public int NTAG21x_ReadCnt(Long readCntBuf) {
        NTAG21x_SpecReadCnt spec = NTAG21x_CreateTAReadCnt();
        if (spec == null)
            return -6;

        // On a reader error the code is returned and readCntBuf is left unchanged.
        int error = m_reader.PICC_Access(hTag.getTagHandle(), spec);
        if (error != 0)
            return error;

        NTAG21x_ParseReadCntResult(spec, readCntBuf);
        return 0;
    }

    /*#################      NTAG21x相关API接口    End：  ###############*/
    //########################################################################

    /**
     * 根据Tag Id匹配出一个标签的名称
     *
     * @param tagId ISO14443A的标签类型
     * @return 标签类型对应的名称
     */
    public static String GetTagNameById(long tagId) {
        // Ids 2 and 3 match the values MFCL_Connect writes for S50 and S70. Any id other than 1, 2
        // or 3 gives "Unknown Tag".
        if (tagId == 1L) return "Mifare Ultralight";
        if (tagId == 2L) return "Mifare S50";
        if (tagId == 3L) return "Mifare S70";
        return "Unknown Tag";
    }

}
