/*
 * Maps typed XML-schema values (XsDateTime, XsString, XsBoolean) to and from positional column
 * values kept in a MonitorContext for one table row. Getters read a slot by its zero-based index,
 * turn an SQLNull marker or an unset slot into a Java null, and wrap the stored Java value back
 * into its Xs type. Setters check and convert before they write: strings are measured in
 * characters and, when the error-handling config asks for it, in UTF-8 bytes; booleans become Long
 * 1 or 0; and one timestamp is spread over three adjacent slots. The create methods call the
 * matching setter only for non-null input, so a null never reaches the non-nullable setters by
 * that route, while the timestamp create method still writes the null date into its date slot. All
 * field access goes through the one mc instance that each bean owns.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanProcess_Execution_Step;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.persistence.TimestampZoned;
import com.ibm.wbimonitor.server.common.exception.NullInNonNullableFieldException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.io.UnsupportedEncodingException;
import java.sql.Date;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.logging.Logger;

public class BeanProcess_Execution_Step extends BaseBeanProcess_Execution_Step implements Process_Execution_Step {

    /**
     * Per-instance source name for trace lines. Adding the inherited beanCount when the bean is
     * built lets readers tell apart lines from different beans, even though they all share one
     * static Logger.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanProcess_Execution_Step:" + beanCount;
    /**
     * One static logger serves every bean of this class. It is bound to the runtime message bundle
     * so that localized messages can be resolved through it.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanProcess_Execution_Step",
            "com.ibm.wbimonitor.server.common.runtimeMessages");
    /**
     * Built once per bean from the inherited TERMINATION_NULL time. Date is mutable, so every
     * store below puts a clone of it into the slot; no two slots or beans then share the same Date
     * object.
     */
    private final Date AB_NULL_DATE = new Date(TERMINATION_NULL.getTime());
    /**
     * Holds this row's values by zero-based index. The indexes written below (20, 22 and 23
     * through 30) must match each column's position in the static fieldNames, metricUsage and
     * metricTypes arrays passed here, or values will land in the wrong column.
     */
    private MonitorContext mc = new MonitorContext("GLOBAL_PROCESS_MONITOR", "MCT_PRCSSXCTNS2_20100428000000",
            BeanProcess_Execution_Step.fieldNames, BeanProcess_Execution_Step.metricUsage,
            BeanProcess_Execution_Step.metricTypes);

    /**
     * Gets the value of m_State_Timestamp
     *
     * @return The value of m_State_Timestamp
     */
    public XsDateTime getM_State_Timestamp() throws OMRuntimeException {
        String METHOD = "getM_State_Timestamp";
        // Every trace call in this class is wrapped in an isLoggable check, so the message string
        // is never built while FINER tracing is off.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }
        int index = 20; // zero based field index
        XsDateTime valueToReturn = null;
        Object value = mc.getFieldValue(index);
        // An SQLNull marker means the column was set to SQL null on purpose. It is returned as a
        // Java null, the same result as a slot that was never written.
        if ((value != null) && (value instanceof SQLNull)) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            }
            return null;
        }
        // Any other non-null content of this slot must be a TimestampZoned. If its inner timestamp
        // is null, valueToReturn stays null and the method returns null.
        if ((value != null) && (((TimestampZoned) value).timestamp != null)) {
            Long timezoneOffsetInMinutes = ((TimestampZoned) value).timezoneOffsetInMinutes;
            // The offset is stored in minutes, but XsDuration takes milliseconds. For example, 120
            // minutes becomes 120*60*1000 = 7,200,000 ms. The (long) cast unboxes the Long first,
            // so the product is worked out in long arithmetic.
            if (timezoneOffsetInMinutes!=null) {
                valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned) value).timestamp.getTime()), 
                        new XsDuration((long) timezoneOffsetInMinutes*60*1000));
            } else {
                // With no stored offset, the value is rebuilt from the epoch milliseconds alone
                // and carries no timezone.
                valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned) value).timestamp.getTime()), null );
            }
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
        }
        return valueToReturn;
    }

     /**
     * Sets the value of m_State_Timestamp
     *
     * @param m_M_State_Timestamp
     */
    public void createM_State_Timestamp(XsDateTime m_M_State_Timestamp) throws OMRuntimeException {
    	String METHOD = "createM_State_Timestamp()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime  value: "+m_M_State_Timestamp);
        }
        // A null timestamp is not passed to the setter. Only the date slot at index 22 gets a
        // fresh copy of the null date, and whatever the timestamp slot at index 20 holds stays as
        // it was.
        if (m_M_State_Timestamp == null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Setting AB_NULL - value is null");
            }
            // Only the AlphaBlox date field of m_State_Timestamp gets the null date
            mc.setFieldValue(22, AB_NULL_DATE.clone());
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }
        else {
            // A non-null value goes through setM_State_Timestamp, which does the whole conversion
            // and storage for the state timestamp.
            setM_State_Timestamp(m_M_State_Timestamp);
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
            }
        }
    }
 
    /**
     * Gets the value of work_Item_Update_History
     *
     * @return The value of work_Item_Update_History
     */
    public XsString getM_Work_Item_Update_History() throws OMRuntimeException {
    	String METHOD = "getM_Work_Item_Update_History";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }
        int index = 23; // zero based field index
        XsString valueToReturn = null;
        Object value = mc.getFieldValue(index);
        if ((value != null) && (value instanceof SQLNull)) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            }
            return null;
        }
       	// A raw null means the slot was never set. Otherwise the stored value must be the plain
       	// String that the setter wrote, and it is wrapped in a new XsString.
       	valueToReturn = (value == null) ? null : new XsString((String) value);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
        }
        return valueToReturn;
    }


    /**
     * Sets the value of work_Item_Update_History
     *
     * @param m_Work_Item_Update_History
     */
    public void setM_Work_Item_Update_History(XsString m_Work_Item_Update_History) throws OMRuntimeException {
    	String METHOD = "setM_Work_Item_Update_History";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: "+m_Work_Item_Update_History);
        }
        // This index must be the same as the one the getter reads, so both methods address the
        // same column.
        int index = 23; // zero based field index
        if (m_Work_Item_Update_History != null) {
            // Check if it is too long to fit into the Alphablox dataset field.
            if (m_Work_Item_Update_History.toString().length() > 4000) {
                throw new StringTooLongException("Work Item Update History", m_Work_Item_Update_History.toString());
            }
            // Check if its serialized size is too big for metrics metadata.
            if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
                try {
                    int serializedLength = m_Work_Item_Update_History.toString().getBytes("UTF-8").length;
    
                    if (serializedLength > 4000) {
                        throw new StringTooLongException("Work Item Update History", m_Work_Item_Update_History.toString());
                    }
                } catch (UnsupportedEncodingException e) {
                    // If this happens, it is some kind of programming error.
                    throw new OMRuntimeException(e);	
                }
            }
            
            // Everything is Ok, so store it.
            mc.setFieldValue(index, m_Work_Item_Update_History.toString());

        }
        else {
            // This field may be null. It is cleared with a typed VARCHAR SQLNull, which the getter
            // maps back to a Java null.
            mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }

     /**
     * Sets the value of work_Item_Update_History
     *
     * @param m_Work_Item_Update_History
     */
    public void createM_Work_Item_Update_History(XsString m_Work_Item_Update_History) throws OMRuntimeException {
    	String METHOD = "createM_Work_Item_Update_History()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: "+m_Work_Item_Update_History);
        }
        // Unlike the setter, create does nothing for null: slot 23 keeps its earlier content
        // instead of receiving an SQLNull.
        if (m_Work_Item_Update_History == null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }
        else{
            setM_Work_Item_Update_History(m_Work_Item_Update_History);
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
            }
        }
    }
 
    /**
     * Gets the value of m_Owner
     *
     * @return The value of m_Owner
     */
    public XsString getM_Owner() throws OMRuntimeException {
    	String METHOD = "getM_Owner";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }
        // Index 24 is shared with setM_Owner; the getter and setter must agree on it.
        int index = 24; // zero based field index
        XsString valueToReturn = null;
        Object value = mc.getFieldValue(index);
        if ((value != null) && (value instanceof SQLNull)) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            }
            return null;
        }
       	valueToReturn = (value == null) ? null : new XsString((String) value);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
        }
        return valueToReturn;
    }


    /**
     * Sets the value of m_Owner
     *
     * @param m_M_Owner
     */
    public void setM_Owner(XsString m_M_Owner) throws OMRuntimeException {
    	String METHOD = "setM_Owner";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: "+m_M_Owner);
        }
        int index = 24; // zero based field index
        // The owner is non-nullable. A null is rejected with an exception instead of being written
        // as SQLNull. Callers that may hold a null should go through createM_Owner, which skips
        // it.
        if (m_M_Owner == null) {
            throw new NullInNonNullableFieldException();
        }
        else {
            // Check if it is too long to fit into the Alphablox dataset field.
            if (m_M_Owner.toString().length() > 256) {
                throw new StringTooLongException("Owner", m_M_Owner.toString());
            }
            // Check if its serialized size is too big for metrics metadata.
            if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
                try {
                    // When the config check is on, multi-byte text can fail even below 256
                    // characters. For example, 200 copies of 'é' encode to 400 UTF-8 bytes and
                    // throw StringTooLongException.
                    int serializedLength = m_M_Owner.toString().getBytes("UTF-8").length;
    
                    if (serializedLength > 256) {
                        throw new StringTooLongException("Owner", m_M_Owner.toString());
                    }
                } catch (UnsupportedEncodingException e) {
                    // If this happens, it is some kind of programming error.
                    throw new OMRuntimeException(e);
                }
            }
            
            // Everything is Ok, so store it.
            mc.setFieldValue(index, m_M_Owner.toString());

        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }

     /**
     * Sets the value of m_Owner
     *
     * @param m_M_Owner
     */
    public void createM_Owner(XsString m_M_Owner) throws OMRuntimeException {
    	String METHOD = "createM_Owner()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: "+m_M_Owner);
        }
        // A null owner is silently ignored here. Because of this, the create path never raises
        // NullInNonNullableFieldException, while the set path does.
        if (m_M_Owner == null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }
        else {
        	setM_Owner(m_M_Owner);
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
            }
        }
    }
 
    /**
     * Gets the value of m_Potential_Owners
     *
     * @return The value of m_Potential_Owners
     */
    public XsString getM_Potential_Owners() throws OMRuntimeException {
    	String METHOD = "getM_Potential_Owners";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }
        int index = 25; // zero based field index
        XsString valueToReturn = null;
        Object value = mc.getFieldValue(index);
        if ((value != null) && (value instanceof SQLNull)) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            }
            return null;
        }
       	valueToReturn = (value == null) ? null : new XsString((String) value);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
        }
        return valueToReturn;
    }


    /**
     * Sets the value of m_Potential_Owners
     *
     * @param m_M_Potential_Owners
     */
    public void setM_Potential_Owners(XsString m_M_Potential_Owners) throws OMRuntimeException {
    	String METHOD = "setM_Potential_Owners";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: "+m_M_Potential_Owners);
        }
        int index = 25; // zero based field index
        // Potential owners may be null. A null value is stored as a VARCHAR SQLNull, and non-null
        // values are held to the 256 limit.
        if (m_M_Potential_Owners != null) {
            // Check if it is too long to fit into the Alphablox dataset field.
            if (m_M_Potential_Owners.toString().length() > 256) {
                throw new StringTooLongException("Potential Owners", m_M_Potential_Owners.toString());
            }
            // Check if its serialized size is too big for metrics metadata.
            if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
                try {
                    int serializedLength = m_M_Potential_Owners.toString().getBytes("UTF-8").length;
    
                    if (serializedLength > 256) {
                        throw new StringTooLongException("Potential Owners", m_M_Potential_Owners.toString());
                    }
                } catch (UnsupportedEncodingException e) {
                    // If this happens, it is some kind of programming error.
                    throw new OMRuntimeException(e);	
                }
            }
            
            // Everything is Ok, so store it.
            mc.setFieldValue(index, m_M_Potential_Owners.toString());

        }
        else {
            mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }

     /**
     * Sets the value of m_Potential_Owners
     *
     * @param m_M_Potential_Owners
     */
    public void createM_Potential_Owners(XsString m_M_Potential_Owners) throws OMRuntimeException {
    	String METHOD = "createM_Potential_Owners()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: "+m_M_Potential_Owners);
        }
        // A null value leaves slot 25 untouched; it does not clear it as the setter would.
        if (m_M_Potential_Owners == null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }
        else{
            setM_Potential_Owners(m_M_Potential_Owners);
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
            }
        }
    }
 
    /**
     * Gets the value of m_Potential_Owners_History
     *
     * @return The value of m_Potential_Owners_History
     */
    public XsString getM_Potential_Owners_History() throws OMRuntimeException {
    	String METHOD = "getM_Potential_Owners_History";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }
        int index = 26; // zero based field index
        XsString valueToReturn = null;
        Object value = mc.getFieldValue(index);
        if ((value != null) && (value instanceof SQLNull)) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            }
            return null;
        }
       	valueToReturn = (value == null) ? null : new XsString((String) value);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
        }
        return valueToReturn;
    }


    /**
     * Sets the value of m_Potential_Owners_History
     *
     * @param m_M_Potential_Owners_History
     */
    public void setM_Potential_Owners_History(XsString m_M_Potential_Owners_History) throws OMRuntimeException {
    	String METHOD = "setM_Potential_Owners_History";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: "+m_M_Potential_Owners_History);
        }
        int index = 26; // zero based field index
        // The history field is nullable and shares the 4000 limit used by the work item update
        // history.
        if (m_M_Potential_Owners_History != null) {
            // Check if it is too long to fit into the Alphablox dataset field.
            if (m_M_Potential_Owners_History.toString().length() > 4000) {
                throw new StringTooLongException("Potential Owners History", m_M_Potential_Owners_History.toString());
            }
            // Check if its serialized size is too big for metrics metadata.
            if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
                try {
                    int serializedLength = m_M_Potential_Owners_History.toString().getBytes("UTF-8").length;
    
                    if (serializedLength > 4000) {
                        throw new StringTooLongException("Potential Owners History", m_M_Potential_Owners_History.toString());
                    }
                } catch (UnsupportedEncodingException e) {
                    // If this happens, it is some kind of programming error.
                    throw new OMRuntimeException(e);	
                }
            }
            
            // Everything is Ok, so store it.
            mc.setFieldValue(index, m_M_Potential_Owners_History.toString());

        }
        else {
            mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }

     /**
     * Sets the value of m_Potential_Owners_History
     *
     * @param m_M_Potential_Owners_History
     */
    public void createM_Potential_Owners_History(XsString m_M_Potential_Owners_History) throws OMRuntimeException {
    	String METHOD = "createM_Potential_Owners_History()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: "+m_M_Potential_Owners_History);
        }
        // A null value causes no write, so any earlier history in slot 26 is kept.
        if (m_M_Potential_Owners_History == null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }
        else{
            setM_Potential_Owners_History(m_M_Potential_Owners_History);
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
            }
        }
    }
 
    /**
     * Gets the value of m_Has_Ended
     *
     * @return The value of m_Has_Ended
     */
    public XsBoolean getM_Has_Ended() throws OMRuntimeException {
    	String METHOD = "getM_Has_Ended";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }
        int index = 27; // zero based field index
        XsBoolean valueToReturn = null;
        Object value = mc.getFieldValue(index);
        if ((value != null) && (value instanceof SQLNull)) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            }
            return null;
        }
       	// Booleans are stored as a Long. Only exactly 1 reads back as true; 0 or any other number
       	// reads back as false.
       	valueToReturn = (value == null) ? null : new XsBoolean(((Long)value).longValue() == 1L);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
        }
        return valueToReturn;
    }


    /**
     * Sets the value of m_Has_Ended
     *
     * @param m_M_Has_Ended
     */
    public void setM_Has_Ended(XsBoolean m_M_Has_Ended) throws OMRuntimeException {
    	String METHOD = "setM_Has_Ended";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsBoolean  value: "+m_M_Has_Ended);
        }
        int index = 27; // zero based field index
        // This flag is non-nullable, so a null is rejected before anything is stored.
        if (m_M_Has_Ended == null) {
            throw new NullInNonNullableFieldException();
        }
        else {
            // Insert nulls as SQL nulls in the insert statement.
        	if (m_M_Has_Ended != null) {
                // true is stored as 1 and false as 0, the encoding the getter expects.
                mc.setFieldValue(index, new Long(m_M_Has_Ended.toBoolean() ? 1 : 0));
        	} else {
        		mc.setFieldValue(index, new SQLNull(Types.BIGINT));
        	}
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }

     /**
     * Sets the value of m_Has_Ended
     *
     * @param m_M_Has_Ended
     */
    public void createM_Has_Ended(XsBoolean m_M_Has_Ended) throws OMRuntimeException {
    	String METHOD = "createM_Has_Ended()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsBoolean  value: "+m_M_Has_Ended);
        }
        // A null flag is skipped, which keeps the non-nullable exception off the create path.
        if (m_M_Has_Ended == null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }
        else {
        	setM_Has_Ended(m_M_Has_Ended);
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
            }
        }
    }
 
    /**
     * Sets the value of m_Aux_Last_Event_Timestamp
     *
     * @param m_M_Aux_Last_Event_Timestamp
     */
    public void setM_Aux_Last_Event_Timestamp(XsDateTime m_M_Aux_Last_Event_Timestamp) throws OMRuntimeException {
    	String METHOD = "setM_Aux_Last_Event_Timestamp";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime  value: "+m_M_Aux_Last_Event_Timestamp);
        }
        int index = 28; // zero based field index
        // One timestamp fills three consecutive slots: index 28 holds the TimestampZoned, 29 the
        // offset in minutes, and 30 the date value. Any change to the index must keep these three
        // in step.
        if (m_M_Aux_Last_Event_Timestamp != null) {
            // Convert the Java Timestamp to a date, this will ignore the 
        	//  timezone related information, if present
            Timestamp timestamp = m_M_Aux_Last_Event_Timestamp.getTimestamp();
            if (m_M_Aux_Last_Event_Timestamp.isTimezoned().toBoolean()) {
                // The timezone duration in milliseconds is divided by 60,000 to get whole minutes.
                // For example, -18,000,000 ms becomes -300. Integer division drops leftover
                // seconds, so 90,500 ms becomes 1.
                long timeZoneOffsetInMinutes = m_M_Aux_Last_Event_Timestamp.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong()/(60*1000);
        		mc.setFieldValue(index, new TimestampZoned(timestamp, timeZoneOffsetInMinutes));
        		// The offset is written twice: inside the TimestampZoned, where the getter reads
        		// it, and again as its own Long in the next slot.
        		mc.setFieldValue(index+1, new Long(timeZoneOffsetInMinutes));

            }
            else {
            	// When there is no timezone, the zoned value carries a null offset, and the offset
            	// slot is set to a typed BIGINT null.
            	mc.setFieldValue(index, new TimestampZoned(timestamp, null));
               	mc.setFieldValue(index+1, new SQLNull(Types.BIGINT));
 
            }
            // The date slot is filled by the inherited helper from the timestamp's epoch
            // milliseconds, so it does not depend on the offset.
            mc.setFieldValue(index+2, getAlphaBloxDateValue(timestamp.getTime()));
        }
        else {
            // A null input clears all three slots together: typed SQL nulls for the timestamp and
            // the offset, and a fresh copy of the null date for the date slot.
            mc.setFieldValue(index, new SQLNull(Types.TIMESTAMP));
            mc.setFieldValue(index+1, new SQLNull(Types.BIGINT));

            mc.setFieldValue(index+2, AB_NULL_DATE.clone());
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }



}
