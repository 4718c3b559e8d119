package com.ibm.wbimonitor.security.spi;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.wbimonitor.persistence.FgsSecurityFilter;
import com.ibm.wbimonitor.persistence.exceptions.PersistenceException;
import com.ibm.wbimonitor.persistence.metamodel.spi.HorribleTomHackForLackOfForeignKeys;
import com.ibm.wbimonitor.persistence.metamodel.spi.MetaModelPersistenceException;
import com.ibm.wbimonitor.persistence.metamodel.spi.MetaModelPersistenceManager;
import com.ibm.wbimonitor.persistence.metamodel.spi.Model;
import com.ibm.wbimonitor.repository.BaseAccess;
import com.ibm.wbimonitor.repository.DataAccessException;
import com.ibm.wbimonitor.rest.util.ResourceUtils;
import com.ibm.wbimonitor.security.FGSInterfaceMessageHelper;
import com.ibm.wbimonitor.security.FineGrainedSecurityUtility;
import com.ibm.wbimonitor.security.beans.FgsSecurityFilterBean;
import com.ibm.wbimonitor.security.beans.SecurityFilterMigrationResultsBean;
import com.ibm.wbimonitor.security.exceptions.FGSParmValidationException;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.security.WSSecurityException;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.sql.DataSource;

/**
 * Data access method implementation for fine-grained security objects
 * 
 * This class executes the operations for setting and retrieving
 * FGS security-related data to and from the repository.
 *
 */
public class FineGrainedSecurityAccess extends BaseAccess{
	/**
	 * Repository access for fine-grained security filters. Every query and write goes through the
	 * inherited monrepos.
	 */
	public static final String COPYRIGHT = "Copyright Example Vendor 2010, 2012.";
	private static final String className = FineGrainedSecurityAccess.class.getName();
	protected static Logger logger =
		Logger.getLogger(FineGrainedSecurityAccess.class.getName(),
				"com.ibm.wbimonitor.security.messages");
	
	/**
	 * Result codes stored in SecurityFilterMigrationResultsBean. Operations start at SUCCESS and
	 * switch to FAILURE on a rejected input or a failed step.
	 */
	public static final int SUCCESS = 1;
	public static final int WARNING = 0;
	public static final int FAILURE = -1;
	
	//Constants for JSON input/output
	public static final String MODELID = "model";
	public static final String OBJECT_TYPE = "objtype";
	public static final String MCID = "mc";
	public static final String OBJECT_ID = "obj";
	public static final String USERID = "user";
	public static final String USERDN = "userdn";
	public static final String GROUPID = "group";
	public static final String GROUPDN= "groupdn";
	public static final String INCLUDEGROUPS = "includegroups";
	/**
	 * Charset used to turn the serialized export JSON into the result stream.
	 */
	public static final String UTF8 = "UTF-8";
	
    /** Constructs a data access object based on an existing JDBC connection.
     * @param conn connection
     */
	public FineGrainedSecurityAccess(Connection conn) throws SQLException {
		super(conn);
	}
	   /** Constructs a data access object based on a datasource for getting JDBC
     * connections.
     * @param datasource
     */
	public FineGrainedSecurityAccess(DataSource datasource) throws SQLException {
		super(datasource);
	}
	
    /** Constructs a data access object for a given metamodel, based
     * on a metamodel ID.
     * @param id_metamodel
     */
	public FineGrainedSecurityAccess(String id_metamodel) throws SQLException {
		super(id_metamodel);	
	}

	/**
	 * Constructs a data access object.
	 */
	public FineGrainedSecurityAccess() throws SQLException{
		super();
	}
	

	
	
	/**
	 * Method to retrieve the security filter data for a model by monitoring context and user.
	 * This is the persistance layer implementation.
	 * @param modelID
	 * @param mcID
	 * @param entityName
	 * @return FGSSecurityFilterBean, or null if no filter was found
	 * @throws SecurityAccessException
	 */
	public FgsSecurityFilterBean getFGSSecurityFilterByModelId_McID_Entity(String modelID, String mcID, String entityName)throws SecurityAccessException {

    	final String methodName = "getFGSSecurityFilterByModelId_McID_UserName()";

    	if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, className, methodName, "Entry");
        }
    	
    	// The bean is built up front and replaced by null when no filter matches, so callers must
    	// check for null.
    	FgsSecurityFilterBean filterBean = new FgsSecurityFilterBean();
    	
    	try {
    		// PersistenceException is wrapped in SecurityAccessException, and no partial bean is
    		// ever returned.
    		FgsSecurityFilter secFilter = this.monrepos.getFgsSecurityFilterByREPOSMCIdAndEntityIdAndEntityType(modelID, mcID, entityName);
    		
    		if(secFilter!=null){

    			filterBean.setModelId(secFilter.getModelId());
    			filterBean.setMcId(secFilter.getMCId());
    			filterBean.setEntityId(secFilter.getEntityId());
    			filterBean.setEntityType(secFilter.getEntityType());
    			filterBean.setFilterValue(secFilter.getFilterValue());
    			filterBean.setDisplayIndicator(secFilter.getDisplayIndication());
    		}else{
    			filterBean=null;
    		}
    		
		} 
    	catch (PersistenceException e) {
			FFDCFilter.processException(e,
					"com.ibm.wbimonitor.security.spi.FineGrainedSecurityAccess.getFGSSecurityFilterByModelId_McID_UserName", "221", this);
			throw new SecurityAccessException(e);
		}
    	
    	  
    	if (logger.isLoggable(Level.FINEST)) {
    		logger.exiting(className, methodName);
        }
		return filterBean;
		
    	
	
	}

	/**
	 * Method to import security filters from a stream into the repository.
	 * @param data
	 * @return the results of the import
	 * @throws DataAccessException 
	 */
	public SecurityFilterMigrationResultsBean importSecurityFilters(byte[] data)
			throws DataAccessException {

    	// Parses the whole byte array as one JSON document and writes each entry of
    	// SecurityFilterArray in turn. The final message always reports how many entries were
    	// written.
    	final String methodName = "importSecurityFilters()";

    	if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, className, methodName, "Entry");
        }
    	
        SecurityFilterMigrationResultsBean resultsBean = new SecurityFilterMigrationResultsBean();
		resultsBean.setResultCode(SUCCESS);
		int numImported=0;
		JSONObject json = new JSONObject();
		
		try {
		     ByteArrayInputStream bis = new ByteArrayInputStream(data);
		     if (logger.isLoggable(WsLevel.FINEST)) {
					// Arrays.toString prints the numeric byte values, not the decoded text.
					logger.logp(WsLevel.FINEST, className, methodName, "Filter from import: " +Arrays.toString(data));
		     }
	         // The top level must be a JSON object, or parse throws an IOException. Only IOException
	         // is caught here, and it is turned into a result message.
	         json = JSONObject.parse(bis);
		     if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, className, methodName, "JSON Filter from parser: " +json);
		     }
		} catch (IOException e) {
			FFDCFilter.processException(e, className + "." + methodName,
					"1867", e);
			resultsBean.setResultCode(FAILURE);												
			resultsBean.addMsg(FGSInterfaceMessageHelper.getMessage("CWMDS7022E"));
			return resultsBean;									
		}
		JSONArray filterArray = new JSONArray();
		
		  // Only a missing key is rejected here. A key that is present but holds null skips the
		  // loop, leaving the result SUCCESS with an import count of 0.
		  if (!json.containsKey("SecurityFilterArray")){
		    //This checks for the minimum requirement of having the top tag for the filter export
				resultsBean.setResultCode(FAILURE);												
				resultsBean.addMsg(FGSInterfaceMessageHelper.getMessage("CWMDS7031E"));
				return resultsBean;									
				   
		   }
		filterArray=(JSONArray) json.get("SecurityFilterArray");


		if (filterArray!=null){
			
			//Need a filter bean for every individual entry we process 
			FgsSecurityFilterBean fgsSecFilterBean=null;
			for (Iterator it = filterArray.iterator(); it.hasNext();){

				JSONObject myJSONObject = new JSONObject();
				// Each array element must be a JSON object for this cast to succeed.
				myJSONObject =(JSONObject) it.next();
				fgsSecFilterBean=null;

				//Create filter bean
				try {
					// A bad entry marks the whole result FAILURE, yet the remaining entries are
					// still processed. Example: 5 entries with 1 rejected give FAILURE and an
					// import count of 4.
					fgsSecFilterBean=FineGrainedSecurityUtility.createFilterBeanFromImportJSON(myJSONObject);
				} catch (SecurityAccessException e1) {
						//Should always have valid input from JSON parser, but just in case FFDC it and move on to next entry...
						FFDCFilter.processException(e1, "FineGrainedSecurityAccess::importSecurityFilters", "1869", this,
							new Object[] {data});
						resultsBean.setResultCode(FAILURE);
						resultsBean.addMsg(e1.getLocalizedMessage());
					continue;
				}
				
               //Validate input. If we find an invalid entry, put out message and move
                //on to the next entry
                try {
					// Use the bean returned by validation rather than the one passed in. The
					// reposMCID handed to addOrUpdateFGSSecurityFilter below comes from this
					// returned bean.
					fgsSecFilterBean=FineGrainedSecurityUtility.validateSecurityFilter(monrepos.getConnection(),fgsSecFilterBean);
				} catch (SecurityAccessException e1) {
					// Validation failed.  Put out message 
					FFDCFilter.processException(e1, "FineGrainedSecurityAccess::importSecurityFilters", "1870", this,
							new Object[] {data});
					resultsBean.setResultCode(FAILURE);
					resultsBean.addMsg(e1.getLocalizedMessage());
					continue;
				}
	
		    	//Now call the add or update FGSSecurityFilter method. 
		        try {
		        	// Adds a new filter or updates an existing one, keyed by the values taken from
		        	// the validated bean.
		        	monrepos.addOrUpdateFGSSecurityFilter(fgsSecFilterBean.getReposMCID(), fgsSecFilterBean.getModelId(), fgsSecFilterBean.getMcId(), fgsSecFilterBean.getEntityId(), fgsSecFilterBean.getEntityType(), fgsSecFilterBean.getDisplayIndicator(), fgsSecFilterBean.getFilterValue(), false);
	   		    	// The count rises only after the repository write returns. A failure while
	   		    	// flagging the model caches afterwards is only logged through FFDC and still
	   		    	// counts the entry as imported.
	   		    	numImported++;
	   		    	
	   		    	//Flag the caches of this filter's model for an update
	   		    	try {
	   		    		
	   		    		String modelID=fgsSecFilterBean.getModelId();
	   		    		// The model ID written with the filter at the line above is the bean's
	   		    		// value as is. The metamodel lookup uses the ID returned by
	   		    		// uncorruptedModelId instead.
	   		    		modelID=HorribleTomHackForLackOfForeignKeys.uncorruptedModelId(modelID);
	   		    	    Model metaModel=MetaModelPersistenceManager.getDEFAULT().getMetaModel(modelID);
	   		    	    // Both FGS timestamps are set, each from its own calendar instance, and
	   		    	    // the model is then persisted once.
	   		    	    metaModel.setFGSLastUpdateCognos(new GregorianCalendar());
	   		    	    metaModel.setFGSLastUpdateSecFilter(new GregorianCalendar());
	   		    	    MetaModelPersistenceManager.getDEFAULT().persist(metaModel);
	   				} catch (MetaModelPersistenceException e) {
	   					FFDCFilter.processException(e,
	   						"com.ibm.wbimonitor.security.spi.importSecurityFilters", "260", new Object[] { data });
	   				}      
	   			
		        } 
		        catch (com.ibm.wbimonitor.persistence.exceptions.PersistenceException e) {
					FFDCFilter.processException(e,
						"com.ibm.wbimonitor.security.spi.FineGrainedSecurityAccess.importSecurityFilters", "210", this);
					// A repository failure for one entry adds a message and sets the result code
					// to FAILURE. The loop goes on with the next entry.
					resultsBean.setResultCode(FAILURE);
					resultsBean.addMsg(FGSInterfaceMessageHelper.getMessage(e.getLocalizedMessage()));
				}
			}
		}
		
		resultsBean.addMsg(FGSInterfaceMessageHelper.getMessage("CWMDS7010I", numImported));	

    	if (logger.isLoggable(Level.FINEST)) {
    		logger.exiting(className, methodName);
        }
		return resultsBean;
	}



	public SecurityFilterMigrationResultsBean exportSecurityFilters(String modelId,
			String mcId, String entityId, String entityType, Boolean includeGroups)
			throws DataAccessException {
		// Exports filters selected by any combination of model, context and entity. The result
		// bean carries the stream, a result code and messages.
		final String methodName = "exportSecurityFilters()";

    	if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, className, methodName, "Entry modelId="+ modelId+ "   mcId=" + mcId+ "  entityId=" + entityId+ "   entityType=" + entityType+ ",  includeGroups=" + includeGroups);
        }
    	
        SecurityFilterMigrationResultsBean resultsBean = new SecurityFilterMigrationResultsBean();
		resultsBean.setResultCode(SUCCESS);
	    int numExported=0;

	   try {
	    //Do data validation
			   if (modelId != null) {	
				   // Validation order matters: the model ID is checked first, then the context
				   // within that model, then a context given without a model. Any failure returns
				   // at once with no stream set.
				   if (!FineGrainedSecurityUtility.isModelIDValid(modelId)){
					 resultsBean.setResultCode(FAILURE);
					 resultsBean.addMsg(FGSInterfaceMessageHelper.getMessage("CWMDS7013E",modelId));
					 return resultsBean;
				 }
			}	
			if (modelId != null && mcId != null) {	
				 if (!FineGrainedSecurityUtility.isMCIDValid(modelId, mcId)){
					 resultsBean.setResultCode(FAILURE);
					   resultsBean.addMsg(FGSInterfaceMessageHelper.getMessage("CWMDS7014E",mcId, modelId));
					 return resultsBean;
				 }
			}
			// A monitoring context is only meaningful inside a model, so a context without a model
			// is rejected.
			if (modelId == null && mcId != null){
				   resultsBean.setResultCode(FAILURE);
				   resultsBean.addMsg(FGSInterfaceMessageHelper.getMessage("CWMDS7050E"));
					return resultsBean;
			}
			// includeGroups is unboxed here, so a null Boolean throws NullPointerException. Group
			// expansion needs an entity to start from.
			if(includeGroups && entityId==null){
				  resultsBean.setResultCode(FAILURE);
				  resultsBean.addMsg(FGSInterfaceMessageHelper.getMessage("CWMDS7051E"));
					 return resultsBean;
			}
			
	   
			//List to hold the FgsSecurityFilterBeans that the respective calls from the database will return
			List<FgsSecurityFilterBean> secFilterList = new ArrayList();
	   
	   
	   //Possible scenarios:
               //1. Nothing specified- export everything
               if (modelId==null && mcId ==null && entityId==null){
            	   if (logger.isLoggable(WsLevel.FINEST)) {
            		   logger.logp(WsLevel.FINEST, className, methodName, "Nothing specified, exporting all security filters."); 
            	   }
            	   List<FgsSecurityFilterBean> fgsSecurityFilterBeanList = this.monrepos.getFgsSecurityFilterAll();
            	   numExported=fgsSecurityFilterBeanList.size();
            	   // The export is serialized JSON encoded as UTF-8 bytes. The same encoding must
            	   // be assumed when the stream is read back by import.
            	   resultsBean.setStream(ResourceUtils.getSerializedJSON(
										  FineGrainedSecurityUtility.createExportJSONFromFilterBean(fgsSecurityFilterBeanList)).getBytes(UTF8));
               }
               //2. Just ModelID specified- export security filters for that model
               if (modelId!=null && mcId ==null && entityId==null){
            	   if (logger.isLoggable(WsLevel.FINEST)) {
            		   logger.logp(WsLevel.FINEST, className, methodName, "Monitoring model specified, exporting all security filters for model: " + modelId); 
            	   }
            	   List<FgsSecurityFilterBean> fgsSecurityFilterBeanList = this.monrepos.getFgsSecurityFilterByModelId(modelId);
            	   numExported=fgsSecurityFilterBeanList.size();
            	   resultsBean.setStream(ResourceUtils.getSerializedJSON(
										  FineGrainedSecurityUtility.createExportJSONFromFilterBean(fgsSecurityFilterBeanList)).getBytes(UTF8));
               }
               //3. Model and MCID specified- export security filters for the context
               if (modelId!=null && mcId !=null && entityId==null){
            	   if (logger.isLoggable(WsLevel.FINEST)) {
            		   logger.logp(WsLevel.FINEST, className, methodName, "Monitoring model and Monitoring Context specified, exporting all security filters for model: " + modelId + ",  mcID: " + mcId); 
            	   }
            	   List<FgsSecurityFilterBean> fgsSecurityFilterBeanList = this.monrepos.getFgsSecurityFilterByModelIdAndMcId(modelId, mcId);
            	   numExported=fgsSecurityFilterBeanList.size();
            	   resultsBean.setStream(ResourceUtils.getSerializedJSON(
										  FineGrainedSecurityUtility.createExportJSONFromFilterBean(fgsSecurityFilterBeanList)).getBytes(UTF8));

               }
               //4. entityID and entityType: Depending on what's possible, we are filtering based on what's provided
               
               if (entityId!=null && entityType != null){
            	   String dn=null;
            	   String type=null;
            		//Before we go any further try to get the DN.  If it is passed as the user name or group name
            	   try {
            		   // Entity types are matched ignoring case. UserID and GroupID are resolved
            		   // to a DN through the utility, while UserDN and GroupDN are used as given.
            		   // Any other type leaves dn null but still sets type "Group".
            		   if (entityType.equalsIgnoreCase("UserID") || entityType.equalsIgnoreCase("UserDN")){
            			   //Retrieve the UserDN
            			   if (entityType.equalsIgnoreCase("UserID")){ 
            				   dn = FineGrainedSecurityUtility.getUserDN(entityId);
            			   }else{
            				   dn=entityId;
            			   }
            			   type="User"; 
            		   } else {
            			   //Retrieve the group DN
            			   if (entityType.equalsIgnoreCase("GroupID") || entityType.equalsIgnoreCase("GroupDN")){
            				   if (entityType.equalsIgnoreCase("GroupID")){ 
            					   dn= FineGrainedSecurityUtility.getGroupDN(entityId);
            				   }else{
            					   dn = entityId;
            				   }
            			   }
            			   type="Group"; 
            		   }
					} catch (RemoteException e1) {
						FFDCFilter.processException(e1,"com.ibm.wbimonitor.security.spi.FineGrainedSecurityAccess.exportSecurityFilters", "278", this);
    		    		throw new DataAccessException(e1);
					} catch (WSSecurityException e1) {
						FFDCFilter.processException(e1,"com.ibm.wbimonitor.security.spi.FineGrainedSecurityAccess.exportSecurityFilters", "284", this);
    		    		throw new DataAccessException(e1);
					}    	        	   
            	   // The DN could not be resolved, either because the lookup returned null or
            	   // because the entity type was not recognised. This sets FAILURE and adds a
            	   // message naming the type and ID.
            	   if (dn==null){
            		   //This catches cases where the DN can't be determined from the given entity ID and type.
                       resultsBean.setResultCode(FAILURE);
                       resultsBean.addMsg(FGSInterfaceMessageHelper.getMessage("CWMDS7016E",entityType,entityId));
                       return resultsBean;
            	   	}
            	   List entityFilters= new ArrayList<FgsSecurityFilterBean>();
            	    //4a. No Monitoring Model Specified
            		if (modelId==null && mcId==null){
                 	   if (logger.isLoggable(WsLevel.FINEST)) {
                 		   logger.logp(WsLevel.FINEST, className, methodName, "Entity ID and type detected, exporting filters for entityId: " + entityId + ",  entityType: " + entityType); 
                 	   }
                 	   entityFilters = this.monrepos.getFgsSecurityFilterByEntityIdAndEntityType(dn, type);
                    }
            		//4b. Monitoring Model Specified
                	if (modelId!=null && mcId==null){
                     	   if (logger.isLoggable(WsLevel.FINEST)) {
                     		   logger.logp(WsLevel.FINEST, className, methodName, "Monitoring Model and Entity ID and type detected, "
                     		   		+ "exporting filters for modelId: " + modelId + ",  entityId: " + entityId + ",  entityType: " + entityType); 
                     	   }
                     	   entityFilters = this.monrepos.getFgsSecurityFilterByModelIdAndEntityIdAndEntityType(modelId, dn, type);
                        }
                	//4c. Monitoring Model and Monitoring Context Specified
                	if (modelId!=null && mcId !=null){
                      	   if (logger.isLoggable(WsLevel.FINEST)) {
                      		   logger.logp(WsLevel.FINEST, className, methodName, "Monitoring Model, MCID and Entity ID and type detected, "
                        			+ "exporting filters for modelId: " + modelId + ", mcId: " + mcId + ",  entityId: " + entityId + ",  entityType: " + entityType);
                      	   }
                      	   entityFilters = this.monrepos.getFgsSecurityFilterByModelIdAndMCIdAndEntityIdAndEntityType(modelId, mcId,  dn, type);
                         }
                	// The entity's own filters come first in the export, followed by group filters
                	// in the order the group DNs are returned. Nothing is de-duplicated.
                	secFilterList.addAll(entityFilters);  
                	//Finally, if we have to iterate through groups......
                	if (includeGroups ){
                		//Need to do some group enumeration.  If we are dealing with a userDN/UserID, we get 
                		//the groups this user belongs to and check if we have any filters for those entities. Otherwise    
                		//find the groups "under" this group and get all the filters for those.
                		String groupDN=null;
                		List<String> groupDNList= new ArrayList<String>();
                		try {
    						// For a user, the groups the user belongs to are collected. For
    						// anything else, the groups under the given group are collected. A
    						// validation failure here aborts the export with DataAccessException
    						// instead of returning a result bean.
    						if (entityType.equalsIgnoreCase("UserID") || entityType.equalsIgnoreCase("UserDN")){
    							//Get the groups this user belongs to
    							groupDNList=FineGrainedSecurityUtility.getGroupDNsFromUserDN(dn);
    						}else{
    						   //Get the groups "under" this group
    							groupDNList=FineGrainedSecurityUtility.getGroupDNsFromGroupDN(dn);
    						}
    					} catch (FGSParmValidationException e) {
    						FFDCFilter.processException(e,"com.ibm.wbimonitor.security.spi.FineGrainedSecurityAccess.exportSecurityFilters", "327", this);
		            		throw new DataAccessException(e);
    					}
                		for (int ii=0; ii< groupDNList.size(); ii++){
   			                 groupDN=groupDNList.get(ii);
    			             if (logger.isLoggable(WsLevel.FINEST)) {
     		                 logger.logp(WsLevel.FINEST, className, methodName, "Adding security filter for group to export: "  + groupDN); 
    			             }
    			             List<FgsSecurityFilterBean> groupFilters = new ArrayList<FgsSecurityFilterBean>();
    			             if (modelId==null && mcId==null){
    			           	   // Group filters are always queried with the stored type "Group",
    			           	   // whatever entity type the caller passed. They are scoped by model
    			           	   // and context in the same way as the entity's own filters.
    			           	   groupFilters = this.monrepos.getFgsSecurityFilterByEntityIdAndEntityType(groupDN, "Group");
    			              }
    			        	   	//4b. Monitoring Model Specified
    			           	if (modelId!=null && mcId==null){
    			                	   groupFilters = this.monrepos.getFgsSecurityFilterByModelIdAndEntityIdAndEntityType(modelId, groupDN, "Group");
    			                }
    			           	//4c. Monitoring Model and Monitoring Context Specified
    			           	if (modelId!=null && mcId !=null){
    			                 	   groupFilters = this.monrepos.getFgsSecurityFilterByModelIdAndMCIdAndEntityIdAndEntityType(modelId, mcId, groupDN, "Group");
    			                }
    			           	secFilterList.addAll(groupFilters);  
                		}
    			      }
            		// The count covers the entity's filters plus all group filters. Example: 3
            		// filters for the user and 2 groups with 1 filter each give numExported 5.
            		numExported=secFilterList.size();  
                	resultsBean.setStream(ResourceUtils.getSerializedJSON(
							  FineGrainedSecurityUtility.createExportJSONFromFilterBean(secFilterList)).getBytes(UTF8));               	   
               }
	   } catch (PersistenceException e) {
		  resultsBean.setResultCode(FAILURE);
		  FFDCFilter.processException(e,
					"com.ibm.wbimonitor.security.spi.FineGrainedSecurityAccess.exportSecurityFilters", "499", this);
		  resultsBean.addMsg(FGSInterfaceMessageHelper.getMessage(e.getLocalizedMessage()));
		} catch (UnsupportedEncodingException e) {
			  resultsBean.setResultCode(FAILURE);
			  FFDCFilter.processException(e,
						"com.ibm.wbimonitor.security.spi.FineGrainedSecurityAccess.exportSecurityFilters", "546", this);
			resultsBean.addMsg(FGSInterfaceMessageHelper.getMessage(e.getLocalizedMessage()));
		} catch (SQLException e) {
			 resultsBean.setResultCode(FAILURE);
			  FFDCFilter.processException(e,
						"com.ibm.wbimonitor.security.spi.FineGrainedSecurityAccess.exportSecurityFilters", "507", this);
				resultsBean.addMsg(FGSInterfaceMessageHelper.getMessage(e.getLocalizedMessage()));
		}
			
    	// The count message is always added last, after any error messages.
    	resultsBean.addMsg(FGSInterfaceMessageHelper.getMessage("CWMDS7002I", numExported));		
    	
    	if (logger.isLoggable(Level.FINEST)) {
    		logger.exiting(className, methodName);
        }
    	
		return resultsBean;
	}



	/**
	 * Method to delete the security filters matching the given model, monitoring context and entity.
	 * This is the persistence layer implementation.
	 * @throws DataAccessException 
	 */
	public SecurityFilterMigrationResultsBean deleteSecurityFilters(
			String modelId, String mcId, String entityId, String entityType) throws DataAccessException{

		// Deletes filters selected like the export. Afterwards it flags model caches so that
		// cached filter data gets refreshed.
		final String methodName = "deleteSecurityFilters";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, className, methodName, "Entry modelId="+ modelId+ "   mcId=" + mcId+ "  entityId=" + entityId+ "   entityType=" + entityType);
	    }
		SecurityFilterMigrationResultsBean resultsBean = new SecurityFilterMigrationResultsBean();
		resultsBean.setResultCode(SUCCESS);
		int numDeleted=0;
		
		
		//Before we delete, validate the input and set the results bean status and message in case of problems....
		try {
			if (modelId != null) {	
				 if (!FineGrainedSecurityUtility.isModelIDValid(modelId)){
					 resultsBean.setResultCode(FAILURE);
					 resultsBean.addMsg(FGSInterfaceMessageHelper.getMessage("CWMDS7013E",modelId));
					 return resultsBean;
				 }
			 }	
			if (modelId != null && mcId != null) {	
				 if (!FineGrainedSecurityUtility.isMCIDValid(modelId, mcId)){
					 resultsBean.setResultCode(FAILURE);
					 resultsBean.addMsg(FGSInterfaceMessageHelper.getMessage("CWMDS7014E", mcId, modelId));
					 return resultsBean;
				 }
			}
           // A monitoring context is only meaningful inside a model, so a context without a model
           // is rejected before anything is deleted.
           if (modelId == null && mcId != null){
				  resultsBean.setResultCode(FAILURE);
				  resultsBean.addMsg(FGSInterfaceMessageHelper.getMessage("CWMDS7050E"));
				return resultsBean;
				
			}
		} catch (SQLException e) {
			resultsBean.setResultCode(FAILURE);
			//Some sort of db error here
			  FFDCFilter.processException(e,
						"com.ibm.wbimonitor.security.spi.FineGrainedSecurityAccess."+methodName, "140", this);
			resultsBean.addMsg(FGSInterfaceMessageHelper.getMessage(e.getLocalizedMessage()));
			return resultsBean;
			
		}
		//Possible scenarios:
	    //1. Nothing specified- delete everything
	    try{
	    	
	        if (modelId==null && mcId ==null && entityId==null){
	        	
	            if (logger.isLoggable(WsLevel.FINEST)) {
	            		   logger.logp(WsLevel.FINEST, className, methodName, "Nothing specified, deleting all security filters."); 
	            	   }
	            	   numDeleted= this.monrepos.deleteFineGrainedSecurityAll();
	               }
	     //2. Just ModelID specified- delete security filters for that model
	               if (modelId!=null && mcId ==null && entityId==null){
	            	   if (logger.isLoggable(WsLevel.FINEST)) {
	            		   logger.logp(WsLevel.FINEST, className, methodName, "Monitoring model specified, " +
	            		   		"deleting all security filters for model: " + modelId); 
	            	   }
	            	   numDeleted= this.monrepos.deleteFgsSecurityFilterByModelId(modelId);
	               
	               }
	               
	               //3. Model and MCID specified- delete security filters for the context
	               if (modelId!=null && mcId !=null && entityId==null){
	            	   if (logger.isLoggable(WsLevel.FINEST)) {
	            		   logger.logp(WsLevel.FINEST, className, methodName, "Monitoring model and Monitoring Context specified, " +
	            		   		"deleting all security filters for model: " + modelId + ",  mcID: " + mcId); 
	            	   }
	            	   numDeleted=this.monrepos.deleteFgsSecurityFilterByModelIdAndMcID(modelId, mcId);

	               }
	               //4. entityID and entityType: Depending on what's possible, we are filtering based on what's provided
	               
	               //4a. No Monitoring Model Specified
	               if (modelId == null && mcId == null && entityId != null && entityType != null){
	            	   if (logger.isLoggable(WsLevel.FINEST)) {
	            		   logger.logp(WsLevel.FINEST, className, methodName, "Entity ID and type detected, deleting filter for entityId: " + entityId + ",  entityType: " + entityType); 
	            	   }
	            	   String dn=null;
	            	   String type=null;
	            	   //Before we go any further try to get the DN.  If it is passed as the user name or group name
	            	   try {
	            		   if (entityType.equalsIgnoreCase("UserID") || entityType.equalsIgnoreCase("UserDN")){
	            			   //Retrieve the UserDN
	            			   if (entityType.equalsIgnoreCase("UserID")){ 
	            				   dn = FineGrainedSecurityUtility.getUserDN(entityId);
	            			   }else{
	            				   dn=entityId;
	            			   }
	            			   type="User"; 
	            		   } else {
	            			   //Retrieve the group DN
	            			   if (entityType.equalsIgnoreCase("GroupID")){ 
	            				   dn= FineGrainedSecurityUtility.getGroupDN(entityId);
	            			   }else{
	            				   dn = entityId;
	            			   }
	            			   type="Group"; 
	            		   }
	            	   } catch (RemoteException e) {
	            		   FFDCFilter.processException(e,
	            				   "FineGrainedSecurityAccess::deleteSecurityFilters", "1871", this,	new Object[] { modelId, mcId, entityId, entityType });
	            		   throw new DataAccessException(e);
	            	   } catch (WSSecurityException e) {
	            		   FFDCFilter.processException(e,
	            				   "FineGrainedSecurityAccess::deleteSecurityFilters", "1872", this,	new Object[] { modelId, mcId, entityId, entityType });
	            		   throw new DataAccessException(e);
	            	   }
	            	   if (dn==null){
	            		   //This catches cases where the DN can't be determined from the given entity ID and type.
	            		   resultsBean.setResultCode(FAILURE);
	            		   resultsBean.addMsg(FGSInterfaceMessageHelper.getMessage("CWMDS7016E",entityType,entityId));
	            	   }
	            	   numDeleted=this.monrepos.deleteFgsSecurityFilterByEntityAndType(dn, type);
	               }
	               //4b. Monitoring Model Specified
	               if (modelId != null && mcId == null && entityId != null && entityType != null){
	            	   if (logger.isLoggable(WsLevel.FINEST)) {
	            		   logger.logp(WsLevel.FINEST, className, methodName, "Monitoring Model and Entity ID and type detected, "
	            				   + "deleting filter for modelId: " + modelId + ",  entityId: " + entityId + ",  entityType: " + entityType); 
	            	   }
	            	   String dn=null;
	            	   String type=null;
	            	   //Before we go any further try to get the DN.  If it is passed as the user name or group name
	            	   try {
	            		   if (entityType.equalsIgnoreCase("UserID") || entityType.equalsIgnoreCase("UserDN")){
	            			   //Retrieve the UserDN
	            			   if (entityType.equalsIgnoreCase("UserID")){ 
	            				   dn = FineGrainedSecurityUtility.getUserDN(entityId);
	            			   }else{
	            				   dn=entityId;
	            			   }
	            			   type="User"; 
	            		   } else {
	            			   //Retrieve the group DN
	            			   if (entityType.equalsIgnoreCase("GroupID")){ 
	            				   dn= FineGrainedSecurityUtility.getGroupDN(entityId);
	            			   }else{
	            				   dn = entityId;
	            			   }
	            			   type="Group"; 
	            		   }
	            	   } catch (RemoteException e) {
	            		   FFDCFilter.processException(e,
	            				   "FineGrainedSecurityAccess::deleteSecurityFilters", "1873", this,	new Object[] { modelId, mcId, entityId, entityType });
	            		   throw new DataAccessException(e);
	            	   } catch (WSSecurityException e) {
	            		   FFDCFilter.processException(e,
	            				   "FineGrainedSecurityAccess::deleteSecurityFilters", "1874", this,	new Object[] { modelId, mcId, entityId, entityType });
	            		   throw new DataAccessException(e);
	            	   }
	            	   if (dn==null){
	            		   //This catches cases where the DN can't be determined from the given entity ID and type.
	            		   resultsBean.setResultCode(FAILURE);
	            		   resultsBean.addMsg(FGSInterfaceMessageHelper.getMessage("CWMDS7016E",entityType,entityId));
	            	   }
	            	   numDeleted=this.monrepos.deleteFgsSecurityFilterByModelIdAndEntityAndType(modelId, dn, type);
	               }
	               //4c. Monitoring Model and Monitoring Context Specified
	               if (modelId!=null && mcId !=null  && entityId != null && entityType != null){
	            	   if (logger.isLoggable(WsLevel.FINEST)) {
	            		   logger.logp(WsLevel.FINEST, className, methodName, "Monitoring Model, Monitoring Context, Entity ID and type detected, "
	            				   + "deleting filter for modelId: " + modelId + ",  mcId: " + mcId + ",  entityId: " + entityId + ",  entityType: " + entityType);
	            	   }
	            	   String dn=null;
	            	   String type=null;
	            	   //Before we go any further try to get the DN.  If it is passed as the user name or group name
	            	   try {
	            		   if (entityType.equalsIgnoreCase("UserID") || entityType.equalsIgnoreCase("UserDN")){
	            			   //Retrieve the UserDN
	            			   if (entityType.equalsIgnoreCase("UserID")){ 
	            				   dn = FineGrainedSecurityUtility.getUserDN(entityId);
	            			   }else{
	            				   dn=entityId;
	            			   }
	            			   type="User"; 
	            		   } else {
	            			   //Retrieve the group DN
	            			   if (entityType.equalsIgnoreCase("GroupID")){ 
	            				   dn= FineGrainedSecurityUtility.getGroupDN(entityId);
	            			   }else{
	            				   dn = entityId;
	            			   }
	            			   type="Group"; 
	            		   }
	            	   } catch (RemoteException e) {
	            		   FFDCFilter.processException(e,
	            				   "FineGrainedSecurityAccess::deleteSecurityFilters", "1875", this,	new Object[] { modelId, mcId, entityId, entityType });
	            		   throw new DataAccessException(e);
	            	   } catch (WSSecurityException e) {
	            		   FFDCFilter.processException(e,
	            				   "FineGrainedSecurityAccess::deleteSecurityFilters", "1876", this,	new Object[] { modelId, mcId, entityId, entityType });
	            		   throw new DataAccessException(e);
	            	   }
	            	   if (dn==null){
	            		   //This catches cases where the DN can't be determined from the given entity ID and type.
	            		   resultsBean.setResultCode(FAILURE);
	            		   resultsBean.addMsg(FGSInterfaceMessageHelper.getMessage("CWMDS7016E",entityType,entityId));
	            	   }
	            	   numDeleted=this.monrepos.deleteFgsSecurityFilterByModelIdAndMcIdAndEntityAndType(modelId, mcId,  dn, type);
	               }
	    }
	    catch (PersistenceException e) {
	    	resultsBean.setResultCode(FAILURE);
			FFDCFilter.processException(e,
					"com.ibm.wbimonitor.security.spi.FineGrainedSecurityAccess.getFGSSecurityFilterByModelId_McID_UserName", "221", this);
			resultsBean.addMsg(FGSInterfaceMessageHelper.getMessage(e.getLocalizedMessage()));
			//Some sort of db error here
			
		} 

	    //Update all the model cache timestamps  
			
			if(modelId!=null){
				Model metaModel=null;
				try {
				     metaModel=MetaModelPersistenceManager.getDEFAULT().getMetaModel(modelId);
	    	         metaModel.setFGSLastUpdateCognos(new GregorianCalendar());
	    	         metaModel.setFGSLastUpdateSecFilter(new GregorianCalendar());
			         MetaModelPersistenceManager.getDEFAULT().persist(metaModel);
				     } catch (MetaModelPersistenceException e1) {
		    		    	FFDCFilter.processException(e1,
		    					"com.ibm.wbimonitor.security.spi.deleteSecurityFilters", "524", new Object[] { modelId, mcId, entityId, entityType });
				     }

			}
			else{
				//No model given, so flag all of the model caches for an update.
				try {
					 // The catch sits outside the loop, so a MetaModelPersistenceException stops
					 // it. Models after the failing one keep their previous timestamps.
					 List<Model> models= MetaModelPersistenceManager.getDEFAULT().listMetaModels();
					 for (int ii=0; ii<models.size();ii++){
						Model model = models.get(ii);
		    	        model.setFGSLastUpdateCognos(new GregorianCalendar());
		    	        model.setFGSLastUpdateSecFilter(new GregorianCalendar());
		    	        MetaModelPersistenceManager.getDEFAULT().persist(model);
					 }
			     } catch (MetaModelPersistenceException e1) {
	    		    	FFDCFilter.processException(e1,	"com.ibm.wbimonitor.security.spi.deleteSecurityFilters", "524", new Object[] { modelId, mcId, entityId, entityType });
			     }

				
				
			}
			
	    	// numDeleted is the count returned by the single matching delete call. It is 0 when no
	    	// scenario matched or the call failed.
	    	resultsBean.addMsg(FGSInterfaceMessageHelper.getMessage("CWMDS7017I", numDeleted));
			
	   
	
		
    	if (logger.isLoggable(Level.FINEST)) {
    		logger.exiting(className, methodName);
        }
    	
    	if (logger.isLoggable(Level.FINEST)) {
    		logger.exiting(className, methodName);
        }
		return resultsBean;
	}

	/**
	 * Returns the model's filters in export JSON form. A repository failure is only logged through
	 * FFDC, and an empty JSONObject is returned with no exception.
	 */
	public JSONObject getSecurityFiltersForModel(String modelId)
			throws DataAccessException{
    	final String methodName = "getSecurityFiltersForModel()";

    	if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, className, methodName, "Entry modelId="+ modelId);
        }
    	
        JSONObject resultsObj = new JSONObject();
		try{
            if (logger.isLoggable(WsLevel.FINEST)) {
         		   logger.logp(WsLevel.FINEST, className, methodName, "Monitoring model specified, exporting all security filters for model: " + modelId); 
         	   }
			List<FgsSecurityFilterBean> fgsSecurityFilterBeanList = this.monrepos.getFgsSecurityFilterByModelId(modelId);
			resultsObj = FineGrainedSecurityUtility.createExportJSONFromFilterBean(fgsSecurityFilterBeanList);
		} 
    	catch (PersistenceException e) {
    		FFDCFilter.processException(e,
					"com.ibm.wbimonitor.security.spi.FineGrainedSecurityAccess.getFGSSecurityFilterByModelId_McID_UserName", "221", this);
				
		}
		if (logger.isLoggable(Level.FINEST)){
			logger.exiting(className, methodName);	
		}
		return resultsObj;
	}
}
