package com.ibm.wbimonitor.tools.simpleemitter;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;

/**
 * Walks the .xml files under a directory in sorted order and reads each file's events in turn.
 * location indexes cbeFiles, and currentFileIterator reads the file at that index.
 */
public class DirectoryEventSourceIterator extends AbstractEventSourceIterator {

	public static final String COPYRIGHT = Main.COPYRIGHT;

	/**
	 * Case-insensitive: "B.xml" sorts between "a.xml" and "c.xml".
	 */
	private static final Comparator<File> ALPHABETICAL_FILE_COMPARATOR = new Comparator<File>() {
		public int compare(File a, File b) {
			return a.getName().toLowerCase().compareTo(b.getName().toLowerCase());
		}
	};
	
	private final File srcDir;
	private final List<File> cbeFiles;
	private int location = 0;
	private InputStreamEventSourceIterator currentFileIterator = null;
	private FileInputStream currentFileStream = null;
	
	public DirectoryEventSourceIterator(File srcDir) {
		// The null check comes first because the later checks call methods on srcDir.
		if (srcDir == null)
			throw new IllegalArgumentException("Source directory must have a value!"); //$NON-NLS-1$
		else if (srcDir.exists() == false)
			throw new IllegalArgumentException("Source directory must exist!  "+srcDir.getAbsolutePath()); //$NON-NLS-1$
		else if (srcDir.canRead() == false)
			throw new IllegalArgumentException("Source directory must be readable!  "+srcDir.getAbsolutePath()); //$NON-NLS-1$
		else if (srcDir.isDirectory() == false)
			throw new IllegalArgumentException("Source directory must be a directory!  "+srcDir.getAbsolutePath()); //$NON-NLS-1$

		this.srcDir = srcDir;
		// The file list is fixed here; files added afterwards are not seen.
		this.cbeFiles = Collections.unmodifiableList(getFiles(this.srcDir));
	}
	
	public boolean hasNext() {
		//Move past exhausted files, including files with no events, until an event is found or the files run out.
		while (currentFileIterator == null || !currentFileIterator.hasNext()) {
			if (currentFileIterator != null) {
				closeCurrentFile();
				location++;
			}
			if (location >= cbeFiles.size())
				return false;
			try {
				// Each file is parsed only when it is first reached. A file that cannot be opened
				// or parsed surfaces as an unchecked exception.
				currentFileStream = new FileInputStream(cbeFiles.get(location));
				currentFileIterator = new InputStreamEventSourceIterator(currentFileStream);
			} catch (Exception e) {
				closeCurrentFile();
				throw new EventEmitterRuntimeException(e);
			}
		}
		return true;
	}

	private void closeCurrentFile() {
		currentFileIterator = null;
		if (currentFileStream != null) {
			try {
				currentFileStream.close();
			} catch (IOException e) {
				//Nothing more can be done with this file.
			}
			currentFileStream = null;
		}
	}

	public CommonBaseEvent next() {
		// hasNext() moves on to the next file that holds an event. Returns null, not
		// NoSuchElementException, when nothing is left.
		return hasNext() ? currentFileIterator.next() : null;
	}
	
	private List<File> getFiles(final File dir) {
		List<File> files = new ArrayList<File>();
		File [] dirContents = dir.listFiles();
		if (dirContents == null)
			return files;
		//Read events in a predictable order by sorting on file name.
		Arrays.sort(dirContents, DirectoryEventSourceIterator.ALPHABETICAL_FILE_COMPARATOR);
		for (File entry : dirContents) {
			if (entry.isDirectory()) {
				//Depth-first: the contents of a subdirectory are added at its place in the sorted order.
				files.addAll(getFiles(entry));
			}
			else if (entry.getName().endsWith(".xml")) {
				files.add(entry);
			}
		}
		
		return files;
	}

}
