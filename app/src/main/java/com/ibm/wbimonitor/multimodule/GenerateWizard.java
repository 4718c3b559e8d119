package com.ibm.wbimonitor.multimodule;

import com.ibm.wbimonitor.multimodule.wizard.page.AddedItemsPage;
import com.ibm.wbimonitor.multimodule.wizard.page.KeyBridgingPage;
import com.ibm.wbimonitor.multimodule.wizard.page.KeyMetricPage;
import com.ibm.wbimonitor.multimodule.wizard.page.MilestoneContextPage;
import com.ibm.wbimonitor.multimodule.wizard.page.MonitoringContextPage;
import com.ibm.wbimonitor.xml.model.mm.DocumentRoot;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;

/**
 * Wizard that creates a KPI in a global monitoring context based
 * on a global monitoring context and in one or more module monitoring
 * contexts.
 */
public class GenerateWizard extends Wizard
{
   public static final String COPYRIGHT =
      "Copyright Example Vendor 2009, 2012."; //$NON-NLS-1$

   protected final DataModel _dataModel;
   protected MonitoringContextPage _page0;
   protected MilestoneContextPage _page1;
   protected KeyBridgingPage _page2;
   protected KeyMetricPage _page3;
   protected AddedItemsPage _page4;
  
   /**
    * Constructor for GenerateWizard.
    * @param docRoot DocumentRoot of file open in Monitoring Editor
    * @param ifile file open in Monitoring Editor
    */
   public GenerateWizard(DocumentRoot docRoot, IFile ifile)
   {
      // Initialize the data model
      _dataModel = new DataModel(docRoot, ifile);

      setWindowTitle(Messages.getString("GenerateWizard.1")); //$NON-NLS-1$
      //Show a progress monitor while finishing
      setNeedsProgressMonitor(true);
   }
   
   /* (non-Javadoc)
    * @see org.eclipse.jface.wizard.Wizard#addPages()
    */
   @Override
   public void addPages()
   {
      // Add wizard pages
      _page0 = new MonitoringContextPage("page0", _dataModel); //$NON-NLS-1$
      // The order pages are added in sets the default next/previous links that getNextPage and
      // getPreviousPage fall back to.
      addPage(_page0);
      _page1 = new MilestoneContextPage("page1", _dataModel); //$NON-NLS-1$
      addPage(_page1);
      _page2 = new KeyBridgingPage("page2", _dataModel); //$NON-NLS-1$
      addPage(_page2);
      _page3 = new KeyMetricPage("page3", _dataModel); //$NON-NLS-1$
      addPage(_page3);
      _page4 = new AddedItemsPage("page4", _dataModel); //$NON-NLS-1$
      addPage(_page4);
   }

   /**
    * This method is called when 'Finish' button is pressed in
    * the wizard. We will create an operation and run it
    * using wizard as execution context.
    */
   @Override
   public boolean performFinish()
   {
      // Not forked, so the generator runs in the UI thread, and it cannot be cancelled.
      try
      {
         // Call model generator as an IRunnableWithProgress to allow
         // for final progress updates.
         getContainer().run(false, false, new RunModelGenerator(_dataModel));
      } catch (InvocationTargetException ite)
      {
         // The cause is the exception the generator actually threw.
         Throwable t = ite.getCause();
         // Log the error.
         Activator.logError(t);
         String title = Messages.getString("GenerateWizard.0");
         //Report the error in an error dialog
         MessageDialog.openError(getShell(), 
               title, t.getLocalizedMessage());
         // Returning false keeps the wizard open after the error dialog.
         return false;
      } catch (InterruptedException e) { /* do nothing */
      }
      // An interrupted run also ends up here and closes the wizard.
      return true;
   }

   /**
    * Callers need the plug-in to be started, or getDefault is null.
    */
   protected static ImageDescriptor getWizardBannerIcon()
   {
      return Activator.getDefault().getImageDescriptor(ImageOps.IMG_WIZARD_BANNER);
   }
   
   // Determine next page to be displayed.
   @Override
   public IWizardPage getNextPage(IWizardPage pg)
   {
      // If coming from Milestone context page and we have a common key,
      // then skip the Key Bridging page and go to page 3.
      if (pg == _page1 &&
            _dataModel.hasCommonKey())
         return _page3;
      else
         // Else, if coming from Key Bridging page, then we can skip page 3.
         if (pg == _page2)
            return _page4;

      // The resulting paths are 0, 1, 2, 4 without a common key and 0, 1, 3, 4 with one. Page 2
      // always goes to page 4.
      return super.getNextPage(pg);
   }

   // Handle previous page navigation, mirroring the skipped pages.
   @Override
   public IWizardPage getPreviousPage(IWizardPage pg)
   {
      // Without a common key, page 3 was skipped, so going back from
      // "Page4" means going back to "Page2".
      if (pg == _page4 && !_dataModel.hasCommonKey())
         return _page2;
      else
         // else the Key Bridging page was skipped on the way to "Page3",
         // so the previous page is "Page1".
         if (pg == _page3)
            return _page1;

      // Mirrors getNextPage, so Back retraces exactly the pages Next visited.
      return super.getPreviousPage(pg);
   }

   // Return the Global Monitoring Context's domain model structure given
   // the processing context to which it resides.
   public MonitoringContextType getGlobalContext()
   {
      // The global context's id is the monitoring context id plus "_GlobalMC". Returns null when
      // no context matches.
      if (_dataModel != null)
      {
         MonitorType mtr = _dataModel.getMonitorType();
         for (Object obj : mtr.getMonitorDetailsModel()
                            .getMonitoringContext())
         {
            // Assumes every entry in the monitoring context list is a MonitoringContextType.
            MonitoringContextType context = (MonitoringContextType)obj;
            if (context.getId().equals(_dataModel.getMonConId() + "_GlobalMC")) //$NON-NLS-1$
               return context;
         }
      }
      return null;
   }

}
