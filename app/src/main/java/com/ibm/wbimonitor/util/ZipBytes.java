package com.ibm.wbimonitor.util;

import com.ibm.ws.ffdc.FFDCFilter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Zip file wrapper to avoid having to deal with unzipping and rezipping all the time.
 */
public class ZipBytes implements Serializable, Cloneable
{
    public static final String COPYRIGHT =
        "Copyright IBM Corporation 2014.";

    private static final long serialVersionUID = 1L;

    /**
     * Holds out original bytes, before any processing is done on them.
     * <br>
     * Note that if the dirty bit is set then the current bytes will not be in sync with this
     */
    private final byte[] originalBytes;

    /**
     * Contents of the zip as a map
     */
    private final Map<String, byte[]> namesToContents;

    /**
     * My current bytes (up-to-date if dirty is false)
     */
    private byte[] currentBytes;

    /**
     * Whether or not the underlying map has been changed since
     * currentBytes was created. If it has then we have to rebuild
     * the ZIP before returning the currentBytes on any subsequent
     * calls.
     * <br>
     * If this is the case thne current bytes is out of date
     */
    private boolean dirty;

    /**
     * Constructs an empty ZipBytes
     */
    public ZipBytes() {
        namesToContents = new HashMap<String, byte[]>();
        dirty = false;
        originalBytes = null;
        // An empty array rather than a ZIP with no entries. dirty stays false until the first
        // update, so this is what getCurrentBytes returns.
        currentBytes = new byte[0];
    }

    /**
     * Constructs a ZipBytes with the given content
     * @param namesToContents Map of entry names to entry contents
     */
    public ZipBytes(Map<String, byte[]> namesToContents)
    {
        this.namesToContents = new HashMap<String, byte[]>();
        dirty = false;
        originalBytes = null;
        currentBytes = null;
        // Only the map is copied. The byte arrays are shared with the caller's map, and the ZIP
        // itself is built lazily on the first getCurrentBytes call.
        this.namesToContents.putAll(namesToContents);
        dirty = true;
    }

    /**
     * Constructs a ZipBytes from the given zip file
     * @param bytesOfZip Bytes from a Zip file
     * @throws IOException
     */
    public ZipBytes(byte[] bytesOfZip) throws IOException
    {
        this.namesToContents = new HashMap<String, byte[]>();
        this.dirty = false;
        // The caller's array is kept as both original and current bytes, so getCurrentBytes
        // returns that same array until an entry is changed.
        originalBytes = bytesOfZip;
        currentBytes = originalBytes;

        ZipInputStream inputStream = null;
        ZipEntry entry = null;
        try
        {
            inputStream = new ZipInputStream(new ByteArrayInputStream(bytesOfZip));

            while ((entry = inputStream.getNextEntry()) != null)
            {
               // Directory entries are dropped, so names in the map are files only. removeEntry
               // finds a directory by name prefix, not by a stored entry.
               if(entry.isDirectory()) {
                 continue;
               }
               byte[] buffer = new byte[1024];
               int len;
               ByteArrayOutputStream ostream = new ByteArrayOutputStream();
               while ((len = inputStream.read(buffer)) != -1) {
                  ostream.write(buffer, 0, len);
               }
               byte[] entryBytes = ostream.toByteArray();
               // If the archive holds the same name twice, the later entry replaces the earlier
               // one.
               namesToContents.put(entry.getName(), entryBytes);
            }
        } finally {
            if(inputStream != null) {
                try
                {
                    inputStream.close();
                } catch (IOException e)
                {
                    // We tried
                }
            }
        }
    }

    public String toString()
    {
        String result = "{";
        for (Map.Entry<String, byte[]> entry : namesToContents.entrySet())
        {
            // Entries appear in HashMap iteration order, which is not stable across instances.
            result += "[file:" + entry.getKey() + " size:" + entry.getValue().length + "]";
        }
        result += "}";
        return result;
    }

    /**
     * Update the list of entries in this ZIP file (overwrites previous
     * contents and adds any new entries in the map).
     *
     * @param entries Map of entry names to file contents. Null values
     * are rejected.
     */
    public void updateEntries( Map<String, byte[]> entries)
    {
        if (entries == null)
        {
            throw new IllegalArgumentException("entries may not be null!");
        }

        for (Map.Entry<String, byte[]> entry : entries.entrySet())
        {
            updateEntry(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Update the given entry with the given contents. If the
     * entry did not previously exist it is added.
     *
     * @param fileName Name of entry e.g the string to be used
     *                 to identify this entry in the ZipBytes
     * @param contents Contents of the entry, must not be null
     */
    public void updateEntry(String fileName, byte[] contents)
    {
        if (fileName == null)
        {
            throw new IllegalArgumentException("name may not be null!");
        }
        if (fileName.equals(""))
        {
            throw new IllegalArgumentException("name may not be empty!");
        }
        if (contents == null)
        {
            throw new IllegalArgumentException("contents may not be null!");
        }

        // The array is stored by reference. Changing it afterwards alters the entry without
        // setting dirty, so currentBytes can hold stale bytes.
        namesToContents.put(fileName, contents);
        dirty = true;
    }

    /**
     * Remove the entry with the given name or if it is a directory
     * remove any entries underneath it. If no entry found is silently
     * ignored (useful for resetting in preparation for addition).
     *
     * @param fileName Name of the entry to remove or directory tree
     * to remove.
     *
     * @returns Number of entries removed
     */
    public int removeEntry(String fileName)
    {
        if (fileName == null)
        {
            throw new IllegalArgumentException("name may not be null!");
        }

        int removeCount = 0;
        if(namesToContents.containsKey(fileName)) {
            // This is the simple case
            namesToContents.remove(fileName);
            removeCount++;  // All the work we do
        } else {

            // Try and delete a directory tree
            String dirName = fileName.endsWith("/") ? fileName : fileName + "/";
            // Iterates over a copy of the key set because the recursive calls remove from the map;
            // iterating the live key set would fail with ConcurrentModificationException.
            Set<String> candidateNames = new HashSet<String>(namesToContents.keySet());
            for (String candidateName : candidateNames)
            {
                if(candidateName.startsWith(dirName)) {
                    // Each match is an exact key, so the recursive call always takes the simple
                    // branch and adds 1.
                    removeCount += removeEntry(candidateName);
                }
            }
        }

        dirty = true;
        return removeCount;
    }

    /**
     * Obtain the names of the entries in this ZIP file. The returned
     * set is unmodifiable.
     * @return Set of ZIP file entries
     */
    public Set<String> getEntryNames()
    {
        // This is a view backed by the map, so it reflects later updates and removals.
        return Collections.unmodifiableSet(namesToContents.keySet());
    }

    /**
     * Access the contents of specific zip entry
     * @param entryName Entry name
     * @return Contents of entry (null if entry non-existent)
     */
    public byte[] getEntryAsBytes(String entryName)
    {
        // One leading slash is stripped, so "/a/b.txt" and "a/b.txt" name the same entry. The
        // stored array is returned itself, not a copy.
        String entry = entryName.startsWith("/") ? entryName.substring(1) : entryName;
        return namesToContents.get(entry);
    }

    /**
     * Access the contents of specific zip entry
     * @param entryName Entry name ZIP
     * @return Contents of entry read as a ZipBytes
     */
    public ZipBytes getEntryAsZip(String entryName) throws IOException
    {
        return new ZipBytes(getEntryAsBytes(entryName));
    }

    /**
     * Access the contents of specific properties entry
     * @param entryName Entry name
     * @return Contents of entry (null if entry non-existent)
     */
    public Properties getEntryAsProperties(String entryName) throws IOException
    {
        byte[] contents = getEntryAsBytes(entryName);

        if(contents == null) {
            return null;
        }

        Properties props = new Properties();
        ByteArrayInputStream inputStream = new ByteArrayInputStream(contents);
        // Properties.load(InputStream) decodes the bytes as ISO 8859-1.
        props.load(inputStream);

        return props;
    }

    /**
     * Access the original contents of this ZipBytes
     * @return ZIP file contents, null if the zip was not built from bytes
     */
    public byte[] getOriginalBytes()
    {
        return originalBytes;
    }

    /**
     * Access the current contents of this zip file including any modifications
     * @return ZIP file contents (never null), note that it might be an empty
     *         byte array
     */
    public byte[] getCurrentBytes() throws IOException
    {
        if(dirty) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ZipOutputStream zos = new ZipOutputStream(baos);
            // The ZIP is rebuilt in HashMap iteration order, so entry order and the resulting
            // bytes need not match originalBytes even when nothing was changed.
            for (Map.Entry<String, byte[]> entry : namesToContents.entrySet())
            {
                ZipEntry zipEntry = new ZipEntry(entry.getKey());
                zos.putNextEntry(zipEntry);
                byte[] contents = entry.getValue();
                zos.write(contents);
                zos.closeEntry();
            }
            zos.finish();
            zos.close();
            currentBytes = baos.toByteArray();
            dirty = false;
        }
        return currentBytes;
    }

    /**
     * Whether or not the current ZIP file contains the given entry. If it doesn't it may
     * contain a child directory full of entries. Note that null contents is
     * technically allowed.
     * @param entryName Entry name
     * @return true if an entry with exactly this name exists
     */
    public boolean containsEntry(String entryName)
    {
        return namesToContents.containsKey(entryName);
    }

    /**
     * Allows us to be cloned (up-to-date version is returned)
     */
    @Override
    public ZipBytes clone()
    {
        try
        {
            // The clone is parsed from the current bytes, so its originalBytes equals this
            // instance's current bytes and its map holds fresh arrays.
            return new ZipBytes(getCurrentBytes());
        } catch (IOException e)
        {
            FFDCFilter.processException(e, "ZipBytes::clone", "6", this, new Object[0]);
            throw new RuntimeException(e);
        }
    }

    /**
     * Recursively zip up the given directory including every file within it. If root is not a directory then
     * throw IllegalArgumentException. Uses UNIX path format even on Windows, and doesn't
     * include root directory as a part of the path
     *
     * @param root Directory to zip up (must be a directory)
     * @return Byte contents of zip (never null)
     */
    public static ZipBytes zipUpDirectory(File root) throws FileNotFoundException, IOException
    {
        if(root == null) {
            throw new IllegalArgumentException("root may not be null!");
        }
        if(!root.isDirectory()) {
            throw new IllegalArgumentException("root must be a directory!");
        }
        Map<String, byte[]> contentsMap = new HashMap<String, byte[]>();

        // Recursively build the map of filenames to contents
        buildZipMap(root, root, contentsMap);

        // Now zip up the contents as a byte array
        return new ZipBytes(contentsMap);
    }

    /**
     * Recursive method for file walk that builds the map of zip entries
     * as it goes (recursively calls itself on directories)
     *
     * @param dir Current directory the file walk is visiting
     * @param root Root directory of earlier walk (ensurs that we have
     *             a consistent base for our relative paths)
     * @param contentsMap Map of entry names to file contents
     *                    that we build as we walk our directory paths
     *
     * @throws FileNotFoundException
     * @throws IOException
     */
    private static void buildZipMap(File dir, File root, Map<String, byte[]> contentsMap) throws FileNotFoundException, IOException
    {
        // The root checks repeat on every recursive call, because this method is also entered
        // directly with the same root.
        if(root == null) {
            throw new IllegalArgumentException("root may not be null!");
        }
        if(!root.isDirectory()) {
            throw new IllegalArgumentException("root must be a directory!");
        }

        if(dir == null) {
            throw new IllegalArgumentException("dir may not be null!");
        }
        if(!dir.isDirectory()) {
            throw new IllegalArgumentException("dir must be a directory!");
        }

        // List contents
        for (File entry : dir.listFiles())
        {
            // Directories add no entry of their own, so an empty subdirectory leaves no trace in
            // the ZIP.
            if(entry.isDirectory()) {
                buildZipMap(entry, root, contentsMap);
            } else {
                // Ignoring links for now
                String absPath = entry.getAbsolutePath();
                // For root /tmp/r and file /tmp/r/sub/a.txt this gives "/sub/a.txt", and then
                // "sub/a.txt" after the leading separator is stripped.
                String entryName = absPath.substring(root.getAbsolutePath().length());
                if(entryName.startsWith("/") || entryName.startsWith("\\")) {
                    entryName = entryName.substring(1);
                }

                // Convert to UNIX path format
                entryName = entryName.replace("\\", "/");

                FileInputStream fileInputStream = new FileInputStream(entry);
                byte[] contents = StreamCopy.read(fileInputStream);
                contentsMap.put(entryName, contents);
            }
        }
    }

    /**
     * Compares the current zipped bytes of both instances
     * @param o Object to compare with
     * @return true if and only if both have the same current bytes
     */
    public boolean equals(Object o)
    {
        if (o == null)
            return false;

        if (o.getClass() != getClass())
            return false;

        ZipBytes other = (ZipBytes) o;

        try
        {
            // Both sides may be rebuilt here, so equals can update currentBytes and clear dirty. A
            // rebuild failure is rethrown as RuntimeException.
            return Arrays.equals(other.getCurrentBytes(), getCurrentBytes());
        } catch (IOException e)
        {
            FFDCFilter.processException(e, "ZipBytes::equals", "4", this, new Object[]{o});
            throw new RuntimeException(e);
        }
    }

    /**
     * Hash code based on the current zipped bytes, consistent with equals
     * @return hash of the current bytes
     */
    public int hashCode()
    {
        try
        {
            return Arrays.hashCode(getCurrentBytes());
        } catch (IOException e)
        {
            throw new RuntimeException(e);
        }
    }

}
