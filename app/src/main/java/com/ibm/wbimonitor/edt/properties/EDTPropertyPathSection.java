/*
 * Displays the name and path of the selected property definition as read-only labels.
 * createControls builds two caption/value rows, the path row placed 4 pixels below the name row
 * and aligned to its left edge; refresh fills the value labels from the model. Because nothing
 * listens to these labels, no commands are issued and no non-user-change bracket is needed.
 */
package com.ibm.wbimonitor.edt.properties;

import com.ibm.wbimonitor.edt.Messages;
import com.ibm.wbimonitor.xml.model.eventdefinition501.PropertyType;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class EDTPropertyPathSection extends IEDTSection {

	private static final String copyright = "Licensed Material - Property of Acme  5724-I66 (C) " +
    "Copyright Acme Ltd 2005, 2011 - All Rights Reserved. Note to U.S. Government Users " +
    "Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule " +
    "Contract with Acme Ltd.".intern();

	/**
	 * Value labels filled by refresh; both are created in createControls, which must run before
	 * refresh.
	 */
	protected Label pathLabel, nameLabel;

	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage) {
		super.createControls(parent, aTabbedPropertySheetPage);

		try {
			TabbedPropertySheetWidgetFactory factory = getWidgetFactory();
			Composite composite = factory.createFlatFormComposite(parent);

			Label label;

			label = factory.createLabel(composite, Messages.PropertiesView_PropertyName);
			FormData formData = new FormData();
			formData.left = new FormAttachment(0, 0);
			formData.top = new FormAttachment(0, 0);
			label.setLayoutData(formData);

			nameLabel = factory.createLabel(composite, ""); //$NON-NLS-1$
			formData = new FormData();
			formData.left = new FormAttachment(label, 5, SWT.RIGHT);
			formData.top = new FormAttachment(label, 0, SWT.TOP);
			// Each value label starts 5 pixels right of its caption and is clipped at half the
			// composite width.
			formData.right = new FormAttachment(50, 0);
			nameLabel.setLayoutData(formData);

			Label pathNameLabel = factory.createLabel(composite, Messages.PropertiesView_PropertyPath);
			formData = new FormData();
			formData.left = new FormAttachment(label, 0, SWT.LEFT);
			// Placing the path caption 4 pixels under the name caption, left-aligned with it,
			// stacks the two rows; the path value label then follows that caption.
			formData.top = new FormAttachment(label, 4, SWT.BOTTOM);
			pathNameLabel.setLayoutData(formData);

			pathLabel = factory.createLabel(composite, ""); //$NON-NLS-1$
			formData = new FormData();
			formData.left = new FormAttachment(pathNameLabel, 5, SWT.RIGHT);
			formData.top = new FormAttachment(pathNameLabel, 0, SWT.TOP);
			formData.right = new FormAttachment(50, 0);
			pathLabel.setLayoutData(formData);

		} catch( RuntimeException e){
			throw e;
		}
	}

	public void refresh() {
		super.refresh();

		PropertyType ms = getPropertyType();
		// When no PropertyType is selected both labels keep their previous text.
		if (ms != null) {
			String path = ms.getPath();
			// A null path or name is shown as an empty string so the label is never given null.
			if (path == null)
				path = ""; //$NON-NLS-1$

			pathLabel.setText(path);

			String name = ms.getName();
			if (name == null)
				name = ""; //$NON-NLS-1$

			nameLabel.setText(name);
		}

	}

	/**
	 * Returns null when the model object is missing or not a PropertyType; refresh checks for
	 * this.
	 */
	protected PropertyType getPropertyType() {
		EObject ibo = getModel(PropertyType.class);
		PropertyType propertyType = null;
		if (ibo instanceof PropertyType) {
			propertyType = (PropertyType) ibo;
		}
		return propertyType;
	}

}
