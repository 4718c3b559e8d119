package com.ibm.wbimonitor.dataservices.util;

import com.ibm.ws.ffdc.FFDCFilter;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Properties;

/**
 * Program that generates create tabllespace statements based on a tablespace
 * properties file.
 */
public class TablespaceDDLCreator {

    private static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005.";
    
	////////////////////////////////////////////////////////////////////////////
	//                        Class Initialization                            //
	////////////////////////////////////////////////////////////////////////////

	/**
	 * The platform line separator.
	 */
	private static final String NEWLINE = System.getProperty("line.separator");
	
	 ///////////////////////////////////////////////////////////////////////////
    //                         Instance Data Members                          //
    ///////////////////////////////////////////////////////////////////////////
	
	/**
	 * The template DDL to use to create tabelespaces.
	 */
	private String TablespaceDDL =
	"CREATE  REGULAR  TABLESPACE {0} PAGESIZE {1} K " + NEWLINE +
    "MANAGED BY SYSTEM  USING (''<CONTAINER_NAME>'') " + NEWLINE +
    "EXTENTSIZE 8 OVERHEAD 10.5 PREFETCHSIZE 8 TRANSFERRATE 0.14 " + NEWLINE +
    "BUFFERPOOL <{1}K_BPNAME> DROPPED TABLE RECOVERY OFF;";
	
	/**
	 * The set of file writers to write to.
	 */
	private PrintWriter[] DDLWriters = null;
	
	/**
	 * Whether a template was specified (and read) on the command line.
	 */
	private boolean using_custom_DDL = false;
	
	
	/**
	 * Creates the creator with one writer slot per database type. If no
	 * template tablespace DDL is read later, the default template DDL above
	 * is used.
	 */
	private TablespaceDDLCreator() {
		// Slot 0 is the state, 1 the runtime and 2 the datamart database file, matching the
		// mapping in writeToFile.
		DDLWriters = new PrintWriter[3];
	}

	
	////////////////////////////////////////////////////////////////////////////
	//          Methods for creating/writing to the DDL output files          //
	////////////////////////////////////////////////////////////////////////////

	/**
	 * Opens the set of DDL file writers.
	 */
	private void openFiles(String pPropertiesFilename, String pTemplateDDLFilename) throws Exception {
		
		for (int i=0; i < DDLWriters.length; i++) {
			// Only empty slots are opened, so a second call leaves existing writers alone. The
			// files are created in the working directory and truncated if present.
			if (DDLWriters[i] == null) {
				if (i == 0)
					DDLWriters[i] = new PrintWriter(new FileOutputStream("create_state_database_tablespaces.sql"));
				else if (i == 1)
					DDLWriters[i] = new PrintWriter(new FileOutputStream("create_runtime_database_tablespaces.sql"));
				else if (i == 2)
					DDLWriters[i] = new PrintWriter(new FileOutputStream("create_datamart_database_tablespaces.sql"));
				
				DDLWriters[i].println("---------------------------------------------------------------");
				DDLWriters[i].println("-- DDL generated on           " + Calendar.getInstance().getTime());
				DDLWriters[i].println("-- tablespace properties file " + pPropertiesFilename);
                // Depends on defineDDLStatement having run first, as main arranges.
                if (using_custom_DDL)
                    DDLWriters[i].println("-- template file name         " + pTemplateDDLFilename);
				DDLWriters[i].println("---------------------------------------------------------------");				
				DDLWriters[i].println();
			}
		}
	}
	
	/**
	 * Closes *all* the DDL file writers.
	 */
	private void closeFiles() {
		// Every slot is dereferenced, so openFiles must have run first.
		for (int i=0; i < DDLWriters.length; i++) {
			DDLWriters[i].close();
		}
	}
	
	
	/**
	 * Writes the passed in DDL to the file that corresponds with the
	 * database type.
	 */
	private void writeToFile(int pDatabaseType, String pDDL, String pComment) throws Exception {
		int fileIndex = 0;
		// Database types 3, 4 and 5 select the state, runtime and datamart file. Any other value
		// keeps index 0.
		switch (pDatabaseType) {
			case 3: // state database file
				fileIndex = 0;
				break;
			case 4: // runtime database file
				fileIndex = 1;
				break;
			case 5: // datamart database file
				fileIndex = 2;
				break;
		}
		
		DDLWriters[fileIndex].println("-- " + pComment);
		DDLWriters[fileIndex].println(pDDL);
		DDLWriters[fileIndex].println();
	}	
	
	
	////////////////////////////////////////////////////////////////////////////
	//                             Main Processing                            //
	////////////////////////////////////////////////////////////////////////////		

	/**
	 * Processes a single property from the tablespace properties file.
	 */
	private void processKey(String pKey, String pValue) throws Exception {
		
		// The template is expanded by StringUtils.formatMessage with {0} the property value and
		// {1} the page size. Text outside braces, quotes included, is copied as written.
		try
		{
			// Breakout key/value pair.
			int[] constantValues = EnhancedTablespacePoolImpl.getConstantValues(pKey);
			
			// Form the create DDL statement.
			String pageSize = null;
            
			// Element 4 holds the page size constant.
			switch (constantValues[4]) {
				// Page size constants 6 to 9 map to 4, 8, 16 and 32 KB. Any other value falls back
				// to 4.
				case 6:
					pageSize = "4";
					break;
				case 7:
					pageSize = "8";
					break;
				case 8:
					pageSize = "16";
					break;
				case 9:
					pageSize = "32";
					break;
				default:
					pageSize = "4";
			}
				
            // Create the DDL.
			String ddl = StringUtils.formatMessage(TablespaceDDL, new String[] {pValue, pageSize});
			
			// Write to file; element 1 holds the database type.
			writeToFile(
				constantValues[1],
				ddl,
				" Properties entry: " + pKey + "=" + pValue
			);
		}
		catch (Exception e) {
			// A failure for one entry is logged and reported, and processing continues with the
			// next key.
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dataservices.util.TablespaceDDLCreator.processKey", "146", this);
			System.out.println("An invalid entry \"" + pKey + "\" was encountered in the properties file.");
		}
	}
	
	
	/**
	 * Iterates through the specified properties file.
	 */
	private void process(Properties pProps) throws Exception {						
		Object[] keyArray = null;
		
		// Sort the keys.
		keyArray = pProps.keySet().toArray();
		// Sorting makes statements come out in key order rather than hash order. Properties.load
		// yields String keys, so the cast below holds.
		Arrays.sort(keyArray);
		
		String currentKey = null;
		for (int i=0; i < keyArray.length; i++) {
			// Get the current key.
			currentKey = (String) keyArray[i];
			// Process it.
			processKey(currentKey, pProps.getProperty(currentKey));				
		}
	}
	
    
    /**
     * Reads in the provided template file name. Replaces the DDL that is hard-coded.
     * If the template fails to be read or cannot be opened for any reason, the
     * default will be used.
     * 
     * @param pTemplateDDLFilename The template file name.
     */
    private void defineDDLStatement(String pTemplateDDLFilename) {
        
        if (pTemplateDDLFilename != null) {
			BufferedReader template_reader = null;
			try {
				template_reader = new BufferedReader(new FileReader(pTemplateDDLFilename));
				String nextLine = null;
                StringBuffer templateDDL_buffer = new StringBuffer();
                
				while ((nextLine = template_reader.readLine()) != null) {
                    templateDDL_buffer.append(nextLine);
                    templateDDL_buffer.append(NEWLINE);
				}
			
                // An empty file keeps the default template but still sets using_custom_DDL. The
                // substring drops the separator appended after the final line.
                if (templateDDL_buffer.length() > 0)
                    TablespaceDDL = templateDDL_buffer.substring(0, templateDDL_buffer.length() - NEWLINE.length());
                using_custom_DDL = true;
                System.out.println("Using template DDL located in file " + pTemplateDDLFilename + ".");
			
			} catch (IOException e) {
				FFDCFilter.processException(e, "com.ibm.wbimonitor.dataservices.util.TablespaceDDLCreator.defineDDLStatement", "186", this);
				System.out.println("Error (" + e.getMessage() + " ) reading from template file " + pTemplateDDLFilename + ". Using default template.");
			} finally {
				if (template_reader != null) {
					try {
						template_reader.close();
					} catch (IOException e) {
						// Nothing more to do.
					}
				}
			}
		} else
			System.out.println("No template file name has been specified. Using default template.");
	}

	/**
	 * The main method.
	 */
	public static void main(String[] args) {
		
		// Exits with status 1 unless there are one or two arguments.
		if (args.length < 1 || args.length > 2) {
			System.out.println("Usage: TablespaceCreator tablespace_properties_file_name [template_ddl_file]");
			System.exit(1);
		}
		
		try {
			// Read in the tablespace properties file.
			Properties tablespaceProps = new Properties();
			FileInputStream propsIn = new FileInputStream(args[0]);
			try {
				tablespaceProps.load(propsIn);
			} finally {
				propsIn.close();
			}
			
			// Create the tabelspace DDL creation object.
			TablespaceDDLCreator creator = new TablespaceDDLCreator();
            
            // The template is read before openFiles so the file header can record it.
            if (args.length == 2)
                creator.defineDDLStatement(args[1]);
			
			// Open the output files
			creator.openFiles(args[0], args.length == 2 ? args[1] : null);
			
			// Process the tablespace properties.
			creator.process(tablespaceProps);
			
			// Close the output files.
			creator.closeFiles();
			
			System.out.println("done.");
			
		} catch (FileNotFoundException e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dataservices.util.TablespaceDDLCreator.main", "225");
			System.out.println("A file could not be opened (" + e.getMessage() + ").");
		} catch (Exception e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dataservices.util.TablespaceDDLCreator.main", "229");
			System.out.println(e.getMessage());
			e.printStackTrace();
		}
	}
}
