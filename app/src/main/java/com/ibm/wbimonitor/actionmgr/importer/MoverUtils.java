package com.ibm.wbimonitor.actionmgr.importer;

import com.ibm.wbimonitor.actionmgr.catalog.service.ActionCatalogService;
import com.ibm.wbimonitor.actionmgr.exception.CatalogException;
import com.ibm.wbimonitor.actionmgr.exception.InitializationFailedException;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * MoverUtils provides utility methods for our Action Manager Mover.
 */
public class MoverUtils {

    public static final String COPYRIGHT =
        "(C) Copyright IBM Corporation 2004, 2007.";

    /** Standard debugging and logging setup. */
    private static java.util.logging.Logger logger =
            java.util.logging.Logger.getLogger(MoverUtils.class.getName(),
                "com.ibm.wbimonitor.actionmgr.importer.messages");

    /**
     * Returns a Map of boolean values to indicate what should and should not
     * be exported. These are based on parsing a Properties object.
     *
     * @param props   the Properties we are extracting from.
     *
     * @return A Map, in key=value form, that maps a short key (such as
     * "moveGlobalConfig") to a Boolean which states
     * either what we should export (e.g. true will export, false will not).
     */
    public static Map getExportListMap(Properties props) {
        Map exportMap;     //List of what to export

        exportMap = new HashMap();
        // Boolean.valueOf gives true only for "true" in any letter case. A missing or any other
        // value gives false, so an absent key means do not move.
        exportMap.put("moveGlobalConfig", Boolean
            .valueOf(props.getProperty("ActionManager.from.moveGlobalConfig")));
        exportMap.put("moveSubscribedUsers", Boolean
            .valueOf(props.getProperty("ActionManager.from.moveSubscribedUsers")));

        return exportMap;
    }

    /**
     * Returns an instance to the appropriate implementation of
     * ActionCatalogService, depending on the <code>type</code> parameter.
     *
     * @param type    E.g. possible values are XML, DB_LAYER, CMD_DB_LAYER.
     * @param props   Properties object used for initializing the
     *  ActionCatalogService object.
     * @param isFrom  If we are initing the "FROM" or "TO" ActionCatalogService
     * @param args    args to pass along (such as an XML document)
     *
     * @return A single instance of ActionCatalogService ready for use by the
     *  Action Manager (either by AM code or AM Mover code).
     *
     * @throws CatalogException If the instance cannot be created
     *  successfully.
     */
    public static ActionCatalogService getCatalogServiceForType(String type,
        Properties props, boolean isFrom, Map args) throws CatalogException
    {
        ActionCatalogService acService = null;

        if ("DB_LAYER".equalsIgnoreCase(type)) {
            if (isFrom) {
                // Only the FROM side is logged. Building the TO service logs nothing.
                if (logger.isLoggable(WsLevel.INFO)) {
                    logger.logp(WsLevel.INFO, MoverUtils.class.getName(),
                        "getCatalogServiceForType(" +
                        "String type, Properties props, boolean isFrom, Map args)",
                        "info.0023");
                }
                else if(logger.isLoggable(WsLevel.INFO) ) {
                    logger.logp(WsLevel.INFO, MoverUtils.class.getName(),
                        "getCatalogServiceForType(" +
                        "String type, Properties props, boolean isFrom, Map args)",
                        "info.0024");
                }
            }
            // DB_LAYER passes no Properties. Only the CMD_DB_LAYER and XML types get settings
            // derived from props.
            acService = new ActionCatalogService(1, null);
        }
        else if ("CMD_DB_LAYER".equalsIgnoreCase(type)) {
            if (isFrom) {
                if (logger.isLoggable(WsLevel.INFO)) {
                    logger.logp(WsLevel.INFO, MoverUtils.class.getName(),
                        "getCatalogServiceForType(" +
                        "String type, Properties props, boolean isFrom, Map args)",
                        "info.0025");
                }
                else if(logger.isLoggable(WsLevel.INFO) ) {
                    logger.logp(WsLevel.INFO, MoverUtils.class.getName(),
                        "getCatalogServiceForType(" +
                        "String type, Properties props, boolean isFrom, Map args)",
                        "info.0026");
                }
            }
            // Reads the five connection keys under the FROM or TO prefix; see getCmdDbLayerProps.
            acService = new ActionCatalogService(2,
                getCmdDbLayerProps(props, isFrom));
        }
        else if ("XML".equalsIgnoreCase(type)) {
            if (isFrom) {
                if (logger.isLoggable(WsLevel.INFO)) {
                    logger.logp(WsLevel.INFO, MoverUtils.class.getName(),
                        "getCatalogServiceForType(" +
                        "String type, Properties props, boolean isFrom, Map args)",
                        "info.0027");
                }
                else if(logger.isLoggable(WsLevel.INFO) ) {
                    logger.logp(WsLevel.INFO, MoverUtils.class.getName(),
                        "getCatalogServiceForType(" +
                        "String type, Properties props, boolean isFrom, Map args)",
                        "info.0028");
                }
            }
            // args is read and updated by getXmlProps, so it must be a non-null, mutable Map when
            // type is XML.
            acService = new ActionCatalogService(3,
                getXmlProps(props, isFrom, args));
        }
        else {
            if (isFrom) {
                if (logger.isLoggable(WsLevel.INFO)) {
                    logger.logp(WsLevel.INFO, MoverUtils.class.getName(),
                        "getCatalogServiceForType(" +
                        "String type, Properties props, boolean isFrom, Map args)",
                        "info.0029");
                }
                else if(logger.isLoggable(WsLevel.INFO) ) {
                    logger.logp(WsLevel.INFO, MoverUtils.class.getName(),
                        "getCatalogServiceForType(" +
                        "String type, Properties props, boolean isFrom, Map args)",
                        "info.0030");
                }
            }
            // Any other type, including null, reuses the instance from getInstance instead of
            // building a new one, so an unknown type raises no error here.
            acService = ActionCatalogService.getInstance();
        }

        return acService;
    }

    /**
     * Helper method that gets the Properties needed to initialize a new
     * ActionCatalogService object using the XmlDocument catalog
     * implementation.
     *
     * @param props   Properties object used for determining which properties
     *  are being used by XmlDocument.
     * @param args    A Map used for passing Document objects between
     *  different XmlDAO impls.
     *
     * @return Properties object to be passed onto new, XmlDAO init.
     */
    private static Map getXmlProps(Properties props, boolean isFrom, Map args)
        throws CatalogException
    {
        // A Properties is returned as the Map. Being a Hashtable it rejects null values, so xmlDoc
        // must be non-null by the time it is put.
        Map xmlProps = new Properties();

        //The boolean of overwriting the TO xml file
        boolean overwriteXml = Boolean.valueOf(props.getProperty(
            "ActionManager.to.overwriteXML")).booleanValue();

        Document xmlDoc = null;
        // Selects the key family, e.g. ActionManager.to.XmlFilename and
        // ActionManager.to.XmlDocObject on the TO side.
        String prefix = isFrom ?
            "ActionManager.from." :
            "ActionManager.to.";

        // A Document stored by an earlier call with the same prefix. It survives only on the TO
        // side with overwriteXML true; in every other case the file is read and replaces it.
        Object docObj = args.get(prefix + "XmlDocObject");
        if(docObj != null && docObj instanceof Document) {
            xmlDoc = (Document)docObj;
        }
        // Same as isFrom || !overwriteXml. The FROM file is always read, and the TO file is read
        // unless it is to be overwritten. overwriteXML is taken from the TO prefix even when
        // isFrom is true, where it has no effect.
        if (isFrom || (!isFrom && !overwriteXml)) {
            String filename =
                props.getProperty(prefix + "XmlFilename");
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = null;

            //Now we try to read in the xml data file
            try {
                //Do not resolve external entities from the data file
                factory.setFeature(
                    "http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature(
                    "http://xml.org/sax/features/external-parameter-entities", false);
                builder = factory.newDocumentBuilder();
                FileInputStream in = new FileInputStream(filename);
                try {
                    xmlDoc = builder.parse(in);
                } finally {
                    in.close();
                }
            } catch(ParserConfigurationException e) {
                FFDCFilter.processException(e,
                    "com.ibm.wbimonitor.actionmgr.importer.MoverUtils.getXmlProps", "111");
                if (logger.isLoggable(WsLevel.FATAL)) {
                    logger.logp(WsLevel.FATAL, MoverUtils.class.getName(),
                        "getXmlProps(Properties props)",
                        "fatal.0002",
                        new Object [] { filename, e });
                }
                throw new InitializationFailedException();
            } catch(SAXException e) {
                FFDCFilter.processException(e,
                    "com.ibm.wbimonitor.actionmgr.importer.MoverUtils.getXmlProps", "115");
                if (logger.isLoggable(WsLevel.FATAL)) {
                    logger.logp(WsLevel.FATAL, MoverUtils.class.getName(),
                        "getXmlProps(Properties props)",
                        "fatal.0002",
                        new Object [] {filename, e});
                }
                throw new InitializationFailedException();
            } catch(IOException e) {
                FFDCFilter.processException(e,
                    "com.ibm.wbimonitor.actionmgr.importer.MoverUtils.getXmlProps", "119");

                // A missing or unreadable file is fatal only for FROM. For TO it is logged and a
                // new empty Document is built below.
                if (isFrom) {
                    //There is no "FROM" file, which is fatal.
                    if (logger.isLoggable(WsLevel.FATAL)) {
                        logger.logp(WsLevel.FATAL, MoverUtils.class.getName(),
                            "getXmlProps(Properties props)",
                            "fatal.0001",
                            new Object [] { filename, e });
                    }
                    throw new InitializationFailedException();
                }
                else {
                    if (logger.isLoggable(WsLevel.WARNING)) {
                        logger.logp(WsLevel.WARNING, MoverUtils.class.getName(),
                            "getXmlProps(Properties props)",
                            "warn.0003",
                            new Object [] { filename, e.toString() });
                    }
                }
            }
        }

        // After this block xmlDoc is never null: FROM either parsed or threw, and TO falls back to
        // a new Document.
        if (!isFrom) {
            if (xmlDoc == null) {
                //Our TO XML file did not exist. Let's make one.
                DocumentBuilderFactory factory =
                    DocumentBuilderFactory.newInstance();
                DocumentBuilder builder = null;

                try {
                    builder = factory.newDocumentBuilder();
                } catch(ParserConfigurationException e) {
                    FFDCFilter.processException(e,
                        "com.ibm.wbimonitor.actionmgr.importer.MoverUtils.getXmlProps", "135");
                    if (logger.isLoggable(WsLevel.FATAL)) {
                        logger.logp(WsLevel.FATAL, MoverUtils.class.getName(),
                            "getXmlProps(Properties props)",
                            "fatal.0003",
                            new Object [] { e });
                    }
                    throw new InitializationFailedException();
                }

                // The new Document has no root element yet.
                xmlDoc = builder.newDocument();
            }
        }

        //Our XmlDAO needs the above document. Put it in the Map.
        xmlProps.put("XmlDAO.document", xmlDoc);

        //Lets also pass the Document into future refs via the args Map.
        args.put(prefix + "XmlDocObject", xmlDoc);

        return xmlProps;
    }

    /**
     * Helper method that gets the Properties needed to initialize a new
     * ActionCatalogService object using the CMDDatabaseDAO catalog
     * implementation.
     *
     * @param props   Properties object used for determining which properties
     *  are being used by CMDDatabaseDAO.
     *
     * @return Properties object to be passed onto new CMDDatabaseDAO init.
     */
    public static Properties getCmdDbLayerProps(Properties props, boolean isFrom) {
        String prefix, suffix, targeted;
        Properties dbProps = new Properties();

        prefix = isFrom ? "ActionManager.from." :
                          "ActionManager.to.";
        targeted = null;
        suffix = "schemaName";
        // Properties.setProperty throws NullPointerException for a null value, so all five keys
        // must exist under the prefix, e.g. ActionManager.to.schemaName through
        // ActionManager.to.password.
        dbProps.setProperty("schemaName",
            props.getProperty(prefix + suffix));
        suffix = "databaseDriver";
        dbProps.setProperty("databaseDriver",
            props.getProperty(prefix + suffix));
        suffix = "databaseURL";
        dbProps.setProperty("databaseURL",
            props.getProperty(prefix + suffix));
        suffix = "username";
        dbProps.setProperty("username",
            props.getProperty(prefix + suffix));
        suffix = "password";
        dbProps.setProperty("password",
            props.getProperty(prefix + suffix));

        return dbProps;
    }

    /**
     * We initialize a Precedence object to check Properties in the following
     * order:
     *   <ul>
     *     <li>System Properties, e.g. System.getProperties</li>
     *     <li>Properties at the Mover config file, named by
     *      ActionManager.mover.configFile in the System Properties or else
     *      in config.properties</li>
     *     <li>Properties at config.properties</li>
     *   </ul>
     * @return the Precedence over the above Properties.
     */
    public static Precedence getPropPrecedence()
    {
        Precedence precProps;
        List props;

        // The order of add decides precedence: system properties first, then the Mover config file
        // if it loads, then config.properties last.
        props = new LinkedList();

        //So propsFile here is from System properties
        Properties syspropsP = System.getProperties();

        //config.properties
        Properties configPropsP = new Properties();

        //Get the default config.properties from the classpath
        try {
            // Resolved relative to Importer's package on the classpath. An IOException is only
            // recorded; configPropsP then stays empty and still takes the lowest slot.
            InputStream configIn = Importer.class
                .getResourceAsStream("config.properties");
            try {
                configPropsP.load(configIn);
            } finally {
                if (configIn != null) {
                    configIn.close();
                }
            }
        } catch (IOException e1) {
            FFDCFilter.processException(e1,
                "com.ibm.wbimonitor.actionmgr.importer.MoverUtils.getPropPrecedence", "180");
        }

        // System.getProperties returns the live system properties object, so later changes to
        // system properties are seen through the Precedence.
        props.add(syspropsP);

        //So the definition of the Mover config prop file here is first
        //@sysprops
        String propsFile = syspropsP.getProperty(
            "ActionManager.mover.configFile");

        String absolutePropsFile = null;
        // The file name from system properties wins over the one in config.properties. With
        // neither set, only two sources end up in the list.
        if (propsFile == null) {
            //This one came from config.properties
            absolutePropsFile = configPropsP.getProperty(
                "ActionManager.mover.configFile");
        }
        else {
            //@sysprops, since that propFile was defined as an absolute
            //resolvable reference.
            absolutePropsFile = propsFile;
        }

        //Else attempt to open/read that properties referenced file.
        if(absolutePropsFile != null) {
            //This Properties will be related to the Mover config file.
            try {
                FileInputStream in = new FileInputStream(absolutePropsFile);
                Properties moverConfig = new Properties();
                try {
                    moverConfig.load(in);
                } finally {
                    in.close();
                }
                // Added only after a full load, so a missing or unreadable file leaves no entry
                // and only logs a warning.
                props.add(moverConfig);
            } catch (FileNotFoundException e) {
                FFDCFilter.processException(e,
                    "com.ibm.wbimonitor.actionmgr.importer.MoverUtils.getPropPrecedence", "198");
                if (logger.isLoggable(WsLevel.WARNING)) {
                    logger.logp(WsLevel.WARNING, MoverUtils.class.getName(),
                        "getPropPrecendence()",
                        "warn.0004", new Object[] { absolutePropsFile });
                }
            } catch (IOException e) {
                FFDCFilter.processException(e,
                    "com.ibm.wbimonitor.actionmgr.importer.MoverUtils.getPropPrecedence", "201");
                if (logger.isLoggable(WsLevel.WARNING)) {
                    logger.logp(WsLevel.WARNING, MoverUtils.class.getName(),
                        "getPropPrecendence()",
                        "warn.0005", new Object [] { absolutePropsFile,
                            e.toString() });
                }
            }
        }

        // Added last, so config.properties only supplies keys that neither source above defines.
        props.add(configPropsP);

        precProps = new Precedence(props);

        return precProps;
    }

}
