/*
 * Merged-output pane of the monitor model compare-merge viewer, built on the default pane.
 * initActions adds a save-as action for each contributor side, and setLabelAndImage takes the icon
 * and a fixed localized title from the session's merged output.
 */
package com.ibm.wbimonitor.xml.editor.comparemerge;

import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.xtools.comparemerge.core.utils.ContributorType;
import com.ibm.xtools.comparemerge.core.utils.MergeSessionInfo;
import com.ibm.xtools.comparemerge.ui.internal.panes.DefaultMergedPane;
import com.ibm.xtools.comparemerge.ui.viewers.AbstractStructureMergeViewer;

import org.eclipse.jface.action.IAction;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;

public class MmMergedPane extends DefaultMergedPane {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007.";

	/**
	 * @param parent
	 * @param kind
	 */
	public MmMergedPane(Composite parent, int kind, AbstractStructureMergeViewer viewer) {
		super(parent, kind, viewer);
	}

	/**
	 * Runs the inherited setup first, then registers one save-as action for the left and one for
	 * the right contributor in the action map, each under its own id.
	 */
	protected void initActions() {
		super.initActions();

		IAction save = null;
		IAction mapFeatureReconciler = null;

		save = new MmContentPaneSaveAsAction(this, ContributorType.LEFT);
		mapFeatureReconciler = new MmContentPaneSaveAsAction(this, ContributorType.RIGHT);

		getActions().put(save.getId(), save);
		getActions().put(mapFeatureReconciler.getId(), mapFeatureReconciler);
	}

	/**
	 * Without a session or merged output the pane gets a null image and empty, not null, title and
	 * tooltip strings.
	 */
	protected void setLabelAndImage() {
		Image image = null;
		String labelTxt = null;
		String toolTipTxt = null;
		MergeSessionInfo mergeSession = getCompareMergeController().getSessionInfo();
		if (mergeSession != null) {
			if (mergeSession.getMergedOutput() != null) {
				image = mergeSession.getMergedOutput().getIcon();
				labelTxt = Messages.getString("MergedViewerPane_Title");
				toolTipTxt = labelTxt;
			}
		}

		setImage(image);
		setTitle(labelTxt != null ? labelTxt : new String());
		setToolTip(toolTipTxt != null ? toolTipTxt : new String());
	}

}
