package com.ibm.wbimonitor.xml.editor.debug.message;

/**
 * Request/Response wrapper for deleting all events from a queue.
 */
public class DeleteQueuedEventsRequestResponse extends DebugRequestResponse {

	/** Copyright notice */
	public static final String COPYRIGHT = "Copyright Sample Vendor 2008."; //$NON-NLS-1$

	/** Path key used to map to the remote path */
	public static final String PATH_KEY = "events.queue.all"; //$NON-NLS-1$

	/** Name of the queue */
	private String fQueueName = null;

	/**
	 * No response body is read; success comes only from the response code check in the base class.
	 */
	public DeleteQueuedEventsRequestResponse(String queueName) {
		super();
		this.fQueueName = queueName;
	}

	public HttpMethod getMethod() {
		return HttpMethod.DELETE;
	}

	public String getPathKey() {
		return PATH_KEY;
	}

	public String getPath() {
		// The queue name is the only argument to the path template.
		return ResourceUrlPathMappings.instance().getPath(getPathKey(), this.fQueueName);
	}

	public String getQueueName() {
		return fQueueName;
	}

	public void setQueueName(String queueName) {
		this.fQueueName = queueName;
	}
}
