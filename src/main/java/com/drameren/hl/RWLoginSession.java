package com.drameren.hl;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

/**
 * The RWLoginSession class establishes a connection between a Java applet
 * or application and a RetrievalWare server.  Once logged in, the libraries
 * of the server can be browsed and the raw contents of documents can be read.
 * 
 * The RWLoginSession class provides the mechanism for creating and deleting 
 * RWQuery objects.  These are the objects that control search execution and
 * the display of result list information.
 * 
 * @see                RWUtilityThread
 */
public class RWLoginSession
{
    private static final String HL_VERSION = "RetrievalWare Java High Level Wrappers Version 2.0";

    // feature vector
    public static final int FV_ASK_WHY = 0x01;
    public static final int FV_DICTIONARY_IF = 0x02;
    public static final int FV_DOC_SET = 0x04;
    public static final int FV_QBE = 0x08;
    public static final int FV_DOC_SORTING = 0x20;
    public static final int FV_QUERY_DICTIONARY = 0x40;
    public static final int FV_QUERY_LOGGING = 0x80;
    public static final int FV_DOWNLOAD = 0x200;
    public static final int FV_DELETE_DOC = 0x400;
    public static final int FV_RESORT_DOCS = 0x800;
    /**
     * FV_CLIENT_SERVER is the only flag tested in this class, by isClientServer(); each flag is
     * checked with featureVector & flag.
     */
    public static final int FV_CLIENT_SERVER = 0x1000;

    // default path to rwserver.cfg file
    private static final String DEFAULT_CFG_FILE = "./rware/config/rwserver.cfg";

    // the following constants define the names of the properties in the RetrievalWare
    // client-server config file:
    private static final String RWSERVER_PROPERTY = "RWSERVER";
    private static final String SECURITY_PROPERTY = "SECURITY";
    private static final String FULL_NAMES_PROPERTY = "FULL_LIB_NAMES";
    private static final String DECORATE_NAMES_PROPERTY = "DECORATE_LIB_NAMES";
    private static final String MULTI_THREADED_PROPERTY = "MULTI_THREADED";
    private static final String CONNECT_TO_PROG_PROPERTY = "CONNECT_TO_PROGRAM";
    private static final String MULTI_DOMAIN_PROPERTY = "MULTI_DOMAIN";
    private static final String LOG_ERROR_PROPERTY = "LOG_ERROR";
    private static final String DEFAULT_SERVER_PROPERTY = "DEFAULT_RDB_SERVER";
    private static final String FIELD_SIZE_PROPERTY = "FIELD_SIZE";
    private static final String FIELD_XFER_NUM_PROPERTY = "FIELD_XFER_NUMBER";
    private static final String DOC_XFER_SIZE_PROPERTY = "DOC_XFER_SIZE";

    // handle to the library instance
    private long initHandle = -1;

    // handle to session structure
    private long loginHandle;

    // the utility thread
    private RWUtilityThread libraryThread = null;

    // handle of the utility thread
    private long libraryHandle = -1;

    // true if user is logged into system
    private boolean loggedIn = false;

    // query number
    private int queryCount = 0;

    // query table (key=query number, value=Query object)
    private Hashtable queryTable;

    // number of libraries associated with the login instance
    private int libraryCount = -1;
    
    // array of RWLibraries associated with the login instance
    private RWLibrary[] libraries;

    // flag set to true if stack trace is to be formatted in HTML format
    // when throwing exception
    private boolean htmlFormat;

    // path and filename to config file
    private String cfgPath;

    // feature vector
    private static int featureVector;
   
    // flag set to true if this class is running on the client-server mode
    private static boolean isClientServer = true;

    // lock for sync on class-level data
    private static String classLock = "";

    // true if native library has been loaded
    private static boolean dllLoaded = false;

    // number of active logins across all RWLoginSession objects
    private static int loginCount = 0;

    /**
     * Constructs an RWLoginSession object using the default config file and
     * HTML formatted exception messages, and initializes the instance of the
     * RetrievalWare API through which all other objects communicate with 
     * the RetrievalWare server.
     */
    public RWLoginSession() 
    {
        // The default path is relative, so it resolves against the JVM's working directory. HTML
        // formatting of exception messages is on by default.
        this(DEFAULT_CFG_FILE, true);
    }

    /**
     * Constructs an RWLoginSession object and initializes the instance of the
     * RetrievalWare API through which all other objects communicate with 
     * the RetrievalWare server.
     * @param cfgFile             The config file name and path location.
     * @param htmlFormat          If true it causes all the exception messages
     *                            to be HTML formatted
     */
    public RWLoginSession (String cfgFile, boolean htmlFormat)
    { 
        // An empty path turns off reading the config file at login. A null path makes login throw
        // NullPointerException once the API is initialized in client-server mode.
        this.cfgPath = cfgFile;
        this.htmlFormat = htmlFormat;
            
        // Library loading, the feature query and API initialization run under the class-wide lock,
        // so concurrent constructors do not load the native library twice.
        synchronized (classLock) {
            try
            {
                // Loading happens once per JVM. dllLoaded is set only after loadLibrary returns,
                // so a failed load is tried again by the next constructor.
                if (!dllLoaded) {
                    // The following block tries to get access to enablePrivilege() to 
                    // solve the problem with NS not allowing local files to be loaded.
                    try {
                        // get the Netscape class definition
                        Class pmClass = Class.forName("netscape.security.PrivilegeManager");
                        // setup the enablePrivilege method - needs a String
                        Class[] params = new Class[1]; params[0] = Class.forName("java.lang.String");
                        // The privilege call is made through reflection so that this class still
                        // loads where netscape.security.PrivilegeManager does not exist. Any
                        // failure, including that class being absent, is ignored and loading goes
                        // on.
                        Method em = pmClass.getMethod("enablePrivilege", params);
                        // setup the target string and hit the method
                        String pkg = "UniversalLinkAccess";
                        Object[] target = new Object[1]; target[0] = pkg;
                        em.invoke(null, target);
                    // and ignore Netscape problems
                    } catch (Exception e) { }

                    // load the dll
                    if (isClientServer) {
                        // The library variant is fixed by isClientServer at the first successful
                        // load. setStandalone has an effect only before that point.
                        System.loadLibrary("HL_Wrapper_CS");
                    } else {
                        System.loadLibrary("HL_Wrapper");
                    }
                    dllLoaded = true;
                }

                // featureVector is static, so each new session overwrites it, and getFeatures
                // reports the value the native library returned most recently. This line is not
                // reached when loading fails.
                featureVector = get_features();
                // Allocate a new hashtable for holding Query objects
                queryTable = new Hashtable();

                // initialize API
                if (initHandle == -1) {
                    initHandle = initialize_api();
                }
            } catch (java.lang.UnsatisfiedLinkError ex) {
                // A load failure is printed, not thrown. initHandle then stays -1 and queryTable
                // stays unallocated, and a later login fails with "API not initialized".
                System.out.println("Unable to load the library: " + ex);
            }
        }
    }

    /**
     * Adds a RWQuery to the Query table.
     * @param queryID               Identifier number of the query.
     * @param queryObj              Reference to a Query object.
     * @see                         #createQuery
     * @see                         #deleteQuery
     */
    private void addQueryObject(int queryID, RWQuery queryObj) {
        Integer key = new Integer(queryID);
        // Hashtable.put replaces any query already stored under the same id.
        queryTable.put(key, queryObj);
    }

    /**
     * Changes a user's RetrievalWare password
     * @param username            User name to associate with login session.
     * @param oldPassword         Current password to associate with login session.
     * @param newPassword         New password to be assigned to user.
     * @exception RWBadParametersException
     *                            RWBadParametersException is thrown if the password
     *                            could not be changed with the given parameters.
     * @see                       #login(String, String)
     */
    public void changePassword(String username, 
                               String oldPassword, 
                               String newPassword) throws RWBadParametersException {

        change_password(loginHandle, username, oldPassword, newPassword);
    }

    /**
     * Change a user's RetrievalWare password
     * @param loginHandle         handle to session structure
     * @param username            User name to associate with login session.
     * @param oldPassword         Current password to associate with login session.
     * @param newPassword         New password to be assigned to user.
     */
    private native void change_password(long loginHandle, String username, 
                                        String oldPassword, String newPassword)
        throws RWBadParametersException;

    /**
     * Checks the license of a given RetrievalWare feature.
     * @param featureName         Name of feature to check.
     * @return                    The license information for the feature.
     * @exception RWNotFoundException
     *                            RWNotFoundException is thrown if the license could not be checked.
     */
    public String checkLicense(String featureName) throws RWNotFoundException {

        return check_license(loginHandle, featureName);
    }

    /**
     * Check the license of a feature
     * @param loginHandle            handle to session structure
     * @param featureName            Name of feature to check
     * @exception RWNotFoundException
     *                               The license could not be checked
     */
    private native String check_license(long loginHandle, String featureName) throws RWNotFoundException;
 
    /**
     * Check user credential
     * @param threadHandle    handle to RWUtilityThread
     * @param credential      Name of the credential item, Ex: userInfo
     * @return                true if credential value exists for current user
     *                        false otherwise
     */
    private static native boolean check_user_credential(long threadHandle, String credential);


    /** 
     * Close conquest API
     * @param initHandle  handle to the API
     */
    private static native void close_conquest(long initHandle);

    /**
     * Creates and returns a new RWQuery object.  The query identifier is
     * automatically assigned.  
     * @param queryType           Type of query.  This value should be one of the defined
     *                            query types in the RWQuery class.
     * @return                    The new RWQuery object.
     * @see                       RWQuery
     * @see                       #getQuery(int)
     */
    public RWQuery createQuery(int queryType) 
    { 
        // increment the counter
        queryCount++;
        // Identifiers start at 1 and only grow, so a deleted query's number is never handed out
        // again.
        RWQuery queryObj = new RWQuery(loginHandle, queryCount, queryType, isClientServer);

        // add to query table
        addQueryObject(queryCount, queryObj);

        // return handle to new Query object
        return queryObj;
    }

    /**
     * Deletes a RWQuery and removes it from the Query table.
     * @param queryId             Identifier number of the query to delete.
     * @exception  RWNotFoundException
     *                            RWNotFoundException is thrown if the query id is not valid.
     * @see                       #createQuery
     * @see                       #addQueryObject
     */
    public void deleteQuery(int queryId) throws RWNotFoundException {

        // get reference to the Query
        RWQuery queryObj = this.getQuery(queryId);

        // close RWQuery object
        queryObj.closeThread();

        // Remove from query table
        Integer key = new Integer(queryId);
        queryTable.remove(key);
    }

    /**
     * Release resources occupied by the object.
     */
    protected void finalize() {
        // This has an effect only while logged in. It releases the native session if the object is
        // collected without a call to freeLogin.
        freeLogin();
    }

    /**
     * Format caught exception to put stack trace into a string
     * @param exObj   The exception object containing the information
     *                to be expanded.
     * @param msg     Message describing problem
     * @return        The message followed by an HTML header and the stack trace.
     */
    private String formatMessage(Exception exObj, String msg) {
        ByteArrayOutputStream ostr = new ByteArrayOutputStream();
        PrintWriter writer = new PrintWriter(ostr);
        exObj.printStackTrace(writer);
        // PrintWriter buffers through its character encoder. It has to be flushed before the byte
        // stream is read, or the trace can come out cut short.
        writer.flush();
        writer.close();

        // The message comes before an H4 header. Neither the message nor the trace is escaped, so
        // both appear as raw HTML text.
        return msg + "<H4>Detail message:</H4>" + ostr.toString();
    }

    /**
     * Closes all queries of this login, frees the login and terminates the API
     * instance.  Does nothing if not logged in.
     */
    public void freeLogin() {
        // Nothing happens unless a login succeeded, so a second call, or finalize after an
        // explicit call, does nothing.
        if (loggedIn) {
            // close all the associated queries
            Enumeration queryEnum = queryTable.keys();

            // close thread
            if (libraryThread != null) {
                // The utility thread and every query thread were all created from loginHandle, so
                // they are closed before free_login releases that handle. The API is closed only
                // after the login is freed.
                libraryThread.closeThread();
                // free references
                libraryThread = null;
                libraryHandle = -1;
            }

            while (queryEnum.hasMoreElements()) {
                Integer key = (Integer)queryEnum.nextElement();
                try {
                    RWQuery queryObj = this.getQuery(key);
                    // close query and thread
                    queryObj.closeQuery();
                    queryObj.closeThread();
                    // remove reference from table
                    this.removeQueryObject(key);
                } catch (RWNotFoundException e) {
                }
            }

            // free login
            free_login(loginHandle);
            loggedIn = false;
            synchronized (classLock) {
                loginCount--;
            }

            // close API
            close_conquest(initHandle);
            // close_conquest runs before terminate_api on the same handle. initHandle then becomes
            // -1, so this object cannot log in again.
            terminate_api(initHandle);

            // free reference
            initHandle = -1;
        }
    }

    /**
     * Free login and other objects associated with loginHandle
     * @param loginHandle         Login handle
     */
    private static native void free_login(long loginHandle);

    /** 
     * Get document field value by field type. 
     * @param rwDocId         RetrievalWare document number
     * @param libName         The name of the library where the document exists
     * @param fieldName       Name of the field for which data is retrieved
     * @param fieldType       This will be either Date Field, Integer Field, or Text Field
     * @return                Field contents
     * @exception RWException RWException is thrown if the system is not logged in or
     *                        an error occurs while getting the field contents
     */
    public String getDocFieldFromLib(int rwDocId, 
                                      String libName, 
                                      String fieldName, 
                                      int fieldType) throws RWException {
        String fieldString = "";
        // Methods that use the utility thread need both a login and a live thread handle. After
        // freeLogin, libraryHandle is -1 and they throw RWException.
        if (loggedIn && libraryHandle != -1) {
            // call thread function
            fieldString = get_doc_field_value(libraryHandle, rwDocId, libName, fieldName, fieldType);
        } else {
            throw new RWException("System not logged in.");
        }
       
        return fieldString;
                               
    }

    /**
     * Returns a stream linked to the document
     * @param rwDocId         RetrievalWare document number
     * @param libName         The name of the library where the document exists
     * @return                InputStream to document
     * @exception RWException RWException is thrown if an error occurs while getting the
     *                        document
     */
    public InputStream getDocRawStream(int rwDocId, String libName) throws RWException {
        // The stream is created without a login check. It keeps a reference to this session and
        // reads the session's handle at each read.
        return new DocInputStream(this, rwDocId, libName);
    }
    /**
     * gets feature vector
     */
    public int getFeatures() {
        return featureVector;
    }

    /**
     * Returns the handle to the RetrievalWare API structure.
     * @return                     Integer handle to RetrievalWare API structure.
     * @see                        RWLoginSession#RWLoginSession
     * @see                        RWLoginOption
     */
    public long getInitHandle() { return initHandle; }

    /**
     * Returns an array of RWLibraries for the Login Handle.  The number of
     * libraries can be found by calling getLibraryCount().
     * 
     * Note:  The library numbering starts with 1, so library number 1 is
     * stored in libraries[0].
     * 
     * @return                    An array of RWLibraries.
     * @exception RWException     RWException is thrown if the system is not logged in
     *                            or an error occurs while getting the libraries
     * @see                       RWLibrary
     */
    public RWLibrary [] getLibraries() throws RWException {

        if (loggedIn && libraryHandle != -1) {
            // The array is built on the first call and cached, and later calls return that same
            // array. Changes a caller makes to its elements are therefore also seen by getLibrary.
            if (libraries == null) {
                int nLibs = getLibraryCount();
                libraries = new RWLibrary[nLibs];
                // Library numbers run from 1 to nLibs, and library n is stored at index n-1; with
                // 3 libraries, library 3 is libraries[2].
                for (int i=1; i <= nLibs; i++) {
                    libraries[i-1] = new RWLibrary(libraryHandle, i);
                }
            }
            return libraries;
        } else {
            throw new RWException("System not logged in.");
        }
    }

    /**
     * Gets an RWLibrary object for a Login Handle.  The number of
     * libraries can be found by calling getLibraryCount().
     * 
     * Note:  The library numbering starts with 1, not 0.
     * 
     * @param libraryNum          The library number for which information is retrieved.  
     * @return                    An RWLibrary object.
     * @exception RWException     RWException is thrown if the system is not logged in
     * @exception RWNotFoundException
     *                            RWNotFoundException is thrown if the library number
     *                            does not exist
     * @see                       RWLibrary
     */
    public RWLibrary getLibrary(int libraryNum) throws RWNotFoundException, RWException {

        RWLibrary libraryObj;

        if (loggedIn && libraryHandle != -1) {
            try {
                if (libraries == null) {
                    // Without the cached array, a new library object is built on each call and
                    // libraryNum is passed on unchecked.
                    libraryObj = new RWLibrary(libraryHandle, libraryNum);
                } else {
                    // With the cache, a number outside 1..count gives an index out of range. With
                    // 3 libraries, 0 maps to -1 and 4 maps to 3, and both are reported as
                    // RWNotFoundException.
                    libraryObj = libraries[libraryNum-1];
                }
            } catch (ArrayIndexOutOfBoundsException ae) {
                throw new RWNotFoundException("Library with number " + libraryNum + " does not exist");
            }
            return libraryObj;
        } else {
            throw new RWException("System not logged in.");
        }
    }

    /**
     * Returns the number of libraries associated with the LoginHandle.
     * @return                    The number of libraries associated with the LoginHandle.
     * @exception RWException     RWException is thrown if the system is not logged in.
     */
    public int getLibraryCount() throws RWException {

        if (loggedIn && libraryHandle != -1) {
            // A negative count means it has not been fetched yet. The first value from the native
            // layer is then cached for the life of this object.
            if (libraryCount < 0){
                libraryCount = get_library_count(libraryHandle);
            }
        } else {
            throw new RWException("System not logged in.");
        }

        return libraryCount;
    }

    /**
     * Gets a list of items of the given list type, such as library names.
     * @param listType            List type to request
     * @param language            Language name for list values; "en" is used if null
     * @param filter              Filter specifying which items to return
     * @return                    Array of list items
     * @exception RWException     RWException is thrown if the system is not logged in.
     * @see                       RWQuery
     */
    public RWListItem[] getList(int listType, String language, String filter) throws RWException {
        RWListItem[] list = null;

        if (loggedIn && libraryHandle != -1) {
            // set default language as 'English' if no value is specified
            if (language == null) {
                // Only null is replaced with "en"; an empty string is passed on as it is.
                language = "en";
            }
            // call native function
            list = get_list(libraryHandle, listType, language, filter);
        } else {
            throw new RWException("System not logged in.");
        }
        
        return list;
    }

    /**
     * Returns the number of active logins.
     * @return                     Number of active logins.
     */
    public int getLoginCount() {
        return loginCount;
    }

    /**
     * Returns the handle to the session structure.
     * @return                     Handle to session structure.
     */
    public long getLoginHandle() {
        return loginHandle;
    }

    /**
     * Get a boolean option
     * @param handle            handle of the object the option belongs to
     * @param option            Option to get
     * @return                  Value of the option
     */
    public boolean getOption(long handle, RWBooleanOption option) throws RWNotFoundException {
        return get_boolean_option(handle, option.getOptionType());
    }

    /**
     * Get an integer option
     * @param handle            handle of the object the option belongs to
     * @param option            Option to get
     * @return                  Value of the option
     */
    public int getOption(long handle, RWIntegerOption option) throws RWNotFoundException {
        return get_integer_option(handle, option.getOptionType());
    }

    /**
     * Get a String option
     * @param handle            handle of the object the option belongs to
     * @param option            Option to get
     * @return                  Value of the option
     */
    public String getOption(long handle, RWStringOption option) throws RWNotFoundException {
        return get_string_option(handle, option.getOptionType());
    }

    /**
     * Returns the query with the given identifier.
     * @param queryId             Identifier number of the query.
     * @return                    The RWQuery object.
     * @exception RWNotFoundException
     *                            RWNotFoundException is thrown if the query id is not valid.
     */
    public RWQuery getQuery(int queryId) throws RWNotFoundException {
        RWQuery queryObj = (RWQuery)queryTable.get(new Integer(queryId));
        if (queryObj == null) {
            throw new RWNotFoundException("Query number is not a valid query id.");
        }
        return queryObj;
    }

    /**
     * Returns the number of queries in the query table.
     * @return                    Number of queries.
     */
    public int getQueryCount() {
        // This counts the queries still in the table, not the ids handed out, so after deletes it
        // is below the last id.
        return queryTable.size();
    }

    /**
     * Returns the identifiers of all queries in the query table.
     * @return                    Enumeration of query identifiers.
     */
    public Enumeration getQueryIds() {
        return queryTable.keys();
    }

    /**
     * Returns the number of servers.
     * @return                    Number of servers.
     */
    public int getServerCount() {
        return get_server_count(loginHandle);
    }

    /**
     * Returns the name of a server.
     * @param indexOfServer       Index of server in the range 1..getServerCount()
     * @return                    Name of the server
     * @exception RWNotFoundException
     *                            RWNotFoundException is thrown if the server does not exist.
     */
    public String getServerName(int indexOfServer) throws RWNotFoundException {
        return get_server_name(loginHandle, indexOfServer);
    }

    /**
     * Returns the names of all servers.
     * @return                    Array of server names, or null if a name could not be read.
     */
    public String[] getServerNames() {
        int nServers = getServerCount();
        try {
            String[] names = new String[nServers];
            // Server indices start at 1, so server i goes to names[i-1]. If any name fails, the
            // whole result is null and the stack trace is printed; with zero servers an empty
            // array is returned.
            for (int i = 1; i <= nServers; i++) {
                names[i - 1] = getServerName(i);
            }
            return names;
        } catch (RWNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Get the boolean option for the handle object
     * @param loginHandle    handle to session structure
     * @param optionType     Type of option to get
     */
    private native boolean get_boolean_option(long loginHandle, int optionType);

    /**
     * Get document field value by field type.
     * @param threadHandle    The RetrievalWare handle for this thread
     * @param rwDocId         RetrievalWare document number
     * @param libName         The name of the library where the document exists
     * @param fldName         Name of the field for which data is retrieved
     * @param fieldType       This will be either Date Field, Integer Field, or Text Field
     * @return                Field contents
     */
    private native String get_doc_field_value(long threadHandle, int rwDocId, String libName, String fldName,
                                              int fieldType) throws RWException;

    /**
     * Get the raw document text for a given document from the specified library.
     * @param threadHandle    The RetrievalWare handle for this thread
     * @param docID           RetrievalWare document number
     * @param libName         Contains the name of the library containing the doc for which text is
     *                        retrieved
     * @param offset          Offset in the document where reading starts
     * @param byteBuff        Buffer array to fill with bytes
     * @param idx             Index to start adding bytes
     * @param numBytesToRead  Number of bytes to read
     * @return                Number of bytes filled
     */
    private native int get_doc_raw_text_from_lib(long threadHandle, 
                                                 int docID, String libName,
                                                 int offset, byte[] byteBuff,
                                                 int idx, int numBytesToRead) throws RWException;
    /**
     * Get the feature vector for the product
     */
    private native int get_features();

    /**
     * Get the integer option for the handle object
     * @param loginHandle    handle to session structure
     * @param optionType     Type of option to get
     */
    private native int get_integer_option(long loginHandle, int optionType);

    /**
     * Return the number of libraries associated with the given login instance.
     * @param loginHandle            handle to session structure
     * @return                       Number of libraries returned
     */
    private native int get_library_count(long loginHandle);

    /**
     * Get list array of values of the given list type.
     * @param loginHandle   handle to session structure
     * @param listType      category of list to return
     * @param language      language of the values returned
     * @param filter        filter to limit the values returned
     * @return              Array of returned list items
     */
    private static native RWListItem[] get_list(long loginHandle, int listType, String language, 
                                                String filter);


    /**
     * Return the number of servers.
     * @param loginHandle            handle to session structure
     */
    private native int get_server_count(long loginHandle);

    /**
     * Return the name of a server.
     * @param loginHandle            handle to session structure
     * @param indexOfServer          Index of server in the range 1..nServer
     * @return                       String name of the indexOfServer-th server
     */
    private native String get_server_name(long loginHandle, int indexOfServer) throws RWNotFoundException;

    /**
     * Get the String option for the handle object
     * @param loginHandle   handle to session structure
     * @param optionType    Type of option to get
     */
    private native String get_string_option(long loginHandle, int optionType);

    /**
     * Initialize RetrievalWare API
     */
    private native long initialize_api();

    /**
     * Returns true if this HL Wrappers are running in the client-server mode.
     * @return                       True if running in the client-server mode.
     */
    public boolean isClientServer() {
        // This tests bit 0x1000 of the feature vector reported by the native library. It does not
        // depend on the static isClientServer flag that setStandalone changes and that selects the
        // library.
        return ((featureVector & FV_CLIENT_SERVER) != 0);
    }

    /**
     * Returns true if the user is logged into a RetrievalWare server.
     * @return                       True if logged into a server.
     */
    public boolean isLoggedIn() { return loggedIn; }

    /**
     * Login to server
     * @param initHandle        handle to the API
     * @param username          User name to associate with login session.
     * @param password          Password to associate with login session.
     * @exception RWLoginFailedException
     *                          RWLoginFailedException is thrown if attempt to login failed.
     */
    private native long login(long initHandle, String username, String password)
        throws RWLoginFailedException;

    /**
     * Login to server
     * @param username          User name to associate with login session.  If
     *                          this value is null, the empty string is used.
     * @param password          Password to associate with login session.  If 
     *                          this value is null, the empty string is used.
     * @exception RWBadFileException
     *                          RWBadFileException is thrown if config file was not found.
     * @exception RWNotFoundException
     *                          RWNotFoundException is thrown if config file contains an invalid option.
     * @exception RWLoginFailedException
     *                          RWLoginFailedException is thrown if attempt to login failed.
     * @see                     RWLoginOption
     * @see                     #changePassword(String, String, String)
     */
    public void login(String username, String password) 
        throws RWBadFileException, RWNotFoundException, RWLoginFailedException{

        this.loginDomain(null, username, password);
    }
    
    /**    
     * Login to server
     * @param domain            Domain name. (null or empty indicates domain name is not used)
     * @param username          User name to associate with login session.  If
     *                          this value is null, the empty string is used.
     * @param password          Password to associate with login session.  If 
     *                          this value is null, the empty string is used.
     * @exception RWBadFileException
     *                          RWBadFileException is thrown if config file was not found.
     * @exception RWNotFoundException
     *                          RWNotFoundException is thrown if config file contains an invalid option.
     * @exception RWLoginFailedException
     *                          RWLoginFailedException is thrown if attempt to login failed.
     * @see                     RWLoginOption
     * @see                     #changePassword(String, String, String)
     */
    public void loginDomain(String domain, String username, String password) 
        throws RWBadFileException, RWNotFoundException, RWLoginFailedException {

        // A second login on a logged-in session returns silently and keeps the existing session.
        // freeLogin must come first to change user.
        if (loggedIn) return;
        
        // The config file is read only when the API is initialized, in client-server mode and with
        // a non-empty path. Its options are set on initHandle before the native login that is
        // given the same handle.
        if (initHandle != -1 && isClientServer && !cfgPath.equals("")) {
            readCLSConfigFile();
        }

        // Null credentials are sent as empty strings, so the native call never receives null.
        if (username == null) username = "";
        if (password == null) password = "";

        // lock after reading the config file
        synchronized (classLock) {
            // initHandle is -1 when the native library failed to load or after freeLogin. In that
            // state this object cannot log in again and a new RWLoginSession is needed.
            if (initHandle == -1) {
                // API has not been initialized
                if (htmlFormat) {
                    throw new RWLoginFailedException(formatMessage(
                                        new Exception("Failed to login to RetrievalWare server"),
                                        "API not initialized. Re-instantiate RWLoginSession."));
                } else {
                    throw new RWLoginFailedException(
                        "Failed to login to RetrievalWare server. API not initialized. Re-instantiate RWLoginSession.");
                }
            }
            try {
                // An empty domain is treated the same as null and uses the plain login.
                if (domain == null || domain.length() == 0) {
                    loginHandle = login(initHandle, username, password);
                } else { 
                    loginHandle = login_domain(initHandle, domain, username, password);
                }
                // loginCount counts successful native logins only. A login that throws leaves both
                // it and loggedIn unchanged.
                loginCount++;
            } catch (Exception e) {
                // Every exception from the native call, checked or runtime, becomes
                // RWLoginFailedException, carrying either an HTML stack trace or the text of
                // e.toString().
                if (htmlFormat) {
                    throw new RWLoginFailedException(formatMessage(e,
                                        "Failed to login to RetrievalWare server. Please make sure that the server is running and the config file contains correct system settings."));
                } else {
                    throw new RWLoginFailedException(
                        "Failed to login to RetrievalWare server. Please make sure that " +
                        "the server is running and the config file contains correct " +
                        "system settings. " + e.toString());
                }
            }
        }
        // create utility thread
        libraryThread = new RWUtilityThread(loginHandle);
        // The utility thread is built from the new loginHandle. Its handle is what the library,
        // list, field, word and credential methods pass to native code.
        libraryHandle = libraryThread.getThreadHandle();
        // loggedIn is set last, so the methods that require a login accept calls only once
        // libraryHandle is valid.
        loggedIn = true;
    }

    /**    
     * Login to server with a key name and key value
     * @param keyName           Key name.  If this value is null, the empty string is used.
     * @param keyValue          Key value.  If this value is null, the empty string is used.
     * @exception RWBadFileException
     *                          RWBadFileException is thrown if config file was not found.
     * @exception RWNotFoundException
     *                          RWNotFoundException is thrown if config file contains an invalid option.
     * @exception RWLoginFailedException
     *                          RWLoginFailedException is thrown if attempt to login failed.
     * @see                     RWLoginOption
     */
    public void loginKey(String keyName, String keyValue)
        throws RWBadFileException, RWNotFoundException, RWLoginFailedException {

        // The same rules as loginDomain apply: repeated logins are ignored, the config file is
        // applied first, and nulls become empty strings.
        if (loggedIn) return;
        
        if (initHandle != -1 && isClientServer && !cfgPath.equals("")) {
            readCLSConfigFile();
        }

        if (keyName == null) keyName = "";
        if (keyValue == null) keyValue = "";

        // lock
        synchronized (classLock) {

            if (initHandle == -1) {
                // API has not been initialized
                if (htmlFormat) {
                    throw new RWLoginFailedException(formatMessage(
                                        new Exception("Failed to login to RetrievalWare server"),
                                        "API not initialized. Re-instantiate RWLoginSession."));
                } else {
                    throw new RWLoginFailedException(
                        "Failed to login to RetrievalWare server. API not initialized. Re-instantiate RWLoginSession.");
                }
            }
            try {
                // Key and value go straight to the native call; there is no domain variant for key
                // logins.
                loginHandle = login_key(initHandle, keyName, keyValue);
                loginCount++;
            } catch (Exception e) {
                if (htmlFormat) {
                    throw new RWLoginFailedException(formatMessage(e,
                                        "Failed to login to RetrievalWare server. Please make sure that the server is running and the config file contains correct system settings."));
                } else {
                    throw new RWLoginFailedException(
                        "Failed to login to RetrievalWare server. Please make sure that " +
                        "the server is running and the config file contains correct " +
                        "system settings. " + e.toString());
                }
            }
        }
        // create utility thread
        libraryThread = new RWUtilityThread(loginHandle);
        libraryHandle = libraryThread.getThreadHandle();
        loggedIn = true;
    }
         
    /**
     * Login to server
     * @param initHandle        handle to the API
     * @param domainName        Domain name.
     * @param username          User name to associate with login session.
     * @param password          Password to associate with login session.
     * @exception RWLoginFailedException
     *                          RWLoginFailedException is thrown if attempt to login failed.
     */
    private native long login_domain(long initHandle, String domainName, String username, String password)
        throws RWLoginFailedException;

    /**
     * Login to server with keyname and keyvalue
     * @param initHandle        handle to the API
     * @param keyName           Key name
     * @param keyValue          Key value
     * @exception RWLoginFailedException
     *                          RWLoginFailedException is thrown if attempt to login failed.
     */
    private native long login_key(long initHandle, String keyName, String keyValue)
        throws RWLoginFailedException;

    /**
     * Returns details about a word without invoking query parsing.
     * @param word                The word to lookup
     * @param language            Optional parameter, language to use.
     *                            If null, the empty string is passed.
     * @return                    Word details
     * @exception RWException     RWException is thrown if the system is not logged in.
     * @exception RWNotFoundException
     *                            RWNotFoundException is thrown if the word could not be looked up.
     */
    public RWQueryWord lookupWord(String word, 
                                  String language) 
        throws RWNotFoundException, RWException {

        String langName;

        if (loggedIn && libraryHandle != -1) {
            // handle null language input
            langName = (language == null) ? "" : language;

            // call thread function and create wrapper object
            lookup_word(libraryHandle, word, langName);

            return new RWQueryWord(libraryHandle, 1);
            
        } else {
            throw new RWException("System not logged in.");
        }
    }
            
    /**
     * Looks up a word.
     * @param threadHandle        handle to RWUtilityThread
     * @param word                The word to lookup
     * @param language            Language to use.
     * @exception RWNotFoundException
     *                            RWNotFoundException is thrown if an error occurs while 
     *                            looking up a word
     */
    private native void lookup_word(long threadHandle, String word, String language)
        throws RWNotFoundException;

    /**
     * Returns version number of this program
     * @return                       HL version number
     */
    public static String getVersion() { return HL_VERSION; }

    // Main routine
    public static void main(String args[]) {
        System.out.println(HL_VERSION);
    }

    /**
     * Read the rwserver.cfg file found at cfgPath and set the login
     * options from it.
     */
    private void readCLSConfigFile() throws RWBadFileException, RWNotFoundException {
        String strVal;
        FileInputStream fin = null;

        try {
            Properties props = new Properties();
            fin = new FileInputStream(cfgPath);
            // Properties format applies: keys match case-sensitively, and lines starting with # or
            // ! are comments.
            props.load(fin);

            // server name
            strVal = null;
            strVal = props.getProperty(RWSERVER_PROPERTY);
            // String and number options are sent only when the key is present and not empty;
            // otherwise the option keeps whatever value the native layer already has. The
            // emptiness test is made on the untrimmed value, so a value of only spaces is sent as
            // an empty string.
            if (strVal != null && !strVal.equalsIgnoreCase("")) {
                setOption(initHandle, RWLoginOption.HL_OPT_NAME_SERVER, strVal.trim());
            }

            // enable security
            strVal = null;
            strVal = props.getProperty(SECURITY_PROPERTY);
            // A boolean setting is on only when its value starts with Y in either case, so "yes",
            // "Y" and "y" enable it. "true", "N", an empty value or a missing key all set it to
            // false, so every boolean option is always sent, unlike the string and number options.
            if (strVal != null && strVal.toUpperCase().startsWith("Y")) {
                setOption(initHandle, RWLoginOption.HL_OPT_USE_SECURITY, true);
            } else {
                setOption(initHandle, RWLoginOption.HL_OPT_USE_SECURITY, false);
            }

            // use full library names
            strVal = null;
            strVal = props.getProperty(FULL_NAMES_PROPERTY);
            if (strVal != null && strVal.toUpperCase().startsWith("Y")) {
                setOption(initHandle, RWLoginOption.HL_OPT_USE_FULL_LIBRARY_NAMES, true);
            } else {
                setOption(initHandle, RWLoginOption.HL_OPT_USE_FULL_LIBRARY_NAMES, false);
            }

            // decorate library names
            strVal = null;
            strVal = props.getProperty(DECORATE_NAMES_PROPERTY);
            if (strVal != null && strVal.toUpperCase().startsWith("Y")) {
                setOption(initHandle, RWLoginOption.HL_OPT_DECORATE_LIBRARY_NAMES, true);
            } else {
                setOption(initHandle, RWLoginOption.HL_OPT_DECORATE_LIBRARY_NAMES, false);
            }

            // multi-threaded
            strVal = null;
            strVal = props.getProperty(MULTI_THREADED_PROPERTY);
            if (strVal != null && strVal.toUpperCase().startsWith("Y")) {
                setOption(initHandle, RWLoginOption.HL_OPT_MULTI_THREADED, true);
            } else {
                setOption(initHandle, RWLoginOption.HL_OPT_MULTI_THREADED, false);
            }

            // connect to RWProgram
            strVal = null;
            strVal = props.getProperty(CONNECT_TO_PROG_PROPERTY);
            if (strVal != null && strVal.toUpperCase().startsWith("Y")) {
                setOption(initHandle, RWLoginOption.HL_OPT_CONNECT_TO_PROGRAM, true);
            } else {
                setOption(initHandle, RWLoginOption.HL_OPT_CONNECT_TO_PROGRAM, false);
            }

            // Multi-domain
            strVal = null;
            strVal = props.getProperty(MULTI_DOMAIN_PROPERTY);
            if (strVal != null && strVal.toUpperCase().startsWith("Y")) {
                setOption(initHandle, RWLoginOption.HL_OPT_MULTI_DOMAIN, true);
            } else {
                setOption(initHandle, RWLoginOption.HL_OPT_MULTI_DOMAIN, false);
            }

            // Log error
            strVal = null;
            strVal = props.getProperty(LOG_ERROR_PROPERTY);
            if (strVal != null && !strVal.equalsIgnoreCase("")) {
                setOption(initHandle, RWLoginOption.HL_OPT_LOG_ERROR, strVal.trim());
            }

            // Default RDB
            strVal = null;
            strVal = props.getProperty(DEFAULT_SERVER_PROPERTY);
            if (strVal != null && !strVal.equalsIgnoreCase("")) {
                setOption(initHandle, RWLoginOption.HL_OPT_DEFAULT_SERVER, strVal.trim());
            }

            // Field size
            strVal = null;
            strVal = props.getProperty(FIELD_SIZE_PROPERTY);
            if (strVal != null && !strVal.equalsIgnoreCase("")) {
                // Integer.parseInt rejects a non-numeric value with NumberFormatException. Neither
                // handler below catches it, so it reaches the caller of login without wrapping.
                setOption(initHandle, RWLoginOption.HL_OPT_FIELD_SIZE, Integer.parseInt(strVal.trim()));
            }

            // Field transfer number
            strVal = null;
            strVal = props.getProperty(FIELD_XFER_NUM_PROPERTY);
            if (strVal != null && !strVal.equalsIgnoreCase("")) {
                setOption(initHandle, RWLoginOption.HL_OPT_FIELD_TRANSFER_NUMBER, Integer.parseInt(strVal.trim()));
            }

            // Document transfer size
            strVal = null;
            strVal = props.getProperty(DOC_XFER_SIZE_PROPERTY);
            if (strVal != null && !strVal.equalsIgnoreCase("")) {
                setOption(initHandle, RWLoginOption.HL_OPT_DOC_TRANSFER_SIZE, Integer.parseInt(strVal.trim()));
            }

            fin.close();
        } catch (IOException ioe) {
            // Any I/O failure while opening or reading the file is reported with the "not found"
            // message.
            if (htmlFormat) {
                throw new RWBadFileException(formatMessage(ioe, "RetrievalWare config file [" + cfgPath + "] not found."));
            } else {
                throw new RWBadFileException("RetrievalWare config file [" + cfgPath + "] not found. " + 
                                             ioe.toString());
            }
        } catch (RWNotFoundException re) {
            // An option rejected by setOption is rethrown with the config-file message. The
            // original text survives only through toString or the HTML stack trace.
            if (htmlFormat) {
                throw new RWNotFoundException(formatMessage(re, "Invalid option specified in RetrievalWare config file."));
            } else {
                throw new RWNotFoundException("Invalid option specified in RetrievalWare config file. " + 
                                              re.toString());
            }
        } finally {
            if (fin != null) {
                try {
                    fin.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Removes a RWQuery from the Query table.
     * @param queryId             Identifier number of the query to remove.
     * @see                       #deleteQuery(int)
     */
    private void removeQueryObject(int queryId) {
        Integer key = new Integer(queryId);
        queryTable.remove(key);
    }

    /** 
     * Save a credential to the corresponding user
     * @param credential      Name of the credential item, Ex: userInfo
     * @param value           Value of the credential item to be saved
     * @param description     Description of the credential item
     * @exception RWException RWException is thrown if the system is not logged in.
     */
    public void saveUserCredential(String credential, String value, String description) 
        throws RWException {

        if (loggedIn && libraryHandle != -1) {
            save_user_credential(libraryHandle, credential, value, description);
        } else {
            throw new RWException("System not logged in.");
        }
    }

    /** 
     * Store a credential in the form of (name, value, description)
     * for the corresponding user
     * @param threadHandle    handle to RWUtilityThread
     * @param credential      Name of the credential item, Ex: userInfo
     * @param value           Value of the credential item to be saved
     * @param description     Description of the credential item
     */
    private static native void save_user_credential(long threadHandle, String credential, String value, 
                                                    String description);

    /**
     * Set Login option
     * @param loginHandle       handle to session structure
     * @param option            Option to set
     * @param bval              Value of option
     * @exception RWNotFoundException
     *                          RWNotFoundException is thrown if the option is
     *                          HL_OPT_LOGOUT_WHEN_FREE
     */
    public void setOption(long loginHandle, RWBooleanOption option, boolean bval) 
        throws RWNotFoundException {

        int optionType = option.getOptionType();

        // HL_OPT_LOGOUT_WHEN_FREE is refused before reaching native code. Only the boolean
        // overload makes this check.
        if (optionType == RWLoginOption.HL_OPT_LOGOUT_WHEN_FREE.getOptionType()) {
            throw new RWNotFoundException("Login option HL_OPT_LOGOUT_WHEN_FREE is not available");
        }

        // Every option reaches set_option as a string: booleans as "true" or "false", integers in
        // decimal, so 4096 is sent as "4096".
        String optionValue = (bval) ? "true" : "false";

        set_option(loginHandle, optionType, optionValue);
    }

    /**
     * Set Login option
     * @param loginHandle       handle to session structure
     * @param option            Option to set
     * @param ival              Value of option
     */
    public void setOption(long loginHandle, RWIntegerOption option, int ival) 
        throws RWNotFoundException {

        String strVal = String.valueOf(ival);
        set_option(loginHandle, option.getOptionType(), strVal);
    }

    /** 
     * Set Login option
     * @param loginHandle       handle to session structure
     * @param option            Option to set
     * @param strVal            Value of option
     */
    public void setOption(long loginHandle, RWStringOption option, String strVal) 
        throws RWNotFoundException {

        set_option(loginHandle, option.getOptionType(), strVal);
    }

    /** 
     * Switch the HL classes to standalone mode.  Only possible before the
     * native library has been loaded.
     */
    public static void setStandalone() {
        // Only the switch to standalone exists. Once the native library is loaded the mode is
        // fixed, and this call only prints a message.
        if (!dllLoaded){
            isClientServer = false;
        } else {
            System.out.println("The mode cannot be changed after the initial RWLoginSession object is created");
        }
    }

    /** 
     * Set Login option
     * @param loginHandle       handle to session structure
     * @param optionType        Type of option to set
     * @param optionValue       Value of option
     */
    private native void set_option(long loginHandle, int optionType, String optionValue);

    /** 
     * Terminate conquest API
     * @param initHandle  handle to the API
     */
    private static native void terminate_api(long initHandle);

    /** 
     * Check user credential
     * @param credential      Name of the credential item, Ex: userInfo
     * @return                true if credential exist
     * @exception RWException RWException is thrown if the system is not logged in.
     */
    public boolean userCredentialExist(String credential) 
        throws RWException {

        boolean result = false;
        if (loggedIn && libraryHandle != -1) {
            result = check_user_credential(libraryHandle, credential);
        } else {
            throw new RWException("System not logged in.");
        }
    
        return result;
    }

    //*******************************************************
    // class DocInputStream - class to read in raw doc stream
    //*******************************************************
    /**
     * DocInputStream is used to read the raw text of a document.
     * It is returned by getDocRawStream.
     */
    static class DocInputStream extends InputStream {
        private final RWLoginSession loginSession;  
        int rwDocId;
        String libName;
        int offsetIntoDoc;
        boolean isEndOfDoc;

        // constructor
        protected DocInputStream(RWLoginSession sessObj, int rwDocId, String libName) {
            loginSession = sessObj;
            this.rwDocId = rwDocId;
            this.libName = libName;
            offsetIntoDoc = 0;
            isEndOfDoc = false;
        }

        public void close() throws IOException {
            // Only the read position is reset and isEndOfDoc is left as it is. A stream that
            // already reached its end still returns -1 afterwards.
            offsetIntoDoc = 0;
        }

        public int read() throws IOException {
            // one byte buffer
            byte[] byteBuffer = new byte[1];
            int numBytesRead = read(byteBuffer, 0, 1);
            // Masking with 0xFF turns a byte of -1 into 255. Only a real end of stream then yields
            // -1, as InputStream.read() requires.
            return (numBytesRead < 1) ? -1 : (byteBuffer[0] & 0xFF);
        }

        public int read(byte[] buffer, int offset, int length) throws IOException {
            // Once the end is reached the stream keeps returning -1, because isEndOfDoc is never
            // cleared.
            if (isEndOfDoc) return -1;
            try {
                // The session's current utility-thread handle is read on every call. The session
                // therefore has to stay logged in for as long as the stream is read.
                int nGot = loginSession.get_doc_raw_text_from_lib(loginSession.libraryHandle, 
                                                          rwDocId, libName,
                                                          offsetIntoDoc, buffer,
                                                          offset, length);
                // A read that returns fewer bytes than were asked for is taken as the end of the
                // document. The next call then returns -1 without calling the native side again.
                // With length 1024 and 300 bytes returned, the stream is marked at its end and
                // offsetIntoDoc grows by 300.
                if (nGot < length) {
                    // nothing left
                    isEndOfDoc = true;
                }
                // The document offset moves by the bytes actually filled, never by the requested
                // length, so the next read starts right after the last byte delivered.
                offsetIntoDoc = offsetIntoDoc + nGot;
                return nGot;
            } catch (RWException e) {
                // Native errors are rethrown as IOException to fit the InputStream contract, and
                // only their message is kept.
                throw new IOException(e.getMessage());
            }
        }
    }

}
