/*
 * Wraps a reader's tag-level calls for ISO15693 vicinity tags, plus several vendor-specific
 * extensions, behind methods that return integer status codes. Nearly every operation follows one
 * path. A static creator builds a request object and can register it in a SpecTagAccessSet. The
 * instance method sends it alone through PICC_Access with the handle held in hTag, and a parse
 * helper copies response fields from that same object into the caller's out-parameters.
 * ISO15693_Connect must succeed first, since it stores the reader and fills the handle that every
 * later access uses, while the static inventory and report helpers need no connection.
 */
package com.milerio.api;

import com.milerio.iso15693.tagaccess.SpecDestroy;
import com.milerio.iso15693.tagaccess.SpecDisableEAS;
import com.milerio.iso15693.tagaccess.SpecEASCheck;
import com.milerio.iso15693.tagaccess.SpecEnable64BitsPwd;
import com.milerio.iso15693.tagaccess.SpecEnableEAS;
import com.milerio.iso15693.tagaccess.SpecEnablePrivacy;
import com.milerio.iso15693.tagaccess.SpecGetNxpSysInfo;
import com.milerio.iso15693.tagaccess.SpecGetRandom;
import com.milerio.iso15693.tagaccess.SpecGetRandomAndSetPwd;
import com.milerio.iso15693.tagaccess.SpecGetSysInfor;
import com.milerio.iso15693.tagaccess.SpecIncrementCounter;
import com.milerio.iso15693.tagaccess.SpecLockAFI;
import com.milerio.iso15693.tagaccess.SpecLockDSFID;
import com.milerio.iso15693.tagaccess.SpecLockEAS;
import com.milerio.iso15693.tagaccess.SpecLockMultipleBlocks;
import com.milerio.iso15693.tagaccess.SpecLockPageProtection;
import com.milerio.iso15693.tagaccess.SpecLockPassword;
import com.milerio.iso15693.tagaccess.SpecPasswordProtect;
import com.milerio.iso15693.tagaccess.SpecPresetCounter;
import com.milerio.iso15693.tagaccess.SpecProtectPage;
import com.milerio.iso15693.tagaccess.SpecReadMultipleBlocks;
import com.milerio.iso15693.tagaccess.SpecReadSignature;
import com.milerio.iso15693.tagaccess.SpecReset;
import com.milerio.iso15693.tagaccess.SpecSetPassword;
import com.milerio.iso15693.tagaccess.SpecWriteAFI;
import com.milerio.iso15693.tagaccess.SpecWriteDSFID;
import com.milerio.iso15693.tagaccess.SpecWriteEASID;
import com.milerio.iso15693.tagaccess.SpecWriteMultipleBlocks;
import com.milerio.iso15693.tagaccess.SpecWritePassword;
import com.milerio.reader.ADReader;
import com.milerio.spec.ISO15693TagDataReport;
import com.milerio.spec.SpecAIPInvenParamISO15693;
import com.milerio.spec.SpecConnPrmsISO15693;
import com.milerio.spec.SpecInvenParamSet;
import com.milerio.spec.SpecManageGPO;
import com.milerio.spec.SpecPresentPassword;
import com.milerio.spec.SpecReadConfiguration;
import com.milerio.spec.SpecReadDynamicConfiguration;
import com.milerio.spec.SpecTagAccessSet;
import com.milerio.spec.SpecWriteConfiguration;
import com.milerio.spec.SpecWriteDynamicConfiguration;
import com.milerio.transport.NdkSupport;
import com.milerio.utility.TagOperateHandle;

/**
 * Holds one connection at a time: the reader in m_reader and the tag handle in hTag are shared by
 * every instance operation, so each call acts on whichever tag the last successful Connect opened.
 * Status 0 means success; negative codes come either from the local checks in this class or
 * unchanged from PICC_Access.
 */
public class ISO15693Interface {

    /////////////////////////////////////////////////////////////////
    //
    ///////////////////// ISO15693公开接口 /////////////////////////
    //
    ////////////////////////////////////////////////////////////////

    private TagOperateHandle hTag = new TagOperateHandle();//标签操作句柄
    /**
     * Set only by ISO15693_Connect, which resets it to null when PICC_Connect fails; Disconnect
     * leaves it in place. Only some operations test it, and those return -1 while it is null.
     */
    private ADReader m_reader = null;//读写器对象

    //////////////////////////////////
    ///////////////////// ISO15693创建盘点寻卡的参数 /////////////////////////
    //////////////////////////////////
    public static SpecAIPInvenParamISO15693 ISO15693_CreateInvenParam(Object invenParam,
                                                                      byte antId,
                                                                      Boolean enableAFI,
                                                                      byte m_AFI,
                                                                      byte m_slotType) {
        // Builds an ISO15693 air-protocol entry for an inventory and appends it to the given
        // parameter set. The object returned is the same one that was registered, so later changes
        // to it still reach the set. invenParam is taken as Object and cast, so a non-null
        // argument of another type throws ClassCastException, while null returns null and adds
        // nothing.
        SpecInvenParamSet mInvenParam = (SpecInvenParamSet) invenParam;
        if (mInvenParam == null)
            return null;

        SpecAIPInvenParamISO15693 aipParam = SpecAIPInvenParamISO15693.create();
        if (aipParam == null)
            return null;
        // Air protocol type 1 marks the ISO15693 entry; the report parsers below reject any report
        // whose m_AIPType is not 1 with -4.
        aipParam.m_aipType = 1L;//15693
        aipParam.m_antID = antId;
        aipParam.m_enableAFI = enableAFI;
        aipParam.m_AFI = m_AFI;
        aipParam.m_slotType = m_slotType;

        // Registration happens only after every field is filled, and a failed create() has already
        // returned null, so the set never receives a half-built entry.
        mInvenParam.AddAirProtocol(aipParam);
        return aipParam;
    }//ISO15693_CreateInvenParam

    public static int ISO15693_FridgeParseTagDataReport(Object tagReport, Long antID, byte[] uid) {
        // Reduced report parser that returns only the antenna number and the UID. A null report or
        // one of another class gives -3 and a non-ISO15693 report gives -4, both before anything
        // is written. uid must be non-null, because its length is read directly.
        ISO15693TagDataReport reportISO15693 = null;
        if (tagReport instanceof ISO15693TagDataReport) {
            reportISO15693 = (ISO15693TagDataReport) tagReport;
        }

        if (reportISO15693 == null)
            return -3;

        if (reportISO15693.m_AIPType != 1L) {
            return -4;
        }

        // antID is treated as an out-parameter filled through NdkSupport rather than assigned,
        // since reassigning the boxed argument inside this method would not reach the caller.
        NdkSupport.SetLongValue(antID, reportISO15693.m_AntID);

        // Copies at most 8 UID bytes and never more than the buffer holds: a 4-byte array receives
        // the first 4 bytes of m_uid, while a 16-byte array receives 8 and keeps its remaining 8
        // bytes unchanged.
        int nCopyLen = 8;
        if (uid.length < 8) {
            nCopyLen = uid.length;
        }
        System.arraycopy(reportISO15693.m_uid, 0, uid, 0, nCopyLen);

        return 0;
    }


    //从标签上报数据中解析ISO15693上报信息
    public static int ISO15693_ParseTagDataReport(Object tagReport, Long aipType, Long tagType, Long antID, Byte dsfid, byte[] uid, Integer uidLen) {

        // Runs the same type and air-protocol checks and the same clamped UID copy as the reduced
        // parser, and also returns the air protocol, tag type and DSFID through the boxed
        // out-parameters via NdkSupport.
        ISO15693TagDataReport reportISO15693 = null;
        if (tagReport instanceof ISO15693TagDataReport) {
            reportISO15693 = (ISO15693TagDataReport) tagReport;
        }

        if (reportISO15693 == null)
            return -3;

        if (reportISO15693.m_AIPType != 1L) {
            return -4;
        }

        NdkSupport.SetLongValue(aipType, reportISO15693.m_AIPType);
        NdkSupport.SetLongValue(tagType, reportISO15693.m_PICCType);
        NdkSupport.SetLongValue(antID, reportISO15693.m_AntID);
        NdkSupport.SetByteValue(dsfid, reportISO15693.m_dsfid);

        int nCopyLen = 8;
        if (uid.length < 8) {
            nCopyLen = uid.length;
        }
        System.arraycopy(reportISO15693.m_uid, 0, uid, 0, nCopyLen);
        // uidLen reports how many bytes were actually copied, so a caller passing a 6-byte buffer
        // gets 6 here even though the report holds 8.
        NdkSupport.SetIntegerValue(uidLen, nCopyLen);
        return 0;
    }//ISO15693_ParseTagDataReport

    /**
     * 解析出ISO15693等标签报告数据到标签结构体中
     *
     * @param tagReport 标签数据报告
     * @param tag       标签结构体对象，返回标签信息
     * @return 解析成功返回0，否则返回错误码
     */
    public static int ISO15693_ParseTagDataReport(Object tagReport,
                                                  ISO15693Tag tag) {
        // Fills a tag structure instead of separate out-parameters. The order of checks decides
        // the code: a null or foreign report gives -3, a wrong air protocol gives -4, and only
        // after both pass does a null tag give -26.
        ISO15693TagDataReport reportISO15693 = null;
        if (tagReport instanceof ISO15693TagDataReport) {
            reportISO15693 = (ISO15693TagDataReport) tagReport;
        }

        if (reportISO15693 == null)
            return -3;

        if (reportISO15693.m_AIPType != 1L) {
            return -4;
        }
        if (null == tag) {
            return -26;
        }
        tag.aip_id = reportISO15693.m_AIPType;
        tag.tag_id = reportISO15693.m_PICCType;
        tag.ant_id = reportISO15693.m_AntID;
        tag.dsfid = reportISO15693.m_dsfid;
        // Always copies exactly 8 bytes with no clamping, so tag.uid and the report's m_uid must
        // each hold at least 8 bytes.
        for (int i = 0; i < 8; i++) {
            tag.uid[i] = reportISO15693.m_uid[i];
        }

        return 0;
    }//ISO15693_ParseTagDataReport


    //////////////////////////////////
    ///////////////////// ISO15693连接电子标签 /////////////////////////
    //////////////////////////////////
    private static SpecConnPrmsISO15693 ISO15693_CreateConnectParam(long tagId, byte addrMode, byte[] uid) {
        // Builds the connect request; tagId and addrMode are stored as given and consumed by the
        // following PICC_Connect.
        SpecConnPrmsISO15693 param = SpecConnPrmsISO15693.Create();
        if (param == null)
            return null;

        param.m_TagId = tagId;
        param.m_AddrMode = addrMode;
        // 非0寻址模式下需要带上UID
        if (addrMode != 0 && uid != null) {
            System.arraycopy(uid, 0, param.m_UID, 0, 8);
        }

        return param;
    }//ISO15693_CreateConnectParam

    public int ISO15693_Connect(ADReaderInterface reader, long tagId,
                                byte addrMode,
                                byte[] uid)
    {
        // A null reader interface gives positive 4, the only positive status produced locally in
        // this class; 0 still means connected.
        if (reader == null) {
            return 4;
        }

        SpecConnPrmsISO15693 param = ISO15693_CreateConnectParam(tagId, addrMode, uid);
        if (param == null)
            return -6;

        // The reader is stored before connecting and cleared again on any nonzero result.
        // Operations that test m_reader then return -1 instead of reaching a reader with no
        // connected tag, and on success hTag holds the handle from PICC_Connect.
        m_reader = reader.GetReader();

        int errCode = m_reader.PICC_Connect(param, hTag);
        if (errCode != 0)
            m_reader = null;

        return errCode;
    }//ISO15693_Connect

    //////////////////////////////////
    ///////////////////// ISO15693断开电子标签 /////////////////////////
    //////////////////////////////////
    public int ISO15693_Disconnect() {
        // With no stored reader there is nothing to close, so the call reports success. The tag
        // handle is cleared only when PICC_DisConnect returns 0; on failure the old handle stays
        // and the call can be repeated.
        if (m_reader == null)
            return 0;

        int errCode = m_reader.PICC_DisConnect(hTag.getTagHandle());
        if (errCode == 0)
            hTag.setTagHandle(null);

        return errCode;
    }

    /////////////////////////////////////////
    ///////////////////// ISO15693 获取系统信息 /////////////////////////
    /////////////////////////////////////////////
    public static SpecGetSysInfor ISO15693_CreateTAGetTagInfor(SpecTagAccessSet tagAccessSet) {
        // Public creator for batch use: with a non-null access set the request is also registered
        // there, and the same object later carries the response fields that the parser reads.
        // Passing null, as GetSystemInfo does, yields a standalone request.
        SpecGetSysInfor param = SpecGetSysInfor.Create_2();
        if (param == null)
            return null;

        if (tagAccessSet != null) {
            tagAccessSet.AddTagAccess(param);
        }

        return param;
    }//ISO15693_CreateTAGetTagInfor

    private static int ISO15693_ParseGetSystemInfoResult(SpecGetSysInfor param, byte[] uid, Byte dsfid, Byte afi,
                                                         Long blkSize, Long totalBlkNum, Byte ICRef) {
        // Copies only the fields whose out-parameters are non-null, so callers can ask for any
        // subset. Any exception thrown during copying becomes -34, and fields already copied
        // before it keep their new values.
        if (param == null)
            return -3;

        try {
            if (uid != null) {
                int nCopyLen = 8;
                if (uid.length < 8) {
                    nCopyLen = uid.length;
                }
                System.arraycopy(param.m_respUID, 0, uid, 0, nCopyLen);
            }
            if (dsfid != null)
                NdkSupport.SetByteValue(dsfid, param.m_respDSFID);
            if (afi != null)
                NdkSupport.SetByteValue(afi, param.m_respAFI);
            if (blkSize != null) {
                // 块大小按无符号字节处理
                long nBlkSize = param.m_respSizeOfBlock;
                // For example a stored -4 is reported as 252 and 32 stays 32; the values -128 to
                // -1 map onto 128 to 255.
                NdkSupport.SetLongValue(blkSize, nBlkSize < 0L ? nBlkSize + 256L : nBlkSize);
            }
            if (totalBlkNum != null)
                NdkSupport.SetLongValue(totalBlkNum, param.m_respTotalBlockNum);
            if (ICRef != null)
                NdkSupport.SetByteValue(ICRef, param.m_respICRef);
            return 0;
        } catch (Exception e) {
            return -34;
        }
    }//ISO15693_ParseGetSystemInfoResult

    public int ISO15693_GetSystemInfo(byte[] uid, byte[] dsfid, byte[] afi, long[] blkSize, long[] totalBlkNum, byte[] ICRef) {
        // Array-based wrapper. It passes fresh boxed holders to the boxed overload and copies them
        // into element 0 of each array only on success, so after a failure the arrays keep their
        // contents. Each array except uid must be non-null and have at least one element when the
        // call succeeds; uid is handed straight through.
        Byte mdsfid = new Byte((byte) 0);                    //数据存储格式标识符
        Byte mafi = new Byte((byte) 0);                    //应用族类标识符
        Long mblkSize = new Long(0);                        // 块大小
        Long totalBlock = new Long(0);                        //器件总的块数
        Byte mICRef = new Byte((byte) 0);                    //IC参考信息

        // The boxed holders are read back after the call, which relies on the overload filling
        // them in place through NdkSupport.
        int errCode = ISO15693_GetSystemInfo(uid, mdsfid, mafi, mblkSize, totalBlock, mICRef);
        if (errCode == 0) {
            dsfid[0] = mdsfid;
            afi[0] = mafi;
            blkSize[0] = mblkSize;
            totalBlkNum[0] = totalBlock;
            ICRef[0] = mICRef;
        }

        return errCode;
    }


    public int ISO15693_GetSystemInfo(byte[] uid, Byte dsfid, Byte afi, Long blkSize, Long totalBlkNum, Byte ICRef) {
        // Without a prior successful Connect this returns -1 before any tag traffic. A reader
        // error is returned unchanged and leaves the out-parameters untouched, because parsing
        // runs only after PICC_Access returns 0.
        if (m_reader == null)
            return -1;

        SpecGetSysInfor mAccessParam = ISO15693_CreateTAGetTagInfor(null);
        if (mAccessParam == null)
            return -6;


        int errCode = m_reader.PICC_Access(hTag.getTagHandle(), mAccessParam);
        if (errCode != 0)
            return errCode;

        return ISO15693_ParseGetSystemInfoResult(mAccessParam, uid, dsfid, afi, blkSize, totalBlkNum, ICRef);
    }

    //////////////////////////////////////////
    ///////////////////// ISO15693读多个块数据 //////////////////////////
    //////////////////////////////////////////
    private static SpecReadMultipleBlocks ISO15693_CreateTAReadMultipleBlocks(SpecTagAccessSet tagAccessSet,
                                                                              boolean reqReadSecSta,
                                                                              int reqStartAddr,
                                                                              int reqNumBlkToRead) {
        // The flag, start block and block count are stored exactly as given, with no range checks
        // here.
        SpecReadMultipleBlocks param = SpecReadMultipleBlocks.Create_2();
        if (param == null)
            return null;

        param.m_reqReadSecSta = reqReadSecSta;
        param.m_reqStartAddr = reqStartAddr;
        param.m_reqNumBlkToRead = reqNumBlkToRead;

        if (tagAccessSet != null) {
            tagAccessSet.AddTagAccess(param);
        }

        return param;
    }//ISO15693_CreateTAReadMultipleBlocks

    // readDataLen 传入缓冲区长度，返回实际读出的数据长度
    private static int ISO15693_ParseReadMultiBlocksResult(SpecReadMultipleBlocks param, Integer respNumOfBlkRead,
                                                           byte[] respReadData, Long readDataLen) {
        // readDataLen works in both directions: on entry its value is the buffer capacity handed
        // to ReadData, and afterwards it holds the count that ReadData returned. respNumOfBlkRead
        // is optional, but readDataLen and respReadData must be non-null.
        if (param == null)
            return -3;

        if (respNumOfBlkRead != null)
            NdkSupport.SetIntegerValue(respNumOfBlkRead, param.m_respNumRead);

        NdkSupport.SetLongValue(readDataLen, param.m_respBlocksData.ReadData(respReadData, readDataLen.intValue()));
        return 0;
    }//ISO15693_ParseReadMultiBlocksResult

    public int ISO15693_ReadMultiBlocks(boolean reqReadSecuStatus,
                                        int reqStartAddr,
                                        int reqNumOfBlkToRead,
                                        Integer respNumOfBlkRead, byte[] respReadData, Long respReadDataLength) {
        // The whole of respReadData is offered as capacity; with 4-byte blocks, for example, a
        // 64-byte buffer has room for 16 blocks. respReadData must be non-null, and the byte count
        // actually read comes back through respReadDataLength when that holder is non-null.
        if (m_reader == null)
            return -1;

        SpecReadMultipleBlocks mreadParam = ISO15693_CreateTAReadMultipleBlocks(null, reqReadSecuStatus, reqStartAddr, reqNumOfBlkToRead);
        if (mreadParam == null)
            return -6;

        int errCode = m_reader.PICC_Access(hTag.getTagHandle(), mreadParam);
        if (errCode != 0)
            return errCode;

        // A local holder captures the length even when the caller passes null for
        // respReadDataLength.
        Long mreadDataLen = new Long(respReadData.length);
        int errCode2 = ISO15693_ParseReadMultiBlocksResult(mreadParam, respNumOfBlkRead, respReadData, mreadDataLen);
        if (respReadDataLength != null)
            NdkSupport.SetLongValue(respReadDataLength, mreadDataLen);

        return errCode2;
    }

    //////////////////////////////////////////
    ///////////////////// ISO15693写多个块数据 //////////////////////////
    //////////////////////////////////////////
    private static SpecWriteMultipleBlocks ISO15693_CreateTAWriteMultipleBlocks(SpecTagAccessSet tagAccessSet,
                                                                                int reqStartBlock,
                                                                                int reqNumOfBlockToWrite,
                                                                                byte[] reqBlocksData,
                                                                                int dataLen) {
        // Copies dataLen bytes of reqBlocksData, starting at offset 0, into the request; the block
        // count is stored separately and is not compared with the data length here.
        SpecWriteMultipleBlocks param = SpecWriteMultipleBlocks.Create_2();
        if (param == null)
            return null;

        param.m_reqStartBlock = reqStartBlock;
        param.m_reqNumOfBlockToWrite = reqNumOfBlockToWrite;
        param.m_reqBlocksData.WriteData(reqBlocksData, 0, dataLen);

        if (tagAccessSet != null) {
            tagAccessSet.AddTagAccess(param);
        }

        return param;
    }//ISO15693_CreateTAWriteMultipleBlocks

    public int ISO15693_WriteMultipleBlocks(int reqStartAddr,
                                            int reqNumOfBlockToWrite,
                                            byte[] reqBlocksData) {
        // Sends the entire reqBlocksData array as block data, so the array must be non-null. For
        // example, a 2-block write to a tag with 4-byte blocks pairs a count of 2 with an 8-byte
        // array.
        if (m_reader == null)
            return -1;

        SpecWriteMultipleBlocks mwriteParam = ISO15693_CreateTAWriteMultipleBlocks(
                null, reqStartAddr, reqNumOfBlockToWrite, reqBlocksData, reqBlocksData.length);
        if (mwriteParam == null)
            return -6;

        int errCode = m_reader.PICC_Access(hTag.getTagHandle(), mwriteParam);
        return errCode;
    }

    ////////////////////////////////////////////
    ///////////////////// ISO15693锁定多个块 //////////////////////////////
    ////////////////////////////////////////////
    private static SpecLockMultipleBlocks ISO15693_CreateTALockMultipleBlocks(SpecTagAccessSet tagAccessSet,
                                                                              int reqStartBlock,
                                                                              int reqNumOfBlock) {
        // Stores the start block and block count for the lock request without checking either.
        SpecLockMultipleBlocks param = SpecLockMultipleBlocks.Create_2();
        if (param == null)
            return null;

        param.m_reqStartBlock = reqStartBlock;
        param.m_reqNumOfBlock = reqNumOfBlock;

        if (tagAccessSet != null) {
            tagAccessSet.AddTagAccess(param);
        }

        return param;
    }//ISO15693_CreateTALockMultipleBlocks

    public int ISO15693_LockMultipleBlocks(int reqStartBlock,
                                           int reqNumOfBlock)
    {
        // Under ISO15693 a locked block can no longer be written, and this class offers no unlock
        // operation. The checks run in a fixed order: a missing reader gives -1, a failed request
        // creation gives -6, and after that the tag's result comes back unchanged.
        if (m_reader == null)
            return -1;

        SpecLockMultipleBlocks mlockParam = ISO15693_CreateTALockMultipleBlocks(null, reqStartBlock, reqNumOfBlock);
        if (mlockParam == null)
            return -6;

        int errCode = m_reader.PICC_Access(hTag.getTagHandle(), mlockParam);
        return errCode;
    }

    ////////////////////////////////////////////
    ///////////////////// ISO15693写DSFID //////////////////////////////
    ////////////////////////////////////////////
    private static SpecWriteDSFID ISO15693_CreateTAWriteDSFID(SpecTagAccessSet tagAccessSet, byte dsfid) {
        // Carries the DSFID byte to write; every byte value is passed through unchanged.
        SpecWriteDSFID param = SpecWriteDSFID.Create_2();
        if (param == null)
            return null;

        param.m_DSFID = dsfid;

        if (tagAccessSet != null) {
            tagAccessSet.AddTagAccess(param);
        }

        return param;
    }//ISO15693_CreateTAWriteDSFID

    public int ISO15693_WriteDSFID(byte respDSFID) {
        // Follows the same order as the other wrappers that check m_reader: -1 with no reader, -6
        // if the request cannot be created, otherwise the PICC_Access result unchanged.
        if (m_reader == null)
            return -1;

        SpecWriteDSFID mwriteDsfidParam = ISO15693_CreateTAWriteDSFID(null, respDSFID);
        if (mwriteDsfidParam == null)
            return -6;

        int errCode = m_reader.PICC_Access(hTag.getTagHandle(), mwriteDsfidParam);
        return errCode;
    }

    ////////////////////////////////////////////
    ///////////////////// ISO15693锁定DSFID //////////////////////////////
    ////////////////////////////////////////////
    private static SpecLockDSFID ISO15693_CreateTALockDSFID(SpecTagAccessSet tagAccessSet) {
        // The lock request carries no fields; the target is identified solely by the connected tag
        // handle.
        SpecLockDSFID param = SpecLockDSFID.Create_2();
        if (param == null)
            return null;

        if (tagAccessSet != null) {
            tagAccessSet.AddTagAccess(param);
        }

        return param;
    }//ISO15693_CreateTALockDSFID

    public int ISO15693_LockDSFID() {
        // Under ISO15693 the DSFID cannot be rewritten once this lock succeeds.
        if (m_reader == null)
            return -1;

        SpecLockDSFID mlockDSFIDParam = ISO15693_CreateTALockDSFID(null);
        if (mlockDSFIDParam == null)
            return -6;

        int errCode = m_reader.PICC_Access(hTag.getTagHandle(), mlockDSFIDParam);
        return errCode;
    }

    ////////////////////////////////////////////
    ///////////////////// ISO15693写AFI //////////////////////////////
    ////////////////////////////////////////////
    private static SpecWriteAFI ISO15693_CreateTAWriteAFI(SpecTagAccessSet tagAccessSet, byte afi) {
        // Carries the AFI byte to write; every byte value is passed through unchanged.
        SpecWriteAFI param = SpecWriteAFI.Create_2();
        if (param == null)
            return null;

        param.m_AFI = afi;

        if (tagAccessSet != null) {
            tagAccessSet.AddTagAccess(param);
        }

        return param;
    }//ISO15693_CreateTAWriteAFI

    public int ISO15693_WriteAFI(byte reqAFI) {
        // Writes the AFI of the connected tag; after LockAFI succeeds, ISO15693 fixes that value.
        if (m_reader == null)
            return -1;

        SpecWriteAFI mwriteAFIParam = ISO15693_CreateTAWriteAFI(null, reqAFI);
        if (mwriteAFIParam == null)
            return -6;

        int errCode = m_reader.PICC_Access(hTag.getTagHandle(), mwriteAFIParam);
        return errCode;
    }

    ////////////////////////////////////////////
    ///////////////////// ISO15693锁定AFI //////////////////////////////
    ////////////////////////////////////////////
    private static SpecLockAFI ISO15693_CreateTALockAFI(SpecTagAccessSet tagAccessSet) {
        // The AFI lock request carries no fields.
        SpecLockAFI param = SpecLockAFI.Create_2();
        if (param == null)
            return null;

        if (tagAccessSet != null) {
            tagAccessSet.AddTagAccess(param);
        }

        return param;
    }//ISO15693_CreateTALockAFI

    public int ISO15693_LockAFI() {
        // Same reader and creation checks as the other ISO15693 wrappers.
        if (m_reader == null)
            return -1;

        SpecLockAFI mlockAFIParam = ISO15693_CreateTALockAFI(null);
        if (mlockAFIParam == null)
            return -6;

        int errCode = m_reader.PICC_Access(hTag.getTagHandle(), mlockAFIParam);
        return errCode;
    }

    ////////////////////////////////////////////
    ///////////////////// NXPICODESLI  使能EAS //////////////////////////////
    ////////////////////////////////////////////
    private static SpecEnableEAS NXPICODESLI_CreateTAEableEAS(SpecTagAccessSet tagAccessSet) {
        // The EAS requests carry no fields; enable, disable, lock and check differ only in the
        // request class they send.
        SpecEnableEAS param = SpecEnableEAS.Create_2();
        if (param == null)
            return null;

        if (tagAccessSet != null) {
            tagAccessSet.AddTagAccess(param);
        }

        return param;
    }//NXPICODESLI_CreateTAEableEAS

    /**
     * Checks m_reader like the ISO15693 commands do, and returns -1 when no tag is connected.
     */
    public int NXPICODESLI_EableEAS() {
        if (m_reader == null)
            return -1;

        SpecEnableEAS menableEASParam = NXPICODESLI_CreateTAEableEAS(null);
        if (menableEASParam == null)
            return -6;

        int errCode = m_reader.PICC_Access(hTag.getTagHandle(), menableEASParam);
        return errCode;
    }

    ////////////////////////////////////////////
    ///////////////////// NXPICODESLI  失能EAS //////////////////////////////
    ////////////////////////////////////////////
    private static SpecDisableEAS NXPICODESLI_CreateTADisableEAS(SpecTagAccessSet tagAccessSet) {
        // Builds the disable request with no fields.
        SpecDisableEAS param = SpecDisableEAS.Create_2();
        if (param == null)
            return null;

        if (tagAccessSet != null) {
            tagAccessSet.AddTagAccess(param);
        }

        return param;
    }//NXPICODESLI_CreateTADisableEAS

    /**
     * Sends the disable request; any refusal by the tag comes back as the PICC_Access code.
     */
    public int NXPICODESLI_DisableEAS() {
        if (m_reader == null)
            return -1;

        SpecDisableEAS mdisableEASParam = NXPICODESLI_CreateTADisableEAS(null);
        if (mdisableEASParam == null)
            return -6;

        int errCode = m_reader.PICC_Access(hTag.getTagHandle(), mdisableEASParam);
        return errCode;
    }

    ////////////////////////////////////////////
    ///////////////////// NXPICODESLI  锁定EAS位 //////////////////////////////
    ////////////////////////////////////////////
    private static SpecLockEAS NXPICODESLI_CreateTALockEAS(SpecTagAccessSet tagAccessSet) {
        // Builds the EAS lock request with no fields.
        SpecLockEAS param = SpecLockEAS.Create_2();
        if (param == null)
            return null;

        if (tagAccessSet != null) {
            tagAccessSet.AddTagAccess(param);
        }

        return param;
    }//NXPICODESLI_CreateTALockEAS

    /**
     * Sends the EAS lock request for the connected tag.
     */
    public int NXPICODESLI_LockEAS() {
        if (m_reader == null)
            return -1;

        SpecLockEAS mlockEASParam = NXPICODESLI_CreateTALockEAS(null);
        if (mlockEASParam == null)
            return -6;

        int errCode = m_reader.PICC_Access(hTag.getTagHandle(), mlockEASParam);
        return errCode;
    }

    ////////////////////////////////////////////
    ///////////////////// NXPICODESLI  检查EAS //////////////////////////////
    ////////////////////////////////////////////
    private static SpecEASCheck NXPICODESLI_CreateTAEASCheck(SpecTagAccessSet tagAccessSet) {
        // Builds the check request; its response flag lands in m_respFlag of the same object.
        SpecEASCheck param = SpecEASCheck.Create_2();
        if (param == null)
            return null;

        if (tagAccessSet != null) {
            tagAccessSet.AddTagAccess(param);
        }

        return param;
    }//NXPICODESLI_CreateTAEASCheck

    /**
     * respFlag is optional: when it is null the check still ran and only its result is discarded.
     */
    private static int NXPICODESLI_ParseEASCheckResult(SpecEASCheck param, Byte respFlag) {
        if (param == null)
            return -3;

        if (respFlag != null)
            NdkSupport.SetByteValue(respFlag, param.m_respFlag);

        return 0;
    }//NXPICODESLI_ParseEASCheckResult

    /**
     * Parsing happens only after a successful access, so respFlag keeps its previous value when
     * PICC_Access fails.
     */
    public int NXPICODESLI_EASCheck(Byte respFlag) {
        if (m_reader == null)
            return -1;

        SpecEASCheck measCheckParam = NXPICODESLI_CreateTAEASCheck(null);
        if (measCheckParam == null)
            return -6;

        int errCode = m_reader.PICC_Access(hTag.getTagHandle(), measCheckParam);
        if (errCode != 0)
            return errCode;

        return NXPICODESLI_ParseEASCheckResult(measCheckParam, respFlag);
    }

    ////////////////////////////////////////////
    ///////////////////// NXPICODESLI  获取随机数 //////////////////////////////
    ////////////////////////////////////////////
    private static SpecGetRandom NXPICODESLI_CreateTAGetRandaom(SpecTagAccessSet tagAccessSet) {
        // Builds the random-number request; the value returned by the tag lands in m_respRandom.
        SpecGetRandom param = SpecGetRandom.Create_2();
        if (param == null)
            return null;

        if (tagAccessSet != null) {
            tagAccessSet.AddTagAccess(param);
        }

        return param;
    }//NXPICODESLI_CreateTAGetRandaom

    /**
     * Writes the random value into element 0. A null or empty array returns -34 even though the
     * tag command has already run, so that value is not returned to the caller.
     */
    private static int NXPICODESLI_ParseGetRandomResult(SpecGetRandom param, int[] respRandom) {
        if (param == null)
            return -3;

        if (respRandom != null && respRandom.length >= 1) {
            respRandom[0] = param.m_respRandom;
            return 0;
        }

        return -34;
    }//NXPICODESLI_ParseGetRandomResult

    /**
     * This and the later vendor commands, apart from none of the configuration reads, call
     * m_reader directly and never return -1, so they require a prior successful Connect.
     */
    public int NXPICODESLI_GetRandomNum(int[] respRandom) {
        SpecGetRandom mgetRandomParam = NXPICODESLI_CreateTAGetRandaom(null);
        if (mgetRandomParam == null)
            return -6;

        int errCode = m_reader.PICC_Access(hTag.getTagHandle(), mgetRandomParam);
        if (errCode != 0)
            return errCode;

        return NXPICODESLI_ParseGetRandomResult(mgetRandomParam, respRandom);
    }

    //////////////////////////////////
    ///////////////////// NXPICODESLI 设置密码 /////////////////////////
    //////////////////////////////////
    private static SpecSetPassword NXPICODESLI_CreateTASetPassword(SpecTagAccessSet tagAccessSet,
                                                                   byte reqPwdNo,
                                                                   int reqRandom,
                                                                   long reqPwd) {
        // Stores the password number, random value and password as given; the only validation sits
        // in the caller.
        SpecSetPassword param = SpecSetPassword.Create_2();
        if (param == null)
            return null;

        param.m_reqPwd = reqPwd;
        param.m_reqPwdNo = reqPwdNo;
        param.m_reqRandom = reqRandom;

        if (tagAccessSet != null) {
            tagAccessSet.AddTagAccess(param);
        }

        return param;
    }//NXPICODESLI_CreateTASetPassword

    public int NXPICODESLI_SetPassword(byte reqPwdNo,
                                       int reqRandom,
                                       long reqPwd)
    {
        // Only password number 16 is accepted; any other value returns -3 before a request is
        // built or the reader is used.
        if (reqPwdNo != 16)
            return -3;

        SpecSetPassword param = NXPICODESLI_CreateTASetPassword(null, reqPwdNo, reqRandom, reqPwd);
        if (param == null)
            return -6;

        int errCode = m_reader.PICC_Access(hTag.getTagHandle(), param);
        return errCode;
    }

    ////////////////////////////////////////////
    ///////////////////// NXPICODESLI  写入密码 //////////////////////////////
    ////////////////////////////////////////////
    private static SpecWritePassword NXPICODESLI_CreateTAWritePassword(SpecTagAccessSet tagAccessSet,
                                                                       byte reqPwdNo,
                                                                       long reqPwd) {
        // Stores the password number and the password as given.
        SpecWritePassword param = SpecWritePassword.Create_2();
        if (param == null)
            return null;

        param.m_reqPwd = reqPwd;
        param.m_reqPwdNo = reqPwdNo;

        if (tagAccessSet != null) {
            tagAccessSet.AddTagAccess(param);
        }

        return param;
    }//NXPICODESLI_CreateTAWritePassword

    public int NXPICODESLI_WritePassword(byte reqPwdNo,
                                         long reqPwd)
    {

        // Unlike SetPassword, the password number is not restricted here and goes to the tag as
        // given.
        SpecWritePassword mwritePassWordParam = NXPICODESLI_CreateTAWritePassword(null, reqPwdNo, reqPwd);
        if (mwritePassWordParam == null)
            return -6;

        int errCode = m_reader.PICC_Access(hTag.getTagHandle(), mwritePassWordParam);
        return errCode;
    }

    ////////////////////////////////////////////
    ///////////////////// NXPICODESLI  锁定密码 //////////////////////////////
    ////////////////////////////////////////////
    private static SpecLockPassword NXPICODESLI_CreateTALockPassword(SpecTagAccessSet tagAccessSet, byte reqPwdNo) {
        // Carries only the password number to lock.
        SpecLockPassword param = SpecLockPassword.Create_2();
        if (param == null)
            return null;

        param.m_reqPwdNo = reqPwdNo;

        if (tagAccessSet != null) {
            tagAccessSet.AddTagAccess(param);
        }

        return param;
    }//NXPICODESLI_CreateTALockPassword

    public int NXPICODESLI_LockPassword(byte reqPwdNo)
    {

        // The result of the lock on the tag side is reported through the returned code.
        SpecLockPassword mlockPassWordParam = NXPICODESLI_CreateTALockPassword(null, reqPwdNo);
        if (mlockPassWordParam == null)
            return -6;

        int errCode = m_reader.PICC_Access(hTag.getTagHandle(), mlockPassWordParam);
        return errCode;
    }

    ////////////////////////////////////////////
    ///////////////////// NXPICODESLI  设置密码保护模式 //////////////////////////////
    ////////////////////////////////////////////
    private static SpecPasswordProtect NXPICODESLI_CreateTAPasswordProtect(SpecTagAccessSet tagAccessSet,
                                                                           byte reqBandType) {
        // The mode byte is stored unchecked; the caller restricts it.
        SpecPasswordProtect param = SpecPasswordProtect.Create_2();
        if (param == null)
            return null;

        param.m_reqBandType = reqBandType;

        if (tagAccessSet != null) {
            tagAccessSet.AddTagAccess(param);
        }

        return param;
    }//NXPICODESLI_CreateTAPasswordProtect

    public int NXPICODESLI_PasswordProtect(byte reqBandType)
    {
        // Only 0 and 1 pass; a value such as 2 returns -3 without contacting the tag.
        if (reqBandType != 0 && reqBandType != 1)
            return -3;

        SpecPasswordProtect mpasswordProtectParam = NXPICODESLI_CreateTAPasswordProtect(null, reqBandType);
        if (mpasswordProtectParam == null)
            return -6;

        int errCode = m_reader.PICC_Access(hTag.getTagHandle(), mpasswordProtectParam);
        return errCode;
    }

    ////////////////////////////////
    ///////////////////// NXPICODESLI 获取随机数并设置密码 /////////////////////////
    ////////////////////////////////
    private static SpecGetRandomAndSetPwd NXPICODESLI_CreateTAGetRandomAndSetPassword(SpecTagAccessSet tagAccessSet,
                                                                                      byte reqPwdNo,
                                                                                      long reqPwd) {
        // Takes a password and a number but no random value, unlike the SetPassword creator.
        SpecGetRandomAndSetPwd param = SpecGetRandomAndSetPwd.Create_2();
        if (param == null)
            return null;

        param.m_reqPwd = reqPwd;
        param.m_reqPwdNo = reqPwdNo;

        if (tagAccessSet != null) {
            tagAccessSet.AddTagAccess(param);
        }

        return param;
    }//NXPICODESLI_CreateTAGetRandomAndSetPassword

    public int NXPICODESLI_GetRandomAndSetPassword(byte reqPwdNo,
                                                   long reqPwd)
    {
        // reqPwdNo is not restricted here, unlike the 16-only rule in SetPassword.
        SpecGetRandomAndSetPwd param = NXPICODESLI_CreateTAGetRandomAndSetPassword(null, reqPwdNo, reqPwd);
        if (param == null)
            return -6;

        int errCode = m_reader.PICC_Access(hTag.getTagHandle(), param);
        return errCode;
    }

    ////////////////////////////////////////////
    ///////////////////// NXPICODESLI  写入EAS ID //////////////////////////////
    ////////////////////////////////////////////
    private static SpecWriteEASID NXPICODESLI_CreateTAWriteEASID(SpecTagAccessSet tagAccessSet, int reqEASID) {
        // The EAS ID is stored as a full int without range checks.
        SpecWriteEASID param = SpecWriteEASID.Create_2();
        if (param == null)
            return null;

        param.m_reqEASID = reqEASID;

        if (tagAccessSet != null) {
            tagAccessSet.AddTagAccess(param);
        }

        return param;
    }//NXPICODESLI_CreateTAWriteEASID

    public int NXPICODESLI_WriteEASID(int reqEASID)
    {
        // Requires a connected tag and returns the tag's result unchanged.
        SpecWriteEASID mwriteEASIDParam = NXPICODESLI_CreateTAWriteEASID(null, reqEASID);
        if (mwriteEASIDParam == null)
            return -6;

        int errCode = m_reader.PICC_Access(hTag.getTagHandle(), mwriteEASIDParam);
        return errCode;
    }


    /////////////////////////////////////////////
    ///////////////////// NXPICODESLI 获取系统信息 /////////////////////////
    /////////////////////////////////////////////
    private static SpecGetNxpSysInfo NXPICODESLI_CreateTAGetNxpSysInfo(SpecTagAccessSet tagAccessSet) {
        // Builds the system-info request; its response fields are read back by the parser below.
        SpecGetNxpSysInfo param = SpecGetNxpSysInfo.Create_2();
        if (param == null)
            return null;

        if (tagAccessSet != null) {
            tagAccessSet.AddTagAccess(param);
        }

        return param;
    }//NXPICODESLI_CreateTAGetNxpSysInfo

    /**
     * Each out array is optional: every one that is non-null and non-empty gets element 0.
     * respFeatureFlags is tested only for null, so a non-null array must have at least one
     * element.
     */
    private static int NXPICODESLI_ParseGetNxpSysInfoResult(SpecGetNxpSysInfo param, byte[] respPPPointer,
                                                            byte[] respPPConditions, byte[] respLockBits,
                                                            long[] respFeatureFlags) {
        if (param == null)
            return -3;

        if (respPPPointer != null && respPPPointer.length >= 1)
            respPPPointer[0] = param.m_respPPPointer;
        if (respPPConditions != null && respPPConditions.length >= 1)
            respPPConditions[0] = param.m_respPPConditions;
        if (respLockBits != null && respLockBits.length >= 1)
            respLockBits[0] = param.m_respLockBits;
        if (respFeatureFlags != null)
            respFeatureFlags[0] = param.m_respFeatureFlags;

        return 0;
    }//NXPICODESLI_ParseGetNxpSysInfoResult

    /**
     * The out arrays stay unchanged when PICC_Access fails, since parsing runs only after success.
     */
    public int NXPICODESLI_GetNxpSysInfo(byte[] respPPPointer, byte[] respPPConditions, byte[] respLockBits, long[] respFeatureFlags) {

        SpecGetNxpSysInfo mgetNXPSysInfoParam = NXPICODESLI_CreateTAGetNxpSysInfo(null);
        if (mgetNXPSysInfoParam == null)
            return -6;

        int errCode = m_reader.PICC_Access(hTag.getTagHandle(), mgetNXPSysInfoParam);
        if (errCode != 0)
            return errCode;

        return NXPICODESLI_ParseGetNxpSysInfoResult(mgetNXPSysInfoParam, respPPPointer, respPPConditions, respLockBits, respFeatureFlags);
    }

    ////////////////////////////////////////////
    ///////////////////// NXPICODESLI  读签名 //////////////////////////////
    ////////////////////////////////////////////
    private static SpecReadSignature NXPICODESLI_CreateTAReadSignature(SpecTagAccessSet tagAccessSet) {
        // Builds the signature request; the signature bytes land in m_respSignature.
        SpecReadSignature param = SpecReadSignature.Create_2();
        if (param == null)
            return null;

        if (tagAccessSet != null) {
            tagAccessSet.AddTagAccess(param);
        }

        return param;
    }//NXPICODESLI_CreateTAReadSignature

    // 签名固定为32字节
    private static int NXPICODESLI_ParseReadSignatureResult(SpecReadSignature param, byte[] respSignature) {
        // Exactly 32 bytes go to the start of the buffer, so a 64-byte buffer keeps its last 32
        // bytes. A null or shorter buffer returns -12 with nothing copied, even though the tag
        // command has already succeeded.
        if (param == null)
            return -3;

        if (respSignature != null && respSignature.length >= 32) {
            System.arraycopy(param.m_respSignature, 0, respSignature, 0, 32);
            return 0;
        }

        return -12;
    }//NXPICODESLI_ParseReadSignatureResult

    public int NXPICODESLI_ReadSignature(byte[] respSignature) {

        SpecReadSignature mreadSignatureParam = NXPICODESLI_CreateTAReadSignature(null);
        if (mreadSignatureParam == null)
            return -6;

        // Parsing runs only on success; otherwise the reader's code is returned unchanged.
        int errCode = m_reader.PICC_Access(hTag.getTagHandle(), mreadSignatureParam);
        if (errCode == 0)
            return NXPICODESLI_ParseReadSignatureResult(mreadSignatureParam, respSignature);
        else
            return errCode;

    }

    ////////////////////////////////////////////
    ///////////////////// NXPICODESLI  使能64位密码 //////////////////////////////
    ////////////////////////////////////////////
    private static SpecEnable64BitsPwd NXPICODESLI_CreateTAEnable64BitPwd(SpecTagAccessSet tagAccessSet) {
        // Builds the request with no fields.
        SpecEnable64BitsPwd param = SpecEnable64BitsPwd.Create_2();
        if (param == null)
            return null;

        if (tagAccessSet != null) {
            tagAccessSet.AddTagAccess(param);
        }

        return param;
    }//NXPICODESLI_CreateTAEnable64BitPwd

    public int NXPICODESLI_Enable64BitPwd() {
        // Sends the request and returns the tag's result unchanged.
        SpecEnable64BitsPwd mEnable64BitsPwdParam = NXPICODESLI_CreateTAEnable64BitPwd(null);
        if (mEnable64BitsPwdParam == null)
            return -6;

        int errCode = m_reader.PICC_Access(hTag.getTagHandle(), mEnable64BitsPwdParam);
        return errCode;
    }

    ////////////////////////////////////////////
    ///////////////////// NXPICODESLI  页保护 //////////////////////////////
    ////////////////////////////////////////////
    private static SpecProtectPage NXPICODESLI_CreateTAProtectPage(SpecTagAccessSet tagAccessSet,
                                                                   byte reqPPPointer,
                                                                   byte reqPPCondition) {
        // The page-protection pointer and condition byte are stored as given.
        SpecProtectPage param = SpecProtectPage.Create_2();
        if (param == null)
            return null;

        param.m_reqPPPointer = reqPPPointer;
        param.m_reqPPCondition = reqPPCondition;

        if (tagAccessSet != null) {
            tagAccessSet.AddTagAccess(param);
        }

        return param;
    }//NXPICODESLI_CreateTAProtectPage

    public int NXPICODESLI_ProtectPage(byte reqPPPointer,
                                       byte reqPPCondition)
    {
        // Requires a connected tag; the result comes straight from PICC_Access.
        SpecProtectPage mprotectPageParam = NXPICODESLI_CreateTAProtectPage(null, reqPPPointer, reqPPCondition);

        if (mprotectPageParam == null)
            return -6;

        int errCode = m_reader.PICC_Access(hTag.getTagHandle(), mprotectPageParam);
        return errCode;
    }

    ////////////////////////////////////////////
    ///////////////////// NXPICODESLI  锁定页保护信息 //////////////////////////////
    ////////////////////////////////////////////
    private static SpecLockPageProtection NXPICODESLI_CreateTALockPageProtection(SpecTagAccessSet tagAccessSet,
                                                                                 byte reqPageAddr) {
        // Carries only the page address to lock.
        SpecLockPageProtection param = SpecLockPageProtection.Create_2();
        if (param == null)
            return null;

        param.m_reqPageAddr = reqPageAddr;

        if (tagAccessSet != null) {
            tagAccessSet.AddTagAccess(param);
        }

        return param;
    }//NXPICODESLI_CreateTALockPageProtection

    public int NXPICODESLI_LockPageProtection(byte reqPageAddr) {
        // Requires a connected tag and returns the tag's result unchanged.
        SpecLockPageProtection mlockPageProtectionParam = NXPICODESLI_CreateTALockPageProtection(null, reqPageAddr);
        if (mlockPageProtectionParam == null)
            return -6;

        int errCode = m_reader.PICC_Access(hTag.getTagHandle(), mlockPageProtectionParam);
        return errCode;
    }

    ////////////////////////////////////////////
    ///////////////////// NXPICODESLI  销毁 //////////////////////////////
    ////////////////////////////////////////////
    private static SpecDestroy NXPICODESLI_CreateTADestroy(SpecTagAccessSet tagAccessSet, long reqPwd) {
        // Carries the password as a long, unchecked.
        SpecDestroy param = SpecDestroy.Create_2();
        if (param == null)
            return null;

        param.m_reqPwd = reqPwd;

        if (tagAccessSet != null) {
            tagAccessSet.AddTagAccess(param);
        }

        return param;
    }//NXPICODESLI_CreateTADestroy

    public int NXPICODESLI_Destroy(long reqPwd) {
        // Only the password is sent; whether the tag accepts it shows up in the returned code.
        SpecDestroy mdestroyParam = NXPICODESLI_CreateTADestroy(null, reqPwd);
        if (mdestroyParam == null)
            return -6;

        int errCode = m_reader.PICC_Access(hTag.getTagHandle(), mdestroyParam);
        return errCode;
    }

    ////////////////////////////////////////////
    ///////////////////// NXPICODESLI  保密 //////////////////////////////
    ////////////////////////////////////////////
    private static SpecEnablePrivacy NXPICODESLI_CreateTAEnblePrivacy(SpecTagAccessSet tagAccessSet, long reqPwd) {
        // Carries the password as a long, unchecked.
        SpecEnablePrivacy param = SpecEnablePrivacy.Create_2();
        if (param == null)
            return null;

        param.m_reqPwd = reqPwd;

        if (tagAccessSet != null) {
            tagAccessSet.AddTagAccess(param);
        }

        return param;
    }//NXPICODESLI_CreateTAEnblePrivacy

    public int NXPICODESLI_EnblePrivacy(long reqPwd) {
        // Requires a connected tag and returns the tag's result unchanged.
        SpecEnablePrivacy mprivacyParam = NXPICODESLI_CreateTAEnblePrivacy(null, reqPwd);
        if (mprivacyParam == null)
            return -6;

        int errCode = m_reader.PICC_Access(hTag.getTagHandle(), mprivacyParam);
        return errCode;
    }

    ////////////////////////////////////////////
    ///////////////////// NXPICODESLI  预设计数器 //////////////////////////////
    ////////////////////////////////////////////
    private SpecPresetCounter NXPICODESLI_CreateTAPresetCounter(SpecTagAccessSet tagAccessSet,
                                                                int reqInitCnt,// 预设计数器值
                                                                boolean reqReadPwdProtect) {//是否启用读密码保护
        // Unlike the other creators this one is an instance method, though it reads no instance
        // state; the initial count and flag are stored as given.
        SpecPresetCounter param = SpecPresetCounter.Create_2();
        if (param == null)
            return null;

        param.m_reqInitCnt = reqInitCnt;
        param.m_reqReadPwdProtect = reqReadPwdProtect;

        if (tagAccessSet != null) {
            tagAccessSet.AddTagAccess(param);
        }

        return param;
    }//NXPICODESLI_CreateTAPresetCounter

    public int NXPICODESLI_PresetCounter(int reqInitCnt, boolean reqReadPwdProtect) {
        // Requires a connected tag and returns the tag's result unchanged.
        SpecPresetCounter mpresetCounterParam = NXPICODESLI_CreateTAPresetCounter(null, reqInitCnt, reqReadPwdProtect);

        if (mpresetCounterParam == null)
            return -6;

        int errCode = m_reader.PICC_Access(hTag.getTagHandle(), mpresetCounterParam);
        return errCode;
    }

    ////////////////////////////////////////////
    ///////////////////// NXPICODESLI  自增计数器 //////////////////////////////
    ////////////////////////////////////////////
    private static SpecIncrementCounter NXPICODESLI_CreateTAIncrementCounter(SpecTagAccessSet tagAccessSet) {
        // Builds the request with no fields.
        SpecIncrementCounter param = SpecIncrementCounter.Create_2();
        if (param == null)
            return null;

        if (tagAccessSet != null) {
            tagAccessSet.AddTagAccess(param);
        }

        return param;
    }//NXPICODESLI_CreateTAIncrementCounter

    public int NXPICODESLI_IncrementCounter() {
        // Each call sends one increment request; the counter value itself is not read back here.
        SpecIncrementCounter mincrementCounterParam = NXPICODESLI_CreateTAIncrementCounter(null);
        if (mincrementCounterParam == null)
            return -6;

        int errCode = m_reader.PICC_Access(hTag.getTagHandle(), mincrementCounterParam);
        return errCode;
    }


    ////////////////////////////////////////////
    ///////////////////// ISO15693  复位操作 //////////////////////////////
    ////////////////////////////////////////////
    private static SpecReset ISO15693_CreateTAReset(SpecTagAccessSet tagAccessSet) {
        // Builds the reset request with no fields.
        SpecReset param = SpecReset.Create_2();
        if (param == null)
            return null;

        if (tagAccessSet != null) {
            tagAccessSet.AddTagAccess(param);
        }

        return param;
    }//ISO15693_CreateTAReset

    public int ISO15693_Reset() {
        // Request creation comes before the reader test, so a creation failure returns -6 even
        // with no connection; with a valid request and no reader the result is -1.
        SpecReset mresetparam = ISO15693_CreateTAReset(null);
        if (mresetparam == null)
            return -6;


        if (m_reader == null)
            return -1;

        int errCode = m_reader.PICC_Access(hTag.getTagHandle(), mresetparam);
        return errCode;
    }


    //////////////////////////////////////////////////
    ///////////////////// ST25DV04K读取寄存器配置 //////////////////////////////
    //////////////////////////////////////////////////
    public int ST25DV04K_ReadConfiguration(byte reqPointer, Byte respRegisterValue) {
        // A null respRegisterValue returns -3 before any request is built. Like the other
        // configuration calls, this requires a prior Connect.
        if (respRegisterValue == null)
            return -3;

        SpecReadConfiguration mreadConfiguredParam = SpecReadConfiguration.Create_2();
        if (mreadConfiguredParam == null)
            return -6;

        // Pointer selects the register; the value read comes back in RegisterValue of the same
        // request object.
        mreadConfiguredParam.Pointer = reqPointer;

        int errCode = m_reader.PICC_Access(hTag.getTagHandle(), mreadConfiguredParam);
        // respRegisterValue is filled only on success; after a nonzero code it keeps the caller's
        // value.
        if (errCode == 0) {
            NdkSupport.SetByteValue(respRegisterValue, mreadConfiguredParam.RegisterValue);
        }
        return errCode;
    }

    //////////////////////////////////////////////////
    ///////////////////// ST25DV04K写入寄存器配置 //////////////////////////////
    //////////////////////////////////////////////////
    public int ST25DV04K_WriteConfiguration(byte reqPointer, byte reqRegisterValue) {
        // Writes one register value at the given pointer and returns the tag's result unchanged.
        SpecWriteConfiguration mwriteConfiguredParam = SpecWriteConfiguration.Create_2();
        if (mwriteConfiguredParam == null)
            return -6;

        mwriteConfiguredParam.Pointer = reqPointer;
        mwriteConfiguredParam.RegisterValue = reqRegisterValue;

        int errCode = m_reader.PICC_Access(hTag.getTagHandle(), mwriteConfiguredParam);
        return errCode;
    }

    //////////////////////////////////////////////////
    ///////////////////// ST25DV04K读取动态寄存器配置 //////////////////////////////
    //////////////////////////////////////////////////
    public int ST25DV04K_ReadDynamicConfiguration(byte reqPointer,
                                                  Byte respData) {
        // Reads one dynamic register selected by reqPointer; the value comes back in Data of the
        // request object.
        SpecReadDynamicConfiguration mreadDynamicConfiguredParam = SpecReadDynamicConfiguration.Create_2();
        if (mreadDynamicConfiguredParam == null)
            return -6;

        mreadDynamicConfiguredParam.Pointer = reqPointer;

        int errCode = m_reader.PICC_Access(hTag.getTagHandle(), mreadDynamicConfiguredParam);
        // respData is filled only when the access returns 0.
        if (errCode == 0) {
            NdkSupport.SetByteValue(respData, mreadDynamicConfiguredParam.Data);
        }
        return errCode;
    }


    //////////////////////////////////////////////////
    ///////////////////// ST25DV04K写入动态寄存器配置 ///////////////
    //////////////////////////////////////////////////
    public int ST25DV04K_WriteDynamicConfiguration(byte reqPointer,
                                                   byte data) {
        // Pointer and data byte are forwarded unchanged.
        SpecWriteDynamicConfiguration mwriteDynamicConfiguredParam = SpecWriteDynamicConfiguration.Create_2();
        if (mwriteDynamicConfiguredParam == null)
            return -6;

        mwriteDynamicConfiguredParam.Pointer = reqPointer;
        mwriteDynamicConfiguredParam.Data = data;

        int errCode = m_reader.PICC_Access(hTag.getTagHandle(), mwriteDynamicConfiguredParam);
        return errCode;
    }

    //////////////////////////////////////////////////
    ///////////////////// ST25DV04K设置GPO //////////////////////////////
    //////////////////////////////////////////////////
    public int ST25DV04K_ManageGPO(byte gpo) {
        // The gpo byte is forwarded unchanged and the tag's result is returned as is.
        SpecManageGPO manageGpoParam = SpecManageGPO.Create_2();
        if (manageGpoParam == null)
            return -6;

        manageGpoParam.gpo = gpo;

        int errCode = m_reader.PICC_Access(hTag.getTagHandle(), manageGpoParam);
        return errCode;
    }

    //////////////////////////////////////////////////
    ///////////////////// ST25DV04K呈现口令 //////////////////////////////
    //////////////////////////////////////////////////
    public int ST25DV04K_PresentPassword(byte reqPasswordIdx,
                                         byte[] passwordBuffer) //口令取前8个字节
    {
        // A null buffer or one shorter than 8 bytes returns -3 before any request is built. Only
        // the first 8 bytes are sent, so a 12-byte buffer has its last 4 ignored.
        if (passwordBuffer == null)
            return -3;

        if (passwordBuffer.length < 8)
            return -3;

        SpecPresentPassword mPresentPawParam = SpecPresentPassword.Create_2();
        if (mPresentPawParam == null)
            return -6;

        mPresentPawParam.mPasswordIdx = reqPasswordIdx;
        System.arraycopy(passwordBuffer, 0, mPresentPawParam.pwb, 0, 8);

        int errCode = m_reader.PICC_Access(hTag.getTagHandle(), mPresentPawParam);
        return errCode;
    }

    ///////////////////////////////////////////
    //////////////// 根据卡的类型得到卡的名称/////////////////
    ///////////////////////////////////////////
    public static String GetTagNameById(long ncardType) {
        // Maps the type codes 1 to 10 and 20 to display names; any other code, including 0 and
        // negatives, returns the default. The order of the tests does not matter, because each
        // compares against a distinct value.
        String sCardName = "Unknown Tag";
        if (1L == ncardType) {
            sCardName = "NXP ICODE SLI";
        } else if (2L == ncardType) {
            sCardName = "Ti HF-I Plus";
        } else if (3L == ncardType) {
            sCardName = "ST M24LRxx";
        } else if (4L == ncardType) {
            sCardName = "Fujitsu MB89R118C";
        } else if (5L == ncardType) {
            sCardName = "ST M24LR64";
        } else if (6L == ncardType) {
            sCardName = "ST M24LR16E";
        } else if (7L == ncardType) {
            sCardName = "NXP ICODE SLIX";
        } else if (10L == ncardType) {
            sCardName = "NXP ICODE SLIX2";
        } else if (8L == ncardType) {
            sCardName = "Ti HF-I Standard";
        } else if (9L == ncardType) {
            sCardName = "Ti HF-I Pro";
        } else if (20L == ncardType) {
            sCardName = "ST 25DV04K";
        }

        return sCardName;
    }
}
