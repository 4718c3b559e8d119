/*
 * Receives validation problems through the report overloads and records each one twice: as a
 * BeMarkerHolder in markerList, without creating a workbench marker, and as a LocalizedMessage in
 * messageList. Validator severities are first mapped to IMarker severity constants. Problems that
 * carry a Throwable are only written to the plug-in log. DynamicValidationHelper reads getMarkers
 * to build its per-element error map.
 */
package com.ibm.wbimonitor.xml.editor.ui.dynamicvalidation;

import com.ibm.wbimonitor.xml.compare.util.MonitorXPathUtil;
import com.ibm.wbimonitor.xml.core.CorePlugin;
import com.ibm.wbimonitor.xml.core.validation.MonitorMarker;
import com.ibm.wbimonitor.xml.validator.core.framework.SimpleValidationReporter;
import com.ibm.wbimonitor.xml.validator.core.framework.ValidationReporter;
import com.ibm.wbimonitor.xml.validator.core.framework.ValidationReporterSource;
import com.ibm.wbimonitor.xml.validator.core.utils.MonitorXMLUtils;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.wst.validation.internal.operations.LocalizedMessage;
import org.eclipse.wst.validation.internal.provisional.core.IMessage;

/**
 * Reporter which collects errors
 */
public class  DynamicErrorReporter extends SimpleValidationReporter implements MonitorMarker
{
    public static final String COPYRIGHT =  "Copyright IBM Corporation 2007, 2013."; //$NON-NLS-1$
	private List<BeMarkerHolder> markerList = new ArrayList<BeMarkerHolder>();
	private List<IMessage> messageList = new ArrayList<IMessage>(10);
	
	
	public DynamicErrorReporter()
	{
		super();
	}	
	
	public List<BeMarkerHolder> getMarkers()
	{
		return markerList;
	}
	
	/**
	 * Creates a BeMarkerHolder for the reported problem and adds it to the marker list.
	 */
	private void createBeMarkerHolder(int severity, String msg, String xpath, String attrName, int lineNum, 
			int location, int length, Object obj)
	{
		// Built with the no-argument constructor, so every attribute comes only from this method's
		// arguments.
		BeMarkerHolder beMkUser = new BeMarkerHolder();
		if(msg!=null)
			beMkUser.setMarkerAttribute(IMarker.MESSAGE,msg);
		
		beMkUser.setMarkerAttribute(IMarker.SEVERITY,severity);
		
		beMkUser.setMarkerAttribute("elementUri",xpath); //$NON-NLS-1$
		
		// When the model object is known, its named element is resolved at once. Holders without
		// an object are resolved later by DynamicValidationHelper, using "elementUri" or the line
		// and column.
		if(obj!=null)
		{
			beMkUser.setMarkerObject((EObject)obj);
			beMkUser.getNamedElement();
		}
		
		if(attrName!=null)
			beMkUser.setMarkerAttribute("attributeName",attrName); //$NON-NLS-1$
		else
			beMkUser.setMarkerAttribute("attributeName",""); //$NON-NLS-1$ //$NON-NLS-2$
		
		beMkUser.setMarkerAttribute(IMarker.LINE_NUMBER, lineNum);
		// The column is always stored, because DynamicValidationHelper needs it to locate elements
		// that have no XPath.
		beMkUser.setMarkerAttribute("attributeColumn", location); //$NON-NLS-1$
		// The length parameter is an end offset, so the stored length is end minus start. For
		// example, start 10 and end 25 give offset 10 and length 15. Nothing is stored when start
		// is negative or end is not past start, as in the -1/-1 call from the line-and-column
		// report.
		if(location>=0&&length>location)
		{
			beMkUser.setMarkerAttribute("attributeOffset", location); //$NON-NLS-1$
			beMkUser.setMarkerAttribute("attributeLength", length-location); //$NON-NLS-1$
		}
	
		markerList.add(beMkUser);
	}
	
	private void addMessage(int severity, String msg, int lineNum, int start, int end)
	{
		LocalizedMessage message = new LocalizedMessage(severity, msg);
		message.setLineNo(lineNum);
		message.setOffset(start);
		// For the line-and-column report both start and end are -1, which gives length 0.
		message.setLength(end-start);
		messageList.add(message);
	}
	
	public List<IMessage> getMessages()
	{
		return messageList;
	}
	
	private int convertSeverity(ValidationReporter.Severity sev)
	{
		switch(sev) {
			case Error: return IMarker.SEVERITY_ERROR;
			case Warning: return IMarker.SEVERITY_WARNING;
			case Information: return IMarker.SEVERITY_INFO;
		}	
		// this should never happen
		throw new AssertionError();
	}
	
	public void report(ValidationReporter.Severity errSev, String msg, ValidationReporterSource source, int lineNumber, int column) {
		int sev = convertSeverity(errSev);
		// The column is passed as the location with end -1, so no offset or length is stored. The
		// XPath and object are null, so the holder can be located only by line and column.
		createBeMarkerHolder(sev, msg, null, null, lineNumber, column, -1, null);
		addMessage(sev, msg, lineNumber, -1, -1);
	}

    @Override
    public void report(ValidationReporter.Severity severity, String message, ValidationReporterSource source, EObject location, EAttribute offending, int start, int end)
    {
        String xpath = null;
        int lineNumber = -1;
        
        // A null location leaves the XPath null and the line number at -1.
        if (location != null) {
            xpath = MonitorXPathUtil.generateXPath(location);
            lineNumber = MonitorXMLUtils.getLineNumber(location);
        }
        int sev = convertSeverity(severity);
        createBeMarkerHolder(sev, message, xpath, offending == null ? null : offending.getName(), lineNumber, start, end, location);
        addMessage(sev, message, lineNumber, start, end);
    }

    public void report(String message, ValidationReporterSource source, Throwable exc)
    {
        // Only logged; no holder or message is recorded.
        CorePlugin.getDefault().getLog().log(new Status(Status.ERROR, CorePlugin.getDefault().getBundle().getSymbolicName(), 0, message, exc));
    }
}
