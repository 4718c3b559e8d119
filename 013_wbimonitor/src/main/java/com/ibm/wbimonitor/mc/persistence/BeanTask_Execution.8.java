/*
 * Holds the fields of one task-execution record in a MonitorContext bound to a fixed monitor and
 * table name, with each field kept in a numbered slot (57 to 63 here). Each set method converts
 * its argument to a storable form and writes it to its slot. Each create method silently ignores
 * null and otherwise delegates to the matching set method. Each get method reads a slot back and
 * rebuilds the typed value. Null is stored as an SQLNull tagged with an SQL type, and booleans as
 * a Long 1 or 0, so the getters translate both back; entry and exit are traced at FINER level.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanTask_Execution;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.server.common.exception.NullInNonNullableFieldException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.io.UnsupportedEncodingException;
import java.sql.Types;
import java.util.logging.Logger;

/**
 * Typed accessors over the untyped slots of mc. A setter and its getter must use the same slot
 * index, or values written under one field would be read back under another.
 */
public class BeanTask_Execution extends BaseBeanTask_Execution implements Task_Execution {

    // The logger for this bean
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanTask_Execution:"+beanCount;
    /**
     * One static Logger shared by all instances, created with a resource bundle name so that
     * localized runtime messages can be resolved through it.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanTask_Execution", "com.ibm.wbimonitor.server.common.runtimeMessages");

    // The monitor context
    private MonitorContext mc = new MonitorContext("GLOBAL_PROCESS_MONITOR",
                                                   "MCT_TASK_EXECTN_20100428000000",
                                                    fieldNames, metricUsage, metricTypes);


    /**
     * ID is a required field: null is rejected, and the text may be at most 128 characters and,
     * when configured, at most 128 UTF-8 bytes.
     */
    public void setM_ID(XsString XsString) throws OMRuntimeException {
        // Logging guards in this class test isLoggable first, so the concatenated trace message is
        // only built when FINER tracing is enabled.
        final String METHOD = "setM_ID";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString " + " value: " + XsString);
        }

	// Slot 57 is the storage position for ID; getM_ID reads the same slot.
	int index=57;

	// The null check runs before any write, so a rejected call leaves whatever value slot 57
	// already held.
	if (XsString==null)
	{
            throw new NullInNonNullableFieldException();
	}


        if (XsString != null)
        {
            // The character-count check runs first and needs no configuration lookup; it already
            // rejects, for example, a 129-character string.
            if(XsString.toString().length() > 128){

            throw new StringTooLongException("ID", XsString.toString());

            }

            // The byte-length check is optional and controlled by the error-handling
            // configuration, because multi-byte characters can make the encoded form longer than
            // the character count.
            if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()){
                int length = 0;
                try {
                    // Worked case: 100 copies of "é" is 100 characters, so it passes the first
                    // check, but it is 200 UTF-8 bytes, which exceeds 128, so it is rejected here.
                    length = XsString.toString().getBytes("UTF-8").length;
                    if(length > 128){
                        throw new StringTooLongException("ID", XsString.toString());
                    }
                }catch(UnsupportedEncodingException uee){
                    throw new OMRuntimeException(uee);
                }
            }

            // The slot holds a plain String, not the XsString wrapper; getM_ID wraps it again on
            // the way out.
            mc.setFieldValue(index,XsString.toString());
        }
        else
        {
            mc.setFieldValue(index,new SQLNull(Types.VARCHAR));
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * Unlike setM_ID, a null argument here is not an error: the method returns without touching
     * the slot, so no NullInNonNullableFieldException is raised.
     */
    public void createM_ID(XsString XsString) throws OMRuntimeException {
        final String METHOD = "createM_ID()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry" + " with XsString " + " value: " + XsString);
        }

	if (XsString==null)
	{
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
	}


        setM_ID(XsString);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * Returns null both when the slot holds an SQLNull marker and when it holds Java null;
     * otherwise it wraps the stored String in a new XsString.
     */
    public XsString getM_ID() throws OMRuntimeException {
        final String METHOD = "getM_ID";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }

	int index=57;

        XsString valueToReturn = null;

        Object value = mc.getFieldValue(index);

        // The SQLNull marker written for a null value is turned back into a plain Java null, so
        // callers never see SQLNull.
        if (value != null && value instanceof SQLNull)
        {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            }
            return null;
        }

        // The cast assumes the slot holds a String, as the setter writes; any other stored type
        // would raise ClassCastException here.
        valueToReturn = (value==null)?null:new XsString((String)value);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        }

        return valueToReturn;
    }

    /**
     * Optional field with a 128-character limit: null is accepted and recorded as SQL NULL instead
     * of being rejected.
     */
    public void setM_Related_Process_Execution_Identifier(XsString XsString) throws OMRuntimeException {
        final String METHOD = "setM_Related_Process_Execution_Identifier";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString " + " value: " + XsString);
        }

	// Slot 58, shared with getM_Related_Process_Execution_Identifier.
	int index=58;


        if (XsString != null)
        {
            if(XsString.toString().length() > 128){

            throw new StringTooLongException("Related Process Execution Identifier", XsString.toString());

            }

            // Same optional UTF-8 byte check as for ID, with the same 128 limit.
            if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()){
                int length = 0;
                try {
                    length = XsString.toString().getBytes("UTF-8").length;
                    if(length > 128){
                        throw new StringTooLongException("Related Process Execution Identifier", XsString.toString());
                    }
                }catch(UnsupportedEncodingException uee){
                    throw new OMRuntimeException(uee);
                }
            }

            mc.setFieldValue(index,XsString.toString());
        }
        else
        {
            // Null is written as a VARCHAR-typed SQLNull rather than skipped, so calling this
            // setter with null clears any earlier value, and the getter then reports null.
            mc.setFieldValue(index,new SQLNull(Types.VARCHAR));
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * Because null returns early, this method can never clear the field; only the setter can store
     * SQL NULL.
     */
    public void createM_Related_Process_Execution_Identifier(XsString XsString) throws OMRuntimeException {
        final String METHOD = "createM_Related_Process_Execution_Identifier()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry" + " with XsString " + " value: " + XsString);
        }

	if (XsString==null)
	{
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
	}


        setM_Related_Process_Execution_Identifier(XsString);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * Reads slot 58, mapping the SQLNull marker and Java null to null and otherwise wrapping the
     * stored String.
     */
    public XsString getM_Related_Process_Execution_Identifier() throws OMRuntimeException {
        final String METHOD = "getM_Related_Process_Execution_Identifier";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }

	int index=58;

        XsString valueToReturn = null;

        Object value = mc.getFieldValue(index);

        if (value != null && value instanceof SQLNull)
        {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            }
            return null;
        }

        valueToReturn = (value==null)?null:new XsString((String)value);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        }

        return valueToReturn;
    }

    /**
     * Optional field with the same 128-character and optional 128-byte limits; null is stored as a
     * VARCHAR SQLNull.
     */
    public void setM_Related_Staff_Activity_Execution_Identifier(XsString XsString) throws OMRuntimeException {
        final String METHOD = "setM_Related_Staff_Activity_Execution_Identifier";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString " + " value: " + XsString);
        }

	// Slot 59, shared with the matching getter.
	int index=59;


        if (XsString != null)
        {
            if(XsString.toString().length() > 128){

            throw new StringTooLongException("Related Staff Activity Execution Identifier", XsString.toString());

            }

            if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()){
                int length = 0;
                try {
                    length = XsString.toString().getBytes("UTF-8").length;
                    if(length > 128){
                        throw new StringTooLongException("Related Staff Activity Execution Identifier", XsString.toString());
                    }
                }catch(UnsupportedEncodingException uee){
                    throw new OMRuntimeException(uee);
                }
            }

            mc.setFieldValue(index,XsString.toString());
        }
        else
        {
            mc.setFieldValue(index,new SQLNull(Types.VARCHAR));
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * A null argument is skipped, so the slot keeps its earlier content.
     */
    public void createM_Related_Staff_Activity_Execution_Identifier(XsString XsString) throws OMRuntimeException {
        final String METHOD = "createM_Related_Staff_Activity_Execution_Identifier()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry" + " with XsString " + " value: " + XsString);
        }

	if (XsString==null)
	{
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
	}


        setM_Related_Staff_Activity_Execution_Identifier(XsString);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * Reads slot 59, mapping the SQLNull marker and Java null to null.
     */
    public XsString getM_Related_Staff_Activity_Execution_Identifier() throws OMRuntimeException {
        final String METHOD = "getM_Related_Staff_Activity_Execution_Identifier";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }

	int index=59;

        XsString valueToReturn = null;

        Object value = mc.getFieldValue(index);

        if (value != null && value instanceof SQLNull)
        {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            }
            return null;
        }

        valueToReturn = (value==null)?null:new XsString((String)value);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        }

        return valueToReturn;
    }

    /**
     * Name is required and allows up to 256 characters, twice the limit used by the identifier
     * fields.
     */
    public void setM_Name(XsString XsString) throws OMRuntimeException {
        final String METHOD = "setM_Name";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString " + " value: " + XsString);
        }

	// Slot 60, shared with getM_Name.
	int index=60;

	// Null is rejected before the slot is written, as for ID.
	if (XsString==null)
	{
            throw new NullInNonNullableFieldException();
	}


        if (XsString != null)
        {
            if(XsString.toString().length() > 256){

            throw new StringTooLongException("Name", XsString.toString());

            }

            if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()){
                int length = 0;
                try {
                    length = XsString.toString().getBytes("UTF-8").length;
                    // Worked case: 200 characters that each take three UTF-8 bytes pass the
                    // 256-character check but encode to 600 bytes, so with the configuration flag
                    // set they are rejected.
                    if(length > 256){
                        throw new StringTooLongException("Name", XsString.toString());
                    }
                }catch(UnsupportedEncodingException uee){
                    throw new OMRuntimeException(uee);
                }
            }

            mc.setFieldValue(index,XsString.toString());
        }
        else
        {
            mc.setFieldValue(index,new SQLNull(Types.VARCHAR));
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * Skips null quietly instead of letting setM_Name raise NullInNonNullableFieldException.
     */
    public void createM_Name(XsString XsString) throws OMRuntimeException {
        final String METHOD = "createM_Name()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry" + " with XsString " + " value: " + XsString);
        }

	if (XsString==null)
	{
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
	}


        setM_Name(XsString);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * Reads slot 60; a value that was never set and a stored SQLNull both yield null.
     */
    public XsString getM_Name() throws OMRuntimeException {
        final String METHOD = "getM_Name";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }

	int index=60;

        XsString valueToReturn = null;

        Object value = mc.getFieldValue(index);

        if (value != null && value instanceof SQLNull)
        {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            }
            return null;
        }

        valueToReturn = (value==null)?null:new XsString((String)value);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        }

        return valueToReturn;
    }

    /**
     * Required boolean field: null is rejected, and the value is stored numerically rather than as
     * an XsBoolean.
     */
    public void setM_Is_Subtask(XsBoolean XsBoolean) throws OMRuntimeException {
        final String METHOD = "setM_Is_Subtask";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsBoolean " + " value: " + XsBoolean);
        }

	// Slot 61, shared with getM_Is_Subtask.
	int index=61;

	if (XsBoolean==null)
	{
            throw new NullInNonNullableFieldException();
	}



        if (XsBoolean != null)
        {
            // Encodes true as Long 1 and false as Long 0, which matches the BIGINT type used for
            // this slot's null marker.
            mc.setFieldValue(index,new Long(XsBoolean.toBoolean()?1:0));
        }
        else
        {
            mc.setFieldValue(index,new SQLNull(Types.BIGINT));
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * A null argument skips the write, so the required-field check in setM_Is_Subtask is never
     * reached from here.
     */
    public void createM_Is_Subtask(XsBoolean XsBoolean) throws OMRuntimeException {
        final String METHOD = "createM_Is_Subtask()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry" + " with XsBoolean " + " value: " + XsBoolean);
        }

	if (XsBoolean==null)
	{
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
	}


        setM_Is_Subtask(XsBoolean);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * Decodes the stored Long back into an XsBoolean.
     */
    public XsBoolean getM_Is_Subtask() throws OMRuntimeException {
        final String METHOD = "getM_Is_Subtask";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }

	int index=61;

        XsBoolean valueToReturn = null;

        Object value = mc.getFieldValue(index);

        if (value != null && value instanceof SQLNull)
        {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            }
            return null;
        }

        // Only the value 1 decodes as true: a stored 0 gives false, and so would any other number
        // such as 2; the cast assumes a Long is stored.
        valueToReturn = (value==null)?null:new XsBoolean(((Long)value).longValue()==1);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        }

        return valueToReturn;
    }

    /**
     * Optional boolean field with no length rule: true and false become Long 1 and 0, and null
     * becomes a BIGINT-typed SQLNull.
     */
    public void setM_Is_Waiting_For_Subtask(XsBoolean XsBoolean) throws OMRuntimeException {
        final String METHOD = "setM_Is_Waiting_For_Subtask";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsBoolean " + " value: " + XsBoolean);
        }

	// Slot 62, shared with getM_Is_Waiting_For_Subtask.
	int index=62;



        if (XsBoolean != null)
        {
            mc.setFieldValue(index,new Long(XsBoolean.toBoolean()?1:0));
        }
        else
        {
            // Storing the SQLNull marker lets the getter tell an explicit null apart from a stored
            // false (0).
            mc.setFieldValue(index,new SQLNull(Types.BIGINT));
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * Null returns early, so this method cannot reset the field to SQL NULL the way the setter
     * can.
     */
    public void createM_Is_Waiting_For_Subtask(XsBoolean XsBoolean) throws OMRuntimeException {
        final String METHOD = "createM_Is_Waiting_For_Subtask()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry" + " with XsBoolean " + " value: " + XsBoolean);
        }

	if (XsBoolean==null)
	{
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
	}


        setM_Is_Waiting_For_Subtask(XsBoolean);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * Reads slot 62, returning null for the SQLNull marker and true only when the stored Long
     * equals 1.
     */
    public XsBoolean getM_Is_Waiting_For_Subtask() throws OMRuntimeException {
        final String METHOD = "getM_Is_Waiting_For_Subtask";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }

	int index=62;

        XsBoolean valueToReturn = null;

        Object value = mc.getFieldValue(index);

        if (value != null && value instanceof SQLNull)
        {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            }
            return null;
        }

        valueToReturn = (value==null)?null:new XsBoolean(((Long)value).longValue()==1);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        }

        return valueToReturn;
    }

    /**
     * Optional text field with a 128-character limit and, when configured, a 128-byte UTF-8 limit;
     * null is stored as a VARCHAR SQLNull.
     */
    public void setM_Aux_Last_Principal(XsString XsString) throws OMRuntimeException {
        final String METHOD = "setM_Aux_Last_Principal";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString " + " value: " + XsString);
        }

	// Slot 63 holds this value.
	int index=63;


        if (XsString != null)
        {
            if(XsString.toString().length() > 128){

            throw new StringTooLongException("Aux Last Principal", XsString.toString());

            }

            // The byte check applies only when the error-handling configuration enables it;
            // otherwise only the character count is enforced.
            if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()){
                int length = 0;
                try {
                    length = XsString.toString().getBytes("UTF-8").length;
                    if(length > 128){
                        throw new StringTooLongException("Aux Last Principal", XsString.toString());
                    }
                }catch(UnsupportedEncodingException uee){
                    throw new OMRuntimeException(uee);
                }
            }

            mc.setFieldValue(index,XsString.toString());
        }
        else
        {
            mc.setFieldValue(index,new SQLNull(Types.VARCHAR));
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * Writes the value through setM_Aux_Last_Principal, so the same length checks apply; a null
     * argument leaves slot 63 unchanged.
     */
    public void createM_Aux_Last_Principal(XsString XsString) throws OMRuntimeException {
        final String METHOD = "createM_Aux_Last_Principal()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry" + " with XsString " + " value: " + XsString);
        }

	if (XsString==null)
	{
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
	}


        setM_Aux_Last_Principal(XsString);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }

}
