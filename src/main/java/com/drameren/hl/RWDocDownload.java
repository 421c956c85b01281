package com.drameren.hl;

import java.io.File;

/**
 * Represents a document that is being downloaded from the server to the client
 * computer.
 *  <p>
 * The RWDocDownload class provides methods to download a single document,
 * either in part or in whole, and to obtain information about the transfer,
 * including the percent of the download that is complete, the destination file
 * name, the number of bytes received and the current transfer rate. It also
 * provides a way to download a single document from the server one block at a
 * time so that you can retain control of your user interface.
 *  </p>
 * <p>
 * This class has no public constructor.
 *  </p>
 */

public class RWDocDownload {

	/** the result of download_data() if the download tranfers the last block of data on the document    */
	private static final int HL_DOWNLOAD_DONE = 0;
	
	/** the result of download_data() if the download tranfers a data block, but it isn't the last block on the document    */
	private static final int HL_DOWNLOAD_NOT_DONE = 11;
	
	/** the result of download_data() if there was an error    */
	private static final int HL_DOWNLOAD_FAILED = 12;

	
	/** the Java Object that request this document object */
	RWQuery parentQuery;			
	
	/** a handle to the thread on the native side that represents the query that spawned this document object */
	long queryHandle;
	
	/** the file on the local system that the downloaded document will be written to */
	File destinationFile;
	
	/** a handle to a document download on the native side */
	long downloadHandle;	
	
	/** indicates whether the download statistics are up to date or not */
	boolean statUpToDate = false;
	
	/** the number of bytes downloaded */
	int bytesReceived = 0;
	
	/** the transfer rate of the download */
	int transferRate = 0;
	
	/** the percentage of the document that has been transered */
	int percentComplete = 0;
	
	
	/**
	 * Creates a download of a result document from a query.
	 * 
	 * @param parentQuery
	 *            the RWQuery object of the parent query
	 * @param docIndex
	 *            the index of the document, its position in the list
	 * @param destinationFile
	 *            the file or directory to receive the downloaded document
	 * @throws RWException
	 *             on failure
	 */
	protected RWDocDownload(RWQuery parentQuery, int docIndex, File destinationFile)
			throws RWException {

		// Get a handle to the parentQuery
		this.parentQuery = parentQuery;
		// Read once here because create_download below needs the parent's native thread handle
		// rather than the RWQuery object.
		queryHandle = parentQuery.getThreadHandle();

		// Find out if we were passed a directory or a file
		if (!destinationFile.isDirectory()) {
			// we have a file name to use
			this.destinationFile = destinationFile;
		} else {
			// we were passed a directory. We need to generate the file name.
			// First get the name of the document from the query
			String resultDocFileName = parentQuery.getResultDocFileName(docIndex);

			// extract the file name from the full name of the filer.
			File tmpResultFile = new File(resultDocFileName);
			// Reached only when the path is an existing directory; a path that does not exist yet
			// is taken as the file name itself. getName keeps the last path element, so a server
			// name like docs/a.txt is written as a.txt inside the given directory.
			String name = tmpResultFile.getName();
			this.destinationFile = new File(destinationFile, name);
		}

		// Create the download
		downloadHandle = create_download(queryHandle, docIndex,
				this.destinationFile.getAbsolutePath());
	}

	/**
	 * Creates the document download
	 * 
	 * @param queryHandle
	 *            the query handle of the parent query
	 * @param docIndex
	 *            the index of the document in the query
	 * @param destinationFile
	 *            the file to receive the document
	 * @return the handle to the download
	 */
	protected native long create_download(long queryHandle, int docIndex,
			String destinationFile);

	/**
	 * Downloads the entire document from the server and updates the state of
	 * the download variables.
	 * 
	 * @throws RWDownloadException
	 *             on failure
	 */
	public void downloadAll() throws RWDownloadException {
		// downloadNextBlock returns true while blocks remain, so the loop ends after the final
		// block; a failed block leaves it through RWDownloadException.
		boolean done = false;
		while (!done) {
			done = !downloadNextBlock();
		}
	}

	/**
	 * Downloads the next block of a document from the server and update the
	 * state of the download variables.
	 * 
	 * @return true if the block downloaded does not complete the download
	 * @throws RWDownloadException
	 *             on failure
	 */

	public boolean downloadNextBlock() throws RWDownloadException {

		// download data and and get the return code
		int ret = download_data(downloadHandle);

		// mark the download status statistics as out of date
		statUpToDate = false;

		// Check return code
		if (ret == HL_DOWNLOAD_DONE) {
			// no more data; get the last statistics
			get_download_stats(downloadHandle);
			// Stats are read before free_download and marked current, so the getters never call
			// get_download_stats with the freed handle once the download is done.
			statUpToDate = true;

			// free the download
			free_download(downloadHandle);
			// false means complete, which is what ends the loop in downloadAll.
			return false;
		} else if (ret == HL_DOWNLOAD_NOT_DONE) {
			// Still more data left to download
			return true;
		} else {
			// read the last statistics and free the download before reporting the error
			get_download_stats(downloadHandle);
			statUpToDate = true;
			free_download(downloadHandle);
			downloadHandle = 0;
			// for any other return code, throw an exception
			throw new RWDownloadException("Error downloading file "
					+ destinationFile.getAbsolutePath());
		}
	}

	/**
	 * Downloads a block of data
	 * 
	 * @param downloadHandle
	 *            the handle to the download
	 * @return HL_DOWNLOAD_DONE if the last block has been transferred,
	 *         HL_DOWNLOAD_NOT_DONE if the block downloaded does not complete
	 *         the download, or another value if an error occurs
	 */
	protected native int download_data(long downloadHandle);

	/**
	 * Frees the download allocated in the create_download method
	 * 
	 * @param downloadHandle
	 *            the handle to the download to be released
	 */
	protected native void free_download(long downloadHandle);

	/**
	 * Gets the number of bytes received so far for this document, and updates
	 * the state of the download variables
	 */
	public int getBytesReceived() {
		// Stats are refreshed lazily: each block marks them stale, and the first getter called
		// afterwards makes one native call that serves all three getters.
		if (!statUpToDate) {
			get_download_stats(downloadHandle);
			statUpToDate = true;
		}
		return bytesReceived;

	}

	/**
	 * Gets the name of the destination file to receive this document. The user
	 * indicates this value in either one of the following ways: Provides the
	 * name of a file when creating an instance of this class. Provides the name
	 * of a directory when creating an instance of this class. In this case, the
	 * system generates the file name from the name of the document.  This property is read only.
	 * 
	 */
	public String getDestinationFileName() {
		return destinationFile.getAbsolutePath();
	}

	/**
	 * Gets the percantage of the document that has been transferred from the
	 * server to the local computer. This property is read only.
	 */
	public int getPercentComplete() {
		// Shares the refresh flag with getBytesReceived and getTransferRate.
		if (!statUpToDate) {
			get_download_stats(downloadHandle);
			statUpToDate = true;

		}
		return percentComplete;
	}

	/**
	 * Get the download transfer rate for this document   This property is read only.
	 */
	public int getTransferRate() {
		if (!statUpToDate) {
			get_download_stats(downloadHandle);
			statUpToDate = true;
		}
		return transferRate;
	}

	/**
	 * Gets the download statistics for this document
	 * from the intenal structures in the nativeSide into the member variables
	 * in this class.
	 * 
	 * @param downloadHandle
	 *            a handle to the download object on the native side
	 */
	protected native void get_download_stats(long downloadHandle);

}
