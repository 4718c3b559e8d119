/*
 * Shows a cube's details in a managed form: the inherited named-element fields, plus a read-only
 * text for the cube's monitoring context that only the Browse button can change. The model
 * accessor is created on the first refresh that has a model, and this section is registered as its
 * listener. After that, notifyChanged rewrites the text whenever the cube's monitoring context
 * feature changes. createClientArea must run before refresh, because refresh writes into
 * monitorContextText. The Browse handler relies on the accessor that refresh creates.
 * disposeModelAccessor detaches the listener, so the next refresh builds a fresh accessor.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.dmm;

import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.DialogMessages;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.InfoSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.SmartTextField;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.CubeInfoModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.NamedElementModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionalModelType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.fieldassist.DecoratedField;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.IManagedForm;

public class CubeInfoSection extends InfoSection {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2008."; //$NON-NLS-1$

	private Text monitorContextText;

	private Button monitorContextButton;

	/**
	 * Stays null until refresh sees a non-null model, and is reset to null by
	 * disposeModelAccessor.
	 */
	private CubeInfoModelAccessor infoModelAccessor;
	
	private SmartTextField monitorContextTextField;
	
	private DecoratedField monitorContextDecTextField;

	public CubeInfoSection(IManagedForm managedForm) {
		super(managedForm);
	}

	protected Composite createClientArea(Composite parent, BeFormToolkit toolkit) {
		super.createClientArea(parent, toolkit, false);

		toolkit.createLabel(parent, Messages.getString("DMM_CUBE_SOURCE_MC")); //$NON-NLS-1$

		Composite monitorContextComposite = toolkit.createComposite(parent);
		GridLayout monitorContextLayout = new GridLayout();
		monitorContextLayout.numColumns = 2;
		monitorContextLayout.marginHeight = 1;
		monitorContextLayout.marginWidth = 1;
		monitorContextLayout.verticalSpacing = 0;
		monitorContextComposite.setLayout(monitorContextLayout);
		monitorContextComposite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		
		// The decorated field is tied to the CubeType monitoringContext feature, so
		// refreshErrorStatus can attach problem markers for that feature to this control.
		monitorContextDecTextField = toolkit.createTextDecoratedField(monitorContextComposite, SWT.NONE, MmPackage.eINSTANCE.getCubeType_MonitoringContext());
		
		GridData monCtxFieldGD = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		monCtxFieldGD.grabExcessHorizontalSpace = true;
		// A small width hint together with grabbing excess space keeps a long context name from
		// widening the layout; the field fills whatever width is free instead.
		monCtxFieldGD.widthHint = 10;

		monitorContextDecTextField.getLayoutControl().setLayoutData(monCtxFieldGD);

		monitorContextTextField = toolkit.createTextField(monitorContextDecTextField, MmPackage.eINSTANCE.getCubeType_MonitoringContext());
		
		monitorContextText = (Text) monitorContextDecTextField.getControl();
		// Kept read-only so the value changes only through the Browse dialog or model
		// notifications.
		monitorContextText.setEditable(false);
		
		final DialogMessages dm = new DialogMessages("DMM_SELECT_MC_DIALOG_TITLE", "DMM_SELECT_MC_DIALOG_HEADER", 
				"DMM_SELECT_MC_DIALOG_DESC", "com.ibm.wbpm.wid.tkit.csh.cube_mc_helpid");
		

		monitorContextButton = toolkit.createButton(monitorContextComposite, Messages.getString("BROWSE_BUTTON"), SWT.PUSH); //$NON-NLS-1$
		GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gridData.grabExcessHorizontalSpace = false;
		monitorContextButton.setLayoutData(gridData);

		monitorContextButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// element type id of monitoring contexts
				int[] elementType = { 13 };

				// If no parent context is found for the cube, the click does nothing.
				EObject bmObject = DMMHelper.getParentContext(getModel());

				if (bmObject != null) {
					DMMBrowseElementDialog dialog = new DMMBrowseElementDialog(getControl().getShell(), toolkit, bmObject,
							elementType, false);
		    		dialog.setEnableElementCreation(true);

					dialog.setPreSelectedItems(((CubeType) getModel()).getMonitoringContextObject());
					// Monitoring contexts already used by cubes in the containing dimensional
					// model are offered but disabled; the cast assumes the cube's container is a
					// DimensionalModelType.
					dialog.setDisabledElements(DMMHelper.getMonitoringContextsReferencedByCubes((DimensionalModelType) getModel().eContainer()));
					dialog.setDialogMessages(dm);
					
					int openRc = dialog.open();
					// Cancelling leaves the model untouched; only OK writes the chosen context
					// through the accessor.
					if (openRc == Dialog.OK) {
						// This assumes refresh has already created infoModelAccessor; before that,
						// this line would throw a NullPointerException.
						infoModelAccessor.setMonitoringContextObject((MonitoringContextType) dialog.getSelectedElement());
					}
				}
			}
		});

		toolkit.paintBordersFor(monitorContextComposite);

		createSpacer(toolkit, parent, 2);

		return parent;
	}

	/**
	 * We need to hook up the model accessor in an override of main refresh
	 * method since that's where we have the input model and we need it before
	 * we try and refresh the fields.
	 */
	public void refresh() {
		super.refresh();

		if (getModel() != null) {

			// The accessor is built once and later refreshes reuse it, so it keeps the model it
			// was created with until disposeModelAccessor clears it.
			if (infoModelAccessor == null) {
				infoModelAccessor = new CubeInfoModelAccessor(getEditingDomain(), getModel());
				infoModelAccessor.addListener(this);

			}
			
			// With no monitoring context set, the text is cleared so that a previously shown name
			// does not linger.
			if (infoModelAccessor.getMonitoringContext() != null) {
				monitorContextText.setText(DMMHelper.getName(infoModelAccessor.getMonitoringContextObject(), infoModelAccessor
						.getMonitoringContext()));
				} else {
					monitorContextText.setText(""); //$NON-NLS-1$
				}
				
			refreshGeneralInfo();
			refreshErrorStatus();
		}

	}

	
	public void refreshErrorStatus() {
		// The field-to-model mapping is registered before the superclass computes error status, so
		// errors for the monitoring context can be shown on this field.
		setWidgetsMap(monitorContextTextField, this.getModel());
		super.refreshErrorStatus();
	}
	
	
	protected void addListeners() {
		super.addListeners();
	}

	public void notifyChanged(
			org.eclipse.emf.common.notify.Notification notification) {
		super.notifyChanged(notification);

			// Only changes to the monitoring context feature update this text; all other features
			// are left to the superclass handling above.
			if (MmPackage.eINSTANCE.getCubeType_MonitoringContext().equals(
					notification.getFeature())) {
				
				
				setText(monitorContextText, DMMHelper
							.getName(infoModelAccessor.getMonitoringContextObject(), infoModelAccessor.getMonitoringContext()));
			}

	}

	public void disposeModelAccessor() {
		if (infoModelAccessor != null) {
			// The listener is removed before the reference is dropped, so the old accessor stops
			// calling back into this section.
			infoModelAccessor.removeListener(this);
			infoModelAccessor = null;
		}
	}

	public NamedElementModelAccessor getModelAccessor() {
		return infoModelAccessor;
	}

	/**
	 * Selects element that belongs in info section
	 * 
	 * @param target
	 *            - element shown in this info section
	 * @param feature
	 *            - feature on element
	 */
	public void selectGotoObject(EObject target, String feature) {

		super.selectGotoObject(target, feature);
		
		// The incoming feature is matched by its EMF feature name; on a match, focus moves to the
		// context text and its contents are selected.
		if (MmPackage.eINSTANCE.getCubeType_MonitoringContext().getName().equals(feature)) {

			monitorContextText.setFocus();
			monitorContextText.selectAll();
		}
		
		
	}
}
