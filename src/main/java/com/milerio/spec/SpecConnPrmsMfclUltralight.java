package com.milerio.spec;

/**
 * Connect parameters of a Mifare Ultralight tag (tag type 1).
 */
public class SpecConnPrmsMfclUltralight extends SpecConnPrmsISO114443a {

    public SpecConnPrmsMfclUltralight() {
        m_TagId = 1L;
    }

    public static SpecConnPrmsMfclUltralight Create_2() {
        return new SpecConnPrmsMfclUltralight();
    }
}
