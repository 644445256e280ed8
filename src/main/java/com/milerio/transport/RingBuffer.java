/*
 * Fixed-size circular byte queue over one array. dwBack is the read index and dwFont the write
 * index, and equal indices mean empty. PushData keeps one slot free, so at most size-1 bytes are
 * held, which is 1023 for the rings CommTransport creates. PushData writes at dwFont and PopData
 * advances dwBack. GetBufData, SearchByte and GetNewPos read without consuming, so a parser can
 * scan before deciding what to pop. Positions are array indices; -1 means "start at dwBack" as
 * input and "none" as a result. A separate cursor moves between dwBack and dwFont.
 */
package com.milerio.transport;

public class RingBuffer {
	
	public static final int OPER_OK = 1;
	public static final int OPER_FAIL = 0;
	public static final int ERR_NONE = 0;
	public static final int ERR_SIZE_NOT_ENOUGH = 1;
	public static final int ERR_PUSH_LEN_TOO_SMALL = 2;
	
	public static final int ERR_BUFFER_IS_NULL = 3;
	
	public static final int ERR_PUSH_TOO_LARGE = 4;

	
	private byte[] m_pBuffer = null;
	private int dwFont = 0;
	private int dwBack = 0;
	private int dwCursor = 0;
	private int m_size = 0;
	private int m_errCode = 0;
	
	
	public static final int RB_NULL = -1;
	 
	public RingBuffer(int nSize) {
		m_pBuffer = new byte[nSize];
		m_size = nSize;
		dwFont = dwBack = 0;
	}
	

	/**
	 * Empties the queue by resetting the indices; the array contents are not cleared.
	 */
	public void Init()	{
		
		if(m_pBuffer == null) return;
		dwFont = dwBack = 0;
		dwCursor = 0;
		m_errCode = ERR_NONE;

	}
	
	/**
	 * Example: an empty 1024-byte ring reports 1023 free bytes.
	 */
	int  GetFreeSize( ) {
		if(m_pBuffer == null) return 0;

		int usedSize = Offset(dwBack, dwFont);
		int nRet = m_size - usedSize - 1;
		return nRet;
	}
	
	/**
	 * Returns OPER_FAIL and sets ERR_PUSH_TOO_LARGE when dwLen exceeds the free space. Example: in
	 * a 1024-byte ring with dwFont 1020, pushing 6 bytes gives nPos 2. It copies 4 bytes to
	 * 1020..1023 and 2 bytes to 0..1.
	 */
	int  PushData(byte[] data, int dwLen) {

		if(m_pBuffer == null) {
			m_errCode = ERR_BUFFER_IS_NULL;
			return OPER_FAIL;
		}
		
		int usedSize = Offset(dwBack,dwFont);
		
		if(dwLen > (m_size - usedSize - 1)) {
			m_errCode = ERR_PUSH_TOO_LARGE;
			return OPER_FAIL;
		}
		
		int nPos = Seek(dwFont, dwLen);
		
		// nPos 0 means the data ends exactly at the array end, so a single copy is enough.
		if((nPos < dwFont)&&(nPos > 0))
		{
			System.arraycopy(data, 0, this.m_pBuffer, dwFont, (dwLen - nPos));
			System.arraycopy(data, dwLen - nPos, this.m_pBuffer, 0, nPos);
		}
		else {
			System.arraycopy(data, 0, this.m_pBuffer, dwFont, dwLen);
		}
		
		dwFont = nPos;
		
		return OPER_OK;
	}
	
	/**
	 * Distance from dwBegin forward to dwEnd with wrap. Example: size 1024, begin 1020 and end 2
	 * give -1018+1024 = 6.
	 */
	public  int Offset( int dwBegin,  int dwEnd) {
		int nRet = 0;
		nRet =  dwEnd - dwBegin;
		if(nRet < 0) nRet += m_size;
		return nRet;
	}
	
	/**
	 * Returns -1 for a start outside the array. Otherwise it wraps by adding or subtracting the
	 * size once, so only offsets within one size come out right. Example: size 1024, start 2 and
	 * offset -5 give 1021.
	 */
	public  int Seek( int dwStart, int nOffsetToGo) {

		if((dwStart > m_size - 1)||(dwStart < 0)) {
			return RB_NULL;
		}
			
		int nTotal = m_size;
		int nNewPos =   dwStart + nOffsetToGo;
		
		if(nNewPos > nTotal - 1) {
			nNewPos -= nTotal;
		}
		if(nNewPos < 0) {
			nTotal -= 1;
			nNewPos++;
			nNewPos += nTotal;
		}
		return nNewPos;
	}
	
	/**
	 * True only for an index holding unread data, that is, from dwBack up to but not including
	 * dwFont, with wrap. dwFont itself is never valid.
	 */
	private boolean IsValidPos( int nPos) {

		boolean fRet = true;
		
		if(dwBack == dwFont) {
			fRet = false;
		}
		else {
		    if(dwFont > dwBack) {
		    	if((nPos <dwBack)||(nPos >= dwFont)) {
		    		fRet = false;
		    	}
		    }
		    else {
		    	if((nPos >= dwFont)&&(nPos < dwBack))
		    	{
		    		fRet = false;
		    	}
		    }
		}
		return fRet;			
	}
			
	/**
	 * The end may equal dwFont, which is what -1 selects. The result is 0 when the queue is empty
	 * or the start is not unread data.
	 */
	public  int GetLength( int nStart, int nEnd) {

	    int nStartPos = (nStart == -1) ? dwBack : nStart;
	    int nEndPos = (nEnd == -1) ? dwFont : nEnd;

	    if(IsValidPos(nStartPos) == false) {
	        return 0;
	    }

	    if(nEndPos != dwFont) {
	    	if(IsValidPos(nEndPos) == false)
	        return 0;
	    }

	    return Offset(nStartPos, nEndPos);
	}
	
	/**
	 * Reads from dwBegin+dwMoveLen without consuming, clamping dwReadLen to the bytes left before
	 * dwFont. Example: size 1024, start 1022 and 5 bytes give 2 bytes from 1022 and then 3 from
	 * index 0. It returns false only when the start is not unread data.
	 */
	public  boolean GetBufData( int dwBegin, int dwMoveLen,int dwReadLen, byte[] pOut) {

		int nPos = Seek(dwBegin, dwMoveLen);
		
		if(IsValidPos(nPos) == false) {
			return false;
		}
		int len = GetLength(nPos , -1);
		int rPos = nPos;
		
		if(dwReadLen >= len) {
			dwReadLen =  len;
		}
		if(nPos + dwReadLen > m_size) {
			int nFont = rPos;
			int nFirstLen = m_size - nFont;
			System.arraycopy(m_pBuffer, nFont, pOut, 0 , nFirstLen);
			System.arraycopy(m_pBuffer, 0, pOut, nFirstLen , nPos + dwReadLen - m_size);
		}
		else {
			System.arraycopy(m_pBuffer, rPos, pOut, 0 , dwReadLen );
		}
		
		return true;
	}

		
	public  boolean GetBufData(int nPos, int dwReadLen, byte[] pOut) {
			
		return GetBufData( nPos ,0, dwReadLen, pOut);
	}
				
				
	/**
	 * Clamps dwLen to the used size and always returns OPER_OK. A null pOut just discards the
	 * bytes, as ParseFrame does.
	 */
	public  int PopData(byte[] pOut, int dwLen, Integer dwOut) {

		int len = Offset(dwBack, dwFont);
		
		if(dwLen > len) {
			dwLen = len;
		}
		
		if(pOut != null) {
			GetBufData(dwBack, dwLen, pOut);
		}
		
		if(dwOut != null) {
			NdkSupport.SetIntegerValue(dwOut, dwLen);
		}

		int nNewPos = Seek(dwBack, dwLen);
		dwBack = nNewPos;
		
		return OPER_OK;
		
	}
			
	public int GetUsedSize( ) {
		return Offset(dwBack, dwFont);
	}
			
	/**
	 * Checks one byte at a time from the start and returns the first index holding btOld. It
	 * returns -1 when none is found, because GetNewPos returns -1 on reaching dwFont.
	 */
	public int SearchByte(int nStartPos, byte btOld) {
			
		int nNewStart = (nStartPos == -1) ? dwBack : nStartPos;
		byte [] buf = new byte[1];
		int offset = -1;
					
		if(IsValidPos(nNewStart) == false) {
			return -1;
		}
			
		while(nNewStart != -1)  {		
			buf[0] = 0;
			if(!GetBufData(nNewStart, 1, buf)) {
				break;
			}
			if(buf[0] == btOld) {
				offset = nNewStart;
				break;
			}		
			nNewStart = GetNewPos(nNewStart, 1);
		}
		return offset;
		
	}
	
	/**
	 * Returns -1 unless both the start and the moved position hold unread data, so landing on
	 * dwFont yields -1.
	 */
	public int GetNewPos(int nPos, int dwMoveLen) {
			
		int nNewStart = (nPos == -1) ? dwBack : nPos;
		int nNewPos = Seek( nNewStart, dwMoveLen);
			
		if((IsValidPos(nNewStart) == true) && (IsValidPos(nNewPos) == true)) {
			return nNewPos;
		}
		return -1;
	}
			
	/**
	 * Matches two bytes read low byte first, and stops once fewer than two bytes remain after the
	 * position.
	 */
	public int SearchWord(int nStartPos, char btOld) {
			
		int nNewStart = (nStartPos == -1) ? dwBack : nStartPos;
		byte [] buf = new byte[2];
		int offset = -1;
		boolean fPeek = false;
					
		if(IsValidPos( nNewStart) == false) {
			return -1;
		}
					
		while((nNewStart != -1))  {
						
			fPeek =  GetBufData(nNewStart , 2, buf);
			if((fPeek == false) || (GetLength(nNewStart, -1) < 2)) {
				break;
			}
							
			char wd =(char)((buf[0]&0xff) | (buf[1]<<8&0xff00));
			if(wd == btOld) {
							
				offset = nNewStart;
				break;
			}
			nNewStart =  GetNewPos(nNewStart, 1);
		}
		return offset;
	}

	/**
	 * Checks the distance from dwBack instead of calling IsValidPos; it returns -1 when nPos or
	 * the next index is not before dwFont.
	 */
	public int GoNext(int nPos) {
			
		int nBeyond = Offset(dwBack ,dwFont);
		if(Offset(dwBack, nPos) >= nBeyond) {
			return -1;
		}
			
		int nNext = Seek( nPos, 1);
		if(Offset(dwBack, nNext) >= nBeyond) {
			return -1;
		}
				
	    return nNext;
			
	}
	
	public int GetLastErrorCode( ) {

		return m_errCode;
	}
	
	public  int Cursor_MoveFist( ) {
			
	    dwCursor = dwBack;
	    int nBoundary = Offset(dwCursor, dwFont);
	    if(nBoundary == 0) {
	        return OPER_FAIL;
	    }
	    else {
	        return OPER_OK;
	    }
			
	}
	
	
	/**
	 * Refuses to step onto dwFont, so the cursor stays on the last unread byte.
	 */
	public  int Cursor_MoveNext( ) {
			
	    int nNext = Seek(dwCursor, 1);
	    int nBoundary = Offset(nNext, dwFont);
	    if(nBoundary == 0) {
	        return OPER_FAIL;
	    }
	    else {
	        dwCursor = nNext;
	        return OPER_OK;
	    }
	}
			
	private  int Cursor_GetOffset( ) {
			    	
	    return Offset(dwCursor,dwFont);

	}

	/**
	 * The offset may be at most the remaining distance to dwFont minus 1; for example, with 5
	 * bytes left it may be up to 4.
	 */
	public  int Cursor_MoveBy( int nOffset) {
			
	    if(Cursor_GetOffset() - 1< nOffset) {
	        return OPER_FAIL;
	    }
	    else {
	    	dwCursor = Seek(dwCursor, nOffset);
	        return OPER_OK;
	    }
	}
			
	public  int Cursor_GetMoved( ) {
			    	
	   
	    return Offset(dwBack, dwCursor);

	}

	public  int Cursor_MoveBackBy( int nOffset) {
			
	    if(Cursor_GetMoved() < nOffset) {
	        return OPER_FAIL;
	    }
	    else {
	    	dwCursor = Seek(dwCursor, -nOffset);
	        return OPER_OK;
	    }
			
	}

	/**
	 * Accepts only an index whose distance from dwBack is less than the used size.
	 */
	public  int Cursor_MoveTo( int dwCursor) {
			
	    int nBoundary = Offset(dwBack, dwCursor);
	    if(nBoundary >= Offset(dwBack, dwFont)) {
	        return OPER_FAIL;
	    }
	    else {
	    	this.dwCursor = dwCursor;
	        return OPER_OK;
	    }
	}
		
}
