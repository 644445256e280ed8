/*
 * ICODE SLIX card on the RD5100NET reader. It delegates every call to RD5100NETISO15693TagCommands
 * in the same way as the SLI and SLIX2 classes, and holds no fields.
 */
package com.milerio.spec.rd5100net;

import com.milerio.l0.L0_PICC_HANDLE;
import com.milerio.l0.L0_PICC_ICODESLIX;
import com.milerio.spec.SpecConnectParams;
import com.milerio.spec.SpecTagAccess;
import com.milerio.utility.TagOperateHandle;

/**
 *   L0_PICC_ICODESLIX的RD5100NET具体实现类
 */
public class RD5100NET_PICC_ICODESLIX extends L0_PICC_ICODESLIX
{
	public static RD5100NET_PICC_ICODESLIX create(){
		return new RD5100NET_PICC_ICODESLIX();
	}

	@Override
	public int Connect(SpecConnectParams one_param, TagOperateHandle piccConnectHandle)
	{
		// The card object goes to the shared connect code here; the later access and disconnect
		// calls carry only the handle.
		return RD5100NETISO15693TagCommands.Connect(this, one_param, piccConnectHandle);
	}

	@Override
	public int Access(L0_PICC_HANDLE handle, SpecTagAccess access)
	{
		return RD5100NETISO15693TagCommands.TagAccess(handle, access);
	}

	@Override
	public int Disconnect(L0_PICC_HANDLE handle)
	{
		return RD5100NETISO15693TagCommands.Disconnect(handle);
	}
}
