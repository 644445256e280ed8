package com.milerio.spec.rl8000;

import com.milerio.def.TAG_CMD_CODING;
import com.milerio.def.ULTRALIGHT_CLASSIC;
import com.milerio.iso14443a.tagaccess.Ultralight_SpecReadMultiplePages;
import com.milerio.iso14443a.tagaccess.Ultralight_SpecWriteMultiplePages;
import com.milerio.l0.L0_APL;
import com.milerio.l0.L0_PICC_HANDLE;
import com.milerio.l0.L0_PICC_ULTRALIGHT;
import com.milerio.reader.DriverRL8000;
import com.milerio.spec.SpecConnPrmsISO114443a;
import com.milerio.spec.SpecConnectParams;
import com.milerio.spec.SpecTagAccess;
import com.milerio.spec.tagaccess.Ultralight_SpecAuthenticate;
import com.milerio.spec.tagaccess.Ultralight_SpecLockPage;
import com.milerio.spec.tagaccess.Ultralight_SpecUpdatePassword;
import com.milerio.transport.BufferPack;
import com.milerio.utility.TagOperateHandle;

/**
 * @ingroup extdev_impl
 */
public class RL8600PiccUltralight extends L0_PICC_ULTRALIGHT {	
	/**
	 * construct method without parameters
	 */
	public static RL8600PiccUltralight create() { return new RL8600PiccUltralight();};
	/**
	 * connect to a picc
	 * 
	 * @param spec_Conn [in] Picc params for connection
	 * @param operate_tag [in] designated a tag handle
	 * @return connect result
	 */
	public int Connect(SpecConnectParams spec_Conn, TagOperateHandle operate_tag){
		return ((DriverRL8000)m_reader).CmdISO14443AConnect(this, (SpecConnPrmsISO114443a)spec_Conn, operate_tag);
	}
	/**
	 * disconnect with a picc
	 * @param tg [in] designated a tag handle
	 * @return disconnect result
	 */
	public int Disconnect(L0_PICC_HANDLE tg){
		return ((DriverRL8000)m_reader).CmdTagDisconnect(((RL8600ISO14443aPiccConnHandle)tg).m_conn_id);
	}
	/**
	 * Executes data access to a designated tag
	 * 
	 * @param tg [in] designated a tag handle for executing the data access
	 * @param specTagAccess [in] data access params
	 * @return tag access result
	 */
    public int Access(L0_PICC_HANDLE tg, SpecTagAccess specTagAccess) { 		
		// Each access code selects one handler, and that handler casts specTagAccess to its own
		// request type. A code paired with the wrong subclass throws ClassCastException. Code 0
		// means lock.
		if(specTagAccess.m_AccessCode == ULTRALIGHT_CLASSIC.CMD_READMULTIPLEPAGES)return this.UltralightReadMultiplePages(tg, specTagAccess);
        else if (specTagAccess.m_AccessCode == ULTRALIGHT_CLASSIC.CMD_WRITEMULTIPLEPAGES)return this.UltralightWriteMultiplePages(tg, specTagAccess);
        else if(specTagAccess.m_AccessCode == ULTRALIGHT_CLASSIC.CMD_AUTHENTICATE)return this.UltralightAuthticate(tg, specTagAccess);
        else if(specTagAccess.m_AccessCode == ULTRALIGHT_CLASSIC.CMD_UPDATEPASSWORD)return this.UltralightUpdatePassword(tg, specTagAccess);
        else if (specTagAccess.m_AccessCode == ULTRALIGHT_CLASSIC.CMD_LOCKPAGE)return this.UltralightLock(tg, specTagAccess);
        // Any other access code returns -3 and nothing is sent to the reader.
        return -3;
    }
    /**
	 * read multiple pages of picc data
	 * 
	 * @param tg [in] designated a tag handle for executed embedded command
	 * @param spec_TagAccess [in] data access params
	 * @return result for executed read  multiple pages
	 */
    private int UltralightReadMultiplePages(L0_PICC_HANDLE tg, SpecTagAccess spec_TagAccess){
    	// Fresh buffers on every call, so concurrent accesses never share encoding state.
    	BufferPack snd_pack = new BufferPack(256);	
    	BufferPack recv_pack = new BufferPack(256);	
    	L0_APL apl_iso14443a = (L0_APL)m_apl;
    	Ultralight_SpecReadMultiplePages spec_ReadMultiplePages = (Ultralight_SpecReadMultiplePages)spec_TagAccess;
    	
    	// The request holds the start page and then the page count, each narrowed to char.
    	EncodeSpecReadMultiplePagesReq(spec_ReadMultiplePages, snd_pack);
    	int err_code = apl_iso14443a.Transceive(tg, TAG_CMD_CODING.MFULTRALIGHT_ACC_READ_MULTIPLE_PAGES, snd_pack, recv_pack);
    	// On failure, m_respPageData is left as it was.
    	if(err_code != 0)return err_code;   	
	
    	// Copies every byte the reply holds. The length is whatever the reader returned.
    	spec_ReadMultiplePages.m_respPageData.WriteData(recv_pack.GetReadtableBuffer(), 0, recv_pack.GetReadtableBuffer().length);
    	
    	return 0;
    }
    /**
	 * encode request params of read multiple pages command
	 * 
	 * @param req_params [in] ultralight params of read multiple pages command
	 * @param pack [out] cache for encoding result
	 */
    private static void EncodeSpecReadMultiplePagesReq(Ultralight_SpecReadMultiplePages req_params, BufferPack pack){
		pack.WriteData((char)req_params.m_reqPageStart);
		pack.WriteData((char)req_params.m_reqPageNum);
    }
    /**
	 * write multiple pages of picc data
	 * 
	 * @param tg [in] designated a tag handle for executed embedded command
	 * @param spec_TagAccess [in] data params
	 * @return result for executed write multiple pages
	 */
    private int UltralightWriteMultiplePages(L0_PICC_HANDLE tg, SpecTagAccess spec_TagAccess){
    	BufferPack snd_pack = new BufferPack(256);	
    	BufferPack recv_pack = new BufferPack(256);	
    	L0_APL apl_iso14443a = (L0_APL)m_apl;
    	Ultralight_SpecWriteMultiplePages spec_WriteMultiplePages = (Ultralight_SpecWriteMultiplePages)spec_TagAccess;   	
    	EncodeSpecWriteMultiplePagesReq(spec_WriteMultiplePages, snd_pack);
    	return apl_iso14443a.Transceive(tg, TAG_CMD_CODING.MFULTRALIGHT_ACC_WRITE_MULTIPLE_PAGES, snd_pack, recv_pack);
    }
    /**
	 * encode request params of authentication command
	 * 
	 * @param cur_auth_select [in] key selected on the reader, used when no key is given
	 * @param spec_Authentication [in] ultralight authentication params
	 * @param pack [out] cache for encoding result
	 * @return the result of encode authentication params
	 */
    private int EncodeSpecAuthenticationReq(byte cur_auth_select, Ultralight_SpecAuthenticate spec_Authentication, BufferPack pack){
    	
    	// With no key supplied, the key already selected on the reader is named by its index.
    	// Index 0 means none is selected, so it returns -3 before anything is sent.
    	if(spec_Authentication.m_reqKey.readable_length() == 0){
    		if(cur_auth_select == 0)return -3;
    		pack.WriteData(cur_auth_select);
    	}
    	else{
    		// Leading 0x00 marks an explicit key. Exactly 16 key bytes follow, whatever the
    		// readable length of m_reqKey.
    		pack.WriteData((byte)0x00);
    		pack.WriteData(spec_Authentication.m_reqKey.GetReadtableBuffer(),0, 16);
    	}
    	return 0;
    }
    /**
	 * ultralight authenticate
	 * 
	 * @param tg [in] designated a tag handle for executed embedded command
	 * @param spec_TagAccess [in] data access params
	 * @return authentication result
	 */
    private int UltralightAuthticate(L0_PICC_HANDLE tg, SpecTagAccess spec_TagAccess){
    	BufferPack snd_pack = new BufferPack(256);	
    	BufferPack recv_pack = new BufferPack(256);	
    	DriverRL8000 rl8000 = (DriverRL8000)m_reader;
    	
    	RL8600_APL_ISO14443a apl_iso14443a = (RL8600_APL_ISO14443a)m_apl;
    	Ultralight_SpecAuthenticate req_authenticate = (Ultralight_SpecAuthenticate)spec_TagAccess;
    	// m_AuthKeySelect is narrowed to a byte for the request.
    	int err_code = EncodeSpecAuthenticationReq((byte)rl8000.m_AuthKeySelect, req_authenticate, snd_pack);
    	if(err_code != 0)return err_code;
    	
    	// Only the status matters; reply bytes are not examined.
    	if((err_code = apl_iso14443a.Transceive(tg, TAG_CMD_CODING.MFULTRALIGHT_ACC_AUTHENTICATE, snd_pack, recv_pack))!= 0){
    		return err_code;
    	}    	
    	return 0;
    }
    /**
	 * encode params of update password command
	 * 
	 * @param spec_updatePassword [in] ultralight parameters of command
	 * @param pack [out] the encoded buffer
	 */
    private void EncodeSpecUpdatePassword(Ultralight_SpecUpdatePassword spec_updatePassword, BufferPack pack){   		
		// The new password is always the first 16 bytes of m_reqKey.
		pack.WriteData(spec_updatePassword.m_reqKey.GetReadtableBuffer(), 0, 16);
    }
    /**
	 * update the password of a designated picc
	 * 
	 * @param tg [in] the designated tag
	 * @param spec_TagAccess [in] the access parameters
	 * @return the result of execution
	 */
    private int UltralightUpdatePassword(L0_PICC_HANDLE tg, SpecTagAccess spec_TagAccess){
    	BufferPack snd_pack = new BufferPack(256);	
    	BufferPack recv_pack = new BufferPack(256);	
    	DriverRL8000 rl8000 = (DriverRL8000)m_reader;
    	RL8600_APL_ISO14443a apl_iso14443a = (RL8600_APL_ISO14443a)m_apl;
    	Ultralight_SpecUpdatePassword req_UpdatePassword = (Ultralight_SpecUpdatePassword)spec_TagAccess;
    	EncodeSpecUpdatePassword(req_UpdatePassword, snd_pack);
    	// Reply bytes are ignored; only the status is returned.
    	int err_code = apl_iso14443a.Transceive(tg, TAG_CMD_CODING.MFULTRALIGHT_ACC_UPDATE_PWD, snd_pack, recv_pack);
    	if(err_code != 0)return err_code;    		 
    	return 0;
    }
    /**
	 * encode params of lock page command
	 * 
	 * @param ULS_speLockPage [in] the ultralight specification parameters of lock page
	 * @param pack [out] the encoded register result buffer
	 */
    private void EncodeSpecLockPageReq(Ultralight_SpecLockPage ULS_speLockPage, BufferPack pack){
    	// Builds a one-page write of a 4-byte pattern with exactly one bit set. For example, type
    	// 5 sets byte 3 to 0x01 and writes 00 00 00 01 to page 2. Type 13 writes 02 00 00 00 to
    	// page 40.
    	int i;
    	byte[] lock_bits = new byte[4];
    	// lock bits of pages 0-12 are in page 2, the others in page 40
    	char start_page = 2;
    	for(i = 0;i < lock_bits.length;i++){
    		lock_bits[i] = 0;
    	}  
    	switch(ULS_speLockPage.m_reqPageType){
    	case 0: lock_bits[2] = (byte)0x08;break;
    	case 1: lock_bits[2] = (byte)0x10;break;
    	case 2: lock_bits[2] = (byte)0x20;break;
    	case 3: lock_bits[2] = (byte)0x40;break;
    	case 4: lock_bits[2] = (byte)0x80;break;
    	case 5: lock_bits[3] = (byte)0x01;break;
    	case 6: lock_bits[3] = (byte)0x02;break;
    	case 7: lock_bits[3] = (byte)0x04;break;
    	case 8: lock_bits[3] = (byte)0x08;break;
    	case 9: lock_bits[3] = (byte)0x10;break;
    	case 10: lock_bits[3] = (byte)0x20;break;
    	case 11: lock_bits[3] = (byte)0x40;break;
    	case 12: lock_bits[3] = (byte)0x80;break;
    	case 13: lock_bits[0] = (byte)0x02;start_page = 40;break;
    	case 14: lock_bits[0] = (byte)0x04;start_page = 40;break;
    	case 15: lock_bits[0] = (byte)0x08;start_page = 40;break;
    	case 16: lock_bits[0] = (byte)0x20;start_page = 40;break;
    	case 17: lock_bits[0] = (byte)0x40;start_page = 40;break;
    	case 18: lock_bits[0] = (byte)0x80;start_page = 40;break;
    	case 19: lock_bits[1] = (byte)0x10;start_page = 40;break;
    	case 20: lock_bits[1] = (byte)0x20;start_page = 40;break;
    	case 21: lock_bits[1] = (byte)0x40;start_page = 40;break;
    	case 22: lock_bits[1] = (byte)0x80;start_page = 40;break;
    	// Page types outside 0..22 leave pack empty.
    	default:return ;
    	}
    	
    	// Start page, page count 1, then the 4 bytes. This is the same layout
    	// EncodeSpecWriteMultiplePagesReq produces.
    	pack.WriteData(start_page);
    	// number of pages to write
		pack.WriteData((char)1);
		pack.WriteData(lock_bits, 0, lock_bits.length);
    }
    /**
	 * lock a page of a designated picc
	 * 
	 * @param tg [in] to designated picc handle
	 * @param spec_TagAccess [in] write lock page access params struct
	 * @return the result of write lock page
	 */
    private int UltralightLock(L0_PICC_HANDLE tg, SpecTagAccess spec_TagAccess){
    	BufferPack snd_pack = new BufferPack(256);	
    	BufferPack recv_pack = new BufferPack(256);	
    	DriverRL8000 rl8000 = (DriverRL8000)m_reader;
    	RL8600_APL_ISO14443a apl_iso14443a = (RL8600_APL_ISO14443a)m_apl;
    	Ultralight_SpecLockPage req_lockpage = (Ultralight_SpecLockPage)spec_TagAccess; 	
    	EncodeSpecLockPageReq(req_lockpage, snd_pack); 		
    	if(snd_pack.GetReadtableBuffer().length == 0)return -3;
    	// Locking goes through the write-multiple-pages command because the request was encoded in
    	// that layout.
    	int err_code = apl_iso14443a.Transceive(tg, TAG_CMD_CODING.MFULTRALIGHT_ACC_WRITE_MULTIPLE_PAGES, snd_pack, recv_pack);
    	if(err_code != 0)return err_code;
    	return 0;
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
	 * encode params of write multiple pages command
	 * 
	 * @param ULS_speWriteMultiplePages the ultralight parameters of write multiple pages command
	 * @param pack [out] the encoded buffer
	 */
    private static void EncodeSpecWriteMultiplePagesReq(Ultralight_SpecWriteMultiplePages ULS_speWriteMultiplePages, BufferPack pack){
		// Layout is start page, page count, then 4 bytes per page. For example, start 4 and count
		// 3 carry 12 data bytes.
		pack.WriteData((char)ULS_speWriteMultiplePages.m_reqPageStart);
		pack.WriteData((char)ULS_speWriteMultiplePages.m_reqPageNum);
		
		// each page holds 4 bytes
		byte[] tmp_buf = new byte[(int)(ULS_speWriteMultiplePages.m_reqPageNum * 4L)];
		// m_reqPageDataToWrite must supply m_reqPageNum * 4 bytes.
		ULS_speWriteMultiplePages.m_reqPageDataToWrite.ReadData(tmp_buf,(int)(ULS_speWriteMultiplePages.m_reqPageNum * 4L));
		pack.WriteData(tmp_buf, 0, (int)(ULS_speWriteMultiplePages.m_reqPageNum * 4L));
    }

}
