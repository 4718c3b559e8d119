/*
 * Builds a dialog for creating a named element tied to a source metric: below the base fields it
 * adds a read-only text field holding the metric's path and a Browse button. Browse opens a
 * DMMBrowseElementDialog set up from this dialog's fields; on OK the chosen metric and its path
 * are stored and shown, and the name may be replaced by the metric's display name. The text
 * field's modify listener copies the text back into sourceMetricPath and re-validates. Validation
 * warns while no path is set. The browse settings are read only when Browse is clicked, so their
 * setters must be called before the user clicks it.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common;

import com.ibm.wbimonitor.xml.editor.ui.rcp.dmm.DMMBrowseElementDialog;
import com.ibm.wbimonitor.xml.editor.ui.rcp.dmm.DMMHelper;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.BaseMetricType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class NewNamedElementFromSourceMetricDialog extends NewNamedElementDialog {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2008."; //$NON-NLS-1$

	/**
	 * Context derived from the parent element in the constructor; it is the root the browse dialog
	 * works from.
	 */
	private EObject parentContext = null;
	// element type ids offered by the browse dialog
	private int[] elementTypes = new int[] { 0, 2, 3, 1 };
	private boolean isMulti = false;
	private boolean recur = false;
	/**
	 * Pre-selection handed as-is to the browse dialog; null unless setSelectedItems was called.
	 */
	private Object selectedItems = null;
	/**
	 * Once setHiddenElements gets a non-null list, that same list object is held here, so a later
	 * null argument clears the caller's list, not a copy.
	 */
	private List hiddenElements = new ArrayList();
	private List disabledElements = new ArrayList();
	private boolean elementCreation = true;
	private boolean useSourceMetricName = false;

	
	/**
	 * Caller's messages, kept so validation can look up a custom warning under
	 * MSG_KEY_NO_SRC_METRIC.
	 */
	private DialogMessages dialogMessages = null;

	/**
	 * Starts as the constructor argument and is then set by Browse and by the text listener;
	 * validateAdditionalContents checks only this value.
	 */
	protected String sourceMetricPath = null;
	protected BaseMetricType sourceMetric = null;
	/**
	 * The title given to the constructor; the name is auto-replaced only while it still equals
	 * this string.
	 */
	protected String originalName = null;

	protected Text sourceMetricText = null;
	protected Button sourceMetricButton = null;
	private DialogMessages sourceMetricDialogMessages = null;

	public NewNamedElementFromSourceMetricDialog(Shell parentShell, BeFormToolkit toolkit,
			DialogMessages messages, String title, String sourceMetricPath, 
			NamedElementType parent) {
		super(parentShell, toolkit, messages, title, parent);
		// Default texts and help id for the browse dialog; setSourceMetricDialogMessages replaces
		// them.
		this.sourceMetricDialogMessages = new DialogMessages(
				"DMM_SELECT_MEASURE_DIALOG_TITLE", //$NON-NLS-1$
				"DMM_SELECT_MEASURE_DIALOG_HEADER", //$NON-NLS-1$
				"DMM_SELECT_MEASURE_DIALOG_DESC", //$NON-NLS-1$
				"com.ibm.wbpm.wid.tkit.csh.measure_source_helpid"); //$NON-NLS-1$
		dialogMessages = messages;
		this.sourceMetricPath = sourceMetricPath;

		originalName = title;

		this.parentContext = DMMHelper.getParentContext(parent);
	}
	
	public String getSourceMetricPath() {
		return sourceMetricPath;
	}

	@Override
	protected void createAdditionalContent(final BeFormToolkit toolkit,
			Composite parent) {
		
		toolkit.createLabel(parent, Messages.getString("DMM_MEASURE_SOURCE_METRIC")); //$NON-NLS-1$

		
		Composite c = toolkit.createComposite(parent);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.marginHeight = 1;
		gridLayout.marginWidth = 1;
		gridLayout.verticalSpacing = 0;
		c.setLayout(gridLayout);

		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		c.setLayoutData(gd);

		sourceMetricText = toolkit.createText(c, sourceMetricPath);
		gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gd.grabExcessHorizontalSpace = true;
		gd.widthHint = 10;
		sourceMetricText.setLayoutData(gd);

		// Because the field is not editable, its modify listener runs only when Browse calls
		// setText.
		sourceMetricText.setEditable(false);

		sourceMetricText.addModifyListener(new ModifyListener() {

			public void modifyText(ModifyEvent e) {

				// Keeps the path in step with the field, and validate() lets the missing-metric
				// warning clear once a metric is picked.
				sourceMetricPath = sourceMetricText.getText();

				validate();

			}
		});

		sourceMetricButton = toolkit.createButton(c, Messages.getString("BROWSE_BUTTON"), SWT.PUSH); //$NON-NLS-1$
		gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gd.grabExcessHorizontalSpace = false;
		sourceMetricButton.setLayoutData(gd);

		sourceMetricButton.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {

				// Every option is read at click time, so setters called before the click affect
				// this dialog and later calls affect only later clicks.
				DMMBrowseElementDialog dialog = new DMMBrowseElementDialog(
						getShell(), toolkit, parentContext, getElementTypes(),
						isMulti);
				dialog.setEnableElementCreation(elementCreation);
				dialog.setDisabledElements(disabledElements);
				dialog.setHiddenElements(hiddenElements);
				dialog.setPreSelectedItems(selectedItems);
				dialog.setRecur(recur);

				dialog.setDialogMessages(sourceMetricDialogMessages);

				if (dialog.open() == Window.OK) {
					// The cast assumes the browse dialog returns only BaseMetricType elements; a
					// null selection leaves the path and text unchanged.
					sourceMetric = (BaseMetricType) dialog
							.getSelectedElement();

					if (sourceMetric != null) {

						sourceMetricPath = sourceMetric
								.getPathToObject(sourceMetric);
						String displayPath = sourceMetricPath;

						// setText fires the modify listener, which stores the same path again and
						// re-runs validation.
						sourceMetricText.setText(displayPath);

						// Example: if originalName is "New Measure" and getName() still returns
						// "New Measure", the name becomes the metric's display name; if the user
						// typed "Cost", it is left alone, and nothing changes unless
						// setUseSourceMetricName(true) was called.
						if(isUseSourceMetricName() && 
								getName() != null &&
								getName().equals(originalName) ) {
							setName(sourceMetric.getDisplayName());
						}
					}

				}

			}
		});

	}
	
	@Override
	protected boolean validateAdditionalContents() {
		// A null or empty path both fail, so a dialog constructed with a null path shows the
		// warning until a metric is chosen.
		if (sourceMetricPath == null || sourceMetricPath.length() <= 0 ) {
			
			String msg = null;
			// The caller's message for MSG_KEY_NO_SRC_METRIC wins; with no DialogMessages or no
			// entry, the bundle's default warning is used.
			if( dialogMessages != null )
				msg = dialogMessages.getMessage(MSG_KEY_NO_SRC_METRIC);
			if( msg == null )
				msg = Messages.getString("DMM_NO_SOURCE_METRIC_WARN"); //$NON-NLS-1$

			setMessage(msg, IMessageProvider.WARNING);

			return false;
		}		
		return true;
	}

	
	/**
	 * Key looked up in the caller's DialogMessages for the missing-source-metric warning.
	 */
	public static final String MSG_KEY_NO_SRC_METRIC = "NoSourceMetricWarn";

	public BaseMetricType getSourceMetric() {
		return sourceMetric;
	}

	/**
	 * Sets only the field: the path, the text field and validation are not updated.
	 */
	public void setSourceMetric(BaseMetricType sourceMetric) {

		this.sourceMetric = sourceMetric;

	}

	/**
	 * A null array, as from setElementTypes(null), is replaced by an empty one and stored, so the
	 * browse dialog never gets null.
	 */
	public int[] getElementTypes() {
		if (elementTypes == null)
			elementTypes = new int[0];
		return elementTypes;
	}

	public Object getSelectedItems() {
		return selectedItems;
	}

	/**
	 * Sets the types for the objects the user selects from the dialog
	 * 
	 * @param types
	 */
	public void setElementTypes(int[] types) {
		elementTypes = types;
	}

	/**
	 * Sets the elements that should be hidden in the browse dialog; null
	 * clears the current list.
	 * 
	 * @param hidden
	 *            a collection of elements
	 */
	public void setHiddenElements(List hidden) {
		if (hidden == null)
			hiddenElements.clear();
		else
			this.hiddenElements = hidden;

	}

	public void setRecur(boolean rec) {
		this.recur = rec;
	}

	/**
	 * Sets the objects that are not allowed to be selected. The objects present in
	 * the collection will be greyed out so the user cannot select them
	 * 
	 * @param disabled
	 *            List of object to be disabled
	 */
	public void setDisabledElements(List disabled) {

		if (disabled == null)
			disabledElements.clear();
		else
			this.disabledElements = disabled;

	}

	/**
	 * pre-selected elements for the browse dialog
	 * 
	 * @param selected
	 */
	public void setSelectedItems(Object selected) {
		selectedItems = selected;
	}

	public Collection getHiddenElements() {
		return hiddenElements;
	}

	/**
	 * Sets whether element creation is enabled in the browse dialog.
	 * @param enable
	 */
	public void setEnableElementCreation(boolean enable) {
		elementCreation = enable;
	}

	public void setSourceMetricDialogMessages(DialogMessages dialogMessages) {
		this.sourceMetricDialogMessages = dialogMessages;
	}

	public boolean isUseSourceMetricName() {
		return useSourceMetricName;
	}

	public void setUseSourceMetricName(boolean useSourceMetricName) {
		this.useSourceMetricName = useSourceMetricName;
	}

}
