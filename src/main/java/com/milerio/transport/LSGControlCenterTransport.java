package com.milerio.transport;

/**
 * Transport of the LSG control center: the framed CommTransport over TCP or USB HID, where its
 * LS405 parent uses UDP.
 */
public class LSGControlCenterTransport extends CommTransport {
}
