/*
 * Handles a change of an SVG reference. It repoints each visualization that imports the old SVG
 * path to the new one, then moves the SVG file within the project. prepareAction marks the visual
 * model as affected and decides whether the action runs. executeAction updates the model first and
 * then moves the file, reading the old and new paths from the notification each time.
 */
package com.ibm.wbimonitor.xml.gen.notification.actions;

import com.ibm.wbimonitor.xml.gen.notification.ChangeHandler;
import com.ibm.wbimonitor.xml.gen.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.VisualizationType;

import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.notify.Notification;

public class UpdateSVGReferenceAction extends Action{

	public static final String COPYRIGHT = "Copyright IBM Corporation 2011."; //$NON-NLS-1$

	public UpdateSVGReferenceAction(ChangeHandler changeHandler, Notification notification) {
		super(changeHandler, notification);
		
		setDescription(Messages.getString("Update_SVG")); //$NON-NLS-1$
	}

	@Override
	public boolean prepareAction() {
		String oldSVGRef = getNotification().getOldStringValue();
		String newSVGRef = getNotification().getNewStringValue();
		
		MonitorType monitor = getChangeHandler().getModelGroup().getMonitorType();
		if (monitor.getVisualModel() != null) {
			List<VisualizationType> visuals = monitor.getVisualModel().getVisualization();
			Iterator<VisualizationType> it = visuals.iterator();
			while (it.hasNext()) {
				VisualizationType visualization = it.next();
				String svgImportLocation = visualization.getSvgDocument().getImport().getLocation();
				if (svgImportLocation.equals(oldSVGRef)) {
					// The visual model is registered once, on the first visualization that imports
					// the old path.
					getChangeHandler().getAffectedMMElements().add(monitor.getVisualModel());
					break;
				}
			}
		}
		// The action runs only when the reference actually changed.
		return ! oldSVGRef.equals(newSVGRef);
	}

	@Override
	public boolean getIsEnabled() {
		return true;
	}

	@Override
	public void executeAction(IProgressMonitor monitor) {
		String oldSVGRef = getNotification().getOldStringValue();
		String newSVGRef = getNotification().getNewStringValue();
		MonitorType monitor2 = getChangeHandler().getModelGroup().getMonitorType();
		if (monitor2.getVisualModel() != null) {
			List<VisualizationType> visuals = monitor2.getVisualModel().getVisualization();
			Iterator<VisualizationType> it = visuals.iterator();
			while (it.hasNext()) {
				VisualizationType visualization = it.next();
				String svgImportLocation = visualization.getSvgDocument().getImport().getLocation();
				// Unlike prepareAction, this loop does not stop at the first match, so every
				// visualization importing the old path is repointed.
				if (svgImportLocation.equals(oldSVGRef)) {
					visualization.getSvgDocument().getImport().setLocation(newSVGRef);
				}
			}
		}
		
		IProject project = getChangeHandler().getModelGroup().getMMFile().getProject();
		// Both paths are resolved relative to the project holding the monitor model file; if the
		// old file is absent, only the model is updated.
		IFile svgFile = project.getFile(new Path(oldSVGRef));
		if (svgFile.exists()) {
			try {
				IFile newSVGFile = project.getFile(new Path(newSVGRef));
				if (newSVGFile.exists()) {
					// An existing file at the new path is overwritten with the old file's
					// contents; otherwise it is created. The old file is deleted only after that
					// step succeeds.
					newSVGFile.setContents(svgFile.getContents(), true, true, null);
				} else {
					newSVGFile.create(svgFile.getContents(), true, null);
				}
				svgFile.delete(true, null);
			} catch (Exception e) {
				// Any workspace failure is rethrown unchecked, after the model change above has
				// already been made.
				throw new RuntimeException(e);
			}
		}
	}
}
