/*
 * Drives an RFID reader over a CommTransport link by building command frames in the shared pbSnd
 * buffer, sending them, and accepting only replies that begin with the same 16-bit command code.
 * Most commands go through transceive, which gathers received chunks and copies the payload after
 * the 3-byte command/error header into the caller's buffer. Inventory instead uses
 * InventoryTransceive, which reads report frames until a final one and may then drain the reader's
 * tag buffer through CmdGetTagBuffer. Tag records are decoded by the ISO 18000-6C air-protocol
 * layer that AirProtocolLayerInit registers. Most public commands hold m_syncLock because pbSnd
 * and pbRecv are shared by every command.
 */
package com.milerio.reader;

import com.milerio.basetype.UINT16;
import com.milerio.basetype.UINT8;
import com.milerio.l0.L0_APL;
import com.milerio.l0.L0_PICC;
import com.milerio.l0.L0_PICC_HANDLE;
import com.milerio.spec.SpecAIPInvenParamISO180006C;
import com.milerio.spec.SpecAirProtocInvenParam;
import com.milerio.spec.SpecConnectParams;
import com.milerio.spec.SpecInvenParamSet;
import com.milerio.spec.SpecOutputRecord;
import com.milerio.spec.SpecOutputSet;
import com.milerio.spec.SpecTagAccess;
import com.milerio.spec.m60.M60_AIP_ISO180006C;
import com.milerio.spec.m60.M60_PICC_ISO18000_6C;
import com.milerio.transport.BufferPack;
import com.milerio.transport.CommTransport;
import com.milerio.utility.TagDataReport;
import com.milerio.utility.TagOperateHandle;
import com.milerio.utility.TypeEBV;

import java.util.Arrays;
import java.util.Vector;

public class DriverM60 extends ADReader {
   
    public	   CommTransport m_transport = null;	
    /**
     * Outgoing frame buffer reused by every command; each command flushes it before writing, so
     * two commands must not build frames at the same time.
     */
    public     BufferPack  pbSnd = new BufferPack(512);
    public	   BufferPack  pbRecv = new BufferPack(50*1024);


    final int MAX_SUPPORTED_ANTENNA= 64;
    /**
     * Payload size of one configuration block in bytes. WriteConfigBlock pads or truncates data to
     * this size, and ReadCfgBlock multiplies the returned block count by it.
     */
    final int CFGBLK_SIZE= 14;
    
    final char USB_VENDOR_ID = 0xfffe;
    final char USB_PRODUCT_ID = 0x91;
    final char M60_CMD_GETDEVINFO    = 0x1;
    final char M60_CMD_READCFG     =  0x2;
    final char M60_CMD_WRITECFG    =  0x3;
    final char M60_CMD_OUTPUT      =  0x4;
    final char M60_CMD_BOOTLOAD    =  0x5;
    final char M60_CMD_LOADDEFAULT =  0x6;
    final char M60_CMD_INVENTORY  =   0x21;
    final char M60_CMD_GETTAGBUFFER = 0x22;
    final char M60_CMD_MODULESTARTBOOTLOAD = 0x1ff;
    final char M60_CMD_MODULESTOPBOOTLOAD = 0x3ff;
    final char M60_CMD_MODULETRANSFERDATA = 0x2ff;
    
    /**
     * Compared against the protocol byte that starts each tag record in inventory and tag-buffer
     * replies.
     */
    final byte M60_PROT_ID_ISO18000_6C= 0x1;
    final byte M60_PROT_ID_ISO18000_6B= 0x02;
    
    /**
     * Filled by SetMultiAccessAntennas and SetAcessAntenna, each of which clears it first.
     */
    public Vector<Byte> mAccessAntennas= new Vector<Byte>();
    
    /**
     * Port pair written for one logical antenna in an inventory command: first the tx byte, then
     * the rx byte.
     */
    public class SeprAntenna {
    	public byte m_tx = 0;
    	public byte m_rx = 0;
    }
    
    public SeprAntenna []m_antennas=null;

    /**
     * Raw read buffer and accumulation buffer used only by transceive, kept apart from pbRecv so
     * transceive can fill a caller's pbRecv directly.
     */
    private byte[] mTranBuffer = new byte[50*1024];
    private BufferPack mTranRecvBuf = new BufferPack(50*1024);
       
	/**
	 * Sets the inventory timeout used when a caller passes none, and fills the antenna table so
	 * that logical antenna n (1..64) sits at index n-1 with tx = rx = n. For example, index 2
	 * holds tx=3 and rx=3.
	 */
	public DriverM60 ( )
	{
		defaultInventoryTimeout = 15000;
		m_transport = new CommTransport();
		m_antennas = new SeprAntenna[MAX_SUPPORTED_ANTENNA];
		for (int i = 0; i < m_antennas.length; ++i)
		 {
			m_antennas[i] = new SeprAntenna();
			m_antennas[i].m_tx = m_antennas[i].m_rx = (byte)(i+1);
		 }		
	}
	
	@Override
	public int RDR_GetCommType() {
	   return m_transport.getCommType();
	}
	@Override
	public int OpenBlueTooth(String ComName)
	{
		return m_transport.connectBluetoolth(ComName);
	}
	
	@Override
	public int OpenCom( String ComName, int baudrate, String modelcompare,byte vmin)
	{
		 return m_transport.connectCom(ComName, baudrate,modelcompare,vmin);
	}
	
	@Override
	public int OpenZTEK(int baudrate, int productid, String modelcompare, byte vmin)
	{
		 return m_transport.connectZTEK(baudrate, productid,modelcompare,vmin);
	}
	
	@Override
	public int OpenHid(String path)
	{
		 return m_transport.connectUsb(path);
	}
	
	@Override
	public int OpenNet(String ip, int port)
	{
		return m_transport.connectNetClent(ip, port);
	}
	
	@Override
	public int Close()
	{
		 return m_transport.disConnect();
	}
		
	/**
	 * Sends the prepared inventory frame and collects tag reports into taginfors until a final
	 * frame arrives, the timeout elapses (-5) or m_trancQuickExit is raised (-35). A timeout of 0
	 * becomes 30000 ms. taginfors is cleared only after the send succeeds.
	 */
	private int InventoryTransceive(BufferPack pbSnd, int timeout,Vector<TagDataReport> taginfors)
	{
		int iRet = 0;
		UINT16 h = new UINT16((char)0);
		UINT16 cmd = new UINT16((char)0);    
        L0_APL rfidapl = null;
        byte isanti = 0;
        long antsize = 0;
        pbRecv.flush();
        if (timeout == 0)
          timeout  = 30000;
        m_LastReaderErrCode = 0;
        m_transport.ioctrol(1); 
        iRet = m_transport.send(pbSnd.GetBuffer(), pbSnd.getBufferLen(), 0);
        if (taginfors.isEmpty() == false)
          taginfors.clear();
        if (iRet != 0)
        {
          return iRet;
        }
        long startTime = System.currentTimeMillis();
        m_trancQuickExit = false;
        char expSeqNum = 0;
        byte err = 0;
        byte[]retbuf = new byte[255];
        while (true)
        {
          // Each pass starts from an empty pbRecv, so a frame is parsed only from the bytes
          // gathered by this pass's reads.
          pbRecv.flush();
          long endTime = System.currentTimeMillis();
          if ((endTime - startTime) > timeout)
          {
        	  return -5;
          }
          if (m_trancQuickExit == true) 
          {
        	  m_trancQuickExit = false;
        	  return -35;
          }
          while (true)
          {
        	  // A result of -12 means the read filled all 255 bytes, so the whole chunk is kept
        	  // and reading continues. Zero means nothing has arrived yet, and polling goes on
        	  // until the timeout passes or a quick exit is requested.
        	  iRet = m_transport.recv(retbuf, 255, 0);
        	  if (iRet == -12)
        	  {
        		  pbRecv.WriteData(retbuf, 0, 255);
        		  continue;
        	  }
        	  if (iRet < 0)
        		  return iRet;
        	  if (iRet > 0)
        		  break;
        	  if ((System.currentTimeMillis() - startTime) > timeout || m_trancQuickExit == true)
        		  break;
          }
          pbRecv.WriteData(retbuf, 0, iRet);
          if (pbRecv.readable_length() < 2) 
              continue;
          // Frame layout: a 2-byte command code, 1 error byte, 1 status byte, then a 2-byte header
          // h. Frames carrying another command code are dropped.
          pbRecv.ReadData(cmd);
          if (cmd.getValue() != M60_CMD_INVENTORY)
              continue;
    
          if (pbRecv.readable_length() < 1)
              continue;
          err = pbRecv.ReadData();//error code
          if(err != 0)
          {         
              SetLastReaderErrCode(err);
              return -17;
          }
          if (pbRecv.readable_length() < 3)
          {
        	  return -27;
          }
          isanti = pbRecv.ReadData();//isr
          // The status byte is reused as err; a final frame whose status is 1 makes the call
          // return -21 instead of 0.
          err = isanti;
          pbRecv.ReadData(h);//h
          // The low 12 bits of h are a sequence number and bits 12–13 are the message type. For
          // example, h=0x2005 gives seqnum 5 and msgType 2.
          char seqnum = (char)(h.getValue() & 0x0FFF);
          byte msgType = (byte)((h.getValue()>>12) & 0x03);
          if (msgType != 3)
          {
              if (pbRecv.readable_length() < 1)
              {
            	  return -27;
              }   
              // Record count byte, read signed; adding 0x100 restores values above 127. For
              // example, 0xC8 is read as -56 and becomes 200. A type-3 frame carries no count and
              // no records.
              antsize = pbRecv.ReadData();
              if (antsize < 0) 
                antsize += 0x100;
          }
          else     
          {
            antsize = 0;
          }
          
          // Each record is an EBV length, a protocol byte, then length-1 report bytes. Parsing
          // stops at the first record whose length is incomplete or larger than what remains.
          for (int i = 0; i < antsize; ++i)
          {
        	 TypeEBV tmp = new TypeEBV();
        	 if (TypeEBV.ParseDWordEBV(pbRecv, tmp) == false)
             {
              	 break;
             }
             long tmpsize = tmp.ToDWord();
             
             if (pbRecv.readable_length() < tmpsize)
     	     {
            	 break;
     	     }
             byte prot = pbRecv.ReadData();
             long before = pbRecv.readable_length();
             
             TagDataReport tag = null;
             if(prot == M60_PROT_ID_ISO18000_6C)
             {
                 rfidapl = m_L0RFID.GetAPLByHardID(prot);
                 if(rfidapl != null)
                 {
                	 tag = rfidapl.DecodeInvenTagReport(pbRecv, tmpsize - 1);
                 }
             }
             
             // Bytes the decoder did not consume are skipped so the next record starts aligned.
             // For example, tmpsize 20 gives 19 report bytes; if the decoder reads 15, 4 are
             // skipped. A decoder that reads past its record gives -27.
             long after = pbRecv.readable_length();
             long real = before - after;
             long tmptagsize = tmpsize -1;
             if (real > tmptagsize)
             {
            	return -27;
             }
    
              pbRecv.ReadData(null,(int) (tmptagsize-real));
              if (tag != null) 
              { 
                // Type-0 frames add every decoded tag. Type-2 frames add tags only when seqnum is
                // exactly one past the last accepted sequence number.
                if(msgType == 0)//no frame
                {
                  taginfors.add(tag);
                }
                else if(msgType == 2)                
                {
                  if ((expSeqNum + 1) == seqnum)
                  {
                    taginfors.add(tag);
                  }
                }
              }
          }
          if (msgType == 0) 
          {     
            // On a type-0 final frame whose seqnum exceeds the records it carried, the remaining
            // tags are pulled with CmdGetTagBuffer(1) until the header value it returns is 0. This
            // reuses pbSnd and pbRecv, which is acceptable only because the method returns right
            // after.
            if (seqnum > 0 && seqnum > antsize)
            {         
	            long[] _tagcount = new long[1];
	            do
	            {
	              int returncode = CmdGetTagBuffer((byte)1, _tagcount, taginfors);
	              if (returncode != 0)
	            	  return returncode;
	            } while (_tagcount[0] != 0);
            }
             iRet = 0;
             if (err == 1)
               iRet = -21;
             return iRet;
          }
          else if(msgType == 2)
          {
            if ((expSeqNum + 1) == seqnum)
            {
              expSeqNum++;
              // The expected sequence number wraps within 12 bits, so 0x0FFF plus 1 becomes 0.
              expSeqNum = (char)(expSeqNum & 0x0FFF);
            }
          }
          else if(msgType == 3)
          {
            // A type-3 frame ends the inventory only when its seqnum equals the last accepted
            // sequence number. Otherwise reading continues.
            if (expSeqNum == seqnum)
            {
               iRet = 0;
               if (err == 1)
                 iRet = -21;
               return iRet;
            }
          }
          else
          {
            return -27;
          }
         
        }
	}
	
	/**
	 * Runs one inventory under m_syncLock after clearing the tag report manager. Found tags are
	 * passed to OnInventoryPICCFound only when CmdInventory returns 0, while OnInventoryFinish is
	 * called on every result.
	 */
	@Override
	public int PICC_Inventory(byte itemp,byte[] pAntIndex,int Timeout ,SpecInvenParamSet InvenParamSpecList)
	{
		 int iRet = 0;
         Vector<TagDataReport> taginfors = new Vector<TagDataReport>(); 		
         m_syncLock.lock();
		 ClearTDRManager();
         iRet = CmdInventory(Timeout,itemp,pAntIndex,InvenParamSpecList,taginfors);
         if (iRet == 0)
         {  
       	   TagDataReport tag;        
           for (int i = 0; i < taginfors.size(); i++)
           {              
        	  tag = taginfors.get(i);   
              if (tag != null)
            	  OnInventoryPICCFound(tag);
           }                  
         }
         OnInventoryFinish();
         m_syncLock.unlock();
         return iRet;	
	}
	
	/**
	 * Sends a tag-buffer request with operation 0–2 (anything larger gives -3) and waits up to
	 * 1000 ms. The reply's 2-byte header value is stored in there[0], which InventoryTransceive
	 * uses as the loop condition. For operations 1 and 2, a record count and tag records follow in
	 * the same layout as inventory frames, and decoded tags are appended to taglist.
	 */
	private int CmdGetTagBuffer(byte tempoper,long[] there, Vector<TagDataReport> taglist)
	{
		 int iRet = 0;
	     pbSnd.flush();
	     pbRecv.flush();  
	     
		 BufferPack send = pbSnd;
	     BufferPack recv = pbRecv;
	     if (tempoper > 2) 
             return -3;
	    
	     send.WriteData(M60_CMD_GETTAGBUFFER);
	     send.WriteData(tempoper);
	     
	     iRet = transceive(M60_CMD_GETTAGBUFFER, send, recv, 1000,false) ;
	     if (iRet != 0)
	         return iRet;
	     if (recv.readable_length() < 2)
	     {
	    	 return -26;
	     }	     
	     UINT16 h= new UINT16((char)0);
	     recv.ReadData(h);
	  
	     if (tempoper == 1 || tempoper == 2)
	     {
	         if (recv.readable_length() < 1)
	         {
	        	 return -26;
	         }
	         int tagcount = recv.ReadData();
	         if (tagcount < 0)
	         {
	             tagcount += 0x100;
	         }
	         L0_APL rfidapl = null;
	         for (int i = 0; i < tagcount; ++i)
	         {
	        	 TagDataReport tag = null;
	        	 
	        	 TypeEBV bav= new 	TypeEBV();			
                 if (TypeEBV.ParseDWordEBV(recv,bav) == false)
                 {				
                	 break;
                 }
                 long tagsize = bav.ToDWord(); 
                 if (recv.readable_length() < tagsize)
                 {				
                	 break;
                 }
	             byte type = recv.ReadData();
	             
	             long before = recv.readable_length();		             
	             rfidapl = null;
	             if (type == M60_PROT_ID_ISO18000_6C)
	             {
	                 rfidapl = m_L0RFID.GetAPLByHardID(type);
	                 if(rfidapl != null)
	                 {
	                	 tag = rfidapl.DecodeInvenTagReport(recv, tagsize - 1);
	                 }
	             }
	             
	             
	             long after = recv.readable_length();
	             long real = before - after;
	             long tmptagsize = tagsize -1;
	             if (real > tmptagsize)
	             {
	            	return -27;
	             }
	      
	              // Skips report bytes the decoder left unread, keeping the next record aligned as
	              // in InventoryTransceive.
	              recv.ReadData(null,(int) (tmptagsize-real));
	              if (tag != null) 
	                taglist.add(tag);
	         }	   	         
	     }
	     there[0] = h.getValue();
		 return 0;
	}

	/**
	 * Creates the ISO 18000-6C protocol layer, links it and its PICC handler back to this reader,
	 * and registers it with m_L0RFID so GetAPL and GetAPLByHardID can find it. Returns 0 even when
	 * a create call returns null.
	 */
	@Override
	int AirProtocolLayerInit() {
        M60_AIP_ISO180006C ptrProtoc= M60_AIP_ISO180006C.create();
        if (ptrProtoc != null)
        {
           ptrProtoc.m_reader = this;
           M60_PICC_ISO18000_6C ptrPicc = M60_PICC_ISO18000_6C.create();
           if(ptrPicc != null)
           {
               	ptrPicc.m_apl = ptrProtoc;
                ptrPicc.m_reader = this;
                ptrProtoc.RegisterPicc(ptrPicc);
           }
           m_L0RFID.RegisterAPL(ptrProtoc);       
        }	
		return 0;
	}
	/**
	 * Sets the default inventory parameters used when CmdInventory gets none. With the stop
	 * trigger enabled and a 10000 ms timeout, such an inventory waits 10800 ms for replies.
	 */
	@Override
	int LowLevelInit() {
		SpecAIPInvenParamISO180006C param = SpecAIPInvenParamISO180006C.create();
		
		m_DefInvenParams.m_StopTrigger.m_enable = true;
		m_DefInvenParams.m_StopTrigger.m_triggerType = 3;
		m_DefInvenParams.m_StopTrigger.m_timeout = 10000;
		m_DefInvenParams.m_StopTrigger.m_triggerValue =0;
		
		if (param != null)
		{
			param.m_metaDataOption = 1;
			param.m_enSelectParam = false;
			param.m_enInventoryRead = false;
			param.m_enMetaData = false;
			param.m_protoParam.m_selType = 0;
			param.m_protoParam.m_session = 0;
			param.m_protoParam.m_Target = 0;
			param.m_protoParam.m_Q = -1;
			m_DefInvenParams.AddAirProtocol(param);	
	    }
		return 0;
	}
	
	@Override
	public int LoadFactoryDefault() {
		m_syncLock.lock();
		pbSnd.flush();
		pbRecv.flush();		
		// The command code is followed by a fixed argument byte. The 1000 ms reply wait runs while
		// the lock is held.
		pbSnd.WriteData(M60_CMD_LOADDEFAULT);
		pbSnd.WriteData((byte)0xC0);		
		int iRet = transceive(M60_CMD_LOADDEFAULT, pbSnd, pbRecv, 1000, false) ;
		m_syncLock.unlock();
		return iRet;
	}
	
	@Override
	public int SetOutput(SpecOutputSet setting) {
		m_syncLock.lock();
		pbSnd.flush();
		pbRecv.flush();
        pbSnd.WriteData(M60_CMD_OUTPUT);
        // Writes one entry per linked output record: number, mode byte, then active and inactive
        // values as 16-bit values.
        for (SpecOutputRecord tmp = setting.m_outputSet; tmp != null; tmp = (SpecOutputRecord)tmp.m_next)
        {
            byte modeOut = tmp.outputMode;
            int freqOut = tmp.outputFrequency;
            // Mode 3 packs the frequency into the mode byte from bit 2 upward. For example, mode 3
            // with frequency 5 gives 3 | (5 << 2) = 0x17.
            if (tmp.outputMode == (byte)3)
              modeOut |= (tmp.outputFrequency << 2);
            pbSnd.WriteData(tmp.outputNum);
            pbSnd.WriteData(modeOut);
            pbSnd.WriteData((char)tmp.outputActive);
            pbSnd.WriteData((char)tmp.outputInactive);
        }
        int iRet = transceive(M60_CMD_OUTPUT, pbSnd, pbRecv, 1000, false);
        m_syncLock.unlock();
        return iRet;		
	}
	
	/**
	 * Looks up the protocol layer and tag type named in params, lets the PICC connect, then
	 * registers the resulting handle in m_ConnPICCs so PICC_Access accepts it. Returns -3 for null
	 * params, -7 for an unknown protocol or tag type, and -6 when no handle was produced. Every
	 * return path releases the lock.
	 */
	@Override
	public int PICC_Connect(SpecConnectParams params,TagOperateHandle handle)
	{
		int iRet = 0;
		m_syncLock.lock();
		
        if (params == null)
        {
        	m_syncLock.unlock();
        	return -3;
        }    
   
        L0_APL apl = m_L0RFID.GetAPL(params.m_AIPId);
        if (apl == null)
        {
        	m_syncLock.unlock();
            return -7;
        }
        
        L0_PICC pICC = apl.GetPicc(params.m_TagId);
        if (pICC == null)
        {
        	m_syncLock.unlock();
            return -7;
        }
        
        iRet = pICC.Connect(params,handle);
        if (iRet != 0)
        {
        	m_syncLock.unlock();
            return iRet;
        }    

        this.m_lastConnectTagTypeStore =  params.m_TagId;
        if (handle.getTagHandle() == null)
        {
        	m_syncLock.unlock();
        	return -6;
        }
        m_ConnPICCs.Register(handle.getTagHandle());
        handle.getTagHandle().m_reader = this;
        
        m_syncLock.unlock();
    	return iRet;
		
	}
	
	/**
	 * Accepts only handles registered by PICC_Connect (-7 otherwise) and hands the access to the
	 * handle's PICC while holding the lock.
	 */
	@Override
	public int PICC_Access(L0_PICC_HANDLE handle,SpecTagAccess access)
	{
		m_syncLock.lock();
		
        if (handle == null)
        {   
        	m_syncLock.unlock();
            return -3;
        }
  
        if (m_ConnPICCs.Find(handle) == false)
        {
            
        	m_syncLock.unlock();
            return -7;
        }
        
        if (handle.m_picc == null)
        {
        	m_syncLock.unlock();
            return -7;
        }
        
        
        
        L0_PICC _picc = (L0_PICC)handle.m_picc;  
        
        int iRet = _picc.Access(handle,access);
        m_syncLock.unlock();
        return iRet;
	}
	
	@Override
	public int OnlineCheck()
	{
		int iRet = 0;
		byte[]fwver = new byte[2];
		byte[] productid= new byte[3];
		byte[] result = new byte[5];
		iRet = CmdGetDeviceInfor(fwver,productid,result);
		
		// Bytes are combined big-endian and masked so sign extension cannot leak in. For example,
		// fwver {0x01,0x23} gives 0x0123, and productid {0x12,0x34,0x56} gives 0x123456. On
		// failure the arrays stay zero, so both values become 0.
		m_firmVer = ((int)(fwver[0] << 8) & 0xFF00) | ((int)(fwver[1]) & 0xFF);
		m_productType =  ((int)(productid[0]) << 16)&0xff0000;
		m_productType |= (((int)(productid[1]) << 8) & 0xff00);
		m_productType |=  ((int)(productid[2]) & 0xff);
		
		return iRet;
	}

	@Override
	public int GetReaderInfor(StringBuffer str)
	{
		int iRet = 0;
		byte[]fwver = new byte[2];
		byte[] productid= new byte[3];
		byte[] result = new byte[5];
		iRet = CmdGetDeviceInfor(fwver,productid,result);
		if (iRet != 0)
			return iRet;
		// Produces "fw:product:result", with the firmware shown as lowercase hex pairs such as
		// "01.0a" and the other two fields in uppercase hex.
		String fwvstr=String.format("%02x.%02x", fwver[0],fwver[1]);		
		String productidstr = String.format("%02X%02X%02X", productid[0],productid[1],productid[2]);
		String resultstr = String.format("%02X%02X%02X%02X%02X",result[0],result[1],result[2],result[3],result[4]);
		str.append(String.format("%s:%s:%s", fwvstr,productidstr,resultstr));
		
		return 0;
	}
	
	/**
	 * Requests device information and copies the first 10 payload bytes into the caller's arrays:
	 * 2 firmware bytes, 3 product bytes and 5 result bytes. A shorter payload returns -12 and
	 * leaves the arrays untouched.
	 */
	private int CmdGetDeviceInfor(byte[]fwver,byte[] productid,byte[]result)
	{
		m_syncLock.lock();
		
		int iRet = 0;
		pbSnd.flush();
		pbRecv.flush();
		pbSnd.WriteData(M60_CMD_GETDEVINFO);
		iRet = transceive(M60_CMD_GETDEVINFO, pbSnd, pbRecv, 1000, false) ;
		if (iRet != 0)
		{
			m_syncLock.unlock();
			return iRet;
		}
		if (pbRecv.readable_length()< 10)
		{
			iRet = -12;
			m_syncLock.unlock();
			return iRet;
		}
		pbRecv.ReadData(fwver,2);
		pbRecv.ReadData(productid,3);
		pbRecv.ReadData(result,5);
		
		m_syncLock.unlock();
		return iRet;
				
	}
	
	@Override
	public int WriteConfigBlock(int block, byte[] vparam, int vparamlen,int bufferrecord) {
	   int iRet = 0;
	   // Data is copied into a zeroed 14-byte block, so shorter input is zero-padded and longer
	   // input is cut to 14 bytes.
	   byte[] realbuf = new byte[CFGBLK_SIZE];
	   if (vparamlen > CFGBLK_SIZE) 
		 vparamlen = CFGBLK_SIZE;
       for (int i = 0 ; i < vparamlen; ++i)
          realbuf[i] = vparam[i];
       m_syncLock.lock();
	   pbSnd.flush();
	   pbRecv.flush(); 	   
	   pbSnd.WriteData(M60_CMD_WRITECFG);
	   // Only the low 6 bits of the block number are sent, so block 65 addresses block 1.
	   pbSnd.WriteData((byte)((block & 0x3f) ));
	   pbSnd.WriteData((char)bufferrecord);
	   pbSnd.WriteData(realbuf,0,CFGBLK_SIZE);
	   iRet = transceive(M60_CMD_WRITECFG, pbSnd, pbRecv, 1000, false) ;
	   if (iRet != 0)
	   {
		   m_syncLock.unlock();
		   return iRet;  
	   }      
	   m_syncLock.unlock();	   
       return 0;
	}
	
	@Override
	public int SaveConfigBlock(int block) {
       int iRet = 0;
       byte[] realbuf = new byte[CFGBLK_SIZE];  
       m_syncLock.lock();
  	   pbSnd.flush();
  	   pbRecv.flush(); 	   
  	  pbSnd.WriteData(M60_CMD_WRITECFG);
	   // Uses the same frame as WriteConfigBlock but sets bit 0x80 on the block byte (block 5
	   // becomes 0x85), with a zero record value and 14 zero data bytes.
	   byte bit =(byte) 0x80;
	   pbSnd.WriteData((byte)((block & 0x3f) | bit));
	   pbSnd.WriteData((char)0x0);
	   pbSnd.WriteData(realbuf,0,CFGBLK_SIZE);
	   iRet = transceive(M60_CMD_WRITECFG, pbSnd, pbRecv, 1000, false) ;
	   if (iRet != 0)
	   {
		   m_syncLock.unlock();
		   return iRet;  
	   }      
	   m_syncLock.unlock();	   
       return 0;
	}
	
	@Override
	public int ReadCfgBlock(int block, byte[] vparam) {
	    m_syncLock.lock();
	  	pbSnd.flush();
	  	pbRecv.flush(); 	   
	  	pbSnd.WriteData(M60_CMD_READCFG);
	    pbSnd.WriteData((byte)(block & 0x3f));
	    pbSnd.WriteData((byte)1);//read number;
	    int iRet = transceive(M60_CMD_READCFG, pbSnd, pbRecv, 1000, false) ;
	    if (iRet != 0)
	    {
	   	    m_syncLock.unlock();
		    return iRet;  
	    }  
	   
	    if (pbRecv.readable_length() < 1) 
	    {
	       m_syncLock.unlock();
	       return -12;
	    }
	  
	    // The reply starts with a block count; count × 14 payload bytes must follow, or -12 is
	    // returned. Only as many bytes as vparam can hold are copied.
	    byte size = pbRecv.ReadData();
	    int rsize = pbRecv.readable_length();
	    int consize = size * CFGBLK_SIZE;
	    if (rsize < consize)
	    {
	       m_syncLock.unlock();
	       return -12;
	    }   
 
	    if (consize > vparam.length) 
	    {
	    	consize = vparam.length;
	    }
	    pbRecv.ReadData(vparam,consize);
	    
	    m_syncLock.unlock();
	    return 0;	   
	}
	
	
	/**
	 * Sends one command frame and waits up to timeout ms for a reply with the same command code.
	 * The bytes after its 2-byte code and error byte are appended to recv. Returns a transport
	 * error, -17 with the reader error code stored when the error byte is nonzero, or -5 on
	 * timeout.
	 */
	public int transceive(char cmd, BufferPack send,BufferPack recv,long timeout,boolean processerr)
	{
		int recvlen = 0;
		UINT16 _cmd= new UINT16((char)0);
		UINT8 _err = new UINT8((byte)0x0);
		mTranRecvBuf.flush();
		Arrays.fill(mTranBuffer, (byte)0);
		m_LastReaderErrCode = 0;
		m_transport.ioctrol(1); 
		int status = m_transport.send(send.GetBuffer(), send.getBufferLen(),0);
	    if (status != 0)
	    {
	       	return status;
	    }   
	    long tStart = System.currentTimeMillis();

	    while ((System.currentTimeMillis() - tStart) <= timeout)
	    {
	        mTranRecvBuf.flush();
	        while(true)
	        {       
	          // A result of -12 means the 50 KiB buffer was filled, so the whole chunk is kept and
	          // reading continues. Fewer than 3 gathered bytes, or a different command code, go
	          // back to the outer loop, which discards them.
	          recvlen = m_transport.recv(mTranBuffer, mTranBuffer.length, 0);
	          if (recvlen == -12)
	          {
	        	  mTranRecvBuf.WriteData(mTranBuffer, 0, mTranBuffer.length);
	        	  continue;
	          }
	          if (recvlen < 0)
	          {
	        	  return recvlen;
	          }
	          if (recvlen > 0)
	          {
	        	  mTranRecvBuf.WriteData(mTranBuffer, 0, recvlen);
	          }
	          if (mTranRecvBuf.readable_length() < 3)
	            break;
	          mTranRecvBuf.ReadData(_cmd);
	          mTranRecvBuf.ReadData(_err);
	          if (_cmd.getValue() != cmd)
	            break;
	          
	          // The payload is copied from offset 3 of the accumulated bytes, so the matching
	          // reply must start at the beginning of this pass's data.
	          recv.WriteData(mTranRecvBuf.GetBuffer(), 3, mTranRecvBuf.getBufferLen() -3);
	          // When processerr is true and payload bytes follow, it keeps waiting for another
	          // frame instead of returning. Every call in this class passes false.
	          if ((processerr == true) &&(mTranRecvBuf.readable_length() > 0))
	          {
	        	  break;
	          }
	          if (_err.getValue() != 0)
	          {   
	        	  SetLastReaderErrCode(_err.getValue());
	        	  return -17;
	          }
	          return 0;
	        }
	    }
	
	    return -5;
	} 

	private char M60_INV_FLAG_BIT_MASK_ANTENNA = 0x1;
	private char M60_INV_FLAG_BIT_MASK_PROTOCOL= 0x2;
	private char M60_INV_FLAG_BIT_MASK_STOP_TRIGGER= 0x4;
	private char M60_INV_FLAG_BIT_MASK_CONTINUE = 0x8;
	/**
	 * Builds an inventory frame: command code, a flag word, then optional antenna, protocol and
	 * stop-trigger sections in that order, each present only when its flag bit is set. For
	 * example, antennas plus protocol parameters plus an enabled stop trigger in accessmode 1 give
	 * flag 0x7. A null pInventory falls back to the defaults from LowLevelInit, and a timeout of 0
	 * or less falls back to defaultInventoryTimeout.
	 */
	public int CmdInventory(int timeout, byte accessmode, byte[] antennas, SpecInvenParamSet pInventory, Vector<TagDataReport> taginfors)
	{
        BufferPack send = pbSnd;
        send.flush();
        pbRecv.flush();
        
        if (pInventory == null)
          pInventory = m_DefInvenParams;
        
        if (timeout <= 0)
          timeout = defaultInventoryTimeout;
        
        char flag = 0;
        if (antennas!= null && antennas.length > 0)
        {
          flag |= M60_INV_FLAG_BIT_MASK_ANTENNA;
        }
        if (pInventory.m_AirProtocolParams != null)
        {
          flag |= M60_INV_FLAG_BIT_MASK_PROTOCOL;
        }
        if (pInventory.m_StopTrigger.m_enable == true)
        {
          flag |= M60_INV_FLAG_BIT_MASK_STOP_TRIGGER;
        }
        if (accessmode == 2)
        {
          flag |= M60_INV_FLAG_BIT_MASK_CONTINUE;
        }
        send.WriteData(M60_CMD_INVENTORY);
        send.WriteData(flag);
        if (antennas!= null && antennas.length > 0)
        {    	
          // Out-of-range antenna numbers are skipped in both passes, so the count matches the
          // pairs sent. For example, {1,0,3} sends count 2 followed by the pairs for antennas 1
          // and 3.
          byte validCount = 0;
          for (int i = 0; i < antennas.length; ++i)
          {
        	if (antennas[i] >= 1 && antennas[i] <= this.m_antennas.length)
        	  ++validCount;
          }
          send.WriteData(validCount);
          for (int i = 0; i < antennas.length; ++i)
          {
        	if (antennas[i] < 1 || antennas[i] > this.m_antennas.length)
        	  continue;
            send.WriteData(m_antennas[antennas[i] - 1].m_tx);
            send.WriteData(m_antennas[antennas[i] - 1].m_rx);
          }
        }
        
        if (pInventory.m_AirProtocolParams != null)
        {
            	BufferPack pTmpPg = new BufferPack(256);
            	byte protocCount = 0;
            	SpecAirProtocInvenParam ptrPara = pInventory.m_AirProtocolParams;
            	// Each parameter with a registered protocol layer is encoded as hard id, antenna
            	// id, EBV length and encoded bytes. Parameters with no registered layer are
            	// neither sent nor counted, and the count is written before the block.
            	while (ptrPara != null)
            	{
            		L0_APL rfidapl = m_L0RFID.GetAPL(ptrPara.m_aipType);
            		if (rfidapl != null)
            		{
    	             	BufferPack tmppat = new BufferPack(128);
    	             	rfidapl.EncodeInvenParam(ptrPara,tmppat);
    	             	pTmpPg.WriteData((byte)rfidapl.GetHardId());
    	                pTmpPg.WriteData((byte)ptrPara.m_antID);
    	                TypeEBV ebv= new TypeEBV();
    	                ebv.FromDWord(tmppat.getBufferLen());            	                
    	                pTmpPg.WriteData(ebv.m_value,0,(int)ebv.m_len);
    	                pTmpPg.WriteData(tmppat);
            	        ++protocCount;
            		}
            		ptrPara = (SpecAirProtocInvenParam) ptrPara.m_next;
                }
            	send.WriteData(protocCount);
            	send.WriteData(pTmpPg);//encode protocol
          
        }
        if (pInventory.m_StopTrigger.m_enable)
        {
          send.WriteData(pInventory.m_StopTrigger.m_triggerType);//trigger type
          send.WriteData((int)pInventory.m_StopTrigger.m_timeout);
          send.WriteData((char)pInventory.m_StopTrigger.m_triggerValue);
          // With a stop trigger, the receive timeout becomes the trigger timeout plus 800 ms,
          // replacing the caller's value. For example, 10000 gives 10800.
          timeout = (int) (pInventory.m_StopTrigger.m_timeout + 800);
        }
        
        
        
        return InventoryTransceive(send,timeout,taginfors);
  }	
	
	/**
	 * Replaces the access antenna list with the first ncount bytes, limited to the array length. A
	 * null array or an ncount of 0 or less leaves the list empty.
	 */
	@Override
	public int SetMultiAccessAntennas(byte[]antennas,int ncount)
	{
	
		 mAccessAntennas.clear();
		 if (antennas == null || ncount <= 0)
		 {
			
			 return 0;
		 }
		 for(int i = 0; i < ncount && i < antennas.length;++i)
		 {
			 mAccessAntennas.add(antennas[i]);
		 }
		 
		 return 0;
	}
	
	@Override
	public int SetAcessAntenna(int antenna)
	{
		mAccessAntennas.clear();
		mAccessAntennas.add((byte)antenna);
		return 0;
	}
	
	/**
	 * Returns a fixed 4, independent of the 64-entry antenna table.
	 */
	@Override
	public int GetAntennaInterfaceCount()
	{
		return 4;
	}

	@Override
	public String GetDeviceName()
	{
		return "M60";
	}
}
