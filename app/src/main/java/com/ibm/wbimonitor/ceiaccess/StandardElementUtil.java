/*
 * Lets callers read and write the twelve standard elements of a CommonBaseEvent by a string name
 * instead of calling each typed getter and setter. The public getStandardProperty and
 * setStandardProperty look the name up in NAMES_TO_FIELD_ACCESSORS, which the static block fills
 * once, and delegate to that name's accessor. Each accessor converts between the event's field and
 * a boxed Java value: Short for severity, priority and repeat count, Long for sequence number and
 * elapsed time, a UTC GregorianCalendar for creation time, String for the text fields, and
 * String[] for any. Unset numeric and time fields read as null, and writing null unsets them. A
 * value read from any field but "any" can be written back unchanged; writing "any" back adds its
 * strings again.
 */
package com.ibm.wbimonitor.ceiaccess;

import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.websphere.logging.WsLevel;

import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.logging.Logger;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;

/**
 * Retrieves and sets the values of the "standard" elements of a CommonBaseEvent
 * by element name.
 */
public class StandardElementUtil {
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006.";

    /**
     * Lookups use these exact strings, and HashMap string keys are case-sensitive, so
     * "creationTime" works while "CreationTime" is rejected. The global id key ends in "ID" but
     * the local one ends in "Id", so callers must copy the constants rather than retype them.
     */
    public static final String CREATION_TIME = "creationTime";
    public static final String GLOBAL_INSTANCE_ID = "globalInstanceID";
    public static final String ELAPSED_TIME = "elapsedTime";
    public static final String EXTENSION_NAME = "extensionName";
    public static final String LOCAL_INSTANCE_ID = "localInstanceId";
    public static final String MSG = "msg";
    public static final String PRIORITY = "priority";
    public static final String REPEAT_COUNT = "repeatCount";
    public static final String SEQUENCE_NUMBER = "sequenceNumber";
    public static final String SEVERITY = "severity";
    public static final String VERSION = "version";
    public static final String ANY = "any";
    
    // Map String -> StandardFieldAccessor
    public static final Map NAMES_TO_FIELD_ACCESSORS;
    static {
        // Static initializers run in textual order, so this block runs before logger and
        // LOGGER_NAME are assigned further down. It works because the accessor constructors do
        // nothing and never log. One accessor instance per name is shared by every call, which is
        // possible because accessors keep no per-call state.
        NAMES_TO_FIELD_ACCESSORS = new HashMap();
        NAMES_TO_FIELD_ACCESSORS.put(CREATION_TIME, new CreationTime());
        NAMES_TO_FIELD_ACCESSORS.put(GLOBAL_INSTANCE_ID, new GlobalInstanceId());
        NAMES_TO_FIELD_ACCESSORS.put(ELAPSED_TIME, new ElapsedTime());
        NAMES_TO_FIELD_ACCESSORS.put(EXTENSION_NAME, new ExtensionName());
        NAMES_TO_FIELD_ACCESSORS.put(LOCAL_INSTANCE_ID, new LocalInstanceId());
        NAMES_TO_FIELD_ACCESSORS.put(MSG, new Msg());
        NAMES_TO_FIELD_ACCESSORS.put(PRIORITY, new Priority());
        NAMES_TO_FIELD_ACCESSORS.put(REPEAT_COUNT, new RepeatCount());
        NAMES_TO_FIELD_ACCESSORS.put(SEQUENCE_NUMBER, new SequenceNumber());
        NAMES_TO_FIELD_ACCESSORS.put(SEVERITY, new Severity());
        NAMES_TO_FIELD_ACCESSORS.put(VERSION, new Version());
        NAMES_TO_FIELD_ACCESSORS.put(ANY, new Any());
    }
    

    /**
     * Return the requested value.  If its unset or deleted, it will return null.
     * Short fields will be returned as shorts, and long fields will be returned
     * as longs.
     * @param cbe
     * @param name
     * @return the requested value.
     * @throws CEIAccessLayerException 
     */
    public static Object getStandardProperty(CommonBaseEvent cbe, String name) throws CEIAccessLayerException {
        // The isLoggable guard skips building the trace string when FINER is off; the same pattern
        // recurs at each trace point below.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getStandardProperty(CommonBaseEvent cbe, String name)", "Entry: name=" + name);
        }

        // The null event check comes before the name lookup, so a null event returns null even for
        // a name that would otherwise throw.
        if (cbe == null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "getStandardProperty(CommonBaseEvent cbe, String name)", "Exit.  cbe was null");
            }
            return null;
        }
        
        // An unknown name, and a null name too (HashMap.get(null) finds no key here), yields no
        // accessor. Both throw, and the message quotes the name, e.g. "null" for a null name.
        StandardFieldAccessor accessor = (StandardFieldAccessor) NAMES_TO_FIELD_ACCESSORS.get(name);
        if (accessor == null) {
            throw new CEIAccessLayerException("Standard field name \"" + name + "\" is not allowed");
            
        }
            
        // The runtime type depends on the accessor. For example, a set severity comes back as a
        // Short and an unset one as null.
        Object ret = accessor.getValue(cbe);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getStandardProperty(CommonBaseEvent cbe, String name)", "Exit. ret=" + StringUtil.stringify(ret));
        }
        return ret;
    }

    /**
     * @param cbe
     * @param name
     * @param value
     * @throws CEIAccessLayerException 
     */
    public static void setStandardProperty(CommonBaseEvent cbe, String name, Object value) throws CEIAccessLayerException {
        // StringUtil.stringify is only called when FINER is enabled, so a costly value is not
        // rendered otherwise.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "setStandardProperty(CommonBaseEvent cbe, String name, Object value)", "Entry: name=" + name + " value=" + StringUtil.stringify(value));
        }

        // Writing to a null event is a silent no-op. It returns before name validation, so no
        // exception is thrown even for a bad name.
        if (cbe == null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "setStandardProperty(CommonBaseEvent cbe, String name, Object value)", "Exit.  cbe was null");
            }
            return;
        }
        
        StandardFieldAccessor accessor = (StandardFieldAccessor) NAMES_TO_FIELD_ACCESSORS.get(name);
        if (accessor == null) {
            throw new CEIAccessLayerException("Standard field name \"" + name + "\" is not allowed");
        }
        
        // Type checking happens inside the accessor. A value of the wrong class throws
        // CEIAccessLayerException, and the event is left unchanged.
        accessor.setValue(cbe, value);
    }

    
    /*************************************************************************** 
    * private static class that knows how to interact with CommonBaseEvent objects.
    ****************************************************************************/
    private static abstract class StandardFieldAccessor {
        public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006.";

        /**
         * Get the requested value.  If its unset or deleted, it will return null.
         * Short fields will be returned as shorts, and long fields will be returned
         * as longs.
         * @param cbe
         * @return the requested value.
         */
        public abstract Object getValue(CommonBaseEvent cbe);

        /**
         * @param cbe
         * @param value
         * @throws CEIAccessLayerException 
         */
        public abstract void setValue(CommonBaseEvent cbe, Object value) throws CEIAccessLayerException;
    }
    
    /**
     * Handles the "any" element, a list of strings that is read as a whole but written by
     * appending.
     */
    private static class Any extends StandardFieldAccessor {
        public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006.";

        private Any() {
            // NOOP
        }
        

        public Object getValue(CommonBaseEvent cbe) {
            // The array is sized from the list before iterating, so an empty list yields a
            // zero-length array rather than null.
            List any = cbe.getAny();
            String[] ret = new String[any.size()];
            int i = 0;
            for (Iterator iter = any.iterator(); iter.hasNext(); i++) {
                // String concatenation converts each element, so a null entry becomes the text
                // "null" instead of staying null.
                ret[i] = "" + iter.next();
            }
            return ret;
        }
        
        public void setValue(CommonBaseEvent cbe, Object value) throws CEIAccessLayerException {
            // Unlike the other accessors, null here changes nothing rather than clearing the
            // field. No path in this method removes existing entries; it only calls addAny.
            if (value != null) {
                if (value instanceof String) {
                    cbe.addAny((String) value);
                }
                else if (value instanceof String[]) {
                    // Elements are passed in array order, and any null element is passed to addAny
                    // as is.
                    String[] arr = (String[]) value;
                    for (int i = 0; i < arr.length; i++) {
                        cbe.addAny(arr[i]);
                    }
                }
                else {
                    // Any other type is rejected, including a List of strings, and the message
                    // names its class.
                    throw new CEIAccessLayerException("Any can only be set to a String or String[].  Not " + value.getClass().getName());
                }
            }            
        }        
    }

    private static class Version extends StandardFieldAccessor {
        public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006.";

        private Version() {
            // NOOP
        }
        

        /**
         * Returned exactly as the event holds it, with no conversion.
         */
        public Object getValue(CommonBaseEvent cbe) {
            return cbe.getVersion();
        }
        
        public void setValue(CommonBaseEvent cbe, Object value) throws CEIAccessLayerException {
            // A null value clears the field; otherwise only a String is accepted. Other types are
            // rejected with the class name in the message.
            if (value == null || value instanceof String) {
                cbe.setVersion((String) value);
            }
            else {
                throw new CEIAccessLayerException("Version can only be set to a String.  Not " + value.getClass().getName());
            }
        }        
    }


    private static class Severity extends StandardFieldAccessor {
        public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006.";

        private Severity() {
            // NOOP
        }
        

        /**
         * The isSet check lets an unset severity read as null instead of whatever primitive value
         * getSeverity reports.
         */
        public Object getValue(CommonBaseEvent cbe) {
            if (!cbe.isSetSeverity()) {
                return null;
            }
            else {
                return new Short(cbe.getSeverity());
            }
        }
        
        public void setValue(CommonBaseEvent cbe, Object value) throws CEIAccessLayerException {
            if (value == null) {
                cbe.unsetSeverity();
            }
            else if (value instanceof Short) {
                cbe.setSeverity(((Short) value).shortValue());
            }
            else {
                throw new CEIAccessLayerException("Severity can only be set to a Short.  Not " + value.getClass().getName());
            }
        }        
    }


    private static class SequenceNumber extends StandardFieldAccessor {
        public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006.";

        private SequenceNumber() {
            // NOOP
        }
        

        public Object getValue(CommonBaseEvent cbe) {
            // The isSet check distinguishes an unset sequence number from a set value, returning
            // null for the former.
            if (!cbe.isSetSequenceNumber()) {
                return null;
            }
            else {
                return new Long(cbe.getSequenceNumber());
            }
        }
        
        public void setValue(CommonBaseEvent cbe, Object value) throws CEIAccessLayerException {
            if (value == null) {
                cbe.unsetSequenceNumber();
            }
            else if (value instanceof Long) {
                cbe.setSequenceNumber(((Long) value).longValue());
            }
            else {
                throw new CEIAccessLayerException("SequenceNumber can only be set to a Long.  Not " + value.getClass().getName());
            }
        }        
    }
    
    private static class RepeatCount extends StandardFieldAccessor {
        public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006.";

        private RepeatCount() {
            // NOOP
        }
        

        public Object getValue(CommonBaseEvent cbe) {
            // An unset repeat count reads as null; a set one is boxed as a Short.
            if (!cbe.isSetRepeatCount()) {
                return null;
            }
            else {
                return new Short(cbe.getRepeatCount());
            }
            
        }
        
        public void setValue(CommonBaseEvent cbe, Object value) throws CEIAccessLayerException {
            if (value == null) {
                cbe.unsetRepeatCount();
            }
            else if (value instanceof Short) {
                // The Short object itself is handed to setRepeatCount rather than its
                // shortValue().
                cbe.setRepeatCount((Short) value);
            }
            else {
                throw new CEIAccessLayerException("RepeatCount can only be set to a Short.  Not " + value.getClass().getName());
            }
        }        
    }


    private static class Priority extends StandardFieldAccessor {
        public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006.";

        private Priority() {
            // NOOP
        }
        

        public Object getValue(CommonBaseEvent cbe) {
            // An unset priority reads as null; a set one is boxed as a Short.
            if (!cbe.isSetPriority()) {
                return null;
            }
            else {
                return new Short(cbe.getPriority());
            }
            
        }
        
        public void setValue(CommonBaseEvent cbe, Object value) throws CEIAccessLayerException {
            if (value == null) {
                cbe.unsetPriority();
            }
            else if (value instanceof Short) {
                // As with severity and repeat count, only an exact Short is accepted.
                cbe.setPriority((Short) value);
            }
            else {
                throw new CEIAccessLayerException("Priority can only be set to a Short.  Not " + value.getClass().getName());
            }
        }        
    }


    private static class Msg extends StandardFieldAccessor {
        public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006.";

        private Msg() {
            // NOOP
        }
        

        public Object getValue(CommonBaseEvent cbe) {
            // The message text is returned exactly as the event holds it.
            return cbe.getMsg();
        }
        
        public void setValue(CommonBaseEvent cbe, Object value) throws CEIAccessLayerException {
            // A null value clears the field; otherwise only a String is accepted.
            if (value == null || value instanceof String) {
                cbe.setMsg((String) value);
            }
            else {
                throw new CEIAccessLayerException("Msg can only be set to a String.  Not " + value.getClass().getName());
            }
        }        
    }

    private static class LocalInstanceId extends StandardFieldAccessor {
        public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006.";

        private LocalInstanceId() {
            // NOOP
        }
        

        public Object getValue(CommonBaseEvent cbe) {
            // The local instance id is returned as held, with no conversion.
            return cbe.getLocalInstanceId();
        }
        
        public void setValue(CommonBaseEvent cbe, Object value) throws CEIAccessLayerException {
            // A null value clears the field; otherwise only a String is accepted.
            if (value == null || value instanceof String) {
                cbe.setLocalInstanceId((String) value);
            }
            else {
                throw new CEIAccessLayerException("LocalInstanceId can only be set to a String.  Not " + value.getClass().getName());
            }
        }        
    }


    private static class ExtensionName extends StandardFieldAccessor {
        public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006.";

        private ExtensionName() {
            // NOOP
        }
        

        public Object getValue(CommonBaseEvent cbe) {
            // The extension name is returned as held, with no conversion.
            return cbe.getExtensionName();
        }
        
        public void setValue(CommonBaseEvent cbe, Object value) throws CEIAccessLayerException {
            // A null value clears the field; otherwise only a String is accepted.
            if (value == null || value instanceof String) {
                cbe.setExtensionName((String) value);
            }
            else {
                throw new CEIAccessLayerException("ExtensionName can only be set to a String.  Not " + value.getClass().getName());
            }
        }        
    }


    private static class ElapsedTime extends StandardFieldAccessor {
        public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006.";

        private ElapsedTime() {
            // NOOP
        }
        

        public Object getValue(CommonBaseEvent cbe) {
            // An unset elapsed time reads as null; a set one is boxed as a Long.
            if (!cbe.isSetElapsedTime()) {
                return null;
            }
            else {
                return new Long(cbe.getElapsedTime());
            }
        }
        
        public void setValue(CommonBaseEvent cbe, Object value) throws CEIAccessLayerException {
            if (value == null) {
                cbe.unsetElapsedTime();
            }
            else if (value instanceof Long) {
                cbe.setElapsedTime(((Long) value).longValue());
            }
            else {
                throw new CEIAccessLayerException("ElapsedTime can only be set to a Long.  Not " + value.getClass().getName());
            }
        }        
    }


    private static class GlobalInstanceId extends StandardFieldAccessor {
        public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006.";

        private GlobalInstanceId() {
            // NOOP
        }
        

        public Object getValue(CommonBaseEvent cbe) {
            // The global instance id is returned as held, with no conversion.
            return cbe.getGlobalInstanceId();
        }
        
        public void setValue(CommonBaseEvent cbe, Object value) throws CEIAccessLayerException {
            // A null value clears the field; otherwise only a String is accepted.
            if (value == null || value instanceof String) {
                cbe.setGlobalInstanceId((String) value);
            }
            else {
                throw new CEIAccessLayerException("GlobalInstanceId can only be set to a String.  Not " + value.getClass().getName());
            }
        }        
    }


    private static class CreationTime extends StandardFieldAccessor {
        public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006.";

        private CreationTime() {
            // NOOP
        }
        

        public Object getValue(CommonBaseEvent cbe) {
            // Each call builds a new calendar, so changing the returned object never changes the
            // event's stored time.
            if (!cbe.isSetCreationTime()) {
                return null;
            }
            else {
                // The calendar is pinned to UTC, so its field values read in UTC whatever the JVM
                // default zone is.
                GregorianCalendar ret = new GregorianCalendar(ZULU);
                ret.setTimeInMillis(cbe.getCreationTimeAsLong());
                return ret;
            }
        }
        
        public void setValue(CommonBaseEvent cbe, Object value) throws CEIAccessLayerException {
            if (value == null) {
                cbe.unsetCreationTime();
            }
            else if (value instanceof GregorianCalendar) {
                // Only the instant is stored, so the calendar's zone is lost. For example, 10:00
                // in a UTC+2 calendar is stored as the same millisecond as 08:00 UTC, and getValue
                // later returns a UTC calendar showing 08:00.
                GregorianCalendar cal = (GregorianCalendar) value;
                long l = cal.getTimeInMillis();
                cbe.setCreationTimeAsLong(l);
            }
            else {
                throw new CEIAccessLayerException("CreationTime can only be set to a GregorianCalendar.  Not " + value.getClass().getName());
            }
        }        
    }
    
    /**
     * creationTime values are returned in Zulu (UTC).
     */
    private static final TimeZone ZULU = TimeZone.getTimeZone("UTC");
    
    
    /**
     * Caches the Class object for this class; it stays null until the first expression below fills
     * it.
     */
    static Class class$com$ibm$wbimonitor$ceiaccess$StandardElementUtil;

    /**
     * The logger is named after this class's full name, resolved through the cached Class field
     * above.
     */
    private static Logger logger =
        Logger.getLogger((class$com$ibm$wbimonitor$ceiaccess$StandardElementUtil == null ? (class$com$ibm$wbimonitor$ceiaccess$StandardElementUtil = class$("com.ibm.wbimonitor.ceiaccess.StandardElementUtil")) : class$com$ibm$wbimonitor$ceiaccess$StandardElementUtil).getName());
    /**
     * Used as the source class argument in every logp call; the second lookup reuses the Class
     * object cached by the logger line.
     */
    private static final String LOGGER_NAME =
        (class$com$ibm$wbimonitor$ceiaccess$StandardElementUtil == null ? (class$com$ibm$wbimonitor$ceiaccess$StandardElementUtil = class$("com.ibm.wbimonitor.ceiaccess.StandardElementUtil")) : class$com$ibm$wbimonitor$ceiaccess$StandardElementUtil).getName();

    /**
     * Looks a class up by name. The checked ClassNotFoundException is rethrown as a
     * NoClassDefFoundError with the original as its cause, so static field initializers can call
     * this without a try block.
     */
    static Class class$(String s) {
        try {
            return Class.forName(s);
        }
        catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }

}
