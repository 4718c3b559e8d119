package com.ibm.wbimonitor.xml.editor.ui.expressioncontentassist;

import java.util.List;

import org.eclipse.jface.text.contentassist.ICompletionProposal;

/**
 * Proposals form a tree. The popup nests each child under its parent and casts every child, so
 * children lists hold only IExpressionProposal.
 */
public interface IExpressionProposal extends ICompletionProposal
{	
	public static final String COPYRIGHT = "(C) Copyright Acme Widgets 2006."; //$NON-NLS-1$
	
	/**
	 * Returns the parent of this ExpressionProposal node.
	 * 
	 * @return the parent of this ExpressionProposal node, or 
	 *         null if there is no parent
	 */
	public IExpressionProposal getParent();
	
	/**
	 * This method is called to set the parent to the given value.
	 * 
	 * @param parent
	 */
	public void setParent(IExpressionProposal parent);
	
	/**
	 * Returns the List of the IExpressionProposal children.
	 * 
	 * @return The List of IExpressionProposal children.
	 * Note: Client should use IExpressionProposal.addChild()
	 * to add a child of this node.
	 * 
	 */
	public List getChildren();
	
	/**
	 * Adds the given IExpressionProposal node to this node's List
	 * of IExpressionProposal children.
	 * 
	 * @param child
	 */
	public void addChild(IExpressionProposal child);
	
	public void addChild(int index, IExpressionProposal child);
		
	/**
	 * The popup calls both update methods just before apply, with the invocation offset and the
	 * current selection length.
	 */
	public void updateOffset(int offset);
	
	public void updateReplacementLength(int length);	
}
