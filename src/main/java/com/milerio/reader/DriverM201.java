/*
 * Drives one model of RFID reader over a CommTransport link opened by one of the Open methods.
 * Most commands are built in the shared pbSnd buffer and passed to transceive, which waits for the
 * reply with the same command code and leaves its payload in pbRecv. The methods that use these
 * shared buffers hold m_syncLock from flush to unlock. Settings live in 8-byte configuration
 * blocks, changed by read, modify, write and save in that order. Inventory runs through the
 * air-protocol layer built by AirProtocolLayerInit and defaulted by LowLevelInit, while
 * InventoryTransceive sends a caller-built inventory frame and reports each tag record to
 * OnInventoryPICCFound.
 */
package com.milerio.reader;

import android.util.Log;

import com.milerio.api.GFunction;
import com.milerio.basetype.UINT16;
import com.milerio.basetype.UINT8;
import com.milerio.def.Proandeav2_command;
import com.milerio.l0.L0_APL;
import com.milerio.l0.L0_IdentifyDataIso15693;
import com.milerio.l0.L0_PICC;
import com.milerio.l0.L0_PICC_HANDLE;
import com.milerio.spec.ISO15693TagDataReport;
import com.milerio.spec.SpecAIPInvenParamISO15693;
import com.milerio.spec.SpecAirProtocInvenParam;
import com.milerio.spec.SpecConnectParams;
import com.milerio.spec.SpecInvenParamSet;
import com.milerio.spec.SpecTagAccess;
import com.milerio.spec.m201.AN_M201_APL_ISO15693;
import com.milerio.spec.m201.AN_M201_PICC_ICODESLI;
import com.milerio.spec.m201.AN_M201_PICC_ICODESLIX;
import com.milerio.spec.m201.AN_M201_PICC_ICODESLIX2;
import com.milerio.spec.m201.AN_M201_PICC_ST25DV04K_JF;
import com.milerio.transport.BufferPack;
import com.milerio.transport.CommTransport;
import com.milerio.transport.NdkSupport;
import com.milerio.utility.TagOperateHandle;

import java.util.Arrays;

public class DriverM201 extends ADReader{
	/**
	 * Command code that checkTags sends at the head of its frame and that transceive must then
	 * find in the reply header.
	 */
	public static final char MEM_OPT = 0x35aa;	
	public CommTransport m_transport = null;	

	/**
	 * Outgoing frame and reply payload buffers used by the locked command methods; each of those
	 * methods flushes both before building its frame.
	 */
	public BufferPack pbSnd = new BufferPack(512);
	public BufferPack pbRecv = new BufferPack(50*1024);
	/**
	 * Raw chunk buffer and reassembly buffer used only by transceive; a recv result of -12 means a
	 * chunk filled mTranBuffer, so the whole buffer is appended and another chunk is read.
	 */
	private byte[] mTranBuffer = new byte[50*1024];
	private BufferPack mTranRecvBuf = new BufferPack(50*1024);
	/**
	 * Separate receive buffers for InventoryTransceive, so an inventory does not reuse the buffers
	 * that transceive fills.
	 */
	private BufferPack pbInventoryRecv = new BufferPack(50*1024);
	private byte[] mInventoryRecvBuffer = new byte[1024];

	public DriverM201() {
		// Milliseconds InventoryTransceive waits when its caller passes a timeout of zero or less.
		defaultInventoryTimeout = 1500;
		m_transport = new CommTransport();
	}
	@Override
	public int RDR_GetCommType(){
		return m_transport.getCommType();
	}

	@Override
	public int OpenBlueTooth(String sBTAddr) {		
		return m_transport.connectBluetoolth(sBTAddr);
	}

	@Override
	public int OpenCom(String sCom, int hFile, String sBaud, byte cByteSize) {
		return m_transport.connectCom(sCom, hFile, sBaud, cByteSize);
	}

	@Override
	public int OpenNet(String sIP, int nPort) {
		return m_transport.connectNetClent(sIP, nPort);
	}

	@Override
	public int OpenHid(String sKeyWord) {
		return m_transport.connectUsb(sKeyWord);
	}

	@Override
	public int OpenZTEK(int nVid, int nPid, String sbaud, byte cByteSize) {
		return m_transport.connectZTEK(nVid, nPid, sbaud, cByteSize);
	}

	@Override
	public int Close() {
		return m_transport.disConnect();
	}

	/**
	 * Appends firmware:hardware:device id only on success; firmware bytes 0x01 and 0x2A give
	 * "01.2a" in lower case, while the other two parts are upper-case hex, for example
	 * "01.2a:0A0B0C:0102030405".
	 */
	@Override
	public int GetReaderInfor(StringBuffer sInfor) {
		byte[] bFirmwareId = new byte[2];
		byte[] bHardwareID = new byte[3];
		byte[] bDevID = new byte[5];

		int nIError = CmdGetDeviceInfor(bFirmwareId, bHardwareID, bDevID);
		if (nIError != 0) 
			return nIError;
		String szFirmware, szHardware, szDevID;
		
		szFirmware = String.format("%02x.%02x", bFirmwareId[0], bFirmwareId[1]);
		szHardware = String.format("%02X%02X%02X", bHardwareID[0], bHardwareID[1], bHardwareID[2]);
		szDevID = String.format("%02X%02X%02X%02X%02X", bDevID[0], bDevID[1], bDevID[2], bDevID[3], bDevID[4]);
		sInfor.append(String.format("%s:%s:%s", szFirmware, szHardware, szDevID));		
		return 0;
	}

	/**
	 * Returns -12 when the reply payload holds fewer than 10 bytes; otherwise it splits the
	 * payload into 2 bytes of firmware, 3 of hardware type and 5 of device id. The arrays are left
	 * untouched on any error.
	 */
	private int CmdGetDeviceInfor(byte[] bFWVer, byte[] bHwType, byte[] bDevId) {
		int nError;
		m_syncLock.lock();

		pbSnd.flush();
		pbRecv.flush();
		pbSnd.WriteData(Proandeav2_command.ANV2CMD_CTRL_GETINFOR);
		nError = transceive( Proandeav2_command.ANV2CMD_CTRL_GETINFOR, pbSnd, pbRecv, 500, false);
		if (nError != 0){
			m_syncLock.unlock();
			return nError;
		}
		if (pbRecv.readable_length() < 10){
			m_syncLock.unlock();
			return -12;
		}
		pbRecv.ReadData(bFWVer, 2);
		pbRecv.ReadData(bHwType, 3);
		pbRecv.ReadData(bDevId, 5);
		m_syncLock.unlock();
		return 0;
	}

	// Sends a command and waits for a reply carrying the same command code;
	// replies with another command code are dropped
	public int transceive(char btCmd, BufferPack pbSnd, BufferPack pbRecv,
			long nTimeout, boolean bFilterErrRtn){
		int nSpanTime = 0;
		UINT16 wDtLen = new UINT16((char) 0) ; 
		UINT8 bReaderErrorCode = new UINT8((byte) 0);
		long nStartTime = 0;
		nStartTime = System.currentTimeMillis() ;
		nSpanTime	= 0;
		// Reset on every call so a leftover partial frame or an earlier reader error code cannot
		// be matched against this command.
		mTranRecvBuf.flush();
		Arrays.fill(mTranBuffer, (byte)(0));
		m_LastReaderErrCode = 0;
		m_transport.ioctrol(1);
		int nIError;
		nIError = m_transport.send(pbSnd.GetBuffer(), pbSnd.getBufferLen(), 0);

		if(nIError != 0)
			return nIError;
		// The timeout counts from before the send, so a slow send shortens the time left for the
		// reply.
		nSpanTime = (int)(System.currentTimeMillis() - nStartTime);
		while(nSpanTime <= nTimeout){
			mTranRecvBuf.flush();
			do{
				nIError = m_transport.recv(mTranBuffer, mTranBuffer.length, 0);

				// A return of 0 means nothing has arrived yet; the header check below then fails
				// and the outer loop polls again until the timeout.
				if((nIError <= 0) && (nIError != -12)){
					if(nIError < 0)// < 0 return err else = 0 express the data not arrived
						return nIError;
				}
				else {
					if(nIError == -12){
						//如果是缓冲区溢出
						mTranRecvBuf.WriteData(mTranBuffer,  0, mTranBuffer.length);
						continue;
					}
					else{
						//如果数据正常接收
						mTranRecvBuf.WriteData(mTranBuffer,  0, nIError);
					}
				}

				// A reply starts with a 2-byte command code and a 1-byte reader error code,
				// followed by the payload.
				if(mTranRecvBuf.readable_length() >= 3){
					mTranRecvBuf.ReadData(wDtLen);					
					mTranRecvBuf.ReadData(bReaderErrorCode);
					
					// This continue jumps to the loop test, so unless overflow data is pending,
					// the outer loop flushes the buffer and reads a fresh reply, dropping the
					// unmatched one.
					if(wDtLen.getValue() != (int)btCmd){
						continue;
					} 
					// Copies everything after the 3-byte header; this relies on the reassembly
					// buffer having been flushed so the header sits at offset 0.
					pbRecv.WriteData(mTranRecvBuf.GetBuffer(), 3, mTranRecvBuf.getBufferLen() - 3);
					// With bFilterErrRtn set, a reply that carries payload is not returned here
					// and reading goes on; every caller in this class passes false.
					if(bFilterErrRtn && (mTranRecvBuf.readable_length() > 0)){
						continue;
					}
					// A nonzero reader error is saved for the caller and reported as -17; the
					// payload already copied into pbRecv stays there.
					if(bReaderErrorCode.getValue() != 0){						
						SetLastReaderErrCode(bReaderErrorCode.getValue());
						return -17;
					}
					return 0;
				}
			}while(nIError == -12);
			nSpanTime = (int)(System.currentTimeMillis() - nStartTime);
		}//end while nSpanTime <= nTimeout
		// -5 means no matching reply arrived within nTimeout milliseconds.
		return -5;
	}
	@Override
	void SetLastReaderErrCode(int ErrCode){
		m_LastReaderErrCode = ErrCode;
	}

	/**
	 * Registers the default ISO 15693 inventory settings (protocol type 1, antenna 0, AFI filter
	 * off, slot type 0) that PICC_Inventory uses when called with null parameters. If create
	 * returns null, no default is added and 0 is still returned.
	 */
	@Override
	int LowLevelInit() {
		SpecAIPInvenParamISO15693 pInvenISO15693 = null;

		pInvenISO15693 = SpecAIPInvenParamISO15693.create();
		if(pInvenISO15693 != null)
		{
			pInvenISO15693.m_aipType = 1L;
			pInvenISO15693.m_antID = 0;
			pInvenISO15693.m_enableAFI = false;
			pInvenISO15693.m_AFI = 0x00;
			pInvenISO15693.m_slotType = 0;
			m_DefInvenParams.AddAirProtocol(pInvenISO15693);
		}

		return 0;
	}

	/**
	 * Walks the linked list of air-protocol parameters and runs each entry's inventory on the
	 * layer registered for its type, skipping types that have no layer. The first nonzero result
	 * ends the walk and is returned; an empty list returns 0.
	 */
	@Override
	public int PICC_Inventory(byte AntID, byte[] bAntState, int nOption, SpecInvenParamSet pInvenParam){	
		int nIError = 0;
		if (pInvenParam == null)
		{
			pInvenParam	= m_DefInvenParams;
		}

		SpecAirProtocInvenParam pAip	= pInvenParam.m_AirProtocolParams;
		while (pAip != null)
		{
			L0_APL pApl = m_L0RFID.GetAPL(pAip.m_aipType);
			if (pApl != null)
			{
				nIError = pApl.Inventory(AntID, nOption,  pAip, pInvenParam);
				if(nIError != 0)
					return nIError;
			}

			pAip = (SpecAirProtocInvenParam) pAip.m_next;
		}

		return nIError;
	}

	/**
	 * Maps the parameters to a protocol layer and tag driver, returning -3 for null parameters and
	 * -7 when either is unknown. After the driver connects, the handle is registered in
	 * m_ConnPICCs, which PICC_Access checks, and linked to this reader. If no handle came back the
	 * result is -6, though the last tag type has already been stored.
	 */
	@Override
	public int PICC_Connect(SpecConnectParams pConnParam, TagOperateHandle pTagHandle){
		int nIError = 0;
		L0_PICC pPicc = null;
		L0_APL pAPL = null;

		if (pConnParam == null)
		{
			return -3;
		}

		pAPL = m_L0RFID.GetAPL(pConnParam.m_AIPId);
		if (pAPL == null)
		{
			return -7;
		}

		pPicc = pAPL.GetPicc(pConnParam.m_TagId);
		if (pPicc == null)
		{
			return -7;
		}

		nIError = pPicc.Connect(pConnParam, pTagHandle);
		if (nIError != 0){
			return nIError;
		}

		m_lastConnectTagTypeStore = pConnParam.m_TagId;

		if (pTagHandle.getTagHandle() != null){
			m_ConnPICCs.Register(pTagHandle.getTagHandle());
			pTagHandle.getTagHandle().m_reader = this;
		}
		else
		{
			return -6;
		}

		return 0;
	}

	/**
	 * Reads a stream of replies with command code 0x01f0 until the total timeout, counted from the
	 * send, runs out. Each reply with payload is one tag record, and a reply without payload ends
	 * the inventory, with its error byte deciding the result. Does not take m_syncLock and reads
	 * into its own buffers.
	 */
	public int InventoryTransceive(BufferPack pbSnd, int timeout){
		int nIError;	
		UINT16 wDtLen = new UINT16((char) 0) ; 
		UINT8 bReaderErrorCode = new UINT8((byte) 0);

		long nStartTime = 0;

		pbInventoryRecv.flush();
		Arrays.fill(mInventoryRecvBuffer, (byte)(0));

		if (timeout <= 0){
			timeout	= defaultInventoryTimeout;
		}

		m_LastReaderErrCode = 0;
		m_transport.ioctrol(1);
		pbInventoryRecv.flush();
		nStartTime = System.currentTimeMillis();
		nIError = m_transport.send(pbSnd.GetBuffer(), pbSnd.getBufferLen(), 0);
		if(nIError != 0)
			return nIError;

		while(System.currentTimeMillis() - nStartTime < timeout){
			// Setting m_trancQuickExit aborts the running inventory with -35 at the next poll; the
			// flag is cleared here so the next inventory starts normally.
			if(m_trancQuickExit){
				m_trancQuickExit = false;
				return -35;
			}
			do{
				Integer len = new Integer(mInventoryRecvBuffer.length);
				nIError = m_transport.recv(mInventoryRecvBuffer, len, 0);

				if((nIError <= 0) && (nIError != -12)){
					if(nIError < 0)// < 0 return err else = 0 express the data not arrived
						return nIError;
				}
				else {
					if(nIError == -12){
						//如果是缓冲区溢出
						pbInventoryRecv.WriteData(mInventoryRecvBuffer,  0, len);
						continue;
					}
					else{
						//如果数据正常接收
						pbInventoryRecv.WriteData(mInventoryRecvBuffer,  0, nIError);
					}
				}

				if(pbInventoryRecv.readable_length() >= 3){
					pbInventoryRecv.ReadData(wDtLen);					
					pbInventoryRecv.ReadData(bReaderErrorCode);
					// Frames with any other command code are discarded whole, and the outer loop
					// polls again.
					if(wDtLen.getValue() != 0x01f0){
						pbInventoryRecv.flush();
						break;
					} 
					// After a tag record is handled, the break returns to the outer loop to wait
					// for the next frame; a payload of 1 to 8 bytes is too short for a record and
					// is skipped.
					if(pbInventoryRecv.readable_length() > 0){
						// tag record: DSFID (1), UID (8), optional antenna id (1)
						if(pbInventoryRecv.readable_length() >= 9){
							byte[] bDSFID;
							byte[] bUID = new byte[8];
							long lPICCType   = 0;
							String Ident;
							byte bAntID = 0;

							bDSFID = new byte[1];
							bDSFID[0] = pbInventoryRecv.ReadData();

							pbInventoryRecv.ReadData(bUID, 8);
							// The 8 UID bytes are reversed in place before being identified,
							// hex-encoded and copied, so all three uses share the same reversed
							// order.
							GFunction.BytesReverse(bUID, 8);
							// Without a trailing antenna byte, the tag is reported on antenna 1.
							if(pbInventoryRecv.readable_length() > 0){
								bAntID = pbInventoryRecv.ReadData();
							}
							else{
								bAntID = 1;
							}

							L0_IdentifyDataIso15693 pIdentData = new L0_IdentifyDataIso15693();
							System.arraycopy(bUID, 0, pIdentData.m_uid, 0, 8);
							// The tag type stays 0 when no layer is registered for protocol type
							// 1.
							L0_APL pL0APL = m_L0RFID.GetAPL(1L);
							if(pL0APL != null){
								lPICCType = pL0APL.IdentifyTag(pIdentData) ;

							}							
							Ident = GFunction.encodeHexStr(bUID);
							ISO15693TagDataReport pTag = ISO15693TagDataReport.create_2();
							if(pTag != null){
								pTag.m_AIPType = 1L;
								pTag.m_PICCType = lPICCType;
								pTag.m_AntID = bAntID;
								pTag.m_Identifier = Ident;
								pTag.m_dsfid = bDSFID[0];
								System.arraycopy(bUID, 0, pTag.m_uid, 0, 	8);
								OnInventoryPICCFound(pTag);
							}
						}
						break;
					}
					// Reached only for a frame without payload, which closes the inventory; error
					// value -32 maps to -21, and any other nonzero error is stored and reported as
					// -17.
					if(bReaderErrorCode.getValue() != 0){
						if(bReaderErrorCode.getValue() == -32){
							return -21;
						}
						SetLastReaderErrCode(bReaderErrorCode.getValue());
						return -17;						
					}
					return 0;
				}
			}while(nIError == -12);
		}

		return -5;
	}

	/**
	 * Builds the ISO 15693 protocol layer, attaches four tag-type drivers that each point back to
	 * the layer and to this reader, and registers the layer with m_L0RFID. A driver whose create
	 * returns null is left out, and the result is always 0.
	 */
	@Override
	int AirProtocolLayerInit() {
		AN_M201_APL_ISO15693 pAPLIso15693 = AN_M201_APL_ISO15693.create();
		if(pAPLIso15693 != null){	
			pAPLIso15693.m_reader = this;
			AN_M201_PICC_ICODESLI pPICCLICode = AN_M201_PICC_ICODESLI.create();
			if(pPICCLICode != null){
				pPICCLICode.m_apl = pAPLIso15693;
				pPICCLICode.m_reader = this;
				pAPLIso15693.RegisterPicc(pPICCLICode);
			}
			
			AN_M201_PICC_ICODESLIX pPICCISOLIX = AN_M201_PICC_ICODESLIX.create();
			if(pPICCISOLIX != null){
				pPICCISOLIX.m_apl = pAPLIso15693;
				pPICCISOLIX.m_reader = this;
				pAPLIso15693.RegisterPicc(pPICCISOLIX);
			}
			
			AN_M201_PICC_ICODESLIX2 pPICCSLIX2 = AN_M201_PICC_ICODESLIX2.create();
			if(pPICCSLIX2 != null){
				pPICCSLIX2.m_apl = pAPLIso15693;
				pPICCSLIX2.m_reader = this;
				pAPLIso15693.RegisterPicc(pPICCSLIX2);
			}
			
			AN_M201_PICC_ST25DV04K_JF pPICCJF = AN_M201_PICC_ST25DV04K_JF.create();
			if(pPICCJF != null){
				pPICCJF.m_apl = pAPLIso15693;
				pPICCJF.m_reader = this;
				pAPLIso15693.RegisterPicc(pPICCJF);
			}
			
					
			m_L0RFID.RegisterAPL(pAPLIso15693);
		}
		return 0;	
	}

	/**
	 * Only antenna 1 switches the RF field on; any other id returns 0 without sending a command.
	 */
	@Override
	public int OpenRFTransmitter(byte bAntID) {
		int nError;
		if(1 == bAntID)
			nError = OpenRFTransmitter();
		else 
			nError = 0;
		return nError;
	}

	@Override
	public int OpenRFTransmitter() {
		int nError;
		nError = SetSta_RF((byte) 1);
		return nError;
	}

	@Override
	public int CloseRFTransmitter() {
		int nError;
		nError = SetSta_RF((byte) 0);
		return nError;
	}
	
	/**
	 * Sends the RF on/off command, 1 for on and 0 for off, and waits up to 500 ms for the
	 * acknowledgement.
	 */
	private int SetSta_RF(byte bSta)
	{
		m_syncLock.lock();
		int nIError;
		pbSnd.flush();
		pbRecv.flush();
		pbSnd.WriteData(Proandeav2_command.ANV2CMD_CTRL_OCRF);
		pbSnd.WriteData(bSta);
		if ((nIError = transceive(Proandeav2_command.ANV2CMD_CTRL_OCRF, pbSnd, pbRecv,  500, false)) != 0){
			m_syncLock.unlock();
			return nIError;
		}
		m_syncLock.unlock();
		return 0;
	}
	
	/**
	 * Frames the low byte of nAddress followed by exactly 8 bytes of bData, so bData must hold at
	 * least 8 bytes. SetRFPower and SetOverflowTime follow it with SaveConfigBlock for the same
	 * address.
	 */
	public int WriteCfgBlock(int nAddress, byte[] bData){
		m_syncLock.lock();
		int nIError;
		pbSnd.flush();
		pbRecv.flush();
		pbSnd.WriteData(Proandeav2_command.ANV2CMD_CFG_WRITE);
		pbSnd.WriteData((byte) (nAddress & 0xff));
		pbSnd.WriteData(bData, 0, 8);  
		if ((nIError = transceive(Proandeav2_command.ANV2CMD_CFG_WRITE, pbSnd, pbRecv, 500, false)) != 0){
			m_syncLock.unlock();
			return nIError;
		}
		m_syncLock.unlock();
		return 0;		
	}
	
	/**
	 * Pads or truncates the data to one 8-byte block: with nDataLen 3, bytes 3 to 7 are sent as
	 * zero, and any length above 8 is cut to 8.
	 */
	@Override
	public int WriteConfigBlock(int nAddress,byte[] bData, int nDataLen, int nOption){
		int nIError = 0;
		byte[] bDetailedData = new byte[8];
		if(nDataLen >= 8)
			nDataLen = 8;
		System.arraycopy(bData,  0, bDetailedData, 0, nDataLen);
		nIError = WriteCfgBlock(nAddress, bDetailedData);
		return nIError;
	}
	
	@Override
	public int SaveConfigBlock(int nAddress){
		m_syncLock.lock();
		int nIError;
		pbSnd.flush();
		pbRecv.flush();
		pbSnd.WriteData(Proandeav2_command.ANV2CMD_CFG_SAVE);		
		pbSnd.WriteData(nAddress);
		if ((nIError = transceive(Proandeav2_command.ANV2CMD_CFG_SAVE, pbSnd, pbRecv, 500, false)) != 0){
			m_syncLock.unlock();
			return nIError;
		}
		m_syncLock.unlock();
		return 0;		
	}	
	
	/**
	 * Returns -12 before taking the lock when bData is shorter than 8 bytes, and also returns -12
	 * when the reply carries fewer than 8 bytes; only the first 8 bytes of bData are filled.
	 */
	@Override
	public int ReadCfgBlock(int nAddress, byte[] bData){
		int nIError = 0;
		if(bData.length < 8)
			return -12;
		m_syncLock.lock();		
		pbSnd.flush();
		pbRecv.flush();
		pbSnd.WriteData(Proandeav2_command.ANV2CMD_CFG_READ);
		pbSnd.WriteData((byte) (nAddress & 0xff));
		if ((nIError = transceive(Proandeav2_command.ANV2CMD_CFG_READ, pbSnd, pbRecv,  500, false)) != 0){
			m_syncLock.unlock();
			return nIError;
		}
		if(pbRecv.readable_length() < 8){
			m_syncLock.unlock();
			return -12;
		}

		pbRecv.ReadData(bData, 8);
		m_syncLock.unlock();
		return nIError;		
	}

	/**
	 * Reads the level from byte 0 of configuration block 1. A read error passes through a byte
	 * cast, so -5 becomes 0xFB and comes back as -5. A stored level outside 1 to 6 returns 1 and
	 * leaves btpower unchanged.
	 */
	@Override		
	public int GetRFPower(Byte btpower){
		int nIError;
		byte[] bCfgData = new byte[8];
		if((nIError = ReadCfgBlock(1, bCfgData)) != 0){
			return (byte) (nIError & 0xff);
		}
		if((bCfgData[0] < 1) || (bCfgData[0] > 6))
		{
			return 1;
		}
		else 
		{
			NdkSupport.SetByteValue(btpower, bCfgData[0]);
		}
		return 0;
	}
	/**
	 * The read, change, write and save on block 1 keeps the other 7 bytes as the reader had them;
	 * the level is not checked against the 1 to 6 range that GetRFPower accepts.
	 */
	@Override
	public int SetRFPower(byte btpower)
	{
		byte[] bCfgData = new byte[8];
		int nIError = 0;
		nIError = ReadCfgBlock(1, bCfgData);
		if(nIError != 0){
			return nIError;
		}
		bCfgData[0] = btpower;
		nIError = WriteCfgBlock(1, bCfgData);
		if(nIError != 0){
			return nIError;
		}
		nIError = SaveConfigBlock(1);		
		if(nIError != 0)
			return nIError;
		return 0;
	}
	
	@Override
	public int LoadFactoryDefault()
	{
		int nIError;
		m_syncLock.lock();
		pbSnd.flush();
		pbRecv.flush();
		pbSnd.WriteData(Proandeav2_command.ANV2CMD_CFG_RESET);
		if ((nIError = transceive(Proandeav2_command.ANV2CMD_CFG_RESET, pbSnd, pbRecv,  500, false)) != 0){
			m_syncLock.unlock();
			return nIError;
		}
		m_syncLock.unlock();
		return 0;			
	}

	/**
	 * Returns -3 for a null handle, -7 for a handle not found in m_ConnPICCs, where PICC_Connect
	 * registers handles, and -1 when the handle has no tag driver; otherwise the tag driver
	 * performs the access.
	 */
	@Override
	public int PICC_Access(L0_PICC_HANDLE pTag, SpecTagAccess pTagAccess) 
	{
		if (pTag == null)
		{
			return -3;
		}

		if (!m_ConnPICCs.Find(pTag))
		{
			return -7;
		}

		if (pTag.m_picc == null)
		{
			return -1;
		}

		L0_PICC pApl = (L0_PICC) (pTag.m_picc);
		return	 pApl.Access(pTag, pTagAccess);
	}
	/**
	 * Packs the info bytes big-endian: firmware {0x01, 0x23} gives m_firmVer 0x0123, and hardware
	 * {0x0A, 0x0B, 0x0C} gives m_productType 0x0A0B0C. Both are set even when the command fails,
	 * and they then come out 0 because the arrays stay zero.
	 */
	@Override
	public int OnlineCheck() 
	{
		byte[] bFWVer = new byte[2]; 
		byte[] bHwType = new byte[3];
		byte[] bDev_ID = new byte[5];
		int nError = CmdGetDeviceInfor(bFWVer, bHwType, bDev_ID);
		m_firmVer = ( (int)(bFWVer[0]<<8) & 0xff00) | ((int)bFWVer[1] & 0x00ff);
		m_productType = ( (int)(bHwType[0]<<16) & 0xff0000) | ( (int)(bHwType[1]<<8) & 0xff00) | ((int)bHwType[2] & 0xff);
		return nError;
	}	
	/**
	 * Byte 2 of configuration block 3 is returned as 0 to 255, so a stored 0xC8 reads back as 200.
	 */
	@Override
	public int GetOverflowTime(Integer value) 
	{
		int nIError = 0;		
		byte[] bCfgData = new byte[8];

		nIError = ReadCfgBlock(3, bCfgData);
		if(nIError != 0){
			return nIError;
		}
		int nOTTime = bCfgData[2];
		if(nOTTime < 0){
			nOTTime += 256;
		}
		NdkSupport.SetIntegerValue(value, nOTTime);
		return 0;
	}
	
	/**
	 * Only the low 8 bits of dTime are stored, so 300 is saved as 44; the other bytes of block 3
	 * keep their values.
	 */
	@Override
	public int SetOverflowTime(int dTime) 
	{
		byte bTime;
		int nIError;
		byte[] bCfgData = new byte[8];
		nIError = ReadCfgBlock(3, bCfgData);
		if(nIError != 0)
			return nIError;
		bTime = (byte) (dTime & 0xff);
		bCfgData[2] = bTime;

		nIError = WriteCfgBlock(3, bCfgData);
		if(nIError != 0)
			return nIError;

		nIError = SaveConfigBlock(3);
		if(nIError != 0)
			return nIError;
		return 0;
	}

	/**
	 * Sends the 8-byte password, rejecting any other length with -3 before locking; the reply is
	 * checked only through the reader error byte.
	 */
	@Override
	public int Login(byte[] bData)
	{
		int nIError;
		if(bData.length !=8)
			return -3; 

		m_syncLock.lock();
		pbSnd.flush();
		pbRecv.flush();
		pbSnd.WriteData(Proandeav2_command.ANV2CMD_CTRL_PRESENT_PWD);
		pbSnd.WriteData(bData, 0, 8);

		if ((nIError = transceive(Proandeav2_command.ANV2CMD_CTRL_PRESENT_PWD, pbSnd, pbRecv, 1000, false)) != 0){
			m_syncLock.unlock();
			return nIError;
		}
		m_syncLock.unlock();
		return 0;			
	}

	/**
	 * The frame is the 8-byte password followed by one byte, 1 to enable and 0 to disable password
	 * login.
	 */
	@Override
	public int EnablePasswordLogin(byte[] bData,boolean bEnable)
	{
		int nIError;
		if(bData.length !=8)
			return -3; 

		m_syncLock.lock();
		pbSnd.flush();
		pbRecv.flush();

		pbSnd.WriteData(Proandeav2_command.ANV2CMD_CTRL_ENABLE_PWD);
		pbSnd.WriteData(bData, 0, 8);
		int nTemp = (bEnable?1:0);
		pbSnd.WriteData((byte) (nTemp));

		if ((nIError = transceive(Proandeav2_command.ANV2CMD_CTRL_ENABLE_PWD, pbSnd, pbRecv, 1000, false)) != 0){
			m_syncLock.unlock();			
			return nIError;
		}
		m_syncLock.unlock();
		return 0;					
	}
	/**
	 * Both passwords must be exactly 8 bytes, or -3 is returned before any I/O; the old password
	 * is framed before the new one.
	 */
	@Override
	public int UpdateLoginPassword(byte[] bDataOld,byte[] bDataNew)
	{
		int nIError;
		if((bDataOld.length !=8) || (bDataNew.length !=8))
			return -3;
		
		m_syncLock.lock();
		pbSnd.flush();
		pbRecv.flush();
		pbSnd.WriteData(Proandeav2_command.ANV2CMD_CTRL_UPDATE_PWD);
		pbSnd.WriteData(bDataOld, 0, 8);
		pbSnd.WriteData(bDataNew, 0, 8);
		pbSnd.WriteData(null, 0, 8);
		if ((nIError = transceive(Proandeav2_command.ANV2CMD_CTRL_UPDATE_PWD, pbSnd, pbRecv, 1000, false)) != 0){
			m_syncLock.unlock();
			return nIError;
		}
		m_syncLock.unlock();
		return 0;
				
	}
	
	/**
	 * Asks the reader whether each listed tag is present and writes true or false per entry into
	 * ret. Returns -3 when ANT is empty or ret differs in length, and -12 for a reply shorter than
	 * it claims. For ANT[i] 0x0005 an entry is framed as 01 02 05 00 08 followed by the UID bytes.
	 */
	public int  checkTags(int[] ANT, byte[][] ISO15693_UID, boolean[]ret){
		if(ANT.length <= 0){
			Log.d("freezer_test", "ANT.length <= 0");
			return -3;
		}
		
		if(ret.length != ANT.length){
			Log.d("freezer_test", "ret.length != ANT.length");
			return -3;
		}		
		// Entries the reply does not mention stay false.
		for(int i = 0; i < ret.length; i++){
			ret[i] = false;			
		}
		int nError;
		m_syncLock.lock();
		pbSnd.flush();
		pbRecv.flush();
		pbSnd.WriteData(MEM_OPT);
		pbSnd.WriteData((byte)(ANT.length));
		for(int i = 0; i < ANT.length; i++){
			pbSnd.WriteData((byte)(1));
			
			// index of the highest set bit of the antenna mask
			byte bTempAnt = 0;
			for(int j = 31; j >= 0; j--){
				if(((ANT[i] >> j)&0x01) == 1){
					bTempAnt = (byte)j;
					break;
				}
			}
			pbSnd.WriteData(bTempAnt);
			byte[] bAddress = {(byte) (ANT[i] & 0xff), (byte) ((ANT[i] >> 8) & 0xff)};
			pbSnd.WriteData(bAddress, 0, 2);
			pbSnd.WriteData((byte)(8));
			pbSnd.WriteData(ISO15693_UID[i], 0, ISO15693_UID[i].length);
		}
		if ((nError = transceive(MEM_OPT, pbSnd, pbRecv, 3000, false)) != 0){
			m_syncLock.unlock();
			return nError;
		}
		// The reply is a count byte followed by pairs of result index and status; status 1 sets
		// true and 0 sets false, while any other status and any out-of-range index are ignored.
		byte[] pResp = pbRecv.GetBuffer();
		int nRespLen = Math.min(pbRecv.getBufferLen(), pResp.length);
		if(nRespLen < 1){
			m_syncLock.unlock();
			return -12;
		}
		// The count is a signed byte, so a value above 127 is negative and no pairs are read.
		byte nTagcount = pResp[0];
		if(nTagcount > 0){
			int nIndex = 1;
			for(int i = 0; i < nTagcount; i++){
				// Each pair needs two bytes, so -12 is returned when the count claims more pairs
				// than the reply holds.
				if(nIndex + 1 >= nRespLen){
					m_syncLock.unlock();
					return -12;
				}
				int nRetIndex = pResp[nIndex];
				if((nRetIndex >= 0) && (nRetIndex < ret.length)){
					if(pResp[nIndex + 1] == 0x00){
						ret[nRetIndex] = false;
					}
					else if(pResp[nIndex + 1] == 0x01){
						ret[nRetIndex] = true;
					}
				}
				nIndex += 2;
			}
		}
		m_syncLock.unlock();
		return 0;
	}
	/**
	 * Splits the list for checkTags, so 40 tags go out as 16, 16 and 8, and copies each group's
	 * results back to the same positions in ret. Every UID is reversed, last byte first, into a
	 * buffer sized by the first UID. The first failing group ends the call and leaves earlier
	 * results in ret; an empty ANT returns 0 without touching the other arrays.
	 */
	@Override
	public int DetectTags(int[] ANT, byte[][] ISO15693_UID, boolean[]ret){
		int nError;
		int nLeftANT = ANT.length;
		int nStartIndex = 0;
		int nCount = 0;
		int nTempANT[];
		byte[][] nTempISO15693_UID;
		boolean[] nTempRet;
		// tags are checked in groups of at most 16
		while(nLeftANT > 0){
			if(nLeftANT >= 16){
				nCount = 16;
				nLeftANT -= 16;
			}
			else{
				nCount = nLeftANT;
				nLeftANT = 0;
			}
			nTempANT = new int[nCount];
			nTempISO15693_UID = new byte[nCount][ISO15693_UID[0].length]; 
			nTempRet = new boolean[nCount];
			for(int i = 0; i < nCount; i++){
				nTempANT[i] = ANT[i+nStartIndex];
				for(int j = 0; j < ISO15693_UID[0].length; j++){
					nTempISO15693_UID[i][j] = ISO15693_UID[i+nStartIndex][ISO15693_UID[0].length - 1 - j];
				}
				nTempANT[i] = ANT[i+nStartIndex];
			}
			nError = checkTags(nTempANT, nTempISO15693_UID, nTempRet);
			if(nError != 0)
				return nError;
			for(int i = 0; i < nCount; i++){
				ret[i + nStartIndex] = nTempRet[i];
			}
			
			nStartIndex += nCount;
			if(nError != 0)
				return nError;
		}
		return 0;		
	}
	
	/**
	 * Collects noise bytes in chunks: nNoiseLen[0] is the capacity of bNoise on entry and the
	 * count stored on return. Each reply holds a continuation flag, an unsigned length byte and
	 * data. The flag is sent back in the next request, starting from 0, and reading stops when the
	 * flag is 0 or bNoise is full, with excess bytes dropped. The lock is held across all rounds,
	 * so no other locked command interleaves.
	 */
	public int  CmdNoiseDetection(byte[] bNoise, int[] nNoiseLen)			
	{ 
		int nIError = 0;
		int nLeftLen = 0;
		byte bFlag = 0;
		int nPos = 0;
		int nCurrentLen = 0;

		m_syncLock.lock();
		nLeftLen = nNoiseLen[0];
		bFlag = 0;
		nPos = 0;
		do{
			pbSnd.flush();
			pbRecv.flush();
			pbSnd.WriteData(Proandeav2_command.ANV2CMD_GETNOISELEVEL);
			pbSnd.WriteData(bFlag);			

			if ((nIError = transceive(Proandeav2_command.ANV2CMD_GETNOISELEVEL, pbSnd, pbRecv, 3000, false)) != 0){
				m_syncLock.unlock();
				return nIError;
			}

			if(pbRecv.readable_length() < 2){
				m_syncLock.unlock();
				return -12;
			}

			bFlag = pbRecv.ReadData();
			nCurrentLen = pbRecv.ReadData();
			if(nCurrentLen < 0){
				nCurrentLen += 256;
			}
			// Returns -12 when a reply holds fewer data bytes than its length byte declares.
			if(pbRecv.readable_length() < nCurrentLen){
				m_syncLock.unlock();
				return -12;
			}
			if(nLeftLen < nCurrentLen){
				nCurrentLen = nLeftLen;
			}
			byte[] bTemp = new byte[nCurrentLen];
			pbRecv.ReadData(bTemp, nCurrentLen);
			System.arraycopy(bTemp, 0, bNoise, nPos, nCurrentLen);
			nPos += nCurrentLen;
			nLeftLen -= nCurrentLen;
		}while((nLeftLen > 0) && (bFlag != 0));

		nNoiseLen[0] =  nPos;
		m_syncLock.unlock();

		return 0;			
	}
	
	/**
	 * Requests two bytes per wanted sample and turns each pair into a little-endian 16-bit value
	 * scaled by 3.22265625; bytes 0x10 and 0x01 give 272, which becomes 876. nNoiseLen[0] becomes
	 * the number of samples actually read.
	 */
	@Override
	public int DetectNoise(int[] dNoise, int[] nNoiseLen){
		int[] nRetLen = {nNoiseLen[0] * 2};
		byte[] bNoiseData = new byte[nRetLen[0]];
		int nIError = CmdNoiseDetection(bNoiseData, nRetLen);
		if(nIError != 0)
			return nIError;

		if(nRetLen[0] % 2 != 0)//奇数表示不能读出正确的Noise值		 
			return  -27;
		nNoiseLen[0] = nRetLen[0] / 2;/* sizeof(WORD)*/

		for(int i = 0; i < nNoiseLen[0]; i++){
			int nTempLowValue = bNoiseData[2*i];
			int nTempHighValue = bNoiseData[2*i+1];

			if(nTempLowValue < 0){
				nTempLowValue += 256;
			}
			if(nTempHighValue < 0){
				nTempHighValue += 256;
			}			
			dNoise[i] = nTempLowValue +nTempHighValue*256;
			// 3.3 / 1024 * 1000
			dNoise[i] = (int) (dNoise[i] * 3.22265625);
		}
		return 0;
	}

	/**
	 * Selects the antenna only when the reader reports antenna interfaces, and SetAcessAntenna
	 * accepts only antenna 1. It then reads up to 2048 samples and returns their minimum, maximum
	 * and integer mean; with no samples, all three are 0.
	 */
	@Override
	public int GetNoiseLevel(byte bAntennaNumber, int[] nNoiseValley,
			int[] nNoiseAverage, int[] nNoisePeak) {
		if(GetAntennaInterfaceCount() > 0){
			int nIError = SetAcessAntenna(bAntennaNumber);
			if(nIError != 0)
				return nIError;
		}

		int dNoise[] = new int[1024 * 2];
		int dNoiseLength[] = {1024 *2};
		int nError;
		int noiseSum = 0;
		
		nError = DetectNoise(dNoise, dNoiseLength);
		if(0 != nError)
			return nError;

		nNoiseValley[0] = 0;
		nNoisePeak[0] = 0;
		
		for(int i = 0; i < dNoiseLength[0]; i++){
			noiseSum += dNoise[i];
			if((i == 0) || (nNoiseValley[0] > dNoise[i])){
				nNoiseValley[0] = dNoise[i];
			}
			if(nNoisePeak[0] < dNoise[i]){
				nNoisePeak[0] = dNoise[i];
			}			
		}
		nNoiseAverage[0] = dNoiseLength[0] > 0 ? noiseSum / dNoiseLength[0] : 0;
		return 0;
	}
	
	@Override
	public String GetDeviceName() {
		return "M201";
	}
	
	@Override
	public boolean IsSupportNoiseDetect(){
		return true;
	}
	
	/**
	 * Only antenna 1 is accepted, and no command is sent for it; any other value returns -3.
	 */
	@Override
	public int SetAcessAntenna(int antennaInterface){
		if(antennaInterface == 1) {
			return 0;
		}
		else
			return -3;		
	}
}
