/*
 * Reads and rebuilds zip archives held in streams or byte arrays, entirely in memory.
 * getEntrySizes and readEntry consume an existing ZipInputStream: the first measures every entry
 * and the second fills a caller's buffer from the current entry. append writes a new archive into
 * a byte array from an existing archive plus extra named entries. It drops names ending in
 * ".properties" and moves cube view XML files under a "CubeViews/" folder.
 */
package com.ibm.wbimonitor.admin.command.cognos;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipUtil
{
  public final static String COPYRIGHT = "Copyright IBM Corporation 2010,2011.";
  
  private static final String CLASS_NAME = ZipUtil.class.getName();
  private static final Logger log = Logger.getLogger(CLASS_NAME);
  
  /**
   * Reads each entry to its end and records its uncompressed length from the bytes actually read,
   * not from header sizes; the stream is consumed and closed, a null stream gives an empty table,
   * and a repeated entry name keeps the last count.
   */
  public static Hashtable<String, Integer> getEntrySizes(ZipInputStream zin) throws IOException
  {
    Hashtable<String, Integer> result = new Hashtable<String, Integer>();

    byte[] buf = new byte[1000];

    if (zin != null)
    {
      ZipEntry zipEntry = zin.getNextEntry();

      while (zipEntry != null)
      {
        int entryIndex = 0;
        int n = 0;

        while((n = zin.read(buf, 0, buf.length)) > 0 )
        {
          entryIndex += n;
        }

        result.put(zipEntry.getName(), new Integer(entryIndex));

        zin.closeEntry();

        zipEntry = zin.getNextEntry();
      }

      // Because the stream is closed here, the caller cannot read from it after this call.
      zin.close();
    }

    if (log.isLoggable(Level.FINEST))
    {
      log.logp(Level.FINEST, CLASS_NAME, "getEntrySizes( ZipInputStream )", "result="+result);
    }

    return result;
  }

  /**
   * Reads the current entry into buf from offset 0 and returns the same array; reading stops at
   * the entry end or when the buffer is full, so for a 10-byte buffer and a 4-byte entry,
   * positions 4 to 9 keep their old contents, and an entry longer than the buffer is left partly
   * unread.
   */
  public static byte[] readEntry(ZipInputStream zin, byte[] buf) throws IOException
  {
    int totalRead = 0;

    int n = 0;

    // Fill the buffer until the entry ends or the buffer is full.
    while((n = zin.read(buf, totalRead, buf.length - totalRead)) > 0 )
    {
      totalRead += n;
    }

    if (log.isLoggable(Level.FINEST))
    {
      log.logp(Level.FINEST, CLASS_NAME, "readEntry( ZipInputStream, byte[] )", "result="+new String(buf, "UTF-8"));
    }

    return buf;
  }

  /**
   * Source entries are copied first, then append entries in HashMap iteration order, which is
   * unspecified; both pass the same .properties filter and CubeViews renaming, so "sales_cv.xml"
   * becomes "CubeViews/sales_cv.xml".
   */
  public static byte[] append(byte[] source, HashMap<String, byte[]> append) throws IOException
  {
    ByteArrayOutputStream bout = new ByteArrayOutputStream();

    if (source != null || (append != null && append.size() != 0))
    {
      ZipOutputStream zout = new ZipOutputStream(bout);

      if (source != null)
      {
        ZipInputStream zin = new ZipInputStream(new ByteArrayInputStream(source));

        byte[] buf = new byte[1000];

        ZipEntry zipEntry = zin.getNextEntry();

        while (zipEntry != null)
        {
          // Properties files are skipped.
          if (!zipEntry.getName().endsWith(".properties"))
          {
            int n;
            int entryIndex = 0;

            String zipEntryName = zipEntry.getName();
           
            if (zipEntryName.endsWith("_cv_drop.xml") || zipEntryName.endsWith("_cv.xml"))
            {
              zipEntryName = "CubeViews/" + zipEntryName;
            }
            // A fresh ZipEntry carries only the name, so ZipOutputStream computes size and CRC for
            // the data written; a name produced twice, for example by a source and an append
            // entry, makes putNextEntry throw ZipException.
            zout.putNextEntry(new ZipEntry(zipEntryName));

            while((n = zin.read(buf, 0, buf.length)) > 0 )
            {
              zout.write(buf, 0, n);
              entryIndex += n;
            }

            zin.closeEntry();
            zout.closeEntry();

            if (log.isLoggable(Level.FINEST))
            {
              log.logp(Level.FINEST, CLASS_NAME, "append( byte[], HashMap< String, byte[] >", "["+zipEntry.getName()+"] "+entryIndex+" bytes copied.");
            }
          }
          else
          {
            if (log.isLoggable(Level.FINEST))
            {
              log.logp(Level.FINEST, CLASS_NAME, "append( byte[], HashMap< String, byte[] >", "["+zipEntry.getName()+"] " + " skipped.");
            }
          }

          zipEntry = zin.getNextEntry();
        }

        zin.close();
      }

      if (append != null && append.size() != 0)
      {
        for (Iterator iai = append.keySet().iterator(); iai.hasNext();)
        {
          String _name = (String)iai.next();

          // Properties files are skipped.
          if (!_name.endsWith(".properties"))
          {
            byte[] _buf = append.get(_name);
            
            String _zipEntryName = _name;
            
            if (_zipEntryName.endsWith("_cv_drop.xml") || _zipEntryName.endsWith("_cv.xml"))
            {
              _zipEntryName = "CubeViews/" + _zipEntryName;
            }
            zout.putNextEntry(new ZipEntry(_zipEntryName));

            zout.write(_buf);

            zout.closeEntry();

            if (log.isLoggable(Level.FINEST))
            {
              log.logp(Level.FINEST, CLASS_NAME, "append( byte[], HashMap< String, byte[] >", "["+_name+"] "+_buf.length+" bytes appended.");
            }
          }
          else
          {
            if (log.isLoggable(Level.FINEST))
            {
              log.logp(Level.FINEST, CLASS_NAME, "append( byte[], HashMap< String, byte[] >", "["+_name+"] " + " skipped.");
            }
          }
        }
      }

      zout.finish();
      zout.close();
    }

    // Null only when neither input had anything to write, because then no zip stream was opened
    // and bout stayed empty.
    return bout.size() != 0 ? bout.toByteArray() : null;
  }
}
