/*
 * Builds the details page for a counter from two sections on the same parent: a general info
 * section and a triggered-action table. update() passes the current input counter and editing
 * domain into both sections and refreshes them. disposeModelAccessor() releases each section's
 * accessor, and selectGotoObject sends a navigation target to the section that owns it.
 * createClientArea must run before update, because update uses the section fields it assigns.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.counter;

import com.ibm.wbimonitor.xml.editor.ui.rcp.MMEEditingDomain;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.TriggeredActionTableSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.MultiSectionsDetailsPage;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.HelpUtil;
import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.ReferenceType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;

public class CounterDetailsPage extends MultiSectionsDetailsPage {
	
	public static final String COPYRIGHT = 
		"(C) Copyright Sample Vendor 2006, 2009."; //$NON-NLS-1$
	
	private CounterInfoSection infoSection;
	private TriggeredActionTableSection triggerActionSection;
	
	public CounterDetailsPage(MMEEditingDomain editingDomain) {
		super(editingDomain);
	}

	@Override
	public void createClientArea(Composite parent) {
		infoSection = new CounterInfoSection(mform);
		infoSection.setTitle(Messages.getString("CounterInfoSection.title")); //$NON-NLS-1$
		infoSection.setDescription(Messages.getString("CounterInfoSection.desc")); //$NON-NLS-1$
		infoSection.createControl(parent);
		
		triggerActionSection = new TriggeredActionTableSection(mform);
		triggerActionSection.setTitle(Messages.getString("CounterTriggerSection.title")); //$NON-NLS-1$
		triggerActionSection.setDescription(Messages.getString("CounterTriggerSection.desc")); //$NON-NLS-1$
		triggerActionSection.createControl(parent);
		
		//Add context help
		String caID = HelpUtil.getContextId();
		// Context help is bound to the parent only when a context id is available; otherwise the
		// page gets no help binding.
		if (caID != null) {
		    PlatformUI.getWorkbench().getHelpSystem().setHelp(parent,
		            caID);
		}	
	}
		
	
	@Override
	protected void update() {
		// The input must be a CounterType, or this cast throws.
		CounterType counter = (CounterType)getInput();
		// The editing domain is set before the model and the refresh because
		// CounterInfoSection.refresh builds its model accessor from getEditingDomain().
		infoSection.setEditingDomain(getEditingDomain());
		infoSection.setModel(counter);
		infoSection.refresh();
		
		triggerActionSection.setEditingDomain(getEditingDomain());
		triggerActionSection.setModel(counter);
		triggerActionSection.refresh();
	}

	@Override
	protected void disposeModelAccessor() {
		infoSection.disposeModelAccessor();
		triggerActionSection.disposeModelAccessor();
	}

	public void selectGotoObject(EObject object, String associatedFeatureName) {
		// Counters go to the info section and triggers and references go to the trigger table; any
		// other object is ignored.
		if (object instanceof CounterType) {
			infoSection.selectGotoObject(object, associatedFeatureName);
		} else if (object instanceof TriggerType || object instanceof ReferenceType) {
			triggerActionSection.selectGotoObject(object, associatedFeatureName);
		} 
	}
}
