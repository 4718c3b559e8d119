package com.ibm.wbimonitor.lifecycle.dataaccess.repository;

import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleAlphabloxConfigBean;
import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleCEIConfigBean;
import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleIntegrationBean;
import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleModelBean;
import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleStepBean;
import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleVersionBean;
import com.ibm.wbimonitor.lifecycle.spi.exceptions.LifecycleModelExistsException;
import com.ibm.wbimonitor.lifecycle.spi.exceptions.LifecycleModelNotFoundException;
import com.ibm.wbimonitor.lifecycle.spi.exceptions.LifecycleStepExistsException;
import com.ibm.wbimonitor.lifecycle.spi.exceptions.LifecycleStepNotFoundException;
import com.ibm.wbimonitor.lifecycle.spi.exceptions.LifecycleVersionExistsException;
import com.ibm.wbimonitor.lifecycle.spi.exceptions.LifecycleVersionNotFoundException;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.wbimonitor.util.ZipUtil;
import com.ibm.websphere.logging.WsLevel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Logger;

import javax.sql.DataSource;

/**
 * DB2 implementation of the lifecycle repository manager.
 */
public class LifecycleRepositoryManagerDB2Impl extends
        LifecycleRepositoryManagerImpl {

    public static final String COPYRIGHT =
        "(C) Copyright IBM Corporation 2006.";
    /**
     * One logger is shared by all instances; every query below is sent to it at WsLevel.FINEST,
     * and only when that level is enabled.
     */
    private static Logger logger = 
        Logger.getLogger(LifecycleRepositoryManagerDB2Impl.class.getName());

    /**
     * Hands the data source to the superclass constructor and passes on its SQLException; every
     * method after this runs its SQL on conn and prefixes table names with schema.
     */
    public LifecycleRepositoryManagerDB2Impl(DataSource ds) throws SQLException {
        super(ds);
	}
    
    /**
     * Builds the repository on an already open connection, which the methods below then use
     * through conn.
     */
    public LifecycleRepositoryManagerDB2Impl(Connection con) {
        super(con);
    }
    
	/**
	 * Generic LC_MODEL reader behind the string getters. col is spliced into the SQL text without
	 * quotes, so it must be a column name, and every caller here passes a fixed literal. With col
	 * "CEIHost" and modelID "m1" the query is select CEIHost from <schema>.LC_MODEL where
	 * ModelID='m1'. getString returns null for SQL NULL, so an unset column reads as null, while a
	 * missing model raises LifecycleModelNotFoundException.
	 */
	protected String getStringFromModelTable(String modelID, String col)
		throws LifecycleModelNotFoundException, SQLException {
		
		Statement stmt = conn.createStatement();
		String s = "select " + col + " from " + schema + ".LC_MODEL where ModelID='" + escapeSqlString(modelID) + "'";
		// The isLoggable guard skips building the "query=" message and the logp call when FINEST
		// is off; the SQL string itself is built either way because it is needed to run the query.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, this.getClass().getName(), "getStringFromModelTable(String modelID, String field)",
			"query=" + s);
		}
		ResultSet rs = stmt.executeQuery(s);
		
		String result;
		// Only the first row is read, and no second-row check is made.
		if (rs.next()) {
			result = rs.getString(1);
		} else {
			// The statement is closed before the throw so the not-found path does not leave it
			// open; closing a JDBC Statement also closes its ResultSet.
			stmt.close();
			throw new LifecycleModelNotFoundException(modelID,
						"Did not find model for modelID=" + modelID);
		}
		
		stmt.close();
		
		return result;
	}
	
	/**
	 * Generic LC_MODEL writer behind the string setters, keyed by modelID with col spliced in
	 * unquoted. The value and the key both go through escapeSqlString inside single quotes.
	 * Success is judged only by the update count: zero matched rows means no such model and raises
	 * LifecycleModelNotFoundException.
	 */
	protected void setStringInModelTable(String modelID, String col, String newString)
		throws LifecycleModelNotFoundException, SQLException {
		
		Statement stmt = conn.createStatement();

		String s = null;
		// A null value must become the SQL keyword null, not the quoted text 'null'. So newString
		// "abc" gives set col='abc', while null gives set col=null.
		if (newString != null) {
			s = "update " + schema + ".LC_MODEL set "+col+"='"+escapeSqlString(newString)+"' where modelID='" + escapeSqlString(modelID) + "'";
		} else {
			s = "update " + schema + ".LC_MODEL set "+col+"=null where modelID='" + escapeSqlString(modelID) + "'";
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, this.getClass().getName(), "setStringInModelTable(String modelID, String field, String value)",
			"query=" + s);
		}
		int rows = stmt.executeUpdate(s);
		stmt.close();
		
        // executeUpdate returns the number of rows matched by the where clause, so zero here can
        // only mean the modelID has no LC_MODEL row.
        if (rows == 0) {
            throw new LifecycleModelNotFoundException(modelID,
                        "Did not find model for modelID=" + modelID);
		}
        
	}


    /**
     * Reads the model-level GeneralProperties blob and parses it with Properties.load, which reads
     * the key=value text that setGeneralProperties writes. A SQL NULL column returns null rather
     * than an empty Properties. An unknown modelID raises LifecycleModelNotFoundException.
     */
    public java.util.Properties getGeneralProperties(String modelID)
        throws LifecycleModelNotFoundException, SQLException {
		
		Statement stmt = conn.createStatement();
		String s = "select GeneralProperties from " + schema + ".LC_MODEL where modelID='" + escapeSqlString(modelID) + "'";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, this.getClass().getName(), "getGeneralProperties(String modelID)",
			"query=" + s);
		}
		ResultSet rs = stmt.executeQuery(s);
		java.util.Properties result = null;
		if (rs.next()) {
			java.sql.Blob b = rs.getBlob(1);
            // getBlob returns null for SQL NULL, and in that case result stays null.
            if (b != null) {
                result = new java.util.Properties();
                try {
                    // On an IOException the stack trace is printed and the Properties object is
                    // still returned, holding whatever load had read before the failure.
                    result.load(b.getBinaryStream());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
		} else {
			stmt.close();
			throw new LifecycleModelNotFoundException(modelID,
						"Did not find model for modelID=" + modelID);
		}
		
		stmt.close();
		
		return result;

	}
    
    
    
    
    /**
     * Writes the model-level property set as a blob. The properties are serialized to bytes in
     * memory first, then bound as the single parameter of a prepared update, because raw bytes
     * cannot be spliced into SQL text the way the string setters splice their values. A null p
     * binds a null byte array. An unknown modelID leaves zero rows updated and raises
     * LifecycleModelNotFoundException.
     */
    public void setGeneralProperties(String modelID, java.util.Properties p)
        throws LifecycleModelNotFoundException, SQLException {
        
        String query = "update " + schema + ".LC_MODEL set GeneralProperties=? where modelID='"+ escapeSqlString(modelID)+"'";

        byte[] pb = null;
        if (p != null) {
            ByteArrayOutputStream bout = new ByteArrayOutputStream();
            try {
                // Passing null comments to Properties.store writes no user comment line, but store
                // still writes its timestamp comment line before the key=value lines.
                p.store(bout, null);
            } catch (IOException e) {
                e.printStackTrace();
            }
            pb = bout.toByteArray();
        }
       
        // Only the blob is a bound parameter; modelID is still escaped and quoted into the text.
        PreparedStatement prep = conn.prepareStatement(query);
        prep.setBytes(1,pb);
        
        int rows = prep.executeUpdate();
        prep.close();
        
        if (rows == 0) {
            throw new LifecycleModelNotFoundException(modelID,
                        "Did not find model for modelID=" + modelID);
        }
    }
    
    
    /**
     * This getter and setter, and each pair that follows for a single LC_MODEL string column, only
     * name the column for the generic helpers. Any rule they keep, such as null handling or the
     * not-found exception, comes from getStringFromModelTable and setStringInModelTable.
     */
    public String getIntegrationStatus(String modelID)
    	throws LifecycleModelNotFoundException, SQLException {
		return getStringFromModelTable(modelID, "IntegrationStatus");
	}

	/**
	 * Writing null stores SQL NULL, because setStringInModelTable switches to the keyword null for
	 * a null value.
	 */
	public void setIntegrationStatus(String modelID, String status)
		throws LifecycleModelNotFoundException, SQLException {
		setStringInModelTable(modelID, "IntegrationStatus", status);
	}

	public String getIntegrationType(String modelID)
		throws LifecycleModelNotFoundException, SQLException {
		return getStringFromModelTable(modelID, "IntegrationType");
	}

	public void setIntegrationType(String modelID, String type)
		throws LifecycleModelNotFoundException, SQLException {
		setStringInModelTable(modelID, "IntegrationType", type);
	}


	/**
	 * The CEI cell, node, server, cluster and host columns also appear, with port, user, password
	 * and profile list name, in getCEIConfig and setCEIConfig, which read or write all of them in
	 * one statement.
	 */
	public String getCEICell(String modelID)
		throws LifecycleModelNotFoundException, SQLException {
		return getStringFromModelTable(modelID, "CEICell");
	}

	public void setCEICell(String modelID, String cell)
		throws LifecycleModelNotFoundException, SQLException {
		setStringInModelTable(modelID, "CEICell", cell);
	}

	public String getCEINode(String modelID)
		throws LifecycleModelNotFoundException, SQLException {
		return getStringFromModelTable(modelID, "CEINode");
	}

	public void setCEINode(String modelID, String node)
		throws LifecycleModelNotFoundException, SQLException {
		setStringInModelTable(modelID, "CEINode", node);
	}


	public String getCEIServer(String modelID)
		throws LifecycleModelNotFoundException, SQLException {
		return getStringFromModelTable(modelID, "CEIServer");
	}

	public void setCEIServer(String modelID, String server)
		throws LifecycleModelNotFoundException, SQLException {
		setStringInModelTable(modelID, "CEIServer", server);
	}

	public String getCEICluster(String modelID)
		throws LifecycleModelNotFoundException, SQLException {
		return getStringFromModelTable(modelID, "CEICluster");
	}

	public void setCEICluster(String modelID, String cluster)
		throws LifecycleModelNotFoundException, SQLException {
		setStringInModelTable(modelID, "CEICluster", cluster);
	}

	public String getCEIHost(String modelID)
		throws LifecycleModelNotFoundException, SQLException {
		return getStringFromModelTable(modelID, "CEIHost");
	}

	public void setCEIHost(String modelID, String host)
		throws LifecycleModelNotFoundException, SQLException {
		setStringInModelTable(modelID, "CEIHost", host);
	}

	/**
	 * Has its own query because the column is numeric and is read with getInt. JDBC getInt returns
	 * 0 for SQL NULL, so an unset port reads as 0, the same as a stored 0.
	 */
	public int getCEIPort(String modelID)
		throws LifecycleModelNotFoundException, SQLException {
		
		Statement stmt = conn.createStatement();
		String s = "select CEIPort from " + schema + ".LC_MODEL where modelID='" + escapeSqlString(modelID) + "'";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, this.getClass().getName(), "getCEIPort(String modelID)",
			"query=" + s);
		}
		ResultSet rs = stmt.executeQuery(s);
		
		int result;
		if (rs.next()) {
			result = rs.getInt(1);
		} else {
			stmt.close();
			throw new LifecycleModelNotFoundException(modelID,
						"Did not find model for modelID=" + modelID);
		}
		
		stmt.close();
		
		return result;
	}

	/**
	 * The int is concatenated as a bare numeric literal, so no quoting or escaping is needed. Port
	 * 8080 on model "m1" gives update <schema>.LC_MODEL set CEIPort=8080 where modelID='m1'.
	 */
	public void setCEIPort(String modelID, int port)
		throws LifecycleModelNotFoundException, SQLException {

		Statement stmt = conn.createStatement();

		String s = null;
			s = "update " + schema + ".LC_MODEL set CEIPort="+port+" where modelID='" + escapeSqlString(modelID) + "'";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, this.getClass().getName(), "setCEIPort(String modelID, int port)",
			"query=" + s);
		}
		int rows = stmt.executeUpdate(s);
		stmt.close();
		
        // Zero matched rows means the model row is absent, which is reported the same way as in
        // the string setter.
        if (rows == 0) {
            throw new LifecycleModelNotFoundException(modelID,
                        "Did not find model for modelID=" + modelID);
		}
        
	}


    /**
     * Stored as plain text, unlike the password column next to it.
     */
    public String getCEIUserID(String modelID)
        throws LifecycleModelNotFoundException, SQLException {
        return getStringFromModelTable(modelID, "CEIUserID");
    }

    public void setCEIUserID(String modelID, String userID)
        throws LifecycleModelNotFoundException, SQLException {
        setStringInModelTable(modelID, "CEIUserID", userID);
    }
    
    /**
     * The column holds whatever setCEIPassword or setCEIConfig wrote, which is the encryptPBE
     * form, so the raw column value is passed through StringUtil.decryptPBE before being returned.
     * A missing model still raises LifecycleModelNotFoundException from the helper before any
     * decryption.
     */
    public String getCEIPassword(String modelID)
        throws LifecycleModelNotFoundException, SQLException {
        return StringUtil.decryptPBE(getStringFromModelTable(modelID, "CEIPassword"));
    }

    /**
     * The password is encrypted before it reaches setStringInModelTable, so the column never
     * receives the value as passed in. Reads must go through getCEIPassword or getCEIConfig to get
     * the decrypted value back.
     */
    public void setCEIPassword(String modelID, String password)
        throws LifecycleModelNotFoundException, SQLException {
        setStringInModelTable(modelID, "CEIPassword", StringUtil.encryptPBE(password));
    }

	public String getCEIEventGroupProfileListName(String modelID)
		throws LifecycleModelNotFoundException, SQLException {
		return getStringFromModelTable(modelID, "CEIEventGroupProfileListName");
	}

	public void setCEIEventGroupProfileListName(String modelID, String eventGroupProfileName)
		throws LifecycleModelNotFoundException, SQLException {
		setStringInModelTable(modelID, "CEIEventGroupProfileListName", eventGroupProfileName);
	}
	

	/**
	 * Returns every modelID in LC_MODEL. With no ORDER BY, the order is whatever the database
	 * yields, and an empty table gives an empty array. LC_Model and LC_MODEL name the same table,
	 * because unquoted SQL identifiers are not case-sensitive.
	 */
	public String[] getModelIDs() throws SQLException {
		Statement stmt = conn.createStatement();
		String s = "select modelID from " + schema + ".LC_Model";
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, this.getClass().getName(), "getModelIDs()",
			"query=" + s);
		}
		ResultSet rs = stmt.executeQuery(s);

		// Rows are gathered in a list because their count is not known until the result set is
		// drained; the list is then copied into an exactly sized array.
		List<String> results = new LinkedList<String>();
		while (rs.next()) {
			results.add(rs.getString(1));
		}
		
		stmt.close();
		
		String[] modelIDs = new String[results.size()];
		results.toArray(modelIDs);

		return modelIDs;
		
	}


	/**
	 * Builds one LifecycleModelBean per LC_MODEL row from modelID and the model-level
	 * IntegrationStatus, in the order the database returns them. An empty table yields an empty
	 * array.
	 */
	public LifecycleModelBean[] listModels() throws SQLException {
		Statement stmt = conn.createStatement();
		String s = "select modelID, IntegrationStatus from " + schema + ".LC_MODEL";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, this.getClass().getName(), "listModels()",
			"query=" + s);
		}
		ResultSet rs = stmt.executeQuery(s);
		
		List<LifecycleModelBean> modelList = new LinkedList<LifecycleModelBean>();
		
		while (rs.next()) {
			modelList.add(new LifecycleModelBean(rs.getString(1),rs.getString(2)));
		}
		
		stmt.close();

		LifecycleModelBean[] result = new LifecycleModelBean[modelList.size()];
		modelList.toArray(result);
		
		return result;
	}


	/**
	 * Single-model form of listModels. Only IntegrationStatus is queried, and the bean's modelID
	 * is the argument passed in rather than a value read back from the row. An unknown modelID
	 * raises LifecycleModelNotFoundException.
	 */
	public LifecycleModelBean listModel(String modelID)
		throws LifecycleModelNotFoundException, SQLException {

		Statement stmt = conn.createStatement();
		String s = "select IntegrationStatus from " + schema + ".LC_MODEL where modelID='" + escapeSqlString(modelID) + "'";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, this.getClass().getName(), "listModel(String modelID)",
			"query=" + s);
		}
		ResultSet rs = stmt.executeQuery(s);
		
		LifecycleModelBean result = null;
		if (rs.next()) {
			result = new LifecycleModelBean(modelID, rs.getString(1));
		} else {
			stmt.close();
			throw new LifecycleModelNotFoundException(modelID,
						"Did not find model for modelID=" + modelID);
		}
		
		stmt.close();
		
		return result;
	}


	/**
	 * Determines whether a model exists in the database.
	 *
	 * @param modelID The model identifier
	 *
	 * @return true if the model exists in the database
	 */
	protected boolean doesModelExist(String modelID) throws SQLException {
		// A count(*) query always returns exactly one row, so this method cannot tell "no row"
		// from "count zero". It reports true for any nonzero count.
		boolean result = false;
		Statement stmt = conn.createStatement();
		String s = "select count(*) from " + schema + ".LC_MODEL where modelID='" + escapeSqlString(modelID) + "'";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, this.getClass().getName(), "doesModelExist(String modelID)",
			"query=" + s);
		}
		ResultSet rs = stmt.executeQuery(s);
		
		if (rs.next()) {
			result = rs.getInt(1) != 0;
		}

		stmt.close();
		
		return result;
		
	}


	/**
	 * Registers a new monitor model in the lifecycle management repository.
	 *
	 * @param modelID The model identifier
     */
	public void addModel(String modelID)
        	throws LifecycleModelExistsException, SQLException {

        // The existence check runs first, so a duplicate is reported as
        // LifecycleModelExistsException with an "already exists" message before any insert is
        // tried.
        if (doesModelExist(modelID) == true) {
            throw new LifecycleModelExistsException(modelID,
				"Model with modelID=" + modelID + " already exists.");
		}

		Statement stmt = conn.createStatement();
		// Only the key column is inserted; every other LC_MODEL column starts at whatever the
		// table gives it, and the setters fill them in later.
		String s = "insert into "+schema+".LC_MODEL (modelID) values('" + escapeSqlString(modelID) + "')";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, this.getClass().getName(), "addModel(String modelID)",
			"query=" + s);
		}
		int rows = stmt.executeUpdate(s);
		stmt.close();
		
        // A zero insert count is reported with the same exception type as a duplicate, but with a
        // "Did not add" message.
        if (rows == 0) {
            throw new LifecycleModelExistsException(modelID,
                        "Did not add model with modelID=" + modelID);
		}
	}
	

	/**
	 * Removes an existing monitor model from the lifecycle management repository.
	 *
	 * @param modelID The model identifier
     */
	public void removeModel(String modelID)
		throws LifecycleModelNotFoundException, SQLException {

		// This statement deletes from LC_MODEL only. It issues no delete against LC_Version or
		// LC_Step rows for the same modelID.
		Statement stmt = conn.createStatement();
		String s = "delete from "+schema+".LC_MODEL where modelID='" + escapeSqlString(modelID) + "'";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, this.getClass().getName(), "removeModel(String modelID)",
			"query=" + s);
		}

		int rows = stmt.executeUpdate(s);
		stmt.close();

		// Zero deleted rows means the modelID was unknown, which is reported as
		// LifecycleModelNotFoundException.
		if (rows == 0) {
			throw new LifecycleModelNotFoundException(modelID, "Did not find model for modelID=" + modelID);
		}

	}

 /**
  * Reads all nine CEI columns of one model in a single query and maps them in select order onto
  * the bean constructor. Columns 1 to 5 are cell, node, server, cluster and host, column 6 is the
  * port read with getInt (0 when NULL), column 7 is the user ID, column 8 is the decrypted
  * password, and column 9 is the profile list name.
  */
 public LifecycleCEIConfigBean getCEIConfig(String modelID)
        throws LifecycleModelNotFoundException, SQLException {
        Statement stmt = conn.createStatement();
        String s = "select CEICell, CEINode, CEIServer, CEICluster, CEIHost, CEIPort, CEIUserID, CEIPassword, CEIEventGroupProfileListName from " + schema + ".LC_MODEL where modelID='" + escapeSqlString(modelID) + "'";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, this.getClass().getName(), "getCEIConfig(String modelID)",
            "query=" + s);
        }
        ResultSet rs = stmt.executeQuery(s);
        
		LifecycleCEIConfigBean result;
        if (rs.next()) {
		  // The bean takes the modelID argument first, so the select list does not include
		  // modelID.
		  result = new LifecycleCEIConfigBean(
			modelID,
			rs.getString(1),
			rs.getString(2),
			rs.getString(3),
			rs.getString(4),
			rs.getString(5),
			rs.getInt(6),
			rs.getString(7),
			StringUtil.decryptPBE(rs.getString(8)),
			rs.getString(9)
		  );
        } else {
            stmt.close();
            throw new LifecycleModelNotFoundException(modelID,
                        "Did not find model for modelID=" + modelID);
        }
        stmt.close();
        return result;
    }

    /**
     * Rewrites every CEI column of one LC_MODEL row in a single update, keyed by
     * config.getModelID(). Each string field becomes either the keyword null or an escaped quoted
     * literal, and the port is always written as a number. A config whose model row is absent
     * raises LifecycleModelNotFoundException.
     */
    public void setCEIConfig(LifecycleCEIConfigBean config)
        throws LifecycleModelNotFoundException, SQLException {

		Statement stmt = conn.createStatement();

		// With cell null, node "n1" and port 5, the text starts set CEICell=null, CEINode='n1' and
		// includes CEIPort=5, with the where clause last.
		String s = 
			"update "+schema+".LC_MODEL" +
				" set " +
				"CEICell=" + (config.getCell() == null ? "null" : "'" + escapeSqlString(config.getCell()) + "'") + ", " +
				"CEINode=" + (config.getNode() == null ? "null" : "'" + escapeSqlString(config.getNode()) + "'") + ", " +
				"CEIServer=" + (config.getServer() == null ? "null" : "'" + escapeSqlString(config.getServer()) + "'") + ", " +
				"CEICluster=" + (config.getCluster() == null ? "null" : "'" + escapeSqlString(config.getCluster()) + "'") + ", " +
				"CEIHost=" + (config.getHost() == null ? "null" : "'" + escapeSqlString(config.getHost()) + "'") + ", " +
				"CEIPort=" + (config.getPort()) + ", " +
				"CEIUserID=" + (config.getUserID() == null ? "null" : "'" + escapeSqlString(config.getUserID()) + "'") + ", " +
				"CEIPassword=" + (config.getPassword() == null ? "null" : "'" + escapeSqlString(StringUtil.encryptPBE(config.getPassword())) + "'") + ", " +
				"CEIEventGroupProfileListName=" + (config.getEventGroupListProfileName() == null ? "null" : "'" + escapeSqlString(config.getEventGroupListProfileName()) + "'") + " " +
                    " where modelID='" + escapeSqlString(config.getModelID()) + "'";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, this.getClass().getName(), "setCEIConfig(LifecycleCEIConfigBean config)",
                        "query=" + s);
        }
		int rows = stmt.executeUpdate(s);
		stmt.close();

		// The not-found exception carries config.getModelID(), the same key that was used in the
		// where clause.
		if (rows == 0) {
            throw new LifecycleModelNotFoundException(config.getModelID(),
                        "Did not find model for modelID=" + config.getModelID());
		}

    }



	/**
	 * Generic LC_Version reader keyed by modelID and versionDate. The long is appended as an
	 * unquoted numeric literal, and col is spliced in as a column name. modelID "m1" and
	 * versionDate 5 give where modelID='m1' and versionDate=5. SQL NULL reads as null, and a
	 * missing version raises LifecycleVersionNotFoundException carrying both keys.
	 */
	protected String getStringFromVersionTable(String modelID, long versionDate, String col)
		throws LifecycleVersionNotFoundException, SQLException {

		Statement stmt = conn.createStatement();
		String s = "select " + col + " from " + schema + ".LC_Version where modelID='" + escapeSqlString(modelID) + "' and versionDate=" + versionDate;
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, this.getClass().getName(), "getStringFromVersionTable(String modelID, long version, String field)",
			"query=" + s);
		}
		ResultSet rs = stmt.executeQuery(s);
		
		String result;
		if (rs.next()) {
			result = rs.getString(1);
		} else {
			stmt.close();
			throw new LifecycleVersionNotFoundException(modelID, versionDate,
						"Did not find model for modelID=" + modelID + " and versionDate=" + versionDate);
		}
		
		stmt.close();
		
		return result;
	}

	/**
	 * Generic LC_VERSION string writer. As with the model writer, a null value becomes the keyword
	 * null and anything else becomes an escaped quoted literal. A zero update count is the only
	 * not-found signal.
	 */
	protected void setStringInVersionTable(String modelID, long versionDate, String col, String newString)
		throws LifecycleVersionNotFoundException, SQLException {

		Statement stmt = conn.createStatement();

		String s = null;
		if (newString != null) {
			s = "update " + schema + ".LC_VERSION set "+col+"='"+escapeSqlString(newString)+"' where modelID='" + escapeSqlString(modelID) + "' and versionDate=" + versionDate;
		} else {
			s = "update " + schema + ".LC_VERSION set "+col+"=null where modelID='" + escapeSqlString(modelID) + "' and versionDate=" + versionDate;
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, this.getClass().getName(), "setStringInVersionTable(String modelID, long version, String field, String value)",
			"query=" + s);
		}
		int rows = stmt.executeUpdate(s);
		stmt.close();

		if (rows == 0) {
            throw new LifecycleVersionNotFoundException(modelID,
					versionDate,
                "Did not find model for modelID=" + modelID + " and versionDate=" + versionDate);
		}

	}


	/**
	 * Reads a numeric LC_Version column with getLong. JDBC getLong returns 0 for SQL NULL, so
	 * callers such as getReplacementVersion see 0 for an unset value.
	 */
	protected long getLongFromVersionTable(String modelID, long versionDate, String col)
		throws LifecycleVersionNotFoundException, SQLException {
		
		Statement stmt = conn.createStatement();
		String s = "select " + col + " from " + schema + ".LC_Version where modelID='" + escapeSqlString(modelID) + "' and versionDate=" + versionDate;
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, this.getClass().getName(), "getLongFromVersionTable(String modelID, long version, String field)",
			"query=" + s);
		}
		ResultSet rs = stmt.executeQuery(s);
		
		long result;
		if (rs.next()) {
			result = rs.getLong(1);
		} else {
			stmt.close();
			throw new LifecycleVersionNotFoundException(modelID, versionDate,
						"Did not find model for modelID=" + modelID + " and versionDate=" + versionDate);
		}
		
		stmt.close();
		
		return result;
	}

	/**
	 * The long is spliced in as a bare literal; a negative value such as -1 becomes set col=-1,
	 * which is valid SQL. A zero update count means the version row is absent.
	 */
	protected void setLongInVersionTable(String modelID, long versionDate, String col, long longVal)
		throws LifecycleVersionNotFoundException, SQLException {

		Statement stmt = conn.createStatement();

		String s = "update " + schema + ".LC_VERSION set "+col+"="+longVal+" where modelID='" + escapeSqlString(modelID) + "' and versionDate=" + versionDate;

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, this.getClass().getName(), "setLongInVersionTable(String modelID, long version, String field, long value)",
			"query=" + s);
		}
		int rows = stmt.executeUpdate(s);
		stmt.close();

		if (rows == 0) {
            throw new LifecycleVersionNotFoundException(modelID,
					versionDate,
                "Did not find model for modelID=" + modelID + " and versionDate=" + versionDate);
		}

	}

	/**
	 * Reads a flag column with getBoolean. A stored 1 reads true and 0 reads false, and SQL NULL
	 * reads false under JDBC's rule for getBoolean.
	 */
	protected boolean getBooleanFromVersionTable(String modelID, long versionDate, String col)
	throws LifecycleVersionNotFoundException, SQLException {
		
		Statement stmt = conn.createStatement();
		String s = "select " + col + " from " + schema + ".LC_Version where modelID='" + escapeSqlString(modelID) + "' and versionDate=" + versionDate;
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, this.getClass().getName(), "getBooleanFromVersionTable(String modelID, long version, String field)",
			"query=" + s);
		}
		ResultSet rs = stmt.executeQuery(s);
		
		boolean result;
		if (rs.next()) {
			result = rs.getBoolean(1);
		} else {
			stmt.close();
			throw new LifecycleVersionNotFoundException(modelID, versionDate,
						"Did not find model for modelID=" + modelID + " and versionDate=" + versionDate);
		}
		
		stmt.close();
		
		return result;
	}

	/**
	 * Writes a flag as the character 1 or 0 appended to the text, which matches what
	 * getBooleanFromVersionTable reads back.
	 */
	protected void setBooleanInVersionTable(String modelID, long versionDate, String col, boolean boolVal)
		throws LifecycleVersionNotFoundException, SQLException {

		Statement stmt = conn.createStatement();

		// The ternary yields a char, and concatenation appends it as text: true on column
		// IsStopRequested gives set IsStopRequested=1.
		String s = "update " + schema + ".LC_VERSION set "+col+"="+(boolVal ? '1' : '0')+" where modelID='" + escapeSqlString(modelID) + "' and versionDate=" + versionDate;

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, this.getClass().getName(), "setBooleanInVersionTable(String modelID, long version, String field, boolean value)",
						"query=" + s);
		}
		int rows = stmt.executeUpdate(s);
		stmt.close();

		if (rows == 0) {
            throw new LifecycleVersionNotFoundException(modelID,
					versionDate,
                "Did not find model for modelID=" + modelID + " and versionDate=" + versionDate);
		}

	}


	/**
	 * Returns a blob column's raw bytes, with no decompression; the wrappers below decide whether
	 * to decompress. A SQL NULL column gives null, and a missing version raises
	 * LifecycleVersionNotFoundException.
	 */
	public byte[] getBlobInVersionTable(String modelID, long versionDate, String col)
		throws LifecycleVersionNotFoundException, SQLException {

		Statement stmt = conn.createStatement();
		String s = "select " + col + " from " + schema + ".LC_Version where modelID='" + escapeSqlString(modelID) + "' and versionDate=" + versionDate;
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, this.getClass().getName(), "getBlobInVersionTable(String modelID, long version, String field)",
			"query=" + s);
		}
		ResultSet rs = stmt.executeQuery(s);
		
		byte[] result;
		if (rs.next()) {
			Blob blob = rs.getBlob(1);
			if (blob == null) {
				result = null;
			} else {
                // JDBC Blob positions are 1-based, so reading from position 1 for blob.length()
                // bytes returns the whole stored value.
                result = blob.getBytes(1,(int)blob.length());
			}
		} else {
			stmt.close();
			throw new LifecycleVersionNotFoundException(modelID, versionDate,
						"Did not find model for modelID=" + modelID + " and versionDate=" + versionDate);
		}
		
		stmt.close();
		
		return result;
	}

	/**
	 * Writes raw bytes into a blob column through a prepared statement, with modelID and
	 * versionDate still spliced into the text. This path logs nothing. A null array is bound as
	 * passed. A zero update count raises LifecycleVersionNotFoundException.
	 */
	public void setBlobInVersionTable(String modelID, long versionDate, String col, byte[] blob)
		throws LifecycleVersionNotFoundException, SQLException {

		PreparedStatement stmt = null;

		String s = "update " + schema + ".LC_Version set "+col+"=? where modelID='"+escapeSqlString(modelID)+"' and versionDate=" + versionDate;
		stmt = conn.prepareStatement(s);
		stmt.setBytes(1,blob);

		int rows = stmt.executeUpdate();
		stmt.close();

		if (rows == 0) {
            throw new LifecycleVersionNotFoundException(modelID,
					versionDate,
                "Did not find model for modelID=" + modelID + " and versionDate=" + versionDate);
		}
	}
	

	/**
	 * The Application column is also the lookup key of listVersion(String application).
	 */
	public String getApplication(String modelID, long versionDate)
		throws LifecycleVersionNotFoundException, SQLException {
		return getStringFromVersionTable(modelID, versionDate, "Application");
	}

	public void setApplication(String modelID, long versionDate, String appName)
		throws LifecycleVersionNotFoundException, SQLException {
		setStringInVersionTable(modelID, versionDate, "Application", appName);
	}

	/**
	 * CurrentState is also returned by the version list methods, and listIntegration uses it in
	 * place of a blank InitialState.
	 */
	public String getCurrentState(String modelID, long versionDate)
		throws LifecycleVersionNotFoundException, SQLException {
		return getStringFromVersionTable(modelID, versionDate, "CurrentState");
	}

	public void setCurrentState(String modelID, long versionDate, String state)
		throws LifecycleVersionNotFoundException, SQLException {
		setStringInVersionTable(modelID, versionDate, "CurrentState", state);
	}

	/**
	 * A null or blank InitialState is replaced by CurrentState only in the beans built by
	 * listIntegration; this getter returns the stored value as it is.
	 */
	public String getInitialState(String modelID, long versionDate)
		throws LifecycleVersionNotFoundException, SQLException {
		return getStringFromVersionTable(modelID, versionDate, "InitialState");
	}

	public void setInitialState(String modelID, long versionDate, String state)
		throws LifecycleVersionNotFoundException, SQLException {
		setStringInVersionTable(modelID, versionDate, "InitialState", state);
	}


	/**
	 * TargetState is also rewritten in bulk by updateIntegration, inside that method's
	 * transaction.
	 */
	public String getTargetState(String modelID, long versionDate)
		throws LifecycleVersionNotFoundException, SQLException {
		return getStringFromVersionTable(modelID, versionDate, "TargetState");
	}

	public void setTargetState(String modelID, long versionDate, String state)
		throws LifecycleVersionNotFoundException, SQLException {
		setStringInVersionTable(modelID, versionDate, "TargetState", state);
	}

	/**
	 * The Model column holds ZipUtil-compressed bytes written by setModel, so the raw blob is
	 * decompressed before it is returned. Writing that column by any other route would leave bytes
	 * this getter cannot read back as intended.
	 */
	public byte[] getModel(String modelID, long versionDate)
		throws IOException, LifecycleVersionNotFoundException, SQLException {
		return ZipUtil.decompress(getBlobInVersionTable(modelID, versionDate, "Model"));
	}

	/**
	 * data is first passed to cleanXmi and then compressed, and the compressed bytes are what is
	 * stored. This keeps the column in the form getModel expects.
	 */
	public void setModel(String modelID, long versionDate, byte[] data)
		throws LifecycleVersionNotFoundException, SQLException, IOException {
		cleanXmi(data);
		setBlobInVersionTable(modelID, versionDate, "Model", ZipUtil.compress(data));
	}

	/**
	 * The Cube column is compressed the same way as Model, so reads decompress it.
	 */
	public byte[] getCube(String modelID, long versionDate)
		throws IOException, LifecycleVersionNotFoundException, SQLException {
		return ZipUtil.decompress(getBlobInVersionTable(modelID, versionDate, "Cube"));
	}

	/**
	 * Same order as setModel: cleanXmi on the input, then compression, then the blob write.
	 */
	public void setCube(String modelID, long versionDate, byte[] data)
		throws LifecycleVersionNotFoundException, SQLException, IOException {
		cleanXmi(data);
		setBlobInVersionTable(modelID, versionDate, "Cube", ZipUtil.compress(data));
	}

	/**
	 * Diagrams are stored and returned uncompressed, unlike Model and Cube.
	 */
	public byte[] getDiagrams(String modelID, long versionDate)
		throws LifecycleVersionNotFoundException, SQLException, IOException {
		return getBlobInVersionTable(modelID, versionDate, "Diagrams");
	}
	
	public void setDiagrams(String modelID, long versionDate, byte[] data)
		throws LifecycleVersionNotFoundException, SQLException, IOException {
		setBlobInVersionTable(modelID, versionDate, "Diagrams", data);
	}

    /**
     * Version-level property set, stored as the raw bytes Properties.store produced. A SQL NULL
     * column returns null instead of an empty set. On an IOException from load, the stack trace is
     * printed and the partly filled Properties is still returned.
     */
    public java.util.Properties getGeneralProperties(String modelID, long versionDate)
        throws LifecycleVersionNotFoundException, SQLException {
        byte[] pb = getBlobInVersionTable(modelID, versionDate, "GeneralProperties");
        if (pb == null) {
            return null;
        }
        java.util.Properties result = new java.util.Properties();
        try {
            result.load(new ByteArrayInputStream(pb));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }
    
    
    /**
     * Serializes the properties in memory and hands the bytes to setBlobInVersionTable, with no
     * compression. A null data argument passes a null array through.
     */
    public void setGeneralProperties(String modelID, long versionDate, java.util.Properties data)
        throws LifecycleVersionNotFoundException, SQLException {
        byte[] pb = null;
        if (data != null) {
            ByteArrayOutputStream bout = new ByteArrayOutputStream();
            try {
                data.store(bout, null);
            } catch (IOException e) {
                e.printStackTrace();
            }
            pb = bout.toByteArray();
        }
        setBlobInVersionTable(modelID, versionDate, "GeneralProperties", pb);
    }
    
	/**
	 * Reads a Timestamp column and converts it to java.util.Date through its millisecond value.
	 * SQL NULL gives null, and a missing version raises LifecycleVersionNotFoundException.
	 */
	public Date getBMEModificationTime(String modelID, long versionDate)
		throws LifecycleVersionNotFoundException, SQLException {
			
		Statement stmt = conn.createStatement();
		String s = "select BMEModificationTime from " + schema +
					".LC_Version where modelID='" + escapeSqlString(modelID) + "' and versionDate=" + versionDate;
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, this.getClass().getName(),
						"getBMEModificationTime(String modelID, long versionDate)",
				"query=" + s);
		}
		ResultSet rs = stmt.executeQuery(s);
		
		Date d;
		if (rs.next()) {
			Timestamp ts = rs.getTimestamp(1);
			if (ts != null) {
				d =  new Date(ts.getTime());
			} else {
				d = null;
			}
		} else {
			stmt.close();
			throw new LifecycleVersionNotFoundException(modelID, versionDate,
						"Did not find model for modelID=" + modelID + " and versionDate=" + versionDate);
		}
		
		stmt.close();
		
		return d;
	}


	/**
	 * Both branches set rows, which is checked once at the end. A Date is bound as a Timestamp
	 * parameter of a prepared statement, while null uses a plain statement with the keyword null.
	 * Either way a zero count raises LifecycleVersionNotFoundException.
	 */
	public void setBMEModificationTime(String modelID, long versionDate, Date newTime)
		throws LifecycleVersionNotFoundException, SQLException {

		int rows;
		if (newTime != null) {
			String s = "update " + schema + ".LC_Version set BMEModificationTime=? where modelID='" +
						escapeSqlString(modelID) + "' and versionDate=" + versionDate;
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, this.getClass().getName(),
						"setBMEModificationTime(String modelID, long versionDate, Date time)",
				"query=" + s + "   args=" + newTime);
			}
			
			PreparedStatement stmt = conn.prepareStatement(s);
			
			// The conversion keeps milliseconds, so a Date whose getTime() is 1500 becomes
			// Timestamp(1500), and getBMEModificationTime reads back the same instant.
			stmt.setTimestamp(1,new Timestamp(newTime.getTime()));
			
			rows = stmt.executeUpdate();
			stmt.close();
		} else {
			Statement stmt = conn.createStatement();
			String s = "update " + schema + ".LC_Version set BMEModificationTime=null where modelID='" + escapeSqlString(modelID) + "' and versionDate=" + versionDate;
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, this.getClass().getName(),
						"setBMEModificationTime(String modelID, long versionDate, Date time)",
						"query=" + s);
			}
			rows = stmt.executeUpdate(s);
			stmt.close();
		}

		if (rows == 0) {
            throw new LifecycleVersionNotFoundException(modelID,
					versionDate,
                "Did not find model for modelID=" + modelID + " and versionDate=" + versionDate);
		}

	}



	/**
	 * Plain string column that goes through the shared LC_Version helpers like the install and ABX
	 * columns that follow.
	 */
	public String getBMEVersion(String modelID, long versionDate)
		throws LifecycleVersionNotFoundException, SQLException {
		return getStringFromVersionTable(modelID, versionDate, "BMEVersion");
	}

	public void setBMEVersion(String modelID, long versionDate, String version)
		throws LifecycleVersionNotFoundException, SQLException {
		setStringInVersionTable(modelID, versionDate, "BMEVersion", version);
	}



	/**
	 * The install cell, node, server and cluster columns are each a separate string column on the
	 * version row, with no combined getter.
	 */
	public String getInstallCell(String modelID, long versionDate)
		throws LifecycleVersionNotFoundException, SQLException {
		return getStringFromVersionTable(modelID, versionDate, "InstallCell");
	}

	public void setInstallCell(String modelID, long versionDate, String cell)
		throws LifecycleVersionNotFoundException, SQLException {
		setStringInVersionTable(modelID, versionDate, "InstallCell", cell);
	}


	public String getInstallNode(String modelID, long versionDate)
		throws LifecycleVersionNotFoundException, SQLException {
		return getStringFromVersionTable(modelID, versionDate, "InstallNode");
	}

	public void setInstallNode(String modelID, long versionDate, String node)
		throws LifecycleVersionNotFoundException, SQLException {
		setStringInVersionTable(modelID, versionDate, "InstallNode", node);
	}


	public String getInstallServer(String modelID, long versionDate)
		throws LifecycleVersionNotFoundException, SQLException {
		return getStringFromVersionTable(modelID, versionDate, "InstallServer");
	}

	public void setInstallServer(String modelID, long versionDate, String server)
		throws LifecycleVersionNotFoundException, SQLException {
		setStringInVersionTable(modelID, versionDate, "InstallServer", server);
	}


	public String getInstallCluster(String modelID, long versionDate)
		throws LifecycleVersionNotFoundException, SQLException {
		return getStringFromVersionTable(modelID, versionDate, "InstallCluster");
	}

	public void setInstallCluster(String modelID, long versionDate, String cluster)
		throws LifecycleVersionNotFoundException, SQLException {
		setStringInVersionTable(modelID, versionDate, "InstallCluster", cluster);
	}


	/**
	 * ABXHost is also read and written, with port, user and password, by getAlphabloxConfig and
	 * setAlphabloxConfig.
	 */
	public String getABXHost(String modelID, long versionDate)
		throws LifecycleVersionNotFoundException, SQLException {
		return getStringFromVersionTable(modelID, versionDate, "ABXHost");
	}

	public void setABXHost(String modelID, long versionDate, String host)
		throws LifecycleVersionNotFoundException, SQLException {
		setStringInVersionTable(modelID, versionDate, "ABXHost", host);
	}


	/**
	 * Numeric column read with getInt, so SQL NULL reads as 0. A missing version raises
	 * LifecycleVersionNotFoundException.
	 */
	public int getABXPort(String modelID, long versionDate)
		throws LifecycleVersionNotFoundException, SQLException {
		Statement stmt = conn.createStatement();
		String s = "select ABXPort from " + schema +
					".LC_Version where modelID='" + escapeSqlString(modelID) + "' and versionDate=" + versionDate;
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, this.getClass().getName(), "getABXPort(String modelID, long versionDate)",
			"query=" + s);
		}
		ResultSet rs = stmt.executeQuery(s);
		
		int result;
		if (rs.next()) {
			result = rs.getInt(1);
		} else {
			stmt.close();
			throw new LifecycleVersionNotFoundException(modelID,
								versionDate,
								"Did not find model for modelID=" + modelID +
								" and versionDate=" + versionDate);
		}
		
		stmt.close();
		
		return result;
	}

	/**
	 * The port is written as a bare numeric literal; port 80 gives set ABXPort=80.
	 */
	public void setABXPort(String modelID, long versionDate, int port)
		throws LifecycleVersionNotFoundException, SQLException {
		Statement stmt = conn.createStatement();

		String s = "update " + schema + ".LC_VERSION set ABXPort="+port+" where modelID='" +
					escapeSqlString(modelID) + "' and versionDate=" + versionDate;

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, this.getClass().getName(), "setABXPort(String modelID, long versionDate, int port)",
			"query=" + s);
		}
		int rows = stmt.executeUpdate(s);
		stmt.close();

		if (rows == 0) {
			throw new LifecycleVersionNotFoundException(modelID,
				versionDate, "Did not find model for modelID=" + modelID +
				" and versionDate=" + versionDate);
		}
	}

	/**
	 * Stored as plain text, while ABXPassword next to it is stored encrypted.
	 */
	public String getABXUserID(String modelID, long versionDate)
		throws LifecycleVersionNotFoundException, SQLException {
		return getStringFromVersionTable(modelID, versionDate, "ABXUserID");
	}

	public void setABXUserID(String modelID, long versionDate, String userID)
		throws LifecycleVersionNotFoundException, SQLException {
		setStringInVersionTable(modelID, versionDate, "ABXUserID", userID);
	}

	/**
	 * Decrypts what setABXPassword or setAlphabloxConfig stored with StringUtil.encryptPBE.
	 */
	public String getABXPassword(String modelID, long versionDate)
		throws LifecycleVersionNotFoundException, SQLException {
		return StringUtil.decryptPBE(getStringFromVersionTable(modelID, versionDate, "ABXPassword"));
	}


	/**
	 * The column receives the encryptPBE form, so reads must go through getABXPassword or
	 * getAlphabloxConfig.
	 */
	public void setABXPassword(String modelID, long versionDate, String password)
		throws LifecycleVersionNotFoundException, SQLException {
		setStringInVersionTable(modelID, versionDate, "ABXPassword", (StringUtil.encryptPBE(password)));
	}


	/**
	 * LC_Version has its own IntegrationStatus column, separate from the LC_MODEL column of the
	 * same name that the modelID-only overload reads.
	 */
	public String getIntegrationStatus(String modelID, long versionDate)
	throws LifecycleVersionNotFoundException, SQLException {
		return getStringFromVersionTable(modelID, versionDate, "IntegrationStatus");
	}

	public void setIntegrationStatus(String modelID, long versionDate, String integrationStatus)
	throws LifecycleVersionNotFoundException, SQLException {
		setStringInVersionTable(modelID, versionDate, "IntegrationStatus", integrationStatus);
	}


	/**
	 * ReplacementversionDate and the ReplacementVersionDate used by listIntegration and
	 * updateIntegration are the same column, because unquoted identifiers are case-insensitive.
	 * getLong makes an unset value read as 0.
	 */
	public long getReplacementVersion(String modelID, long versionDate)
	throws LifecycleVersionNotFoundException, SQLException {
		return getLongFromVersionTable(modelID, versionDate, "ReplacementversionDate");
	}

	public void setReplacementVersion(String modelID, long versionDate, long replacementVersion)
	throws LifecycleVersionNotFoundException, SQLException {
		setLongInVersionTable(modelID, versionDate, "ReplacementversionDate", replacementVersion);
	}

	/**
	 * Flag read through getBooleanFromVersionTable, so SQL NULL reads as false.
	 */
	public boolean isStopRequested(String modelID, long versionDate) throws LifecycleVersionNotFoundException, SQLException {
		return getBooleanFromVersionTable(modelID, versionDate, "IsStopRequested");
	}

	/**
	 * Stored as 1 or 0 by setBooleanInVersionTable.
	 */
	public void setStopRequested(String modelID, long versionDate, boolean isStopRequested) throws LifecycleVersionNotFoundException, SQLException {
		setBooleanInVersionTable(modelID, versionDate, "IsStopRequested", isStopRequested);
	}

	/**
	 * Same flag handling as IsStopRequested, on the ApplicationUpdate column.
	 */
	public boolean isApplicationUpdate(String modelID, long versionDate) throws LifecycleVersionNotFoundException, SQLException {
		return getBooleanFromVersionTable(modelID, versionDate, "ApplicationUpdate");
	}

	public void setApplicationUpdate(String modelID, long versionDate, boolean isApplicationUpdate) throws LifecycleVersionNotFoundException, SQLException {
		setBooleanInVersionTable(modelID, versionDate, "ApplicationUpdate", isApplicationUpdate);
	}

	/**
	 * DMSMETA_SG is stored compressed and decompressed on read, like Model and Cube.
	 */
	public byte[] getDMSMETA_SG(String modelID, long versionDate)
		throws IOException, LifecycleVersionNotFoundException, SQLException {
		return ZipUtil.decompress(getBlobInVersionTable(modelID, versionDate, "DMSMETA_SG"));
	}

	/**
	 * Compressed before storing, but unlike setModel and setCube the data is not passed to
	 * cleanXmi first.
	 */
	public void setDMSMETA_SG(String modelID, long versionDate, byte[] data)
		throws LifecycleVersionNotFoundException, SQLException, IOException {
		setBlobInVersionTable(modelID, versionDate, "DMSMETA_SG", ZipUtil.compress(data));
	}

	/**
	 * Same compressed storage as DMSMETA_SG, in its own column.
	 */
	public byte[] getDMSMETA_RM(String modelID, long versionDate)
		throws IOException, LifecycleVersionNotFoundException, SQLException {
		return ZipUtil.decompress(getBlobInVersionTable(modelID, versionDate, "DMSMETA_RM"));
	}

	/**
	 * Compressed on write with no cleanXmi step, mirroring setDMSMETA_SG.
	 */
	public void setDMSMETA_RM(String modelID, long versionDate, byte[] data)
		throws LifecycleVersionNotFoundException, SQLException, IOException {
		setBlobInVersionTable(modelID, versionDate, "DMSMETA_RM", ZipUtil.compress(data));
	}
	

	/**
	 * Per-version counter held in a numeric column, where SQL NULL reads as 0; the table-wide
	 * counter is handled by getOverallDMSSequenceNumber.
	 */
	public long getDMSSEQLASTUSED(String modelID, long versionDate)
	throws LifecycleVersionNotFoundException, SQLException {
		return getLongFromVersionTable(modelID, versionDate, "DMSSEQLASTUSED");
	}

	public void setDMSSEQLASTUSED(String modelID, long versionDate, long lastUsed)
	throws LifecycleVersionNotFoundException, SQLException {
		setLongInVersionTable(modelID, versionDate, "DMSSEQLASTUSED", lastUsed);
	}


	/**
	 * Second per-version counter, read and written the same way as DMSSEQLASTUSED.
	 */
	public long getDMSSEQLASTUSED_GENALL(String modelID, long versionDate)
	throws LifecycleVersionNotFoundException, SQLException {
		return getLongFromVersionTable(modelID, versionDate, "DMSSEQLASTUSED_GENALL");
	}

	public void setDMSSEQLASTUSED_GENALL(String modelID, long versionDate, long lastUsed)
	throws LifecycleVersionNotFoundException, SQLException {
		setLongInVersionTable(modelID, versionDate, "DMSSEQLASTUSED_GENALL", lastUsed);
	}



	/**
	 * Returns the model's version dates in ascending order, so the last element is the largest.
	 * There is no model-existence check, so an unknown modelID yields an empty array rather than
	 * LifecycleModelNotFoundException.
	 */
	public long[] getVersionDates(String modelID)
		throws LifecycleModelNotFoundException, SQLException {

		Statement stmt = conn.createStatement();
		String s = "select versionDate from " + schema + ".LC_Version where modelID='" + escapeSqlString(modelID) + "' order by versionDate ASC";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, this.getClass().getName(), "getVersionDates(String modelID)",
						"query=" + s);
		}
		ResultSet rs = stmt.executeQuery(s);
		
		List<Long> results = new LinkedList<Long>();
		while (rs.next()) {
			// Each long is boxed to fit the generic list and then unboxed into the primitive array
			// below.
			results.add(new Long(rs.getLong(1)));
		}
		
		stmt.close();
		
		long[] versionDates = new long[results.size()];
		Iterator<Long> resultsIterator = results.iterator();
		// The iterator is advanced exactly versionDates.length times, which equals the list size,
		// so next() always has an element.
		for (int i = 0; i < versionDates.length; i++) {
			versionDates[i] = resultsIterator.next().longValue();
		}

		return versionDates;

	}


	/**
	 * Lists every version of every model, each with its steps attached. All rows are collected and
	 * the statement is closed before listSteps runs, so each listSteps query opens its own
	 * statement while none of this method's result sets is still open.
	 */
	public LifecycleVersionBean[] listVersions() throws SQLException {

		Statement stmt = conn.createStatement();
		String s = "select modelID, versionDate, CurrentState, TargetState, Application from " + schema + ".LC_Version";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, this.getClass().getName(), "listVersions()",
						"query=" + s);
		}
		ResultSet rs = stmt.executeQuery(s);
		
		List<LifecycleVersionBean> versionList = new LinkedList<LifecycleVersionBean>();
		
		while (rs.next()) {
			versionList.add(new LifecycleVersionBean(rs.getString(1),rs.getLong(2),rs.getString(3),rs.getString(4),rs.getString(5)));
		}
		
		stmt.close();
		
		for (LifecycleVersionBean v : versionList) {
			        try {
			            // listSteps returns an empty array when a version has no LC_Step rows, so
			            // such a version gets an empty step array. The catch only matters if
			            // listSteps throws, and then setSteps is not called for that version.
			            v.setSteps(listSteps(v.getModelID(), v.getVersionDate()));
			        } catch (LifecycleStepNotFoundException e) {
			            // result of listSteps, do nothing
			        }
			    }		

		
		LifecycleVersionBean[] result = new LifecycleVersionBean[versionList.size()];
		versionList.toArray(result);
		
		return result;
	}




	/**
	 * Same two-phase listing as listVersions() but limited to one modelID. An unknown modelID
	 * gives an empty array rather than an exception.
	 */
	public LifecycleVersionBean[] listVersions(String modelID)
				throws LifecycleVersionNotFoundException, SQLException {

		Statement stmt = conn.createStatement();
		String s = "select modelID, versionDate, CurrentState, TargetState, Application from " + schema + ".LC_Version where modelID='" + escapeSqlString(modelID) + "'";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, this.getClass().getName(), "listVersions(String modelID)",
						"query=" + s);
		}
		ResultSet rs = stmt.executeQuery(s);
		
		List<LifecycleVersionBean> versionList = new LinkedList<LifecycleVersionBean>();

		while (rs.next()) {
			versionList.add(new LifecycleVersionBean(rs.getString(1),rs.getLong(2),rs.getString(3),rs.getString(4),rs.getString(5)));
		}
		
		stmt.close();

		
		for (LifecycleVersionBean v : versionList) {
			        try {
			            v.setSteps(listSteps(v.getModelID(), v.getVersionDate()));
			        } catch (LifecycleStepNotFoundException e) {
			            // result of listSteps, do nothing
			        }
			    }		

		
		LifecycleVersionBean[] result = new LifecycleVersionBean[versionList.size()];
		versionList.toArray(result);
		
		return result;

	}




	/**
	 * Single-version form that also selects GeneratorVersion and uses the seven-argument bean
	 * constructor with null as the last argument. When no row matches it returns null instead of
	 * throwing, so callers must check for null.
	 */
	public LifecycleVersionBean listVersion(String modelID, long versionDate)
			throws LifecycleVersionNotFoundException, SQLException {

		Statement stmt = conn.createStatement();
		String s = "select modelID, versionDate, CurrentState, TargetState, Application, GeneratorVersion from " + schema + ".LC_Version where modelID='" + escapeSqlString(modelID) + "' and versionDate=" + versionDate;
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, this.getClass().getName(), "listVersion(String modelID, long versionDate)",
						"query=" + s);
		}
		ResultSet rs = stmt.executeQuery(s);
		
		LifecycleVersionBean result = null;
		
		if (rs.next()) {
			result = new LifecycleVersionBean(rs.getString(1),rs.getLong(2),rs.getString(3),rs.getString(4),rs.getString(5),rs.getString(6),null);
			        try {
			            // listSteps runs while this method's statement is still open, unlike the
			            // list methods that close theirs first.
			            result.setSteps(listSteps(result.getModelID(), result.getVersionDate()));
			        } catch (LifecycleStepNotFoundException e) {
			            // result of listSteps, do nothing
			        }
			    }		

		
		stmt.close();

		return result;

	}


	/**
	 * Finds a version by its Application column. Only the first matching row is used, and null is
	 * returned when none matches.
	 */
	public LifecycleVersionBean listVersion(String application)
				throws SQLException {

		Statement stmt = conn.createStatement();
		String s = "select modelID, versionDate, CurrentState, TargetState, Application from " + schema +
									".LC_Version where application='" + escapeSqlString(application) + "'";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, this.getClass().getName(), "listVersion(String application)",
						"query=" + s);
		}
		ResultSet rs = stmt.executeQuery(s);
		
		LifecycleVersionBean result = null;
		
		if (rs.next()) {
			result = new LifecycleVersionBean(rs.getString(1),rs.getLong(2),rs.getString(3),rs.getString(4),rs.getString(5));
			        try {
			            result.setSteps(listSteps(result.getModelID(), result.getVersionDate()));
			        } catch (LifecycleStepNotFoundException e) {
			            // result of listSteps, do nothing
			        }
			    }		

		
		stmt.close();

		return result;

	}




	/**
	 * Determines whether a version exists in the database.
	 *
	 * @param modelID The model identifier
	 *
	 * @return true if the version exists in the database
	 */
	protected boolean doesVersionExist(String modelID, long versionDate) throws SQLException {
		// count(*) always yields one row; a nonzero count means the modelID and versionDate pair
		// exists.
		boolean result = false;
		Statement stmt = conn.createStatement();
		String s = "select count(*) from " + schema + ".LC_Version where modelID='" + escapeSqlString(modelID) + "' and versionDate=" + versionDate;
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, this.getClass().getName(), "doesVersionExist(String modelID, long versionDate)",
						"query=" + s);
		}
		ResultSet rs = stmt.executeQuery(s);
		
		if (rs.next()) {
			result = rs.getInt(1) != 0;
		}

		stmt.close();

		return result;

	}


	/**
	 * Registers a new monitor model version in the lifecycle management repository.
	 *
	 * @param modelID The model identifier
	 * @param versionDate The version date
     */
	public void addVersion(String modelID, long versionDate)
        	throws LifecycleVersionExistsException, SQLException {

        	// A duplicate pair is reported as LifecycleVersionExistsException before any insert is
        	// tried.
        	if (doesVersionExist(modelID, versionDate) == true) {
            	throw new LifecycleVersionExistsException(modelID, versionDate,
						"Version with modelID=" + modelID + " and versionDate=" + versionDate + " already exists.");
			}

		Statement stmt = conn.createStatement();
		// Only the two key columns are inserted; the state, config and blob columns are filled by
		// the setters afterwards.
		String s = "insert into "+schema+".LC_Version (modelID, versionDate) values('" + escapeSqlString(modelID) + "', " + versionDate + ")";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, this.getClass().getName(), "addVersion(String modelID, long versionDate)",
						"query=" + s);
		}
		int rows = stmt.executeUpdate(s);
		stmt.close();

        if (rows == 0) {
            throw new LifecycleVersionExistsException(modelID, versionDate,
                        "Did not add version with modelID=" + modelID +
				" and versionDate=" + versionDate);
		}

	}


	/**
	 * Removes an existing monitor model version from the lifecycle management repository.
	 *
	 * @param modelID The model identifier
	 * @param versionDate The version date
     */
	public void removeVersion(String modelID, long versionDate)
		throws LifecycleVersionNotFoundException, SQLException {

		// Deletes the LC_Version row only; this statement does not touch LC_Step rows with the
		// same keys.
		Statement stmt = conn.createStatement();
		String s = "delete from "+schema+".LC_Version where modelID='" + escapeSqlString(modelID) + "' and versionDate=" + versionDate;
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, this.getClass().getName(), "removeVersion(String modelID, long versionDate)",
			"query=" + s);
		}

		int rows = stmt.executeUpdate(s);
		stmt.close();

		// Zero deleted rows means the version did not exist.
		if (rows == 0) {
			throw new LifecycleVersionNotFoundException(modelID,
                        versionDate,
                "Did not remove version with modelID=" + modelID +
                " and versionDate=" + versionDate);
		}

	}
	

    /**
     * Reads the host, port, user and password columns together with both keys, and decrypts the
     * password in column 6. The port comes from getInt, so NULL reads as 0. A missing version
     * returns null, not an exception.
     */
    public LifecycleAlphabloxConfigBean getAlphabloxConfig(String modelID, long versionDate)
        throws LifecycleVersionNotFoundException, SQLException {
        Statement stmt = conn.createStatement();
        String s = "select modelID, versionDate, ABXHost, ABXPort, ABXUserID, ABXPassword from " + schema + ".LC_Version where modelID='" + escapeSqlString(modelID) + "' and versionDate=" + versionDate;
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, this.getClass().getName(), "getAlphabloxConfig(String modelID, long versionDate)",
            "query=" + s);
        }
        ResultSet rs = stmt.executeQuery(s);
        
        LifecycleAlphabloxConfigBean result = null;
        if (rs.next()) {
          result = new LifecycleAlphabloxConfigBean(
            rs.getString(1),
            rs.getLong(2),
            rs.getString(3),
            rs.getInt(4),
            rs.getString(5),
            StringUtil.decryptPBE(rs.getString(6))
          );
        }
        stmt.close();
        return result;
    }
    
        /**
         * Rewrites the four ABX columns of one version row in a single update, keyed by the bean's
         * modelID and versionDate. Null strings become the keyword null, the port is always
         * numeric, and the password is encrypted before it is escaped and quoted.
         */
        public void setAlphabloxConfig(LifecycleAlphabloxConfigBean config)
        throws LifecycleVersionNotFoundException, SQLException {

        Statement stmt = conn.createStatement();

        String s =
            "update "+schema+".LC_Version" +
                " set " +
                "ABXHost=" + (config.getHost() == null ? "null" : "'" + escapeSqlString(config.getHost()) + "'") + ", " +
                "ABXPort=" + (config.getPort()) + ", "+
                "ABXUserID=" + (config.getUserID() == null ? "null" : "'" + escapeSqlString(config.getUserID()) + "'") + ", " +
                "ABXPassword=" + (config.getPassword() == null ? "null" : "'" + escapeSqlString(StringUtil.encryptPBE(config.getPassword())) + "'") + " " +
                    " where modelID='" + escapeSqlString(config.getModelID()) + "' and versionDate=" + config.getVersionDate();

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, this.getClass().getName(), "setAlphabloxConfig(LifecycleAlphabloxConfigBean config)",
                        "query=" + s);
        }
        int rows = stmt.executeUpdate(s);
        stmt.close();

        // A bean naming an absent version leaves zero rows updated and raises
        // LifecycleVersionNotFoundException with the bean's keys.
        if (rows == 0) {
            throw new LifecycleVersionNotFoundException(config.getModelID(),
                        config.getVersionDate(),
                        "Did not find model for modelID=" + config.getModelID() +
                        " and versionDate=" + config.getVersionDate());
        }

    }

	
	
    /**
     * Builds one integration bean per version of the model. InitialState is replaced by
     * CurrentState when blank, and ReplacementVersionDate is read with getLong, so NULL becomes 0.
     * An unknown modelID gives an empty array.
     */
    public LifecycleIntegrationBean[] listIntegration(String modelID)
        throws LifecycleVersionNotFoundException, SQLException {
        Statement stmt = conn.createStatement();
        String s = "select modelID, versionDate, CurrentState, InitialState, TargetState, ReplacementVersionDate, IntegrationStatus from " + schema + ".LC_Version where modelID='" + escapeSqlString(modelID) + "'";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, this.getClass().getName(), "listIntegration(String modelID)",
            "query=" + s);
        }
        ResultSet rs = stmt.executeQuery(s);
        
		List<LifecycleIntegrationBean> beanList = new LinkedList<LifecycleIntegrationBean>();
        while (rs.next()) {
        	String initState = rs.getString(4);
        	// A null InitialState, or one that is only spaces, is replaced: InitialState "  " with
        	// CurrentState "A" puts "A" into the bean.
        	if (initState == null || initState.trim().length() == 0) initState = rs.getString(3);
          beanList.add(new LifecycleIntegrationBean(
            rs.getString(1),
            rs.getLong(2),
            initState,
            rs.getString(5),
            rs.getLong(6),
            rs.getString(7)
          ));
        }
        stmt.close();
        
		LifecycleIntegrationBean[] beans = new LifecycleIntegrationBean[beanList.size()];
		beanList.toArray(beans);
		return beans;
    }

    /**
     * Applies the target state and replacement date of every bean as one transaction. Auto-commit
     * is switched off for the loop and put back to its earlier value on each exit path shown:
     * success, a missing version, and an SQLException.
     */
    public void updateIntegration(LifecycleIntegrationBean[] bean)
        throws LifecycleVersionNotFoundException, SQLException {

        // The caller's auto-commit mode is saved so that it can be restored however the loop ends.
        boolean oldAutoCommit = this.isAutoCommit();
        this.setAutoCommit(false);
        try {
        for (int i = 0; i < bean.length; i++) {
			Statement stmt = conn.createStatement();

			// Only TargetState and ReplacementVersionDate are written; the other fields of the
			// bean serve as the where keys.
			String s =
				"update "+schema+".LC_Version" +
					" set " +
					"TargetState=" + (bean[i].getTargetState() == null ? "null" : "'" + escapeSqlString(bean[i].getTargetState()) + "'") + ", " +
					"ReplacementVersionDate=" + (bean[i].getReplacementVersionDate()) + " " +
						" where modelID='" + escapeSqlString(bean[i].getModelID()) + "' and versionDate=" + bean[i].getVersionDate();

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, this.getClass().getName(), "updateIntegration(LifecycleIntegrationBean[] integration)",
							"query=" + s);
			}
			int rows;
			// The finally block closes each statement even when executeUpdate throws, before the
			// outer catch rolls back.
			try {
				rows = stmt.executeUpdate(s);
			} finally {
				stmt.close();
			}

			// A bean naming no existing version undoes every update already made in this call,
			// restores auto-commit, and throws. So either all beans are applied or none are.
			if (rows == 0) {
                this.rollback();
				this.setAutoCommit(oldAutoCommit);
				throw new LifecycleVersionNotFoundException(bean[i].getModelID(),
                        bean[i].getVersionDate(),
                        "Did not remove version with modelID=" + bean[i].getModelID() +
                        " and versionDate=" + bean[i].getVersionDate());
            }
		}
        // Reached only when every update matched a row. An empty array commits with no updates.
        this.commit();
        } catch (SQLException e) {
            this.rollback();
            this.setAutoCommit(oldAutoCommit);
            throw e;
        }
		this.setAutoCommit(oldAutoCommit);
    }

		
	/**
	 * Generic LC_Step reader keyed by modelID, versionDate and StepName. Both string keys are
	 * escaped and quoted, and col is spliced in unquoted. SQL NULL reads as null, and a missing
	 * step raises LifecycleStepNotFoundException carrying all three keys.
	 */
	protected String getStringFromStepTable(String modelID, long versionDate, String stepName, String col)
		throws LifecycleStepNotFoundException, SQLException {

		Statement stmt = conn.createStatement();
		String s = "select " + col + " from " + schema + ".LC_Step where modelID='" + escapeSqlString(modelID) + "' and "+
                    "versionDate=" + versionDate + " and StepName='" + escapeSqlString(stepName) + "'";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, this.getClass().getName(), "getStringFromStepTable(String modelID, long version, " +
                    "String stepName, String field)", "query=" + s);
		}
		ResultSet rs = stmt.executeQuery(s);
		
		String result;
		if (rs.next()) {
			result = rs.getString(1);
		} else {
			stmt.close();
			throw new LifecycleStepNotFoundException(modelID, versionDate, stepName,
                        "Did not find model for modelID=" + modelID + " and versionDate="+versionDate +
                        " and StepName="+stepName);
		}
		
		stmt.close();
		
		return result;	
	}
	
	/**
	 * Generic LC_Step string writer. A null value becomes the keyword null, any other value an
	 * escaped quoted literal. Zero matched rows raises LifecycleStepNotFoundException.
	 */
	protected void setStringInStepTable(String modelID, long versionDate, String stepName, String col, String newString)
		throws LifecycleStepNotFoundException, SQLException {

		Statement stmt = conn.createStatement();

		String s = null;
		if (newString != null) {
			s = "update " + schema + ".LC_Step set "+col+"='"+escapeSqlString(newString)+"' where modelID='" +
				escapeSqlString(modelID) + "' and versionDate=" + versionDate + " and StepName='"+escapeSqlString(stepName)+"'";
		} else {
			s = "update " + schema + ".LC_Step set "+col+"=null where modelID='" + escapeSqlString(modelID) + "'" +
				" and versionDate=" + versionDate + " and StepName='"+escapeSqlString(stepName)+"'";
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, this.getClass().getName(), "setStringInStepTable(String modelID, long version, " +
                            "String stepName, String field, String value)", 
                        "query=" + s);
		}
		int rows = stmt.executeUpdate(s);
		stmt.close();

		if (rows == 0) {
            throw new LifecycleStepNotFoundException(modelID,
					versionDate,
                    stepName,
                "Did not find model for modelID=" + modelID + " and versionDate=" + versionDate +
                " and StepName="+stepName);
		}
	}
	
	/**
	 * Reads a Timestamp column of a step and converts it to Date by milliseconds. SQL NULL gives
	 * null, and a missing step raises LifecycleStepNotFoundException.
	 */
	public Date getDateInStepTable(String modelID, long versionDate, String stepName, String col)
        throws LifecycleStepNotFoundException, SQLException {

        Statement stmt = conn.createStatement();
        String s = "select " + col + " from " + schema + ".LC_Step where modelID='" + escapeSqlString(modelID) + "' and "+
                    "versionDate=" + versionDate + " and StepName='" + escapeSqlString(stepName) + "'";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, this.getClass().getName(), "getDateInStepTable(String modelID, long version, " +
                    "String stepName, String field)", "query=" + s);
        }
        ResultSet rs = stmt.executeQuery(s);
        
		Date result;
        if (rs.next()) {
			Timestamp s1 = rs.getTimestamp(1);
			if (s1 != null) {
				result =  new Date(s1.getTime());
			} else {
				result = null;
			}
        } else {
            stmt.close();
            throw new LifecycleStepNotFoundException(modelID, versionDate, stepName,
                        "Did not find model for modelID=" + modelID + " and versionDate="+versionDate +
                        " and StepName="+stepName);
        }
        
        stmt.close();
        
		return result;
    }
	
	/**
	 * Same two-branch scheme as setBMEModificationTime, applied to a chosen step column: a Date is
	 * bound as a Timestamp parameter, and null is written as the keyword null. The count is
	 * checked once after either branch.
	 */
	public void setDateInStepTable(String modelID, long versionDate, String stepName, String col, Date newTime)
        throws LifecycleStepNotFoundException, SQLException {

		int rows;
        
		if (newTime != null) {
			String s = "update " + schema + ".LC_Step set "+col+"=? where modelID='" + escapeSqlString(modelID) + "' and versionDate=" + versionDate + " and StepName='" + escapeSqlString(stepName) + "'";
			if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, this.getClass().getName(), "setDateInStepTable(String modelID, long version, " +
                    "String stepName, String field, Date time)", 
                    "query=" + s + "  args=" + newTime);
			}
			
			PreparedStatement stmt = conn.prepareStatement(s);
			
            stmt.setTimestamp(1,new Timestamp(newTime.getTime()));
			
            rows = stmt.executeUpdate();
            stmt.close();
		} else {
            Statement stmt = conn.createStatement();
			String s = "update " + schema + ".LC_Step set "+col+"=null where modelID='" + escapeSqlString(modelID) + "' and versionDate=" + versionDate + " and StepName='" + escapeSqlString(stepName) + "'";
			if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, this.getClass().getName(), "setDateInStepTable(String modelID, long version, " +
                    "String stepName, String field, Date time)", 
                    "query=" + s);
			}
            rows = stmt.executeUpdate(s);
            stmt.close();
        }

		if (rows == 0) {
            throw new LifecycleStepNotFoundException(modelID,
                    versionDate,
                    stepName,
                "Did not find model for modelID=" + modelID + " and versionDate=" + versionDate +
                " and StepName="+stepName);
		}
    }


    /**
     * The success and failure run times are separate columns, both handled by the generic date
     * helpers.
     */
    public java.util.Date getLastSuccessRunTime(String modelID, long versionDate, String stepName)
            throws LifecycleStepNotFoundException, SQLException {
        return getDateInStepTable(modelID, versionDate, stepName, "LastSuccessRunTime");
    }
    
    public void setLastSuccessRunTime(String modelID, long versionDate, String stepName, java.util.Date lastRunTime)
            throws LifecycleStepNotFoundException, SQLException {
        setDateInStepTable(modelID, versionDate, stepName, "LastSuccessRunTime", lastRunTime);
    }

    public java.util.Date getLastFailRunTime(String modelID, long versionDate, String stepName)
            throws LifecycleStepNotFoundException, SQLException {
        return getDateInStepTable(modelID, versionDate, stepName, "LastFailRunTime");
    }
    
    public void setLastFailRunTime(String modelID, long versionDate, String stepName, java.util.Date lastRunTime)
            throws LifecycleStepNotFoundException, SQLException {
        setDateInStepTable(modelID, versionDate, stepName, "LastFailRunTime", lastRunTime);
    }

    
    /**
     * Reads the step's IsComplete flag with getBoolean, so 1 is true and 0 or SQL NULL is false. A
     * missing step raises LifecycleStepNotFoundException.
     */
    public boolean isComplete(String modelID, long versionDate, String stepName)
            throws LifecycleStepNotFoundException, SQLException {
        Statement stmt = conn.createStatement();
        String s = "select IsComplete from " + schema + ".LC_Step where modelID='" + escapeSqlString(modelID) + "' and "+
                    "versionDate=" + versionDate + " and StepName='" + escapeSqlString(stepName) + "'";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, this.getClass().getName(), "isComplete(String modelID, long versionDate, " +
                    "String stepName)", "query=" + s);
        }
        ResultSet rs = stmt.executeQuery(s);
        
        boolean result;
        if (rs.next()) {
            result = rs.getBoolean(1);
        } else {
            stmt.close();
            throw new LifecycleStepNotFoundException(modelID, versionDate, stepName,
                        "Did not find model for modelID=" + modelID + " and versionDate="+versionDate +
                        " and StepName="+stepName);
        }
        
        stmt.close();

        return result;
    }
    
    public void setComplete(String modelID, long versionDate, String stepName, boolean isComplete)
            throws LifecycleStepNotFoundException, SQLException {
        Statement stmt = conn.createStatement();
        // The flag is written as the character 1 or 0, the form isComplete and listSteps read back
        // through getBoolean.
        String s = "update " + schema + ".LC_Step set IsComplete="+(isComplete ? '1' : '0')+" where modelID='" +
            escapeSqlString(modelID) + "' and versionDate=" + versionDate + " and StepName='"+escapeSqlString(stepName)+"'";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, this.getClass().getName(), "setComplete(String modelID, long versionDate, " +
                    "String stepName, boolean complete)", "query=" + s);
        }
        int rows = stmt.executeUpdate(s);
        stmt.close();
        
        if (rows == 0) {
            throw new LifecycleStepNotFoundException(modelID,
                    versionDate,
                    stepName,
                "Did not find model for modelID=" + modelID + " and versionDate=" + versionDate +
                " and StepName="+stepName);
        }
    }

    
        

    /**
     * This is the step-level UserID column on LC_Step, separate from the CEI and ABX user IDs.
     */
    public String getUserID(String modelID, long versionDate, String stepName)
            throws LifecycleStepNotFoundException, SQLException {
        return getStringFromStepTable(modelID, versionDate, stepName, "UserID");
    }

    public void setUserID(String modelID, long versionDate, String stepName, String userID)
            throws LifecycleStepNotFoundException, SQLException {
        setStringInStepTable(modelID, versionDate, stepName, "UserID", userID);
    }

    public String getMonitorVersion(String modelID, long versionDate, String stepName)
            throws LifecycleStepNotFoundException, SQLException {
        return getStringFromStepTable(modelID, versionDate, stepName, "MonitorVersion");
    }
    
    public void setMonitorVersion(String modelID, long versionDate, String stepName,
            String monVersion)
            throws LifecycleStepNotFoundException, SQLException {
        setStringInStepTable(modelID, versionDate, stepName, "MonitorVersion", monVersion);
    }



    /**
     * Returns the step names of one version, in no guaranteed order. Neither an unknown version
     * nor a version without steps raises an exception; both give an empty array.
     */
    public String[] getStepNames(String modelID, long versionDate)
            throws LifecycleStepNotFoundException, SQLException {

        Statement stmt = conn.createStatement();
        String s = "select StepName from " + schema + ".LC_Step where modelID='" + escapeSqlString(modelID) + "' and "+
                    "versionDate=" + versionDate;
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, this.getClass().getName(), "getStepNames(String modelID, long versionDate)",
            "query=" + s);
        }
        ResultSet rs = stmt.executeQuery(s);

        List<String> results = new LinkedList<String>();
        while (rs.next()) {
            results.add(rs.getString(1));
        }

        stmt.close();

        String[] stepNames = new String[results.size()];
        results.toArray(stepNames);

        return stepNames;

    }

            
        
    /**
     * Reads every step of one version into beans. It returns an empty array when there are no rows
     * and throws no LifecycleStepNotFoundException itself, which the version list methods rely on
     * when they attach steps.
     */
    public LifecycleStepBean[] listSteps(String modelID, long versionDate)
            throws LifecycleStepNotFoundException, SQLException {
        Statement stmt = conn.createStatement();
        String s = "select modelID, versionDate, StepName, LastSuccessRunTime, " +
                    "LastFailRunTime, IsComplete, UserID, MonitorVersion from " + schema + ".LC_Step where modelID='" + 
                    escapeSqlString(modelID) + "' and versionDate=" + versionDate;
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, this.getClass().getName(), "listSteps(String modelID, long versionDate)",
            "query=" + s);
        }
        ResultSet rs = stmt.executeQuery(s);
        
        List<LifecycleStepBean> beanList = new LinkedList<LifecycleStepBean>();
        while (rs.next()) {
			Timestamp s1 = rs.getTimestamp(4);
			Timestamp s2 = rs.getTimestamp(5);
			Date d1 = null;
			Date d2 = null;
			// Each Timestamp becomes a Date only when it is non-null, so an unset run time stays
			// null in the bean instead of causing a NullPointerException.
			if (s1 != null)  d1 = new Date(s1.getTime());
			if (s2 != null)  d2 = new Date(s2.getTime());
          beanList.add(new LifecycleStepBean(
            rs.getString(1),
            rs.getLong(2),
            rs.getString(3),
            d1,
            d2,
            rs.getBoolean(6),
            rs.getString(7),
            rs.getString(8)
          ));
        }
        stmt.close();
        
        LifecycleStepBean[] result = new LifecycleStepBean[beanList.size()];
        beanList.toArray(result);
        
        return result;
    }

    /**
     * Single-step form of listSteps with the same column mapping. It returns null, not an
     * exception, when the step is absent.
     */
    public LifecycleStepBean listStep(String modelID, long versionDate, String stepName)
            throws LifecycleStepNotFoundException, SQLException {
        Statement stmt = conn.createStatement();
        String s = "select modelID, versionDate, StepName, LastSuccessRunTime, " +
                    "LastFailRunTime, IsComplete, UserID, MonitorVersion from " + schema + ".LC_Step where modelID='" + 
                    escapeSqlString(modelID) + "' and versionDate=" + versionDate + " and StepName='" +
                    escapeSqlString(stepName) + "'";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, this.getClass().getName(), "listStep(String modelID, long versionDate, " +
                    "String stepName)", "query=" + s);
        }
        ResultSet rs = stmt.executeQuery(s);
        
		LifecycleStepBean result = null;
        if (rs.next()) {
			Timestamp s1 = rs.getTimestamp(4);
			Timestamp s2 = rs.getTimestamp(5);
			Date d1 = null;
			Date d2 = null;
			if (s1 != null)  d1 = new Date(s1.getTime());
			if (s2 != null)  d2 = new Date(s2.getTime());
          result = new LifecycleStepBean(
				  rs.getString(1),
								   rs.getLong(2),
								   rs.getString(3),
								   d1,
								   d2,
								   rs.getBoolean(6),
								   rs.getString(7),
								   rs.getString(8)
					 );

		}
        stmt.close();
        
        return result;
    }
    
	/**
	 * Determines whether a step exists in the database.
	 *
	 * @param modelID The model identifier
	 *
	 * @return true if the step exists in the database
	 */
	protected boolean doesStepExist(String modelID, long versionDate, String stepName) throws SQLException {
		// count(*) always returns a row; a nonzero count means the step exists.
		boolean result = false;
		Statement stmt = conn.createStatement();
		String s = "select count(*) from " + schema + ".LC_Step where modelID='" + escapeSqlString(modelID) + "' and "+
                    "versionDate=" + versionDate + " and StepName='" + escapeSqlString(stepName) + "'";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, this.getClass().getName(), "doesStepExist(String modelID, long versionDate, " +
                            "String stepName)", "query=" + s);
		}
		ResultSet rs = stmt.executeQuery(s);
		
		if (rs.next()) {
			result = rs.getInt(1) != 0;
		}

		stmt.close();
		
		return result;
		
	}


	/**
	 * Registers a new step of a monitor model version in the lifecycle management repository.
	 *
	 * @param modelID The model identifier
     */
	public void addStep(String modelID, long versionDate, String stepName)
            throws LifecycleStepExistsException, SQLException {

        // A duplicate three-part key is reported as LifecycleStepExistsException before any insert
        // is tried.
        if (doesStepExist(modelID, versionDate, stepName) == true) {
            throw new LifecycleStepExistsException(modelID,
                        versionDate,
                        stepName,
				"Step with modelID=" + modelID + ", versionDate=" + versionDate +
				", and StepName=" + stepName + " already exists.");
		}

		Statement stmt = conn.createStatement();
		// Only the three key columns are inserted; the flag, times, user and monitor version are
		// set by the setters later.
		String s = "insert into "+schema+".LC_Step (modelID, versionDate, StepName) values('" + 
                    escapeSqlString(modelID) + "', " + versionDate + ", '" + escapeSqlString(stepName) + "')";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, this.getClass().getName(), "addStep(String modelID, long versionDate, " +
                            "String stepName)",
			"query=" + s);
		}
		int rows = stmt.executeUpdate(s);
		stmt.close();
		
        if (rows == 0) {
            throw new LifecycleStepExistsException(modelID,
                        versionDate, stepName,
                        "Did not add step with modelID=" + modelID + " and versionDate=" + 
                            versionDate + " and StepName=" + stepName);
		}
	}


    /**
     * Deletes one step row by its three-part key; zero deleted rows raises
     * LifecycleStepNotFoundException.
     */
    public void removeStep(String modelID, long versionDate, String stepName)
            throws LifecycleStepNotFoundException, SQLException {
        Statement stmt = conn.createStatement();
        String s = "delete from " + schema + ".LC_Step where modelID='" + 
                escapeSqlString(modelID) + "' and versionDate=" + versionDate + " and StepName='" +
                escapeSqlString(stepName) + "'";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, this.getClass().getName(), "removeStep(String modelID, long versionDate, " +
                    "String stepName)", "query=" + s);
        }

        int rows = stmt.executeUpdate(s);
        stmt.close();

        if (rows == 0) {
            throw new LifecycleStepNotFoundException(modelID,
                    versionDate,
                    stepName,
                "Did not remove step with modelID=" + modelID +
                " and versionDate=" + versionDate + " and StepName=" + stepName);
		}

    }

	/**
	 * Reads LAST_USED from the first row of DMSSEQUENCE. An empty table returns -1, and a SQL NULL
	 * reads as 0 because of getLong.
	 */
	public long getOverallDMSSequenceNumber() throws SQLException {

		Statement stmt = conn.createStatement();
		String s = "select LAST_USED from "+schema + ".DMSSEQUENCE";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, this.getClass().getName(), "getOverallDMSSequenceNumber()",
			"query=" + s);
		}
		ResultSet rs = stmt.executeQuery(s);

		long result = -1;
		if (rs.next()) {
			result = rs.getLong(1);
		}

		stmt.close();
		return result;
	}

	public void setOverallDMSSequenceNumber(long seqNum) throws SQLException {

		Statement stmt = conn.createStatement();
		// There is no where clause, so every row of DMSSEQUENCE is set to seqNum.
		String s = "update "+schema+".DMSSEQUENCE set LAST_USED="+seqNum;
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, this.getClass().getName(), "setOverallDMSSequenceNumber(long lastUsed)",
			"query=" + s);
		}
		// The update count is not checked, so an empty table makes this call a silent no-op,
		// unlike the keyed setters, which throw on zero rows.
		stmt.executeUpdate(s);
		stmt.close();

	}

}
