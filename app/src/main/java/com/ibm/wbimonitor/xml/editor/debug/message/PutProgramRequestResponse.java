package com.ibm.wbimonitor.xml.editor.debug.message;

import com.ibm.wbimonitor.xml.ice.Ice;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

/**
 * Deploys the compiled ICE program to the debug server: the program's XML document is put as
 * a program segment.
 */
public class PutProgramRequestResponse extends DebugRequestResponse {

	public static final String PATH_KEY = "program.segments"; //$NON-NLS-1$

	private final String fProgram;

	/**
	 * @param program the compiled program; it must be held in a resource
	 */
	public PutProgramRequestResponse(Ice program) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			program.eResource().save(out, null);
			fProgram = out.toString("UTF-8"); //$NON-NLS-1$
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		} catch (IOException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public String getPathKey() {
		return PATH_KEY;
	}

	public HttpMethod getMethod() {
		return HttpMethod.PUT;
	}

	public String getRequestData() {
		return fProgram;
	}
}
