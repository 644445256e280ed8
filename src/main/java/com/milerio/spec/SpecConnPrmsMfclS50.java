package com.milerio.spec;

/**
 * Connect parameters of a Mifare Classic tag; tag type 2 (S50) unless the caller sets 3 (S70).
 */
public class SpecConnPrmsMfclS50 extends SpecConnPrmsISO114443a {

    public SpecConnPrmsMfclS50() {
        m_TagId = 2L;
    }

    public static SpecConnPrmsMfclS50 Create_2() {
        return new SpecConnPrmsMfclS50();
    }
}
