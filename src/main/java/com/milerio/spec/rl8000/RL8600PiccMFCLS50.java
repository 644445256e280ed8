/*
 * Binds the MIFARE Classic 1K tag type to RL86xx readers. Connect, Disconnect and Access forward
 * to the static helpers in RL800MifareClass, which use this tag's reader and APL objects.
 * Inventory does nothing here.
 */
package com.milerio.spec.rl8000;

import com.milerio.def.MIFARE_CLASSIC;
import com.milerio.l0.L0_PICC_HANDLE;
import com.milerio.l0.L0_PICC_MFCLS50;
import com.milerio.spec.SpecAirProtocInvenParam;
import com.milerio.spec.SpecConnectParams;
import com.milerio.spec.SpecInvenParamSet;
import com.milerio.spec.SpecTagAccess;
import com.milerio.utility.TagOperateHandle;

/**
 *   L0_PICC_MFCLS50的RL86XX具体实现类
 */
public class RL8600PiccMFCLS50 extends L0_PICC_MFCLS50
{
	public static RL8600PiccMFCLS50 create(){
		return new RL8600PiccMFCLS50();
	}
	
	/************************************************************************
	*  Function		:	释放电子标签连接句柄
	*
	*  rfid_card_id	:	电子标签连接句柄
	*  return		:	释放后的状态值
	************************************************************************/
	@Override
	public int Disconnect(L0_PICC_HANDLE rfid_card_id)
	{
		// Expects the RL8600 connection handle produced by Connect; another handle type fails in
		// the helper's cast.
		return RL800MifareClass.picc_disconnect(rfid_card_id);
	}
	
	/************************************************************************
	*  Function		:	标签存取指令
	*  access		:	存取信息参数，输出读取到的相关信息
	*  return		:	存取后的状态值
	************************************************************************/
	@Override
	public int Access(L0_PICC_HANDLE rfid_card_id, SpecTagAccess access)
	{
		// Routes each MIFARE Classic access code to the matching RL800MifareClass helper, which
		// casts the access object to its own request type. Unrecognised codes return -3 without
		// touching the reader.
		if (access.m_AccessCode == MIFARE_CLASSIC.CMD_AUTHEN)
			return RL800MifareClass.auth_block(rfid_card_id, access);
		else if (access.m_AccessCode == MIFARE_CLASSIC.CMD_READ)
			return RL800MifareClass.read_block(rfid_card_id, access);
		else if (access.m_AccessCode == MIFARE_CLASSIC.CMD_WRITE)
			return RL800MifareClass.write_block(rfid_card_id, access);
		else if (access.m_AccessCode == MIFARE_CLASSIC.CMD_FORMATVALUEBLOCK)
			return RL800MifareClass.format_value_block(rfid_card_id, access);
		else if (access.m_AccessCode == MIFARE_CLASSIC.CMD_RESTORE)
			return RL800MifareClass.restore_block(rfid_card_id, access);
		else if (access.m_AccessCode == MIFARE_CLASSIC.CMD_INCREMENT)
			return RL800MifareClass.increment_block(rfid_card_id, access);
		else if (access.m_AccessCode == MIFARE_CLASSIC.CMD_DECREMENT)
			return RL800MifareClass.decrement_block(rfid_card_id, access);
		else
			return -3;
	}

	/**
	 * Passes this tag so the ISO14443A connect on the RL8000 driver can associate the new
	 * connection handle with it.
	 */
	@Override
	/************************************************************************
	*  Function		:	电子标签连接
	*
	*  return		:	电子标签连接成功的状态值
	************************************************************************/
	public int Connect(SpecConnectParams one_param, TagOperateHandle iscard)
	{
		return RL800MifareClass.picc_connect(this,one_param,iscard);
	}

	/**
	 * Fixed identifier for this tag implementation; the NTAG21x class returns 1.
	 */
	@Override
	public long GetHardId() {

		return 2L;
	}

	/**
	 * Returns success without running any inventory; scanning is done elsewhere.
	 */
	public int Inventory(byte flag, int milliseconds, SpecAirProtocInvenParam air_cfg, SpecInvenParamSet inven_set) {
		return 0;
	}
}
