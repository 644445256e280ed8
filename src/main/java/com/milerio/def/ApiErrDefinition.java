/*
 * Integer return codes for API calls, with NO_ERROR at 0 and every failure code positive. The last
 * two constants, 0x01 and 0x02, are not error codes: they choose whether an auto inventory starts
 * new or continues.
 */
package com.milerio.def;

/**
* <p>
* <h1>ApiErrDefinition</h1>
* <p>
* Error Defination for functional return value
*/
public class ApiErrDefinition
{
    public static final int NO_ERROR = 0;
    public static final int ERR_UNKNOWN = 1;
    public static final int ERR_IO = 2;
    public static final int ERR_ARG = 3;
    public static final int ERR_PARA = 4;
    public static final int ERR_TIMEOUT = 5;
    public static final int ERR_MEM = 6;
    public static final int ERR_MSGSIZE = 12;
    public static final int ERR_DEVICE = 17;
    public static final int ERR_STOPTRRIGOCUR = 21;
    public static final int ERR_NOTONSHEFT = 39;

    // auto_inventory type
    public static final int AI_TYPE_NEW = 0x01;
    public static final int AI_TYPE_CONTINUE = 0x02;
}
