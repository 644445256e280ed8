/*
 * Converts between tag access objects and the M60 embedded command byte format. The first
 * Transform encodes one write, lock or kill request (access codes 21, 23, 22) as a command byte
 * followed by an EBV body length and body. The second Transform decodes reply records of command
 * byte, status and, on read success, length-prefixed data into write, lock or kill results in a
 * SpecTagAccessSet. The same command bytes 0x11 to 0x13 tag both requests and replies.
 */
package com.milerio.spec.m60;

import com.milerio.iso18000p6c.tagaccess.ISO180006C_TA_SpecKill;
import com.milerio.iso18000p6c.tagaccess.ISO180006C_TA_SpecLock;
import com.milerio.iso18000p6c.tagaccess.ISO180006C_TA_SpecWrite;
import com.milerio.spec.SpecTagAccess;
import com.milerio.spec.SpecTagAccessSet;
import com.milerio.transport.BufferPack;
import com.milerio.utility.TypeEBV;

public class M60TagAccessTransform {

	private byte M60_EMBEDDED_CMD_WRITE = 0x11;
	private byte M60_EMBEDDED_CMD_LOCK = 0x12;
	private byte M60_EMBEDDED_CMD_KILL = 0x13;

	/**
	 * A status of 0x00 maps to error code -1, and any other status maps to 0.
	 */
	private byte M60_TAG_ACCESS_STA_FAIL = 0x00;
	private byte M60_TAG_ACCESS_STA_WRITE_SUCCESS = 0x01;
	private byte M60_TAG_ACCESS_STA_READ_SUCCESS = 0x02;


	public M60TagAccessTransform()
	{
	}

	public void Transform(SpecTagAccess taIn, BufferPack pbOut)
	{
		if (taIn == null)
		{
			return;
		}
		// Any other access code writes nothing to pbOut, not even a command byte.
		if(taIn.m_AccessCode==21L)
		{
			pbOut.WriteData(M60_EMBEDDED_CMD_WRITE);
			EncodeCmdWriteReq(taIn, pbOut);
		}
		else if (taIn.m_AccessCode == 23L)
		{
			pbOut.WriteData(M60_EMBEDDED_CMD_LOCK);
			EncodeCmdLockReq(taIn, pbOut);
		}
		else if (taIn.m_AccessCode == 22L)
		{
			pbOut.WriteData(M60_EMBEDDED_CMD_KILL);
			EncodeCmdKillReq(taIn, pbOut);
		}
	}


	/**
	 * A record needs at least 2 bytes, both in the buffer and within len. A truncated read payload
	 * ends decoding early. Records with an unknown command byte are consumed but add nothing. For
	 * example, 11 01 12 00 yields a write result with code 0 and a lock result with code -1.
	 */
	public void Transform(BufferPack pbIn, SpecTagAccessSet TASet, int len)
	{
		while ((pbIn.readable_length() > 0) && (len > 0) && (pbIn.readable_length() >= 2) && (len >= 2))
		{
			BufferPack pbTemp;
			pbTemp = new BufferPack(256);

			byte memCode = pbIn.ReadData();
			byte status = pbIn.ReadData();
			len -= 2;
			if (status == M60_TAG_ACCESS_STA_READ_SUCCESS)
			{
				int tempLen;
				if ((pbIn.readable_length() < 1) || (len < 1))
				{
					return;
				}
				// ReadData gives a signed byte, so 0xC8 reads as -56 and adding 256 restores 200.
				tempLen = pbIn.ReadData();
				// length byte is unsigned
				if (tempLen < 0)
				{
					tempLen += 256;
				}
				len -= 1;
				if ((pbIn.readable_length() < tempLen) || (len < tempLen))
				{
					return;
				}
				byte[] temp;
				temp = new byte[tempLen];
				// The payload is consumed even though only its length matters for decoding, so the
				// next record starts at the right byte.
				pbIn.ReadData(temp, tempLen);
				pbTemp.WriteData(temp, 0, tempLen);
				len -= tempLen;
			}

			if (memCode == M60_EMBEDDED_CMD_WRITE)
			{
				ISO180006C_TA_SpecWrite w = ISO180006C_TA_SpecWrite.Create_2();
				if (w != null)
				{
					if (status == M60_TAG_ACCESS_STA_FAIL)
					{
						w.m_ErrorCode = -1;
					}
					else
					{
						w.m_ErrorCode = 0;
					}
					TASet.AddTagAccess(w);
				}
			}
			else if (memCode == M60_EMBEDDED_CMD_LOCK)
			{
				ISO180006C_TA_SpecLock l = ISO180006C_TA_SpecLock.Create_2();
				if (l != null)
				{
					if (status == M60_TAG_ACCESS_STA_FAIL)
					{
						l.m_ErrorCode = -1;
					}
					else
					{
						l.m_ErrorCode = 0;
					}
					TASet.AddTagAccess(l);
				}
			}
			else if (memCode==M60_EMBEDDED_CMD_KILL)
			{
				ISO180006C_TA_SpecKill k = ISO180006C_TA_SpecKill.Create_2();
				if (k != null)
				{
					if (status == M60_TAG_ACCESS_STA_FAIL)
					{
						k.m_ErrorCode = -1;
					}
					else
					{
						k.m_ErrorCode = 0;
					}
					TASet.AddTagAccess(k);
				}
			}
		}
	}

	/**
	 * taIn must be a write request, or the cast throws. Body length is the pointer's EBV size plus
	 * one bank byte plus one count byte plus two bytes per word. For example, a 1-byte pointer
	 * with 2 words gives 1+1+1+4=7.
	 */
	public void EncodeCmdWriteReq(SpecTagAccess taIn, BufferPack pbOut){
		TypeEBV ebvTemp = new TypeEBV();
		TypeEBV ebvTemp2 = new TypeEBV();
		ISO180006C_TA_SpecWrite w = (ISO180006C_TA_SpecWrite)taIn;
		 if(w==null) return;

		 ebvTemp.FromDWord(w.m_WordPtr);
		 ebvTemp2.FromDWord((long)(ebvTemp.m_len+1+1+w.m_WordCount*2L));
		 pbOut.WriteData(ebvTemp2.m_value,0,(int)ebvTemp2.m_len);
		 pbOut.WriteData((byte)w.m_MemBank);
		 pbOut.WriteData(ebvTemp.m_value,0,(int)ebvTemp.m_len);
		 pbOut.WriteData((byte)w.m_WordCount);
		 pbOut.WriteData(w.m_WordData);
	}

	/**
	 * The body length is the fixed value 4, written as an EBV ahead of the mask and action values.
	 */
	public void EncodeCmdLockReq(SpecTagAccess taIn, BufferPack pbOut){

		 ISO180006C_TA_SpecLock l = (ISO180006C_TA_SpecLock)taIn;
		 if(l==null)
		 {
		  return;
		 }

		 TypeEBV temp=new TypeEBV();
		 temp.FromDWord(4);
		 pbOut.WriteData(temp.m_value,0,(int)temp.m_len);
		 pbOut.WriteData(l.m_mask);
		 pbOut.WriteData(l.m_action);
	}
	/**
	 * The body length is the fixed value 5, written as an EBV ahead of the password, narrowed to
	 * an int, and the rfu value.
	 */
	public void EncodeCmdKillReq(SpecTagAccess taIn, BufferPack pbOut){

		 ISO180006C_TA_SpecKill k =(ISO180006C_TA_SpecKill)taIn;
		 if(k==null)
		 {
		  return;
		 }

		 TypeEBV temp=new TypeEBV();
		 temp.FromDWord(5);
		 pbOut.WriteData(temp.m_value,0,(int)temp.m_len);
		 pbOut.WriteData((int)k.password);
		 pbOut.WriteData(k.rfu);
	}
}
