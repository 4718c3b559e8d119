/*
 * Holds the values that an import page form carries between requests: an uploaded file and its
 * path, a context id, a title, two action strings, a perspective, a table-creation flag and
 * version data. Each getter and setter reads or writes exactly one field and does nothing else,
 * apart from FINER trace records written before and after the access through one static logger
 * shared by all instances. No accessor checks its input, so any value, including null, is stored
 * and later returned as given. The only calls between members are the titled constructor calling
 * setTitle and setContextId delegating to serContextId.
 */
package com.ibm.wbimonitor.admin.server.model;

import com.ibm.wbimonitor.admin.BaseAdminForm;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.struts.upload.FormFile;

/**
 * This class represents the view data model for the import page.
 * 
 */
public class ImportOMForm extends BaseAdminForm{
	public static final String COPYRIGHT = "Licensed Material - Property of IBM " +
	"5724-M24 (c) Copyright IBM Corp. 2005. All rights reserved.  " +
	"US Government Users Restricted Rights - Use, duplication or disclosure " +
	"restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	/**
	 * Names the resource bundle that the logger is attached to, so logged message strings can be
	 * looked up in it for localization.
	 */
	private static final String LOGGER_PATH = "com.ibm.ws.console.core.resources.ConsoleAppResources";
	
	/**
	 * Logger.getLogger with a bundle name throws MissingResourceException if the bundle cannot be
	 * found, so a missing bundle stops this class from initializing at all.
	 */
	private static Logger cLogger = 
		Logger.getLogger(ImportOMForm.class.getName(), LOGGER_PATH);
	
	/**
	 * Most string fields start as empty strings rather than null, so a fresh form returns "" from
	 * these getters until a setter stores something else.
	 */
	private String fContextId = "";
	private String fTitle = "";
	/**
	 * Starts as null, unlike the string fields, so callers of getFile must handle null when no
	 * upload was stored.
	 */
	private FormFile fFile = null;
	private String fFilePath = "";
	private String fAction = "";
	private String fImportAction = "";
	private String fPerspective = "";
	/**
	 * The flag is kept as the text "true" rather than a boolean, and the setter stores any string
	 * it receives without checking it.
	 */
	private String fIsCreateTable = "true";
	private String fVersion = "";
	private String fVersionSelect = "";
	/**
	 * Starts as a zero-length array so getVersionsList returns an empty array, not null, until
	 * setVersionsList is called.
	 */
	private String[] fVersionsList = new String[0];
	
	
	/**
	 * Default constructor.
	 * 
	 *
	 */
	public ImportOMForm() {
		// Field initializers run after this super() call, so the defaults above are in place once
		// construction finishes.
		super();
	}

	/**
	 * This constructor simply sets the title of the page to the
	 * value passed in
	 * @param title -  the title of the page
	 */
	public ImportOMForm(String title) {
		super();
		// Goes through setTitle rather than assigning the field, so setting the title here is
		// traced the same way as any later setTitle call.
		setTitle(title);
	}



 /**
  * Returns the uploaded file.
  * @return the uploaded file
  */
	public FormFile getFile() {
		// Each isLoggable guard keeps the log text from being built when FINER is off, so the
		// string concatenation below costs nothing at normal log levels.
		if (cLogger.isLoggable(Level.FINER)){
			cLogger.logp(
					Level.FINER,
					"ImportOMForm",
					"getFile()",
					"Method Started");
		}
		
		if (cLogger.isLoggable(Level.FINER)) {
			cLogger.logp(
					Level.FINER,
					"ImportOMForm",
					"getFile()",
					"Method Ended" + " - return value = " + String.valueOf(fFile));
		}
		// Returns the same FormFile reference that setFile stored, so changes a caller makes
		// through it are seen by every later caller.
		return fFile;
		
	}
	/**
	 * Returns file path, which indicates the path that the file resides
	 * @return 
	 */
	public String getFilePath(){
		if (cLogger.isLoggable(Level.FINER)) {
			cLogger.logp(
					Level.FINER,
					"ImportOMForm",
					"getFilePath()",
					"Method Started");
		}
		
		if (cLogger.isLoggable(Level.FINER)) {
			// Plain concatenation is used here instead of String.valueOf, and both print "null"
			// for a null field.
			cLogger.logp(
					Level.FINER,
					"ImportOMForm",
					"getFilePath()",
					"Method Ended"+ " - return value = " + fFilePath);
		}
		return fFilePath;		
	}
	/**
	 * Returns the action to be taken when importing the file.
	 * @return
	 */
	public String getImportAction(){
		if (cLogger.isLoggable(Level.FINER)){
			cLogger.logp(
						Level.FINER,
						"ImportOMForm",
						"getImportAction()",
						"Method Started");
		}
		
		if (cLogger.isLoggable(Level.FINER)) {
			cLogger.logp(
					Level.FINER,
					"ImportOMForm",
					"getImportAction()",
					"Method Ended" + " - return value = " + String.valueOf(fImportAction));
		}
		return fImportAction;
	}
		
	public String getPerspective() {
		if (cLogger.isLoggable(Level.FINER)){
			cLogger.logp(
					Level.FINER,
					"ImportOMForm",
					"getPerspective()",
					"Method Started");
		}
		
		if (cLogger.isLoggable(Level.FINER)) {
			cLogger.logp(
					Level.FINER,
					"ImportOMForm",
					"getPerspective()",
					"Method Ended" + " - return value = " + String.valueOf(fPerspective));
		}
		return fPerspective;
		
	}
	
	/**
	 * Returns the Context Id
	 * @return 
	 */
	public String getContextId(){
		if (cLogger.isLoggable(Level.FINER)) {
			cLogger.logp(
					Level.FINER,
					"ImportOMForm",
					"getContextId()",
					"Method Started");
		}
		
		if (cLogger.isLoggable(Level.FINER)) {
			cLogger.logp(
					Level.FINER,
					"ImportOMForm",
					"getContextId()",
					"Method Ended" + " - return value = " + String.valueOf(fContextId));
		}
		return fContextId;
	}
	
	/**
	 * Sets the context Id
	 * @param ContextId
	 */
	public void serContextId(String ContextId){
		if (cLogger.isLoggable(Level.FINER)) {
			cLogger.logp(
						Level.FINER,
						"ImportOMForm",
						"serContextId(String string = " + String.valueOf(ContextId) + ")",
						"Method Started");	
		}
		
		// Stores the argument without trimming or checking it, so null or empty ids are kept as
		// they are.
		this.fContextId = ContextId;
		
		if (cLogger.isLoggable(Level.FINER)) {
			cLogger.logp(
					Level.FINER,
					"ImportOMForm",
					"serContextId(String string = " + String.valueOf(ContextId) + ")",
					"Method Ended");	
		}
	}
	/**
	 * Sets the context Id
	 * @param contextId
	 */
	public void setContextId(String contextId){
		// Delegates to serContextId, so both names change the same field and the trace records
		// always carry the serContextId method name.
		serContextId(contextId);
	}
	/**
	 * Returns the value to of the page title.
	 * @return - the title of the page
	 */
	public String getTitle() {
		if (cLogger.isLoggable(Level.FINER)) {
			cLogger.logp(
					Level.FINER,
					"ImportOMForm",
					"getTitle()",
					"Method Started");
		}
		
		if (cLogger.isLoggable(Level.FINER)) {
			cLogger.logp(
					Level.FINER,
					"ImportOMForm",
					"getTitle()",
					"Method Ended" + " - return value = " + String.valueOf(fTitle));
		}
		
		return fTitle;
	}
	
	
	/**
	 * Sets the uploaded file
	 * @param file 
	 */
	public void setFile(FormFile file){
		if (cLogger.isLoggable(Level.FINER)){
			cLogger.logp(
						Level.FINER,
						"ImportOMForm",
						"setFile(FormFile file = " + String.valueOf(file) + ")",
						"Method Started");	
			}
		// Keeps the reference to the uploaded file as given; a later call replaces it, and nothing
		// here releases the earlier upload.
		this.fFile = file;
		
		if (cLogger.isLoggable(Level.FINER)) {
			cLogger.logp(
					Level.FINER,
					"ImportOMForm",
					"setFile(FormFile file = " + String.valueOf(file) + ")",
					"Method Ended");
		}
	}
	/**
	 * Sets file path, which indicates the path to the file
	 * @param filePath
	 */
	public void setFilePath(String filePath){
		if (cLogger.isLoggable(Level.FINER)) {
			cLogger.logp(
						Level.FINER,
						"ImportOMForm",
						"setFilePath(String string = " + String.valueOf(filePath) + ")",
						"Method Started");
		}
		// The stored path is separate from fFile; nothing in this class keeps the two in step.
		this.fFilePath = filePath;
		
		if (cLogger.isLoggable(Level.FINER)) {
			cLogger.logp(
					Level.FINER,
					"ImportOMForm",
					"setFilePath(String string = " + String.valueOf(filePath) + ")",
					"Method Ended");
		}		
	}
	/**
	 * Sets the importActon
	 * @param importAction
	 */
	public void setImportAction(String importAction){
		if (cLogger.isLoggable(Level.FINER)){
			cLogger.logp(
						Level.FINER,
						"ImportOMForm",
						"setImportAction(String string = " + String.valueOf(importAction) + ")",
						"Method Started");	
		}
			
		// fImportAction and fAction are independent fields, so setting one leaves the other
		// unchanged.
		this.fImportAction = importAction;
		
		if (cLogger.isLoggable(Level.FINER)) {
			cLogger.logp(
					Level.FINER,
					"ImportOMForm",
					"setImportAction(String string = " + String.valueOf(importAction) + ")",
					"Method Ended");		
		}
		
	}
	/**
	 * Sets the perspective
	 * @param perspective
	 */
	public void setPerspective(String perspective){
		if (cLogger.isLoggable(Level.FINER)) {
			cLogger.logp(
					Level.FINER,
					"ImportOMForm",
					"setPerspective(String string = " + String.valueOf(perspective) + ")",
					"Method Started");
		}
		
		// Stored as given, with no check against any list of allowed perspectives.
		this.fPerspective = perspective;
		
		if (cLogger.isLoggable(Level.FINER)) {
			cLogger.logp(
					Level.FINER,
					"ImportOMForm",
					"setPerspective(String string = " + String.valueOf(perspective) + ")",
					"Method Ended");
		}
	}
	/**
	 * Sets the value for the page title. 
	 * @param title the title of the page
	 */
	public void setTitle(String title) {
		if (cLogger.isLoggable(Level.FINER)) {
			cLogger.logp(
					Level.FINER,
					"ImportOMForm",
					"setTitle(String string = " + String.valueOf(title) + ")",
					"Method Started");
		}
		// This setter also runs during construction through the titled constructor.
		this.fTitle = title;
		
		if (cLogger.isLoggable(Level.FINER)) {
			cLogger.logp(
					Level.FINER,
					"ImportOMForm",
					"setTitle(String string = " + String.valueOf(title) + ")",
					"Method Ended");
		}
	}
	/**
	 * Returns the action
	 * @return 
	 */
	public String getAction(){
		if (cLogger.isLoggable(Level.FINER)){
			cLogger.logp(
						Level.FINER,
						"ImportOMForm",
						"getAction()",
						"Method Started");	
		}
		
		if (cLogger.isLoggable(Level.FINER)) {
			cLogger.logp(
					Level.FINER,
					"ImportOMForm",
					"getAction()",
					"Method Ended" + " - return value = " + String.valueOf(fAction));
		}
		return fAction;
	}
	/**
	 * Sets the action
	 * @param Action
	 */
	public void setAction(String Action){
		if (cLogger.isLoggable(Level.FINER)){
			cLogger.logp(
						Level.FINER,
						"ImportOMForm",
						"setAction(String string = " + String.valueOf(Action) + ")",
						"Method Started");
		}
		// Overwrites the action on each call; the previous value is not kept.
		this.fAction = Action;
		
		if (cLogger.isLoggable(Level.FINER)){
			cLogger.logp(
						Level.FINER,
						"ImportOMForm",
						"setAction(String string = " + String.valueOf(Action) + ")",
						"Method Ended");
		}
	}
	
	/**
		 * Returns the value to the isCreateTable.
		 * @return - isCreateTable
		 */
		public String getIsCreateTable() {
			if (cLogger.isLoggable(Level.FINER)) {
				cLogger.logp(
					Level.FINER,
					"ImportOMForm",
					"getIsCreateTable()",
					"Method Started");
			}
			
			if (cLogger.isLoggable(Level.FINER)) {
				cLogger.logp(
						Level.FINER,
						"ImportOMForm",
						"getIsCreateTable()",
						"Method Ended" + " - return value = " + String.valueOf(fIsCreateTable));
				}
			return fIsCreateTable;
		}
		
		/**
		 * Sets the value of the isCreateTable. 
		 * @param isCreateTable
		 */
		public void setIsCreateTable(String isCreateTable) {
			if (cLogger.isLoggable(Level.FINER)) {
				cLogger.logp(
					Level.FINER,
					"ImportOMForm",
					"setIsCreateTable(String string = " + String.valueOf(isCreateTable) + ")",
					"Method Started");
			}
			
			// Any string is accepted, so a value such as "yes" or "false" is stored and returned
			// as it is, and its meaning is left to the code that reads it.
			this.fIsCreateTable = isCreateTable;
			if (cLogger.isLoggable(Level.FINER)) {
				cLogger.logp(
						Level.FINER,
						"ImportOMForm",
						"setIsCreateTable(String string = " + String.valueOf(isCreateTable) + ")",
						"Method Ended");
				}
		}
		
		/**
		 * Returns the version.
		 * @return the version
		 */
		public String getVersion() {
			if (cLogger.isLoggable(Level.FINER)) {
				cLogger.logp(
					Level.FINER,
					"ImportOMForm",
					"getVersion()",
					"Method Started");
			}
			if (cLogger.isLoggable(Level.FINER)) {
				cLogger.logp(
						Level.FINER,
						"ImportOMForm",
						"getVersion()",
						"Method Ended" + " - return value = " + String.valueOf(fVersion));
				}
			return fVersion;
		}
		
		/**
		 * Sets the version.
		 * @param version
		 */
		public void setVersion(String version) {
			if (cLogger.isLoggable(Level.FINER)) {
				cLogger.logp(
					Level.FINER,
					"ImportOMForm",
					"setVersion(String string = " + String.valueOf(version) + ")",
					"Method Started");
			}
			// fVersion, fVersionSelect and fVersionsList are set separately, and nothing here
			// checks that one version value appears in the list.
			this.fVersion = version;
			if (cLogger.isLoggable(Level.FINER)) {
				cLogger.logp(
						Level.FINER,
						"ImportOMForm",
						"setVersion(String string = " + String.valueOf(version) + ")",
						"Method Ended");
				}
	
		}
		
		/**
		 * Returns the list of versions.
		 * @return 
		 */
	 	public String[] getVersionsList(){
			if (cLogger.isLoggable(Level.FINER)) {
				cLogger.logp(
						Level.FINER,
						"ImportOMForm",
						"getVersionsList()",
						"Method Started");
			}
			// String.valueOf on an array prints its type and identity hash, such as
			// "[Ljava.lang.String;@1a2b3c", not the version names it holds.
			if (cLogger.isLoggable(Level.FINER)) {
				cLogger.logp(
						Level.FINER,
						"ImportOMForm",
						"getVersionsList()",
						"Method Ended" + " - return value = " + String.valueOf(fVersionsList));
			}
			// Returns the stored array itself, so changes a caller makes to its elements also
			// change what this form holds.
			return fVersionsList;
	}
		 
		/**
		 * Sets the list of versions.
		 * @param versionsList 
		 */
	 public void setVersionsList(String[] versionsList){
				if (cLogger.isLoggable(Level.FINER)) {
					cLogger.logp(
							Level.FINER,
							"ImportOMForm",
							"setVersionsList(String[] strings = " + String.valueOf(versionsList) + ")",
							"Method Started");	
				}
		
				// Keeps the caller's array reference as given; passing null replaces the empty
				// default, and getVersionsList then returns null.
				this.fVersionsList = versionsList;
				
				if (cLogger.isLoggable(Level.FINER)) {
					cLogger.logp(
							Level.FINER,
							"ImportOMForm",
							"setVersionsList(String[] strings = " + String.valueOf(versionsList) + ")",
							"Method Ended");	
				}

	 }
	/**
	 * Returns the value to the versionSelected property. 
	 * @return Currently selected version.
	 */
	public String getVersionSelect(){
			if (cLogger.isLoggable(Level.FINER)) {
				cLogger.logp(
						Level.FINER,
						"ImportOMForm",
						"getVersionSelect()",
						"Method Started");
			}
			if (cLogger.isLoggable(Level.FINER)) {
				cLogger.logp(
						Level.FINER,
						"ImportOMForm",
						"getVersionSelect()",
						"Method Ended" + " - return value = " + String.valueOf(fVersionSelect));
			}
			// Returns whatever setVersionSelect last stored, or the empty string if it was never
			// called.
			return fVersionSelect;
	 }
	
	 /**
	 * Sets the value for the versionSelected property. 
	 * @param selectedVersion
	 */
	 public void setVersionSelect(String selectedVersion){
			if (cLogger.isLoggable(Level.FINER)) {
				cLogger.logp(
						Level.FINER,
						"ImportOMForm",
						"setVersionSelect(String string = " + String.valueOf(selectedVersion) + ")",
						"Method Started");	
			}
	
			// Accepts any string, including one that is not in fVersionsList, because no check is
			// made against the list.
			this.fVersionSelect = selectedVersion;
			
			if (cLogger.isLoggable(Level.FINER)) {
				cLogger.logp(
						Level.FINER,
						"ImportOMForm",
						"setVersionSelect(String string = " + String.valueOf(selectedVersion) + ")",
						"Method Ended");	
			}
	 }
}
