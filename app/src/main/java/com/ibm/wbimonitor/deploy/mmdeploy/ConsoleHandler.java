package com.ibm.wbimonitor.deploy.mmdeploy;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.text.MessageFormat;
import java.util.Date;
import java.util.logging.Filter;
import java.util.logging.Formatter;
import java.util.logging.Level;
import java.util.logging.LogManager;
import java.util.logging.LogRecord;
import java.util.logging.StreamHandler;

/**
 * Class that prints date, severity and message to standard output. <code>ConsoleHandler</code> defaults the output level to
 * <code>INFO</code>, a filter of <code>null</code> (which will allow all messages), and a formatter of
 * <code>ConsoleHandler.ConsoleFormatter</code>.  All values may be overridden in the logging system properties file.
 * <p> The following RunTime properties set the values:
 * <ul>
 * <li>com.ibm.wbimonitor.deploy.mmdeploy.launcher.ConsoleHandler.filter Java Class name of
 *   {@link java.util.logging.Filter Filter} instance
 * <li>com.ibm.wbimonitor.deploy.mmdeploy.launcher.ConsoleHandler.formatter Java Class name of
 *   {@link java.util.logging.Formatter Formatter} instance
 * <li>com.ibm.wbimonitor.deploy.mmdeploy.launcher.ConsoleHandler.level Level at which messages are to be logged
 * </ul>
 */
public class ConsoleHandler extends StreamHandler {

  public static final String COPYRIGHT =
   "Copyright Acme Systems 2006, 2008";

  /**
   * The ConsoleFormatter format method formats the date, message severity and message (including the stack trace of any
   * thrown exception) in a manner readable by a person.
   */
  public class ConsoleFormatter extends Formatter {
  	
  	boolean isD2D = false;
  	
  	public ConsoleFormatter() 
  	{
  	  isD2D = false;
  	}
  	
    public ConsoleFormatter(boolean isD2D_)
    {
    	isD2D = isD2D_;
    }

    public String format(LogRecord record) {
      StringBuffer output = new StringBuffer();
      Date timestamp = new Date(record.getMillis());
      BufferedReader messageReader = new BufferedReader(new StringReader(formatMessage(record)));
      String messageLine = null;
      try {
        // The default icon is the first character of the localized level name, so with English
        // names INFO shows as I.
        String levelIcon = record.getLevel().getLocalizedName().substring(0, 1);
        // For the three debug levels, the icon shows entry (>) or exit (<) from the message text,
        // and otherwise the depth as 1, 2 or 3.
        if (record.getLevel().equals(Level.FINE) || record.getLevel().equals(Level.FINER) || record.getLevel().equals(Level.FINEST)) {
          if (record.getMessage().toUpperCase().startsWith("ENTRY")) {
            levelIcon = ">";
          } else if (record.getMessage().toUpperCase().startsWith("EXIT") || record.getMessage().toUpperCase().startsWith("RETURN")) {
            levelIcon = "<";
          } else if (record.getLevel().equals(Level.FINE)) {
            levelIcon = "1";
          } else if (record.getLevel().equals(Level.FINER)) {
            levelIcon = "2";
          } else if (record.getLevel().equals(Level.FINEST)) {
            levelIcon = "3";
          }
        }
        messageLine = messageReader.readLine();
        // Only a first line that is exactly ENTRY or RETURN, in any case, gets the source class
        // and method put in front of it.
        if (messageLine.equalsIgnoreCase("ENTRY") || messageLine.equalsIgnoreCase("RETURN")) {
          messageLine = record.getSourceClassName() + " " + record.getSourceMethodName() + " " + messageLine;
        }
        if (isD2D)
        {
        	output.append(MessageFormat.format("[MMDeploy] {0} {1}", levelIcon, messageLine));
        }
        else
        {
          output.append(MessageFormat.format("[{0,date,short} {0,time,full}] {1} {2}", timestamp, levelIcon, messageLine));
        }
        // Continuation lines put three spaces where the icon goes, so their text lines up under
        // the first line's text.
        while ((messageLine = messageReader.readLine()) != null) {
          output.append(System.getProperty("line.separator"));
        	if (isD2D)
        	{
        		output.append(MessageFormat.format("[MMDeploy]   {0}", messageLine));
        	}
        	else
        	{
            output.append(MessageFormat.format("[{0,date,short} {0,time,full}]   {1}", timestamp, messageLine));
        	}
        }
      } catch (IOException ioe) {
      }
      if (record.getThrown() != null) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        // The empty line starts the stack trace below the message text.
        printWriter.println();
        record.getThrown().printStackTrace(printWriter);
        printWriter.close();
        output.append(stringWriter.getBuffer());
      }
      output.append(System.getProperty("line.separator"));
      return output.toString();
    }
  }

  /**
   * Constructs the <code>ConsoleHandler</code>. Calls initialize.
   */
  public ConsoleHandler() {
    initialize();
  }
  
  
  /**
   * Constructs the <code>ConsoleHandler</code>. Calls initialize.
   * 
   * Use this constructor to create a handler that prepends
   * the [MMDeploy] string to each log line
   * 
   * @param isD2D_
   */
  public ConsoleHandler(boolean isD2D_) {
  	// Must be set before initialize, which passes it to the default formatter.
  	isD2D = isD2D_;
    initialize();
  }

  /**
   * Reads level, filter, formatter and encoding from the LogManager properties. An unknown level
   * name makes Level.parse throw out of the constructor. A filter or formatter class that cannot
   * be loaded is only printed, and the formatter then falls back to ConsoleFormatter.
   */
  private void initialize() {
    LogManager manager = LogManager.getLogManager();
    String level = manager.getProperty("com.ibm.wbimonitor.deploy.mmdeploy.launcher.ConsoleHandler.level");
    if (level != null && level.trim().length() > 0) {
      setLevel(Level.parse(level.trim()));
    }
    else {
      setLevel(Level.INFO);
    }
    try {
      String filter = manager.getProperty("com.ibm.wbimonitor.deploy.mmdeploy.launcher.ConsoleHandler.filter");
      if (filter != null && filter.trim().length() > 0) {
        setFilter((Filter) this.getClass().getClassLoader().loadClass(filter).newInstance());
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      String formatter = manager.getProperty("com.ibm.wbimonitor.deploy.mmdeploy.launcher.ConsoleHandler.formatter");
      if (formatter != null && formatter.trim().length() > 0) {
        setFormatter((Formatter) this.getClass().getClassLoader().loadClass(formatter).newInstance());
      }
      else {
        setFormatter(new ConsoleFormatter(isD2D));
      }
    } catch (Exception e) {
      e.printStackTrace();
      setFormatter(new ConsoleFormatter(isD2D));
    }
    try {
      // A missing property yields null, which selects the platform default; an unsupported name
      // falls back to that same default.
      setEncoding(manager.getProperty("com.ibm.wbimonitor.deploy.mmdeploy.launcher.ConsoleHandler.encoding"));
    }
    catch (UnsupportedEncodingException uee) {
      try {
        setEncoding(null);
      }
      catch (UnsupportedEncodingException ignorable) {
      }
    }
    // Set last so the writer wraps System.out with the encoding chosen above.
    setOutputStream(System.out);
  }

  private boolean isD2D = false;

  private String lastMessage = null;

  /**
   * Publishes a record only if its message differs from the last published one, so a repeated
   * message prints once. A null message is published only after a non-null one, so a null first
   * message is dropped. Flushes every time so output appears at once.
   */
  public synchronized void publish(LogRecord record) {
    if (((record.getMessage() != null) && !record.getMessage().equals(lastMessage)) || ((record.getMessage() == null) && (lastMessage != null))) {
      lastMessage = record.getMessage();
      super.publish(record);
    }
    flush();
  }

  /**
   * Only flushes. StreamHandler.close would also close System.out for the whole process.
   */
  public synchronized void close() throws SecurityException {
    flush();
  }
  
  /**
   * Does not change an installed ConsoleFormatter, which keeps its own copy of the flag.
   */
  public void setD2D(boolean v)
  {
    isD2D = v;
  }
  
  public boolean isD2D()
  {
    return isD2D;
  }
}
