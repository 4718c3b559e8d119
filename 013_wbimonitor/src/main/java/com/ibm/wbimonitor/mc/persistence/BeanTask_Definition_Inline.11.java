/*
 * Stores and reads the typed monitoring values of one task-definition record through numbered
 * slots of a per-object MonitorContext, converting between the Xs value wrappers and the plain
 * Long, String and Timestamp objects kept in those slots. Each property has a getter, a setter and
 * a create method; most create methods just delegate to the setter, and each getter reads its slot
 * and wraps the result. The counter properties (slots 68 to 70) read back as zero when their slot
 * is empty. The duration, timestamp and boolean properties tell an empty slot apart from an
 * explicit SQLNull marker, which their setters write when given null. Each getter, setter and
 * create method for one property must use the same slot number, since the number is repeated as a
 * literal in each method.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanTask_Definition_Inline;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.logging.Logger;

public class BeanTask_Definition_Inline extends BaseBeanTask_Definition_Inline implements Task_Definition_Inline {

    /**
     * Instance field, so it is built once per object at construction; it appends the inherited
     * beanCount to the class path and is passed as the source-class argument of every logp call,
     * letting log lines from different objects be told apart.
     */
    private String LOGGER_NAME = new StringBuilder()
            .append("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanTask_Definition_Inline:")
            .append(beanCount).toString();
    /**
     * Shared by all objects of the class and bound to a resource bundle for runtime messages;
     * every logging call below first checks isLoggable so that message strings are only built when
     * the level is enabled.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanTask_Definition_Inline",
            "com.ibm.wbimonitor.server.common.runtimeMessages");
    /**
     * Per-object holder of the field values; every getter and setter below reads or writes it by
     * slot index. The schema and table strings and the three static arrays from the class are
     * handed to it once here.
     */
    private MonitorContext mc = new MonitorContext("GLOBAL_PROCESS_MONITOR", "MCT_TSKDFNTNNLN_20100428000000",
            BeanTask_Definition_Inline.fieldNames, BeanTask_Definition_Inline.metricUsage,
            BeanTask_Definition_Inline.metricTypes);

    /**
     * Null is ignored and the slot is left as it was, unlike the other create methods, which pass
     * null on to their setter; any other value goes to the inherited setter.
     */
    @Override
    public void createM_Aux_User_Roles(com.ibm.wbimonitor.xml.server.gen.exp.XsString value)
            throws OMRuntimeException {

        final String METHOD = "createM_Aux_User_Roles()";
        // The entry message concatenates the argument, which is why it sits behind the level
        // check.
        if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Entry with XsString " + " value: " + value);

        if (value == null) {
            if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Exit - not create - value is null");
            return;
        }

        setM_Aux_User_Roles(value);

        if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Exit");
    }

    /**
     * Reads slot 67, which holds a String. Both an explicit SQLNull and an empty slot come back as
     * null here, so callers cannot tell the two apart.
     */
    @Override
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Aux_User_Roles()
            throws OMRuntimeException {

        final String METHOD = "getM_Aux_User_Roles";

        if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Entry");

        final int index = 67;

        com.ibm.wbimonitor.xml.server.gen.exp.XsString valueToReturn = null;
        Object value = mc.getFieldValue(index);

        if ( value != null && value instanceof SQLNull) {
            if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Exit -- value is null");
            return null;
        } else {
            // A value that is neither null nor SQLNull is cast to String; anything else in the
            // slot would raise ClassCastException.
            valueToReturn = ((value==null)?null:new XsString((String)value));
        }

        if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD,"Exit -- Return Value=" + valueToReturn);
        return valueToReturn;
    }

    /**
     * Slot 68 holds a Long count; an empty slot yields XsInteger 0 instead of null, so a counter
     * that was never written reads as zero.
     */
    @Override
    public XsInteger getC_Started() throws OMRuntimeException {
        final String METHOD = "getC_Started()";
        if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");
        final int index = 68;

        Long value = (Long) mc.getFieldValue(index);
        if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit");
        return ((value==null)?new XsInteger(0):new XsInteger(value.longValue()));
    }

    /**
     * The argument must not be null, because toLong is called on it directly. The value is boxed
     * into a Long, for example XsInteger 5 becomes Long 5 in slot 68.
     */
    @Override
    public void setC_Started(XsInteger value) throws OMRuntimeException {
        final String METHOD = "setC_Started()";
        if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");
        final int index = 68;

        mc.setFieldValue(index, new Long(value.toLong()));

        if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit");
    }

    /**
     * Writes slot 68 directly with a literal index rather than calling setC_Started; the effect is
     * the same, so the literal must stay equal to the index used by the getter and setter.
     */
    @Override
    public void createC_Started(XsInteger value) throws OMRuntimeException {
        final String METHOD = "createC_Started()";

        if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");
        mc.setFieldValue(68, new Long(value.toLong()));
        if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit");
    }

    /**
     * Same pattern as getC_Started but for slot 69: an empty slot reads as 0.
     */
    @Override
    public XsInteger getC_Finished() throws OMRuntimeException {
        final String METHOD = "getC_Finished()";
        if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");
        final int index = 69;

        Long value = (Long) mc.getFieldValue(index);
        if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit");
        return ((value==null)?new XsInteger(0):new XsInteger(value.longValue()));
    }

    /**
     * Stores the count in slot 69 as a Long; a null argument fails on toLong.
     */
    @Override
    public void setC_Finished(XsInteger value) throws OMRuntimeException {
        final String METHOD = "setC_Finished()";
        if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");
        final int index = 69;

        mc.setFieldValue(index, new Long(value.toLong()));

        if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit");
    }

    /**
     * Direct write to slot 69, equivalent to setC_Finished.
     */
    @Override
    public void createC_Finished(XsInteger value) throws OMRuntimeException {
        final String METHOD = "createC_Finished()";

        if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");
        mc.setFieldValue(69, new Long(value.toLong()));
        if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit");
    }

    /**
     * Slot 70 counter; an empty slot reads as 0.
     */
    @Override
    public XsInteger getC_Audit_Events() throws OMRuntimeException {
        final String METHOD = "getC_Audit_Events()";
        if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");
        final int index = 70;

        Long value = (Long) mc.getFieldValue(index);
        if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit");
        return ((value==null)?new XsInteger(0):new XsInteger(value.longValue()));
    }

    /**
     * Stores the count in slot 70; the argument must be non-null.
     */
    @Override
    public void setC_Audit_Events(XsInteger value) throws OMRuntimeException {
        final String METHOD = "setC_Audit_Events()";
        if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");
        final int index = 70;

        mc.setFieldValue(index, new Long(value.toLong()));

        if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit");
    }

    /**
     * Direct write to slot 70, equivalent to setC_Audit_Events.
     */
    @Override
    public void createC_Audit_Events(XsInteger value) throws OMRuntimeException {
        final String METHOD = "createC_Audit_Events()";

        if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");
        mc.setFieldValue(70, new Long(value.toLong()));
        if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit");
    }

    /**
     * Slot 71 holds a Long produced by the setter. There are three outcomes: SQLNull gives null,
     * an empty slot gives a zero duration, and a stored number is handed to the XsDuration long
     * constructor.
     */
    @Override
    public XsDuration getAccumulatedSW_Time_Since_First_Active() throws OMRuntimeException {
        final String METHOD = "getAccumulatedSW_Time_Since_First_Active";

        if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Entry");

        final int index = 71;

        Object value = mc.getFieldValue(index);

        //Null means that the field has been set to SQLNull explicitly
        if ( value != null && value instanceof SQLNull) {
            // This early return skips the exit log line, so a trace shows only an entry for the
            // SQLNull case.
            return null;
        } else {
            if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Exit");
            return ((value==null)?new XsDuration(0L):new XsDuration(((Long)value).longValue()));
        }
    }

    /**
     * A non-null duration is stored as the Long from getAsMillisecondsIfDayTimeDuration; null
     * stores SQLNull typed BIGINT, which the getter turns back into null rather than a zero
     * duration.
     */
    @Override
    public void setAccumulatedSW_Time_Since_First_Active(XsDuration value) throws OMRuntimeException {
        final String METHOD = "setAccumulatedSW_Time_Since_First_Active";

        if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Entry");

        final int index = 71;

        if(value!=null) {
            mc.setFieldValue(index, new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
        } else {
            mc.setFieldValue(index, new SQLNull(Types.BIGINT));
        }

        if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Exit");
    }

    /**
     * Delegates to the setter, so null here also writes SQLNull.
     */
    @Override
    public void createAccumulatedSW_Time_Since_First_Active(XsDuration value) throws OMRuntimeException {
        final String METHOD = "createAccumulatedSW_Time_Since_First_Active";

        if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Entry");
        setAccumulatedSW_Time_Since_First_Active(value);
        if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Exit");
    }

    /**
     * Slot 72 holds a Timestamp. Both SQLNull and an empty slot yield null, unlike the duration
     * getters, which give zero when the slot is empty.
     */
    @Override
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime getLastStartedSW_Time_Since_First_Active() throws OMRuntimeException {
        final String METHOD = "getLastStartedSW_Time_Since_First_Active";

        if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Entry");

        final int index = 72;

        Object  value = mc.getFieldValue(index);
        //Null means that the field has been set to SQLNull explicitly
        if ( value != null && value instanceof SQLNull) {
            return null;
        } else {
            XsDateTime ret = ((value==null)?null:new XsDateTime((Timestamp)value));

            if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Exit");

            return ret;
        }
    }

    /**
     * A non-null date-time is stored as its Timestamp; null stores SQLNull typed TIMESTAMP so that
     * the getter returns null.
     */
    @Override
    public void setLastStartedSW_Time_Since_First_Active(XsDateTime value) throws OMRuntimeException {
        final String METHOD = "setLastStartedSW_Time_Since_First_Active";

        if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Entry");

        final int index = 72;

        if(value!=null) {
            mc.setFieldValue(index, value.getTimestamp());
        } else {
            mc.setFieldValue(index, new SQLNull(Types.TIMESTAMP));
        }
        if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Exit");
    }

    /**
     * Delegates to the setter, including its null handling.
     */
    @Override
    public void createLastStartedSW_Time_Since_First_Active(XsDateTime value) throws OMRuntimeException {
        final String METHOD = "createLastStartedSW_Time_Since_First_Active";

        if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Entry");
        setLastStartedSW_Time_Since_First_Active(value);
        if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Exit");
    }

    /**
     * Slot 73 works like slot 71: SQLNull gives null, an empty slot gives a zero duration, and a
     * stored Long goes to the XsDuration long constructor.
     */
    @Override
    public XsDuration getAccumulatedSW_Time_Since_Last_Active() throws OMRuntimeException {
        final String METHOD = "getAccumulatedSW_Time_Since_Last_Active";

        if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Entry");

        final int index = 73;

        Object value = mc.getFieldValue(index);

        //Null means that the field has been set to SQLNull explicitly
        if ( value != null && value instanceof SQLNull) {
            return null;
        } else {
            if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Exit");
            return ((value==null)?new XsDuration(0L):new XsDuration(((Long)value).longValue()));
        }
    }

    /**
     * Stores the Long from getAsMillisecondsIfDayTimeDuration in slot 73, or SQLNull typed BIGINT
     * for null.
     */
    @Override
    public void setAccumulatedSW_Time_Since_Last_Active(XsDuration value) throws OMRuntimeException {
        final String METHOD = "setAccumulatedSW_Time_Since_Last_Active";

        if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Entry");

        final int index = 73;

        if(value!=null) {
            mc.setFieldValue(index, new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
        } else {
            mc.setFieldValue(index, new SQLNull(Types.BIGINT));
        }

        if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Exit");
    }

    /**
     * Delegates to the setter, so null writes SQLNull.
     */
    @Override
    public void createAccumulatedSW_Time_Since_Last_Active(XsDuration value) throws OMRuntimeException {
        final String METHOD = "createAccumulatedSW_Time_Since_Last_Active";

        if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Entry");
        setAccumulatedSW_Time_Since_Last_Active(value);
        if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Exit");
    }

    /**
     * Slot 74 holds a Timestamp; both SQLNull and an empty slot read as null.
     */
    @Override
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime getLastStartedSW_Time_Since_Last_Active() throws OMRuntimeException {
        final String METHOD = "getLastStartedSW_Time_Since_Last_Active";

        if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Entry");

        final int index = 74;

        Object value = mc.getFieldValue(index);
        //Null means that the field has been set to SQLNull explicitly
        if ( value != null && value instanceof SQLNull) {
            return null;
        } else {
            XsDateTime ret = ((value==null)?null:new XsDateTime((Timestamp)value));

            if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Exit");

            return ret;
        }
    }

    /**
     * Stores the Timestamp in slot 74, or SQLNull typed TIMESTAMP for null.
     */
    @Override
    public void setLastStartedSW_Time_Since_Last_Active(XsDateTime value) throws OMRuntimeException {
        final String METHOD = "setLastStartedSW_Time_Since_Last_Active";

        if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Entry");

        final int index = 74;

        if(value!=null) {
            mc.setFieldValue(index, value.getTimestamp());
        } else {
            mc.setFieldValue(index, new SQLNull(Types.TIMESTAMP));
        }

        if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Exit");
    }

    /**
     * Delegates to the setter, including its null handling.
     */
    @Override
    public void createLastStartedSW_Time_Since_Last_Active(XsDateTime value) throws OMRuntimeException {
        final String METHOD = "createLastStartedSW_Time_Since_Last_Active";

        if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Entry");
        setLastStartedSW_Time_Since_Last_Active(value);
        if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Exit");
    }

    /**
     * The boolean is kept in slot 75 as a number in a BIGINT-typed slot; null stores SQLNull of
     * that type so the getter can return null.
     */
    @Override
    public void setLastEvaluationT_Aux_Never(XsBoolean value) throws OMRuntimeException {
        final String METHOD = "setLastEvaluationT_Aux_Never()";
        if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");
        final int index = 75;

        if(value!=null) {
            // true becomes 1 and false becomes 0.
            mc.setFieldValue(index, new Long(value.toBoolean()? 1 : 0));
        } else {
            mc.setFieldValue(index, new SQLNull(Types.BIGINT));
        }

        if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit");
    }

    /**
     * Delegates to the setter, so null writes SQLNull.
     */
    @Override
    public void createLastEvaluationT_Aux_Never(XsBoolean value) throws OMRuntimeException {
        final String METHOD = "createLastEvaluationT_Aux_Never()";

        if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");
        setLastEvaluationT_Aux_Never(value);
        if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit");
    }

    /**
     * Three outcomes: SQLNull gives null, an empty slot gives false, and a stored number is
     * compared with 1.
     */
    @Override
    public XsBoolean getLastEvaluationT_Aux_Never() throws OMRuntimeException {
        final String METHOD = "getLastEvaluationT_Aux_Never()";
        if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");
        final int index = 75;

        Object value = mc.getFieldValue(index);
        //Null means that the field has been set to SQLNull explicitly
        if ( value != null && value instanceof SQLNull) {
            return null;
        } else {
            if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit");
            // Only a stored value of exactly 1 reads as true; 0 reads as false, and so would any
            // other number, for example 2.
            return ((value==null)?new XsBoolean(false):new XsBoolean(((Long)value).intValue() == 1));
        }
    }

    /**
     * Slot 76 holds a Timestamp. Unlike the other date-time getters, an empty slot returns a
     * default XsDateTime built from XsInteger 0 and XsDuration.ZERO instead of null; only an
     * explicit SQLNull gives null.
     */
    @Override
    public XsDateTime getNextEvalTime_1T_Aux_Never() throws OMRuntimeException {
        final String METHOD = "getNextEvalTime_1T_Aux_Never()";
        if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");
        final int index = 76;

        Object value = mc.getFieldValue(index);
        //Null means that the field has been set to SQLNull explicitly
        if ( value != null && value instanceof SQLNull) {
            return null;
        } else {
            if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit");
            return ((value==null)?new XsDateTime(new XsInteger(0),XsDuration.ZERO):new XsDateTime((Timestamp)value));
        }
    }

    /**
     * Stores the Timestamp in slot 76, or SQLNull typed TIMESTAMP for null, so that the getter
     * later returns null rather than the default value.
     */
    @Override
    public void setNextEvalTime_1T_Aux_Never(XsDateTime value) throws OMRuntimeException {
        final String METHOD = "setNextEvalTime_1T_Aux_Never()";
        if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");
        final int index = 76;

        if(value!=null) {
            mc.setFieldValue(index, value.getTimestamp());
        } else {
            mc.setFieldValue(index, new SQLNull(Types.TIMESTAMP));
        }

        if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit");
    }

    /**
     * Delegates to the setter, so passing null writes SQLNull.
     */
    public void createNextEvalTime_1T_Aux_Never(XsDateTime value) throws OMRuntimeException {
        final String METHOD = "createNextEvalTime_1T_Aux_Never()";

        if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");
        setNextEvalTime_1T_Aux_Never(value);
        if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit");
    }
}
