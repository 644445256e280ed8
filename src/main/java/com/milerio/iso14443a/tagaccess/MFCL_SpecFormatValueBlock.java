/*
 * Request object for formatting a MIFARE Classic value block. The caller sets the block address
 * and the initial value. The constructor puts CMD_FORMATVALUEBLOCK into m_AccessCode.
 */
package com.milerio.iso14443a.tagaccess;

import com.milerio.def.MIFARE_CLASSIC;
import com.milerio.spec.SpecTagAccess;

public class MFCL_SpecFormatValueBlock extends SpecTagAccess {

    // 请求参数
    public byte m_reqBlkAddr = 0;
    public long m_reqInitValue = 0;

    /**
     * @function 创建MFCL_SpecFormatValueBlock
     * @return com.milerio.spec.SpecTagAccess
     */
    public static SpecTagAccess Create()
    {
        return Create_2();
    }

    /**
     * @function 构造方法
     */
    public MFCL_SpecFormatValueBlock()
    {
        // The code is set in the constructor, so an object from either factory method already
        // carries it.
        m_AccessCode = MIFARE_CLASSIC.CMD_FORMATVALUEBLOCK;
    }

    /**
     * @function 创建MFCL_SpecFormatValueBlock
     * @return com.milerio.iso14443a.tagaccess.MFCL_SpecFormatValueBlock
     */
    public static MFCL_SpecFormatValueBlock Create_2(){
        return new MFCL_SpecFormatValueBlock();
    }
}
