package com.milerio.spec.rl8000;

import com.milerio.l0.L0_PICC_HANDLE;
import com.milerio.l0.L0_PICC_ICODESLI;
import com.milerio.spec.SpecConnectParams;
import com.milerio.spec.SpecTagAccess;
import com.milerio.utility.TagOperateHandle;

/**
 *   L0_PICC_ICODESLI的RL86XX具体实现类
 */
public class RL8600PiccNxpIcodeSLI extends L0_PICC_ICODESLI
{
	public static RL8600PiccNxpIcodeSLI create(){
		return new RL8600PiccNxpIcodeSLI();
	}

	/**
	 * The connect goes through the ISO15693 layer, which only builds the handle (and selects the
	 * tag in address mode 2).
	 */
	@Override
	public int Connect(SpecConnectParams one_param, TagOperateHandle iscard)
	{
		return ((RL8600_APL_ISO15693)m_apl).Connect(this, one_param, iscard);
	}

	@Override
	public int Access(L0_PICC_HANDLE rfid_card_id, SpecTagAccess access)
	{
		return RL8600IcodeClassic.ICODESLI_Access(rfid_card_id, access);
	}

	/**
	 * Nothing is sent to the reader; an ISO15693 handle holds no reader connection.
	 */
	@Override
	public int Disconnect(L0_PICC_HANDLE rfid_card_id)
	{
		return 0;
	}
}
