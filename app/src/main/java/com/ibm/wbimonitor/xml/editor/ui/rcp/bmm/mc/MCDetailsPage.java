/*
 * Details page for a selected context, built in one of two layouts fixed at construction. A KPI
 * context gets only the general info section, while a monitoring context also gets the application
 * element and event quality-of-service sections. createClientArea must run before update, which
 * hands the editing domain and the input context to each section and refreshes it.
 * disposeModelAccessor and selectGotoObject work on the same sections, so they also assume the
 * sections exist.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.mc;

import com.ibm.wbimonitor.xml.editor.ui.rcp.MMEEditingDomain;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.EventQualityOfServiceSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.MultiSectionsDetailsPage;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.HelpUtil;
import com.ibm.wbimonitor.xml.editor.util.ModelExtensionUtil;
import com.ibm.wbimonitor.xml.model.ext.ApplicationLink;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;

public class MCDetailsPage extends MultiSectionsDetailsPage {
	public static final String COPYRIGHT = "(C) Copyright Example Vendor 2006, 2012.";
	private MCInfoSection infoSection;
	private MonitoringContextApplicationElementSection applicationSection;
	private EventQualityOfServiceSection eventQoSSection;

	/**
	 * Set once in the constructor. The application and event QoS sections exist only when this is
	 * false, so every use of them checks it.
	 */
	private boolean isKPI = false;

	/**
	 * @param editingDomain
	 * @param isKPI
	 *            whether the page shows a KPI context
	 */
	public MCDetailsPage(MMEEditingDomain editingDomain, boolean isKPI) {
		super(editingDomain);
		this.isKPI = isKPI;
	}

	/**
	 * Creates the sections of the page.
	 * 
	 * @param parent
	 *            the composite in which the GUI controls are placed
	 */
	@Override
	public void createClientArea(Composite parent) {
		// Create section control
		infoSection = new MCInfoSection(mform, isKPI);
		String sectionTitle = isKPI ? Messages.getString("KPI_CONTEXT_DETAILS") : //$NON-NLS-1$
				Messages.getString("MONITORING_CONTEXT_DETAILS"); //$NON-NLS-1$
		String sectionDescription = isKPI ? Messages
				.getString("KPI_CONTEXT_DESC") : //$NON-NLS-1$
				Messages.getString("MC_CONTEXT_DESC"); //$NON-NLS-1$ 
		infoSection.setTitle(sectionTitle);
		infoSection.setDescription(sectionDescription);
		infoSection.createControl(parent);
		if (!isKPI) {
			applicationSection = new MonitoringContextApplicationElementSection(
					mform);
			applicationSection.setTitle(Messages.getString("APPLICATION_ELEMENT_TITLE")); //$NON-NLS-1$
			applicationSection
					.setDescription(Messages.getString("APPLICATION_ELEMENT_DESC")); //$NON-NLS-1$
			applicationSection.createControl(parent);

			// This section handles the EventSequenceIDPath
			eventQoSSection = new EventQualityOfServiceSection(mform, 13);
			eventQoSSection
					.setTitle(Messages.getString("EVENT_QOS_SECTION_TITLE")); //$NON-NLS-1$
			eventQoSSection
					.setDescription(Messages.getString("EVENT_QOS_SECTION_DESC_MC")); //$NON-NLS-1$
			eventQoSSection.createControl(parent);
		}

		// The context help id is attached to the parent composite only when HelpUtil returns one.
		String helpId = HelpUtil.getContextId();
		if (helpId != null)
			PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, helpId);
	}

	@Override
	public void update() {
		// The input is cast to ContextType, so the page must only be given contexts.
		ContextType mc = (ContextType) getInput();
		if (!isKPI) {
			ApplicationLink mad = ModelExtensionUtil.getApplicationLink(
					getEditingDomain().getMonitorExtension(), mc);
			// Each section gets its editing domain and model before refresh, because a section's
			// refresh builds its model accessor from both on first use.
			infoSection.setEditingDomain(getEditingDomain());
			infoSection.setModel(mc);
			infoSection.refresh();
			applicationSection.setEditingDomain(getEditingDomain());
			applicationSection.setModel(mc);
			// The application section also receives the ApplicationLink that the monitor extension
			// holds for this context.
			applicationSection.setMadModel(mad);
			applicationSection.refresh();
			eventQoSSection.setEditingDomain(getEditingDomain());
			eventQoSSection.setModel(mc);
			eventQoSSection.refresh();
			// The QoS section is laid out again after refresh so its controls reflect the
			// refreshed content.
			eventQoSSection.getSection().layout();
		} else {
			infoSection.setEditingDomain(getEditingDomain());
			infoSection.setModel(mc);
			infoSection.refresh();
		}
	}

	@Override
	protected void disposeModelAccessor() {
		// In KPI mode the other two sections were never created, so only the info section is
		// disposed.
		infoSection.disposeModelAccessor();
		if (!isKPI) {
			applicationSection.disposeModelAccessor();
			eventQoSSection.disposeModelAccessor();
		}
	}

	@Override
	public void selectGotoObject(EObject eObject, String feature) {
		if ((eObject instanceof ContextType)) {
			// A goto target on the EventSequenceIDPath feature is routed to the event QoS section,
			// which exists only for monitoring contexts. Every other feature goes to the info
			// section, and objects that are not contexts are ignored.
			if ((!isKPI)
					&& (MmPackage.eINSTANCE.getContextType_EventSequenceIDPath()
							.getName().equals(feature))) {
				eventQoSSection.selectGotoObject(eObject, feature);
			} else {
				infoSection.selectGotoObject(eObject, feature);
			}
		}
	}
}
