/*
 * Converts typed monitor values (XsString, XsDuration) to and from the raw column values held in
 * one MonitorContext for a task execution record. Each field is addressed by a fixed integer index
 * that its getter and setter share. Setters check the value and then store a String, a Long count
 * of milliseconds, or an SQLNull tagged with the SQL column type. Getters read the slot back, wrap
 * it again, and turn both plain null and SQLNull into a Java null. The create methods skip null
 * input and otherwise call the matching setter, so they never store an SQLNull.
 */
package com.ibm.wbimonitor.mc.persistence;
import com.ibm.wbimonitor.mc.BaseBeanTask_Execution;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.server.common.exception.NullInNonNullableFieldException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.io.UnsupportedEncodingException;
import java.sql.Types;
import java.util.logging.Logger;

public class BeanTask_Execution extends BaseBeanTask_Execution implements Task_Execution{

    /**
     * Instance field, so beanCount is read when each bean is built. Every instance therefore logs
     * under its own source-class string, even though all instances share the one static logger
     * below.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanTask_Execution:"+beanCount;

    /**
     * A single static logger serves every instance. The second argument names the resource bundle
     * that the logging framework uses to localise message keys.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanTask_Execution",
                                                    "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Per-instance store for every field value of this record. It is built from the static name,
     * usage and type tables that it is given, and each get/set method below reads or writes one
     * slot of it by index.
     */
    private MonitorContext mc = new MonitorContext("GLOBAL_PROCESS_MONITOR",
           "MCT_TASK_EXECTN_20100428000000",
           BeanTask_Execution.fieldNames,
           BeanTask_Execution.metricUsage,
           BeanTask_Execution.metricTypes);

           /** Top Level Task Name - get method */
         public XsString  getM_Top_Level_Task_Name() throws OMRuntimeException {
            // METHOD is passed to logp as the source method name, so entry and exit lines from the
            // same call can be paired.
            String METHOD="getM_Top_Level_Task_Name";
            
            // The isLoggable guard stops the message string from being built when FINER is off.
            // The same pattern repeats in every method.
            if(logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
            }
            
            // This read-only accessor has no setter here using index 82, so the slot is only ever
            // written through mc by other code.
            final int index = 82;
            

            XsString valueToReturn = null;
            
            // The slot can hold three things: plain null, an SQLNull marker, or a String. Both
            // kinds of null give back a Java null, so callers cannot tell them apart.
            Object value = mc.getFieldValue(index);
            if ( value != null && value instanceof SQLNull) {
                
                if(logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null"); //$NON-NLS-1$
                }
                return null;
            }    
            // The cast expects a String, matching what the string setters store through
            // value.toString(). Any other object in this slot would throw ClassCastException here.
            valueToReturn = (value==null) ? null : new XsString((String)value);
                
            if(logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn); //$NON-NLS-1$
            } 
            return valueToReturn;
        }
        /** Top Level Task Execution Identifier - set method; the field is not nullable **/
        public void setM_Top_Level_Task_Execution_Identifier(XsString value) throws OMRuntimeException {
            
            // This field is not nullable. A null argument is rejected before anything is written,
            // so the stored value stays as it was.
            String METHOD="setM_Top_Level_Task_Execution_Identifier";
            
            if(logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + //$NON-NLS-1$
                    value
                );
            } 
            // Index 83 must match the one used in getM_Top_Level_Task_Execution_Identifier. If the
            // two drift apart, the getter reads a different slot than the one written here.
            final int index = 83;
            if (value == null) {
                throw new NullInNonNullableFieldException();
            }
            
            if ( value != null) {
                // The cheap character-count check comes first. A string longer than 256 chars
                // fails without being encoded.
                if ( value.toString().length() > 256) {
                    throw new StringTooLongException("Top Level Task Execution Identifier", value.toString()); //$NON-NLS-1$
                    
                }
                
                // When the error-handling config asks for it, the UTF-8 byte length is checked as
                // well, because multi-byte characters can pass the char test and still be too
                // long. For example, 200 copies of "é" are 200 chars but 400 bytes, so this
                // throws.
                if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
                    // Test to make sure that strings are really the proper length
                        try {
                                int serializedLength = value.toString().getBytes("UTF-8").length;
                                if (serializedLength > 256) {
                                    throw new StringTooLongException("Top Level Task Execution Identifier", value.toString());  //$NON-NLS-1$
                                }
                        } catch (UnsupportedEncodingException e) {
                            // Every Java runtime must support UTF-8, so this branch is not
                            // expected to run. It only turns the checked exception into an
                            // OMRuntimeException to match the method signature.
                            throw new OMRuntimeException(e);
                        }
                }
                
                  // The plain String is stored, not the XsString wrapper. The getter wraps it
                  // again in a new XsString on each read.
                  mc.setFieldValue(index,value.toString());
                

            } else { // set to null
                mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
            }
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
            }
            
        }
        /** Top Level Task Execution Identifier - sets the value unless it is null */
         public void  createM_Top_Level_Task_Execution_Identifier(XsString value) throws OMRuntimeException {
            // The name carries "()" here but not in the set/get methods, so log filters that match
            // on method name must allow for both forms.
            String METHOD="createM_Top_Level_Task_Execution_Identifier()";       
            if(logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + //$NON-NLS-1$
                    value
                );
            } 
            
            // Null is treated as "nothing to create" and skipped quietly. Calling the setter with
            // null would instead throw NullInNonNullableFieldException for this field.
            if (value == null) {
                 if(logger.isLoggable(WsLevel.FINER)) {
                     logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");   //$NON-NLS-1$
                 }            
                 return;
            }
              // Delegating to the setter means the same 256-char and optional UTF-8 byte checks
              // apply on the create path.
              setM_Top_Level_Task_Execution_Identifier(value);
              if(logger.isLoggable(WsLevel.FINER)) {
                  logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");   //$NON-NLS-1$
              }
              
         }
           /** Top Level Task Execution Identifier - get method */
        public  XsString getM_Top_Level_Task_Execution_Identifier() throws OMRuntimeException {
            String METHOD="getM_Top_Level_Task_Execution_Identifier";
            if(logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");  //$NON-NLS-1$
            }
            
            // Same index as the setter above, so a value written there is read back here.
            final int index = 83;
            

            XsString valueToReturn = null;
            
            Object value = mc.getFieldValue(index);
            // An SQLNull found in this slot returns null without constructing a wrapper.
            if ( value != null && value instanceof SQLNull) {
                
                if(logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");  //$NON-NLS-1$
                }
                return null;
            }    
            // Each call gives back a new XsString built from the stored String, so changes to a
            // returned object do not reach mc.
            valueToReturn = (value==null) ? null : new XsString((String)value);
                
            if(logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn); //$NON-NLS-1$
            } 
            return valueToReturn;
        }
        /** Related Step Definition Qualified Name - set method **/
        public void setM_Related_Step_Definition_Qualified_Name(XsString value) throws OMRuntimeException {
            
            // Unlike the top-level identifier, this field accepts null, which is stored as a typed
            // SQL NULL marker.
            String METHOD="setM_Related_Step_Definition_Qualified_Name";
            
            if(logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + //$NON-NLS-1$
                    value
                );
            } 
            // Index 84 is shared with getM_Related_Step_Definition_Qualified_Name.
            final int index = 84;

            
            if ( value != null) {
                // The limit is 256 characters. A 257-char name throws StringTooLongException, and
                // that exception carries the field label and the rejected text.
                if ( value.toString().length() > 256) {
                    throw new StringTooLongException("Related Step Definition Qualified Name", value.toString()); //$NON-NLS-1$
                    
                }
                
                // This UTF-8 byte check runs only when the config enables it, so with it off, a
                // 256-char string of multi-byte characters is accepted.
                if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
                    // Test to make sure that strings are really the proper length
                        try {
                                int serializedLength = value.toString().getBytes("UTF-8").length;
                                if (serializedLength > 256) {
                                    throw new StringTooLongException("Related Step Definition Qualified Name", value.toString());  //$NON-NLS-1$
                                }
                        } catch (UnsupportedEncodingException e) {
                            throw new OMRuntimeException(e);
                        }
                }
                
                  mc.setFieldValue(index,value.toString());
                

            } else { // set to null
                // SQLNull carries Types.VARCHAR so the NULL keeps the column's SQL type. The
                // getter checks for this marker and returns null for it.
                mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
            }
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
            }
            
        }
        /** Related Step Definition Qualified Name - sets the value unless it is null */
         public void  createM_Related_Step_Definition_Qualified_Name(XsString value) throws OMRuntimeException {
            String METHOD="createM_Related_Step_Definition_Qualified_Name()";       
            if(logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + //$NON-NLS-1$
                    value
                );
            } 
            
            // create with null leaves the slot untouched, while set with null overwrites it with
            // SQLNull. Pick the one that gives the intended effect on an existing value.
            if (value == null) {
                 if(logger.isLoggable(WsLevel.FINER)) {
                     logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");   //$NON-NLS-1$
                 }            
                 return;
            }
              // Length checks and exceptions come from the setter, so create can throw the same
              // StringTooLongException.
              setM_Related_Step_Definition_Qualified_Name(value);
              if(logger.isLoggable(WsLevel.FINER)) {
                  logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");   //$NON-NLS-1$
              }
              
         }
           /** Related Step Definition Qualified Name - get method */
        public  XsString getM_Related_Step_Definition_Qualified_Name() throws OMRuntimeException {
            String METHOD="getM_Related_Step_Definition_Qualified_Name";
            if(logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");  //$NON-NLS-1$
            }
            
            // This getter reads index 84, the slot written by
            // setM_Related_Step_Definition_Qualified_Name.
            final int index = 84;
            

            XsString valueToReturn = null;
            
            Object value = mc.getFieldValue(index);
            // An explicit SQL NULL, stored by a setter call with null, ends here with a null
            // return.
            if ( value != null && value instanceof SQLNull) {
                
                if(logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");  //$NON-NLS-1$
                }
                return null;
            }    
            // The stored String is wrapped in a new XsString on each call.
            valueToReturn = (value==null) ? null : new XsString((String)value);
                
            if(logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn); //$NON-NLS-1$
            } 
            return valueToReturn;
        }
        /** Related Step Definition Identifier - set method **/
        public void setM_Related_Step_Definition_Identifier(XsString value) throws OMRuntimeException {
            
            // A nullable identifier with a tighter limit than the 256-character fields above.
            String METHOD="setM_Related_Step_Definition_Identifier";
            
            if(logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + //$NON-NLS-1$
                    value
                );
            } 
            // Index 85 is shared with getM_Related_Step_Definition_Identifier.
            final int index = 85;

            
            if ( value != null) {
                // The limit here is 128, not 256. A 129-char identifier is rejected before any
                // encoding work.
                if ( value.toString().length() > 128) {
                    throw new StringTooLongException("Related Step Definition Identifier", value.toString()); //$NON-NLS-1$
                    
                }
                
                // With byte checking on, 100 copies of "é" (100 chars, 200 UTF-8 bytes) pass the
                // char test but fail here against 128.
                if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
                    // Test to make sure that strings are really the proper length
                        try {
                                int serializedLength = value.toString().getBytes("UTF-8").length;
                                if (serializedLength > 128) {
                                    throw new StringTooLongException("Related Step Definition Identifier", value.toString());  //$NON-NLS-1$
                                }
                        } catch (UnsupportedEncodingException e) {
                            throw new OMRuntimeException(e);
                        }
                }
                
                  mc.setFieldValue(index,value.toString());
                

            } else { // set to null
                // A null argument stores a VARCHAR-typed SQLNull, clearing any earlier value.
                mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
            }
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
            }
            
        }
        /** Related Step Definition Identifier - sets the value unless it is null */
         public void  createM_Related_Step_Definition_Identifier(XsString value) throws OMRuntimeException {
            String METHOD="createM_Related_Step_Definition_Identifier()";       
            if(logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + //$NON-NLS-1$
                    value
                );
            } 
            
            // Null input returns early, so an existing value in slot 85 is kept.
            if (value == null) {
                 if(logger.isLoggable(WsLevel.FINER)) {
                     logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");   //$NON-NLS-1$
                 }            
                 return;
            }
              // Goes through the setter so the 128-char rule applies.
              setM_Related_Step_Definition_Identifier(value);
              if(logger.isLoggable(WsLevel.FINER)) {
                  logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");   //$NON-NLS-1$
              }
              
         }
           /** Related Step Definition Identifier - get method */
        public  XsString getM_Related_Step_Definition_Identifier() throws OMRuntimeException {
            String METHOD="getM_Related_Step_Definition_Identifier";
            if(logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");  //$NON-NLS-1$
            }
            
            // This getter reads slot 85, the one its setter writes.
            final int index = 85;
            

            XsString valueToReturn = null;
            
            Object value = mc.getFieldValue(index);
            // The SQLNull check comes before the cast, because the marker is not a String.
            if ( value != null && value instanceof SQLNull) {
                
                if(logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");  //$NON-NLS-1$
                }
                return null;
            }    
            // A new XsString is built from the stored text on each read.
            valueToReturn = (value==null) ? null : new XsString((String)value);
                
            if(logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn); //$NON-NLS-1$
            } 
            return valueToReturn;
        }
        /** Related Step Execution Identifier - set method **/
        public void setM_Related_Step_Execution_Identifier(XsString value) throws OMRuntimeException {
            
            // Same 128-character rule as the step definition identifier, applied to index 86.
            String METHOD="setM_Related_Step_Execution_Identifier";
            
            if(logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + //$NON-NLS-1$
                    value
                );
            } 
            // Index 86 is shared with getM_Related_Step_Execution_Identifier.
            final int index = 86;

            
            if ( value != null) {
                // A 129-char value throws StringTooLongException labelled with this field's name.
                if ( value.toString().length() > 128) {
                    throw new StringTooLongException("Related Step Execution Identifier", value.toString()); //$NON-NLS-1$
                    
                }
                
                // Byte-length checking depends on the runtime error-handling config.
                if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
                    // Test to make sure that strings are really the proper length
                        try {
                                int serializedLength = value.toString().getBytes("UTF-8").length;
                                if (serializedLength > 128) {
                                    throw new StringTooLongException("Related Step Execution Identifier", value.toString());  //$NON-NLS-1$
                                }
                        } catch (UnsupportedEncodingException e) {
                            throw new OMRuntimeException(e);
                        }
                }
                
                  mc.setFieldValue(index,value.toString());
                

            } else { // set to null
                // Explicit null is recorded as a VARCHAR-typed SQLNull.
                mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
            }
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
            }
            
        }
        /** Related Step Execution Identifier - sets the value unless it is null */
         public void  createM_Related_Step_Execution_Identifier(XsString value) throws OMRuntimeException {
            String METHOD="createM_Related_Step_Execution_Identifier()";       
            if(logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + //$NON-NLS-1$
                    value
                );
            } 
            
            // The create path ignores null instead of clearing the field.
            if (value == null) {
                 if(logger.isLoggable(WsLevel.FINER)) {
                     logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");   //$NON-NLS-1$
                 }            
                 return;
            }
              // All checks happen inside the setter.
              setM_Related_Step_Execution_Identifier(value);
              if(logger.isLoggable(WsLevel.FINER)) {
                  logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");   //$NON-NLS-1$
              }
              
         }
           /** Related Step Execution Identifier - get method */
        public  XsString getM_Related_Step_Execution_Identifier() throws OMRuntimeException {
            String METHOD="getM_Related_Step_Execution_Identifier";
            if(logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");  //$NON-NLS-1$
            }
            
            // This getter reads slot 86, the one its setter writes.
            final int index = 86;
            

            XsString valueToReturn = null;
            
            Object value = mc.getFieldValue(index);
            // A stored SQLNull gives back null.
            if ( value != null && value instanceof SQLNull) {
                
                if(logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");  //$NON-NLS-1$
                }
                return null;
            }    
            // The stored text is wrapped in a new XsString.
            valueToReturn = (value==null) ? null : new XsString((String)value);
                
            if(logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn); //$NON-NLS-1$
            } 
            return valueToReturn;
        }
        /** Waiting For Subtask Duration - set method **/
        public void setM_Waiting_For_Subtask_Duration(XsDuration value) throws OMRuntimeException {
            
            // Stores a duration as a number, unlike the xs-format field further down, which stores
            // text.
            String METHOD="setM_Waiting_For_Subtask_Duration";
            
            if(logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDuration  value: " + //$NON-NLS-1$
                    value
                );
            } 
            // Index 87 is shared with getM_Waiting_For_Subtask_Duration.
            final int index = 87;

            
            if ( value != null) {

                // The duration is stored as a Long holding milliseconds; only day-time durations can be stored.
                if(!value.isDayTimeDuration().toBoolean()) {
                // IllegalArgumentException is unchecked and is not an OMRuntimeException, so
                // callers catching only OMRuntimeException will not catch it. A year-month
                // duration such as P1M ends here, because months have no fixed millisecond length.
                throw new IllegalArgumentException("Cannot persist duration "+value+", because it is not a day-time duration.");
                } else {
                // For example, PT1M30S becomes 90000 milliseconds and is stored as a Long. A
                // negative day-time duration gives a negative Long.
                mc.setFieldValue(index,new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
                }
                

            } else { // set to null
                // The NULL is tagged BIGINT, matching the Long that the non-null branch stores.
                mc.setFieldValue(index, new SQLNull(Types.BIGINT));
            }
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
            }
            
        }
        /** Waiting For Subtask Duration - sets the value unless it is null */
         public void  createM_Waiting_For_Subtask_Duration(XsDuration value) throws OMRuntimeException {
            String METHOD="createM_Waiting_For_Subtask_Duration()";       
            if(logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDuration  value: " + //$NON-NLS-1$
                    value
                );
            } 
            
            // Null leaves the duration slot unchanged instead of writing a BIGINT SQLNull.
            if (value == null) {
                 if(logger.isLoggable(WsLevel.FINER)) {
                     logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");   //$NON-NLS-1$
                 }            
                 return;
            }
              // The day-time check in the setter also applies here, so create can throw
              // IllegalArgumentException.
              setM_Waiting_For_Subtask_Duration(value);
              if(logger.isLoggable(WsLevel.FINER)) {
                  logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");   //$NON-NLS-1$
              }
              
         }
           /** Waiting For Subtask Duration - get method */
        public  XsDuration getM_Waiting_For_Subtask_Duration() throws OMRuntimeException {
            String METHOD="getM_Waiting_For_Subtask_Duration";
            if(logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");  //$NON-NLS-1$
            }
            
            // This getter reads slot 87, the one setM_Waiting_For_Subtask_Duration writes.
            final int index = 87;
            

            XsDuration valueToReturn = null;
            
            Object value = mc.getFieldValue(index);
            // The cast to Long below only happens after the SQLNull marker has been ruled out.
            if ( value != null && value instanceof SQLNull) {
                
                if(logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");  //$NON-NLS-1$
                }
                return null;
            }    
            // The stored Long holds milliseconds; convert to seconds for the duration.
            valueToReturn = (value==null) ? null : 
                            new XsDuration(new XsDecimal(((Long) value).longValue()).divide(new XsDecimal(1000L)));
                            
                
            // A stored 90000 becomes XsDecimal 90000 divided by 1000, which is 90, and the
            // duration is built from that number of seconds. A stored 1500 gives 1.5 seconds
            // through the decimal division.
            if(logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn); //$NON-NLS-1$
            } 
            return valueToReturn;
        }
        /** Waiting For Subtask Duration (xs format) - set method **/
        public void setM_Waiting_For_Subtask_Duration_Xs_Format(XsString value) throws OMRuntimeException {
            
            // A text form of the duration, kept in its own slot. Writing it does not touch the
            // millisecond field at index 87, and writing index 87 does not touch this one, so
            // callers keep the two in step themselves.
            String METHOD="setM_Waiting_For_Subtask_Duration_Xs_Format";
            
            if(logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + //$NON-NLS-1$
                    value
                );
            } 
            // Index 88 holds the duration text.
            final int index = 88;

            
            if ( value != null) {
                // The limit is 64 characters. The code does not check whether the text is a valid
                // duration string.
                if ( value.toString().length() > 64) {
                    throw new StringTooLongException("Waiting For Subtask Duration (xs format)", value.toString()); //$NON-NLS-1$
                    
                }
                
                // As with the other string fields, the UTF-8 byte check is optional and uses the
                // same 64 limit.
                if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
                    // Test to make sure that strings are really the proper length
                        try {
                                int serializedLength = value.toString().getBytes("UTF-8").length;
                                if (serializedLength > 64) {
                                    throw new StringTooLongException("Waiting For Subtask Duration (xs format)", value.toString());  //$NON-NLS-1$
                                }
                        } catch (UnsupportedEncodingException e) {
                            throw new OMRuntimeException(e);
                        }
                }
                
                  mc.setFieldValue(index,value.toString());
                

            } else { // set to null
                // Null clears the text field with a VARCHAR-typed SQLNull.
                mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
            }
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
            }
            
        }
        /** Waiting For Subtask Duration (xs format) - sets the value unless it is null */
         public void  createM_Waiting_For_Subtask_Duration_Xs_Format(XsString value) throws OMRuntimeException {
            String METHOD="createM_Waiting_For_Subtask_Duration_Xs_Format()";       
            if(logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + //$NON-NLS-1$
                    value
                );
            } 
            
            // Null input is ignored, so an existing text value is kept.
            if (value == null) {
                 if(logger.isLoggable(WsLevel.FINER)) {
                     logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");   //$NON-NLS-1$
                 }            
                 return;
            }
              // Delegates to the setter, so the 64-character limit applies.
              setM_Waiting_For_Subtask_Duration_Xs_Format(value);
              if(logger.isLoggable(WsLevel.FINER)) {
                  logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");   //$NON-NLS-1$
              }
              
         }
    }
