/*
 * Holds tag data reports in the order they were added, behind a lock, and can refuse a report that
 * matches one already stored. The reports are walked with an index cursor. Adding and clearing
 * take the lock, but the cursor methods read the list without it.
 */
package com.milerio.utility;

import java.util.Vector;
import java.util.concurrent.locks.ReentrantLock;

public class TDRManager {
	private Vector<TagDataReport> m_TDReports = new Vector<TagDataReport>();
	private ReentrantLock m_syncTDReports = new ReentrantLock();

	long m_tagReportCursor ;

	public TDRManager() {
		m_tagReportCursor = 0;
	}

	/**
	 * Returns false only when duplicate checking finds an IsEqual match; the check and the add
	 * happen within one hold of the lock.
	 */
	public boolean AddNewReport(TagDataReport report, Boolean checkDuplicates) {
		boolean eqTags = false;
		boolean addOK = true;

		m_syncTDReports.lock(); {
			if (checkDuplicates) {
				for (int i = 0; i < m_TDReports.size(); i++) {
					TagDataReport thisTag = m_TDReports.get(i);
					if (thisTag != null) {
						if (thisTag.IsEqual(report)) {
							eqTags = true;
							break;
						}
					}
				}
			}
			if (!eqTags) {
				m_TDReports.add(report);
			}
			else {
				addOK = false;
			}
		} m_syncTDReports.unlock();
		return addOK;
	}

	public void DeleteAllReports()
	{
		m_tagReportCursor = 0;
		m_syncTDReports.lock(); {
			if (!m_TDReports.isEmpty()) {
				m_TDReports.clear();
			}
		} m_syncTDReports.unlock();
	}

	/**
	 * Same effect as DeleteAllReports, except that the cursor is reset while the lock is held.
	 */
	public void TRCInit() {
		m_syncTDReports.lock(); {
			m_tagReportCursor = 0;
			if (!m_TDReports.isEmpty())
				m_TDReports.clear();
		} m_syncTDReports.unlock();
	}

	public boolean TRCMoveFirst() {
		if (m_TDReports.size() > 0)
		{
			m_tagReportCursor = 0;
			return true;
		}
		m_tagReportCursor = 0;
		return false;
	}

	/**
	 * With 2 reports the cursor steps 0, 1, 2 and then returns false; at 2 TRCGetReport gives
	 * null.
	 */
	public boolean TRCMoveNext() {
		if (m_tagReportCursor < m_TDReports.size())
		{
			m_tagReportCursor++;
			return true;
		}
		return false;
	}

	public boolean TRCMoveLast() {
		if (m_TDReports.size() > 0)
		{
			m_tagReportCursor  = m_TDReports.size() - 1;
			return true;
		}
		m_tagReportCursor = 0;
		return false;
	}

	public TagDataReport TRCGetReport(){
		if((m_tagReportCursor >= 0) && (m_tagReportCursor < m_TDReports.size()))
			return m_TDReports.get((int)m_tagReportCursor);
		return null;
	}
	
	public int GetTagReportCount() {
		return m_TDReports.size();
	}
}
