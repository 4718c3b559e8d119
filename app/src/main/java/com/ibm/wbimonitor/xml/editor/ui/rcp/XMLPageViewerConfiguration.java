/*
 * Supplies content assist processors for the XML source viewer: the two default partition types
 * get one custom processor, and every other partition type keeps the processors of the inherited
 * XML configuration.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp;

import org.eclipse.jface.text.contentassist.IContentAssistProcessor;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.wst.xml.ui.StructuredTextViewerConfigurationXML;

/**
 * Extended StructuredTextViewerConfiguration to support expression content assist.
 */
@SuppressWarnings("restriction")
public class XMLPageViewerConfiguration extends
		StructuredTextViewerConfigurationXML {

	public static final String COPYRIGHT = "(C) Copyright Example Org 2006, 2007.";
	
	/**
	 * @see org.eclipse.wst.sse.ui.StructuredTextViewerConfiguration#getContentAssistProcessors(org.eclipse.jface.text.source.ISourceViewer,
	 *      java.lang.String)
	 */
	protected IContentAssistProcessor[] getContentAssistProcessors(
			ISourceViewer sourceViewer, String partitionType) {
		// Only these two partition types are redirected; any other partition type falls through to
		// the inherited lookup below.
		if (partitionType == "org.eclipse.wst.sse.ST_DEFAULT"
				|| partitionType == "org.eclipse.wst.xml.XML_DEFAULT") {
			// A new single-processor array is built on each request and replaces the inherited
			// processors for these partitions rather than adding to them.
			return new IContentAssistProcessor[] { new MMEXMLContentAssistProcessor() };
		}
		return super.getContentAssistProcessors(sourceViewer, partitionType);
	}
		
}
