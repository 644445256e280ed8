/*
 * Extensible bit vector holding an unsigned value of up to 32 bits: seven bits per byte, lowest
 * group first, with 0x80 set on every byte that has a successor. FromDWord encodes into m_value,
 * ToDWord decodes from it, and ParseDWordEBV reads the bytes from a BufferPack, using at most five
 * of the nine array bytes. Example: 300 encodes as 0xAC (0x2C plus the flag), then 0x02, with
 * m_len 2; decoding gives 0x2C | (2<<7) = 300.
 */
package com.milerio.spec;

import com.milerio.transport.BufferPack;

public class TypeEBV {

	public byte[] m_value;
	public long m_len;

	public TypeEBV()
	{
	    m_value = new byte[9];
	    m_len = 0;
	}
	
	public void FromDWord(long lValue)
	{
	    long lv = 0;
	    m_len = 1;
	    
	    // m<<7 = m*128
	    // m>>7 = m/128
	    // m&0x7F  取128的余数
	    
	    m_value[0] = (byte) (lValue & 0x07F);
	    if(lValue > 0x7F)
	    {
		m_value[0] |= 0x80;
		m_len = 2;
		lv = lValue >> 7;
		m_value[1] = (byte) (lv & 0x07F);
		if(lv > 0x7F)
		{
		    m_value[1] |= 0x80;
		    m_len = 3;
		    lv = lv >> 7;
		    m_value[2] = (byte) (lv & 0x07F);
		    if(lv > 0x7F)
		    {
			m_value[2] |= 0x80;
			m_len = 4;
			lv = lv >> 7;
			m_value[3] = (byte) (lv & 0x07F);
			if(lv > 0x7F)
			{
			    m_value[3] |= 0x80;
			    m_len = 5;
			    lv = lv >> 7;
			    // Only bits 28–31 remain for the fifth byte, so it keeps four bits and never sets
			    // the continuation flag.
			    m_value[4] = (byte) (lv & 0x0F);
			}
		    }
		}
	    }
	}
	
	public long ToDWord()
	{
	    long lDwordRet = 0;
	    
	    // Masking with 0x7F drops both the flag and the sign bits that byte-to-int promotion adds.
	    lDwordRet = m_value[0] & 0x7F;
	    if( (m_value[0]& 0x80) == 0 )
		return lDwordRet;
	    
	    lDwordRet |= (((m_value[1] & 0x7F )<<7)&0x3F80);
	    if( (m_value[1]& 0x80) == 0 )
		return lDwordRet;
	    
	    lDwordRet |= ((m_value[2] & 0x7F )<<14)&0x1FC000 ;
	    if((m_value[2]&0x80) == 0)
		return lDwordRet;
	    
	    lDwordRet |= (((m_value[3] & 0x7F )<<21)&0xFE00000) ;
	    
	    if((m_value[3]&0x80) == 0)
		return lDwordRet;
	    
	    // The long mask keeps bits 28–31 after the int is widened, so a top nibble of 8 or more
	    // still yields a positive result.
	    lDwordRet |= ((m_value[4] &0x0F) <<28)&0xF0000000L;
	    
	    return lDwordRet;
	}

	public static boolean ParseDWordEBV(BufferPack inputBuffer, TypeEBV ebv)
	{
	    // Returns false when the buffer runs out before a byte without the 0x80 flag. ebv then
	    // holds the bytes read so far, and m_len counts them.
	    if(inputBuffer.readable_length() < 1)
		return false;
	    
	    byte bTmp = inputBuffer.ReadData();
	    ebv.m_value[0] = bTmp;
	    ebv.m_len = 1;
	    
	    if( (bTmp & 0x80) == 0 ) return true;
	    
	    if(inputBuffer.readable_length() < 1)
		return false;
	    
	    bTmp = inputBuffer.ReadData();
	    ebv.m_value[1] = bTmp;
	    ebv.m_len = 2;
	    if( (bTmp & 0x80) == 0 ) return true;
	    if(inputBuffer.readable_length() < 1)
		return false;
	    
	    bTmp = inputBuffer.ReadData();
	    ebv.m_value[2] = bTmp;
	    ebv.m_len = 3;
	    if( (bTmp & 0x80) == 0 ) return true;

    
	    if(inputBuffer.readable_length() < 1)
		return false;
	    
	    bTmp = inputBuffer.ReadData();
	    ebv.m_value[3] = bTmp;
	    ebv.m_len = 4;
	    if( (bTmp & 0x80) == 0 ) return true;

    
	    if(inputBuffer.readable_length() < 1)
		return false;
	    
	    // The fifth byte ends the value whatever its flag bit, so at most five bytes are read.
	    bTmp = inputBuffer.ReadData();
	    ebv.m_value[4] = bTmp;
	    ebv.m_len = 5;
	    
	    return true;
	}
}
