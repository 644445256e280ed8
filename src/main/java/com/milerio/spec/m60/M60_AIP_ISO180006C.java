/*
 * Encodes ISO 18000-6C inventory settings into an M60 reader command, decodes the reader's per-tag
 * reports, and builds a tag handle for later access. EncodeInvenParam writes fields in a fixed
 * order: the protocol label, the basic parameters and an option byte. After these come only the
 * optional blocks that the option byte announces: meta mask, select records, password, read
 * parameters and embedded accesses. DecodeInvenTagReport walks a report in the order set by its
 * leading flag word, filling an ISO18000p6CTagDataReport and checking both the declared size and
 * the buffer before each field. Both methods hand embedded tag access records to
 * M60TagAccessTransform, and the decoder maps antenna ports through the DriverM60 held in the
 * inherited m_reader.
 */
package com.milerio.spec.m60;

import com.milerio.api.GFunction;
import com.milerio.basetype.UINT16;
import com.milerio.basetype.UINT32;
import com.milerio.l0.L0_APL_ISO18000_6C;
import com.milerio.l0.L0_ISO180006C_PICC_HANDLE;
import com.milerio.l0.L0_PICC;
import com.milerio.reader.DriverM60;
import com.milerio.spec.ISO18000p6CTagDataReport;
import com.milerio.spec.SpecAIPInvenParamISO180006C;
import com.milerio.spec.SpecAirProtocInvenParam;
import com.milerio.spec.SpecConnPrmsISO180006C;
import com.milerio.spec.SpecConnectParams;
import com.milerio.spec.SpecTagAccess;
import com.milerio.transport.BufferPack;
import com.milerio.utility.TagDataReport;
import com.milerio.utility.TagOperateHandle;
import com.milerio.utility.TypeEBV;

public class M60_AIP_ISO180006C extends L0_APL_ISO18000_6C {
    final byte M60_PROTOC_BASIC_PARAM_FLAG_BIT_MASK_DR = 0x01;
    final byte M60_PROTOC_BASIC_PARAM_FLAG_BIT_MASK_M = 0x02;
    final byte M60_PROTOC_BASIC_PARAM_FLAG_BIT_MASK_TRext = 0x04;
    final byte M60_PROTOC_BASIC_PARAM_FLAG_BIT_MASK_Sel = 0x08;
    final byte M60_PROTOC_BASIC_PARAM_FLAG_BIT_MASK_Session = 0x10;
    final byte M60_PROTOC_BASIC_PARAM_FLAG_BIT_MASK_Target = 0x20;
    final byte M60_PROTOC_BASIC_PARAM_FLAG_BIT_MASK_Q = 0x40;
    /**
     * Bits of the option byte built in EncodeInvenParam; each set bit announces an optional block
     * that follows, and SELECT_2 and SELECT_3 mark a select mask split over two or three records.
     */
    final byte M60_PROTOC_EXTEND_PARAM_OPT_BIT_MASK_META = (byte) 0x01;
    final byte M60_PROTOC_EXTEND_PARAM_OPT_BIT_MASK_SELECT = (byte) 0x02;
    final byte M60_PROTOC_EXTEND_PARAM_OPT_BIT_MASK_READ = (byte) 0x04;
    final byte M60_PROTOC_EXTEND_PARAM_OPT_BIT_MASK_SELECT_2 = (byte) 0x20;
    final byte M60_PROTOC_EXTEND_PARAM_OPT_BIT_MASK_SELECT_3 = (byte) 0x40;
    final byte M60_PROTOC_EXTEND_PARAM_OPT_BIT_MASK_EMBEDDED = (byte) 0x80;

    public M60_AIP_ISO180006C() {
    }

    public static M60_AIP_ISO180006C create() {
        return new M60_AIP_ISO180006C();
    }

    /**
     * Meta flag bits, used both for the meta mask sent with an inventory and for the flag word
     * that starts each report; the decoder reads report fields in ascending order of these bits.
     */
    final char M60_I8000p6C_META_BIT_MASK_EPC = 0x01;
    final char M60_I8000p6C_META_BIT_MASK_ANT = 0x02;
    final char M60_I8000P6C_META_BIT_MASK_TIMESTAMP = 0x04;
    final char M60_I8000P6C_META_BIT_MASK_FREQ = 0x08;
    final char M60_I8000p6C_META_BIT_MASK_RSSI = 0x10;
    final char M60_I8000p6C_META_BIT_MASK_READCNT = 0x20;
    final char M60_I8000p6C_META_BIT_MASK_TAGDATA = 0x40;
    final char M60_I8000p6C_META_BIT_MASK_EMBEDDED = 0x80;

    // Returns the 8 bits of pdata starting at bit position index (MSB first)
    private byte GetByteFromArray(int index, byte [] pdata) {

        // Puts the byte holding the first bit and the byte after it into a 16-bit window, then
        // shifts right by 8 minus the bit offset; e.g. index 10 gives offset 2 and shift 6, so the
        // result is the low 6 bits of pdata[1] followed by the top 2 bits of pdata[2].
        char ret, tmpc;
        int p;

        p = index / 8;

        // The sign-extended high bits from this cast are pushed out of the 16-bit char by the
        // shift below; index / 8 must lie inside pdata or this read throws.
        ret = (char) pdata[p];
        ret <<= 8;

        p += 1;

        // A window reaching past the end is padded with zero bits, so the last byte can still be
        // read at any bit offset.
        if (p >= pdata.length) {
            tmpc = 0;
        } else {
            tmpc = (char) (pdata[p] & 0xff);
        }

        ret |= tmpc;

        // p now points one past the first byte, so index - (p - 1) * 8 is the bit offset 0..7;
        // offset 0 shifts by 8 and returns pdata[p - 1] unchanged.
        ret >>= (8 - (index - (p - 1) * 8));

        ret &= 0xff;

        return (byte )ret;
    }

    /**
     * Always returns 0; each optional block below is written only under the same condition that
     * set its bit in c, so the option byte and the blocks that follow stay paired.
     */
    @Override
    public int EncodeInvenParam(SpecAirProtocInvenParam AIPInvenParam, BufferPack sendBuff) {
        int i;
        byte c;
        char tmpc, p;
        TypeEBV ebv = new TypeEBV();

        SpecAIPInvenParamISO180006C iso180006Cinvenparam = (SpecAIPInvenParamISO180006C) AIPInvenParam;


        //protoc label
        sendBuff.WriteData((byte) 120);

        //protoc param
        sendBuff.WriteData(iso180006Cinvenparam.m_protoParam.m_selType);
        sendBuff.WriteData(iso180006Cinvenparam.m_protoParam.m_session);
        sendBuff.WriteData(iso180006Cinvenparam.m_protoParam.m_Target);
        sendBuff.WriteData(iso180006Cinvenparam.m_protoParam.m_Q);

        //protoc option
        c = 0;
        if (iso180006Cinvenparam.m_enMetaData)
            c |= M60_PROTOC_EXTEND_PARAM_OPT_BIT_MASK_META;

        // With memBank 1 the mask is split into 255-bit pieces, since each select record carries a
        // one-byte bit length; e.g. 300 bits sets SELECT_2 only, while 600 bits sets both SELECT_2
        // and SELECT_3.
        if (iso180006Cinvenparam.m_enSelectParam) {
            c |= M60_PROTOC_EXTEND_PARAM_OPT_BIT_MASK_SELECT;
            if (iso180006Cinvenparam.m_selectParam.m_memBank == 1) {
                //check mask length
                if (iso180006Cinvenparam.m_selectParam.m_maskBitsLen > 0xff)
                    c |= M60_PROTOC_EXTEND_PARAM_OPT_BIT_MASK_SELECT_2;

                if (iso180006Cinvenparam.m_selectParam.m_maskBitsLen > 0x1fe)
                    c |= M60_PROTOC_EXTEND_PARAM_OPT_BIT_MASK_SELECT_3;
            }
        }

        if (iso180006Cinvenparam.m_enInventoryRead)
            c |= M60_PROTOC_EXTEND_PARAM_OPT_BIT_MASK_READ;

        if (iso180006Cinvenparam.m_accessSet.GetCount() > 0)
            c |= M60_PROTOC_EXTEND_PARAM_OPT_BIT_MASK_EMBEDDED;

        sendBuff.WriteData(c);

        //meta param
        if (iso180006Cinvenparam.m_enMetaData) {
            // Antenna data is always requested; option bit 0x01 maps to EPC at 0x01, while option
            // bits 0x02 to 0x20 move one position higher in the meta mask, e.g. the 0x08 RSSI
            // option becomes 0x10.
            if ( (iso180006Cinvenparam.m_metaDataOption & 0x01 ) != 0)
                tmpc = M60_I8000p6C_META_BIT_MASK_ANT | M60_I8000p6C_META_BIT_MASK_EPC;
            else
                tmpc = M60_I8000p6C_META_BIT_MASK_ANT;

            if ((iso180006Cinvenparam.m_metaDataOption & 0x02) != 0)
                tmpc |= M60_I8000P6C_META_BIT_MASK_TIMESTAMP;

            if ((iso180006Cinvenparam.m_metaDataOption & 0x04) != 0)
                tmpc |= M60_I8000P6C_META_BIT_MASK_FREQ;

            if ((iso180006Cinvenparam.m_metaDataOption & 0x08) != 0)
                tmpc |= M60_I8000p6C_META_BIT_MASK_RSSI;

            if ((iso180006Cinvenparam.m_metaDataOption & 0x10) != 0)
                tmpc |= M60_I8000p6C_META_BIT_MASK_READCNT;

            if ((iso180006Cinvenparam.m_metaDataOption & 0x20) != 0)
                tmpc |= M60_I8000p6C_META_BIT_MASK_TAGDATA;

            sendBuff.WriteData(tmpc);
        }

        //select param

        if ( (c & M60_PROTOC_EXTEND_PARAM_OPT_BIT_MASK_SELECT) != 0) {
            // Only the first record carries target, action and truncate; later records repeat
            // memBank and move the EBV pointer on by 255 bits each.
            byte [] maskbuffer = iso180006Cinvenparam.m_selectParam.m_maskBits.GetBuffer();

            //is more than two selects
            if ( (c & M60_PROTOC_EXTEND_PARAM_OPT_BIT_MASK_SELECT_3) != 0) {

                //first select, with pointer
                sendBuff.WriteData(iso180006Cinvenparam.m_selectParam.m_target);
                sendBuff.WriteData(iso180006Cinvenparam.m_selectParam.m_action);

                sendBuff.WriteData(iso180006Cinvenparam.m_selectParam.m_memBank);

                ebv.FromDWord(iso180006Cinvenparam.m_selectParam.m_pointer);
                sendBuff.WriteData(ebv.m_value, 0, (int) ebv.m_len);

                sendBuff.WriteData((byte)0xff);
                // Writes 32 whole bytes covering bits 0..255 after the 0xff length; the next
                // record starts again at bit 255.
                sendBuff.WriteData(maskbuffer, 0, 256 / 8);

                sendBuff.WriteData(iso180006Cinvenparam.m_selectParam.m_truncate);

                //second select
                sendBuff.WriteData(iso180006Cinvenparam.m_selectParam.m_memBank);
                ebv.FromDWord(iso180006Cinvenparam.m_selectParam.m_pointer + 255);

                sendBuff.WriteData(ebv.m_value, 0, (int) ebv.m_len);

                sendBuff.WriteData((byte)0xff);

                // 32 passes, i = 0..248, each taking the 8 bits starting at bit 255 + i, so mask
                // bits not on a byte boundary are realigned into whole bytes.
                for (i = 0; i < 255; i += 8) {
                    sendBuff.WriteData(GetByteFromArray(i + 255, maskbuffer));
                }

                //third select, without truncate
                i = iso180006Cinvenparam.m_selectParam.m_maskBitsLen - 510;

                // The third record holds the remaining maskBitsLen - 510 bits in ceil(i / 8) bytes
                // taken from bit 510; e.g. 600 bits leaves 90, written as 12 bytes.
                sendBuff.WriteData(iso180006Cinvenparam.m_selectParam.m_memBank);
                ebv.FromDWord(iso180006Cinvenparam.m_selectParam.m_pointer + 510);
                sendBuff.WriteData(ebv.m_value, 0, (int) ebv.m_len);
                sendBuff.WriteData((byte) i);

                for (p = 0; p < i; p += 8) {
                    sendBuff.WriteData(GetByteFromArray( p + 510, maskbuffer));
                }
            } else if ((c & M60_PROTOC_EXTEND_PARAM_OPT_BIT_MASK_SELECT_2) != 0) {
                //is more than one select
                //first select, with pointer
                sendBuff.WriteData(iso180006Cinvenparam.m_selectParam.m_target);
                sendBuff.WriteData(iso180006Cinvenparam.m_selectParam.m_action);

                sendBuff.WriteData(iso180006Cinvenparam.m_selectParam.m_memBank);

                ebv.FromDWord(iso180006Cinvenparam.m_selectParam.m_pointer);
                sendBuff.WriteData(ebv.m_value, 0, (int) ebv.m_len);

                sendBuff.WriteData((byte)0xff);
                sendBuff.WriteData(maskbuffer, 0, 256 / 8);

                sendBuff.WriteData(iso180006Cinvenparam.m_selectParam.m_truncate);

                //second select
                sendBuff.WriteData(iso180006Cinvenparam.m_selectParam.m_memBank);
                ebv.FromDWord(iso180006Cinvenparam.m_selectParam.m_pointer + 255);

                sendBuff.WriteData(ebv.m_value, 0, (int) ebv.m_len);


                // E.g. maskBitsLen 300 leaves 45 bits, written as 6 bytes read from bit 255
                // onward.
                i = iso180006Cinvenparam.m_selectParam.m_maskBitsLen - 255;

                sendBuff.WriteData((byte)i);

                for (p = 0; p < i; p += 8) {
                    sendBuff.WriteData(GetByteFromArray( p + 255, maskbuffer));
                }
            } else {
                //first select, with pointer
                sendBuff.WriteData(iso180006Cinvenparam.m_selectParam.m_target);
                sendBuff.WriteData(iso180006Cinvenparam.m_selectParam.m_action);

                sendBuff.WriteData(iso180006Cinvenparam.m_selectParam.m_memBank);

                ebv.FromDWord(iso180006Cinvenparam.m_selectParam.m_pointer);

                sendBuff.WriteData(ebv.m_value, 0, (int) ebv.m_len);


                // Single record: the bit length is cut to one byte and the whole mask buffer
                // follows as is.
                sendBuff.WriteData((byte)iso180006Cinvenparam.m_selectParam.m_maskBitsLen);
                sendBuff.WriteData(maskbuffer, 0, maskbuffer.length);

                sendBuff.WriteData(iso180006Cinvenparam.m_selectParam.m_truncate);
            }
        }

        //read , access
        if (iso180006Cinvenparam.m_enInventoryRead || iso180006Cinvenparam.m_accessSet.GetCount() > 0) {
            //write access pwd
            sendBuff.WriteData((int)iso180006Cinvenparam.m_accessPwd);
        }

        // The access password written just above precedes both blocks below; the read block is the
        // memBank, an EBV word pointer and a one-byte word count.
        if (iso180006Cinvenparam.m_enInventoryRead) {
            //inventory read param
            sendBuff.WriteData(iso180006Cinvenparam.m_readParam.m_MemBank);
            ebv.FromDWord(iso180006Cinvenparam.m_readParam.m_WordPtr);
            sendBuff.WriteData(ebv.m_value, 0, (int) ebv.m_len);
            sendBuff.WriteData((byte) iso180006Cinvenparam.m_readParam.m_WordCount);

        }

        //inventory access set
        if (iso180006Cinvenparam.m_accessSet.GetCount() > 0) {
            //access count
            sendBuff.WriteData((byte) iso180006Cinvenparam.m_accessSet.GetCount());

            // The access count is cut to one byte; each access in the list starting at
            // m_TagAccessList is encoded by M60TagAccessTransform into its own buffer of capacity
            // 256, then appended in list order.
            SpecTagAccess SpecTagAccess;
            M60TagAccessTransform transform = new M60TagAccessTransform();
            for (SpecTagAccess = (SpecTagAccess) iso180006Cinvenparam.m_accessSet.m_TagAccessList; SpecTagAccess != null; SpecTagAccess = (SpecTagAccess) SpecTagAccess.m_next) {

                BufferPack addBuff = new BufferPack(256);
                transform.Transform( SpecTagAccess , addBuff);

                //write access
                sendBuff.WriteData(addBuff);
            }
        }

        return 0;
    }

    /**
     * Returns null when the report object cannot be made, or when a field would need more bytes
     * than either the buffer holds or rptsize still allows; rptsize counts down the datasize bytes
     * the caller declared for this report.
     */
    @Override
    public TagDataReport DecodeInvenTagReport(BufferPack pRecvBuff, long datasize) {


        long rptsize = datasize;

        TagDataReport report = null;
        BufferPack idBuff = new BufferPack(128);

        ISO18000p6CTagDataReport i18000p6CTagDataReport = ISO18000p6CTagDataReport.create_2();
        if (i18000p6CTagDataReport == null ) return null;

        report = i18000p6CTagDataReport;

        if ( rptsize < 2 || pRecvBuff.readable_length() < 2 )
            return null;

        i18000p6CTagDataReport.m_metaFlags = 0;

        UINT16 s = new UINT16('\0');
        pRecvBuff.ReadData(s);
        rptsize -= 2;

        int iS = s.getValue();

        //no meta flags: treat the report as EPC only
        if (iS == 0) {
            iS |= M60_I8000p6C_META_BIT_MASK_EPC;
        }

        // EPC: a 16-bit bit length, then ceil(len / 8) bytes; e.g. 96 bits reads 12 bytes, 100
        // bits reads 13.
        if( ( iS & M60_I8000p6C_META_BIT_MASK_EPC) != 0){
            if(pRecvBuff.readable_length() < 2 || rptsize < 2) return null;

            UINT16 ls = new UINT16('\0');

            pRecvBuff.ReadData(ls);
            rptsize -= 2;

            int  len = ls.getValue();	// 位

            int wl = (len + 7) / 8;
            if( pRecvBuff.readable_length() < wl || rptsize < wl) return null;

            byte [] tmpepc = new byte[wl] ;
            i18000p6CTagDataReport.m_bitsLen = (char) len;

            pRecvBuff.ReadData(tmpepc, wl );
            i18000p6CTagDataReport.m_epc.WriteData(tmpepc, 0, wl);
            rptsize -= wl;

            // EPC bytes start the identifier string built at the end.
            idBuff.WriteData(tmpepc, 0, wl);
            i18000p6CTagDataReport.m_metaFlags |= 0x01;
        }

        // Antenna: a tx and an rx port byte, matched against the DriverM60 antenna table, so
        // m_reader must be a DriverM60; m_AntID is the 1-based index of the first match, or 0 if
        // none matches, and no m_metaFlags bit is set for it.
        if(  ( iS & M60_I8000p6C_META_BIT_MASK_ANT) >0 ){
            if( pRecvBuff.readable_length() < 2 || rptsize < 2) return null;

            byte ztx = pRecvBuff.ReadData();
            byte zrx = pRecvBuff.ReadData();

            i18000p6CTagDataReport.m_AntID = 0;
            DriverM60 pm60 = (DriverM60) m_reader;

            for(int i=0; i<pm60.GetAntennaInterfaceCount(); i++) {
                if( pm60.m_antennas[i].m_tx == ztx && pm60.m_antennas[i].m_rx == zrx ) {
                    i18000p6CTagDataReport.m_AntID = i + 1;
                    break;
                }
            }

            rptsize -= 2;
        }

        // m_metaFlags uses the same bit numbering as the request's m_metaDataOption: 0x01 EPC,
        // 0x02 timestamp, 0x04 frequency, 0x08 RSSI, 0x10 read count, 0x20 tag data.
        if(  ( iS & M60_I8000P6C_META_BIT_MASK_TIMESTAMP)> 0 ){
            if( pRecvBuff.readable_length() < 4|| rptsize < 4) return null;

            UINT32 i = new UINT32(0L);

            i18000p6CTagDataReport.m_timeStamp = 0;

            pRecvBuff.ReadData(i);
            rptsize -= 4;

            i18000p6CTagDataReport.m_timeStamp = i.getValue();

            i18000p6CTagDataReport.m_metaFlags |= 0x02;
        }

        if(  ( iS & M60_I8000P6C_META_BIT_MASK_FREQ)> 0 ){
            if( pRecvBuff.readable_length() < 3 || rptsize < 3) return null;

            byte[] tmpz = new byte[3];

            i18000p6CTagDataReport.m_freq = 0;
            pRecvBuff.ReadData(tmpz, 3);
            rptsize -= 3;

            // Three bytes, least significant first; e.g. 0x10 0x27 0x00 gives 0x002710 = 10000.
            i18000p6CTagDataReport.m_freq = tmpz[0] & 0xff | ((tmpz[1] & 0xff) << 8) | ((tmpz[2] & 0xff) << 16);

            i18000p6CTagDataReport.m_metaFlags |= 0x04;
        }

        if(  ( iS & M60_I8000p6C_META_BIT_MASK_RSSI)> 0 ){
            if(pRecvBuff.readable_length() < 1 || rptsize < 1) return null;

            i18000p6CTagDataReport.m_RSSI = pRecvBuff.ReadData();
            rptsize -= 1;

            i18000p6CTagDataReport.m_metaFlags |= 0x08;
        }

        if(  ( iS & M60_I8000p6C_META_BIT_MASK_READCNT)> 0 ){
            if(pRecvBuff.readable_length() < 1|| rptsize < 1) return null;

            i18000p6CTagDataReport.m_readCnt = pRecvBuff.ReadData();
            // The read count is kept unsigned in 0..255; e.g. byte -1 becomes 255.
            if( i18000p6CTagDataReport.m_readCnt < 0) i18000p6CTagDataReport.m_readCnt += 256;
            rptsize -= 1;

            i18000p6CTagDataReport.m_metaFlags |= 0x10;
        }

        if( (iS & M60_I8000p6C_META_BIT_MASK_TAGDATA)> 0){
            if( pRecvBuff.readable_length() < 2 || rptsize < 2) return null;

            UINT16 ls = new UINT16('\0');

            pRecvBuff.ReadData(ls);
            rptsize -= 2;

            int len = ls.getValue();
            // Unlike the EPC, the byte count is len / 8 rounded down, so e.g. a 20-bit length
            // reads 2 bytes.
            int wl = len / 8;
            if( pRecvBuff.readable_length() < wl || rptsize < wl) return null;
            byte[] tmpd = new byte[wl];
            pRecvBuff.ReadData(tmpd, wl);

            i18000p6CTagDataReport.m_tagData.WriteData(tmpd, 0, wl);
            rptsize -= wl;

            // Tag data bytes follow the EPC bytes in the identifier.
            idBuff.WriteData(tmpd, 0, wl);

            i18000p6CTagDataReport.m_metaFlags |= 0x20;
        }

        if(  ( iS & M60_I8000p6C_META_BIT_MASK_EMBEDDED)> 0 ){
            //if compress
            TypeEBV ebv = new TypeEBV();

            // The embedded block length is an EBV; its encoded size is taken off rptsize before
            // the length check.
            if( TypeEBV.ParseDWordEBV(pRecvBuff, ebv) == false) return null;
            rptsize -= ebv.m_len;

            long embedded_len = ebv.ToDWord();
            if( rptsize < embedded_len || pRecvBuff.readable_length() < embedded_len) return null;

            M60TagAccessTransform tagAccessTransform = new M60TagAccessTransform();
            // embedded_len is passed to M60TagAccessTransform, which fills the report's
            // m_accessSet from pRecvBuff.
            tagAccessTransform.Transform(pRecvBuff, i18000p6CTagDataReport.m_accessSet, (int) embedded_len);
        }

        // The identifier is the hex of the EPC bytes followed by the tag data bytes, whichever of
        // the two were present.
        i18000p6CTagDataReport.m_Identifier = GFunction.encodeHexStr(idBuff.GetBuffer(), idBuff.getBufferLen());
        return report;
    }

    /**
     * Returns -3 for a null param (casting null passes), otherwise 0; m_epc_len must not exceed
     * either EPC array or the copy throws, and setTagHandle is called whether or not Create_2
     * returned a handle.
     */
    public int Connect(L0_PICC tag, SpecConnectParams param, TagOperateHandle handle) {
        SpecConnPrmsISO180006C param1 = (SpecConnPrmsISO180006C) param;

        if( param1 == null) return -3;

        L0_ISO180006C_PICC_HANDLE temp = null;
        temp = L0_ISO180006C_PICC_HANDLE.Create_2();
        if( temp != null) {

            temp.m_picc = tag;
            System.arraycopy(param1.m_epc, 0, temp.m_epc, 0, param1.m_epc_len);
            temp.m_epc_len = param1.m_epc_len;
            temp.m_accessPwb = param1.m_accessPwb;
        }

        handle.setTagHandle(temp);
        return 0;
    }

    @Override
    public long GetHardId() {
        return 1;
    }
}
