package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanTask_Execution;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.server.common.exception.NullInNonNullableFieldException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.io.UnsupportedEncodingException;
import java.util.logging.Logger;

/**
 * Typed accessors over field slots 76 to 82 of this bean's MonitorContext. Setters check
 * nullability and length before writing, getters turn a stored SQLNull back into Java null, and
 * create methods skip null input.
 */
public class BeanTask_Execution extends BaseBeanTask_Execution implements Task_Execution {

    /**
     * This name is evaluated once per instance at construction and appends beanCount. It is passed
     * as the source class to logp, so records from different bean instances can be told apart
     * while sharing the one static logger.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanTask_Execution:" + beanCount;
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanTask_Execution", "com.ibm.wbimonitor.server.common.runtimeMessages");
    /**
     * Each bean owns its own context, built from the fieldNames, metricUsage and metricTypes it
     * inherits. Every accessor here reads and writes field values through it by index.
     */
    private MonitorContext mc = new MonitorContext("GLOBAL_PROCESS_MONITOR","MCT_TASK_EXECTN_20100428000000", fieldNames, metricUsage, metricTypes);

    /**
     * Creates the "Related Process Definition Deployed At" field and sets the value to the passed in XsString.
     * If the value passed in is null, then it will not be created.
     *
     */
    public void createM_Related_Process_Definition_Deployed_At(XsString value) throws OMRuntimeException {
        final String METHOD = "createM_Related_Process_Definition_Deployed_At()";

        // The isLoggable guard skips building the message string, including value's toString(),
        // when FINER is off.
        if (this.logger.isLoggable(WsLevel.FINER)) {
            this.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
        }

        if (value == null) {
            if (this.logger.isLoggable(WsLevel.FINER)) {
                this.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }

        // Delegating to the setter means a non-null value goes through the same length checks and
        // may throw StringTooLongException.
        setM_Related_Process_Definition_Deployed_At(value);

        if (this.logger.isLoggable(WsLevel.FINER)) {
            this.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * Accessor for "Related Process Definition Deployed At" - This is the XsType method.  Returns the value in "Related Process Definition Deployed At" field wrapped by an XsType object.
     *
     */
    public XsString getM_Related_Process_Definition_Deployed_At()
        throws OMRuntimeException
    {
        final String METHOD = "getM_Related_Process_Definition_Deployed_At";

        if (this.logger.isLoggable(WsLevel.FINER)) {
            this.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }

        // This index must match the one used by any setter or create path for the "Related Process
        // Definition Deployed At" field.
        final int index = 76;
        XsString valueToReturn;
        Object value = this.mc.getFieldValue(index);

        // A stored SQLNull marks a field explicitly set to null, while a field never set comes
        // back as plain null. Both reach the caller as null, so this accessor cannot tell them
        // apart.
        if(value != null && value instanceof SQLNull) {
            if (this.logger.isLoggable(WsLevel.FINER)) {
                this.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            }
            return(null);
        }
        // The cast assumes only the String written by the setter ever sits at index 76. Any other
        // non-null object there fails here with ClassCastException.
        valueToReturn = (value == null ? null : new XsString((String)value));

        if (this.logger.isLoggable(WsLevel.FINER)) {
            this.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        }

        return(valueToReturn);
    }
     /**
     * Mutator for "Related Process Definition Name Indented".  This method allows the passed-in value to be set in the "Related Process Definition Name Indented" field.
     *
     */
    public void setM_Related_Process_Definition_Name_Indented(XsString value) throws OMRuntimeException {
        final String METHOD = "setM_Related_Process_Definition_Name_Indented";

        if (this.logger.isLoggable(WsLevel.FINER)) {
            this.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
        }

        // This index must match the one in getM_Related_Process_Definition_Name_Indented. If they
        // differ, the getter reads a different slot than the setter writes.
        final int index = 77;


        if(value != null) {

            // reject values longer than 256 characters
            if (value.toString().length() > 256) {
                // String.length() counts UTF-16 code units, so a character outside the Basic
                // Multilingual Plane counts as 2 toward the 256 limit.
                throw new StringTooLongException("Related Process Definition Name Indented", value.toString());
            }

            // if configured, also check the length of the UTF-8 serialized string
            boolean shouldCheck = (this.getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength());
            // The configuration is read on every call, so a change to the setting applies from the
            // next set onward. When it is off, only the character count limits the value.
            if (shouldCheck) {
                try {
                    // This byte check is stricter than the character check, because a String never
                    // has fewer UTF-8 bytes than UTF-16 units. For example, 200 copies of "é" pass
                    // the 256-character check, but at 2 bytes each they make 400 bytes and are
                    // rejected. UTF-8 is a charset every Java platform must support, so the catch
                    // below only wraps a checked exception.
                    int serializedLength = value.toString().getBytes("UTF-8").length;
                    // if the length of the byte-serialized XsString is greater than 256 bytes
                    if (serializedLength > 256) {
                        throw new StringTooLongException("Related Process Definition Name Indented", value.toString());
                    }
                } catch (UnsupportedEncodingException e) {
                    // should never happen
                    throw new OMRuntimeException(e);
                }

            }
            // The plain String form is stored, not the XsString, and getters wrap it again in a
            // new XsString on each read.
            this.mc.setFieldValue(index, value.toString());
        } else {
            // A nullable field given null stores a VARCHAR-typed SQLNull, not Java null, so the
            // context keeps a typed null for the column. Getters map it back to null.
            this.mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));
        }

        if (this.logger.isLoggable(WsLevel.FINER)) {
            this.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * Creates the "Related Process Definition Name Indented" field and sets the value to the passed in XsString.
     * If the value passed in is null, then it will not be created.
     *
     */
    public void createM_Related_Process_Definition_Name_Indented(XsString value) throws OMRuntimeException {
        final String METHOD = "createM_Related_Process_Definition_Name_Indented()";

        if (this.logger.isLoggable(WsLevel.FINER)) {
            this.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
        }

        // Unlike setM_Related_Process_Definition_Name_Indented(null), which writes SQLNull, create
        // with null leaves whatever is already stored untouched.
        if (value == null) {
            if (this.logger.isLoggable(WsLevel.FINER)) {
                this.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }

        // Non-null values pass through the setter's 256-character and optional 256-byte checks.
        setM_Related_Process_Definition_Name_Indented(value);

        if (this.logger.isLoggable(WsLevel.FINER)) {
            this.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * Accessor for "Related Process Definition Name Indented" - This is the XsType method.  Returns the value in "Related Process Definition Name Indented" field wrapped by an XsType object.
     *
     */
    public XsString getM_Related_Process_Definition_Name_Indented()
        throws OMRuntimeException
    {
        final String METHOD = "getM_Related_Process_Definition_Name_Indented";

        if (this.logger.isLoggable(WsLevel.FINER)) {
            this.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }

        final int index = 77;
        XsString valueToReturn;
        Object value = this.mc.getFieldValue(index);

        // The SQLNull test comes before the cast, because an SQLNull would fail the String cast
        // below.
        if(value != null && value instanceof SQLNull) {
            if (this.logger.isLoggable(WsLevel.FINER)) {
                this.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            }
            return(null);
        }
        valueToReturn = (value == null ? null : new XsString((String)value));

        if (this.logger.isLoggable(WsLevel.FINER)) {
            this.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        }

        return(valueToReturn);
    }
     /**
     * Mutator for "Related Process Definition Identifier".  This method allows the passed-in value to be set in the "Related Process Definition Identifier" field.
     *
     */
    public void setM_Related_Process_Definition_Identifier(XsString value) throws OMRuntimeException {
        final String METHOD = "setM_Related_Process_Definition_Identifier";

        if (this.logger.isLoggable(WsLevel.FINER)) {
            this.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
        }

        // The setter and getM_Related_Process_Definition_Identifier both use index 78, and they
        // must change together.
        final int index = 78;

        // A non-nullable field rejects null before anything is written, so the stored value stays
        // as it was.
        if (value == null) {
            throw new NullInNonNullableFieldException();
        }
        if(value != null) {

            // reject values longer than 256 characters
            if (value.toString().length() > 256) {
                throw new StringTooLongException("Related Process Definition Identifier", value.toString());
            }

            // if configured, also check the length of the UTF-8 serialized string
            boolean shouldCheck = (this.getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength());
            if (shouldCheck) {
                try {
                    int serializedLength = value.toString().getBytes("UTF-8").length;
                    // if the length of the byte-serialized XsString is greater than 256 bytes
                    if (serializedLength > 256) {
                        throw new StringTooLongException("Related Process Definition Identifier", value.toString());
                    }
                } catch (UnsupportedEncodingException e) {
                    // should never happen
                    throw new OMRuntimeException(e);
                }

            }
            this.mc.setFieldValue(index, value.toString());
        } else {
            this.mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));
        }

        if (this.logger.isLoggable(WsLevel.FINER)) {
            this.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * Creates the "Related Process Definition Identifier" field and sets the value to the passed in XsString.
     * If the value passed in is null, then it will not be created.
     *
     */
    public void createM_Related_Process_Definition_Identifier(XsString value) throws OMRuntimeException {
        final String METHOD = "createM_Related_Process_Definition_Identifier()";

        if (this.logger.isLoggable(WsLevel.FINER)) {
            this.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
        }

        // For this non-nullable field, create with null is a silent no-op, whereas the setter
        // would throw NullInNonNullableFieldException.
        if (value == null) {
            if (this.logger.isLoggable(WsLevel.FINER)) {
                this.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }

        // The null test above means this never reaches the setter's
        // NullInNonNullableFieldException.
        setM_Related_Process_Definition_Identifier(value);

        if (this.logger.isLoggable(WsLevel.FINER)) {
            this.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * Accessor for "Related Process Definition Identifier" - This is the XsType method.  Returns the value in "Related Process Definition Identifier" field wrapped by an XsType object.
     *
     */
    public XsString getM_Related_Process_Definition_Identifier()
        throws OMRuntimeException
    {
        final String METHOD = "getM_Related_Process_Definition_Identifier";

        if (this.logger.isLoggable(WsLevel.FINER)) {
            this.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }

        final int index = 78;
        XsString valueToReturn;
        Object value = this.mc.getFieldValue(index);

        // The SQLNull test comes before the cast, because an SQLNull would fail the String cast
        // below.
        if(value != null && value instanceof SQLNull) {
            if (this.logger.isLoggable(WsLevel.FINER)) {
                this.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            }
            return(null);
        }
        valueToReturn = (value == null ? null : new XsString((String)value));

        if (this.logger.isLoggable(WsLevel.FINER)) {
            this.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        }

        return(valueToReturn);
    }
     /**
     * Mutator for "Related Process Definition ID".  This method allows the passed-in value to be set in the "Related Process Definition ID" field.
     *
     */
    public void setM_Related_Process_Definition_ID(XsString value) throws OMRuntimeException {
        final String METHOD = "setM_Related_Process_Definition_ID";

        if (this.logger.isLoggable(WsLevel.FINER)) {
            this.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
        }

        // The setter and getM_Related_Process_Definition_ID both use index 79, and they must
        // change together.
        final int index = 79;


        if(value != null) {

            // reject values longer than 128 characters
            if (value.toString().length() > 128) {
                // This field allows 128 rather than 256. For example, 100 copies of "é" pass this
                // check but make 200 UTF-8 bytes, which fail the byte check when it is enabled.
                throw new StringTooLongException("Related Process Definition ID", value.toString());
            }

            // if configured, also check the length of the UTF-8 serialized string
            boolean shouldCheck = (this.getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength());
            if (shouldCheck) {
                try {
                    int serializedLength = value.toString().getBytes("UTF-8").length;
                    // if the length of the byte-serialized XsString is greater than 128 bytes
                    if (serializedLength > 128) {
                        throw new StringTooLongException("Related Process Definition ID", value.toString());
                    }
                } catch (UnsupportedEncodingException e) {
                    // should never happen
                    throw new OMRuntimeException(e);
                }

            }
            this.mc.setFieldValue(index, value.toString());
        } else {
            this.mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));
        }

        if (this.logger.isLoggable(WsLevel.FINER)) {
            this.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * Creates the "Related Process Definition ID" field and sets the value to the passed in XsString.
     * If the value passed in is null, then it will not be created.
     *
     */
    public void createM_Related_Process_Definition_ID(XsString value) throws OMRuntimeException {
        final String METHOD = "createM_Related_Process_Definition_ID()";

        if (this.logger.isLoggable(WsLevel.FINER)) {
            this.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
        }

        if (value == null) {
            if (this.logger.isLoggable(WsLevel.FINER)) {
                this.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }

        setM_Related_Process_Definition_ID(value);

        if (this.logger.isLoggable(WsLevel.FINER)) {
            this.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * Accessor for "Related Process Definition ID" - This is the XsType method.  Returns the value in "Related Process Definition ID" field wrapped by an XsType object.
     *
     */
    public XsString getM_Related_Process_Definition_ID()
        throws OMRuntimeException
    {
        final String METHOD = "getM_Related_Process_Definition_ID";

        if (this.logger.isLoggable(WsLevel.FINER)) {
            this.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }

        final int index = 79;
        XsString valueToReturn;
        Object value = this.mc.getFieldValue(index);

        // The SQLNull test comes before the cast, because an SQLNull would fail the String cast
        // below.
        if(value != null && value instanceof SQLNull) {
            if (this.logger.isLoggable(WsLevel.FINER)) {
                this.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            }
            return(null);
        }
        valueToReturn = (value == null ? null : new XsString((String)value));

        if (this.logger.isLoggable(WsLevel.FINER)) {
            this.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        }

        return(valueToReturn);
    }
     /**
     * Mutator for "Qualified Name".  This method allows the passed-in value to be set in the "Qualified Name" field.
     *
     */
    public void setM_Qualified_Name(XsString value) throws OMRuntimeException {
        final String METHOD = "setM_Qualified_Name";

        if (this.logger.isLoggable(WsLevel.FINER)) {
            this.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
        }

        final int index = 80;


        if(value != null) {

            // reject values longer than 256 characters
            if (value.toString().length() > 256) {
                throw new StringTooLongException("Qualified Name", value.toString());
            }

            // if configured, also check the length of the UTF-8 serialized string
            boolean shouldCheck = (this.getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength());
            if (shouldCheck) {
                try {
                    int serializedLength = value.toString().getBytes("UTF-8").length;
                    // if the length of the byte-serialized XsString is greater than 256 bytes
                    if (serializedLength > 256) {
                        throw new StringTooLongException("Qualified Name", value.toString());
                    }
                } catch (UnsupportedEncodingException e) {
                    // should never happen
                    throw new OMRuntimeException(e);
                }

            }
            this.mc.setFieldValue(index, value.toString());
        } else {
            // Qualified Name is nullable, so null is stored as a VARCHAR SQLNull and reads back as
            // null.
            this.mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));
        }

        if (this.logger.isLoggable(WsLevel.FINER)) {
            this.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * Creates the "Qualified Name" field and sets the value to the passed in XsString.
     * If the value passed in is null, then it will not be created.
     *
     */
    public void createM_Qualified_Name(XsString value) throws OMRuntimeException {
        final String METHOD = "createM_Qualified_Name()";

        if (this.logger.isLoggable(WsLevel.FINER)) {
            this.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
        }

        if (value == null) {
            if (this.logger.isLoggable(WsLevel.FINER)) {
                this.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }

        setM_Qualified_Name(value);

        if (this.logger.isLoggable(WsLevel.FINER)) {
            this.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * Accessor for "Qualified Name" - This is the XsType method.  Returns the value in "Qualified Name" field wrapped by an XsType object.
     *
     */
    public XsString getM_Qualified_Name()
        throws OMRuntimeException
    {
        final String METHOD = "getM_Qualified_Name";

        if (this.logger.isLoggable(WsLevel.FINER)) {
            this.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }

        final int index = 80;
        XsString valueToReturn;
        Object value = this.mc.getFieldValue(index);

        // The SQLNull test comes before the cast, because an SQLNull would fail the String cast
        // below.
        if(value != null && value instanceof SQLNull) {
            if (this.logger.isLoggable(WsLevel.FINER)) {
                this.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            }
            return(null);
        }
        valueToReturn = (value == null ? null : new XsString((String)value));

        if (this.logger.isLoggable(WsLevel.FINER)) {
            this.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        }

        return(valueToReturn);
    }
     /**
     * Mutator for "Top Level Task Qualified Name".  This method allows the passed-in value to be set in the "Top Level Task Qualified Name" field.
     *
     */
    public void setM_Top_Level_Task_Qualified_Name(XsString value) throws OMRuntimeException {
        final String METHOD = "setM_Top_Level_Task_Qualified_Name";

        if (this.logger.isLoggable(WsLevel.FINER)) {
            this.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
        }

        final int index = 81;

        // Top Level Task Qualified Name is non-nullable, so null throws before any length check or
        // write.
        if (value == null) {
            throw new NullInNonNullableFieldException();
        }
        if(value != null) {

            // reject values longer than 256 characters
            if (value.toString().length() > 256) {
                throw new StringTooLongException("Top Level Task Qualified Name", value.toString());
            }

            // if configured, also check the length of the UTF-8 serialized string
            boolean shouldCheck = (this.getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength());
            if (shouldCheck) {
                try {
                    int serializedLength = value.toString().getBytes("UTF-8").length;
                    // if the length of the byte-serialized XsString is greater than 256 bytes
                    if (serializedLength > 256) {
                        throw new StringTooLongException("Top Level Task Qualified Name", value.toString());
                    }
                } catch (UnsupportedEncodingException e) {
                    // should never happen
                    throw new OMRuntimeException(e);
                }

            }
            this.mc.setFieldValue(index, value.toString());
        } else {
            this.mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));
        }

        if (this.logger.isLoggable(WsLevel.FINER)) {
            this.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * Creates the "Top Level Task Qualified Name" field and sets the value to the passed in XsString.
     * If the value passed in is null, then it will not be created.
     *
     */
    public void createM_Top_Level_Task_Qualified_Name(XsString value) throws OMRuntimeException {
        final String METHOD = "createM_Top_Level_Task_Qualified_Name()";

        if (this.logger.isLoggable(WsLevel.FINER)) {
            this.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
        }

        if (value == null) {
            if (this.logger.isLoggable(WsLevel.FINER)) {
                this.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }

        // The null test above means this never reaches the setter's
        // NullInNonNullableFieldException.
        setM_Top_Level_Task_Qualified_Name(value);

        if (this.logger.isLoggable(WsLevel.FINER)) {
            this.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * Accessor for "Top Level Task Qualified Name" - This is the XsType method.  Returns the value in "Top Level Task Qualified Name" field wrapped by an XsType object.
     *
     */
    public XsString getM_Top_Level_Task_Qualified_Name()
        throws OMRuntimeException
    {
        final String METHOD = "getM_Top_Level_Task_Qualified_Name";

        if (this.logger.isLoggable(WsLevel.FINER)) {
            this.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }

        final int index = 81;
        XsString valueToReturn;
        Object value = this.mc.getFieldValue(index);

        // The SQLNull test comes before the cast, because an SQLNull would fail the String cast
        // below.
        if(value != null && value instanceof SQLNull) {
            if (this.logger.isLoggable(WsLevel.FINER)) {
                this.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            }
            return(null);
        }
        valueToReturn = (value == null ? null : new XsString((String)value));

        if (this.logger.isLoggable(WsLevel.FINER)) {
            this.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        }

        return(valueToReturn);
    }
     /**
     * Mutator for "Top Level Task Name".  This method allows the passed-in value to be set in the "Top Level Task Name" field.
     *
     */
    public void setM_Top_Level_Task_Name(XsString value) throws OMRuntimeException {
        final String METHOD = "setM_Top_Level_Task_Name";

        if (this.logger.isLoggable(WsLevel.FINER)) {
            this.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
        }

        final int index = 82;

        // Top Level Task Name is non-nullable, so null throws before any length check or write and
        // leaves the stored value unchanged.
        if (value == null) {
            throw new NullInNonNullableFieldException();
        }
        if(value != null) {

            // reject values longer than 256 characters
            if (value.toString().length() > 256) {
                throw new StringTooLongException("Top Level Task Name", value.toString());
            }

            // if configured, also check the length of the UTF-8 serialized string
            boolean shouldCheck = (this.getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength());
            if (shouldCheck) {
                try {
                    int serializedLength = value.toString().getBytes("UTF-8").length;
                    // if the length of the byte-serialized XsString is greater than 256 bytes
                    if (serializedLength > 256) {
                        throw new StringTooLongException("Top Level Task Name", value.toString());
                    }
                } catch (UnsupportedEncodingException e) {
                    // should never happen
                    throw new OMRuntimeException(e);
                }

            }
            this.mc.setFieldValue(index, value.toString());
        } else {
            this.mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));
        }

        if (this.logger.isLoggable(WsLevel.FINER)) {
            this.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * Creates the "Top Level Task Name" field and sets the value to the passed in XsString.
     * If the value passed in is null, then it will not be created.
     *
     */
    public void createM_Top_Level_Task_Name(XsString value) throws OMRuntimeException {
        final String METHOD = "createM_Top_Level_Task_Name()";

        if (this.logger.isLoggable(WsLevel.FINER)) {
            this.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
        }

        if (value == null) {
            if (this.logger.isLoggable(WsLevel.FINER)) {
                this.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }

        // The null test above means this never reaches the setter's
        // NullInNonNullableFieldException.
        setM_Top_Level_Task_Name(value);

        if (this.logger.isLoggable(WsLevel.FINER)) {
            this.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }

}
