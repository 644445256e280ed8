/*
 * Extends the DriverM201 driver for a 30-antenna reader. It turns antenna numbers into a bitmask
 * and writes it into configuration block 1 before an inventory, or when one antenna is chosen for
 * access. The last mask written is cached in m_AntennaSelected, so repeated inventories over the
 * same antennas skip the read-modify-write. It also sends an 'i' command carrying one byte and
 * sets a 30-second default inventory timeout.
 */
package com.milerio.reader;

import com.milerio.spec.SpecInvenParamSet;

public class DriverRD5100 extends DriverM201
{
    /**
     * Bitmask of the antennas last written to block 1, with bit n-1 for antenna n; it starts at 0,
     * so the first inventory with any valid antenna writes the block.
     */
    private int m_AntennaSelected = 0;    //表示现在这个读写器选中的是哪些天线。
    private byte[] defAntennaIDs = null;


    public DriverRD5100()
    {
        super();
        // 30000 ms replaces a zero or negative inventory limit, and defAntennaIDs lists antennas 1
        // to 30 for calls that pass none.
        defaultInventoryTimeout = 30000;

        defAntennaIDs = new byte[GetAntennaInterfaceCount()];
        for (int i = 0; i < defAntennaIDs.length; i++)
        {
            defAntennaIDs[i] = (byte)(i + 1);
        }
    }



    //在盘点前，会选中指定的天线后再盘点。
    @Override
    public int PICC_Inventory(byte mode, byte[] antennas, int limitMillis, SpecInvenParamSet invenParam)
    {
        if (limitMillis <= 0)
        {
            limitMillis = defaultInventoryTimeout;
        }

        if (antennas == null)
        {
            antennas = defAntennaIDs;
        }

        // An empty array leaves the selection unchanged; numbers outside 1 to 30 are left out of
        // the mask but still passed to the base inventory.
        if (antennas != null && antennas.length > 0)
        {
            int aToSet = 0;
            for (int i = 0; i < antennas.length; i++)
            {
                if (antennas[i] >= 1 && antennas[i] <= GetAntennaInterfaceCount())
                {
                    aToSet |= (1 << (antennas[i] - 1));
                }
            }
            if (aToSet != m_AntennaSelected)    //与上次选中的天线不同，需要调用命令修改。
            {
                byte[] config = new byte[8];    //读出来8个字节。
                int err;
                // Block 1 is read first so only the mask bytes change. The mask's four bytes go
                // low to high into config[1], [2], [4] and [5], skipping [3]; antennas 1 and 3
                // give 0x05 in config[1] and zero elsewhere.
                if ((err = ReadCfgBlock(1, config)) != 0)
                {
                    return err;    //报错了
                }

                config[1] = (byte)(aToSet & 0xff);
                config[2] = (byte)((aToSet >> 8) & 0xff);
                config[4] = (byte)((aToSet >> 16) & 0xff);
                config[5] = (byte)((aToSet >> 24) & 0xff);

                if ((err = WriteCfgBlock(1, config)) != 0)
                {
                    return err;
                }
            }

            m_AntennaSelected = aToSet;
        }

        return super.PICC_Inventory(mode, antennas, limitMillis, invenParam);
    }


    //设置某个天线为接入天线。
    @Override
    public int SetAcessAntenna(int antennaNum)
    {
        int err;
        if (antennaNum < 1 || antennaNum > GetAntennaInterfaceCount())
        {
            return -3;
        }

        // Same read-modify-write as PICC_Inventory with one bit set: antenna 10 gives 0x200, that
        // is 0x00 in config[1] and 0x02 in config[2].
        int toSet = (1 << (antennaNum - 1));
        byte[] config = new byte[8];    //读出来8个字节。

        if ((err = ReadCfgBlock(1, config)) != 0)
        {
            return err;    //报错了
        }

        config[1] = (byte)(toSet & 0xff);
        config[2] = (byte)((toSet >> 8) & 0xff);
        config[4] = (byte)((toSet >> 16) & 0xff);
        config[5] = (byte)((toSet >> 24) & 0xff);

        if ((err = WriteCfgBlock(1, config)) != 0)
        {
            return err;
        }

        m_AntennaSelected = toSet;
        return 0;
    }



    @Override
    public int OpenRFTransmitter(byte Tag)
    {
        m_syncLock.lock();
        pbSnd.flush();
        pbRecv.flush();
        int err;

        //报文携带数据
        pbSnd.WriteData('i');
        // The frame is the 'i' command followed by the Tag byte, with no sync byte; the reply
        // payload is not read, and only the transceive result counts.
        pbSnd.WriteData(Tag);

        if ((err = transceive('i', pbSnd, pbRecv, 500L, false)) != 0)
        {
            m_syncLock.unlock();
            return err;
        }

        m_syncLock.unlock();
        return 0;
    }


    /***********************************************************************************************************************************************************
     *                                     继承虚函数
     ***********************************************************************************************************************************************************/
    @Override
    public int GetAntennaInterfaceCount()
    {
        // Sets the antenna range 1 to 30 used by the constructor and by both selection methods.
        return 30;    //30根
    }

    @Override
    public String GetDeviceName()
    {
        return "RD5100";
    }

}
