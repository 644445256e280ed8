/*
 * Parameterless request object for an ICODE SLI EAS enable. The only state set is the
 * CMD_ENABLE_EAS access code.
 */
package com.milerio.iso15693.tagaccess;

import com.milerio.def.RFIDCOM_ICODE_SLI;
import com.milerio.spec.SpecTagAccess;

public class SpecEnableEAS extends SpecTagAccess {


    public static SpecTagAccess Create(){
        return Create_2();
    }

    /**
     * @function 构造方法
     */
    SpecEnableEAS()
    {
        // The constructor is package-private, so code outside the package builds instances only
        // through the two static factories.
        m_AccessCode = RFIDCOM_ICODE_SLI.CMD_ENABLE_EAS;
    }

    /**
     * @function 创建SpecEnableEAS
     * @return com.milerio.iso15693.tagaccess.SpecEnableEAS
     */
    public static SpecEnableEAS Create_2(){
        return new SpecEnableEAS();
    }
}
