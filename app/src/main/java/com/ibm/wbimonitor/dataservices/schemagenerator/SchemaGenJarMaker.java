package com.ibm.wbimonitor.dataservices.schemagenerator;

import com.ibm.wbimonitor.dataservices.schemagenerator.messages.Messages;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.jar.JarOutputStream;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;

/**
 * This class is used to generate jar file from input set parameters.
 */
public class  SchemaGenJarMaker {

	private final static String COPYRIGHT = "(C) Copyright IBM Corporation 2005.";
		    
	private final static String MODELDOTZIP = "Monitor.zip";
	private final static String MODELDOTXMI = "model.xmi";
	/**
	 * The entry name uses a literal backslash, whatever the host's file separator is.
	 */
	private final static String OBSERVATIONMANAGER_MODELDOTXMI = "ObservationManager\\" + MODELDOTXMI;
		    
	private final static String MODELCVDOTXML = "model_cv.xml"; // Monitor MDL code variable XML

	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenJarMaker"); 

		       
	/**
	   * Generates the model jar file
	   * 
	   * @param		TEMPDIR to write model xmi temporarily
	   * @return	true if the jar was written without errors
	   */
	public boolean generateJar(String TEMPDIR, String xmifileAsString, ArrayList warnings) 
	{
		FileOutputStream          fileOutputStream = null;
		FileInputStream           fileInputStream  = null;
		JarOutputStream           jarOutputStream  = null;
		ZipEntry                  zipEntry         = null;

		String   tmpXMI = null;
			        
		String FullModelName = TEMPDIR + System.getProperty("file.separator") + MODELDOTZIP;
		// This file is only read here, never written, so it must already be in TEMPDIR. If it is
		// missing, the second pass throws and the catch reports this path.
		String CodeVarFullName = TEMPDIR + System.getProperty("file.separator") + MODELCVDOTXML;
		String fileNowProcessed = null;

		boolean fRC = true; // assume no issues

		logger.log(Level.FINEST, "entry to generateJar");
		try {
			 // write out XMI temp file
			tmpXMI = writeTempFile(xmifileAsString, TEMPDIR, warnings);

			if (null != tmpXMI)			    {

				// The archive is opened only after the temporary XMI was written, and an existing
				// file of the same name is overwritten.
				fileOutputStream = new FileOutputStream(FullModelName);
				jarOutputStream = new JarOutputStream(fileOutputStream);
					    				    			   
		       // Write objects
			    for (int i = 0; i < 2; i++)
			    {
			    	if (i == 0)
			    	{
			    		zipEntry = new ZipEntry(OBSERVATIONMANAGER_MODELDOTXMI);
			    		fileNowProcessed = tmpXMI;
			    		fileInputStream = new FileInputStream(fileNowProcessed);						
			    	}
			    	else
			    	{
			    		zipEntry = new ZipEntry(MODELCVDOTXML);			    		
						fileNowProcessed = CodeVarFullName;
						fileInputStream = new FileInputStream(fileNowProcessed);
			    	}
			    	
			    	//Put the jar entry on the JAR
			    	String zname = zipEntry.getName();
			    	String upzname = zname.toUpperCase();
			    	jarOutputStream.putNextEntry(zipEntry);
						         
			    	// WriteJarFiles closes the entry itself, so no closeEntry call is needed here.
			    	int rc = WriteJarFiles (fileInputStream, jarOutputStream);
			    	if (0 != rc)
			    	{
			    		jarOutputStream.close();
					    fileOutputStream.close();
			    		String msg = Messages.getString("CWMSC3006");
			    		logger.log(Level.SEVERE, msg);
			    		warnings.add(msg);			    					
				    	fRC = false;					    					
			    	}

			    	// close input
			    	fileInputStream.close();				
			    	if (0 != rc)
			    		break;
			    }
					    
		    	//finally cleanup
			    jarOutputStream.close();
			    fileOutputStream.close();
			}
		    else // just fail if can't create the tempfile
		    {
		    	fRC = false;					    					
		    }

		} 
		catch (Exception e) 
		{
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenJarMaker.generateJar", "112", this);
			logger.log(Level.SEVERE, "Exception e = " + e.toString());
			// fileNowProcessed is still null if the failure came before the first entry was
			// opened.
			String msg = Messages.getFormattedString("CWMSC3011",
														fileNowProcessed);
			logger.log(Level.SEVERE, msg);
			warnings.add(msg);
			fRC = false;
			if (null != fileInputStream) {
				try { fileInputStream.close(); } catch (Exception ce) { }
			}
			if (null != jarOutputStream) {
				try { jarOutputStream.close(); } catch (Exception ce) { }
			}
			if (null != fileOutputStream) {
				try { fileOutputStream.close(); } catch (Exception ce) { }
			}
		}

		//clean up tmp file
		if (tmpXMI != null)
		{
			// The temporary XMI is deleted whether or not the jar succeeded. The code variable
			// file is left in place.
			File tmpFile = new File(tmpXMI);
			tmpFile.delete();
		}
		logger.log(Level.FINEST, "exit to generateJar");
		return (fRC);

	}// end generate method
		    
	/**
	 * This routine will write files to a jar file
	 * 
	 * @param	inputStream the input file stream
	 * @param	jarOutputStream the JAR output stream
	 * @return	0 on success
	 */		    
	public int WriteJarFiles(InputStream inputStream, JarOutputStream jarOutputStream) 
	{
		// Copies in 512-byte chunks. read returns -1 only at end of stream, so a zero-byte read
		// just writes nothing.
		byte[] buf = new byte[512];
		int bytesRead;
 		int fRC = 0;
 			   
		logger.log(Level.FINEST, "entry to WriteJarFiles");
		try 
		{
			while ((bytesRead = inputStream.read(buf)) >= 0)
			{
				// A write failure is recorded but does not stop the loop. Later codes overwrite
				// earlier ones, so 3 from closeEntry outranks 1 or 2.
				try 
				{
					// Write out the record
					jarOutputStream.write(buf, 0, bytesRead);
				} 
				catch (Exception e) 
				{
					FFDCFilter.processException(e, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenJarMaker.WriteJarFiles", "145", this);
					logger.log(Level.SEVERE, "An unexpected error (1) has occurred. Exception e = " + e.toString());
					fRC = 1;
				}
			}
		}
		catch (Exception e) 
		{
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenJarMaker.WriteJarFiles", "152", this);
			logger.log(Level.SEVERE, "An unexpected error (2) has occurred. Exception e = " + e.toString());
			fRC = 2;
		}
		// The entry is closed even after a read failure, so the stream is not left mid-entry.
		try 
		{
		// Complete the entry
			jarOutputStream.closeEntry();
		} catch (Exception e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenJarMaker.WriteJarFiles", "161", this);
			logger.log(Level.SEVERE, "An unexpected error (3) has occurred. Exception e = " + e.toString());
			fRC = 3;
		}

		logger.log(Level.FINEST, "exit to WriteJarFiles");
		return (fRC);

	}


	/**
	   * Writes xmi String to a temporary model.xmi file in the given directory.
	   * 
	   * @param xmifileAsString xmi string
	   * 
	   * @return filename, or null if the file could not be written.
	*/
	private String writeTempFile(String xmifileAsString, String tempDir, ArrayList warnings) {
		FileOutputStream fileOutputStream = null;
		String fileName = null;
		logger.log(Level.FINE, "entry to writeTempFile.");
		try 
		{
			// Always model.xmi in tempDir, replacing any file already there.
			fileName = tempDir + System.getProperty("file.separator") + MODELDOTXMI ;
			fileOutputStream = new FileOutputStream(fileName); 
			// UTF-8 is stated explicitly, so the encoding does not follow the platform default.
			OutputStreamWriter osw = new OutputStreamWriter(fileOutputStream,"UTF-8");
			osw.write(xmifileAsString);
			osw.flush();
			osw.close();
		} 
		catch (Exception e) 
		{
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenJarMaker.writeTempFile", "191", this);
			logger.log(Level.SEVERE, "Error processing file.  " + e.toString());
			String msg = Messages.getFormattedString("CWMSC3010", fileName);
			logger.log(Level.INFO, msg );
			warnings.add(msg);
			if (null != fileOutputStream) {
				try { fileOutputStream.close(); } catch (Exception ce) { }
			}
			// Returning null makes generateJar skip building the jar and return false.
			return null;
		}
		logger.log(Level.FINE, "exit to writeTempFile.");
		return fileName;
	}
	
	/**
	 * For testing only
	 */
	public static void main ( String [	] args )
	{
		ArrayList	warnings = new ArrayList();
		String xmi = "This is a faux xmi string";
		String fullName = null;
		int totalmodels = 0;
		
		SchemaGenJarMaker jmaker = new SchemaGenJarMaker();
		
		jmaker.generateJar("C:\\test", xmi, warnings);
	}

} // end class for SchemaGenJarMaker
