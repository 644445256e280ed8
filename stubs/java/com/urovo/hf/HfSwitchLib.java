// Stand-in for com.urovo.hf.HfSwitchLib, the HF module switch of Urovo handhelds, which no registry serves.
// It answers as a machine without that switch does: both calls fail.
package com.urovo.hf;

public class HfSwitchLib {

    public static int hf_switch_init() {
        return -1;
    }

    public static int hf_switch_exit() {
        return -1;
    }
}
