/*
 * Collects tag data reports in a lock-guarded list, optionally rejecting reports that IsEqual an
 * existing one, and lets callers walk them with a cursor. AddNewReport, DeleteAllReports and
 * TRCInit take m_syncTDReports; the TRC cursor methods and GetTagReportCount do not.
 */
package com.milerio.spec;

import java.util.Vector;
import java.util.concurrent.locks.ReentrantLock;

public class TDRManager {

	private Vector<TagDataReport> m_TDReports;
	private ReentrantLock m_syncTDReports;
	long m_tagReportCursor;
	
	public TDRManager()
	{
	    m_TDReports = new Vector<TagDataReport>();
	    m_syncTDReports = new ReentrantLock();
	    m_tagReportCursor = 0;
	}
	
	/**
	 * Returns true when the report was appended and false when an equal one was already stored.
	 * bRemoveDuplicate is unboxed, so it must not be null. When it is false, every report is
	 * appended.
	 */
	public boolean AddNewReport(TagDataReport tagDataReport, Boolean bRemoveDuplicate)
	{
	    m_syncTDReports.lock();
	    
	    boolean bFound = false;
	    
	    if(bRemoveDuplicate)
	    {
	    	for(int i = 0; i < m_TDReports.size(); i++)
	    	{
	    	    TagDataReport tdr = m_TDReports.get(i);
	    	    if(tdr == null)
	    	    	continue;
	    	    
	        	if(tdr.IsEqual(tagDataReport))
	        	{
	        		bFound = true;
	        		break;
	        	}
	    	}
	    }
		
		if(!bFound)
		{
		    m_TDReports.add(tagDataReport);
		}

		m_syncTDReports.unlock();
		
		return !bFound;
	}
	
	public void DeleteAllReports()
	{
	    m_tagReportCursor = 0;
	    m_syncTDReports.lock();
	    
	    if(!m_TDReports.isEmpty())
	    {
	    	m_TDReports.clear();
	    }
	    
	    m_syncTDReports.unlock();
	}
	
	/**
	 * Same effect as DeleteAllReports, but here the cursor is reset while the lock is held.
	 */
	public void TRCInit()
	{
	    m_syncTDReports.lock();
	    
	    m_tagReportCursor = 0;
	    if(!m_TDReports.isEmpty())
	    {
		m_TDReports.clear();	
	    }
	    
	    m_syncTDReports.unlock();
	}
	
	public boolean TRCMoveFirst()
	{
	    if(m_TDReports.size() > 0)
	    {
		m_tagReportCursor = 0;
		return true;
	    }
	    
	    m_tagReportCursor = 0;
	    return false;
	}
	
	/**
	 * Like a forward iterator, it may step to exactly size() and return true; TRCGetReport then
	 * returns null.
	 */
	public boolean TRCMoveNext()
	{
	    if(m_tagReportCursor < m_TDReports.size())
	    {
		m_tagReportCursor++;
		return true;
	    }
	    
	    return false;
	}
	
	public boolean TRCMoveLast()
	{
	    if(m_TDReports.size() > 0)
	    {
		// Points at the last report, e.g. cursor 2 for three reports.
		m_tagReportCursor = m_TDReports.size() - 1;
		return true;
	    }
	    
	    m_tagReportCursor = 0;
	    return false;	    
	}
	
	public TagDataReport TRCGetReport()
	{
	    if( (m_tagReportCursor < 0) || (m_tagReportCursor >= m_TDReports.size()) )
	    {
		return null;
	    }
	    
	    return m_TDReports.get((int) m_tagReportCursor);
	}
	
	public int GetTagReportCount()
	{
	    return m_TDReports.size();
	}
}
