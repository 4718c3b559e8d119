/*
 * Edits a dimension attribute's source metric and its level within its dimension. The source
 * metric sits in a read-only text beside a Browse button that opens a DMMBrowseElementDialog. The
 * chosen metric is written through the DimensionAttributeInfoModelAccessor; for a cube without a
 * monitoring context, that context is first set from the metric's container. The level is a
 * read-only combo listing 1..n, where n is the dimension's attribute count. refresh lazily creates
 * the accessor and registers this section as its listener, notifyChanged keeps both widgets in
 * step with model changes, and disposeModelAccessor detaches it.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.dmm;

import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.DialogMessages;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.InfoSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.SmartTextField;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.DimensionAttributeInfoModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.NamedElementModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.BaseMetricType;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionAttributeType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;

import java.math.BigInteger;
import java.util.ArrayList;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.fieldassist.DecoratedField;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.IManagedForm;

/**
 * Property section for viewing/editing the attributes associated with the
 * dimension
 */
public class DimensionAttributeInfoSection extends InfoSection {
	public static final String COPYRIGHT = "Copyright Example Corporation 2006, 2010.";

	/**
	 * Created on the first refresh with a non-null model and bound to that model until
	 * disposeModelAccessor clears it. It is null before then, so createClientArea leaves the level
	 * combo empty.
	 */
	private DimensionAttributeInfoModelAccessor infoModelAccessor;

	private DecoratedField sourceMetricDecTextField;

	private SmartTextField sourceMetricTextField;

	private Text sourceMetricText;

	private Button sourceMetricButton;

	private CCombo levelCombo;

	/**
	 * Constructor
	 */
	public DimensionAttributeInfoSection(IManagedForm mform) {
		super(mform);
	}

	protected Composite createClientArea(Composite parent, BeFormToolkit toolkit) {
		super.createClientArea(parent, toolkit, false);

		// source metric field
		toolkit.createLabel(parent, Messages
				.getString("DMM_DIMENSION_ATTR_SOURCE_METRIC")); //$NON-NLS-1$

		// Two-column holder for the source text and the Browse button, stretched across the row.
		Composite sourceMetricColumn = toolkit.createComposite(parent);
		GridLayout gl = new GridLayout();
		gl.numColumns = 2;
		gl.marginHeight = 1;
		gl.marginWidth = 1;
		gl.verticalSpacing = 0;
		sourceMetricColumn.setLayout(gl);
		sourceMetricColumn.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		sourceMetricDecTextField = toolkit.createTextDecoratedField(
				sourceMetricColumn, SWT.NONE, MmPackage.eINSTANCE
						.getDimensionAttributeType_AttributeSource());
		GridData gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gd.grabExcessHorizontalSpace = true;
		// A tiny width hint combined with grabExcessHorizontalSpace makes the text take the spare
		// width instead of sizing itself to a long metric name.
		gd.widthHint = 10;
		sourceMetricDecTextField.getLayoutControl().setLayoutData(gd);

		sourceMetricTextField = toolkit
				.createTextField(
						sourceMetricDecTextField,
						MmPackage.eINSTANCE
								.getDimensionAttributeType_AttributeSource());

		sourceMetricText = (Text) sourceMetricDecTextField.getControl();
		// Not editable, so the source changes only through the Browse dialog.
		sourceMetricText.setEditable(false);

		DialogMessages dialogMessages = new DialogMessages(
				"DMM_SELECT_DIMENSION_ATTR_METRIC_DIALOG_TITLE", "DMM_SELECT_DIMENSION_ATTR_METRIC_DIALOG_HEADER", //$NON-NLS-1$ //$NON-NLS-2$
				"DMM_SELECT_DIMENSION_ATTR_METRIC_DIALOG_DESC", "com.ibm.wbpm.wid.tkit.csh.level_source_helpid"); //$NON-NLS-1$ //$NON-NLS-2$

		// element types offered by the browse dialog
		final int[] elementTypes = { 0, 2, 1 };

		sourceMetricButton = toolkit.createButton(sourceMetricColumn, Messages
				.getString("BROWSE_BUTTON"), SWT.PUSH); //$NON-NLS-1$
		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		data.grabExcessHorizontalSpace = false;

		sourceMetricButton.setLayoutData(data);
		sourceMetricButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {

				// With no parent context the click does nothing.
				EObject container = DMMHelper
						.getParentContext(getModel());

				if (container != null) {
					DMMBrowseElementDialog browseElementDialog = new DMMBrowseElementDialog(
							getControl().getShell(), toolkit, container,
							elementTypes, false); // don't allow multi-selection

					ArrayList hiddenElements = new ArrayList();
					ArrayList disabledElements = new ArrayList();
					// The attribute's container's container is taken to be the cube; any other
					// nesting fails this cast.
					CubeType cube = (CubeType) (getModel()
							.eContainer().eContainer());
					// recur is true when the cube has no monitoring context yet. It is passed to
					// the helper and the dialog, and after OK it triggers setting that context.
					boolean recur = (cube.getMonitoringContextObject() == null) ? true
							: false;
					// Fills hiddenElements and disabledElements for the dialog, using the same
					// recur flag.
					DMMHelper
							.computeHiddenAndDisabledElements(
									null,
									(DimensionAttributeType) getModel(),
									hiddenElements, disabledElements, recur);

					browseElementDialog.setEnableElementCreation(true);

					browseElementDialog.setRecur(recur);

					if (getModel() != null) {
						// The current source is preselected so the dialog opens on it.
						browseElementDialog
								.setPreSelectedItems(((DimensionAttributeType) getModel())
										.getAttributeSourceObject());
					}

					browseElementDialog.setHiddenElements(hiddenElements);
					browseElementDialog.setDisabledElements(disabledElements);
					browseElementDialog.setDialogMessages(dialogMessages);

					if (browseElementDialog.open() == Window.OK) {
						if (recur) {
							// The selection must be a BaseMetricType. Example: for a cube with no
							// monitoring context, picking a metric first sets the cube's
							// MonitoringContext to the cube's path to the metric's container, then
							// sets the attribute source below.
							BaseMetricType metric = (BaseMetricType) browseElementDialog
									.getSelectedElement();
							infoModelAccessor
									.createAndExecuteSetCommand(
											MmPackage.eINSTANCE
													.getCubeType_MonitoringContext(),
											cube, cube
													.getPathToObject(metric
															.eContainer()));
						}

						infoModelAccessor
								.setAttributeSourceObject((BaseMetricType) browseElementDialog
										.getSelectedElement());

						// Only a MetricType selection also goes through setMetricValueForDimLevel;
						// other BaseMetricType selections stop once the source is set.
						if (browseElementDialog.getSelectedElement() instanceof MetricType) {
							MetricType met = (MetricType) browseElementDialog
									.getSelectedElement();
							DMMHelper.setMetricValueForDimLevel(met);
						}
					}
				}
			}
		});
		toolkit.paintBordersFor(sourceMetricColumn);

		// level field
		toolkit.createLabel(parent, Messages.getString("DMM_DIMENSION_ATTR_LEVEL")); //$NON-NLS-1$

		DecoratedField decField = toolkit.createComboDecoratedField(parent,
				SWT.READ_ONLY | SWT.DROP_DOWN, MmPackage.eINSTANCE
						.getDimensionAttributeType_Level());
		gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gd.grabExcessHorizontalSpace = true;
		gd.widthHint = 10;
		decField.getLayoutControl().setLayoutData(gd);

		toolkit
				.createComboField(decField, MmPackage.eINSTANCE
						.getDimensionAttributeType_Level());

		levelCombo = (CCombo) decField.getControl();
		// Read-only, so the level changes only by picking one of the listed numbers.
		levelCombo.setEditable(false);
		populateLevelValues();

		levelCombo.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Combo entries are 1-based: picking index 2 (label "3") moves the attribute to
				// level 3, and the accessor adjusts its peers. Index -1 (no selection) is ignored.
				int index = levelCombo.getSelectionIndex();

				if (index >= 0) {
					infoModelAccessor
							.moveToLevelAndAdjustPeers(BigInteger.valueOf(index + 1));
				}
			}
		});

		createSpacer(toolkit, parent, 2);

		return parent;
	}

	/**
	 * Rebuilds the entries "1".."n", where n is the attribute count of this attribute's dimension;
	 * for example, three attributes give "1", "2" and "3". With no accessor the combo stays empty.
	 */
	private void populateLevelValues() {
		levelCombo.removeAll();
		if (infoModelAccessor != null) {
			int numValues = infoModelAccessor.getDimension().getAttribute()
					.size();
			for (int i = 0; i < numValues; i++) {
				levelCombo.add(String.valueOf(i + 1), i);
			}
		}
	}

	public void refresh() {
		super.refresh();

		if (getModel() != null) {
			// The accessor is created only once, so a new model needs disposeModelAccessor first,
			// or the old accessor stays bound.
			if (infoModelAccessor == null) {
				infoModelAccessor = new DimensionAttributeInfoModelAccessor(
						getEditingDomain(), getModel());
				infoModelAccessor.addListener(this);
			}

			// With no attribute source the text is cleared rather than left showing an earlier
			// value.
			if (infoModelAccessor.getAttributeSource() != null) {
				sourceMetricText
						.setText(DMMHelper.getName(infoModelAccessor
								.getAttributeSourceObject(), infoModelAccessor
								.getAttributeSource()));
			} else {
				sourceMetricText.setText(""); //$NON-NLS-1$
			}

			// Repopulated on every refresh because the attribute count, and so the level range,
			// can change.
			populateLevelValues();

			if (infoModelAccessor.getLevel() != null) {
				// Level is 1-based and the combo index 0-based, so level 2 selects index 1. A null
				// level leaves the selection as it was.
				levelCombo.select(infoModelAccessor.getLevel().intValue() - 1);
			}

			refreshGeneralInfo();
			refreshErrorStatus();
		}
	}

	/**
	 * Refreshes the error status.
	 */
	public void refreshErrorStatus() {
		// Registers the source metric field against the model so the superclass's error pass
		// covers it; this has to happen before the super call.
		setWidgetsMap(sourceMetricTextField, getModel());
		// the super class takes care of the remaining widgets
		super.refreshErrorStatus();
	}

	/**
	 * Reached through the listener added in refresh; it uses infoModelAccessor without a null
	 * check, which holds while the listener is registered.
	 */
	public void notifyChanged(Notification notification) {
		super.notifyChanged(notification);

		// Only attribute-source and level notifications touch this section's own widgets; all
		// other features are left to super.
		if (MmPackage.eINSTANCE.getDimensionAttributeType_AttributeSource()
				.equals(notification.getFeature())) {
			setText(sourceMetricText, DMMHelper.getName(infoModelAccessor
					.getAttributeSourceObject(), infoModelAccessor
					.getAttributeSource()));
		}

		if (MmPackage.eINSTANCE.getDimensionAttributeType_Level().equals(
				notification.getFeature())
				&& infoModelAccessor.getLevel() != null) {
			levelCombo.select(infoModelAccessor.getLevel().intValue() - 1);
		}
	}

	/**
	 * Dispose the model accessor.
	 */
	public void disposeModelAccessor() {
		// The listener is removed before the field is nulled, so notifyChanged no longer runs
		// against this accessor and the next refresh binds a new one.
		if (infoModelAccessor != null) {
			infoModelAccessor.removeListener(this);
			infoModelAccessor = null;
		}
	}

	/**
	 * Return the dimension attribute type model accessor
	 * 
	 * @return
	 */
	public NamedElementModelAccessor getModelAccessor() {
		return infoModelAccessor;
	}

	/**
	 * Select the attribute, level field if the given feature.
	 */
	public void selectGotoObject(EObject obj, String feature) {
		super.selectGotoObject(obj, feature);
		// The feature string is matched against the EMF feature names. The source text gets focus
		// with its content selected, and the level combo just gets focus.
		if (MmPackage.eINSTANCE.getDimensionAttributeType_AttributeSource()
				.getName().equals(feature)) {
			sourceMetricText.setFocus();
			sourceMetricText.selectAll();
		}

		if (MmPackage.eINSTANCE.getDimensionAttributeType_Level().getName()
				.equals(feature)) {
			levelCombo.setFocus();
		}
	}
}
