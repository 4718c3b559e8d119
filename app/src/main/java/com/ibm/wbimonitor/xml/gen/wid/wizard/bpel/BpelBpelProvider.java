package com.ibm.wbimonitor.xml.gen.wid.wizard.bpel;

import com.ibm.etools.wsdl.ExtensibleElement;
import com.ibm.wbimonitor.xml.editor.util.Logger;
import com.ibm.wbimonitor.xml.gen.wid.resource.MessageKeys;
import com.ibm.wbimonitor.xml.gen.wid.util.RuleHandlerUtils;
import com.ibm.wbit.bpelpp.Id;
import com.ibm.wbit.bpelpp.Task;
import com.ibm.wbit.cei.model.mes.ElementKind;
import com.ibm.wbit.cei.model.mes.EventNature;
import com.ibm.wbit.cei.model.mes.EventNaturesSpec;
import com.ibm.wbit.cei.model.mon.DocumentRoot;
import com.ibm.wbit.cei.model.mon.EventSourceType;
import com.ibm.wbit.cei.model.mon.EventType;
import com.ibm.wbit.cei.ui.cbe.CEIEventUtils;
import com.ibm.wbit.wpc.Script;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;

/**
 * Validates, parses and provides methods for querying a bpel process file
 */
public class BpelBpelProvider extends BpelProvider
{
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$
	private com.ibm.wbit.bpel.Process fBpelProcess;
	private DocumentRoot fMonDocRoot;
	private EventNaturesSpec fMesEventNatureSpec;

	private static final String[] REQ_PROCESS_EVENTS = new String[] {"COMPENSATED", "COMPENSATING", "COMPFAILED", "CORRELATION",	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$ 
			"DELETED", "ENTRY", "EXIT", "FAILED", "FAILING", "RESTARTED", "RESUMED", "SUSPENDED", //$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$ $NON-NLS-5$ $NON-NLS-6$ $NON-NLS-7$
			"TERMINATED", "TERMINATING", "WI_CREATED", "WI_DELETED", "WI_TRANSFERRED"}; //$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$ $NON-NLS-5$
	private static final String[] REQ_SCOPE_EVENTS = new String[] {"COMPENSATED", "COMPENSATING", "COMPFAILED", "ENTRY",	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$ 
			"EV_ESCALATED", "EV_RECEIVED", "EXIT", "FAILED", "FAILING", "SKIPPED", "TERMINATED"}; //$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$ $NON-NLS-5$ $NON-NLS-6$ $NON-NLS-7$ $NON-NLS-8$
	private static final String[] REQ_WHILE_EVENTS = new String[] {"SKIPPED", "CONDTRUE", "CONDFALSE"};	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$
	private static final String[] REQ_INVOKE_EVENTS = new String[] {"ENTRY", "EXIT", "TERMINATED", "STOPPED", 	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$
			"FAILED", "EXPIRED", "FRETRIED", "FCOMPLETED"}; //$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$
	private static final String[] REQ_STAFF_EVENTS = new String[] {"SKIPPED", "CREATED", "EXIT", "FAILED", "DEASSIGNED", 	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$ $NON-NLS-5$
			"ASSIGNED", "EXPIRED", "OUTPUTSET", "FAULTSET", "STOPPED", "FRETRIED", "FCOMPLETED", "TERMINATED", 	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$ $NON-NLS-5$ $NON-NLS-6$ $NON-NLS-7$ $NON-NLS-8$
			"WI_CREATED", "WI_DELETED", "WI_TRANSFERRED", "WI_REFRESHED", "ESCALATED"}; //$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$ $NON-NLS-5$
	private static final String[] REQ_RECEIVE_EVENTS = new String[] {"ENTRY", "EXIT", "TERMINATED"}; //$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$
	private static final String[] REQ_PICK_EVENTS = new String[] {"SKIPPED", "ENTRY", "EXIT", "FAILED", "EXPIRED"}; //$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$ $NON-NLS-5$
	private static final String[] REQ_WAIT_EVENTS = new String[] {"ENTRY", "EXIT", "TERMINATED", "FAILED"}; //$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$
	
	/* class cache references passed to getExtensibilityElement() */
	static Class idClassCache;
	static Class taskClassCache;
	static Class scriptClassCache;
		
	/**
	 * @see com.ibm.wbimonitor.xml.gen.wid.wizard.bpel.BpelProvider#setSourceFile(java.io.File)
	 */
	public void setSourceFile(File bpelProcessFile)
	{
		File monFile = null;
		String monFilename = "";

		// Do nothing if the file is the same as the file that 
		// was given on the previous call to this method.
		if (getSourceFile() != null)
		{
			if (bpelProcessFile.getAbsolutePath().equalsIgnoreCase(getSourceFile().getAbsolutePath()))
			{
				return;
			}
		}
	
		/* Load the .mon file in as well, if it exists */
		monFilename = bpelProcessFile.getAbsolutePath();
		// Swaps the extension for a companion file, e.g. "Order.bpel" becomes "Order_bpel.mon" in
		// the same folder.
		monFilename = monFilename.substring(0, monFilename.lastIndexOf('.'));
		monFilename += "_bpel.mon"; //$NON-NLS-1$
		monFile = new File (monFilename);

		// call super.setSourceFile so the bpelProcessFile is 
		// saved for subsequent calls.
		super.setSourceFile(bpelProcessFile);
		try 
		{
			fMonDocRoot = null;
			if (monFile.exists())
			{
				FileInputStream monStream = new FileInputStream(monFile);
				try
				{
					fMonDocRoot = loadMonFile(monStream);
				}
				finally
				{
					monStream.close();
				}
			}
			// Gives null for a location outside the workspace. The resulting exception is handled
			// below like any load failure.
			IFile file = ResourcesPlugin.getWorkspace().getRoot().getFileForLocation(new Path(bpelProcessFile.getAbsolutePath()));
			URI uri = URI.createPlatformResourceURI(file.getFullPath().toString());
			FileInputStream bpelStream = new FileInputStream(bpelProcessFile);
			try
			{
				fBpelProcess = loadBpelProcess(bpelStream, uri);
			}
			finally
			{
				bpelStream.close();
			}
		} 
		catch (Exception e)
		{
			fBpelProcess = null;
			super.setSourceFile(null);
			Logger.log(4, MessageKeys.getString("OMG0001E", new String[] {bpelProcessFile.getAbsolutePath()}), e); //$NON-NLS-1$	
		}
	}
	
	public void setBpelProcess(com.ibm.wbit.bpel.Process process) 
	{
		fBpelProcess = process;
	}
	
	public void setMonDocumentRoot(DocumentRoot monDocRoot)
	{
		fMonDocRoot = monDocRoot;
	}
	
	public com.ibm.wbit.bpel.Process getBpelProcess() 
	{
		return fBpelProcess;
	}
	
	/**
	 * True only after a process has loaded or been set.
	 */
	public boolean isValid() 
	{
		if (fBpelProcess != null) 
		{
			return true;
		}
		return false;
	}
	
	/**
	 * Observable means the element reports at least one event nature. The argument must be an
	 * EObject.
	 */
	public boolean isObservable(Object bpelElement) 
	{
		String[][] events = CEIEventUtils.getEventNatureType((EObject)bpelElement);
		if (events != null && events.length > 0) 
		{
			return true;
		}		
		return false;
	}
		
	/**
	 * Get the WPC id for a given bpel element <bpelObject>
	 */
	private String getWpcId(Object bpelObject)
	{
		ExtensibleElement element = (ExtensibleElement)bpelObject;

		// The implementation class is looked up by name.
		
		Class idClass = idClassCache;
					
		/** lazy-load the class only once **/
		if (idClass == null)
		{
			try
			{
				idClass = Class.forName("com.ibm.wbit.bpelpp.impl.IdImpl"); //$NON-NLS-1$
			}
			catch (ClassNotFoundException e)
			{
				throw new NoClassDefFoundError(e.getMessage());
			}
			idClassCache = idClass;
		}
		Id id = (Id)RuleHandlerUtils.getExtensibilityElement(element, idClass);
		
		return (id == null) ? null : id.getId().toString();
	}
	

	/**
	 * An active entry named "ALL" matches any event name. Inactive entries never match.
	 */
	private boolean eventExists(String eventName, List eventSources)
	{
		EventType event = null;

		/** Run through the list of events looking for the input event **/
		for(Iterator it = eventSources.iterator(); it.hasNext();)
		{
			event = (EventType)it.next();
			if (event.isActive() &&
				((event.getName().equals("ALL")) || (eventName.equals(event.getName()))))
			{
				return true;
			}
		}
		return false;
	}
	
	/* 
	 * This method determines which events are emitted from a given WPC element
     * by consulting the mon file (fMonDocRoot) and the container collaboration 
     * (fMesEventNatureSpec).
     */
	public String[][] getEmittedEvents(Object bpelElement) 
	{
		String [][]resultArray = null;
		List nameResult = new ArrayList();
		List typeResult = new ArrayList();
		Iterator sourceIterator = null;
		Iterator kindIterator = null;
		Iterator natureIterator = null;
		EventSourceType eventSource = null;
		ElementKind ek = null;
		EventNature en = null;
		
		String id = getWpcId(bpelElement);
		
		if (id == null) 
		{			
			return new String[0][0];
		}
		
		ExtensibleElement element = (ExtensibleElement)bpelElement;
		
		// The implementation class is looked up by name.
		
		Class taskClass = taskClassCache;
					
		/** lazy-load the class only once **/
		if (taskClass == null)
		{
			try
			{
				taskClass = Class.forName("com.ibm.wbit.bpelpp.impl.TaskImpl"); //$NON-NLS-1$
			}
			catch (ClassNotFoundException e)
			{
				throw new NoClassDefFoundError(e.getMessage());
			}
			taskClassCache = taskClass;
		}
		Task staffTask = (Task)RuleHandlerUtils.getExtensibilityElement(element, taskClass);

		element = (ExtensibleElement)bpelElement;
				
		// The implementation class is looked up by name.
		
		Class scriptClass = scriptClassCache;
					
		/** lazy-load the class only once **/
		if (scriptClass == null)
		{
			try
			{
				scriptClass = Class.forName("com.ibm.wbit.bpelpp.impl.JavaScriptActivityImpl"); //$NON-NLS-1$	
			}
			catch (ClassNotFoundException e)
			{
				throw new NoClassDefFoundError(e.getMessage());
			}
			scriptClassCache = scriptClass;
		}
		Script javaScript = (Script)RuleHandlerUtils.getExtensibilityElement(element, scriptClass);
		
		if (staffTask != null) 
		{
			bpelElement = staffTask;
		}
		else if (javaScript != null) 
		{
			bpelElement = javaScript;
		}		
		
		if (fMonDocRoot != null) 
		{
			for (sourceIterator = fMonDocRoot.getMonitor().getEventSource().iterator(); sourceIterator.hasNext(); )
			{
				eventSource = (EventSourceType) sourceIterator.next();
				// Event sources are tied to the element by a name ending in ":/" followed by its
				// id.
				if (eventSource.getName().endsWith(":/" + id)) //$NON-NLS-1$
				{
					for (kindIterator = fMesEventNatureSpec.getElementKind().iterator(); kindIterator.hasNext();)
					{
						ek = (ElementKind) kindIterator.next();
						
						if (isElementKind(bpelElement, ek))
						{
							for (natureIterator = ek.getEventNature().iterator(); natureIterator.hasNext();)
							{
								en = (EventNature) natureIterator.next();
						
								if (eventExists(en.getName(), eventSource.getEvent()))
								{
									nameResult.add(en.getName());
									typeResult.add(en.getEventName());
								}
							}
						}
					}
				}
			}
		}
		// manipulate the result to be formatted as {{name,type},{name,type},...}
		resultArray = new String[nameResult.size()][2];
		for (int i=0;i<nameResult.size();i++)
		{
			resultArray[i][0] = (String) nameResult.get(i);
			resultArray[i][1] = (String) typeResult.get(i);		
		}
		return resultArray;
	}
	
	/**
	 * A Task matches a kind whose name occurs within "Staff". Any other element matches when its
	 * class name contains the kind name, e.g. "JavaScriptActivity" in JavaScriptActivityImpl.
	 */
	private boolean isElementKind(Object bpelElement, ElementKind ek)
	{
		if (bpelElement instanceof Task)
		{
			if ("Staff".indexOf(ek.getName())>-1) //$NON-NLS-1$
			{
				return true;
			}
			else
			{
				return false;				
			}
		}
		else if (bpelElement.getClass().getName().indexOf(ek.getName())>-1)
		{
			return true;
		}
		else
		{
			return false;
		}		
	}
	
	
}
