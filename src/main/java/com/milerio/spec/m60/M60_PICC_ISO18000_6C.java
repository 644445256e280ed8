/*
 * Carries out ISO 18000-6C tag operations for the M60 reader on a tag handle that already exists.
 * Connect is handed to the attached air-interface object. Access routes a request by its access
 * code either to a read done during an inventory or to an inventory that carries the access as an
 * embedded operation. Both access paths hold the reader's sync lock for the whole exchange, build
 * a Select that matches the handle's EPC from byte 4 on, run one inventory per configured access
 * antenna, and search the parsed reports for that tag. They return 0 on the first match, pass back
 * the reader's code when an inventory fails, and return -1 when no antenna yields a match.
 */
package com.milerio.spec.m60;

import com.milerio.iso18000p6c.tagaccess.ISO180006C_TA_SpecRead;
import com.milerio.l0.L0_ISO180006C_PICC_HANDLE;
import com.milerio.l0.L0_ISO18000_6C_PICC;
import com.milerio.l0.L0_PICC_HANDLE;
import com.milerio.reader.DriverM60;
import com.milerio.spec.ISO18000p6CTagDataReport;
import com.milerio.spec.SpecAIPInvenParamISO180006C;
import com.milerio.spec.SpecConnectParams;
import com.milerio.spec.SpecInvenParamSet;
import com.milerio.spec.SpecTagAccess;
import com.milerio.utility.TagDataReport;
import com.milerio.utility.TagOperateHandle;

import java.util.Vector;

public class M60_PICC_ISO18000_6C extends L0_ISO18000_6C_PICC {
    /**
     * Stop-trigger timeout placed into every inventory this class sends; it is set to 15000 in the
     * constructor and not changed afterwards.
     */
    private final int MAX_ACCESS_TIME;
    public M60_PICC_ISO18000_6C() {
        MAX_ACCESS_TIME = 15000;
    }

    public static M60_PICC_ISO18000_6C create(){
        return new M60_PICC_ISO18000_6C();
    }


    @Override
    public int Connect(SpecConnectParams connParam, TagOperateHandle opObj){
        // Connect needs an attached air-interface object and returns -1 without one; an object of
        // any class other than M60_AIP_ISO180006C fails the cast below.
        if (m_apl == null){
            return -1;
        }

        M60_AIP_ISO180006C aip_obj = (M60_AIP_ISO180006C)m_apl;
        return aip_obj.Connect(this,connParam,opObj);
    }

    @Override
    public int Disconnect(L0_PICC_HANDLE handle){
        return 0;
    }

    @Override
    public int Access(L0_PICC_HANDLE handle, SpecTagAccess access){
        int ret_code;
        // Code 20 reads tag data as part of the inventory; 21, 22 and 23 all take the embedded
        // path, which carries the access object itself. Any other code returns -22 without
        // touching the reader.
        switch ((int)access.m_AccessCode){
            case 20:{
                ret_code = InventoryReadCmd(handle,access);
                break;
            }
            case 21:{
                ret_code = InventoryWithEmbeddedCmd(handle,access);
                break;
            }
            case 22:{
                ret_code = InventoryWithEmbeddedCmd(handle,access);
                break;
            }
            case 23:{
                ret_code = InventoryWithEmbeddedCmd(handle,access);
                break;
            }
            default:{
                ret_code = -22;
            }
        }
        return ret_code;
    }

    /**
     * Copies the EPC and tag data of one report into caller buffers. Each length array is in-out:
     * it holds the buffer capacity on entry and the number of bytes copied on return.
     */
    private boolean ParseParseTagReport(TagDataReport report,byte[] epc_buf,int[] epc_buf_len,byte[] data_buf, int[] data_buf_len){
        ISO18000p6CTagDataReport inv_report;
        inv_report = (ISO18000p6CTagDataReport)report;
        if(inv_report == null){
            return false;
        }
        // Only reports of AIP type 4 are parsed; any other type returns false so the callers skip
        // the report.
        if (inv_report.m_AIPType != 4L){
            return false;
        }
        // no flags reported: treat the report as carrying the EPC
        if (inv_report.m_metaFlags == 0){
            // The flag is set on the report object itself, so it stays set after this call.
            inv_report.m_metaFlags |= 1;
        }

        if((inv_report.m_metaFlags & 1) != 0){
            // The bit length is rounded up to whole bytes and capped at the capacity: 96 bits
            // gives 12 bytes, 100 bits gives 13.
            int cpy_len = (inv_report.m_bitsLen + 7)/8;
            if(cpy_len > epc_buf_len[0]){
                cpy_len = epc_buf_len[0];
            }
            inv_report.m_epc.ReadData(epc_buf,cpy_len);
            epc_buf_len[0] = cpy_len;
        }

        if ((inv_report.m_metaFlags & 0x20) != 0){
            // Tag data follows the same capped in-out rule; an empty data buffer copies nothing
            // and leaves a length of 0.
            int cpy_len = inv_report.m_tagData.getBufferLen();
            if(cpy_len > data_buf_len[0]){
                cpy_len = data_buf_len[0];
            }
            if(cpy_len>0) inv_report.m_tagData.ReadData(data_buf,cpy_len);
            data_buf_len[0] = cpy_len;
        }
        // True is returned even when a flag bit is clear and nothing is copied; that length then
        // keeps the caller's capacity value.
        return true;
    }

    /**
     * Reads tag memory during an inventory that is narrowed by a Select on the handle's EPC. The
     * data comes from the first report whose EPC matches and that carries data, and it is written
     * into the request's m_WordData.
     */
    private int InventoryReadCmd(L0_PICC_HANDLE handle, SpecTagAccess access){
        SpecInvenParamSet inv_param = new SpecInvenParamSet();
        SpecAIPInvenParamISO180006C aip_inv_param;
        byte inv_epc_mask[] = new byte[255];
        byte antennas[] = new byte[64];
        byte ints_antenna[] = null;
        int inv_epc_mask_len;
        int epc_ptr;
        int antenna_cycle;
        int tmp;
        int eq_flag;
        byte tmp_epc_buf[];
        int tmp_epc_len[];
        byte tmp_data_buf[];
        int tmp_data_len[];
        boolean parse_ret;
        int cmd_ret_code;
        int ret_code;
        int inv_cycle;
        boolean exist_flag;

        if(handle == null || access == null){
            return -3;
        }

        // The request must be an ISO180006C_TA_SpecRead and the handle an
        // L0_ISO180006C_PICC_HANDLE; otherwise these casts throw before the lock is taken.
        ISO180006C_TA_SpecRead read_config = (ISO180006C_TA_SpecRead) access;
        L0_ISO180006C_PICC_HANDLE h_handle = (L0_ISO180006C_PICC_HANDLE)handle;
        DriverM60 m60_reader = (DriverM60)handle.m_reader;
        if(m60_reader == null){
            return  -3;
        }
        // Every return from here on unlocks first, and the lock keeps other users off the reader
        // while the inventories run.
        m60_reader.m_syncLock.lock();

        inv_param.m_StopTrigger.m_enable = true;
        inv_param.m_StopTrigger.m_triggerType = 3;
        // Each inventory stops on the trigger of type 3 with the class timeout.
        inv_param.m_StopTrigger.m_timeout = MAX_ACCESS_TIME;
        inv_param.m_StopTrigger.m_triggerValue = 0;
        aip_inv_param = SpecAIPInvenParamISO180006C.create();
        if(aip_inv_param == null){
            m60_reader.m_syncLock.unlock();
            return -6;
        }

        // The handle EPC needs at least 4 bytes, and the bytes from index 4 on become the Select
        // mask. For example, a 16-byte handle EPC gives a 12-byte, 96-bit mask.
        if(h_handle.m_epc_len < 4){
            m60_reader.m_syncLock.unlock();
            return -6;
        }
        inv_epc_mask_len = h_handle.m_epc_len - 4;
        System.arraycopy(h_handle.m_epc,4,inv_epc_mask,0,inv_epc_mask_len);
        // A pointer of 32 bits is byte offset 4, so the mask lines up with the bytes copied from
        // index 4 of the handle EPC.
        epc_ptr = 32;

        // All sections are switched off and the protocol values zeroed first; the sections below
        // are then switched on one by one.
        aip_inv_param.m_enSelectParam = false;
        aip_inv_param.m_enInventoryRead = false;
        aip_inv_param.m_enMetaData = false;
        aip_inv_param.m_protoParam.m_selType = 0;
        aip_inv_param.m_protoParam.m_session = 0;
        aip_inv_param.m_protoParam.m_Target = 0;
        aip_inv_param.m_protoParam.m_Q = 0;

        aip_inv_param.m_enSelectParam = true;
        aip_inv_param.m_selectParam.m_target = 4;
        aip_inv_param.m_selectParam.m_action = 0;
        aip_inv_param.m_selectParam.m_memBank = 1;
        aip_inv_param.m_selectParam.m_pointer = epc_ptr;
        aip_inv_param.m_selectParam.m_maskBits.WriteData(inv_epc_mask,0,inv_epc_mask_len);
        aip_inv_param.m_selectParam.m_maskBitsLen = inv_epc_mask_len * 8;
        aip_inv_param.m_selectParam.m_truncate = 0;

        aip_inv_param.m_enInventoryRead = true;
        // Memory bank, word pointer and word count come straight from the read request.
        aip_inv_param.m_readParam.m_MemBank = (byte) read_config.m_MemBank;
        aip_inv_param.m_readParam.m_WordPtr = read_config.m_WordPtr;
        aip_inv_param.m_readParam.m_WordCount = read_config.m_WordCount;

        aip_inv_param.m_enMetaData = true;
        // report EPC (0x01) and tag data (0x20)
        aip_inv_param.m_metaDataOption = 33L;

        aip_inv_param.m_accessPwd = h_handle.m_accessPwb;

        inv_param.AddAirProtocol(aip_inv_param);

        antenna_cycle = 0;
        // At most 64 access antennas are used, matching the size of antennas; any further entries
        // are ignored.
        for(tmp = 0; tmp < m60_reader.mAccessAntennas.size(); tmp++){
            if(tmp >= 64){
                break;
            }
            antennas[tmp] = m60_reader.mAccessAntennas.get(tmp).byteValue();
            antenna_cycle++;
        }

        inv_cycle = 0;
        exist_flag = false;

        // Each pass runs one inventory on one antenna, taken in list order. With no antennas,
        // ints_antenna stays null, the inventory is sent with an antenna count of 0, and the loop
        // ends after that single pass.
        while (true) {
            Vector<TagDataReport> _temp_tag_list = new Vector<TagDataReport>();
            // This is reached on the pass after a match, so a match skips the remaining antennas.
            if(exist_flag){
                break;
            }

            if (antenna_cycle > 0) {
                if(ints_antenna == null){
                    ints_antenna = new byte[1];
                }
                ints_antenna[0] = antennas[inv_cycle];
            }

            cmd_ret_code = m60_reader.CmdInventory(1,(byte) (ints_antenna==null ? 0 : 1),ints_antenna,inv_param,_temp_tag_list);
            // A return of -21 is handled like success and its reports are still searched; any
            // other code unlocks and is returned unchanged.
            if(cmd_ret_code == 0 || cmd_ret_code == -21){
                for(tmp = 0; tmp < _temp_tag_list.size(); tmp++){
                    tmp_epc_buf = new byte[255];
                    tmp_epc_len = new int[1];
                    tmp_data_buf = new byte[255];
                    tmp_data_len = new int[1];
                    // Both capacities are set to the buffer size before each parse, because the
                    // parse overwrites them with the copied lengths.
                    tmp_epc_len[0] = 255;
                    tmp_data_len[0] = 255;
                    parse_ret = ParseParseTagReport(_temp_tag_list.get(tmp),tmp_epc_buf,tmp_epc_len,tmp_data_buf,tmp_data_len);
                    if(parse_ret){
                        // Reports whose EPC is too short to hold 4 leading bytes plus the mask are
                        // skipped, which keeps the comparison below inside the copied bytes.
                        if(tmp_epc_len[0] < 4 + inv_epc_mask_len){
                            continue;
                        }
                        eq_flag = 1;
                        for(int i = 0; i < inv_epc_mask_len; i++){
                            // Reported bytes are compared from offset 4, the same offset the mask
                            // was taken from.
                            if(tmp_epc_buf[i + 4] != inv_epc_mask[i]){
                                eq_flag = 0;
                                break;
                            }
                        }

                        // A matching tag that returned no data does not count, and the search goes
                        // on with the next report.
                        if(1 == eq_flag && tmp_data_len[0] > 0) {
                            read_config.m_WordData.WriteData(tmp_data_buf,0,tmp_data_len[0]);
                            exist_flag = true;
                            break;
                        }
                    }
                }
            }else{
                m60_reader.m_syncLock.unlock();
                ret_code = cmd_ret_code;
                return  ret_code;
            }

            inv_cycle++;
            if(inv_cycle >= antenna_cycle){
                break;
            }
        }

        // Both kinds of no-match give -1, whether or not any antennas were configured.
        if(exist_flag){
            ret_code = 0;
        }else if(antenna_cycle == 0){
            ret_code = -1;
        }else{
            ret_code = -1;
        }

        m60_reader.m_syncLock.unlock();
        return  ret_code;
    }

    /**
     * Runs an inventory narrowed by the same EPC Select, attaching the request so the reader
     * performs it on the tags it finds. Success depends on the per-tag result that the matching
     * report returns for that request.
     */
    private int InventoryWithEmbeddedCmd(L0_PICC_HANDLE handle, SpecTagAccess access){
        SpecInvenParamSet inv_param = new SpecInvenParamSet();
        SpecAIPInvenParamISO180006C aip_inv_param;
        byte inv_epc_mask[] = new byte[255];
        byte antennas[] = new byte[64];
        int inv_epc_mask_len;
        int epc_ptr;
        int antenna_cycle;
        int tmp;
        byte tmp_epc_buf[];
        int tmp_epc_len[];
        byte tmp_data_buf[];
        int tmp_data_len[];
        boolean parse_ret;
        boolean exist_flag;
        int cmd_ret_code;
        int ret_code;
        int inv_cycle;
        byte ints_antenna[] = null;

        if(handle == null || access == null){
            return -3;
        }

        L0_ISO180006C_PICC_HANDLE h_handle = (L0_ISO180006C_PICC_HANDLE)handle;
        DriverM60 m60_reader = (DriverM60)handle.m_reader;
        if(m60_reader == null){
            return  -3;
        }
        m60_reader.m_syncLock.lock();

        inv_param.m_StopTrigger.m_enable = true;
        inv_param.m_StopTrigger.m_triggerType = 3;
        inv_param.m_StopTrigger.m_timeout = MAX_ACCESS_TIME;
        inv_param.m_StopTrigger.m_triggerValue = 0;
        aip_inv_param = SpecAIPInvenParamISO180006C.create();
        if(aip_inv_param == null){
            m60_reader.m_syncLock.unlock();
            return -6;
        }

        // Unlike the read path, a short handle EPC returns -3 here instead of -6.
        if(h_handle.m_epc_len < 4){
            m60_reader.m_syncLock.unlock();
            return -3;
        }
        inv_epc_mask_len = h_handle.m_epc_len - 4;
        epc_ptr = 32;
        System.arraycopy(h_handle.m_epc,4,inv_epc_mask,0,inv_epc_mask_len);

        aip_inv_param.m_enSelectParam = false;
        aip_inv_param.m_enInventoryRead = false;
        aip_inv_param.m_enMetaData = false;
        aip_inv_param.m_protoParam.m_selType = 0;
        aip_inv_param.m_protoParam.m_session = 0;
        aip_inv_param.m_protoParam.m_Target = 0;
        aip_inv_param.m_protoParam.m_Q = 0;

        aip_inv_param.m_enSelectParam = true;
        aip_inv_param.m_selectParam.m_target = 4;
        aip_inv_param.m_selectParam.m_action = 0;
        aip_inv_param.m_selectParam.m_memBank = 1;
        aip_inv_param.m_selectParam.m_pointer = epc_ptr;
        aip_inv_param.m_selectParam.m_maskBits.WriteData(inv_epc_mask,0,inv_epc_mask_len);
        aip_inv_param.m_selectParam.m_maskBitsLen = inv_epc_mask_len * 8;
        aip_inv_param.m_selectParam.m_truncate = 0;

        // Only the EPC is requested, and no inventory-read section is enabled, because the
        // operation's result comes back through the report's access set and not as tag data.
        aip_inv_param.m_enMetaData = true;
        // report EPC only (0x01)
        aip_inv_param.m_metaDataOption = 1L;

        aip_inv_param.m_accessPwd = h_handle.m_accessPwb;
        // The caller's access object is added to the AIP access set, which is how the operation
        // rides along with the inventory.
        aip_inv_param.m_accessSet.AddTagAccess(access);

        inv_param.AddAirProtocol(aip_inv_param);

        antenna_cycle = 0;
        for(tmp = 0; tmp < m60_reader.mAccessAntennas.size(); tmp++){
            if(tmp >= 64){
                break;
            }
            antennas[tmp] = m60_reader.mAccessAntennas.get(tmp).byteValue();
            antenna_cycle++;
        }

        inv_cycle = 0;
        exist_flag = false;

        while (true){
            Vector<TagDataReport> _temp_tag_list = new Vector<TagDataReport>();
            if(exist_flag){
                break;
            }

            // As in the read path, one inventory runs per configured antenna, stopping after the
            // first antenna where the matching tag reports success.
            if (antenna_cycle > 0) {
                if(ints_antenna == null){
                    ints_antenna = new byte[1];
                }
                ints_antenna[0] = antennas[inv_cycle];
            }
            cmd_ret_code = m60_reader.CmdInventory(1,(byte)(ints_antenna==null ? 0 : 1), ints_antenna, inv_param,_temp_tag_list);
            if(cmd_ret_code == 0 || cmd_ret_code == -21){

                for (int tmp_index = 0; tmp_index < _temp_tag_list.size(); tmp_index++) {
                    tmp_epc_buf = new byte[255];
                    tmp_epc_len = new int[1];
                    // The data buffer is 256 bytes here against 255 in the read path; the result
                    // check below does not use tag data.
                    tmp_data_buf = new byte[256];
                    tmp_data_len = new int[1];
                    tmp_epc_len[0] = 255;
                    tmp_data_len[0] = 256;
                    parse_ret = ParseParseTagReport(_temp_tag_list.get(tmp_index),tmp_epc_buf,tmp_epc_len,tmp_data_buf,tmp_data_len);
                    if(parse_ret){
                        if(tmp_epc_len[0] < 4 + inv_epc_mask_len){
                            continue;
                        }
                        boolean eq_flag = true;
                        for(tmp = 0; tmp < inv_epc_mask_len; tmp++){
                            if(tmp_epc_buf[tmp + 4] != inv_epc_mask[tmp]){
                                eq_flag = false;
                                break;
                            }
                        }
                        if(eq_flag){
                            TagDataReport temp_operate_handle = _temp_tag_list.get(tmp_index);
                            // The report's own access set must hold an entry with the request's
                            // access code and error code 0. A matching tag whose operation failed
                            // does not end the search, so later reports and antennas are still
                            // tried.
                            SpecTagAccess temp_aip_access = temp_operate_handle.m_accessSet.GetTagAccessByOprCode(access.m_AccessCode);
                            if(temp_aip_access != null && temp_aip_access.m_ErrorCode == 0){
                                exist_flag = true;
                                break;
                            }
                        }
                    }
                }
            }else{
                m60_reader.m_syncLock.unlock();
                ret_code = cmd_ret_code;
                return  ret_code;
            }

            inv_cycle++;
            if(inv_cycle >= antenna_cycle){
                break;
            }
        }

        // As in the read path, 0 means one antenna produced a matching tag whose operation
        // succeeded, and -1 covers every other outcome that reaches this point.
        if(exist_flag){
            ret_code = 0;
        }else if(antenna_cycle == 0){
            ret_code = -1;
        }else{
            ret_code = -1;
        }

        m60_reader.m_syncLock.unlock();
        return  ret_code;
    }
}
