/*
 * Abstract card type that each concrete card class extends. It declares the name, id, connect,
 * access, disconnect and identify methods and holds untyped references to its owning protocol and
 * reader. Subclasses such as L0_PICC_NTAG21x cast m_reader to ADReader before sending accesses, so
 * that field must hold an ADReader before those helpers run.
 */
package com.milerio.l0;

import com.milerio.spec.SpecConnectParams;
import com.milerio.spec.SpecTagAccess;
import com.milerio.spec.SpecTagAccessSet;
import com.milerio.transport.BufferPack;
import com.milerio.utility.TagOperateHandle;

public abstract class L0_PICC {

    //*************************************************************
    //************************Fields*******************************
    //*************************************************************
    // 所属协议实例
    public Object m_apl = null;

    public Object m_reader = null;




    //*************************************************************
    //************************Methods******************************
    //*************************************************************
    //*************************************************************
    public abstract  String GetName();
    public abstract long GetId();
    public abstract String GetDesc();
    /**
     * Hardware id defaults to 0; L0_APL.GetPiccByHardId compares against this value.
     */
    public long GetHardId(){return 0;}
    public abstract int Connect(SpecConnectParams connParam, TagOperateHandle tagHandle);
    public abstract int Access(L0_PICC_HANDLE tagHandle, SpecTagAccess tagAccessParams);
    public abstract int Disconnect(L0_PICC_HANDLE tagHandle);
    public abstract boolean Identify(L0_IdentifyData identifyData);
    /**
     * No-op by default, leaving the output buffer unchanged unless a subclass overrides it.
     */
    public  void EncodeTagAccessSetSpec(SpecTagAccessSet accessSetSpec, BufferPack tagAccessSetSpec){}

}
