/*
 * Represents one categorization object held on the native side, identified by a cookie and a
 * thread handle that every native call receives unchanged. Attribute reads and writes go straight
 * to typed native getters and setters, chosen by a type code. Saving, deleting, resetting,
 * relations and queries are passed to the shared service, either with this object as the first
 * argument or wrapped as the only element of an array. The native object is released from
 * finalize, and childCnt is a plain counter that only setChildCnt and direct field access change.
 */
package com.drameren.hl;

import com.drameren.hl.categorization.RWCSConstants;
import com.drameren.hl.categorization.RWCSFilter;
import com.drameren.hl.categorization.datatypes.RWCSAttrInfo;
import com.drameren.hl.categorization.datatypes.RWCSHLCookie;
import com.drameren.hl.categorization.datatypes.RWCSObjAttrName;
import com.drameren.hl.categorization.datatypes.RWCSObjAttrVal;
import com.drameren.hl.categorization.datatypes.RWCSObjFlag;
import com.drameren.hl.categorization.datatypes.RWCSObjOID;
import com.drameren.hl.categorization.datatypes.RWCSObjType;
import com.drameren.hl.categorization.datatypes.RWCSRelDir;
import com.drameren.hl.categorization.datatypes.RWCSRelType;
import com.drameren.hl.categorization.datatypes.RWCSSelectDoc;
import com.drameren.hl.categorization.datatypes.RWCSView;

/** 
 * A categorization object backed by native code; most operations are delegated to RWCSService.
 *
 */
public class RWCSObject {
    /* Cookie identifying the native object */
    private RWCSHLCookie hlCookie;

    /* Thread handle passed to the native calls */
    private long threadHandle;
    
    /* Service that the operations are delegated to */
    private RWCSService service;
    
    /* Children count */
    public int childCnt;
    
    /**
     * Package-private, so only classes in com.drameren.hl create these. The thread handle and
     * cookie are passed unchanged to every native call.
     */
    RWCSObject(long th, RWCSHLCookie cookie, RWCSService service) {
        threadHandle = th;
        hlCookie = cookie;
        this.service = service;
    }
    
    /**
     * This object goes inside the array rather than as a separate first argument, which makes it
     * the only element of the list given to the service's four-argument addRelations.
     */
    public void addRelations(RWCSView view, RWCSRelType relType, RWCSRelDir dir)
            throws RWException, RWRuntimeException {
        RWCSObject[] objArr = new RWCSObject[1];
        objArr[0] = this;
        service.addRelations(view, relType, dir, objArr);
    }
    
    /**
     * This object is passed as the first argument and the caller's array as the last, so the
     * service receives the two roles separately.
     */
    public void addRelations(RWCSView view, RWCSRelType relType, RWCSRelDir dir, RWCSObject[] objArr)
            throws RWException, RWRuntimeException {
        service.addRelations(this, view, relType, dir, objArr);
    }
    
    /**
     * Wraps this object in a one-element array so the service's batch deletion covers this object
     * alone.
     */
    public void delete() throws RWException, RWRuntimeException {
        RWCSObject[] objArr = new RWCSObject[1];
        objArr[0] = this;
        service.deleteObjects(objArr);
    }
    
    /**
     * Same as delete(), but the flag goes before the array, matching the service's
     * deleteObjects(flag, objects) order.
     */
    public void delete(RWCSObjFlag flag) throws RWException, RWRuntimeException {
        RWCSObject[] objArr = new RWCSObject[1];
        objArr[0] = this;
        service.deleteObjects(flag, objArr);
    }
    
    public void deleteRelations(RWCSView view, RWCSRelType relType, RWCSRelDir dir, RWCSObject[] objects)
            throws RWException, RWRuntimeException {
        service.deleteRelations(this, view, relType, dir, objects);
    }
    /**
     * Instead of an explicit list of objects, this overload passes type limits and filters to the
     * service.
     */
    public void deleteRelations(RWCSView view, RWCSRelType relType, RWCSRelDir dir,
            RWCSObjType[] objTypeLimit, RWCSFilter[] filter)
            throws RWException, RWRuntimeException {
        service.deleteRelations(this, view, relType, dir, objTypeLimit, filter);
    }

    /**
     * free_object takes an array of cookies, so the single cookie is wrapped. Exceptions are
     * swallowed because there is no caller to report them to. The stored thread handle is used,
     * not the thread that runs finalize, and the cookie field is not cleared afterwards.
     */
    protected void finalize() {
        RWCSHLCookie[] cookies = new RWCSHLCookie[1];
        cookies[0] = hlCookie;
        try {
            free_object(threadHandle, cookies);
        } catch ( RWException | RWRuntimeException e ) {
            // failures while releasing the native object are ignored
        }
        System.out.flush();
    }

    protected native void free_object(long thId, RWCSHLCookie[] hlCookies) throws RWRuntimeException, RWException;

    /**
     * The native getter is chosen by the attribute name's type code: INT and DATE read an int,
     * STRING a string, BINARY and BLOB bytes, BOOLEAN a boolean, and OID a long OID. Any other
     * code throws RWRuntimeException. A null name throws RWBadParametersException before any
     * native call.
     */
    public RWCSObjAttrVal getAttrValue(RWCSObjAttrName attrName) throws RWRuntimeException, RWException, RWBadParametersException {
        // Every case of the switch either assigns this or throws, so null is never returned from
        // here.
        RWCSObjAttrVal attrVal = null;
        
        if ( attrName == null )
            throw new RWBadParametersException("getObjAttr: attrName is null!!");

        // The name's type code picks the native getter. For example, a name typed DATE takes the
        // INT path, so the date is read with get_int_obj_attr and wrapped with the int
        // constructor.
        switch ( attrName.getType() ) {
        case RWCSObjAttrVal.INT:
        case RWCSObjAttrVal.DATE:
            int intVal = get_int_obj_attr(threadHandle, hlCookie, attrName.valueOf());
            attrVal = new RWCSObjAttrVal(intVal);
            break;
        case RWCSObjAttrVal.STRING:
            String strVal = get_str_obj_attr(threadHandle, hlCookie, attrName.valueOf());
            attrVal = new RWCSObjAttrVal(strVal);
            break;
        case RWCSObjAttrVal.BINARY:
        case RWCSObjAttrVal.BLOB:
            byte[] byteArr = get_bin_obj_attr(threadHandle, hlCookie, attrName.valueOf());
            attrVal = new RWCSObjAttrVal(byteArr);
            break;
        case RWCSObjAttrVal.BOOLEAN:
            boolean boolVal = get_bool_obj_attr(threadHandle, hlCookie, attrName.valueOf());
            attrVal = new RWCSObjAttrVal(boolVal);
            break;
        case RWCSObjAttrVal.OID:
            long longLongVal = get_oid_obj_attr(threadHandle, hlCookie, attrName.valueOf());
            attrVal = new RWCSObjAttrVal(longLongVal);
            break;
        default:
            throw new RWRuntimeException("Undefined attribute value type");            
        }

        return attrVal;
    }
    
    /**
     * Returns the stored field without any native call. The count starts at 0 and changes only
     * through setChildCnt or direct writes to the public field.
     */
    public int getChildCnt() {
        return childCnt;
    }

    /**
     * Returns the held cookie reference itself.
     */
    public RWCSHLCookie getHLCookie() {
        return hlCookie;
    }

    /**
     * Goes through getAttrValue, so the native getter used depends on the type code carried by
     * RWCSConstants.OBJ_OID_ATTR_OID. The value is read again on every call.
     */
    public RWCSObjOID getOID() throws RWException, RWRuntimeException {
        return new RWCSObjOID(this.getAttrValue(RWCSConstants.OBJ_OID_ATTR_OID).getOIDVal());
    }

    /**
     * Not cached: each call makes a native string read of the type attribute.
     */
    public RWCSObjType getObjType() throws RWException, RWRuntimeException {
        return new RWCSObjType(this.getAttrValue(RWCSConstants.OBJ_STR_ATTR_OTYPE).getStringVal());
    }
    
    /**
     * Every getObjectsByRelation overload passes this object first. They differ only in whether a
     * flag and filters are added.
     */
    public RWCSObject[] getObjectsByRelation(RWCSView view, RWCSRelType relType, RWCSRelDir dir,
            RWCSObjFlag objFlag, RWCSObjType[] objTypeLimit)
            throws RWException, RWRuntimeException {
        return service.getObjectsByRelation(this, view, relType, dir, objFlag, objTypeLimit);
    }
    
    public RWCSObject[] getObjectsByRelation(RWCSView view, RWCSRelType relType, RWCSRelDir dir, 
            RWCSObjFlag objFlag, RWCSObjType[] objTypeLimit, RWCSFilter[] filter)
            throws RWException, RWRuntimeException {
        return service.getObjectsByRelation(this, view, relType, dir, objFlag, objTypeLimit, filter);
    }
    
    public RWCSObject[] getObjectsByRelation(RWCSView view, RWCSRelType relType, RWCSRelDir dir,
            RWCSObjType[] objTypeLimit) throws RWException, RWRuntimeException {
        return service.getObjectsByRelation(this, view, relType, dir, objTypeLimit);
    }
    
    public RWCSObject[] getObjectsByRelation(RWCSView view, RWCSRelType relType, RWCSRelDir dir,
            RWCSObjType[] objTypeLimit, RWCSFilter[] filter) throws RWException, RWRuntimeException {
        return service.getObjectsByRelation(this, view, relType, dir, objTypeLimit, filter);
    }
    
    /**
     * Two steps: a native read of this object's type, then a service lookup by that type. A
     * failure in the first step means the service is never called.
     */
    public RWCSAttrInfo[] getValidAttrs() throws RWException, RWRuntimeException {
        RWCSObjType objType = this.getObjType();
        return service.getValidAttrs(objType);
    }

    protected native byte[] get_bin_obj_attr(long thId, RWCSHLCookie hlCookie, String attrName)
            throws RWRuntimeException, RWException;

    protected native boolean get_bool_obj_attr(long thId, RWCSHLCookie hlCookie, String attrName)
            throws RWRuntimeException, RWException;

    protected native int get_int_obj_attr(long thId, RWCSHLCookie hlCookie, String attrName)
            throws RWRuntimeException, RWException;

    protected native long get_oid_obj_attr(long thId, RWCSHLCookie hlCookie, String attrName)
            throws RWRuntimeException, RWException;

    protected native String get_str_obj_attr(long thId, RWCSHLCookie hlCookie, String attrName)
            throws RWRuntimeException, RWException;

    public void objRestoreQuery(RWCSObjFlag flag, boolean restore) throws RWException,
            RWRuntimeException {
        service.objRestoreQuery(this, flag, restore);
    }
    
    /**
     * The type is read before the service is called because resetObjects takes the type alongside
     * the array. If that read throws, no reset is attempted.
     */
    public void reset() throws RWException, RWRuntimeException {
        RWCSObject[] objArr = new RWCSObject[1];
        objArr[0] = this;
        RWCSObjType type = this.getObjType();
        service.resetObjects(type, objArr);
    }
    
    public void saveObject() throws RWException, RWRuntimeException {
        RWCSObject[] objArr = new RWCSObject[1];
        objArr[0] = this;
        service.saveObjects(objArr);
    }
    
    /**
     * Here the array comes before the flag, the reverse of the order in delete(flag) and
     * setQueryObjects.
     */
    public void saveObject(RWCSObjFlag flag) throws RWException, RWRuntimeException {
        RWCSObject[] objArr = new RWCSObject[1];
        objArr[0] = this;
        service.saveObjects(objArr, flag);
    }
    
    public void saveQueryObject(RWCSSelectDoc selectDoc, RWCSObjFlag flag)
            throws RWException, RWRuntimeException {
        service.saveQueryObject(this, selectDoc, flag);
    }

    /**
     * Unlike getAttrValue, the native setter is chosen by the value's type code, and the name's
     * type code is not consulted. Codes INT and DATE write an int, STRING a string, BINARY and BLOB
     * bytes, and BOOLEAN a boolean. Any other code, OID included, throws RWRuntimeException. A
     * null name or value throws RWBadParametersException first.
     */
    public void setAttrValue(RWCSObjAttrName attrName, RWCSObjAttrVal attrVal)
            throws RWRuntimeException, RWException, RWBadParametersException {
        
        // Both null checks run before the switch, so a bad argument never reaches native code.
        if ( attrName == null )
            throw new RWBadParametersException("setObjAttr: attrName is null!!");

        if ( attrVal == null )
            throw new RWBadParametersException("setObjAttr: attrVal  is null!!");
        
        // For example, a BOOLEAN value paired with a name whose own type code is STRING still
        // calls set_bool_obj_attr, because the name's type is not checked.
        switch ( attrVal.getType() ) {
        case RWCSObjAttrVal.INT:
        case RWCSObjAttrVal.DATE:
            set_int_obj_attr(threadHandle, hlCookie, attrName.valueOf(), attrVal.getIntVal());
            break;
        case RWCSObjAttrVal.STRING:
            set_str_obj_attr(threadHandle, hlCookie, attrName.valueOf(), attrVal.getStringVal());
            break;
        case RWCSObjAttrVal.BINARY:
        case RWCSObjAttrVal.BLOB:
            set_bin_obj_attr(threadHandle, hlCookie, attrName.valueOf(), attrVal.getByteArrayVal());
            break;
        case RWCSObjAttrVal.BOOLEAN:
            set_bool_obj_attr(threadHandle, hlCookie, attrName.valueOf(), attrVal.getBooleanVal());
            break;
        // OID has no case here, so an OID value lands in this default and throws, even though
        // getAttrValue can read OIDs.
        default:
            throw new RWRuntimeException("Undefined attribute value type"); 
        }        
    }
    
    /**
     * Any int is stored as given, including negative values. Nothing here checks it against the
     * native object.
     */
    public void setChildCnt(int cnt) {
        childCnt = cnt;
    }
    
    /**
     * Wraps this object as the only element of the array, with the flag passed first.
     */
    public void setQueryObjects(RWCSObjFlag queryFlag)
            throws RWException, RWRuntimeException {
        RWCSObject[] objArr = new RWCSObject[1];
        objArr[0] = this;
        service.setQueryObjects(queryFlag, objArr);
    }

    /**
     * Each native setter takes the thread handle, the cookie and the attribute name string, as the
     * getters do, plus one value of the type matching its name.
     */
    protected native void set_bin_obj_attr(long thId, RWCSHLCookie hlCookie, String attrName, byte[] val)
            throws RWRuntimeException, RWException;

    protected native void set_bool_obj_attr(long thId, RWCSHLCookie hlCookie, String attrName, boolean val)
            throws RWRuntimeException, RWException;

    protected native void set_int_obj_attr(long thId, RWCSHLCookie hlCookie, String attrName, int val)
            throws RWRuntimeException, RWException;

    protected native void set_str_obj_attr(long thId, RWCSHLCookie hlCookie, String attrName, String val)
            throws RWRuntimeException, RWException;
}
