package com.ibm.wbimonitor.actionmgr.handling;

import com.ibm.mq.MQEnvironment;
import com.ibm.mq.MQException;
import com.ibm.mq.MQMessage;
import com.ibm.mq.MQQueue;
import com.ibm.mq.MQQueueManager;
import com.ibm.wbimonitor.actionmgr.catalog.valueobject.VOActionTemplate;
import com.ibm.wbimonitor.actionmgr.catalog.valueobject.VOETAACtrl;
import com.ibm.wbimonitor.actionmgr.exception.ActionExecutionException;
import com.ibm.wbimonitor.actionmgr.exception.ActionManagerException;
import com.ibm.wbimonitor.actionmgr.exception.CatalogException;
import com.ibm.wbimonitor.actionmgr.util.AAMLogger;
import com.ibm.wbimonitor.actionmgr.util.CBEUtil;
import com.ibm.wbimonitor.actionmgr.util.StaticDictionary;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.IOException;
import java.io.StringWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.logging.Logger;

import org.apache.xerces.dom.CoreDocumentImpl;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

/**
 * MQWFXMLAgent is the handler class for Action Manager to be used to start
 * processes. It writes an XML message to an MQ queue.
 * 
 * The message is written to an MQ queue with the values specified by the
 * action template properties and the extended data of the CBE. Any template
 * property that has nothing set for it will be replaced by an empty string.
 */
public class MQWFXMLAgent extends AbstractActionHandler {
	
	static final public String COPYRIGHT =
		"(C) Copyright IBM Corporation 2004, 2008.";
		
	/** reference to the logger */
	private static Logger wslogger = Logger.getLogger(MQWFXMLAgent.class.getName(), "com.ibm.wbimonitor.actionmgr.actionmanager");
	
	
	/** 
     * whether the system info has been set up
     */
    private static boolean sysInfoSet = false;
    
    /**
     * name of the host machine
     */
    private static String hostname = null;
    
    /** 
     * name of the MQ channel that the queue manager is operating on. 
     */
    private static String channel = null;
    
    /** 
     * port used by MQ 
     */
    private static int port = -1;
    
    /** 
     * options for opening the queue (MQOO_OUTPUT)
     */
    private static int opts = 16;
    
    /** 
     * formatter to format time values into strings 
     */
    private static DateFormat timeFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    
    public MQWFXMLAgent(){
    	super();
    	// The display name comes from the runtime bundle and is what getName() reports in every
    	// status this handler returns.
    	this.name = runtimeBundle.getString("Handler.MQWFXML.Name");
    }  

   /**
    * This method sets the systems info for the agent
    * All information is retrieved from the catalog properties.
    * It only does work if the system info is not obtained yet.
    *  
    * @throws ActionExecutionException
    */
	private void getSystemInfo() throws ActionExecutionException { 
		if (!sysInfoSet) {
		if (wslogger.isLoggable(WsLevel.FINER)) wslogger.logp(WsLevel.FINER, getClass().getName(), "getSystemInfo()", "Entry" );
    	// get portion of the environment info that will be most likely needed.
        try
        {                  
            channel = cat.getProperty("ActionManager.Mqwf.Channel", "");  
            // An absent port property defaults to "", which fails parsing and ends as error.0013
            // like any other non-numeric value.
            port = Integer.parseInt(cat.getProperty("ActionManager.Mqwf.Port", ""));
            hostname = cat.getProperty("ActionManager.Mqwf.Hostname", "");  
            // The flag is set only after all three values are read. If the port is not numeric,
            // channel may already be overwritten, but the next call retries the whole read. Once
            // the flag is set, the values stay cached in statics for the life of the class, so
            // catalog changes are not picked up.
            sysInfoSet = true;
        }
        catch (NumberFormatException nfe)
        {
            com.ibm.ws.ffdc.FFDCFilter.processException(nfe, "com.ibm.wbimonitor.actionmgr.handling.MQWFXMLAgent.getSystemInfo",  "106", this);
            if (wslogger.isLoggable(WsLevel.FINE)) wslogger.logp(WsLevel.FINE, getClass().getName(), "getSystemInfo()", "Port number not a Integer.", nfe);
            if (wslogger.isLoggable(WsLevel.SEVERE)) wslogger.logp(WsLevel.SEVERE, getClass().getName(), "getSystemInfo()", "error.0013");
            throw new ActionExecutionException(nfe, StaticDictionary.getString("error.0013"));
        } catch (CatalogException ce) {
			com.ibm.ws.ffdc.FFDCFilter.processException(ce, "com.ibm.wbimonitor.actionmgr.handling.MQWFXMLAgent.getSystemInfo",  "111", this);
	        if (wslogger.isLoggable(WsLevel.FINE)) wslogger.logp(WsLevel.FINE, getClass().getName(), "getSystemInfo()", "Port number not a Integer.", ce);
	        if (wslogger.isLoggable(WsLevel.SEVERE)) wslogger.logp(WsLevel.SEVERE, getClass().getName(), "getSystemInfo()", "error.0013");
	        throw new ActionExecutionException(ce, StaticDictionary.getString("error.0013"));
		}
        if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, getClass().getName(), "getSystemInfo()", "channel=" + channel);
        if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, getClass().getName(), "getSystemInfo()", "hostname=" + hostname);
        if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, getClass().getName(), "getSystemInfo()", "port=" + port);
        if (wslogger.isLoggable(WsLevel.FINER)) wslogger.logp(WsLevel.FINER, getClass().getName(), "getSystemInfo()", "Exit");
		}
	}

    
    /**
     * This method is called to send a message that starts a process.
     * @param queueName is the name of the queue to put the message onto.
     * @param queueManagerName is the name of the queue manager that owns the queue.
     * @param cbeData is a map that is converted to xml at this point and assembled
     * for transport
     * @param template are the properties for process being used
     */
	private boolean startProcess (String queueName, String queueManagerName, Map cbeData, Properties template) throws ActionExecutionException {
		if (wslogger.isLoggable(WsLevel.FINER)) wslogger.logp(WsLevel.FINER, getClass().getName(), "startProcess(String, String, HashMap, Properties)", "Entry: Parameters are: " + 
					"\n\tqueueName " + queueName + 
					"\n\tcbeData " + AAMLogger.stringify(cbeData) +
					"\n\ttemplate " + AAMLogger.stringify(template));
		MQQueueManager queueManager = null;
		MQQueue queue = null;
		
		// The cached host, port and channel must be loaded before they are copied into
		// MQEnvironment. MQEnvironment holds static, JVM-wide client settings, and the
		// MQQueueManager constructor below reads them.
		getSystemInfo();
		try{ 
		    MQEnvironment.hostname = hostname;
		    MQEnvironment.port = port;
		    MQEnvironment.channel = channel;
		    MQEnvironment.properties.put("transport", "MQSeries Client");
		    
		    //open queue manager
		    if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, getClass().getName(), "startProcess(String, String, HashMap, Properties)", "Trying qMgr: " + queueManagerName + " on channel: " + channel + " at " + hostname + ":" + port);
            try
            {
            	 queueManager = new MQQueueManager(queueManagerName);
            }
            catch (MQException me)
            {
                com.ibm.ws.ffdc.FFDCFilter.processException(me, "com.ibm.wbimonitor.actionmgr.handling.MQWFXMLAgent.startProcess",  "142", this, new Object[] {queueManagerName, queueName} );
                Object fmtArgs[] = {queueManagerName,me.toString()};
                if (wslogger.isLoggable(WsLevel.FINE)) wslogger.logp(WsLevel.FINE, getClass().getName(), "startProcess(String, String, HashMap, Properties)", "MQ exception: " + me.toString(), me); 
                if (wslogger.isLoggable(WsLevel.SEVERE)) wslogger.logp(WsLevel.SEVERE, getClass().getName(), "startProcess(String, String, HashMap, Properties)", "error.0029", fmtArgs);
                String msg = StaticDictionary.getString("error.0029", fmtArgs);
                throw new ActionExecutionException(me, msg);
            }
            // A constructed queue manager that is not connected is reported as error.0014,
            // separately from the constructor failure (error.0029).
            if (!(queueManager.isConnected())) {
            	Object fmtArgs[] = {queueManagerName};
                if (wslogger.isLoggable(WsLevel.FINE)) wslogger.logp(WsLevel.FINE, getClass().getName(), "startProcess(String, String, HashMap, Properties)", "Unable to connect to Queue Manager: " + queueManagerName);
                if (wslogger.isLoggable(WsLevel.SEVERE)) wslogger.logp(WsLevel.SEVERE, getClass().getName(), "startProcess(String, String, HashMap, Properties)", "error.0014", fmtArgs);
                String msg = StaticDictionary.getString("error.0014", fmtArgs);
                // No MQException exists here, so the same localized text is passed as both
                // messages.
                throw new ActionExecutionException(msg, msg); 
            }
            if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, getClass().getName(), "startProcess(String, String, HashMap, Properties)", "Connected to qMgr");
            
            // open queue
            if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, getClass().getName(), "startProcess(String, String, HashMap, Properties)", "Getting queue: " + queueName);
            if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, getClass().getName(), "startProcess(String, String, HashMap, Properties)", "Trying queue: " + queueName);
            try
            {
                queue = queueManager.accessQueue(queueName, opts);
            }
            catch (MQException me)
            {
                com.ibm.ws.ffdc.FFDCFilter.processException(me, "com.ibm.wbimonitor.actionmgr.handling.MQWFXMLAgent.startProcess",  "164", this, new Object[] {queueManagerName, queueName} );
                Object fmtArgs[] = {queueName, me.toString()};
                if (wslogger.isLoggable(WsLevel.FINE)) wslogger.logp(WsLevel.FINE, getClass().getName(), "startProcess(String, String, HashMap, Properties)", "MQ exception: " + me.toString(), me);
                if (wslogger.isLoggable(WsLevel.SEVERE)) wslogger.logp(WsLevel.SEVERE, getClass().getName(), "startProcess(String, String, HashMap, Properties)", "error.0030", fmtArgs);
                String msg = StaticDictionary.getString("error.0030", fmtArgs);
                throw new ActionExecutionException(me, msg);
            }
            // accessQueue can return without throwing, so the open state is checked separately and
            // reported as error.0015.
            if (!(queue.isOpen())) {
                Object fmtArgs[] = {queueName};
                if (wslogger.isLoggable(WsLevel.FINE)) wslogger.logp(WsLevel.FINE, getClass().getName(), "startProcess(String, String, HashMap, Properties)", "Unable to connect to Queue: " + queueName);
                if (wslogger.isLoggable(WsLevel.SEVERE)) wslogger.logp(WsLevel.SEVERE, getClass().getName(), "startProcess(String, String, HashMap, Properties)", "error.0015", fmtArgs);
                String msg = StaticDictionary.getString("error.0015", fmtArgs);
                throw new ActionExecutionException(msg, msg);
            }
            if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, getClass().getName(), "startProcess(String, String, HashMap, Properties)", "Got queue");
            
            // write message on queue
            writeToQueue(queue, makeMsg(cbeData, template));
            
            queue.close();
            queue = null;
            queueManager.close();
            queueManager = null;
        }
        catch (MQException me)
        {
            com.ibm.ws.ffdc.FFDCFilter.processException(me, "com.ibm.wbimonitor.actionmgr.handling.MQWFXMLAgent.startProcess",  "185", this, new Object[] {queueManagerName, queueName} );
            if (wslogger.isLoggable(WsLevel.FINE)) wslogger.logp(WsLevel.FINE, getClass().getName(), "startProcess(String, String, HashMap, Properties)", "MQ exception: " + me.toString(), me);
            if (wslogger.isLoggable(WsLevel.SEVERE)) wslogger.logp(WsLevel.SEVERE, getClass().getName(), "startProcess(String, String, HashMap, Properties)", "error.0016", new Object[] {me.toString()});
            String msg = StaticDictionary.getString("error.0016", new Object[] {me.toString()});
            throw new ActionExecutionException(me, msg);
        }
        finally
        {
            // release whatever is still held when an earlier step did not complete
            if (queue != null) {
                try {
                    queue.close();
                } catch (MQException ce) {
                    if (wslogger.isLoggable(WsLevel.FINE)) wslogger.logp(WsLevel.FINE, getClass().getName(), "startProcess(String, String, HashMap, Properties)", "MQ exception on close: " + ce.toString(), ce);
                }
            }
            if (queueManager != null) {
                try {
                    queueManager.close();
                } catch (MQException ce) {
                    if (wslogger.isLoggable(WsLevel.FINE)) wslogger.logp(WsLevel.FINE, getClass().getName(), "startProcess(String, String, HashMap, Properties)", "MQ exception on close: " + ce.toString(), ce);
                }
            }
        }
        if (wslogger.isLoggable(WsLevel.FINER)) wslogger.logp(WsLevel.FINER, getClass().getName(), "startProcess(String, String, HashMap, Properties)", "Exit");
        // Every failure leaves by exception, so this method only ever returns true.
        return true;
	}
	
	 
	/** 
     * Create a MQ Message from a map.
     * @param cbeData The data that will be put into a XML messages
     * @param template An object that is a valuable source of template information.
     * @return an MQMessage constructed from the data
     * @throws ActionExecutionException 
     */ 
    private MQMessage makeMsg(Map cbeData, Properties template) throws ActionExecutionException {
        MQMessage mqMsg = new MQMessage();
        try {
            if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, getClass().getName(), "makeMsg(HashMap, Properties)", "Making new message"); 
            // The whole XML document is written as a single string into the message body.
            mqMsg.writeString(createMsgXML(cbeData, template));
        } catch (IOException e) {
            com.ibm.ws.ffdc.FFDCFilter.processException(e, "com.ibm.wbimonitor.actionmgr.handling.MQWFXMLAgent.makeMsg",  "204", this, new Object[] {cbeData, template} );
            if (wslogger.isLoggable(WsLevel.FINE)) wslogger.logp(WsLevel.FINE, getClass().getName(), "makeMsg(HashMap, Properties)", e.toString(), e); 
            if (wslogger.isLoggable(WsLevel.SEVERE)) wslogger.logp(WsLevel.SEVERE, getClass().getName(), "makeMsg(HashMap, Properties)", "error.0017", new Object[] {AAMLogger.makeStackTrace(e)});
        }
        return mqMsg;
    }
    
    /** 
     * Create a XML string that contains the data given.
     * @param cbeData is the data to contain in the xml message
     * @param template Properties of the process template
     * @return a String that represents an XML message
     * @throws ActionExecutionException 
     */
    private String createMsgXML(Map cbeData, Properties template) throws ActionExecutionException {
        if (wslogger.isLoggable(WsLevel.FINER)) wslogger.logp(WsLevel.FINER, getClass().getName(), "createMsgXML(HashMap, Properties)", "Entry: Parameters are: " + 
				"\n\tcbeData " + AAMLogger.stringify(cbeData) +
				"\n\ttemplate " + AAMLogger.stringify(template));
        Document doc = new CoreDocumentImpl();
        
        Element root = null;
        List nameList = null;
        Element inputData = null;
        
        String name = null;
        Object value;
        Text txtValue;
        
        root = doc.createElement("WfMessage");
        doc.appendChild(root);
        
        Element header = doc.createElement("WfMessageHeader");
        root.appendChild(header);
        
        Element respReq = doc.createElement("ResponseRequired");
        respReq.appendChild(doc.createTextNode("No"));
        header.appendChild(respReq);
        
        Element usrContext = doc.createElement("UserContext");
        usrContext.appendChild(doc.createTextNode("WBI Monitor Context"));
        header.appendChild(usrContext);
        
        Element messageBody = doc.createElement("ProcessTemplateCreateAndStartInstance");
        root.appendChild(messageBody);
        
        // Absent template properties become empty strings in the message, as they do in the
        // elements below.
        if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, getClass().getName(), "createMsgXML(HashMap, Properties)", "Creating XML to start process: " + template.getProperty("procTemplateName", "") + " under instance: " + template.getProperty("procInstanceId", "") + " with input data: " + template.getProperty("inputDataType", ""));
        Element procTemplName = doc.createElement("ProcTemplName");
        // The header and these body elements are always written in this fixed order ahead of the
        // input data.
        procTemplName.appendChild(doc.createTextNode(template.getProperty("procTemplateName", "")));
        messageBody.appendChild(procTemplName);
        
        Element procInstName = doc.createElement("ProcInstName");
        procInstName.appendChild(doc.createTextNode(template.getProperty("procInstanceId", "")));
        messageBody.appendChild(procInstName);
        
        Element keepName = doc.createElement("KeepName");
        keepName.appendChild(doc.createTextNode("false"));
        messageBody.appendChild(keepName);
        
        Element procInstInputData = doc.createElement("ProcInstInputData");
        messageBody.appendChild(procInstInputData);
        
        // The inputDataType property becomes a tag name, so it has to be a legal XML element name.
        // Every cbeData key is placed under this element.
        inputData = doc.createElement(template.getProperty("inputDataType", ""));
        procInstInputData.appendChild(inputData);
        
        // Create elements and bind them under the proper parent
        // Iterate through the keys, sorting them by default order
        // so that we can ensure parents are created before children
        nameList = new ArrayList(cbeData.keySet());
        // The sort is plain lexicographic string order, so every key with the same prefix is
        // handled together and sibling elements come out in a fixed order. For example,
        // "Order.qty", "Customer" and "Order.id" give <Customer/><Order><id/><qty/></Order>. Note
        // that "Item[10]" sorts before "Item[2]". The keys must be mutually comparable for the
        // sort to succeed.
        Collections.sort(nameList);
        Iterator elmntNames = nameList.iterator();
        while(elmntNames.hasNext()) {
             // The element is built from the key's toString() form, and the value is looked up
             // again by that string, so keys are expected to be Strings.
             name = elmntNames.next().toString();
             
             value = cbeData.get(name);
             
             Element fullElement = createElementFromName(name,  inputData, doc);
             if (value instanceof Date) {
            	 // Dates use the shared "yyyy-MM-dd HH:mm:ss" pattern in the default time zone.
            	 // For example, 5 seconds past 14:03 on a given day prints as "...-.. 14:03:05",
            	 // with no zone or millis.
            	 synchronized (timeFormatter) {
            		 txtValue = doc.createTextNode(timeFormatter.format((Date)value));
            	 }
             } else {
            	 // Any value that is not a Date is written with toString(). A null value throws
            	 // here, and handleEvent reports that as error.0006.
            	 txtValue = doc.createTextNode(value.toString());
             }
             
             fullElement.appendChild(txtValue);
        }
        
        StringWriter sw = new StringWriter();
        OutputFormat outputFormat = null;        
        // A null OutputFormat leaves the serializer on its defaults.
        XMLSerializer serializer = new XMLSerializer(sw, outputFormat);

        try{
            serializer.serialize(doc);       
        }
        catch (IOException ex) {
            com.ibm.ws.ffdc.FFDCFilter.processException(ex, "com.ibm.wbimonitor.actionmgr.handling.MQWFXMLAgent.createMsgXML",  "310", this, new Object[] {cbeData, template} );
            if (wslogger.isLoggable(WsLevel.FINE)) wslogger.logp(WsLevel.FINE, getClass().getName(), "createMsgXML(HashMap, Properties)", "IO exception: " + ex.toString(), ex);
            if (wslogger.isLoggable(WsLevel.SEVERE)) wslogger.logp(WsLevel.SEVERE, getClass().getName(), "createMsgXML(HashMap, Properties)", "error.0017", new Object[] {AAMLogger.makeStackTrace(ex)});
            String msg = StaticDictionary.getString("error.0017", new Object[] {AAMLogger.makeStackTrace(ex)});
            throw new ActionExecutionException(ex, msg);
        }
        if (wslogger.isLoggable(WsLevel.FINER)) wslogger.logp(WsLevel.FINER, getClass().getName(), "createMsgXML(HashMap, Properties)", "Exit: returning: " + AAMLogger.stringify(sw));
        return sw.toString();
    }
    
    /**
     * createElementFromName creates elements from a given tagname and sets its parents appropriately in the document
     * @param name is the name of the bindings, which will be the name of the element to create
     * @param parent is the parent of the root element that will be returned
     * @param doc is the document to add elements to
     * @return the root of the elements being created, which should also be the last element in the tagname
     */
    private Element createElementFromName(String name, Element parent, Document doc) {
    	
        
        // The tokenizer skips empty tokens, so "a..b" is read as "a" then "b". A key with no token
        // at all, such as "" or ".", makes nextToken throw.
        StringTokenizer st = new StringTokenizer(name, ".");
        
        String tag = st.nextToken();
        
        // strip an index suffix such as "[0]" from the tag
        if (tag.indexOf('[') != -1) {
        	// Everything from the first '[' onward is dropped. "Line[0].qty" and "Line[1].qty"
        	// therefore both resolve to the same <Line> parent, because the lookup below is by
        	// bare tag.
        	tag = tag.substring(0, tag.indexOf('['));
        }
        
        // Create the current element
        Element newElmnt = doc.createElement(tag);
        Element existing = null;
        
        // Only non-last segments reuse an existing child with the same tag. The last segment
        // always appends a new element, so "Item[0]" and "Item[1]" become two separate <Item>
        // siblings.
        if(st.hasMoreElements()) {
        	existing = getExistingElement(tag, parent);
        	
			if (existing == null) {
				parent.appendChild(newElmnt);
				// The recursion strips everything up to the first '.'. For example,
				// "Order.Line[2].qty" works through "Order", then "Line[2].qty", then the leaf
				// "qty", which is returned. The newElmnt built for a reused tag is discarded.
				return createElementFromName(name.substring(name.indexOf('.') + 1), newElmnt, doc);
			}
			return createElementFromName(name.substring(name.indexOf('.') + 1), existing, doc);
		}
		parent.appendChild(newElmnt);
		return newElmnt;
    }
    
    /**
     * getExistingElement - searches the given parent for the given tagname.  If it cannot be found, null is returned.
     * @param tagName is the tag name for the element being searched for
     * @param parent is the element to search for the element with the given tag name
     * @return the element if found or null if not found
     */
    private Element getExistingElement(String tagName, Element parent) {
    	Element result = null;
    	
    	// Only direct children are searched, not deeper descendants. Non-element nodes such as
    	// text are skipped, and the first match in document order wins.
    	NodeList nl = parent.getChildNodes();
    	Element child;
    	for(int i = 0; i < nl.getLength(); i++) {
    		if(nl.item(i) instanceof Element) {
    			child = (Element)nl.item(i);
    			if(child.getTagName().equals(tagName)) {
    				result = child;
    				break;
    			}
    		}
    	}
    	
    	return result;
    }
    
   
    /**
     * This method puts the message on the given queue.
     * @param queue is the queue to put the message onto.
     * @param msg is the message to be put on the queue.
     * @throws ActionExecutionException
     */
	private void writeToQueue(MQQueue queue, MQMessage msg) throws ActionExecutionException {
		try
        {
			// put message on the queue
			if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, getClass().getName(), "writeToQueue(MQQueue, MQMessage)", "Putting the message on the queue");
			queue.put(msg);
        }
        catch (MQException me)
        {
            com.ibm.ws.ffdc.FFDCFilter.processException(me, "com.ibm.wbimonitor.actionmgr.handling.MQWFXMLAgent.writeToQueue",  "368", this);
            // The message includes the queue's name and the MQ reason text as error.0028.
            String msgTxt = StaticDictionary.getString("error.0028", new Object[] {queue.name, me.toString()});
            if (wslogger.isLoggable(WsLevel.FINE)) wslogger.logp(WsLevel.FINE, getClass().getName(), "writeToQueue(MQQueue, MQMessage)", "MQ exception: " + me.toString(), me); 
            if (wslogger.isLoggable(WsLevel.SEVERE)) wslogger.logp(WsLevel.SEVERE, getClass().getName(), "writeToQueue(MQQueue, MQMessage)", "error.0028", new Object[] {queue.name, me.toString()});
            throw new ActionExecutionException(me, msgTxt);
        }
	}
	    
	    
    /** 
     * handleEvent will put one message to the queue to start the
     * process described by the action template.
     *
     * @param cbe is the CBE that triggered an action to occur.
     * @param templateId is the ActionTemplate that instantiates this Handler.
     * @param actionId is the Action's logical ID as defined in EmitterBindings
     * @param element_attriNameValueHashtable is a Hashtables of the Actions EventTypeActionControl data
     * @return VOActionHandlerStatus contains the status of the Action Handler
     */
	public VOActionHandlerStatus handleEvent(CommonBaseEvent cbe, String templateId, String actionId, Hashtable element_attriNameValueHashtable) {
		if (wslogger.isLoggable(WsLevel.FINER)) wslogger.logp(WsLevel.FINER, getClass().getName(), "handleEvent(CommonBaseEvent, int, Hashtable)", "Entry: Parameters are: " + 
				"\n\tcbe " + AAMLogger.stringify(cbe));
		VOActionHandlerInfo templateInfo = null;
		VOActionTemplate template;
		
		try {
			// The template is fetched outside the inner try so that the inner catch can name it in
			// its status. A failure here reaches the outer catch, which reports an empty template
			// name.
			template = ActionManagerUtils.getActionTemplate(templateId);

			try{
				// If the event being handled does not have a cbe then bail out, but log a valid reason
				if(cbe == null) {
					Object args[] = {getName(), template.getName(), template.getId()};
					if (wslogger.isLoggable(WsLevel.FINE)) wslogger.logp(WsLevel.FINE, getClass().getName(), "handleEvent(CommonBaseEvent, int, Hashtable)", "The cbe is null.");
					if (wslogger.isLoggable(WsLevel.SEVERE)) wslogger.logp(WsLevel.SEVERE, getClass().getName(), "handleEvent(CommonBaseEvent, int, Hashtable)", "error.0025", args);
					if (wslogger.isLoggable(WsLevel.FINER)) wslogger.logp(WsLevel.FINER, getClass().getName(), "handleEvent(CommonBaseEvent, int, Hashtable)", "Exit on null CBE");
					return new VOActionHandlerStatus("ActionInvocationUnsuccessful", getName(), template.getName(), "Null CBE", StaticDictionary.getString("error.0025", args));
				}
				
				// Retrieve situation event ID and the control of its binding to the action
				String sitName = ActionManagerUtils.getSituationEventName(cbe);
				String etaaID = cat.getSituationEventByExtensionName(sitName).getId();
				// Only the first binding for this action and situation is used.
				VOETAACtrl ctrl = cat.getSituationEventBindingsByActionIdAndETAMId(actionId, etaaID).get(0);
				
				templateInfo = new VOActionHandlerInfo(template.getName(), template.getId(), etaaID, getName(), actionId, ctrl.getId(), "");
				
				Map cbeData = CBEUtil.getExtendedData(cbe);
				if(cbeData == null) {
					if (wslogger.isLoggable(WsLevel.FINE)) wslogger.logp(WsLevel.FINE, getClass().getName(), "handleEvent(CommonBaseEvent, int, Hashtable)", "There is no cbeData for cbe with extensionID=" + templateInfo.getSeId());
					// create an empty map to indicate that there is no data
					cbeData = new HashMap();
				}
				// This entry is dropped so that it is never written as an element in the process
				// input data.
				cbeData.remove("BusinessSituationName");
				
				Properties templateProperties = ActionManagerUtils.getActionTemplateProperties(template, templateInfo);
				// The queue and queue manager names come from the resolved template properties,
				// and the same properties feed the message fields.
				String queueName = templateProperties.getProperty("queue");
	            String queueManagerName = templateProperties.getProperty("queueManager");
	            startProcess(queueName, queueManagerName, cbeData, templateProperties);
				if (wslogger.isLoggable(WsLevel.FINER)) wslogger.logp(WsLevel.FINER, getClass().getName(), "handleEvent(CommonBaseEvent, int, Hashtable)", "Exit");
				return new VOActionHandlerStatus("ActionInvocationSuccessful", getName(), template.getName(), "", "");
			} catch (ActionManagerException ae) {
				com.ibm.ws.ffdc.FFDCFilter.processException(ae, "com.ibm.wbimonitor.actionmgr.handling.MQWFXMLAgent.handleEvent",  "408", this, new Object[] {templateId, template} );
				if (wslogger.isLoggable(WsLevel.FINE)) wslogger.logp(WsLevel.FINE, getClass().getName(), "handleEvent(CommonBaseEvent, int, Hashtable)", ae.toString(), ae);
				if (wslogger.isLoggable(WsLevel.SEVERE)) wslogger.logp(WsLevel.SEVERE, getClass().getName(), "handleEvent(CommonBaseEvent, int, Hashtable)", "error.0019", new Object[] {ae});
				if (wslogger.isLoggable(WsLevel.FINER)) wslogger.logp(WsLevel.FINER, getClass().getName(), "handleEvent(CommonBaseEvent, int, Hashtable)", "Exit");
				return new VOActionHandlerStatus("ActionInvocationUnsuccessful", getName(), template.getName(), ae.getMessage(), ae.getApplicationMsg());
			}
		}
		catch (ActionManagerException ae) { 	
			com.ibm.ws.ffdc.FFDCFilter.processException(ae, "com.ibm.wbimonitor.actionmgr.handling.MQWFXMLAgent.handleEvent",  "415", this, new Object[] {templateId} );
			if (wslogger.isLoggable(WsLevel.FINE)) wslogger.logp(WsLevel.FINE, getClass().getName(), "handleEvent(CommonBaseEvent, int, Hashtable)", ae.toString(), ae);
			if (wslogger.isLoggable(WsLevel.SEVERE)) wslogger.logp(WsLevel.SEVERE, getClass().getName(), "handleEvent(CommonBaseEvent, int, Hashtable)", "error.0019", new Object[] {ae.toString()});
			if (wslogger.isLoggable(WsLevel.FINER)) wslogger.logp(WsLevel.FINER, getClass().getName(), "handleEvent(CommonBaseEvent, int, Hashtable)", "Exit");
			return new VOActionHandlerStatus("ActionInvocationUnsuccessful", getName(), "", ae.getMessage(), ae.getApplicationMsg());
		} catch (Exception e) {
			com.ibm.ws.ffdc.FFDCFilter.processException(e, "com.ibm.wbimonitor.actionmgr.handling.MQWFXMLAgent.handleEvent",  "421", this, new Object[] {templateId} );
			if (wslogger.isLoggable(WsLevel.FINE)) wslogger.logp(WsLevel.FINE, getClass().getName(), "handleEvent(CommonBaseEvent, int, Hashtable)", e.toString(), e);
			if (wslogger.isLoggable(WsLevel.SEVERE)) wslogger.logp(WsLevel.SEVERE, getClass().getName(), "handleEvent(CommonBaseEvent, int, Hashtable)", "error.0006", new Object[] {AAMLogger.makeStackTrace(e)});
			if (wslogger.isLoggable(WsLevel.FINER)) wslogger.logp(WsLevel.FINER, getClass().getName(), "handleEvent(CommonBaseEvent, int, Hashtable)", "Exit");
			return new VOActionHandlerStatus("ActionInvocationUnsuccessful", getName(), "", e.getMessage(), StaticDictionary.getString("error.0006", new Object[] {AAMLogger.makeStackTrace(e)}));
		}
	}
}
