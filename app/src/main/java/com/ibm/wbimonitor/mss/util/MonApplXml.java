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
 * Class for parsing application.xml
 */
public class MonApplXml
{
    static public final String COPYRIGHT =
        "Copyright Example Vendor 2008";

    private static final String className =
        MonApplXml.class.getName();
    private static Logger logger =
        Logger.getLogger(className, "com.ibm.wbimonitor.mss.resource.messages");

    private String APPL_XML = "meta-inf/application.xml";
    private String MODEL_LOGIC_SUFFIX = "Logic.jar";

    /**
     * Both stay null when the archive yields no application.xml, or when parsing stops before any
     * ejb text.
     */
    private String moderatorName = null;
    private String modelLogicName = null;

    /**
     * Constructor
     * 
     * @param jarFile - monitor ear file
     */
    public MonApplXml(File jarFile)
    {
        byte[] applContents = null;
        
        applContents = FileUtil.getFileFromZip(jarFile, APPL_XML);
        if (applContents != null)
        {
        	InputStream is = new ByteArrayInputStream(applContents);
            // The parser keeps its own fields of the same names, shadowing these. They are copied
            // out right after parsing.
            ApplicationXmlParser parser =
                new ApplicationXmlParser(is);
            
            //-----------------------------------------------------------------
            // Get the model logic name and the moderator name.
            //-----------------------------------------------------------------
            modelLogicName = parser.getModelLogic();
            moderatorName = parser.getModerator();

            logger.logp(
                Level.FINE, className, "constructor", "modelLogic=" + modelLogicName);
            logger.logp(
                Level.FINE, className, "constructor", "moderator=" + moderatorName);
        }       
    }

    public String getModelLogicName() {return modelLogicName;}

    public String getModeratorName() {return moderatorName;}

    /**
     * ApplicationXmlParser class for parsing the application.xml file.
     *
     */
    private class ApplicationXmlParser extends DefaultHandler
    {

        /**
         * Holds the id of the most recent module only.
         */
        private String moduleID = null;
        private String moderatorName = null;     // ejb for the moderator
        private String modelLogicName = null;    // jar for the model logic

        // Info about current state of the parser
        private boolean fndModule = false;
        /**
         * True between an ejb start tag and its end tag inside a module. Only then is text kept.
         */
        private boolean fndEjb = false;


        /**
         * Constructor for parsing the application.xml file.
         *
         * @param is - InputStream to parse
         */
        ApplicationXmlParser (InputStream is)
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
                // Failures are only printed, so the getters return whatever was captured before
                // the error, or null.
                t.printStackTrace();
            }
        }

        protected String getModuleID() {return moduleID;}

        protected String getModerator() {return moderatorName;}

        protected String getModelLogic() {return modelLogicName;}

        public void startElement(
            String uri,
            String localName,
            String qName,
            Attributes attrs)
        throws SAXException
        {
            //-----------------------------------------------------------------
            // If we have found the module then look for additional info such
            // as the ejb entries
            //-----------------------------------------------------------------
            if (fndModule)
            {                
                // Look for the ejb tag, when found set the fndEjb flag
                if ((! fndEjb) &&
                    qName.equals("ejb"))
                {
                    // While one ejb is open, a nested ejb tag is ignored because the flag is
                    // already set.
                    fndEjb = true;
                    
                    // Walk the attributes of the ejb tag
                    if (attrs != null)
                    {
                        int len = attrs.getLength();
                        for (int ii = 0; ii < len; ii++)
                        {
                            attrs.getQName(ii);
                        }
                    }
                }
            }
            else
            {
                // Did we find the start of a module?
                if (qName.equals("module"))
                {
                    fndModule = true;
                    if (attrs != null)
                    {
                        moduleID = attrs.getValue("id");
                    }
                }
            }
        }

        public void endElement(String uri, String localName, String qName)
        {
            // When we find the end of the module then all the info we need
            // from that module has been read.
            if (fndModule)
            {
                if (qName.equals("module"))
                {
                    // We are done processing the module
                    fndModule = false;
                }
                else if ((fndEjb) && qName.equals("ejb"))
                {
                    fndEjb = false;
                }
            }
        }

        public void characters(char[] ch, int start, int length)
        throws SAXException
        {
            // If we are processing an ejb then save the ejb name
            if (fndEjb)
            {
                String ejbName = new String(ch, start, length);
                // Text ending in Logic.jar, for example xLogic.jar, counts as the model logic. Any
                // other ejb text counts as the moderator. Later modules overwrite earlier values
                // of the same kind.
                if (ejbName.endsWith(MODEL_LOGIC_SUFFIX))
                {
                	modelLogicName = ejbName;
                }
                else
                {
                	moderatorName = ejbName;
                }               
            }
        }
    }
}
