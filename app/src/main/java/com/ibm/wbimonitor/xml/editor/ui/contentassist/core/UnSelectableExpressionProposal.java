package com.ibm.wbimonitor.xml.editor.ui.contentassist.core;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.graphics.Image;

/**
 * UnSelectableExpressionProposal is a prospal that appears in the 
 * propsal tree, but can not actually be selected.  It leads to other
 * proposals so they can be navigated.
 * 
 */
public class UnSelectableExpressionProposal extends ExpressionProposal {
	public static final String COPYRIGHT = "(C) Copyright Example Corp 2006, 2007.";
	/**
	 * Constructor.  The replacement string and replacement offset
	 * are both set to empty as this proposal is not selectable.
	 * 
	 * @param eObjectWithExpression
	 * @param image
	 * @param displayString
	 */
	public UnSelectableExpressionProposal(
			EObject eObjectWithExpression,
			Image image,
			String displayString) {
			// With an empty replacement string and zero offset, length and cursor, choosing this
			// proposal inserts nothing. It carries no context information.
			super(eObjectWithExpression, "", 0, 0, 0, image, displayString, null, null); //$NON-NLS-1$
	}
}
