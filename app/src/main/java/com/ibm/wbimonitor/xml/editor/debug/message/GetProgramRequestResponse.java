package com.ibm.wbimonitor.xml.editor.debug.message;

import com.ibm.wbimonitor.xml.editor.debug.Activator;
import com.ibm.wbimonitor.xml.editor.debug.util.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;

/**
 * The Monitor model (i.e. the program) is retrieved as a JSON array string.
 * 
 * This request retrieves the JSON representation of the entire monitor model.
 *
 */
public class GetProgramRequestResponse  extends DebugRequestResponse {
	
	/** Copyright statement */
	public static final String COPYRIGHT = "Copyright Acme Software 2008,2009."; //$NON-NLS-1$
	
    /** Path Key constant for debugger REST service */
    public static final String PATH_KEY = "program.segments"; //$NON-NLS-1$
    
    /* (non-Javadoc)
     * @see com.ibm.wbimonitor.xml.editor.debug.message.DebugRequestResponse#getPathKey()
     */
    @Override
    public String getPathKey() { return PATH_KEY; }
    
    /* (non-Javadoc)
     * @see com.ibm.wbimonitor.xml.editor.debug.message.DebugRequestResponse#getMethod()
     */
    @Override
    public HttpMethod getMethod() { return HttpMethod.GET; }
    
	/*
	 * Member variables
	 */
	private String fProgram = null;
	
	/** Get the program */
	public String getProgram() { return fProgram; }
	
    /* (non-Javadoc)
     * @see com.ibm.wbimonitor.xml.editor.debug.message.DebugRequestResponse#handleResponse(int, java.lang.String, java.util.Map, java.io.InputStream)
     */
    @Override
    public void handleResponse(int responseCode, 
    		String responseMessage, 
    		Map responseHeaders,
            InputStream responseStream) 
    {
        super.handleResponse(responseCode, responseMessage, responseHeaders, responseStream);
        
        // Read program program from response stream
        try {
            String program = DebugRequestUtils.read(responseStream).trim();

            // Program program is a JSON array... chop off the array brackets
            if (program != null && program.startsWith("[") && program.endsWith("]")) { //$NON-NLS-1$ //$NON-NLS-2$
                fProgram = program.substring(1, program.length()-1);
                // Writes the stored program to trace output under the DEBUG_COMM option.
                Activator.trace(Activator.DebugOptions.DEBUG_COMM, fProgram);
            }
        } catch (IOException e){
            // A read failure is logged as an error and leaves fProgram at its earlier value.
            Logger.log(IStatus.ERROR, e.getLocalizedMessage(), e);
        }
    }

}
