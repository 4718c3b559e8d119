/*
 * Shows the general information of a context and, for monitoring contexts only, a check box for
 * hiding the context from dashboards. createClientArea builds the shared named-element controls
 * and adds the check box when not in KPI mode. refresh lazily creates a
 * MonitoringContextInfoModelAccessor, listens to it and copies its values into the controls. The
 * check box writes its state back through the same accessor.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.mc;

import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.InfoSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.MonitoringContextInfoModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.NamedElementModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.IManagedForm;

/**
 * MCInfoSection can be used to display information of a monitoring context
 * element.
 */
public class MCInfoSection extends InfoSection {

	/**
	 * When true, the check box is never created, so every use of isHideFromDashboardButton is
	 * guarded by this flag.
	 */
	private boolean isKPI = false;
    private MonitoringContextInfoModelAccessor infoModelAccessor;
    private Button isHideFromDashboardButton;

    public MCInfoSection(IManagedForm mform, boolean isKPI_) {
		super(mform);
		isKPI = isKPI_;
    }

    /**
     * refresh the data based on the model
     */
    @Override
    public void refresh(){
        super.refresh();
        if (getModel() != null){

            if (infoModelAccessor == null) {
            	// Built once from the editing domain and model present when refresh first finds a
            	// model. Later refreshes reuse it until disposeModelAccessor clears it.
            	infoModelAccessor = new MonitoringContextInfoModelAccessor(getEditingDomain(),getModel());
                infoModelAccessor.addListener(this);
            }

            refreshSection();
        }
    }

    private void refreshSection() {
    	refreshGeneralInfo();
        // In non-KPI mode this needs createClientArea to have run first, since the button is
        // created there and would otherwise be null.
        if (!isKPI) isHideFromDashboardButton.setSelection(infoModelAccessor.isHideFromDashboards());
    }

    @Override
    public void disposeModelAccessor(){
        if (infoModelAccessor != null){
            infoModelAccessor.removeListener(this);
            infoModelAccessor = null;
        }
    }

    @Override
    public NamedElementModelAccessor getModelAccessor(){
        return infoModelAccessor;
    }

    /**
     * create the widgets used by this section.
     * @param parent
     * @param factory
     */
    @Override
    protected  Composite createClientArea(Composite parent, BeFormToolkit factory){
        super.createClientArea(parent, factory, false);

        if (!isKPI) {
        	// Add 'Hide from dashboards'
        	isHideFromDashboardButton = factory.createButton(parent,
        			Messages.getString("HIDE_FROM_DASHBOARDS"), //$NON-NLS-1$
        			SWT.CHECK,
        			MmPackage.eINSTANCE.getMonitoringContextType_HideFromDashboards());
        	GridData gd = new GridData();
        	// The check box spans two grid columns.
        	gd.horizontalSpan = 2;
        	isHideFromDashboardButton.setLayoutData(gd);
        	isHideFromDashboardButton.addSelectionListener(new SelectionListener() {
        		@Override
        		public void widgetSelected(SelectionEvent e) {
        			// Each click writes the new check state straight to the model through the
        			// accessor; default selection does nothing.
        			infoModelAccessor.setHideFromDashboard(isHideFromDashboardButton.getSelection());
        		}
        		public void widgetDefaultSelected(SelectionEvent e) {
        		}
        	});
        }
        return parent;
    }

    public static final String COPYRIGHT = "Copyright Example Vendor 2006, 2011.";
    
}
