package com.ibm.wbimonitor.xml.editor.debug.message;

/**
 * Deletes one monitoring context instance, by its key, from the debug server; a null key
 * deletes every instance.
 */
public class DeleteMCInstanceRequestResponse extends DebugRequestResponse {

	public static final String PATH_KEY = "cubes.key"; //$NON-NLS-1$
	public static final String PATH_KEY_ALL = "bucket.all"; //$NON-NLS-1$

	private final String fInstanceKey;

	public DeleteMCInstanceRequestResponse(String instanceKey) {
		fInstanceKey = instanceKey;
	}

	public String getPathKey() {
		return fInstanceKey == null ? PATH_KEY_ALL : PATH_KEY;
	}

	public String getPath() {
		return ResourceUrlPathMappings.instance().getPath(getPathKey(), fInstanceKey == null ? new String[0] : new String[] { fInstanceKey });
	}

	public HttpMethod getMethod() {
		return HttpMethod.DELETE;
	}
}
