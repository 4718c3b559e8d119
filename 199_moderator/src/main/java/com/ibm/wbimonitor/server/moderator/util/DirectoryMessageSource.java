package com.ibm.wbimonitor.server.moderator.util;

import com.ibm.wbimonitor.router.persistence.spi.PersistedEvent;
import com.ibm.wbimonitor.server.moderator.MessageHolder;
import com.ibm.wbimonitor.server.moderator.MessageSource;
import com.ibm.wbimonitor.server.moderator.exception.MessageSourceCloseException;
import com.ibm.wbimonitor.server.moderator.exception.MessageSourceGetterException;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** 
 * This class implements a message source by retrieving messages from files in a directory, 
 * sorted by the name. 
 * <p> Once the file contents are read as a message, the file is deleted. 
 */
public class DirectoryMessageSource implements MessageSource {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2008, 2009.";

	/**
	 * Skips subdirectories, so only regular files are ever read as messages.
	 */
	protected static class FilesOnlyFilter implements FileFilter {
		public static final String COPYRIGHT = "Copyright IBM Corporation 2009.";

		public boolean accept(File pathname) {
			return pathname.isFile(); 
		}
	}
	/**
	 * The filter holds no state, so one shared instance serves every listing.
	 */
	private static final FileFilter FILES_ONLY = new FilesOnlyFilter(); // Optimization, no need to create many of these 
	/**
	 * The directory to find the files in
	 */
	private final String directory;
	/**
	 * The number of files to consume
	 */
	private final int numToConsume;
	/**
	 * The sleep time if there are no files
	 */
	private final long sleepTime;
	
	/** The directory handle. */
	private File dir = null;
	
	/**
	 * Have we successfully obtained a message since next(long) was last called?
	 */
	private boolean gotBatch = false;

	/** To signal a shut down */
	private boolean shutDownRequested = false;
	/**
	 * Makes a Message Source which looks in the given directory
	 * 
	 * @param directory
	 *            the directory to look in
	 * @param numToConsume
	 *            must be a non negative number (just ignored)
	 * @param sleepTime
	 *            the sleep time in milliseconds used to wait while no messages
	 *            are available.
	 */
	public DirectoryMessageSource(String directory, int numToConsume,
			long sleepTime) {
		super();
		this.directory = directory;
		this.numToConsume = numToConsume;
		this.sleepTime = sleepTime;

		// Fails at construction rather than on the first poll when the path is missing or is not a
		// directory.
		dir = new File(directory);

		if (!dir.exists())
			throw new IllegalArgumentException("Directory " + directory + " does not exist!");
		if (!dir.isDirectory())
			throw new IllegalArgumentException(directory + " is not a directory!");
	}
	
	/**
	 * Does Nothing
	 */
	public void close() throws MessageSourceCloseException {
	}

	/**
	 * Checks if there are any messages to consume and comes back. Doesn't sleep when checking
	 * 
	 * @see com.ibm.wbimonitor.server.moderator.MessageSource#next()
	 */
	public MessageHolder next() throws MessageSourceGetterException {
		
		// See if there's a file to process
		
		List dirlist = listFiles();
		
		// if there are messages to process 
		
		if (!dirlist.isEmpty()) {
			
			// find the 'first' file
			
			File file = ( File )dirlist.get(0);
			
			// try to read it's contents and creates a message with it (it's assumed the file has a serialized CBE list)
			
			try {
				
				// The whole file is read into memory. It is deleted only after the PersistedEvent
				// is built, so a read or build failure leaves the file in place for the next call.
				FileInputStream is = new FileInputStream(file);
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				try {
					Utils.writeToOutputStream(baos, is);
				} finally {
					is.close();
				}
				final byte[] temp = baos.toByteArray();
				baos.close();
				final PersistedEvent pe = new PersistedEvent(temp);
				// Deleting the consumed file
				file.delete();
				// next(long) reads this flag to tell a returned message from an empty directory.
				gotBatch = true;
				return new MessageHolder(pe);
			}
			catch (Exception e) {
				FFDCFilter.processException(e, this.getClass().getName(), "0001", this);
				throw new MessageSourceGetterException(e);
			}
		}
		else
			// No, there aren't
			return null;
	}

	/**
	 * @return a sorted list of files in the directory
	 */
	private List<File> listFiles() {
		ArrayList<File> empty = new ArrayList<File>(0);
		// File.listFiles returns null on an I/O error or when the path is not a directory. Both
		// cases, like an empty directory, give an empty list.
		File [ ] files = dir .listFiles(FILES_ONLY);
		
		if (files == null)
			return empty;
		if ( files.length < 1)
			return empty;
		
		// Arrays.asList is fixed size but allows in-place sorting. File order compares pathnames,
		// so the lowest name is consumed first.
		List<File> fileList = Arrays.asList(files); // This is backed by the array obtained from the call so it is okay to sort it
		Collections.sort(fileList);
		
		return fileList;
	}
	
	/**
	 * Checks if there is a message to be consumed and sleeps if not, then does the check again and again and again, until time slips away. 
	 * <br>
	 * Will look for messages until timeoutInMilliseconds passes or a shutdown is requested. Will sleep <code>sleepTime</code> between
	 *  each check.
	 * 
	 * @see com.ibm.wbimonitor.server.moderator.MessageSource#next(long)
	 */
	public MessageHolder next(long timeoutInMilliseconds)
			throws MessageSourceGetterException {
		
		MessageHolder thisTime;
		
		// With a timeout of zero or less the loop never runs and null is returned. A timeout close
		// to Long.MAX_VALUE overflows endTime with the same result.
		long endTime = System.currentTimeMillis() + timeoutInMilliseconds;
		gotBatch = false;

		while ((System.currentTimeMillis() < endTime) && !gotBatch && !shutDownRequested) {
			
			// Check for a message to be consumed
			thisTime = next();  // May throw MessageSourceGetterException

			if (gotBatch )
				return thisTime;  // Has a message and got a new one
	
			else
			// No message found to be consumed, sleep a bit and retry
			synchronized (this) {
				try {
					// Waiting on this monitor lets a notify on this object end the pause early. A
					// sleepTime of 0 waits until notified.
					this.wait(sleepTime);
				} catch (InterruptedException e) {
					// An interrupt is recorded and polling continues until the deadline or a
					// shutdown request.
					FFDCFilter.processException(e, this.getClass().getName(), "0002", this, new Object[] {
							Long.valueOf(timeoutInMilliseconds) });
				}
			}
		}
		
		return null;
	}

	public boolean isShutDownRequested() {
		return shutDownRequested;
	}

	/**
	 * Checked only between polls, so a request takes effect after the current wait, up to
	 * sleepTime.
	 */
	public void setShutDownRequested(boolean shutDownRequested) {
		this.shutDownRequested = shutDownRequested;
	}

	@Override
	public String toString() {
		final StringBuffer buff = new StringBuffer();
		
		buff.append("{");
		buff.append("directory="); buff.append(directory); buff.append(", ");
		buff.append("numToConsume="); buff.append(numToConsume); buff.append(", ");
		buff.append("sleepTime="); buff.append(sleepTime);
		buff.append("}");
		
		return buff.toString();
	}
}
