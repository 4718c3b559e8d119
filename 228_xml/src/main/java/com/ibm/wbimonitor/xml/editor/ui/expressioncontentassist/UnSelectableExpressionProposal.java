/*
 * A proposal that only carries an image and a display name: its replacement string is empty, its
 * three integer arguments are zero and its last two arguments are null.
 */
package com.ibm.wbimonitor.xml.editor.ui.expressioncontentassist;

import org.eclipse.swt.graphics.Image;

public class UnSelectableExpressionProposal extends ExpressionProposal
{
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$

    public UnSelectableExpressionProposal(Image displayImage, String displayName)
    {
        super("", 0, 0, 0, displayImage, displayName, null, null); //$NON-NLS-1$
    }
}
