/*
 * Builds the monitor details page from four sections: general info, dashboard generation,
 * user-defined functions and namespace prefixes. Each is created on the same parent and managed
 * form. On update, each section receives the page's editing domain and the selected monitor before
 * it is refreshed. disposeModelAccessor releases every section's accessor, and goto requests are
 * routed by the type of the target object.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm;

import com.ibm.wbimonitor.xml.editor.ui.rcp.MMEEditingDomain;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.MultiSectionsDetailsPage;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.HelpUtil;
import com.ibm.wbimonitor.xml.model.mm.DashboardOptionType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;

public class MonitorDetailsPage
extends MultiSectionsDetailsPage
{
	public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2006, 2013."; //$NON-NLS-1$
	
	private MonitorInfoSection infoSection;
	  private DashboardOptionSection dashboardSection;
    private UserDefinedFunctionsSection udfSection;
    private NamespacePrefixSection namespaceSection;

	public MonitorDetailsPage(MMEEditingDomain editingDomain) {
		super(editingDomain);
	}

	@Override
	public void createClientArea(Composite parent) {
		infoSection = new MonitorInfoSection(mform);
		infoSection.setTitle(Messages.getString("MM_INFO_TITLE")); //$NON-NLS-1$
		infoSection.setDescription(Messages.getString("MM_INFO_DESC")); //$NON-NLS-1$
		// Title and description are set before createControl so the section is built with them.
		infoSection.createControl(parent);
     
		// add the section in for configuring the dashboard attributes
		dashboardSection = new DashboardOptionSection(mform);
		dashboardSection.setTitle(Messages.getString("DASHBOARD_GENERATION_SECTION")); //$NON-NLS-1$
		dashboardSection.setDescription(Messages.getString("DASHBOARD_GENERATION_DESC")); //$NON-NLS-1$
		dashboardSection.createControl(parent);

		udfSection = new UserDefinedFunctionsSection(mform);
		udfSection.setTitle(Messages.getString("MM_UDF_TITLE")); //$NON-NLS-1$
		udfSection.setDescription(Messages.getString("MM_UDF_DESC")); //$NON-NLS-1$
		udfSection.createControl(parent);
		
		namespaceSection = new NamespacePrefixSection(mform);
		namespaceSection.setTitle(Messages.getString("MM_NS_TITLE")); //$NON-NLS-1$
		namespaceSection.setDescription(Messages.getString("MM_NS_DESC")); //$NON-NLS-1$
		namespaceSection.createControl(parent);
		
	    // A context help id from HelpUtil wins; without one, a fixed page-specific id is attached
	    // to the parent.
	    String helpId = HelpUtil.getContextId();
        if (helpId == null) {
            helpId = "com.ibm.wbpm.wid.tkit.csh.monitordetailsmodelhelpid"; //$NON-NLS-1$
        }
        PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, helpId);
	}	
	
	@Override
	protected void update() {
		// Get the input selection
		MonitorType input = (MonitorType) this.getInput();
		
		// Update the info section
		infoSection.setEditingDomain(getEditingDomain());
		// The input is cast to MonitorType, so this page must only be given a monitor.
		infoSection.setModel(input);
		infoSection.refresh();
		
		// The editing domain is set before refresh because the dashboard section builds its model
		// accessor from it and reads the dashboard option through it during refresh.
		dashboardSection.setEditingDomain(getEditingDomain());
		dashboardSection.setModel(input);
		dashboardSection.refresh();
	
		udfSection.setEditingDomain(getEditingDomain());
		udfSection.setModel(input);
		udfSection.refresh();		
      
		namespaceSection.setEditingDomain(getEditingDomain());
		namespaceSection.setModel(input);
		namespaceSection.refresh();
		
	} // method ends
    
    /**
     * Releases each section's accessor; the dashboard section creates a new one on its next
     * refresh.
     */
    protected void disposeModelAccessor() {
    	infoSection.disposeModelAccessor();
    	dashboardSection.disposeModelAccessor();
    	udfSection.disposeModelAccessor();
    	namespaceSection.disposeModelAccessor();
    }
	
	@Override
	public void selectGotoObject(EObject targetObject, String feature){
		
		// Monitor targets go to the info section and dashboard option targets to the dashboard
		// section; any other target, including ones for the function or namespace sections, is
		// ignored.
		if(targetObject instanceof MonitorType){
			infoSection.selectGotoObject(targetObject, feature);
		}
		else if(targetObject instanceof DashboardOptionType){
			dashboardSection.selectGotoObject(targetObject, feature);
		}
	} // method ends
	
} // Class ends
