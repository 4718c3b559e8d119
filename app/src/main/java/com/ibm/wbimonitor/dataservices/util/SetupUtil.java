package com.ibm.wbimonitor.dataservices.util;

import com.ibm.ws.ffdc.FFDCFilter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Utility class for setting up this DAS for operation.
 * 
 */
public class SetupUtil {
	
	//////////////////////////////////////////////////////////////////////
	//
	//  Methods.
	//
	//////////////////////////////////////////////////////////////////////
    
    /**
     * Copies files listed in the ArrayList from the source directory to the target directory
     * if the file does not exist in target.
     * 
     * @param sourceDirectory
     * @param targetDirectory
     * @param files
     * @return integer number of files copied
     * @throws IllegalArgumentException
     * @throws IOException
     * @throws FileNotFoundException
     */
    public static int copyMissingFiles(String sourceDirectory, String targetDirectory, ArrayList files) throws IllegalArgumentException, FileNotFoundException, IOException {
    	
		int copycount = 0;
		FileInputStream CopyFin = null;
		FileOutputStream CopyFout = null;
		// Both directories are validated before the null check on files, so a null list still
		// throws for a bad directory.
		if(sourceDirectory == null || sourceDirectory.length() == 0) {
			throw new IllegalArgumentException("Source directory name cannot be null or empty.");
		}
		
		File sourceDirectoryFile = new File(sourceDirectory);
		if(!sourceDirectoryFile.isDirectory()) {
			throw new IllegalArgumentException("Source directory " + sourceDirectoryFile.getAbsolutePath() + " does not exist.");
		}
		
		if(targetDirectory == null || targetDirectory.length() == 0) {
			throw new IllegalArgumentException("Target directory name cannot be null or empty.");
		}
		
		File targetDirectoryFile = new File(targetDirectory);
		if(!(targetDirectoryFile.isDirectory() && targetDirectoryFile.canWrite())) {
					throw new IllegalArgumentException("Target directory " + targetDirectoryFile.getAbsolutePath() + " does not exist, is not a directory or is not write enabled.");
				}
		
    	if(files == null) {
    		return 0;
    	}

    	if(!sourceDirectory.endsWith(String.valueOf(File.separator))) {
    		sourceDirectory = sourceDirectory + File.separatorChar;
    	}
    	
    	if(!targetDirectory.endsWith(String.valueOf(File.separator))) {
    		targetDirectory = targetDirectory + File.separatorChar;
    	}
    	
    	int length;
        int size = 1000;
        byte[] data = new byte[size];

    	for(Iterator fileiterator = files.iterator(); fileiterator.hasNext();) {
    		Object nextfilename = fileiterator.next();
    		// Each entry's toString is used as a path relative to both directories.
    		File sourcefile = new File(sourceDirectory + nextfilename.toString());
    		File targetfile = new File(targetDirectory + nextfilename.toString());
    		
    		// doesn't exist,so copy file
    		if(!targetfile.exists()) {
    			
    			if(sourcefile.exists()) {
    				try {
    				CopyFin = new FileInputStream(sourcefile);
    		        CopyFout = new FileOutputStream(targetfile);
    		        targetfile.createNewFile();

    		        boolean donereading = false;
					while (!donereading) {
						donereading = true;
						// read returns -1 at end of file and never 0 with this 1000-byte buffer,
						// so the loop ends there. A 2500-byte file takes reads of 1000, 1000, 500
						// and then -1, giving three writes.
						length = CopyFin.read(data);
						if (length > 0) {
							CopyFout.write(data, 0, length);
							donereading = false;
						}
					}

    		        CopyFin.close();
    		        CopyFout.close();
    		        CopyFin = null;
    		        CopyFout = null;
    				} finally {
    					try { if (CopyFin != null) CopyFin.close(); }
    					finally { if (CopyFout != null) CopyFout.close(); }
    				}
    			    copycount++;
    			} else {
    				// Throwing here stops the loop, and files copied so far stay in place.
    				throw new FileNotFoundException("File " + sourceDirectory + nextfilename + " was not found.");
    			}
    		}
    	}
    	
		return copycount;
    }

    /**
     * Creates the directory if it does not exist.
     * 
     * @param directory Full path of the directory that should exist.
     * @return true if the directory exists or if it could be created and written.  Otherwise, false.
     */
    public static boolean verifyExistenceOfDirectory(String directory) {
		boolean success = false;
		try {
			// A null directory throws inside the try and returns false.
			File dir = new File(directory);
			// The result of mkdirs is not checked. Whether the directory can be written decides
			// the return value.
			if(!dir.isDirectory()) {
				dir.mkdirs();
			}
			if(dir.canWrite()) {
				success = true;
			}

		} catch (Exception e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dataservices.util.SetupUtil.verifyExistenceOfDirectory", "162");
			e.printStackTrace();
		}
		return success;
    }
    
    /**
     * Does the file exist and is it readable.
     * @param filename full path to file.
     * @return true if file exists and can be read.
     */
    public static boolean verifyExistenceOfFile(String filename) {
		boolean success = false;
		try {
			// check if readable
			File theFile = new File( filename);
			// A null filename throws inside the try and returns false.
			if(theFile.canRead()) {
				success = true;
			}

		} catch (Exception e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dataservices.util.SetupUtil.verifyExistenceOfFile", "185");
			e.printStackTrace();
		}
		return success;
    }

    /**
     * Copies a single file to another, unless the target exists and is
     * not older than the source.
     * @param source full path to file to be copied
     * @param target full path file to be created
     * @return if the file was copied.
     */
    public static boolean copyFile(String source, String target) throws IllegalArgumentException, FileNotFoundException, IOException {
    	
		FileInputStream CopyFin = null;
		FileOutputStream CopyFout = null;
    	int length;
        int size = 1000;
        byte[] data = new byte[size];

		File sourcefile = new File(source);
		File targetfile = new File(target);
		
		// A null source or target throws from the File constructor before this check.
		if(!sourcefile.exists()) {
			throw new FileNotFoundException("File " + source + " was not found.");
		}
		
		// Copies only when the target is missing or the source is strictly newer. Equal times skip
		// the copy: a source at 5000 ms and a target at 5000 ms returns false.
		if(targetfile.exists() && sourcefile.lastModified() <= targetfile.lastModified()) {
			return false;
		}

		try {
		CopyFin = new FileInputStream(sourcefile);
        CopyFout = new FileOutputStream(targetfile);
        targetfile.createNewFile();

        boolean donereading = false;
		while (!donereading) {
			donereading = true;
			length = CopyFin.read(data);
			if (length > 0) {
				CopyFout.write(data, 0, length);
				donereading = false;
			}
		}

        CopyFin.close();
        CopyFout.close();
        CopyFin = null;
        CopyFout = null;
		} finally {
			try { if (CopyFin != null) CopyFin.close(); }
			finally { if (CopyFout != null) CopyFout.close(); }
		}
    	return true;
    }

}
