package com.milerio.spec;

import com.milerio.transport.BufferPack;

/**
 * ISO18000-6C inventory parameters: the basic protocol values, and the optional select, inventory
 * read and meta data parts, each used only when its m_en flag is set. Accesses in m_accessSet are
 * run on every tag the inventory finds.
 */
public class SpecAIPInvenParamISO180006C extends SpecAirProtocInvenParam {

    public static class ProtoParam {
        public byte m_selType = 0;
        public byte m_session = 0;
        public byte m_Target = 0;
        public byte m_Q = 0;
    }

    public static class SelectParam {
        public byte m_target = 0;
        public byte m_action = 0;
        public byte m_memBank = 0;
        public long m_pointer = 0;
        public BufferPack m_maskBits = new BufferPack(256);
        public int m_maskBitsLen = 0;
        public byte m_truncate = 0;
    }

    public static class ReadParam {
        public byte m_MemBank = 0;
        public long m_WordPtr = 0;
        public long m_WordCount = 0;
    }

    public boolean m_enSelectParam;
    public boolean m_enInventoryRead;
    public boolean m_enMetaData;

    public ProtoParam m_protoParam = new ProtoParam();
    public SelectParam m_selectParam = new SelectParam();
    public ReadParam m_readParam = new ReadParam();

    public long m_metaDataOption;
    public long m_accessPwd;
    public SpecTagAccessSet m_accessSet = new SpecTagAccessSet();

    public SpecAIPInvenParamISO180006C() {
        m_aipType = 4L;
        m_enSelectParam = false;
        m_enInventoryRead = false;
        m_enMetaData = false;
        m_metaDataOption = 0;
        m_accessPwd = 0;
    }

    public static SpecAIPInvenParamISO180006C create() {
        return new SpecAIPInvenParamISO180006C();
    }
}
