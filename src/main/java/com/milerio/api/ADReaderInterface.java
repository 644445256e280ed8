/*
 * Wraps a single ADReader driver behind one facade. RDR_Open parses a key/value config string and
 * creates the driver from its RDType and CommType entries. It then runs Init, opens the chosen
 * link (Bluetooth, NET, COM, USB or Z-TEK) and polls OnlineCheck before setting isOpen. Most
 * instance methods forward to m_reader and return -1 or -3 when no reader exists. Static helpers
 * list Bluetooth, USB and serial endpoints, build the inventory, output and download lists that
 * later calls cast back, and copy report objects into caller-supplied out arrays. RDR_Open must
 * succeed before the forwarding calls are useful, and RDR_Close releases the driver.
 */
package com.milerio.api;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import cn.pda.serialport.SerialPort;

import com.milerio.reader.ADReader;
import com.milerio.reader.DriverRPAN;
import com.milerio.spec.SpecInvenParamSet;
import com.milerio.spec.SpecOutputRecord;
import com.milerio.spec.SpecOutputSet;
import com.milerio.transport.NdkSupport;
import com.milerio.transport.SerialPortFinder;
import com.milerio.transport.Transport_Hid;
import com.milerio.transport.Transport_Ztek;
import com.milerio.utility.TagDataReport;
import com.milerio.utility.TagOperateHandle;
import com.urovo.hf.HfSwitchLib;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ADReaderInterface {
	/**
	 * The one driver this facade owns; null before RDR_Open, after a successful RDR_Close, and
	 * after a failed Bluetooth name lookup, so the null guards below return their error code
	 * instead of forwarding.
	 */
	private ADReader m_reader = null;
	public ADReader GetReader(){
		return m_reader;
	}
	/**
	 * True only once OnlineCheck has succeeded in RDR_Open; RDR_Close clears it when there is no
	 * reader or when Close succeeds.
	 */
	private boolean isOpen = false;
	/**
	 * Static, so shared by every instance; InitM201 sets it to 2.
	 */
	private static int deveceType = 0;
	/**
	 * Returns 0 on success. It returns -3 when the config string does not parse, a required key is
	 * missing, the reader/comm combination is unknown, or CommType is unrecognised. Otherwise it
	 * returns the driver's own code from Init, the open call or the last online check.
	 */
	public int RDR_Open(String dwConfigStr){
		int retV = 0;
		ConfigStrParser csp = new ConfigStrParser();
		if(!csp.Parse(dwConfigStr)) return -3;
		
		StringBuffer sRDerType = new StringBuffer();
		if(!csp.ParseByName("RDType", sRDerType)) return -3;
		StringBuffer sCommType = new StringBuffer();
		if(!csp.ParseByName("CommType", sCommType)) return -3;
		String CommType = sCommType.toString();
		
		// The driver is chosen by reader type and comm type together; a null result means no
		// driver matches the pair.
		m_reader = ADReader.create(sRDerType.toString(), CommType);
	    if(m_reader==null)  
	    	return -3;
	    // An M201 is powered up through the serial and GPIO helpers before Init talks to it.
	    if(m_reader.GetDeviceName()=="M201")
	    {
	    	InitM201();
	    }
	    	
		// Init runs before any link is opened, so its failure is returned before any
		// transport-specific key is read.
		retV = m_reader.Init();
		if(retV!=0)return retV;
		
		// An Addr entry is used directly; otherwise Name is matched against the paired devices and
		// the first device with that exact name supplies the address.
		if(CommType.equals("BLUETOOTH")){
			boolean bF = false;
			StringBuffer sAddr = new StringBuffer();
			if(!csp.ParseByName("Addr", sAddr)){
				StringBuffer sName = new StringBuffer();
				if(!csp.ParseByName("Name", sName)){
					// Dropping the driver here makes later calls hit their null guards instead of
					// using a half-set-up reader.
					m_reader = null;
					return -3;
				}
				
				ArrayList<BluetoothCfg> ls =  GetPairBluetooth();
				if(ls == null)
				{
					m_reader = null;
					return -3;
				}
				Iterator<BluetoothCfg> iterator = ls.iterator();
				while(iterator.hasNext()){
					BluetoothCfg bc = iterator.next();
					if(bc.GetName().equals(sName.toString())){
						bF = true;
						sAddr.append(bc.GetAddr());
						break;
					}
				}
				if(!bF)
				{
					m_reader = null;
					return -3;
				}
				
				
			}
			// sAddr now holds either the configured address or the one found among paired devices.
			retV = m_reader.OpenBlueTooth(sAddr.toString());
			if(retV !=0)
				return retV;
		}else if(CommType.equals("NET")){
			StringBuffer sRemoteIP = new StringBuffer();
			if(!csp.ParseByName("RemoteIp", sRemoteIP)) return -3;
			StringBuffer sRemotePort = new StringBuffer();
			if(!csp.ParseByName("RemotePort", sRemotePort)) return -3;
			
			// Integer.parseInt throws NumberFormatException for a non-numeric RemotePort; nothing
			// here catches it.
			int remotePort = Integer.parseInt(sRemotePort.toString());
			retV = m_reader.OpenNet(sRemoteIP.toString(), remotePort);
			if(retV!=0) return retV;
			
		} else if (CommType.equals("COM")) {
			StringBuffer sComPath = new StringBuffer();
			if (!csp.ParseByName("ComPath", sComPath))
				return -3;
			StringBuffer sBaund = new StringBuffer();
			if (!csp.ParseByName("Baund", sBaund))
				return -3;
			StringBuffer sFrame = new StringBuffer();
			if(!csp.ParseByName("Frame", sFrame)) return -3;
			StringBuffer sAddr = new StringBuffer();
			if(!csp.ParseByName("Addr", sAddr)) return -3;
			int baund = Integer.parseInt(sBaund.toString());
			int addr = Integer.parseInt(sAddr.toString());
			// Only the low byte of the device address is kept, for example 257 becomes 1 and 200
			// stays 200, which the byte cast then passes as the bit pattern 0xC8.
			addr = addr & 0xFF;
			retV = m_reader.OpenCom(sComPath.toString(), baund, sFrame.toString(), (byte)addr);
			if (retV != 0)
				return retV;

		} else if(CommType.equals("USB")) {
			StringBuffer sDescription = new StringBuffer();
			// Description is optional; when absent an empty string is passed to OpenHid.
			if(!csp.ParseByName("Description", sDescription)) sDescription.append("");
			retV = m_reader.OpenHid(sDescription.toString());
			if(retV!=0) return retV;
						
		}else if(CommType.equals("Z-TEK")){
			StringBuffer sPort = new StringBuffer();
			// This branch reads the lower-case key "port", unlike the other keys, and masks Addr
			// to one byte as COM does.
			if(!csp.ParseByName("port", sPort)) return -3;
			
			StringBuffer sBaund = new StringBuffer();
			if(!csp.ParseByName("Baund", sBaund)) return -3;
			
			StringBuffer sFrame = new StringBuffer();
			if(!csp.ParseByName("Frame", sFrame)) return -3;
			
			StringBuffer sAddr = new StringBuffer();
			if(!csp.ParseByName("Addr", sAddr)) return -3;
			int port = Integer.parseInt(sPort.toString());
			int baund = Integer.parseInt(sBaund.toString());
			int addr = Integer.parseInt(sAddr.toString()) & 0xFF;
			
			retV  = m_reader.OpenZTEK(port, baund, sFrame.toString(), (byte)addr);
			if(retV!=0) return retV;
		}else{
			// An unrecognised CommType fails only after Init has already run on the created
			// driver.
			return -3;
		}
		
		// Two online checks normally, five for the M201, AH2202 and AH2201 names. Each failing
		// check is followed by a 20 ms pause, so five failures cost about 100 ms of sleeping.
		int retryCount = 2;
		if(m_reader.GetDeviceName()=="M201" || m_reader.GetDeviceName()=="AH2202" || m_reader.GetDeviceName()=="AH2201")
			retryCount = 5; 
		boolean isBInit = false;
		for(int i = 0; i < retryCount; i++){
			retV = m_reader.OnlineCheck();
			if(retV == 0){
				isBInit = true;
				break;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
			} 
		}
		
		// When every check fails the link is torn down through RDR_Close and the last OnlineCheck
		// code is returned.
		if(!isBInit){
			RDR_Close();
			return retV;
		}
		isOpen = true;
		return retV;
	}

	/**
	 * Returns 0 when there is no reader. Otherwise it returns the driver's Close code, and only a
	 * zero result drops m_reader and clears isOpen, so a failed close can be retried.
	 */
	public int RDR_Close(){
		if(m_reader==null) 
		{
			isOpen = false;
			return 0;
		}
		// The M201 power and GPIO lines are released before the driver closes its link.
		if(m_reader.GetDeviceName()=="M201")
	    {
			UnIntM201();
	    }
		int retV = m_reader.Close();
		if(retV == 0) {
			m_reader = null;
			isOpen = false;
		}
		return retV;
	}
	
	public boolean isReaderOpen()
	{
		return isOpen;
	}
	
	public int RDR_GetReaderInfor(StringBuffer sBuf){
		return m_reader.GetReaderInfor(sBuf);
	}
	
	/**
	 * Same as RDR_SetSysTime, including -1 when no reader is open.
	 */
	public int RPAN_SetTime(int year, int month, int day, int hour, int minute,
			int second){
		return RDR_SetSysTime(year, month, day, hour, minute, second);
	}
	
	/**
	 * Returns null when the device has no Bluetooth adapter; otherwise one entry per bonded
	 * device, possibly an empty list, in the set's iteration order. RDR_Open uses it for name
	 * lookup.
	 */
	public static ArrayList<BluetoothCfg> GetPairBluetooth(){
		BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		if(bluetoothAdapter == null){
			return null;
		}
		
		Set<BluetoothDevice> devices = bluetoothAdapter.getBondedDevices();
		ArrayList<BluetoothCfg> devicesStr = new ArrayList<BluetoothCfg>();
		for(BluetoothDevice device : devices){
			BluetoothCfg cfg = new BluetoothCfg();
			cfg.SetName(device.getName());
			cfg.SetAddr(device.getAddress());
			devicesStr.add(cfg);
		}
		
		return devicesStr;
	}
	
	/**
	 * The USB and serial helpers are static and work without an open reader, so a caller can find
	 * a device before building the config string.
	 */
	public static int EnumerateUsb(Context context)
	{
		return Transport_Hid.ListUsbDevice(context);
	}

	/*Writes the control data to the given control file, if it exists*/
	public static void ControlHongDianuSBPower(String controlPath,String controlData)
	{
		File file = new File(controlPath);
		if(file.exists())
		{
			FileOutputStream stream = null;
			try
			{
				// FileOutputStream opens without append, so the file's content is replaced by
				// controlData encoded with the platform default charset. Open and write errors are
				// printed and swallowed, and the stream is closed in finally.
				stream = new FileOutputStream(file);
				stream.write(controlData.getBytes());
			}catch(FileNotFoundException e)
			{
				e.printStackTrace();
			}catch(IOException e)
			{
				e.printStackTrace();
			}finally
			{
				if(stream != null)
				{
					try
					{
						stream.close();
					}catch(IOException e)
					{
						e.printStackTrace();
					}
				}
			}
		}
	}
	
	public static int EnumerateZTEK(Context context, int nVendorID, int nProductID)
	{
		return Transport_Ztek.ListUsbDevice(context, nVendorID, nProductID);
	}
	
	public static String GetUsbDescription(int n)
	{
		return Transport_Hid.GetUsbDescription(n);
	}
	
	public static boolean HasUsbPermission(String id)
	{
		return Transport_Hid.hasUsbPermission(id);
	}
	
	public static boolean RequestUsbPermission(String id)
	{
		return Transport_Hid.requestUsbPermission(id);
	}
	//return device full path for serial device
	public static String[] GetSerialPortPath()
	{
		SerialPortFinder spf = new SerialPortFinder();
		return spf.getAllDevicesPath();
	}
	//Set GPIO with high level
	public static void DEV_SetGPIOhigh(int pinNo)
	{
		SerialPort.setGPIOhigh(pinNo);
	}
	//Set GPIO with low level
	public static void DEV_SetGPIOlow(int pinNo)
	{
		SerialPort.setGPIOlow(pinNo);
	}
	
	/**
	 * Returned as Object; RDR_TagInventory and RDR_SetInvenStopTrigger cast it back to
	 * SpecInvenParamSet, so a list of any other type fails there with ClassCastException.
	 */
	public static Object RDR_CreateInvenParamSpecList(){
		return SpecInvenParamSet.Create();
	}
	
	public int RDR_TagInventory(byte QValue, byte[] btAFI, int nAFILen, Object ParamList){
		if(m_reader==null) return -3;
		// Earlier tag data reports are cleared first, so reports read afterwards come from this
		// inventory run only.
		m_reader.ClearTDRManager();
		
		return m_reader.PICC_Inventory(QValue, btAFI, nAFILen, (SpecInvenParamSet)ParamList);
	}
	public Object RDR_GetTagDataReport(byte MemBank){
	    // With no reader this returns the boxed Integer -3 instead of a report object, so callers
	    // should check the result's type.
	    if(m_reader==null) return -3;
	    
	    return m_reader.GetTagDataReport(MemBank);
	}
	public int RDR_GetTagReportCount(){
	    if(m_reader==null) return -3;
	    return m_reader.GetTagReportCount();
	}

	public int RDR_OpenRFTransmitter(){
		if(m_reader==null) return -3;
		return m_reader.OpenRFTransmitter();
	}
	public int RDR_OpenRFTransmitter(byte btRfFlag){
		if(m_reader==null) return -3;
		return m_reader.OpenRFTransmitter(btRfFlag);
	}
	public int RDR_CloseRFTransmitter(){
		// Unlike the open calls, which return -3, this returns -1 when no reader exists.
		if(m_reader==null) return -1;
		return m_reader.CloseRFTransmitter();
	}
	
	public int RPAN_GetRecord(byte btRecord){
		// Only an RPAN driver supports record scanning; any other driver, or none, gets -1.
		if(m_reader instanceof DriverRPAN)
		{
			return ((DriverRPAN)m_reader).CmdGetScanfReports(btRecord);
		}else return -1;
	}
	
	public byte[] RPAN_ParseRecord(Object IOReport)
	{
		// Returns null unless the report is an RpanReport and the driver is a DriverRPAN.
		if(IOReport instanceof RpanReport && m_reader instanceof DriverRPAN)
		{
			return ((DriverRPAN)m_reader).ParseIOReportData((RpanReport)IOReport);
		}
		return null;
	}
	
	public int RPAN_ClearScanRecord(){
		return RDR_BuffMode_ClearRecords();
	}
	
	public int RDR_ResetCommuImmeTimeout(){
		if(m_reader==null) return -1;
		// Reset and Set only flip the driver's m_trancQuickExit flag, false here and true in Set,
		// and always return 0 when a reader exists.
		m_reader.m_trancQuickExit = false;
		return 0;
	}
	public int RDR_SetCommuImmeTimeout(){
		if(m_reader==null) return -1;
		m_reader.m_trancQuickExit = true;
		return 0;
	}
	
	public int RDR_SetRFPower(byte btValue){
		if(m_reader==null) return -1;
		// Power levels outside 1 to 6 are rejected locally with code 4, without contacting the
		// reader.
		if((btValue<1)||(btValue>6)) return 4;
		return m_reader.SetRFPower(btValue);
	}
	public int RDR_GetRFPower(Byte btValue){
		if(m_reader==null) return -1;
		return m_reader.GetRFPower(btValue);
	}
	public int RDR_LoadFactoryDefault(){
		return m_reader.LoadFactoryDefault();
	}
	/**
	 * Powers the M201 up and records device type 2 in the shared static field.
	 */
	private static void InitM201()
	{
		DEV_M201Init();
		deveceType = 2;
	}
	
	private void UnIntM201()
	{
		DEV_M201UnInit();
	}
	
	private static boolean DEV_M201MicoInit()
	{
		int ret = HfSwitchLib.hf_switch_init();
		if(ret==0)
		{
			return true;
		}else
		{
			return false;
		}
	}
	
	private static boolean DEV_M201MicoUnInit()
	{
		int ret = HfSwitchLib.hf_switch_exit();
		if(ret==0)
		{
			return true;
		}else
		{
			return false;
		}
	}
	
	private static void DEV_M201Init()
	{
		try 
		{
			SerialPort serial = new SerialPort(13,38400,0);
			// If the serial device does not report ready, power-up is skipped silently and
			// RDR_Open still goes on to Init.
			if(!serial.IsDevOK())
			{
				return;
			}
			SerialPort.rfidPoweron();
			SerialPort.setGPIOhigh(143);
			// The port is only needed for the power-up sequence and is closed again right after
			// the GPIO is raised.
			serial.close(13);
		} catch (SecurityException e) 
		{
			// Errors are printed and swallowed, so RDR_Open never learns that power-up failed.
			e.printStackTrace();
		} catch (IOException e) 
		{
			e.printStackTrace();
		}
	}
	
	private static void DEV_M201UnInit()
	{
		// Undoes DEV_M201Init in reverse: GPIO low first, then RFID power off.
		SerialPort.setGPIOlow(143);
		SerialPort.rfidPoweroff();
	}
	
	public int RDR_GetReaderLastReturnError(){
		if(m_reader==null) return -1;
		return m_reader.GetLastReaderErrCode();
	}
	public int RDR_GetOverflowTime(Integer nTime){
		if(m_reader==null) return -1;
		return m_reader.GetOverflowTime(nTime);
	}
	public int RDR_SetOverflowTime(int nTime){
		if(m_reader==null) return -1;
		// Times outside 0 to 255 are rejected locally with -3.
		if((nTime<0)||(nTime>255)) return -3;
		return m_reader.SetOverflowTime(nTime);
	}
	public int RDR_GetAntennaInterfaceCount(){
		if(m_reader==null) return -1;
		return m_reader.GetAntennaInterfaceCount();
	}
	public int RDR_SetAcessAntenna(byte btAntennaNo){
		if(m_reader==null) return -1;
		return m_reader.SetAcessAntenna(btAntennaNo);
	}
	public int RDR_SetMultiAccessAntennas(byte[] btsArryAntennaNumber, int nArrayNumber){
		if(m_reader==null) return -1;
		return m_reader.SetMultiAccessAntennas(btsArryAntennaNumber, nArrayNumber);
	}
	public int RDR_GetPassingCounter(long[] pluInTimes, long[] pluOutTimes){
		if(m_reader==null) return -1;
		return m_reader.GetPassingCounter(pluInTimes, pluOutTimes);
	}
	public int RDR_ResetPassingCounter(int nT){
		if(m_reader==null) return -1;
		return m_reader.ResetPassingCounter(nT);
	}
	public int RDR_GetSysTime(StringBuffer time){
		if(m_reader==null) return -1;
		return m_reader.GetSysTime(time);
	}
	public int RDR_SetSysTime(int year, int month, int day, int hour, int minute, int second){
		if(m_reader==null) return -1;
		return m_reader.SetSysTime(year, month, day, hour, minute, second);
	}
	public int RDR_SetOutput(Object OutputSet){
		if(m_reader==null) return -1;
		return m_reader.SetOutput((SpecOutputSet)OutputSet);
	}
	public int RDR_ReverseInOutDirection(){
		if(m_reader==null) return -1;
		return m_reader.ReverseInOutDirection();
	}
	public int RDR_BuffMode_FetchRecords(byte n){
		if(m_reader==null) return -1;
		return m_reader.BuffMode_FetchRecords(n);
	}
	public int RDR_BuffMode_ClearRecords(){
		if(m_reader==null) return -1;
		return m_reader.EmptyRAMRecord();
	}
	public int RDR_BuffMode_FlashEmpty(){
		if(m_reader==null) return -1;
		return m_reader.BuffMode_FlashEmpty();
	}
	public int RDR_SetSystemTime(int year, int month, int day, int hour, int minute, int second){
		// Only an RPAN driver is accepted here, and the failure code is -3, unlike RDR_SetSysTime,
		// which forwards to any driver and returns -1 only when none exists.
		if(m_reader instanceof DriverRPAN)
		{
			return ((DriverRPAN)m_reader).SetSysTime(year, month, day, hour, minute, second);
		}else return -3;
	}
	public static int RDR_ParseTagDataReportRaw(Object TagdataReport, byte[] pRaw, int[] pRawLen)
	{
		// A null report gives -3, and any other non-TagDataReport type throws ClassCastException
		// at the cast.
		TagDataReport pTdr = ((TagDataReport)TagdataReport);
		if(pTdr==null) return -3;
		int nLen = 0;
		if(pRaw!=null){
			nLen = pTdr.m_rawData.getBufferLen();
			// The copy is capped at the caller's array, for example a 20-byte report into a
			// 16-byte pRaw copies 16 and writes 16 to pRawLen[0]. With pRaw null the reported
			// length is 0.
			if(nLen>pRaw.length) nLen = pRaw.length;
			System.arraycopy(pTdr.m_rawData.GetBuffer(), 0, pRaw, 0, nLen);
		}
		if(pRawLen!=null){
			pRawLen[0] = nLen;
		}
		return 0;
	}
	public int RDR_DisconnectTag(TagOperateHandle tagHandle)
	{
		int ret = m_reader.PICC_DisConnect(tagHandle.getTagHandle());
		if(ret==0)
		{
			// The handle is cleared only after a successful disconnect, so a failed one leaves it
			// usable for another attempt.
			tagHandle.setTagHandle(null);
		}
		return ret;
	}
	public boolean RDR_IsAirProtocolSupport(long coding)
	{
		return m_reader.IsAirProtocolSupport(coding);
	}
	public Object RDR_CreateSetOutputOperations()
	{
		return SpecOutputSet.create();
	}
	/**
	 * Returns -3 for a null set and -6 when no record can be created. highTime is stored as the
	 * record's active time and lowTime as its inactive time before the record is appended.
	 */
	public int RDR_AddOneOutputOperation(Object outputSet, byte opNum, byte opType, int frequency, int highTime, int lowTime)
	{
		SpecOutputSet pOutputSet = ((SpecOutputSet)outputSet);
		if(pOutputSet==null) return -3;
		SpecOutputRecord or = SpecOutputRecord.create();
		if(or== null) return -6;
		or.outputNum = opNum;
		or.outputMode = opType;
		or.outputFrequency = frequency;
		or.outputActive = highTime;
		or.outputInactive = lowTime;
		pOutputSet.AddOutputOperation(or);
		return 0;
	}
	public int RDR_SelectAuthKey(byte btKeyType)
	{
		if(m_reader==null) return -1;
		return m_reader.SelectAuthKey(btKeyType);
	}
	public static int RDR_SetInvenStopTrigger(Object invenParamSet, byte triggerType, long timeout, long triggerValue)
	{
		SpecInvenParamSet pIPS = ((SpecInvenParamSet)invenParamSet);
		if(pIPS==null) return -3;
		
		// Calling this turns the stop trigger on; nothing here turns it off again.
		pIPS.m_StopTrigger.m_enable = true;
		pIPS.m_StopTrigger.m_triggerType = triggerType;
		pIPS.m_StopTrigger.m_timeout = timeout;
		pIPS.m_StopTrigger.m_triggerValue = triggerValue;
		return 0;
	}
	public int RDR_Login(byte[] lpPsw)
	{
		if(m_reader==null) return -3;
		return m_reader.Login(lpPsw);
	}
	
	public int RDR_EnablePasswordLogin(byte[] lpPsw, boolean IsEnableLogin)
	{
		if(m_reader==null) return -3;
		return m_reader.EnablePasswordLogin(lpPsw, IsEnableLogin);
	}
	
	public int RDR_UpdateLoginPassword(byte[] lpOldPsw, byte[] lpNewPsw)
	{
		if(m_reader==null) return -3;
		return m_reader.UpdateLoginPassword(lpOldPsw, lpNewPsw);
	}
	public int RDR_DetectTags(int[] pNumberOfTypes, byte[][] bUuid, boolean[] bDataValid)
	{
		if(m_reader==null) return -3;
		return m_reader.DetectTags(pNumberOfTypes, bUuid, bDataValid);
	}
	public int RDR_DetectNoise(int[] nValues, int[] nValueCount)
	{
		if(m_reader==null) return -3;
		return m_reader.DetectNoise(nValues, nValueCount);
	}
	public boolean RDR_IsSupportNoiseDetect()
	{
		if(m_reader==null) return false;
		return m_reader.IsSupportNoiseDetect();
	}
	public int RDR_RFTransmitterOperate(byte btRFTransmitterNo, byte btState)
	{
		if(m_reader==null) return -3;
		return m_reader.RFTransmitterOperate(btRFTransmitterNo, btState);
	}
	public int RDR_DetectAntennaCount(int[] pnAntennaCount)
	{
		if(m_reader==null) return -3;
		return m_reader.DetectAntennaCount(pnAntennaCount);
	}
	public int RDR_DetectAntenna(byte btAntennaType, int nDetectTime, byte[] btAntennaNums, byte[] btAntennaStatus,byte[] btAntennaQuality, int[] nAntennaTemperings	,int[] nArrayNumber)
	{
		if(m_reader==null) return -3;
		return m_reader.DetectAntenna(btAntennaType, nDetectTime, btAntennaNums, btAntennaStatus, btAntennaQuality, nAntennaTemperings, nArrayNumber );
	}
	
	public int RDR_FridgeInventory(byte btAntNo0, byte flag)
	{
		if(m_reader==null) return -3;
		// Like RDR_TagInventory, this clears old tag data reports before the run.
		m_reader.ClearTDRManager();
		return m_reader.FridgeInventory(btAntNo0, flag);
	}

	public int RDR_FridgeDownloadTag(Object uidList, byte antennaID)
	{
		if(m_reader==null) return -3;
		List<FridgeTag> ls = null;
		try{
			// The cast checks only that uidList is a List, since element types are erased; a
			// non-List returns 0 without calling the reader.
			ls = (List<FridgeTag>)uidList;
		}catch(Exception ex){
			return 0;
		}
		return m_reader.FridgeDownloadTag(antennaID, ls);
	}
	public static Object RDR_CreateDownloadTagsOperations()
	{
		// A raw list meant to hold FridgeTag entries for RDR_AddOneDownloadTagOperation and
		// RDR_FridgeDownloadTag.
		return new ArrayList();
	}
	public static int RDR_AddOneDownloadTagOperation(Object uidList, byte[] uid, byte MetaType, byte seatId)
	{
		try{
			// Returns -3 instead of throwing when uidList is not a List. Each entry keeps the
			// caller's uid array itself, takes seatId as its antenna ID and starts with state 0.
			List<FridgeTag> ls = (List<FridgeTag>)uidList;
			FridgeTag ft = new FridgeTag();
			ft.m_AntID = seatId;
			ft.uid = uid;
			ft.sta = 0;
			ls.add(ft);
			return 0;
		}catch(Exception ex){
			return -3;
		}
	}
	
	public int RDR_WriteConfigBlock(int blockID, byte[] btCfgBlock, int nLength, int nStype)
	{
		if(m_reader==null) return -3;
		return m_reader.WriteConfigBlock(blockID, btCfgBlock, nLength, nStype);
	}
	
	public int RDR_SaveConfigBlock(int nSaveType)
	{
		if(m_reader==null) return -3;
		return m_reader.SaveConfigBlock(nSaveType);
	}
	
	public int RDR_ReadCfgBlock(int blockID, byte[] block)
	{
		if(m_reader==null) return -3;
		return m_reader.ReadCfgBlock(blockID, block);
	}

	public static int RDR_FridgeParseTagDataReport(Object oTagReport, long[] AntID, long[] State, byte[] UID, long[] UID_Byte_Count)
	{
		FridgeTag pFridgeTag = null;
		if(oTagReport instanceof FridgeTag)
		{
			pFridgeTag = (FridgeTag)oTagReport;
		}else
		{
			pFridgeTag = null;
		}
		
		if(pFridgeTag==null) return -3;
		AntID[0] = pFridgeTag.m_AntID;
		State[0] = pFridgeTag.sta;
		int nLen = pFridgeTag.uid.length;
		if(UID.length<nLen) nLen = UID.length;
		System.arraycopy(pFridgeTag.uid, 0, UID, 0, nLen);
		UID_Byte_Count[0] = nLen;
		return 0;
	}
	
	public int RDR_FetchTodayPassingData(byte btValue, byte btDirection)
	{
		if(m_reader==null) return -3;
		return m_reader.FetchTodayPassingData(btValue, btDirection);
	}
	public int RDR_FetchHistoryPassingData(byte btValue, byte btDirection)
	{
		if(m_reader==null) return -3;
		return m_reader.FetchHistoryPassingData(btValue, btDirection);
	}
	public Object RDR_GetTodayPassingReport(byte btValue)
	{
		if(m_reader==null) return null;
		return m_reader.GetTodayPassingReport(btValue);
	}
	public Object RDR_GetHistoryPassingReport(byte btValue)
	{
		if(m_reader==null) return null;
		return m_reader.GetHistoryPassingReport(btValue);
	}
	
	public static int RDR_ParseTodayPassingReport(Object oTodayPassingReport, Byte mDirection, Integer mTotalFlow, byte[] time)
	{
		if(oTodayPassingReport instanceof LSGTodayReport)
		{
			LSGTodayReport report = (LSGTodayReport)oTodayPassingReport;
			NdkSupport.SetByteValue(mDirection, report.m_direction);
			NdkSupport.SetIntegerValue(mTotalFlow, (int)report.m_flowValue);
			System.arraycopy(report.m_time, 0, time, 1, 6);
		}else
			return -3;
		return 0;
	}
	public int RDR_ParseHistoryPassingReport(Object oHistoryPassingReport, Integer mInFlow, Integer mOutFlow, byte[] timeStamp)
	{
		if(oHistoryPassingReport instanceof LSGHistoryReport)
		{
			LSGHistoryReport report = (LSGHistoryReport)oHistoryPassingReport;
			NdkSupport.SetIntegerValue(mInFlow, (int)report.m_inFlowCounter);
			NdkSupport.SetIntegerValue(mOutFlow, (int)report.m_outFlowCounter);
			System.arraycopy(report.m_time, 0, timeStamp, 1, 3);
		}else
			return -3;
		return 0;
	}
	
	public int LSG_FetchStoredDataAndAlaramFromGate(boolean isUpdateTotalCount, Integer totalCount, byte dataType, Integer startTime,
			Integer endTime, Integer encodeTime, Integer timeOffset)
	{
		// The LSG_ methods pass their arguments to the driver unchanged and return its result,
		// with no null check on m_reader.
		return m_reader.FetchStoredDataAndAlaramFromGate(isUpdateTotalCount, totalCount, dataType,
				startTime, endTime, encodeTime, timeOffset);
	}
	
	public int LSG_GetBufRecordCount(byte dataType)
	{
		return m_reader.GetBufRecordCount(dataType);
	}
	
	public Object LSG_ReadBufRecord(byte dataType, byte eepromId)
	{
		return m_reader.ReadBufRecord(dataType, eepromId);
	}
	public int LSG_ParseAlaramRecord(Object record, Byte alaramType, byte[] alaramTime, Byte alaramStatus,
			Integer sensorStatus, byte[] breakTime, Integer memoryRecordIndex, byte[] syncTime, Integer timeOffset)
	{
		return m_reader.ParseAlaramRecord(record, alaramType, alaramTime, alaramStatus, sensorStatus,
				breakTime, memoryRecordIndex, syncTime, timeOffset);
	}
	public int LSG_ParseDayPCRecord(Object record, byte[] dayStamp, Integer inCounter, Integer outCounter)
	{
		return m_reader.ParseDayPCRecord(record, dayStamp, inCounter, outCounter);
	}
	public int LSG_ParseRealtimePCRecord(Object record, byte[] timeStamp, Byte channelID, Integer inCounter)
	{
		return m_reader.ParseRealtimePCRecord(record, timeStamp, channelID, inCounter);
	}
	public int LSG_InitPC(byte dataType, Integer in, Integer out)
	{
		return m_reader.InitPC(dataType, in, out);
	}
	public int LSG_Alaram()
	{
		return m_reader.Alaram();
	}
	public int LSG_FetchPCFromGate(byte pcType, Integer sTime, Integer endTime, Integer reportID, Integer encodeTime)
	{
		return m_reader.FetchPCFromGate(pcType, sTime, endTime, reportID, encodeTime);
	}
}
