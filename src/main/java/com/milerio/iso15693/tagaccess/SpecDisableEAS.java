/*
 * Parameterless request object for an ICODE SLI EAS disable. The constructor only sets
 * CMD_DISABLE_EAS as the access code.
 */
package com.milerio.iso15693.tagaccess;

import com.milerio.def.RFIDCOM_ICODE_SLI;
import com.milerio.spec.SpecTagAccess;

public class SpecDisableEAS extends SpecTagAccess {


    public static SpecTagAccess Create(){

        return Create_2();
    }

    /**
     * @function 构造方法
     */
    SpecDisableEAS()
    {
        // The constructor is package-private, so code outside this package has to go through
        // Create or Create_2.
        m_AccessCode = RFIDCOM_ICODE_SLI.CMD_DISABLE_EAS;
    }

    /**
     * @function 创建SpecDisableEAS
     * @return com.milerio.iso15693.tagaccess.SpecDisableEAS
     */
    public static SpecDisableEAS Create_2(){
        return new SpecDisableEAS();
    }
}
