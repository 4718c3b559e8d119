package com.ibm.wbimonitor.xml.editor.debug.message;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * Request/response wrapper to delete an event from a queue given a position in
 * the queue.
 */
public class DeleteEventInQueueByPositionRequestResponse extends DebugRequestResponse {

	/** Copyright notice */
	public static final String COPYRIGHT = "Copyright Sample Vendor 2008."; //$NON-NLS-1$

	/** Path key used to map to the remote path */
	public static final String PATH_KEY = "events.queue.pos"; //$NON-NLS-1$

	/** Event associated with this queue path */
	private String fEvent = null;

	/** Position of the event to be removed */
	private int fPos = 0;

	/** Name of the queue */
	private String fQueueName = null;

	public DeleteEventInQueueByPositionRequestResponse(String queueName, int position) {
		super();
		this.fQueueName = queueName;
		this.fPos = position;
	}

	public HttpMethod getMethod() {
		return HttpMethod.DELETE;
	}

	public String getPathKey() {
		return PATH_KEY;
	}

	public String getPath() {
		// The queue name and the position fill the path template in that order.
		return ResourceUrlPathMappings.instance().getPath(getPathKey(), new String[] { this.fQueueName,
				String.valueOf(this.fPos) });
	}

	/**
	 * Handles the response and reads the removed event from it.
	 * 
	 * @param responseCode
	 *            response code
	 * @param responseMessage
	 *            response string in put
	 * @param responseHeaders
	 *            the response headers
	 * @param responseStream
	 *            response stream
	 */
	public void handleResponse(int responseCode, String responseMessage, Map responseHeaders,
			InputStream responseStream) {
		// The body is parsed whenever no IOException occurred, even for a code that is not OK,
		// such as 222.
		super.handleResponse(responseCode, responseMessage, responseHeaders, responseStream);

		try {

			// Read in the event information
			String event = DebugRequestUtils.read(responseStream);
			// trim off the leading and trailing chars. events are bracketed on
			// the response.
			event = event.trim();
			// Example: "[abc]" becomes "abc". Only the first and last characters are removed.
			this.fEvent = event.substring(1, event.length() - 1);

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * @return the removed event
	 */
	public String getEvent() {
		return this.fEvent;
	}

	public String getQueueName() {
		return fQueueName;
	}

	public void setQueueName(String queueName) {
		this.fQueueName = queueName;
	}

	public int getPosition() {
		return fPos;
	}

	public void setPosition(int i) {
		fPos = i;
	}
}
