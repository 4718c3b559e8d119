/*
 * Maps a set of process-execution metrics onto numbered slots of one MonitorContext, using slots
 * 51 to 57. Each setter validates its input and then writes a Long, a String or a typed SQLNull
 * into its slot. Integer input is checked against a range, string input against a character limit
 * and, if the error-handling configuration asks for it, a UTF-8 byte limit. Some setters reject
 * null, while the others store null as SQLNull. Each create method does nothing for null and
 * otherwise calls the matching setter, and each getter reads the same slot back and wraps it in an
 * XsInteger or XsString, returning null for SQLNull or an unset slot.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanProcess_Execution;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.websphere.logging.WsLevel;

import java.io.UnsupportedEncodingException;
import java.sql.Types;
import java.util.logging.Logger;

/**
 * Holds the slot values for one bean instance in its own MonitorContext, so a value written by a
 * setter here is visible only to getters on the same object.
 */
public class BeanProcess_Execution extends BaseBeanProcess_Execution implements Process_Execution
{

	/**
	 * An instance field rather than a static, because it appends the inherited beanCount; it is
	 * passed as the source-class argument of every logp call, so each trace line shows which bean
	 * count wrote it.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor."+"20100428000000"+".mc.persistence.BeanProcess_Execution:"+beanCount;	
	/**
	 * Shared by all instances, and built with a resource-bundle name so the logger can resolve
	 * localized messages; the per-instance name above is used only as the logp source class.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor."+"20100428000000"+".mc.persistence.BeanProcess_Execution","com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Built from two name strings and the fieldNames, metricUsage and metricTypes arrays inherited
	 * from the base class; every accessor below reaches its data only through setFieldValue and
	 * getFieldValue with a fixed index into this context.
	 */
	private MonitorContext mc = new MonitorContext("GLOBAL_PROCESS_MONITOR", "MCT_PROCESSXCTN_"+"20100428000000", fieldNames, metricUsage, metricTypes);
	
 
    /**
     * Accepts null, which is stored as SQLNull(BIGINT) so the slot records an explicit SQL null
     * instead of being left unset. A non-null value outside the XsInteger MIN..MAX range throws
     * NumberOutOfRangeException before anything is written, so the slot keeps its previous
     * content.
     */
    public void setM_Aux_Called_Executions(XsInteger m_Aux_Called_Executions) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{
    	String METHOD = "setM_Aux_Called_Executions";
     
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsInteger  value: " + m_Aux_Called_Executions);
    	// This index must match the one in getM_Aux_Called_Executions; if only one of them
    	// changes, the getter reads a different slot, and its Long cast can fail on a String slot.
    	int index = 51;
    	if (m_Aux_Called_Executions!=null)
        {
    		// The bounds are checked with XsInteger comparisons before toLong is called, so the
    		// value that reaches the slot has already passed both checks; either bound failing is
    		// enough to throw.
    		if ((m_Aux_Called_Executions.greaterThan(XsInteger.MAX).toBoolean()  || m_Aux_Called_Executions.lessThan(XsInteger.MIN).toBoolean()) )
	    		throw new com.ibm.wbimonitor.server.common.exception.NumberOutOfRangeException("Aux Called Executions",m_Aux_Called_Executions.toString());
	    	// The slot always holds a java.lang.Long for a non-null value, which is the exact type
	    	// the getter casts to.
	    	mc.setFieldValue(index,new Long(m_Aux_Called_Executions.toLong()));
    		
        }
        else
    		mc.setFieldValue(index,new SQLNull(Types.BIGINT));
    	
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    	
    }
    
    /**
     * Unlike the setter, a null argument here returns without touching the slot, so whatever the
     * slot held before stays there instead of becoming SQLNull; a non-null value gets the full
     * validation of the setter.
     */
    public void createM_Aux_Called_Executions(XsInteger m_Aux_Called_Executions) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{
		String METHOD = "createM_Aux_Called_Executions()";
		
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsInteger  value: " + m_Aux_Called_Executions);
		
		if (m_Aux_Called_Executions == null)
        {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            
            return;
        }
        
        setM_Aux_Called_Executions(m_Aux_Called_Executions);
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
	}

    /**
     * Two different kinds of "no value" both come back as null: a stored SQLNull, and a slot that
     * getFieldValue reports as null because nothing was ever written to it.
     */
    public XsInteger getM_Aux_Called_Executions() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{
    	 String METHOD = "getM_Aux_Called_Executions";
    	      
         if (logger.isLoggable(WsLevel.FINER))
             logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        
         int index = 51;
 		 XsInteger valueToReturn = null;
 		 
 		 Object value = mc.getFieldValue(index);
 		 // The instanceof test already fails for null, so the explicit null check only makes the
 		 // intent visible; the SQLNull case exits early so it never reaches the Long cast below.
 		 if (value!=null && value instanceof com.ibm.wbimonitor.persistence.SQLNull)
   		 {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            
   	    	return null;
   		 }
 		 // Rebuilds an XsInteger from the stored long, so each call returns a new wrapper; for
 		 // example a stored Long 7 comes back as a new XsInteger(7).
 		 valueToReturn = (value==null? null : new XsInteger (((Long) value).longValue()));

         if (logger.isLoggable(WsLevel.FINER))  
             logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
         
         return valueToReturn;
    }
    
    /**
     * The field is non-nullable, so null throws NullInNonNullableFieldException instead of being
     * stored as SQLNull. Validation happens in order: first the character count, then the optional
     * UTF-8 byte count, and the value is written only after both pass.
     */
    public void setM_Process_Structure(com.ibm.wbimonitor.xml.server.gen.exp.XsString m_Process_Structure) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{
    	String METHOD = "setM_Process_Structure";
     
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + m_Process_Structure);
    	// Slot 52 is shared with getM_Process_Structure, which casts the content to String.
    	int index = 52;
    	if (m_Process_Structure==null)
    	{
    		throw new com.ibm.wbimonitor.server.common.exception.NullInNonNullableFieldException();
    	}
 	    if (m_Process_Structure!=null)
        {
	    	// String.length counts UTF-16 code units, not characters or bytes; "ab€" has length 3
	    	// and passes here even though it is longer in UTF-8.
	    	if (m_Process_Structure.toString().length()>256)
	    		throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException("Process Structure",m_Process_Structure.toString());
	    
    		// The byte check runs only when the error-handling configuration enables it, because a
    		// string within 256 code units can still be too long in UTF-8. For example, 200
    		// characters of which 100 are "é" are 100 + 100*2 = 300 bytes, which is rejected only
    		// with the check on.
    		if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
    		{
				// check if string serialize bytes length (UTF-8) is > 256
    			try
    			{
    				// getBytes allocates the full encoded array just to measure it, and this
    				// happens on every call to the setter while the check is enabled.
    				int serializedLength = m_Process_Structure.toString().getBytes("UTF-8").length;
    			    if (serializedLength>256)
    					throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException("Process Structure",m_Process_Structure.toString());
    			}
    			catch (UnsupportedEncodingException e)
    			{
    				throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e); // should never happen
    			}
    		}
	    		
        	// Stores the plain String from toString, not the XsString wrapper, so the getter must
        	// wrap it again.
        	mc.setFieldValue(index,m_Process_Structure.toString());
        }
        else
    		mc.setFieldValue(index,new SQLNull(Types.VARCHAR));
    	
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    	
    }
    
    /**
     * Because null returns early here, calling create with null is a quiet no-op, while calling
     * setM_Process_Structure with null throws. Callers that need the non-null rule enforced must
     * use the setter directly.
     */
    public void createM_Process_Structure(com.ibm.wbimonitor.xml.server.gen.exp.XsString m_Process_Structure) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{
		String METHOD = "createM_Process_Structure()";
		
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + m_Process_Structure);
		
		if (m_Process_Structure == null)
        {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            
            return;
        }
        
        setM_Process_Structure(m_Process_Structure);
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
	}

    /**
     * Reads slot 52 and returns a new XsString around the stored String, or null for SQLNull or an
     * unset slot.
     */
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Process_Structure() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{
    	 String METHOD = "getM_Process_Structure";
    	      
         if (logger.isLoggable(WsLevel.FINER))
             logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        
         int index = 52;
 		 com.ibm.wbimonitor.xml.server.gen.exp.XsString valueToReturn = null;
 		 
 		 Object value = mc.getFieldValue(index);
 		 if (value!=null && value instanceof com.ibm.wbimonitor.persistence.SQLNull)
   		 {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            
   	    	return null;
   		 }
 		 // The String cast relies on the setter being the only writer of slot 52; any other stored
 		 // type would throw ClassCastException here.
 		 valueToReturn = (value==null? null : new com.ibm.wbimonitor.xml.server.gen.exp.XsString ((String) value));

         if (logger.isLoggable(WsLevel.FINER))  
             logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
         
         return valueToReturn;
    }
    
    /**
     * A nullable string field with a larger limit of 320: null becomes SQLNull(VARCHAR), and
     * longer input throws StringTooLongException with the field label and the rejected value.
     */
    public void setM_Aux_Initiator_Identifier_And_Time_Started_Xs_Format(com.ibm.wbimonitor.xml.server.gen.exp.XsString m_Aux_Initiator_Identifier_And_Time_Started_Xs_Format) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{
    	String METHOD = "setM_Aux_Initiator_Identifier_And_Time_Started_Xs_Format";
     
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + m_Aux_Initiator_Identifier_And_Time_Started_Xs_Format);
    	// Slot 53 is paired with the getter of the same field name below.
    	int index = 53;
    	if (m_Aux_Initiator_Identifier_And_Time_Started_Xs_Format!=null)
        {
	    	// The 320 limit applies to UTF-16 code units first, so input of exactly 320 units
	    	// passes and 321 fails, whatever the configuration.
	    	if (m_Aux_Initiator_Identifier_And_Time_Started_Xs_Format.toString().length()>320)
	    		throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException("Aux Initiator Identifier And Time Started (xs format)",m_Aux_Initiator_Identifier_And_Time_Started_Xs_Format.toString());
	    
    		// With the byte check on, 300 characters of which 30 are three-byte characters such as
    		// "€" measure 270 + 90 = 360 bytes and are rejected, even though they passed the 320
    		// code-unit check.
    		if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
    		{
				// check if string serialize bytes length (UTF-8) is > 320
    			try
    			{
    				int serializedLength = m_Aux_Initiator_Identifier_And_Time_Started_Xs_Format.toString().getBytes("UTF-8").length;
    			    if (serializedLength>320)
    					throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException("Aux Initiator Identifier And Time Started (xs format)",m_Aux_Initiator_Identifier_And_Time_Started_Xs_Format.toString());
    			}
    			catch (UnsupportedEncodingException e)
    			{
    				throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e); // should never happen
    			}
    		}
	    		
        	// Only reached after both length checks pass, so a failed check leaves the old slot
        	// value in place.
        	mc.setFieldValue(index,m_Aux_Initiator_Identifier_And_Time_Started_Xs_Format.toString());
        }
        else
    		mc.setFieldValue(index,new SQLNull(Types.VARCHAR));
    	
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    	
    }
    
    /**
     * Null skips the write entirely, unlike the setter, which would replace the slot with SQLNull.
     */
    public void createM_Aux_Initiator_Identifier_And_Time_Started_Xs_Format(com.ibm.wbimonitor.xml.server.gen.exp.XsString m_Aux_Initiator_Identifier_And_Time_Started_Xs_Format) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{
		String METHOD = "createM_Aux_Initiator_Identifier_And_Time_Started_Xs_Format()";
		
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + m_Aux_Initiator_Identifier_And_Time_Started_Xs_Format);
		
		if (m_Aux_Initiator_Identifier_And_Time_Started_Xs_Format == null)
        {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            
            return;
        }
        
        setM_Aux_Initiator_Identifier_And_Time_Started_Xs_Format(m_Aux_Initiator_Identifier_And_Time_Started_Xs_Format);
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
	}

    /**
     * Mirrors the other string getters: SQLNull or an unset slot 53 gives null, and otherwise the
     * stored String is wrapped in a new XsString.
     */
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Aux_Initiator_Identifier_And_Time_Started_Xs_Format() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{
    	 String METHOD = "getM_Aux_Initiator_Identifier_And_Time_Started_Xs_Format";
    	      
         if (logger.isLoggable(WsLevel.FINER))
             logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        
         int index = 53;
 		 com.ibm.wbimonitor.xml.server.gen.exp.XsString valueToReturn = null;
 		 
 		 Object value = mc.getFieldValue(index);
 		 if (value!=null && value instanceof com.ibm.wbimonitor.persistence.SQLNull)
   		 {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            
   	    	return null;
   		 }
 		 valueToReturn = (value==null? null : new com.ibm.wbimonitor.xml.server.gen.exp.XsString ((String) value));

         if (logger.isLoggable(WsLevel.FINER))  
             logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
         
         return valueToReturn;
    }
    
    /**
     * Non-nullable like setM_Process_Structure: null throws NullInNonNullableFieldException, and
     * the value must fit in 256 code units and, when the configuration check is on, in 256 UTF-8
     * bytes.
     */
    public void setM_Process_Definition_Version(com.ibm.wbimonitor.xml.server.gen.exp.XsString m_Process_Definition_Version) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{
    	String METHOD = "setM_Process_Definition_Version";
     
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + m_Process_Definition_Version);
    	// Slot 54 must stay aligned with getM_Process_Definition_Version.
    	int index = 54;
    	if (m_Process_Definition_Version==null)
    	{
    		throw new com.ibm.wbimonitor.server.common.exception.NullInNonNullableFieldException();
    	}
 	    if (m_Process_Definition_Version!=null)
        {
	    	if (m_Process_Definition_Version.toString().length()>256)
	    		throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException("Process Definition Version",m_Process_Definition_Version.toString());
	    
    		if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
    		{
				// check if string serialize bytes length (UTF-8) is > 256
    			try
    			{
    				// Pure ASCII input has a UTF-8 byte count equal to its length, so for such
    				// input this check can never fail once the code-unit check has passed.
    				int serializedLength = m_Process_Definition_Version.toString().getBytes("UTF-8").length;
    			    if (serializedLength>256)
    					throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException("Process Definition Version",m_Process_Definition_Version.toString());
    			}
    			catch (UnsupportedEncodingException e)
    			{
    				throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e); // should never happen
    			}
    		}
	    		
        	mc.setFieldValue(index,m_Process_Definition_Version.toString());
        }
        else
    		mc.setFieldValue(index,new SQLNull(Types.VARCHAR));
    	
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    	
    }
    
    /**
     * A null argument returns before the setter runs, so the non-null rule of the setter is not
     * enforced through this path.
     */
    public void createM_Process_Definition_Version(com.ibm.wbimonitor.xml.server.gen.exp.XsString m_Process_Definition_Version) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{
		String METHOD = "createM_Process_Definition_Version()";
		
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + m_Process_Definition_Version);
		
		if (m_Process_Definition_Version == null)
        {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            
            return;
        }
        
        setM_Process_Definition_Version(m_Process_Definition_Version);
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
	}

    /**
     * Returns null for SQLNull even though the setter never writes SQLNull into slot 54; this can
     * happen only if the slot got its value from something other than these setters.
     */
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Process_Definition_Version() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{
    	 String METHOD = "getM_Process_Definition_Version";
    	      
         if (logger.isLoggable(WsLevel.FINER))
             logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        
         int index = 54;
 		 com.ibm.wbimonitor.xml.server.gen.exp.XsString valueToReturn = null;
 		 
 		 Object value = mc.getFieldValue(index);
 		 if (value!=null && value instanceof com.ibm.wbimonitor.persistence.SQLNull)
   		 {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            
   	    	return null;
   		 }
 		 valueToReturn = (value==null? null : new com.ibm.wbimonitor.xml.server.gen.exp.XsString ((String) value));

         if (logger.isLoggable(WsLevel.FINER))  
             logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
         
         return valueToReturn;
    }
    
    /**
     * Same 256 limits as the plain version field but nullable: null is written as
     * SQLNull(VARCHAR), not rejected.
     */
    public void setM_Process_Definition_Version_No_Blanks(com.ibm.wbimonitor.xml.server.gen.exp.XsString m_Process_Definition_Version_No_Blanks) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{
    	String METHOD = "setM_Process_Definition_Version_No_Blanks";
     
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + m_Process_Definition_Version_No_Blanks);
    	// Slot 55 is read back by getM_Process_Definition_Version_No_Blanks.
    	int index = 55;
    	if (m_Process_Definition_Version_No_Blanks!=null)
        {
	    	if (m_Process_Definition_Version_No_Blanks.toString().length()>256)
	    		throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException("Process Definition Version No Blanks",m_Process_Definition_Version_No_Blanks.toString());
	    
    		if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
    		{
				// check if string serialize bytes length (UTF-8) is > 256
    			try
    			{
    				// The measured length is the full UTF-8 encoding; for example 130 two-byte
    				// characters give 260 bytes and throw, while 128 give exactly 256 and pass.
    				int serializedLength = m_Process_Definition_Version_No_Blanks.toString().getBytes("UTF-8").length;
    			    if (serializedLength>256)
    					throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException("Process Definition Version No Blanks",m_Process_Definition_Version_No_Blanks.toString());
    			}
    			catch (UnsupportedEncodingException e)
    			{
    				throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e); // should never happen
    			}
    		}
	    		
        	mc.setFieldValue(index,m_Process_Definition_Version_No_Blanks.toString());
        }
        else
    		mc.setFieldValue(index,new SQLNull(Types.VARCHAR));
    	
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    	
    }
    
    /**
     * Null leaves slot 55 untouched; any other value goes through the setter's checks.
     */
    public void createM_Process_Definition_Version_No_Blanks(com.ibm.wbimonitor.xml.server.gen.exp.XsString m_Process_Definition_Version_No_Blanks) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{
		String METHOD = "createM_Process_Definition_Version_No_Blanks()";
		
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + m_Process_Definition_Version_No_Blanks);
		
		if (m_Process_Definition_Version_No_Blanks == null)
        {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            
            return;
        }
        
        setM_Process_Definition_Version_No_Blanks(m_Process_Definition_Version_No_Blanks);
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
	}

    /**
     * Converts slot 55 back to an XsString, mapping SQLNull and an unset slot both to null.
     */
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Process_Definition_Version_No_Blanks() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{
    	 String METHOD = "getM_Process_Definition_Version_No_Blanks";
    	      
         if (logger.isLoggable(WsLevel.FINER))
             logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        
         int index = 55;
 		 com.ibm.wbimonitor.xml.server.gen.exp.XsString valueToReturn = null;
 		 
 		 Object value = mc.getFieldValue(index);
 		 if (value!=null && value instanceof com.ibm.wbimonitor.persistence.SQLNull)
   		 {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            
   	    	return null;
   		 }
 		 valueToReturn = (value==null? null : new com.ibm.wbimonitor.xml.server.gen.exp.XsString ((String) value));

         if (logger.isLoggable(WsLevel.FINER))  
             logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
         
         return valueToReturn;
    }
    
    /**
     * Non-nullable name field: null throws before any length check, and a value longer than 256
     * code units, or 256 UTF-8 bytes when the configuration check is on, throws
     * StringTooLongException labelled "Name".
     */
    public void setM_Name(com.ibm.wbimonitor.xml.server.gen.exp.XsString m_Name) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{
    	String METHOD = "setM_Name";
     
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + m_Name);
    	// Slot 56 is paired with getM_Name.
    	int index = 56;
    	if (m_Name==null)
    	{
    		throw new com.ibm.wbimonitor.server.common.exception.NullInNonNullableFieldException();
    	}
 	    if (m_Name!=null)
        {
	    	if (m_Name.toString().length()>256)
	    		throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException("Name",m_Name.toString());
	    
    		if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
    		{
				// check if string serialize bytes length (UTF-8) is > 256
    			try
    			{
    				// A character outside the Basic Multilingual Plane counts as 2 code units in
    				// the earlier check but 4 bytes here, so 64 such characters are 128 units and
    				// exactly 256 bytes, the largest run of them that fits.
    				int serializedLength = m_Name.toString().getBytes("UTF-8").length;
    			    if (serializedLength>256)
    					throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException("Name",m_Name.toString());
    			}
    			catch (UnsupportedEncodingException e)
    			{
    				throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e); // should never happen
    			}
    		}
	    		
        	mc.setFieldValue(index,m_Name.toString());
        }
        else
    		mc.setFieldValue(index,new SQLNull(Types.VARCHAR));
    	
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    	
    }
    
    /**
     * Null is ignored here instead of raising the non-nullable exception that setM_Name would
     * throw.
     */
    public void createM_Name(com.ibm.wbimonitor.xml.server.gen.exp.XsString m_Name) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{
		String METHOD = "createM_Name()";
		
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + m_Name);
		
		if (m_Name == null)
        {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            
            return;
        }
        
        setM_Name(m_Name);
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
	}

    /**
     * Reads slot 56; a stored String is wrapped in a new XsString, and SQLNull or an unset slot
     * gives null.
     */
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Name() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{
    	 String METHOD = "getM_Name";
    	      
         if (logger.isLoggable(WsLevel.FINER))
             logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        
         int index = 56;
 		 com.ibm.wbimonitor.xml.server.gen.exp.XsString valueToReturn = null;
 		 
 		 Object value = mc.getFieldValue(index);
 		 if (value!=null && value instanceof com.ibm.wbimonitor.persistence.SQLNull)
   		 {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            
   	    	return null;
   		 }
 		 valueToReturn = (value==null? null : new com.ibm.wbimonitor.xml.server.gen.exp.XsString ((String) value));

         if (logger.isLoggable(WsLevel.FINER))  
             logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
         
         return valueToReturn;
    }
    
    /**
     * Nullable description field with the largest limit, 2048: null becomes SQLNull(VARCHAR), and
     * input over 2048 code units, or over 2048 UTF-8 bytes with the configuration check on, throws
     * StringTooLongException.
     */
    public void setM_Process_Execution_Description(com.ibm.wbimonitor.xml.server.gen.exp.XsString m_Process_Execution_Description) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{
    	String METHOD = "setM_Process_Execution_Description";
     
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + m_Process_Execution_Description);
    	// Slot 57 is written here.
    	int index = 57;
    	if (m_Process_Execution_Description!=null)
        {
	    	if (m_Process_Execution_Description.toString().length()>2048)
	    		throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException("Process Execution Description",m_Process_Execution_Description.toString());
	    
    		// 1500 characters all "é" pass the code-unit check but encode to 3000 bytes, so with
    		// the byte check on they are rejected.
    		if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
    		{
				// check if string serialize bytes length (UTF-8) is > 2048
    			try
    			{
    				int serializedLength = m_Process_Execution_Description.toString().getBytes("UTF-8").length;
    			    if (serializedLength>2048)
    					throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException("Process Execution Description",m_Process_Execution_Description.toString());
    			}
    			catch (UnsupportedEncodingException e)
    			{
    				throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e); // should never happen
    			}
    		}
	    		
        	// The String is written only after both checks pass, so a rejected description leaves
        	// slot 57 unchanged.
        	mc.setFieldValue(index,m_Process_Execution_Description.toString());
        }
        else
    		mc.setFieldValue(index,new SQLNull(Types.VARCHAR));
    	
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    	
    }
    

}
