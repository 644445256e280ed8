/*
 * Base for RFID reader drivers: a static factory maps a device name to a concrete driver, and
 * subclasses supply transport opening, Close, the two init steps and tag operations. Reports
 * gathered during an inventory go into m_TDRMgr through OnInventoryPICCFound, OnInventoryFinish
 * rewinds its cursor, and callers walk them with GetTagDataReport. Two more report stores back the
 * today and history passing report getters. Most optional operations return a fixed negative code
 * or a neutral value here and act only in subclasses that override them. m_syncLock is public so
 * drivers can serialise command exchanges that share their buffers.
 */
package com.milerio.reader;

import com.milerio.api.FridgeTag;
import com.milerio.l0.L0_PICC;
import com.milerio.l0.L0_PICC_HANDLE;
import com.milerio.l0.L0_RFID;
import com.milerio.spec.ConnectedPICCs;
import com.milerio.spec.SpecConnectParams;
import com.milerio.spec.SpecInvenParamSet;
import com.milerio.spec.SpecOutputSet;
import com.milerio.spec.SpecTagAccess;
import com.milerio.spec.SpecTagTransc;
import com.milerio.utility.TDRManager;
import com.milerio.utility.TagDataReport;
import com.milerio.utility.TagOperateHandle;

import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public abstract class ADReader {

	/**
	 * Public and set to 20000 here; nothing in this class reads it, so its use is up to subclasses
	 * and callers.
	 */
	public int defaultInventoryTimeout = 20000;
	/**
	 * Holds the reader-side status of the last failed command; DriverG302 clears it to 0 before
	 * each exchange and stores the status byte when the reader reports a nonzero one.
	 */
	public int m_LastReaderErrCode;
	public long m_firmVer = 0;
	public long m_productType = 0;
	public long m_lastConnectTagTypeStore = 0;
	byte connectMode = 0;
    public boolean m_trancQuickExit = false;
	// ==================================Tag Report
	// Manager=========================
	SpecInvenParamSet m_DefInvenParams = new SpecInvenParamSet();
	/**
	 * One lock per reader instance; DriverG302 holds it around each request and reply so its
	 * shared send and receive buffers and the sync code serve one command at a time.
	 */
	public ReentrantLock m_syncLock = new ReentrantLock();
	/**
	 * Store for the reports of the current inventory round; it keeps its own read cursor, which
	 * GetTagDataReport moves.
	 */
	TDRManager m_TDRMgr = new TDRManager();
	/**
	 * Cursor-based store read by GetTodayPassingReport; this class adds nothing to it.
	 */
	public TDRManager m_TDRTodayMgr = new TDRManager();
	/**
	 * Cursor-based store read by GetHistoryPassingReport; this class adds nothing to it.
	 */
	public TDRManager m_TDRHistoryMgr = new TDRManager();

	L0_RFID m_L0RFID = new L0_RFID();
	/**
	 * Registry of handles with an open tag connection; PICC_DisConnect proceeds only for handles
	 * it still contains.
	 */
	ConnectedPICCs m_ConnPICCs = new ConnectedPICCs();
	// ===================================================================

	@Override
	protected void finalize() throws Throwable {
		// Calls the subclass Close, so a reader dropped without an explicit Close still gets one
		// when it is collected.
		Close();
		super.finalize();
	}
	
	public int GetLastReaderErrCode()
	{
		return m_LastReaderErrCode;
	}
	
	public boolean IsAirProtocolSupport(long AirProtocol)
	{
		// A protocol counts as supported when the air protocol layer returns a non-null entry for
		// it.
		return m_L0RFID.GetAPL(AirProtocol) != null;
	}

	void SetLastReaderErrCode(int iErr)
	{
		m_LastReaderErrCode = iErr;
	}
	
	// 由Init()调用
	abstract int AirProtocolLayerInit();
	abstract int LowLevelInit();

	// RFID阅读器选择不同的话，这里返回不同的字符串
	public abstract String GetDeviceName();
	
	// 清除内部缓存的TagReport，便于新一轮的盘存
	public void ClearTDRManager() {
		// Skips the delete when the store is already empty.
		if (m_TDRMgr.GetTagReportCount() > 0) {
			m_TDRMgr.DeleteAllReports();
		}
	}

	// ============================TagReportCollection接口======================
	public void OnInventoryFinish() {
		// Rewinding here lets the first GetTagDataReport(0) after an inventory return the first
		// report without an explicit move.
		m_TDRMgr.TRCMoveFirst();
	}

	public int GetTagReportCount() {
		return m_TDRMgr.GetTagReportCount();
	}

	void OnInventoryPICCFound(TagDataReport aTDR) {
		m_TDRMgr.AddNewReport(aTDR, true);
	}

	/*
	 * MoveTo=0 当前位置
	 * MoveTo=1 第一个报告
	 * MoveTo=2 下一个报告
	 * MoveTo=3 最后一个报告
	 */
	public TagDataReport GetTagDataReport(byte MoveTo) {
		// Any MoveTo outside 0..3 leaves the cursor where it is and returns null.
		TagDataReport ret = null;

		switch (MoveTo) {
		case 0:
			ret = m_TDRMgr.TRCGetReport();
			break;
		case 1:
			m_TDRMgr.TRCMoveFirst();
			ret = m_TDRMgr.TRCGetReport();
			break;
		case 2:
			m_TDRMgr.TRCMoveNext();
			ret = m_TDRMgr.TRCGetReport();
			break;
		case 3:
			m_TDRMgr.TRCMoveLast();
			ret = m_TDRMgr.TRCGetReport();
			break;
		default:
			break;
		}

		return ret;
	}

	public int Init() {
		int iRet = 0;

		// The air protocol layer is set up before the low level; the first nonzero code is
		// returned at once, so a failing AirProtocolLayerInit means LowLevelInit never runs.
		iRet = AirProtocolLayerInit();
		if (iRet != 0) {
			return iRet;
		}
		iRet = LowLevelInit();
		if (iRet != 0) {
			return iRet;
		}

		return 0;
	}

	/**
	 * Maps an exact, case-sensitive device name to a new driver and returns null for any other
	 * name. type is consulted only for RD5100, where "NET" picks the network variant and anything
	 * else the default one; it must be non-null in that case because equals is called on it.
	 */
	public static ADReader create(String deviceName, String type) {
		if ("RPAN".equals(deviceName)) {
			return new DriverRPAN();
		} else if ("M201".equals(deviceName)) {
			return new DriverM201();
		} else if ("RD5200".equals(deviceName)) {
			return new DriverRD5200();
		} else if ("RD201".equals(deviceName)) {
			return new DriverRD201();
		} else if ("TPAD".equals(deviceName)) {
			return new DriverTpad();
		} else if ("RD5100".equals(deviceName)) {
			if(type.equals("NET")){
				return new DriverRD5100Net();
			}else{
				return new DriverRD5100();
			}
		} else if ("RL8000".equals(deviceName)) {
			return new DriverRL8000();
		} else if ("UM200".equals(deviceName)) {
			return new DriverUM200();
		} else if ("M60".equals(deviceName)) {
			return new DriverM60();
		} else if ("UR-PAN".equals(deviceName)) {
			return new DriverURPAN();
		} else if ("AH2201".equals(deviceName)) {
			return new DriverAH2201();
		} else if ("AH2202".equals(deviceName)) {
			return new DriverAH2202();
		} else if ("AH2206".equals(deviceName)) {
			return new DriverAH2206();
		} else if ("AH2208".equals(deviceName)) {
			return new DriverAH2208();
		} else if ("AH2209".equals(deviceName)) {
			return new DriverAH2209();
		} else if ("LS405".equals(deviceName)) {
			return new DriverLS405();
		} else if ("G302".equals(deviceName)) {
			return new DriverG302();
		} else if ("RD5100F".equals(deviceName)) { // RD5100F
			return new DriverRD5100F();
		} else if ("LSGControlCenter".equals(deviceName)) { // LSGCC
			return new DriverLSGControlCenter();
		}
		return null;
	}

	public abstract int RDR_GetCommType();
	/**
	 * Defaults to false, in line with DetectNoise, which returns -4 here.
	 */
	public boolean IsSupportNoiseDetect() {
		return false;
	};

	// 必须打开串口，网口，蓝牙三种通信方式之一
	public abstract int Close();

	/**
	 * Each Open variant returns -1 here, so a driver answers only for the transports it overrides;
	 * DriverG302 overrides serial and network.
	 */
	public int OpenCom(String portName, int baudrate, String parity, byte stopBit) {
		return -1;
	}

	public int OpenNet(String ipAddr, int port) {
		return -1;
	}

	public int OpenHid(String UsbHidName) {
		return -1;
	}

	public int OpenBlueTooth(String BD_Addr) {
		return -1;
	}

	public int OpenZTEK(int ConsumerID, int ProductID, String SerialNum, byte Channel_ID) {
		return -1;
	}

	// 连接阅读器
	public abstract int OnlineCheck();

	public abstract int GetReaderInfor(StringBuffer strInfor);

	public abstract int LoadFactoryDefault();

	public abstract int PICC_Connect(SpecConnectParams aConnParam, TagOperateHandle aTgHandle);
	
	public abstract int	PICC_Inventory(byte InvenOption,byte[] AFI,int InvenParamSpecLen,SpecInvenParamSet InvenParamSet);
	public abstract int PICC_Access(L0_PICC_HANDLE aHandle, SpecTagAccess aTagAccess);
	/**
	 * Returns -4 unless a driver overrides it.
	 */
	public int PICC_Transceive(L0_PICC_HANDLE hPICC, SpecTagTransc aSpecTagTransc){
		return -4;
	}
	public int	PICC_DisConnect(L0_PICC_HANDLE hPICC) {
		int iResult = 0;
		// A null handle counts as already disconnected and returns 0.
		if (hPICC == null){
			return 0;
		}

		// hPICC存在于已连接管理器
		if (m_ConnPICCs.Unregister(hPICC) == null) {
			// Unregistering comes before the physical disconnect, so a handle that was never
			// registered, or was already released, returns -7 without touching the tag.
			return -7;
		}

		// 断开具体的物理连接
		if (hPICC.m_picc != null) {
			((L0_PICC) hPICC.m_picc).Disconnect(hPICC);
		}

		// iResult stays 0, so the outcome of the physical Disconnect is not passed back to the
		// caller.
		return iResult;
	}
	
	/**
	 * Static default that returns -8 and leaves its arguments untouched.
	 */
	public static int ParseTodayPassingReport(Object Repxxd,Byte Index,Integer caseid,byte[] RecData)
	{
		return -8;
	}
	
	public static int ParseHistoryPassingReport(Object Repxxd,Integer success,Integer total,byte[] RecData)
	{
		return -8;
	}

	/**
	 * Same cursor protocol as GetTagDataReport, applied to m_TDRTodayMgr; values outside 0..3
	 * return null without moving.
	 */
	public Object GetTodayPassingReport(byte MoveTo)
	{	
		TagDataReport ret = null;
		
		switch(MoveTo)
		{
			case 0:
				ret = m_TDRTodayMgr.TRCGetReport();
				break;
			case 1:
				m_TDRTodayMgr.TRCMoveFirst();
				ret = m_TDRTodayMgr.TRCGetReport();
				break;
			case 2:
				m_TDRTodayMgr.TRCMoveNext();	
				ret = m_TDRTodayMgr.TRCGetReport();
				break;
			case 3:
				m_TDRTodayMgr.TRCMoveLast();		
				ret = m_TDRTodayMgr.TRCGetReport();
				break;	
			default:
				break;
		}
		
		return ret;		
	}
	
	/**
	 * Same cursor protocol, applied to m_TDRHistoryMgr.
	 */
	public Object GetHistoryPassingReport(byte MoveTo)
	{	
		TagDataReport ret = null;
		
		switch(MoveTo)
		{
			case 0:
				ret = m_TDRHistoryMgr.TRCGetReport();
				break;
			case 1:
				m_TDRHistoryMgr.TRCMoveFirst();
				ret = m_TDRHistoryMgr.TRCGetReport();
				break;
			case 2:
				m_TDRHistoryMgr.TRCMoveNext();	
				ret = m_TDRHistoryMgr.TRCGetReport();
				break;
			case 3:
				m_TDRHistoryMgr.TRCMoveLast();		
				ret = m_TDRHistoryMgr.TRCGetReport();
				break;	
			default:
				break;
		}
		
		return ret;		
	}
	
	/**
	 * The optional operations from here on return a fixed code (-7, -4 or -8) or a neutral value
	 * and do nothing until a driver overrides them; DriverG302 overrides SetOutput and
	 * BuffMode_FetchRecords.
	 */
	public int SetOutput(SpecOutputSet aOutputSet) {
		return -7;
	}

	public int SetAcessAntenna(int curAntennaIdlTime) {
		return -7;
	}

	public int DetectNoise(int AntennaCnt[], int RSSITable[]) {
		return -4;
	}

	public int SetMultiAccessAntennas(byte antennaCount[], int antennaIdlTime) {
		return -7;
	}

	public Object	ReadBufRecord(byte BufferNum, byte RecordNo){
		return null;
	}

	

	public int BuffMode_FlashEmpty(){
		return -4;
	}

	public int EmptyRAMRecord(){
		return -4;
	}

	public int Login(byte[] passwd){
		return -4;
	}
	public int SelectAuthKey(byte AuthKeyIdx){
		return -4;
	}
	public int UpdateLoginPassword(byte[]oldPasswd,byte[]newPasswd){
		return -4;
	}
	public int EnablePasswordLogin(byte[]passwd, boolean enableLogin){
		return -4;
	}

	public int BuffMode_FetchRecords(byte fetchMode){
		return -7;
	}
	public int SetOverflowTime(int time){
		return -8;
	}	
	public int GetOverflowTime(Integer time){
		return -8;
	}
	public int InitPC(byte OutputType,Integer EntryDirection,Integer InvalidTime){
		return -4;
	}

	public int FetchPCFromGate(byte GateChannel,Integer success,Integer total,Integer n,Integer RetNum){
		return -4;
	}

	public int ParseDayPCRecord(Object Repxxd,byte[] RecData,Integer index,Integer len){
		return -4;
	}

	public int ParseRealtimePCRecord(Object Repxxd,byte[] RecData,Byte Index,Integer caseid){
		return -4;
	}
	
	public int Alaram(){
		return -4;
	}
	
	public int FetchStoredDataAndAlaramFromGate(boolean FetchAlaram,Integer Success,byte Channel,Integer caseid1,Integer caseid2,Integer caseid3,Integer caseid4){
		return -4;
	}

	public int FetchTodayPassingData(byte Channel,byte Number){
		return -8;
	}
	
	public int FetchHistoryPassingData(byte Channel,byte Number){
		return -8;
	}

	public int ParseAlaramRecord(Object Repxxd,Byte Index,byte[] time,Byte Channel,Integer recordType,byte[] inData,Integer j,byte[] outData,Integer k){
		return -4;
	}
	
	public int DetectAntenna(byte Antenna,int RefRSSIValue,byte[] Noise,byte[] DetectThreshHold1,byte[] DetectThreshHold2,int[] DetectResult,int[] DetectCnt){
		return -4;
	}
	
	public int DetectTags(int[] tagCnt,byte[][] TagData,boolean[] Type_FA1){
		return -4;
	}
	
	/**
	 * The default reports an empty buffer.
	 */
	public int GetBufRecordCount(byte BufferNo){
		return 0;
	}
	
	/**
	 * The default assumes a single antenna interface.
	 */
	public int GetAntennaInterfaceCount(){
		return 1;
	}

	public int GetNoiseLevel(byte AntennaIndex,int[] GetNoiseLevel,int[] GetStep,int[] GetNoiseTimes){
		return -4;
	}

	public int DetectAntennaCount(int[] DetectResult){
		return -4;
	}
	public int GetSysTime(StringBuffer  curTime){
		return -7;
	}
	public int SetSysTime(int Year,int Month,int Day,int Hour,int Min,int Second){
		return -7;
	}

	public int GetRFPower(Byte RF_PWR){
		return -8;
	}

	public int SetRFPower(byte RF_PWR){
		return -8;
	}

	public int ReadCfgBlock(int offset,byte[] blockData){
		return -8;
	}
	
	public int WriteConfigBlock(int offset,byte[] blockData,int start,int len){
		return -8;
	}

	public int SaveConfigBlock(int offset){
		return -8;
	}

	public int RFTransmitterOperate(byte opMode,byte Resv){
		return -8;
	}
	public int OpenRFTransmitter(byte param)
	{
		return -8;
	}

	public int CloseRFTransmitter(){
		return -8;
	}
	
	public int OpenRFTransmitter()
	{
		return -8;
	}

	public int GetPassingCounter(long[] InPersionCount,long[] OutPersionCount){
		return -7;
	}

	public int ResetPassingCounter(int CntrType){
		return -7;
	}
	public int ReverseInOutDirection(){
		return -7;
	}

	public int FridgeInventory(byte nAnt, byte flag){
		return -7;
	}
	public int FridgeDownloadTag(byte flag, List<FridgeTag> listTag){
		return -7;
	}
}
