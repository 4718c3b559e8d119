/*
 * Runs a two-page wizard: a page for choosing the root element, followed by a page for editing its
 * prefix. Both pages receive the refactoring processor, so setProcessor must be called before
 * addPages builds them. setPrefixes supplies the prefixes and namespace that performFinish hands
 * to the processor along with the model and the selected element. The accessors expose the chosen
 * element and the resulting qualified name.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common;

import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.eventpart.refactoring.EventPartPrefixRefactoringProcessor;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;

import javax.xml.namespace.QName;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.xsd.XSDElementDeclaration;

public class SelectRootElementWizard extends Wizard {
    public static final String COPYRIGHT = "(C) Copyright Example Vendor 2013."; //$NON-NLS-1$

    private SelectRootElementWizardPage selectPage = null;
    private EditRootElementPrefixWizardPage prefixPage = null;
    private EventPartPrefixRefactoringProcessor processor;
    private NamedElementType model;
    private String origPrefix;
    private String newPrefix;
    private String namespace;
    private XSDElementDeclaration selectedElement;
    private boolean isOutboundEvent = false;

    public SelectRootElementWizard(NamedElementType model, boolean isOutboundEvent) {
        super();
        this.model = model;
        this.isOutboundEvent = isOutboundEvent;
    }

    @Override
    public void addPages() {
        setWindowTitle(Messages.getString("SelectRootElement.dialog.title")); //$NON-NLS-1$

        // Both pages take the processor that is in the field at this moment, which is null if
        // setProcessor has not been called.
        selectPage = new SelectRootElementWizardPage(model, processor, isOutboundEvent);
        addPage(selectPage);

        prefixPage = new EditRootElementPrefixWizardPage("SetPrefixPage", processor);
        addPage(prefixPage);
    }

    public boolean canFinish() {
        // Assumes the container is a WizardDialog. Finish follows the completeness of the current
        // page only, so a complete first page allows finishing without visiting the prefix page.
        boolean res = ((WizardDialog) getContainer()).getCurrentPage().isPageComplete();

        return res;
    }

    public boolean performFinish() {
        processor.setElement(model);
        processor.setPrefixes(origPrefix, newPrefix, namespace);
        // The processor receives the element held before the next line reads the page's choice,
        // which means the value stored through setSelectedElement.
        processor.setSelectedXSDType(selectedElement);

        selectedElement = selectPage.getSelectedElement();

        return true;
    }

    public void setProcessor(EventPartPrefixRefactoringProcessor processor) {
        this.processor = processor;
    }

    public void setPrefixes(String origPrefix, String newPrefix, String namespace) {
        this.origPrefix = origPrefix;
        this.newPrefix = newPrefix;
        this.namespace = namespace;
    }

    public XSDElementDeclaration getSelectedElement() {
        return selectedElement;
    }

    public void setSelectedElement(XSDElementDeclaration selectedElement) {
        this.selectedElement = selectedElement;
    }

    public EObject getElement() {
        return model;
    }

    public String getNamespace() {
        return namespace;
    }

    public QName getSelectedQName() {
        // Uses newPrefix as the prefix. If no element has been selected, selectedElement is null
        // and this call throws NullPointerException.
        return new QName(namespace, selectedElement.getName(), newPrefix);
    }

}
