/*
 * Handles a change of an SVG location. prepareAction marks the visual model affected if a
 * visualization imports the old location and reports whether the value actually changed.
 * executeAction rewrites every matching import to the new value, then moves the SVG file beside
 * the monitor model file from the old name to the new one.
 */
package com.ibm.wbimonitor.xml.compare.mad.notification.action;

import com.ibm.wbimonitor.xml.compare.mad.notification.ChangeHandler;
import com.ibm.wbimonitor.xml.compare.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.VisualizationType;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.notify.Notification;

public class UpdateSVGReferenceAction extends Action {

	public static final String COPYRIGHT = "Copyright Example Corporation 2011."; //$NON-NLS-1$

	public UpdateSVGReferenceAction(ChangeHandler handler, Notification changedEl) {
		super(handler, changedEl);

		setDescription(Messages.getString("Update_SVG")); //$NON-NLS-1$
	}

	@Override
	public boolean prepareAction() {
		String oldValue = this.getNotification().getOldStringValue();
		String newValue = this.getNotification().getNewStringValue();
		
		MonitorType monitor = getChangeHandler().getModelGroup().getMonitorType();
		if (null != monitor.getVisualModel())
		for (Iterator iterator = monitor.getVisualModel().getVisualization().iterator(); iterator.hasNext();) {
			VisualizationType visualization = (VisualizationType)iterator.next();
			if (visualization.getSvgDocument().getImport().getLocation().equals(oldValue)) {
				// The visual model is added at most once, even when several visualizations use the
				// old location.
				getChangeHandler().getAffectedMMElements().add(monitor.getVisualModel());
				break;
			}
		}
		
		// Objects.equals treats two nulls as equal, so a null-to-null change reports nothing to
		// do.
		return !Objects.equals(oldValue, newValue);
	}

	public boolean getIsEnabled() {
		return true;
	}

	public void executeAction(IProgressMonitor monitor) {
		String oldValue = this.getNotification().getOldStringValue();
		String newValue = this.getNotification().getNewStringValue();
		
		MonitorType monitor2 = getChangeHandler().getModelGroup().getMonitorType();
		if (null != monitor2.getVisualModel()) {
			for (Iterator iterator = monitor2.getVisualModel().getVisualization().iterator(); iterator.hasNext();) {
				VisualizationType visualization = (VisualizationType)iterator.next();
				if (visualization.getSvgDocument().getImport().getLocation().equals(oldValue)) {
					// Every visualization on the old location is updated, not just the first.
					visualization.getSvgDocument().getImport().setLocation(newValue);
				}
			}
		}
		
		String mmFile = getChangeHandler().getModelGroup().getMMFilePath();
		if (null != mmFile && null != oldValue) {
			File original = new File(mmFile);
			// Both SVG paths are resolved against the folder of the monitor model file. The file
			// is moved only when a model file path and an old location are set.
			File oldFile = new File(original.getParentFile(), oldValue);
			if (oldFile.exists()) {
				try {
					File newFile = new File(original.getParentFile(), newValue);
					if (!newFile.exists()) {
						newFile.createNewFile();
					}
					// Copies in chunks of BUFF_SIZE bytes; the old file is deleted only after both
					// streams close without throwing, and any failure is rethrown as a
					// RuntimeException.
					FileInputStream fis = new FileInputStream(oldFile);
					FileOutputStream fos = null;
					try {
						fos = new FileOutputStream(newFile);
						while (fis.available() > 0) {
							byte[] bytes = new byte[BUFF_SIZE];
							int lengthread = fis.read(bytes);
							fos.write(bytes, 0, lengthread);
						}
					} finally {
						fis.close();
						if (fos != null) {
							fos.close();
						}
					}
					oldFile.delete();
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		}
	}

	private static final int BUFF_SIZE = 4096;
}
