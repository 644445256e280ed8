package com.milerio.api;

import com.milerio.utility.TagDataReport;

/**
 * Today's passing record of a gate: direction (1 in, 2 out, 0 unknown), flow value and the
 * timeLength bytes of m_time.
 */
public class LSGTodayReport extends TagDataReport {

    public byte m_direction = 0;

    public long m_flowValue = 0;

    public byte[] m_time = new byte[7];

    public int timeLength = 0;
}
