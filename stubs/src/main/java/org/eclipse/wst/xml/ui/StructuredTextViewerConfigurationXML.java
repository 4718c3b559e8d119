/*
 * Stand-in for the SSE XML viewer configuration: gives the XML source viewer its content assistant,
 * made of the processors of the XML partition. The stand-in document has a single partition.
 */
package org.eclipse.wst.xml.ui;

import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.contentassist.ContentAssistant;
import org.eclipse.jface.text.contentassist.IContentAssistProcessor;
import org.eclipse.jface.text.contentassist.IContentAssistant;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.jface.text.source.SourceViewerConfiguration;
import org.eclipse.wst.xml.ui.internal.contentassist.XMLContentAssistProcessor;

public class StructuredTextViewerConfigurationXML extends SourceViewerConfiguration {
	public IContentAssistant getContentAssistant(ISourceViewer sourceViewer) {
		ContentAssistant assistant = new ContentAssistant();
		IContentAssistProcessor[] processors = getContentAssistProcessors(sourceViewer, "org.eclipse.wst.xml.XML_DEFAULT");
		if (processors != null && processors.length > 0) {
			assistant.setContentAssistProcessor(processors[0], IDocument.DEFAULT_CONTENT_TYPE);
		}
		return assistant;
	}

	protected IContentAssistProcessor[] getContentAssistProcessors(ISourceViewer sourceViewer, String partitionType) {
		return new IContentAssistProcessor[] { new XMLContentAssistProcessor() };
	}
}
