/*
 * Moves the selected event from the RETRY queue back to the front of the INPUT queue on the debug
 * server, then refreshes the queue views. run takes the position of the first selected row in the
 * retry tree and sends a delete-by-position request for that RETRY slot. Only when that request
 * returns non-empty event text does it raise the event's retry-count augmentation, put the event
 * at INPUT position 0, and run a new RefreshEventQueuesViewAction against the selected variable's
 * debug target.
 */
package com.ibm.wbimonitor.xml.editor.debug.views;

import com.ibm.wbimonitor.ice.AugmentedString;
import com.ibm.wbimonitor.ice.Constants;
import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.debug.DebugClientException;
import com.ibm.wbimonitor.xml.editor.debug.message.DeleteEventInQueueByPositionRequestResponse;
import com.ibm.wbimonitor.xml.editor.debug.message.PutEventInQueueByPositionRequestResponse;
import com.ibm.wbimonitor.xml.editor.debug.model.AugmentedMonitorVariable;
import com.ibm.wbimonitor.xml.editor.debug.model.MonitorModelDebugTarget;
import com.ibm.wbimonitor.xml.editor.debug.model.MonitorVariable;
import com.ibm.wbimonitor.xml.editor.debug.resources.Messages;

import java.util.List;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.TreeItem;

public class RetryEventAction extends Action {

	public static final String COPYRIGHT = "Copyright Example Vendor 2008."; //$NON-NLS-1$

	private MonitorEventsView fView;

	/**
	 * @param view the {@link MonitorEventsView} to which this action is a part
	 */
	public RetryEventAction(MonitorEventsView view) {
		this.fView = view;
	}

	public void run () {
		try {
			TreeViewer retryViewer = fView.getRetryViewer();
			// Nothing happens without a retry viewer and a non-empty selection; only
			// AugmentedMonitorVariable selections are acted on.
			if (retryViewer != null && !retryViewer.getSelection().isEmpty()) {
				Object sel = ((StructuredSelection)retryViewer.getSelection()).getFirstElement();
				if (sel instanceof AugmentedMonitorVariable) {					
					TreeItem selItems[] = retryViewer.getTree().getSelection();
					// The tree row index is used as the queue position, so rows must appear in
					// queue order; selecting the third row deletes position 2.
					int pos = retryViewer.getTree().indexOf(selItems[0]);
					MonitorModelDebugTarget target = (MonitorModelDebugTarget)((MonitorVariable)sel).getDebugTarget();
					// first delete the retried item off the RETRY queue
					DeleteEventInQueueByPositionRequestResponse delRetryEventByPos = new DeleteEventInQueueByPositionRequestResponse(
							MonitorEventQueue.RETRY.toString(), pos);
					target.getDebugSession().getDebugServerConnection().sendRequest(delRetryEventByPos);
					// The delete response carries the removed event text; if it is null or empty,
					// nothing is put back or refreshed.
					String removedEvent = delRetryEventByPos.getEvent();
					
					if (removedEvent != null && removedEvent.length() > 0) {
						// augment the input event to be retried
						AugmentedString asRemovedEvent = new AugmentedString(removedEvent);
						AugmentedString asEventToRetry = incrementRetryCount(asRemovedEvent);

						// and request that the event get put onto the INPUT queue at position 0
						PutEventInQueueByPositionRequestResponse putEventOnInputQ =
							new PutEventInQueueByPositionRequestResponse (asEventToRetry.toString(), MonitorEventQueue.INPUT.toString(), 0);
						// Position 0 places the retried event ahead of every event already waiting
						// on INPUT.
						target.getDebugSession().getDebugServerConnection().sendRequest(putEventOnInputQ);
						
						// ask for a refresh of the queues
						RefreshEventQueuesViewAction refreshAction = new RefreshEventQueuesViewAction (fView, target);
						// The refresh re-reads the INPUT, RETRY and ERROR queues so the views show
						// the move.
						refreshAction.run();
					}
				}
			}
		} catch (DebugClientException e) {
			e.printStackTrace();
		}
	}


	/**
	 * @param augmentedEvent the event whose retry count augmentation is incremented
	 * @return a new {@link AugmentedString} with the updated augmentations
	 */
	private static AugmentedString incrementRetryCount (AugmentedString augmentedEvent) {
		List<String[]> augmentations = augmentedEvent.getAugmentations();
		
		for (String[] aug : augmentations) {
			// Only entries labelled with the retry-count label change; if there is none, the
			// augmentations pass through unchanged.
			if (Constants.getRetryCountLabel().equals(aug[0])) {
				// The count is parsed and incremented, so "2" becomes "3"; a non-numeric value
				// throws NumberFormatException, which run does not catch.
				aug[1] = Integer.valueOf(Integer.valueOf(aug[1]).intValue()+1).toString();
			}
		}
		AugmentedString as = new AugmentedString(augmentedEvent.getTheString(), augmentations);
		return as;
	}


	public ImageDescriptor getImageDescriptor() {
		return EditorPlugin.getDefault().getImageDescriptor("debug.retry.event.elcl"); //$NON-NLS-1$
	}

	public String getToolTipText() {
		return Messages.getString("DEBUG_VARIABLES_QUEUE_ACTION_RETRY");  //$NON-NLS-1$
	}
}
