/*
 * Adds antenna commands to the DriverM60 protocol. Each command is a one-character code sent
 * through the inherited buffers and transceive while m_syncLock is held. Switching RF on or off
 * first asks the device for its antenna count and then calls RFTransmitterOperate once per
 * antenna. DetectAntenna maps the device's per-port reply onto the caller's arrays.
 */
package com.milerio.reader;

import java.util.HashMap;
import java.util.Map;

public class DriverUM200 extends DriverM60
{
	// cmd
	char UM200_CMD_RFOUTPUT = '1';
	char UM200_CMD_GETANTENNACNT = '2';

	char UM200_CMD_ANTCHECK = '3';
	char UM200_CMD_DETECT_TEMPERATURE = '4';

	public DriverUM200()
	{
		super();
		defaultInventoryTimeout = 15000;
	}

	public int OpenRFTransmitter()
	{
		int[] ants = new int[1];
		ants[0] = 0;

		int recode = DetectAntennaCount(ants);
		if (recode != 0)
			return recode;

		// Antennas are numbered from 1. A count of 0 returns 0 without sending any command, and
		// the first failure stops the loop, leaving the antennas handled before it already
		// switched.
		for (int i = 1; i <= ants[0]; i++)
		{
			recode = RFTransmitterOperate((byte) 1, (byte) i);

			if (recode != 0)
				return recode;
		}
		return 0;
	}

	public int CloseRFTransmitter()
	{
		int[] ants = new int[1];
		ants[0] = 0;
		int recode = DetectAntennaCount(ants);
		if (recode != 0)
			return recode;
		for (int i = 1; i <= ants[0]; i++)
		{
			recode = RFTransmitterOperate((byte) 0, (byte) i);

			if (recode != 0)
				return recode;
		}
		return 0;
	}

	public int DetectAntennaCount(int[] pAntCnt)
	{
		m_syncLock.lock();

		pbSnd.flush();
		pbRecv.flush();
		pbSnd.WriteData(UM200_CMD_GETANTENNACNT);

		int ret = transceive(UM200_CMD_GETANTENNACNT, pbSnd, pbRecv, 1000,
				false);

		if (ret != 0)
		{
			m_syncLock.unlock();
			return ret;
		}

		if (pbRecv.readable_length() < 1)
		{
			m_syncLock.unlock();
			return -12;
		}

		// Only the first reply byte is used, and it is stored as the count.
		pAntCnt[0] = pbRecv.ReadData();
		m_syncLock.unlock();
		return 0;
	}

	public int RFTransmitterOperate(byte bTramsmit, byte bAntenna)
	{
		m_syncLock.lock();

		pbSnd.flush();
		pbRecv.flush();
		pbSnd.WriteData(UM200_CMD_RFOUTPUT);
		pbSnd.WriteData(bTramsmit);
		pbSnd.WriteData(bAntenna);

		int ret = transceive(UM200_CMD_RFOUTPUT, pbSnd, pbRecv, 1000, false);

		if (ret != 0)
		{
			m_syncLock.unlock();
			return ret;
		}

		m_syncLock.unlock();
		return 0;
	}

	public int DetectAntenna(byte detecttime, int arrsize, byte[] arrPorts,
			byte[] arrDetectResult, byte[] arrRetualInfo, int[] pIntelligent,
			int[] pIndex)
	{
		Map m = new HashMap();

		// The first arrsize entries are zeroed before the request, so they read 0 if the exchange
		// fails.
		for (int i = 0; i < arrsize; i++)
		{
			arrDetectResult[i] = (byte) 0;
			arrRetualInfo[i] = (byte) 0;
		}

		m_syncLock.lock();

		pbSnd.flush();
		pbRecv.flush();
		pbSnd.WriteData(UM200_CMD_ANTCHECK);
		pbSnd.WriteData((byte) arrsize);
		pbSnd.WriteData(arrPorts, 0, arrsize);

		int ret = transceive(UM200_CMD_ANTCHECK, pbSnd, pbRecv, 10000, false);

		if (ret != 0)
		{
			m_syncLock.unlock();
			return ret;
		}

		if (pbRecv.readable_length() < 1)
		{
			m_syncLock.unlock();
			return -12;
		}

		// The reply is an unsigned pair count followed by a port byte and a state byte for each
		// pair.
		int detectcount = pbRecv.ReadData();
		if (detectcount < 0)
			detectcount += 256;

		if (pbRecv.readable_length() < detectcount * 2)
		{
			m_syncLock.unlock();
			return -12;
		}

		for (int j = 0; j < detectcount; j++)
		{
			byte t1 = pbRecv.ReadData();
			byte t2 = pbRecv.ReadData();
			// If a port appears more than once, the state from its first pair is kept.
			if (!(m.containsKey(t1)))
			{
				m.put(t1, t2);
			}

		}
		for (int k = 0; k < arrsize; k++)
		{
			// The boxed Byte keys match arrPorts entries by value. For pairs (1,1),(2,0) and ports
			// {1,2,3}, arrDetectResult becomes {1,1,0} and arrRetualInfo becomes {0,1,0}.
			if (m.containsKey(arrPorts[k]))
			{
				byte teststate = ((Byte) m.get(arrPorts[k])).byteValue();
				arrRetualInfo[k] = (byte) (teststate == 1 ? 0 : 1);
				arrDetectResult[k] = 1;
			}
			else {
				arrDetectResult[k] = 0;
			}
		}

		m_syncLock.unlock();
		return 0;
	}

	public String GetDeviceName()
	{
		return "UM200";
	}

}
