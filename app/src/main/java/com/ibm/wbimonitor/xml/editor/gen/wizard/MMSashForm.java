/*
 * SashForm whose preferred size is capped at a maximum width and whose height is always the fixed
 * value given to the constructor, whatever the hints or content.
 */
package com.ibm.wbimonitor.xml.editor.gen.wizard;

import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;

public class MMSashForm extends SashForm
{

public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2008."; //$NON-NLS-1$



int fMaxWidth = 0;

int fMaxHeight = 0;



/**
 * @param parent
 * @param style
 */

public MMSashForm(Composite parent, int style, int maxWidth, int maxHeight)
{
	super(parent, style);
	
	fMaxWidth = maxWidth;
	fMaxHeight = maxHeight;
}



/* (non-Javadoc)
* @see org.eclipse.swt.widgets.Control#computeSize(int, int, boolean)
*/
public Point computeSize(int wHint, int hHint, boolean changed)
{
	Point p = super.computeSize(wHint, hHint, changed);
	
	if ( p.x > fMaxWidth )
	{
		p.x = fMaxWidth;
	}

	// Height is replaced outright, even when the computed height is smaller.
	p.y = fMaxHeight;

	return p;

}
}
