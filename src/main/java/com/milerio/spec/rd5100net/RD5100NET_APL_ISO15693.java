package com.milerio.spec.rd5100net;

import com.milerio.l0.L0_APL_ISO15693;
import com.milerio.spec.SpecAirProtocInvenParam;
import com.milerio.spec.SpecInvenParamSet;

/**
 * RD5100NET ISO15693 application layer. DriverRD5100Net runs the inventory itself and the tag
 * commands live in RD5100NETISO15693TagCommands, so this layer gives the request flags of the
 * transparent ISO15693 frames.
 */
public class RD5100NET_APL_ISO15693 extends L0_APL_ISO15693
{
	public static RD5100NET_APL_ISO15693 create() {
		return new RD5100NET_APL_ISO15693();
	}

	/**
	 * Not used on this reader; always returns -1.
	 */
	@Override
	public int Inventory(byte mode, int timeout, SpecAirProtocInvenParam aipInvenParam, SpecInvenParamSet invenParam) {
		return -1;
	}

	/**
	 * ISO15693 request flags. dataRate carries the address mode: 1 sets the address flag 0x20 and
	 * 2 the select flag 0x10. For example, address mode 1 with both first flags gives 0x23.
	 */
	public byte FormatProtocolFlag(boolean transmit256SubCarriers, boolean highDataRate, int dataRate, boolean singleSlot, boolean enableAFI)
	{
		byte flag = 0;
		flag = (byte) (transmit256SubCarriers ? (flag | 0x02) : flag);
		flag = (byte) (highDataRate ? (flag | 0x01) : flag);
		if (dataRate == 1)
		{
			flag = (byte) (flag | 0x20);
		}
		else if (dataRate == 2)
		{
			flag = (byte) (flag | 0x10);
		}
		flag = (byte) ((singleSlot) ? (flag | 0x08) : flag);
		flag = (byte) ((enableAFI) ? (flag | 0x40) : flag);
		return flag;
	}
}
