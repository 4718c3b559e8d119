package com.ibm.wbimonitor.admin.command.cognos.scripting;

/**
 * This exception represents an error encountered during the generation for a 
 * Cognos Cube model for a monitor model.
 * 
 */
public class CognosCubeGenerationException extends Exception {
	public static final String COPYRIGHT = "Copyright Example Vendor 2010.";
	/**
	 * Create a new exception with the supplied detail message and 
	 * throwable cause
	 * 
	 * @param message detail message 
	 * @param throwable Cause of original error
	 */
	public CognosCubeGenerationException(String message, Throwable throwable) {
		// Keeping the cause lets getCause() and the stack trace show the underlying failure.
		super(message, throwable);
	}
	
	/**
	 * Create a new exception with the supplied throwable cause
	 * 
	 * @param throwable Cause of original error
	 */
	public CognosCubeGenerationException(Throwable throwable) {
		// With only a cause, Throwable uses cause.toString() as the detail message.
		super(throwable);
	}
	
	/**
	 * Create a new exception 
	 */
	public CognosCubeGenerationException() {
		
	}
	
	/**
	 * Create a new exception with the supplied detail message
	 * 
	 *@param message detail message 
	 */
	public CognosCubeGenerationException(String message) {
		super(message);
	}
}
