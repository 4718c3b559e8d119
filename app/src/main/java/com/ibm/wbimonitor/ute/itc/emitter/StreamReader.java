package com.ibm.wbimonitor.ute.itc.emitter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import org.eclipse.ui.console.MessageConsoleStream;

/* Read the emitter messages, report them to the console and write them to a log file */
public class StreamReader extends Thread
{
    
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007."; //$NON-NLS-1$
	
	private InputStream inputStream;				// stream read from the emitter process
	private boolean threadComplete;
	private Process currentProc;
	private MessageConsoleStream consoleStream;
	
	/**
	 * Reads header/message line pairs until the stream ends or setThreadComplete(true) is called.
	 */
	public StreamReader (Process process, InputStream inputStream, MessageConsoleStream consoleStream, String prefix)
	{
		this.inputStream = inputStream;
		this.threadComplete = false;
		this.currentProc = process;
		this.consoleStream = consoleStream;
	}
	
	public boolean isThreadComplete() {
		return this.threadComplete;
	}

	public void setThreadComplete(boolean value) {
		this.threadComplete = value;
	}
	
	public void run()
	{
		InputStreamReader isr = null;
		BufferedReader br = null;
		String header;
		String msgline;
		OutputStreamWriter log = null;
		try {
			// The log is truncated on each run. If it cannot be opened, log stays null and output
			// goes only to the console.
			log = new OutputStreamWriter(new FileOutputStream(new File(System.getProperty("java.io.tmpdir"), "ITCEmitter.log"))); //$NON-NLS-1$ //$NON-NLS-2$
		} catch (FileNotFoundException e) {
			// We will output what we can to the eclipse console 
		}
		
		boolean reportedException = false;  //Initial state
		
		try
		{
		    String encoding = System.getProperty("file.encoding");  //$NON-NLS-1$
		    String emitterPrefix="ITC_Emitter:";  //$NON-NLS-1$
			// If running on OS/390, we need to convert to an EBCDIC code page
		    if (System.getProperty("os.name").equals("OS/390") || System.getProperty("os.name").equals("z/OS"))  //$NON-NLS-1$  //$NON-NLS-2$  //$NON-NLS-3$
		    {
                // Applies only on OS/390 or z/OS, where Cp1252 is swapped for Cp850. Other systems
                // use the platform default encoding.
                if (encoding.equals("Cp1252")) encoding = "Cp850";  //$NON-NLS-1$ //$NON-NLS-2$
			    isr = new InputStreamReader(inputStream, encoding);
		    }
		    else
		    {
			    isr = new InputStreamReader(inputStream);
		    }
		    br = new BufferedReader(isr);
		    
			// Length of the prefix the logger adds before the emitter prefix
			int addedPrefixByLoggerLength = 6;
			
			// A header with no following message line ends reading, just as end of stream does.
			header = br.readLine();	 //log date
			msgline = null;
			
			if (header != null) {
				header = header.trim();
				msgline = br.readLine();	//message
			
			if (msgline != null) msgline = msgline.trim();
			}
		     
			while (msgline != null  && ! this.threadComplete ) {

				// Reporting to Console
				if ( msgline.indexOf(emitterPrefix) > 0 && msgline.length() > (emitterPrefix.length()+addedPrefixByLoggerLength)){
					// Use this message and take the logging prefix off				
					msgline = msgline.substring(emitterPrefix.length()+addedPrefixByLoggerLength, msgline.length());
					consoleStream.println(msgline);
					// Either message stops reading once the current pair has been logged.
					if (msgline.equalsIgnoreCase("Pausing...") || msgline.equalsIgnoreCase("End of Script.")) { //$NON-NLS-1$ //$NON-NLS-2$
                       this.setThreadComplete(true);
					}
					else if ( msgline.length() > 8 && msgline.substring(0,8).equalsIgnoreCase("Emitting") ) {  //$NON-NLS-1$
							reportedException = false;
					}
				}					
				
				// Report an exception once until the next emitted event
				if ( msgline.indexOf("Exception") > -1 && msgline.indexOf("jndiNamingException") <= -1  //$NON-NLS-1$ //$NON-NLS-2$
					 && ! reportedException ) {
					consoleStream.println("Encountered an Exception. Please see the log (" + new File(System.getProperty("java.io.tmpdir"), "ITCEmitter.log").getPath() + ")."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
					reportedException = true;
				}
				
				// Write what we found to the log
				if ( ! (log == null) ) {
					// The log receives each trimmed pair, one line each.
					log.write(header+"\n"); //$NON-NLS-1$
					log.write(msgline+"\n"); //$NON-NLS-1$
				}
				
				header = br.readLine();	 //log date
				msgline = null;
				
				if (header != null) {
					header = header.trim();					
					msgline = br.readLine();	//message
				
				if (msgline != null) msgline = msgline.trim();
				}
			}
		}
		
		catch (IOException ioe)
		{
			// consoleStream must be non-null here and in the loop.
			consoleStream.println(ioe.toString());
		} 
		finally {
			try {
				// Only the log is closed. The input stream is left open.
				if (log != null) log.close();
			} catch (IOException e) {
				// 
			}
		}		
	}
    
}
