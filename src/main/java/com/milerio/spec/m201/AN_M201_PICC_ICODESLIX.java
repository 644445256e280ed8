package com.milerio.spec.m201;

import com.milerio.l0.L0_PICC_HANDLE;
import com.milerio.l0.L0_PICC_ICODESLIX;
import com.milerio.reader.DriverM201;
import com.milerio.spec.SpecConnectParams;
import com.milerio.spec.SpecTagAccess;
import com.milerio.utility.TagOperateHandle;

public class AN_M201_PICC_ICODESLIX extends L0_PICC_ICODESLIX {

	/*
	 *override the L0_PICC_ICODESLIX 
	 * 
	 */
	public static AN_M201_PICC_ICODESLIX create() {
		return new AN_M201_PICC_ICODESLIX();
	}

	@Override
	public int Connect(SpecConnectParams ConnectParams, TagOperateHandle tagHandle) {
		DriverM201 reader = (DriverM201) m_reader;
		int ret;
		// A missing reader or application layer gives -1 before any reader I/O.
		if (reader == null) {
			return -1;
		}
		AN_M201_APL_ISO15693 apl=(AN_M201_APL_ISO15693) m_apl;
		if(apl==null) {
			return -1;
		}
		
		// Configuration block 2 must hold 4 and 2 at bytes 2 and 3 unless the stored last type is
		// 7. It is written only when it differs, which saves a write. The stored type is not
		// updated here.
		if (reader.m_lastConnectTagTypeStore != 7L) {
			// Adjust configuration block 2 when the last connected tag type differs
			byte []value=new byte[8];
			ret=reader.ReadCfgBlock(2, value);
			if(ret!=0) {
				return ret;
			}
			if (value[2]!=4||value[3]!=2) {
				value[2]=4;
				value[3]=2;
				ret=reader.WriteCfgBlock(2, value);
				if(ret!=0) {
					return ret;
				}
			}
		}
		//Connect

		ret=apl.Connect(this, ConnectParams, tagHandle);
		return ret;

	}
	@Override
	public int Access(L0_PICC_HANDLE picHandle, SpecTagAccess TagAccess) {
		
		return AN_M201_ISO15693PICCAccess.TagAccess(picHandle, TagAccess);



	}
	/**
	 * Nothing is sent; this always returns 0.
	 */
	@Override
	public int Disconnect(L0_PICC_HANDLE TagToDisconnect) {
		return 0;
	}
	
	
}
