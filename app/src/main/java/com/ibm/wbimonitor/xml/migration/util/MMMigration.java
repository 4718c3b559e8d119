package com.ibm.wbimonitor.xml.migration.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;

/**
 * This is a batch mode of the monitor model migration utility.
 * It will take a folder and migrate all the monitor models under 
 * that directory. 
 * 
 */
public class MMMigration {
	
    public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2009."; //$NON-NLS-1$
	/**
	 * Local version codes, separate from the string constants in Constants.
	 */
	private static final int VERSION_602 = 1;
	private static final int VERSION_610 = 2;
	private static final int VERSION_UNKNOWN = 3;
	private static final int VERSION_80 = 4;
	private static final int VERSION_85 = 5;
	
	// Attribute name of the monitor model namespace declaration
	private static final String XML_NS_MM  = "xmlns:mm"; //$NON-NLS-1$
	
	/**
	 * @param args
	 */
	public static void main(String[] args) {
		// Expects one path argument, either a directory or a single .mm file; with no argument,
		// args[0] throws.
		String directoryName = args[0];
		File directory = new File(directoryName);
		
		if(directory.isDirectory()){
		    System.out.println("Start Migrating all the monitor model files under " + directoryName + " directory...");	   //$NON-NLS-1$ //$NON-NLS-2$
			// Only the directory's immediate entries are examined; subdirectories are not
			// descended into.
			String[] fileNames = directory.list();
			for(int i=0; i<fileNames.length; i++){
				File file = new File(directory, fileNames[i]);
				
				// The extension match is case-sensitive, so order.MM is skipped.
				if(file.isFile() && fileNames[i].endsWith("." + Constants.FILE_EXT_MM)){ //$NON-NLS-1$
					// Unknown-version files also go to doTransform, which rejects anything not
					// valid against the 6.0.2 schema.
					int version = checkVersion(file.getAbsolutePath());
					if(version == VERSION_85)
						System.out.println("File " + file.getAbsolutePath() + " is 8.5 version of monitor model. No need to migrate.");	 //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					else
						doTransform(file.getAbsolutePath(), version);
					
					// Add one blank line between each file
					System.out.println();
				}
			}
		} else if(directory.isFile()){
			if(directoryName.endsWith("." + Constants.FILE_EXT_MM)) { //$NON-NLS-1$
				int version = checkVersion(directoryName);
				if(version == VERSION_85)
					System.out.println("File " + directoryName + " is 8.5 version of monitor model. No need to migrate."); //$NON-NLS-1$ //$NON-NLS-2$
				else {
					System.out.println("Start Migrating " + directoryName + " file...");    //$NON-NLS-1$//$NON-NLS-2$
					doTransform(directoryName, version);
				}
			} else {
				System.out.println(directoryName +" does not have .mm file extension so it cannot be migrated.");   //$NON-NLS-1$
		    }
		}
		else{
			// A path that exists but is neither a file nor a directory produces no output.
			if(!directory.exists()) 
				System.out.println("No such directory : " + directoryName);	    //$NON-NLS-1$
		}
	}
	
    /**
     * Validates, backs up, transforms into a temporary file, copies it over the original and
     * deletes it. Each outcome is reported on standard output.
     */
    public static void doTransform(String mmToMigratePath, int version){
    	
    	MigrationErrorReporter errorReporter = new MigrationErrorReporter();
    	boolean isValid = isValid(mmToMigratePath, errorReporter, version == VERSION_610 ? Constants.VERSION_610
    			: version == VERSION_80 ? Constants.VERSION_80 : Constants.VERSION_602);
    	
    	// Invalid models are left untouched, with no backup and no transform.
    	if(!isValid){
    		System.out.println("File " + mmToMigratePath
    		+ " is an invalid monitor model and can not be migrated.");    //$NON-NLS-1$ //$NON-NLS-2$
    		List<String> errors = errorReporter.getMessages();
    		for(String error : errors){
    			System.out.println("        " + error);  //$NON-NLS-1$
    		}
    		return;
    	}

		TransformerFactory tFactory = TransformerFactory.newInstance();
		Transformer transformer = null;

		// The stylesheet of the model's version, as the plug-in's migration picks it
		String xsl = com.ibm.wbimonitor.xml.migration.core.MMMigration.getMigrationXsl(version);
		InputStream input = null;
		try {
			input = MMMigration.class.getClassLoader().getResourceAsStream(xsl);
			Source src = new StreamSource(input);
			
			URL fileURL = ClassLoader.getSystemResource(xsl);
			// Must give the system ID here to resolve 
			// the document(URL) in migration.xsl correctly
			String filePath = fileURL.toString();
			src.setSystemId(filePath);
			transformer = tFactory.newTransformer(src);
		} catch (Exception e ) {
			String message = "Cannot find or load " + xsl + ", so " + mmToMigratePath + " is not migrated: " + e; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			System.out.println(message);
			return;
		} finally {
			if (input != null) {
				try {
					input.close();
				} catch (IOException e) {
				}
			}
		}

		// /m/order.mm at 1234567890 gets the temporary file /m/order1234567890.mm.
		int dot = mmToMigratePath.lastIndexOf(".");  //$NON-NLS-1$
		
		// Get the current system time and add it to the new file to avoid conflict!
		long currTime = System.currentTimeMillis();
		
		// Create a temporary model file
		String currTimeStr = Long.toString(currTime);
		File newFile = new File(mmToMigratePath.substring(0, dot) + currTimeStr + "." +Constants.FILE_EXT_MM);	  //$NON-NLS-1$
		File origFile = new File(mmToMigratePath);

    	try{
            // Back up the old file
            backup(origFile);
            transformer.transform(new StreamSource(mmToMigratePath),new StreamResult(newFile));
            // The original is overwritten only after the transform succeeds. Any failure ends in
            // the one-line message below.
            copy(newFile,origFile);
            newFile.delete();
            
            System.out.println("File " + mmToMigratePath + " has been migrated successfully! ");    //$NON-NLS-1$ //$NON-NLS-2$
    	}
    	catch(Exception ex){
    		System.out.println("Failed to migrate " + mmToMigratePath + " due to " + ex.getMessage());     //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    	}
    }
 
	// Check which version of the model it is
    private static int checkVersion(String filePath){
    	int version = VERSION_UNKNOWN;
		
    	// If the file is not XML the parser throws an Exception
        try {
        	// Construct the DOM parser
        	DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        	dbf.setNamespaceAware(true);
        	dbf.setAttribute(Constants.SAX_PROPERTY_JAXP_SCHEMA_LANGUAGE, 
        			Constants.W3C_XML_SCHEMA);
        	DocumentBuilder docBuilder = dbf.newDocumentBuilder();
        	Document document = docBuilder.parse(filePath);
        	Element topElem = document.getDocumentElement();
           	// Compared case-insensitively; any other value maps to VERSION_UNKNOWN.
           	String ns = topElem.getAttribute(XML_NS_MM);
           	
        	// Map the model namespace to a version
        	if(ns != null && ns.length() > 0) {
        	    if(ns.equalsIgnoreCase(Constants.NS_85))
        	    	version = VERSION_85;
        	    else if(ns.equalsIgnoreCase(Constants.NS_80))
        	    	version = VERSION_80;
        	    else if(ns.equalsIgnoreCase(Constants.NS_610))
        		   // If it's 61 just return
        		   version = VERSION_610;
        		else if(ns.equalsIgnoreCase(Constants.NS_602)){
        		   version = VERSION_602;
        		}
        		else
        		   version = VERSION_UNKNOWN;  
        	} else { 
        		NamedNodeMap attrMap = topElem.getAttributes();  		
        		if(attrMap != null){
        			// Check all the attributes of the topElem
    	        	for(int i=0; i<attrMap.getLength(); i++){
    	        		// The first root attribute value equal to one of the namespaces decides the
    	        		// version.
    	        		String attrValue = attrMap.item(i).getNodeValue();
        				if(attrValue.equalsIgnoreCase(Constants.NS_85)) {
        					version = VERSION_85;
        					break;
        				} else if(attrValue.equalsIgnoreCase(Constants.NS_80)) {
        					version = VERSION_80;
        					break;
        				} else if(attrValue.equalsIgnoreCase(Constants.NS_610)) {
        					// If it's 61 just return
        					version = VERSION_610;
        					break;
        				} else if(attrValue.equalsIgnoreCase(Constants.NS_602)) {
        					version = VERSION_602;
        					break;
        				}
        			}
        		}

        	}
        	
        	return version;
		} catch (Exception ex) {
			// Not a 602 XML then it's unknown
			return VERSION_UNKNOWN;
		}

    }
    
    /**
     * Validate against the WBI Monitor schema of the model's version
     * @param filePath The monitor model file to validate
     * @param errorReporter The error reporter
     * @param schemaVersion The version whose schema is used
     * @return
     */
	private static boolean isValid(String filePath, 
			MigrationErrorReporter errorReporter, String schemaVersion) {
		// Checked with no progress monitor; any exception counts as invalid.
		boolean isValid = false;
		try {
			InputStream input = new FileInputStream(filePath);
			isValid = SchemaValidation.validate(input, new File(filePath),
					errorReporter, null, schemaVersion);
		} catch (Exception e) {
			isValid = false;
			System.out.println("Cannot validate " + filePath + " due to " + e); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return isValid;
	}
    
    /**
     * Backup the v602 model
     * @param origFile
     * @throws IOException
     */
	private static void backup(File origFile) throws IOException {

		String fullpath = origFile.getAbsolutePath();
		// Same naming as the plug-in backup: order.mm becomes order.602bak.
		int dot = fullpath.lastIndexOf(".");  //$NON-NLS-1$

		File bakFile = new File(fullpath.substring(0, dot) + ".602bak");  //$NON-NLS-1$
		
		copy(origFile, bakFile);
	}

	/**
	 * Byte copy through FileInputStream and FileOutputStream, which keeps the file's encoding.
	 */
	private static void copy(File oldFile, File newFile) throws IOException {

		FileInputStream in = new FileInputStream(oldFile);
		try {
			FileOutputStream out = new FileOutputStream(newFile);
			try {
				int c;
				while ((c = in.read()) != -1) {
					out.write(c);
				}
			} finally {
				out.close();
			}
		} finally {
			in.close();
		}
	}
}
