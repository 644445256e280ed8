/*
 * Abstract base for an air-protocol layer that holds a reader object and a list of registered
 * PICCs, unique by GetId. Callers find PICCs by id, by hardware id, or by asking each PICC in turn
 * to identify tag data. Subclasses must supply the id, name, description and Inventory. The
 * transceive, encode and decode methods return -7, -1 or null unless a subclass overrides them.
 */
package com.milerio.spec;

import com.milerio.transport.BufferPack;

import java.util.Vector;

public abstract class L0_APL {

	public Object m_reader;
	protected Vector<L0_PICC> m_piccList;
	
	public L0_APL()
	{
	    m_reader = null;
	    m_piccList = new Vector<L0_PICC>();
	}
	
	public abstract long GetId();
	public long GetHardId(){return 0;}
	public abstract String GetName();
	public abstract String GetDesc();
	
	
	public void RegisterPicc(L0_PICC picc)
	{
	    	// A null PICC is ignored, and a PICC whose id is already registered is not added, so
	    	// the first one registered keeps its place.
	    	if(picc == null)
	    	    return;
	    	
		for(int i = 0;i< m_piccList.size(); i++)
		{
		    	L0_PICC oldPicc = m_piccList.get(i);
		    	if(oldPicc != null && oldPicc.GetId() == picc.GetId())
		    	    return;
		}
		
		m_piccList.add(picc);
	}
	
	public L0_PICC GetPicc(long piccId)
	{
	    L0_PICC picc = null;
	    // An id of 0 means "any", and the call returns the first registered PICC, or null when
	    // none is registered.
	    if(piccId == 0)
	    {
	        if(m_piccList.size() <= 0)
		    return null; 
	        	
		return m_piccList.get(0);
	    }
	    
	    for(int i = 0;i< m_piccList.size(); i++)
	    {
	    	L0_PICC eachPicc = m_piccList.get(i);
	    	if(eachPicc != null && eachPicc.GetId() == piccId)
	    	{
	    	    picc = eachPicc;
	    	    break;
	    	}
	    }

	    return picc;
	}
	
	public L0_PICC GetPiccByHardId(long hardId)
	{
	    for(int i = 0;i< m_piccList.size(); i++)
	    {
	    	L0_PICC eachPicc = m_piccList.get(i);
	    	if(eachPicc != null && eachPicc.GetHardId() == hardId)
	    	{
	    	    return eachPicc;
	    	}
	    }
	    
	    return null;
	}
	
	public void ReleaseRegisPicc()
	{
		m_piccList.clear();
	}
	

	/**
	 * Asks each PICC in registration order and stops at the first whose Identify accepts the data.
	 * The method returns 0 when none does.
	 */
	public long IdentifyTag(L0_IdentifyData data)
	{
	    int piccId = 0;
	    for(int i = 0;i< m_piccList.size(); i++)
	    {
	    	L0_PICC picc = m_piccList.get(i);
	    	if(picc == null)
	    	    continue;
	    	
	    	if(picc.Identify(data))
	    	{
	    	    // The long id is narrowed to int here before being returned as a long.
	    	    piccId = (int) picc.GetId();
	    	    break;
	    	}
	    }
	    
	    return piccId;
	}
	
	public abstract int Inventory(byte bNofity, int nParamsVersion,
            								SpecAirProtocInvenParam airParam, SpecInvenParamSet apParam);

	public int EncodeInvenParam(SpecAirProtocInvenParam airParam, BufferPack recvData)
	{
	    // The base version leaves recvData untouched; only subclasses that encode parameters
	    // return something else.
	    return -1;
	}
	
	/**
	 * Both Transceive overloads return -7 in the base class.
	 */
	public int Transceive(L0_PICC_HANDLE handle, SpecTagTransc pTransc) {return -7;}
	public int Transceive(L0_PICC_HANDLE handle, long piccType, BufferPack sendData, BufferPack recvData) {return -7;}
	
    public TagDataReport DecodeInvenTagReport(long aipType, long piccType, byte[] pInput, long nInputLen) {return null;}

    public TagDataReport DecodeInvenTagReport(BufferPack input, long nInputLen) {return null;}
}
