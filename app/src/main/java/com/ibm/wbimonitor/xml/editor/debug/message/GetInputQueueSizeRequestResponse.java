package com.ibm.wbimonitor.xml.editor.debug.message;

import com.ibm.wbimonitor.ice.machine.IIceMachine;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * Asks the debug server for the number of events in its input queue.
 */
public class GetInputQueueSizeRequestResponse extends DebugRequestResponse {

	public static final String PATH_KEY = "events.queue.size"; //$NON-NLS-1$

	private int fSize = -1;

	public String getPathKey() {
		return PATH_KEY;
	}

	public String getPath() {
		return ResourceUrlPathMappings.instance().getPath(getPathKey(), IIceMachine.QueueName.INPUT.toString());
	}

	public HttpMethod getMethod() {
		return HttpMethod.GET;
	}

	public void handleResponse(int responseCode, String responseMessage, Map responseHeaders, InputStream responseStream) {
		super.handleResponse(responseCode, responseMessage, responseHeaders, responseStream);
		try {
			fSize = Integer.parseInt(DebugRequestUtils.read(responseStream).trim());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** @return the size of the input queue, or -1 before a response */
	public int getQueueSize() {
		return fSize;
	}
}
