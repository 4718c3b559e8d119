package com.ibm.wbimonitor.xml.editor.debug.message;

/**
 * Loads a library of user-defined XPath functions into the debug server for one program
 * segment, or for every segment when the segment name is "null".
 */
public class PutFunctionLibraryRequestResponse extends DebugRequestResponse {

	public static final String PATH_KEY = "program.functions"; //$NON-NLS-1$

	private final String fFunctionLibrary;
	private final String fSegmentName;

	/**
	 * @param functionLibrary the library in its string form
	 * @param segmentName the program segment the functions are for
	 */
	public PutFunctionLibraryRequestResponse(String functionLibrary, String segmentName) {
		fFunctionLibrary = functionLibrary;
		fSegmentName = segmentName;
	}

	public String getPathKey() {
		return PATH_KEY;
	}

	public String getPath() {
		return ResourceUrlPathMappings.instance().getPath(getPathKey(), fSegmentName);
	}

	public HttpMethod getMethod() {
		return HttpMethod.PUT;
	}

	public String getRequestData() {
		return fFunctionLibrary;
	}
}
