package com.ibm.btools.collaboration.server.formatter.processformatter.service;

import com.ibm.btools.collaboration.model.attributes.attributesmodel.Attribute;
import com.ibm.btools.collaboration.model.element.elementmodel.Element;
import com.ibm.btools.collaboration.model.process.IODiagramNode;
import com.ibm.btools.collaboration.model.process.ProcessContainer;
import com.ibm.btools.collaboration.model.process.ProcessDiagram;
import com.ibm.btools.collaboration.model.process.ProcessDiagramNode;
import com.ibm.btools.collaboration.model.process.ProcessFactory;
import com.ibm.btools.collaboration.model.process.ProcessLink;
import com.ibm.btools.collaboration.model.process.Style;
import com.ibm.btools.collaboration.model.process.Task;
import com.ibm.btools.collaboration.model.version.Version;
import com.ibm.btools.collaboration.server.formatter.processformatter.processdiagram.DiagramResource;
import com.ibm.btools.collaboration.server.formatter.processformatter.processdiagram.HTMLFormatter;
import com.ibm.btools.collaboration.server.formatter.processformatter.processdiagram.ProcessDiagramFormatter;
import com.ibm.btools.collaboration.server.util.URLProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

/**
	 * This class is to be used to render (display) process model as an SVG formatter. 
	 * Tasks of the diagram can be annotated with a style or with the number of running and ready instances.
	 */
	
public class CollProcessViewer {
	
	static final String COPYRIGHT = "(c) Copyright Sample Vendor 2005.";
	private String htmlFileName = "test1.html";
	/**
	 * Output paths are built as pathName + file name with no separator added, so "C:\\" +
	 * "test1.html" gives "C:\test1.html". A pathName without a trailing separator fuses with the
	 * name.
	 */
	private String pathName = "C:\\";
	private double maxThickness = 20.0;
	private double defaultThickness = 1.5;
	private String defaultColor = "blue";
	/**
	 * defaultRunning and defaultReady only serve as the comparison values in the count overload of
	 * annotate.
	 */
	private int defaultRunning = 0;
	private int defaultReady = 0;
	private ProcessDiagram processDiagram;
	private Version version;
	private static final String  CURRENT_VERSION  = "5.0.0.1";
	/**
	 * Passed to the formatter as strings under the keys maxViewWidth and maxViewHeight.
	 */
	private String viewWidth = "0";
	private String viewHeight = "0";
	/**
	 * This constructor  creates an empty ProcessDiagram object
	 */
	public CollProcessViewer() {
		// Starts with an empty diagram, so lookups find nothing rather than failing on null.
		processDiagram = ProcessFactory.eINSTANCE.createProcessDiagram();
	} //Constructor ends
	
	/**
	 * This constructor  accepts a ProcessDiagram  object
	 */
	public CollProcessViewer(ProcessDiagram pd) {
		// pd may be null. getTaskByName then returns null and getProcessSVGStream returns "".
		processDiagram = pd;
	}
	public void createProcessDiagram()
	{
		
	}
	/*
	 * Annotates the task, specified by full name path with "/" as delimiter, with the number of running
	 * and ready instances.
	 */
	
	public void annotate(String taskFullName,int noOfRunning,int noOfReady) {		
			// A null path is rejected. A path that matches no task leaves the diagram unchanged.
			if (taskFullName == null) throw new IllegalArgumentException( "WBIOrocessView Constructor InputStream can't be null");
			
			// The found Task must also be an IODiagramNode, or the casts below throw
			// ClassCastException.
			Task task = getTaskByName(taskFullName);
			if (task!= null)
			{
				// Either branch stores noOfReady, because the else branch only runs when it equals
				// defaultReady.
				if (noOfReady != defaultReady)
				((IODiagramNode)task).setNoOfReady(noOfReady);
				else 				((IODiagramNode)task).setNoOfReady(defaultReady);

				
				if (noOfRunning != defaultRunning)
				((IODiagramNode)task).setNoOfRunning(noOfRunning);
				else 				((IODiagramNode)task).setNoOfRunning(defaultRunning);
			}
		
	}
	
	/*
	 * This method is querying the task  ,specified by full name path with "/" as delimiter for diagram elements to be annotated
	 */
	public void annotate(String taskFullName,String color,double thickness) 
	{
		if (taskFullName == null) throw new IllegalArgumentException( "WBIOrocessView Constructor InputStream can't be null");
		// Every call inserts a new Style at index 0 of the diagram's styles, even when no task
		// matches. Repeated calls therefore accumulate styles.
		Style myStyle = ProcessFactory.eINSTANCE.createStyle();
		myStyle.setColor(defaultColor);
		myStyle.setThickness(defaultThickness);
		((List) processDiagram.getStyles()).add(0,myStyle);

		// A null color keeps defaultColor.
		if (color != null)
		myStyle.setColor(color);
		
		// Bounds are exclusive. With maxThickness 20.0, a thickness of 20.0 or 0.0 keeps
		// defaultThickness (1.5).
		if (thickness > 0.0 && thickness <maxThickness)
		myStyle.setThickness(thickness);
		
		Task task = getTaskByName(taskFullName);
		if (task!= null)
		{
		((ProcessDiagramNode)task).setStyle(myStyle);
		}
	}
	/*
	 * This method is supports operation to get all the process Diagram    as an SVG formatter.
	 */
	public String getProcessSVGStream()
	{
		ProcessDiagramFormatter formatter = new ProcessDiagramFormatter();
		URLProvider urlProvider  = null;
		// bundle and urlProvider are always passed to the formatter as null.
		ResourceBundle bundle = null;
		
		String svgString = new String("");
		//Setting the dimensions here
		HashMap paramMap = new HashMap(1);
		 paramMap.put("maxViewWidth", viewWidth);
		 paramMap.put("maxViewHeight", viewHeight);
		// End setting dimensions 
		 
		if (processDiagram != null)
		svgString  = formatter.format(bundle, processDiagram, urlProvider, paramMap);
		return svgString;
	}
	
	/*
	 * This method gets all the elements  or diagram elements corresponding to  the id passed as a vector
	 * 
	 * @param @Vector  id's representing  list of  unique ID's of diagram elements
	 * 
	 * @return List of diagram elements
	 */
	public Vector getElementsByIds(Vector ids)
	{
		// Only the diagram's own nodes and links are searched, not nested child diagrams. Ids
		// match case-insensitively and each id must be a String. Results follow the order of ids,
		// with nodes before links. An id listed twice adds its elements twice.
		List nodes = processDiagram.getNodes();
		List links = processDiagram.getLinks();
		
		ProcessDiagramNode aNode;
		ProcessLink aLink;
		Vector returnElements = new Vector();
		for (int i = 0; i < ids.size(); i++) {
			String id = (String)ids.get(i);
			for (int j = 0; j < nodes.size(); j++) {
				aNode =  (ProcessDiagramNode)nodes.get(j);	
				if (id.equalsIgnoreCase(((Element)aNode).getId()))
				{
					returnElements.add(aNode);
				}
		}
			for (int j = 0; j < links.size(); j++) {
				aLink =  (ProcessLink)links.get(j);	
				if (id.equalsIgnoreCase(((Element)aLink).getId()))
				{
					returnElements.add(aLink);
				}
			}		
		}
		
		return returnElements;
	}
	
	/*
	 * Fetch the  Task  by FullName  which term is used as delimited path form  top  level to  Child Level
	 * in terrms of Parent->Childr[n] relationship 
	 */
	private Task getTaskByName(String fullName)
 {
		Task myTask = null;
		if (processDiagram != null)
		{
			List nodes = processDiagram.getNodes();
			
			// StringTokenizer skips empty segments, so "A//B" reads as A then B. A segment
			// matching no top-level display name is passed over, and the next segment is tried at
			// the same level. With no top-level "X", "X/T" still finds a top-level task "T".
			StringTokenizer st = new StringTokenizer(fullName,"/");
			boolean taskFound = false;
			int i =0;
			ProcessDiagramNode aNode;
			String temp;
			String displayValue ="";
			while (st.hasMoreTokens()) {
				temp = st.nextToken();
				// The scan covers every node even after a match, so the last node with an equal
				// display name wins.
				for (i =0; i < nodes.size(); i++) {
					displayValue = "";
					aNode =  (ProcessDiagramNode)nodes.get(i);
					 displayValue = ((Attribute)aNode).getDisplayName();
					if (temp.equalsIgnoreCase(displayValue)) {
						if (aNode instanceof Task) {
							myTask = (Task)aNode;
							taskFound = true;
						}
						if (aNode instanceof ProcessContainer) {
						// The container search consumes the remaining segments from the same
						// tokenizer. When it returns, the outer loop usually has no tokens left.
						myTask = getTaskAtContainerLevel((ProcessContainer) aNode,st);
						}
					}
				}
				// Only a task matched directly at this level stops the loop. Any later segments
				// are ignored.
				if (taskFound) break;
			}
		}
		
		return myTask;
		
	}

/**
 * Writes two files under pathName: the HTML page, with a fixed 300 by 300 embed, and processString
 * as the SVG. An IOException is printed and not rethrown, and the second file is still attempted.
 */
public void renderProcessDiagram(String processString)
 {
		
	 HTMLFormatter htmlFormatter = new HTMLFormatter();
	 // svgFileName is both the embed src and the name of the SVG file written below, so the page
	 // refers to the file beside it.
	 StringBuffer  htmlBuffer = htmlFormatter.drawHTML(DiagramResource.svgFileName,DiagramResource.svgName,300.0,300.0);
	
	 	try {
	 		
	 		File f = new File(new StringBuffer(String.valueOf(pathName)).append(htmlFileName).toString());
	 		FileOutputStream outputStream = new FileOutputStream(f);
	 		try {
	 		outputStream.write(htmlBuffer.toString().getBytes("utf-8"));
	 		outputStream.flush();
	 		} finally {
	 		outputStream.close();
	 		}
	 		
	 		} catch (IOException e) {
	 					e.printStackTrace();
	 		}
	 	 	
	 	try {
	 		
	 		File f = new File(new StringBuffer(String.valueOf(pathName)).append(DiagramResource.svgFileName).toString());
	 		FileOutputStream outputStream = new FileOutputStream(f);
	 		try {
	 		outputStream.write(processString.getBytes("utf-8"));
	 		outputStream.flush();
	 		} finally {
	 		outputStream.close();
	 		}
	 		
	 		} catch (IOException e) {
	 					e.printStackTrace();
	 		}
		
		}
	
	/**
	 * Requires myContainer.getChild() to be non-null. Segments are matched against the child
	 * diagram's nodes by the same rules as getTaskByName. Returns null once the tokens run out
	 * without a task match.
	 */
	private Task getTaskAtContainerLevel(ProcessContainer myContainer,StringTokenizer token)
 {
		ProcessDiagram child = myContainer.getChild();
		List childNodes = child.getNodes();
		
		boolean taskFound = false;
		int j =0;
		Task myTask = null;
		String temp;
		String displayValue = "";
		ProcessDiagramNode aNode;
		while (token.hasMoreTokens()) {
			temp = token.nextToken();

			for (j =0; j < childNodes.size(); j++) {
				displayValue = "";
				aNode =  (ProcessDiagramNode)childNodes.get(j);
				 displayValue = ((Attribute)aNode).getDisplayName();
				if (temp.equalsIgnoreCase(displayValue))
				{
					if (aNode instanceof Task)
					{
						myTask = (Task)aNode;
						taskFound = true;
					}
					if (aNode instanceof ProcessContainer)
					{
						myTask = getTaskAtContainerLevel((ProcessContainer)aNode,token);
					}
				}
			}
			if (taskFound) break;
		}
		return myTask;
	}

	/**
	 * Returns the processDiagram.
	 * @return ProcessDiagram
	 */
	public ProcessDiagram getProcessDiagram() {
		return processDiagram;
	}

	/**
	 * Sets the processDiagram.
	 * @param processDiagram The processDiagram to set
	 */
	public void setProcessDiagram(ProcessDiagram processDiagram) {
		this.processDiagram = processDiagram;
	}

	/**
	 * Returns the defaultColor.
	 * @return String
	 */
	public String getDefaultColor() {
		return defaultColor;
	}

	/**
	 * Returns the defaultReady.
	 * @return int
	 */
	public int getDefaultReady() {
		return defaultReady;
	}

	/**
	 * Returns the defaultRunning.
	 * @return int
	 */
	public int getDefaultRunning() {
		return defaultRunning;
	}

	/**
	 * Returns the defaultThickness.
	 * @return double
	 */
	public double getDefaultThickness() {
		return defaultThickness;
	}

	/**
	 * Returns the htmlFileName.
	 * @return String
	 */
	public String getHtmlFileName() {
		return htmlFileName;
	}

	/**
	 * Returns the maxThickness.
	 * @return double
	 */
	public double getMaxThickness() {
		return maxThickness;
	}

	/**
	 * Returns the pathName.
	 * @return String
	 */
	public String getPathName() {
		return pathName;
	}

	/**
	 * Sets the defaultColor.
	 * @param defaultColor The defaultColor to set
	 */
	public void setDefaultColor(String defaultColor) {
		this.defaultColor = defaultColor;
	}

	/**
	 * Sets the defaultThickness.
	 * @param defaultThickness The defaultThickness to set
	 */
	public void setDefaultThickness(double defaultThickness) {
		this.defaultThickness = defaultThickness;
	}

	/**
	 * Sets the htmlFileName.
	 * @param htmlFileName The htmlFileName to set
	 */
	public void setHtmlFileName(String htmlFileName) {
		this.htmlFileName = htmlFileName;
	}

	/**
	 * Sets the maxThickness.
	 * @param maxThickness The maxThickness to set
	 */
	public void setMaxThickness(double maxThickness) {
		this.maxThickness = maxThickness;
	}

	/**
	 * Sets the pathName.
	 * @param pathName The pathName to set
	 */
	public void setPathName(String pathName) {
		this.pathName = pathName;
	}

	/**
	 * Returns the version.
	 * @return Version
	 */
	public Version getVersion() {
		return version;
	}

	/**
	 * Sets the version.
	 * @param version The version to set
	 */
	public void setVersion(Version version) {
		this.version = version;
	}

	/**
	 * Sets the defaultReady.
	 * @param defaultReady The defaultReady to set
	 */
	public void setDefaultReady(int defaultReady) {
		this.defaultReady = defaultReady;
	}

	/**
	 * Sets the defaultRunning.
	 * @param defaultRunning The defaultRunning to set
	 */
	public void setDefaultRunning(int defaultRunning) {
		this.defaultRunning = defaultRunning;
	}

	/**
	 * Returns the viewHeight.
	 * @return String
	 */
	public String getViewHeight() {
		return viewHeight;
	}

	/**
	 * Returns the viewWidth.
	 * @return String
	 */
	public String getViewWidth() {
		return viewWidth;
	}

	/**
	 * Sets the viewHeight.
	 * @param viewHeight The viewHeight to set
	 */
	public void setViewHeight(String viewHeight) {
		this.viewHeight = viewHeight;
	}

	/**
	 * Sets the viewWidth.
	 * @param viewWidth The viewWidth to set
	 */
	public void setViewWidth(String viewWidth) {
		this.viewWidth = viewWidth;
	}

} //CollProcessViewer
