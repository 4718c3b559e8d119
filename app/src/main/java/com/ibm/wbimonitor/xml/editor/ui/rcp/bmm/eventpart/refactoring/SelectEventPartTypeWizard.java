/*
 * A two-page wizard: the first page picks an event part type or an XSD type, the second edits a
 * namespace prefix, and finishing passes the gathered values to the refactoring processor.
 * setProcessor and setIsSMO must be called before addPages, since their values go into the first
 * page's constructor, and the processor also goes into the second. setPrefixes and
 * setSelectedXSDType store the values that performFinish forwards.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.eventpart.refactoring;

import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.EventPartType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.xsd.XSDNamedComponent;

public class SelectEventPartTypeWizard extends Wizard {
	
	public static final String COPYRIGHT = "(C) Copyright Acme Software 2007.";
	
	private SelectEventPartTypeWizardPage selectEPPage = null;
	private EditEventPartTypePrefixWizardPage epPrefixPage = null;
	
	private NamedElementType model;
	private EventPartType selectedEventPartType;
	private EventPartPrefixRefactoringProcessor processor;
	private boolean isSMO;
	private String origPrefix;
	private String newPrefix;
	private String namespace;
	private XSDNamedComponent selectedXSDType;
	private SelectEventPartTypeWizardPage.EventPartInfoObject selectedEventPartInfoObject;
	
	public SelectEventPartTypeWizard(NamedElementType anElementType, EventPartType aCurrentEventPartType, XSDNamedComponent aXSDType) {
		model = anElementType;
		selectedEventPartType = aCurrentEventPartType;
		selectedXSDType = aXSDType;
	}
	
	public void addPages() {
		setWindowTitle(Messages.getString("SelectEventPartDialog.title"));
		selectEPPage = new SelectEventPartTypeWizardPage(model, selectedEventPartType, selectedXSDType, processor, isSMO);
		addPage(selectEPPage);
		epPrefixPage = new EditEventPartTypePrefixWizardPage("SetPrefixPage", processor);
		addPage(epPrefixPage);
	}

	public boolean canFinish() {
		// Finish follows only the page now shown, so it can be pressed on the first page once it
		// is complete, without visiting the prefix page. The container must be a WizardDialog for
		// this cast.
		return ((WizardDialog)getContainer()).getCurrentPage().isPageComplete();
	}
	
	public boolean performFinish() {
		// The scope is the current event part type when one was given, otherwise the element
		// passed to the constructor; the prefixes stay null unless setPrefixes was called.
		NamedElementType scope = selectedEventPartType != null ? selectedEventPartType : model;
		processor.setElement(scope);
		processor.setPrefixes(origPrefix, newPrefix, namespace);
		processor.setSelectedXSDType(selectedXSDType);
		// Read from the first page after the processor is set up; callers get it back through
		// getSelectedEventPartInfoObject.
		selectedEventPartInfoObject = selectEPPage.getSelectedType();
		return true;
	}
	
	public void setProcessor(EventPartPrefixRefactoringProcessor aProcessor) {
		processor = aProcessor;
	}
	
	public void setIsSMO(boolean aBoolean) {
		isSMO = aBoolean;
	}
	
	public void setPrefixes(String origPrefix, String newPrefix, String namespace) {
		this.origPrefix=origPrefix;
		this.newPrefix=newPrefix;
		this.namespace=namespace;
	}
	
	public XSDNamedComponent getSelectedXSDType() {
		return selectedXSDType;
	}
	
	public EObject getElement() {
		// Returns the event part type given at construction, which may be null.
		return selectedEventPartType;
	}
	
	public void setSelectedXSDType(XSDNamedComponent aNamedComponent) {
		selectedXSDType = aNamedComponent;
	}
	
	public String getNamespace() {
		return namespace;
	}
	
	public SelectEventPartTypeWizardPage.EventPartInfoObject getSelectedEventPartInfoObject() {
		return selectedEventPartInfoObject;
	}
	
}
