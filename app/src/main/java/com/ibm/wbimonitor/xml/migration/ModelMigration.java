package com.ibm.wbimonitor.xml.migration;

import com.ibm.wbimonitor.xml.core.validation.MonitorErrorReporter;
import com.ibm.wbimonitor.xml.migration.resources.Messages;
import com.ibm.wbimonitor.xml.migration.util.Constants;
import com.ibm.wbimonitor.xml.migration.util.SchemaValidation;
import com.ibm.wbimonitor.xml.validator.impl.tooling.utils.IFileValidationReporterSource;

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
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.IFileEditorInput;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;

/**
 * Detects the version of one monitor model file and schema-validates 6.0.2 models, all during
 * construction. It migrates models in place through its version's stylesheet and can keep a .602bak backup.
 */
public class ModelMigration {
	
	private IFile iFile;
	
	/**
	 * Stays true unless validate() runs, so models that are not 6.0.2 are reported valid.
	 */
	private boolean isMMValid = true;
	
	private boolean isBuiltInFunctionsReady;
	
	private String version = Constants.VERSION_UNKNOWN;
	
	/**
	 * Null until validate() has run.
	 */
	private List<String[]> errorList = null;
	
    private TransformerFactory tFactory;
    
    private Transformer transformer;

    private String filePath = null;

    public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2009."; //$NON-NLS-1$

    // Attribute name of the monitor model namespace declaration
    private final String XML_NS_MM = "xmlns:mm";
    
    // The flag which indicates whether transform() is finished
    private boolean transformFinished = false;
    
	/**
	 * Constructor.
	 * 
	 * @param iFile model file
	 */
    public ModelMigration(IFile iFile) {
    	this.iFile = iFile;
        init();
    }
    
    public ModelMigration(IFileEditorInput iFileEditInput) {
        this.iFile = iFileEditInput.getFile();
        init();
    }
    
    // initialize
    private void init(){
    	// Every later parse, validation, backup, transform and copy uses this file-system
    	// location.
    	filePath = iFile.getLocation().toString();
    	
    	// If the file is not XML the parser throws an Exception
        try {
        	// Construct the DOM parser
        	DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        	dbf.setNamespaceAware(true);
        	dbf.setAttribute(Constants.SAX_PROPERTY_JAXP_SCHEMA_LANGUAGE, 
        			Constants.W3C_XML_SCHEMA);
        	DocumentBuilder docBuilder = dbf.newDocumentBuilder();
        	File mmFile = new File(filePath);
        	Document document = docBuilder.parse(mmFile);
        	Element topElem = document.getDocumentElement();
           	// Namespaces are compared case-insensitively. A value matching neither leaves version
           	// as Unknown and isMMValid true.
           	String ns = topElem.getAttribute(this.XML_NS_MM);
           	
        	// If it's 602 check if it's valid
        	if(ns != null && ns.length() > 0) {
        	    if(ns.equalsIgnoreCase(Constants.NS_85))
        	    	version = Constants.VERSION_85;
        	    else if(ns.equalsIgnoreCase(Constants.NS_80))
        	    	version = Constants.VERSION_80;
        	    else if(ns.equalsIgnoreCase(Constants.NS_610))
        		   // If it's 61 just return
        		   version = Constants.VERSION_610;
        		else if(ns.equalsIgnoreCase(Constants.NS_602)){
        		   version = Constants.VERSION_602;
        		   // version is assigned first because validate() passes it on to
        		   // SchemaValidation.
        		   isMMValid = validate();
        		}
        	} else { 
        		NamedNodeMap attrMap = topElem.getAttributes();  		
        		if(attrMap != null){
        			// Check all the attributes of the topElem
    	        	for(int i=0; i<attrMap.getLength(); i++){
    	        		// Every root attribute value is scanned, so the namespace is found
    	        		// whatever prefix it is bound to; the first match wins.
    	        		String attrValue = attrMap.item(i).getNodeValue();
        				if(attrValue.equalsIgnoreCase(Constants.NS_85)) {
        					version = Constants.VERSION_85;
        					break;
        				} else if(attrValue.equalsIgnoreCase(Constants.NS_80)) {
        					version = Constants.VERSION_80;
        					break;
        				} else if(attrValue.equalsIgnoreCase(Constants.NS_610)) {
        					// If it's 61 just return
        					version = Constants.VERSION_610;
        					break;
        				} else if(attrValue.equalsIgnoreCase(Constants.NS_602)){
        					// If is 602 validate it
        					version = Constants.VERSION_602;
        					isMMValid = validate();
        					break;
         				}
        			}
        		}       		
        	}
        	
        	checkIfBuiltInFunctionsReady(topElem);
			
		} catch (Exception ex) {
			String message = Messages.getString("Migration.DOMParse.Error"); //$NON-NLS-1$
			MigrationPlugin.getDefault().getLog().log(
                new Status(IStatus.WARNING, MigrationPlugin.getDefault().getBundle().getSymbolicName(), 
                           1, message, ex));			
            // A file that fails to parse is still schema-validated so its errors reach
            // getErrorMessages(). version may still be Unknown at this point.
            isMMValid = validate();
		}
    } 
 
    
    /**
     * True when any root attribute value equals the built-in function namespace, whatever its
     * prefix.
     */
    private void checkIfBuiltInFunctionsReady(Element topElem){
        isBuiltInFunctionsReady = false;
        
        NamedNodeMap attrMap = topElem.getAttributes();  		
        if(attrMap != null){
            // Check all the attributes of the topElem
            for(int i=0; i<attrMap.getLength(); i++){
                String attrValue = attrMap.item(i).getNodeValue();
                if(attrValue.equalsIgnoreCase(
                        Constants.BUILT_IN_FUNC_NAMESPACE)) {
                    // Yes, ready to use built in functions
                    isBuiltInFunctionsReady = true;
                    break;
                }
            }            
        }       
        
    }
    
    /**
    * Is the v6.0.2 monitor model is valid or not.
    * @return true if the model is valid. false otherwise
    */
    public boolean isValid(){
    	return isMMValid;
    }
    
    /**
    * Get the version of the model
    */
    public String getVersion(){
    	return this.version;
    }
    
    /**
     * Get all the error messages if the 602 model is not valid
     * @return
     */
    public List<String[]> getErrorMessages(){
    	return this.errorList;
    }
    
    /**
    * Validate the WBI Monitor model file against the schema
    * and store the reported error messages
    */
    private boolean validate(){
    	boolean isValid = false;
    	// The reporter is bound to the file's project, and its messages are kept even when
    	// validation throws.
    	MonitorErrorReporter errorReporter = new MonitorErrorReporter(iFile.getProject());
    	try {
    	    InputStream input = new FileInputStream(filePath);
    		isValid = SchemaValidation.validate(input, new IFileValidationReporterSource(iFile), errorReporter, 
    				new NullProgressMonitor(), version);
		} catch (Exception ex) {
			String message = "6.0.2 Validation problem."; //$NON-NLS-1$
			MigrationPlugin.getDefault().getLog().log(
                new Status(IStatus.WARNING, MigrationPlugin.getDefault().getBundle().getSymbolicName(), 
                           1, message, ex));
			// Any exception counts as an invalid model; errorList still receives whatever the
			// reporter collected.
			isValid = false;
		}
		// Get the validation error message back and store them
		errorList = errorReporter.getMessages();
		
    	return isValid;
    }

    /**
     * Backup the 602 model according to user's preference
     * 
     * @param backupResponse
     * @throws IOException 
     */
    public void doBackup(int backupResponse) throws IOException{
		// 2 backs up and, if the prompt is turned off, stores backup=true as the remembered
		// answer. 3 skips the backup and stores false the same way. Any other value follows the
		// stored backup preference.
		if(backupResponse == 2){
			backup();
			// If this is called from the migration dialog, then should grab
			// the user's show migration prompt preference and save it
			boolean needPrompt = MigrationPlugin.getShowMigrationPromptKey();
			if (!needPrompt) {
				MigrationPlugin.setMigrationBackupKey(true);
			}
		}
    	else if(backupResponse == 3){
			// If this is called from the migration dialog, then should grab
			// the user's show migration prompt preference with NO backup and save it
			boolean needPrompt = MigrationPlugin.getShowMigrationPromptKey();
			if (!needPrompt) {
				MigrationPlugin.setMigrationBackupKey(false);
			}
    	}
    	else {
			// grab user's preference to backup or not, then call backup()
			boolean needBackup = MigrationPlugin.getMigrationBackupKey();
			if (needBackup) {
				backup();
			}
    	}

    }
    
    /**
     * Transform the model into a temporary file.
     * 
     * @return the temporary file holding the transformed model
     * @throws TransformerConfigurationException
     * @throws TransformerException
     */
    public File doTransform() throws TransformerConfigurationException,TransformerException {
    	
    	this.tFactory = TransformerFactory.newInstance();
        URL fileURL;
        // the stylesheet of the model's version, on the class path as the batch and project migrations find it
        String xsl = Constants.VERSION_602.equals(version) ? "migration.xsl" //$NON-NLS-1$
                : Constants.VERSION_610.equals(version) ? "migration_6.1.xsl" : "migration_8.0.xsl"; //$NON-NLS-1$ //$NON-NLS-2$
        
    	try {
    		fileURL = ModelMigration.class.getClassLoader().getResource(xsl);
			InputStream input = fileURL.openStream();
			try {
				Source src = new StreamSource(input);
				
				// Must give the system ID here to resolve 
				// the document(URL) in migration.xsl correctly
				String filePath = FileLocator.toFileURL(fileURL).toString();
				src.setSystemId(filePath);
				transformer = tFactory.newTransformer(src);
			} finally {
				input.close();
			}
		} catch (IOException ex ) {
			String message = "Cannot find the full path of " + xsl;   //$NON-NLS-1$
		    MigrationPlugin.getDefault().getLog().log(
                new Status(IStatus.WARNING, MigrationPlugin.getDefault().getBundle().getSymbolicName(), 
                           1, message, ex));
		}

		String fullpath = iFile.getLocation().toString();
		int dot = fullpath.lastIndexOf("."); //$NON-NLS-1$
		
		// Get the current system time and add it to the new file to avoid conflict!
		long currTime = System.currentTimeMillis();
		
		// Create a temporary model file
		String currTimeStr = Long.toString(currTime);
		// Timestamped sibling: /ws/p/order.mm at 1234567890 becomes /ws/p/order1234567890.mm.
		// Everything from the last dot is replaced by .mm.
		File newFile = new File(new StringBuilder(fullpath.substring(0, dot)).append(currTimeStr).append(".mm").toString());	 //$NON-NLS-1$         //$NON-NLS-2$         //$NON-NLS-3$
		
		// The source is the unchanged model on disk; the result goes only to the temporary file.
		transformer.transform(new StreamSource(filePath),new StreamResult(newFile));
    	
    	return newFile;
    }
    
    /**
     * Copy the transformed file back over the model file and delete it.
     * 
     * @throws IOException
     */
    public void doCopy(File newFile) throws IOException {
		
    	// Overwrites the model file in place. transformFinished is set only if the copy does not
    	// throw.
    	copy(newFile,iFile.getLocation().toFile());
		newFile.delete();
		transformFinished = true;
		
    }

    /**
     * Get the boolean value of transformFinished
     * @return
     */
    public boolean isTransformFinished(){
    	return transformFinished;
    }

	private void backup() throws IOException {

		File origFile = iFile.getLocation().toFile();
		String fullpath = iFile.getLocation().toString();

		int dot = fullpath.lastIndexOf(".");  //$NON-NLS-1$

		// /ws/p/order.mm is backed up to /ws/p/order.602bak, overwriting any earlier backup.
		File bakFile = new File(fullpath.substring(0, dot) + ".602bak");  //$NON-NLS-1$
		
		copy(origFile, bakFile);
	}

	private void copy(File oldFile, File newFile) throws IOException {

		FileInputStream from = null;
		FileOutputStream to = null;
		
		try {
			from = new FileInputStream(oldFile);
			to = new FileOutputStream(newFile);
			byte[] buffer = new byte[4096];
			int bytesRead;

			// Only bytesRead bytes are written, so the final partial buffer is not padded.
			while ((bytesRead = from.read(buffer)) != -1) {
				to.write(buffer, 0, bytesRead); // write
			}
		} finally {
			// Close failures are swallowed so they cannot replace an exception thrown by the copy
			// loop.
			if (from != null) {
				try {
					from.close();
				} catch (IOException e) {}
			}
			if (to != null) {
				try {
					to.close();
				} catch (IOException e) {}
			}
			
		}
	}
	
    /**
     * @return the isBuiltInFunctionsReady
     */
    public boolean isBuiltInFunctionsReady() {
        return isBuiltInFunctionsReady;
    }
}
