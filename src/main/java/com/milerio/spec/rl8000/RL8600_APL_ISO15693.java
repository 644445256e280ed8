package com.milerio.spec.rl8000;

import com.milerio.api.GFunction;
import com.milerio.l0.L0_APL_ISO15693;
import com.milerio.l0.L0_ISO15693_PICC_HANDLE;
import com.milerio.l0.L0_PICC;
import com.milerio.l0.L0_PICC_HANDLE;
import com.milerio.reader.DriverRL8000;
import com.milerio.spec.ISO15693TagDataReport;
import com.milerio.spec.SpecAIPInvenParamISO15693;
import com.milerio.spec.SpecAirProtocInvenParam;
import com.milerio.spec.SpecConnPrmsISO15693;
import com.milerio.spec.SpecConnectParams;
import com.milerio.spec.SpecInvenParamSet;
import com.milerio.transport.BufferPack;
import com.milerio.utility.TagDataReport;
import com.milerio.utility.TagOperateHandle;

/**
 * @ingroup extdev_impl
 * The RL8000 applied layer of iso15693 method implement
 */
public class RL8600_APL_ISO15693 extends L0_APL_ISO15693{
	/**
	 * Command codes 1 and 2 are passed to the reader as tag_cmd_code.
	 */
	private byte ISO15693_ACC_RESET;
	private byte ISO15693_ACC_SELECT;
	public static RL8600_APL_ISO15693 create(){ return new RL8600_APL_ISO15693(); };
	/**
	 * construct method without parameters
	 */
	public RL8600_APL_ISO15693(){
		ISO15693_ACC_RESET = 1;
		ISO15693_ACC_SELECT = 2;
	}
	
	
	/**
	 * reset Picc
	 * 
	 * @param PICC_handle [in] designated a picc handle to reset
	 * @return reset result
	 */
	public int CmdReset(L0_PICC_HANDLE PICC_handle){
		
		BufferPack snd_pack = new BufferPack(256);	
    	BufferPack recv_pack = new BufferPack(256);	
	
		// Reset sends an empty request body.
		int err_code = Transceive(PICC_handle, ISO15693_ACC_RESET, snd_pack, recv_pack);
    	if(err_code != 0)return err_code;
    	
    	return 0;
	}
	
	/**
	 * select Picc
	 * 
	 * @param picc [in] access to a designated picc
	 * @param UID [in] Designated access UID of picc
	 * @return tag select result
	 */
	public int CmdSelect(L0_PICC picc, byte[] UID){
		BufferPack snd_pack = new BufferPack(256);	
    	BufferPack recv_pack = new BufferPack(256);	
    	// A throwaway handle that forces UID addressing for the select. It is not kept.
    	L0_ISO15693_PICC_HANDLE tmp_PICC_handle = new L0_ISO15693_PICC_HANDLE();
    	tmp_PICC_handle.m_picc = picc;
    	// address the tag by its uid
    	tmp_PICC_handle.m_AddressMode = 1;
    	// UID must hold at least 8 bytes.
    	System.arraycopy(UID, 0, tmp_PICC_handle.m_uid, 0, 8);
    	
		int err_code = Transceive(tmp_PICC_handle, ISO15693_ACC_SELECT, snd_pack, recv_pack);
    	if(err_code != 0)return err_code;
    	
    	return 0;
	}
	
	/**
	 * connect picc
	 * 
	 * @param picc [in] designated a picc to connect
	 * @param spec_Conn [in] specification parameters of connection
	 * @param operate_tag [in] handle for designated tag
	 * @return the connect result of designated picc by specification params
	 */
	public int Connect(L0_PICC picc, SpecConnectParams spec_Conn, TagOperateHandle operate_tag){
		byte[] tmp_uid = new byte[8];
		
		SpecConnPrmsISO15693 Conn_params = (SpecConnPrmsISO15693)spec_Conn;
		// Casting null succeeds, so a null spec_Conn reaches this check and returns -3.
		if(Conn_params == null)return -3;
		byte addr_mode = Conn_params.m_AddrMode;
		// The UID is byte-reversed on a copy, leaving Conn_params.m_UID unchanged. With address
		// mode 0, tmp_uid stays all zero.
		if(addr_mode != 0){
			System.arraycopy(Conn_params.m_UID, 0, tmp_uid, 0, 8);
			GFunction.BytesReverse(tmp_uid, 8);
		}
		
		// Mode 2 selects the tag first; a failed select returns before any handle is set.
		if(addr_mode == 2){
			int err_code = this.CmdSelect(picc, tmp_uid);
			if(err_code != 0)return err_code;
		}
		
		L0_ISO15693_PICC_HANDLE iso15693_picc_handle = L0_ISO15693_PICC_HANDLE.Create_2();
		if(iso15693_picc_handle != null){
			iso15693_picc_handle.m_picc = picc;
			iso15693_picc_handle.m_AddressMode = addr_mode;
			System.arraycopy(tmp_uid, 0, iso15693_picc_handle.m_uid, 0, 8);						
		}
		
		operate_tag.setTagHandle(iso15693_picc_handle);
		return 0;
	}
	/**
	 * execute a command to connected picc
	 * 
	 * @param PICC_handle [in] designated picc handle
	 * @param tag_cmd_code [in] command to executed
	 * @param req_param [in] request params 
	 * @param recv_params [out] the received params
	 * @return the result of connected picc command execute
	 */
	public int Transceive(L0_PICC_HANDLE PICC_handle, long tag_cmd_code, BufferPack req_param, BufferPack recv_params){
		BufferPack need_freq = new BufferPack(256);	
		L0_ISO15693_PICC_HANDLE ISO15693_PICC_HANDLE = (L0_ISO15693_PICC_HANDLE)PICC_handle;
		DriverRL8000 rl800 = (DriverRL8000)m_reader;
		
		rl800.m_syncLock.lock();
		// Mode 1 prefixes the mode byte and 8 UID bytes (9 bytes). Any other mode sends only the
		// mode byte.
		if(ISO15693_PICC_HANDLE.m_AddressMode == 1){
			need_freq.WriteData(ISO15693_PICC_HANDLE.m_AddressMode);
			need_freq.WriteData(ISO15693_PICC_HANDLE.m_uid, 0, 8);
		}
		else need_freq.WriteData(ISO15693_PICC_HANDLE.m_AddressMode);
		
		// Connection id 0 and a 500 ms timeout for every ISO 15693 command.
		int err_code;
		try {
			err_code = rl800.access_transceive(PICC_handle, (byte)0, need_freq, tag_cmd_code, req_param, recv_params, 500L);
		} finally {
			rl800.m_syncLock.unlock();
		}
		
		return err_code;
	}
	
	
	/**
	 * encode the inventory params
	 * 
	 * @param prop the inventory params to encode
	 * @param output_buffer the encoded bytes
	 * @return encode result
	 */
	public int EncodeInvenParam(SpecAirProtocInvenParam prop, BufferPack output_buffer){
		if(prop == null)return -3;
		SpecAIPInvenParamISO15693 iso15693_inven_param = (SpecAIPInvenParamISO15693)prop;
		// AFI is sent as 0x00 when disabled, followed by the slot type.
		if(iso15693_inven_param.m_enableAFI){
			output_buffer.WriteData(iso15693_inven_param.m_AFI);
		}
		else output_buffer.WriteData((byte)0x00);
		
		output_buffer.WriteData(iso15693_inven_param.m_slotType);
		return 0;
	}
	
	/**
	 * decode tag inventory report data
	 * 
	 * @param ant_id [in] report antenna id
	 * @param picc_type [in] picc type
	 * @param identifier [in] data of a taged tag report, 8 bytes uid followed by dsfid
	 * @param len [in] length of the report data
	 * @return tag inventory report
	 */
	public TagDataReport DecodeInvenTagReport(long ant_id,long picc_type, byte[] identifier, long len){
		// Needs the 8 UID bytes plus the DSFID byte; shorter reports give null.
		if(len < 9)return null;
		// Reverses the caller's array in place. The hex id and m_uid both use the reversed order.
		GFunction.BytesReverse(identifier, 8);
		String str_id = GFunction.encodeHexStr(identifier, 8);
		ISO15693TagDataReport tag_report = ISO15693TagDataReport.create_2();
		
		if(tag_report != null){
			tag_report.m_PICCType = picc_type;
			tag_report.m_AIPType = 1L;
			tag_report.m_AntID = ant_id;
			tag_report.m_Identifier = str_id;
			
			tag_report.m_dsfid = identifier[8];
			System.arraycopy(identifier, 0, tag_report.m_uid, 0, 8);
		}
		
		return tag_report;
	}
	
	/**
	 * get hardware id of required apl
	 * 
	 * @return hardware id
	 */
	public long GetHardId(){
		return 1L;		
	}
	
	/**
	 * operate tag inventory, not supported by this apl
	 * 
	 * @param picc_op [in] Reserved field
	 * @param timeout_ms [in] inventory execute timeout time by ms
	 * @param prop [in] inventory params
	 * @param inven_param_set [in] inventory inner params
	 * @return inventory result
	 */
	public int Inventory(byte picc_op, 
			int timeout_ms,
			SpecAirProtocInvenParam prop,
		    SpecInvenParamSet inven_param_set){
		// Always returns -1.
		return -1;
	}
}
