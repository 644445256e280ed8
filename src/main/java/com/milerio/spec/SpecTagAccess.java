/*
 * Access operation record holding an access code and an error code, both 0 at start.
 * CreateInstance makes a new object that copies only these two fields.
 */
package com.milerio.spec;

public class SpecTagAccess extends Spec {

    public long m_AccessCode;

    public int m_ErrorCode;
    
    public SpecTagAccess()
    {
        m_AccessCode = 0;
        m_ErrorCode = 0;
    }
    
    public static SpecTagAccess Create()
    {
        return new SpecTagAccess();
    }
    
    public SpecTagAccess CreateInstance()
    {
        SpecTagAccess dolly = Create();
        dolly.m_AccessCode = m_AccessCode;
        dolly.m_ErrorCode = m_ErrorCode;
        return dolly;
    }
}
