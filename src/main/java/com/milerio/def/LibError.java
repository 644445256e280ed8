/*
 * Integer return codes for library functions, numbered without gaps from ERR_OK at 0 to
 * ERR_QUICKEXIT at 35. Every failure is positive, so success can be tested by comparing with zero.
 * Codes 0 to 3, 5, 6, 12, 17 and 21 have the same numbers as the like-named codes in
 * ApiErrDefinition, but 4 is ERR_NOSYS here and ERR_PARA there.
 */
package com.milerio.def;

/**
* <p>
* <h1>LibError</h1>
* <p>
* error defination for function return value[ error code ...]
*
*/
public class LibError
{
    public static final int ERR_OK = 0;
    public static final int ERR_UNKNOWN = 1;
    public static final int ERR_IO = 2;
    public static final int ERR_ARG = 3;

    public static final int ERR_NOSYS = 4;
    public static final int ERR_TIMEOUT = 5;
    public static final int ERR_MEM = 6;
    public static final int ERR_NOTSUP = 7;

    public static final int ERR_BUSY = 8;
    public static final int ERR_OVERFLOW = 9;
    public static final int ERR_ABORT = 10;
    public static final int ERR_SIZE = 11;
    public static final int ERR_MSGSIZE = 12;
    public static final int ERR_CANCEL = 13;
    public static final int ERR_CLOSED = 14;
    public static final int ERR_NOTSOCK = 15;

    public static final int ERR_LOWVER = 16;
    public static final int ERR_DEVICE = 17;
    public static final int ERR_CHKSUM = 18;
    public static final int ERR_USED = 19;
    public static final int ERR_COLLISION = 20;
    public static final int ERR_STOPTRRIGOCUR = 21;

    public static final int ERR_NOCMD = 22;
    public static final int ERR_NOCFG = 23;
    public static final int ERR_NOEXIST = 24;
    public static final int ERR_SOCKET = 25;
    public static final int ERR_MEMSIZE = 26;
    public static final int ERR_MSGDATA = 27;
    public static final int ERR_EXIST = 28;
    public static final int ERR_RESFD = 29;
    /**
     * The WSAE codes borrow Windows socket error names but use this library's own numbers, 30 to
     * 32, not the Winsock values.
     */
    public static final int ERR_WSAENOTCONN = 30;
    public static final int ERR_WSAEWOULDBLOCK = 31;
    public static final int ERR_WSAESHUTDOWN = 32;
    public static final int ERR_NOCONN = 33;
    public static final int ERR_MEMRELEASED = 34;
    public static final int ERR_QUICKEXIT = 35;
}
