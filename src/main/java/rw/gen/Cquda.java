/*
 * Groups the integer codes shared by the records and calls: booleans, date styles, content kinds,
 * usage states, operator codes, action flags, languages, processing phases, sort keys, scheduling
 * choices, property types, hit types, query-control commands and item-state and fetch-option bits.
 * It has no methods, so these values travel as plain ints and both ends must agree on the exact
 * numbers. Most groups are enumerations, while the DO_, URWIL_ and CQUDA_GET_ groups are bit
 * values that can be ORed together into one int.
 */
package rw.gen;

public class Cquda
{

    public static final int FALSE = 0;
    public static final int TRUE = 1;

    public static final int NULL_STYLE = 0;
    public static final int DAY_MONTH_YEAR = 1;
    public static final int MONTH_DAY_YEAR = 2;
    public static final int YEAR_MONTH_DAY = 3;

    /**
     * Content-kind codes skip 2, 14, 17, 26 and 28. Any code that loops over a range or sizes a
     * table by the largest value, 31, must allow for these gaps.
     */
    public static final int CM_EMPTY = 0;
    public static final int CM_STRING = 1;
    public static final int CM_WDI = 3;
    public static final int CM_PUNCT = 4;
    public static final int CM_LIST = 5;
    public static final int CM_GROUP = 6;
    public static final int CM_FIELD = 7;
    public static final int CM_BUFFER = 8;
    public static final int CM_FUNCTION = 9;
    public static final int CM_NUMBER = 10;
    public static final int CM_DATE = 11;
    public static final int CM_BIN = 12;
    public static final int CM_PHRASE = 13;
    public static final int CM_FUZZY = 15;
    public static final int CM_REG_EXP = 16;
    public static final int CM_DOC_START = 18;
    public static final int CM_DOC_END = 19;
    public static final int CM_PIPE_ACTION = 20;
    public static final int CM_SET_PROPERTY = 21;
    public static final int CM_GET_PROPERTY = 22;
    public static final int CM_FILE_START = 23;
    public static final int CM_DOC_HIT = 24;
    public static final int CM_DOC_LINE = 25;
    public static final int CM_FIELD_VAL = 27;
    public static final int CM_UNIQUE = 29;
    public static final int CM_IMAGE = 30;
    public static final int CM_FEATURE_VECTOR = 31;

    public static final int IN_USE = 0;
    public static final int DELETE = 1;
    public static final int PREVIOUSLY_DELETED = 2;

    /**
     * Operator codes run 0 to 7, and the SF_ codes continue the same numbering from 8, so the two
     * sets never collide when held in one int.
     */
    public static final int BF_FALSE = 0;
    public static final int BF_TRUE = 1;
    public static final int BF_CONSTANT = 2;
    public static final int BF_AND = 3;
    public static final int BF_OR = 4;
    public static final int BF_NOT = 5;
    public static final int BF_WITHIN = 6;
    public static final int BF_ADJACENT = 7;

    public static final int SF_AVERAGE = 8;
    public static final int SF_ACCRUE = 9;
    public static final int SF_MAX = 10;
    public static final int SF_MIN = 11;

    /**
     * Action flags other than DO_NEVER are single bits from 1 up to 8192, so several can be ORed
     * into one int and DO_NEVER, being 0, sets none.
     */
    public static final int DO_NEVER = 0;
    public static final int DO_DICTIONARY = 1;
    public static final int DO_INDEX = 2;
    public static final int DO_DISSEMINATE = 4;
    public static final int DO_LOAD = 8;
    /**
     * DO_INDEX | DO_DISSEMINATE | DO_LOAD = 2 + 4 + 8 = 14; DO_DICTIONARY is not part of it.
     */
    public static final int DO_ANY_INDEX = 14;
    public static final int DO_BOOLEAN_QUERY = 16;
    public static final int DO_CONCEPT_QUERY = 32;
    public static final int DO_PATTERN_QUERY = 64;
    /**
     * 16 | 32 | 64 = 112.
     */
    public static final int DO_NORMAL_QUERY = DO_BOOLEAN_QUERY | DO_CONCEPT_QUERY | DO_PATTERN_QUERY;
    public static final int DO_EXAMPLE_QUERY = 128;
    /**
     * 128 | 112 = 240, covering all four query bits.
     */
    public static final int DO_ANY_QUERY = DO_EXAMPLE_QUERY | DO_NORMAL_QUERY;
    public static final int DO_DOC_MARKUP = 256;
    public static final int DO_UNIQUE_WORD = 512;
    /**
     * 256 | 512 = 768.
     */
    public static final int DO_FILE_INPUT = DO_DOC_MARKUP | DO_UNIQUE_WORD;
    public static final int DO_DOC_SUMMARY = 1024;
    public static final int DO_NAME_SUMMARY = 2048;
    public static final int DO_NAME_MARKUP = 4096;
    public static final int DO_UPDATE = 8192;
    /**
     * 65535 sets all low 16 bits, a superset of every flag above, the highest of which is 8192.
     */
    public static final int DO_ALWAYS = 65535;

    public static final int LANGUAGE_ENGLISH = 0;
    public static final int LANGUAGE_FRENCH = 1;
    public static final int LANGUAGE_GERMAN = 2;
    public static final int LANGUAGE_SPANISH = 3;
    public static final int LANGUAGE_RUSSIAN = 4;
    public static final int LANGUAGE_KOREAN = 5;
    public static final int LANGUAGE_JAPANESE = 6;
    public static final int LANGUAGE_CHINESE = 7;
    public static final int LANGUAGE_ITALIAN = 8;
    public static final int LANGUAGE_ARABIC = 9;

    /**
     * Phase codes rise from 0 at COM_INITIALIZE to 5 at COM_TERMINATE.
     */
    public static final int COM_INITIALIZE = 0;
    public static final int COM_START_PROCESSING = 1;
    public static final int COM_NORMAL = 2;
    public static final int COM_FINISH_PROCESSING = 3;
    public static final int COM_FLUSH = 4;
    public static final int COM_TERMINATE = 5;

    /**
     * Derived as EXACT_PHRASE + 1, so it equals 1 and stays one above EXACT_PHRASE if that value
     * changes.
     */
    public static final int EXACT_PHRASE = 0;
    public static final int FUZZY_PHRASE = EXACT_PHRASE + 1;

    /**
     * Sort-key codes are consecutive from 0 to 17 with no gaps.
     */
    public static final int SORT_BY_ALL = 0;
    public static final int SORT_BY_FIELD_VALUE = 1;
    public static final int SORT_BY_CASE_SENSITIVE_FIELD = 2;
    public static final int SORT_BY_COMPOSITE_RANK = 3;
    public static final int SORT_BY_COARSE_RANK = 4;
    public static final int SORT_BY_MAX_HIT_RANK = 5;
    public static final int SORT_BY_FINE_RANK = 6;
    public static final int SORT_BY_AVERAGE_RANK = 7;
    public static final int SORT_BY_NUMBER_OF_HITS = 8;
    public static final int SORT_BY_LIBRARY_NAME = 9;
    public static final int SORT_BY_FILE_NAME = 10;
    public static final int SORT_BY_DOC_ID = 11;
    public static final int SORT_BY_DOC_OFFSET = 12;
    public static final int SORT_BY_DOC_LENGTH = 13;
    public static final int SORT_RANDOMLY = 14;
    public static final int SORT_BY_RDB_FUNCTION = 15;
    public static final int SORT_BY_OTHER = 16;
    public static final int SORT_BY_CONGLOMERATION = 17;

    public static final int SCHED_MINIMIZE_SERVS = 0;
    public static final int SCHED_MAXIMIZE_SERVS = 1;
    public static final int SCHED_ROUND_ROBIN = 2;
    public static final int SCHED_DEFAULT_ALG = 3;
    public static final int SCHED_BY_LIBRARY = 4;

    /**
     * Property type tags run 0 to 16. Several of them have names that match value groups in this
     * class: the date-style, phrase, scheduling and language groups.
     */
    public static final int PROP_VOID_PTR = 0;
    public static final int PROP_INT32 = 1;
    public static final int PROP_INT16 = 2;
    public static final int PROP_INT8 = 3;
    public static final int PROP_FLOAT = 4;
    public static final int PROP_INT = 5;
    public static final int PROP_LONG = 6;
    public static final int PROP_BOOLEAN = 7;
    public static final int PROP_STRING = 8;
    public static final int PROP_PROCESS_ACTION = 9;
    public static final int PROP_DATE_STYLE = 10;
    public static final int PROP_PHRASE_TYPE = 11;
    public static final int PROP_SCHED_ALG = 12;
    public static final int PROP_FIELD_VALS = 13;
    public static final int PROP_REF_INFO = 14;
    public static final int PROP_LANGUAGE = 15;
    public static final int PROP_CHAR = 16;

    public static final int HT_REGULAR = 0;
    public static final int HT_PERSON = 1;
    public static final int HT_PLACE = 2;
    public static final int HT_ENTITY = 3;
    public static final int HT_OTHER = 4;

    /**
     * Command codes run 0 to 7; QRYCTRL_NONE is 0, which is also the value of an int field that
     * was never assigned.
     */
    public static final int QRYCTRL_NONE = 0;
    public static final int QRYCTRL_CANCEL = 1;
    public static final int QRYCTRL_SUSPEND = 2;
    public static final int QRYCTRL_RESUME = 3;
    public static final int QRYCTRL_STATUS = 4;
    public static final int QRYCTRL_PRIORITY = 5;
    public static final int QRYCTRL_STOP = 6;
    public static final int QRYCTRL_PROPERTY = 7;

    /**
     * Item-state bits run from 0x01 to 0x100, each a distinct power of two, so one int can hold
     * any combination; 0x080 is simply 128.
     */
    public static final int URWIL_ACL_CHANGED = 0x01;
    public static final int URWIL_DATA_INSERTED = 0x02;
    public static final int URWIL_DATA_CHANGED = 0x04;
    public static final int URWIL_DATA_DELETED = 0x08;
    public static final int URWIL_IS_DIRECTORY = 0x10;
    public static final int URWIL_IS_CHILD = 0x20;
    public static final int URWIL_IS_ATTACHMENT = 0x40;
    public static final int URWIL_HAS_ATTACHMENTS = 0x080;
    public static final int URWIL_HAS_CHILDREN = 0x100;

    /**
     * Fetch-option bits are 1, 2, 4 and 8, so all four together give 15.
     */
    public static final int CQUDA_GET_DOC_DATA = 0x01;
    public static final int CQUDA_GET_ATTACHMENTS_LIST = 0x02;
    public static final int CQUDA_GET_FORMAT_FIELDS_IN_DOC = 0x04;
    public static final int CQUDA_GET_FIELDS_IN_LIST = 0x08;
}
