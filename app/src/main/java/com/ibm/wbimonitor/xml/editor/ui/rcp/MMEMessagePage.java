/*
 * Displays a single centred message in a label that fills the page; the text may be set before or
 * after the control exists.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.part.Page;

/**
 * Simple page to display messages
 *
 */
public class MMEMessagePage extends Page {
	public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2007."; //$NON-NLS-1$

	private Composite pgComp;
	private CLabel msgLabel;
	private String message = ""; //$NON-NLS-1$
	/**
	 * Created with a null device and owned by this page, so dispose releases it; it is the top
	 * colour of the label's gradient.
	 */
	private Color lightBlue = new Color(null, 200, 200, 200);
	
	/**
	 * Constructor
	 */
	public MMEMessagePage() {
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.part.IPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent) {
		pgComp = new Composite(parent, SWT.NONE);
		pgComp.setLayout(new FillLayout());
		
		msgLabel = new CLabel(pgComp, SWT.CENTER);
        // Vertical gradient from lightBlue down to white across the full label height, with one
        // stop at 100 percent.
        msgLabel.setBackground(new Color[] {lightBlue, ColorConstants.white }, new int[] {100}, true);
		msgLabel.setText(message);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.part.IPage#getControl()
	 */
	public Control getControl() {
		return pgComp;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.part.IPage#dispose()
	 */
	public void dispose() {
		super.dispose();
		lightBlue.dispose();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.part.IPage#setFocus()
	 */
	public void setFocus() {
		// Needs createControl to have run first, since pgComp is null until then.
		pgComp.setFocus();

	}

	/**
	 * @param message The message to display
	 */
	public void setMessage(String message){
		this.message = message;
		// Before createControl the label does not exist yet, so the text is only stored, and
		// createControl applies it later.
		if (msgLabel != null){
			msgLabel.setText(message);
		}
	}
}
