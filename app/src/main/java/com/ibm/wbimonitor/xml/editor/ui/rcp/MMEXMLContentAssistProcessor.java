/*
 * Adds value completions for the type attribute of metric and KPI elements in the XML source
 * editor, on top of the standard proposals. It finds the attribute being edited by scanning the
 * start tag's regions backwards from the cursor region. It then offers each listed XSD type that
 * starts with the text typed so far, wrapped in double quotes.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp;

import com.ibm.wbimonitor.xml.model.mm.MmPackage;

import org.eclipse.swt.graphics.Image;
import org.eclipse.wst.sse.core.internal.provisional.text.IStructuredDocumentRegion;
import org.eclipse.wst.sse.core.internal.provisional.text.ITextRegion;
import org.eclipse.wst.sse.core.internal.provisional.text.ITextRegionList;
import org.eclipse.wst.sse.ui.internal.contentassist.CustomCompletionProposal;
import org.eclipse.wst.xml.core.internal.contentmodel.util.DOMNamespaceHelper;
import org.eclipse.wst.xml.core.internal.provisional.document.IDOMNode;
import org.eclipse.wst.xml.core.internal.regions.DOMRegionContext;
import org.eclipse.wst.xml.ui.internal.contentassist.ContentAssistRequest;
import org.eclipse.wst.xml.ui.internal.contentassist.XMLContentAssistProcessor;
import org.eclipse.wst.xml.ui.internal.editor.XMLEditorPluginImageHelper;
import org.w3c.dom.Node;

/**
 * Content assist processor that proposes the XSD type values for the type
 * attribute of metric and KPI elements.
 *
 */
public class MMEXMLContentAssistProcessor extends XMLContentAssistProcessor {
	public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2006, 2007."; //$NON-NLS-1$

	/**
	 * Candidate values, offered in this order; their prefixes are matched case-sensitively against
	 * the typed text.
	 */
	private static final String[] METRIC_TYPES={"xsd:string", "xsd:integer", "xsd:decimal", "xsd:date", "xsd:dateTime", "xsd:time", "xsd:duration", "xsd:boolean"}; //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ 

	@Override
	protected void addAttributeValueProposals(ContentAssistRequest request) {
		IDOMNode node = (IDOMNode) request.getNode();
		if (node.getNodeType() == Node.ELEMENT_NODE) {
			String localName = DOMNamespaceHelper.getUnprefixedName(node.getNodeName());
			if (MmPackage.eINSTANCE.getMonitoringContextType_Metric().getName().equals(localName) ||
					MmPackage.eINSTANCE.getKPIContextType_Kpi().getName().equals(localName)) {
				IStructuredDocumentRegion firstRegion = node.getFirstStructuredDocumentRegion();
				ITextRegionList regionList = firstRegion.getRegions();
				// Position of the cursor's region among the element's first structured region; -1
				// means the cursor is not in that region, and no extra proposals are made.
				int indexOf = regionList.indexOf(request.getRegion());
				if (indexOf >= 0) {
					ITextRegion region = null;
					// Steps backwards to the nearest attribute-name region. For example, with
					// regions tag-open, element name, attribute name type, equals and value, and
					// the cursor in the value at index 4, the loop reads indexes 4 and 3 and stops
					// at 2.
					while(indexOf>=0) {
						region = regionList.get(indexOf--);
						if (region.getType() == DOMRegionContext.XML_TAG_ATTRIBUTE_NAME)
							break;
					}
					if (region != null) {
						// get the attribute name
						String attrName = firstRegion.getText(region);
						// completion for type attribute
						if (MmPackage.eINSTANCE.getBaseMetricType_Type().getName().equals(attrName)) {
							addProposals(request);
						}
					}
				}
			}
		}
		// Runs for every element, so the inherited proposals are added after any type values.
		super.addAttributeValueProposals(request);
	}
	
	private void addProposals(ContentAssistRequest request) {
		String matchString = request.getMatchString();
		// A leading single or double quote typed by the user is dropped before prefix matching;
		// for example, "xsd:d matches xsd:decimal, xsd:date, xsd:dateTime and xsd:duration.
		if (matchString == null)
			matchString = ""; //$NON-NLS-1$
		else if (matchString.length()>0 && (matchString.startsWith("\"") || matchString.startsWith("\'"))) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			// first char may be a "
			matchString = matchString.substring(1);
		for (int i = 0; i < METRIC_TYPES.length; i++) {
			if (matchString.length()==0 || METRIC_TYPES[i].startsWith(matchString)) {
				String replacementString = "\""+METRIC_TYPES[i]+"\""; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				int replacementOffset = request.getReplacementBeginPosition();
				int replacementLength = request.getReplacementLength();
      			// Counted from the start of the replacement, this puts the cursor just before the
      			// closing quote; for "xsd:date" it is 9.
      			int cursorPosition = METRIC_TYPES[i].length()+1;
      			String displayString = "\""+ METRIC_TYPES[i]+"\""; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
      			Image image = XMLEditorPluginImageHelper.getInstance()
      				.getImage("icons/full/obj16/att_req_obj.gif");  //$NON-NLS-1$
      			String additionalProposalInfo = null;
      			String information = null;
      			int relevance = 800;
      			boolean isUpdateRootSection=false;
    			CustomCompletionProposal proposal = new CustomCompletionProposal(
						replacementString, replacementOffset,
						replacementLength,cursorPosition, image, displayString,
						additionalProposalInfo, information, relevance, isUpdateRootSection);
				request.addProposal(proposal);
			}
		}
	}
}
