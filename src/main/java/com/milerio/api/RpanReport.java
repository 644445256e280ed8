/*
 * Tag data report subtype that carries a raw byte payload, reportData, which starts null; create
 * returns it as the base type.
 */
package com.milerio.api;

import com.milerio.utility.TagDataReport;

public class RpanReport extends TagDataReport
{
    public byte[] reportData;
    
    public static RpanReport create_2()
    {
        return new RpanReport();
    }
    
    public static TagDataReport create()
    {
        return RpanReport.create_2();
    }
    
    public RpanReport()
    {
        reportData = null;
    }
}
