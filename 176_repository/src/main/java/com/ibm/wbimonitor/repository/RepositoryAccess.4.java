package com.ibm.wbimonitor.repository;
import com.ibm.wbimonitor.repository.beans.MonitorClientInfo;
import com.ibm.wbimonitor.repository.importer.AdminServicesDatabaseException;
import com.ibm.wbimonitor.repository.importer.RepositoryException;
import com.ibm.ws.ffdc.FFDCFilter;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

/**
 * All database work goes through named queries built by QueryLoader from fDBType and fSchema and
 * run by fDBEngine. Each public method takes its own connection and closes it in a finally block,
 * so no connection outlives a call. Trace text is built only when FINER is loggable, which keeps
 * the string concatenation off the normal path.
 */
public class RepositoryAccess {

	private int fDBType = 0;
	private String fSchema;
	/**
	 * This starts as null and every query method dereferences it, so it must be set before any
	 * method here runs.
	 */
	private DatabaseEngine fDBEngine = null;

   /**
    * The trace name reads "deleteOMVersions", not the Java name, so search the trace for that
    * string. version_id must not be null, because its length is read. An empty array deletes no
    * version but still runs the count, so a model with no versions left is removed anyway.
    */
   public void DeleteOMVers(long om_s, long[] version_id)
         throws RepositoryException {
      final String methodName = "deleteOMVersions(long om_s = " + om_s + ", long[] version_id = " + version_id + ")";
      if (logger.isLoggable(Level.FINER)) {
         logger.logp(Level.FINER, "RepositoryAccess", methodName, "Method Started");
      }
      Connection connection = null;
      Map<Object, Object> map = null;
      LoadableQuery query = null;
      try {
         connection = getConnection();
         map = new HashMap<Object, Object>();
         int omVersionCount;
         String qualifidName = null;
         
         // The inner try covers the delete steps and the outer try covers getConnection. Both wrap
         // the SQLException the same way but pass different FFDC probe ids, so the two failure
         // points can be told apart.
         try {
            qualifidName = getFullyQualifidName(connection, om_s);
            
            // Every step uses the one connection opened above, so all the deletes run against the
            // same session. For each version, its rows are deleted and then deleteMonitorContext
            // runs once.
            for (int i = 0; i < version_id.length; i++) {
               deleteObservationModelVersions(connection, om_s, qualifidName, version_id[i]);
               deleteMonitorContext(connection);
            }

            /*
             *  Now check if there are still versions linked to this model
             *  if the count returns 0, delete the model
             */
            omVersionCount = getOMVersionsCount(connection, om_s);
            if (omVersionCount == 0) {
               map.clear();
               // Key 0 holds the model id for DeleteOM. The map is cleared first so that no
               // earlier entry is carried into this query.
               map.put(new Integer(0), new Long(om_s));
               query = QueryLoader.createLoadableQuery("DeleteOM", fDBType, fSchema, map);
               fDBEngine.executeUpdate(connection, query);
            }
         }
         catch (SQLException e) {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.repository.RepositoryAccess.DeleteOMVers", "2081", this);
            throw new AdminServicesDatabaseException(e, 5);
         }
         
         if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, "RepositoryAccess", methodName, "Method Ended");
         }
      }
      catch (SQLException e) {
         FFDCFilter.processException(e, "com.ibm.wbimonitor.repository.RepositoryAccess.DeleteOMVers", "2089", this);
         throw new AdminServicesDatabaseException(e, 5);
      }
      finally {
         // This runs on success and on both wrapped failures. The connection is closed even when
         // getConnection itself threw.
         closeConnection(connection);
      }
   }
   
   /**
    * Deletes a single version of model om_s. Only names under fullyQualifiedName are matched,
    * through the LIKE pattern built below.
    */
   private void deleteObservationModelVersions(Connection conn, long om_s, String fullyQualifiedName, long version_id) throws SQLException {
      final String methodName = "deleteObservationModelVersions(Connection conn = " + conn
                                + ", long om_s = " + om_s
                                + ", String fullyQualifiedName = " + fullyQualifiedName
                                + ", long version_id = " + version_id + ")";
      if (logger.isLoggable(Level.FINER)) {
         logger.logp(Level.FINER, "RepositoryAccess", methodName, "Method Started");
      }
      Map<Object, Object> map = new HashMap<Object, Object>();
      map.put(new Integer(0), new Long(om_s));
      // This appends ".%" as a LIKE wildcard, so "a.b" becomes "a.b.%". The pattern matches names
      // that start with "a.b." but not "a.b" itself. A null name becomes "null.%" because
      // StringBuffer appends the text "null".
      map.put(new Integer(1), (new StringBuffer().append(fullyQualifiedName).append(".%").toString()));
      map.put(new Integer(2), new Long(version_id));
      LoadableQuery query = QueryLoader.createLoadableQuery("deleteObservationModelVersion", fDBType, fSchema, map);
      fDBEngine.executeUpdate(conn, query);
      if (logger.isLoggable(Level.FINER)) {
         logger.logp(Level.FINER, "RepositoryAccess", methodName, "Method Ended");
      }
   }
   
   /**
    * Takes no parameters, because the map stays empty. The caller runs it once after each version
    * delete, so it acts on whatever those deletes left behind.
    */
   private void deleteMonitorContext(Connection conn) throws SQLException {
      final String methodName = "deleteMonitorContext(Connection conn = " + conn + ")";
      if (logger.isLoggable(Level.FINER)) {
         logger.logp(Level.FINER, "RepositoryAccess", methodName, "Method Started");
      }
      Map<Object, Object> map = new HashMap<Object, Object>();
      LoadableQuery query = QueryLoader.createLoadableQuery("deleteMonitorContext", fDBType, fSchema, map);
      fDBEngine.executeUpdate(conn, query);
      if (logger.isLoggable(Level.FINER)) {
         logger.logp(Level.FINER, "RepositoryAccess", methodName, "Method Ended");
      }
   }
   
	/**
	 * Runs on the caller's connection and does not close it. It returns the MC_S values as Long in
	 * row order, and an empty list when nothing matches. The trace names this "getMC".
	 */
	private ArrayList getMonitorContextId(Connection conn, Long om_ver_s)
			throws SQLException {
		ArrayList MCList = new ArrayList();
		Map<Object, Object> map;
		LoadableQuery query;
		ResultSet monitorContext_rs;
		Long temp;

		map = new HashMap<Object, Object>();

		// execute getMC SQL
		map.put(new Integer(0), om_ver_s);

		query = QueryLoader.createLoadableQuery("getMC", fDBType,
				fSchema, map);
		monitorContext_rs = fDBEngine.executeStmt(conn, query);

		// Every row is copied into the list, so the values stay usable after the connection is
		// closed.
		while (monitorContext_rs.next()) {
			temp = new Long(monitorContext_rs.getLong("MC_S"));
			MCList.add(temp);
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "RepositoryAccess", 
					new StringBuffer()
					.append("getMC(").append("Long om_ver_s = ").append(om_ver_s).append(")").toString(),
					new StringBuffer().append("Method Ended - return value = ").append(MCList).toString());
		}
		
		return MCList;
	}

	/**
	 * The list is fully read before the finally block closes the connection, so the caller gets
	 * plain values.
	 */
	public ArrayList getMC(Long om_ver_s) throws SQLException {
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "RepositoryAccess",
					new StringBuffer().append("getMC(")
					.append("Long om_ver_s = ").append(om_ver_s) .append(")").toString(),
					"Method Started");
		}
		Connection conn = null;
		try {
			conn = getConnection();
			return getMonitorContextId(conn, om_ver_s);
		}finally{
			closeConnection(conn);
		}
	}

   /**
    * The trace names this "setMonitorClient". Key 0 is the address and key 1 is the port, boxed as
    * an Integer.
    */
   public void registerMonitorClient(String server, int port) throws SQLException {
      if (logger.isLoggable(Level.FINER)) {
         logger.logp(Level.FINER, "RepositoryAccess",
               new StringBuffer().append("setMonitorClient(")
               .append("String address = ").append(server).append(", ")
               .append("int port = ").append(port).append(")").toString(), "Method Started");
      }

      Connection conn = null;
      try {

         conn = getConnection();
         Map<Object, Object> map = new HashMap<Object, Object>();

         map.put(new Integer(0), server);
         map.put(new Integer(1), new Integer(port));
         LoadableQuery query = QueryLoader.createLoadableQuery("insertMonitorClient", fDBType, fSchema, map);
         fDBEngine.executeUpdate(conn, query);
         if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, "RepositoryAccess",
                  new StringBuffer().append("setMonitorClient(")
                  .append("String address = ").append(server).append(", ")
                  .append("int port = ").append(port).append(")").toString(), "Method Ended");
         }
      } finally {
         closeConnection(conn);
      }
   }

	/**
	 * The trace names this "getMonitorClients()". Each row becomes a MonitorClientInfo built from
	 * ADDRESS and PORT. An empty table returns an empty list, never null.
	 */
	public List getRegisterdMonitorClients() throws SQLException {
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "RepositoryAccess", "getMonitorClients()",
					"Method Started");
		}
		Connection conn = null;
		try {
			conn = getConnection();
			ArrayList Clients = new ArrayList();
			Map<Object, Object> map;
			LoadableQuery query;
			ResultSet clients_rs;

			map = new HashMap<Object, Object>();

			query = QueryLoader.createLoadableQuery("getMonitorClient", fDBType, fSchema, map);
			clients_rs = fDBEngine.executeStmt(conn, query);

			while (clients_rs.next()) {
				Clients.add(new MonitorClientInfo(clients_rs
						.getString("ADDRESS"),
						clients_rs.getInt("PORT")));
			}

			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, "RepositoryAccess",
						"getMonitorClients()", Clients.size()
								+ " Clinet returned");
			}
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, "RepositoryAccess",
						"getMonitorClients()",
						new StringBuffer().append("Method Ended - return value = ").append(Clients).toString());
			}
			return Clients;
		} finally {
			closeConnection(conn);
		}
	}

	/**
	 * The server string is the only parameter, at key 0. The trace names this
	 * "unregisterdMonitorClient".
	 */
	public void unregisterMonitorClient(String server) throws SQLException {
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "RepositoryAccess",
					new StringBuffer().append("unregisterdMonitorClient(")
					.append("String server = ").append(server).append(")").toString(), "Method Started");
		}
		Connection conn = null;
		try {
			conn = getConnection();

			Map<Object, Object> map = new HashMap<Object, Object>();

			map.put(new Integer(0), server);
			LoadableQuery query = QueryLoader.createLoadableQuery("unregisterMonitorClient", fDBType, fSchema, map);
			fDBEngine.executeUpdate(conn, query);
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, "RepositoryAccess",
						new StringBuffer().append("unregisterdMonitorClient(").append("String server = ").append(server).append(")").toString(), "Method Ended ");
			}
			
		}finally{
			closeConnection(conn);
		}
	}

   /**
    * Key 0 is the name and key 1 is the value, the same order that insertProperty receives them
    * in.
    */
   public void setProperty(String name, String value) throws SQLException {
		if (logger.isLoggable(Level.FINER)) {
         logger.logp(Level.FINER, "RepositoryAccess", new StringBuffer().append("setProperty(").append("String name = ").append(name).append(", String value = ").append(value).append(")").toString(), "Method Started");
		}

      Connection conn = null;
      try {
         conn = getConnection();

         Map<Object, Object> map = new HashMap<Object, Object>();

         map.put(new Integer(0), name);
         map.put(new Integer(1), value);
         LoadableQuery query = QueryLoader.createLoadableQuery("insertProperty", fDBType, fSchema, map);
         fDBEngine.executeUpdate(conn, query);
         
         if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, "RepositoryAccess", new StringBuffer().append("setProperty(").append("String name = ").append(name).append(", String value = ").append(value).append(")").toString(), "Method Ended");
         }
      }
      finally {
         closeConnection(conn);
      }
   }
   
	/**
	 * Only the first row is read. The method returns null when no row matches and also when VALUE
	 * itself is SQL NULL, so callers cannot tell those two cases apart.
	 */
	public String getProperty(String name) throws SQLException {
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "RepositoryAccess",
					new StringBuffer().append("getProperty(")
					.append("String name = ").append(name).append(")").toString(),
					"Method Started");
		}
		Connection conn = null;
		try {
			conn = getConnection();

			Map<Object, Object> map = new HashMap<Object, Object>();

			map.put(new Integer(0), name);
			LoadableQuery query = QueryLoader.createLoadableQuery("getProperty", fDBType, fSchema, map);
			ResultSet property_rs = fDBEngine.executeStmt(conn, query);
			if (property_rs.next()) {
				String value = property_rs.getString("VALUE");
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, "RepositoryAccess",
							new StringBuffer().append("getProperty(")
							.append("String name = ").append(name).append(")").toString(),
							new StringBuffer().append("Reurend Property value: ").append(value).toString());
				}
				return value;
			}else{
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, "RepositoryAccess",
							new StringBuffer().append("getProperty(")
							.append("String name = ").append(name).append(")").toString(),
							"Empty Resultset");
				}
			}
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, "RepositoryAccess",
						new StringBuffer().append("getProperty(")
						.append("String name = ").append(name).append(")").toString(),
						new StringBuffer().append("Method Ended - return value = ").append((Object) null).toString());
			}
			return null;
		} finally {
			closeConnection(conn);
		}
	}

	/**
	 * Returns null when there is no row and also when PROCESS_DIAGRAM is null. Otherwise it
	 * returns the whole CLOB as one String.
	 */
	public String getProcessDiagram(long monitor_context_s, long version_id)
			throws SQLException {
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "RepositoryAccess",
					new StringBuffer().append("getProcessDiagram(")
					.append("long mcId = ").append(monitor_context_s).append(", ")
					.append("long versionId = ").append(version_id).append(")").toString(),
					"Method Started");
		}
		ResultSet process_Diagram_rs = this.queryProcessDiagram(
				monitor_context_s, version_id);
		if (process_Diagram_rs.next()) {
			Clob ClobDiagram = process_Diagram_rs.getClob("PROCESS_DIAGRAM");
			if (ClobDiagram != null) {
				// JDBC CLOB positions start at 1. A CLOB of length 120 is read as getSubString(1,
				// 120), which gives all 120 characters.
				String diagram = ClobDiagram.getSubString(1L, (int) ClobDiagram
						.length());
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, "RepositoryAccess",
							new StringBuffer().append("getProcessDiagram(")
							.append("long mcId = ").append(monitor_context_s).append(", ")
							.append("long versionId = ").append(version_id).append(")").toString(),
							new StringBuffer().append("Method Ended - return value = ").append(diagram).toString());
				}
				return diagram;
			}
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "RepositoryAccess",
					new StringBuffer().append("getProcessDiagram(")
					.append("long mcId = ").append(monitor_context_s).append(", ")
					.append("long versionId = ").append(version_id).append(")").toString(),
					new StringBuffer().append("Method Ended - return value = ").append((Object) null).toString());
		}
		return null;
	}

	/**
	 * Only the monitor context id is bound, at key 0. The returned ResultSet is created on the
	 * connection that the finally block closes.
	 */
	public ResultSet queryProcessDiagram(long monitor_context_s,
			long model_version_id) throws SQLException {
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "RepositoryAccess",
					new StringBuffer().append("queryProcessDiagram(")
					.append("long mcId = ").append(monitor_context_s).append(", ")
					.append("long versionID = ").append(model_version_id).append(")").toString(),
					"Method Started");
		}
		Connection conn = null;
		try {
			conn = getConnection();
			ResultSet processDiagram_rs;
			Map<Object, Object> map;
			LoadableQuery query;
			Long mc_s;

			map = new HashMap<Object, Object>();
			mc_s = new Long(monitor_context_s);

			// process diagram sql
			map.put(new Integer(0), mc_s);
			// execute the query
			query = QueryLoader.createLoadableQuery("getProcessDiagram", fDBType, fSchema, map);
			processDiagram_rs = fDBEngine.executeStmt(conn, query);
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, "RepositoryAccess",
						new StringBuffer().append("queryProcessDiagram(")
						.append("long mcId = ").append(monitor_context_s).append(", ")
						.append("long versionID = ").append(model_version_id).append(")").toString(),
						new StringBuffer().append("Method Ended - return value = ").append(processDiagram_rs).toString());
			}
			return processDiagram_rs;
		} finally {
			closeConnection(conn);
		}
	}

	/**
	 * Reads ACTIVITIES_RUNTIME_TBNAME from the first row only. Returns null when the context has
	 * no row.
	 */
	public String getActivityTbName(long mcId) throws SQLException {
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "RepositoryAccess",
					new StringBuffer().append("getActivityTbName(")
					.append("long mcId = ").append(mcId).append(")").toString(),
					"Method Started");
		}
		Connection conn = null;
		try {
			conn = getConnection();

			Map<Object, Object> map = new HashMap<Object, Object>();
			ResultSet rs;
			Long mc_s = new Long(mcId);

			// execute getActivityTbName
			map.put(new Integer(0),
					mc_s);
			LoadableQuery query = QueryLoader.createLoadableQuery("getActivityTbName", fDBType, fSchema, map);
			rs = fDBEngine.executeStmt(conn, query);
			if (rs.next()) {
				String tbName = rs.getString("ACTIVITIES_RUNTIME_TBNAME");
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, "RepositoryAccess",
							new StringBuffer().append("getActivityTbName(")
							.append("long mcId = ").append(mcId).append(")").toString(),
							"Method Ended");
				}
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, "RepositoryAccess",
							new StringBuffer().append("getActivityTbName(")
							.append("long mcId = ").append(mcId).append(")").toString(),
							new StringBuffer().append("Method Ended - return value = ").append(tbName).toString());
				}
				return tbName;
			}else{
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, "RepositoryAccess",
							new StringBuffer().append("getActivityTbName(")
							.append("long mcId = ").append(mcId).append(")").toString(),
							"Result set is Empty");
				}
			}

			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, "RepositoryAccess",
						new StringBuffer().append("getActivityTbName(")
						.append("long mcId = ").append(mcId).append(")").toString(),
						new StringBuffer().append("Method Ended - return value = ").append((Object) null).toString());
			}
			return null;
		} finally {
			closeConnection(conn);
		}
	}

	/**
	 * Reads MC_RUNTIME_TBNAME from the first row only. Returns null when the context has no row.
	 */
	public String getMCTbName(long mcId) throws SQLException {
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "RepositoryAccess",
					new StringBuffer().append("getMCTbName(")
					.append("long mcId = ").append(mcId).append(")").toString(),
					"Method Started");
		}
		Connection conn = null;
		try {
			conn = getConnection();

			Map<Object, Object> map = new HashMap<Object, Object>();
			ResultSet rs;
			Long mc_s = new Long(mcId);

			// execute getMCTbName
			map.put(new Integer(0), mc_s);
			LoadableQuery query = QueryLoader.createLoadableQuery("getMCTbName", fDBType, fSchema, map);
			rs = fDBEngine.executeStmt(conn, query);
			if (rs.next()) {
				String tb_name = rs.getString("MC_RUNTIME_TBNAME");
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, "RepositoryAccess",
							new StringBuffer().append("getMCTbName(")
							.append("long mcId = ").append(mcId).append(")").toString(),
							"Method Ended");
				}

				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, "RepositoryAccess",
							new StringBuffer().append("getMCTbName(")
							.append("long mcId = ").append(mcId).append(")").toString(),
							new StringBuffer().append("Method Ended - return value = ").append(tb_name).toString());
				}
				return tb_name;
			} else {
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, "RepositoryAccess",
							new StringBuffer().append("getMCTbName(")
							.append("long mcId = ").append(mcId).append(")").toString(),
							"Result set is empty");
				}
			}
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, "RepositoryAccess",
						new StringBuffer().append("getMCTbName(")
						.append("long mcId = ").append(mcId).append(")").toString(),
						new StringBuffer().append("Method Ended - return value = ").append((Object) null).toString());
			}
			return null;
		} finally {
			closeConnection(conn);
		}
	}

   /**
    * The query takes no parameters. The ResultSet is returned as it is, and the finally block
    * closes its connection.
    */
   public ResultSet getAllPermissions() throws SQLException {
      final String methodName = "getAllPermissions()";
      if (logger.isLoggable(Level.FINER)) {
         logger.logp(Level.FINER, "RepositoryAccess", methodName, "Method Started");
      }
      
      Connection conn = null;
      
      try {
            conn = getConnection();
      
            Map<Object, Object> map = new HashMap<Object, Object>();

            LoadableQuery query = QueryLoader.createLoadableQuery("GetAllPermissions", fDBType, fSchema, map);
            ResultSet permission_rs = fDBEngine.executeStmt(conn, query);

            if (logger.isLoggable(Level.FINER)) {
               logger.logp(Level.FINER, "RepositoryAccess", methodName, new StringBuffer().append("Method Ended - return value = ").append(permission_rs).toString());
            }
            return permission_rs;
      }
      finally {
         closeConnection(conn);
      }
   }
   
   /**
    * The end trace prints maxOMVersion under the label "versionId", so it can differ from the
    * argument shown in the start trace.
    */
   public ResultSet getProcessActivityEntities(long monitor_context_s, long model_version_id) throws SQLException {
      if (logger.isLoggable(Level.FINER)) {
         logger.logp(Level.FINER, "RepositoryAccess", new StringBuffer().append("getProcessActivityEntities(").append("long mcID = ").append(monitor_context_s).append(", ").append("long versionId = ").append(model_version_id).append(")").toString(), "Method Started");
      }
      Connection conn = null;
      try {
         conn = getConnection();
         ResultSet processEntities_rs;
         Map<Object, Object> map;
         long maxOMVersion;
         LoadableQuery query;

         map = new HashMap<Object, Object>();

         // the latest model version is used, not the requested one
         maxOMVersion = this.getMaxOMVersion(conn, monitor_context_s);

         // process activities sql
         map.put(new Integer(0), new Long(monitor_context_s));
         // Key 0 is the monitor context and key 1 is the looked-up version. model_version_id is
         // not bound here.
         map.put(new Integer(1), new Long(maxOMVersion));
         // execute process activities query
         query = QueryLoader.createLoadableQuery("getProcessActivityEntities", fDBType, fSchema, map);
         processEntities_rs = fDBEngine.executeStmt(conn, query);
         if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, "RepositoryAccess", new StringBuffer().append("getProcessActivityEntities(").append("long mcID = ").append(monitor_context_s).append(", ").append("long versionId = ").append(maxOMVersion).append(")").toString(), new StringBuffer().append("Method Ended - return value = ").append(processEntities_rs).toString());
         }
         return processEntities_rs;
      }
      finally {
         closeConnection(conn);
      }
   }
   
   /**
    * This works like getProcessActivityEntities, with the same version lookup, the same parameter
    * keys and the same trace labeling, but it runs the blocks query instead.
    */
   public ResultSet getProcessBlokEntities(long monitor_context_s, long model_version_id) throws SQLException {
      if (logger.isLoggable(Level.FINER)) {
         logger.logp(Level.FINER, "RepositoryAccess", new StringBuffer().append("getProcessBlokEntities(").append("long mcID = ").append(monitor_context_s).append(", ").append("long versionId = ").append(model_version_id).append(")").toString(), "Method Started");
      }
      Connection conn = null;
      try {
            conn = getConnection();
            ResultSet processEntities_rs;
            Map<Object, Object> map;
            long maxOMVersion;
            LoadableQuery query;

            map = new HashMap<Object, Object>();

            // the latest model version is used, not the requested one
            maxOMVersion = this.getMaxOMVersion(conn, monitor_context_s);

            // process blocks sql
            map.put(new Integer(0), new Long(monitor_context_s));
            map.put(new Integer(1), new Long(maxOMVersion));
            // execute process blocks query
            query = QueryLoader.createLoadableQuery("getProcessBlokEntities", fDBType, fSchema, map);
            processEntities_rs = fDBEngine.executeStmt(conn, query);

            if (logger.isLoggable(Level.FINER)) {
               logger.logp(Level.FINER, "RepositoryAccess", new StringBuffer().append("getProcessBlokEntities(").append("long mcID = ").append(monitor_context_s).append(", ").append("long versionId = ").append(maxOMVersion).append(")").toString(), new StringBuffer().append("Method Ended - return value = ").append(processEntities_rs).toString());
            }
            return processEntities_rs;
      }
      finally {
         closeConnection(conn);
      }
   }
   

   /**
    * The seven arguments are bound at keys 0 to 6 in declaration order. The two ints are boxed as
    * Integer and the rest are passed as strings.
    */
   public void setDatabaseCharacteristics(int databaseIndicator, int dbType, String dbVersion, String databaseName, String schemaName, String hostname, String platform) throws SQLException {
      if (logger.isLoggable(Level.FINER)) {
         logger.logp(Level.FINER, "RepositoryAccess", new StringBuffer().append("setDatabaseCharacteristics(").append("int databaseIndicator = ").append(databaseIndicator).append(", ").append("int dbType = ").append(dbType).append(", ").append("String dbVersion = ").append(dbVersion).append(", ").append("String databaseName = ").append(databaseName).append(", ").append("String schemaName = ").append(schemaName).append(", ").append("String hostname = ").append(hostname).append(", ").append("String platform = ").append(platform).append(")").toString(), "Method Started");
      }
      Connection conn = null;
      try {
         conn = getConnection();

         Map<Object, Object> map = new HashMap<Object, Object>();

         map.put(new Integer(0), new Integer(databaseIndicator));
         map.put(new Integer(1), new Integer(dbType));
         map.put(new Integer(2), dbVersion);
         map.put(new Integer(3), databaseName);
         map.put(new Integer(4), schemaName);
         map.put(new Integer(5), hostname);
         map.put(new Integer(6), platform);
         LoadableQuery query = QueryLoader.createLoadableQuery("insertDBCharacteristic", fDBType, fSchema, map);
         fDBEngine.executeUpdate(conn, query);
      }
      finally {
         closeConnection(conn);
      }
      // This comes after the finally block, so "Method Ended" is only traced when the insert did
      // not throw.
      if (logger.isLoggable(Level.FINER)) {
         logger.logp(Level.FINER, "RepositoryAccess", new StringBuffer().append("setDatabaseCharacteristics(").append("int databaseIndicator = ").append(databaseIndicator).append(", ").append("int dbType = ").append(dbType).append(", ").append("String dbVersion = ").append(dbVersion).append(", ").append("String databaseName = ").append(databaseName).append(", ").append("String schemaName = ").append(schemaName).append(", ").append("String hostname = ").append(hostname).append(", ").append("String platform = ").append(platform).append(")").toString(), "Method Ended");
      }
   }

}
