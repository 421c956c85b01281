package com.drameren.hl.categorization;

import com.drameren.hl.categorization.datatypes.RWCSObjAttrName;
import com.drameren.hl.categorization.datatypes.RWCSObjAttrVal;
import com.drameren.hl.categorization.datatypes.RWCSObjFlag;
import com.drameren.hl.categorization.datatypes.RWCSObjType;
import com.drameren.hl.categorization.datatypes.RWCSRelDir;
import com.drameren.hl.categorization.datatypes.RWCSRelType;
import com.drameren.hl.categorization.datatypes.RWCSView;

import java.util.Hashtable;

/**
 * Definitions for Constants.
 */
public class RWCSConstants {

  public static Hashtable hashRefs = new Hashtable();

  
  /**
   * Constant for OBJ_OID_ATTR_OID:
   * attr-name of the attribute containing the OID.
   */
  public static final RWCSObjAttrName OBJ_OID_ATTR_OID = new RWCSObjAttrName("oid", RWCSObjAttrVal.OID, hashRefs);
  
  /**
   * Constant for OBJ_STR_ATTR_OTYPE:
   * attr-name of the attribute containing the type of the object.
   */
  public static final RWCSObjAttrName OBJ_STR_ATTR_OTYPE = new RWCSObjAttrName("obj_type_name", RWCSObjAttrVal.STRING, hashRefs);
  
  /**
   * Constant for OBJ_STR_ATTR_ONAME:
   * attr-name of the attribute containing the name (description) of
   * the object.
   */
  public static final RWCSObjAttrName OBJ_STR_ATTR_ONAME = new RWCSObjAttrName("obj_name", RWCSObjAttrVal.STRING, hashRefs);
  
  /**
   * Constant for OBJ_INT_ATTR_VERSION:
   * attr-name of the attribute containing the version of the object.
   */
  public static final RWCSObjAttrName OBJ_INT_ATTR_VERSION = new RWCSObjAttrName("obj_version", RWCSObjAttrVal.INT, hashRefs);
  
  /**
   * Constant for OBJ_INT_ATTR_CTIME:
   * attr-name of the attribute containing the creation time of the object.
   */
  public static final RWCSObjAttrName OBJ_INT_ATTR_CTIME = new RWCSObjAttrName("created_time", RWCSObjAttrVal.INT, hashRefs);
  
  /**
   * Constant for OBJ_INT_ATTR_MTIME:
   * attr-name of the attribute containing the last modification time
   * of the object.
   */
  public static final RWCSObjAttrName OBJ_INT_ATTR_MTIME = new RWCSObjAttrName("last_mod_time", RWCSObjAttrVal.INT, hashRefs);
  
  /**
   * Constant for OBJ_INT_CATTR_CAT_CNT:
   * attr-name of the attribute containing the number of Category
   * children of the object.
   */
  public static final RWCSObjAttrName OBJ_INT_CATTR_CAT_CNT = new RWCSObjAttrName("Category", RWCSObjAttrVal.INT, hashRefs);
  
  /**
   * Constant for OBJ_INT_CATTR_DOC_CNT:
   * attr-name of the attribute containing the number of Document
   * children of the object.
   */
  public static final RWCSObjAttrName OBJ_INT_CATTR_DOC_CNT = new RWCSObjAttrName("Document", RWCSObjAttrVal.INT, hashRefs);
  
  /**
   * Constant for OBJ_INT_CATTR_EXPERT_CNT:
   * attr-name of the attribute containing the number of Expert
   * children of the object.
   */
  public static final RWCSObjAttrName OBJ_INT_CATTR_EXPERT_CNT = new RWCSObjAttrName("Expert", RWCSObjAttrVal.INT, hashRefs);
  
  /**
   * Constant for REL_OID_ATTR_RID:
   * attr-name of the attribute containing the relationship ID of the relationship
   * (the OID of the relationship, not the OID of the relationship partner, which
   * is in REL_OID_ATTR_TARGET).
   */
  public static final RWCSObjAttrName REL_OID_ATTR_RID = new RWCSObjAttrName("rel_id", RWCSObjAttrVal.INT, hashRefs);
  
  /**
   * Constant for REL_INT_ATTR_RTYPE:
   * attr-name of the attribute containing the type of the relationship.
   */
  public static final RWCSObjAttrName REL_INT_ATTR_RTYPE = new RWCSObjAttrName("rel_type", RWCSObjAttrVal.INT, hashRefs);
  
  /**
   * Constant for REL_OID_ATTR_TARGET:
   * attr-name of the attribute containing the OID of the relationship partner.
   */
  public static final RWCSObjAttrName REL_OID_ATTR_TARGET = new RWCSObjAttrName("target_oid", RWCSObjAttrVal.INT, hashRefs);
  
  /**
   * Constant for ALL_VALID_ATTRS:
   * The reserved attr-name indicating that all valid attrs
   * should be specified in a filter.
   */
  public static final RWCSObjAttrName ALL_VALID_ATTRS = new RWCSObjAttrName("_ALL_ATTRS_", RWCSObjAttrVal.STRING, hashRefs);
  
  /**
   * Constant for OBJ_STR_ATTR_EXPERT_FNAME:
   * attr-name of the attribute containing the first name (FNAME) of an
   * expert.
   */
  public static final RWCSObjAttrName OBJ_STR_ATTR_EXPERT_FNAME = new RWCSObjAttrName("First Name", RWCSObjAttrVal.STRING, hashRefs);
  
  /**
   * Constant for OBJ_STR_ATTR_EXPERT_LNAME:
   * attr-name of the attribute containing the last name (LNAME) of an
   * expert.
   */
  public static final RWCSObjAttrName OBJ_STR_ATTR_EXPERT_LNAME = new RWCSObjAttrName("Last Name", RWCSObjAttrVal.STRING, hashRefs);
  
  /**
   * Constant for OBJ_STR_ATTR_EXPERT_DPT:
   * attr-name of the attribute containing the department (DPT) of an
   * expert.
   */
  public static final RWCSObjAttrName OBJ_STR_ATTR_EXPERT_DPT = new RWCSObjAttrName("Department", RWCSObjAttrVal.STRING, hashRefs);
  
  /**
   * Constant for OBJ_STR_ATTR_EXPERT_OWNER:
   * attr-name of the attribute containing the owner (OWNER) of an
   * expert.
   */
  public static final RWCSObjAttrName OBJ_STR_ATTR_EXPERT_OWNER = new RWCSObjAttrName("Owner", RWCSObjAttrVal.STRING, hashRefs);
  
  /**
   * Constant for OBJ_STR_ATTR_EXPERT_PHONE:
   * attr-name of the attribute containing the phone number (PHONE) of an
   * expert.
   */
  public static final RWCSObjAttrName OBJ_STR_ATTR_EXPERT_PHONE = new RWCSObjAttrName("Phone Number", RWCSObjAttrVal.STRING, hashRefs);
  
  /**
   * Constant for OBJ_STR_ATTR_EXPERT_FAX:
   * attr-name of the attribute containing the fax number (FAX) of an
   * expert.
   */
  public static final RWCSObjAttrName OBJ_STR_ATTR_EXPERT_FAX = new RWCSObjAttrName("Fax Number", RWCSObjAttrVal.STRING, hashRefs);
  
  /**
   * Constant for OBJ_STR_ATTR_EXPERT_EMAIL:
   * attr-name of the attribute containing the email address (EMAIL) of an
   * expert.
   */
  public static final RWCSObjAttrName OBJ_STR_ATTR_EXPERT_EMAIL = new RWCSObjAttrName("E-mail Address", RWCSObjAttrVal.STRING, hashRefs);
  
  /**
   * Constant for OBJ_STR_ATTR_DOC_ID:
   * attr-name of the unique ID of a stored document.  This is an actual
   * attribute of the document, as opposed to OBJ_OID_ATTR_OID, which is an
   * internal OID (Object ID).
   */
  public static final RWCSObjAttrName OBJ_STR_ATTR_DOC_ID = new RWCSObjAttrName("rw_doc_id", RWCSObjAttrVal.STRING, hashRefs);
  
  /**
   * Constant for REL_INT_ATTR_COARSE_RANK:
   * attr-name of relationship attribute defining the integer coarse
   * ranking for the relationship.
   */
  public static final RWCSObjAttrName REL_INT_ATTR_COARSE_RANK = new RWCSObjAttrName("coarse_rank", RWCSObjAttrVal.INT, hashRefs);
  
  /**
   * Constant for REL_INT_ATTR_FINE_RANK:
   * attr-name of relationship attribute defining the integer fine
   * ranking for the relationship.
   */
  public static final RWCSObjAttrName REL_INT_ATTR_FINE_RANK = new RWCSObjAttrName("fine_rank", RWCSObjAttrVal.INT, hashRefs);
  
  /**
   * Constant for REL_BIN_ATTR_HLIGHT:
   * attr-name of relationship attribute defining the binary highlight
   * summary for the relationship.
   */
  public static final RWCSObjAttrName REL_BIN_ATTR_HLIGHT = new RWCSObjAttrName("highlight", RWCSObjAttrVal.BINARY, hashRefs);
  
  /**
   * Constant for REL_INT_ATTR_HIT_AVG:
   * attr-name of relationship attribute defining the integer hit
   * summary for the relationship as an average of hits per highlight region.
   */
  public static final RWCSObjAttrName REL_INT_ATTR_HIT_AVG = new RWCSObjAttrName("hit_avg", RWCSObjAttrVal.INT, hashRefs);
  
  /**
   * Constant for REL_INT_ATTR_MAX_HIT:
   * attr-name of relationship attribute defining the integer hit
   * summary for the relationship as maximum hits in any highlight region.
   */
  public static final RWCSObjAttrName REL_INT_ATTR_MAX_HIT = new RWCSObjAttrName("max_hit", RWCSObjAttrVal.INT, hashRefs);
  
  /**
   * Constant for REL_INT_ATTR_NUM_HITS:
   * attr-name of relationship attribute defining the integer hit
   * summary for the relationship as total hits in all highlight regions.
   */
  public static final RWCSObjAttrName REL_INT_ATTR_NUM_HITS = new RWCSObjAttrName("num_hits", RWCSObjAttrVal.INT, hashRefs);
  
  /**
   * Constant for REL_BOOL_ATTR_MANUAL_ADD:
   * attr-name of relationship attribute indicating the source of the
   * document, i.e. whether it was manually added to a stored category.
   */
  public static final RWCSObjAttrName REL_BOOL_ATTR_MANUAL_ADD = new RWCSObjAttrName("doc_source", RWCSObjAttrVal.STRING, hashRefs);
  
  /**
   * Constant for OBJ_STR_ATTR_QCOMMENT:
   * attr-name of stored query attribute defining the comments
   *      associated with the query
   */
  public static final RWCSObjAttrName OBJ_STR_ATTR_QCOMMENT = new RWCSObjAttrName("Comments", RWCSObjAttrVal.STRING, hashRefs);
  
  /**
   * Constant for OBJ_STR_ATTR_QCONDENSEBY:
   * attr-name of stored query attribute defining the method of document 
   * condensation, by sentence or paragraph.
   */
  public static final RWCSObjAttrName OBJ_STR_ATTR_QCONDENSEBY = new RWCSObjAttrName("condense_by", RWCSObjAttrVal.STRING, hashRefs);
  
  /**
   * Constant for OBJ_STR_ATTR_QCREATOR:
   * attr-name of stored query attribute defining the creator id
   */
  public static final RWCSObjAttrName OBJ_STR_ATTR_QCREATOR = new RWCSObjAttrName("creator_id", RWCSObjAttrVal.STRING, hashRefs);
  
  /**
   * Constant for OBJ_BIN_ATTR_QENCODED:
   * attr-name of stored query attribute defining the binary encoded
   *      structure of the query
   */
  public static final RWCSObjAttrName OBJ_BIN_ATTR_QENCODED = new RWCSObjAttrName("encoded_query", RWCSObjAttrVal.BINARY, hashRefs);
  
  /**
   * Constant for OBJ_BIN_ATTR_QLIBS:
   * attr-name of stored query attribute defining binary array of OIDs
   *      of libraries to which the query applies
   */
  public static final RWCSObjAttrName OBJ_BIN_ATTR_QLIBS = new RWCSObjAttrName("query_libs", RWCSObjAttrVal.BINARY, hashRefs);
  
  /**
   * Constant for OBJ_STR_ATTR_QABBR:
   * attr-name of stored query attribute defining the query abbreviation
   */
  public static final RWCSObjAttrName OBJ_STR_ATTR_QABBR = new RWCSObjAttrName("query_abbr", RWCSObjAttrVal.STRING, hashRefs);
  
  /**
   * Constant for OBJ_STR_ATTR_QTEMPLATE:
   * attr-name of stored query attribute defining the query template
   *      string (internal to stored query)
   */
  public static final RWCSObjAttrName OBJ_STR_ATTR_QTEMPLATE = new RWCSObjAttrName("template", RWCSObjAttrVal.STRING, hashRefs);
  
  /**
   * Constant for OBJ_INT_ATTR_QTHRESHOLD:
   * attr-name of stored query attribute defining query  threshold
   */
  public static final RWCSObjAttrName OBJ_INT_ATTR_QTHRESHOLD = new RWCSObjAttrName("threshold", RWCSObjAttrVal.INT, hashRefs);
  
  /**
   * Constant for OBJ_BOOL_ATTR_VISIBLE:
   * attr-name of stored query attribute defining visibility of query to an administrator
   */
  public static final RWCSObjAttrName OBJ_BOOL_ATTR_VISIBLE = new RWCSObjAttrName("visible_to_admin", RWCSObjAttrVal.BOOLEAN, hashRefs);
  
  /**
   * Constant for OBJ_INT_ATTR_DEL_POLICY:
   * attr-name of stored query attribute defining delete policy
   */
  public static final RWCSObjAttrName OBJ_INT_ATTR_DEL_POLICY = new RWCSObjAttrName("deletion_policy", RWCSObjAttrVal.BOOLEAN, hashRefs);
  
  /**
   * Constant for OBJ_INT_ATTR_INHERITANCE:
   * attr-name of stored query attribute defining child inheritance policy
   */
  public static final RWCSObjAttrName OBJ_INT_ATTR_INHERITANCE = new RWCSObjAttrName("inheritance_policy", RWCSObjAttrVal.BOOLEAN, hashRefs);
  
  /**
   * Constant for OBJ_TYPE_CATEGORY:
   * Value - Category.
   */
  public static final RWCSObjType OBJ_TYPE_CATEGORY = new RWCSObjType("Category", hashRefs);
  
  /**
   * Constant for OBJ_TYPE_PROFILE:
   * Value - Profile.
   */
  public static final RWCSObjType OBJ_TYPE_PROFILE = new RWCSObjType("Profile", hashRefs);
  
  /**
   * Constant for OBJ_TYPE_SQUERY:
   * Value - StoredQuery.
   */
  public static final RWCSObjType OBJ_TYPE_SQUERY = new RWCSObjType("StoredQuery", hashRefs);
  
  /**
   * Constant for OBJ_TYPE_EXPERT:
   * Value - Expert.
   */
  public static final RWCSObjType OBJ_TYPE_EXPERT = new RWCSObjType("Expert", hashRefs);
  
  /**
   * Constant for OBJ_TYPE_DOC:
   * Value - Document.
   */
  public static final RWCSObjType OBJ_TYPE_DOC = new RWCSObjType("Document", hashRefs);
  
  /**
   * Constant for OBJ_REL_TYPE_PARENT_CHILD:
   * Value - 1.
   */
  public static final RWCSRelType OBJ_REL_TYPE_PARENT_CHILD = new RWCSRelType(1, hashRefs,
                                                                              "REL_TYPE_PARENT_CHILD");

  
  /**
   * Constant for OBJ_REL_DIR_SOURCE:
   * Value - 1.
   */
  public static final RWCSRelDir OBJ_REL_DIR_SOURCE = new RWCSRelDir(1, hashRefs, "REL_DIR_SOURCE");
  
  /**
   * Constant for OBJ_REL_DIR_DEST:
   * Value - 2.
   */
  public static final RWCSRelDir OBJ_REL_DIR_DEST = new RWCSRelDir(2, hashRefs, "REL_DIR_DEST");
  
  /**
   * Constant for OBJ_GLOBAL_VIEW:
   * Value - 1.
   */
  public static final RWCSView OBJ_GLOBAL_VIEW = new RWCSView((long)1, hashRefs, "GLOBAL_VIEW");
  
  /**
   * Constant for OBJ_TRASH_VIEW:
   * Value - 2.
   */
  public static final RWCSView OBJ_TRASH_VIEW = new RWCSView((long)2, hashRefs, "TRASH_VIEW");

  
  /**
   * Constant for OBJ_NO_FLAGS_VALUE:
   * Value - 0.
   */
  public static final RWCSObjFlag OBJ_NO_FLAGS_VALUE = new RWCSObjFlag(0, hashRefs, "NO_FLAGS_VALUE");
  
  /**
   * Constant for OBJ_FLAG_GET_DOC_CHILD_CNT:
   * Value - 1.
   */
  public static final RWCSObjFlag OBJ_FLAG_GET_DOC_CHILD_CNT = new RWCSObjFlag(1, hashRefs, "FLAG_GET_DOC_CHILD_CNT");
  
  /**
   * Constant for OBJ_FLAG_GET_CAT_CHILD_CNT:
   * Value - 2.
   */
  public static final RWCSObjFlag OBJ_FLAG_GET_CAT_CHILD_CNT = new RWCSObjFlag(2, hashRefs, "FLAG_GET_CAT_CHILD_CNT");
  
  /**
   * Constant for OBJ_FLAG_GET_EXPERT_CHILD_CNT:
   * Value - 4.
   */
  public static final RWCSObjFlag OBJ_FLAG_GET_EXPERT_CHILD_CNT = new RWCSObjFlag(4, hashRefs, "FLAG_GET_EXPERT_CHILD_CNT");
  
  /**
   * Constant for OBJ_FLAG_GET_REL_ATTR:
   * Value - 8.
   */
  public static final RWCSObjFlag OBJ_FLAG_GET_REL_ATTR = new RWCSObjFlag(8, hashRefs, "FLAG_GET_REL_ATTR");
  
  /**
   * Constant for OBJ_FLAG_RECURSIVE:
   * Value - 16.
   */
  public static final RWCSObjFlag OBJ_FLAG_RECURSIVE = new RWCSObjFlag(16, hashRefs, "FLAG_RECURSIVE");
  
  /**
   * Constant for OBJ_FLAG_KEEP_REL_ATTR:
   * Value - 32.
   */
  public static final RWCSObjFlag OBJ_FLAG_KEEP_REL_ATTR = new RWCSObjFlag(32, hashRefs, "FLAG_KEEP_REL_ATTR");
  
  /**
   * Constant for OBJ_FLAG_OVERRIDE_VERSION:
   * Value - 64.
   */
  public static final RWCSObjFlag OBJ_FLAG_OVERRIDE_VERSION = new RWCSObjFlag(64, hashRefs, "FLAG_OVERRIDE_VERSION");
  
  /**
   * Constant for OBJ_FLAG_APPEND:
   * Value - 128.
   */
  public static final RWCSObjFlag OBJ_FLAG_APPEND = new RWCSObjFlag(128, hashRefs, "FLAG_APPEND");
  
  /**
   * Constant for OBJ_FLAG_REPLACE:
   * Value - 256.
   */
  public static final RWCSObjFlag OBJ_FLAG_REPLACE = new RWCSObjFlag(256, hashRefs, "FLAG_REPLACE");
  
  /**
   * Constant for OBJ_FLAG_STORE_ALL_DOCUMENTS:
   * Value - 512.
   */
  public static final RWCSObjFlag OBJ_FLAG_STORE_ALL_DOCUMENTS = new RWCSObjFlag(512, hashRefs, "FLAG_STORE_ALL_DOCUMENTS");
  
  /**
   * Constant for OBJ_FLAG_STORE_QUERY:
   * Value - 1024.
   */
  public static final RWCSObjFlag OBJ_FLAG_STORE_QUERY = new RWCSObjFlag(1024, hashRefs, "FLAG_STORE_QUERY");
  
  /**
   * Constant for OBJ_FLAG_RESTORE_DOCUMENTS:
   * Value - 2048.
   */
  public static final RWCSObjFlag OBJ_FLAG_RESTORE_DOCUMENTS = new RWCSObjFlag(2048, hashRefs, "FLAG_RESTORE_DOCUMENTS");
  
  /**
   * Constant for OBJ_FLAG_RESTORE_QUERY:
   * Value - 4096.
   */
  public static final RWCSObjFlag OBJ_FLAG_RESTORE_QUERY = new RWCSObjFlag(4096, hashRefs, "FLAG_RESTORE_QUERY");
  
  /**
   * Constant for OBJ_FLAG_DOMAIN_LIBRARY:
   * Value - 8192.
   */
  public static final RWCSObjFlag OBJ_FLAG_DOMAIN_LIBRARY = new RWCSObjFlag(8192, hashRefs, "FLAG_DOMAIN_LIBRARY");
  
  /**
   * Constant for OBJ_FLAG_DOMAIN_CATEGORY:
   * Value - 16384.
   */
  public static final RWCSObjFlag OBJ_FLAG_DOMAIN_CATEGORY = new RWCSObjFlag(16384, hashRefs, "FLAG_DOMAIN_CATEGORY");
  
  /**
   * Constant for OBJ_FLAG_STORE_SEL_DOCUMENTS:
   * Value - 32768.
   */
  public static final RWCSObjFlag OBJ_FLAG_STORE_SEL_DOCUMENTS = new RWCSObjFlag(32768, hashRefs, "FLAG_STORE_SEL_DOCUMENTS");
  
  /**
   * Constant for OBJ_FLAG_STORE_DOC_STATS:
   * Value - 65536.
   */
  public static final RWCSObjFlag OBJ_FLAG_STORE_DOC_STATS = new RWCSObjFlag(65536, hashRefs, "FLAG_STORE_DOC_STATS");
  
}
