/*
 * Works against the monitor debug target of the current launch, or else the target given at
 * construction. It asks the debug manager for the input queue's classifications, tags each
 * matching event variable, then refreshes the view's viewers. Failures from the debug client are
 * logged and not shown to the user.
 */
package com.ibm.wbimonitor.xml.editor.debug.views;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.debug.DebugClientException;
import com.ibm.wbimonitor.xml.editor.debug.DebugManager;
import com.ibm.wbimonitor.xml.editor.debug.model.AugmentedMonitorVariable;
import com.ibm.wbimonitor.xml.editor.debug.model.MonitorModelDebugTarget;
import com.ibm.wbimonitor.xml.editor.debug.model.MonitorVariable;
import com.ibm.wbimonitor.xml.editor.debug.resources.Messages;
import com.ibm.wbimonitor.xml.editor.debug.util.Logger;

import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.resource.ImageDescriptor;

/**
 * Asks the debug server which inbound event each event of the input queue matches, and shows
 * it beside the event: the classification of an event is the one-based number of the top-level
 * step of the inbound event it matches, none when 0.
 */
public class ClassifyEventsAction extends Action {

	/**
	 * Augmentation key under which an event variable stores the number of the inbound event it
	 * matched.
	 */
	private static final String MATCHING_SUBSCRIPTIONS = "MATCHING_SUBSCRIPTIONS"; //$NON-NLS-1$

	private MonitorEventsView fView;
	private MonitorModelDebugTarget fTarget;

	public ClassifyEventsAction(MonitorEventsView view, MonitorModelDebugTarget t) {
		fView = view;
		fTarget = t;
	}

	public void run() {
		if (DebugUITools.getCurrentProcess() == null || DebugUITools.getCurrentProcess().getLaunch() == null) {
			return;
		}
		IDebugTarget currentTarget = DebugUITools.getCurrentProcess().getLaunch().getDebugTarget();
		// A current launch with another kind of target keeps the last monitor target that was
		// used.
		if (currentTarget instanceof MonitorModelDebugTarget) {
			fTarget = (MonitorModelDebugTarget) currentTarget;
		}
		if (fTarget == null) {
			return;
		}
		try {
			int[] classifications = DebugManager.getInstance().getEventClassifications(fTarget.getDebugSession(), MonitorEventQueue.INPUT);
			List<MonitorVariable> events = MonitorEventQueue.INPUT.getEventVariables();
			// Classifications and queue entries are paired by position, and the shorter of the two
			// bounds the loop; a null result skips it. For example, three classifications and two
			// events tag only events 0 and 1.
			for (int i = 0; classifications != null && i < classifications.length && i < events.size(); i++) {
				// Zero means no match and leaves the event untouched, so this pass does not clear
				// a tag that an earlier run put on that variable.
				if (classifications[i] > 0 && events.get(i) instanceof AugmentedMonitorVariable) {
					((AugmentedMonitorVariable) events.get(i)).putAugmentation(MATCHING_SUBSCRIPTIONS, String.valueOf(classifications[i]));
				}
			}
			fView.refreshViewers();
		} catch (DebugClientException e) {
			Logger.log(IStatus.ERROR, e.getLocalizedMessage(), e);
		}
	}

	public ImageDescriptor getImageDescriptor() {
		return EditorPlugin.getDefault().getImageDescriptor("in_bound_event"); //$NON-NLS-1$
	}

	public String getToolTipText() {
		return Messages.getString("DEBUG_VARIABLES_QUEUE_ACTION_CLASSIFY"); //$NON-NLS-1$
	}
}
