package com.milerio.api;

import java.util.HashMap;

/**
 * Parses a reader configuration string of the form "Key=Value;Key=Value", for example
 * "RDType=RL8000;CommType=COM;ComPath=/dev/ttyS3". Keys are matched exactly.
 */
public class ConfigStrParser {

    private HashMap<String, String> m_items = new HashMap<String, String>();

    /**
     * Returns false for a null string or an item without '='. Empty items are skipped, and a key
     * given twice keeps its last value.
     */
    public boolean Parse(String configStr) {
        m_items.clear();
        if (configStr == null) return false;

        String[] items = configStr.split(";");
        for (int i = 0; i < items.length; i++) {
            String item = items[i];
            if (item.length() == 0) continue;
            int pos = item.indexOf('=');
            if (pos <= 0) return false;
            m_items.put(item.substring(0, pos), item.substring(pos + 1));
        }
        return true;
    }

    /**
     * Appends the value of key to value and returns true, or returns false when the key is absent.
     */
    public boolean ParseByName(String key, StringBuffer value) {
        String found = m_items.get(key);
        if (found == null) return false;
        value.append(found);
        return true;
    }
}
