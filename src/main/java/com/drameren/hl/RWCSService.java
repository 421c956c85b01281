/*
 * Wraps native routines that create, find, relate, move, save and delete objects in a category set
 * or library, all tied to one native thread handle. Each public method checks its arguments and
 * turns RWCSObject wrappers into RWCSHLCookie handles, or passes OIDs through unchanged. It then
 * calls the matching protected native method with the stored handle. Cookie arrays that come back
 * are wrapped into new RWCSObject instances that share this service and handle. Filter objects are
 * built from the same handle and sorted by runtime type before a query. Query objects are set and
 * cleared through one native routine.
 */
package com.drameren.hl;

import com.drameren.hl.categorization.RWCSAttrFilter;
import com.drameren.hl.categorization.RWCSAttrRetFilter;
import com.drameren.hl.categorization.RWCSConstants;
import com.drameren.hl.categorization.RWCSFilter;
import com.drameren.hl.categorization.RWCSRelFilter;
import com.drameren.hl.categorization.RWCSRelRetFilter;
import com.drameren.hl.categorization.datatypes.RWCSAttrInfo;
import com.drameren.hl.categorization.datatypes.RWCSHLCookie;
import com.drameren.hl.categorization.datatypes.RWCSObjAttrName;
import com.drameren.hl.categorization.datatypes.RWCSObjFlag;
import com.drameren.hl.categorization.datatypes.RWCSObjOID;
import com.drameren.hl.categorization.datatypes.RWCSObjType;
import com.drameren.hl.categorization.datatypes.RWCSRelDir;
import com.drameren.hl.categorization.datatypes.RWCSRelType;
import com.drameren.hl.categorization.datatypes.RWCSSelectDoc;
import com.drameren.hl.categorization.datatypes.RWCSView;

/**
 * Most public methods are overloads that fill the missing arguments with null and forward to one
 * full form, so a change in behavior usually belongs in that full form only.
 */
public class RWCSService
{

	/**
	 * Passed as the first argument of every native call and given to every RWCSObject and filter
	 * created here, so all of them refer to the same native thread context.
	 */
	protected long threadHandle;

	/**
	 * Creates a RWCSService for the specified thread handle
	 * @param pThreadHandle
	 */
	RWCSService(long pThreadHandle)
	{
		// The constructor is package-private, so instances come only from code in this package
		// that already holds a native thread handle.
		this.threadHandle = pThreadHandle;
	}

	 
	/**
	 * Adds the specified object to the given template view using relation rType 
	 * in the given direction.
	 * 
	 * @param parent the Parent Object
	 * @param view the RWCSView object for the connection
	 * @param rType the Relationship type between the parent and children
	 * @param dir the Relationship direction
	 * @param children the array of Children Objects
	 * @throws RWException
	 * @throws RWRuntimeException
	 */
	public void addRelations(RWCSObject parent, RWCSView view, RWCSRelType rType, RWCSRelDir dir, RWCSObject []children)
		throws RWException, RWRuntimeException
	{
		// The parent cookie stays null when no parent is given, which is how the library-view
		// overload below reaches the native call without a parent.
		RWCSHLCookie p_cookie = null, c_cookie[] = null;

		// An empty or null children array is rejected before any native work, so the native side
		// always receives at least one child cookie.
		if (children != null && children.length > 0)
		{
			// A null parent is allowed here. Only the children are required.
			if (parent != null)
				p_cookie = parent.getHLCookie();
			
			// The cookie array matches the children array in length and order, so the native call
			// sees child i at index i. A null element fails with a NullPointerException when its
			// cookie is read.
			c_cookie = new RWCSHLCookie[children.length];
			for (int i = 0; i < children.length; ++i)
				c_cookie[i] = children[i].getHLCookie();

			// The object-flag argument is always null from this wrapper, and the size passed is
			// the cookie count. For three children that is 3.
			add_relations(threadHandle, p_cookie, view, rType, dir, null, c_cookie, c_cookie.length);						
		}
		else
		{
			// The same message is used whether the array was null or had length zero.
			throw new RWBadParametersException("Object array to add relation to is null");
		}
	}
	
	 
	/**
	 * Adds the specified object to the given library view using relation rType 
	 * in the given direction.
	 * 
	 * @param view the RWCSView object for the connection
	 * @param rType the Relationship type between the parent and children
	 * @param dir the Relationship direction
	 * @param children the array of Children Objects
	 * @throws RWException
	 * @throws RWRuntimeException
	 */	
	public void addRelations(RWCSView view, RWCSRelType rType, RWCSRelDir dir, RWCSObject []children)
	throws RWException, RWRuntimeException
	{
		// Forwards with a null parent, which the full form accepts because it reads the parent
		// cookie only when the parent is non-null.
		addRelations(null, view, rType, dir, children);
	}
	/**
	 * Receives one cookie per child and their count, plus an object flag that the public wrappers
	 * in this class always pass as null.
	 */
	protected native void add_relations(long threadHandle, RWCSHLCookie parent, 
										RWCSView view, RWCSRelType rType, RWCSRelDir dir,	
										RWCSObjFlag obj_flag,
										RWCSHLCookie []children, int size)
		throws RWException, RWRuntimeException;

	 
	/**
	 * Deletes the specified objects in the objects array
	 * 
	 * @param objFlag 
	 *			valid four flag combinations for delete objects:
	 * 			OBJ_FLAG_DOMAIN_CATEGORY & OBJ_FLAG_RECURSIVE 
	 * 			OBJ_FLAG_DOMAIN_CATEGORY & OBJ_FLAG_NONRECURSIVE 
	 * 			OBJ_FLAG_DOMAIN_LIBRARY & OBJ_FLAG_RECURSIVE 
	 * 			OBJ_FLAG_DOMAIN_LIBRARY & OBJ_FLAG_NONRECURSIVE 
	 * @param objs the objects array to be deleted
	 * @throws RWException
	 * @throws RWRuntimeException
	 */
	public void deleteObjects(RWCSObjFlag objFlag, RWCSObject[] objs) 
		throws RWException, RWRuntimeException
	{
		// Filter and types stay null and oids stays null, so the native call sees only the cookie
		// list and the flag.
		RWCSHLCookie cookie[] = null;
		RWCSObjOID oids[] = null;
		int size = 0;
		RWCSFilter filter = null;
		RWCSObjType types[] = null;
		
		// Unlike addRelations, a null array is not rejected. It is sent as a null cookie array
		// with size 0.
		if (objs != null)
		{
			cookie = new RWCSHLCookie[objs.length];
			for (int i=0; i < objs.length; ++i)
				cookie[i] = objs[i].getHLCookie();
			// The size passed always equals the number of cookies. An empty input array therefore
			// sends an empty array with size 0.
			size = cookie.length;		
		}		
		// All deleteObjects overloads end in this one native routine. Which selector is non-null
		// (cookies, oids or types with an optional filter) decides what gets deleted.
		delete_objects(threadHandle, objFlag, types, filter, cookie, oids, size);
	}
	
	
	/**
	 * Deletes the specified objects in the oid array
	 * 
	 * @param objFlag 
	 *		valid four flag combinations for delete objects:
	 * 		OBJ_FLAG_DOMAIN_CATEGORY & OBJ_FLAG_RECURSIVE 
	 * 		OBJ_FLAG_DOMAIN_CATEGORY & OBJ_FLAG_NONRECURSIVE 
	 * 		OBJ_FLAG_DOMAIN_LIBRARY & OBJ_FLAG_RECURSIVE 
	 * 		OBJ_FLAG_DOMAIN_LIBRARY & OBJ_FLAG_NONRECURSIVE 
	 * @param oids the array of OIDs of objects to be deleted
	 * @throws RWException
	 * @throws RWRuntimeException
	 */
	public void deleteObjects(RWCSObjFlag objFlag, RWCSObjOID[] oids) throws RWException,
																		   RWRuntimeException
	{
		RWCSHLCookie cookie[] = null;
		int size = 0;
		RWCSFilter filter = null;
		RWCSObjType types[] = null;
		
		// A null oids array is passed through as null with size 0 rather than rejected.
		if (oids != null)
			size = oids.length;
		 
		// Cookies, types and filter are null here, so the OID array alone selects the objects.
		delete_objects(threadHandle, objFlag, types, filter, cookie, oids, size);
	}


	/**
	 * Deletes the specified objects of the specified object types
	 * 
	 * @param objFlag
	 * 			valid four flag combinations for delete objects:
	 * 			OBJ_FLAG_DOMAIN_CATEGORY & OBJ_FLAG_RECURSIVE
	 *			OBJ_FLAG_DOMAIN_CATEGORY & OBJ_FLAG_NONRECURSIVE
	 *			OBJ_FLAG_DOMAIN_LIBRARY & OBJ_FLAG_RECURSIVE
	 *			OBJ_FLAG_DOMAIN_LIBRARY & OBJ_FLAG_NONRECURSIVE
	 * @param objTypes the objTypes array specifies the object types of the objects to be deleted
	 * @throws RWException
	 * @throws RWRuntimeException
	 */
	public void deleteObjects(RWCSObjFlag objFlag, RWCSObjType[] objTypes) throws RWException, RWRuntimeException
	{
		 // Selects by object type only. No cookie or OID list is given, so the size is 0.
		 delete_objects(threadHandle, objFlag, objTypes, null, null, null, 0);
	}


	/**
	 * The difference between deleteObjects(RWCSObjFlag, RWCSObjType[]) and this function is that this function will only 
	 * delete those objects of the object types specified in objTypes that meet the requirements specified in the filter object.
	 * 
	 * @param objFlag
	 * <b>valid 4 flag combinations for delete objects</b>:<br>
	 *  	OBJ_FLAG_DOMAIN_CATEGORY & OBJ_FLAG_RECURSIVE<br>
	 *		OBJ_FLAG_DOMAIN_CATEGORY & OBJ_FLAG_NONRECURSIVE<br>
	 *		OBJ_FLAG_DOMAIN_LIBRARY & OBJ_FLAG_RECURSIVE <br>
	 *		OBJ_FLAG_DOMAIN_LIBRARY & OBJ_FLAG_NONRECURSIVE<br>
	 *
	 * @param objTypes 
	 * 		the objTypes array specifies the object types of the objects to be deleted
	 * @param filter 
	 * 		used to specify attribute names, values and operators on which objects are filtered out.
	 * @throws RWException
	 * @throws RWRuntimeException
	 */
	public void deleteObjects(RWCSObjFlag objFlag, RWCSObjType[] objTypes, RWCSAttrFilter filter) throws RWException, RWRuntimeException
	{
		// Same as the type-only delete, except the attribute filter narrows the selection.
		delete_objects(threadHandle, objFlag, objTypes, filter, null, null, 0);		
	}


	/**
	 * Removes the specified objects
	 * 
	 * @param objects the objects array to be removed
	 * @throws RWException
	 * @throws RWRuntimeException
	 */
	public void deleteObjects(RWCSObject[] objects) throws RWException, RWRuntimeException
	{
		// The null literal resolves to the RWCSObjFlag parameter, because only the (RWCSObjFlag,
		// RWCSObject[]) overload accepts an RWCSObject[] second argument. The object flag is
		// therefore null.
		deleteObjects(null, objects);
	}


	/**
	 * Deletes the objects specified in the oids
	 * 
	 * @param oids the oids to be removed
	 * @throws RWException
	 * @throws RWRuntimeException
	 */
	public void deleteObjects(RWCSObjOID[] oids) throws RWException, RWRuntimeException
	{
		// Resolves to the (RWCSObjFlag, RWCSObjOID[]) overload with a null flag.
		deleteObjects(null, oids);
	}
	

	/**
	 * Deletes the specified objects of the specified object types
	 * 
	 * @param objTypes the objTypes array specifies the object types of the objects to be deleted 
	 * @throws RWException
	 * @throws RWRuntimeException
	 */
	public void deleteObjects(RWCSObjType[] objTypes) throws RWException, RWRuntimeException
	{
		// Calls the native routine directly with a null flag and no filter.
		delete_objects(threadHandle, null, objTypes, null, null, null, 0);
	}


	/**
	 * The difference between deleteObjects(RWCSObjType[]) and this function is that this function will only
	 * delete those objects of the object types specified in objTypes that meet the requirements specified in the filter object.
	 * 
	 * @param objTypes the objTypes array specifies the object types of the objects to be deleted
	 * @param filter used to specify attribute names, values and operators on which objects are filtered out.
	 * @throws RWException
	 * @throws RWRuntimeException
	 */
	public void deleteObjects(RWCSObjType[] objTypes, RWCSAttrFilter filter) throws RWException, RWRuntimeException
	{		
	 	// Calls the native routine directly with a null flag. The filter limits which objects of
	 	// the given types are removed.
	 	delete_objects(threadHandle, null, objTypes, filter, null, null, 0);
	}



	/**
	 * Deletes the relations between the specified parent object and children 
	 * specified in the object array
	 * 
	 * @param parent the source object
	 * @param view the view of the source object
	 * @param rType the type of relations to be deleted between the source object and the children
	 * @param dir the direction on which the relations are formed
	 * @param children the array of children objects whose relation to the source objects are deleted
	 * @throws RWException
	 * @throws RWRuntimeException
	 */
	public void deleteRelations(RWCSObject parent, 
								RWCSView view, 
								RWCSRelType rType, 
								RWCSRelDir dir, 
								RWCSObject []children)
		throws RWException, RWRuntimeException
	{
		// This overload never sends a flag, type list or filter. The explicit child list alone
		// decides which relations go.
		RWCSObjFlag obj_flag = null;
		RWCSFilter attr_filter = null, rel_filter = null;
		RWCSObjType types[] = null;
		RWCSHLCookie p_cookie = null, c_cookie[] = null;

		// The parent is checked before the children, so a null parent is reported even when the
		// children array is also empty.
		if (parent == null)
			throw new RWBadParametersException("Source object to delete relations to/from is null");

		// Requires at least one child. The filter-based overload below is the way to delete
		// relations without naming children.
		if (children != null && children.length > 0)
		{
			p_cookie = parent.getHLCookie();

			c_cookie = new RWCSHLCookie[children.length];
			for (int i = 0; i < children.length; ++i)
				c_cookie[i] = children[i].getHLCookie();

			// Child cookies are in the same order as the children argument, and the count equals
			// the array length.
			delete_relations(threadHandle, p_cookie, 
						view, rType, dir, obj_flag, types, 
						attr_filter, rel_filter, c_cookie, 
						c_cookie.length);
		}
		else
		{
			// Thrown for both a null and an empty children array.
			throw new RWBadParametersException("Object array to delete relations from is null");
		}
	}
	
	
	/**
	 * Deletes the relations between the source object and the children that
	 * meet the requirements of the filters
	 * 
	 * @param parent 
	 * @param view 
	 * @param rType the type of relations to be deleted between the source object and the children
	 * @param dir the direction 
	 * @param objTypes 
	 * @param filters 
	 * @throws RWException
	 * @throws RWRuntimeException
	 */
	public void deleteRelations(RWCSObject parent, RWCSView view,
			 					RWCSRelType rType, RWCSRelDir dir,
							 	RWCSObjType[] objTypes, RWCSFilter []filters)
		throws RWException, RWRuntimeException
	{
		// The object flag is always null from this overload.
		RWCSObjFlag obj_flag = null;

		RWCSAttrFilter attr_filter = null;
		RWCSRelFilter rel_filter = null;

		if (parent == null)
			throw new RWBadParametersException("Source object to delete relations to/from is null");
	
		// A null filters array is allowed and leaves both filters null, so only the view, type,
		// direction and object types limit the deletion.
		if (filters != null)
		{
			for (int i=0; i < filters.length; ++i)
			{
				// Filters are sorted by runtime type. When two filters of the same kind are given,
				// the later one wins. Return filters and other kinds are ignored here.
				if (filters[i] instanceof RWCSAttrFilter)
					attr_filter = (RWCSAttrFilter)filters[i];
				else
					if (filters[i] instanceof RWCSRelFilter)
						rel_filter = (RWCSRelFilter)filters[i];					
			}
		}

		// Read only after the null check above, so this call cannot see a null parent.
		RWCSHLCookie p_cookie = parent.getHLCookie();
		
		// Passes a null child list with size 0, so relations are chosen by the type, direction,
		// object types and the two filters rather than by named children.
		delete_relations(threadHandle, p_cookie, view, rType, dir, obj_flag, objTypes, 
							attr_filter, rel_filter, null, 0);
	}
	
	/**
	 * Takes the object selectors side by side: a type list with an optional filter, a cookie list,
	 * or an OID list. Size gives the length of whichever list is used, and it is 0 when only types
	 * are given.
	 */
	protected native void delete_objects(long threadHandle,
			RWCSObjFlag objFlag,
			RWCSObjType[] objTypes,
			RWCSFilter filter,
			RWCSHLCookie objs[], RWCSObjOID[] oids, int size)
		throws RWException, RWRuntimeException;

	/**
	 * Takes a null child array with size 0 when relations are selected by filters instead of by
	 * named children.
	 */
	protected native void delete_relations(long threadHandle,
										   RWCSHLCookie parent,
										   RWCSView view,
										   RWCSRelType rType,
										   RWCSRelDir rDir,
										   RWCSObjFlag objFlag,
										   RWCSObjType[] objTypes,
										   RWCSFilter attr_filter,
										   RWCSFilter rel_filter,
										   RWCSHLCookie[] children,
										   int children_size)
		throws RWException, RWRuntimeException;


	/**
	 * Frees the objects that are returned by the previous query objects 
	 * 
	 * @throws RWException
	 * @throws RWRuntimeException
	 */
	public void freeCurrentQueryObjects()
	 throws RWException, RWRuntimeException
	{
		// Calls the same routine as setQueryObjects but with a null flag, a null array and size 0.
		// This is the only path that sends an empty query set, because setQueryObjects rejects
		// empty input.
		set_query_objects(threadHandle, null, null, 0);
	}

	/**
	 * This function creates an attribute filter object referenced by the RWCSAttrFilter reference returned.
	 * When this filter object is used in conjunction with the getObjectsByType() function, only objects
	 * whose attribute information match the filter will be return.
	 * @return
	 * @throws RWException
	 * @throws RWRuntimeException
	 */
	public RWCSAttrFilter getAttrFilter() throws RWException, RWRuntimeException
	{
		// Each call builds a new filter bound to this service's thread handle. It can be passed to
		// getObjectsByType or getObjectsByRelation inside their filters array.
		return new RWCSAttrFilter(threadHandle);
	}

	
	/**
	 * This function creates a filter object referenced by the RWCSAttrRetFilter reference returned.
	 * When this filter object is used in conjunction with certain functions that return list of objects,
	 * only attributes specified in the filter will be returned with the object.
	 * @return
	 * @throws RWException
	 * @throws RWRuntimeException
	 */
	public RWCSAttrRetFilter getAttrRetFilter() throws RWException, RWRuntimeException
	{
		// The result is a return filter. The query methods send it as the attribute-return filter,
		// not as a matching filter.
		return new RWCSAttrRetFilter(threadHandle);
	}	


	/**
	 * Returns objects with assigned OIDs in the given object flag 
	 * 
	 * @param flag the object flag specifying whether we are looking up objects in categories or library
	 * @param OIDs the OIDs specifying objects in the library 
	 * @return an array of RWCSObject objects with attribute and relationship data already 
	 * 		   pre-populated
	 * @throws RWException
	 * @throws RWRuntimeException
	 */
	public RWCSObject[] getObjectsByOID(RWCSObjFlag flag, RWCSObjOID[] OIDs) 
		throws RWException, RWRuntimeException
	{
		// Forwards with no return filter, so which attributes come back is left to the native
		// default.
		return getObjectsByOID(flag, OIDs, null);
	}

	
	/**
	 * Returns objects with assigned OIDs in the given object flag 
	 * 
	 * @param flag the object flag specifying whether we are looking up objects in categories or library
	 * @param OIDs the OIDs specifying objects in the library 
	 * @param filter allows for specification of attribute information to be retrieved 
	 * @return an array of RWCSObject objects with attribute and relationship data already 
	 * 		   pre-populated (filtered by the filters if specified).
	 * @throws RWException
	 * @throws RWRuntimeException
	 */
	public RWCSObject[] getObjectsByOID(RWCSObjFlag flag, RWCSObjOID[] OIDs, RWCSAttrRetFilter filter ) 
		throws RWException, RWRuntimeException
	{
		// Only the OID array is required. A null flag is allowed, and the overloads below rely on
		// that.
		if (OIDs == null)
			throw new RWBadParametersException("BAD PARAMETER: RWCSObjOID argument is null");
		
		// The size passed is the OID count. For 4 OIDs the native call gets size 4.
		RWCSHLCookie []objects = get_objects_by_id(threadHandle, flag, OIDs, OIDs.length, filter);
		// A null native result is passed straight to the caller instead of being turned into an
		// empty array.
		if (objects == null)
			return null;

		// Results match the returned cookies by index, so each slot lines up with the cookie at
		// the same position.
		RWCSObject []results = new RWCSObject[objects.length];

		for (int i = 0; i < objects.length; ++i)
		{
			results[i] = null;
			// a zero handle means no object was found for the OID; leave the entry null
			if (objects[i].getHandle() != 0 )
				results[i] = new RWCSObject(threadHandle, objects[i], this);
		}	

		// The caller must expect null entries in this array, unlike the results of the relation
		// and type queries.
		return results;		
	}

	/**
	 * Returns objects with assigned OIDs 
	 * 
	 * @param OIDs
	 * @param filter allows for specification of attribute information to be retrieved
	 * @return an array of RWCSObject objects with attribute and relationship data already
	 * 			pre-populated (filtered by the filters if specified).
	 * @throws RWException
	 * @throws RWRuntimeException
	 */
	public RWCSObject[] getObjectsByOID(RWCSObjOID[] OIDs, RWCSAttrRetFilter filter) throws RWException, RWRuntimeException
	{
		// The null flag goes to the full form, which passes it to the native call unchanged.
		return getObjectsByOID(null, OIDs, filter);
	}


	/**
	 * Returns Objects with assigned OIDs
	 * 
	 * @param objOIDs the OIDs of the objects to be returned
	 * @return an array of RWCSObject objecst with attribute and relationship data already
	 * 		pre-populated
	 * @throws RWException
	 * @throws RWRuntimeException
	 */
	public RWCSObject[] getObjectsByOID(RWCSObjOID[] objOIDs) throws RWException, RWRuntimeException
	{
		// Both flag and return filter are null. Only the OIDs are sent.
		return getObjectsByOID(null, objOIDs, null);
	}


	/**
	 * Returns related objects to the given object
	 * 
	 * @param parent parent object whose related objects are returned
	 * @param view the view of the related objects
	 * @param rType the type of Object relationship to the parent
	 * @param dir the direction of the relationship to the parent
	 * @param objFlag the object flag
	 * @param objTypes the object type
	 * @return an array of RWCSObject child objects of the given parent object in the specified view
	 * 			with attribute and relationship data already pre-populated
	 * @throws RWException
	 * @throws RWRuntimeException
	 */
	public RWCSObject[] getObjectsByRelation(RWCSObject parent, 
							RWCSView view, 
							RWCSRelType rType, 
							RWCSRelDir dir, 
							RWCSObjFlag objFlag,
							RWCSObjType[] objTypes)
		throws RWException, RWRuntimeException
	{		
		// Forwards with a null filters array, so no matching or return filter is applied.
		return getObjectsByRelation(parent, view, rType, dir, objFlag, objTypes, null);
	}


	/**
	 * Returns related objects to the given object
	 * 
	 * @param parent parent object whose related objects are returned
	 * @param view the view of the related objects
	 * @param rType the type of Object relationship to the parent
	 * @param dir the direction of the relationship to the parent
	 * @param objTypes the object type
	 * @param filters Optional parameter: a filter object specifying the filtering characteristics. 
	 * @return an array of RWCSObject child objects of the given parent object in the specified view
	 * 			with attribute and relationship data already pre-populated (filtered by the filters if specified)
	 * @throws RWException
	 * @throws RWRuntimeException
	 */
	public RWCSObject[] getObjectsByRelation(RWCSObject parent, 
							RWCSView view, 
							RWCSRelType rType, 
							RWCSRelDir dir, 
							RWCSObjFlag objFlag,
							RWCSObjType[] objTypes,
							RWCSFilter[] filters)
		throws RWException, RWRuntimeException
	{		
		// All four filter slots start as null, and each stays null unless a filter of that type
		// appears in the array.
		RWCSHLCookie p_cookie = null;
		RWCSAttrFilter attr_filter = null;
		RWCSRelFilter rel_filter = null;
		RWCSAttrRetFilter attr_ret_filter = null;
		RWCSRelRetFilter rel_ret_filter = null;	

		// The view is the one required argument. A null parent is allowed and means no related-to
		// object is sent.
		if (view == null)
			throw new RWBadParametersException("BAD PARAMETER: RWCSView argument is null");
		
		// The loop sorts filters by runtime type into four slots. A later filter of the same type
		// replaces an earlier one, and null entries fail every instanceof test and are skipped.
		if (filters != null)
		{
			for(int i=0; i<filters.length;++i)
			{
				// The else branches form one chain, so each element fills at most one slot. For
				// [attrFilter, relRetFilter], attr_filter and rel_ret_filter are set and the other
				// two stay null.
				if (filters[i] instanceof RWCSAttrFilter)
					attr_filter = (RWCSAttrFilter)filters[i];
				else
					if (filters[i] instanceof RWCSRelFilter)
						rel_filter = (RWCSRelFilter)filters[i];				
					else				
						if (filters[i] instanceof RWCSAttrRetFilter)
							attr_ret_filter = (RWCSAttrRetFilter)filters[i];				
				else				
					if (filters[i] instanceof RWCSRelRetFilter)
						rel_ret_filter = (RWCSRelRetFilter)filters[i];		
			}
		}	
				
		// With no parent the cookie stays null, which is what the view-only overloads below rely
		// on.
		if (parent != null)
			p_cookie = parent.getHLCookie();					

		// Matching filters and return filters are passed as four separate arguments in a fixed
		// order: attribute, relation, attribute-return, then relation-return.
		RWCSHLCookie []objects = get_objects_by_relation(
								threadHandle, p_cookie, 
								view, rType, dir, objFlag, objTypes, attr_filter, rel_filter, attr_ret_filter, rel_ret_filter);
		
		
		// A null native result becomes a null return, not an empty array.
		if(objects == null)
			return null;

		RWCSObject[] results = new RWCSObject[objects.length];
		for (int i = 0; i < objects.length; ++i)
		{
			// Unlike getObjectsByOID, every returned cookie is wrapped without a handle check, so
			// no entry is left null here.
			results[i] = new RWCSObject(threadHandle, objects[i], this);
		}
		return results;
	}

	/**
	 * Returns related objects to the given object
	 * 
	 * @param parent parent object whose related objects are returned
	 * @param view the view of the related objects
	 * @param rType the type of Object relationship to the parent
	 * @param dir the direction of the relationship to the parent
	 * @param objTypes the object type 
	 * @return an array of RWCSObject objects with attribute and relationship data already pre-populated
	 * @throws RWException
	 * @throws RWRuntimeException
	 */
	public RWCSObject[] getObjectsByRelation(RWCSObject parent, 
							RWCSView view, 
							RWCSRelType rType, 
							RWCSRelDir dir, 
							RWCSObjType[] objTypes)
	throws RWException, RWRuntimeException
	{		
		// Adds a null object flag and a null filters array before calling the full form.
		return getObjectsByRelation(parent, view, rType, dir, null, objTypes, null);
	}
	
	
	/**
	 * Returns related objects to the given object
	 * 
	 * @param parent parent object whose related objects are returned
	 * @param view the view of the related objects
	 * @param rType the type of Object relationship to the parent
	 * @param dir the direction of the relationship to the parent
	 * @param objTypes the object type
	 * @return an array of RWCSObject objects with attribute and relationship data already pre-populated (filtered by the filters if specified)
	 * @throws RWException
	 * @throws RWRuntimeException
	 */
	public RWCSObject[] getObjectsByRelation(RWCSObject parent, 
											RWCSView view, 
											RWCSRelType rType, 
											RWCSRelDir dir, 
											RWCSObjType[] objTypes,
											RWCSFilter[] filters)
		throws RWException, RWRuntimeException
	{		
		// Supplies only the missing object flag as null. The filters pass through unchanged.
		return getObjectsByRelation(parent, view, rType, dir, null, objTypes, filters);
	}


	/**
	 * Returns related objects to the given object
	 * 
	 * @param view the view of the related objects
	 * @param rType the type of Object relationship to the parent
	 * @param dir the direction of the relationship to the parent
	 * @param objTypes the object type 
	 * @return an array of RWCSObject objects with attribute and relationship data already pre-populated
	 * @throws RWException
	 * @throws RWRuntimeException
	 */
	public RWCSObject[] getObjectsByRelation(
							RWCSView view, 
							RWCSRelType rType, 
							RWCSRelDir dir, 
							RWCSObjFlag objFlag,
							RWCSObjType[] objTypes)
		throws RWException, RWRuntimeException
	{		
		// Uses a null parent, so the full form sends no related-to cookie.
		return getObjectsByRelation(null, view, rType, dir, objFlag, objTypes, null);
	}


	/**
	 * Returns related objects to the given object
	 * 
	 * @param view the view of the related objects
	 * @param rType the type of Object relationship to the parent
	 * @param dir the direction of the relationship to the parent
	 * @param objTypes the object type
	 * @return an array of RWCSObject objects with attribute and relationship data already pre-populated
	 * @throws RWException
	 * @throws RWRuntimeException
	 */
	public RWCSObject[] getObjectsByRelation(
							RWCSView view, 
							RWCSRelType rType, 
							RWCSRelDir dir, 
							RWCSObjFlag objFlag,
							RWCSObjType[] objTypes,
							RWCSFilter[] filters)
		throws RWException, RWRuntimeException
	{		
		// Null parent with caller filters. The full form still requires a non-null view.
		return getObjectsByRelation(null, view, rType, dir, objFlag, objTypes, filters);
	}

	/**
	 * Returns related objects to the given object
	 * 
	 * @param view the view of the related objects
	 * @param rType the type of Object relationship to the parent
	 * @param dir the direction of the relationship to the parent
	 * @param objTypes the object type 
	 * @return an array of RWCSObject objects with attribute and relationship data already pre-populated       
	 * @throws RWException
	 * @throws RWRuntimeException
	 */
	public RWCSObject[] getObjectsByRelation(RWCSView view, 
											RWCSRelType rType, 
											RWCSRelDir dir, 
											RWCSObjType[] objTypes)
	throws RWException, RWRuntimeException
	{		
		// This six-argument call reaches the (parent, view, rType, dir, objTypes, filters)
		// overload, because null cannot be matched against the RWCSView first parameter of the
		// other six-argument form. It then adds a null object flag.
		return getObjectsByRelation(null, view, rType, dir, objTypes, null);
	}
	
	
	/**
	 * Returns related objects to the given object
	 * 
	 * @param view the view of the related objects
	 * @param rType the type of Object relationship to the parent
	 * @param dir the direction of the relationship to the parent
	 * @param objTypes the object type
	 * @return an array of RWCSObject objects with attribute and relationship data already pre-populated                
	 * @throws RWException
	 * @throws RWRuntimeException
	 */
	public RWCSObject[] getObjectsByRelation(RWCSView view, 
											RWCSRelType rType, 
											RWCSRelDir dir, 
											RWCSObjType[] objTypes,
											RWCSFilter[] filters)
	throws RWException, RWRuntimeException
	{		
		// Goes through the same six-argument overload as above, keeping the caller's filters.
		return getObjectsByRelation(null, view, rType, dir, objTypes, filters);
	}



	/**
	 * Returns objects with the given object flag and type from the given 
	 * view.
	 * 
	 * @param view the RWCSView of the objects to be returned
	 * @param objFlag an object flag that is used to specify the domain, in this case OBJ_FLAG_DOMAIN_LIBRARY
	 * @param objTypes the objTypes array identifies which objects of certain types in the domain 
	 * are to be returned.
	 * @throws RWException
	 * @throws RWRuntimeException
	 */
	public RWCSObject[] getObjectsByType(
							RWCSView view, 
							RWCSObjFlag objFlag,
							RWCSObjType[] objTypes)
		throws RWException, RWRuntimeException
	{
		// Forwards with no filters, so neither attribute matching nor a return filter is sent.
		return getObjectsByType(view, objFlag, objTypes, null);
	}


	/**
	 * Returns objects with the given object flag and type from the given 
	 * view.
	 * 
	 * @param view the RWCSView of the objects to be returned
	 * @param objFlag an object flag that is used to specify the domain, in this case OBJ_FLAG_DOMAIN_LIBRARY
	 * @param objTypes the objTypes array identifies which objects of certain types in the domain 
	 * are to be returned.
	 * @param filters the filter object specifying filter characteristics. 
	 * @throws RWException
	 * @throws RWRuntimeException
	 */
	public RWCSObject[] getObjectsByType(
							RWCSView view,          
							RWCSObjFlag objFlag,
							RWCSObjType[] objTypes,
							RWCSFilter[] filters)
		throws RWException, RWRuntimeException
	{
		// Only attribute filters apply to type queries. Relation filters in the array are silently
		// ignored.
		RWCSAttrFilter attr_filter = null;              
		RWCSAttrRetFilter attr_ret_filter = null;   

		// Checked before the filters are read, so a null view fails even when the filter array is
		// also malformed.
		if (view == null)
			throw new RWBadParametersException("BAD PARAMETER: RWCSView argument is null");

		// A null filters array simply leaves both filter slots null.
		if (filters != null)
		{
			for(int i=0; i<filters.length;++i)
			{
				// The later filter of each kind wins, and entries of any other type, including
				// relation filters and nulls, are skipped.
				if (filters[i] instanceof RWCSAttrFilter)
					attr_filter = (RWCSAttrFilter)filters[i];                                       
				else                            
					if (filters[i] instanceof RWCSAttrRetFilter)              
						attr_ret_filter = (RWCSAttrRetFilter)filters[i];                                    
			}
					
		}

		// The two filters are passed in a fixed order, matching filter first and return filter
		// second.
		RWCSHLCookie[] objects  = get_objects_by_type(threadHandle, view, objFlag, objTypes, attr_filter, attr_ret_filter);
		// A null native result gives a null return, not an empty array.
		if(objects == null)
			return null;
		
		RWCSObject[] results = new RWCSObject[objects.length];
		for (int i = 0; i < objects.length; ++i)
		{
			// Every cookie becomes a wrapper sharing this service and handle. There is no
			// zero-handle check here.
			results[i] = new RWCSObject(threadHandle, objects[i], this);
		}
		return results;
	}

	
	/**
	 * Returns objects with the given object type from the given view.
	 * 
	 * @param view the RWCSView of the objects to be returned
	 * @param objTypes the objTypes array identifies which objects of certain types
	 * are to be returned.
	 * @return an array of RWCSObject objects with attribute and relationship data already pre-populated
	 * @throws RWException
	 * @throws RWRuntimeException
	 */
	public RWCSObject[] getObjectsByType(RWCSView view, RWCSObjType[] objTypes) 
	throws RWException, RWRuntimeException
	{
		// Uses a null object flag and no filters.
		return getObjectsByType(view, null, objTypes, null);
		
	}
	
	
	/**
	 * Returns objects with the given object type from the given view.
	 * 
	 * @param view the RWCSView of the objects to be returned
	 * @param objTypes the objTypes array identifies which objects of certain types
	 * are to be returned.
	 * @param filters filter to specify the filtering characteristics.
	 * @return an array of RWCSObject objects with attribute and relationship data already pre-populated
	 * @throws RWException
	 * @throws RWRuntimeException
	 */
	public RWCSObject[] getObjectsByType(RWCSView view, RWCSObjType[] objTypes, RWCSFilter[] filters) 
	throws RWException, RWRuntimeException
	{
		// A null object flag is passed. The filters still go through the full form's type sort.
		return getObjectsByType(view, null, objTypes, filters);
	}
	
	
	/**
	 * Returns a list of objects that were returned, associated and validated 
	 * for the last query operation 
	 *  
	 * @return an array of RWCSObject objects
	 * @throws RWException
	 * @throws RWRuntimeException
	 */
	public RWCSObject[] getQueryObjects()
		throws RWException, RWRuntimeException
	{
		// Reads whatever objects the native side holds for this thread handle's last query.
		// Nothing is sent besides the handle.
		RWCSHLCookie[] objects = get_query_objects(threadHandle);
		if(objects == null)
			return null;

		RWCSObject[] results = new RWCSObject[objects.length];
		// Each wrapper gets this service, so operations started from a returned object go back
		// through the same thread handle.
		for (int i = 0; i < objects.length; ++i)
			results[i] = new RWCSObject(threadHandle, objects[i], this);

		return results;
	}

	
	/**
	 * This function creates a filter object referenced by the returned RWCSRelFilter reference. 
	 * When this filter is used in conjunction with a function that returns a list of relationship 
	 * objects, only relationships whose data match the specified filter conditions will be returned.  
	 * @return
	 * @throws RWException
	 * @throws RWRuntimeException
	 */
	public RWCSRelFilter getRelFilter()
		  throws RWException, RWRuntimeException
	{
		// The relation filter goes into the relation-matching slot of getObjectsByRelation or
		// deleteRelations. getObjectsByType ignores it.
		return new RWCSRelFilter(threadHandle);
	}


	/**
	 * This function creates a filter object referenced by the returned RWCSRelRetFilter
	 * reference.   The  RWCSRelRetFilter  object  contains  a list of attributes to be returned  
	 * for each relationship returned in a list of relationships.  
	 * @return
	 * @throws RWException
	 * @throws RWRuntimeException
	 */
	public RWCSRelRetFilter getRelRetFilter()
			throws RWException, RWRuntimeException
	{
		// Used only by getObjectsByRelation, which passes it as the last filter argument. Other
		// methods ignore it.
		return new RWCSRelRetFilter(threadHandle);	
	}


	/**
	 * Returns valid attributes for an object type 
	 * 
	 * @param objType
	 * @return an array of RWCSAttrInfo objects, one for each attribute.
	 * @throws RWException
	 * @throws RWRuntimeException
	 */
	public RWCSAttrInfo[] getValidAttrs(RWCSObjType objType)
		throws RWException, RWRuntimeException
	{
		// The native result is used directly. Each entry's name and type are then combined into an
		// RWCSObjAttrName object.
		RWCSAttrInfo[] Infos = get_valid_attr(threadHandle, objType);
		// Every entry is rewritten in place, so after this loop attrName is filled for every
		// element of the returned array.
		for (int i = 0; i < Infos.length; i++)
			Infos[i].attrName = new RWCSObjAttrName(Infos[i].name, Infos[i].type);
	
		return Infos;
	}

	
	/**
	 * Returns one cookie per newly created object of the given type. newObjects is the only caller
	 * in this class.
	 */
	protected native RWCSHLCookie[] get_new_objects(long threadHandle, RWCSObjType objType, int no_of_objs)
		throws RWException, RWRuntimeException;

	/**
	 * The size argument carries the OID count. The filter slot receives the attribute-return
	 * filter, or null.
	 */
	protected native RWCSHLCookie[] get_objects_by_id(long threadHandle, RWCSObjFlag objFlag, RWCSObjOID[] objIds, int size, RWCSFilter filter)
		throws RWException, RWRuntimeException;

	/**
	 * Takes the related-to cookie, or null for a view-wide query, and the four filter slots in
	 * attribute, relation, attribute-return, relation-return order.
	 */
	protected native RWCSHLCookie[] get_objects_by_relation(long threadHandle,
							RWCSHLCookie relatedTo,
							RWCSView view,
							RWCSRelType relationType,
							RWCSRelDir relationDir,
							RWCSObjFlag objFlag,
							RWCSObjType[] objTypes,
							RWCSFilter attr_filter,
							RWCSFilter rel_filter,
							RWCSFilter attr_ret_filter,
							RWCSFilter rel_ret_filter)
		throws RWException, RWRuntimeException;

	/**
	 * Receives only an attribute matching filter and an attribute-return filter. There are no
	 * relation filters for type queries.
	 */
	protected native RWCSHLCookie[] get_objects_by_type(long threadHandle, 
			RWCSView view, 
			RWCSObjFlag objFlag,
			RWCSObjType[] objTypes,	
			RWCSFilter attr_filter,
			RWCSFilter attr_ret_filter)
	throws RWException, RWRuntimeException;

	
	/**
	 * Takes only the thread handle, so the result depends on query state held for that handle.
	 */
	protected native RWCSHLCookie[] get_query_objects(long threadHandle)
		throws RWException, RWRuntimeException;

	/**
	 * The returned entries must have name and type filled, because getValidAttrs builds attrName
	 * from them.
	 */
	protected native RWCSAttrInfo []get_valid_attr(long threadHandle, RWCSObjType objType)
		throws RWException, RWRuntimeException;

	 
	/**
	 * Moves all the objects in the object array from the parent location identified 
	 * in the source view to the parent location identified in the destination original
	 * category set (including the relationship, attributes, and other paramters) with 
	 * the same object flag specified by the objFlag parameter but may have different 
	 * choices in other parameters.  User can also specify different views for the source 
	 * and destination parents.
	 * 
	 * @param src_parent the source parent object
	 * @param src_parent_view the view of the source parent object
	 * @param dest_parent the destination parent object
	 * @param dest_parent_view the view of the destination parent object 
	 * @param objs the objects to be moved
	 * @throws RWException
	 * @throws RWRuntimeException
	 */
	public void moveObjects(RWCSObject src_parent, RWCSView src_parent_view,
							RWCSObject dest_parent, RWCSView dest_parent_view,
							RWCSObject []objs)
		throws RWException, RWRuntimeException
	{	
		// The null third argument is the object flag, so this reaches the RWCSObject[] move
		// overload with no flag.
		moveObjects(src_parent, src_parent_view, null, dest_parent, dest_parent_view, objs);
	}
	
	
	/**
	 * Moves the objects specified in the oids array from the parent locations
	 * identified in the source view to the parent location identified in the 
	 * destination original category set (including the relationship, attributes, 
	 * and other paramters) with the same object flag specified by the objFlag parameter but 
	 * may have different choices in other parameters.  User can also specify different
	 * views for the source and destination parents.
	 * 
	 * @param src_parent the source parent object
	 * @param src_parent_view the view of the source parent object
	 * @param dest_parent the destination parent object
	 * @param dest_parent_view the view of the destination parent object
	 * @param oids the oids array of objects to be moved
	 * @throws RWException
	 * @throws RWRuntimeException
	 */
	public void moveObjects(RWCSObject src_parent, RWCSView src_parent_view,
					   RWCSObject dest_parent, RWCSView dest_parent_view,
					   RWCSObjOID[] oids)	
		throws RWException, RWRuntimeException
	{
		// Like the overload above, a null flag is inserted and the OID array is passed through
		// unchanged.
		moveObjects(src_parent, src_parent_view, null, dest_parent, dest_parent_view, oids);
	}


	/**
	 * Moves objects given as wrappers: their cookies are sent and the OID list stays null. The OID
	 * overload below does the reverse, so the native routine always gets exactly one list.
	 */
	public void moveObjects(RWCSObject src_parent, RWCSView src_parent_view,
						RWCSObjFlag objFlag,
					   	RWCSObject dest_parent, RWCSView dest_parent_view,
						RWCSObject []objs)
		throws RWException, RWRuntimeException
	{
		RWCSHLCookie parent_cookie = null;
		RWCSHLCookie destination_cookie = null;
		RWCSHLCookie objs_cookie[] = null;
		RWCSObjOID oids[] = null;
			
		// Both parents are required and checked before the object list, so a missing parent is
		// reported first. The views are not checked.
		if (src_parent == null)
			throw new RWBadParametersException("Source Parent object is null");
		if (dest_parent == null)
			throw new RWBadParametersException("Dest Parent object is null");
	
		// The object list must have at least one entry, so the size sent is always at least 1.
		if (objs != null && objs.length > 0)	
		{
			parent_cookie = src_parent.getHLCookie();
			destination_cookie = dest_parent.getHLCookie();
            
			objs_cookie = new RWCSHLCookie[objs.length];
			for (int i = 0; i < objs.length; ++i)
				objs_cookie[i] = objs[i].getHLCookie();
	
			// The size is the cookie count, and the OID slot is null, telling the native side to
			// use the cookie list.
			move_objects(threadHandle, parent_cookie, src_parent_view, objFlag, destination_cookie, dest_parent_view, 
						objs_cookie, oids, objs_cookie.length);	
		}
		else
		{
			throw new RWBadParametersException("Object array to move is null");
		}
	}


	/**
	 * Moves the objects specified in the oids array from the parent location identified 
	 * in the source view to the parent location identified in the destination original 
	 * category set (including the relationship, attributes, and other paramters) with the 
	 * same object flag specified by the objFlag parameter but may have different choices in other
	 * parameters.  User can also specify different views for the source and destination
	 * parents.
	 * 
	 * @param src_parent the source parent object
	 * @param src_parent_view the source parent object view
	 * @param objFlag
	 * @param dest_parent the destination parent object
	 * @param dest_parent_view the destination parent object view
	 * @param oids the oids array of objects to be moved
	 * @throws RWException
	 * @throws RWRuntimeException
	 */
	public void moveObjects(RWCSObject src_parent, RWCSView src_parent_view,
							RWCSObjFlag objFlag,
						   	RWCSObject dest_parent, RWCSView dest_parent_view,
						    RWCSObjOID[] oids)
		throws RWException, RWRuntimeException
	{
		// Here the cookie list stays null and the OIDs carry the selection.
		RWCSHLCookie parent_cookie = null;
		RWCSHLCookie destination_cookie = null;
		RWCSHLCookie []cookies = null;
			
		// The same parent checks as the wrapper overload, in the same order.
		if (src_parent == null)
			throw new RWBadParametersException("Source Parent object is null");
		if (dest_parent == null)
			throw new RWBadParametersException("Dest Parent object is null");
	
		// A null or empty OID array is rejected before any cookie is read from the parents.
		if (oids != null && oids.length > 0)
		{
			parent_cookie = src_parent.getHLCookie();
			destination_cookie = dest_parent.getHLCookie();
            
			// The size passed is the OID count, with a null cookie array.
			move_objects(threadHandle, parent_cookie, src_parent_view, objFlag, destination_cookie, dest_parent_view, 
						cookies, oids, oids.length);	
		}
		else
		{
			throw new RWBadParametersException("oid array to move is null");
		}
	}


	/**
	 * Receives either a cookie array or an OID array, with the other one null, and size gives the
	 * length of the list that is present.
	 */
	protected native void move_objects(long threadHandle, 					     
		 RWCSHLCookie src_parent,
		 RWCSView src_parent_view,
		 RWCSObjFlag objFlag,
		 RWCSHLCookie dest_parent,
		 RWCSView dest_parent_view,
		 RWCSHLCookie[] objs, 
		 RWCSObjOID oids[], 
		 int size)					     
	   throws RWException, RWRuntimeException;

	/**
	 * The result array has numberObjects slots and is filled in order from the native cookies,
	 * each wrapped with this service and handle.
	 */
	public RWCSObject[] newObjects(RWCSObjType objType, int numberObjects)
		throws RWException, RWRuntimeException
	{
		// Allocated before the native call, so a negative count fails here with
		// NegativeArraySizeException before anything is created.
		RWCSObject[] new_objects = new RWCSObject[numberObjects];

		// The same count is passed to the native routine as the number of objects wanted.
		RWCSHLCookie[] cookie = get_new_objects(threadHandle, objType, numberObjects);	
		// A null native result returns null, and the array allocated above is dropped.
		if(cookie == null)
			return null;

		// Filling is bounded by the cookie count. If fewer cookies come back than requested, the
		// trailing slots stay null.
		for (int i = 0; i < cookie.length; ++i)		
			new_objects[i] = new RWCSObject(threadHandle, cookie[i], this);

		return new_objects;
	}


	/**
	 * Restores the query result attributes that have been added to the object 
	 * by the function saveQueryObject() from the object. 
	 * @param object an object in the current category set or visible library,
	 *				from which the query attribute are restored.
 	 * @return
	 * @throws RWException
	 * @throws RWRuntimeException
	 */
	public boolean objRestoreQuery(RWCSObject object, RWCSObjFlag objFlag, boolean flag)
	throws RWException, RWRuntimeException
	{
		// Only the object is checked. The flag may be null, and the boolean is passed through as
		// given.
		if (object == null)
			throw new RWBadParametersException("BAD PARAMETER: object to restore query attributes from is null");

		// The native boolean result is returned directly.
		return obj_restore_query(threadHandle, object.getHLCookie(), objFlag, flag);
	}

	/**
	 * Takes a single object cookie, unlike the array-based routines, so no size argument is
	 * needed.
	 */
	protected native boolean obj_restore_query(long threadHandle, RWCSHLCookie obj, RWCSObjFlag objFlag, boolean flag)
	throws RWException, RWRuntimeException;

	 
	/**
	 * Resets objects returned by a query of a certain object type 
	 * @param objType
	 * @param objs
	 * @throws RWException
	 * @throws RWRuntimeException
	 */
    public void resetObjects(RWCSObjType objType, RWCSObject[] objs)
		throws RWException, RWRuntimeException
	{
		// A null array is rejected, but an empty one is sent through with size 0.
		if (objs == null)
			throw new RWBadParametersException("BAD PARAMETERS: objects array to reset is null");
		
		// Cookies are read in input order, and a null element fails when its cookie is fetched.
		RWCSHLCookie []objs_cookies = new RWCSHLCookie[objs.length]; 

		for (int i = 0; i < objs.length; ++i)
			objs_cookies[i] = objs[i].getHLCookie();

		// The size is the input length, which equals the cookie count.
		reset_objects(threadHandle, objType, objs_cookies, objs.length);
	}

	/**
	 * Takes the object type together with a cookie list and its length.
	 */
	protected native void reset_objects(long threadHandle, RWCSObjType objType, RWCSHLCookie[] objs, int size)
		throws RWException, RWRuntimeException;

	 
	/**
	 * Saves the objects that are returned by the last query 
	 * into the current category set or library 
	 * 
	 * @param objs the objects array to be returned by the last query
	 * @throws RWException
	 * @throws RWRuntimeException
	 */
	public void saveObjects(RWCSObject[] objs)
		throws RWException, RWRuntimeException
	{
		// Forwards with a null object flag.
		saveObjects(objs, null);
	}
	
	
	/**
	 * Saves the objects that are returned by the last query into the current category set or library 
	 * 
	 * @param objs the objects array to be returned by the last query
	 * @param objFlag
	 * @throws RWException
	 * @throws RWRuntimeException
	 */
	public void saveObjects(RWCSObject[] objs, RWCSObjFlag objFlag)
		throws RWException, RWRuntimeException
	{	
		// Only a null array is rejected. An empty array reaches the native call with size 0.
		if (objs == null)
			throw new RWBadParametersException("BAD PARAMETERS: objects array to save is null");

		RWCSHLCookie []objs_cookies = new RWCSHLCookie[objs.length]; 

		for (int i = 0; i < objs.length; ++i)
			objs_cookies[i] = objs[i].getHLCookie();

		// The flag may be null here, as it is when called from the single-argument overload.
		save_objects(threadHandle, objFlag, objs_cookies, objs.length);	
	}
	
	 
	/**
	 * Saves query attributes to the object and the objType type.
	 * @param object 
	 * @param selectDocument
	 * @throws RWException
	 * @throws RWRuntimeException
	 */	
	public void saveQueryObject(RWCSObject object, RWCSSelectDoc selectDocument, RWCSObjFlag objFlag)
		throws RWException, RWRuntimeException
	{
		// The select document and flag are not checked and are passed through as given.
		if (object == null)
			throw new RWBadParametersException("BAD PARAMETER: object to save query attributes to is null");

		// Sends one object cookie together with the select document. objRestoreQuery later reads
		// back what this call stored.
		save_query_object(threadHandle, object.getHLCookie(), selectDocument, objFlag);
	}
	
	
	/**
	 * Takes a cookie list plus its length and an optional flag.
	 */
	protected native void save_objects(long threadHandle, RWCSObjFlag objFlag, RWCSHLCookie[] objs, int size)
	throws RWException, RWRuntimeException;
	
	/**
	 * Stores query attributes on a single object identified by its cookie.
	 */
	protected native void save_query_object(long threadHandle, RWCSHLCookie object, RWCSSelectDoc selectDocument, RWCSObjFlag objFlag)
	throws RWException, RWRuntimeException;
	
	
	/**
	 * Sets user default domain to either category set or library for queries

	 * @param flags
	 * @throws RWException
	 * @throws RWRuntimeException
	 */
	public void setQueryDomain(RWCSObjFlag flags)
		throws RWException, RWRuntimeException
	{	
		// A null flag is rejected, but any non-null flag is accepted, even one with no domain bit.
		if (flags == null)
			throw new RWBadParametersException("No valid flag is specified");
		
		// The domain is sent as a plain int taken from a constant flag's valueOf, not as a flag
		// object.
		int domain;
		// Stays null unless the category domain with recursion is requested.
		RWCSObjFlag objFlag = null;

				
		// The category domain takes priority. Any flag without it, including one that names
		// neither domain, falls through to the library domain.
		if (flags.contains(RWCSConstants.OBJ_FLAG_DOMAIN_CATEGORY))
		{
			domain = RWCSConstants.OBJ_FLAG_DOMAIN_CATEGORY.valueOf();

			// Recursion is forwarded only for the category domain. A recursive bit combined with
			// the library domain is dropped, because the else branch never sets objFlag.
			if(flags.contains(RWCSConstants.OBJ_FLAG_RECURSIVE))
				objFlag = RWCSConstants.OBJ_FLAG_RECURSIVE;
		}
		else
		{
			// Reached for every flag without the category bit. For example, a flag holding only
			// the recursive bit selects the library domain and sends a null objFlag.
			domain = RWCSConstants.OBJ_FLAG_DOMAIN_LIBRARY.valueOf();
		}
				
		// The native side receives the int domain and either the recursive constant or null.
		set_query_domain(threadHandle, domain, objFlag);	
	}

	 
	/**
	 * Sets objects by their IDs for subsequent queries
	 * 
	 * @param objs the array of Objects whose IDs are set for queries 
	 * @throws RWException
	 * @throws RWRuntimeException
	 */
	public void setQueryObjects(RWCSObjFlag objFlag, RWCSObject []objs)
		throws RWException, RWRuntimeException
	{
		// Rejects null and empty arrays. Clearing the query set is done through
		// freeCurrentQueryObjects instead.
		if (objs != null && objs.length > 0)	
		{
			// Only OIDs are sent, so each object's OID is read in input order and the cookies are
			// not used.
			RWCSObjOID[] oids = new RWCSObjOID[objs.length];
		
			for (int i = 0; i < objs.length; ++i)
				oids[i] = objs[i].getOID();

			// The size equals the object count. For two objects the native call gets two OIDs and
			// size 2.
			set_query_objects(threadHandle, objFlag, oids, oids.length);
		}
		else
		{
			throw new RWBadParametersException("Object array to set query objects (ids) is null");
		}	
	}

	
	/**
	 * Sets objects by their IDs for subsequent queries
	 * 
	 * @param objFlag
	 * @param oids the object IDs be used in subsequent queries
	 * @throws RWException
	 * @throws RWRuntimeException
	 */
	public void setQueryObjects(RWCSObjFlag objFlag, RWCSObjOID []oids) 
	throws RWException, RWRuntimeException
	{
		// The same non-empty requirement as the object overload. The OIDs are passed through
		// unchanged.
		if (oids != null && oids.length > 0)
		{
			set_query_objects(threadHandle, objFlag, oids, oids.length);
		}
		else
		{
			throw new RWBadParametersException("OID array to set query objects (ids) is null");
		}
	}
	
	 
	/**
	 * The domain arrives as an int, and the flag is either the recursive constant or null.
	 */
	protected native void set_query_domain(long threadHandle, int domain, RWCSObjFlag objFlag)
		throws RWException, RWRuntimeException;
	
	/**
	 * Called with a null array and size 0 by freeCurrentQueryObjects, and otherwise with a
	 * non-empty OID list whose length equals size.
	 */
	protected native void set_query_objects(long threadHandle, RWCSObjFlag objFlag, RWCSObjOID[] objs, int size) 
		throws RWException, RWRuntimeException;
	
};
