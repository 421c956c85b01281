/*
 * Holds the numeric codes shared by the netfile messages. There are three groups: creation flags,
 * the result codes that NetfileResult switches on, and a set of error numbers. The result codes
 * and error numbers reuse the same values (NF_NOERROR and NF_READ_OK are both 0), so a value is
 * only meaningful within its own group.
 */
package rw.gen;

public class Netfile {

    /**
     * These three flags are distinct powers of two, so they can be combined with bitwise OR. For
     * example, NF_CREATE_FILE | NF_TRUNC_FILE gives 5.
     */
    public final static int NF_CREATE_FILE = 1;
    public final static int NF_CREATE_DIRS = 2;
    public final static int NF_TRUNC_FILE = 4;
    /**
     * Result codes. NetfileResult.decode reads one of these as err_code and uses it to decide
     * which payload follows.
     */
    public final static int NF_FAILED = -1;
    public final static int NF_READ_OK = 0;
    public final static int NF_WRITE_OK = 1;
    public final static int NF_STAT_OK = 2;
    /**
     * NF_RM_OK, NF_MV_OK, NF_MKDIR_OK and NF_CP_OK have no case in NetfileResult, so no payload is
     * read or written after them.
     */
    public final static int NF_RM_OK = 3;
    public final static int NF_MV_OK = 4;
    public final static int NF_MKDIR_OK = 5;
    public final static int NF_LS_OK = 6;
    public final static int NF_GETENV_OK = 7;
    public final static int NF_GETPATH_OK = 8;
    public final static int NF_CP_OK = 9;
    /**
     * Error numbers, kept separate from the result codes above despite the overlapping values.
     */
    public final static int NF_NOERROR = 0;
    public final static int NF_EPERM = 1;
    public final static int NF_ENOENT = 2;
    public final static int NF_ENOTDIR = 4;
    public final static int NF_ENOTFILE = 5;
    public final static int NF_EEXIST = 6;
    public final static int NF_ENOSPACE = 7;
    public final static int NF_ESYS = 8;
    public final static int NF_ESPECIAL = 9;
    public final static int NF_ENETERR = 10;
    public final static int NF_ENOENV = 11;
}
