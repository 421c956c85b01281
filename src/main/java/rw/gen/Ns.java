package rw.gen;

public class Ns {

    /**
     * Failure to connect to the LDAP server.
     */
    public final static int LDAP_CONNECT_FAILED = -1;
    /**
     * User credentials check failure.
     */
    public final static int LDAP_USER_CRED_CHECK_FAILED = -2;
    /**
     * User credentials set failure.
     */
    public final static int LDAP_USER_CRED_SET_FAILED = -3;
    /**
     * User credentials check passed.
     */
    public final static int LDAP_USER_CRED_SUCCESS = 0;
    /**
     * Lookup bit field definitions.
     */
    public final static int NS_GET_ALL = 0;
    /**
     * The lookup selectors are single bits. NS_MATCH_ALL is 1|2|4|8 = 15, while NS_GET_ALL is 0,
     * meaning no selector bit is set.
     */
    public final static int NS_GET_BY_PROTO = 1;
    public final static int NS_GET_BY_OBJECT = 2;
    public final static int NS_GET_BY_HOST = 4;
    public final static int NS_GET_BY_PORT = 8;
    public final static int NS_MATCH_ALL = 15;
}
