package com.ibm.wbimonitor.repository.apis;
import com.ibm.wbimonitor.persistence.MetaOutboundEvent;
import com.ibm.wbimonitor.persistence.exceptions.PersistenceException;
import com.ibm.wbimonitor.persistence.metamodel.spi.MetaModelPersistenceException;
import com.ibm.wbimonitor.persistence.metamodel.spi.MetaModelPersistenceManager;
import com.ibm.wbimonitor.persistence.metamodel.spi.ModelVersion;
import com.ibm.wbimonitor.repository.BaseAccess;
import com.ibm.wbimonitor.repository.DataAccessException;
import com.ibm.wbimonitor.rest.util.ResourceUtils;
import com.ibm.wbimonitor.util.ModelVersionId;
import com.ibm.wbimonitor.util.ZipBytes;
import com.ibm.wbimonitor.xml.utils.MMUtilities;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.wsspi.uow.UOWAction;
import com.ibm.wsspi.uow.UOWActionException;
import com.ibm.wsspi.uow.UOWException;
import com.ibm.wsspi.uow.UOWManagerFactory;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.sql.DataSource;

/**
 * Wrapper for accessing the repository.
 */
public class RepositoryAccess extends BaseAccess {

	  private static final String CLASSNAME = RepositoryAccess.class.getName();
	  private static Logger logger = Logger.getLogger(CLASSNAME);	

	/**
	  * Find all (if any) Model IDs of the outbound events with the
	  * specified display name.
	  * 
	  * @param eventDisplayName the display name of the outbound event
	  * @return String[] the model IDs, or null if there are none
	  * @throws DataAccessException
	  */
  public String[] getModelIdsByOutboundKPIEventName(String eventDisplayName)
    throws DataAccessException {
    if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, CLASSNAME,
            "getModelIdsByOutboundKPIEventName(String extenstionName)", "Entry: eventDisplayName="+eventDisplayName);
    try {
      List<MetaOutboundEvent> metaOutboundEvents = monrepos.getMetaOutboundEventByDisplayName(eventDisplayName);
      if (metaOutboundEvents != null) {
        // An empty list and a null list both give null, never an empty array, so callers must
        // check for null.
        if (metaOutboundEvents.size() < 1) {
          // The list is empty
          if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, CLASSNAME,
                  "getModelIdsByOutboundKPIEventName(String extenstionName)", "Exit: retVal=null");
          return null;
        } 
        String[] returnVal = new String[metaOutboundEvents.size()];
        for (int i = 0; i < metaOutboundEvents.size(); i++) {
          // Order and duplicates follow the persistence result as returned.
          returnVal[i] = metaOutboundEvents.get(i).getModelId();
        }
        if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, CLASSNAME,
                "getModelIdsByOutboundKPIEventName(String extenstionName)", "Exit");
        return returnVal;
      }
      // Null was returned
      if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, CLASSNAME,
              "getModelIdsByOutboundKPIEventName(String extenstionName)", "Exit: retVal=null");
      return null;
    } catch (PersistenceException e) {
      if (logger.isLoggable(Level.SEVERE)) logger.logp(Level.SEVERE, CLASSNAME, "getModelIdsByOutboundKPIEventName(String extenstionName)",
              com.ibm.wbimonitor.repository.Messages.getMessage("CWMDS2036E"), e);
      FFDCFilter.processException(e,
              CLASSNAME + "." + "getModelIdsByOutboundKPIEventName(String extenstionName)",
              "2442", this, new Object[]{eventDisplayName});
      // Persistence failures are logged, recorded through FFDC and rethrown wrapped, never
      // swallowed.
      throw new DataAccessException(e);
    }
  }

  /**
   * Fills in blank Cognos names for every model, monitoring context, measure, dimension and
   * dimension attribute, all in one unit of work. Rows that already have a non-blank name are left
   * alone. Failures are logged and never thrown to the caller.
   */
  public void checkAndUpdatePackageNames() {
	  if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "checkAndUpdatePackageNames()", "Entry"); 
	  try {
		  UOWManagerFactory.getUOWManager().runUnderUOW(1, true, new UOWAction() {
	
			@Override
			public void run() throws Exception {
				Connection con = null;
				Statement statement = null;
				ResultSet rs = null;
				PreparedStatement preparedStatement = null;
				try {
				  Context ctx = new InitialContext();
				  // The context is only needed for the lookup and is closed at once; the
				  // DataSource stays usable.
				  DataSource dts = (DataSource) ctx.lookup("jdbc/wbm/MonitorDatabase");
				  ctx.close();

				  con = dts.getConnection();
				  
				  // Get list of Models
				  if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, CLASSNAME, "checkAndUpdatePackageNames()", "Checking Model Table for Missing Cognos Package");
				  // Unchecked cast through the raw List type. An element of the wrong type would
				  // only fail at it.next().
				  List<ModelVersion> models = (List<ModelVersion>) (List) MetaModelPersistenceManager.getDEFAULT().listMetaModelVersions();
				  for (Iterator<ModelVersion> it = models.iterator(); it.hasNext(); /* */) {
					  // Check/Update package for this model
					  ModelVersion	model = it.next();
					  
					  // Only a null or whitespace-only package name is replaced.
					  if ((model.getCognosPackageName() == null) || model.getCognosPackageName().trim().isEmpty()) {
						// Create Cognos Package Name
						String cpn;
						  	// Version 0 gets the bare display name. Any other version appends the
						  	// formatted version to the display name before formatting.
						  	if (model.getModelVersionId().getModelVersion() == 0l) {
					  		cpn = MMUtilities.formatNameString(model.getDisplayName());
						  	}
						  	else {
						  		cpn = MMUtilities.formatNameString(model.getDisplayName() + " " + MMUtilities.formatVersionDate(model.getModelVersionId().getModelVersion()));
						  	}
						
						// Update record in Model Table
						model.setCognosPackageName(cpn);
						MetaModelPersistenceManager.getDEFAULT().persist(model);
						if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, CLASSNAME, "checkAndUpdatePackageNames()", "Updated Model: " + model.getModelVersionId() + " with Cognos Package: " + cpn);
					  }
				  }
				  
				  // Get Monitor Context IDs with Missing Cognos Namespaces
				  String sqlString = "SELECT MODEL_ID, MCID, VERSION, DISPLAY_NAME FROM " + monrepos.getSchema() + ".META_MONITOR_CONTEXT_T " +
						  "WHERE COGNOS_NAMESPACE IS NULL OR LTRIM(RTRIM(COGNOS_NAMESPACE)) = '' " +
				  		"ORDER BY MODEL_ID";
				  // Keyed by both MCID and VERSION, so only the version row just read is changed.
				  String sqlString2 = "UPDATE " + monrepos.getSchema() + ".META_MONITOR_CONTEXT_T SET COGNOS_NAMESPACE = ? WHERE MCID = ? AND VERSION = ?";
				  preparedStatement = (PreparedStatement) con.prepareStatement(sqlString2);
				  statement = (Statement) con.createStatement();
				  rs = statement.executeQuery(sqlString);
				  
				  boolean firstOne = true;
				  boolean useMCID = false;
				  String modelName = null;
				  while (rs.next()) {
					  // Check Model Version for useMCID setting (Once per model)
					  if (firstOne || (modelName == null) ||  !modelName.equals(rs.getString("MODEL_ID"))) {
						  firstOne = false;
						  modelName = rs.getString("MODEL_ID");
						  // The setting is read from the latest model version and applied to every
						  // VERSION row of that model, not from each row's own version.
						  long modelVersion = getLatestModelVersion(rs.getString("MODEL_ID"));
						  useMCID = cubeGenUseMCIDs(ResourceUtils.convertReposIdToFeedId(rs.getString("MODEL_ID")), modelVersion);
						  if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, CLASSNAME, "checkAndUpdatePackageNames()", "Cognos Name Space use MCID instead of name for Model " + modelName + " is : " + useMCID);
					  }
					  
					  // Create Cognos Name Space
					  String cns;
					  // With MCIDs enabled the namespace comes from the converted MCID; otherwise
					  // it comes from the display name.
					  if (useMCID) {
						  cns = MMUtilities.formatNameString(ResourceUtils.convertReposIdToFeedId(rs.getString("MCID")));
					  }
					  else {
						  cns = MMUtilities.formatNameString(rs.getString("DISPLAY_NAME"));
					  }
					  // Update record in Monitor Context Table
					  preparedStatement.setString(1, cns);
					  preparedStatement.setString(2, rs.getString("MCID"));
					  preparedStatement.setLong(3, rs.getLong("VERSION"));
					  preparedStatement.executeUpdate();
					  if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, CLASSNAME, "checkAndUpdatePackageNames()", "Updated Monitoring Context ID: " + rs.getString("MCID") + " VERSION " + rs.getLong("VERSION") + " with Cognos Namespace : " + cns);
				  }
				  // Each result set and prepared statement is closed before the variable is
				  // reused. The finally block only sees the last pair, so without this the earlier
				  // ones would stay open.
				  rs.close();
				  preparedStatement.close();
				  
				  // Get Measure IDs with Missing Cognos Names
				  String sqlString1 = "SELECT MEASURE_ID, VERSION, DISPLAY_NAME FROM " + monrepos.getSchema() + ".META_MEASURE_T " +
						  "WHERE COGNOS_NAME IS NULL OR LTRIM(RTRIM(COGNOS_NAME)) = ''";
				  String sqlString3 = "UPDATE " + monrepos.getSchema() + ".META_MEASURE_T SET COGNOS_NAME = ? WHERE MEASURE_ID = ? AND VERSION = ?";
				  preparedStatement = (PreparedStatement) con.prepareStatement(sqlString3);
				  // The same Statement serves all four queries; executing a new query on it
				  // replaces the previous result set.
				  rs = statement.executeQuery(sqlString1);
				  while (rs.next()) {
					 // Create Cognos Name
					 String cn = MMUtilities.formatNameString(rs.getString("DISPLAY_NAME"));
					  
					 // Update record in Measure Table
					  preparedStatement.setString(1, cn);
					  preparedStatement.setString(2, rs.getString("MEASURE_ID"));
					  preparedStatement.setLong(3, rs.getLong("VERSION"));
					  preparedStatement.executeUpdate();
					  if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, CLASSNAME, "checkAndUpdatePackageNames()", "Updated Measure ID: " + rs.getString("MEASURE_ID") + " VERSION " + rs.getLong("VERSION") + " with Cognos Name : " + cn);
				  }
				  rs.close();
				  preparedStatement.close();
				  
				  // Get Dimension IDs with Missing Cognos Names
				  String sqlString4 = "SELECT DIMENSION_ID, VERSION, DISPLAY_NAME FROM " + monrepos.getSchema() + ".META_DIMENSION_T " +
						  "WHERE COGNOS_NAME IS NULL OR LTRIM(RTRIM(COGNOS_NAME)) = ''";
				  String sqlString5 = "UPDATE " + monrepos.getSchema() + ".META_DIMENSION_T SET COGNOS_NAME = ? WHERE DIMENSION_ID = ? AND VERSION = ?";
				  preparedStatement = (PreparedStatement) con.prepareStatement(sqlString5);
				  rs = statement.executeQuery(sqlString4);
				  while (rs.next()) {
					 // Create Cognos Name
					 String cn = MMUtilities.formatNameString(rs.getString("DISPLAY_NAME"));
					  
					 // Update record in Dimension Table
					  preparedStatement.setString(1, cn);
					  preparedStatement.setString(2, rs.getString("DIMENSION_ID"));
					  preparedStatement.setLong(3, rs.getLong("VERSION"));
					  preparedStatement.executeUpdate();
					  if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, CLASSNAME, "checkAndUpdatePackageNames()", "Updated Dimension ID: " + rs.getString("DIMENSION_ID") + " VERSION " + rs.getLong("VERSION") + " with Cognos Name : " + cn);
				  }
				  rs.close();
				  preparedStatement.close();

				  // Get Dimension Attribute IDs with Missing Cognos Names
				  String sqlString6 = "SELECT DIM_ATTRIBUTE_ID, VERSION, DISPLAY_NAME FROM " + monrepos.getSchema() + ".META_DIM_ATTR_T " +
						  "WHERE COGNOS_NAME IS NULL OR LTRIM(RTRIM(COGNOS_NAME)) = ''";
				  String sqlString7 = "UPDATE " + monrepos.getSchema() + ".META_DIM_ATTR_T SET COGNOS_NAME = ? WHERE DIM_ATTRIBUTE_ID = ? AND VERSION = ?";
				  preparedStatement = (PreparedStatement) con.prepareStatement(sqlString7);
				  rs = statement.executeQuery(sqlString6);
				  while (rs.next()) {
					 // Create Cognos Name
					 String cn = MMUtilities.formatNameString(rs.getString("DISPLAY_NAME"));
					  
					 // Update record in Dimension Attribute Table
					  preparedStatement.setString(1, cn);
					  preparedStatement.setString(2, rs.getString("DIM_ATTRIBUTE_ID"));
					  preparedStatement.setLong(3, rs.getLong("VERSION"));
					  preparedStatement.executeUpdate();
					  if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, CLASSNAME, "checkAndUpdatePackageNames()", "Updated Dimension ID: " + rs.getString("DIM_ATTRIBUTE_ID") + " VERSION " + rs.getLong("VERSION") + " with Cognos Name : " + cn);
				  }
				} catch (Exception e) {
				  	FFDCFilter.processException(e, RepositoryAccess.class.getName(), "4295", new Object[]{});
					if (logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE, CLASSNAME, "checkAndUpdatePackageNames()", null, e); 
				  	// Marking the unit of work rollback-only undoes every update made so far, not
				  	// just the failing one. The action then returns normally, so runUnderUOW does
				  	// not throw for this failure.
				  	UOWManagerFactory.getUOWManager().setRollbackOnly();
					return;
				} finally {
					// Each close has its own try, so a failing close does not stop the remaining
					// resources from being closed.
					if (rs != null) {
						try {
							rs.close();
						} catch (Exception e) {
							// Here "this" is the anonymous UOWAction, not the enclosing
							// RepositoryAccess.
							FFDCFilter.processException(e, "RepositoryAccess::run", "4297", this, new Object[]{});
							if (logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE, CLASSNAME, "checkAndUpdatePackageNames()", null, e); 
						}
					}
					if (statement != null) {
						try {
							statement.close();
						} catch (Exception e) {
							FFDCFilter.processException(e, "RepositoryAccess::run", "4298", this, new Object[]{});
							if (logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE, CLASSNAME, "checkAndUpdatePackageNames()", null, e);
						}
					}
					if (preparedStatement != null) {
						try {
							preparedStatement.close();
						} catch (Exception e) {
							FFDCFilter.processException(e, "RepositoryAccess::run", "4299", this, new Object[]{});
							if (logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE, CLASSNAME, "checkAndUpdatePackageNames()", null, e);
						}
					}
					if (con != null) {
						try {
							con.close();
						} catch (Exception e) {
							FFDCFilter.processException(e, "RepositoryAccess::run", "4300", this, new Object[]{});
							if (logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE, CLASSNAME, "checkAndUpdatePackageNames()", null, e);
						}
					}
				}
			}
		  });
	  } catch (UOWException e) {
			FFDCFilter.processException(e, RepositoryAccess.class.getName(), "4286", new Object[]{});
			if (logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE, CLASSNAME, "checkAndUpdatePackageNames()", null, e); 
			return;
	  } catch (UOWActionException e) {
		  	FFDCFilter.processException(e, RepositoryAccess.class.getName(), "4292", new Object[]{});
			if (logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE, CLASSNAME, "checkAndUpdatePackageNames()", null, e);
			return;
	  }

	  if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "checkAndUpdatePackageNames()", "Exit"); 	  
  }
  
  /**
   * Retrieve the value of the cubegenUseMcIds property
   * @param modelID the id of the model
   * @param version the version of the model
   * @return boolean value indicating if the cube gen uses mon cont ids or names
   * @throws DataAccessException
   */
  public static boolean cubeGenUseMCIDs(String modelID, long version) throws DataAccessException {
	  if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "cubeGenUseMCIDs(String modelId, long version)", "Entry  modelId: " + modelID + "   version: " + version);

	  // The flag is read from monGeneration.properties inside this model version's META-INF
	  // contents.
	  ModelVersionId mvid = new ModelVersionId(modelID, version);
	  try {
		  Properties p = getPropertiesMetadataForMM(mvid, "monGeneration.properties");
		  if (p != null) {
			  String cubegenUseMcIds = p.getProperty("cubegenUseMcIds");
			  logger.logp(Level.FINE, CLASSNAME, "cubeGenUseMCIDs(String modelId, long version)", "Cube gen using ID: " + cubegenUseMcIds);
			  // Only "true" in any case, with surrounding whitespace ignored, enables MCIDs. A
			  // missing file, missing key or any other value yields false.
			  if (cubegenUseMcIds != null && "true".equalsIgnoreCase(cubegenUseMcIds.trim())) {
				  if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, CLASSNAME, "cubeGenUseMCIDs(String modelId, long version)", "cubegenUseMcIds from model " + modelID + " version " + version + " is 'true'");
				  return true;
			  }
		  }
	  } catch (Throwable t) {
		  FFDCFilter.processException(t, CLASSNAME, "0061", "cubeGenUseMCIDs(String modelId, long version)", new Object[]{modelID, Long.valueOf(version)});
		  logger.logp(Level.SEVERE, CLASSNAME, "cubeGenUseMCIDs(String modelId, long version)", "Failed to load cube generation settings:"+t.toString());
		  throw new DataAccessException(t);
		  
	}
	  if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, CLASSNAME, "cubeGenUseMCIDs(String modelId, long version)", "cubegenUseMcIds from model " + modelID + " version " + version + " is 'false'");
	  if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "cubeGenUseMCIDs(String modelId, long version)", "Exit");
	  return false;
  }

  /**
   * Returns null when the version has no META-INF contents or the entry is absent. Throws
   * DataAccessException when the model version does not exist.
   */
  public static Properties getPropertiesMetadataForMM(ModelVersionId modelVersionId, String pathFromMetaInfRoot) throws IOException, MetaModelPersistenceException, DataAccessException {
	  if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "cubeGenUseMCIDs(modelId, version, conn)", "Entry  pathFromMetaInfRoot: " + pathFromMetaInfRoot);
	  ModelVersion version = MetaModelPersistenceManager.getDEFAULT().getMetaModelVersion(modelVersionId);
	  if (version == null) {
		  throw new DataAccessException();
	  }
	  
	  ZipBytes rootMetaInfContents = version.getRootMetaInfContents();
	  if (rootMetaInfContents == null) return null;
	  
	  if (!rootMetaInfContents.containsEntry(pathFromMetaInfRoot)) {
		  return null;
	  }
	  
	  if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "cubeGenUseMCIDs(modelId, version, conn)", "Exit");
	  // The entry is parsed as a Properties file, with the path taken relative to the META-INF
	  // root.
	  return rootMetaInfContents.getEntryAsProperties(pathFromMetaInfRoot);
  }

}
