package rw.gen;

/**
 * Plain int constants grouped by purpose. Values repeat across groups (0 is FALSE, NULL_STYLE,
 * CM_EMPTY, IN_USE, BF_FALSE and more), so a bare int means something only when its group is
 * known.
 */
public class Cqnet
{
   /**
    * Widely used booleans.
    */
   public static final int
       FALSE = 0,
       TRUE  = 1;

   /**
    * Date styles. Indicates how to break up a date of the form
    * xx/xx/xx or xx/xx.
    */

   public static final int
      NULL_STYLE      = 0,
      DAY_MONTH_YEAR  = 1,
      MONTH_DAY_YEAR  = 2,
      YEAR_MONTH_DAY  = 3;

   /**
    * Codes for CCONCEPT names.
    */

   public static final int 
      CM_EMPTY          =  0,  /* signals null term */

      CM_STRING         =  1,  /* String Token */
      CM_WDI            =  3,  /* Concept from a server */
      CM_PUNCT          =  4,  /* Punctuation or special category */
      CM_LIST           =  5,  /* Free Text */
      CM_GROUP          =  6,
      CM_FIELD          =  7,
      CM_BUFFER         =  8,
      CM_FUNCTION       =  9,  /* call to second order user function */
      CM_NUMBER         = 10,  /* signed number */
      CM_DATE           = 11,  /* date */
      CM_BIN            = 12,  /* A standard term meaning boolean */
      CM_PHRASE         = 13,  /* A term that stands for a phrase		*/
                      
      CM_FUZZY          = 15,  /* a sloppy spelling of a concept  		*/
      CM_REG_EXP        = 16,  /* a regular expression concept		*/
                      
      CM_DOC_START      = 18,  /* indicates the start of a document 		*/
      CM_DOC_END        = 19,  /* indicates the end of a document 	        */
      CM_PIPE_ACTION    = 20,  /* indicates special actions down a pipe */
                               /* character. */

      CM_SET_PROPERTY   = 21,  /* generalized set command */
      CM_GET_PROPERTY   = 22,  /* generalized get command */
      CM_FILE_START     = 23,  /* indicates the start of a file */

      CM_DOC_HIT        = 24,  /* indicates the document summary result */
      CM_DOC_LINE       = 25,  /* indicates a line within <docname> and   */
                               /* marks the beginning of an individual */
                               /* term result.  See make_doc_line      */

      CM_FIELD_VAL      = 27,  /* indicates a specific field value */
  
      CM_UNIQUE         = 29,  /* Indicates that I know I have text 	*/
                               /* that needs to be pre-graded so that   */
                               /* the glue does not need to worry about */
                               /* hybrid needs.  Used during indexing */

      CM_IMAGE          = 30,  /* indicates image data */
      
      CM_FEATURE_VECTOR = 31;  /* feature vector */
   
   
   /**
    * Codes for COPERATORs
    */
   
   public static final int
     IN_USE                 = 0,  /* normal condition */
     DELETE                 = 1,  /* there is a delete on this */
     PREVIOUSLY_DELETED     = 2;  /* this went to delete before as a delete */
   
   /**
    * Codes for Boolean FUNCTION nodes
    * @see #SF_AVERAGE
    */
   public static final int
      BF_FALSE    = 0,
      BF_TRUE     = 1,
      BF_CONSTANT = 2,
      BF_AND      = 3,
      BF_OR       = 4,
      BF_NOT      = 5,
      BF_WITHIN   = 6,
      BF_ADJACENT = 7;

   /**
    * Codes for Statistical FUNCTION nodes
    */
   public static final int
      SF_AVERAGE = 8,
      SF_ACCRUE  = 9,
      SF_MAX     = 10,
      SF_MIN     = 11;

   /**
    * Bit flags for files to indicate which phases of analysis they
    * should be processed with. Quite simply, if the flag is set, then the 
    * phase of processing is done (unless there are other interveneing reasons).

    * Also use to pass arguments to process docs to tell it what actions
    * to perform.  If the flag is set then that action is performed.
    */
   public static final int 
      DO_NEVER          = 0x0000,	/* 0 */
      DO_DICTIONARY     = 0x0001,	/* 1 */
      DO_INDEX          = 0x0002,	/* 2 */
      DO_DISSEMINATE    = 0x0004,	/* 4 */
      DO_LOAD           = 0x0008,	/* 8 */

      DO_ANY_INDEX      = (DO_INDEX | DO_DISSEMINATE | DO_LOAD),

      /* query types don't ever overlap with index types							*/
      DO_BOOLEAN_QUERY	 = 0x0010,	/* 16                                   */
      DO_CONCEPT_QUERY	 = 0x0020,	/* 32                                   */
      DO_PATTERN_QUERY	 = 0x0040,	/* 64                                   */
      DO_NORMAL_QUERY	 = (DO_BOOLEAN_QUERY | DO_CONCEPT_QUERY | DO_PATTERN_QUERY),
 
      DO_EXAMPLE_QUERY	 = 0x0080,	/* 128                                  */
     
      DO_ANY_QUERY      = (DO_NORMAL_QUERY | DO_EXAMPLE_QUERY),

      /* markup styles do not ever overlap with anything else                 */
      /* there can be, however, multiple markup styles                        */
      DO_DOC_MARKUP	 = 0x0100,	/* 256                                  */
      DO_UNIQUE_WORD	 = 0x0200,	/* 512                                  */
      DO_FILE_INPUT	 = 0x0300,	/* 768 (user supplies stylesheet)       */
      DO_DOC_SUMMARY	 = 0x0400,	/* 1024 builds a document centered views*/        
      DO_NAME_SUMMARY	 = 0x0800,	/* 2048 remembers rdb server names      */
      DO_NAME_MARKUP	 = 0x1000,	/* 4096 handles rdb server markups      */

      /* returns */
      DO_UPDATE                  = 0x2000,

      /* include all the bitflags  */
      DO_ALWAYS        = 0xFFFF;

   /**
    * Codes for language typing.
    */
   public static final int
      LANGUAGE_ENGLISH		= 0,
      LANGUAGE_FRENCH		= 1,
      LANGUAGE_GERMAN		= 2,
      LANGUAGE_SPANISH		= 3,
      LANGUAGE_RUSSIAN		= 4,
      LANGUAGE_KOREAN		= 5,
      LANGUAGE_JAPANESE		= 6,
      LANGUAGE_CHINESE		= 7,
      LANGUAGE_ITALIAN		= 8,
      LANGUAGE_ARABIC		= 9;
      
   /**
    * Return values for complete_exec
    */
   public static final int
      COM_INITIALIZE        = 0, /* Prior to routing */
      COM_START_PROCESSING  = 1, /* On client side */
      COM_NORMAL            = 2, /* Regular processing */
      COM_FINISH_PROCESSING = 3, /* On client side */
      COM_FLUSH             = 4, /* Flush sem/cond vars etc */
      COM_TERMINATE         = 5; /* All done */
      
   /**
    * Phrasing types for phrasing in CQHP entries
    */
   public static final int
      EXACT_PHRASE = 0,
      FUZZY_PHRASE = 1;

   /**
    * Sorting types for CQKEY's 
    */
   public static final int
      SORT_BY_ALL	                =  0,   /* special query for results	*/
      SORT_BY_FIELD_VALUE	        =  1,	/* sort field defaults to system*/
      SORT_BY_CASE_SENSITIVE_FIELD      =  2,   /* case sensitive version of SORT_BY_FIELD_VALUE */
      SORT_BY_COMPOSITE_RANK	        =  3,	/* this uses a combination of multiple ranks     */
      SORT_BY_COARSE_RANK	        =  4,	/* this uses the coarsest rank for each doc      */
      SORT_BY_MAX_HIT_RANK	        =  5,	/* this uses the rank for the highest ranked hit */
      SORT_BY_FINE_RANK	                =  6,	/* this uses the fine rank                       */
      SORT_BY_AVERAGE_RANK	        =  7,	/* this uses the average rank of the hits        */
      SORT_BY_NUMBER_OF_HITS        	=  8,   /* number of hits      */
      SORT_BY_LIBRARY_NAME       	=  9,   /* sort by library name      */
      SORT_BY_FILE_NAME         	= 10,   /* sort by file name      */
      SORT_BY_DOC_ID         	        = 11,   /* sort by doc id      */
      SORT_BY_DOC_OFFSET         	= 12,   /* sort by doc offset      */
      SORT_BY_DOC_LENGTH         	= 13,   /* sort by doc length      */
      SORT_RANDOMLY                     = 14,      /* sort randomly */
      SORT_BY_RDB_FUNCTION            	= 15,      /* sort by rdb function */
      SORT_BY_OTHER          	        = 16,   /* sort by other type of data        */
      SORT_BY_CONGLOMERATION         	= 17;   /* sort by conglomeration        */

   /**
    * Scheduling types for CQQREC and CQROUTE 
    * @see #COM_INITIALIZE
    * @see #PROP_SCHED_ALG
    */
   public static final int
      SCHED_MINIMIZE_SERVS   = 0,	/* Scheduling algorithm        */
      SCHED_MAXIMIZE_SERVS   = 1,
      SCHED_ROUND_ROBIN	     = 2,	/* Round robin.                */
      SCHED_DEFAULT_ALG	     = 3,	/* This means use the default algorithm	*/
                                        	        	
      SCHED_BY_LIBRARY       = 4;	/* This means list servers in libraries */
      
   /**
    * Property codes
    * @see #COM_INITIALIZE
    */
   public static final int
          /* actual value types  */
      PROP_VOID_PTR       = 0,  /* Pointer to system dependent data. */
      PROP_INT32          = 1,  /* signed long */
      PROP_INT16          = 2,  /* signed short */
      PROP_INT8           = 3,  /* signed char */
      PROP_FLOAT          = 4,  /* 32 bit float */
      PROP_INT            = 5,  /* also a signed long */
      PROP_LONG           = 6,  /* also a signed long */
      PROP_BOOLEAN        = 7,  /* boolean */
      PROP_STRING         = 8,  /* case-insensitive, blank-normalized string */
      PROP_PROCESS_ACTION = 9,  /* our special data types */
      PROP_DATE_STYLE     = 10,  /* date style type */
      PROP_PHRASE_TYPE    = 11,  /* what type of phrases to use? */
      PROP_SCHED_ALG      = 12,  /* What type of scheduling are we using */
      PROP_FIELD_VALS     = 13,  /* What field names and values to use */
      PROP_REF_INFO       = 14,  /* reference info */
      PROP_LANGUAGE	  = 15,  /* What language are we using? */
      PROP_CHAR           = 16;  /* single characters */

   /**
    * Heavy Terms
    */
   public static final int
      HT_REGULAR =  0,	/* Not capitalized                */
      HT_PERSON  =  1,	/* Wrongheavy on a per Person     */
      HT_PLACE   =  2,	/* Wrongheavy on a Place.         */
      HT_ENTITY  =  3,	/* Wrongheavy on an Entity        */
      HT_OTHER   =  4;	/* Wrongheavy on something else   */
   
   /**
    * Query control codes run from 0 to 7, with QRYCTRL_NONE as 0. The same numbers are used by
    * other groups here, such as the sort and COM_ codes, so a value only means a control action
    * when read as a QRYCTRL_ code.
    */
   public static final int
      QRYCTRL_NONE      = 0,
      QRYCTRL_CANCEL    = 1,
      QRYCTRL_SUSPEND   = 2,
      QRYCTRL_RESUME    = 3,
      QRYCTRL_STATUS    = 4,
      QRYCTRL_PRIORITY  = 5,
      QRYCTRL_STOP      = 6,
      QRYCTRL_PROPERTY  = 7;

   /**
    * Program numbers for calling cqserv.c
    */
   public static final int
      CQSERV_ERROR         = -1,
      CQSERV_SEARCH        = 0,      /* Initiating a search      */

      CQSERV_SEARCH_STATUS = 1,      /* Status of a search query */

      CQSERV_WORDS         = 2,      /* Returns complete word queries */

      CQSERV_REFS          = 3,      /* Return hyper query marked up documents */

      CQSERV_CTRL          = 4,      /* Perform async query control */

      CQSERV_LIST          = 5;      /* returns all the eligible servers */

   /**
    * Commands that can be sent to a server
    */
   public static final int
      DEACTIVATE_LIBRARY = 0,
      ACTIVATE_LIBRARY   = 1,
      ADD_LIBRARY        = 2;

   /**
    * Callback info
    * @see #COM_INITIALIZE
    */
   public static final int
      CQSERV_COMPLETE = 0,
      CQSERV_AVAIL    = 1,
      CQSERV_UNAVAIL  = 2;

   /**
    * Only 0 and 1 are defined. SCHED_MINIMIZE_SERVS and SCHED_MAXIMIZE_SERVS use the same two
    * numbers, so the two groups cannot be told apart by value. Read them only in their own
    * context.
    */
   public static final int
      CQSCHED_SERV_NAMES  = 0,
      CQSCHED_SERV_STAT   = 1;
}
