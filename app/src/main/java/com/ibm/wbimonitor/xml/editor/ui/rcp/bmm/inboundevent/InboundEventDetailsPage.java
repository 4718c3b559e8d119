/*
 * Builds and drives the detail form for a single inbound event, stacking titled sections for
 * general info, application element, event point key, event type, filter, correlation, parent
 * correlation predicate, quality of service and partition path. createClientArea creates each
 * section's controls once. update then gives the sections the editing domain, the event, and the
 * application link and event descriptor resolved from the monitor extension, and refreshes them.
 * The two correlation sections exist only when parentModelType is not 7, and update also skips
 * them when the event sits in a KPIContextType. disposeModelAccessor releases each section's
 * accessor, and selectGotoObject routes a navigation request to the section that owns the
 * requested feature.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.inboundevent;

import com.ibm.wbimonitor.xml.editor.ui.rcp.MMEEditingDomain;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.EventPartitionPathPropertySection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.EventQualityOfServiceSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.MultiSectionsDetailsPage;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.HelpUtil;
import com.ibm.wbimonitor.xml.editor.util.ModelExtensionUtil;
import com.ibm.wbimonitor.xml.mad.EventDescriptor;
import com.ibm.wbimonitor.xml.model.ext.ApplicationLink;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.EventPartType;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;

/**
 * A form page for Inbound Event.
 */
public class InboundEventDetailsPage extends MultiSectionsDetailsPage {

	private InboundEventInfoSection infoSection;

	private InboundEventApplicationElementSection applicationSection;

	private EventTypeInfoSection eventTypeInfoSection;

	private InboundEventFilteringSection inboundEventFilteringSection;

	private InboundEventCorrelationSection inboundEventCorrelationSection;

	private EventQualityOfServiceSection eventQoSSection;

	/**
	 * Decides which sections get built; both constructors overwrite this initial value, and 7
	 * drops both correlation sections and gives the QoS section a fixed pair of keys.
	 */
	private int parentModelType = 13;

	private ParentCorrelationPredicateSection parentCorrelationPredicateSection;

	private EventPartitionPathPropertySection eventPartitionPathPropertySection;

	private EventPointKeySection eventPointKeySection;

	public final static String COPYRIGHT = "Copyright IBM Corporation 2006, 2013.";

	/**
	 * InboundEventDetailsPage Constructor.
	 */
	public InboundEventDetailsPage(MMEEditingDomain editingDomain) {
		// Delegates with -1, which is not 7, so a page built this way gets both correlation
		// sections and the plain QoS section.
		this(editingDomain, -1);
	}

	/**
	 * The type is stored before createClientArea runs, because that method and
	 * disposeModelAccessor both read it to decide which sections exist.
	 */
	public InboundEventDetailsPage(MMEEditingDomain editingDomain,
			int parentModelType) {
		super(editingDomain);
		this.parentModelType = parentModelType;

	}

	/**
	 * Create a client area for form.
	 */
	@Override
	public void createClientArea(Composite parent) {
		// Create Info section
		infoSection = new InboundEventInfoSection(mform, false);
		infoSection.setTitle(Messages.getString("InboundEventInfoSection.title")); //$NON-NLS-1$
		infoSection.setDescription(Messages
				.getString("InboundEventInfoSection.desc")); //$NON-NLS-1$
		infoSection.createControl(parent);

		// Create the application element section.
		applicationSection = new InboundEventApplicationElementSection(mform);
		applicationSection.setTitle(Messages
				.getString("APPLICATION_ELEMENT_TITLE")); //$NON-NLS-1$
		applicationSection.setDescription(Messages
				.getString("APPLICATION_ELEMENT_DESC")); //$NON-NLS-1$
		applicationSection.createControl(parent);

		// Create the event point key section.
		eventPointKeySection = new EventPointKeySection(mform);
		eventPointKeySection.setTitle(Messages
				.getString("InboundEventEventPointKeySection.title")); //$NON-NLS-1$
		eventPointKeySection.setDescription(Messages
				.getString("InboundEventEventPointKeySection.desc")); //$NON-NLS-1$
		eventPointKeySection.createControl(parent);

		// create the EventType Info section
		eventTypeInfoSection = new EventTypeInfoSection(mform, false);
		eventTypeInfoSection.setTitle(Messages.getString("EventTypeInfoSection.title")); //$NON-NLS-1$
		eventTypeInfoSection.setDescription(Messages
				.getString("EventTypeInfoSection.desc")); //$NON-NLS-1$
		eventTypeInfoSection.createControl(parent);

		// The false flag makes the section bind the inbound Filter feature and use the inbound
		// filter content assist.
		inboundEventFilteringSection = new InboundEventFilteringSection(
				mform, false);
		inboundEventFilteringSection
				.setTitle(Messages.getString("InboundEventFilterSection.title")); //$NON-NLS-1$
		inboundEventFilteringSection
				.setDescription(Messages
						.getString("InboundEventFilterSection.desc")); //$NON-NLS-1$
		inboundEventFilteringSection.createControl(parent);

		// The correlation sections are not created for parent model type 7.
		if (parentModelType != 7) {
			// These two fields are assigned only here, so they stay null for parent model type 7;
			// disposeModelAccessor repeats the same test before touching them.
			inboundEventCorrelationSection = new InboundEventCorrelationSection(
					mform);
			inboundEventCorrelationSection
					.setTitle(Messages
							.getString("InboundEventCorrelationSection.title")); //$NON-NLS-1$
			inboundEventCorrelationSection.setDescription(Messages
					.getString("InboundEventCorrelationSection.desc")); //$NON-NLS-1$
			inboundEventCorrelationSection.createControl(parent);

			parentCorrelationPredicateSection = new ParentCorrelationPredicateSection(
					mform);
			parentCorrelationPredicateSection
					.setTitle(Messages
							.getString("PARENT_CORRELATION_PREDICATE")); //$NON-NLS-1$
			parentCorrelationPredicateSection
					.setDescription(Messages
							.getString("PARENT_CORRELATION_PREDICATE_DESC")); //$NON-NLS-1$
			parentCorrelationPredicateSection.createControl(parent);

		}

		// Section EVENT QUALITY OF SERVICE AND SEQUENCE PROPERTIES.
		if (parentModelType == 7) {
			// Pass the creation time and global instance keys along with
			// the control flags for this parent model type.
			eventQoSSection = new EventQualityOfServiceSection(mform,
					5,
					new EventQualityOfServiceSection.QoSKey[] { EventQualityOfServiceSection.QoSKey.CREATION_TIME_NO_OVERRIDE,
					EventQualityOfServiceSection.QoSKey.GLOBAL_INSTANCE_NO_OVERRIDE });
		} else
			eventQoSSection = new EventQualityOfServiceSection(mform,
					5);

		eventQoSSection
				.setTitle(Messages.getString("EVENT_QOS_SECTION_TITLE")); //$NON-NLS-1$
		eventQoSSection
				.setDescription(Messages.getString("EVENT_QOS_SECTION_DESC_IE")); //$NON-NLS-1$
		eventQoSSection.createControl(parent);

		eventPartitionPathPropertySection = new EventPartitionPathPropertySection(
				mform, true);
		eventPartitionPathPropertySection
				.setTitle(Messages.getString("EVENT_PARTITION_PATH")); //$NON-NLS-1$
		eventPartitionPathPropertySection
				.setDescription(Messages.getString("EVENT_PARTITION_PATH_DESC")); //$NON-NLS-1$
		eventPartitionPathPropertySection.createControl(parent);

		// Context help is attached to the whole parent composite, and only when HelpUtil supplies
		// an id; with null, no help is registered.
		String contextId = HelpUtil.getContextId();
		if (contextId != null) {
			PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, contextId);
		}
	}

	@Override
	protected void update() {
		// The input is cast to InboundEventType, so this page must only be given inbound events.
		InboundEventType obj = (InboundEventType) getInput();
		infoSection.setEditingDomain(getEditingDomain());
		infoSection.setModel(obj);
		infoSection.refresh();

		// The link is looked up in the monitor extension, and the event descriptor is resolved
		// only when a link exists, so event stays null for unlinked events and the filter section
		// then shows its editable, unmanaged form.
		ApplicationLink applicationLink = ModelExtensionUtil
				.getApplicationLink(getEditingDomain().getMonitorExtension(),
						obj);
		EventDescriptor event = null;
		if (applicationLink != null) {
			event = ModelExtensionUtil.getEventFromInboundEvent(getEditingDomain()
					.getMonitorExtension(), obj, this.getEditingDomain());
		}

		applicationSection.setEditingDomain(getEditingDomain());
		applicationSection.setModel(obj);
		applicationSection.setMadModel(applicationLink, event);
		applicationSection.refresh();

		eventPointKeySection.setEditingDomain(getEditingDomain());
		eventPointKeySection.setModel(obj);
		eventPointKeySection.setMadModel(applicationLink, event);
		eventPointKeySection.refresh();
		// Layout runs after refresh so the section is resized to whatever content refresh
		// produced.
		eventPointKeySection.getSection().layout();

		// From here on the sections are only configured; they are refreshed further down, once
		// every one of them has its model.
		eventTypeInfoSection.setEditingDomain(getEditingDomain());
		eventTypeInfoSection.setModel(obj);
		eventTypeInfoSection.setMadModel(applicationLink, event);

		inboundEventFilteringSection.setEditingDomain(getEditingDomain());
		inboundEventFilteringSection.setModel(obj);
		inboundEventFilteringSection.setMadModel(applicationLink, event);

		// The correlation sections are fed only when the event is not inside a KPIContextType;
		// their fields are non-null only if the page was built with a parent model type other than
		// 7.
		if (!(obj.eContainer() instanceof KPIContextType)) {
			inboundEventCorrelationSection.setEditingDomain(getEditingDomain());
			inboundEventCorrelationSection.setModel(obj);
			inboundEventCorrelationSection.setMadModel(applicationLink, event);

			parentCorrelationPredicateSection
					.setEditingDomain(getEditingDomain());
			parentCorrelationPredicateSection.setModel(obj);
			parentCorrelationPredicateSection.setMadModel(applicationLink,
					event);
		}

		eventQoSSection.setEditingDomain(getEditingDomain());
		eventQoSSection.setModel(obj);
		eventQoSSection.setMadModel(applicationLink, event);

		eventPartitionPathPropertySection.setEditingDomain(getEditingDomain());
		eventPartitionPathPropertySection.setModel(obj);
		eventPartitionPathPropertySection.setMadModel(applicationLink, event);

		eventTypeInfoSection.refresh();
		eventTypeInfoSection.getSection().layout();

		inboundEventFilteringSection.refresh();
		inboundEventFilteringSection.getSection().layout();
		if (!(obj.eContainer() instanceof KPIContextType)) {
			// The parent predicate is usable only for an event in a MonitoringContextType whose
			// own container is a ContextType; in any other case the section is collapsed and
			// disabled before it is refreshed.
			if (obj.eContainer() instanceof MonitoringContextType
					&& obj.eContainer().eContainer() != null
					&& obj.eContainer().eContainer() instanceof ContextType) {
				parentCorrelationPredicateSection.getSection().setEnabled(true);
			} else {
				parentCorrelationPredicateSection.getSection().setExpanded(false);
				parentCorrelationPredicateSection.getSection().setEnabled(false);
			}

			inboundEventCorrelationSection.refresh();
			inboundEventCorrelationSection.getSection().layout();
			parentCorrelationPredicateSection.refresh();
			parentCorrelationPredicateSection.getSection().layout();

		}

		eventQoSSection.refresh();
		eventQoSSection.getSection().layout();

		eventPartitionPathPropertySection.refresh();
		eventPartitionPathPropertySection.getSection().layout();
	}

	@Override
	protected void disposeModelAccessor() {
		// Every section releases its accessor; the correlation pair is guarded by the same
		// parentModelType test used when they were created, so unbuilt sections are skipped.
		infoSection.disposeModelAccessor();
		applicationSection.disposeModelAccessor();
		eventPointKeySection.disposeModelAccessor();
		eventTypeInfoSection.disposeModelAccessor();
		inboundEventFilteringSection.disposeModelAccessor();
		eventQoSSection.disposeModelAccessor();
		if (parentModelType != 7) {
			inboundEventCorrelationSection.disposeModelAccessor();
			parentCorrelationPredicateSection.disposeModelAccessor();
		}
		eventPartitionPathPropertySection.disposeModelAccessor();
	}

	@Override
	public void selectGotoObject(EObject objectToBeSelected,
			String featureForEditor) {
		// featureForEditor is matched against MM feature names: id, display name and description
		// go to the info section, and the three correlation-match features go to the correlation
		// section. Extension name goes to the event type section, the sequence ID path to QoS, and
		// the EventPointFilter name to the event point key section; any other name is ignored.
		if (objectToBeSelected instanceof InboundEventType) {
			if (MmPackage.eINSTANCE.getNamedElementType_Id().getName().equals(
					featureForEditor)
					|| MmPackage.eINSTANCE.getNamedElementType_DisplayName()
							.getName().equals(featureForEditor)
					|| MmPackage.eINSTANCE.getDescribableElementType_Description()
							.getName().equals(featureForEditor)) {
				this.infoSection.selectGotoObject(objectToBeSelected,
						featureForEditor);
			} else if (MmPackage.eINSTANCE.getInboundEventType_NoCorrelationMatches()
					.getName().equals(featureForEditor)
					|| MmPackage.eINSTANCE.getInboundEventType_OneCorrelationMatch()
							.getName().equals(featureForEditor)
					|| MmPackage.eINSTANCE.getInboundEventType_MultipleCorrelationMatches()
							.getName().equals(featureForEditor)) {
				this.inboundEventCorrelationSection.selectGotoObject(
						objectToBeSelected, featureForEditor);
			} else if (MmPackage.eINSTANCE.getInboundEventType_ExtensionName()
					.getName().equals(featureForEditor)) {
				this.eventTypeInfoSection.selectGotoObject(objectToBeSelected,
						featureForEditor);
			} else if (MmPackage.eINSTANCE.getInboundEventType_EventSequenceIDPath()
					.getName().equals(featureForEditor)) {
				this.eventQoSSection.selectGotoObject(objectToBeSelected,
						featureForEditor);
			} else if (MmPackage.eINSTANCE.getEventPointFilter().getName().equals(
					featureForEditor)) {
				this.eventPointKeySection.selectGotoObject(objectToBeSelected,
						featureForEditor);
			}

		} else if (objectToBeSelected instanceof ExpressionSpecificationType) {
			// If the objectToBeSelected is an ExpressionSpecificationType,
			// forward the information to the corresponding Section to process.
			EStructuralFeature esf = ((ExpressionSpecificationType) objectToBeSelected)
					.eContainingFeature();
			// The containment feature that holds the expression (filter, correlation predicate or
			// parent correlation predicate) picks the section, and expressions held by any other
			// feature are ignored.
			if (esf.equals(MmPackage.eINSTANCE.getInboundEventType_Filter())) {
				this.inboundEventFilteringSection.selectGotoObject(
						objectToBeSelected, featureForEditor);
			} else if (esf.equals(MmPackage.eINSTANCE
					.getInboundEventType_CorrelationPredicate())) {
				this.inboundEventCorrelationSection.selectGotoObject(
						objectToBeSelected, featureForEditor);
			} else if (esf.equals(MmPackage.eINSTANCE
					.getInboundEventType_ParentCorrelationPredicate())) {
				this.parentCorrelationPredicateSection.selectGotoObject(
						objectToBeSelected, featureForEditor);
			}
		} else if (objectToBeSelected instanceof EventPartType) {
			// If the objectToBeSelected is an EventPartType,
			// forward the information to the corresponding Section to process.
			this.eventTypeInfoSection.selectGotoObject(objectToBeSelected,
					featureForEditor);

		}

	}

}
