/*
 * Carries out ISO 15693 and SLI/SLIX/SLIX2 tag-access requests on a reader session.
 * ICODESLI_Access takes the access code stored in a SpecTagAccess and hands the request to exactly
 * one private Cmd method. Each Cmd method casts the spec to its concrete request class and packs
 * that class's fields into a send BufferPack. It then calls Transceive on the picc's application
 * layer with a fixed command coding. Read-style commands also check the reply length and decode it
 * back into the same spec object. The spec's concrete class must match its access code, or the
 * cast in the chosen Cmd method throws ClassCastException.
 */
package com.milerio.spec.rl8000;

import com.milerio.api.GFunction;
import com.milerio.basetype.UINT16;
import com.milerio.basetype.UINT32;
import com.milerio.def.RFIDCOM_ICODE_SLI;
import com.milerio.def.RFIDCOM_ISO15693;
import com.milerio.def.TAG_CMD_CODING;
import com.milerio.iso15693.tagaccess.SpecDestroy;
import com.milerio.iso15693.tagaccess.SpecEASCheck;
import com.milerio.iso15693.tagaccess.SpecEnablePrivacy;
import com.milerio.iso15693.tagaccess.SpecGetNxpSysInfo;
import com.milerio.iso15693.tagaccess.SpecGetRandom;
import com.milerio.iso15693.tagaccess.SpecGetRandomAndSetPwd;
import com.milerio.iso15693.tagaccess.SpecGetSysInfor;
import com.milerio.iso15693.tagaccess.SpecLockMultipleBlocks;
import com.milerio.iso15693.tagaccess.SpecLockPageProtection;
import com.milerio.iso15693.tagaccess.SpecLockPassword;
import com.milerio.iso15693.tagaccess.SpecPasswordProtect;
import com.milerio.iso15693.tagaccess.SpecPresetCounter;
import com.milerio.iso15693.tagaccess.SpecProtectPage;
import com.milerio.iso15693.tagaccess.SpecReadMultipleBlocks;
import com.milerio.iso15693.tagaccess.SpecReadSignature;
import com.milerio.iso15693.tagaccess.SpecSetPassword;
import com.milerio.iso15693.tagaccess.SpecWriteAFI;
import com.milerio.iso15693.tagaccess.SpecWriteDSFID;
import com.milerio.iso15693.tagaccess.SpecWriteEASID;
import com.milerio.iso15693.tagaccess.SpecWriteMultipleBlocks;
import com.milerio.iso15693.tagaccess.SpecWritePassword;
import com.milerio.l0.L0_APL;
import com.milerio.l0.L0_PICC;
import com.milerio.l0.L0_PICC_HANDLE;
import com.milerio.reader.DriverRL8000;
import com.milerio.spec.SpecTagAccess;
import com.milerio.transport.BufferPack;

/**
 * All members are static, so the class keeps no per-tag state; each call builds fresh send and
 * receive buffers and writes results only into the spec passed in.
 */
public class RL8600IcodeClassic {
    public static int BLOCK_CAPACITY = 28;
    /**
     * Bytes per block, used both for the payload length sent by write-multiple-blocks and for the
     * expected reply length of read-multiple-blocks, so changing it changes both wire formats.
     */
    public static int BLOCK_SIZE = 4;
    public static int EAS_DATA_SIZE = 32;
    /**
     * Compares m_AccessCode against the command constants in a fixed order and calls the first
     * match; if two constants shared a value, the earlier branch would win. Reset goes straight to
     * the application layer's CmdReset without casting the spec. Any unmatched code returns -3
     * without touching the tag. The SLIX-family branches and reset need m_apl to be an
     * RL8600_APL_ISO15693, while the plain ISO branches only need an L0_APL.
     */
    public static int ICODESLI_Access(L0_PICC_HANDLE picc, SpecTagAccess spec)
    {
        return spec.m_AccessCode == RFIDCOM_ISO15693.CMD_RESET
                ? ((RL8600_APL_ISO15693) ((L0_PICC) picc.m_picc).m_apl).CmdReset(picc) :
                spec.m_AccessCode == RFIDCOM_ISO15693.CMD_GET_SYSINFO ? CmdGetSysinfo(picc, spec) :
                        spec.m_AccessCode == RFIDCOM_ISO15693.CMD_READ_MULTI_BLKS ? CmdReadMultipleBlocks(picc, spec) :
                                spec.m_AccessCode == RFIDCOM_ISO15693.CMD_WRITE_MULTI_BLKS ? CmdWriteMultipleBlocks(picc, spec) :
                                spec.m_AccessCode == RFIDCOM_ISO15693.CMD_LOCK_MULTI_BLKS ? CmdLockMultipleBlocks(picc, spec) :
                                        spec.m_AccessCode == RFIDCOM_ISO15693.CMD_WRITE_DSFID ? CmdWriteDSFID(picc, spec) :
                                                spec.m_AccessCode == RFIDCOM_ISO15693.CMD_LOCK_DSFID ? CmdLockDSFID(picc, spec) :
                                                        spec.m_AccessCode == RFIDCOM_ISO15693.CMD_WRITE_AFI ? CmdWriteAFI(picc, spec) :
                                                                spec.m_AccessCode == RFIDCOM_ISO15693.CMD_LOCK_AFI ? CmdLockAFI(picc, spec) :
                                                                        spec.m_AccessCode == RFIDCOM_ICODE_SLI.CMD_ENABLE_EAS ? CmdEnableEAS(picc, spec) :
                                                                                spec.m_AccessCode == RFIDCOM_ICODE_SLI.CMD_DISABLE_EAS ? CmdDisableEAS(picc, spec) :
                                                                                        spec.m_AccessCode == RFIDCOM_ICODE_SLI.CMD_LOCK_EAS ? CmdLockEAS(picc, spec) :
                                                                                                spec.m_AccessCode == RFIDCOM_ICODE_SLI.CMD_EAS_CHECK ? CmdEASCheck(picc, spec) :
                                                                                                        spec.m_AccessCode == RFIDCOM_ICODE_SLI.CMD_GET_RANDOMNUM ? CmdGetRandom(picc, spec) :
                                                                                                                spec.m_AccessCode == RFIDCOM_ICODE_SLI.CMD_LOCK_PASSWORD ? CmdLockPassword(picc, spec) :
                                                                                                                        spec.m_AccessCode == RFIDCOM_ICODE_SLI.CMD_PASSWORD_PROTECT ? CmdProtectAFIEAS(picc, spec) :
                                                                                                                                spec.m_AccessCode == RFIDCOM_ICODE_SLI.CMD_SET_PASSWORD ? CmdSetPassword(picc, spec) :
                                                                                                                                        spec.m_AccessCode == RFIDCOM_ICODE_SLI.CMD_WRITE_PASSWORD ? CmdWritePassword(picc, spec) :
                                                                                                                                                spec.m_AccessCode == RFIDCOM_ICODE_SLI.CMD_GET_RANDOM_AND_SET_PASSWORD ? CmdGetRandomAndSetPassword(picc, spec) :
                                                                                                                                                        spec.m_AccessCode == RFIDCOM_ICODE_SLI.CMD_WRITE_EASID ? CmdWriteEASID(picc, spec) :
                                                                                                                                                                spec.m_AccessCode == RFIDCOM_ICODE_SLI.CMD_GET_NXP_SYSINFO ? CmdGetNxpSysInfo(picc, spec) :
                                                                                                                                                                        spec.m_AccessCode == RFIDCOM_ICODE_SLI.CMD_READ_SIGNATURE ? CmdReadSignature(picc, spec) :
                                                                                                                                                                                spec.m_AccessCode == RFIDCOM_ICODE_SLI.CMD_ENABLE_64BIT_PWD ? CmdEnable64BitPwd(picc, spec) :
                                                                                                                                                                                        spec.m_AccessCode == RFIDCOM_ICODE_SLI.CMD_PROTECT_PAGE ? CmdProtectPage(picc, spec) :
                                                                                                                                                                                                spec.m_AccessCode == RFIDCOM_ICODE_SLI.CMD_LOCK_PAGE_PROTECTION ? CmdLockPageProtection(picc, spec) :
                                                                                                                                                                                                        spec.m_AccessCode == RFIDCOM_ICODE_SLI.CMD_DESTROY ? CmdDestroy(picc, spec) :
                                                                                                                                                                                                                spec.m_AccessCode == RFIDCOM_ICODE_SLI.CMD_ENABLE_PRIVACY ? CmdEnblePrivacy(picc, spec) :
                                                                                                                                                                                                                        spec.m_AccessCode == RFIDCOM_ICODE_SLI.CMD_PRESET_COUNTER ? CmdPresetCounter(picc, spec) : -3;
    }

    /**
     * Request layout is the initial counter, one zero byte, then a flag byte that is 1 when
     * read-password protection is requested and 0 otherwise; the reply is not decoded, so the
     * result is only Transceive's status.
     */
    private static int CmdPresetCounter(L0_PICC_HANDLE picc, SpecTagAccess spec)
    {
        BufferPack SendBuf = new BufferPack(128);
        BufferPack RecvBuf = new BufferPack(128);
        RL8600_APL_ISO15693 apl = (RL8600_APL_ISO15693) ((L0_PICC) picc.m_picc).m_apl;
        SpecPresetCounter CntSpec = (SpecPresetCounter)spec;
        // The char cast keeps only the low 16 bits of the requested counter, so a value of 0x12345
        // is sent as 0x2345.
        SendBuf.WriteData((char) CntSpec.m_reqInitCnt);
        SendBuf.WriteData((byte)0x00);
        SendBuf.WriteData((byte) (CntSpec.m_reqReadPwdProtect ? 0x01 : 0x00));
        return apl.Transceive(picc, TAG_CMD_CODING.ICODE_SLIX2_ACC_PRESET_COUNTER, SendBuf, RecvBuf);
    }

    /**
     * Privacy and destroy use the same layout: the reader's key selector as one byte, followed by
     * the password only when the selector is 0.
     */
    private static int CmdEnblePrivacy(L0_PICC_HANDLE picc, SpecTagAccess spec)
    {
        BufferPack SendBuf = new BufferPack(128);
        BufferPack RecvBuf = new BufferPack(128);
        RL8600_APL_ISO15693 apl = (RL8600_APL_ISO15693) ((L0_PICC) picc.m_picc).m_apl;
        DriverRL8000 reader = (DriverRL8000)picc.m_reader;
        SpecEnablePrivacy PrivSpec = (SpecEnablePrivacy)spec;
        SendBuf.WriteData((byte)reader.m_AuthKeySelect);
        // With a nonzero selector only the selector byte is sent, so the password in the spec is
        // ignored on that path.
        if (reader.m_AuthKeySelect == 0L)
        {
            // The int cast keeps the low 32 bits of the stored password.
            SendBuf.WriteData((int)PrivSpec.m_reqPwd);
        }
        return apl.Transceive(picc, TAG_CMD_CODING.ICODE_SLIX2_ACC_ENABLE_PRIVACY, SendBuf, RecvBuf);
    }

    /**
     * Same selector-then-optional-password layout as CmdEnblePrivacy, differing only in the
     * command coding sent.
     */
    private static int CmdDestroy(L0_PICC_HANDLE picc, SpecTagAccess spec)
    {
        BufferPack SendBuf = new BufferPack(128);
        BufferPack RecvBuf = new BufferPack(128);
        RL8600_APL_ISO15693 apl = (RL8600_APL_ISO15693) ((L0_PICC) picc.m_picc).m_apl;
        DriverRL8000 reader = (DriverRL8000)picc.m_reader;
        SpecDestroy DestroySpec = (SpecDestroy)spec;
        SendBuf.WriteData((byte)reader.m_AuthKeySelect);
        if (reader.m_AuthKeySelect == 0L)
        {
            SendBuf.WriteData((int)DestroySpec.m_reqPwd);
        }
        return apl.Transceive(picc, TAG_CMD_CODING.ICODE_SLIX2_ACC_DESTROY, SendBuf, RecvBuf);
    }

    /**
     * Sends only the page address, written with whatever WriteData overload matches that field's
     * type.
     */
    private static int CmdLockPageProtection(L0_PICC_HANDLE picc, SpecTagAccess spec)
    {
        BufferPack SendBuf = new BufferPack(128);
        BufferPack RecvBuf = new BufferPack(128);
        RL8600_APL_ISO15693 apl = (RL8600_APL_ISO15693) ((L0_PICC) picc.m_picc).m_apl;
        SpecLockPageProtection LockPageSpec = (SpecLockPageProtection)spec;
        SendBuf.WriteData(LockPageSpec.m_reqPageAddr);
        return apl.Transceive(picc, TAG_CMD_CODING.ICODE_SLIX2_ACC_LOCK_PAGE_PROTECTION, SendBuf, RecvBuf);
    }
    /**
     * Pointer must be written before condition, since the reply-less command carries them as two
     * fields in that order.
     */
    private static int CmdProtectPage(L0_PICC_HANDLE picc, SpecTagAccess spec)
    {
        BufferPack SendBuf = new BufferPack(128);
        BufferPack RecvBuf = new BufferPack(128);
        RL8600_APL_ISO15693 apl = (RL8600_APL_ISO15693) ((L0_PICC) picc.m_picc).m_apl;
        SpecProtectPage PPSpec = (SpecProtectPage)spec;
        SendBuf.WriteData(PPSpec.m_reqPPPointer);
        SendBuf.WriteData(PPSpec.m_reqPPCondition);
        return apl.Transceive(picc, TAG_CMD_CODING.ICODE_SLIX2_ACC_PROTECT_PAGE, SendBuf, RecvBuf);

    }

    /**
     * Sends the command with an empty parameter buffer and returns Transceive's status; nothing in
     * the spec is read or written.
     */
    private static int CmdEnable64BitPwd(L0_PICC_HANDLE picc, SpecTagAccess spec)
    {
        BufferPack SendBuf = new BufferPack(128);
        BufferPack RecvBuf = new BufferPack(128);
        RL8600_APL_ISO15693 apl = (RL8600_APL_ISO15693) ((L0_PICC) picc.m_picc).m_apl;
        return apl.Transceive(picc, TAG_CMD_CODING.ICODE_SLIX2_ACC_ENABLE_64BIT_PWD, SendBuf, RecvBuf);
    }

    /**
     * On success the reply must hold at least 32 bytes, otherwise -12 is returned and
     * m_respSignature is not filled.
     */
    private static int CmdReadSignature(L0_PICC_HANDLE picc, SpecTagAccess spec)
    {
        BufferPack SendBuf = new BufferPack(128);
        BufferPack RecvBuf = new BufferPack(128);
        RL8600_APL_ISO15693 apl = (RL8600_APL_ISO15693) ((L0_PICC) picc.m_picc).m_apl;
        SpecReadSignature ReadSigSpec = (SpecReadSignature)spec;
        int Ret = apl.Transceive(picc, TAG_CMD_CODING.ICODE_SLIX2_ACC_READ_SIGNATURE, SendBuf, RecvBuf);
        if (Ret != 0) return Ret;
        if (RecvBuf.readable_length() < 32) return -12;
        // Copies exactly the first 32 bytes, so any extra reply bytes are ignored.
        RecvBuf.ReadData(ReadSigSpec.m_respSignature,32);
        return 0;
    }

    /**
     * The reply is read in a fixed order: three one-byte fields (page protection pointer, page
     * protection conditions, lock bits) and then a 32-bit feature word.
     */
    private static int CmdGetNxpSysInfo(L0_PICC_HANDLE picc, SpecTagAccess spec)
    {
        BufferPack SendBuf =  new BufferPack(128);
        BufferPack RecvBuf =  new BufferPack(128);
        RL8600_APL_ISO15693 apl = (RL8600_APL_ISO15693) ((L0_PICC) picc.m_picc).m_apl;
        SpecGetNxpSysInfo NxpSysSpec = (SpecGetNxpSysInfo)spec;
        int Ret = apl.Transceive(picc, TAG_CMD_CODING.ICODE_SLIX2_ACC_GET_NXP_SYSTEM_INFO, SendBuf, RecvBuf);
        if (Ret != 0) return Ret;
        // The minimum of 7 is the three single bytes plus the four-byte feature word.
        if (RecvBuf.readable_length() < 7) return -12;
        // The feature flags are read through a UINT32 holder and then copied into the spec as a
        // plain value.
        UINT32 dw = new UINT32(0L);
        NxpSysSpec.m_respPPPointer = RecvBuf.ReadData();
        NxpSysSpec.m_respPPConditions = RecvBuf.ReadData();
        NxpSysSpec.m_respLockBits = RecvBuf.ReadData();
        RecvBuf.ReadData(dw);
        NxpSysSpec.m_respFeatureFlags = dw.getValue();
        return 0;
    }

    /**
     * Sends the EAS ID as a char, keeping its low 16 bits; the reply is not decoded.
     */
    private static int CmdWriteEASID(L0_PICC_HANDLE picc, SpecTagAccess spec)
    {
        BufferPack SendBuf =  new BufferPack(128);
        BufferPack RecvBuf =  new BufferPack(128);
        RL8600_APL_ISO15693 apl = (RL8600_APL_ISO15693) ((L0_PICC) picc.m_picc).m_apl;
        SpecWriteEASID EasIdSpec = (SpecWriteEASID)spec;
        SendBuf.WriteData((char)EasIdSpec.m_reqEASID);
        return apl.Transceive(picc, TAG_CMD_CODING.ICODE_SLIX2_ACC_WRITE_EAS_ID, SendBuf, RecvBuf);
    }

    /**
     * Layout is password number, the key-selector byte, and then the 32-bit password only when the
     * selector is 0.
     */
    private static int CmdGetRandomAndSetPassword(L0_PICC_HANDLE picc, SpecTagAccess spec)
    {
        BufferPack SendBuf = new BufferPack(128);
        BufferPack RecvBuf = new BufferPack(128);
        RL8600_APL_ISO15693 apl = (RL8600_APL_ISO15693) ((L0_PICC) picc.m_picc).m_apl;
        DriverRL8000 reader = (DriverRL8000)picc.m_reader;
        SpecGetRandomAndSetPwd GetRandomSpec = (SpecGetRandomAndSetPwd)spec;
        SendBuf.WriteData(GetRandomSpec.m_reqPwdNo);
        SendBuf.WriteData((byte)reader.m_AuthKeySelect);
        if (reader.m_AuthKeySelect == 0L)
        {
            SendBuf.WriteData((int)GetRandomSpec.m_reqPwd);
        }
        return apl.Transceive(picc, TAG_CMD_CODING.ICODE_SLIX_ACC_GETRANDOM_AND_SETPASSWORD, SendBuf, RecvBuf);
    }

    /**
     * Unlike the set-password variants, this always sends the password after the password number,
     * with no key-selector byte.
     */
    private static int CmdWritePassword(L0_PICC_HANDLE picc, SpecTagAccess spec)
    {
        BufferPack SendBuf = new BufferPack(128);
        BufferPack RecvBuf = new BufferPack(128);
        RL8600_APL_ISO15693 apl = (RL8600_APL_ISO15693) ((L0_PICC) picc.m_picc).m_apl;
        SpecWritePassword WritePwdSper = (SpecWritePassword)spec;
        SendBuf.WriteData(WritePwdSper.m_reqPwdNo);
        SendBuf.WriteData((int)WritePwdSper.m_reqPwd);
        return apl.Transceive(picc, TAG_CMD_CODING.ICODE_SLIX_ACC_WRITEPASSWORD, SendBuf, RecvBuf);
    }

    /**
     * Layout is password number, the 16-bit random value, the key-selector byte, then the 32-bit
     * password only when the selector is 0. For example, with selector 0 the parameters are the
     * number, two random bytes, the selector byte and four password bytes.
     */
    private static int CmdSetPassword(L0_PICC_HANDLE picc, SpecTagAccess spec)
    {
        BufferPack SendBuf = new BufferPack(128);
        BufferPack RecvBuf = new BufferPack(128);
        RL8600_APL_ISO15693 apl = (RL8600_APL_ISO15693) ((L0_PICC) picc.m_picc).m_apl;
        DriverRL8000 reader = (DriverRL8000)picc.m_reader;
        SpecSetPassword SetPwdSpec = (SpecSetPassword)spec;
        SendBuf.WriteData(SetPwdSpec.m_reqPwdNo);
        SendBuf.WriteData((char)SetPwdSpec.m_reqRandom);
        SendBuf.WriteData((byte)reader.m_AuthKeySelect);
        if (reader.m_AuthKeySelect == 0L)
        {
            SendBuf.WriteData((int)SetPwdSpec.m_reqPwd);
        }
        // Any nonzero status is passed back unchanged; the reply body is not decoded.
        int Ret = apl.Transceive(picc, TAG_CMD_CODING.ICODE_SLIX_ACC_SETPASSWORD, SendBuf, RecvBuf);
        if (Ret != 0) return Ret;
        return 0;
    }

    /**
     * Sends the band type as its only parameter; nonzero Transceive status is returned as is.
     */
    private static int CmdProtectAFIEAS(L0_PICC_HANDLE picc, SpecTagAccess spec)
    {
        BufferPack SendBuf = new BufferPack(128);
        BufferPack RecvBuf = new BufferPack(128);
        RL8600_APL_ISO15693 apl = (RL8600_APL_ISO15693) ((L0_PICC) picc.m_picc).m_apl;
        SpecPasswordProtect ProtectSpec = (SpecPasswordProtect)spec;
        SendBuf.WriteData(ProtectSpec.m_reqBandType);
        int Ret = apl.Transceive(picc, TAG_CMD_CODING.ICODE_SLIX_ACC_PASSWORDPROTECT, SendBuf, RecvBuf);
        if (Ret != 0) return Ret;
        return 0;
    }

    /**
     * Sends only the password number to be locked.
     */
    private static int CmdLockPassword(L0_PICC_HANDLE picc, SpecTagAccess spec)
    {
        BufferPack SendBuf = new BufferPack(128);
        BufferPack RecvBuf = new BufferPack(128);
        RL8600_APL_ISO15693 apl = (RL8600_APL_ISO15693) ((L0_PICC) picc.m_picc).m_apl;
        SpecLockPassword LockPwdSpec = (SpecLockPassword)spec;
        SendBuf.WriteData(LockPwdSpec.m_reqPwdNo);
        int Ret = apl.Transceive(picc, TAG_CMD_CODING.ICODE_SLIX_ACC_LOCKPASSWORD, SendBuf, RecvBuf);
        if (Ret != 0) return Ret;
        return 0;
    }

    /**
     * Returns -3 for a null picc or spec before any cast; not every Cmd method in this class makes
     * this check.
     */
    private static int CmdGetSysinfo(L0_PICC_HANDLE picc,SpecTagAccess spec)
    {
        if ((picc == null) || (spec == null))
            return -3;
        L0_APL apl = (L0_APL) ((L0_PICC) picc.m_picc).m_apl;
        BufferPack SendBuff = new BufferPack(256);
        BufferPack RecvBuff = new BufferPack(256);
        SpecGetSysInfor SpecAction = (SpecGetSysInfor )spec;
        // Optional fields start at 0 so that a field whose info flag is clear leaves a zero in the
        // spec.
        byte Inforflag = 0,uDSFID = 0,uAFI=0,uBlockNum = 0,uBlockSizeNum = 0,uICRef = 0;
        //发送数据
        int Ret = apl.Transceive(picc, TAG_CMD_CODING.ISO15693_ACC_GET_SYSINFO, SendBuff, RecvBuff);
        if (Ret != 0)
            return Ret;
        // Nine bytes is the flag byte plus the 8-byte UID, which every reply must carry; a shorter
        // reply returns -2 rather than the -12 used elsewhere.
        if (RecvBuff.readable_length() < 9) return -2;
        Inforflag = RecvBuff.ReadData();
        RecvBuff.ReadData(SpecAction.m_respUID, 8);
        // the info flags tell which optional fields follow the UID
        if ((Inforflag & 0x01) > 0)
        {
            // Each optional field gets its own length check before it is read, so a reply cut
            // short inside the optional part returns -12 and leaves the spec partly filled (the
            // UID is already copied).
            if (RecvBuff.readable_length() < 1) return -12;
            uDSFID = RecvBuff.ReadData();
        }
        if ((Inforflag & 0x02) > 0)
        {
            if (RecvBuff.readable_length() < 1) return -12;
            uAFI = RecvBuff.ReadData();
        }
        if ((Inforflag & 0x04) > 0)
        {
            if (RecvBuff.readable_length() < 2) return -12;
            uBlockNum = RecvBuff.ReadData();
            uBlockSizeNum = RecvBuff.ReadData();
        }
        if((Inforflag & 0x08) > 0)
        {
            if (RecvBuff.readable_length() < 1) return -12;
            uICRef = RecvBuff.ReadData();
        }
        // The UID is stored reversed from the order in which it arrived.
        GFunction.BytesReverse(SpecAction.m_respUID,8);
        SpecAction.m_respDSFID = uDSFID;
        SpecAction.m_respAFI = uAFI;
        // The reply holds the highest block number, not the count. Masking with 0xFF stops the
        // signed byte from sign-extending: a raw 0x1B gives 28 blocks, and a raw 0xFF gives 256
        // rather than 0. If flag 0x04 is clear, this yields 1.
        SpecAction.m_respTotalBlockNum = (uBlockNum & 0xFF) + 1;
        // The block size is likewise stored minus one: a raw 3 gives 4-byte blocks. The byte cast
        // means a raw 0xFF wraps to 0.
        SpecAction.m_respSizeOfBlock = (byte)(1 + uBlockSizeNum);
        SpecAction.m_respICRef = uICRef;
        return 0;
    }

    /**
     * Reads a 16-bit random value from the reply; fewer than 2 bytes returns -12.
     */
    private static int CmdGetRandom(L0_PICC_HANDLE picc, SpecTagAccess spec)
    {
        BufferPack SendBuf = new BufferPack(128);
        BufferPack RecvBuf = new BufferPack(128);
        RL8600_APL_ISO15693 apl = (RL8600_APL_ISO15693) ((L0_PICC) picc.m_picc).m_apl;
        SpecGetRandom SpecRandom = (SpecGetRandom)spec;
        int Ret = apl.Transceive(picc, TAG_CMD_CODING.ICODE_SLIX_ACC_GETRANDOM_NUM, SendBuf, RecvBuf);
        if (Ret != 0)
            return Ret;
        if (RecvBuf.readable_length() < 2)
            return -12;
        UINT16 Num = new UINT16('\0');
        RecvBuf.ReadData(Num);
        SpecRandom.m_respRandom = Num.getValue();
        return 0;
    }

    /**
     * Request layout is one byte set to 1 when block security status is wanted, followed by the
     * start address and the block count, each written as a char (low 16 bits).
     */
    private static void EncodeSpecReadMultipleBlocksReq(SpecReadMultipleBlocks spec, BufferPack Sendb)
    {
        Sendb.WriteData((byte)(spec.m_reqReadSecSta ? 0x01 : 0x00));
        Sendb.WriteData((char)spec.m_reqStartAddr);
        Sendb.WriteData((char)spec.m_reqNumBlkToRead);
    }

    /**
     * Returns -3 for a null picc or spec before casting.
     */
    private static int CmdReadMultipleBlocks(L0_PICC_HANDLE picc, SpecTagAccess spec)
    {
        if ((picc == null) || (spec == null))
            return -3;
        L0_APL apl =(L0_APL) ((L0_PICC)picc.m_picc).m_apl;
        BufferPack SendBuff = new BufferPack(256);
        BufferPack RecvBuff = new BufferPack(256);
        SpecReadMultipleBlocks SpecAction = (SpecReadMultipleBlocks)spec;
                //参数编码
        EncodeSpecReadMultipleBlocksReq(SpecAction, SendBuff);
        //发送数据
        int Ret = apl.Transceive(picc, TAG_CMD_CODING.ISO15693_ACC_READ_MULTI_BLKS, SendBuff, RecvBuff);
        if (Ret != 0)
            return Ret;
        //参数解码
        if (RecvBuff.readable_length() < 2) return -12;
        //获取读取信息
        int dwActualBuffLen = (int)(BLOCK_SIZE); //一次读一个块的数据包长
        // Each block occupies BLOCK_SIZE bytes, plus one status byte when security status was
        // requested.
        dwActualBuffLen += SpecAction.m_reqReadSecSta ? 1 : 0;
        int ActualDataLen;
        UINT16 dw = new UINT16('\0');
        RecvBuff.ReadData(dw);
        // For example, 3 blocks with status give (4 + 1) * 3 = 15 expected bytes, and without
        // status 4 * 3 = 12.
        ActualDataLen = (int)(dwActualBuffLen * dw.getValue());
        // If the buffer returned after the count is shorter than that expected length, -12 is
        // returned and neither m_respNumRead nor m_respBlocksData is updated.
        if (RecvBuff.GetReadtableBuffer().length < ActualDataLen) return -12;
        SpecAction.m_respNumRead = dw.getValue();
        // Copies the block bytes as received, with any status bytes still interleaved with the
        // data, into m_respBlocksData.
        SpecAction.m_respBlocksData.WriteData(RecvBuff.GetReadtableBuffer(), 0, ActualDataLen);
        return 0;
    }

    /**
     * Request layout is start block, block count, then count * BLOCK_SIZE data bytes taken from
     * m_reqBlocksData; for 2 blocks that is 8 data bytes. The count is cast to char when sent, but
     * the full int count sizes the data.
     */
    private static void EncodeSpecWriteMultipleBlocksReq(SpecWriteMultipleBlocks spec, BufferPack Sendb)
    {
        Sendb.WriteData((char)spec.m_reqStartBlock);
        Sendb.WriteData((char)spec.m_reqNumOfBlockToWrite);
        // A count of 0 gives an empty array, so only the start and count fields are sent.
        byte[] Tmp = new byte[spec.m_reqNumOfBlockToWrite * BLOCK_SIZE];
        spec.m_reqBlocksData.ReadData(Tmp, spec.m_reqNumOfBlockToWrite * BLOCK_SIZE);
        Sendb.WriteData(Tmp, 0, spec.m_reqNumOfBlockToWrite * BLOCK_SIZE);
    }

    /**
     * Returns -3 for a null picc or spec; success is simply a zero Transceive status, since the
     * reply is not decoded.
     */
    private static int CmdWriteMultipleBlocks(L0_PICC_HANDLE picc, SpecTagAccess spec)
    {
        if ((picc == null) || (spec == null))
            return -3;
        L0_APL apl = (L0_APL)((L0_PICC)picc.m_picc).m_apl;
        BufferPack SendBuff = new BufferPack(256);
        BufferPack RecvBuff = new BufferPack(256);
        SpecWriteMultipleBlocks SpecAction = (SpecWriteMultipleBlocks)spec;
                //参数编码
        EncodeSpecWriteMultipleBlocksReq(SpecAction, SendBuff);
        //发送数据
        int Ret = apl.Transceive(picc, TAG_CMD_CODING.ISO15693_ACC_WRITE_MULTI_BLKS, SendBuff, RecvBuff);
        if (Ret != 0)
            return Ret;
        return 0;
    }

    /**
     * Sends the start block and the number of blocks, each as a char (low 16 bits), with no data.
     */
    private static void EncodeSpecLockMultipleBlocksReq(SpecLockMultipleBlocks spec, BufferPack Sendb)
    {
        Sendb.WriteData((char)spec.m_reqStartBlock);
        Sendb.WriteData((char)spec.m_reqNumOfBlock);
    }

    /**
     * Same flow as the write command: encode, transceive, and return the status with no reply
     * decoding.
     */
    private static int CmdLockMultipleBlocks(L0_PICC_HANDLE picc, SpecTagAccess spec)
    {
        if ((picc == null) || (spec == null))
            return -3;
        L0_APL apl = (L0_APL)((L0_PICC)picc.m_picc).m_apl;
        BufferPack SendBuff = new BufferPack(256);
        BufferPack RecvBuff = new BufferPack(256);
        SpecLockMultipleBlocks SpecAction = (SpecLockMultipleBlocks)spec;
                //参数编码
        EncodeSpecLockMultipleBlocksReq(SpecAction, SendBuff);
        //发送数据
        int Ret = apl.Transceive(picc, TAG_CMD_CODING.ISO15693_ACC_LOCK_MULTI_BLKS, SendBuff, RecvBuff);
        if (Ret != 0)
            return Ret;
        return 0;
    }

    /**
     * Returns -3 for null input; otherwise sends the single DSFID parameter and returns
     * Transceive's status.
     */
    private static int CmdWriteDSFID(L0_PICC_HANDLE picc, SpecTagAccess spec)
    {
        if ((picc == null) || (spec == null))
            return -3;
        L0_APL apl  = (L0_APL)((L0_PICC)picc.m_picc).m_apl;
        BufferPack SendBuff = new BufferPack(256);
        BufferPack RecvBuff = new BufferPack(256);
        SpecWriteDSFID SpecAction = (SpecWriteDSFID)spec;
                //参数编码
        EncodeSpecWriteDSFIDReq(SpecAction, SendBuff);
        //发送数据
        int Ret = apl.Transceive(picc, TAG_CMD_CODING.ISO15693_ACC_WRITE_DSFID, SendBuff, RecvBuff);
        if (Ret != 0)
            return Ret;
        return 0;
    }

    /**
     * The DSFID is written with the WriteData overload that matches the field's type.
     */
    private static void EncodeSpecWriteDSFIDReq(SpecWriteDSFID spec, BufferPack Sendb)
    {
        Sendb.WriteData(spec.m_DSFID);
    }

    /**
     * Sends the command with no parameters; the spec is only checked for null.
     */
    private static int CmdLockDSFID(L0_PICC_HANDLE picc, SpecTagAccess spec)
    {
        if ((picc == null) || (spec == null))
            return -3;
        L0_APL apl =  (L0_APL)((L0_PICC)picc.m_picc).m_apl;
        BufferPack SendBuff = new BufferPack(256);
        BufferPack RecvBuff = new BufferPack(256);
                //发送数据
        int Ret = apl.Transceive(picc, TAG_CMD_CODING.ISO15693_ACC_LOCK_DSFID, SendBuff, RecvBuff);
        if (Ret != 0)
            return Ret;
        return 0;
    }

    /**
     * Returns -3 for null input; otherwise sends the single AFI parameter and returns Transceive's
     * status.
     */
    private static int CmdWriteAFI(L0_PICC_HANDLE picc, SpecTagAccess spec)
    {
        if ((picc == null) || (spec == null))
            return -3;
        L0_APL apl =  (L0_APL)((L0_PICC)picc.m_picc).m_apl;
        BufferPack SendBuff = new BufferPack(256);
        BufferPack RecvBuff = new BufferPack(256);
        SpecWriteAFI SpecAction = (SpecWriteAFI )spec;
                //参数编码
        EncodeSpecWriteAFIReq(SpecAction, SendBuff);
        //发送数据
        int Ret = apl.Transceive(picc, TAG_CMD_CODING.ISO15693_ACC_WRITE_AFI, SendBuff, RecvBuff);
        if (Ret != 0)
            return Ret;
        return 0;
    }

    private static void EncodeSpecWriteAFIReq(SpecWriteAFI spec, BufferPack Sendb)
    {
        Sendb.WriteData(spec.m_AFI);
    }

    /**
     * Like the DSFID lock, this takes no parameters and returns the transceive status.
     */
    private static int CmdLockAFI(L0_PICC_HANDLE picc, SpecTagAccess spec)
    {
        if ((picc == null) || (spec == null))
            return -3;
        L0_APL apl = (L0_APL)((L0_PICC)picc.m_picc).m_apl;
        BufferPack SendBuff = new BufferPack(256);
        BufferPack RecvBuff = new BufferPack(256);
                //发送数据
        int Ret = apl.Transceive(picc, TAG_CMD_CODING.ISO15693_ACC_LOCK_AFI, SendBuff, RecvBuff);
        if (Ret != 0)
            return Ret;
        return 0;
    }

    /**
     * The enable, disable and lock EAS methods differ only in the command coding; each sends no
     * parameters.
     */
    private static int CmdEnableEAS(L0_PICC_HANDLE picc, SpecTagAccess spec)
    {
        if ((picc == null) || (spec == null))
            return -3;
        L0_APL apl = (L0_APL)((L0_PICC)picc.m_picc).m_apl;
        BufferPack SendBuff = new BufferPack(256);
        BufferPack RecvBuff = new BufferPack(256);
                //发送数据
        int Ret = apl.Transceive(picc, TAG_CMD_CODING.ICODE_SLI_ACC_ENABLE_EAS, SendBuff, RecvBuff);
        if (Ret != 0)
            return Ret;
        return 0;
    }

    private static int CmdDisableEAS(L0_PICC_HANDLE picc, SpecTagAccess spec)
    {
        if ((picc == null) || (spec == null))
            return -3;
        L0_APL apl =  (L0_APL)((L0_PICC)picc.m_picc).m_apl;
        BufferPack SendBuff = new BufferPack(256);
        BufferPack RecvBuff = new BufferPack(256);
                //发送数据
        int Ret = apl.Transceive(picc, TAG_CMD_CODING.ICODE_SLI_ACC_DISABLE_EAS, SendBuff, RecvBuff);
        if (Ret != 0)
            return Ret;
        return 0;
    }

    private static int CmdLockEAS(L0_PICC_HANDLE picc, SpecTagAccess spec)
    {
        if ((picc == null) || (spec == null))
            return -3;
        L0_APL apl =  (L0_APL)((L0_PICC)picc.m_picc).m_apl;
        BufferPack SendBuff = new BufferPack(256);
        BufferPack RecvBuff = new BufferPack(256);
                //发送数据
        int Ret = apl.Transceive(picc, TAG_CMD_CODING.ICODE_SLI_ACC_LOCK_EAS, SendBuff, RecvBuff);
        if (Ret != 0)
            return Ret;
        return 0;
    }

    /**
     * The spec's flag is set to 1 on a zero status and to 0 on a -17 status. Both of those cases
     * return 0, so callers must read m_respFlag to learn the outcome.
     */
    private static int CmdEASCheck(L0_PICC_HANDLE picc, SpecTagAccess spec)
    {
        if ((picc == null) || (spec == null))
            return -3;
        L0_APL apl =  (L0_APL)((L0_PICC)picc.m_picc).m_apl;
        BufferPack SendBuff = new BufferPack(256);
        BufferPack RecvBuff = new BufferPack(256);
        SpecEASCheck EasSpec = (SpecEASCheck)spec;
                //发送数据
        int Ret = apl.Transceive(picc, TAG_CMD_CODING.ICODE_SLI_ACC_EAS_DETECT, SendBuff, RecvBuff);
        // Any other nonzero status is returned as is, and m_respFlag keeps whatever value it held
        // before the call.
        if (Ret != 0)
        {
            // a -17 result clears the flag instead of failing the call
            if (Ret == -17)
            {
                EasSpec.m_respFlag = (byte)0;
            }
            else
                return Ret;
        }
        else
            EasSpec.m_respFlag = (byte)1;
        return 0;
    }

}
