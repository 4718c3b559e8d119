package com.ibm.wbimonitor.xml.editor.debug.breakpoints;

import com.ibm.wbimonitor.xml.editor.debug.page.MmStepViewLabelProvider;
import com.ibm.wbimonitor.xml.editor.debug.util.DebugUtils;
import com.ibm.wbimonitor.xml.editor.debug.util.Logger;
import com.ibm.wbimonitor.xml.ice.FanOut;
import com.ibm.wbimonitor.xml.ice.OnEvent;
import com.ibm.wbimonitor.xml.ice.m2i.MmStep;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.util.URIAdapterUtil;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.model.IBreakpoint;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Contains helper methods for statement breakpoints.
 */
public class BreakpointHelper {

	/** Copyright notice */
	public static final String COPYRIGHT = "Copyright Sample Vendor 2008."; //$NON-NLS-1$

	/** Label provider used to get a label for each breakpoint statement */
	private static final MmStepViewLabelProvider sStepLabelProvider = new MmStepViewLabelProvider();

	/**
	 * Get the statementBreakpoint for the statement.
	 * 
	 * @param stmt
	 *            is the monitor model statement.
	 * @return the matching breakpoint, or null if there is none
	 */
	public static IStatementBreakpoint getStatementBreakpoint(MmStep stmt) {
		return getStatementBreakpoint(stmt, null);
	}

	/**
	 * Get the statementBreakpoint for the MmStep and the eObject.
	 */
	public static IStatementBreakpoint getStatementBreakpoint(MmStep stmt, EObject stickyStmt) {
		// Returns null when neither is given, because with both URIs null every statement
		// breakpoint in the loop below would match.
		if (stmt == null && stickyStmt == null)
			return null;

		// get the URIs for the step/sticky statements so that they can
		// be compared to the uris for the model model statements
		// associated with each breakpoint
		URI stepURI = null;
		URI stickyStmtUri = null;
		if (stmt != null) {
			stepURI = EcoreUtil.getURI(stmt);
		}
		if (stickyStmt != null) {
			stickyStmtUri = EcoreUtil.getURI(stickyStmt);
		}

		// Only breakpoints under this model identifier are searched, so it must equal
		// StatementBreakpoint.getModelIdentifier().
		IBreakpoint[] breakpoints = DebugPlugin.getDefault().getBreakpointManager()
				.getBreakpoints("com.ibm.wbimonitor.xml.editor.debug"); //$NON-NLS-1$
		// A null step or sticky URI skips that comparison, so passing only the step matches any
		// breakpoint on that step whatever its ice URI. The first match in manager order is
		// returned and any others are ignored.
		for (IBreakpoint bp : breakpoints) {
			if (bp instanceof IStatementBreakpoint) {
				boolean matchingBreakpoint = true;

				// Compare the uri for the step
				if (stepURI != null) {
					// Get the uri assigned to the breakpoint
					String uriString = ((IStatementBreakpoint) bp).getStepUri();
					// create a uri from the string
					URI bpStepUri = URI.createURI(uriString);
					// Check to make sure the breakpoint applies to the
					// right monitor step
					matchingBreakpoint = stepURI.equals(bpStepUri);
				}

				// Compare the uri for the model object.
				if (matchingBreakpoint && stickyStmtUri != null) {
					// Get the iceUri assigned to the breakpoint
					String iceUriString = ((IStatementBreakpoint) bp).getIceUri();
					// created a uri from the string
					URI modelSourceObjectUri = URI.createURI(iceUriString);
					matchingBreakpoint &= stickyStmtUri.equals(modelSourceObjectUri);
				}

				if (matchingBreakpoint) {
					return (IStatementBreakpoint) bp;
				}
			}
		}
		return null;
	}

	/**
	 * Return whether there is a breakpoint associated with the given statement
	 * 
	 * @param stmt
	 *            , a monitor model statement.
	 * 
	 * @return boolean
	 */
	public static boolean hasStatementBreakpoint(MmStep stmt) {
		if (getStatementBreakpoint(stmt) != null) {
			return true;
		}
		return false;
	}

	/**
	 * Return whether there is a breakpoint associated with the given statement
	 * and model object.
	 * 
	 * @param stmt
	 *            , a monitor model statement.
	 * @param stickyStmt
	 *            , the model object.
	 * 
	 * @return boolean
	 */
	public static boolean hasStatementBreakpoint(MmStep stmt, EObject stickyStmt) {
		if (getStatementBreakpoint(stmt, stickyStmt) != null) {
			return true;
		}
		return false;
	}

	/**
	 * Get whether or not an enabled breakpoint exists for the monitor model
	 * step.
	 * 
	 * @param stmt
	 *            , a monitor model statement.
	 * @return boolean
	 */
	public static boolean hasEnabledStatementBreakpoint(MmStep stmt) {
		return hasEnabledStatementBreakpoint(stmt, null);
	}

	/**
	 * Get whether or not an enabled breakpoint exists for the monitor model
	 * step and model object.
	 * 
	 * @param stmt
	 * @param stickyStmt
	 * @return boolean
	 */
	public static boolean hasEnabledStatementBreakpoint(MmStep stmt, EObject stickyStmt) {
		// The manager-wide switch is checked first, so turning off all breakpoints reports false
		// even for breakpoints that are individually enabled.
		if (DebugPlugin.getDefault().getBreakpointManager().isEnabled()) {
			// Get the breakpoint for the monitor model statement
			IStatementBreakpoint stmtBreakpoint = BreakpointHelper.getStatementBreakpoint(stmt, stickyStmt);
			if (stmtBreakpoint != null) {
				try {
					return stmtBreakpoint.isEnabled();
				} catch (CoreException e) {
					// A failure reading the enabled state is logged and treated as not enabled.
					Logger.log(IStatus.ERROR, e.getLocalizedMessage(), e);
				}
			}
		}
		return false;
	}

	/**
	 * Toggles a statement breakpoint for the given monitor model statements.
	 * 
	 * @param stmt
	 *            , a monitor model statement.
	 */
	public static void toggleStatementBreakpoint(MmStep stmt) {
		toggleStatementBreakpoint(stmt, null, IStatementBreakpoint.StatementType.NONE);
	}

	/**
	 * Toggles a statement breakpoint for the given monitor model statements.
	 * 
	 * @param stmt
	 *            monitor model step
	 * @param stickyStmt
	 *            model object the step originates from
	 * @param statementType
	 *            type of the statement
	 */
	public static void toggleStatementBreakpoint(MmStep stmt, EObject stickyStmt,
			IStatementBreakpoint.StatementType statementType) {
		try {
			// Check to see if a breakpoint for this statement already
			// exists.
			IStatementBreakpoint stmtBreakpoint = getStatementBreakpoint(stmt, stickyStmt);
			// Matching uses the same loose rules as getStatementBreakpoint, so toggling with a
			// null sticky statement removes the first breakpoint found on the step, even one
			// created with a sticky statement.
			if (stmtBreakpoint != null) {
				// A breakpoint already exists for this monitor statement,
				// remove the breakpoint from the list.
				DebugPlugin.getDefault().getBreakpointManager().removeBreakpoint(stmtBreakpoint, true);
			} else {
				// No breakpoint exists for this statement so create one.
				stmtBreakpoint = createStatementBreakpoint(stmt, stickyStmt, statementType);
				// Add this breakpoint to the breakpoint manager's list of
				// breakpoints
				DebugPlugin.getDefault().getBreakpointManager().addBreakpoint(stmtBreakpoint);
			}
		} catch (CoreException e) {
			Logger.log(IStatus.ERROR, "Failed to toggle the breakpoint for statement " + EcoreUtil.getURI(stmt).toString(), e); //$NON-NLS-1$
		}
	}

	/**
	 * Create the statement breakpoint on the marker file.
	 * 
	 * @param stmt
	 *            monitor model step
	 * @return IStatementBreakpoint
	 * @throws CoreException
	 */
	public static IStatementBreakpoint createStatementBreakpoint(MmStep stmt) throws CoreException {
		return createStatementBreakpoint(stmt, null, IStatementBreakpoint.StatementType.NONE);
	}

	/**
	 * The step, its resource and its mm ref must be non-null. Arguments go to StatementBreakpoint
	 * as resource, step URI, monitor model URI, description, ice URI ("" when there is no sticky
	 * statement) and type. The result is not registered with the breakpoint manager; the caller
	 * adds it.
	 */
	public static IStatementBreakpoint createStatementBreakpoint(MmStep stmt, EObject stickyStmt,
			IStatementBreakpoint.StatementType modifier) throws CoreException {
		// Get the monitor type and parent event
		MonitorType monitor = DebugUtils.getMonitorType(stmt.getMmRef());
		NamedElementType event = DebugUtils.getParentEvent(stmt);
		return new StatementBreakpoint(URIAdapterUtil.toIFile(stmt.eResource().getURI()), EcoreUtil.getURI(stmt)
				.toString(), stmt.getMmRef().eResource().getURI().toString(), createStatementBreakpointDescription(
				monitor, event, stmt, stickyStmt), stickyStmt != null ? EcoreUtil.getURI(stickyStmt).toString() : "", //$NON-NLS-1$
				modifier);
	}

	/**
	 * Builds the "monitor/event: statement" description of a breakpoint.
	 * 
	 * @param monitor
	 * @param event
	 * @param stmt
	 * @param iceStmt
	 * @return the description
	 */
	private static String createStatementBreakpointDescription(MonitorType monitor, NamedElementType event, MmStep stmt,
			EObject iceStmt) {
		// A missing monitor or event leaves its part empty, so with neither the text is "/: "
		// followed by the label.
		String monitorName = monitor != null ? monitor.getDisplayName() : ""; //$NON-NLS-1$
		String eventDef = event != null ? event.getDisplayName() : ""; //$NON-NLS-1$
		String stmtDef = ""; //$NON-NLS-1$

		// Only OnEvent and FanOut sticky statements supply the label. Any other sticky object is
		// ignored and the step's own label is used.
		if (iceStmt != null && (iceStmt instanceof OnEvent || iceStmt instanceof FanOut)) {
			stmtDef = sStepLabelProvider.getText(iceStmt);
		} else {
			stmtDef = sStepLabelProvider.getText(stmt);
		}
		// Example: monitor "M", event "E" and label "set x" give "M/E: set x".
		return monitorName + "/" + eventDef + ": " + stmtDef;
	}

	/**
	 * This helpful method is used to update the statement breakpoint with
	 * information from the step.
	 * 
	 * @param breakpoint
	 *            is the breakpoint to update
	 * @param step
	 *            contains monitor model information
	 * @param sticky
	 *            is the source object in the model
	 * @throws CoreException
	 */
	public static void updateStatementBreakpointDescription(IStatementBreakpoint breakpoint, MmStep step,
			EObject sticky) throws CoreException {

		// Get the monitor type and parent event
		MonitorType monitor = DebugUtils.getMonitorType(step.getMmRef());
		NamedElementType event = DebugUtils.getParentEvent(step);

		// Without a marker nothing is written and no change event is fired.
		if (breakpoint.getMarker() != null) {
			breakpoint.getMarker().setAttribute(IMarker.MESSAGE,
					createStatementBreakpointDescription(monitor, event, step, sticky));
			// One of the marker attributes has changed so make sure that
			// all of the listeners are informed.
			DebugPlugin.getDefault().getBreakpointManager().fireBreakpointChanged(breakpoint);
		}
	}

	/**
	 * Returns the description stored on the breakpoint's marker.
	 * 
	 * @param breakpoint
	 * @return the description, or an empty string if there is no marker
	 */
	public static String getStatementBreakpointDescription(IStatementBreakpoint breakpoint) {

		String description = ""; //$NON-NLS-1$

		if (breakpoint.getMarker() != null) {
			// This is the text set at creation or by updateStatementBreakpointDescription.
			description = breakpoint.getMarker().getAttribute(IMarker.MESSAGE, ""); //$NON-NLS-1$
		}
		return description;
	}
}
