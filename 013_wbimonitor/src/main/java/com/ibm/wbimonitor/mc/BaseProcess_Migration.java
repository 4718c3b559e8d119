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
 * <br>Monitoring context interface for BaseProcess_Migration.
 *
 */
public interface BaseProcess_Migration extends BaseMonitoringContextInterface {
	  /**
	   * Interface fields are implicitly public, static and final, so this String is a compile-time
	   * constant whose value is copied into every class that refers to it. A changed value only
	   * reaches classes that are recompiled afterwards. BaseProcess_Version declares a SCHEMA with
	   * the same text. A class that implements both interfaces inherits two fields named SCHEMA,
	   * and the compiler rejects the bare name as ambiguous. Such code must write
	   * BaseProcess_Migration.SCHEMA or BaseProcess_Version.SCHEMA.
	   */
	  String SCHEMA = "GLOBAL_PROCESS_MONITOR";
	  /**
	   * This value and DCL_TABLENAME differ only in their four-character prefix, MCT_ against
	   * DCL_. The remaining 26 characters are identical, so an edit to that shared part made in
	   * only one of them leaves the two names no longer matching. The length is 4 for the prefix,
	   * 11 for the middle part, 1 underscore and 14 digits, 30 characters in all. A replacement of
	   * a different shape changes that count. The text differs from BaseProcess_Version.TABLENAME
	   * even though both interfaces give SCHEMA the same value. As with SCHEMA, a class
	   * implementing both interfaces must qualify TABLENAME to use it. An implementing class that
	   * declares its own TABLENAME hides this one instead of replacing it, so references through
	   * the interface name still see this value.
	   */
	  String TABLENAME = "MCT_PROCSSMGRTN_20100428000000";
	  /**
	   * This is the partner of TABLENAME. It has the same 30-character layout and the same tail,
	   * and only the DCL_ prefix differs. Because the value is inlined as a constant, editing it
	   * here does not change classes compiled earlier against the old text until they are rebuilt.
	   * A class implementing BaseProcess_Version as well would also inherit a DCL_TABLENAME with
	   * different text, so it must use the qualified name.
	   */
	  String DCL_TABLENAME = "DCL_PROCSSMGRTN_20100428000000";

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
   * This method is the business logic method which is executed for the Started inbound event.
   * @param eventWrapper
   * @param result
   * @throws OMRuntimeException
   */  
  public void onIE_Started(EventWrapper eventWrapper, MCInstanceProcessingResult result) 
    throws OMRuntimeException ;
  /**
   * This method is the business logic method which is executed for the Completed inbound event.
   * @param eventWrapper
   * @param result
   * @throws OMRuntimeException
   */  
  public void onIE_Completed(EventWrapper eventWrapper, MCInstanceProcessingResult result) 
    throws OMRuntimeException ;
  /**
   * This is the set method for attribute Process_Definition_Identifier_Migrated_To.
   * <br><br>[M] Process_Definition_Identifier_Migrated_To
   * @param aInput
   * @throws OMRuntimeException
   */	
    public void setM_Process_Definition_Identifier_Migrated_To(XsString aInput) throws OMRuntimeException ;
  /**
   * This is a special method.
   * <br>It cannot be invoked by normal model logic method.
   * <br>It must be called in the _createAndNullify methods in the group and element class in metadata package.
   * @param aInput
   * @throws OMRuntimeException
   */
    public void createM_Process_Definition_Identifier_Migrated_To(XsString aInput) throws OMRuntimeException ;
  /**
   * This is the get method for attribute Process_Definition_Identifier_Migrated_To.
   * <br><br>([M] Process_Definition_Identifier_Migrated_To)
   * @throws OMRuntimeException
   */	
    public XsString getM_Process_Definition_Identifier_Migrated_To() throws OMRuntimeException ;
  /**
   * This is the set method for attribute Process_Definition_Identifier_Migrated_From.
   * <br><br>[M] Process_Definition_Identifier_Migrated_From
   * @param aInput
   * @throws OMRuntimeException
   */	
    public void setM_Process_Definition_Identifier_Migrated_From(XsString aInput) throws OMRuntimeException ;
  /**
   * This is a special method.
   * <br>It cannot be invoked by normal model logic method.
   * <br>It must be called in the _createAndNullify methods in the group and element class in metadata package.
   * @param aInput
   * @throws OMRuntimeException
   */
    public void createM_Process_Definition_Identifier_Migrated_From(XsString aInput) throws OMRuntimeException ;
  /**
   * This is the get method for attribute Process_Definition_Identifier_Migrated_From.
   * <br><br>([M] Process_Definition_Identifier_Migrated_From)
   * @throws OMRuntimeException
   */	
    public XsString getM_Process_Definition_Identifier_Migrated_From() throws OMRuntimeException ;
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
   * This is the set method for attribute Process_Definition_Version_Migrated_From.
   * <br><br>[M] Process_Definition_Version_Migrated_From
   * @param aInput
   * @throws OMRuntimeException
   */	
    public void setM_Process_Definition_Version_Migrated_From(XsString aInput) throws OMRuntimeException ;
  /**
   * This is a special method.
   * <br>It cannot be invoked by normal model logic method.
   * <br>It must be called in the _createAndNullify methods in the group and element class in metadata package.
   * @param aInput
   * @throws OMRuntimeException
   */
    public void createM_Process_Definition_Version_Migrated_From(XsString aInput) throws OMRuntimeException ;
  /**
   * This is the get method for attribute Process_Definition_Version_Migrated_From.
   * <br><br>([M] Process_Definition_Version_Migrated_From)
   * @throws OMRuntimeException
   */	
    public XsString getM_Process_Definition_Version_Migrated_From() throws OMRuntimeException ;
  /**
   * This is the set method for attribute Earliest_Time_Migration_Started.
   * <br><br>[M] Earliest_Time_Migration_Started
   * @param aInput
   * @throws OMRuntimeException
   */	
    public void setM_Earliest_Time_Migration_Started(XsDateTime aInput) throws OMRuntimeException ;
  /**
   * This is a special method.
   * <br>It cannot be invoked by normal model logic method.
   * <br>It must be called in the _createAndNullify methods in the group and element class in metadata package.
   * @param aInput
   * @throws OMRuntimeException
   */
    public void createM_Earliest_Time_Migration_Started(XsDateTime aInput) throws OMRuntimeException ;
  /**
   * This is the get method for attribute Earliest_Time_Migration_Started.
   * <br><br>([M] Earliest_Time_Migration_Started)
   * @throws OMRuntimeException
   */	
    public XsDateTime getM_Earliest_Time_Migration_Started() throws OMRuntimeException ;
  /**
   * This is the set method for attribute Earliest_Time_Migration_Completed.
   * <br><br>[M] Earliest_Time_Migration_Completed
   * @param aInput
   * @throws OMRuntimeException
   */	
    public void setM_Earliest_Time_Migration_Completed(XsDateTime aInput) throws OMRuntimeException ;
  /**
   * This is a special method.
   * <br>It cannot be invoked by normal model logic method.
   * <br>It must be called in the _createAndNullify methods in the group and element class in metadata package.
   * @param aInput
   * @throws OMRuntimeException
   */
    public void createM_Earliest_Time_Migration_Completed(XsDateTime aInput) throws OMRuntimeException ;
  /**
   * This is the get method for attribute Earliest_Time_Migration_Completed.
   * <br><br>([M] Earliest_Time_Migration_Completed)
   * @throws OMRuntimeException
   */	
    public XsDateTime getM_Earliest_Time_Migration_Completed() throws OMRuntimeException ;
  /**
   * This is the set method for attribute Process_Definition_Version_Migrated_To.
   * <br><br>[M] Process_Definition_Version_Migrated_To
   * @param aInput
   * @throws OMRuntimeException
   */	
    public void setM_Process_Definition_Version_Migrated_To(XsString aInput) throws OMRuntimeException ;
  /**
   * This is a special method.
   * <br>It cannot be invoked by normal model logic method.
   * <br>It must be called in the _createAndNullify methods in the group and element class in metadata package.
   * @param aInput
   * @throws OMRuntimeException
   */
    public void createM_Process_Definition_Version_Migrated_To(XsString aInput) throws OMRuntimeException ;
  /**
   * This is the get method for attribute Process_Definition_Version_Migrated_To.
   * <br><br>([M] Process_Definition_Version_Migrated_To)
   * @throws OMRuntimeException
   */	
    public XsString getM_Process_Definition_Version_Migrated_To() throws OMRuntimeException ;
  /**
   * This is the set method for attribute Latest_Time_Migration_Started.
   * <br><br>[M] Latest_Time_Migration_Started
   * @param aInput
   * @throws OMRuntimeException
   */	
    public void setM_Latest_Time_Migration_Started(XsDateTime aInput) throws OMRuntimeException ;
  /**
   * This is a special method.
   * <br>It cannot be invoked by normal model logic method.
   * <br>It must be called in the _createAndNullify methods in the group and element class in metadata package.
   * @param aInput
   * @throws OMRuntimeException
   */
    public void createM_Latest_Time_Migration_Started(XsDateTime aInput) throws OMRuntimeException ;
  /**
   * This is the get method for attribute Latest_Time_Migration_Started.
   * <br><br>([M] Latest_Time_Migration_Started)
   * @throws OMRuntimeException
   */	
    public XsDateTime getM_Latest_Time_Migration_Started() throws OMRuntimeException ;
  /**
   * This is the set method for attribute Latest_Time_Migration_Completed.
   * <br><br>[M] Latest_Time_Migration_Completed
   * @param aInput
   * @throws OMRuntimeException
   */	
    public void setM_Latest_Time_Migration_Completed(XsDateTime aInput) throws OMRuntimeException ;
  /**
   * This is a special method.
   * <br>It cannot be invoked by normal model logic method.
   * <br>It must be called in the _createAndNullify methods in the group and element class in metadata package.
   * @param aInput
   * @throws OMRuntimeException
   */
    public void createM_Latest_Time_Migration_Completed(XsDateTime aInput) throws OMRuntimeException ;
  /**
   * This is the get method for attribute Latest_Time_Migration_Completed.
   * <br><br>([M] Latest_Time_Migration_Completed)
   * @throws OMRuntimeException
   */	
    public XsDateTime getM_Latest_Time_Migration_Completed() throws OMRuntimeException ;
  /**
   * This is the set method for attribute Latest_Time_Migration_Completed_Xs_Format.
   * <br><br>[M] Latest_Time_Migration_Completed_Xs_Format
   * @param aInput
   * @throws OMRuntimeException
   */	
    public void setM_Latest_Time_Migration_Completed_Xs_Format(XsString aInput) throws OMRuntimeException ;
  /**
   * This is a special method.
   * <br>It cannot be invoked by normal model logic method.
   * <br>It must be called in the _createAndNullify methods in the group and element class in metadata package.
   * @param aInput
   * @throws OMRuntimeException
   */
    public void createM_Latest_Time_Migration_Completed_Xs_Format(XsString aInput) throws OMRuntimeException ;
  /**
   * This is the get method for attribute Latest_Time_Migration_Completed_Xs_Format.
   * <br><br>([M] Latest_Time_Migration_Completed_Xs_Format)
   * @throws OMRuntimeException
   */	
    public XsString getM_Latest_Time_Migration_Completed_Xs_Format() throws OMRuntimeException ;
  /**
   * This is the set method for attribute Earliest_Time_Migration_Completed_Xs_Format.
   * <br><br>[M] Earliest_Time_Migration_Completed_Xs_Format
   * @param aInput
   * @throws OMRuntimeException
   */	
    public void setM_Earliest_Time_Migration_Completed_Xs_Format(XsString aInput) throws OMRuntimeException ;
  /**
   * This is a special method.
   * <br>It cannot be invoked by normal model logic method.
   * <br>It must be called in the _createAndNullify methods in the group and element class in metadata package.
   * @param aInput
   * @throws OMRuntimeException
   */
    public void createM_Earliest_Time_Migration_Completed_Xs_Format(XsString aInput) throws OMRuntimeException ;
  /**
   * This is the get method for attribute Earliest_Time_Migration_Completed_Xs_Format.
   * <br><br>([M] Earliest_Time_Migration_Completed_Xs_Format)
   * @throws OMRuntimeException
   */	
    public XsString getM_Earliest_Time_Migration_Completed_Xs_Format() throws OMRuntimeException ;
  /**
   * This is the set method for attribute Latest_Time_Migration_Started_Xs_Format.
   * <br><br>[M] Latest_Time_Migration_Started_Xs_Format
   * @param aInput
   * @throws OMRuntimeException
   */	
    public void setM_Latest_Time_Migration_Started_Xs_Format(XsString aInput) throws OMRuntimeException ;
  /**
   * This is a special method.
   * <br>It cannot be invoked by normal model logic method.
   * <br>It must be called in the _createAndNullify methods in the group and element class in metadata package.
   * @param aInput
   * @throws OMRuntimeException
   */
    public void createM_Latest_Time_Migration_Started_Xs_Format(XsString aInput) throws OMRuntimeException ;
  /**
   * This is the get method for attribute Latest_Time_Migration_Started_Xs_Format.
   * <br><br>([M] Latest_Time_Migration_Started_Xs_Format)
   * @throws OMRuntimeException
   */	
    public XsString getM_Latest_Time_Migration_Started_Xs_Format() throws OMRuntimeException ;
  /**
   * This is the set method for attribute Earliest_Time_Migration_Started_Xs_Format.
   * <br><br>[M] Earliest_Time_Migration_Started_Xs_Format
   * @param aInput
   * @throws OMRuntimeException
   */	
    public void setM_Earliest_Time_Migration_Started_Xs_Format(XsString aInput) throws OMRuntimeException ;
  /**
   * This is a special method.
   * <br>It cannot be invoked by normal model logic method.
   * <br>It must be called in the _createAndNullify methods in the group and element class in metadata package.
   * @param aInput
   * @throws OMRuntimeException
   */
    public void createM_Earliest_Time_Migration_Started_Xs_Format(XsString aInput) throws OMRuntimeException ;
  /**
   * This is the get method for attribute Earliest_Time_Migration_Started_Xs_Format.
   * <br><br>([M] Earliest_Time_Migration_Started_Xs_Format)
   * @throws OMRuntimeException
   */	
    public XsString getM_Earliest_Time_Migration_Started_Xs_Format() throws OMRuntimeException ;
  /**
   * This is the set method for attribute Process_Definition_Version_Migrated_To_No_Blanks.
   * <br><br>[M] Process_Definition_Version_Migrated_To_No_Blanks
   * @param aInput
   * @throws OMRuntimeException
   */	
    public void setM_Process_Definition_Version_Migrated_To_No_Blanks(XsString aInput) throws OMRuntimeException ;
  /**
   * This is a special method.
   * <br>It cannot be invoked by normal model logic method.
   * <br>It must be called in the _createAndNullify methods in the group and element class in metadata package.
   * @param aInput
   * @throws OMRuntimeException
   */
    public void createM_Process_Definition_Version_Migrated_To_No_Blanks(XsString aInput) throws OMRuntimeException ;
  /**
   * This is the get method for attribute Process_Definition_Version_Migrated_To_No_Blanks.
   * <br><br>([M] Process_Definition_Version_Migrated_To_No_Blanks)
   * @throws OMRuntimeException
   */	
    public XsString getM_Process_Definition_Version_Migrated_To_No_Blanks() throws OMRuntimeException ;
  /**
   * This is the set method for attribute Process_Definition_Version_Migrated_From_No_Blanks.
   * <br><br>[M] Process_Definition_Version_Migrated_From_No_Blanks
   * @param aInput
   * @throws OMRuntimeException
   */	
    public void setM_Process_Definition_Version_Migrated_From_No_Blanks(XsString aInput) throws OMRuntimeException ;
  /**
   * This is a special method.
   * <br>It cannot be invoked by normal model logic method.
   * <br>It must be called in the _createAndNullify methods in the group and element class in metadata package.
   * @param aInput
   * @throws OMRuntimeException
   */
    public void createM_Process_Definition_Version_Migrated_From_No_Blanks(XsString aInput) throws OMRuntimeException ;
  /**
   * This is the get method for attribute Process_Definition_Version_Migrated_From_No_Blanks.
   * <br><br>([M] Process_Definition_Version_Migrated_From_No_Blanks)
   * @throws OMRuntimeException
   */	
    public XsString getM_Process_Definition_Version_Migrated_From_No_Blanks() throws OMRuntimeException ;
  /**
   * This method evaluates any MapMap situations at this level.
   * @param reapplyCase
   * @throws OMRuntimeException
   */	
    public void fireMapMap_1373(List<SituationReference> reapplyCase) throws OMRuntimeException;

  /**
   * This method evaluates any MapMap situations at this level.
   * @param reapplyCase
   * @throws OMRuntimeException
   */	
    public void fireMapMap_1384(List<SituationReference> reapplyCase) throws OMRuntimeException;

  /**
   * This method evaluates any MapMap situations at this level.
   * @param reapplyCase
   * @throws OMRuntimeException
   */	
    public void fireMapMap_1374(List<SituationReference> reapplyCase) throws OMRuntimeException;

  /**
   * This method evaluates any MapMap situations at this level.
   * @param reapplyCase
   * @throws OMRuntimeException
   */	
    public void fireMapMap_1385(List<SituationReference> reapplyCase) throws OMRuntimeException;

  /**
   * This method evaluates any MapMap situations at this level.
   * @param reapplyCase
   * @throws OMRuntimeException
   */	
    public void fireMapMap_1375(List<SituationReference> reapplyCase) throws OMRuntimeException;

  /**
   * This method evaluates any MapMap situations at this level.
   * @param reapplyCase
   * @throws OMRuntimeException
   */	
    public void fireMapMap_1386(List<SituationReference> reapplyCase) throws OMRuntimeException;

  /**
   * This method evaluates any MapMap situations at this level.
   * @param reapplyCase
   * @throws OMRuntimeException
   */	
    public void fireMapMap_1376(List<SituationReference> reapplyCase) throws OMRuntimeException;

  /**
   * This method evaluates any MapMap situations at this level.
   * @param reapplyCase
   * @throws OMRuntimeException
   */	
    public void fireMapMap_1387(List<SituationReference> reapplyCase) throws OMRuntimeException;

  /**
   * This method evaluates any MapMap situations at this level.
   * @param reapplyCase
   * @throws OMRuntimeException
   */	
    public void fireMapMap_1377(List<SituationReference> reapplyCase) throws OMRuntimeException;

  /**
   * This method evaluates any MapMap situations at this level.
   * @param reapplyCase
   * @throws OMRuntimeException
   */	
    public void fireMapMap_1388(List<SituationReference> reapplyCase) throws OMRuntimeException;

  /**
   * This method evaluates any MapMap situations at this level.
   * @param reapplyCase
   * @throws OMRuntimeException
   */	
    public void fireMapMap_1378(List<SituationReference> reapplyCase) throws OMRuntimeException;

  /**
   * This method evaluates any MapMap situations at this level.
   * @param reapplyCase
   * @throws OMRuntimeException
   */	
    public void fireMapMap_1389(List<SituationReference> reapplyCase) throws OMRuntimeException;

  /**
   * This method evaluates any MapMap situations at this level.
   * @param reapplyCase
   * @throws OMRuntimeException
   */	
    public void fireMapMap_1379(List<SituationReference> reapplyCase) throws OMRuntimeException;

  /**
   * This method evaluates any MapMap situations at this level.
   * @param reapplyCase
   * @throws OMRuntimeException
   */	
    public void fireMapMap_1390(List<SituationReference> reapplyCase) throws OMRuntimeException;

  /**
   * This method evaluates any MapMap situations at this level.
   * @param reapplyCase
   * @throws OMRuntimeException
   */	
    public void fireMapMap_1391(List<SituationReference> reapplyCase) throws OMRuntimeException;

  /**
   * This method evaluates any MapMap situations at this level.
   * @param reapplyCase
   * @throws OMRuntimeException
   */	
    public void fireMapMap_1392(List<SituationReference> reapplyCase) throws OMRuntimeException;

  /**
   * This method evaluates any MapMap situations at this level.
   * @param reapplyCase
   * @throws OMRuntimeException
   */	
    public void fireMapMap_1380(List<SituationReference> reapplyCase) throws OMRuntimeException;

  /**
   * This method evaluates any MapMap situations at this level.
   * @param reapplyCase
   * @throws OMRuntimeException
   */	
    public void fireMapMap_1381(List<SituationReference> reapplyCase) throws OMRuntimeException;

  /**
   * This method evaluates any MapMap situations at this level.
   * @param reapplyCase
   * @throws OMRuntimeException
   */	
    public void fireMapMap_1382(List<SituationReference> reapplyCase) throws OMRuntimeException;

  /**
   * This method evaluates any MapMap situations at this level.
   * @param reapplyCase
   * @throws OMRuntimeException
   */	
    public void fireMapMap_1383(List<SituationReference> reapplyCase) throws OMRuntimeException;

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
