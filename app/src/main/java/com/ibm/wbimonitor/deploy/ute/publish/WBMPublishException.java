/*
 * Checked exception that RemotePublishTasks throws for failed remote publish steps; each of its
 * four constructors passes its message and cause straight to Exception.
 */
package com.ibm.wbimonitor.deploy.ute.publish;

public class WBMPublishException extends Exception
{
    private static final long serialVersionUID = 7658128941542894753L;
    public static final String COPYRIGHT = "Copyright Example Corporation 2014."; //$NON-NLS-1$

    public WBMPublishException()
    {
        super();
    }

    public WBMPublishException(String message)
    {
        super(message);
    }

    public WBMPublishException(String message, Throwable cause)
    {
        super(message, cause);
    }

    public WBMPublishException(Throwable cause)
    {
        super(cause);
    }

}
