package com.ibm.wbimonitor.mss.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Class for parsing the mss component file
 */
public class ModelMssComponent
{
    static public final String COPYRIGHT =
        "Copyright Example Vendor 2008";

    private static final String className =
        ModelMssComponent.class.getName();
    private static Logger logger =
        Logger.getLogger(className, "com.ibm.wbimonitor.mss.resource.messages");

    // File info used to find the mss component file.
    private static String MSS_COMPONENT_DTD = "mssComponent.dtd";
    private static String META_INF_DIR = "meta-inf";

    // known model type names
    public static String MODEL_TYPE_COMBINED = "MM";
    public static String MODEL_TYPE_HIGH_LEVEL = "HL";
    public static String MODEL_TYPE_LOW_LEVEL = "LL";

    /**
     * Holds the entry's text as read, without checking it against the names above. After the
     * constructor it is never null.
     */
    private String modelType; // one of the known types listed above

    /**
     * Constructor, get the model type from the mss component file.
     *
     * @param contentDir - content directory from the EJB intermediate (staging
     * dir)
     */
    public ModelMssComponent(File contentDir)
    {
        String file;

        // Any exception here leaves the type as combined, so a bad staging directory or file never
        // reaches the caller as an exception.
        try
        {
            // Get the mss component file, if its not there then set the
            // modelType to combined.
            file = findMssCompFile(contentDir);
            if (file == null) 
            {
                modelType = MODEL_TYPE_COMBINED;
            }
            else
            {
                // Parse XML to find the model type.
                File monCfg = new File(file);
                InputStream iStream = new FileInputStream(monCfg);
                
                // The nested parser swallows its own failures, so a malformed file gets this far
                // and yields a null type instead of an exception.
                MssComponentXmlParser mssCompParser = 
                    new MssComponentXmlParser(iStream);
                modelType= mssCompParser.getModelType();
                logger.logp(Level.FINE, className, "constructor", 
                            "modelType=" + modelType);
                
                // If for somereason there is no model type then assume
                // combined model.
                if (modelType == null)
                {
                    modelType = MODEL_TYPE_COMBINED;
                }
                iStream.close();
            }
        }
        catch (Exception e)
        {
            // If we get an exception then set the model type to a default
            // value.
            modelType = MODEL_TYPE_COMBINED;
            logger.logp(Level.INFO, className, "constructor",
                        "exception=" + e.toString());
        }
    }

    /**
     * Get the model type.
     * @return - the modelType
     */
    public String getModelType()
    {
        return modelType;
    }

    /**
     * Find the mss component file, this is done by looking in the directory
     * structure for a file named mssComponent.dtd.
     *
     * @param contentDir - staging directory from the intermediate jar file.
     * @return String containing the full path name to the mss component file
     * or null if the file was not found.
     */
    private String findMssCompFile(File contentDir)
    {
        String rval;

        logger.logp(
            Level.FINE,
            className,
            "findMssCompFile",
            "contentDir=" + contentDir.getAbsolutePath());

        //-----------------------------------------------------------------
        // Used to search all level 2 directories (skip META-INF) for
        // mssComponent.dtd.  This file is used as the file name to get the
        // model type.
        //-----------------------------------------------------------------
        rval = null;
        // listFiles returns null when contentDir is not a readable directory. The loop then throws
        // NullPointerException, which the constructor turns into the combined type.
        File[] rlist = contentDir.listFiles();
        for (File l1 : rlist)
        {
            // Only files one level inside a subdirectory are checked. A mssComponent.dtd placed
            // directly in contentDir, or deeper, is never found.
            if (! l1.isDirectory()) continue;

            //-----------------------------------------------------------------
            // Skip the META-INF directory
            //-----------------------------------------------------------------
            if (l1.getName().equalsIgnoreCase(META_INF_DIR))
            {
                logger.logp(
                    Level.FINE,
                    className,
                    "findMssCompFile",
                    "skip meta-inf dir");
                continue;
            }

            //-----------------------------------------------------------------
            // Look in this directory
            //-----------------------------------------------------------------
            File[] l2Files = l1.listFiles();
            // The name match ignores case, and the search goes on after a hit. When several
            // directories hold the file, the one listed last wins, and listFiles gives no fixed
            // order.
            for (File l2 : l2Files)
            {
                if (l2.getName().equalsIgnoreCase(MSS_COMPONENT_DTD))
                {
                    rval = l2.getAbsolutePath();
                }
            }
        }

        // A null result means no directory held the file, and the caller then uses the combined
        // type.
        logger.logp(Level.FINE, className, "findMssCompFile", "file=" + rval);
        return rval;

    }

    /**
     * MssComponentXmlParser class to parse the mss component file.
     *
     */
    private class MssComponentXmlParser extends DefaultHandler
    {
        private String modelType = null;
        /**
         * Set while inside an entry whose key attribute is monitorType. Text seen during that span
         * becomes the model type.
         */
        private boolean fndMonitorType = false;

        // XML tags
        private String MONITOR_TYPE_KEY = "monitorType";
        private String ENTRY_KEY = "entry";
        private String KEY_KEY = "key";

        /**
         * Constructor for parsing the mss component file.
         *
         * @param iStream - input stream to parse
         */
        MssComponentXmlParser(InputStream iStream)
        {
            //-----------------------------------------------------------------
            // Parse the input stream
            //-----------------------------------------------------------------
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
                sParser.parse(iStream, this);
            }
            catch (Throwable t)
            {
                // Setup and parse failures are only printed, including a feature name the
                // installed parser does not support. modelType then stays null, or holds whatever
                // was read before the error.
                t.printStackTrace();
            }

        }

        /**
         * Get the model type.
         * @return the model type value
         */
        protected String getModelType() {return modelType;}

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
            // The factory is not made namespace aware, so qName is the tag as written. A prefixed
            // entry tag therefore does not match.
            FileUtil.debug("ModelMssComponent: startElem: ln=" 
                + localName + ", qn=" + qName);
            
            //-----------------------------------------------------------------
            // If we have already found the model type string then do nothing
            //-----------------------------------------------------------------
            if (fndMonitorType)
            {
                FileUtil.debug("ModelMssComponent: fndMonitorType is true");
            }
            else
            {
                //-------------------------------------------------------------
                // Look for the entry key that has the value "monitorType"
                //-------------------------------------------------------------
                if (qName.equals(ENTRY_KEY))
                {
                    if (attrs != null)
                    {
                        String key = attrs.getValue(KEY_KEY);
                        // The constant comes first, so a missing key attribute (a null value)
                        // simply does not match.
                        if (MONITOR_TYPE_KEY.equals(key))
                        {
                            fndMonitorType = true;
                            FileUtil.debug("ModelMssComponent: fnd MONITOR_TYPE_KEY");
                        }
                    }
                    else
                    {
                        FileUtil.debug("ModelMssComponent: no entry attributes");
                    }
                }
            }

        }

        /**
         * Implement the endElement callback.
         *
         * @param uri - uniform resource id
         * @param localName - name without prefix
         * @param qName - qualified name
         */
        public void endElement(String uri, String localName, String qName)
        {
            FileUtil.debug("ModelMssComponent: endElem: ln=" 
                + localName + ", qn=" + qName);

            //-----------------------------------------------------------------
            // On the end of the monitor type turn off processing of characters
            //-----------------------------------------------------------------
            if (fndMonitorType && qName.equals(ENTRY_KEY)) 
            {
                // Closing the entry ends capture, so text after it cannot overwrite the value. A
                // later monitorType entry can still replace it.
                fndMonitorType = false;
            }
        }

        /**
         * Implement the characters callback.
         *
         * @param ch - character array with the chars
         * @param start - starting postion of the array
         * @param length - number of chars to process
         */
        public void characters(char[] ch, int start, int length)
        throws SAXException
        {
            FileUtil.debug("ModelMssComponent: chars: len=" + length);
            //-----------------------------------------------------------------
            // If we are processing an monitor type entry then save the value
            //-----------------------------------------------------------------
            if (fndMonitorType) 
            {
                // Only the flag is checked, so text from child elements inside the entry is
                // captured as well.
                modelType = new String(ch, start, length);
            }
            
        }
    }


}
