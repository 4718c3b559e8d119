/*
 * Creates the text control that a DecoratedField wraps. It first adjusts the margins and spacing
 * of the parent's FormLayout. It then makes a toolkit text tied to the given feature object and
 * paints toolkit borders on the parent.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.framework;

import org.eclipse.jface.fieldassist.IControlCreator;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;

public class TextControlCreator implements IControlCreator {
	
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007."; 

	private BeFormToolkit ivToolkit;
	private Object featureObject;
	
	public TextControlCreator(BeFormToolkit toolkit, Object object)
	{
		this.ivToolkit = toolkit;
		this.featureObject = object;
	}
	
	public Control createControl(Composite parent, int style) {
		// The cast needs the parent to use a FormLayout; any other layout throws
		// ClassCastException.
		FormLayout tempLayout = (FormLayout) parent.getLayout();
		tempLayout.marginWidth = 2;
		tempLayout.marginHeight = 2;
		tempLayout.spacing = 1;
		parent.setLayout(tempLayout);
		// Make a text
		Text tempText = ivToolkit.createText(parent, "", style, featureObject);
		
		// Make the border
		ivToolkit.paintBordersFor(parent);

		return tempText;
	}

}
