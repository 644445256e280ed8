/*
 * Sends commands to a reader and reads back its replies. Each public command method takes
 * m_syncLock, flushes both buffers, writes a two-byte command code plus its arguments into pbSnd,
 * and calls the inherited transceive with a fixed timeout. A nonzero code from transceive is
 * returned; otherwise any data is read from pbRecv. Stored scan records are fetched into the
 * inherited report manager as RpanReport objects. RF power and overflow time live in configuration
 * block 7 and are changed by reading the block, modifying it, writing it and saving it, in that
 * order, so that untouched bytes keep the device's values.
 */
package com.milerio.reader;

import com.milerio.api.RpanReport;
import com.milerio.transport.BufferPack;
import com.milerio.transport.NdkSupport;

public class DriverRPAN extends DriverM201
{
	private static final char RPAN_CMD_GETSCANRECORD = 0x00F8;
	private static final char RPAN_CMD_CFG_READ = 0x01F7;
	private static final char RPAN_CMD_CFG_WRITE = 0x02F7;
	private static final char RPAN_CMD_CLEARBUFFER = 0x01F8;	
	private static final char RPAN_CMD_ERASEFLASH = 0x02F8;
	private static final char RPAN_CMD_RESETTAGFILTERCOUNTER = 0x03F8;
	private static final char RPAN_CMD_SETTIME = 0x05F7;	
	private static final char RPAN_CMD_CFG_RESET=0x03F7;
	/**
	 * Every command in this class reuses these two buffers and flushes both before building a
	 * request, so two commands must not run at once without holding m_syncLock.
	 */
	private BufferPack pbSnd = new BufferPack(512);
	private BufferPack pbRecv = new BufferPack(50*1024);
	
	public DriverRPAN(){
		super();
		// Sets the inventory timeout used by the parent to 30000 for this device.
		defaultInventoryTimeout=30000;
	}
	
	public int SetSysTime(int year, int month, int day, int hour, int min, int sec) {		
		byte[] timeData=new byte[7];

		// Each field is cut to the digits its BCD bytes can hold: four for the year and two for
		// every other field.
		year=year % 10000;
		month=month % 100;
		day=day % 100;
		hour=hour % 100;
		min=min % 100;
		sec=sec % 100;
		
		// The year is split into two BCD bytes, hundreds first, and the other fields take one byte
		// each; for example, hour 23 becomes 0x23 at index 4.
		timeData[0]=ConverToBCD(year/100);
		timeData[1]=ConverToBCD(year%100);
		timeData[2]=ConverToBCD(month);
		timeData[3]=ConverToBCD(day);
		timeData[4]=ConverToBCD(hour);
		timeData[5]=ConverToBCD(min);
		timeData[6]=ConverToBCD(sec);
		
		m_syncLock.lock();
		
		pbSnd.flush();
		pbRecv.flush();
		
		pbSnd.WriteData(RPAN_CMD_SETTIME);		
		pbSnd.WriteData(timeData,0,7);

		int ret = transceive(RPAN_CMD_SETTIME, pbSnd, pbRecv,500, false);
		if(ret!=0) {
			m_syncLock.unlock();
			return ret;
		}
		else {
			m_syncLock.unlock();
			return 0;
		}
	}
	
	// packs a value below 100 as two BCD digits
	private byte ConverToBCD(int i) {
		// The tens digit goes in the upper nibble and the units in the lower, so 23 gives
		// 0x20|0x03 = 0x23; results are two valid BCD digits only for 0 to 99.
		i=i & 0xFF;
		int hi=((i/10)<<4);
		int lo=i%10;
		return (byte)(hi|lo);		
	}
	
	public int CmdGetScanfReports(byte clearMode)
	{
		m_syncLock.lock();
		
		// Reports from any earlier fetch are dropped before the request, so the manager holds only
		// this call's records, and it stays empty if the call fails.
		m_TDRMgr.DeleteAllReports();
		
		pbSnd.flush();
		pbRecv.flush();		
		pbSnd.WriteData(RPAN_CMD_GETSCANRECORD);
		pbSnd.WriteData(clearMode);
		
		int ret=transceive(RPAN_CMD_GETSCANRECORD, pbSnd, pbRecv, 1000, false);
		if(ret!=0){
			m_syncLock.unlock();
			return ret;
		}
		int Databuflen = pbRecv.readable_length();
		if (Databuflen < 1){
			m_syncLock.unlock();
			return -12;
		}
		byte[] buf = new byte[Databuflen];
		pbRecv.ReadData(buf, Databuflen);
		//get every report length
		int sigReportLen =buf[0];
		// The first reply byte is the length of each record, read as unsigned 0 to 255.
		if(sigReportLen<0) sigReportLen += 256;
		
		if(sigReportLen==0) {
			//no report.
			m_syncLock.unlock();
			return 0;
		}
		// Once the reply says records exist, a reply shorter than 4 bytes is rejected with -12.
		if (Databuflen < 4){
			m_syncLock.unlock();
			return -12;
		}
		// add reports
		int nReportCount = (Databuflen - 1) / sigReportLen;

		if(Databuflen < (nReportCount * sigReportLen + 1) ) {
			m_syncLock.unlock();
			return -12;
		}

		for(int i=0;i<nReportCount;i++) 
		{
			RpanReport report = RpanReport.create_2();
			report.reportData = new byte[sigReportLen];
			System.arraycopy(buf, i*sigReportLen+1, report.reportData, 0, sigReportLen);
			// The record bytes are kept both in reportData, which ParseIOReportData returns, and
			// in the report's raw buffer.
			report.m_rawData.WriteData(report.reportData, 0, sigReportLen);
			// The manager's cursor is moved to the last entry only when the manager accepts the
			// report.
			if(m_TDRMgr.AddNewReport(report, false)) {
				m_TDRMgr.TRCMoveLast();
			}			
		}
		m_syncLock.unlock();
		return 0;
	}
	
	public byte[] ParseIOReportData(RpanReport rep)
	{
		return rep.reportData;		
	}	

	public int EmptyRAMRecord(){
		m_syncLock.lock();
		
		pbSnd.flush();
		pbRecv.flush();
		
		pbSnd.WriteData(RPAN_CMD_CLEARBUFFER);		
 		
		int ret = transceive(RPAN_CMD_CLEARBUFFER, pbSnd, pbRecv,500, false);
		if(ret!=0) {
			m_syncLock.unlock();
			return ret;
		}
		else {
			m_syncLock.unlock();
			return 0;
		}
	}

	public int ReadCfgBlock(int cfgIndex, byte[] part){
 		
		// The caller's array must hold 14 data bytes; this check runs before the lock is taken.
		if(part.length < 14) return -12; 		
 		
		byte[] output = new byte[15];
		
		m_syncLock.lock();
		
		pbSnd.flush();
		pbRecv.flush();
		
		pbSnd.WriteData(RPAN_CMD_CFG_READ);			
		// The low byte of the index is sent with bit 7 forced on, followed by a count byte of 1.
		pbSnd.WriteData((byte)(cfgIndex&0xff | 0x80));
		pbSnd.WriteData((byte)1);
		
		int ret = transceive(RPAN_CMD_CFG_READ, pbSnd, pbRecv, 500, false);
		if(ret != 0) {
			m_syncLock.unlock();
			return ret;
		}
		else {
			// A valid reply has one leading byte equal to 1 followed by 14 data bytes. A shorter
			// reply, or any other leading byte, returns -12, and part is written only on success.
			if(pbRecv.readable_length() < 15) {
				m_syncLock.unlock();
				return -12;
			}
			else {
				pbRecv.ReadData(output,15);	 
				if (output[0] != 1) {
					m_syncLock.unlock();
					return -12;
				}else {
					System.arraycopy(output, 1, part, 0, 14);
					m_syncLock.unlock();
					return 0;					
				}
			}
		}	 	
	}

	public int WriteConfigBlock(int cfgIndex, byte[] part, int size, int bitmask){
		
		if(part.length < 14) return -12; 		
		
		m_syncLock.lock();		 
		
		pbSnd.flush();
		pbRecv.flush();
		
		pbSnd.WriteData(RPAN_CMD_CFG_WRITE);			
		pbSnd.WriteData((byte)(cfgIndex&0xff | 0x80));
		// The low 16 bits of bitmask are sent as one char, followed by the first 14 bytes of part.
		pbSnd.WriteData((char)(bitmask & 0xffff));
		pbSnd.WriteData(part, 0, 14);
		int ret = transceive(RPAN_CMD_CFG_WRITE, pbSnd, pbRecv, 500, false);
		if(ret != 0) {
			m_syncLock.unlock();
			return ret;
		}else {
			m_syncLock.unlock();
			return 0;	
		}
	}

	public int SaveConfigBlock(int cfgIndex){
		
		m_syncLock.lock();
		
		pbSnd.flush();
		pbRecv.flush();
		// Saving uses its own command code, written inline, with the block index as its only
		// argument.
		pbSnd.WriteData('\u02f1');			
		pbSnd.WriteData((byte)cfgIndex&0xff);
		
		int ret = transceive('\u02f1', pbSnd, pbRecv, 500, false);
		if(ret != 0) {
			m_syncLock.unlock();
			return ret;
		}else {
			m_syncLock.unlock();
			return 0;
		}
	}

	public int SetRFPower(byte power){
		
		byte[] part = new byte[14];
		// Reading the block first keeps its other 13 bytes as the device holds them; byte 0 holds
		// the power.
		int ret = ReadCfgBlock(7, part);
		if(ret != 0)
			return ret;
		
		part[0] = power;
		
		ret = WriteConfigBlock(7, part, 14, 0xFFFF);
		if(ret != 0)
			return ret;
		
		// Read, write and save run in order, and the first step that fails returns its code and
		// skips the steps after it.
		return SaveConfigBlock(7);
	}
	
	
	public int GetRFPower(Byte powerLevel){
		
		byte[] part = new byte[16];
		int ret = ReadCfgBlock(7, part);
		if(ret != 0)
			return ret;
		
		// Only levels 1 to 6 are passed back through NdkSupport. Any other stored value returns 1
		// without calling it.
		if(part[0]>=1 && part[0]<=6){
			NdkSupport.SetByteValue(powerLevel, part[0]);			 
		}else{
			return 1;
		}
			
		return 0;
	}	

	public int LoadFactoryDefault(){
		m_syncLock.lock();
		
		pbSnd.flush();
		pbRecv.flush();
		pbSnd.WriteData(RPAN_CMD_CFG_RESET);			
		pbSnd.WriteData((byte)0xC0);

		int ret = transceive(RPAN_CMD_CFG_RESET, pbSnd, pbRecv,500, false);
		if(ret!=0) {
			m_syncLock.unlock();
			return ret;
		}
		else {
			m_syncLock.unlock();
			return 0;
		}
	}

	public int GetOverflowTime(Integer overflowTime){
		
		byte[] part = new byte[16];
		int ret = ReadCfgBlock(7, part);
		if(ret != 0)
			return ret;
		
		  // Byte 10 of block 7 holds the value. Negative bytes and 0 are raised by 256, so the
		  // result ranges from 1 to 256.
		  int overflowtime=(int)part[10];
		  if(overflowtime<=0) overflowtime +=256;	
		  NdkSupport.SetIntegerValue(overflowTime, overflowtime);
		  return 0;
	}
	
	public int SetOverflowTime(int overflowtime){
		
		byte[] part = new byte[14];
		int ret = ReadCfgBlock(7, part);
		if(ret != 0)
			return ret;
		
		// Only the low 8 bits are stored, so 300 is saved as 44.
		part[10] = (byte)(overflowtime&0xff);
		
		ret = WriteConfigBlock(7, part, 14, 0xFFFF);
		if(ret != 0)
			return ret;
		
		return SaveConfigBlock(7);
	}		
	
	public String GetDeviceName()
	{
		return "RPAN"; 
	}
	
	public int BuffMode_FetchRecords(byte clearmode){
		// Runs CmdGetScanfReports with the given clear mode.
		return CmdGetScanfReports(clearmode);
	}
	
	public int BuffMode_FlashEmpty(){
		m_syncLock.lock();
		pbSnd.flush();
		pbRecv.flush();
		pbSnd.WriteData(RPAN_CMD_ERASEFLASH);
		// Flash erase waits up to 3000 for a reply, longer than the 500 or 1000 used by the other
		// commands, and returns the transceive code directly.
		int ret = transceive(RPAN_CMD_ERASEFLASH, pbSnd, pbRecv,3000, false);
		m_syncLock.unlock();
		return ret;
	}
	
	public int ResetTagFilterCounter() {
		m_syncLock.lock();		 
		
		pbSnd.flush();
		pbRecv.flush();
		
		pbSnd.WriteData(RPAN_CMD_RESETTAGFILTERCOUNTER);
		int ret = transceive(RPAN_CMD_RESETTAGFILTERCOUNTER, pbSnd, pbRecv, 1000, false);
		m_syncLock.unlock();
		return ret;
	}
}
