/*
 * Handles ST25DV04K-JF tags on the M201. Connect checks that the driver and application layer are
 * bound, then defers to the ISO15693 application layer's Connect without touching reader
 * configuration. Access maps each access code to a handler: reset goes to the application layer,
 * block read/write/lock goes to ST25DV-specific helpers, a group of common ISO15693 commands goes
 * to the generic helper, and ST25DV04K configuration, GPO and password commands go to dedicated
 * helpers.
 */
package com.milerio.spec.m201;

import com.milerio.def.PICC_ST25DV04K;
import com.milerio.def.RFIDCOM_ISO15693;
import com.milerio.l0.L0_PICC_HANDLE;
import com.milerio.l0.L0_PICC_ST25DV04K_JF;
import com.milerio.reader.DriverM201;
import com.milerio.spec.SpecConnectParams;
import com.milerio.spec.SpecTagAccess;
import com.milerio.utility.TagOperateHandle;

public class AN_M201_PICC_ST25DV04K_JF extends L0_PICC_ST25DV04K_JF {

	/**
	 * The constructor does nothing; create() is the factory that returns a new instance.
	 */
	public AN_M201_PICC_ST25DV04K_JF() {
		
	}

	/*
	 *override the L0_PICC_ST25DV04K_JF
	 * 
	 */
	public static AN_M201_PICC_ST25DV04K_JF create() {
		return new AN_M201_PICC_ST25DV04K_JF();
	}
	@Override
	public int Connect(SpecConnectParams ConnectParams, TagOperateHandle tagHandle) {
		int ret = 0;
		DriverM201 reader = (DriverM201) m_reader;
		// -1 signals a missing driver or application layer before any tag traffic.
		if (reader == null) {
			return -1;
		}
		AN_M201_APL_ISO15693 apl = (AN_M201_APL_ISO15693) m_apl;
		if (apl == null) {
			return -1;
		}
		
		ret = apl.Connect(this, ConnectParams, tagHandle);
		return ret;
	}
	
	@Override
	public int Access(L0_PICC_HANDLE picHandle, SpecTagAccess TagAccess) {
		// Codes are compared in order and the first match wins. Reset goes straight to the
		// application layer and does not use picHandle.
		if(TagAccess.m_AccessCode==RFIDCOM_ISO15693.CMD_RESET) {
			AN_M201_APL_ISO15693 apl = (AN_M201_APL_ISO15693) m_apl;
			return apl.CmdReset();
		}else if(TagAccess.m_AccessCode==RFIDCOM_ISO15693.CMD_READ_SINGLE_BLOCK) {
			return AN_M201_ISO15693PICCAccess.ST25DV_ReadSingleBlks(picHandle, TagAccess);
		}else if(TagAccess.m_AccessCode==RFIDCOM_ISO15693.CMD_WRITE_SINGLE_BLOCK) {
			return AN_M201_ISO15693PICCAccess.STDV25_WriteSingleBlks(picHandle, TagAccess);
		}else if(TagAccess.m_AccessCode==RFIDCOM_ISO15693.CMD_READ_MULTI_BLKS) {
			return AN_M201_ISO15693PICCAccess.ST25DV_ReadMultiBlks(picHandle, TagAccess);
		}else if(TagAccess.m_AccessCode==RFIDCOM_ISO15693.CMD_WRITE_MULTI_BLKS) {
			return AN_M201_ISO15693PICCAccess.ST25DV_WriteMultipleBlks(picHandle, TagAccess);
		}else if(TagAccess.m_AccessCode==RFIDCOM_ISO15693.CMD_LOCK_MULTI_BLKS) {
			return AN_M201_ISO15693PICCAccess.ST25DV_LockMutiBlks(picHandle, TagAccess);
		}else if(TagAccess.m_AccessCode==RFIDCOM_ISO15693.CMD_WRITE_AFI||TagAccess.m_AccessCode==RFIDCOM_ISO15693.CMD_LOCK_AFI||TagAccess.m_AccessCode==RFIDCOM_ISO15693.CMD_WRITE_DSFID
				||TagAccess.m_AccessCode==RFIDCOM_ISO15693.CMD_LOCK_DSFID||TagAccess.m_AccessCode==RFIDCOM_ISO15693.CMD_GET_SYSINFO||TagAccess.m_AccessCode==RFIDCOM_ISO15693.CMD_GET_MULTI_BLKS_SS) {
			// common ISO15693 commands
			return AN_M201_ISO15693PICCAccess.TagAccess(picHandle, TagAccess);
		}else if(TagAccess.m_AccessCode==PICC_ST25DV04K.CMD_READ_CFG) {
			return AN_M201_ISO15693PICCAccess.ST25DV04K_ReadConfiguration(picHandle, TagAccess);
		}else if(TagAccess.m_AccessCode==PICC_ST25DV04K.CMD_WRITE_CFG) {
			return AN_M201_ISO15693PICCAccess.ST25DV04K_WriteConfiguration(picHandle, TagAccess);
		}else if(TagAccess.m_AccessCode==PICC_ST25DV04K.CMD_READ_DYNAMIC_CFG) {
			return AN_M201_ISO15693PICCAccess.ST25DV04K_ReadDynamicConfiguration(picHandle, TagAccess);
		}else if(TagAccess.m_AccessCode==PICC_ST25DV04K.CMD_WRITE_DYNAMIC_CFG) {
			return AN_M201_ISO15693PICCAccess.ST25DV04K_WriteDynamicConfiguration(picHandle, TagAccess);
		}else if(TagAccess.m_AccessCode==PICC_ST25DV04K.CMD_MANAGE_GPO) {
			return AN_M201_ISO15693PICCAccess.ST25DV04K_ManageGPO(picHandle, TagAccess);
		}else if(TagAccess.m_AccessCode==PICC_ST25DV04K.CMD_PRESENT_PWB) {
			return AN_M201_ISO15693PICCAccess.ST25DV04K_PresentPassword(picHandle, TagAccess);
		} 
		else {
			// -22 reports an access code that this tag class does not handle.
			return -22;
		}
	}
	@Override
	public int Disconnect(L0_PICC_HANDLE TagToDisconnect) {
		// Nothing is sent to the tag; disconnecting always succeeds with 0.
		return 0;
	}

	
	

	
}
