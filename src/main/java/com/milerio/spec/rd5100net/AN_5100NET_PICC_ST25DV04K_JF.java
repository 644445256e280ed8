/*
 * Adapts an ST25DV04K tag to the RD5100NET reader by handing every operation to static helpers in
 * RD5100NETISO15693TagCommands. Connect passes this tag object so the helper can bind the
 * connection to it. Access then routes each request by its access code, using the same
 * L0_PICC_HANDLE that Connect produced. Disconnect does no reader work.
 */
package com.milerio.spec.rd5100net;

import com.milerio.def.PICC_ST25DV04K;
import com.milerio.def.RFIDCOM_ISO15693;
import com.milerio.l0.L0_PICC_HANDLE;
import com.milerio.l0.L0_PICC_ST25DV04K_JF;
import com.milerio.spec.SpecConnectParams;
import com.milerio.spec.SpecTagAccess;
import com.milerio.utility.TagOperateHandle;

/**
 *   L0_PICC_ST25DV04K_JF的RD5100NET具体实现类
 */
public class AN_5100NET_PICC_ST25DV04K_JF extends L0_PICC_ST25DV04K_JF
{
	/**
	 * Factory that returns a new, unconnected instance on each call.
	 */
	public static AN_5100NET_PICC_ST25DV04K_JF create(){
		return new AN_5100NET_PICC_ST25DV04K_JF();
	}

	/**
	 * Passes this object along with the caller's parameters and handle, so the shared ISO15693
	 * connect routine fills the handle for this tag.
	 */
	@Override
	/************************************************************************
	*  Function		:	电子标签连接
	*
	*  return		:	电子标签连接成功的状态值
	************************************************************************/
	public int Connect(SpecConnectParams one_param, TagOperateHandle piccConnectHandle)
	{
		return RD5100NETISO15693TagCommands.Connect(this, one_param, piccConnectHandle);

	}

	/************************************************************************
	*  Function		:	标签存取指令
	*  access		:	存取信息参数，输出读取到的相关信息
	*  return		:	存取后的状态值
	************************************************************************/
	public int Access(L0_PICC_HANDLE handle, SpecTagAccess access)
	{
		// Dispatches on m_AccessCode, comparing in a fixed order. Reset and single- and
		// multi-block read, write and lock have their own helpers. The AFI, DSFID, system-info and
		// block-security-status commands all share the generic TagAccess path. The ST25DV04K
		// configuration, dynamic configuration, GPO and password codes each go to a dedicated
		// helper. Any other code returns -22 without touching the reader.
		if (access.m_AccessCode == RFIDCOM_ISO15693.CMD_RESET)
			return RD5100NETISO15693TagCommands.CmdReset(handle, access);
		else if (access.m_AccessCode == RFIDCOM_ISO15693.CMD_READ_SINGLE_BLOCK)
			return RD5100NETISO15693TagCommands.ST25DV_ReadSingleBlks(handle, access);
        else if (access.m_AccessCode == RFIDCOM_ISO15693.CMD_WRITE_SINGLE_BLOCK)
            return RD5100NETISO15693TagCommands.STDV25_WriteSingleBlks(handle,access);
		else if (access.m_AccessCode == RFIDCOM_ISO15693.CMD_READ_MULTI_BLKS)
			return RD5100NETISO15693TagCommands.ST25DV_ReadMultiBlks(handle, access);
		else if (access.m_AccessCode == RFIDCOM_ISO15693.CMD_WRITE_MULTI_BLKS)
			return RD5100NETISO15693TagCommands.ST25DV_WriteMultipleBlks(handle, access);
		else if (access.m_AccessCode == RFIDCOM_ISO15693.CMD_LOCK_MULTI_BLKS)
			return RD5100NETISO15693TagCommands.ST25DV_LockMutiBlks(handle, access);
		else if (access.m_AccessCode == RFIDCOM_ISO15693.CMD_WRITE_AFI
			|| access.m_AccessCode == RFIDCOM_ISO15693.CMD_LOCK_AFI
			|| access.m_AccessCode == RFIDCOM_ISO15693.CMD_WRITE_DSFID
			|| access.m_AccessCode == RFIDCOM_ISO15693.CMD_LOCK_DSFID
			|| access.m_AccessCode == RFIDCOM_ISO15693.CMD_GET_SYSINFO
			|| access.m_AccessCode == RFIDCOM_ISO15693.CMD_GET_MULTI_BLKS_SS)
			return RD5100NETISO15693TagCommands.TagAccess(handle, access);
		else if (access.m_AccessCode == PICC_ST25DV04K.CMD_READ_CFG)
			return RD5100NETISO15693TagCommands.ST25DV04K_ReadConfiguration(handle, access);
		else if (access.m_AccessCode == PICC_ST25DV04K.CMD_WRITE_CFG)
			return RD5100NETISO15693TagCommands.ST25DV04K_WriteConfiguration(handle, access);
		else if (access.m_AccessCode == PICC_ST25DV04K.CMD_READ_DYNAMIC_CFG)
			return RD5100NETISO15693TagCommands.ST25DV04K_ReadDynamicConfiguration(handle, access);
		else if (access.m_AccessCode == PICC_ST25DV04K.CMD_WRITE_DYNAMIC_CFG)
			return RD5100NETISO15693TagCommands.ST25DV04K_WriteDynamicConfiguration(handle, access);
		else if (access.m_AccessCode == PICC_ST25DV04K.CMD_MANAGE_GPO)
			return RD5100NETISO15693TagCommands.ST25DV04K_ManageGPO(handle, access);
		else if (access.m_AccessCode == PICC_ST25DV04K.CMD_PRESENT_PWB)
			return RD5100NETISO15693TagCommands.ST25DV04K_PresentPassword(handle, access);
		else
			return -22;
	}

	/************************************************************************
	*  Function		:	释放电子标签连接句柄
	*
	*  params		:	电子标签连接句柄
	*  return		:	释放后的状态值
	************************************************************************/
	@Override
	public int Disconnect(L0_PICC_HANDLE params) {

		// Always reports success and sends nothing to the reader, so the handle is not released on
		// the device here.
		return 0;
	}
}
