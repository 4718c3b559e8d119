package com.ibm.wbimonitor.xml.editor.debug;

import com.ibm.wbimonitor.ice.program.StatementNumber;
import com.ibm.wbimonitor.xml.editor.debug.page.MmStepViewLabelProvider;
import com.ibm.wbimonitor.xml.editor.debug.util.DebugUtils;
import com.ibm.wbimonitor.xml.ice.FanOut;
import com.ibm.wbimonitor.xml.ice.Ice;
import com.ibm.wbimonitor.xml.ice.OnEvent;
import com.ibm.wbimonitor.xml.ice.m2i.M2i;
import com.ibm.wbimonitor.xml.ice.m2i.MmStep;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;

import java.util.List;
import java.util.Stack;

import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Pairs a monitor model step with the ICE statement it maps to. Either part may be null, as in the
 * session placeholder.
 */
public class ExecutionStatement {

	public static final String COPYRIGHT = "Copyright Example Corp 2008."; //$NON-NLS-1$

	// ==========================
	// Member Data
	// ==========================
	private MmStep fStep = null;
	private EObject fIceStatement = null;
	private MmStepViewLabelProvider fMmStepLabelProvider = new MmStepViewLabelProvider();

	// ==========================
	// Constructor
	// ==========================

	/**
	 * Constructor
	 * @param monitorModelStep
	 * @param iceStatement
	 */
	public ExecutionStatement(MmStep monitorModelStep, EObject iceStatement) {
		fStep = monitorModelStep;
		fIceStatement = iceStatement;
	}

	// ==========================
	// Methods
	// ==========================

	/**
	 * Returns the monitor model step of this statement
	 * @return
	 */
	public MmStep getMonitorModelStep() {
		return fStep;
	}

	/**
	 * Returns the URI of the monitor model step of this statement
	 * @return
	 */
	public URI getMonitorModelStepUri() {
		return EcoreUtil.getURI(fStep);
	}

	/**
	 * Returns the ICE statement
	 * @return
	 */
	public EObject getIceStatement() {
		return fIceStatement;
	}

	/**
	 * Returns the URI of the ICE statement
	 * @return
	 */
	public URI getIceStatementUri() {
		return EcoreUtil.getURI(fIceStatement);
	}

	/**
	 * Searches the monitor model steps looking for a corresponding ice statement
	 * @param iceStatement The ICE statement "target"
	 * @param monitorStepsModel The M2I model to search
	 * @return
	 */
	public static MmStep findMonitorModelStep(EObject iceStatement, M2i monitorStepsModel) {

		if (iceStatement == null) {
			return null;
		}

		// Walks every descendant of the model, and the first step that references the statement
		// wins. Every descendant must be an MmStep, or the cast fails.
		TreeIterator iter = monitorStepsModel.eAllContents();
		MmStep step = null;

		while (iter.hasNext()) {
			step = (MmStep) iter.next();
			if (step.getIceRefs().contains(iceStatement)) {
				return step;
			}
		}

		return null;

	}

	/**
	 * Retrieves the ICE statement from a given statement number
	 * @param statementNumber A statement number to locate the relative statement from
	 * @param program The ICE program to search
	 * @return The ICE statement, or null if no statement number is given
	 */
	public static EObject findIceStatement(StatementNumber statementNumber, Ice program) {

		if (statementNumber == null) {
			return null;
		}

		// The statement number is a path of 1-based child positions starting at the program root.
		// For example, [2, 1] selects the first child of the program's second child. An empty path
		// returns the program itself.
		EObject node = program;

		for (Integer pos : statementNumber.getAsArray()) {

			List<EObject> children = node.eContents();

			// Only the upper bound is checked here. A position below 1 reaches children.get with a
			// negative index and throws IndexOutOfBoundsException instead.
			if (pos.intValue() - 1 >= children.size()) {
				throw new StatementNumberOutOfBoundsException("The statement number " + statementNumber + " is out of bounds for the program " + program); //$NON-NLS-1$ //$NON-NLS-2$
			}

			node = children.get(pos.intValue() - 1);

		}

		return node;

	}

	/**
	 * Retrieves the ICE statement Display Text representation
	 * @return The statement text
	 */
	public String getDisplayText() {

		final EObject errIceStep = getIceStatement();
		final MmStep errMmStep = getMonitorModelStep();
		EObject targetStep = null;

		// OnEvent and FanOut statements are labelled by the ICE statement itself. Anything else is
		// labelled by its monitor model step.
		if (errIceStep instanceof OnEvent || errIceStep instanceof FanOut) {
			targetStep = errIceStep;
		} else {
			targetStep = errMmStep;
		}

		NamedElementType errEventStep = DebugUtils.getParentEvent(errMmStep);
		StringBuffer eventStepName = new StringBuffer();
		// Cube events get no context prefix. Other events get their enclosing context names joined
		// with "." in stack pop order.
		if (!(errEventStep instanceof CubeType)) {
			Stack<ContextType> parentCtxs = DebugUtils.getParentMCs(errEventStep);
			while (!parentCtxs.isEmpty()) {
				eventStepName.append(parentCtxs.pop().getDisplayName()).append("."); //$NON-NLS-1$
			}
		}

		eventStepName.append(fMmStepLabelProvider.getText(errEventStep));

		// Add detail step to stringbuffer for display
		StringBuffer detailStepPath = new StringBuffer();
		// && binds tighter than ||, so the hasOnEvent check applies only to the MmStep case.
		if (targetStep instanceof MmStep && !DebugUtils.hasOnEvent((MmStep) targetStep) || targetStep instanceof OnEvent
				|| targetStep instanceof FanOut) {

			detailStepPath.append(fMmStepLabelProvider.getColumnText(targetStep, 1));

		}

		MmStep step = errMmStep;

		// Climbs through MmStep containers, prepending each label. It stops at the first container
		// that has an OnEvent or is not an MmStep. The result looks like "Outer->Inner->Target".
		while (step != null && step.eContainer() instanceof MmStep
				&& !DebugUtils.hasOnEvent((MmStep) step.eContainer())) {

			detailStepPath.insert(0, "->"); //$NON-NLS-1$
			detailStepPath.insert(0, fMmStepLabelProvider.getColumnText(step.eContainer(), 1));

			step = (MmStep) step.eContainer();

		}

		// Adds the "->" separator only when a detail path exists, so no trailing arrow appears.
		return eventStepName.toString() + (detailStepPath.length() == 0 ? "" : "->" + detailStepPath.toString()); //$NON-NLS-1$ //$NON-NLS-2$

	}

	/**
	 * Static factory method for creating an ExecutionStatement
	 * @param statementNumber
	 * @param program
	 * @param monitorStepsModel
	 * @return
	 */
	public static ExecutionStatement create(StatementNumber statementNumber, Ice program, M2i monitorStepsModel) {
		// May throw StatementNumberOutOfBoundsException for an invalid number. A null number
		// yields a statement with both parts null.
		EObject iceStatement = findIceStatement(statementNumber, program);
		MmStep monitorStep = findMonitorModelStep(iceStatement, monitorStepsModel);
		return new ExecutionStatement(monitorStep, iceStatement);
	}
}
