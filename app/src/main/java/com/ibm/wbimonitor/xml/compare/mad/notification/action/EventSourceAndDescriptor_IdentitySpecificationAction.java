package com.ibm.wbimonitor.xml.compare.mad.notification.action;

import com.ibm.wbimonitor.xml.compare.mad.notification.ChangeHandler;
import com.ibm.wbimonitor.xml.compare.mad.notification.MADNotificationImpl;
import com.ibm.wbimonitor.xml.compare.resources.Messages;
import com.ibm.wbimonitor.xml.gen.controllers.ControllerHelper;
import com.ibm.wbimonitor.xml.mad.Application;
import com.ibm.wbimonitor.xml.mad.EventDescriptor;
import com.ibm.wbimonitor.xml.mad.IdentitySpecification;
import com.ibm.wbimonitor.xml.mad.util.MADHelper;
import com.ibm.wbimonitor.xml.model.ext.ApplicationLink;
import com.ibm.wbimonitor.xml.model.ext.MonitorExtension;
import com.ibm.wbimonitor.xml.model.ext.util.MonitorExtensionHelper;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;

import java.util.List;

import javax.xml.namespace.QName;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;

/**
 * Action that handles a monitor.mm filter condition change. 
 * Typically a new identity specification is created, or an existing 
 * one is added to or removed from.
 * 
 */
public class EventSourceAndDescriptor_IdentitySpecificationAction extends
		Action {

	public static final String COPYRIGHT = "Copyright Acme Widgets 2007, 2010.";

	public EventSourceAndDescriptor_IdentitySpecificationAction(ChangeHandler changeHandler,
			Notification notification) {
		super(changeHandler, notification);

		// Set first, so the action keeps a description even when the constructor returns early.
		setDescription(Messages.getString("Update_Filter_Condition"));
		MADNotificationImpl madNotification = (MADNotificationImpl)notification;
		
		// Without a replacing notifier the notification is left unchanged, and executeAction later
		// does nothing.
		if((madNotification).getNewNotifier() == null) {
			return;
		}
		
		// With no new value, the event type is left as delivered and no specific description is
		// set.
		if (madNotification.getNewValue() != null) {
			String idSpecValue =((IdentitySpecification) madNotification.getNewValue()).getValue();

			// the event type is rewritten: 1 marks an added, 2 a removed specification
			if (madNotification.getEventType() == Notification.ADD) {
				madNotification.setEventType(1);
				madNotification.setDescription(Messages.getString(
						"Add_Identity_Specification", new String[] { idSpecValue }));


			} else {
				// Any event type other than ADD is treated as a removal, so prepareAction reads
				// the old value.
				madNotification.setEventType(2);

				madNotification.setDescription(Messages.getString(
						"Remove_Identity_Specification", new String[] { idSpecValue }));
			}
		}
		
		// Use the replacing element as the notifier.
		madNotification.setNotifier(madNotification.getNewNotifier());

	}

	public boolean prepareAction() {
		boolean result = false;

		// This may be a delete or insert notification, so
		// check the event type.
		ApplicationLink appLink = null;

		IdentitySpecification eSpec = null;
		if (getNotification().getEventType() == 1) {
			eSpec = (IdentitySpecification) getNotification().getNewValue();
		} else if (getNotification().getEventType() == 2) {
			eSpec = (IdentitySpecification) getNotification().getOldValue();
		} else {
			// Any other event type was not rewritten by the constructor, and no update is made.
			return false;
		}
		EObject mmElement = null;
		QName madElementQName = null;
		// Filter condition doesn't have MAD element QName to look up in the MM element table
		// So to determine if we should perform this update we need to look up all of the MAD elements
		// under the filter condition and if they exist in a MM element we should update.
		List<EventDescriptor> eDescriptors    = MADHelper.getEventDescriptorsInScope(eSpec);
	    MonitorExtension monExtension         = getChangeHandler().getModelGroup().getMonitorExtension();	    
	    
		for (EventDescriptor eDescriptor : eDescriptors) {

			madElementQName = MADHelper.getMADElementQName(eDescriptor);
			
			if( eDescriptor.getName() != null ){
				List<ApplicationLink> appLinks = MonitorExtensionHelper.findApplicationLinkByMADQName(monExtension, madElementQName ); 

				getChangeHandler().getAffectedMMEXElements().addAll(appLinks);
				
				// The result accumulates, so it is true if any descriptor in scope has a link.
				result |= (appLinks.size( ) > 0 );
				for( ApplicationLink element: appLinks  ){
					if (element.getMonitorElement() != null)
						getChangeHandler().getAffectedMMElements().add( element.getMonitorElement());
				}
			}
		}
		
		return result;
	}

	public void executeAction(IProgressMonitor monitor) {
		getChangeHandler().getAffectedMMElements().clear();
		prepareAction();

		EObject notifier = ((MADNotificationImpl)getNotification()).getNewNotifier();
		// The affected lists are already filled at this point, even when nothing is updated.
		if(notifier == null){
			return;
		}
		Application app = MADHelper.getApplication(notifier);

		// Links are walked rather than monitor elements because the MAD QName on each link is
		// needed to find the descriptor.
		for (Object monitorElement : getChangeHandler()
				.getAffectedMMEXElements()) {
			if (monitorElement instanceof ApplicationLink) {
				QName eventDescriptorQName = ((ApplicationLink) monitorElement).getMadElement();
				EventDescriptor eventDescriptor = (EventDescriptor)MADHelper.findMADElement(app, eventDescriptorQName);
				// Links whose MAD element is not in this application are skipped.
				if (eventDescriptor == null)
					continue;

				NamedElementType monElement = ((ApplicationLink) monitorElement)
						.getMonitorElement();
				if (monElement instanceof InboundEventType) {
					String expression = ControllerHelper
							.calculateInboundEventFilterCondition(
									eventDescriptor, (InboundEventType) monElement);
					ExpressionSpecificationType expSpecType = ((InboundEventType) monElement).getFilter();
					// A missing filter is created so the recalculated condition has somewhere to
					// go.
					if (expSpecType == null) {
						expSpecType = MmFactory.eINSTANCE.createExpressionSpecificationType();
						((InboundEventType) monElement).setFilter(expSpecType);
					}

					// The whole expression is replaced by one recalculated from the descriptor,
					// not edited in place.
					expSpecType.setExpression(expression);
		 }
	  }
	}
 }
}
