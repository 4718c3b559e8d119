package com.ibm.wbimonitor.xml.editor.debug.message;

/**
 * Removes a deployed program segment, by name, from the debug server.
 */
public class DeleteProgramRequestResponse extends DebugRequestResponse {

	public static final String PATH_KEY = "program.segment"; //$NON-NLS-1$

	private final String fProgramName;

	public DeleteProgramRequestResponse(String programName) {
		fProgramName = programName;
	}

	public String getPathKey() {
		return PATH_KEY;
	}

	public String getPath() {
		return ResourceUrlPathMappings.instance().getPath(getPathKey(), fProgramName);
	}

	public HttpMethod getMethod() {
		return HttpMethod.DELETE;
	}
}
