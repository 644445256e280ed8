package com.milerio.spec;

/**
 * Connect parameters of an NTAG21x tag (tag type 5).
 */
public class SpecConnPrmsNTAG21x extends SpecConnPrmsISO114443a {

    public SpecConnPrmsNTAG21x() {
        m_TagId = 5L;
    }

    public static SpecConnPrmsNTAG21x Create_2() {
        return new SpecConnPrmsNTAG21x();
    }
}
