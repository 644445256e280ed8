/*
 * Registry of air-protocol layers, unique by GetId, with lookup by position, by id and by hardware
 * id. ReleaseRegisAPL empties it.
 */
package com.milerio.spec;

import java.util.Vector;

public class L0_RFID {
	
	private Vector<L0_APL> m_aplList = new Vector<L0_APL> ();
	
	public L0_RFID()
	{
		
	}
	
	
	public void RegisterAPL(L0_APL apl)
	{
		if(apl == null)
		{
			return;
		}
		
		int i;
		for(i = 0; i< m_aplList.size(); i++)
		{
			L0_APL oldAPL = m_aplList.get(i);
			if(oldAPL== null)
			    continue;
			
			// A match breaks out early, so the loop runs to the end (i == size) only when no
			// registered layer has this id.
			if(oldAPL.GetId() == apl.GetId()) // 已经有此APL了，不需要再添加
			{
				break;
			}
		}

		if( i >= m_aplList.size() )
		{
			m_aplList.add(apl);
		}
	}
	
	L0_APL GetAPLByIndex(long index)
	{
	    // Returns null for an index at or past the end of the list.
	    if(index >= m_aplList.size())
		return null;
	    
	    return m_aplList.get((int) index);
	}

	/**
	 * Null entries are skipped, and the first layer with a matching id wins.
	 */
	public L0_APL GetAPL(long AplId)
	{
		for(int i = 0; i< m_aplList.size(); i++)
		{
			L0_APL apl = m_aplList.get(i);
			if(apl == null)
			    continue;
			if(apl.GetId() == AplId) 
			{
				return apl;
			}
		}

		return null;
	}
	
	public L0_APL GetAPLByHardID(long hardId)
	{
    		for(int i = 0; i< m_aplList.size(); i++)
    		{
    			L0_APL apl = m_aplList.get(i);
    			if(apl == null)
    			    continue;
    			if(apl.GetHardId() == hardId) 
    			{
    				return apl;
    			}
    		}
    
    		return null;
	}
	
	public void ReleaseRegisAPL()
	{
		m_aplList.clear();
	}

}
