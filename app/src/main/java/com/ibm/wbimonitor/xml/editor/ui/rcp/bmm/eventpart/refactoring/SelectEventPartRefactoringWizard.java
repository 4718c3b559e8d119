/*
 * Runs the dialog that creates or edits an event part on an inbound or outbound event, then
 * applies the user's choices as one undoable EMF command. The constructor finds the import that
 * defines the part's current type. addUserInputPages fills the input page from the selected part,
 * or from the preset path for a new part. On finish, performFinish adds the new part if one is
 * being created. It then either clears the type and drops an SMO import, or turns the
 * refactoring's change tree into model commands and sets the type with the processor's new prefix.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.eventpart.refactoring;

import com.ibm.wbimonitor.xml.core.refactoring.change.EObjectChange;
import com.ibm.wbimonitor.xml.core.refactoring.change.RenamePrefixChange;
import com.ibm.wbimonitor.xml.core.util.QNameUtil;
import com.ibm.wbimonitor.xml.core.util.XSDEventTypeResolver;
import com.ibm.wbimonitor.xml.editor.ui.explorer.refactoring.BmeExplorerRefactoring;
import com.ibm.wbimonitor.xml.editor.ui.rcp.MMEEditingDomain;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.NamedElementModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.EventPartUtil;
import com.ibm.wbimonitor.xml.model.mm.DocumentRoot;
import com.ibm.wbimonitor.xml.model.mm.EventModelType;
import com.ibm.wbimonitor.xml.model.mm.EventPartType;
import com.ibm.wbimonitor.xml.model.mm.ImportType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;

import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ltk.core.refactoring.Change;
import org.eclipse.ltk.core.refactoring.CheckConditionsOperation;
import org.eclipse.ltk.core.refactoring.CompositeChange;
import org.eclipse.ltk.core.refactoring.CreateChangeOperation;
import org.eclipse.ltk.core.refactoring.Refactoring;
import org.eclipse.ltk.internal.ui.refactoring.InternalAPI;
import org.eclipse.ltk.ui.refactoring.RefactoringWizard;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.xsd.XSDNamedComponent;

/**
 * The wizard logic for "changing" the prefix. In this case, the wizard
 * methods are those defined for the creation and editing of an EventPart. NOTE:
 * The editingDomain must be set up before the wizard is finished.
 */
public class SelectEventPartRefactoringWizard extends RefactoringWizard {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2008.";

	/**
	 * Built in addUserInputPages and read in performFinish, so it is null until the pages have
	 * been added.
	 */
	private NewEventPartInputPage newEPPage = null;

	/**
	 * The owning event; its EMF container chain is also walked up to reach the enclosing
	 * MonitorType.
	 */
	private NamedElementType model = null;

	/**
	 * The part being edited; when a part is created, performFinish replaces this with the new
	 * part, so getEventPartType returns whichever part the commands acted on.
	 */
	private EventPartType selectedEventPartType;

	/**
	 * Rebuilt at the start of every performFinish; getRefactorCommand depends on it, so it must
	 * only run after performFinish has set it.
	 */
	private NamedElementModelAccessor modelAccessor;

	private boolean isNew = true;

	/**
	 * When true and the part already has a type, finishing clears that type instead of applying
	 * the refactoring; it can be overridden through setIsNoType.
	 */
	private boolean isNoType;

	/**
	 * Only used for new parts, as the initial path on the input page; it must be set before the
	 * pages are added.
	 */
	private String eventPartTypePath;

	// The import that defines the type of the selected eventPart, if any.
	private ImportType selectedEventPartImportType = null;

	/*
	 * Editing domain used to execute the commands when the wizard finishes.
	 */
	private MMEEditingDomain editingDomain;

	/**
	 * With no selected part, the wizard stays in create mode and no import is resolved; isNoType
	 * keeps its default of false unless setIsNoType is called.
	 */
	public SelectEventPartRefactoringWizard(Refactoring refactoring, int flags, NamedElementType model) {
		super(refactoring, 4);
		this.model = model;
	}

	public SelectEventPartRefactoringWizard(Refactoring refactoring, int flags, 
											NamedElementType model, EventPartType selectedEventPartType) {
		// Delegates with isNew set to true.
		this(refactoring, flags, model, selectedEventPartType, true);
	}

	public SelectEventPartRefactoringWizard(Refactoring refactoring, int flags, NamedElementType model, EventPartType selectedEventPartType,
			boolean isNew) {
		super(refactoring, 4);
		this.model = model;
		this.selectedEventPartType = selectedEventPartType;
		this.isNew = isNew;
		// isNoType starts equal to isNew, so new parts begin with no type.
		this.isNoType = isNew;
		if (selectedEventPartType != null) {
			// Resolved once here, so isSMO and getSelectedEventPartImportType describe the type
			// the part had when the wizard opened.
			selectedEventPartImportType = getImportType(selectedEventPartType);
		}
	}

	@Override
	protected void addUserInputPages() {
		if (isNew) {
			setWindowTitle(Messages.getString("CreateNewEventPartDialog.title"));
			setDefaultPageTitle(Messages.getString("CreateNewEventPartDialog.header"));
		} else {
			setWindowTitle(Messages.getString("SelectEventPartDialog.title"));
			setDefaultPageTitle(Messages.getString("SelectEventPartDialog.header"));
		}
		// In edit mode the page is pre-filled with the selected part's name, id and path; in
		// create mode only the preset path is passed in.
		newEPPage = new NewEventPartInputPage("NewEventPartPage", model);
		newEPPage.setIsNew(isNew);
		if (!isNew) {
			newEPPage.setName(selectedEventPartType.getDisplayName());
			newEPPage.setId(selectedEventPartType.getId());
			newEPPage.setPath(selectedEventPartType.getPath());
			newEPPage.setSelectedEventPartType(selectedEventPartType);
		} else {
			newEPPage.setPath(eventPartTypePath);
		}
		addPage(newEPPage);
	}

	public EventPartPrefixRefactoringProcessor getProcessor() {
		// Assumes the refactoring is a BmeExplorerRefactoring whose processor is an
		// EventPartPrefixRefactoringProcessor; any other combination fails the cast.
		return (EventPartPrefixRefactoringProcessor)((BmeExplorerRefactoring)getRefactoring()).getProcessor();
	}

	@Override
	public boolean performFinish() {
		// Use the Modeler Accessor for this
		modelAccessor = new NamedElementModelAccessor(editingDomain, model);

		// The work runs synchronously under a busy cursor, and performFinish then returns true in
		// every case.
		BusyIndicator.showWhile(this.getShell().getDisplay(), new Runnable() {
			public void run() {

				CompoundCommand command = new CompoundCommand();
				if (isNew) {
					String id = newEPPage.getId();
					String displayName = newEPPage.getDisplayName();
					String path = newEPPage.getPath();

					// The part is built detached and added through a command, so its creation is
					// undone together with the type changes.
					EventPartType newChild = MmFactory.eINSTANCE.createEventPartType();
					newChild.setId(id);
					newChild.setDisplayName(displayName);
					newChild.setPath(path);

					// Get the reference
					EReference eClass = null;
					// The containment feature is chosen from the event's kind: the inbound
					// event-part reference or the outbound one.
					if (model instanceof InboundEventType) {
						eClass = MmPackage.eINSTANCE.getInboundEventType_EventPart();
					} else if (model instanceof OutboundEventType) {
						eClass = MmPackage.eINSTANCE.getOutboundEventType_EventPart();
					}

					// Now that we have the EventPart, add it to the model
					command.append(modelAccessor.getAddCommand(eClass, model, newChild));
					// Later steps, such as clearing or setting the type, act on this new part.
					selectedEventPartType = newChild;
				}

				// Now set the eventPartType to the model
				if (isNoType && selectedEventPartType.getType() != null) {
					// The user has selected no Type
					command.append(modelAccessor.getSetCommand(MmPackage.eINSTANCE.getEventPartType_Type(), selectedEventPartType, null));

					/* If the current eventPart has the SMO always delete the previous SMO import*/
					if (isSMO()){
						// Removes the import from its container, which is the event model, so the
						// SMO schema is no longer referenced.
						command.append(modelAccessor.getRemoveCommand(MmPackage.eINSTANCE.getEventModelType_Import(),
							selectedEventPartImportType.eContainer(), selectedEventPartImportType));
					}
				} else {
					// This branch also runs when isNoType is set but the part has no type yet. If
					// the wizard holds no change, getRefactorCommand creates one itself.
					getRefactorCommand(command, getChange());
					SelectEventPartTypeWizardPage.EventPartInfoObject eventPartInfo = newEPPage.getSelectedEventPartInfoObject();
					if (eventPartInfo != null) {
						// update the eventPartType to the new type
						String newPrefix = getProcessor().getNewPrefix();
						QName typeQName = eventPartInfo.getTypeQName();
						// Only the prefix is replaced: a type with namespace N, local part Order
						// and prefix a becomes N, Order and b, where b is the new prefix.
						QName qNameWithNewPrefix = new QName(typeQName.getNamespaceURI(),typeQName.getLocalPart(),newPrefix);
						eventPartInfo.setType(qNameWithNewPrefix);
						EventPartUtil.setEventPartType(modelAccessor, command, selectedEventPartType, eventPartInfo);
					}
				}

				// An empty compound is skipped, so nothing is executed when there is nothing to
				// change.
				if (!command.getCommandList().isEmpty()) {
					modelAccessor.execute(command);
				}

				// Disposes the change held by the wizard, if any, after its effects have been
				// copied into the executed command.
				if (getChange() != null) {
					getChange().dispose();
				}
			}
		});

		return true;
	}

	/**
	 * Get the import type if this model uses.
	 * 
	 * @param selectedEventPartType
	 * @return ImportType
	 */
	private ImportType getImportType(EventPartType selectedEventPartType) {
		// Search order: climb from the event to its MonitorType, then scan the event model's
		// imports. The first import that has a component matching the type is returned, or null if
		// there is no type or no match.
		QName typeQName = (QName)selectedEventPartType.getType();
		if (typeQName == null) {
			// No Type
			return null;
		}
		String namespaceURI = typeQName.getNamespaceURI();
		EObject monitor = model.eContainer();
		// Requires the event to sit somewhere under a MonitorType; the loop climbs one container
		// at a time until it reaches one.
		while (!(monitor instanceof MonitorType)) {
			monitor = monitor.eContainer();
		}
		if (monitor instanceof MonitorType) {
			EventModelType eventModel = ((MonitorType)monitor).getEventModel();
			if (eventModel != null) {
				List<ImportType> imports = eventModel.getImport();
				if (imports != null && !imports.isEmpty()) {
					for (ImportType importType : imports) {
						if (!namespaceURI.equals("")) {
							String importNS = importType.getNamespace();
							if (importNS != null && namespaceURI.equals(importNS)) {
								List<XSDNamedComponent> components = null;
								// SMO imports and plain XSD imports are loaded through different
								// resolver methods; an import that yields no components is
								// skipped.
								if (XSDEventTypeResolver.isSmoImport(importType)) {
									components = XSDEventTypeResolver.smoSchemaLoader(importType);
								} else {
									components = XSDEventTypeResolver.xsdTypeLoader(importType);
								}

								if (components == null) {
									// no components
									continue;
								} else {
									for (XSDNamedComponent c : components) {
										QName compQName = QNameUtil.createQName(c.getQName());
										String targetNS = c.getTargetNamespace();
										if (namespaceURI.equals(targetNS)) {
											String searchName = compQName.getLocalPart();
											String typeName = typeQName.getLocalPart();
											if (searchName.equals(typeName)) {
												// first one
												return importType;
											}
										}
									}
								}
							}
						} else if (importType.getLocation() != null && importType.getLocation().startsWith("smo://")) {
							// no namespace check local part for SMO
							List<XSDNamedComponent> components = XSDEventTypeResolver.smoSchemaLoader(importType);
							if (components == null) {
								// no components for this SMO
								continue;
							}
							for (XSDNamedComponent c : components) {
								QName compQName = QNameUtil.createQName(c.getQName());
								String searchName = compQName.getLocalPart();
								String modelName = typeQName.getLocalPart();
								if (searchName.equals(modelName)) {
									// first one for this SMO
									return importType;
								}
							}
						}
					}
				}
			}
		}

		return null;
	}

	/**
	 * Walks the refactoring change tree recursively and appends an equivalent EMF command for each
	 * enabled leaf change to the compound, which it also returns. Disabled leaves add nothing.
	 */
	protected CompoundCommand getRefactorCommand(CompoundCommand compound, Change change) {
		if (change == null) {
			// When no change is given, a change is created by checking the refactoring's
			// conditions and then running its change operation.
			change = internalCreateChange(InternalAPI.INSTANCE,
					new CreateChangeOperation(new CheckConditionsOperation(getRefactoring(), 4),
							4), true);
		}
		if (change instanceof RenamePrefixChange && change.isEnabled()) {
			// A prefix rename becomes two commands on the document root's namespace prefix map:
			// remove the old entry, then add the new one.
			EReference eClass = MmPackage.eINSTANCE.getDocumentRoot_XMLNSPrefixMap();
			DocumentRoot docRoot = ((RenamePrefixChange)change).getDocumentRoot();
			Map.Entry oldPrefix = ((RenamePrefixChange)change).getOldValue();
			Map.Entry newPrefix = ((RenamePrefixChange)change).getNewValue();
			Command command = modelAccessor.getRemoveCommand(eClass, docRoot, oldPrefix);
			compound.append(command);
			// create the new entry
			compound.append(modelAccessor.getAddCommand(eClass, docRoot, newPrefix));

		} else if (change instanceof EObjectChange && change.isEnabled()) {
			EObjectChange eObjectChange = ((EObjectChange)change);
			EStructuralFeature feature = eObjectChange.getFeature();
			// Change type codes 1, 2 and 3 become add, set and remove commands; any other code
			// adds nothing.
			switch (eObjectChange.getType()) {
			// ADD
			case 1:
				compound.append(modelAccessor.getAddCommand(feature, eObjectChange.getModifiedElement(), eObjectChange.getValue()));
				break;
			// SET
			case 2:
				compound.append(modelAccessor.getSetCommand(feature, eObjectChange.getModifiedElement(), eObjectChange.getValue()));
				break;
			// REMOVE
			case 3:
				compound.append(modelAccessor.getRemoveCommand(feature, eObjectChange.getModifiedElement(), eObjectChange.getValue()));
				break;
			}
		} else if (change instanceof CompositeChange) {
			CompositeChange composite = ((CompositeChange)change);
			// Children are visited in order, so their commands are appended in the same order as
			// the composite's children.
			for (int i = 0; i < ((CompositeChange)change).getChildren().length; i++) {
				getRefactorCommand(compound, composite.getChildren()[i]);
			}
			return compound;
		}
		return compound;

	}

	/**
	 * Sets the editingDomain
	 * 
	 * @param editingDomain
	 */
	public void setEditingDomain(MMEEditingDomain editingDomain) {
		this.editingDomain = editingDomain;
	}

	public void setIsNoType(boolean isNoType) {
		this.isNoType = isNoType;
	}

	public void setEventPartTypePath(String eventPartTypePath) {
		this.eventPartTypePath = eventPartTypePath;
	}

	public EventPartType getEventPartType() {
		return selectedEventPartType;
	}

	/**
	 * Returns true if wizard page is complete and 'Finish' button is enabled.
	 * 
	 * @return true if wizard page is complete.
	 */
	@Override
	public boolean canFinish() {
		// Finish is enabled only from the dialog's current page, and that page must be complete;
		// the container is assumed to be a WizardDialog.
		WizardDialog dialog = (WizardDialog)getContainer();
		IWizardPage currentPage = dialog.getCurrentPage();
		return currentPage.isPageComplete();
	}

	/**
	 * Returns true if the current eventPart is defined in a SMO.
	 */
	public boolean isSMO() {
		// Checks the import resolved at construction, not any type chosen later in the dialog.
		return XSDEventTypeResolver.isSmoImport(selectedEventPartImportType);
	}

	/**
	 * Returns the import for the selected eventPart, null if none was found.
	 */
	public ImportType getSelectedEventPartImportType() {
		return selectedEventPartImportType;
	}

}
