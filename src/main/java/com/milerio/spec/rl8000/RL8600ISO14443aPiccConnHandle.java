package com.milerio.spec.rl8000;

import com.milerio.l0.L0_PICC_HANDLE;

/**
 * Handle of an ISO14443A tag connected on the RL8000: the connection id the reader gave back,
 * which every later access and the disconnect name, and the tag's UID.
 */
public class RL8600ISO14443aPiccConnHandle extends L0_PICC_HANDLE
{
	public byte m_conn_id;
	public byte m_uidlen;
	public byte[] m_uid;

	public RL8600ISO14443aPiccConnHandle()
	{
		m_conn_id = 0;
		m_uidlen = 0;
		m_uid = new byte[10];
	}

	public static RL8600ISO14443aPiccConnHandle Create()
	{
		return new RL8600ISO14443aPiccConnHandle();
	}
}
