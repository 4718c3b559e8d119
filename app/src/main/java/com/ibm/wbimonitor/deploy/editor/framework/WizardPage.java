/*
 * An abstract wizard page that builds a filling GridLayout composite and passes it to the
 * subclass's createClientArea. Once the subclass has filled it, the composite is registered as the
 * page's control.
 */
package com.ibm.wbimonitor.deploy.editor.framework;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

public abstract class WizardPage extends org.eclipse.jface.wizard.WizardPage
{
    public static final String COPYRIGHT = "(C) Copyright Example Systems 2006."; //$NON-NLS-1$

	public WizardPage(String pageName)
	{
		super(pageName);
	}

	public WizardPage(String pageName, String title, ImageDescriptor titleImage)
	{
		super(pageName, title, titleImage);
	}

	public void createControl(Composite parent)
	{
		Composite pageArea = WidgetFactory.createComposite(parent);
		pageArea.setLayoutData(new GridData(GridData.FILL_BOTH));
		pageArea.setLayout(new GridLayout());

		createClientArea(pageArea);

		// The control is set only after the subclass has added its widgets, so the page never
		// exposes an empty area.
		setControl(pageArea);
	}

	protected abstract void createClientArea(Composite parent);
}
