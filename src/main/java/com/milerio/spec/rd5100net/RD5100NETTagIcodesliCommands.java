package com.milerio.spec.rd5100net;

import com.milerio.iso15693.tagaccess.SpecEASCheck;
import com.milerio.l0.L0_ISO15693_PICC_HANDLE;
import com.milerio.l0.L0_PICC;
import com.milerio.l0.L0_PICC_HANDLE;
import com.milerio.reader.DriverRD5100Net;
import com.milerio.spec.SpecTagAccess;
import com.milerio.transport.BufferPack;

/**
 * NXP ICODE SLI EAS commands on the RD5100NET reader. They go out as transparent ISO15693 frames,
 * like the ST25DV04K commands of RD5100NETISO15693TagCommands: request flags, the custom command
 * (SET EAS 0xA2, RESET EAS 0xA3, LOCK EAS 0xA4, EAS ALARM 0xA5), the NXP manufacturer code 0x04,
 * and the UID in addressed mode.
 */
public class RD5100NETTagIcodesliCommands
{
	private static final byte NXP_MANUFACTURER_CODE = (byte)0x04;

	public static int CmdEnableEAS(L0_PICC_HANDLE handle, SpecTagAccess accessSpec)
	{
		return EASWrite(handle, accessSpec, (byte)0xA2);
	}

	public static int CmdDisableEAS(L0_PICC_HANDLE handle, SpecTagAccess accessSpec)
	{
		return EASWrite(handle, accessSpec, (byte)0xA3);
	}

	public static int CmdLockEAS(L0_PICC_HANDLE handle, SpecTagAccess accessSpec)
	{
		return EASWrite(handle, accessSpec, (byte)0xA4);
	}

	/**
	 * m_respFlag becomes 1 when the tag answers the EAS alarm and 0 when the tag or the reader
	 * (-17) reports an error; both return 0. Other failures are returned as is.
	 */
	public static int CmdEASCheck(L0_PICC_HANDLE handle, SpecTagAccess accessSpec)
	{
		if ( handle == null || accessSpec == null )
			return -3;

		SpecEASCheck easSpec = (SpecEASCheck)accessSpec;
		L0_ISO15693_PICC_HANDLE ISO15693_Handle = (L0_ISO15693_PICC_HANDLE)handle;
		RD5100NET_APL_ISO15693 m_APL = (RD5100NET_APL_ISO15693)((L0_PICC) ISO15693_Handle.m_picc).m_apl;
		DriverRD5100Net reader = (DriverRD5100Net)handle.m_reader;

		reader.m_syncLock.lock();
		BufferPack pb_snd = reader.pbSnd;
		BufferPack pb_recv = reader.pbRecv;
		pb_snd.flush();
		pb_recv.flush();

		pb_snd.WriteData(m_APL.FormatProtocolFlag(true, true, ISO15693_Handle.m_AddressMode, false, false));
		pb_snd.WriteData((byte)0xA5);
		pb_snd.WriteData(NXP_MANUFACTURER_CODE);
		if ( ISO15693_Handle.m_AddressMode == 1 )
			pb_snd.WriteData(ISO15693_Handle.m_uid, 0, 8);
		int retVal = reader.TransparentRead((byte)0, pb_snd, pb_recv, (char)20);
		int resultCode = ( retVal == 0 ) ? reader.CheckTransparentReadResult(pb_recv, 0) : 0;

		reader.m_syncLock.unlock();
		if ( retVal == -17 )
		{
			easSpec.m_respFlag = (byte)0;
			return 0;
		}
		if ( retVal != 0 )
			return retVal;

		easSpec.m_respFlag = (byte)(( resultCode == 0 ) ? 1 : 0);
		return 0;
	}

	private static int EASWrite(L0_PICC_HANDLE handle, SpecTagAccess accessSpec, byte command)
	{
		if ( handle == null || accessSpec == null )
			return -3;

		L0_ISO15693_PICC_HANDLE ISO15693_Handle = (L0_ISO15693_PICC_HANDLE)handle;
		RD5100NET_APL_ISO15693 m_APL = (RD5100NET_APL_ISO15693)((L0_PICC) ISO15693_Handle.m_picc).m_apl;
		DriverRD5100Net reader = (DriverRD5100Net)handle.m_reader;

		reader.m_syncLock.lock();
		BufferPack pb_snd = reader.pbSnd;
		BufferPack pb_recv = reader.pbRecv;
		pb_snd.flush();
		pb_recv.flush();

		pb_snd.WriteData(m_APL.FormatProtocolFlag(true, true, ISO15693_Handle.m_AddressMode, false, false));
		pb_snd.WriteData(command);
		pb_snd.WriteData(NXP_MANUFACTURER_CODE);
		if ( ISO15693_Handle.m_AddressMode == 1 )
			pb_snd.WriteData(ISO15693_Handle.m_uid, 0, 8);
		int retVal = reader.TransparentWrite((byte)0, pb_snd, 25);

		reader.m_syncLock.unlock();

		return ( retVal == 0 ) ? 0 : retVal;
	}
}
