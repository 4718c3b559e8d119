package com.ibm.wbimonitor.persistence.metamodel.spi;

import com.ibm.wbimonitor.persistence.MonitorRepository;
import com.ibm.wbimonitor.persistence.exceptions.PersistenceException;
import com.ibm.wbimonitor.persistence.spi.DatabaseType;
import com.ibm.wbimonitor.persistence.spi.impl.ModelIdPersistedValue;
import com.ibm.wbimonitor.util.ProfileUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * The repository tables written through the TOM layer have no foreign keys to the meta model
 * tables, so the rows that depend on a model or model version are deleted here, before the row
 * they depend on. The TOM layer stores model ids in their repository form (a leading "/"). The
 * tables are those of the profile's schema qualifier.
 */
public final class HorribleTomHackForLackOfForeignKeys {

	private HorribleTomHackForLackOfForeignKeys() {
	}

	/** @return modelId without the leading "/" of the repository form */
	public static String uncorruptedModelId(String modelId) {
		return modelId != null && modelId.startsWith("/") ? modelId.substring(1) : modelId;
	}

	/**
	 * Deletes the monitoring contexts, metrics, dimensions, measures, outbound events, KPIs and KPI
	 * contexts that enabling the dashboards stored for the model version.
	 */
	public static void deleteArtifactsCreatedByEnableDashboards(ModelVersion modelVersion) throws MetaModelPersistenceException {
		try {
			InitialContext context = new InitialContext();
			DataSource dataSource;
			try {
				dataSource = (DataSource) context.lookup(DatabaseType.DEFAULT_JNDI_NAME);
			} finally {
				context.close();
			}
			deleteDashboardArtifacts(dataSource, modelVersion, false);
		} catch (NamingException e) {
			throw new MetaModelPersistenceException(e);
		}
	}

	/** Deletes the steps of the model version and the artifacts of its dashboards. */
	public static void deleteArtifactsRelatedToModelVersion(DataSource dataSource, ModelVersion modelVersion)
			throws MetaModelPersistenceException {
		deleteArtifactsRelatedToModelVersion(dataSource, modelVersion, false);
	}

	/** Deletes the steps of the model version and the artifacts of its dashboards, with runtimeKpis also the KPIs made at run time. */
	private static void deleteArtifactsRelatedToModelVersion(DataSource dataSource, ModelVersion modelVersion, boolean runtimeKpis)
			throws MetaModelPersistenceException {
		if (modelVersion == null) {
			return;
		}
		deleteDashboardArtifacts(dataSource, modelVersion, runtimeKpis);
		String sql = "DELETE FROM " + ProfileUtil.getSchemaQualifier() + ".META_MODEL_STEP_T WHERE MODEL_ID=? AND VERSION=?";
		try {
			Connection con = dataSource.getConnection();
			try {
				PreparedStatement ps = con.prepareStatement(sql);
				ps.setString(1, ModelIdPersistedValue.corruptForRepository(modelVersion.getModelVersionId().getModelId()));
				ps.setLong(2, modelVersion.getModelVersionId().getModelVersion());
				ps.executeUpdate();
				ps.close();
			} finally {
				con.close();
			}
		} catch (SQLException e) {
			throw new MetaModelPersistenceException(e, sql);
		}
	}

	/** Deletes every version of the model, with what depends on each. */
	public static void deleteRelatedArtifactsForModelRow(DataSource dataSource, Model model) throws MetaModelPersistenceException {
		if (model == null) {
			return;
		}
		for (ModelVersion modelVersion : model.listAllVersions()) {
			// the KPIs made at run time go with the model, as the repository's delete of a model version takes them
			deleteArtifactsRelatedToModelVersion(dataSource, modelVersion, true);
			String sql = "DELETE FROM " + ProfileUtil.getSchemaQualifier() + ".META_MODEL_T WHERE MODEL_ID=? AND VERSION=?";
			try {
				Connection con = dataSource.getConnection();
				try {
					PreparedStatement ps = con.prepareStatement(sql);
					ps.setString(1, ModelIdPersistedValue.corruptForRepository(model.getModelId()));
					ps.setLong(2, modelVersion.getModelVersionId().getModelVersion());
					ps.executeUpdate();
					ps.close();
				} finally {
					con.close();
				}
			} catch (SQLException e) {
				throw new MetaModelPersistenceException(e, sql);
			}
		}
	}

	private static void deleteDashboardArtifacts(DataSource dataSource, ModelVersion modelVersion, boolean runtimeKpis) throws MetaModelPersistenceException {
		String schema = ProfileUtil.getSchemaQualifier();
		try {
			Connection con = dataSource.getConnection();
			try {
				// as the import's: with auto-commit on, each repository delete would end the persistence
				// manager's unit of work and let its connection go before the next read
				con.setAutoCommit(false);
				MonitorRepository repository = new MonitorRepository(con, schema);
				String modelId = ModelIdPersistedValue.corruptForRepository(modelVersion.getModelVersionId().getModelId());
				if (runtimeKpis) {
					repository.deleteMetaMonitorModelByVersion(con, schema, modelId, modelVersion.getModelVersionId().getModelVersion());
				} else {
					repository.deleteMetaMonitorModelDependenciesByVersion(con, schema, modelId, modelVersion.getModelVersionId().getModelVersion());
				}
			} finally {
				try {
					con.setAutoCommit(true);
				} finally {
					con.close();
				}
			}
		} catch (SQLException e) {
			throw new MetaModelPersistenceException(e);
		} catch (PersistenceException e) {
			throw new MetaModelPersistenceException(e);
		}
	}
}
