package com.ibm.wbimonitor.xml.editor.comparemerge;

import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.xtools.comparemerge.core.utils.ContributorType;
import com.ibm.xtools.comparemerge.ui.internal.actions.ContentPaneSaveAsAction;
import com.ibm.xtools.comparemerge.ui.panes.IContentViewerPane;

/**
 * <p>
 * Extends <code>{@link ContentPaneSaveAsAction}</code>
 * 
 * The "Save As" action to allow user to specify a save location and/or a new name.
 * </p>
 *
 */
public class MmContentPaneSaveAsAction extends ContentPaneSaveAsAction {

    /**
     * Copyright Notice
     */
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007."; //$NON-NLS-1$

    /**
     * Constructor
     * @param viewerPane the content viewer pane that this action will act on
     * @param type the ContributorType specifying whether this action will act on the left or right pane
     */
    public MmContentPaneSaveAsAction(IContentViewerPane viewerPane, ContributorType type) {
        super(viewerPane, type);
        // Any type other than LEFT, including null, gets the right-side label. The tooltip reuses
        // the same text as the label.
        if (type == ContributorType.LEFT) {
            setText(Messages.getString("SaveAsAction_labelLeft")); //$NON-NLS-1$
            setToolTipText(Messages.getString("SaveAsAction_labelLeft")); //$NON-NLS-1$
        } else {
            setText(Messages.getString("SaveAsAction_labelRight")); //$NON-NLS-1$
            setToolTipText(Messages.getString("SaveAsAction_labelRight")); //$NON-NLS-1$
        }
    }
}
// EOF
