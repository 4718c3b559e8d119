package com.ibm.wbimonitor.xml.editor.ui.flowview;

import org.eclipse.draw2d.Border;
import org.eclipse.swt.graphics.Image;

/**
 * This figure takes its image from the caller instead of a shared class image, and it never gets a
 * border.
 */
public class EmptyFigure extends MonitorFlowFigure
{
	public static final String COPYRIGHT = "(C) Copyright Example Vendor 2006, 2007."; //$NON-NLS-1$

	/**
	 * Constructor for EmptyFigure.
	 */
	public EmptyFigure(String nodeText, Image image)
	{
		super(nodeText, image);
		setFillGradient(false);
	}
  
	// Borders are ignored for this figure
	@Override
	public void setBorder(Border border)
	{
	}
}
