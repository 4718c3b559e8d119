package com.ibm.btools.collaboration.server.formatter.processformatter.service;

import com.ibm.btools.collaboration.model.attributes.attributesmodel.Attribute;
import com.ibm.btools.collaboration.model.diagmodel.DiagramNode;
import com.ibm.btools.collaboration.model.element.elementmodel.Element;
import com.ibm.btools.collaboration.model.process.IODiagramNode;
import com.ibm.btools.collaboration.model.process.ProcessContainer;
import com.ibm.btools.collaboration.model.process.ProcessDiagram;
import com.ibm.btools.collaboration.model.process.ProcessDiagramNode;
import com.ibm.btools.collaboration.model.process.ProcessFactory;
import com.ibm.btools.collaboration.model.process.Style;
import com.ibm.btools.collaboration.model.process.impl.ProcessPackageImpl;
import com.ibm.btools.collaboration.model.version.Version;
import com.ibm.btools.collaboration.model.version.impl.VersionPackageImpl;
import com.ibm.btools.collaboration.server.formatter.processformatter.processdiagram.ProcessDiagramFormatter;
import com.ibm.btools.collaboration.server.util.URLProvider;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.XMIResource;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

/**
 * Loads a process model from its XMI representation and provides access to
 * its nodes, annotation of its tasks and rendering of the process as SVG.
 * 
 * Rendering relies upon the com.ibm.btools.collaboration.server.formatter.processformatter
 * package.
 */


public class WBIProcessViewer {
	
	/** Constant for the IBM Copyright */  
	static final String COPYRIGHT = "(c) Copyright IBM Corporation 2005."; //$NON-NLS-1$
	
	private static final String VERSION_ID = "versionID";
	private static final String END_TAG_ID = "/>";

	// Task Specific Item
	private double maxThickness = 20.0;
	private double defaultThickness = 1.5;
	private String defaultColor = "blue";
	private int defaultRunning = 0;
	private int defaultReady = 0;
	         
	// Pointers to Process
	private ProcessDiagram processDiagram;
	private Version version;
	private static final String CURRENT_VERSION = "5.1.1.0";
	
	//Used for SVG size
	private String viewWidth = "0";
	private String viewHeight = "0";

	static {
		// Registers the model packages once, before any load, so the XMI loader can resolve the
		// process and version types.
		ProcessPackageImpl.init();
		VersionPackageImpl.init();
	}

	/**
	 * Default Constructor	 
	 * @param input the XMI document to load
	 * @throws IOException - if the document can not be processed.
	 **/	

	public WBIProcessViewer( String input) throws IOException {
		int size;
	 
		if (input == null) 
			throw new IllegalArgumentException("WBIOrocessView Constructor InputStream can't be null");
		
		byte b[] = (byte[]) null;
		
		//Yes unicode will be rendered properly by doing String bytes
		b= (input).getBytes("UTF-8");
		ByteArrayInputStream enc = new ByteArrayInputStream(b);

		Resource.Factory.Registry reg = Resource.Factory.Registry.INSTANCE;
		Map m = reg.getExtensionToFactoryMap();
		// The registry is process-wide, so this wildcard maps every extension, including the
		// name-only URI below, to the XMI factory for all resource sets in the JVM.
		m.put("*", new XMIResourceFactoryImpl());
		ResourceSet resSet = new ResourceSetImpl();
		
		StreamURIConverter aConverter = new StreamURIConverter();
		aConverter.setInputStream(enc);
		
		// The resource is read through this converter, which holds the input bytes; the file URI
		// "aa" only names the resource.
		resSet.setURIConverter(aConverter);
		XMIResource resource = (XMIResource) resSet.getResource(
				URI.createFileURI("aa"), true);
		((XMLResource) resource).setEncoding("UTF-8");
		size = resource.getContents().size();
		
		// If several roots share a type, the last one wins; if none is found, processDiagram or
		// version stays null.
		for (int i = 0; i < size; i++) {
			
			if (resource.getContents().get(i) instanceof ProcessDiagram) {
				processDiagram = (ProcessDiagram) resource.getContents().get(i);
			}
			else{
				if (resource.getContents().get(i) instanceof Version) {
					version = (Version) resource.getContents().get(i);										
				}
			}
		}		
	}

	/**
	 * Sets the number of ready and running instances on the node
	 * with the given ID.
	 * 
	 * @param taskID - The taskID of the node to annotate
	 * @param noOfReady - number of ready instances
	 * @param noOfRunning - number of running instances
	 * 
	 */
	public void annotate(String taskID, int noOfReady, int noOfRunning) {
		if (taskID == null) 
			throw new IllegalArgumentException("WBIOrocessView Constructor InputStream can't be null");
		
		System.out.println(new StringBuffer("taskid=").append(taskID).toString()); //$NON-NLS-1$
		IODiagramNode task = getIONodeById(taskID);		
		System.out.println(new StringBuffer("task=").append(task != null ? ((Element)task).getId() : null).toString()); //$NON-NLS-1$
		if (task != null) {
			// Zero or negative counts are replaced by the configured defaults, which are 0 unless
			// changed.
			if (noOfReady > 0 ) {
				task.setNoOfReady(noOfReady);
			}
			else {
				task.setNoOfReady(defaultReady);
			}
			
			if (noOfRunning > 0 ) {
				task.setNoOfRunning(noOfRunning);
			}
			else {
				task.setNoOfRunning(defaultRunning);
			}					
		}		
	}

	/**
	 * Takes the Task ID and displays the appropiate Node
	 * @param taskId - The ID of the Task to Highlight
	 * @param color - The color to make this Task
	 * @param thickness - The Thickness of this line ( above 0 and below maxThickness ).
	 */
	public void annotate(String taskId, String color, double thickness ) {
		if (taskId == null) 
			throw new IllegalArgumentException("WBIOrocessView Constructor InputStream can't be null");
		
		ProcessFactory myFactory = ProcessFactory.eINSTANCE;	
		Style myStyle = myFactory.createStyle();		
				
		if (color != null) {
			myStyle.setColor(color);			
		}
		else {
			myStyle.setColor(defaultColor);
		}
		
		// Both bounds are exclusive: 0, negatives and values of maxThickness or more (20.0 by
		// default) all fall back to defaultThickness.
		if ( thickness > 0 && thickness < maxThickness ) {
			myStyle.setThickness(thickness);
		}
		else {
			myStyle.setThickness(defaultThickness);
		}

		if (processDiagram == null) {
			return;
		}
		List processStyles = (List)processDiagram.getStyles();
		// The style is added to the diagram even when no task matches, and each call adds one more
		// style at the front.
		processStyles.add(0,myStyle);		
		
		IODiagramNode task = getIONodeById(taskId);
		if (task != null) {
			((ProcessDiagramNode)task).setStyle(myStyle);			
		}
		
	}
	
	/**
	 * Checks that the versionID found in the given XMI matches the current version.
	 * @param bytes the XMI document
	 * @throws IOException means version no match
	 */
	public static void checkVersion(byte[] bytes) throws IOException{
		
		if(bytes == null){
			throw new IllegalArgumentException("WBIOrocessView Byte Array can't be null;");
		}
		// Decoded as UTF-8 to match the encoding the constructor uses for the model text.
		String st = new String(bytes, "UTF-8");//to get the unicode characters correctly do NOT skip the second parameter 
		int index = st.indexOf(VERSION_ID);
		int subLength = new StringBuffer(VERSION_ID.trim()).append("=").toString().length();
		int to = st.indexOf(END_TAG_ID.trim(),index);
		if (index < 0 || to - 1 < index + subLength + 1) {
			throw new IOException("Exception in check model version >> invalid model version number");
		}
		String versionSubString =  st.substring(index+subLength+1,to-1).trim();
		// The match is exact: any other version string, including one with extra parts, is
		// rejected with an IOException.
		if( !versionSubString.equals(CURRENT_VERSION) ) {
			throw new IOException("Exception in check model version >> invalid model version number");
		}
	}
	
	/**
	 * Tihs method takes the ProcesDiagram that was returned from the 
	 * constructor and converts to a SVG stream.
	 * 
	 * @return - The SVG Stream ( as a string )
	 */
	public String getProcessSVGStream(Locale locale, URLProvider urlProvider, String fontName, String fontSize){
		ResourceBundle resources = ResourceBundle.getBundle("com.ibm.btools.collaboration.server.resource.gui", locale);
		
		ProcessDiagramFormatter pdf = new ProcessDiagramFormatter();
		String result = ""; //$NON-NLS-1$
		
		HashMap contextData = new HashMap(1);
		// Width and height stay "0" unless setSize was called first.
		contextData.put("maxViewWidth", viewWidth); //$NON-NLS-1$
		contextData.put("maxViewHeight", viewHeight); //$NON-NLS-1$

		//Font settings
		contextData.put("fontName", fontName); //$NON-NLS-1$
		contextData.put("fontSize", fontSize); //$NON-NLS-1$
		
		// Without a loaded diagram the result is the empty string, not null.
		if(processDiagram != null) {
			result = pdf.format(resources, (Element)processDiagram, urlProvider, contextData);
		}

		return result;
	}
	
	/**
	 * Takes a string w/ / deliminters and tries to find the task
	 * including container tasks
	 * 
	 * @param fullName - The fully qualified name of the tasks
	 * @return A IODiagramNode ( object ) or null if not found
	 */
	private IODiagramNode getTaskByName(String fullName) {
		IODiagramNode myTask = null;
		
		if ( processDiagram != null ) {
			List myNodes = processDiagram.getNodes();			
			// The tokenizer is shared with the container search, so each container match consumes
			// the following path segments and descends one level per segment.
			StringTokenizer st = new StringTokenizer(fullName,"/");
			String temp;	
			boolean taskFound = false;
						
			while( st.hasMoreTokens() ) {
				temp = st.nextToken();	
				String displayValue = "";
				for ( int i = 0 ; i < myNodes.size(); i++) {
					ProcessDiagramNode aNode = (ProcessDiagramNode)myNodes.get(i);							
					displayValue = ((Attribute)aNode).getDisplayName();
										
					// Display names are matched ignoring case; when several nodes match, the later
					// one overwrites myTask.
					if ( temp.equalsIgnoreCase(displayValue) ) {
						
						if ( aNode instanceof IODiagramNode) {
							myTask = (IODiagramNode)aNode;
							taskFound = true;							
						}
						
						if ( aNode instanceof ProcessContainer ) {
							myTask = getIODiagrameAtContainerLevel( (ProcessContainer)aNode, st); 							 
						}						
					}					
				}
				
				// Returns as soon as a segment matches an IO node; otherwise the next segment is
				// tried at this same top level.
				if ( taskFound ) {
					return	myTask;
				}
			}						
		}
		return myTask;
	}
	
	private IODiagramNode getIONodeById(String taskID) {
		return getIONodeByIdAndParent(taskID, processDiagram);
		
	}
	
	private IODiagramNode getIONodeByIdAndParent(String taskID, ProcessDiagram process) {
		if ( process != null ) {
			List myNodes = process.getNodes();
			List sNodes = process.getSubProcesses();
			
			// Search order is this diagram's nodes, then its direct sub-processes, then each
			// container's child diagram depth first; the first match found is returned.
			for ( int i = 0 ; i < myNodes.size(); i++) {
				if ( myNodes.get(i) instanceof IODiagramNode) {
					IODiagramNode task = (IODiagramNode)myNodes.get(i);
					if ( ((Element)task).getId().equals(taskID)) {
						return task;
					}
				}							
			}	
			
			//Try to search the sub Processes
			for ( int i = 0 ; i < sNodes.size(); i++) {
				if ( sNodes.get(i) instanceof IODiagramNode) {
					IODiagramNode task = (IODiagramNode)sNodes.get(i);
					if ( ((Element)task).getId().equals(taskID)) {
						return task;
					}
				}										
			}
			
	        // Recursively search all sub processes
			List subProcesses = process.getSubProcesses();
			for ( int i = 0; i < subProcesses.size(); i++) {
				if ( subProcesses.get(i) instanceof ProcessContainer ) {
					ProcessContainer processContainer = (ProcessContainer) subProcesses.get(i);
					// Containers with no child diagram are skipped instead of being searched.
					if ( processContainer.getChild() != null ) {
						IODiagramNode task = getIONodeByIdAndParent(taskID, processContainer.getChild() );
						if ( task != null ) {
							return task;
						}
					}
				}
			}
			return null;
		} else {
			return null;
		}
	}
	
	
	/**
	 * Recrusive Locates a Task ( as specified by the StringTokenizer )
	 * within the container Element.
	 * @param myContainer - The containing element
	 * @param token - String Tokens that make up the strings to find
	 * @return A Task object ( or null if not found ).
	 */
	private IODiagramNode getIODiagrameAtContainerLevel(ProcessContainer myContainer, StringTokenizer token ) {
		String temp;
		// The container must have a child diagram; this level does not check for null.
		ProcessDiagram child = myContainer.getChild();
		List childNodes = null;
		childNodes = child.getNodes();
		boolean taskFound = false;
		IODiagramNode myTask = null;
		
		while( token.hasMoreTokens() ) {
			temp = token.nextToken();	
			String displayValue = "";
			for ( int j = 0 ; j < childNodes.size(); j++) {
				ProcessDiagramNode aNode = (ProcessDiagramNode)childNodes.get(j);							
				displayValue = ((Attribute)aNode).getDisplayName();
									
				if ( temp.equalsIgnoreCase(displayValue) ) {
					
					if ( aNode instanceof IODiagramNode) {
						myTask = (IODiagramNode)aNode;
						taskFound = true;							
					}
					
					if ( aNode instanceof ProcessContainer ) {
						myTask = getIODiagrameAtContainerLevel((ProcessContainer) aNode,token);
					}					
				}										
			}
			
			// A task found inside a nested container does not set taskFound here, so the loop goes
			// on with any remaining tokens.
			if ( taskFound ) {
				return	myTask;
			}							
		}						

		// Null if not found
		return myTask;
	}
	
	/**
	 * Gets the loaded ProcessDiagram
	 * @return the processDiagram
	 */
	public ProcessDiagram getProcessDiagram() {
		return processDiagram;
	}
	
	/**
	 * Allows user to set the diagram
	 * 
	 * @param diagram
	 */
	public void setProcessDiagram(ProcessDiagram diagram) {
		this.processDiagram = diagram;
	}

	/**
	 * Returns the defaultColor
	 * @return String - The defaultColor
	 */
	public String getDefaultColor() {
		return defaultColor;
	}

	/**
	 * Returns the defaultReady
	 * @return int - The defaultReady
	 */
	public int getDefaultReady() {
		return defaultReady;
	}

	/**
	 * Returns the defaultRunning
	 * @return int - The defaultRunning
	 */
	public int getDefaultRunning() {
		return defaultRunning;
	}

	/**
	 * Returns the defaultThickness
	 * @return double - The defaultThickness
	 */
	public double getDefaultThickness() {
		return defaultThickness;
	}

	/**
	 * Returns the maxThickness
	 * @return double - The maxThickness
	 */
	public double getMaxThickness() {
		return maxThickness;
	}

	/**
	 * Sets the defaultColor
	 * @param string the defaultColor
	 */
	public void setDefaultColor(String string) {
		defaultColor = string;
	}

	/**
	 * Sets the defaultThickness
	 * @param d the defaultThickness
	 */
	public void setDefaultThickness(double d) {
		defaultThickness = d;
	}

	/**
	 * Sets the maxThickness
	 * @param d the maxThickness
	 */
	public void setMaxThickness(double d) {
		maxThickness = d;
	}

	/**
	 * @return Returns the version.
	 */
	public Version getVersion() {
		return version;
	}

	/**
	 * @param version The version to set.
	 */
	public void setVersion(Version version) {
		this.version = version;
	}

	
	/**
	 * Sets tthe defaultReady
	 * @param defaultReady The defaultReady to set.
	 */
	public void setDefaultReady(int defaultReady) {
		this.defaultReady = defaultReady;
	}
	/**
	 * Sets the defaultRunning		 
	 * @param defaultRunning The defaultRunning to set
	 */
	public void setDefaultRunning(int defaultRunning) {
		this.defaultRunning = defaultRunning;
	}

	/**
	 * Sets the Maximum size of the Allowable SVG Process Diagram
	 * @param w - Width
	 * @param h - Height
	 */
	public void setSize(String w, String h) {
		// Stored as given; they are passed unparsed to the formatter as maxViewWidth and
		// maxViewHeight.
		this.viewWidth = w;
		this.viewHeight = h; 
	}
	
	/**
	 * Returns the starting nodes of the process diagram.
	 * 
	 * @return List of the starting Node objects of the process diagram.
	 */
	public List getStartNodes() {
		return ProcessAccessibility.getStartNodes(processDiagram);
	}

	/**
	 * Returns the next nodes from the specified node in the process
	 * diagram.
	 * 
	 * @param node
	 *            the node from which the user wants to traverse one step
	 *            down the process diagram
	 * @return List of the Node objects that are the next nodes down the process
	 *         diagram from this node.
	 */
	public List getNextNodes(Node node) {
		return ProcessAccessibility.getNextNodes(processDiagram, node);
	}

	/**
	 * Returns the previous nodes from the specified node in the process
	 * diagram.
	 * 
	 * @param nd
	 *            the node from which the user wants to traverse one step
	 *            up the process diagram
	 * @return List of the Node objects that are the previous nodes up the
	 *         process diagram from this node.
	 */
	public List getPreviousNodes(Node nd) {
		return ProcessAccessibility.getPreviousNodes(processDiagram, nd);
	}
	
	/**
	 * Returns the starting nodes for a Block. 
	 * 
	 * @param nd
	 *            the first node of the block
	 * @return List of the Node objects that are the starting nodes for a block.
	 */
	public List getStartingNodesForBlock(Node nd) {
		return ProcessAccessibility.getStartingNodesForBlock(processDiagram, nd);
	}
	
	/**
	 * Returns the ProcessDiagram Width.
	 * 
	 * @return double Process Diagram width.
	 */
	public double getProcessWidth() {
		// Without a loaded diagram the size is reported as 0.0.
		if (processDiagram != null) {
			return ((DiagramNode) processDiagram).getWidth();
		}
		else {
			return 0.0;
		}
	}

	/**
	 * Returns the ProcessDiagram Height.
	 * 
	 * @return double Process Diagram height.
	 */
	public double getProcessHeight() {
		if (processDiagram != null) {
			return ((DiagramNode) processDiagram).getHeight();
		}
		else {
			return 0.0;
		}
	}
}
