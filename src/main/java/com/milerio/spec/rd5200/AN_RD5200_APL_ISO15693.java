/*
 * Runs an ISO15693 inventory on an RD5200 reader by building a short command frame in the driver's
 * shared send buffer. It then lets the driver transmit the frame and collect the results. The
 * driver's sync lock is held from before the buffer is flushed until the transceive returns, so
 * concurrent callers cannot interleave frames.
 */
package com.milerio.spec.rd5200;

import com.milerio.def.Proandeav2_command;
import com.milerio.l0.L0_APL_ISO15693;
import com.milerio.reader.DriverRD5200;
import com.milerio.spec.SpecAIPInvenParamISO15693;
import com.milerio.spec.SpecAirProtocInvenParam;
import com.milerio.spec.SpecInvenParamSet;

public class AN_RD5200_APL_ISO15693 extends L0_APL_ISO15693 {


    public static AN_RD5200_APL_ISO15693 create() {
        return new AN_RD5200_APL_ISO15693();
    }


    @Override
    public int Inventory(byte inven_type, int milliseconds, SpecAirProtocInvenParam air_cfg, SpecInvenParamSet inven_set) {

        DriverRD5200 mDriver = (DriverRD5200)m_reader;

        mDriver.m_syncLock.lock();

        mDriver.pbSnd.flush();

        // The lock must be released on this early return, or every later command on the reader
        // would block.
        if(!(air_cfg instanceof SpecAIPInvenParamISO15693)) {
            mDriver.m_syncLock.unlock();
            return -3;
        }

        // Maps inven_type to the option byte: 2 gives 1, while 1 and every other value give 0.
        byte bOpt =0;
        if(inven_type==1)
            ;
        else if(inven_type==2)
            bOpt = 1;

        // The frame is the inventory command, then the driver's PID, then the option byte.
        mDriver.pbSnd.WriteData(Proandeav2_command.ANV2CMD_RD5200_INVENTORY);

        mDriver.pbSnd.WriteData(mDriver.GetPID());
        mDriver.pbSnd.WriteData(bOpt);

        int nRet = mDriver.InventoryTransceive(mDriver.pbSnd, milliseconds);

        mDriver.m_syncLock.unlock();

        return nRet;

    }
}
