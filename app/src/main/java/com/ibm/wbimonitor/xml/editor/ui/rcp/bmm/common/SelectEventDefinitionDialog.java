/*
 * Dialog for picking an event definition or a related element from a tree. The OK button is
 * enabled by the kind of selection and by the element-type codes the dialog was opened with. At
 * construction it climbs from the parent object to its MonitorType and loads the event definitions
 * of that model's imports whose location ends in cbe. selectionChanged compares a chosen
 * definition against those by resource URI and by name.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.eventdefinition501.EventDefinitionType;
import com.ibm.wbimonitor.xml.model.mm.ImportType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.util.EventTypeResolver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.internal.resources.File;
import org.eclipse.core.resources.IResource;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.xsd.XSDNamedComponent;

public class SelectEventDefinitionDialog extends SelectElementDialog {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2007."; //$NON-NLS-1$

	/**
	 * Event definitions already imported into the monitor's event model; they are filled once by
	 * initImportedEventList and read by both comparison methods.
	 */
	private List eventList = new ArrayList();

	public SelectEventDefinitionDialog(Shell parentShell, BeFormToolkit toolkit,
			EObject parentObject, int elementTypes) {
		super(parentShell, toolkit, parentObject, elementTypes);
		int rtlStyle = EditorPlugin.isRIGHTTOLEFT()?SWT.RIGHT_TO_LEFT:0;
		setShellStyle(getShellStyle() | rtlStyle | SWT.RESIZE);
		initImportedEventList();
		setExpandLevel(1);
	}

	protected Control createDialogArea(Composite parent) {
		Control composite = super.createDialogArea(parent);
		setTitleImage(EditorPlugin.getDefault().getImage("event_def_wiz")); //$NON-NLS-1$
		return composite;
	}

	private void initImportedEventList() {
		EObject imports = getParentObject();
		// The loop ends only at a MonitorType ancestor, so after it only a model without an event
		// model returns early.
		while(!(imports instanceof MonitorType)) {
			imports = imports.eContainer();
		}
		if (!(imports instanceof MonitorType) || ((MonitorType)imports).getEventModel() == null) {
			return;
		}
		List imts = ((MonitorType)imports).getEventModel().getImport();
		Object types = null;
		for (Iterator it = imts.iterator(); it.hasNext();) {
			ImportType element = (ImportType) it.next();
			// Only imports whose location ends in cbe are loaded; a null result from the loader
			// adds nothing.
			if (element.getLocation() != null	&& element.getLocation().endsWith("cbe")) { //$NON-NLS-1$
				List evtImportList = EventTypeResolver.eventLoader(element, null);
				if (evtImportList != null)
					eventList.addAll(evtImportList);
			}
		}
	}

	protected void selectionChanged() {
		IStructuredSelection sel = (IStructuredSelection)getTreeViewer().getSelection();

		setSelectedElement(sel);

		Button okButton = getButton(IDialogConstants.OK_ID);
		if (okButton != null) {
			// The 8 code is tested before 15, so when both were passed only the rules of 8 apply.
			if (selectType(8)) {
				if (sel.getFirstElement() instanceof EventDefinitionType) {
					EventDefinitionType evt = (EventDefinitionType) sel
							.getFirstElement();
					if (evt != null
							&& !eventModelContainsEventDefinition(evt)) {
						String eventName = evt.getName();
						boolean existed = false;
						for (Iterator it = eventList.iterator(); it.hasNext();) {
							EventDefinitionType element = (EventDefinitionType) it
									.next();
							if (element.getName().equals(eventName)) {
								existed = true;
								break;
							}
						}
						if (existed) {
							okButton.setEnabled(false);
							setMessage(Messages.getString("MSG_EVENT_EXISTED"), IMessageProvider.ERROR); //$NON-NLS-1$
							return;
						} else {
							okButton.setEnabled(true);
							setMessage(Messages.getString("SELECT_EVENT_MSG")); //$NON-NLS-1$
							return;
						}
					} else {
						okButton.setEnabled(true);
					}
				} else if (sel.getFirstElement() instanceof IResource) {
					okButton.setEnabled(false);
				}
			} else if (selectType(15)) {
				if ((sel.getFirstElement() instanceof File)
						|| (sel.getFirstElement() instanceof EventDefinitionType)
						|| (sel.getFirstElement() instanceof XSDNamedComponent))
					okButton.setEnabled(true);
				else
					okButton.setEnabled(false);
			} else {
				okButton.setEnabled(false);
			}
		}

		// Reached on every path except the two early returns, and replaces any earlier error
		// message.
		setMessage(Messages.getString("SELECT_EVENT_MSG")); //$NON-NLS-1$
	}

	private boolean eventModelContainsEventDefinition(EventDefinitionType def) {
		for (Iterator it = eventList.iterator(); it.hasNext();) {
			EventDefinitionType element = (EventDefinitionType) it.next();
			// Compares resource URIs only, so any definition in the same file as an imported one
			// counts as contained, whatever its name.
			if (element.eResource().getURI().equals(def.eResource().getURI())) {
				return true;
			}
		}
		return false;
	}

	private boolean selectType(int type) {
		int[] elementTypes = getElementTypes();
		for (int i = 0; i < elementTypes.length; i++) {
			if (elementTypes[i] == type) {
				return true;
			}
		}
		return false;
	}
}
