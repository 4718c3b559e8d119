package com.ibm.wbimonitor.mss.util;

import com.ibm.wbimonitor.mss.resource.ResourceConstants;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * File and zip utilities used by MSS.
 */
public class FileUtil {
    public static final String COPYRIGHT = "Copyright IBM Corporation 2008.";
    
    private static final String CLASS_NAME = FileUtil.class.getName();
    private static Logger logger = Logger.getLogger(CLASS_NAME, "com.ibm.wbimonitor.mss.resource.messages");
    /**
     * This is the highest FFDC probe id used in this class, at the fixZipEntryPath failure. A new
     * probe should use the next number.
     */
    private static int LAST_FFDC_ID = 114;
    private static ResourceBundle resourceBundleMessages = ResourceConstants.RESOURCE_BUNDLE_MESSAGES;
    private static ResourceBundle resourceBundleNonMessages = ResourceConstants.RESOURCE_BUNDLE_NON_MESSAGES;
    
    private static boolean DEBUG = false;

    /**
     * This chunk size is shared by the copy loops and the buffered streams.
     */
    private static final int BUFFER = 4096;


    /**
     * Extract the contents of the given zip file into a target directory.
     * 
     * @param zipFile The zip file to be extracted. If the file is not a valid zip file, a run-time exception will be thrown.
     * @param targetDir The target directory for the given zip file. Directories and files will be created relative to this
     *            directory.
     */
    public static void unzip(File zipFile, File targetDir) {
        try {
            // unzip(ZipInputStream, File) takes over this stream and closes it.
            FileInputStream zipFis = new FileInputStream(zipFile);
            ZipInputStream zipIs = new ZipInputStream(new BufferedInputStream(zipFis));
            unzip(zipIs, targetDir);
        } catch (FileNotFoundException e) {
            FFDCFilter.processException(e, CLASS_NAME, "101", new Object[]{targetDir});
            throw new RuntimeException("Zip file " + zipFile + "not found ", e);
        }
    }

    /**
     * Extract the contents of a byte array containing a zip file into a target directory.
     * 
     * @param projectBytes The contents of the zip file, in a byte array
     * @param targetDir The target directory for the given zip file. Directories and files will be created relative to this
     *            directory.
     */
    public static void unzip(byte[] projectBytes, File targetDir) {
        // A byte array holding no entries extracts nothing.
        ByteArrayInputStream byteIs = new ByteArrayInputStream(projectBytes);
        ZipInputStream zipIs = new ZipInputStream(byteIs);
        unzip(zipIs, targetDir);
    }
    
    /**
     * Extract the contents of the given input stream to a target directory.
     * 
     * @param zipIs Input stream containing a zipped project. If the stream is not a valid zip
     *            file, a run-time exception will be thrown.
     *            This input stream will be closed, whether or not the unzip completes.
     * @param targetDir The target directory for the given zip file. Directories and files will be created relative to this
     *            directory.
     */
    public static void unzip(ZipInputStream zipIs, File targetDir) {
        try {
            BufferedOutputStream fileOut = null;
            ZipEntry zipEntry;
            // The target is resolved to its canonical form once, and every entry's resolved path
            // is compared against it.
            String targetPath = targetDir.getCanonicalPath();
            while ((zipEntry = zipIs.getNextEntry()) != null) {
                try {
                    byte data[] = new byte[BUFFER];
                    // Replace any windows slash (\) in the entry name with the usual
                    // directory slash (/).
                    File entryFile = new File(targetDir, zipEntry.getName().replace('\\', '/'));
                    // This check runs before any directory or file is created, so an entry such as
                    // "../x.txt" is refused before mkdirs can touch anything outside targetDir.
                    // The IOException is caught below and rethrown as a RuntimeException. Entries
                    // extracted before the bad one stay on disk.
                    if (!isWithinDirectory(targetPath, entryFile)) {
                        throw new IOException("Zip entry " + zipEntry.getName()
                                + " is outside of the target directory " + targetDir);
                    }
                    // Paths that already exist are neither recreated nor checked. An existing
                    // regular file is overwritten when the output stream opens below. If any
                    // create call returns false, the entry is skipped without writing its data.
                    if (!entryFile.exists()) {
                        boolean performedCreates = true;
                        File parentDir = entryFile.getParentFile();
                        if (!parentDir.exists()) {
                            performedCreates = parentDir.mkdirs();
                        }
                        if (performedCreates) {
                            if (zipEntry.isDirectory()) {
                                performedCreates = entryFile.mkdir();
                            } else {
                                performedCreates = entryFile.createNewFile();
                            }
                        }
                        if (!performedCreates) {
                            // mkdirs or createNewFile returned false.
                            // This is probably because the path already existed.
                            logger.logp(WsLevel.FINE, CLASS_NAME, "unzip",
                                    "false was returned when creating dirs for unzip. Probably because they already existed");
                            continue;
                        }
                    }
                    if (entryFile.isDirectory()) {
                        // The directory will need to be created whether empty or not.
                        // If we have already created it as part of the above
                        // "if (!entryFile.exists())" code then we will not need to
                        // recursively create the path again. Simply continue to the next
                        // element to be unzipped.
                        continue;
                    }
                    // Opening the stream truncates any file already at this path.
                    FileOutputStream fos = new FileOutputStream(entryFile);
                    fileOut = new BufferedOutputStream(fos, BUFFER);
                    int count;
                    // ZipInputStream returns -1 at the end of the current entry, not the end of
                    // the archive, so this copies exactly one entry's bytes.
                    while ((count = zipIs.read(data, 0, BUFFER)) != -1) {
                        fileOut.write(data, 0, count);
                    }
                } finally {
                    if (fileOut != null) {
                        fileOut.flush();
                        fileOut.close();
                    }
                }
            }
        } catch (IOException e) {
            FFDCFilter.processException(e, CLASS_NAME, "102", new Object[]{targetDir});
            throw new RuntimeException("Unable to extract project interchange file", e);
        } finally {
            // The stream is closed on every path, including failures. An error on close is ignored
            // so that it does not replace the original exception.
            if (zipIs != null) {
                try {
                    zipIs.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
    }

    /**
     * Canonical paths resolve ".." segments and symbolic links before comparing. The separator is
     * appended to the prefix so that a base of "/tmp/out" accepts "/tmp/out/a.txt" but rejects
     * "/tmp/outside/a.txt".
     */
    private static boolean isWithinDirectory(String basePath, File file) throws IOException {
        String path = file.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return path.equals(basePath) || path.startsWith(prefix);
    }

    /**
     * Get the contents of a file in the form of a byte array.
     * 
     * @param file The file to be converted
     * @return The contents of the file, as a byte array.
     */
    public static byte[] getBytesFromFile(File file) {

        InputStream is = null;
        try {
            is = new FileInputStream(file);

            // Get the size of the file
            long length = file.length();

            // Java arrays are indexed by int, so files longer than Integer.MAX_VALUE bytes cannot
            // be held in one array.
            if (length > Integer.MAX_VALUE) {
                // File is too large
                throw new IOException("File " + file + " cannot be read, because it is too large");
            }

            byte[] bytes = new byte[(int) length];

            // Read in the bytes
            int offset = 0;
            int numRead = 0;
            // A single read may return fewer bytes than requested, so reading continues until the
            // array is full or the stream ends.
            while (offset < bytes.length
                    && (numRead = is.read(bytes, offset, bytes.length - offset)) >= 0) {
                offset += numRead;
            }

            // Ensure all the bytes have been read in
            if (offset < bytes.length) {
                throw new IOException("Could not completely read file " + file.getName());
            }

            return bytes;

        } catch (IOException e) {
            FFDCFilter.processException(e, CLASS_NAME, "103", new Object[]{file});
            throw new RuntimeException("Unable to create zip file", e);
        } finally {
            // Close the input stream
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    FFDCFilter.processException(e, CLASS_NAME, "104", new Object[]{file});
                }
            }
        }
    }

    /**
     * Zip the contents of a base directory into a zip file.
     * 
     * @param zipfile The file to receive the contents of the zip.
     * @param baseDir the base directory from which to retrieve the files to be placed into the zip.
     *            The files will be added relative to this directory. The names array should not
     *            contain absolute path information.
     * @param names The file names to include in the zip.
     */
    public static void zip(File zipfile, File baseDir, String[] names) {
        OutputStream os = null;
        try {
            // Any old archive is removed so the output starts empty.
            if (zipfile.exists()) {
                zipfile.delete();
            }
            zipfile.createNewFile();
            os = new FileOutputStream(zipfile);
            zip(os, baseDir, names);
            // zip(OutputStream, ...) has already closed this stream through the zip stream.
            os.close();
        } catch (IOException e) {
            FFDCFilter.processException(e, CLASS_NAME, "105", new Object[]{zipfile, baseDir, names});
            throw new RuntimeException("Unable to create zip file", e);
        }
    }

    /**
     * Zip the contents of a base directory into an output stream.
     * 
     * @param os The output stream to receive the zipped streams. This output stream will be closed when the zip operation is complete.
     * @param baseDir the base directory from which to retrieve the files to be placed into the zip.
     *            The files will be added relative to this directory. The names array should not
     *            contain absolute path information.
     * @param names The file names to include in the zip.
     */
    public static void zip(OutputStream os, File baseDir, String[] names) {
        ZipOutputStream zipOs = null;
        try {
            zipOs = new ZipOutputStream(new BufferedOutputStream(os));
            // DEFLATED entries need no size or CRC set in advance, unlike STORED entries.
            zipOs.setMethod(ZipOutputStream.DEFLATED);
            byte data[] = new byte[BUFFER];

            for (String name : names) {
                // replace any windows slash (\) with the usual directory slash (/)
                name = name.replace('\\', '/');
                File file = new File(baseDir, name);
                BufferedInputStream bis = null;
                try {
                    FileInputStream fis = new FileInputStream(file);
                    bis = new BufferedInputStream(fis, BUFFER);
                    int count;
                    // The entry is added only after the source file has opened, so a missing name
                    // fails before an empty entry is written.
                    ZipEntry entry = new ZipEntry(name);
                    zipOs.putNextEntry(entry);
                    while ((count = bis.read(data, 0, BUFFER)) != -1) {
                        zipOs.write(data, 0, count);
                    }
                } finally {
                    if (bis != null) {
                        try {
                            bis.close();
                        } catch (IOException e) {
                            FFDCFilter.processException(e, CLASS_NAME, "106", bis);
                        }
                    }
                }
            }
        } catch (IOException e) {
            FFDCFilter.processException(e, CLASS_NAME, "107", new Object[]{os, baseDir, names});
            throw new RuntimeException("Unable to create zip file", e);
        } finally {
            // Closing the zip stream writes the archive's central directory and also closes os.
            if (zipOs != null) {
                try {
                    zipOs.close();
                } catch (IOException e) {
                    FFDCFilter.processException(e, CLASS_NAME, "108", zipOs);
                }
            }
        }
    }

    /**
     * Copies the passed in "source" file to the "target" file. The "source" directory will be copied
     * recursively to the "target" directory.
     * 
     * @param source
     *            the file/directory to be copied
     * @param target
     *            the location to where the file/directory is to be copied. If the "target" Dir does
     *            not exist, it will be created.
     * @throws RuntimeException
     *             if a problem occurs during the file/directory copy
     */
    public static void copyRecursive(File source, File target) {
        // If the source is not a directory or file, we have nothing to copy.
        if ((source == null) || !source.exists()) {
            // A null or missing source makes the whole copy a no-op, with no exception.
            return;
        }
        // If the target directory is null, we have nowhere to copy the data to.
        if (target == null) {
            return;
        }

        if (source.isDirectory()) {
            // if target does not exist and we are not able to create it
            // throw exception
            if (!target.exists() && !target.mkdir()) {
                throw new RuntimeException("Unable to create directory " + target);
            }

            for (File child : source.listFiles()) {
                copyRecursive(child, new File(target, child.getName()));
            }
        } else if (source.isFile()) {
            InputStream in = null;
            OutputStream out = null;
            try {
                // An existing target file is truncated when the output stream opens, so its old
                // contents are replaced.
                target.createNewFile();
                in = new BufferedInputStream(new FileInputStream(source));
                out = new BufferedOutputStream(new FileOutputStream(target));

                byte[] buffer = new byte[BUFFER];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
            } catch (IOException e) {
                throw new RuntimeException("Unable to copy file " + source + " to " + target);
            } finally {
                try {
                    if (in != null) {
                        in.close();
                    }
                    if (out != null) {
                        out.close();
                    }
                } catch (IOException e) {
                    // ignore
                }
            }
        }
    }

    /**
     * Writes the contents of a passed in File to a passed in OutputStream
     * 
     * @param file
     *            The File whose contents will be written to the OutputStream
     * @param os
     *            the OutputStream that we will write the contents of the File to
     * @throws RuntimeException
     *             if a problem occurs while writing the file
     */
    public static void writeFile(File file, OutputStream os) {
        // The caller owns os. Only the input stream is closed here.
        InputStream in = null;
        try {
            in = new BufferedInputStream(new FileInputStream(file));

            byte[] buffer = new byte[BUFFER];
            int count;
            while ((count = in.read(buffer)) != -1) {
                os.write(buffer, 0, count);
            }
        } catch (IOException e) {
            throw new RuntimeException("Unable to write file " + file);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    // do nothing
                }
            }
        }
    }

    /**
     * Will persist the state in a file. This method is designed to go along with the readState method,
     * which will be able to parse this method.
     * 
     * @param file The file that we are writing the state in to. If the
     *            file does not exist, then the file will be created.
     * @param state The state that we are storing in the file.
     */
    public static <T extends Enum<T>> void writeState(File file, T state) {
        Writer writer = null;
        try {
            // The old file is removed first, so a failed delete stops the write rather than
            // leaving mixed content.
            if (file.exists() && !file.delete()) {
                throw new RuntimeException("unable to delete " + file);
            }
            file.createNewFile();
            writer = new OutputStreamWriter(new FileOutputStream(file));
            // The state is stored as its ordinal in decimal text with no line break; for example,
            // the third constant is written as "2". Reordering or inserting enum constants changes
            // what existing state files mean when read back.
            writer.write(String.valueOf(state.ordinal()));
        } catch (IOException e) {
            throw new RuntimeException("Unable to persist state " + e);
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    // log the error + do nothing afterwards
                    logger.logp(WsLevel.FINE, CLASS_NAME, "writeState",
                            "IOexception trying to close the writeState stream", e);
                }
            }
        }
    }

    /**
     * Will read the state from an existing file. This method is designed to go along with the writeState method,
     * which will be able to parse the file that this will read the data from.
     * 
     * @param stateFile The file that is being read to determine the state.
     * @param states The possible states, indexed by ordinal.
     * @return The state that the file is holding.
     */
    public static <T extends Enum<T>> T readState(File stateFile, T[] states) {
        // This is checked only when assertions are enabled. Otherwise a missing file surfaces as
        // the IOException case.
        assert stateFile != null && stateFile.exists();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(stateFile)));
            // An empty file gives null here. Integer.parseInt then throws NumberFormatException,
            // which is reported as an unreadable state.
            String s = reader.readLine();
            try {
                int position = Integer.parseInt(s);
                // An ordinal outside the array falls through to the exception below instead of
                // indexing past the end.
                if (position >= 0 && position < states.length) {
                    return states[position];
                }
            } catch (NumberFormatException e) {
                throw new RuntimeException("Unable to read state", e);
            }
            throw new RuntimeException("Unable to read state");
        } catch (IOException e) {
            throw new RuntimeException("File could not be read " + stateFile);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    // log the error + do nothing afterwards
                    logger.logp(WsLevel.FINE, CLASS_NAME, "readState",
                            "IOexception trying to close the readState stream", e);
                }
            }
        }
    }

    /**
     * Persist a byte[] to a specific location
     * 
     * @param zipArray The byte[] to write to disk. This should be the contents of a zip/jar/etc
     * @param saveTo Where to place this zip. This file does not need to exist prior to this call.
     */
    public static void saveToFile(byte[] zipArray, File saveTo) {
        OutputStream os = null;
        try {
            InputStream is = new ByteArrayInputStream(zipArray);
            // An existing file at saveTo is truncated. Output is buffered even though input is
            // read one byte at a time.
            os = new BufferedOutputStream(new FileOutputStream(saveTo));
            logger.logp(WsLevel.FINE, CLASS_NAME, "saveToFile", "Server storing to "
                    + saveTo.getAbsolutePath());
            int b;
            while ((b = is.read()) != -1) {
                os.write(b);
            }
        } catch (IOException e) {
            FFDCFilter.processException(e, CLASS_NAME, "109");
            throw new RuntimeException("Unable to save file " + saveTo);
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {

                }
            }
        }
    }

    /**
     * delete the files listed in the fileLocator that are all located in the workspace directory
     * 
     * @param fileLocator A file that holds a line delimited list of
     *            files to delete relative to the workspace directory.
     * @param workspace Where the files are. Anything in this location that has the same path as the files
     *            in the locator file location will be deleted.
     */
    public static void deleteByFile(File fileLocator, final File workspace) {
        // A missing locator file deletes nothing.
        if (fileLocator.exists()) {
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new InputStreamReader(new FileInputStream(fileLocator),
                        "UTF-8"));
                String line = null;
                List<String> fileList = new ArrayList<String>();
                while ((line = reader.readLine()) != null) {
                    FileUtil.debug("FileUtil.deleteByFile: line=" + line);
                    // Separators are normalized so locator lines compare against the '/' form
                    // built in the filter.
                    fileList.add(line.replace('\\', '/'));
                }
                FileUtil.debug("FileUtil.deleteByFile: fileList size=" + fileList.size());
                final String[] fileList2 = fileList.toArray(new String[fileList.size()]);

                // for each of the parts in the file, put it in the delete list.
                FileUtil.deleteFilesByFilter(workspace, new FileFilter() {
                    private String workspacepath = workspace.getAbsolutePath();
                    
                    @Override
                    public boolean accept(File file) {
                        String path = file.getAbsolutePath();
                        // --- Return true, so we recurse into directories ---//
                        if (file.isDirectory()) {
                            // Directories are accepted only so that deleteFilesByFilter recurses
                            // into them. Directories themselves are never deleted.
                            return true;
                        }                        
                        
                        // --- Ignore files outside of the workspace ---//
                        if(path.length() <= workspacepath.length()) return false;
                        // The +1 skips the separator after the workspace path. For example,
                        // workspace "/w" and file "/w/a/b.txt" give "a/b.txt", which is then
                        // compared using '/'.
                        String internalPath = path.substring(workspacepath.length()+1);
                        internalPath = internalPath.replaceAll("\\\\", "/");
                                                
                        for(int i = 0; i < fileList2.length; i++) {
                            // Matching is exact and case-sensitive against the locator's lines.
                            // Duplicate lines are harmless.
                            if(internalPath.equals(fileList2[i])) {
                                debug("FileUtil.deleteByFile: matched internalPath="+internalPath);
                                logger.logp(WsLevel.FINEST, CLASS_NAME, "deleteByFile", "Matched path: "+internalPath);
                                return true;
                            }
                        }
                        return false;
                   }
                });
            } catch (IOException e) {
                // Read errors are recorded through FFDC and not rethrown, so the caller sees no
                // failure.
                FFDCFilter.processException(e, CLASS_NAME + "." + "deleteByFile", "110",
                        fileLocator);
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e1) {
                        // do nothing
                    }
                }
            }
        }
    }

    /**
     * Deletes whatever files are accepted by the filter in any given directory.
     * This ignores whether or not the directories themselves are accepted.
     * 
     * @param parent
     * @param fileFilter
     */
    private static void deleteFilesByFilter(File parent, FileFilter fileFilter) {
        if (!parent.isDirectory()) {
            return;
        }
        File[] files = parent.listFiles(fileFilter);
        for (File file : files) {
            // this may match directories
            if (file.isDirectory()) {
                deleteFilesByFilter(file, fileFilter);
            } else {
                // A file that cannot be deleted is logged and skipped, and the walk continues.
                if (!file.delete()) {
                    logger.logp(WsLevel.FINE, CLASS_NAME, "deleteFilesByFilter",
                            "File was not deleted: " + file);
                } else {
                    logger.logp(WsLevel.FINEST, CLASS_NAME, "deleteFilesByFilter",
                            "File deleted: " + file);
                }
            }
        }
    }

    /**
     * Recursively delete file and directories that are children of or under the given "file"
     * parameter.
     * The directory will attempt to be removed as well.
     * 
     * @param file
     * @return true if the recursive delete was successful. False otherwise.
     */
    public static boolean delete(File file) {
        // A null or already missing path counts as a successful delete.
        if (file == null || !file.exists()) {
            return true;
        }

        // --- Delete the file ---//
        if (file.isFile()) {
            return file.delete();
        }

        // --- Delete the directory and all of its content ---//
        if (file.isDirectory()) {
            boolean deleteSuccessful = true;
            for (File child : file.listFiles()) {
                // A failed child does not stop the walk. The &= keeps the result false while the
                // remaining children are still attempted.
                deleteSuccessful &= delete(child);
            }
            // The directory delete is attempted even after a child failed. It will then fail
            // because the directory is not empty.
            boolean directoryDeletionSuccessful = file.delete();

            return deleteSuccessful && directoryDeletionSuccessful;
        }

        // A path that exists but is neither a file nor a directory is reported as deleted without
        // any action.
        return true;
    }

    /**
     * lists the relative paths for the files below the given imsDir. Any file under a folder with a name
     * in the excludedFolders list will be excluded from the results.
     * 
     * @param imsDir
     * @param excludedFolders
     * @return the relative paths of the valid files in flat list
     */
    public static List<String> listRelativePaths(File imsDir, List<String> excludedFolders) {
        List<String> relativePaths = new LinkedList<String>();
        calculatePaths(imsDir, imsDir, relativePaths, excludedFolders);
        return relativePaths;
    }

    private static void calculatePaths(File rootDir, File currDir, List<String> relativePaths,
            List<String> excludedFolders) {
        // base case
        if (currDir.isFile()) {
            String fullPath = currDir.getAbsolutePath();
            // The +1 drops the separator after the root. For example, root "/ims" and file
            // "/ims/a/b.xml" give "a/b.xml". Separators are left in the platform form.
            String relativePath = fullPath.substring(rootDir.getAbsolutePath().length() + 1);
            relativePaths.add(relativePath);
        } else if (currDir.isDirectory()) {
            // check if this is a forbidden folder
            if (excludedFolders.contains(currDir.getName())) {
                return;
            }
            for (File file : currDir.listFiles()) {
                calculatePaths(rootDir, file, relativePaths, excludedFolders);
            }
        }
    }

    /**
     * Will read in a set of properties from the given file.
     * If the file does not exist, then the properties will be empty.
     * If the file does exist, then an attempt will be made to read the properties to
     * parse those.
     * 
     * @param file The file that the properties information is located in. The file should be formatted like a properties file.
     * @return a properties object that represents that information saved in the file.
     */
    public static Properties readProperties(File file) {
        Properties props = new Properties();
        // A missing file yields empty properties, not an error.
        if (file.exists()) {
            InputStream in = null;
            try {
                in = new FileInputStream(file);
                // Properties.load(InputStream) decodes the file as ISO-8859-1.
                props.load(in);
            } catch (IOException e) {
                throw new RuntimeException(e);
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        // ignore
                    }
                }
            }
        }
        return props;
    }
    
    /**
     * A helper method for tracking and logging if a delete has failed.
     * 
     * @param workingDir The directory to attempt to delete.
     */
    public static void deleteLogOnError(File workingDir) {
        // A failed delete is only logged as a warning and does not stop the caller.
        if (!delete(workingDir)) {
            String msg = MessageFormat.format(resourceBundleMessages.getString("delete.directory.failed"), new Object[] { workingDir });
            logger.logp(WsLevel.WARNING ,  
                    CLASS_NAME, "deleteLogOnError", 
                    msg);
        }
    }
    
    /**
     * A helper method for tracking and logging if a delete has failed.
     * If a directory is not actually removed this will lead to a runtime exception
     * to be thrown.
     * 
     * @param workingDir The directory to attempt to delete.
     */
    public static void deleteFailOnError(File workingDir) {
        if (!delete(workingDir)) {
            final String msg = "Unable to remove stale directory " + workingDir;
            RuntimeException e = new RuntimeException(msg);
            FFDCFilter.processException(e, CLASS_NAME, "111",  
                    new Object[] { workingDir });
            throw e;
        }
    }
    
    
    /**
     * A helper method that deletes the given directory and recreates it as an empty directory.
     * A runtime exception is thrown if either step fails.
     * 
     * @param workingDir The directory to recreate.
     */
    public static void recreateFailOnError(File workingDir) {
        deleteFailOnError(workingDir);
        // mkdir creates one level, so the parent of workingDir must exist.
        if (!workingDir.mkdir()){
            final String msg = "Unable to create directory " + workingDir;
            RuntimeException e = new RuntimeException(msg);
            FFDCFilter.processException(e, CLASS_NAME, "112",  
                    new Object[] { workingDir });
            throw e;
        };
    }

    /**
     * A helper method for tracking and logging if a mkdir failed. If a directory is not actually created 
     * this will lead to a runtime exception to be thrown.
     * 
     * @param workingDir The directory to attempt to create.
     */
    public static void createFailOnError(File workingDir) {
        // Any existing path, including a regular file, is accepted without further checks.
        if (!workingDir.exists()) {
            if (!workingDir.mkdir()){
                final String msg = "Unable to create directory " + workingDir;
                RuntimeException e = new RuntimeException(msg);
                FFDCFilter.processException(e, CLASS_NAME, "113",  
                        new Object[] { workingDir });
                throw e;
            };
        }
    }
    
    
    /** Rename a file.  If rename is not successful, instead, copy contents.
     * 
     * @param srcFile
     * @param destFile
     */
    public static void moveFailOnError(File srcFile, File destFile) {
        // When the rename fails, the contents are copied and the source is left in place.
        if(srcFile.renameTo(destFile)) return; // successful
        
        // else Not successful, instead copy contents.
        copyRecursive(srcFile, destFile);
    }

    /**
     * Determines the size of each entry in the zip and returns this information
     * into a hashtable. The hashtable's key is the full pathname of the zip
     * entry and the value is the size of that file.
     * 
     * @param zipIs
     * @return Hashtable containing entry sizes
     * @throws IOException
     */
    public static Hashtable<String,Integer> getZipEntrySizes(ZipInputStream zipIs) throws IOException {
        
        Hashtable<String,Integer> ht = new Hashtable<String,Integer>();
        int bytesInEntry;
        byte[] twoKBuffer = new byte[1000];
        
        if (zipIs != null) {
            ZipEntry zipEntry = zipIs.getNextEntry();
            while ( zipEntry != null ) {
                bytesInEntry = 0;
                // Sizes are counted by reading each entry's uncompressed bytes rather than asking
                // the entry itself, so streamed entries without a recorded size are still
                // measured. The loop ends on 0 or -1.
                int bytesRead = zipIs.read(twoKBuffer, 0, twoKBuffer.length);
                while (! (bytesRead <= 0)) {
                    bytesInEntry += bytesRead;
                    bytesRead = zipIs.read(twoKBuffer, 0, twoKBuffer.length);
                }
                // Keys use '/' so they match the normalized names looked up in getFileFromZip and
                // fixZipEntryPath. When an archive holds two entries with the same name, the later
                // size replaces the earlier one.
                ht.put(zipEntry.getName().replace('\\', '/'), new Integer(bytesInEntry));
                zipIs.closeEntry();
                zipEntry = zipIs.getNextEntry();
            }
            // The caller's stream is closed here. A null stream yields an empty table.
            zipIs.close();
        }
        
        return ht;
    }
    
    /**
     * read the next ZipEntry from the ZipInputStream and return the bytes
     * 
     * @param zipIs
     * @param buffer 
     * @return byte array for the ZipEntry
     * @throws IOException 
     */
    public static byte[] readZipEntry(ZipInputStream zipIs, byte[] buffer) throws IOException {
        int offset = 0;
        // The buffer is filled from index 0 and the same array is returned. Reading stops once the
        // buffer is full, because a zero-length read returns 0, so any bytes of the entry past
        // buffer.length are left unread. An empty buffer reads nothing.
        int bytesRead = zipIs.read(buffer, offset, buffer.length);
        while (! (bytesRead <= 0)) {
            offset += bytesRead;
            bytesRead = zipIs.read(buffer, offset, buffer.length - offset);
        }

        return buffer;
    }
    
    /**
     * consume the zip archive InputStream and return the bytes for a specific
     * file given its path
     * 
     * @param zipFile
     * @param entryPath
     * @return byte array for the specific file
     */
    public static byte[] getFileFromZip(File zipFile, String entryPath) {
        
        byte[] fileContent = null;
        FileInputStream zipFileIs = null;
        FileInputStream zipFileIs2 = null;
        ZipInputStream zipIs = null;
        String internalPath = entryPath.replace('\\', '/');

        try {   
            // consume to get the sizes
            zipFileIs = new FileInputStream(zipFile);
            // The archive is read twice. The first pass measures every entry so that the second
            // pass can allocate an array of exactly the right size before reading the matching
            // entry.
            Hashtable<String,Integer> table = 
                getZipEntrySizes(new ZipInputStream(new BufferedInputStream(zipFileIs)));
            zipFileIs.close();
            
            // look for the zip entry
            zipFileIs2 = new FileInputStream(zipFile);
            zipIs = new ZipInputStream(new BufferedInputStream(zipFileIs2));
            ZipEntry zipEntry = zipIs.getNextEntry();
            while ( zipEntry != null ) {
                // get the details from the ZipEntry
                String thisEntryPath = zipEntry.getName().replace('\\', '/');
                
                // test if this is the entry we are looking for
                if (internalPath.equalsIgnoreCase(thisEntryPath)) {
                    int size = table.get(thisEntryPath).intValue();
                    fileContent = new byte[size];
                    readZipEntry(zipIs, fileContent);
                    break;
                }
                else {
                    // else, check the next one
                    zipEntry = zipIs.getNextEntry();
                }
            }
            /*
             * if we have reached this far without getting the file content,
             * that means we were unable to find the file in the zip archive
             */
            zipIs.close();
            zipFileIs2.close();
            // A missing entry, a missing archive and a read error all end with a null return. They
            // are reported only on standard output and never thrown.
            if (fileContent == null) {
                System.out.println("[" + internalPath + "] not found in " + zipFile.getAbsolutePath());
            }
        } catch (FileNotFoundException e) {
            System.out.println("error=FileNotFoundException");
        } catch (IOException e) {
            System.out.println("error=IOException");
        } finally {
            if (zipIs != null) {
                try {
                    zipIs.close();
                } catch (IOException e1) {
                    // ignore
                }
            }
            if (zipFileIs2 != null) {
                try {
                    zipFileIs2.close();
                } catch (IOException e1) {
                    // ignore
                }
            }
            if (zipFileIs != null) {
                try {
                    zipFileIs.close();
                } catch (IOException e1) {
                    // ignore
                }
            }
        }
        
        return fileContent;
    }

    /**
     * A helper method that will re-create the work zip archive. Certain calls from File
     * may add entries that contain the escape character for the platform the archive was
     * created on. It is good to fix that before we send the zipfile out on the wire.
     * 
     * @param fixThis File handle for the zip archive to be fixed
     * @param toFile File handle to store the re-created zip archive
     */
    public static void fixZipEntryPath(File fixThis, File toFile) {
        byte[] chunk = null;
        FileOutputStream fos = null;
        FileInputStream zipFis = null;
        ZipOutputStream zipOs = null;

        try {
            // Opening toFile truncates it, and this happens before fixThis is read. So toFile and
            // fixThis must be different files, or the input is emptied before its sizes are taken.
            fos = new FileOutputStream(toFile);
            
            // consume to get the sizes
            zipFis = new FileInputStream(fixThis);
            Hashtable<String,Integer> table = 
                getZipEntrySizes(new ZipInputStream(new BufferedInputStream(zipFis)));
            zipFis.close();

            // re-consume
            zipFis = new FileInputStream(fixThis);
            ZipInputStream zipIs = new ZipInputStream(new BufferedInputStream(zipFis));
            ZipEntry zipEntry = zipIs.getNextEntry();
            zipOs = new ZipOutputStream(fos);
            
            while ( zipEntry != null ) {
                String entryPath = zipEntry.getName().replace('\\', '/');
                // The name is normalized the same way as the table keys, so the lookup finds the
                // size recorded in the first pass.
                int size = table.get(entryPath).intValue();
                chunk = new byte[size];
                
                // Read this chunk from the input and write it out now.
                chunk = readZipEntry(zipIs, chunk);
                
                // close the ZipEntry and write out some information from the ZipEntry
                zipIs.closeEntry();
                // Only the normalized name is carried into the new entry. Contents are
                // recompressed with the stream's default method.
                zipOs.putNextEntry(new ZipEntry(entryPath));
                zipOs.write(chunk);
                zipOs.closeEntry();
                
                // proceed with next ZipEntry
                zipEntry = zipIs.getNextEntry();
            }
            zipIs.close();
            zipFis.close();
            zipOs.finish();
            zipOs.close();
            fos.close();
        } catch (IOException e) {
            FFDCFilter.processException(e, CLASS_NAME, "114",  
                    new Object[] { toFile });
            throw new RuntimeException("Unable to fix zip file", e);
        } finally {
            if (zipOs != null) {
                try {
                    zipOs.close();
                } catch (IOException e) {
                    // ignore
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    // ignore
                }
            }
            if (zipFis != null) {
                try {
                    zipFis.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
    }
    
    /**
     * debug information goes through here
     */
    public static void debug(String str){
        // Output goes to standard output rather than the logger, and only when DEBUG is true.
        if(DEBUG){
            System.out.println("MON-MSS-DBG "+str);
        }
    }

}
