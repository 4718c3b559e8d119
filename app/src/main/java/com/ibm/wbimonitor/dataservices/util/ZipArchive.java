package com.ibm.wbimonitor.dataservices.util;

import com.ibm.ws.ffdc.FFDCFilter;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.jar.JarEntry;
import java.util.jar.JarInputStream;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * A wrapper for the java.util.zip package that makes the following possible: 
 * 
 * 1. Create a ZIP or JAR file from scratch<br>
 * 2. Create a ZIP file from a non zip dataset<br>
 * 3. Read the contents of a ZIP file into a ZipArchive object<br>
 * 4. Adding file contents or buffer contents as entries to a ZipArchive object<br>
 * 5. Saving the contents of a ZipArchive object as a ZIP or JAR file<br>
 * 
 * The ZIP files created using this class can be extracted by any ZIP compression utility<br> 
 * (e.g. WinZip, PKUNZIP, ..)  
 * 
 * Always use the API methods provided to add entries hold in this object.<br>
 * If you add a file entry although a buffer entry exists with the same name, you will<br>
 * get an IllegalArgumentException.<br>
 * 
 */
public class ZipArchive {
  
  private static final String COPYRIGHT = 
    "(C) Copyright Example Vendor 2005."; 
  private final static int resource_bundle_id = 
    Messages.addBundle("com.ibm.wbimonitor.dataservices.DataServicesMessages");
  private final static String ComponentId = "ZipArchive";

  /**
   * These prefixes tell save which map holds an entry. Both end in "://", which save uses to split
   * the kind from the name.
   */
  private final static String FILE_ENTRY   = "file://";
  private final static String BUFFER_ENTRY = "dump://";
 
  private final static int ZIP_PACKAGE = 0;
  private final static int JAR_PACKAGE = 1;
  
  /**
   * These values only need to differ from each other. The ZIP and JAR codes travel in a separate
   * parameter.
   */
  private final static int NO_MAPPING     = 3;
  private final static int MAP_CRLF_TO_LF = 4;
  private final static int MAP_LF_TO_CRLF = 5;
  
  private final static byte CR = (byte) 0x0D; // <CR> - hex '0D' - decimal 13
  private final static byte LF = (byte) 0x0A; // <LF> - hex '0A' - decimal 10

  
  /**
   * Each name appears once in ArchiveEntries. A FILE_ENTRY name has its path in
   * InputFileNameStorage, and a BUFFER_ENTRY name has its text in BufferStorage. The list order is
   * the order of entries in the saved archive.
   */
  private LinkedList       ArchiveEntries     = null; // <file:// | dump://>+entryname
  private HashMap          BufferStorage      = null; // entryname -> buffer (string)
  private HashMap          InputFileNameStorage = null;// entryname -> file
  
  
  /**
   * Constructor  
   */
  public ZipArchive() {
    super();
    
    ArchiveEntries     = new LinkedList();
    BufferStorage      = new HashMap();
    InputFileNameStorage = new HashMap();     
  }

  /**
   * Constructor with the capability to load a zip or jar file
   * 
   * @param archiveFileName is the name of the zip or jar file to open.
   * If the value specifed is not valid, then a Java object will be created but it will not correspond
   * to any valid zip or jar file. It will then have to be extended using the
   * AddFile and AddBuffer methods. 
   * 
   * @throws ZipException
   */
  public ZipArchive(String archiveFileName) throws ZipException {
    super();
    
    ArchiveEntries     = new LinkedList();
    BufferStorage      = new HashMap();
    InputFileNameStorage = new HashMap();     

    // A null or empty name, an unreadable file, or a name not ending in .zip or .jar all leave an
    // empty archive without an exception.
    if ((archiveFileName != null) && (archiveFileName.length() > 0)) {
            
      // If a valid file is not provided, then just create a "nill" zip archive structure
      // that will have to be loaded using the AddFile and AddBuffer methods. 
      if ((new File(archiveFileName)).canRead()) {
      
        // The lower case name is only used to recognize the extension
        String lowerCaseName = archiveFileName.trim().toLowerCase();
        // The extension check ignores case and surrounding blanks.
        if (lowerCaseName.endsWith(".zip")) {
        
          loadZipArchive(archiveFileName.trim());  
                    
        } else if (lowerCaseName.endsWith(".jar")) {
          
          loadJarArchive(archiveFileName.trim());
          
        } 
      }
    }    
    
  }

  /**
   * Load the content of the specified ZIP archive to this ZipArchive
   *   
   * @param zipFileName
   * @throws ZipException
   */
  private void loadZipArchive(String zipFileName) throws ZipException {
         
    ZipInputStream      objZipInputStream     = null;
    BufferedOutputStream objTempZipFileOS     = null;
    ZipEntry            objZipEntry           = null;
    int                 iLenBytesRead         = -1;
    File                objTempFile           = null;

    byte[]              arb                   = new byte[512];
        
    try {
      
      objZipInputStream = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipFileName)));       
      objZipEntry = null;
      
      // Every entry, directories included, becomes a temp file registered under the entry's own
      // name. A directory entry such as "dir/" gets an empty file.
      while ((objZipEntry = objZipInputStream.getNextEntry()) != null) {

        DSLogger.log(
          3,
          ComponentId,
          Messages.getFormattedString(
            resource_bundle_id,
            "CWMDS0015I",
            new String[] {
                objZipEntry.getName(), "ZIP", zipFileName
                }));

      
        // For each entry in the zip file, create a temp file in the temp directory,
        // open the temp file for output, and read the zip entry into this temp file.
        // The AddFile method on the ZipArchive class can then be used to access the
        // contents. deleteOnExit ensures the temp files are removed when the JVM exits.
        objTempFile = File.createTempFile("wbirm","");
        // The temp files are removed only when the JVM exits, because save reads them later.
        objTempFile.deleteOnExit();
        objTempZipFileOS = new BufferedOutputStream(new FileOutputStream(objTempFile.getAbsolutePath()));
          
        // Copy zip file contents into temp file
          
        while ( (iLenBytesRead = objZipInputStream.read(arb, 0, 512)) != -1) {
            objTempZipFileOS.write(arb, 0, iLenBytesRead);
          }
          
        // The temp file must be complete and closed before addFile checks it and records its path.
        // Setting the stream to null keeps finally from closing it again.
        objTempZipFileOS.close();
        objTempZipFileOS = null;
        
        // Add the temp file to the archive 
        this.addFile(objZipEntry.getName(), objTempFile.getAbsolutePath());
    
        objTempFile = null;
      }                         
            
    } catch (Exception e) {
      
      FFDCFilter.processException(
        e,
        "com.ibm.wbimonitor.dataservices.util.ZipArchive.loadZipArchive",
        "198",
        this);
                  
      // A duplicate entry name in the source archive makes addFile throw, which ends loading here.
      // Entries added before that point stay in this object. Only the message of the original
      // exception is kept.
      throw new ZipException(e.getMessage());
      
    } finally {
          
      try {
      
        if (objZipInputStream != null) {
          objZipInputStream.close();
          objZipInputStream = null;
        }
          
        if (objTempZipFileOS != null) {
          objTempZipFileOS.close();
          objTempZipFileOS = null;
        }
          
      } catch (Exception e) {
        
        FFDCFilter.processException(
          e,
          "com.ibm.wbimonitor.dataservices.util.ZipArchive.loadZipArchive",
          "215",
          this);
                  
        // Ignore        
      }
    }
          
  }
    
  /**
   * Load the content of the specified JAR archive to this ZipArchive
   *   
   * @param jarFileName
   * @throws ZipException
   */
  private void loadJarArchive(String jarFileName) throws ZipException {
    
    JarInputStream       objJarInputStream    = null;
    BufferedOutputStream objTempJarFileOS   = null;
    JarEntry            objJarEntry           = null;
    int                 iLenBytesRead         = -1;    
    File                objTempFile           = null;
           
    byte[]              arb = new byte[512];
        
    try {
      
      objJarInputStream = new JarInputStream(new BufferedInputStream(new FileInputStream(jarFileName)));       
            
      objJarEntry = null;
      
      // JarInputStream reads a leading manifest itself and getNextJarEntry does not return it.
      // Such a manifest is therefore not copied into this archive.
      while ( (objJarEntry = objJarInputStream.getNextJarEntry()) != null) {
       
        DSLogger.log(
          3,
          ComponentId,
          Messages.getFormattedString(
            resource_bundle_id,
            "CWMDS0015I",
            new String[] {
                objJarEntry.getName(), "JAR", jarFileName
                }));
        
        // for each entry in the Jar file, create a temp file in the temp directory, open 
        // the temp file for output, and read the Jar file into this temp file.  The AddFile
        // method on the ZipArchive class can then be used to access the contents. 
        objTempFile = File.createTempFile("wbirm","");
        objTempFile.deleteOnExit();
        objTempJarFileOS = new BufferedOutputStream(new FileOutputStream(objTempFile.getAbsolutePath()));        
                
        // Copy zip file contents into temp file
            
        while((iLenBytesRead = objJarInputStream.read(arb, 0, 512)) != -1) {
          objTempJarFileOS.write(arb, 0, iLenBytesRead);
        }
            
        objTempJarFileOS.close();
        objTempJarFileOS = null;
            
        // Add the temp file to the archive 
        this.addFile(objJarEntry.getName(), objTempFile.getAbsolutePath());
    
        objTempFile = null;
      }                         
          
    } catch (Exception e) {
    	
      FFDCFilter.processException(
        e,
        "com.ibm.wbimonitor.dataservices.util.ZipArchive.loadJarArchive",
        "264",
        this);

      // As with ZIP loading, a duplicate entry name ends loading with a ZipException, and earlier
      // entries stay.
      throw new ZipException(e.getMessage());
      
    } finally {
            
      try {
      
        if (objJarInputStream != null) {
          objJarInputStream.close();
          objJarInputStream = null;
        }
          
        if (objTempJarFileOS != null) {
          objTempJarFileOS.close();
          objTempJarFileOS = null;
        }
          
      } catch (Exception e) {
        
        FFDCFilter.processException(
          e,
          "com.ibm.wbimonitor.dataservices.util.ZipArchive.loadJarArchive",
          "281",
          this);

        // Ignore        
      }
    }       
  }
  
  
  /**
   * Add the specified file as an entry to the zip archive
   * 
   * A file is a file on the disk
   * The FileName is the full path of the file
   *                                                  
   * @param fileEntryAndName Entry name that will be part of the archive
   * @throws IllegalArgumentException
   */
  public void addFile(String fileEntryAndName) throws IllegalArgumentException { 

    // The single name serves as both the entry name and the path on disk, so the entry keeps the
    // full path.
    this.addFile(fileEntryAndName, fileEntryAndName);
    
  }
  
  /**
   * Add the specified file as an entry to the zip archive
   * 
   * A file is a file on the disk
   * The FileName is the full path of the file
   *                                                  
   * @param entryName Entry name that will be part of the archive
   * @param fileName The input file that will be added as entry to the archive per the entry name
   * @throws IllegalArgumentException
   */
  public void addFile(String entryName, String fileName) throws IllegalArgumentException { 
  
    if (entryName == null) {
      throw (new IllegalArgumentException(
        Messages.getFormattedString(
          resource_bundle_id,
          "CWMDS0001E",
          new String[] {
            "EntryName", "null", "addFile"
          })));
    }

    if (fileName == null) {
      throw (new IllegalArgumentException(
        Messages.getFormattedString(
          resource_bundle_id,
          "CWMDS0001E",
          new String[] {
            "FileName", "null", "addFile"
          })));
    }
    
    File file = null;
    
    file = new File(fileName);

    // Only existence is checked here. The contents are read at save time, so later changes to the
    // file are picked up.
    if (!file.isFile()) {
      throw (new IllegalArgumentException(
          Messages.getFormattedString(
            resource_bundle_id,
            "CWMDS0012E",
            new String[] {entryName, "FileNotFoundException" })));
    }
    
    file = null;
    
    // A name may be used once only, whether as a file entry or a buffer entry.
    if ((ArchiveEntries.contains(BUFFER_ENTRY+entryName))||
        (ArchiveEntries.contains(FILE_ENTRY+entryName)) ) {
      throw (new IllegalArgumentException(
          Messages.getFormattedString(
            resource_bundle_id,
            "CWMDS0011E",
            new String[] {entryName})));
    }
    // The map is filled before the list, so a name in the list always has its map entry.
    InputFileNameStorage.put(entryName, fileName);
    ArchiveEntries.add(FILE_ENTRY+entryName);
  }
  
  
  /**
   * Add specified buffer as an entry to the zip archive
   * 
   * The buffer can contain any (ASCII) text data
   *
   * @param entryName Name that the buffer will be known within the archive
   * @param buffer Buffer containing the entry data
   * @throws IllegalArgumentException
   */
  public void addBuffer(String entryName, String buffer) throws IllegalArgumentException { 
 
    
    if (buffer == null) {
      
      throw (new IllegalArgumentException(
        Messages.getFormattedString(
          resource_bundle_id,
          "CWMDS0001E",
          new String[] {
            "Buffer", "null", "addBuffer"
          })));
    }
    

    if (entryName == null) {
      
      throw (new IllegalArgumentException(
        Messages.getFormattedString(
          resource_bundle_id,
          "CWMDS0001E",
          new String[] {
            "EntryName", "null", "addBuffer"
          })));
    }

    if ((ArchiveEntries.contains(BUFFER_ENTRY+entryName))||
        (ArchiveEntries.contains(FILE_ENTRY+entryName)) ) {
      throw (new IllegalArgumentException(
        Messages.getFormattedString(
          resource_bundle_id,
          "CWMDS0011E",
          new String[] {entryName})));
    } 

    // The text is kept as a String and turned into bytes only at save time.
    BufferStorage.put(entryName, buffer);
    ArchiveEntries.add(BUFFER_ENTRY+entryName);

  }
  
  
  private void addBufferEntry(ZipOutputStream objZOS, String BufferName, String Buffer, int mappingMethod) 
    throws IllegalArgumentException, ZipException {

    if (BufferName == null) {
      throw (new IllegalArgumentException(
        Messages.getFormattedString(
          resource_bundle_id,
          "CWMDS0001E",
          new String[] {
            "EntryName", "null", "addBufferEntry"
          })));
    }
    
    if (Buffer == null) {
      throw (new IllegalArgumentException(
        Messages.getFormattedString(
          resource_bundle_id,
          "CWMDS0001E",
          new String[] {
            "Buffer", "null", "addBufferEntry"
          })));
    }
    
    ZipEntry objZE = null;
  
    try {
      
      if (objZOS instanceof JarOutputStream) {
        // JAR entries get forward slashes, so "test\\buffer.txt" is stored as "test/buffer.txt".
        // ZIP entries keep the name exactly as given.
        objZE = new JarEntry(BufferName.replace('\\','/'));
      } else {  
        objZE = new ZipEntry(BufferName);
      }
      
      objZOS.putNextEntry(objZE);      

      // getBytes uses the platform default charset, so the stored bytes depend on the JVM's
      // encoding. The CR and LF scans work on those bytes.
      byte[] byteBuffers = Buffer.getBytes();
      
      if (mappingMethod == NO_MAPPING) {
        objZOS.write(byteBuffers,0,byteBuffers.length);        
      }
      else if (mappingMethod == MAP_CRLF_TO_LF) {
        
        int inpLength   = byteBuffers.length;
        int outLength   = inpLength;
        byte b;
        int bytesRead   = 0;
        int bytesWritten = 0;
        
        // This compacts the bytes in place. bytesWritten never passes bytesRead, so no unread byte
        // is overwritten. Example: "a\r\nb" (4 bytes) becomes "a\nb" (3 bytes). A lone CR, or a CR
        // in the last position, is kept.
        for (bytesRead = 0; bytesRead < inpLength; bytesRead++) {
          
          b = byteBuffers[bytesRead];
  
          if (b != CR) {
            // If the current byte is not a CR then store the character to the output
            byteBuffers[bytesWritten] = b;
            bytesWritten++;
          } else {
            // If the current byte is a CR, peek at the next character
            
            if ( (bytesRead + 1) < inpLength ) { 
              
              // If the next character is NOT a <lf>, the CR is kept
            
              if ( (byteBuffers[bytesRead + 1]) != LF) {
                byteBuffers[bytesWritten] = b;
                bytesWritten++;
              }
            
            } else {
              // if End of input stream, then write the character to output      
              byteBuffers[bytesWritten] = b;
              bytesWritten++;
            }
          
          }
        }
          
        objZOS.write(byteBuffers,0,bytesWritten);

      } else if (mappingMethod == MAP_LF_TO_CRLF) {

        int inpLength   = byteBuffers.length;
        // This is sized for input made only of LF bytes. Example: "a\nb" (3 bytes) becomes
        // "a\r\nb" (4 bytes). A CR already in front of an LF is not examined, so "\r\n" comes out
        // as "\r\r\n".
        int outLength   = inpLength * 2;
        byte b;
        byte[] outbuf = new byte[outLength];
        int bytesRead   = 0;
        int bytesWritten = 0;
          
        for (bytesRead = 0; bytesRead < inpLength; bytesRead++) {
          b = byteBuffers[bytesRead];
          
          if (b != LF) {
            // If the current byte is not a LF then store the character to the output
            outbuf[bytesWritten] = b;
            bytesWritten++;
          }
          else {
            // If the current byte is a LF substitute with CR+LF
            outbuf[bytesWritten] = CR;
            bytesWritten++;
            outbuf[bytesWritten] = LF;
            bytesWritten++;
          }
        }
        objZOS.write(outbuf,0,bytesWritten);
      }          
          
      objZOS.closeEntry();                
      
    } catch (Exception e) {
      
      FFDCFilter.processException(
        e,
        "com.ibm.wbimonitor.dataservices.util.ZipArchive.addBufferEntry",
        "498",
        this);

      throw new ZipException(
        Messages.getFormattedString(
          resource_bundle_id,
          "CWMDS0012E",
          new String[] {BufferName, e.getMessage() }));
      
    }
  }
  
  
  private void addFileEntry(ZipOutputStream objZOS, String EntryName, String fileName, int mappingMethod) 
    throws IllegalArgumentException, ZipException {

    if (EntryName == null) {
      throw (new IllegalArgumentException(
        Messages.getFormattedString(
          resource_bundle_id,
          "CWMDS0001E",
          new String[] {
            "EntryName", "null", "addFileEntry"
          })));
    }
    
    if (fileName == null) {
      throw (new IllegalArgumentException(
        Messages.getFormattedString(
          resource_bundle_id,
          "CWMDS0001E",
          new String[] {
            "FileName", "null", "addFileEntry"
          })));
    }

    BufferedInputStream objBIS = null;
    
    int len = 512;
    // Reads never ask for more than len bytes, so the extra byte is spare.
    byte[] b = new byte[len+1];
    
    try {
      
      objBIS = new BufferedInputStream(
        new FileInputStream(fileName));
      
      ZipEntry objZE = null;
      
      if (objZOS instanceof JarOutputStream) {
        // Same naming rule as for buffer entries: backslashes become slashes only in a JAR.
        objZE = new JarEntry(EntryName.replace('\\','/'));  
      } else {
        objZE = new ZipEntry(EntryName);
      }
      
      objZOS.putNextEntry(objZE);      
            
      int iPrefixLen  = -1;  // Number of bytes returned by the last read
      
      if (mappingMethod == NO_MAPPING) {
        
        while ((iPrefixLen = objBIS.read(b,0,len)) != -1 ) { // Read input data into prepared buffer 
          objZOS.write(b,0,iPrefixLen);  // Write the number of bytes read given the prepared buffer length
        }        
      
      } else if (mappingMethod == MAP_CRLF_TO_LF) {
        
        int inpLength     = 0;
        int outLength     = 0;
        int iCharsRead    = 0;
        int iCurrentChar  = 0;
        int iCarryOver    = 0;  // 1 if a trailing CR of the previous buffer was moved to b[0]
        byte b_prev       = 0;

        // In this mode output is never longer than input, so an outbuf the size of b is enough.
        byte[] outbuf = new byte[len+1];
       
        // A CR that ended the previous read already sits in b[0], so this read starts at offset 1
        // and asks for one byte less. At most 512 bytes are in b per pass. Input split as "x\r" |
        // "\ny" across two reads still comes out as "x\ny".
        while ((iPrefixLen = objBIS.read(b,iCarryOver,len - iCarryOver)) != -1 ) { // Read input data behind a carried over CR 

          iCharsRead  = 0;
          // outLength counts the carried CR plus the bytes just read. iCarryOver is cleared so
          // that it is set again only if this pass also ends on a CR.
          outLength   = iPrefixLen + iCarryOver;
          iCarryOver  = 0; 
          
          for (iCurrentChar = 0; iCurrentChar < outLength; iCurrentChar++) {
            
            byte b_curr = b[iCurrentChar];
    
            if (b_curr != CR) {
              // If the current byte is not a CR then store the character to the output
              outbuf[iCharsRead] = b_curr;
              iCharsRead++;
            } else {
              // If the current byte is a CR, peek at the next character
              
              if ( (iCurrentChar + 1) < outLength ) { 
                
                // If the next character is NOT a <lf>, the CR is kept
              
                if ( (b[iCurrentChar + 1]) != LF) {
                  outbuf[iCharsRead] = b_curr;
                  iCharsRead++;
                }
              
              } else {
                // A CR at the end of the buffer is kept back and evaluated together
                // with the next buffer
                b_prev = b_curr;
                // Holding back a CR found in the last position is what lets a CR LF pair split
                // across two reads collapse. b_prev only ever holds a CR.
                iCarryOver = 1;
              }               
            }

          }  // end-for
            
          // A held-back CR is never part of this write. It is written or dropped in the next pass,
          // once the byte after it is known.
          objZOS.write(outbuf,0,iCharsRead);
          
          // before reading the next buffer, a kept back CR is placed at the first
          // position of the buffer to be read.
          if (iCarryOver > 0) 
            b[0] = b_prev;          
          
        } // end-while
        
        // A CR still held back when the stream ends has no LF after it, so it is written unchanged
        // as the final byte.
        if (iCarryOver > 0) { 
          // if we have a trailing CR, write to output buffer
          objZOS.write(b,0,iCarryOver);
        }
      
      } else if (mappingMethod == MAP_LF_TO_CRLF) { 
        
        int inpLength     = 0;
        int outLength     = 0;
        int iCharsRead    = 0;
        int iCurrentChar  = 0;
      
        // In the worst case every byte is an LF, so 512 input bytes can become 1024 output bytes.
        byte[] outbuf = new byte[len*2];
        
        while ((iPrefixLen = objBIS.read(b,0,len)) != -1 ) { // Read input data into prepared buffer 
          
          outLength   = 0;          
          iCharsRead  = 0;
          // iCharsRead is zero here, so outLength is just the byte count of this read.
          outLength   = iPrefixLen + iCharsRead;
          iCharsRead   = 0; 
          
          for (iCurrentChar = 0; iCurrentChar < outLength; iCurrentChar++) {
            
            byte b_curr = b[iCurrentChar];
            
            if (b_curr != LF) {
              // If the current byte is not a LF then store the character to the output
              outbuf[iCharsRead] = b_curr;
              iCharsRead++;
            } else {
              // If the current byte is a LF substitute with CR+LF
              outbuf[iCharsRead] = CR;
              iCharsRead++;
              outbuf[iCharsRead] = LF;
              iCharsRead++;
            }                    
          }
            
          objZOS.write(outbuf,0,iCharsRead);
          
        } // end-while
      }      
      
      // Closing here comes before closeEntry. The close in finally then has no effect, since a
      // repeated close on a closed stream does nothing.
      objBIS.close();

      objZOS.closeEntry();                
      
    } catch (Exception e) {
      
      FFDCFilter.processException(
        e,
        "com.ibm.wbimonitor.dataservices.util.ZipArchive.addFileEntry",
        "661",
        this);

      // Any failure, including an input file missing at save time, comes out as a ZipException
      // naming the entry.
      throw new ZipException(
        Messages.getFormattedString(
          resource_bundle_id,
          "CWMDS0012E",
          new String[] {EntryName, e.getMessage() }));
      
    } finally {
      
      try {
        if (objBIS!=null) {
          objBIS.close();
        }    
      } catch (Exception e) {
        
        FFDCFilter.processException(
          e,
          "com.ibm.wbimonitor.dataservices.util.ZipArchive.addFileEntry",
          "674",
          this);

        // Ignore exception
      }
    }
  }


  /**
   * Save the contents of this archive as a ZIP archive
   *  
   * Substitution of the various line-terminator character combinations on the 
   * input file is performed to ensure that UNIX text output fiels are supported
   * when files are transferred across operating systems. For example, if a zip 
   * file is created on windows and then extracted on a Unix platform, the the
   * extracted file(s) will not have the same file contents if the necessary
   * character substitution is not performed.  
   *
   *  @param ArchiveName Name to be assigned to the archive 
   *  @return Always returns true if no exception is raised
   *  @throws IllegalArgumentException 
   *  @throws ZipException 
   */
  public boolean saveAsZip(String ArchiveName) throws IllegalArgumentException, ZipException {
    
    if (ArchiveName == null) {
      throw (new IllegalArgumentException(
        Messages.getFormattedString(
          resource_bundle_id,
          "CWMDS0001E",
          new String[] {
            "FileName", "null", "saveAsZip"
          })));
    }
    
    String platformEOL = System.getProperty("line.separator");
    
    // With a two-character separator, such as CR LF on Windows, entries are stored unchanged. With
    // any other separator length every LF becomes CR LF.
    if (platformEOL.length() == 2) {
      return( save(ArchiveName, ZIP_PACKAGE, NO_MAPPING, null) );
    } else {
      return( save(ArchiveName, ZIP_PACKAGE, MAP_LF_TO_CRLF, null) );
    }
    
  }
  
  /**
   * Save the contents of this archive as a ZIP archive
   * 
   * To prevent end of line conversion, specify the suffix names of
   * all the extentions that with no line terminator conversion is to
   * be performed.
   * 
   * For example, to prevent line terminator conversion, I'd supply 
   * the following input parameter list: 
   *    "cfg", "BIN", "rpt"
   * In doing so, any zip entry with a name ending with any of these 
   * extension names will have no CR+LF or LF to CRLF sequence 
   * substition made to them when the zip file is being created.
   * 
   *  
   *  @param ArchiveName Name to be assigned to the archive 
   *  @param NoConversionExtensionName A list of extension names
   *         for files that should not be converted.
   *  @return Always returns true if no exception is raised
   *  @throws IllegalArgumentException 
   *  @throws ZipException 
   */
  public boolean saveAsZip(String ArchiveName, String[] NoConversionExtensionName) throws IllegalArgumentException, ZipException {
    
    if (ArchiveName == null) {
      throw (new IllegalArgumentException(
        Messages.getFormattedString(
          resource_bundle_id,
          "CWMDS0001E",
          new String[] {
            "FileName", "null", "saveAsZip"
          })));
    }

    String platformEOL = System.getProperty("line.separator");
    
    // The extension list only matters when LF is widened to CR LF. With a two-character separator
    // nothing is converted anyway, so null is passed.
    if (platformEOL.length() == 2) {
      return( save(ArchiveName, ZIP_PACKAGE, NO_MAPPING, null) );
    } else {
      return( save(ArchiveName, ZIP_PACKAGE, MAP_LF_TO_CRLF, NoConversionExtensionName) );
    }
  }
  
  /**
   * Save the contents of this archive as a JAR archive
   *
   *  @param ArchiveName Name to be assigned to the archive
   *  @return Always returns true if no exception is raised
   *  @throws IllegalArgumentException 
   *  @throws ZipException 
   */
  public boolean saveAsJAR(String ArchiveName) throws IllegalArgumentException, ZipException {

    if (ArchiveName == null) {
      throw (new IllegalArgumentException(
        Messages.getFormattedString(
          resource_bundle_id,
          "CWMDS0001E",
          new String[] {
            "FileName", "null", "saveAsJAR"
          })));
    }

    return( save(ArchiveName, JAR_PACKAGE, NO_MAPPING, null) );    
  }  
  
  /**
   * Save the contents of this archive as a JAR archive
   *
   * The CRLF to LF characters are substituted
   *
   *  @param ArchiveName Name to be assigned to the archive 
   *  @return Always returns true if no exception is raised
   *  @throws IllegalArgumentException 
   *  @throws ZipException 
   */
  public boolean saveAsUNIXJAR(String ArchiveName) throws IllegalArgumentException, ZipException {

    if (ArchiveName == null) {
      throw (new IllegalArgumentException(
        Messages.getFormattedString(
          resource_bundle_id,
          "CWMDS0001E",
          new String[] {
            "FileName", "null", "saveAsJAR"
          })));
    }
    
    String platformEOL = System.getProperty("line.separator");
    
    // This is the reverse of saveAsZip. With a two-character separator, CR LF pairs are narrowed
    // to LF. Otherwise entries are stored unchanged.
    if (platformEOL.length() == 2) {
      return( save(ArchiveName, JAR_PACKAGE, MAP_CRLF_TO_LF, null) );
    } else {
      return( save(ArchiveName, JAR_PACKAGE, NO_MAPPING, null) );
    }
  }    

  /**
   * Save the contents of this archive as a JAR archive
   *
   *  @param ArchiveName Name to be assigned to the archive
   *  @param NoConversionExtensionName A list of extension names
   *         for files that should not be converted.
   *  @return Always returns true if no exception is raised
   *  @throws IllegalArgumentException 
   *  @throws ZipException 
   */
  public boolean saveAsUNIXJAR(String ArchiveName, String[] NoConversionExtensionName) throws IllegalArgumentException, ZipException {

    if (ArchiveName == null) {
      throw (new IllegalArgumentException(
        Messages.getFormattedString(
          resource_bundle_id,
          "CWMDS0001E",
          new String[] {
            "FileName", "null", "saveAsUnixJAR"
          })));
    }
    
    String platformEOL = System.getProperty("line.separator");
    
    // The extension list is only passed along when CR LF pairs are being narrowed. In the other
    // branch nothing is converted.
    if (platformEOL.length() == 2) {
      return( save(ArchiveName, JAR_PACKAGE, MAP_CRLF_TO_LF, NoConversionExtensionName) );
    } else {
      return( save(ArchiveName, JAR_PACKAGE, NO_MAPPING, null) );
    }

  }

  private boolean save(String ArchiveName, int mode, int mappingMethod, String[] NoConversionExtensionName) throws IllegalArgumentException, ZipException {
    
    int       iArchiveEntries         = 0;
    int       iter                    = 0;
    FileOutputStream  objFileOS       = null;
    ZipOutputStream   objZipOS        = null;
    int archiveType = mode;
    
    String entry = null;
    String kind = null;
    int    pos = -1;
    String  actualName    = null;
    
    String archiveTypeDescription = null;
    
    if (archiveType == JAR_PACKAGE)
      archiveTypeDescription = "JAR";
    else
      archiveTypeDescription = "ZIP"; 
    
    try {
      
      // Initialize local variables
      iArchiveEntries = ArchiveEntries.size();
                   
      // An archive with no entries returns true without creating or touching the output file.
      if (iArchiveEntries>0) {        
        objFileOS = new FileOutputStream(ArchiveName);
        
        if (archiveType == JAR_PACKAGE) {
          objZipOS = new JarOutputStream(objFileOS);
        } else {
          objZipOS = new ZipOutputStream(objFileOS);
        }        
      } else {
          return true;
      }
      
      iter = -1;
      entry = null;
      kind = null;
      pos = -1;
      actualName = null;
      
      int iMappingMethod = NO_MAPPING;
      
      // Entries are written in the order they were added. iter starts at -1 and is
      // pre-incremented, so it visits indexes 0 to size-1.
      while ((iArchiveEntries) > (++iter)) {
                
        entry          = ((String) ArchiveEntries.get(iter));
        
        // The first "://" always belongs to the prefix, so a name that itself contains "://" is
        // split correctly.
        pos           = entry.indexOf("://");
        kind          = entry.substring(0,pos) + "://"; 
        actualName    = entry.substring(pos+3);
        
        // Exclusion by extension is decided on the entry name, not on the path of the input file.
        iMappingMethod = getEffectiveMappingMethod(actualName, NoConversionExtensionName, mappingMethod);
        
        if (FILE_ENTRY.equalsIgnoreCase(kind)) {
          DSLogger.log(
            3,
            ComponentId,
            Messages.getFormattedString(
              resource_bundle_id,
              "CWMDS0010I",
              new String[] {
                  actualName, kind, archiveTypeDescription, ArchiveName
                  }));

          // For a loaded archive this path is a temp file, which must still exist when save runs.
          addFileEntry(objZipOS, actualName, (String) InputFileNameStorage.get(actualName), iMappingMethod);
        } else if (BUFFER_ENTRY.equalsIgnoreCase(kind)) {   
          DSLogger.log(
            3,
            ComponentId,
            Messages.getFormattedString(
              resource_bundle_id,
              "CWMDS0010I",
              new String[] {
                  actualName, kind, archiveTypeDescription, ArchiveName
                  }));

          addBufferEntry(objZipOS, actualName, (String) BufferStorage.get(actualName), iMappingMethod);
        }
      }      
      entry          = null;
      // Closing the zip stream writes the archive's central directory. The close calls in finally
      // then act on streams that are already closed.
      objZipOS.close();

      DSLogger.log(
        3,
        ComponentId,
        Messages.getFormattedString(
          resource_bundle_id,
          "CWMDS0014I",
          new String[] {
              archiveTypeDescription, ArchiveName
              }));

    } catch (IllegalArgumentException e) {
      
      FFDCFilter.processException(
        e,
        "com.ibm.wbimonitor.dataservices.util.ZipArchive.save",
        "924",
        this);

      // An IllegalArgumentException from the entry helpers is passed through unchanged. Every
      // other failure is wrapped in a ZipException below.
      throw (e);
      
    } catch (Exception e) {
      
      FFDCFilter.processException(
        e,
        "com.ibm.wbimonitor.dataservices.util.ZipArchive.save",
        "929",
        this);

      throw (new ZipException(
        Messages.getFormattedString(
          resource_bundle_id,
          "CWMDS0013E",
          new String[] {
            archiveTypeDescription, ArchiveName, e.getMessage()
            })));
      
    } finally {
      
      try {
        
        if (objFileOS!=null) {
          objFileOS.close();
        }
        
        if (objZipOS!=null) {
          objZipOS.close();
        }
        
      } catch (Exception e) {
      	
        FFDCFilter.processException(
          e,
          "com.ibm.wbimonitor.dataservices.util.ZipArchive.save",
          "946",
          this);

        DSLogger.log(
          1,
          Messages.getFormattedString(
            resource_bundle_id,
            "CWMDS0013E",
            new String[] {
              ArchiveName, e.getMessage() 
              }));
      }
    }
    
    return (true);
  }

  /**
   * Determines the scope for which line termination changes 
   * are to be performed.
   * Suffix names are case sensitive. The Java utility provies
   * a method that could be used to perform case insensitive 
   * string matches
   *   
   * @param entryName Name of the entry in the zip file
   * @param noMappingsfileExtensions array of strings that represents the list of extensions for files that should not have
   *        end of line (EOL) sequences changed 
   * @return mapping of EOL sequences
   */
  private int getEffectiveMappingMethod(String entryName, String[] noMappingsfileExtensions, int iMappingMethod) {
    
    int iRC = NO_MAPPING;
    
    // NO_MAPPING is returned whatever the extension list holds.
    if (iMappingMethod == NO_MAPPING) {
      iRC = NO_MAPPING;  
    } else if (noMappingsfileExtensions == null) {
      iRC = iMappingMethod;
    } else {
      iRC = iMappingMethod;
      
      for (int i=0;i<noMappingsfileExtensions.length;i++) {
        // This is a plain, case-sensitive suffix match with no dot required. "bin" excludes
        // "data.bin" and also "cabin", but not "DATA.BIN".
        if (entryName.endsWith(noMappingsfileExtensions[i])) {
          iRC = NO_MAPPING;
          break;
        }
      }
    } 
    return(iRC);
  }  
  
  /**
   * Test method for the ZipArchive class
   * @param args
   */
  public static void main(String[] args) {
  
    DSLogger.setLevel(3);
    
    DSLogger.log(
      0,
      ComponentId,
      "ZipArchive Test start");

    ZipArchive testObject    = new ZipArchive();
    String     platformEOL = System.getProperty("line.separator");
    
    // The addFile and addBuffer calls are outside the try, so a missing input file ends main with
    // an IllegalArgumentException.
    testObject.addFile("testdata.txt", "C:\\work\\MD_7\\State_to_Runtime_setup_target.sh");
    testObject.addBuffer("test\\buffer.txt", "line1"+platformEOL+"line2"+platformEOL+platformEOL);
    testObject.addBuffer("test\\buffer2.txt", "line1"+platformEOL+"line2"+platformEOL+13+"abc");

    try {
      testObject.saveAsUNIXJAR("C:\\work\\MD_7\\testdata.jar", new String[] { "bin" });
    } catch (Exception e) {
      
      FFDCFilter.processException(
        e,
        "com.ibm.wbimonitor.dataservices.util.ZipArchive.main",
        "1037");

      DSLogger.log(
        2,
        ComponentId,
        "Failed to create ZIP archive",
        e);
    }

    testObject = null;
    
    DSLogger.log(
      0,
      ComponentId,
      "ZipArchive Test end");

  }
}
