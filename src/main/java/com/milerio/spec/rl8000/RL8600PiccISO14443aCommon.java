package com.milerio.spec.rl8000;

import com.milerio.l0.L0_IdentifyData;
import com.milerio.l0.L0_PICC;
import com.milerio.l0.L0_PICC_HANDLE;
import com.milerio.reader.DriverRL8000;
import com.milerio.spec.SpecConnPrmsISO114443a;
import com.milerio.spec.SpecConnectParams;
import com.milerio.spec.SpecTagAccess;
import com.milerio.utility.TagOperateHandle;

/**
 * Any ISO14443A tag on the RL8000, for a connect that names no particular type (tag id 0). It has
 * no tag commands of its own; the connection serves ISO14443-4 exchanges through the protocol
 * layer's Transceive.
 */
public class RL8600PiccISO14443aCommon extends L0_PICC
{
	public static RL8600PiccISO14443aCommon create(){
		return new RL8600PiccISO14443aCommon();
	}

	@Override
	public String GetName()
	{
		return "ISO14443A";
	}

	/**
	 * Id 0 is what L0_APL.GetPicc(0) resolves to the first registered card, and this card is
	 * registered first.
	 */
	@Override
	public long GetId()
	{
		return 0L;
	}

	@Override
	public String GetDesc()
	{
		return "ISO14443A";
	}

	@Override
	public int Connect(SpecConnectParams one_param, TagOperateHandle iscard)
	{
		return ((DriverRL8000)m_reader).CmdISO14443AConnect(this, (SpecConnPrmsISO114443a)one_param, iscard);
	}

	/**
	 * No access code belongs to this card, so every access gives -3.
	 */
	@Override
	public int Access(L0_PICC_HANDLE rfid_card_id, SpecTagAccess access)
	{
		return -3;
	}

	@Override
	public int Disconnect(L0_PICC_HANDLE rfid_card_id)
	{
		return ((DriverRL8000)m_reader).CmdTagDisconnect(((RL8600ISO14443aPiccConnHandle)rfid_card_id).m_conn_id);
	}

	@Override
	public boolean Identify(L0_IdentifyData identifyData)
	{
		return false;
	}
}
