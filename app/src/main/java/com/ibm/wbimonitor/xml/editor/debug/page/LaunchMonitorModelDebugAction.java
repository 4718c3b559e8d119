/*
 * Launches the debugger for a monitor model file by generating a new launch configuration and
 * starting it in debug mode in the background. run takes the file given to the constructor, or
 * else the first element of the current selection. It refuses to launch while an editor holding
 * that file has unsaved changes. createMonitorLaunchConfiguration fills the configuration with the
 * file name and path, a server address and port, and options from the plugin preference store,
 * then saves it. The server comes from debug option overrides when those are enabled; otherwise
 * getServerInfo picks it, and failure surfaces as a CoreException that run reports in a dialog.
 */
package com.ibm.wbimonitor.xml.editor.debug.page;

import com.ibm.wbimonitor.ute.itc.ServerInfo;
import com.ibm.wbimonitor.xml.editor.debug.Activator;
import com.ibm.wbimonitor.xml.editor.debug.resources.Messages;
import com.ibm.wbimonitor.xml.editor.debug.util.DebugUtils;
import com.ibm.wbimonitor.xml.editor.debug.util.Logger;

import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationType;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.debug.internal.ui.DebugUIPlugin;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.BaseSelectionListenerAction;
import org.eclipse.ui.part.FileEditorInput;

/**
 * This class represents the action used to launch the debugger for the selected 
 * Monitor Model file
 */
public class LaunchMonitorModelDebugAction extends BaseSelectionListenerAction {

   public final static String COPYRIGHT = "Copyright IBM Corporation 2008,2009.";

   /**
    * A file fixed at construction; when set, it replaces the workbench selection as the launch
    * target.
    */
   private IFile fMMFile = null;

	/**
	 * Creates a new EM IE Debug LaunchShortcut.
	 */
	public LaunchMonitorModelDebugAction() {
		super(Messages.getString("DEBUG_LAUNCH_MENU_TITLE")); //$NON-NLS-1$
	}

	/**
	 * Creates a new EM IE Debug LaunchMenuItem
	 * @param MM File
	 * 
	 * NOTE: An alternative way to launching the debugger without a selection
	 * on which to base the launch configs.
	 */
	public LaunchMonitorModelDebugAction(IFile mmFile) {
		this();
		fMMFile = mmFile;
	}
	
   /**
    * Validates the input selection and then executes the workflow
    */
   public void run() {
      IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();

      // get the selected file
      IStructuredSelection sel = null;
      // Without a fixed file, the selection tracked by the base selection listener action decides
      // the target.
      if (fMMFile == null) {
    	  sel = getStructuredSelection();
      }
      else {
    	  sel = new StructuredSelection(fMMFile);
      }
      		  
      // Only an IFile as the first selected element is accepted; anything else ends the action
      // without a message.
      if (sel == null ||
            sel.isEmpty() ||
            !(sel.getFirstElement() instanceof IFile)) {
         return;
      }
      
      IFile mmFile = (IFile)sel.getFirstElement();

      // make sure the model is not dirty
      IEditorPart[] dirtyEditors =
         PlatformUI.getWorkbench()
            .getActiveWorkbenchWindow()
            .getActivePage()
            .getDirtyEditors();
         // Any dirty editor whose input is this same file stops the launch with a save-required
         // message; dirty editors on other inputs are ignored.
         if (dirtyEditors != null) {
            for (int i = 0; i < dirtyEditors.length; i++) {
               if (dirtyEditors[i].getEditorInput() instanceof FileEditorInput) {
                  FileEditorInput fie = (FileEditorInput) dirtyEditors[i].getEditorInput();
                  if (mmFile.equals(fie.getFile())) {
                     MessageDialog.openInformation(Display.getDefault().getActiveShell(),
                           Messages.getString("DEBUG_SAVE_REQUIRED_TITLE"),
                           Messages.getString("DEBUG_SAVE_REQUIRED_TEXT"));
                     return;
                  }
               }
            }
         }
      
      // create our launch configuration for the debugger, and launch it
      try {
    	 // Each run creates and saves a new configuration rather than reusing one. A
    	 // CoreException, including the one thrown when no server is found, is logged and shown
    	 // with its status.
    	 ILaunchConfiguration monitorLaunchConfig = 
              createMonitorLaunchConfiguration(mmFile);
         DebugUIPlugin.launchInBackground(monitorLaunchConfig, ILaunchManager.DEBUG_MODE);
      } catch (CoreException e) {
         Logger.log(IStatus.ERROR, e.getLocalizedMessage(), e);
         ErrorDialog.openError(
               window.getShell(), 
               Messages.getString("ERR_FAIL_LAUNCH_TITLE"), 
               Messages.getString("ERR_FAIL_LAUNCH_DEBUGGER", 
                     mmFile.getName()),
               e.getStatus());
      }
   } 
   
   /*
    * Creates a default configuration for the debugger
    */
   private ILaunchConfiguration createMonitorLaunchConfiguration(IFile mmFile) throws CoreException {

       ILaunchConfigurationType monitorLaunchConfigType = 
          DebugPlugin.getDefault()
             .getLaunchManager()
                .getLaunchConfigurationType("com.ibm.wbimonitor.xml.editor.debug.launchconfigurationtype"); //$NON-NLS-1$

       ILaunchConfigurationWorkingCopy monitorLaunchConfigWorking = 
          monitorLaunchConfigType.newInstance(null, getName(mmFile));
       monitorLaunchConfigWorking.setAttribute("LAUNCH_CONFIG_MM_NAME", mmFile.getName());
       monitorLaunchConfigWorking.setAttribute("LAUNCH_CONFIG_MM_FILE_NAME", mmFile.getFullPath().toString());
       
       // An empty or unset preference gives an empty id, which lets getServerInfo choose a server
       // itself.
       String serverId = getStringPreferenceValue("P_KEY_MONITOR_SERVER_ID", ""); //$NON-NLS-1$
       
       ServerInfo theServer = getServerInfo(serverId);
       // With the direct-launch override option on, host and port come from debug options and no
       // server id is stored. Otherwise, finding no server aborts with a CWMDB0070E error.
       if (Activator.getDefault().isDebugOptionEnabled(Activator.DebugOptions.DIRECT_LAUNCH_SERVER_OVERRIDE)) {
    	   String host = Activator.getDefault().getDebugOptionValue(Activator.DebugOptions.SERVER_OVERRIDE_HOST);
    	   String port = Activator.getDefault().getDebugOptionValue(Activator.DebugOptions.SERVER_OVERRIDE_PORT);
    	   Logger.log(IStatus.INFO, "DEBUG MODE: Overriding the server values during direct launch to use-> " + host + ":" + port);
	       monitorLaunchConfigWorking.setAttribute("LAUNCH_CONFIG_SERVER_ADDR", host);
	       monitorLaunchConfigWorking.setAttribute("LAUNCH_CONFIG_SERVER_PORT", port);
       }
       else {
           if ( theServer == null ) {
               IStatus error = new Status(IStatus.ERROR, 
                                          "com.ibm.wbimonitor.xml.editor.debug", 
                                          99, 
                                          Messages.getMessage("CWMDB0070E",
                                        		  Messages.getString("DEBUG_LAUNCH_MONITOR_MODEL")),
                                          null);
               throw new CoreException(error);
           }
          
           // The server's host name and default host port become the address, and its id is kept
           // as well.
           monitorLaunchConfigWorking.setAttribute("LAUNCH_CONFIG_SERVER_ADDR", theServer.getHostName());
           monitorLaunchConfigWorking.setAttribute("LAUNCH_CONFIG_SERVER_PORT", theServer.getDefaultHostPort());
           monitorLaunchConfigWorking.setAttribute("LAUNCH_CONFIG_SERVER_ID", theServer.getServerId());
       }
       // The context path falls back to monitor/debug-server when the preference is empty.
       monitorLaunchConfigWorking.setAttribute("LAUNCH_CONFIG_SERVER_CONTEXT_PATH", 
                                               getStringPreferenceValue("P_KEY_MONITOR_SERVER_CONTEXT", 
                                                                        "monitor/debug-server")); //$NON-NLS-1$
       // The stored flag is the inverse of the system-time preference; with that preference absent
       // (false), the configuration uses event-based time.
       monitorLaunchConfigWorking.setAttribute("LAUNCH_CONFIG_USE_EVENT_BASED_TIME", 
                                               !getBooleanPreferenceValue("P_KEY_USE_SYSTEM_BASED_TIME",
                                            		   					  false));
       // Data clearing defaults to true, and its confirmation to false, when these preferences are
       // absent.
       monitorLaunchConfigWorking.setAttribute("LAUNCH_CONFIG_CLEAR_DATA", getBooleanPreferenceValue("P_KEY_CLEAR_DATA", true)); 
       monitorLaunchConfigWorking.setAttribute("LAUNCH_CONFIG_CLEAR_CONFIRM", getBooleanPreferenceValue("P_KEY_CLEAR_CONFIRM", false));
       // doSave persists the configuration, but the working copy itself is what gets returned and
       // launched.
       monitorLaunchConfigWorking.doSave();
       
       return monitorLaunchConfigWorking;
   }
   
   /*
    * Create a default name for the configuration
    */
   private String getName(IFile mmFile){
      // For example, /proj/models/Order.mm gives "Order", followed by the localized auto-config
      // label in parentheses.
      String name = mmFile.getFullPath().removeFileExtension().lastSegment();
      name = name + " (" + Messages.getString("DEBUG_LAUNCH_AUTO_CONFIG") + ")"; //$NON-NLS-1$ //$NON-NLS-2$
      return name;
   }
   
   private String getStringPreferenceValue(String key, String defaultValue) {
	   // An empty stored string counts as unset, so the caller's default replaces it.
	   String prefVal = Activator.getDefault().getPreferenceStore().getString(key);
	   if ("".equals(prefVal)) {
		   prefVal = defaultValue;
	   }
	   return prefVal;
   }   
   
   private boolean getBooleanPreferenceValue(String key, boolean defaultValue) {
       // contains is checked first because getBoolean alone cannot tell an unset key from a stored
       // false.
       if (Activator.getDefault().getPreferenceStore().contains(key))
    	      return Activator.getDefault().getPreferenceStore().getBoolean(key);
       else
    	   return defaultValue;
   }

   
   private ServerInfo getServerInfo( String serverId )
   {
       // The lookup tries started servers first, using the id or else a first choice. Only when no
       // server is started at all does it try every known server the same way. If started servers
       // exist but none is chosen, it returns null without trying the others.
       Map<String,ServerInfo> serverInfoMap = DebugUtils.getStartedMonitorServers();
       ServerInfo si = getSpecifiedServerOrFirst(serverId, serverInfoMap);
       if (si != null)
           return si;
       
       if (serverInfoMap.isEmpty())
       {
           // If there are no running servers to connect to, then 
       	   // just use the first one we can find regardless
    	   // of its state
           serverInfoMap = DebugUtils.getMonitorServers();
           return getSpecifiedServerOrFirst(serverId,serverInfoMap);
       }
       
       return null;
   }
   
   
   private ServerInfo getSpecifiedServerOrFirst( String serverId, Map<String,ServerInfo> serverInfoMap)
   {
       // An id that is empty or not in the map falls through to DebugUtils' first-server choice
       // over the entries sorted by display name; an empty map gives null.
       if( serverId!=null && serverId.length()>0 && serverInfoMap.containsKey(serverId) )
       {
           return serverInfoMap.get(serverId);
       }
       else if (serverInfoMap.size()>0)
       {
           return DebugUtils.findFirstMonitorServerPreferNonESB(DebugUtils.asListSortedByDisplayName(serverInfoMap.values()));
       }
       return null;  
   }


}
