package com.ibm.wbimonitor.mss.util;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Class for parsing monResources.xml
 */
public class MonResources
{
    static public final String COPYRIGHT =
        "Copyright Example Vendor 2008";

    private static final String className =
        MonResources.class.getName();
    private static Logger logger =
        Logger.getLogger(className, "com.ibm.wbimonitor.mss.resource.messages");

    String MON_RES_XML = "meta-inf/monResources.xml";
    
    // Extracted attributes
    private String modelID;
    /**
     * All four hold raw attribute text, such as "true", with no conversion. They stay null when
     * monResources.xml is not read or the attribute is absent.
     */
    private String version;
    private String multiThread;
    private String reorder;   
        
    /**
     * Constructor    
     * @param jarFile - the monitor ear file
     */
    public MonResources(File jarFile)
    {
    	byte[] resourceContents = null;	
    	resourceContents = FileUtil.getFileFromZip(jarFile, MON_RES_XML);
    	if (resourceContents != null)
    	{       	 
            InputStream is = new ByteArrayInputStream(resourceContents);
            // The parser's fields shadow these and are copied out once parsing returns. After a
            // parse failure they are all null.
            MonResourceXmlParser parser =
                new MonResourceXmlParser(is);
            
            modelID = parser.getModelID();
            version = parser.getVersion();
            multiThread = parser.getMultiThreading();
            reorder = parser.getReordering();
            
            logger.logp(Level.FINE, className, "constructor", 
                "modelID=" + modelID);
            logger.logp(Level.FINE, className, "constructor",
                "version=" + version);            
            logger.logp(Level.FINE, className, "constructor",
                "supportsMultithreading=" + multiThread);
            logger.logp(Level.FINE, className, "constructor",
                "supportsReordering=" + reorder);
    	}

    }
   
    public String getModelID() {return modelID;}
    public String getVersion() {return version;}
    public String getMultiThreading() {return multiThread;}
    public String getReordering() {return reorder;}
      
    /**
     * MonResourceXmlParser class to parse the monResources xml file.
     *
     */
    private class MonResourceXmlParser extends DefaultHandler
    {
    	private String modelID = null;
        private String version = null;
        private String multiThread = null;
        private String reorder = null;
    

        /**
         * Constructor for parsing the Monitor Resource file.
         *
         * @param is - InputStream to parse
         */
        MonResourceXmlParser (InputStream is)
        {   
            try
            {
                // Use the default (non-validating) parser
                SAXParserFactory factory = SAXParserFactory.newInstance();
                // Do not resolve external entities
                factory.setFeature(
                    "http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature(
                    "http://xml.org/sax/features/external-parameter-entities", false);
                SAXParser sParser = factory.newSAXParser();

                // Do not load the external DTD.
                sParser.getXMLReader().
                    setFeature(
                    "http://apache.org/xml/features/nonvalidating/load-external-dtd",
                    false);

                // Parse the input
 
                sParser.parse(is,this);
            }
            catch (Throwable t)
            {
                // Failures are printed and any partially captured values are discarded, so the
                // outer constructor sees null as when the file is absent.
                t.printStackTrace();
                modelID = null;
                version = null;
                multiThread = null;
                reorder = null;
            }

        }

        protected String getModelID() {return modelID;}
        protected String getVersion() {return version;}
        protected String getMultiThreading() {return multiThread;}
        protected String getReordering() {return reorder;}
        
        //----------------------------------------------------------------------
        // Overrides for SAX parser
        //----------------------------------------------------------------------
        /**
         * Implement the startElement callback.
         *
         * @param uri - uniform resource id
         * @param localName - name without prefix
         * @param qName - qualified name
         * @param attrs - attributes
         */
        public void startElement(
            String uri,
            String localName,
            String qName,
            Attributes attrs)
        throws SAXException
        {                    
            //-----------------------------------------------------------------
            // Look for the monitorWasResources element and read the model
            // attributes from it
            //-----------------------------------------------------------------            
            if (qName.equals("monresources:monitorWasResources"))
            {
                // The factory is not namespace aware, so the tag must match with the literal
                // prefix monresources. The same element under another prefix is ignored. Each
                // matching element overwrites the values from earlier ones.
                if (attrs != null)
                {
                	// getValue returns null for an absent attribute, and that null is passed on
                	// unchanged to the getters.
                	modelID = attrs.getValue("modelGuid");
                    version = attrs.getValue("modelVersion");
                    multiThread = attrs.getValue("supportsMultithreading");
                    reorder = attrs.getValue("supportsReordering");
                }
                else
                {
                	logger.logp(Level.INFO, className, "startElement", 
                                "no model attributes");
                }
            }
        }
    }
}
