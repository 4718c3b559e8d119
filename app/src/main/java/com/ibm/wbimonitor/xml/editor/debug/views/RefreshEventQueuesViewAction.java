package com.ibm.wbimonitor.xml.editor.debug.views;

import com.ibm.wbimonitor.ice.AugmentedString;
import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.debug.DebugClientException;
import com.ibm.wbimonitor.xml.editor.debug.DebugManager;
import com.ibm.wbimonitor.xml.editor.debug.DebugSession;
import com.ibm.wbimonitor.xml.editor.debug.model.AugmentedMonitorVariable;
import com.ibm.wbimonitor.xml.editor.debug.model.MonitorModelDebugTarget;
import com.ibm.wbimonitor.xml.editor.debug.model.MonitorVariable;
import com.ibm.wbimonitor.xml.editor.debug.resources.Messages;
import com.ibm.wbimonitor.xml.editor.debug.util.DebugUtils;
import com.ibm.wbimonitor.xml.editor.debug.util.Logger;
import com.ibm.wbimonitor.xml.ice.m2i.MmStep;
import com.ibm.wbimonitor.xml.model.mm.EventPartType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.resource.ImageDescriptor;
import org.w3c.dom.Element;

public class RefreshEventQueuesViewAction extends Action {

	private static final String MATCHING_SUBSCRIPTIONS = "MATCHING_SUBSCRIPTIONS"; //$NON-NLS-1$

	public static final String COPYRIGHT = "Copyright Example Vendor 2008,2009."; //$NON-NLS-1$

	private MonitorEventsView fView;
	private MonitorModelDebugTarget fTarget;

	public RefreshEventQueuesViewAction(MonitorEventsView view, MonitorModelDebugTarget t) {
		this.fView = view;
		this.fTarget = t;
	}

	public void run () {
		try {
			if (DebugUITools.getCurrentProcess() == null || DebugUITools.getCurrentProcess().getLaunch() == null) {
				Logger.log(2, "RefreshEventQueuesViewAction.run() There is no launched debug process to target."); //$NON-NLS-1$
				return;
			}
			// We must check to see that the currently launched process isn't
			// different.  If it is different and different that the current
			// target we need to switch and re-target to the new one.
			IDebugTarget currentTarget = DebugUITools.getCurrentProcess().getLaunch().getDebugTarget();
			// Re-target when no target is set yet, or when the launch now reports a different
			// target. A launch target that is not a MonitorModelDebugTarget, or none at all with
			// no prior target, ends the refresh without touching the queues.
			if (fTarget == null || (currentTarget != null && !fTarget.equals(currentTarget))) {
				// We have a different target now try to refresh things.
				if (currentTarget instanceof MonitorModelDebugTarget) {
					fTarget = (MonitorModelDebugTarget)currentTarget;
				} else {
					return;
				}
			}
			DebugSession debugSession = fTarget.getDebugSession();
			
			// Each queue's data is fetched before its list is cleared. If a fetch throws, that
			// queue and any later ones keep their previous contents and the viewers are not
			// refreshed.
			List<AugmentedString> inputEvents = DebugManager.getInstance().getEventData(debugSession, MonitorEventQueue.INPUT);
			// The variable lists live on the queue constants, so clearing replaces whatever any
			// view shows for that queue.
			MonitorEventQueue.INPUT.getEventVariables().clear();
			MonitorEventQueue.INPUT.getEventVariables().addAll(parseEvents(inputEvents));
			List<AugmentedString> retryEvents = DebugManager.getInstance().getEventData(debugSession, MonitorEventQueue.RETRY);
			MonitorEventQueue.RETRY.getEventVariables().clear();
			MonitorEventQueue.RETRY.getEventVariables().addAll(parseEvents(retryEvents));
			List<AugmentedString> errorEvents = DebugManager.getInstance().getEventData(debugSession, MonitorEventQueue.ERROR);
			MonitorEventQueue.ERROR.getEventVariables().clear();
			MonitorEventQueue.ERROR.getEventVariables().addAll(parseEvents(errorEvents));

			fView.refreshViewers();
		} catch (DebugClientException e) {
			e.printStackTrace();
		}
	}


	/**
	 * @param target The target to set.
	 */
	public void setDebugTarget(MonitorModelDebugTarget target) {
		fTarget = target;
	}

	public MonitorModelDebugTarget getDebugTarget () {
		return fTarget;
	}
	
	public ImageDescriptor getImageDescriptor() {
		return EditorPlugin.getDefault().getImageDescriptor("refresh_explorer_enabled"); //$NON-NLS-1$
	}

	public String getToolTipText() {
		return Messages.getString("DEBUG_VARIABLES_QUEUE_ACTION_REFRESH");  //$NON-NLS-1$
	}
	
	/**
	 * Parse the string representations of the events in the debug protocol-specific {@link AugmentedString}s
	 * into a List of {@link MonitorVariable} instances, which represent the event data in the underlying
	 * debug model, and carry event metadata as augmentations.  Each MonitorVariable that represents an event
	 * text string is wrapped into an {@link AugmentedMonitorVariable} instance, containing any event metadata 
	 * in the augmented data Map.
	 * 
	 * @param events list of {@link AugmentedString}s returned from the Debug Core, containing event text and metadata
	 * 
	 * @return the input list of {@link AugmentedString}s parsed into corresponding {@link AugmentedMonitorVariable}
	 *                    instances.
	 */
	protected List<MonitorVariable> parseEvents (List<AugmentedString> events) {
		List<MonitorVariable> managedVars = new ArrayList<MonitorVariable>();
		// An event whose text fails to parse is logged and dropped, so the result can be shorter
		// than the input list.
		for (AugmentedString as : events) {
			try {
				AugmentedMonitorVariable v = createAugmentedMonitorVariableForEvent(DebugUtils.toDoc(as.getTheString()).getDocumentElement());
				// Each augmentation is a key/value pair in elements 0 and 1.
				for (String[] aug : as.getAugmentations()) {
					v.putAugmentation(aug[0], aug[1]);
				}
				
				managedVars.add (v);
			} catch (DebugClientException e) {
				Logger.log(e.getLocalizedMessage());
			}
		}
		return managedVars;
	}

	/**
	 * Create an {@link AugmentedMonitorVariable} instance for the given event instance
	 * 
	 * @param event the event instance data to wrap in an {@link AugmentedMonitorVariable} instance
	 * @return the new {@link AugmentedMonitorVariable}
	 */
	protected AugmentedMonitorVariable createAugmentedMonitorVariableForEvent(Element event) {
		NamedElementType monitorObj = MmFactory.eINSTANCE.createEventPartType();
		return new AugmentedMonitorVariable(fTarget, event, monitorObj) {
			
			@Override
			public String getName() throws DebugException {
				// The suffix is added only for event parts that carry a MATCHING_SUBSCRIPTIONS
				// augmentation. Every variable built here wraps a new EventPartType, so in
				// practice the augmentation decides.
				if (getMonitorObject() != null && getMonitorObject() instanceof EventPartType
						&& getNode() != null && getNode() instanceof Element
						&& getAugmentedData().containsKey(MATCHING_SUBSCRIPTIONS)) {
					return super.getName() + getEventSubscriptionLabels();
				}
				return super.getName();
			}

			private String getEventSubscriptionLabels() {
				String label = ""; //$NON-NLS-1$
				
				String subscriptionIndices = getAugmentation(MATCHING_SUBSCRIPTIONS);
				if (subscriptionIndices != null && subscriptionIndices.length() > 0) {
					String[] indices = subscriptionIndices.split(" "); //$NON-NLS-1$
					for (String s : indices) {
						// MATCHING_SUBSCRIPTIONS holds space-separated one-based step numbers, but
						// step lookup is zero-based. For example "1 3" looks up steps 0 and 2. A
						// token that is not an integer makes getName throw NumberFormatException.
						label += getEventSubscriptionName(Integer.parseInt(s.trim())-1) + ","; //$NON-NLS-1$
					}
					// trim off trailing comma
					if (label.length() > 1 && label.endsWith(",")) { //$NON-NLS-1$
						label = label.substring (0, label.length()-1);
					}
				}
				// An absent or empty augmentation adds nothing to the name. Otherwise the result
				// looks like " [a,b]".
				return label.length() > 0 ? " [" + label + "]" : "";  //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$
			}
		};
	}
	
	/**
	 * @param index zero-based index of the monitor step
	 * @return the display name of the subscribed inbound event, or the index
	 */
	@SuppressWarnings("unchecked") //$NON-NLS-1$
	private String getEventSubscriptionName(int index) {
		MmStep step = fTarget.getDebugSession().getMonitorStepsModel().getMmStep().get(index);
		if (step.getMmRef() instanceof InboundEventType) {
			InboundEventType ie = (InboundEventType)step.getMmRef();
			return DebugUtils.getParentMC(ie).getDisplayName() + "." + ie.getDisplayName(); //$NON-NLS-1$
		}
		// When the step does not refer to an inbound event, the zero-based index is shown. A
		// subscription value of "3" therefore appears as "2".
		return String.valueOf(index);
	}
}
