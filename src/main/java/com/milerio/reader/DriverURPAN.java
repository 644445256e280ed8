/*
 * Gives a DriverM60-based reader the same buffered scan-record and maintenance commands as
 * DriverRPAN, with identical command codes, timeouts and reply parsing. Fetched records are stored
 * as TagDataReport objects that carry only the raw record bytes. SetSysTime packs the time as
 * seven BCD bytes. Every command flushes the inherited buffers and runs under m_syncLock,
 * unlocking on every return path.
 */
package com.milerio.reader;

import com.milerio.utility.TagDataReport;

public class DriverURPAN extends DriverM60
{
	private static final char RPAN_CMD_GETSCANRECORD = 0x00F8;
	private static final char RPAN_CMD_CLEARBUFFER = 0x01F8;	
	private static final char RPAN_CMD_ERASEFLASH = 0x02F8;
	private static final char RPAN_CMD_RESETTAGFILTERCOUNTER = 0x03F8;
	private static final char RPAN_CMD_SETTIME = 0x05F7;
	private static final char RPAN_CMD_CFG_RESET=0x03F7;

	public DriverURPAN(){
		// Replaces the inherited antenna list with a single antenna whose rx and tx ports are both
		// 1.
		super();m_antennas=new SeprAntenna[1];
		for (int i=0;i<m_antennas.length;i++){
			m_antennas[i] = new SeprAntenna();
			m_antennas[i].m_rx=m_antennas[i].m_tx=(byte)(i+1);
		}
	}	

	public int CmdGetScanfReports(byte clearMode)
	{
		m_syncLock.lock();
		
		// Earlier reports are cleared before the request, so a failed fetch leaves the manager
		// empty.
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
		// The reply starts with one unsigned length byte, followed by records of that length back
		// to back.
		if(sigReportLen<0) sigReportLen += 256;
	
		if(sigReportLen==0) {
			//no report.
			m_syncLock.unlock();
			return 0;
		}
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
			byte[] rpd=new byte[sigReportLen];
			TagDataReport report = TagDataReport.create(); 
			System.arraycopy(buf, i*sigReportLen+1, rpd, 0, sigReportLen);
			// Each record is copied into a fresh array, so reports do not share buf.
			report.m_rawData.WriteData(rpd, 0, sigReportLen);
			if(m_TDRMgr.AddNewReport(report, false)) {
				m_TDRMgr.TRCMoveLast();
			}			
		}
		m_syncLock.unlock();
		return 0;
	}

	public int SetSysTime(int year, int month, int day, int hour, int min, int sec) {		
		byte[] timeData=new byte[7];

		// Digits beyond what the BCD bytes hold are dropped, so seconds 123 becomes 23 and is
		// packed as 0x23.
		year=year % 10000;
		month=month % 100;
		day=day % 100;
		hour=hour % 100;
		min=min % 100;
		sec=sec % 100;
		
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
		// The mask keeps 0 to 255, but only 0 to 99 give two valid BCD digits; 59 gives 0x50|0x09
		// = 0x59.
		i=i & 0xFF;
		int hi=((i/10)<<4);
		int lo=i%10;
		return (byte)(hi|lo);		
	}
		
	/**
	 * Sends the same clear-buffer command and timeout as EmptyRAMRecord.
	 */
	public int ClearScanRecord(){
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
	
	public int LoadFactoryDefault(){
		m_syncLock.lock();
		
		pbSnd.flush();
		pbRecv.flush();
		pbSnd.WriteData(RPAN_CMD_CFG_RESET);			
		// The reset command carries a single fixed argument byte, 0xC0.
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

	public int ResetTagFilterCounter() {
		m_syncLock.lock();		 
		
		pbSnd.flush();
		pbRecv.flush();
		
		pbSnd.WriteData(RPAN_CMD_RESETTAGFILTERCOUNTER);
		int ret = transceive(RPAN_CMD_RESETTAGFILTERCOUNTER, pbSnd, pbRecv, 1000, false);
		m_syncLock.unlock();
		return ret;
	}

	public int BuffMode_FlashEmpty(){
		m_syncLock.lock();
		pbSnd.flush();
		pbRecv.flush();
		pbSnd.WriteData(RPAN_CMD_ERASEFLASH);
		// Flash erase waits up to 3000 for a reply and returns the transceive code directly.
		int ret = transceive(RPAN_CMD_ERASEFLASH, pbSnd, pbRecv,3000, false);
		m_syncLock.unlock();
		return ret;
	}
	
	@Override
	public int BuffMode_FetchRecords(byte clearmode){
		// Fetching records runs CmdGetScanfReports with the given clear mode.
		return CmdGetScanfReports(clearmode);
	}
}
