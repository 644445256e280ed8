package com.milerio.l0;

/**
 * Handle of one connected tag. m_picc is the L0_PICC that connected it and m_reader the driver
 * that registered it; both are cast back by the code that uses the handle.
 */
public class L0_PICC_HANDLE {

    public Object m_picc = null;

    public Object m_reader = null;

    public L0_PICC_HANDLE() {
    }
}
