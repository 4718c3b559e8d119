package com.ibm.wbimonitor.xml.editor.debug.message;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * Request/Response wrapper for getting the event classifications in a queue.
 * 
 * This class assumes that the classification datatype is an int and is placed
 * in an int[] object.
 */
public class GetEventClassificationsInQueueRequestResponse extends
		DebugRequestResponse {

	/** Copyright notice */
	public static final String COPYRIGHT = "Copyright Sample Vendor 2009."; //$NON-NLS-1$

	/** Path key used to map to the remote path */
	public static final String PATH_KEY = "events.queue.classifications"; //$NON-NLS-1$

	/** Array of the event classification */
	private int[] fEventClassifications = null;
	
	/** Raw string representation of the event classification */
	private String fRawEventClassifications = null;
	
	/** Name of the queue */
	private String fQueueName = null;

	/**
	 * Constructor.
	 */
	public GetEventClassificationsInQueueRequestResponse(String queueName) {
		super();
		this.fQueueName = queueName;
	}

	public HttpMethod getMethod() {
		return HttpMethod.GET;
	}

	public String getPathKey() {
		return PATH_KEY;
	}

	public String getPath() {
		return ResourceUrlPathMappings.instance().getPath(getPathKey(),
				this.fQueueName);
	}

	/**
	 * Handles the response and reads the event classifications from it.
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
	public void handleResponse(int responseCode, String responseMessage,
			Map responseHeaders, InputStream responseStream) {
		super.handleResponse(responseCode, responseMessage, responseHeaders,
				responseStream);

		try {

			// Read in the event information
			String eventClassifications = DebugRequestUtils
					.read(responseStream);
			
			// A null body, or one of at most one character after trimming, leaves both the raw string and the
			// array null.
			if(eventClassifications != null && eventClassifications.trim().length() > 1)
			{
				fRawEventClassifications = eventClassifications.trim();
				// The raw string keeps its surrounding brackets; parse strips them.
				fEventClassifications = parse(fRawEventClassifications);
			}

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * @return the raw string of event classifications
	 */
	public String getEventClassificationsString() {
		return fRawEventClassifications;
	}

	/**
	 * @return array of event classifications
	 */
	public int[] getEventClassifications() {
		return fEventClassifications;
	}
	
	/**
	 * @return the name of the queue where the event classifications were retrieved
	 */
	public String getQueueName() {
		return fQueueName;
	}

	public void setQueueName(String queueName) {
		this.fQueueName = queueName;
	}

	/**
	 * Parse the response for an array of event classifications and place it in
	 * an array. Assumed datatype is Integer.
	 * 
	 * @param ecs
	 */
	private int[] parse(String ecs) {
		if (ecs != null) {
			// Drops the first and last characters, the brackets. Example: "[1, 2,3]" gives {1, 2,
			// 3}.
			String list = ecs.substring(1, ecs.length() - 1);
			if (list.trim().length() == 0) {
				return new int[0];
			}
			String[] values = list.split(","); //$NON-NLS-1$
			int[] intValues = new int[values.length];
			for (int x = 0; x < values.length; x++) {
				// Spaces around each value are trimmed. A value that is not an integer throws
				// NumberFormatException, which handleResponse does not catch.
				intValues[x] = Integer.parseInt(values[x].trim());
			}

			return intValues;
		}

		return null;
	}
}
