/*
 * A details page for a report element that holds a single ReportInfoSection. createClientArea
 * builds the section, and each update hands it the editing domain and the ReportType input and
 * then refreshes it. update, disposeModelAccessor and selectGotoObject all use infoSection, so
 * they depend on createClientArea having run first.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.dmm;

import com.ibm.wbimonitor.xml.editor.ui.rcp.MMEEditingDomain;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.MultiSectionsDetailsPage;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.HelpUtil;
import com.ibm.wbimonitor.xml.model.mm.ReportType;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;

public class ReportDetailsPage extends MultiSectionsDetailsPage {

    public static final String COPYRIGHT = "(C) Copyright Example Software 2011.";

    private ReportInfoSection infoSection;

    public ReportDetailsPage(MMEEditingDomain domain) {
        super(domain);
    }

    @Override
    public void createClientArea(Composite container) {

        // General information
        infoSection = new ReportInfoSection(mform);
        infoSection.setTitle(Messages.getString("DMM_REPORT_INFO_TITLE")); //$NON-NLS-1$
        infoSection.setDescription(Messages.getString("DMM_REPORT_INFO_DESC")); //$NON-NLS-1$
        infoSection.createControl(container);

        // Get the help id and associate it with the form
        String keyId = HelpUtil.getContextId();
        // A help context is attached only when HelpUtil supplies an id.
        if (keyId != null) {
            PlatformUI.getWorkbench()
		            .getHelpSystem().setHelp(container, keyId);
        }
    }

    @Override
    protected void update() {
        // The cast assumes the page's input is always a ReportType.
        ReportType report = (ReportType) this.getInput();

        this.infoSection.setEditingDomain(this.getEditingDomain());
        this.infoSection.setModel(report);
        this.infoSection.refresh();
    }

    @Override
    protected void disposeModelAccessor() {
        this.infoSection.disposeModelAccessor();
    }

    @Override
    public void selectGotoObject(EObject obj, String flag) {

        // Go-to requests for any other object type are ignored.
        if (obj instanceof ReportType) {
            this.infoSection.selectGotoObject(obj, flag);
        }

    }

}
