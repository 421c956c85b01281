/*
 * Holds the shared integer codes for the print service: result codes that PrintsrvStat switches on
 * to choose which field follows, and bit flags for property types.
 */
package rw.gen;

public class Printsrv
{
    // error/ok status
    public static final int PRINTSRV_ERR = -1;
    public static final int PRINTSRV_OK = 0;
    public static final int PRINTSRV_PRINTER = 1;
    public static final int PRINTSRV_PROPERTY = 2;
    public static final int PRINTSRV_JOB_ID = 3;
    public static final int PRINTSRV_JOB_STATUS = 4;

    // printer/job properties
    public static final int PRINTSRV_PROP_STRING = 0x1;
    public static final int PRINTSRV_PROP_NUM = 0x2;
    public static final int PRINTSRV_PROP_DATE = 0x4;
    public static final int PRINTSRV_PROP_USERNAME = 0x8;
    public static final int PRINTSRV_PROP_IS_LIST = 0x10;
    public static final int PRINTSRV_PROP_IS_MULTIPLE = 0x20;
    public static final int PRINTSRV_PROP_NO_DISPLAY = 0x80;
}
