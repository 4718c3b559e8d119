package com.ibm.wbimonitor.multimodule;

import java.io.File;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.SWTError;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * Dialog containing a browser for previewing the diagram
 */
public class DiagramDialog extends Dialog
{
   public static final String COPYRIGHT =
      "Copyright Example Vendor 2012, 2013.";      //$NON-NLS-1$

   private final File _svgFile; //svg file to be viewed
   
   /**
    * 
    * @param parentShell
    * @param svgFile svg file to be viewed in the browser (if exists)
    */
   public DiagramDialog(Shell parentShell, File svgFile)
   {
      super(parentShell);
      // RESIZE is added so the user can enlarge the browser area.
      setShellStyle(getShellStyle() | SWT.RESIZE);
      _svgFile = svgFile;
   }
   
   /* (non-Javadoc)
    * @see org.eclipse.jface.dialogs.Dialog#configureShell(org.eclipse.swt.widgets.Shell)
    */
   @Override
   protected void configureShell(Shell newShell)
   {
      super.configureShell(newShell);
      //Set the dialog title
      newShell.setText(Messages.getString("GenerateWizard.PreviewDialogTitle")); //$NON-NLS-1$
   }
   
   @Override
   protected void createButtonsForButtonBar(Composite parent)
   {
      // create OK button only
      Button ok = createButton(parent, IDialogConstants.OK_ID, 
         IDialogConstants.OK_LABEL, true);
      // OK is the only button, so it takes the initial focus.
      ok.setFocus();
   }

   /* (non-Javadoc)
    * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
    */
   @Override
   protected Control createDialogArea(Composite parent)
   {
      // create composite
      final Composite composite = (Composite)super.createDialogArea(parent);
      
      // Prefer the Mozilla browser, fall back to the default one
      Browser browser;
      try{         
         // SWT throws SWTError when the Mozilla engine is unavailable. The catch then creates the
         // platform's default browser.
         browser = new Browser(composite, SWT.MOZILLA | SWT.BORDER);
      }catch(SWTError e) {
         browser = new Browser(composite, SWT.BORDER);
      }
      // Fill and grab let the browser grow with the dialog. The hints only set its initial size.
      GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true);
      gd.widthHint = 800;
      gd.heightHint = 300;
      browser.setLayoutData(gd);
      
      // A null or missing file leaves the browser blank, but the dialog still opens.
      if (_svgFile != null && _svgFile.exists())
         browser.setUrl("file:///" + _svgFile.getAbsolutePath()); //$NON-NLS-1$
      
      return composite;
   }
   
}
