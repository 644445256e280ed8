package com.milerio.iso15693.tagaccess;

import com.milerio.def.RFIDCOM_ISO15693;
import com.milerio.spec.SpecTagAccess;

/**
 * Gets the tag's system information: UID, DSFID, AFI, block size and count, IC reference.
 */
public class SpecGetSysInfor extends SpecTagAccess {
    // 响应参数
    public byte[] m_respUID = new byte[8];
    public byte m_respDSFID = 0;
    public byte m_respAFI = 0;
    public byte m_respSizeOfBlock = 0;
    public byte m_respICRef = 0;
    public long m_respTotalBlockNum = 0;

    public static SpecTagAccess Create(){
        return Create_2();
    }

    /**
     * @function 构造方法
     */
    SpecGetSysInfor()
    {
        m_AccessCode = RFIDCOM_ISO15693.CMD_GET_SYSINFO;
    }

    /**
     * @function 创建SpecGetSysInfor
     * @return com.milerio.iso15693.tagaccess.SpecGetSysInfor
     */
    public static SpecGetSysInfor Create_2(){
        return new SpecGetSysInfor();
    }
}
