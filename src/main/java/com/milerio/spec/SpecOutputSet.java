package com.milerio.spec;

/**
 * List of output operations, linked through m_next.
 */
public class SpecOutputSet extends Spec {

    public SpecOutputRecord m_outputSet = null;

    public static SpecOutputSet create() {
        return new SpecOutputSet();
    }

    /**
     * Pushes onto the front of the list, like SpecTagAccessSet.AddTagAccess; null is ignored.
     */
    public void AddOutputOperation(SpecOutputRecord record) {
        if (record == null) return;

        record.m_next = m_outputSet;
        m_outputSet = record;
    }
}
