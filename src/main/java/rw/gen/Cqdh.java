/*
 * Holds only int constants, with no methods or instance state. The groups are DH_ processing and
 * history bits with DH_ status codes, date styles, CM_ element codes, BF_ and SF_ operator codes,
 * DO_ masks, and language, COM_, phrase, sort, scheduling, PROP_, HT_ and QRYCTRL_ codes. Some
 * groups are single bits or unions of bits, while others are plain sequences, so values repeat
 * across groups: LANGUAGE_FRENCH, DAY_MONTH_YEAR and TRUE all equal 1.
 */
package rw.gen;

public class Cqdh {
/**
 * DH_PROFILE, DH_INDEX and DH_LOAD are the three low bits, and DH_ALL is their union, 0x0007.
 */
public static final int DH_PROFILE =                   0x0001;
public static final int DH_INDEX =                     0x0002;
public static final int DH_LOAD =                      0x0004;
public static final int DH_ALL =                       DH_PROFILE | DH_INDEX | DH_LOAD;
/**
 * Bits 0x0008 and 0x0010 are not used, so this run of single bits starts at 0x0020 and reaches
 * LOAD_DONE at 0x4000.
 */
public static final int DH_SYNCHRONOUS =               0x0020;
public static final int DH_WAIT_IF_BACKLOGGED =        0x0040;
public static final int DH_SHORT_HIST =                0x0080;
public static final int DH_NO_HIST =                   0x0100;
/**
 * The _DONE values are single bits in the same word as the DH_ request bits, and only
 * DH_BACKGROUND_DELETE overlaps any of them.
 */
public static final int SUBMIT_DONE =                  0x0200;
public static final int PREINDEX_DONE =                0x0400;
public static final int COMMIT_DONE =                  0x0800;
public static final int REFORMAT_DONE =                0x1000;
public static final int DH_MULTI_RETURN =              0x2000;
public static final int LOAD_DONE =                    0x4000;
/**
 * DH_MODIFY through DH_TEMP_FILE use bits 16 to 19, above the range of the earlier flags.
 */
public static final int DH_MODIFY =                    0x00010000;
public static final int DH_DELETE =                    0x00020000;
public static final int DH_DIT_ONLY =                  0x00040000;
public static final int DH_TEMP_FILE =                 0x00080000;
/**
 * Works out to 0x000F0007: the three DH_ALL bits plus bits 16 to 19. It leaves out the history,
 * synchronous and _DONE bits.
 */
public static final int DH_PROCESS_FLAGS =             DH_ALL | DH_MODIFY | DH_DELETE | DH_DIT_ONLY | DH_TEMP_FILE;
/**
 * DH_RECOVER1 and DH_RECOVER2 take bits 20 and 21 and fall outside DH_PROCESS_FLAGS.
 */
public static final int DH_RECOVER1 =                  0x00100000;
public static final int DH_RECOVER2 =                  0x00200000;
/**
 * Shares the value 0x0400 with PREINDEX_DONE, so a bit test for either one also matches the other.
 */
public static final int DH_BACKGROUND_DELETE =         0x0400;
/**
 * DH_OK is zero and each DH_ERR_ code is a distinct negative value from -1 to -8, so zero is
 * success and any of these negatives is an error.
 */
public static final int DH_OK =                        0;
public static final int DH_ERR_MISC =                  -1;
public static final int DH_ERR_STOPPED =               -2;
public static final int DH_ERR_NOLIBRARY =             -3;
public static final int DH_ERR_NODOC =                 -4;
public static final int DH_ERR_NOSERVER =              -5;
public static final int DH_ERR_RPC_FAILED =            -6;
public static final int DH_ERR_BACKLOG =               -7;
public static final int DH_ERR_CLOSING =               -8;
/**
 * FALSE and TRUE are plain ints 0 and 1, not Java booleans.
 */
public static final int FALSE =                        0;
public static final int TRUE =                         1;
/**
 * Date-style codes run 0 to 3, with NULL_STYLE as 0.
 */
public static final int NULL_STYLE =                   0;
public static final int DAY_MONTH_YEAR =               1;
public static final int MONTH_DAY_YEAR =               2;
public static final int YEAR_MONTH_DAY =               3;
/**
 * CM_ codes form a sequence, not a set of bits. CM_WDI (0x0003) sets two bits, and CM_STRING |
 * CM_PUNCT yields CM_LIST (0x0005), so ORing two codes can produce a third.
 */
public static final int CM_EMPTY =                     0x0000;
public static final int CM_STRING =                    0x0001;
public static final int CM_WDI =                       0x0003;
public static final int CM_PUNCT =                     0x0004;
public static final int CM_LIST =                      0x0005;
public static final int CM_GROUP =                     0x0006;
public static final int CM_FIELD =                     0x0007;
public static final int CM_BUFFER =                    0x0008;
public static final int CM_FUNCTION =                  0x0009;
public static final int CM_NUMBER =                    0x000a;
public static final int CM_DATE =                      0x000b;
public static final int CM_BIN =                       0x000c;
public static final int CM_PHRASE =                    0x000d;
public static final int CM_FUZZY =                     0x000f;
public static final int CM_REG_EXP =                   0x0010;
public static final int CM_DOC_START =                 0x0012;
public static final int CM_DOC_END =                   0x0013;
public static final int CM_PIPE_ACTION =               0x0014;
public static final int CM_SET_PROPERTY =              0x0015;
public static final int CM_GET_PROPERTY =              0x0016;
public static final int CM_FILE_START =                0x0017;
public static final int CM_DOC_HIT =                   0x0018;
public static final int CM_DOC_LINE =                  0x0019;
public static final int CM_FIELD_VAL =                 0x001b;
public static final int CM_UNIQUE =                    0x001d;
public static final int CM_IMAGE =                     0x001e;
public static final int CM_FEATURE_VECTOR =            0x001f;
/**
 * DELETE (1) is a different value from the DH_DELETE bit (0x00020000).
 */
public static final int IN_USE =                       0;
public static final int DELETE =                       1;
public static final int PREVIOUSLY_DELETED =           2;
/* Boolean Operators */
public static final int BF_FALSE =                     0x00;
/**
 * BF_ codes run 0x00 to 0x07 and the SF_ codes continue from 0x08 to 0x0b, so the two groups share
 * one range without collisions.
 */
public static final int BF_TRUE =                      0x01;
public static final int BF_CONSTANT =                  0x02;
public static final int BF_AND =                       0x03;
public static final int BF_OR =                        0x04;
public static final int BF_NOT =                       0x05;
public static final int BF_WITHIN =                    0x06;
public static final int BF_ADJACENT =                  0x07;
/* Special Score Boolean Functions */
public static final int SF_AVERAGE =                   0x08;
public static final int SF_ACCRUE =                    0x09;
public static final int SF_MAX =                       0x0a;
public static final int SF_MIN =                       0x0b;
/**
 * DO_ values are bit masks. DO_ANY_INDEX (0xe) is DO_INDEX | DO_DISSEMINATE | DO_LOAD and leaves
 * out DO_DICTIONARY (0x1).
 */
public static final int DO_NEVER =             0x0;
public static final int DO_DICTIONARY =        0x1;
public static final int DO_INDEX =             0x2;
public static final int DO_DISSEMINATE =       0x4;
public static final int DO_LOAD =              0x8;
public static final int DO_ANY_INDEX =         0xe;
public static final int DO_BOOLEAN_QUERY =     0x10;
public static final int DO_CONCEPT_QUERY =     0x20;
public static final int DO_PATTERN_QUERY =     0x40;
/**
 * 0x70 is the union of the boolean, concept and pattern query bits, and DO_ANY_QUERY (0xf0) adds
 * DO_EXAMPLE_QUERY to it.
 */
public static final int DO_NORMAL_QUERY =      0x70;
public static final int DO_EXAMPLE_QUERY =    0x80;
public static final int DO_ANY_QUERY =        0xf0;
public static final int DO_DOC_MARKUP =       0x100;
public static final int DO_UNIQUE_WORD =      0x200;
/**
 * Not a single bit: it equals DO_DOC_MARKUP | DO_UNIQUE_WORD, so (x & DO_FILE_INPUT) != 0 holds
 * when either of those bits is set.
 */
public static final int DO_FILE_INPUT =       0x300;
public static final int DO_DOC_SUMMARY =      0x400;
public static final int DO_NAME_SUMMARY =     0x800;
public static final int DO_NAME_MARKUP =      0x1000;
public static final int DO_UPDATE =           0x2000;
/**
 * Sets all 16 low bits, which covers every DO_ bit above, up to DO_UPDATE at 0x2000.
 */
public static final int DO_ALWAYS =           0xffff;
public static final int LANGUAGE_ENGLISH =             0;
public static final int LANGUAGE_FRENCH =              1;
public static final int LANGUAGE_GERMAN =              2;
public static final int LANGUAGE_SPANISH =             3;
public static final int LANGUAGE_RUSSIAN =             4;
public static final int LANGUAGE_KOREAN =              5;
public static final int LANGUAGE_JAPANESE =            6;
public static final int LANGUAGE_CHINESE =             7;
public static final int LANGUAGE_ITALIAN =             8;
public static final int LANGUAGE_ARABIC =              9;
public static final int COM_INITIALIZE =               0x00;
public static final int COM_START_PROCESSING =         0x01;
public static final int COM_NORMAL =                   0x02;
public static final int COM_FINISH_PROCESSING =        0x03;
public static final int COM_FLUSH =                    0x04;
public static final int COM_TERMINATE =                0x05;
public static final int EXACT_PHRASE =                 0x00;
public static final int FUZZY_PHRASE =                 0x01;
/**
 * Sort codes run without gaps from SORT_BY_ALL (0x0000) to SORT_BY_CONGLOMERATION (0x0011), 18
 * values in all.
 */
public static final int SORT_BY_ALL =                  0x0000;
public static final int SORT_BY_FIELD_VALUE =          0x0001;
public static final int SORT_BY_CASE_SENSITIVE_FIELD =  0x0002;
public static final int SORT_BY_COMPOSITE_RANK =       0x0003;
public static final int SORT_BY_COARSE_RANK =          0x0004;
public static final int SORT_BY_MAX_HIT_RANK =         0x0005;
public static final int SORT_BY_FINE_RANK =            0x0006;
public static final int SORT_BY_AVERAGE_RANK =         0x0007;
public static final int SORT_BY_NUMBER_OF_HITS =       0x0008;
public static final int SORT_BY_LIBRARY_NAME =         0x0009;
public static final int SORT_BY_FILE_NAME =            0x000a;
public static final int SORT_BY_DOC_ID =               0x000b;
public static final int SORT_BY_DOC_OFFSET =           0x000c;
public static final int SORT_BY_DOC_LENGTH =           0x000d;
public static final int SORT_RANDOMLY =                0x000e;
public static final int SORT_BY_RDB_FUNCTION =         0x000f;
public static final int SORT_BY_OTHER =                0x0010;
public static final int SORT_BY_CONGLOMERATION =       0x0011;
/**
 * These values overlap as bits: SCHED_DEFAULT_ALG (3) equals SCHED_MAXIMIZE_SERVS |
 * SCHED_ROUND_ROBIN.
 */
public static final int SCHED_MINIMIZE_SERVS =         0x0000;
public static final int SCHED_MAXIMIZE_SERVS =         0x0001;
public static final int SCHED_ROUND_ROBIN =            0x0002;
public static final int SCHED_DEFAULT_ALG =            0x0003;
public static final int SCHED_BY_LIBRARY =             0x0004;
/**
 * PROP_ codes number 0 to 16 without gaps, 17 values in all.
 */
public static final int PROP_VOID_PTR =                0;
public static final int PROP_INT32 =                   1;
public static final int PROP_INT16 =                   2;
public static final int PROP_INT8 =                    3;
public static final int PROP_FLOAT =                   4;
public static final int PROP_INT =                     5;
public static final int PROP_LONG =                    6;
public static final int PROP_BOOLEAN =                 7;
public static final int PROP_STRING =                  8;
public static final int PROP_PROCESS_ACTION =          9;
public static final int PROP_DATE_STYLE =              10;
public static final int PROP_PHRASE_TYPE =             11;
public static final int PROP_SCHED_ALG =               12;
public static final int PROP_FIELD_VALS =              13;
public static final int PROP_REF_INFO =                14;
public static final int PROP_LANGUAGE =                15;
public static final int PROP_CHAR =                    16;

public static final int HT_REGULAR =                  0;
public static final int HT_PERSON =                   1;
public static final int HT_PLACE =                    2;
public static final int HT_ENTITY =                   3;
public static final int HT_OTHER =                    4;

/**
 * QRYCTRL_NONE is 0, and the other seven control codes follow from 1 to 7.
 */
public static final int QRYCTRL_NONE =                0;
public static final int QRYCTRL_CANCEL =              1;
public static final int QRYCTRL_SUSPEND =             2;
public static final int QRYCTRL_RESUME =              3;
public static final int QRYCTRL_STATUS =              4;
public static final int QRYCTRL_PRIORITY =            5;
public static final int QRYCTRL_STOP =                6;
public static final int QRYCTRL_PROPERTY =            7;
}
