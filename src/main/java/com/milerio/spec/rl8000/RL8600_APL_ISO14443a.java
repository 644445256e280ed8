package com.milerio.spec.rl8000;

import com.milerio.api.GFunction;
import com.milerio.l0.L0_APL_ISO14443A;
import com.milerio.l0.L0_PICC_HANDLE;
import com.milerio.reader.DriverRL8000;
import com.milerio.spec.ISO14443ATagDataReport;
import com.milerio.spec.SpecAirProtocInvenParam;
import com.milerio.spec.SpecInvenParamSet;
import com.milerio.spec.SpecTagTransc;
import com.milerio.spec.SpecTagTranscISO14443a;
import com.milerio.transport.BufferPack;
import com.milerio.utility.TagDataReport;
import com.milerio.utility.TypeEBV;

/**
 * snd_pack and recv_pack are reused by every ISO14443ap4_Transc call. They are touched only while
 * the reader's m_syncLock is held.
 */
public class RL8600_APL_ISO14443a extends L0_APL_ISO14443A {	
	/**
	 * send buffer for embedded command
	 */
	private BufferPack snd_pack;
	/**
	 * receive buffer for embedded command
	 */
	private BufferPack recv_pack;
	/**
	 * construct method without parameters
	 */
	public RL8600_APL_ISO14443a(){
		snd_pack = new BufferPack(256);
		recv_pack = new BufferPack(256);
		
	}	
	public static RL8600_APL_ISO14443a create(){ return new RL8600_APL_ISO14443a(); };
	
	/**
	 * decode tag inventory report data
	 * 
	 * @param ant_id [in] report antenna id
	 * @param picc_type [in] picc type
	 * @param identifier [in] data of a taged tag report
	 * @param len [in] uid length
	 * @return tag inventory report
	 */
	public TagDataReport DecodeInvenTagReport(long ant_id,long picc_type, byte[] identifier, long len){
		// The hex identifier, m_uid and m_uidlen all use only the first len bytes of identifier.
		String str_id = GFunction.encodeHexStr(identifier, (int)len);
		ISO14443ATagDataReport tag_report = ISO14443ATagDataReport.create_2();
		
		if(tag_report != null){
			// AIP type 2 marks ISO 14443A reports; the ISO 15693 layer uses 1.
			tag_report.m_AIPType = 2L;
			tag_report.m_PICCType = picc_type;
			tag_report.m_AntID = ant_id;
			tag_report.m_Identifier = str_id;
			tag_report.m_uidlen = (byte)len;
			// len larger than identifier or m_uid throws IndexOutOfBoundsException.
			System.arraycopy(identifier, 0, tag_report.m_uid, 0, (int)len);
		}
		
		return tag_report;
	}
	
	/**
	 * decode tag inventory report data
	 * 
	 * @param ant_id [in] report antenna id
	 * @param picc_type [in] picc type
	 * @param identifier [in] data of a taged tag report
	 * @return tag inventory report
	 */
	public TagDataReport DecodeInvenTagReport(long ant_id,long picc_type, byte[] identifier){
		String str_id = GFunction.encodeHexStr(identifier);
		ISO14443ATagDataReport tag_report = ISO14443ATagDataReport.create_2();
		
		if(tag_report != null){
			tag_report.m_AIPType = 2L;
			tag_report.m_PICCType = picc_type;
			tag_report.m_AntID = ant_id;
			tag_report.m_Identifier = str_id;
			tag_report.m_uidlen = (byte)identifier.length;
			System.arraycopy(identifier, 0, tag_report.m_uid, 0, identifier.length);
		}
		
		return tag_report;
	}
	public int Transceive(L0_PICC_HANDLE PICC_handle, long tag_cmd_code, BufferPack req_param, BufferPack recv_params){
		// Default timeout is 1000 ms.
		return Transceive(PICC_handle, tag_cmd_code, req_param, recv_params,1000L);
	}
	private int Transceive(L0_PICC_HANDLE PICC_handle, long tag_cmd_code, BufferPack req_param, BufferPack recv_params, long timeout/*ms*/){
		BufferPack need_freq = new BufferPack(128);
		DriverRL8000 rl800 = (DriverRL8000)m_reader;
		RL8600ISO14443aPiccConnHandle rl_tg_handle = (RL8600ISO14443aPiccConnHandle)PICC_handle;
				
		// The lock serialises this exchange with other commands on the same reader.
		rl800.m_syncLock.lock();
		int err_code;
		try {
			err_code = rl800.access_transceive(PICC_handle, rl_tg_handle.m_conn_id, need_freq, tag_cmd_code, req_param, recv_params, timeout);
		} finally {
			rl800.m_syncLock.unlock();
		}
		
		return err_code;
	}
	
	/**
	 * Each byte with bit 7 set announces another byte. At most 5 bytes are taken, and the fifth is
	 * kept whatever its top bit. For example, 0x81 0x05 gives m_len 2. Returns false if the buffer
	 * ends before the last byte.
	 */
	boolean ParseDWordEBV(BufferPack recv_pack, TypeEBV ebv){
		if(recv_pack.readable_length() < 1)return false;
		ebv.m_value[0] = recv_pack.ReadData();
		ebv.m_len = 1;
		if((ebv.m_value[0]&0x80) == 0)return true;
		
		
		if(recv_pack.readable_length() < 1)return false;
		ebv.m_value[1] = recv_pack.ReadData();
		ebv.m_len = 2;
		if((ebv.m_value[1]&0x80) == 0)return true;
		
		if(recv_pack.readable_length() < 1)return false;
		ebv.m_value[2] = recv_pack.ReadData();
		ebv.m_len = 3;
		if((ebv.m_value[2]&0x80) == 0)return true;
		
		if(recv_pack.readable_length() < 1)return false;
		ebv.m_value[3] = recv_pack.ReadData();
		ebv.m_len = 4;
		if((ebv.m_value[3]&0x80) == 0)return true;
		
		if(recv_pack.readable_length() < 1)return false;
		ebv.m_value[4] = recv_pack.ReadData();
		ebv.m_len = 5;

		return true;
	}
	
	private int ISO14443ap4_Transc(L0_PICC_HANDLE PICC_handle, SpecTagTranscISO14443a spec_TagTransc){
		DriverRL8000 rl800 = (DriverRL8000)m_reader;
		
		rl800.m_syncLock.lock();
		// The shared buffers still hold the previous exchange, so they are cleared after taking
		// the lock.
		snd_pack.flush();
		recv_pack.flush();
		RL8600ISO14443aPiccConnHandle rl_tg_handle = (RL8600ISO14443aPiccConnHandle)PICC_handle;
		// Frame is command 54, connection id, EBV-encoded request length, then the request bytes.
		snd_pack.WriteData((byte)54);
		snd_pack.WriteData(rl_tg_handle.m_conn_id);
		TypeEBV ebv = new TypeEBV();
		ebv.FromDWord(spec_TagTransc.m_reqData.getBufferLen());
		
		snd_pack.WriteData(ebv.m_value, 0, (int)ebv.m_len);
		snd_pack.WriteData(spec_TagTransc.m_reqData);
		
		int err_code;
		try {
			err_code = rl800.transceive((byte)54, snd_pack, recv_pack, 1000L);
		} catch (RuntimeException e) {
			rl800.m_syncLock.unlock();
			throw e;
		}
		// Every early return releases the lock itself.
		if(err_code != 0){
			rl800.m_syncLock.unlock();
			return err_code;
		}
		// -12 when the length prefix is cut short or fewer bytes arrive than it announces.
		if(!ParseDWordEBV(recv_pack, ebv)){
			rl800.m_syncLock.unlock();
			return -12;
		}
		
		int resp_data_len = (int)ebv.ToDWord();
		if(recv_pack.readable_length() < resp_data_len){
			rl800.m_syncLock.unlock();
			return -12;
		}
		
		byte[] tmp_buffer = new byte[resp_data_len];
		recv_pack.ReadData(tmp_buffer, resp_data_len);
		// Only the announced number of bytes is copied; trailing bytes are ignored.
		spec_TagTransc.m_respData.WriteData(tmp_buffer, 0, resp_data_len);
		
		rl800.m_syncLock.unlock();		
		return 0;
	}
	/**
	 * executes data transact to a designated tag
	 * 
	 * @param PICC_handle [in] designated a tag connect handle
	 * @param spec_TagTransc [in] data transact params
	 * @return tag transact result
	 */
	public int Transceive(L0_PICC_HANDLE PICC_handle, SpecTagTransc spec_TagTransc){
		if((PICC_handle == null) || (spec_TagTransc == null))return -3;	
	
		SpecTagTranscISO14443a op_spec_TagTransc = (SpecTagTranscISO14443a)spec_TagTransc;
		// Without m_EnableP4 the call always yields -4.
		if(op_spec_TagTransc.m_EnableP4)return ISO14443ap4_Transc(PICC_handle, op_spec_TagTransc);		
		else return ISO14443a_Transc(PICC_handle, op_spec_TagTransc);
	}
	private int ISO14443a_Transc(L0_PICC_HANDLE PICC_handle, SpecTagTranscISO14443a spec_TagTransc){
		return -4;
	}
		
	@Override
	public int EncodeInvenParam(SpecAirProtocInvenParam prop, BufferPack out_buffer) {
		// Writes nothing and reports success.
		return 0;
	}
	/**
	 * operate tag inventory, not supported by this apl
	 * 
	 * @param aip_operate [in] reserved field
	 * @param timeout_ms [in] timeout time to do inventory
	 * @param spec_aip_inven_param [in] Picc inventory config base params
	 * @param spec_inven_param_set [in] Picc inventory config parameters
	 * @return the results of general tag inventory
	 */
	public int Inventory(byte aip_operate,
			int timeout_ms,
        	SpecAirProtocInvenParam spec_aip_inven_param,
            SpecInvenParamSet spec_inven_param_set) {	
		return -1;
	}
	
	/**
	 * get hardware id of required apl
	 * 
	 * @return hardware id
	 */
	public long GetHardId(){
		return 2L;		
	}
}
