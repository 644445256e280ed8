package com.milerio.api;

import com.milerio.utility.TagDataReport;

/**
 * History passing record of a gate: in and out counters and the timeLength bytes of m_time.
 */
public class LSGHistoryReport extends TagDataReport {

    public long m_inFlowCounter = 0;

    public long m_outFlowCounter = 0;

    public byte[] m_time = new byte[7];

    public int timeLength = 0;
}
