package com.ibm.wbimonitor.admin.command;

/**
 * Exception to indicate that an error occurred processing a 
 * WebSphere Business Monitor administrative command class.
 */
public class BusinessMonitorCommandException extends Exception
{
  /**
   * A fixed serial version keeps serialized instances readable when this class is recompiled.
   */
  private static final long serialVersionUID = 8886903107636685084L;

  public static final String COPYRIGHT =
    "Copyright IBM Corporation 2009.";

  public BusinessMonitorCommandException()
  {
    super();
  }
  
  public BusinessMonitorCommandException(String message)
  {
    super(message);
  }

  public BusinessMonitorCommandException(Throwable cause)
  {
    super(cause);
  }
  
  public BusinessMonitorCommandException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
