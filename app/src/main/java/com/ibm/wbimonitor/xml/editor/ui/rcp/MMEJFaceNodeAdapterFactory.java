/*
 * Gives the XML outline one shared MMEJFaceNodeAdapter for all nodes instead of one adapter per
 * node.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp;

import org.eclipse.wst.sse.core.internal.provisional.INodeAdapter;
import org.eclipse.wst.sse.core.internal.provisional.INodeNotifier;
import org.eclipse.wst.xml.ui.internal.contentoutline.JFaceNodeAdapterFactory;

/**
 *  Factory that supplies a single shared MMEJFaceNodeAdapter
 */
public class MMEJFaceNodeAdapterFactory extends JFaceNodeAdapterFactory {
	public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2006, 2007."; //$NON-NLS-1$
	/**
	 * Constructor
	 * 
	 */
	public MMEJFaceNodeAdapterFactory() {
		super();

	}
	/**
	 * The adapter is built and initialised only on the first request, with that first target;
	 * later targets receive the same instance without another initAdapter call.
	 */
	protected INodeAdapter createAdapter(INodeNotifier target) {
		if (singletonAdapter == null) {
			singletonAdapter = new MMEJFaceNodeAdapter(this);
			initAdapter(singletonAdapter, target);

		}
		return singletonAdapter;
	}


}
