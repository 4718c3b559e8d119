package com.ibm.wbimonitor.multimodule.svg.util;

import com.ibm.wbimonitor.multimodule.DataModel;
import com.ibm.wbimonitor.multimodule.DiagramDialog;
import com.ibm.wbimonitor.multimodule.Messages;
import com.ibm.wbimonitor.multimodule.svg.MilestoneSVG;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.osgi.framework.Bundle;

public class SVGPreview {
	
	public static final String COPYRIGHT = "Copyright IBM Corporation 2013.";
	
	private Shell _shell;
	private DataModel _dataModel;
	

		
	public SVGPreview(Shell m_shell, DataModel m_dataModel) {
		this._shell = m_shell;
		this._dataModel = m_dataModel;
	}
	
	/**
	 * Creates the svg file from provided data model.
	 * 
	 * @return svg file which have the content of the svg diagram as the content.
	 */
	private File createSvgFile() throws Exception {
		MilestoneSVG svgDiagram = new MilestoneSVG(_dataModel, 0);
		String data = svgDiagram.getSvgDiagram();
		
		// Location where the file should be saved
		Bundle bundle = Platform.getBundle("com.ibm.wbimonitor.multimodule");
		IPath path = Platform.getStateLocation(bundle);
		path = path.append("/MilestoneInstanceDiagram.svg");
		
		File file = path.toFile();
		// The same file name is reused, and FileOutputStream truncates it, so each preview
		// overwrites the previous one.
		if(!file.exists()) {
			file.createNewFile();
		}
		
		// Using try-finally to ensure the stream gets closed
		FileOutputStream fos = new FileOutputStream(file);
		try {
			// The bytes are always UTF-8, whatever the platform default encoding is.
			fos.write(data.getBytes("UTF-8"));
		} finally {
			fos.close();
		}
		
		return file;
	}
	
	/**
	 * Opens the svg diagram in SVG viewer external to RAD. This is used on 64 bit platforms.
	 * 
	 * @param file which have the content of the svg diagram as the content.
	 */
	private void openExternalBrowser(File file) {
		try {
			URL url = new URL("file:///" + file.getAbsolutePath());
			PlatformUI.getWorkbench().getBrowserSupport().getExternalBrowser().openURL(url);
		} catch (Exception e) {
			// Passed on so that the caller reports the error.
			throw new RuntimeException(e.getMessage(), e);
		}
	}
	
	public void showSvgDiagram() {		
		try {
			File svgFile = createSvgFile();
			
			// The internal viewer is only used on 32 bit VMs.
			boolean jfaceHasUpstreamPatch = "64".equals(System.getProperty("com.ibm.vm.bitmode"));
			
			if(jfaceHasUpstreamPatch) {
				openExternalBrowser(svgFile);
			} 
			else {
				DiagramDialog dialog = new DiagramDialog(_shell, svgFile);
				dialog.open();
			}
		}
		catch (Exception e) {
			// The message may be null when the exception carries none.
			IStatus status = new Status(IStatus.ERROR, "com.ibm.wbimonitor.multimodule", e.getMessage());
            ErrorDialog.openError(Display.getDefault().getActiveShell(),
                    Messages.getString("GenerateWizard.Error"), e.getMessage(), status);
		}				
	}
	
}
