/*
 * Holds one event as an XML document (through XmlDocumentFragment) and gives two ways to read and
 * change it. The deprecated typed accessors parse the XML into a CommonBaseEvent the first time
 * they need it, then read and write properties through CBEUtil. Values they read or write are
 * cached in one of three maps, chosen by a location byte. The final getters run XPath queries on
 * the first event's attributes and keep the answers in fields, which the matching setters can
 * override. Each instance also stores per-event-handler pre-filter results and a processing result
 * object that callers set and read.
 */
package com.ibm.wbimonitor.observationmgr.runtime;

import com.ibm.wbimonitor.ceiaccess.CBEUtil;
import com.ibm.wbimonitor.ceiaccess.CEIAccessLayerException;
import com.ibm.wbimonitor.observationmgr.exception.OMCEIException;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xsp.NamespaceContextImpl;
import com.ibm.wbimonitor.xsp.XPathAndNamespaceContext;
import com.ibm.wbimonitor.xsp.XmlDocumentFragment;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.logging.Logger;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.FormattingException;
import org.eclipse.hyades.logging.events.cbe.util.EventFormatter;

/**
 * This class wraps a CommonBaseEvent and provides convenience methods for 
 * retrieving/setting properties.  
 */
public class EventWrapper extends XmlDocumentFragment {

    public static final String COPYRIGHT =
        "(C) Copyright IBM Corporation 2005, 2007.";

    /**
     * Built by every constructor from a caller-supplied prefix. Each logp call in this class
     * passes loggerName as the source class, so the logger name and the class name shown in log
     * records always agree.
     */
    private Logger logger = null;
    private String loggerName = null;
    
    /**
     * Delegates with a fixed default prefix, so the logger name becomes that prefix followed by
     * .runtime.EventWrapper.
     */
    public EventWrapper(String documentRoot)
    {
      this(documentRoot, "com.ibm.wbimonitor.observationmgr");
    }
    
    /**
     * documentRoot goes to XmlDocumentFragment as the event XML. className is used only as a
     * logger name prefix: prefix a.b gives logger a.b.runtime.EventWrapper. Message keys passed to
     * logp are resolved from the runtimeMessages resource bundle named in Logger.getLogger.
     */
    public EventWrapper(String documentRoot, String className)
    {
      super(documentRoot);
      
      this.loggerName = className + "." + "runtime" + "." + "EventWrapper";
      logger = Logger.getLogger(loggerName, "com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages");
    }
    
    
    /**
     * Stream form of the default-prefix constructor; reading the stream is left entirely to
     * XmlDocumentFragment.
     */
    public EventWrapper(InputStream isDocRoot)
    {
      this(isDocRoot, "com.ibm.wbimonitor.observationmgr");
    }
    
    /**
     * Same logger naming as the String constructor; only the source of the XML differs.
     */
    public EventWrapper(InputStream isDocRoot, String classname)
    {
      super(isDocRoot);
      
      
      this.loggerName = classname + "." + "runtime" + "." + "EventWrapper";
      logger = Logger.getLogger(loggerName, "com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages");
    }
    
    /**
     * Lazily parsed form of the document. It stays null until a deprecated accessor first needs
     * it, then holds element 0 of the parse result of getContentAsString(). The CommonBaseEvent
     * constructors assign it directly, and that assignment survives because field initializers run
     * right after super() returns and before the rest of the constructor body, so the = null here
     * runs first.
     */
    @Deprecated
    private CommonBaseEvent cbe = null;
    
    /** Cached map of values to avoid re-reading CBE's multiple times */
    private Map<String, Object> edeValues = new HashMap<String, Object>();
    /**
     * getCacheMap picks these maps by location: 0 uses stdValues, 1 uses cdeValues and 2 uses
     * edeValues. Each typed getter treats a null entry as a miss, so a property whose stored value
     * is null is fetched from the event again on every call. The same name can hold different
     * values at different locations.
     */
    private Map<String, Object> cdeValues = new HashMap<String, Object>();
    private Map<String, Object> stdValues = new HashMap<String, Object>();

    /**
     * Date, time and milliseconds with no zone. convertCalendarToOurString appends the offset
     * separately, with a colon added.
     */
    private final static String DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS";
    /**
     * Shared by all instances. SimpleDateFormat keeps mutable state, so convertCalendarToOurString
     * formats only inside a block synchronized on this object. Neither formatter is given a time
     * zone, so both print the instant in the JVM default zone, whatever zone the calendar carries.
     */
    @Deprecated
	private final static SimpleDateFormat ISO_DATE_TIME_FORMATTER =
      new SimpleDateFormat(DATE_TIME_FORMAT);
    /**
     * The Z pattern gives an offset such as -0500 or +0000 with no colon.
     * convertCalendarToOurString splits it to insert one.
     */
    private final static String TIMEZONE_FORMAT = "Z";
    @Deprecated
    private final static SimpleDateFormat TIMEZONE_FORMATTER =
      new SimpleDateFormat(TIMEZONE_FORMAT);
    /**
     * Zone for calendars built from millisecond values. Formatting reads only the instant from
     * cal.getTime(), so this zone does not change the printed text.
     */
    @Deprecated
    private final static TimeZone ZULU = TimeZone.getTimeZone("UTC");
    
    
    /**
     * Prefix and suffix used by the CommonBaseEvent constructors: prefix p gives logger
     * p.runtime.EventWrapper, the same form the other constructors build by concatenation.
     */
    private static final String defaultLoggerNamePrefix = "com.ibm.wbimonitor.observationmgr";
    private static final String loggerNameSuffix = "runtime.EventWrapper";
    
    /**
     * Wraps an already built event, using the default logger prefix.
     */
    @Deprecated
    public EventWrapper(CommonBaseEvent cbe)
    {
      this(cbe, defaultLoggerNamePrefix);
    }
    
    /**
     * Serializes the event to canonical XML for the superclass and also keeps the object itself.
     * Deprecated accessors then use the object without parsing the XML back into a second copy.
     */
    @Deprecated
    public EventWrapper(CommonBaseEvent cbe, String loggerNamePrefix)
    {
      super(EventFormatter.toCanonicalXMLDocString(cbe));
      this.cbe = cbe;
      this.loggerName = loggerNamePrefix + "." + loggerNameSuffix;
      
      logger = Logger.getLogger(loggerName, "com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages");
    }
    
    /**
     * Returns the extension name held by the parsed event, parsing the document on the first call;
     * parse failures surface as unchecked RuntimeException. This reads the cbe object, not the
     * extensionName field that getExtensionName fills from the XML, so the two answers can differ
     * after setEventType or setExtensionName.
     */
    @Deprecated
    public String getEventType() {
      if (cbe == null) {
        try {
          // Only element 0 of the parsed events is kept; any further events in the document are
          // ignored by every deprecated accessor.
          cbe = EventFormatter.eventsFromCanonicalXMLDoc(getContentAsString())[0];
        } catch (FormattingException f){ 
          throw new RuntimeException(f);
        } catch (IOException io) {
          throw new RuntimeException(io);
        }
      }

      return cbe.getExtensionName();
    }

    /**
     * Alias with the same lazy parse and the same result as getEventType.
     */
    @Deprecated
    public String getCurrentEventType() {
      return getEventType();
    }
    
    /**
     * Creation time as a long, read from the parsed event after the same lazy parse.
     * getCreationTime is separate: it returns the raw attribute text from the XML and never parses
     * the whole event.
     */
    @Deprecated
    public long getCBECreationTime()
    {
    	if ( this.cbe == null )
    	{
    		try
    		{
    			// Create the CBE object if we haven't already.
    			this.cbe = EventFormatter.eventsFromCanonicalXMLDoc(this.getContentAsString())[0];
    		}
    		catch ( FormattingException e )
    		{
    			throw new RuntimeException( e );
    		}
    		catch ( IOException e )
    		{
    			throw new RuntimeException( e );
    		}
    	}
    	return this.cbe.getCreationTimeAsLong();
    }
    
    
    /**
     * Returns the shared parsed instance, not a copy. Changes a caller makes to it are seen by
     * later deprecated calls that read cbe directly, but values already held in the three cache
     * maps are not refreshed.
     */
    @Deprecated
    public CommonBaseEvent getCBE() {
      if (cbe == null) {
        try {
          cbe = EventFormatter.eventsFromCanonicalXMLDoc(getContentAsString())[0];
        } catch (FormattingException e) {
          throw new RuntimeException(e);
        } catch (IOException e) {
          throw new RuntimeException(e);
        }
      }
      return cbe;
    }

    /**
     * Typed read. It looks up the name in the cache for location; on a miss it parses the document
     * if needed, reads through CBEUtil.getCbeProperty and caches the result. An access-layer error
     * is logged and becomes null, and parse failures become RuntimeException. A value of any other
     * type raises OMCEIException: a property held as Integer 5 makes this throw, while
     * getIntCbeProperty returns 5.
     */
    @Deprecated
    public Long getLongCbeProperty(String propertyName, byte location) throws OMCEIException
    {
      // Variable declarations
      Object val = null;
      Long retVal;
      Map<String, Object> propMap;
      
      if(logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER, loggerName, "getLongCbeProperty(String propertyName, byte location)", "Entry: propertyName=" + propertyName + " location=" + location);
      
      // Attempt to get the property from the cache
      propMap = getCacheMap(location);
      // getCacheMap has already run, so a location other than 0, 1 or 2 has thrown OMCEIException
      // before any parsing or cache access.
      val = propMap.get(propertyName);
      
      // If we didn't have it in our map, get it from the CBE
      if (val == null) {
        // Get the value from the CBE, and store it
        try {
          // Parse once and reuse. Every deprecated accessor shares this lazy step, so whichever is
          // called first pays the parsing cost.
          if (cbe == null) {
              cbe = EventFormatter.eventsFromCanonicalXMLDoc(getContentAsString())[0];
          }
          
          val = CBEUtil.getCbeProperty(cbe, propertyName, location);
          
          // A null result is stored too, but since null reads as a miss, the next call repeats the
          // lookup.
          propMap.put(propertyName, val);
        } catch (FormattingException f) {
          throw new RuntimeException(f);
        } catch (IOException io) {
          throw new RuntimeException(io);
        } catch (CEIAccessLayerException caust) {
          // Log the error and return null.
          if(logger.isLoggable(WsLevel.FINE))
              logger.logp(WsLevel.FINE, loggerName, "getLongCbeProperty(String propertyName, byte location)", "Exception while retrieving, propertyName=" + propertyName + " location=" + location + ", was " + caust.toString());
          if(logger.isLoggable(WsLevel.FINER))
              logger.logp(WsLevel.FINER, loggerName, "getLongCbeProperty(String propertyName, byte location)", "stack", caust);
          // Returning here skips the cache write and the exit trace, so the next call retries the
          // event lookup from scratch.
          return null;
        } 
      }

      // Check for null value
      if (val == null) {
        // Reached when the event yields no value for the name, or when a null was cached earlier.
        if(logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, loggerName, "getLongCbeProperty(String propertyName, byte location)", "Exit: Value was NULL");
        return null;
      }
      
      // Cast it to what we were expecting it to be
      if (val instanceof Long) {
        retVal = (Long)val;
      } else {
        // The type check is exact: no widening or conversion between numeric wrappers or from text
        // is attempted.
        throw new OMCEIException("Type retrieved from cbe for property \"" 
            + propertyName 
            + "\" is wrong.  Expected: Long, Got: " 
            + val.getClass().getName());
      }
      
      if(logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER, loggerName, "getLongCbeProperty(String propertyName, byte location)", "Exit: retVal=" + retVal);
      
      return retVal;
    }

    /**
     * Same cache-then-event flow as getLongCbeProperty, accepting only a Byte. A value cached
     * under this name and location by a setter of another type causes OMCEIException here.
     */
    @Deprecated
    public Byte getByteCbeProperty(String propertyName, byte location) throws OMCEIException
    {
      // Variable declarations
      Object val = null;
      Byte retVal;
      Map<String, Object> propMap;
      
      if(logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER, loggerName, "getByteCbeProperty(String propertyName, byte location)", "Entry: propertyName=" + propertyName + " location=" + location);
      
      // Attempt to get the property from the cache
      propMap = getCacheMap(location);
      val = propMap.get(propertyName);
      
      // If we didn't have it in our map, get it from the CBE
      if (val == null) {
        // Get the value from the CBE, and store it
        try {
          if (cbe == null) {
              cbe = EventFormatter.eventsFromCanonicalXMLDoc(getContentAsString())[0];
          }
          
          val = CBEUtil.getCbeProperty(cbe, propertyName, location);
          
          propMap.put(propertyName, val);
        } catch (FormattingException f) {
          throw new RuntimeException(f);
        } catch (IOException io) {
          throw new RuntimeException(io);
        } catch (CEIAccessLayerException caust) {
          // Log the error and return null.
          if(logger.isLoggable(WsLevel.FINE))
              logger.logp(WsLevel.FINE, loggerName, "getByteCbeProperty(String propertyName, byte location)", "Exception while retrieving, propertyName=" + propertyName + " location=" + location + ", was " + caust.toString());
          if(logger.isLoggable(WsLevel.FINER))
              logger.logp(WsLevel.FINER, loggerName, "getByteCbeProperty(String propertyName, byte location)", "stack", caust);
          return null;
        } 
      }

      // Check for null value
      if (val == null) {
        if(logger.isLoggable(WsLevel.FINER))
              logger.logp(WsLevel.FINER, loggerName, "getByteCbeProperty(String propertyName, byte location)", "Exit: Value was NULL");
        return null;
      }
      
      // Cast it to what we were expecting it to be
      if (val instanceof Byte) {
        retVal = (Byte)val;
      } else {
        throw new OMCEIException("Type retrieved from cbe for property \"" 
            + propertyName 
            + "\" is wrong.  Expected: Byte, Got: " 
            + val.getClass().getName());
      }
      
      if(logger.isLoggable(WsLevel.FINER))    
            logger.logp(WsLevel.FINER, loggerName, "getByteCbeProperty(String propertyName, byte location)", "Exit: retVal=" + retVal);
      return retVal;
    }

    /**
     * Same flow as getLongCbeProperty for Short; a Byte or Integer value is rejected rather than
     * widened or narrowed.
     */
    @Deprecated
    public Short getShortCbeProperty(String propertyName, byte location) throws OMCEIException
    {
      // Variable declarations
      Object val = null;
      Short retVal;
      Map<String, Object> propMap;
      
      if(logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER, loggerName, "getShortCbeProperty(String propertyName, byte location)", "Entry: propertyName=" + propertyName + " location=" + location);
      
      // Attempt to get the property from the cache
      propMap = getCacheMap(location);
      val = propMap.get(propertyName);
      
      // If we didn't have it in our map, get it from the CBE
      if (val == null) {
        // Get the value from the CBE, and store it
        try {
          if (cbe == null) {
              cbe = EventFormatter.eventsFromCanonicalXMLDoc(getContentAsString())[0];
          }
          
          val = CBEUtil.getCbeProperty(cbe, propertyName, location);
          
          propMap.put(propertyName, val);
        } catch (FormattingException f) {
          throw new RuntimeException(f);
        } catch (IOException io) {
          throw new RuntimeException(io);
        } catch (CEIAccessLayerException caust) {
          // Log the error and return null.
          if(logger.isLoggable(WsLevel.FINE))
              logger.logp(WsLevel.FINE, loggerName, "getShortCbeProperty(String propertyName, byte location)", "Exception while retrieving, propertyName=" + propertyName + " location=" + location + ", was " + caust.toString());
          if(logger.isLoggable(WsLevel.FINER))
              logger.logp(WsLevel.FINER, loggerName, "getShortCbeProperty(String propertyName, byte location)", "stack", caust);
          return null;
        } 
      }

      // Check for null value
      if (val == null) {
        if(logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, loggerName, "getShortCbeProperty(String propertyName, byte location)", "Exit: Value was NULL");
        return null;
      }
      
      // Cast it to what we were expecting it to be
      if (val instanceof Short) {
        retVal = (Short)val;
      } else {
        throw new OMCEIException("Type retrieved from cbe for property \"" 
            + propertyName 
            + "\" is wrong.  Expected: Short, Got: " 
            + val.getClass().getName());
      }
      
      if(logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER, loggerName, "getShortCbeProperty(String propertyName, byte location)", "Exit: retVal=" + retVal);
      
      return retVal;
    }
    
    /**
     * Same flow as getLongCbeProperty for Integer. A miss that ends in an access-layer error
     * returns null, which a caller cannot tell apart from a property with no value.
     */
    @Deprecated
    public Integer getIntCbeProperty(String propertyName, byte location) throws OMCEIException
    {
      // Variable declarations
      Object val = null;
      Integer retVal;
      Map<String, Object> propMap;
      
      if(logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER, loggerName, "getIntCbeProperty(String propertyName, byte location)", "Entry: propertyName=" + propertyName + " location=" + location);
      
      // Attempt to get the property from the cache
      propMap = getCacheMap(location);
      val = propMap.get(propertyName);
      
      // If we didn't have it in our map, get it from the CBE
      if (val == null) {
        // Get the value from the CBE, and store it
        try {
          if (cbe == null) {
              cbe = EventFormatter.eventsFromCanonicalXMLDoc(getContentAsString())[0];
          }
          
          val = CBEUtil.getCbeProperty(cbe, propertyName, location);
          
          propMap.put(propertyName, val);
        } catch (FormattingException f) {
          throw new RuntimeException(f);
        } catch (IOException io) {
          throw new RuntimeException(io);
        } catch (CEIAccessLayerException caust) {
          // Log the error and return null.
          if(logger.isLoggable(WsLevel.FINE))
              logger.logp(WsLevel.FINE, loggerName, "getIntCbeProperty(String propertyName, byte location)", "Exception while retrieving, propertyName=" + propertyName + " location=" + location + ", was " + caust.toString());
          if(logger.isLoggable(WsLevel.FINER))
              logger.logp(WsLevel.FINER, loggerName, "getIntCbeProperty(String propertyName, byte location)", "stack", caust);
          return null;
        } 
      }

      // Check for null value
      if (val == null) {
        if(logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, loggerName, "getIntCbeProperty(String propertyName, byte location)", "Exit: Value was NULL");
        return null;
      }
      
      // Cast it to what we were expecting it to be
      if (val instanceof Integer) {
        retVal = (Integer)val;
      } else {
        throw new OMCEIException("Type retrieved from cbe for property \"" 
            + propertyName 
            + "\" is wrong.  Expected: Integer, Got: " 
            + val.getClass().getName());
      }
      
      if(logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER, loggerName, "getIntCbeProperty(String propertyName, byte location)", "Exit: retVal=" + retVal);
      
      return retVal;
    }
    
    /**
     * Same flow for Float; a Double value raises OMCEIException even when it would fit in a float.
     */
    @Deprecated
    public Float getFloatCbeProperty(String propertyName, byte location) throws OMCEIException
    {
      // Variable declarations
      Object val = null;
      Float retVal;
      Map<String, Object> propMap;
      
      if(logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER, loggerName, "getFloatCbeProperty(String propertyName, byte location)", "Entry: propertyName=" + propertyName + " location=" + location);
      
      // Attempt to get the property from the cache
      propMap = getCacheMap(location);
      val = propMap.get(propertyName);
      
      // If we didn't have it in our map, get it from the CBE
      if (val == null) {
        // Get the value from the CBE, and store it
        try {
          if (cbe == null) {
              cbe = EventFormatter.eventsFromCanonicalXMLDoc(getContentAsString())[0];
          }
          
          val = CBEUtil.getCbeProperty(cbe, propertyName, location);
          
          propMap.put(propertyName, val);
        } catch (FormattingException f) {
          throw new RuntimeException(f);
        } catch (IOException io) {
          throw new RuntimeException(io);
        } catch (CEIAccessLayerException caust) {
          // Log the error and return null.
          if(logger.isLoggable(WsLevel.FINE))
              logger.logp(WsLevel.FINE, loggerName, "getFloatCbeProperty(String propertyName, byte location)", "Exception while retrieving, propertyName=" + propertyName + " location=" + location + ", was " + caust.toString());
          if(logger.isLoggable(WsLevel.FINER))
              logger.logp(WsLevel.FINER, loggerName, "getFloatCbeProperty(String propertyName, byte location)", "stack", caust);
          return null;
        } 
      }

      // Check for null value
      if (val == null) {
        if(logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, loggerName, "getFloatCbeProperty(String propertyName, byte location)", "Exit: Value was NULL");
        return null;
      }
      
      // Cast it to what we were expecting it to be
      if (val instanceof Float) {
        retVal = (Float)val;
      } else {
        throw new OMCEIException("Type retrieved from cbe for property \"" 
            + propertyName 
            + "\" is wrong.  Expected: Float, Got: " 
            + val.getClass().getName());
      }
      
      if(logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER, loggerName, "getFloatCbeProperty(String propertyName, byte location)", "Exit: retVal=" + retVal);
      
      return retVal;
    }
    
    /**
     * Same flow for Double; a Float value is not promoted and raises OMCEIException.
     */
    @Deprecated
    public Double getDoubleCbeProperty(String propertyName, byte location) throws OMCEIException
    {
      // Variable declarations
      Object val = null;
      Double retVal;
      Map<String, Object> propMap;
      
      if(logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER, loggerName, "getDoubleCbeProperty(String propertyName, byte location)", "Entry: propertyName=" + propertyName + " location=" + location);
      
      // Attempt to get the property from the cache
      propMap = getCacheMap(location);
      val = propMap.get(propertyName);
      
      // If we didn't have it in our map, get it from the CBE
      if (val == null) {
        // Get the value from the CBE, and store it
        try {
          if (cbe == null) {
              cbe = EventFormatter.eventsFromCanonicalXMLDoc(getContentAsString())[0];
          }
          
          val = CBEUtil.getCbeProperty(cbe, propertyName, location);
          
          propMap.put(propertyName, val);
        } catch (FormattingException f) {
          throw new RuntimeException(f);
        } catch (IOException io) {
          throw new RuntimeException(io);
        } catch (CEIAccessLayerException caust) {
          // Log the error and return null.
          if(logger.isLoggable(WsLevel.FINE))
              logger.logp(WsLevel.FINE, loggerName, "getDoubleCbeProperty(String propertyName, byte location)", "Exception while retrieving, propertyName=" + propertyName + " location=" + location + ", was " + caust.toString());
          if(logger.isLoggable(WsLevel.FINER))
              logger.logp(WsLevel.FINER, loggerName, "getDoubleCbeProperty(String propertyName, byte location)", "stack", caust);
          return null;
        } 
      }

      // Check for null value
      if (val == null) {
        if(logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, loggerName, "getDoubleCbeProperty(String propertyName, byte location)", "Exit: Value was NULL");
        return null;
      }
      
      // Cast it to what we were expecting it to be
      if (val instanceof Double) {
        retVal = (Double)val;
      } else {
        throw new OMCEIException("Type retrieved from cbe for property \"" 
            + propertyName 
            + "\" is wrong.  Expected: Double, Got: " 
            + val.getClass().getName());
      }
      
      if(logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER, loggerName, "getDoubleCbeProperty(String propertyName, byte location)", "Exit: retVal=" + retVal);
      
      return retVal;
    }
    
    /**
     * Same flow for String. A value of another type, such as a Long cached by setLongCbeProperty
     * under the same name and location, raises OMCEIException rather than being turned into text.
     */
    @Deprecated
    public String getStringCbeProperty(String propertyName, byte location) throws OMCEIException
    {
      // Variable declarations
      Object val = null;
      String retVal;
      Map<String, Object> propMap;
      
      if(logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER, loggerName, "getStringCbeProperty(String propertyName, byte location)", "Entry: propertyName=" + propertyName + " location=" + location);
      
      // Attempt to get the property from the cache
      propMap = getCacheMap(location);
      val = propMap.get(propertyName);
      
      // If we didn't have it in our map, get it from the CBE
      if (val == null) {
        // Get the value from the CBE, and store it
        try {
          if (cbe == null) {
              cbe = EventFormatter.eventsFromCanonicalXMLDoc(getContentAsString())[0];
          }
          
          val = CBEUtil.getCbeProperty(cbe, propertyName, location);
          
          propMap.put(propertyName, val);
        } catch (FormattingException f) {
          throw new RuntimeException(f);
        } catch (IOException io) {
          throw new RuntimeException(io);
        } catch (CEIAccessLayerException caust) {
          // Log the error and return null.
          if(logger.isLoggable(WsLevel.FINE))
              logger.logp(WsLevel.FINE, loggerName, "getStringCbeProperty(String propertyName, byte location)", "Exception while retrieving, propertyName=" + propertyName + " location=" + location + ", was " + caust.toString());
          if(logger.isLoggable(WsLevel.FINER))
              logger.logp(WsLevel.FINER, loggerName, "getStringCbeProperty(String propertyName, byte location)", "stack", caust);
          return null;
        } 
      }

      // Check for null value
      if (val == null) {
        if(logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, loggerName, "getStringCbeProperty(String propertyName, byte location)", "Exit: Value was NULL");
        return null;
      }
      
      // Cast it to what we were expecting it to be
      if (val instanceof String) {
        retVal = (String)val;
      } else {
        throw new OMCEIException("Type retrieved from cbe for property \"" 
            + propertyName 
            + "\" is wrong.  Expected: String, Got: " 
            + val.getClass().getName());
      }
      
      if(logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER, loggerName, "getStringCbeProperty(String propertyName, byte location)", "Exit: retVal=" + retVal);
      
      return retVal;
    }
    
    /**
     * Same flow for Boolean; text such as true held as a String is not parsed and raises
     * OMCEIException.
     */
    @Deprecated
    public Boolean getBooleanCbeProperty(String propertyName, byte location) throws OMCEIException
    {
      // Variable declarations
      Object val = null;
      Boolean retVal;
      Map<String, Object> propMap;
      
      if(logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER, loggerName, "getBooleanCbeProperty(String propertyName, byte location)", "Entry: propertyName=" + propertyName + " location=" + location);
      
      // Attempt to get the property from the cache
      propMap = getCacheMap(location);
      val = propMap.get(propertyName);
      
      // If we didn't have it in our map, get it from the CBE
      if (val == null) {
        // Get the value from the CBE, and store it
        try {
          if (cbe == null) {
              cbe = EventFormatter.eventsFromCanonicalXMLDoc(getContentAsString())[0];
          }
          
          val = CBEUtil.getCbeProperty(cbe, propertyName, location);
          
          propMap.put(propertyName, val);
        } catch (FormattingException f) {
          throw new RuntimeException(f);
        } catch (IOException io) {
          throw new RuntimeException(io);
        } catch (CEIAccessLayerException caust) {
          // Log the error and return null.
          if(logger.isLoggable(WsLevel.FINE))
              logger.logp(WsLevel.FINE, loggerName, "getBooleanCbeProperty(String propertyName, byte location)", "Exception while retrieving, propertyName=" + propertyName + " location=" + location + ", was " + caust.toString());
          if(logger.isLoggable(WsLevel.FINER))
              logger.logp(WsLevel.FINER, loggerName, "getBooleanCbeProperty(String propertyName, byte location)", "stack", caust);
          return null;
        } 
      }

      // Check for null value
      if (val == null) {
        if(logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, loggerName, "getBooleanCbeProperty(String propertyName, byte location)", "Exit: Value was NULL");
        return null;
      }
      
      // Cast it to what we were expecting it to be
      if (val instanceof Boolean) {
        retVal = (Boolean)val;
      } else {
        throw new OMCEIException("Type retrieved from cbe for property \"" 
            + propertyName 
            + "\" is wrong.  Expected: Boolean, Got: " 
            + val.getClass().getName());
      }
      
      if(logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER, loggerName, "getBooleanCbeProperty(String propertyName, byte location)", "Exit: retVal=" + retVal);
      
      return retVal;
    }
    
    /**
     * Returns a date-time as text whatever form it has in the event or cache. A String comes back
     * unchanged; a Long is taken as milliseconds since the epoch and a GregorianCalendar is used
     * as is, both formatted by convertCalendarToOurString. Any other type raises OMCEIException.
     * Example: Long 0 with the JVM default zone at UTC yields 1970-01-01T00:00:00.000+00:00.
     */
    @Deprecated
    public String getDateTimeCbeProperty(String propertyName, byte location) throws OMCEIException
    {
      // Variable declarations
      Object val = null;
      String retVal;
      Map<String, Object> propMap;
      
      if(logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER, loggerName, "getDateTimeCbeProperty(String propertyName, byte location)", "Entry: propertyName=" + propertyName + " location=" + location);
      
      // Attempt to get the property from the cache
      propMap = getCacheMap(location);
      val = propMap.get(propertyName);
      
      // If we didn't have it in our map, get it from the CBE
      if (val == null) {
        // Get the value from the CBE, and store it
        try {
          if (cbe == null) {
              cbe = EventFormatter.eventsFromCanonicalXMLDoc(getContentAsString())[0];
          }
          
          val = CBEUtil.getCbeProperty(cbe, propertyName, location);
          
          propMap.put(propertyName, val);
        } catch (FormattingException f) {
          throw new RuntimeException(f);
        } catch (IOException io) {
          throw new RuntimeException(io);
        } catch (CEIAccessLayerException caust) {
          // Log the error and return null.
          if(logger.isLoggable(WsLevel.FINE))
              logger.logp(WsLevel.FINE, loggerName, "getDateTimeCbeProperty(String propertyName, byte location)", "Exception while retrieving, propertyName=" + propertyName + " location=" + location + ", was " + caust.toString());
          if(logger.isLoggable(WsLevel.FINER))
              logger.logp(WsLevel.FINER, loggerName, "getDateTimeCbeProperty(String propertyName, byte location)", "stack", caust);
          return null;
        } 
      }

      // Check for null value
      if (val == null) {
        if(logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, loggerName, "getDateTimeCbeProperty(String propertyName, byte location)", "Exit: Value was NULL");
        return null;
      }
      
      // Cast it to what we were expecting it to be
      if (val instanceof String) {
        // A String also arrives from the cache after setDateTimeCbeProperty, which caches the
        // caller's original text, so that text is returned exactly as it was set.
        retVal = (String)val;
      } else if (val instanceof Long) {
        long valLong = (Long)val;
        // Date values given as milliseconds are converted via a UTC calendar.
        GregorianCalendar cal = new GregorianCalendar(ZULU);
        cal.setTimeInMillis(valLong);

        if(logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, loggerName, "getDateTimeCbeProperty(String propertyName, byte location)", "val=" + valLong);
        
        // The Long and calendar branches return early, so the exit trace below is logged only in
        // the String case.
        return convertCalendarToOurString(cal);
      } else if (val instanceof GregorianCalendar) {
        // Date values given as a calendar are formatted directly.
        return convertCalendarToOurString((GregorianCalendar)val);
      } else {
        throw new OMCEIException("Type retrieved from cbe for property \"" 
            + propertyName 
            + "\" is wrong.  Expected: String or Long, Got: " 
            + val.getClass().getName());
      }
      
      if(logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER, loggerName, "getDateTimeCbeProperty(String propertyName, byte location)", "Exit: retVal=" + retVal);
      
      return retVal;
    }
    
    
    /**
     * Formats the instant as date, time and milliseconds followed by a colon-separated zone
     * offset. Both formatter calls run inside one synchronized block, so no other thread can use
     * the shared instances between them. Example: offset text -0500 becomes -05:00, giving
     * 2007-03-01T10:15:30.250-05:00.
     */
    @Deprecated
    private String convertCalendarToOurString(GregorianCalendar cal) {
      if(logger.isLoggable(WsLevel.FINEST))
          logger.logp(WsLevel.FINEST, loggerName, "convertCalendarToOurString(GregorianCalendar cal)", "cal=" + cal + " and date=" + cal.getTime());
      
      String retVal;
      
      String date;
      String time;
      synchronized (ISO_DATE_TIME_FORMATTER) {
        date = ISO_DATE_TIME_FORMATTER.format(cal.getTime());
        time = TIMEZONE_FORMATTER.format(cal.getTime());
      }
      
      // A signed offset keeps its sign and two hour digits, then a colon, then the minutes: -0500
      // splits into -05 and 00. Text without a sign gets a leading + and is split after two
      // characters.
      if (time.startsWith("+") || time.startsWith("-")) {
        retVal = date + time.substring(0,3) + ":" + time.substring(3);
      } else {
        retVal = date + "+" + time.substring(0,2) + ":" + time.substring(2);
      }
      
      if(logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER, loggerName, "convertCalendarToOurString(GregorianCalendar cal)", "Exit: retVal=" + retVal);
      
      return retVal;
    }

    /**
     * Writes the extension name into the parsed event only. The XML content and the extensionName
     * field are untouched, so getExtensionName and checkExtensionName keep their earlier answer
     * while getEventType returns the new one.
     */
    @Deprecated
    public void setEventType(String eventType) {
      if(logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER, loggerName, "setEventType(String type)", "Entry: type=" + eventType);

      if (cbe == null) {
        try {
          cbe = EventFormatter.eventsFromCanonicalXMLDoc(getContentAsString())[0];
        } catch (FormattingException f) {
          throw new RuntimeException(f);
        } catch (IOException io) {
          throw new RuntimeException(io);
        }
      }

      cbe.setExtensionName(eventType);
      
      if(logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER, loggerName, "setEventType(String type)", "Exit");
    }

    /**
     * Typed write. A null value returns at once and leaves event and cache as they were, so these
     * setters cannot clear a property. Otherwise the document is parsed if needed,
     * CBEUtil.setCbeProperty writes the value, and only after that call returns is the value
     * cached, so a failed write leaves no stale cache entry. Access-layer failures go to
     * FFDCFilter, are logged at FATAL with a message key and are rethrown as OMCEIException
     * carrying the cause.
     */
    @Deprecated
    public void setBooleanCbeProperty(String propertyName, byte location, Boolean value) throws OMCEIException
    {
      // Variable declarations
      Map<String, Object> propMap;
      
      if(logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER, loggerName, "setBooleanCbeProperty(String propertyName, Boolean value, byte location)", "Entry: propertyName=" + propertyName + " value=" + value + " location=" + location);
      
      if (value == null) {
        return;
      }
      
      try {
        if (cbe == null) {
            cbe = EventFormatter.eventsFromCanonicalXMLDoc(getContentAsString())[0];
        }
        
        CBEUtil.setCbeProperty(cbe, propertyName, value, location);
        
        // The cache map is looked up only after the event write has returned, keeping cache and
        // event in step for a successful write.
        propMap = getCacheMap(location);
        propMap.put(propertyName, value);
        
      } catch (FormattingException f) {
        throw new RuntimeException(f);
      } catch (IOException io) {
        throw new RuntimeException(io);
      } catch (CEIAccessLayerException cal) {
        FFDCFilter.processException(cal, "com.ibm.wbimonitor.observationmgr.runtime.EventWrapper.setCbeProperty", "188", this);
        if(logger.isLoggable(WsLevel.FATAL))
            logger.logp(WsLevel.FATAL, loggerName, "setBooleanCbeProperty(String propertyName, Boolean value, byte location)", "sev.0065");
        
        throw new OMCEIException("Error while setting the property: " + propertyName, cal);
      }
      
      if(logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER, loggerName, "setBooleanCbeProperty(String propertyName, Boolean value, byte location)", "Exit");
    }
    
    /**
     * Same null check, write-then-cache order and error path as setBooleanCbeProperty, for a Float
     * value.
     */
    @Deprecated
    public void setFloatCbeProperty(String propertyName, byte location, Float value) throws OMCEIException
    {
      // Variable declarations
      Map<String, Object> propMap;
      
      if(logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER, loggerName, "setFloatCbeProperty(String propertyName, Float value, byte location)", "Entry: propertyName=" + propertyName + " value=" + value + " location=" + location);
      
      if (value == null) {
        return;
      }
      
      try {
        if (cbe == null) {
            cbe = EventFormatter.eventsFromCanonicalXMLDoc(getContentAsString())[0];
        }
        
        CBEUtil.setCbeProperty(cbe, propertyName, value, location);
        
        propMap = getCacheMap(location);
        propMap.put(propertyName, value);
        
      } catch (FormattingException f) {
        throw new RuntimeException(f);
      } catch (IOException io) {
        throw new RuntimeException(io);
      } catch (CEIAccessLayerException cal) {
        FFDCFilter.processException(cal, "com.ibm.wbimonitor.observationmgr.runtime.EventWrapper.setCbeProperty", "204", this);
        if(logger.isLoggable(WsLevel.FATAL))
            logger.logp(WsLevel.FATAL, loggerName, "setFloatCbeProperty(String propertyName, Float value, byte location)", "sev.0065");
        
        throw new OMCEIException("Error while setting the property: " + propertyName, cal);
      }
      
      if(logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER, loggerName, "setFloatCbeProperty(String propertyName, Float value, byte location)", "Exit");
    }
    
    /**
     * Same flow as setBooleanCbeProperty for a Double; a later getFloatCbeProperty with this name
     * and location finds the cached Double and raises OMCEIException.
     */
    @Deprecated
    public void setDoubleCbeProperty(String propertyName, byte location, Double value) throws OMCEIException
    {
      // Variable declarations
      Map<String, Object> propMap;
      
      if(logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER, loggerName, "setDoubleCbeProperty(String propertyName, Double value, byte location)", "Entry: propertyName=" + propertyName + " value=" + value + " location=" + location);
      
      if (value == null) {
        return;
      }
      
      try {
        if (cbe == null) {
            cbe = EventFormatter.eventsFromCanonicalXMLDoc(getContentAsString())[0];
        }
        
        CBEUtil.setCbeProperty(cbe, propertyName, value, location);
        
        propMap = getCacheMap(location);
        propMap.put(propertyName, value);
        
      } catch (FormattingException f) {
        throw new RuntimeException(f);
      } catch (IOException io) {
        throw new RuntimeException(io);
      } catch (CEIAccessLayerException cal) {
        FFDCFilter.processException(cal, "com.ibm.wbimonitor.observationmgr.runtime.EventWrapper.setCbeProperty", "220", this);
        if(logger.isLoggable(WsLevel.FATAL))
            logger.logp(WsLevel.FATAL, loggerName, "setDoubleCbeProperty(String propertyName, Double value, byte location)", "sev.0065");
        
        throw new OMCEIException("Error while setting the property: " + propertyName, cal);
      }
      
      if(logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER, loggerName, "setDoubleCbeProperty(String propertyName, Double value, byte location)", "Exit");
    }
    
    /**
     * Same flow for a String. An empty string is not null, so it is written and cached like any
     * other value.
     */
    @Deprecated
    public void setStringCbeProperty(String propertyName, byte location, String value) throws OMCEIException
    {
      // Variable declarations
      Map<String, Object> propMap;
      
      if(logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER, loggerName, "setStringCbeProperty(String propertyName, String value, byte location)", "Entry: propertyName=" + propertyName + " value=" + value + " location=" + location);
      
      if (value == null) {
        return;
      }
      
      try {
        if (cbe == null) {
            cbe = EventFormatter.eventsFromCanonicalXMLDoc(getContentAsString())[0];
        }
        
        CBEUtil.setCbeProperty(cbe, propertyName, value, location);
        
        propMap = getCacheMap(location);
        propMap.put(propertyName, value);
        
      } catch (FormattingException f) {
        throw new RuntimeException(f);
      } catch (IOException io) {
        throw new RuntimeException(io);
      } catch (CEIAccessLayerException cal) {
        FFDCFilter.processException(cal, "com.ibm.wbimonitor.observationmgr.runtime.EventWrapper.setCbeProperty", "236", this);
        if(logger.isLoggable(WsLevel.FATAL))
            logger.logp(WsLevel.FATAL, loggerName, "setStringCbeProperty(String propertyName, String value, byte location)", "sev.0065");
        
        throw new OMCEIException("Error while setting the property: " + propertyName, cal);
      }
      
      if(logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER, loggerName, "setStringCbeProperty(String propertyName, String value, byte location)", "Exit");
    }
    
    /**
     * Same flow as setBooleanCbeProperty for an Integer value.
     */
    @Deprecated
    public void setIntCbeProperty(String propertyName, byte location, Integer value) throws OMCEIException
    {
      // Variable declarations
      Map<String, Object> propMap;
      
      if(logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER, loggerName, "setIntCbeProperty(String propertyName, Integer value, byte location)", "Entry: propertyName=" + propertyName + " value=" + value + " location=" + location);
      
      if (value == null) {
        return;
      }
      
      try {
        if (cbe == null) {
            cbe = EventFormatter.eventsFromCanonicalXMLDoc(getContentAsString())[0];
        }
        
        CBEUtil.setCbeProperty(cbe, propertyName, value, location);
        
        propMap = getCacheMap(location);
        propMap.put(propertyName, value);
        
      } catch (FormattingException f) {
        throw new RuntimeException(f);
      } catch (IOException io) {
        throw new RuntimeException(io);
      } catch (CEIAccessLayerException cal) {
        FFDCFilter.processException(cal, "com.ibm.wbimonitor.observationmgr.runtime.EventWrapper.setCbeProperty", "252", this);
        if(logger.isLoggable(WsLevel.FATAL))
            logger.logp(WsLevel.FATAL, loggerName, "setIntCbeProperty(String propertyName, Integer value, byte location)", "sev.0065");
        
        throw new OMCEIException("Error while setting the property: " + propertyName, cal);
      }
      
      if(logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER, loggerName, "setIntCbeProperty(String propertyName, Integer value, byte location)", "Exit");
    }
    
    /**
     * Same flow as setBooleanCbeProperty for a Short value.
     */
    @Deprecated
    public void setShortCbeProperty(String propertyName, byte location, Short value) throws OMCEIException
    {
      // Variable declarations
      Map<String, Object> propMap;
      
      if(logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER, loggerName, "setShortCbeProperty(String propertyName, Short value, byte location)", "Entry: propertyName=" + propertyName + " value=" + value + " location=" + location);
      
      if (value == null) {
        return;
      }
      
      try {
        if (cbe == null) {
            cbe = EventFormatter.eventsFromCanonicalXMLDoc(getContentAsString())[0];
        }
        
        CBEUtil.setCbeProperty(cbe, propertyName, value, location);
        
        propMap = getCacheMap(location);
        propMap.put(propertyName, value);
        
      } catch (FormattingException f) {
        throw new RuntimeException(f);
      } catch (IOException io) {
        throw new RuntimeException(io);
      } catch (CEIAccessLayerException cal) {
        FFDCFilter.processException(cal, "com.ibm.wbimonitor.observationmgr.runtime.EventWrapper.setCbeProperty", "268", this);
        if(logger.isLoggable(WsLevel.FATAL))
            logger.logp(WsLevel.FATAL, loggerName, "setShortCbeProperty(String propertyName, Short value, byte location)", "sev.0065");
        
        throw new OMCEIException("Error while setting the property: " + propertyName, cal);
      }
      
      if(logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER, loggerName, "setShortCbeProperty(String propertyName, Short value, byte location)", "Exit");
    }
    
    /**
     * Same flow as setBooleanCbeProperty for a Byte value.
     */
    @Deprecated
    public void setByteCbeProperty(String propertyName, byte location, Byte value) throws OMCEIException
    {
      // Variable declarations
      Map<String, Object> propMap;
      
      if(logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER, loggerName, "setByteCbeProperty(String propertyName, Byte value, byte location)", "Entry: propertyName=" + propertyName + " value=" + value + " location=" + location);
      
      if (value == null) {
        return;
      }
      
      try {
        if (cbe == null) {
            cbe = EventFormatter.eventsFromCanonicalXMLDoc(getContentAsString())[0];
        }
        
        CBEUtil.setCbeProperty(cbe, propertyName, value, location);
        
        propMap = getCacheMap(location);
        propMap.put(propertyName, value);
        
      } catch (FormattingException f) {
        throw new RuntimeException(f);
      } catch (IOException io) {
        throw new RuntimeException(io);
      } catch (CEIAccessLayerException cal) {
        FFDCFilter.processException(cal, "com.ibm.wbimonitor.observationmgr.runtime.EventWrapper.setCbeProperty", "284", this);
        if(logger.isLoggable(WsLevel.FATAL))
            logger.logp(WsLevel.FATAL, loggerName, "setByteCbeProperty(String propertyName, Byte value, byte location)", "sev.0065");
        
        throw new OMCEIException("Error while setting the property: " + propertyName, cal);
      }
      
      if(logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER, loggerName, "setByteCbeProperty(String propertyName, Byte value, byte location)", "Exit");
    }
    
    /**
     * Same flow for a Long. Read back through getDateTimeCbeProperty with the same name and
     * location, the cached Long is taken as epoch milliseconds and returned as formatted date-time
     * text.
     */
    @Deprecated
    public void setLongCbeProperty(String propertyName, byte location, Long value) throws OMCEIException
    {
      // Variable declarations
      Map<String, Object> propMap;
      
      if(logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER, loggerName, "setLongCbeProperty(String propertyName, Long value, byte location)", "Entry: propertyName=" + propertyName + " value=" + value + " location=" + location);
      
      if (value == null) {
        return;
      }
      
      try {
        if (cbe == null) {
            cbe = EventFormatter.eventsFromCanonicalXMLDoc(getContentAsString())[0];
        }
        
        CBEUtil.setCbeProperty(cbe, propertyName, value, location);
        
        propMap = getCacheMap(location);
        propMap.put(propertyName, value);
        
      } catch (FormattingException f) {
        throw new RuntimeException(f);
      } catch (IOException io) {
        throw new RuntimeException(io);
      } catch (CEIAccessLayerException cal) {
        FFDCFilter.processException(cal, "com.ibm.wbimonitor.observationmgr.runtime.EventWrapper.setCbeProperty", "300", this);
        if(logger.isLoggable(WsLevel.FATAL))
            logger.logp(WsLevel.FATAL, loggerName, "setLongCbeProperty(String propertyName, Long value, byte location)", "sev.0065");
        
        throw new OMCEIException("Error while setting the property: " + propertyName, cal);
      }
      
      if(logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER, loggerName, "setLongCbeProperty(String propertyName, Long value, byte location)", "Exit");
    }
    
    /**
     * Parses value with XsDateTime, builds a UTC calendar at that instant and writes the calendar
     * to the event, but caches the original string, so getDateTimeCbeProperty returns the caller's
     * text instead of a reformatted one. Parsing happens before the try block, so whatever
     * XsDateTime throws for the text reaches the caller unwrapped, and nothing is written in that
     * case.
     */
    @Deprecated
    public void setDateTimeCbeProperty(String propertyName, byte location, String value) throws OMCEIException
    {
        // Variable declarations
        Map<String, Object> propMap;

        if(logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, loggerName, "setDateTimeCbeProperty(String propertyName, String value, byte location)", "Entry: propertyName=" + propertyName + " value=" + value + " location=" + location);
        
        if (value == null) {
            return;
        }

        XsDateTime dt = new XsDateTime(value);
        
        GregorianCalendar cal = new GregorianCalendar(ZULU);
        // getPointOnTimeline().toLong() is used as epoch milliseconds. The UTC zone affects only
        // the calendar's field view, not the instant passed to CBEUtil.
        cal.setTimeInMillis(dt.getPointOnTimeline().toLong());

        try {
            if (cbe == null) {
                cbe = EventFormatter.eventsFromCanonicalXMLDoc(getContentAsString())[0];
            }

            CBEUtil.setCbeProperty(cbe, propertyName, cal, location);

            propMap = getCacheMap(location);
            // This caches value, the input text, not cal; the event and the cache therefore hold
            // different types for the same property.
            propMap.put(propertyName, value);

        } catch (FormattingException f) {
            throw new RuntimeException(f);
        } catch (IOException io) {
            throw new RuntimeException(io);
        } catch (CEIAccessLayerException cal2) {
            FFDCFilter.processException(cal2, "com.ibm.wbimonitor.observationmgr.runtime.EventWrapper.setCbeProperty", "300", this);
            if(logger.isLoggable(WsLevel.FATAL))
                logger.logp(WsLevel.FATAL, loggerName, "setDateTimeCbeProperty(String propertyName, String value, byte location)", "sev.0065");
            
            throw new OMCEIException("Error while setting the property: " + propertyName, cal2);
        }
        
        if(logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, loggerName, "setDateTimeCbeProperty(String propertyName, String value, byte location)", "Exit");
    }
    
    /**
     * Writes value as text at location 1 and caches it in cdeValues directly, without going
     * through getCacheMap. type is only checked for null: a null type, like a null value, makes
     * the call a silent no-op; otherwise it is logged but not passed to the event.
     */
    @Deprecated
    public void setContextDataElement(String propertyName, String type, String value) throws OMCEIException
    {
      if(logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER, loggerName, "setContextDataElement(String propertyName, String type, String value)", "Entry: propertyName=" + propertyName + " type=" + type + " value=" + value);
      
      if (value == null) {
        return;
      }
      
      if (type == null) {
        return;
      }
      
      try {
        if (cbe == null) {
            cbe = EventFormatter.eventsFromCanonicalXMLDoc(getContentAsString())[0];
        }
        
        // location 1 is the context data element location (see getCacheMap)
        CBEUtil.setCbeProperty(cbe, propertyName, value, (byte) 1);
        
        // Same map getCacheMap returns for location 1, so typed getters with that location see
        // this value.
        cdeValues.put(propertyName, value);
        
      } catch (FormattingException f) {
        throw new RuntimeException(f);
      } catch (IOException io) {
        throw new RuntimeException(io);
      } catch (CEIAccessLayerException cal) {
        FFDCFilter.processException(cal, "com.ibm.wbimonitor.observationmgr.runtime.EventWrapper.setCbeProperty", "330", this);
        if(logger.isLoggable(WsLevel.FATAL))
            logger.logp(WsLevel.FATAL, loggerName, "setContextDataElement(String propertyName, String type, String value)", "sev.0065");
        
        throw new OMCEIException("Error while setting the context data element: " + propertyName, cal);
      }
      
      if(logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER, loggerName, "setContextDataElement(String propertyName, String type, String value)", "Exit");
    }
    
    // Gets the correct cached map of values for the given location
    @Deprecated
    private Map<String, Object> getCacheMap(byte location)
      throws OMCEIException 
    {
      Map<String, Object> retVal = null;
      
      // Only 0, 1 and 2 are valid. Each maps to one fixed map of this instance, shared by every
      // typed getter and setter.
      switch(location) {
        case 0:
          retVal = stdValues;
          break;
        case 1:
          retVal = cdeValues;
          break;
        case 2:
          retVal = edeValues;
          break;
        default:
          throw new OMCEIException("Invalid location: " + location);
      }
      
      return retVal;
    }
    
    /**
     * Holder that callers set and read; no other member of this class reads or computes it.
     */
    private MCDefinitionProcessingResult processingResult = null;
    
    public MCDefinitionProcessingResult getProcessingResult()
    {
       return processingResult;
    }
    
    public void setProcessingResult(MCDefinitionProcessingResult result)
    {
      processingResult = result;
    }
    
    /**
     * Cached global instance id. Once it is non-null, whether read from the XML or set by
     * setGlobalInstanceId, later calls return it without a query.
     */
    private String globalInstanceId = null;
    
    /**
     * Overrides the XML attribute. Passing null makes the next getGlobalInstanceId query the
     * document again.
     */
    public void setGlobalInstanceId(String instanceId)
    {
      globalInstanceId = instanceId;
    }
    
    /**
     * Unlike getExtensionName and getCreationTime there is no looked-up flag. When the attribute
     * is absent or the query fails, every call runs the XPath query again and returns null. Lookup
     * errors are logged, with the stack at FINE and a message key at SEVERE, and are not rethrown.
     */
    public final String getGlobalInstanceId()
    {
        if (globalInstanceId != null) {
            return globalInstanceId;

        }
        try {
            // Reads the globalInstanceId attribute of the first CommonBaseEvent under the root,
            // with the cbe prefix bound to the event namespace.
            List<String> res = getValueOf(new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", 
                    new NamespaceContextImpl(new String[]{"cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"})), String.class);
            // A value is accepted only when the query returns exactly one string; zero or several
            // results leave the field null.
            if (res != null && res.size() == 1) {
                globalInstanceId = res.get(0);
            }
        } catch (Exception e) {
        	if(logger.isLoggable(WsLevel.FINE))
        		logger.logp(WsLevel.FINE, loggerName, "getGlobalInstanceId", "stack", e);
        	if(logger.isLoggable(WsLevel.SEVERE))
        		logger.logp(WsLevel.SEVERE, loggerName, "getGlobalInstanceId", "sev.0056", new Object[]{e.toString()});
        
        }
        
        return globalInstanceId;
    }

    /**
     * Extension name taken from the first event's XML attribute, or set directly by
     * setExtensionName; separate from the name held in cbe.
     */
    private String extensionName = null;
    
    /**
     * Forces the lazy lookup, then compares ignoring case: stored OrderCreated matches
     * orderCREATED. Returns false when no extension name is known, and equalsIgnoreCase also gives
     * false for a null eventName.
     */
    public final boolean checkExtensionName(String eventName )
    {
        boolean result = false;
        
        // Called for its side effect of filling extensionName; the field is read below instead of
        // the return value.
        getExtensionName();
        
        if (extensionName != null) {
            result = extensionName.equalsIgnoreCase(eventName);
        }
        if(logger.isLoggable(WsLevel.FINE))
            logger.logp(WsLevel.FINE, loggerName, "checkExtensionName", "CBEextensionName:" + extensionName + "  event name:" + eventName +" return:", result);
        return result;
    }
    
    /**
     * Records that the XML lookup has run, so a missing attribute or a failed query is not retried
     * on later calls.
     */
    private boolean extensionLookedUp = false;
    
    /**
     * Returns the field if set, otherwise runs the XPath query once. The flag is set even after an
     * exception or a result with zero or several values, so those cases return null from then on
     * until setExtensionName supplies a value.
     */
    public final String getExtensionName()
    {
        if (extensionName != null || extensionLookedUp) {
            return extensionName;
        }
        
        try {
            List<String> res = getValueOf(new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName", 
                                                                       new NamespaceContextImpl(new String[]{"cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"})), 
                                                                         String.class);
            // Only a single result is accepted, as in getGlobalInstanceId.
            if (res != null && res.size() == 1) {
                extensionName = res.get(0);
            }
        } catch (Exception e) {
          if(logger.isLoggable(WsLevel.FINE))
              logger.logp(WsLevel.FINE, loggerName, "getExtensionName", "stack", e);
          if(logger.isLoggable(WsLevel.SEVERE))
              logger.logp(WsLevel.SEVERE, loggerName, "getExtensionName", "sev.0056", new Object[]{e.toString()});
        }
            
        extensionLookedUp = true;
        
        return extensionName;

    }
    
    /**
     * Sets the field directly, taking precedence over the XML. Setting null does not reset the
     * flag: if a lookup has already run, later calls return null; if not, the next call still
     * queries the document.
     */
    public void setExtensionName(String eventType)
    {
    	extensionName = eventType;
    }
    
    /**
     * Creation time kept as the attribute's raw text, not converted; the flag plays the same role
     * as extensionLookedUp.
     */
    private String creationTime = null;
    private boolean createTimeLookedUp = false;
    
    /**
     * Same once-only lookup as getExtensionName, for the creationTime attribute of the first
     * event. Errors are logged under the method name getCreateTime.
     */
    public final String getCreationTime()
    {
        if (creationTime != null || createTimeLookedUp ) {
            return creationTime;
        }
        try {
            List<String> res = getValueOf(new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", 
                                                                       new NamespaceContextImpl(new String[]{"cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"})), 
                                                                         String.class);
            if (res != null && res.size() == 1) {
                creationTime = res.get(0);
            }
        } catch (Exception e) {
        	if(logger.isLoggable(WsLevel.FINE))
        		logger.logp(WsLevel.FINE, loggerName, "getCreateTime", "stack", e);
        	if(logger.isLoggable(WsLevel.SEVERE))
        		logger.logp(WsLevel.SEVERE, loggerName, "getCreateTime", "sev.0056", new Object[]{e.toString()});
        
        }
        
        createTimeLookedUp = true;
        return creationTime;

    }
    
    /**
     * Direct override of the text. Like setExtensionName, it leaves the looked-up flag as it is.
     */
    public void setCreationTime(String creatTime)
    {
    	creationTime = creatTime;
    }
    
    // The eventFilterStatus keeps track of which event handlers have recorded a pre-filter result.
    private Map<String, Boolean> eventFilterStatus = new HashMap<String, Boolean>();
    
    
    /**
     * This method records the pre-filter result of the CBE for an event handler.
     * 
     * @param eventHandlerId
     * @param filtered  the pre-filter result for that event handler
     */
    public void setEventFilterStatus(String eventHandlerId, boolean filtered)
    {
      // Overwrites any earlier result for the same handler id. Storing false still marks the
      // handler as pre-filtered for preFiltered.
      eventFilterStatus.put(eventHandlerId, new Boolean(filtered));
    }
    
    /**
     * Checks whether the cbe has been pre filtered for an event handler.
     * 
     * @param eventHandlerId  the event handler id
     * @return "true", if the CBE has been filtered before;
     *         "false",if the CBE has NOT been filtered before.
     */
    public boolean preFiltered(String eventHandlerId)
    {
       // Checks presence only: a handler recorded with false still counts as pre-filtered, and its
       // stored value is read by preFilteredResult.
       boolean res = eventFilterStatus.containsKey(eventHandlerId);
       
       if (logger.isLoggable(WsLevel.FINE)) {
           logger.logp(WsLevel.FINE, loggerName, "preFiltered", "eventHanlderId:" + eventHandlerId + " return:" + res);
       }
       
       return res;
    }
    
    /**
     * Returns the pre filtered result of the CBE for the specified event handler
     * 
     * @param eventHandlerId  the event handler id
     * @return "true",  if the CBE has been pre filtered before and passes 
     *                  the filter evaluation.
     *         "false", if the CBE has been pre filtered before but does NOT
     *                  passes the filter evaluation
     */
    public boolean preFilteredResult(String eventHandlerId)
    {
      // Precondition: preFiltered(eventHandlerId) must be true. For an unknown id, get returns
      // null and unboxing it throws NullPointerException.
      boolean res = eventFilterStatus.get(eventHandlerId).booleanValue();
      
      if (logger.isLoggable(WsLevel.FINE)) {
          logger.logp(WsLevel.FINE, loggerName, "preFilteredResult", "eventHanlderId:" + eventHandlerId + " return:" + res);
      }
      
      return res;
    }
    
}
