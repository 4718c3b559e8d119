package com.ibm.wbimonitor.xml.editor.debug.breakpoints;

import com.ibm.wbimonitor.xml.editor.debug.util.Logger;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRunnable;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.debug.core.model.Breakpoint;
import org.eclipse.debug.core.model.IBreakpoint;

/**
 * Represents a breakpoint in a monitor model statement
 */
public class StatementBreakpoint extends Breakpoint implements IStatementBreakpoint {

	/** Copyright notice */
	public static final String COPYRIGHT = "Copyright Sample Vendor 2008."; //$NON-NLS-1$

	/**
	 * Constructor used during the restoration of breakpoints.
	 */
	public StatementBreakpoint() {
		// Until a marker is set, the getters return null, getStatementType returns NONE and the
		// setters do nothing.
		super();
	}

	/**
	 * <p>
	 * Statement breakpoint on a model statement.
	 * <p>
	 * 
	 * @param resource
	 *            underlying resource backing this breakpoint
	 * @param stepUri
	 *            URI of the monitor model step and statement
	 * @param monitorModelUri
	 *            URI of the monitor model
	 * @param description
	 *            message for the breakpoint
	 * @throws CoreException
	 *             if this breakpoint could not be created
	 */
	public StatementBreakpoint(final IResource resource, final String stepUri, final String monitorModelUri,
			final String description) throws CoreException {
		// Delegates with an empty ice URI and type NONE, so the breakpoint is tied to the step
		// alone.
		this(resource, stepUri, monitorModelUri, description, "", StatementType.NONE);
	}

	/**
	 * <p>
	 * Statement breakpoint on a model statement.
	 * <p>
	 * 
	 * @param resource
	 *            underlying resource backing this breakpoint
	 * @param stepUri
	 *            URI of the monitor model step and statement
	 * @param monitorModelUri
	 *            URI of the monitor model
	 * @param description
	 *            message for the breakpoint
	 * @param iceUri
	 *            for the Wired ICE that this step originates from
	 * @param modifier
	 * @throws CoreException
	 *             if this breakpoint could not be created
	 */
	public StatementBreakpoint(final IResource resource, final String stepUri, final String monitorModelUri,
			final String description, final String iceUri, final StatementType modifier) throws CoreException {
		// Marker creation and all attribute writes run as one workspace operation under the
		// resource's marker rule. Change notification is therefore batched, and listeners see the
		// marker with its attributes already set.
		IWorkspaceRunnable wr = new IWorkspaceRunnable() {
			public void run(IProgressMonitor monitor) throws CoreException {
				IMarker marker = resource
						.createMarker("com.ibm.wbimonitor.xml.editor.debug.monitorModelStatementBreakpointMarker"); //$NON-NLS-1$
				// The marker is attached before the attributes are written, so the breakpoint
				// holds it even if a later setAttribute throws.
				setMarker(marker);

				marker.setAttribute(IBreakpoint.ENABLED, Boolean.TRUE);
				marker.setAttribute("stepUri", stepUri); //$NON-NLS-1$
				marker.setAttribute("monitorModelUri", monitorModelUri); //$NON-NLS-1$
				// Written with toString and read back with StatementType.valueOf, so the two must
				// agree. A stored value that names no constant is read as NONE.
				marker.setAttribute("statementType", modifier.toString()); //$NON-NLS-1$
				marker.setAttribute("iceUri", iceUri); //$NON-NLS-1$
				// Must equal the identifier BreakpointHelper passes to getBreakpoints, or the
				// breakpoint is never found.
				marker.setAttribute(IBreakpoint.ID, StatementBreakpoint.this.getModelIdentifier());
				marker.setAttribute(IMarker.MESSAGE, description);
			}
		};
		run(getMarkerRule(resource), wr);
	}

	/**
	 * @see org.eclipse.debug.core.model.IBreakpoint#getModelIdentifier()
	 */
	public String getModelIdentifier() {
		return "com.ibm.wbimonitor.xml.editor.debug"; //$NON-NLS-1$
	}

	/**
	 * @see com.ibm.wbimonitor.xml.editor.debug.breakpoints.IStatementBreakpoint#getStepUri()
	 */
	public String getStepUri() {
		String stepUri = null;
		IMarker m = getMarker();
		if (m != null) {
			// Null, not empty, when there is no marker or the attribute was never set.
			stepUri = m.getAttribute("stepUri", null); //$NON-NLS-1$
		}
		return stepUri;
	}

	/**
	 * @see com.ibm.wbimonitor.xml.editor.debug.breakpoints.IStatementBreakpoint#setStepUri(java.lang.String)
	 */
	public void setStepUri(String statementUri) throws CoreException {
		IMarker m = getMarker();
		if (m != null) {
			m.setAttribute("stepUri", statementUri); //$NON-NLS-1$
		}
	}

	/**
	 * @see com.ibm.wbimonitor.xml.editor.debug.breakpoints.IStatementBreakpoint#getMonitorModelUri()
	 */
	public String getMonitorModelUri() {
		String monitorModelUri = null;
		IMarker m = getMarker();
		if (m != null) {
			monitorModelUri = m.getAttribute("monitorModelUri", null); //$NON-NLS-1$
		}
		return monitorModelUri;
	}

	/**
	 * @see com.ibm.wbimonitor.xml.editor.debug.breakpoints.IStatementBreakpoint#setMonitorModelUri(java.lang.String)
	 */
	public void setMonitorModelUri(String monitorModelUri) throws CoreException {
		IMarker m = getMarker();
		if (m != null) {
			m.setAttribute("monitorModelUri", monitorModelUri); //$NON-NLS-1$
		}
	}

	/**
	 * @see com.ibm.wbimonitor.xml.editor.debug.breakpoints.IStatementBreakpoint#getStatementType()
	 */
	public StatementType getStatementType() {
		IMarker m = getMarker();
		if (m != null) {
			String value = m.getAttribute("statementType", null); //$NON-NLS-1$
			if (value != null) {
				try {
					return StatementType.valueOf(value);
				} catch (Exception e) {
					Logger.log(IStatus.ERROR,
							"The marker did not have a correct value for the modifier attribute. Using "
									+ StatementType.NONE, e);
				}
			}
		}
		return StatementType.NONE;
	}

	/**
	 * @see com.ibm.wbimonitor.xml.editor.debug.breakpoints.IStatementBreakpoint#setStatementType(com.ibm.wbimonitor.xml.editor.debug.breakpoints.IStatementBreakpoint.StatementType)
	 */
	public void setStatementType(StatementType modifier) throws CoreException {
		IMarker m = getMarker();
		if (m != null) {
			m.setAttribute("statementType", modifier.toString()); //$NON-NLS-1$
		}
	}

	/**
	 * @see com.ibm.wbimonitor.xml.editor.debug.breakpoints.IStatementBreakpoint#getIceUri()
	 */
	public String getIceUri() {
		String iceUri = null;
		IMarker m = getMarker();
		if (m != null) {
			iceUri = m.getAttribute("iceUri", null); //$NON-NLS-1$
		}
		return iceUri;
	}

	/**
	 * @see com.ibm.wbimonitor.xml.editor.debug.breakpoints.IStatementBreakpoint#setIceUri(java.lang.String)
	 */
	public void setIceUri(String iceUri) throws CoreException {
		IMarker m = getMarker();
		if (m != null) {
			m.setAttribute("iceUri", iceUri); //$NON-NLS-1$
		}
	}
}
