package com.milerio.reader;

import com.milerio.l0.L0_PICC_HANDLE;
import com.milerio.spec.SpecConnectParams;
import com.milerio.spec.SpecInvenParamSet;
import com.milerio.spec.SpecTagAccess;
import com.milerio.utility.TagOperateHandle;

/**
 * A reader that ADReader.create names but whose protocol is not known here: it
 * opens no transport (the Open methods keep ADReader's -1) and every operation returns -7, as
 * DriverLS405 does for what it does not support.
 */
abstract class DriverWithoutProtocol extends ADReader {
	private final String deviceName;

	DriverWithoutProtocol(String deviceName) {
		this.deviceName = deviceName;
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
		return deviceName;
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
