/*
 * Stand-in for the BPM common UI message helper (vendor IDE library, not served): puts a warning icon
 * and a wrapped text of a width into a composite.
 */
package com.ibm.bpm.common.ui.calendar;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public final class MessageUtils {
	private MessageUtils() {
	}

	public static void addWarningMessage(Composite parent, String message, int width) {
		parent.setLayout(new GridLayout(2, false));
		Label icon = new Label(parent, SWT.NONE);
		icon.setImage(parent.getDisplay().getSystemImage(SWT.ICON_WARNING));
		Label text = new Label(parent, SWT.WRAP);
		text.setText(message);
		GridData data = new GridData(SWT.FILL, SWT.CENTER, true, false);
		data.widthHint = width;
		text.setLayoutData(data);
	}
}
