package com.milerio.reader;

import com.milerio.l0.L0_PICC_HANDLE;
import com.milerio.spec.SpecConnectParams;
import com.milerio.spec.SpecInvenParamSet;
import com.milerio.spec.SpecTagAccess;
import com.milerio.utility.TagOperateHandle;

/**
 * The RD201 reader, as ADReader.create names it. No protocol of this reader is known here, so it
 * opens no transport (the Open methods keep ADReader's -1) and every operation returns -7, as
 * DriverLS405 does for what it does not support.
 */
public class DriverRD201 extends ADReader {

	public DriverRD201() {
	}

	@Override
	int AirProtocolLayerInit() {
		return 0;
	}

	@Override
	int LowLevelInit() {
		return 0;
	}

	@Override
	public String GetDeviceName() {
		return "RD201";
	}

	@Override
	public int RDR_GetCommType() {
		return 0;
	}

	@Override
	public int Close() {
		return 0;
	}

	@Override
	public int OnlineCheck() {
		return -7;
	}

	@Override
	public int GetReaderInfor(StringBuffer strInfor) {
		return -7;
	}

	@Override
	public int LoadFactoryDefault() {
		return -7;
	}

	@Override
	public int PICC_Connect(SpecConnectParams aConnParam, TagOperateHandle aTgHandle) {
		return -7;
	}

	@Override
	public int PICC_Inventory(byte InvenOption, byte[] AFI, int InvenParamSpecLen, SpecInvenParamSet InvenParamSet) {
		return -7;
	}

	@Override
	public int PICC_Access(L0_PICC_HANDLE aHandle, SpecTagAccess aTagAccess) {
		return -7;
	}
}
