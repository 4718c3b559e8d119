package com.ibm.wbimonitor.dataservices.deployment;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

/**
 * Generates Start and Stop scripts for ETL Flows by retrieving data from 
 * Monitor metadata.
 */
public class StartStopScriptGenerator {
	//----------------------------------------------------------------------------------------------------
	//	Members
	//----------------------------------------------------------------------------------------------------
	private static final String COPYRIGHT			= "(C) Copyright IBM Corporation 2005.";
	private InputCollector		KeyboardInputCollector	= null;
	private ScriptGenerator		scriptGenerator			= null;
	/**
	 * Filled by checkForOMNameInputs and read by getOMNamePrompt and the selection loop. Its order
	 * defines the selection numbers.
	 */
	private List				OMNameList				= null;
	private boolean				INTERACTIVE_MODE		= false;
	private boolean				OverwriteIfExist		= false;
	
	/**
	 * Collected inputs keyed by name. Whether the StateDBName, RuntimeDBName and DatamartDBName
	 * keys are present decides which databases main processes.
	 */
	private Properties			InstanceParameters		= null;

	
	/**
	 * Main Constructor - it all starts up here
	 */
	private StartStopScriptGenerator(String[] aInputArgs)
	{
		InstanceParameters = new Properties();
		scriptGenerator = new ScriptGenerator();
		KeyboardInputCollector = new InputCollector(aInputArgs);
		// Must run before any Messages.getFormattedString call, because the message keys used
		// throughout this class come from this default bundle.
		Messages.setDefaultBundle( "com.ibm.wbimonitor.dataservices.deployment.ScriptGeneratorMessages");
	}
	
	//----------------------------------------------------------------------------------------------------
	//	Input Processing
	//----------------------------------------------------------------------------------------------------
	/*
	 * Processes User Inputs and validates them.
	 */
	private void processInputs() throws DatabaseException, ScriptGenerationException
	{
		// Interactive mode makes every check below prompt even when its own flag was not given, so
		// it must be set before any of them run.
		if( KeyboardInputCollector.wasParameterDefined("i"))
			INTERACTIVE_MODE = true;

		checkForStateInputs();
		checkForRuntimeInputs();
		checkForHistoryInputs();
		// Must stay after the three database checks. getOMNames reads the database names and
		// credentials that those checks store, so moving this earlier would list no Business
		// Models.
		checkForOMNameInputs();
		checkForPasswordFileInputs();
		checkForOutputDirectoryInputs();
		checkForOverwriteInputs();
		checkForLoggingInputs();
		checkForTargetPlatform();
		
		System.out.println(""); 
		System.out.println(""); 
	}

	
	/*
	 * Checks command-line and standard-input for the necessary STATE database information
	 */
	private void checkForStateInputs()throws ScriptGenerationException
	{
		InputObject stateDBName = null;
		InputObject stateDBUser = null;
		InputObject stateDBPass = null;
		
		if( KeyboardInputCollector.wasParameterDefined("s") || INTERACTIVE_MODE ) // user wants to check State
		{
			// gather the required information
			// database name
			stateDBName = new InputObject("s", 0, 0, "State Database Name:" );
			
			// Without -i, when the command line supplies nothing for -s, a warning is printed and
			// this database is skipped, so the user and password flags are never read.
			if( KeyboardInputCollector.collectInputFromCommandLine(stateDBName) == null && !INTERACTIVE_MODE )
			{
				System.out.println(Messages.getFormattedString("CWMRM9058W", new String[] { "Name", "STATE database" }));
				return;
			}
			// In interactive mode this is reached even when the command line gave nothing. If it
			// still yields no input, nothing is stored and the database is skipped.
			KeyboardInputCollector.populateInputObject(stateDBName);

			// a database name was given, so collect its credentials
			if( stateDBName.hasInput())
			{
				InstanceParameters.setProperty("StateDBName", stateDBName.getInput());
				
				// user name
				if( KeyboardInputCollector.wasParameterDefined("su") || INTERACTIVE_MODE )
				{
					stateDBUser = new InputObject("su", 0, 1, "State Database Username:" );
					if( KeyboardInputCollector.collectInputFromCommandLine(stateDBUser) == null && !INTERACTIVE_MODE )
					{
						System.out.println(Messages.getFormattedString("CWMRM9058W", new String[] { "Username", getProperty("StateDBName") }));
						// Removing the name marks this database as unused, since isStateValid
						// looks only at StateDBName. A name is never kept without a full set of
						// credentials. The name is read for the warning first and then removed.
						InstanceParameters.remove("StateDBName");
						return;
					}
					KeyboardInputCollector.populateInputObject(stateDBUser);
					InstanceParameters.setProperty("StateDBUser", stateDBUser.getInput());					
				}
				else
				{
					System.out.println(Messages.getFormattedString("CWMRM9058W", new String[] { "Username", getProperty("StateDBName") }));
					InstanceParameters.remove("StateDBName");
					return;
				}
				
				// password
				if( KeyboardInputCollector.wasParameterDefined("sp") || INTERACTIVE_MODE )
				{
					stateDBPass = new InputObject("sp", 0, 17, "State Database Password:" );
					if( KeyboardInputCollector.collectInputFromCommandLine(stateDBPass) == null && !INTERACTIVE_MODE )
					{
						System.out.println(Messages.getFormattedString("CWMRM9058W", new String[] { "Password", getProperty("StateDBName") }));
						// Both the name and the user are removed so that no partial credential set
						// stays behind for getOMNames or main.
						InstanceParameters.remove("StateDBName");
						InstanceParameters.remove("StateDBUser");
						return;
					}
					KeyboardInputCollector.populateInputObject(stateDBPass);
					InstanceParameters.setProperty("StateDBPass", stateDBPass.getInput());					
				}
				else
				{
					System.out.println(Messages.getFormattedString("CWMRM9058W", new String[] { "Password", getProperty("StateDBName") }));
					InstanceParameters.remove("StateDBName");
					InstanceParameters.remove("StateDBUser");
					return;
				}	
			}
		}
	}

	/*
	 * Checks command-line and standard-input for the necessary RUNTIME database information
	 */
	private void checkForRuntimeInputs()throws ScriptGenerationException
	{
		InputObject runtimeDBName = null;
		InputObject runtimeDBUser = null;
		InputObject runtimeDBPass = null;
		
		if( KeyboardInputCollector.wasParameterDefined("r") || INTERACTIVE_MODE ) // user wants to check Runtime
		{
			// gather the required information
			// database name
			runtimeDBName = new InputObject("r", 0, 0, "Runtime Database Name:");
			
			if( KeyboardInputCollector.collectInputFromCommandLine(runtimeDBName) == null && !INTERACTIVE_MODE )
			{
				System.out.println(Messages.getFormattedString("CWMRM9058W", new String[] { "Name", "RUNTIME database" }));
				return;
			}
			KeyboardInputCollector.populateInputObject(runtimeDBName);

			// a database name was given, so collect its credentials
			if( runtimeDBName.hasInput())
			{
				InstanceParameters.setProperty("RuntimeDBName", runtimeDBName.getInput());
				
				// user name
				if( KeyboardInputCollector.wasParameterDefined("ru") || INTERACTIVE_MODE )
				{
					runtimeDBUser = new InputObject("ru", 0, 1, "Runtime Database Username:" );
					if( KeyboardInputCollector.collectInputFromCommandLine(runtimeDBUser) == null && !INTERACTIVE_MODE )
					{
						System.out.println(Messages.getFormattedString("CWMRM9058W", new String[] { "Username", getProperty("RuntimeDBName") }));
						InstanceParameters.remove("RuntimeDBName");
						return;
					}
					KeyboardInputCollector.populateInputObject(runtimeDBUser);
					InstanceParameters.setProperty("RuntimeDBUser", runtimeDBUser.getInput());					
				}
				else
				{
					System.out.println(Messages.getFormattedString("CWMRM9058W", new String[] { "Username", getProperty("RuntimeDBName") }));
					InstanceParameters.remove("RuntimeDBName");
					return;
				}
				
				// password
				if( KeyboardInputCollector.wasParameterDefined("rp") || INTERACTIVE_MODE )
				{
					runtimeDBPass = new InputObject("rp", 0, 17, "Runtime Database Password:" );
					if( KeyboardInputCollector.collectInputFromCommandLine(runtimeDBPass) == null && !INTERACTIVE_MODE )
					{
						System.out.println(Messages.getFormattedString("CWMRM9058W", new String[] { "Password", getProperty("RuntimeDBName") }));
						InstanceParameters.remove("RuntimeDBName");
						InstanceParameters.remove("RuntimeDBUser");
						return;
					}
					KeyboardInputCollector.populateInputObject(runtimeDBPass);
					InstanceParameters.setProperty("RuntimeDBPass", runtimeDBPass.getInput());					
				}
				else
				{
					System.out.println(Messages.getFormattedString("CWMRM9058W", new String[] { "Password", getProperty("RuntimeDBName") }));
					InstanceParameters.remove("RuntimeDBName");
					InstanceParameters.remove("RuntimeDBUser");
					return;
				}				
			}
		}		
	}

	/*
	 * Checks command-line and standard-input for the necessary HISTORY database information
	 */
	private void checkForHistoryInputs() throws ScriptGenerationException
	{
		InputObject historyDBName = null;
		InputObject historyDBUser = null;
		InputObject historyDBPass = null;
		
		if( KeyboardInputCollector.wasParameterDefined("h") || INTERACTIVE_MODE ) // user wants to check Historical
		{			
			// gather the required information
			// database name
			historyDBName = new InputObject("h", 0, 0, "Datamart Database Name:" );
			
			if( KeyboardInputCollector.collectInputFromCommandLine(historyDBName) == null && !INTERACTIVE_MODE )
			{
				System.out.println(Messages.getFormattedString("CWMRM9058W", new String[] { "Name", "DATAMART database" }));
				return;
			}
			KeyboardInputCollector.populateInputObject(historyDBName);

			// a database name was given, so collect its credentials
			if( historyDBName.hasInput())
			{
				InstanceParameters.setProperty("DatamartDBName", historyDBName.getInput());
				
				// user name
				if( KeyboardInputCollector.wasParameterDefined("hu") || INTERACTIVE_MODE )
				{
					historyDBUser = new InputObject("hu", 0, 1, "Datamart Database Username:" );
					if( KeyboardInputCollector.collectInputFromCommandLine(historyDBUser) == null && !INTERACTIVE_MODE )
					{
						System.out.println(Messages.getFormattedString("CWMRM9058W", new String[] { "Username", getProperty("DatamartDBName") }));
						InstanceParameters.remove("DatamartDBName");
						return;
					}
					KeyboardInputCollector.populateInputObject(historyDBUser);
					InstanceParameters.setProperty("DatamartDBUser", historyDBUser.getInput());					
				}
				else
				{
					System.out.println(Messages.getFormattedString("CWMRM9058W", new String[] { "Username", getProperty("DatamartDBName") }));
					InstanceParameters.remove("DatamartDBName");
					return;
				}
				
				// password
				if( KeyboardInputCollector.wasParameterDefined("hp") || INTERACTIVE_MODE )
				{
					historyDBPass = new InputObject("hp", 0, 17, "Datamart Database Password:" );
					if( KeyboardInputCollector.collectInputFromCommandLine(historyDBPass) == null && !INTERACTIVE_MODE )
					{
						System.out.println(Messages.getFormattedString("CWMRM9058W", new String[] { "Password", getProperty("DatamartDBName") }));
						InstanceParameters.remove("DatamartDBName");
						InstanceParameters.remove("DatamartDBUser");
						return;
					}
					KeyboardInputCollector.populateInputObject(historyDBPass);
					InstanceParameters.setProperty("DatamartDBPass", historyDBPass.getInput());					
				}
				else
				{
					System.out.println(Messages.getFormattedString("CWMRM9058W", new String[] { "Password", getProperty("DatamartDBName") }));
					InstanceParameters.remove("DatamartDBName");
					InstanceParameters.remove("DatamartDBUser");
					return;
				}				
			}
		}
	}

	/*
	 * Checks command-line and standard-input for the OM name list
	 */
	private void checkForOMNameInputs() throws ScriptGenerationException, DatabaseException
	{
		InputObject	OMName		= null;
		OMNameList				= getOMNames();
		
		if( KeyboardInputCollector.wasParameterDefined("omname") || INTERACTIVE_MODE ) // user wants to select a Business Model
		{			
			// gather the required information
			OMName = new InputObject("omname", 0, 0, getOMNamePrompt() + "[" + "0" +"]" );
			
			if( KeyboardInputCollector.collectInputFromCommandLine(OMName) == null && !INTERACTIVE_MODE )
			{
				System.out.println(Messages.getFormattedString("CWMRM9060W", new String[]{"omname", "All Business Models will have scripts generated"}));
				return;
			}
			// now, we will continue to prompt for the correct selection
			boolean 		continueReading	= false;
			String			sSelected = "";

			// Repeats until a valid number or an empty answer is given.
			while( !continueReading )
			{
				KeyboardInputCollector.populateInputObject(OMName);
				if( OMName.hasInput()) // they want to select an OM from the list
				{
					String sInput = OMName.getInput();
					try
					{
						// 0 means all models, and 1 to size picks the OMNameList entry at index
						// minus 1. With three names, "2" picks the second. Anything else,
						// including text that is not a number, goes to the warning, and the loop
						// reads again.
						int iInput = Integer.parseInt( sInput);
						if( iInput == 0 ) // all Business Models
						{
							sSelected = null;
							continueReading = true;
						}
						else if( iInput > 0 && iInput <= OMNameList.size())
						{
							sSelected = (String)OMNameList.get(iInput - 1);
							continueReading = true;
						}
						else
						{
							// Out-of-range numbers are thrown as NumberFormatException so they
							// share the same warning and retry path as input that does not parse.
							throw new NumberFormatException("Invalid Selection");
						}
					}
					catch(  NumberFormatException nfe )
					{
						System.out.println(Messages.getFormattedString("CWMRM9070W", null ));
					}
				}
				else
				{
					// An empty answer selects all Business Models, the same as 0.
					sSelected = null;
					continueReading = true;
				}
			}
			// store the OM Name that will be factored for execution
			if( sSelected != null )
			{
				// OMName is stored only for a single model. Leaving it unset is how "all" is
				// expressed, because validFilter checks only that the key exists.
				InstanceParameters.setProperty("OMName", sSelected );
			}
		}
	}

	/*
	 * Checks command-line and standard-input for the PASSWORD FILE information
	 */
	private void checkForPasswordFileInputs() throws ScriptGenerationException
	{
		InputObject passwordFile = null;
		
		if( KeyboardInputCollector.wasParameterDefined("pwdfile") || INTERACTIVE_MODE ) // user wants to check Password File
		{			
			// gather the required information
			passwordFile = new InputObject("pwdfile", 0, 0, "Password File:[]" );
			
			if( KeyboardInputCollector.collectInputFromCommandLine(passwordFile) == null && !INTERACTIVE_MODE )
			{
				System.out.println(Messages.getFormattedString("CWMRM9060W", new String[] { "pwdfile", "" }));
				return;
			}
			KeyboardInputCollector.populateInputObject(passwordFile);

			// store the password file path if one was given
			if( passwordFile.hasInput())
			{
				InstanceParameters.setProperty("PasswordFile", passwordFile.getInput());
			}
		}		
	}

	/*
	 * Checks command-line and standard-input for the OUTPUT DIRECTORY information
	 */
	private void checkForOutputDirectoryInputs() throws ScriptGenerationException
	{
		InputObject outputDirectory = null;
		
		if( KeyboardInputCollector.wasParameterDefined("outputdir") || INTERACTIVE_MODE ) // user wants to check Output Directory
		{			
			// gather the required information
			outputDirectory = new InputObject("outputdir", 0, 0, "Output Directory Path:[" + RMConsts.DEFAULT_OUTPUT_ROOT + "]"  );
			
			if( KeyboardInputCollector.collectInputFromCommandLine(outputDirectory) == null && !INTERACTIVE_MODE )
			{
				System.out.println(Messages.getFormattedString("CWMRM9060W", new String[] { "outputdir", RMConsts.DEFAULT_OUTPUT_ROOT }));
				return;
			}
			KeyboardInputCollector.populateInputObject(outputDirectory);

			// store the output path, always ending with a separator
			if( outputDirectory.hasInput())
			{
				String sDir = outputDirectory.getInput();
				// Guarantees a trailing separator, so "out" becomes "out/" on Unix-like systems
				// and "out\" on Windows.
				if (sDir.endsWith (File.separator) == false) 
				{
		            sDir += File.separator;
				}
				InstanceParameters.setProperty("OutputPath", sDir);
			}
		}		
	}

	/*
	 * Checks command-line and standard-input for the OVERWRITE information
	 */
	private void checkForOverwriteInputs()
	{
		InputObject overwriteEnabled = null;
		if( KeyboardInputCollector.wasParameterDefined("overwrite") || INTERACTIVE_MODE ) // user wants to check Overwrite
		{	
			// On the command line, -overwrite alone enables overwriting and no value is read. Only
			// interactive mode asks for Y or N.
			if( INTERACTIVE_MODE )
			{
				// gather the required information
				overwriteEnabled = new InputObject("overwrite", 0, 0, "Overwrite Enabled (Y or N):[N]"  );					
				KeyboardInputCollector.populateInputObject(overwriteEnabled);
				if( overwriteEnabled.hasInput())
				{
					String fileOverwrite = overwriteEnabled.getInput();
					// Only Y, YES or TRUE, in any case, enable overwriting. Any other answer,
					// including an empty one, leaves it disabled.
					if( fileOverwrite.equalsIgnoreCase("Y") || fileOverwrite.equalsIgnoreCase("YES") || fileOverwrite.equalsIgnoreCase("TRUE"))
					{
						OverwriteIfExist = true;
						System.out.println(Messages.getFormattedString("CWMRM9062I", new String[] { "ENABLED"}));
					}
				}
			}
			else
			{
				OverwriteIfExist = true;				
				System.out.println(Messages.getFormattedString("CWMRM9062I", new String[] { "ENABLED"}));
			}
		}
		// The disabled notice is printed whether or not the flag was given.
		if( !OverwriteIfExist )
		{
			System.out.println(Messages.getFormattedString("CWMRM9062I", new String[] { "DISABLED"}));
		}
	}
	
	
	/*
	 * Checks command-line and standard-input for the capture and apply logging information
	 */
	private void checkForLoggingInputs()throws ScriptGenerationException
	{
		InputObject logDirectory = null;
		
		// capture logging for State to Runtime ETL Flow
		if( KeyboardInputCollector.wasParameterDefined("s2rCapture") || INTERACTIVE_MODE ) // user wants check for State to Runtime Capture logging directory
		{
			// gather the required information
			logDirectory = new InputObject("s2rCapture", 0, 0, "State To Runtime Capture Logging Directory:[.]");
			
			if( KeyboardInputCollector.collectInputFromCommandLine(logDirectory) == null && !INTERACTIVE_MODE )
			{
				System.out.println(Messages.getFormattedString("CWMRM9060W", new String[] { "s2rCapture", "." }));
			}
			else
			{
				KeyboardInputCollector.populateInputObject(logDirectory);

				// store the logging directory if one was given
				if( logDirectory.hasInput())
				{
					InstanceParameters.setProperty("s2rCapture", logDirectory.getInput());
				}
			}
		}
		
		// apply logging for State to Runtime ETL Flow
		if( KeyboardInputCollector.wasParameterDefined("s2rApply") || INTERACTIVE_MODE ) // user wants check for State to Runtime Apply logging directory
		{
			// gather the required information
			logDirectory = new InputObject("s2rApply", 0, 0, "State To Runtime Apply Logging Directory:[.]");
			
			if( KeyboardInputCollector.collectInputFromCommandLine(logDirectory) == null && !INTERACTIVE_MODE )
			{
				System.out.println(Messages.getFormattedString("CWMRM9060W", new String[] { "s2rApply", "." }));
			}
			else
			{
				KeyboardInputCollector.populateInputObject(logDirectory);

				// store the logging directory if one was given
				if( logDirectory.hasInput())
				{
					InstanceParameters.setProperty("s2rApply", logDirectory.getInput());
				}
			}
		}

		// capture logging for Runtime to History ETL Flow
		if( KeyboardInputCollector.wasParameterDefined("r2hCapture") || INTERACTIVE_MODE ) // user wants check for Runtime to History Capture logging directory
		{
			// gather the required information
			logDirectory = new InputObject("r2hCapture", 0, 0, "Runtime To Historical Capture Logging Directory:[.]");
			
			if( KeyboardInputCollector.collectInputFromCommandLine(logDirectory) == null && !INTERACTIVE_MODE )
			{
				System.out.println(Messages.getFormattedString("CWMRM9060W", new String[] { "r2hCapture", "." }));
			}
			else
			{
				KeyboardInputCollector.populateInputObject(logDirectory);

				// store the logging directory if one was given
				if( logDirectory.hasInput())
				{
					InstanceParameters.setProperty("r2hCapture", logDirectory.getInput());
				}
			}
		}
		
		// apply logging for Runtime to History ETL Flow
		if( KeyboardInputCollector.wasParameterDefined("r2hApply") || INTERACTIVE_MODE ) // user wants check for Runtime to History Apply logging directory
		{
			// gather the required information
			logDirectory = new InputObject("r2hApply", 0, 0, "Runtime To Historical Apply Logging Directory:[.]");
			
			if( KeyboardInputCollector.collectInputFromCommandLine(logDirectory) == null && !INTERACTIVE_MODE )
			{
				System.out.println(Messages.getFormattedString("CWMRM9060W", new String[] { "r2hApply", "." }));
			}
			else
			{
				KeyboardInputCollector.populateInputObject(logDirectory);

				// store the logging directory if one was given
				if( logDirectory.hasInput())
				{
					InstanceParameters.setProperty("r2hApply", logDirectory.getInput());
				}
			}
		}	
	}	

	/*
	 * Checks command-line and standard-input for the TARGET PLATFORM information
	 */
	private void checkForTargetPlatform() throws ScriptGenerationException
	{
		InputObject targetPlatform = null;
		int			iTargetPlatform = -1;
		if( KeyboardInputCollector.wasParameterDefined("targetPlatform") || INTERACTIVE_MODE ) // user wants to check Target Platform
		{			
			// gather the required information
			// target platform
			targetPlatform = new InputObject("targetPlatform", 0, 0, RMConsts.PROMPT_TARGET_PLATFORM + "[" + RMConsts.DEFAULT_TARGET_PLATFORM + "]");
			
			if( KeyboardInputCollector.collectInputFromCommandLine(targetPlatform) == null && !INTERACTIVE_MODE )
			{
				// PLATFORMS is indexed from 0 while platform numbers start at 1, hence the minus
				// 1.
				System.out.println(Messages.getFormattedString("CWMRM9060W", new String[] { "targetPlatform", RMConsts.PLATFORMS[RMConsts.DEFAULT_TARGET_PLATFORM-1] }));
				return;
			}
			KeyboardInputCollector.populateInputObject(targetPlatform);

			// map the given platform to its number (1 = Windows, 2 = AIX)
			if( targetPlatform.hasInput())
			{
				String sTargetPlatform = targetPlatform.getInput();
				// Accepts the name or its number in any case, so "win", "WIN" and "1" all give 1.
				if( sTargetPlatform.equalsIgnoreCase("WIN"  ) || sTargetPlatform.equalsIgnoreCase(String.valueOf(1))) 
				{
					iTargetPlatform = 1;
				}
				else if( sTargetPlatform.equalsIgnoreCase("AIX") || sTargetPlatform.equalsIgnoreCase(String.valueOf(2)))
				{
					iTargetPlatform = 2;
				}
				else
				{
					System.out.println(Messages.getFormattedString("CWMRM9071W", new String[] { RMConsts.PLATFORMS[RMConsts.DEFAULT_TARGET_PLATFORM-1] }));
					// Unrecognized input falls back to the default platform after a warning
					// instead of failing.
					iTargetPlatform = RMConsts.DEFAULT_TARGET_PLATFORM;
				}					
				// The choice is published as the JVM system property that RMConsts.isTargetPlatformWindows
				// reads. Nothing is set when no value was entered.
				System.setProperty(RMConsts.PROPERTY_TARGET_PLATFORM, String.valueOf(iTargetPlatform));
			}
		}		
	}

	
	/*
	 * Retrieve a list of OM Names from the state, runtime and history databases
	 */
	private List getOMNames() throws ScriptGenerationException, DatabaseException
	{
		List	databases	= new ArrayList();
		RMMetadata md = new RMMetadata();
		
		int		fieldIndex		= -1;
		try
		{
			if(isStateValid() )
			{
				// The same RMMetadata object is reused. Each retrieve is followed by its own index
				// lookup and iteration before the next database is read.
				md.retrieve(getProperty("StateDBName"), getProperty("StateDBUser"), getProperty("StateDBPass"));
				fieldIndex = md.getMetadataIndex("OM_NAME");
				for(Iterator iter = md.getIterator(); iter.hasNext();) 
				{
					String[] row = (String[])iter.next();
					// Each name is added once, in first-seen order across state, runtime and
					// datamart. That order fixes the numbers shown by getOMNamePrompt and accepted
					// by the selection loop.
					if( databases.contains(row[fieldIndex]) == false ) {
						databases.add(row[fieldIndex]);
					}
				}		
			}
			if(isRuntimeValid() )
			{
				md.retrieve(getProperty("RuntimeDBName"), getProperty("RuntimeDBUser"), getProperty("RuntimeDBPass"));
				fieldIndex = md.getMetadataIndex("OM_NAME");
				for(Iterator iter = md.getIterator(); iter.hasNext();) 
				{
					String[] row = (String[])iter.next();
					if( databases.contains(row[fieldIndex]) == false ) {
						databases.add(row[fieldIndex]);
					}
				}
			}
			if(isDatamartValid() )
			{
				md.retrieve(getProperty("DatamartDBName"), getProperty("DatamartDBUser"), getProperty("DatamartDBPass"));
				fieldIndex = md.getMetadataIndex("OM_NAME");
				for(Iterator iter = md.getIterator(); iter.hasNext();) 
				{
					String[] row = (String[])iter.next();
					if( databases.contains(row[fieldIndex]) == false ) {
						databases.add(row[fieldIndex]);
					}
				}
			}						
		}
		catch( IllegalArgumentException iae )
		{
			// An IllegalArgumentException is printed and the names gathered so far are returned,
			// so the list may be partial or empty. Selection 0 is still offered when it is empty.
			iae.printStackTrace();
		}
		return databases;
	}
	
	
	/*
	 * Builds the numbered Business Model selection prompt
	 */
	private String getOMNamePrompt()
	{
		String	sPrompt = "Business Model to generate scripts for:" + "\n";
		sPrompt += "\t(0) - All Business Models will have scripts generated" + "\n";
		for( int i = 0; i < OMNameList.size(); i++ )
		{
			String sOMName = (String)OMNameList.get(i); 
			// Numbering starts at 1 because 0 is reserved for all models. The selection loop
			// subtracts 1 to get back the list index.
			sPrompt += "\t(" + (i+1) + ") - " + sOMName + "\n";
		}
		sPrompt += ("Selection:");
		return sPrompt;
	}
		
		
	/*
	 * Retrieves Metadata from the specified database
	 */
	private RMMetadata retrieveMetadata(int iDatabaseType) throws DatabaseException, ScriptGenerationException
	{
		String			dbName		= null;
		String			dbUser		= null;
		String			dbPass		= null;
		
		// 1, 2 and 3 are the same database codes that main passes to generateOutput. Any other
		// value leaves the name and credentials null.
		switch( iDatabaseType )
		{
		case 1:		// State
			// Missing keys become empty strings rather than null. main calls this only after the
			// matching isStateValid, isRuntimeValid or isDatamartValid check, so the name is
			// present here.
			dbName = InstanceParameters.getProperty("StateDBName", "");
			dbUser = InstanceParameters.getProperty("StateDBUser", "");
			dbPass = InstanceParameters.getProperty("StateDBPass", "");
			break;
		case 2:		// Runtime
			dbName = InstanceParameters.getProperty("RuntimeDBName", "");
			dbUser = InstanceParameters.getProperty("RuntimeDBUser", "");
			dbPass = InstanceParameters.getProperty("RuntimeDBPass", "");
			break;
		case 3:		// History
			dbName = InstanceParameters.getProperty("DatamartDBName", "");
			dbUser = InstanceParameters.getProperty("DatamartDBUser", "");
			dbPass = InstanceParameters.getProperty("DatamartDBPass", "");
			break;
		}


		System.out.println(Messages.getFormattedString("CWMRM9052I", new String[] { dbName }) );
		RMMetadata			md = new RMMetadata();
		try
		{
			md.retrieve(dbName, dbUser, dbPass);
		}
		catch( IllegalArgumentException iae )
		{
			// An IllegalArgumentException is printed and the metadata object is still returned,
			// possibly without rows.
			iae.printStackTrace();
		}
		
		dbName = null;
		dbUser = null;
		dbPass = null;
		return md;
	}
	
	
	
	/*
	 * Transforms the Run-time Metadata into output
	 */
	private void generateOutput(RMMetadata md, int iDatabase, String sDatabase ) throws ScriptGenerationException
	{
		System.out.println(Messages.getFormattedString("CWMRM9051I", new String[] { sDatabase }));
		try
		{
			scriptGenerator.setMetaData(md);	
			// The overwrite flag and every collected parameter, including OutputPath and the
			// logging directories, are handed over here for this one database.
			scriptGenerator.generateOutput(iDatabase, sDatabase,  OverwriteIfExist, InstanceParameters);
		}
		catch( IllegalArgumentException iae )
		{
			iae.printStackTrace();
		}
	}
	
	
	
	
	//----------------------------------------------------------------------------------------------------
	//	Accessors / Modifiers
	//----------------------------------------------------------------------------------------------------
	private boolean wasHelpRequested()
	{
		return KeyboardInputCollector.wasHelpRequested();
	}		

	public String getProperty( String key )
	{
		// Returns null for any key not collected, which the isStateValid, isRuntimeValid,
		// isDatamartValid and validFilter checks rely on.
		return InstanceParameters.getProperty(key); 
	}		

	
	
	//----------------------------------------------------------------------------------------------------
	//	Main
	//----------------------------------------------------------------------------------------------------

	/*
	 * Writes the master scripts and, on non-Windows platforms, makes the output executable
	 */
	private void flushGenerator() throws ScriptGenerationException
	{
		try
		{
			// Called once after all databases have been handled, even when none was selected.
			scriptGenerator.flushMasterScripts();
			if( !RMConsts.is_current_platform_windows )
			{
				String		sRootOutputPath	= InstanceParameters.getProperty("OutputPath", RMConsts.DEFAULT_OUTPUT_ROOT);
				// Makes the whole output tree readable and executable by everyone and writable by
				// the owner, so the generated scripts can be run directly on non-Windows
				// platforms.
				Runtime.getRuntime().exec(new String[] { "chmod", "-R", "755", sRootOutputPath });
			}
		}
		catch( IOException ioe )
		{
			ioe.printStackTrace();
		}
	}

	
	/*
	 * Main wrapper method
	 */
	public static void main(String[] args)
	{
		int				exitValue					= 0;
		boolean			finishedGeneratingOutput	= false;
		
		try
		{
			StartStopScriptGenerator scriptGen = new StartStopScriptGenerator( args );
			RMMetadata		md			= null;

			// With no arguments, help is printed instead of doing nothing. System.exit here ends
			// the JVM, so the finally block below does not run on this path.
			if( scriptGen.wasHelpRequested() || args.length == 0)
			{
				Help.printHelp();
				System.exit( 0 ); // return without creating a error exit code
			}
			
			scriptGen.processInputs();

			// if user wants to process state database
			if( scriptGen.isStateValid())
			{
				md = scriptGen.retrieveMetadata(1);
				
				// User wants to filter output based on OMName?
				if( scriptGen.validFilter())
				{
					String sOMName = scriptGen.getProperty("OMName");
					md = md.applyEntryFilter("OM_NAME", sOMName);		
					System.out.println(Messages.getFormattedString("CWMRM9050I", new String[] { sOMName }));
				}
					
				scriptGen.generateOutput(md, 1, scriptGen.getProperty("StateDBName"));											
				// Set when any database was processed. It only chooses between the two closing
				// messages.
				finishedGeneratingOutput = true;
				System.out.println();
			}
			
			// if user wants to process runtime database
			if( scriptGen.isRuntimeValid())
			{
				md = scriptGen.retrieveMetadata(2);
				
				// User wants to filter output based on OMName?
				if( scriptGen.validFilter())
				{
					String sOMName = scriptGen.getProperty("OMName");
					md = md.applyEntryFilter("OM_NAME", sOMName);		
					System.out.println(Messages.getFormattedString("CWMRM9050I", new String[] { sOMName }));
				}	
				
				scriptGen.generateOutput(md, 2, scriptGen.getProperty("RuntimeDBName"));											
				finishedGeneratingOutput = true;
				System.out.println();
			}
			
			// if user wants to process History database
			if( scriptGen.isDatamartValid())
			{
				md = scriptGen.retrieveMetadata(3);
				
				// User wants to filter output based on OMName?
				if( scriptGen.validFilter())
				{
					String sOMName = scriptGen.getProperty("OMName");
					md = md.applyEntryFilter("OM_NAME", sOMName);		
					System.out.println(Messages.getFormattedString("CWMRM9050I", new String[] { sOMName }));
				}
				
				scriptGen.generateOutput(md, 3, scriptGen.getProperty("DatamartDBName"));											
				finishedGeneratingOutput = true;
				System.out.println();
			}
			
			// complete the output generation 
			scriptGen.flushGenerator();
			
			// Send information to the console
			if( finishedGeneratingOutput )
			{
				System.out.println(Messages.getFormattedString("CWMRM9065I", null) );
			}
			else
			{
				System.out.println(Messages.getFormattedString("CWMRM9066I", null) );
			}
		}
		catch( DatabaseException databException)
		{
			// Every caught exception yields exit code 1, and the finally block always exits with
			// exitValue.
			exitValue = 1;
			String sLocalizedMessage = Messages.getFormattedString("CWMRM9057E", new String[] { databException.getMessage() });
			System.out.println(sLocalizedMessage);
			
			SQLException sqlException = databException.getSQLException();
			if( sqlException != null ) {
				sqlException.printStackTrace();
			}
		}
		catch( ScriptGenerationException scriptGenException )
		{
			exitValue = 1;
			// grab the translated error message that arrived with a error code
			String sLocalizedMessage = Messages.getFormattedString(scriptGenException.getErrorCode(), scriptGenException.getParams());
			System.out.println(sLocalizedMessage);
			
			Exception triggerEx = scriptGenException.getTriggeringException();
			if( triggerEx != null ) {
				triggerEx.printStackTrace();
			}
		}
		catch( Exception e )
		{
			exitValue = 1;
			String sLocalizedMessage = Messages.getFormattedString("CWMRM9069E", new String[] { e.getMessage() });
			System.out.println(sLocalizedMessage);
		}
		finally
		{
			// the generator has an exit code
			System.exit( exitValue );
		}
	}
	
	
	//----------------------------------------------------------------------------------------------------
	//	Boolean return values
	//----------------------------------------------------------------------------------------------------
	public boolean isStateValid(){return getProperty("StateDBName") != null;}
	public boolean isRuntimeValid() { return getProperty("RuntimeDBName") != null;}
	public boolean isDatamartValid() { return getProperty("DatamartDBName") != null;}
	public boolean validFilter() { return getProperty("OMName") != null;}
}
