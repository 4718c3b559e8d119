package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContextInterface;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;

import java.util.Collection;
import java.util.List;

/**
 * This is the class which you are intended to interact with.
 * <br>Monitoring context interface for BaseProcess_Version.
 *
 */
public interface BaseProcess_Version extends BaseMonitoringContextInterface {
	  /**
	   * This constant is implicitly public, static and final, so its text is inlined into every
	   * class that refers to it and takes effect there only after recompiling.
	   * BaseProcess_Migration declares a SCHEMA with the same value. A class implementing both
	   * interfaces cannot use the simple name SCHEMA, because the compiler treats it as ambiguous.
	   * It has to write BaseProcess_Version.SCHEMA.
	   */
	  String SCHEMA = "GLOBAL_PROCESS_MONITOR";
	  /**
	   * This value and DCL_TABLENAME share everything after the four-character prefix, MCT_
	   * against DCL_. An edit to the shared part made in only one of them leaves the pair
	   * mismatched. The length is 4 for the prefix, 11 for the middle part, 1 underscore and 14
	   * digits, 30 characters in all. It differs from BaseProcess_Migration.TABLENAME under the
	   * same SCHEMA value, and a class implementing both interfaces must qualify the name.
	   */
	  String TABLENAME = "MCT_PROCESSVRSN_20100428000000";
	  /**
	   * This is the partner of TABLENAME, with the same 30-character layout and tail and a DCL_
	   * prefix in place of MCT_. As an inlined constant, a new value reaches only classes rebuilt
	   * after the change. An implementing class that declares its own DCL_TABLENAME hides this one
	   * rather than replacing it.
	   */
	  String DCL_TABLENAME = "DCL_PROCESSVRSN_20100428000000";

  /**
   * This method is called when this monitoring context is complete (i.e. some termination condition has
   * been met).
   * @param tt
   * @throws OMRuntimeException
   */	
  public void complete(EventWrapper tt) throws OMRuntimeException;
  
  /**
   * This method is called by the Monitoring Context
   * when its persistent attributes have changed
   * and saved successfully.
   * @return updateCount
   * @param tt
   * @throws OMRuntimeException
   */	
  public int updateMonitoringContext(EventWrapper tt) throws OMRuntimeException ;
  
    /**
   * This method is the business logic method which is executed for the Detected inbound event.
   * @param eventWrapper
   * @param result
   * @throws OMRuntimeException
   */  
  public void onIE_Detected(EventWrapper eventWrapper, MCInstanceProcessingResult result) 
    throws OMRuntimeException ;
  /**
   * This is the set method for attribute Process_Definition_Name.
   * <br><br>[M] Process_Definition_Name
   * @param aInput
   * @throws OMRuntimeException
   */	
    public void setM_Process_Definition_Name(XsString aInput) throws OMRuntimeException ;
  /**
   * This is a special method.
   * <br>It cannot be invoked by normal model logic method.
   * <br>It must be called in the _createAndNullify methods in the group and element class in metadata package.
   * @param aInput
   * @throws OMRuntimeException
   */
    public void createM_Process_Definition_Name(XsString aInput) throws OMRuntimeException ;
  /**
   * This is the get method for attribute Process_Definition_Name.
   * <br><br>([M] Process_Definition_Name)
   * @throws OMRuntimeException
   */	
    public XsString getM_Process_Definition_Name() throws OMRuntimeException ;
  /**
   * This is the set method for attribute Version.
   * <br><br>[M] Version
   * @param aInput
   * @throws OMRuntimeException
   */	
    public void setM_Version(XsString aInput) throws OMRuntimeException ;
  /**
   * This is a special method.
   * <br>It cannot be invoked by normal model logic method.
   * <br>It must be called in the _createAndNullify methods in the group and element class in metadata package.
   * @param aInput
   * @throws OMRuntimeException
   */
    public void createM_Version(XsString aInput) throws OMRuntimeException ;
  /**
   * This is the get method for attribute Version.
   * <br><br>([M] Version)
   * @throws OMRuntimeException
   */	
    public XsString getM_Version() throws OMRuntimeException ;
  /**
   * This is the set method for attribute Earliest_Audit_Event_Xs_Format.
   * <br><br>[M] Earliest_Audit_Event_Xs_Format
   * @param aInput
   * @throws OMRuntimeException
   */	
    public void setM_Earliest_Audit_Event_Xs_Format(XsString aInput) throws OMRuntimeException ;
  /**
   * This is a special method.
   * <br>It cannot be invoked by normal model logic method.
   * <br>It must be called in the _createAndNullify methods in the group and element class in metadata package.
   * @param aInput
   * @throws OMRuntimeException
   */
    public void createM_Earliest_Audit_Event_Xs_Format(XsString aInput) throws OMRuntimeException ;
  /**
   * This is the get method for attribute Earliest_Audit_Event_Xs_Format.
   * <br><br>([M] Earliest_Audit_Event_Xs_Format)
   * @throws OMRuntimeException
   */	
    public XsString getM_Earliest_Audit_Event_Xs_Format() throws OMRuntimeException ;
  /**
   * This is the set method for attribute Latest_Audit_Event.
   * <br><br>[M] Latest_Audit_Event
   * @param aInput
   * @throws OMRuntimeException
   */	
    public void setM_Latest_Audit_Event(XsDateTime aInput) throws OMRuntimeException ;
  /**
   * This is a special method.
   * <br>It cannot be invoked by normal model logic method.
   * <br>It must be called in the _createAndNullify methods in the group and element class in metadata package.
   * @param aInput
   * @throws OMRuntimeException
   */
    public void createM_Latest_Audit_Event(XsDateTime aInput) throws OMRuntimeException ;
  /**
   * This is the get method for attribute Latest_Audit_Event.
   * <br><br>([M] Latest_Audit_Event)
   * @throws OMRuntimeException
   */	
    public XsDateTime getM_Latest_Audit_Event() throws OMRuntimeException ;
  /**
   * This is the set method for attribute Earliest_Audit_Event.
   * <br><br>[M] Earliest_Audit_Event
   * @param aInput
   * @throws OMRuntimeException
   */	
    public void setM_Earliest_Audit_Event(XsDateTime aInput) throws OMRuntimeException ;
  /**
   * This is a special method.
   * <br>It cannot be invoked by normal model logic method.
   * <br>It must be called in the _createAndNullify methods in the group and element class in metadata package.
   * @param aInput
   * @throws OMRuntimeException
   */
    public void createM_Earliest_Audit_Event(XsDateTime aInput) throws OMRuntimeException ;
  /**
   * This is the get method for attribute Earliest_Audit_Event.
   * <br><br>([M] Earliest_Audit_Event)
   * @throws OMRuntimeException
   */	
    public XsDateTime getM_Earliest_Audit_Event() throws OMRuntimeException ;
  /**
   * This is the set method for attribute Latest_Audit_Event_Xs_Format.
   * <br><br>[M] Latest_Audit_Event_Xs_Format
   * @param aInput
   * @throws OMRuntimeException
   */	
    public void setM_Latest_Audit_Event_Xs_Format(XsString aInput) throws OMRuntimeException ;
  /**
   * This is a special method.
   * <br>It cannot be invoked by normal model logic method.
   * <br>It must be called in the _createAndNullify methods in the group and element class in metadata package.
   * @param aInput
   * @throws OMRuntimeException
   */
    public void createM_Latest_Audit_Event_Xs_Format(XsString aInput) throws OMRuntimeException ;
  /**
   * This is the get method for attribute Latest_Audit_Event_Xs_Format.
   * <br><br>([M] Latest_Audit_Event_Xs_Format)
   * @throws OMRuntimeException
   */	
    public XsString getM_Latest_Audit_Event_Xs_Format() throws OMRuntimeException ;
  /**
   * This is the set method for attribute Version_No_Blanks.
   * <br><br>[M] Version_No_Blanks
   * @param aInput
   * @throws OMRuntimeException
   */	
    public void setM_Version_No_Blanks(XsString aInput) throws OMRuntimeException ;
  /**
   * This is a special method.
   * <br>It cannot be invoked by normal model logic method.
   * <br>It must be called in the _createAndNullify methods in the group and element class in metadata package.
   * @param aInput
   * @throws OMRuntimeException
   */
    public void createM_Version_No_Blanks(XsString aInput) throws OMRuntimeException ;
  /**
   * This is the get method for attribute Version_No_Blanks.
   * <br><br>([M] Version_No_Blanks)
   * @throws OMRuntimeException
   */	
    public XsString getM_Version_No_Blanks() throws OMRuntimeException ;
  /**
   * This is the set method for attribute ID.
   * <br><br>[M] ID
   * @param aInput
   * @throws OMRuntimeException
   */	
    public void setM_ID(XsString aInput) throws OMRuntimeException ;
  /**
   * This is a special method.
   * <br>It cannot be invoked by normal model logic method.
   * <br>It must be called in the _createAndNullify methods in the group and element class in metadata package.
   * @param aInput
   * @throws OMRuntimeException
   */
    public void createM_ID(XsString aInput) throws OMRuntimeException ;
  /**
   * This is the get method for attribute ID.
   * <br><br>([M] ID)
   * @throws OMRuntimeException
   */	
    public XsString getM_ID() throws OMRuntimeException ;
  /**
   * This is the set method for attribute Name.
   * <br><br>[M] Name
   * @param aInput
   * @throws OMRuntimeException
   */	
    public void setM_Name(XsString aInput) throws OMRuntimeException ;
  /**
   * This is a special method.
   * <br>It cannot be invoked by normal model logic method.
   * <br>It must be called in the _createAndNullify methods in the group and element class in metadata package.
   * @param aInput
   * @throws OMRuntimeException
   */
    public void createM_Name(XsString aInput) throws OMRuntimeException ;
  /**
   * This is the get method for attribute Name.
   * <br><br>([M] Name)
   * @throws OMRuntimeException
   */	
    public XsString getM_Name() throws OMRuntimeException ;
  /**
   * This method evaluates any MapMap situations at this level.
   * @param reapplyCase
   * @throws OMRuntimeException
   */	
    public void fireMapMap_1439(List<SituationReference> reapplyCase) throws OMRuntimeException;

  /**
   * This method evaluates any MapMap situations at this level.
   * @param reapplyCase
   * @throws OMRuntimeException
   */	
    public void fireMapMap_1440(List<SituationReference> reapplyCase) throws OMRuntimeException;

  /**
   * This method evaluates any MapMap situations at this level.
   * @param reapplyCase
   * @throws OMRuntimeException
   */	
    public void fireMapMap_1444(List<SituationReference> reapplyCase) throws OMRuntimeException;

  /**
   * This method evaluates any MapMap situations at this level.
   * @param reapplyCase
   * @throws OMRuntimeException
   */	
    public void fireMapMap_1441(List<SituationReference> reapplyCase) throws OMRuntimeException;

  /**
   * This method evaluates any MapMap situations at this level.
   * @param reapplyCase
   * @throws OMRuntimeException
   */	
    public void fireMapMap_1442(List<SituationReference> reapplyCase) throws OMRuntimeException;

  /**
   * This method evaluates any MapMap situations at this level.
   * @param reapplyCase
   * @throws OMRuntimeException
   */	
    public void fireMapMap_1445(List<SituationReference> reapplyCase) throws OMRuntimeException;

  /**
   * This method evaluates any MapMap situations at this level.
   * @param reapplyCase
   * @throws OMRuntimeException
   */	
    public void fireMapMap_1446(List<SituationReference> reapplyCase) throws OMRuntimeException;

  /**
   * This method evaluates any MapMap situations at this level.
   * @param reapplyCase
   * @throws OMRuntimeException
   */	
    public void fireMapMap_1443(List<SituationReference> reapplyCase) throws OMRuntimeException;

  /**
   * This method evaluates any MapMap situations at this level.
   * @param reapplyCase
   * @throws OMRuntimeException
   */	
    public void fireMapMap_1447(List<SituationReference> reapplyCase) throws OMRuntimeException;

  /**
   * This method returns the direct parent of this Monitoring Context.
   * <br>The parent will always be of a Process_Definition monitoring context.
   * <br>Return type is BaseProcess_Definition.
   */
    public BaseProcess_Definition getParentMC() throws OMRuntimeException ;
  
  /** 
   * This method will return all children, grandchildren et al of this Monitoring Context Instance.
   * <br>Return type is a Collection of Generic MC instances.
   */
  public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren() throws OMRuntimeException; 
  
  /**
   * This method calls the internal _setIsReadyForDeletionToTrue and is called by 
   * a group when it indicates that it is at terminating state.
   * 
   * For example, once an activation is terminated, it must attempt to call this
   * method on its parent (the Monitoring Context Instance containing instances of the 
   * Activation Group).
   */
  public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException;
  
  /**
   * This method returns the isReadyForDeletion flag.
   */     
     public XsBoolean getIsReadyForDeletion() throws OMRuntimeException;
    /**
     * This method sets the isReadyForDeletion flag.  For internal use only!
     */    
     public void setIsReadyForDeletion(XsBoolean flag) throws OMRuntimeException;
    /**
     * This is the get method for attribute Termination Time
     * <br><br>This attribute will audit the time the Monitoring Context reports it is
     * in a terminated state to a Parent Monitoring Context.
     * <br><br>This is an attribute common to all Monitoring Contexts in WBI Analytics.
     * It is not exposed in the Repository model, however it is available for use/triggering
     * Situations.
     */   
     public XsDateTime getTerminationTime() throws OMRuntimeException;


     
     /**
      * This is the set method for attribute Termination Time
      * <br><br>This is an attribute common to all Monitoring Contexts in WBI Analytics.
      * It is not exposed in the Repository model, however it is available for use/triggering
      * Situations.  For internal use only!
      */
     public void setTerminationTime(XsDateTime terminationTime) throws OMRuntimeException;
     
     /**
      * This is the get method for attribute Creation Time
      * <br><br>This is an attribute common to all Monitoring Contexts in WBI Analytics.
      * It is not exposed in the Repository model, however it is available for use/triggering
      * Situations.
      */
     public XsDateTime getCreationTime() throws OMRuntimeException;
     
     
     /**
      * This is the get method for attribute Monitoring Context Instance ID.
      * <br><br>Each Monitoring Context Instance is given a Monitoring Context ID number.
      * This is similar to a tracking ID (Business Operation) and gives the Monitoring Context
      * Instance a readable identifier for the model developer/CBE payload.
      * <br><br>This ID might not be unique per Monitoring Context.
      */   
      public XsInteger getContextInstanceID() throws OMRuntimeException;
      
        /**
     * This method returns an object which may be used to retrieve static metadata regarding this
     * Monitoring Context Instance.
     * <p>
     * For example, the name of the Archive-Schema QML Situation Reference to which this
     * instance creates and maintains.
     * <p>
     * Refer to the Javadoc API for more information
     * </p>
     */
    public StaticMCInstanceMetadata getStaticMCInstanceMetadata();
    
    /**
     * This method returns a valid Persistent Instance ID (a value
     * which is unique across the system) so long as the Monitoring Context
     * is activated.  This value
     * returned by this method will become available after the Monitoring
     * Context Instance has been activated.  If this method is called
     * in the Monitoring Context Activation Event (e.g. in the constructor area
     * <I>intializeNonPersistentAttributes()</I>), it will return zero.
     */
    public long getPersistentInstanceID();
}
