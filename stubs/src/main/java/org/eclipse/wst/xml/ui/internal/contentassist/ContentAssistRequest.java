/*
 * Stand-in for the SSE XML content assist request: the node and region at the caret, the text typed so
 * far, the range to replace and the proposals collected for it.
 */
package org.eclipse.wst.xml.ui.internal.contentassist;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.text.contentassist.ICompletionProposal;
import org.eclipse.wst.sse.core.internal.provisional.text.ITextRegion;
import org.w3c.dom.Node;

public class ContentAssistRequest {
	private final Node node;
	private final ITextRegion region;
	private final String matchString;
	private final int replacementBeginPosition;
	private final int replacementLength;
	private final List<ICompletionProposal> proposals = new ArrayList<ICompletionProposal>();

	public ContentAssistRequest(Node node, ITextRegion region, String matchString, int replacementBeginPosition,
			int replacementLength) {
		this.node = node;
		this.region = region;
		this.matchString = matchString;
		this.replacementBeginPosition = replacementBeginPosition;
		this.replacementLength = replacementLength;
	}

	public Node getNode() {
		return node;
	}

	public ITextRegion getRegion() {
		return region;
	}

	public String getMatchString() {
		return matchString;
	}

	public int getReplacementBeginPosition() {
		return replacementBeginPosition;
	}

	public int getReplacementLength() {
		return replacementLength;
	}

	public void addProposal(ICompletionProposal proposal) {
		proposals.add(proposal);
	}

	public ICompletionProposal[] getCompletionProposals() {
		return proposals.toArray(new ICompletionProposal[proposals.size()]);
	}
}
