package com.ibm.wbimonitor.archive;

import com.ibm.wbimonitor.archive.exceptions.ArchiveDatatypeException;
import com.ibm.wbimonitor.archive.exceptions.ArchiveIOException;
import com.ibm.wbimonitor.archive.exceptions.ArchiveReposException;
import com.ibm.wbimonitor.archive.exceptions.ArchiveSQLException;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 
 *         This class implements WBI Monitor import functionality for development testing
 */
public class Import extends BaseReposAccess {
	public static final String COPYRIGHT = "Copyright IBM Corporation 2008, 2010.";
	private static final String CLASSNAME = Import.class.getName();
	private static Logger logger = Logger.getLogger(CLASSNAME, "com.ibm.wbimonitor.archive.messages");

	public Import() throws ArchiveReposException {
	}

	/**
	 *
	 * @return true if import is available
	 */
	public static boolean isImportAvailable() {
		// Import is enabled only in development mode.
		return ArchiveProperties.isDevelopmentMode();
	}

	/**
	 * Import monitoring instances from the specified file or directory, for the specified model
	 *
	 * @param modelID
	 * @param versionID
	 * @param directoryName
	 * @return the number of monitoring instances imported
	 * @throws ArchiveSQLException
	 *             if a database error occurred
	 * @throws ArchiveIOException
	 *             if an I/O error occurred
	 * @throws ArchiveDatatypeException
	 *             if a import mismatch occurred
	 */
	public int importInstances(String modelID, long versionID, String directoryName) throws ArchiveIOException, ArchiveSQLException, ArchiveReposException, ArchiveDatatypeException {
		if (logger.isLoggable(WsLevel.FINER))
			logger.entering(CLASSNAME, "importInstances(String modelId, long versionId, String filePath)", new Object[] { modelID, versionID, directoryName });

		// When import is disabled, the method logs and returns 0 instead of throwing.
		if (!Import.isImportAvailable()) {
			if (logger.isLoggable(WsLevel.INFO)) {
				logger.log(WsLevel.INFO, ArchiveMessages.getMessage("CWMAR0082I"));
			}
			if (logger.isLoggable(WsLevel.FINER))
				logger.exiting(CLASSNAME, "importInstances(String modelId, long versionId, String filePath)", 0);
			return 0;
		}

		int cntMonitoringInstances = 0;
		File import_directory = new File(directoryName);
		// Any path that is not a directory is treated as a single monitoring context file. A
		// mismatch there fails at once.
		if (!import_directory.isDirectory()) {
			cntMonitoringInstances = importInstances(directoryName, null, null, modelID, versionID);
			if (cntMonitoringInstances == -1)
				throw new ArchiveDatatypeException(ArchiveMessages.getMessage("CWMAR0061E", new Object[] { modelID, String.valueOf(versionID) }));
		} else {
			// Each file in the directory is tried, and those that do not match the model are
			// skipped. The import fails only if none match, including when the list is null or
			// empty.
			List mcFileList = getImportFiles(modelID, versionID, directoryName);
			boolean matchingMonitoringContextFound = false;
			String matchingMonitoringContextFileName;
			int cntMC;
			if (mcFileList != null) {
				for (Iterator iter = mcFileList.iterator(); iter.hasNext();) {
					matchingMonitoringContextFileName = (String) iter.next();
					cntMC = importInstances(matchingMonitoringContextFileName, null, null, modelID, versionID);
					if (cntMC >= 0) {
						matchingMonitoringContextFound = true;
						cntMonitoringInstances += cntMC;
					}
				}
			}

			if (!matchingMonitoringContextFound) {
				throw new ArchiveDatatypeException(ArchiveMessages.getMessage("CWMAR0061E", new Object[] { modelID, String.valueOf(versionID) }));
			}
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.exiting(CLASSNAME, "importInstances(String modelId, long versionId, String filePath)", cntMonitoringInstances);
		return cntMonitoringInstances;
	}

	/**
	 * Import monitoring instances from zipped file, but only for the specified model
	 *
	 * @param modelID
	 * @param versionID
	 * @param zipInputStream
	 * @return the number of monitoring instances imported
	 * @throws ArchiveSQLException
	 *             if a database error occurred
	 * @throws ArchiveIOException
	 *             if an I/O error occurred
	 * @throws ArchiveDatatypeException
	 *             if a import mismatch occurred
	 */
	public int importInstances(String modelID, long versionID, ZipInputStream zipInputStream) throws ArchiveIOException, ArchiveSQLException, ArchiveReposException, ArchiveDatatypeException {
		if (logger.isLoggable(WsLevel.FINER))
			logger.entering(CLASSNAME, "importInstances(String modelId, long versionId, ZipInputStream zipInput)", new Object[] { modelID, versionID, zipInputStream });
		if (!Import.isImportAvailable()) {
			if (logger.isLoggable(WsLevel.INFO)) {
				logger.log(WsLevel.INFO, ArchiveMessages.getMessage("CWMAR0082I"));
			}
			if (logger.isLoggable(WsLevel.FINER))
				logger.exiting(CLASSNAME, "importInstances(String modelId, long versionId, ZipInputStream zipInput)", 0);
			return 0;
		}

		String headingEntryName = "Heading.csv";
		// Heading files accumulate across all groups and are never cleared, so each group can use
		// headings read earlier in the archive.
		HashMap<String, ByteArrayOutputStream> headingFileMap = new HashMap<String, ByteArrayOutputStream>();
		HashMap<String, ByteArrayOutputStream> instanceFileMap = null;
		int cntMonitoringInstances = 0;
		String fileTimeStamp;
		ZipEntry zipEntry = null;
		ByteArrayOutputStream fileByteArray;
		boolean matchingMonitoringContextFound = false;
		byte buf[] = new byte[1024];
		int bytesRead = 0;

		try {
			zipEntry = zipInputStream.getNextEntry();
			if (zipEntry != null) {
				String entryName = zipEntry.getName();
				// An archive whose first entry is named "0 Instance" holds no data; the entry is
				// skipped and the loop never runs, so the method ends in the mismatch exception
				// below.
				if (entryName.equalsIgnoreCase("0 Instance")) {
					zipInputStream.closeEntry();
					zipEntry = null;
				}
			}

			// Each pass collects one group of instance entries that share a file time stamp, then
			// imports that group. When the inner loop breaks on a new time stamp, zipEntry still
			// points at the first unread entry of the next group, and the next pass starts from
			// it.
			while (zipEntry != null) {
				instanceFileMap = null;
				// The time stamp is reset so the first instance entry of the next group sets it.
				fileTimeStamp = "";
				while (zipEntry != null) {
					String name = zipEntry.getName();
					boolean headingFile = name.endsWith(headingEntryName);
					// Heading entries take no part in grouping, so a heading file between instance
					// files never ends a group.
					if (!headingFile) {
						// Instance files are grouped by the time stamp in their file name
						if (fileTimeStamp.equals(""))
							fileTimeStamp = ArchiveUtil.getFileTimeStamp(name);
						else if (!ArchiveUtil.getFileTimeStamp(name).equals(fileTimeStamp))
							break;
					}

					// Extract the file to a byte array
					fileByteArray = new ByteArrayOutputStream();
					// Reading stops at the end of the current entry, where the stream reports no
					// more bytes.
					bytesRead = zipInputStream.read(buf, 0, buf.length);
					while (bytesRead > 0) {
						fileByteArray.write(buf, 0, bytesRead);
						bytesRead = zipInputStream.read(buf, 0, buf.length);
					}

					// Empty entries are dropped. A group whose entries are all empty leaves
					// instanceFileMap null and imports nothing.
					if (fileByteArray.size() > 0) {
						if (headingFile)
							headingFileMap.put(name, fileByteArray);
						else {
							if (instanceFileMap == null)
								instanceFileMap = new HashMap<String, ByteArrayOutputStream>();
							instanceFileMap.put(name, fileByteArray);
						}
					}

					zipInputStream.closeEntry();
					zipEntry = zipInputStream.getNextEntry();

				}

				if (instanceFileMap != null) {
					Iterator iter = instanceFileMap.keySet().iterator();
					if (iter.hasNext()) {
						// Only one name from the group is passed on. The callee takes the
						// directory path and time stamp from it, and every instance entry in the
						// group shares that time stamp.
						String fileName = (String) iter.next();
						int cntMC = importInstances(fileName, instanceFileMap, headingFileMap, modelID, versionID);
						// A negative count means the group did not match the model. It is skipped,
						// and the import fails only if no group matches.
						if (cntMC >= 0) {
							matchingMonitoringContextFound = true;
							cntMonitoringInstances += cntMC;
						}
					}
				}
			}
		} catch (IOException ioe) {
			FFDCFilter.processException(ioe, "com.ibm.wbimonitor.archive.Import.importInstances", "155", this);
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE, CLASSNAME, "importInstances(String modelId, long versionId, ZipInputStream zipInput)", ArchiveMessages.getMessage("CWMAR0045E"), ioe);
			throw new ArchiveIOException(ioe);
		}

		// This is also reached for an empty archive or one with only heading files, since no group
		// was ever imported.
		if (!matchingMonitoringContextFound) {
			throw new ArchiveDatatypeException(ArchiveMessages.getMessage("CWMAR0061E", new Object[] { modelID, String.valueOf(versionID) }));
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.exiting(CLASSNAME, "importInstances(String modelId, long versionId, ZipInputStream zipInput)", cntMonitoringInstances);
		return cntMonitoringInstances;
	}

	/**
	 * Import all of the monitoring instances that are associated with the specified mcFile
	 *
	 * @param mcFileName
	 *            file containing the CSV data for the monitoring context
	 * @param instanceFileMap
	 *            null if the instance CSV files are not in a map yet.
	 * @param headingFileMap
	 *            null if the heading files have not yet been loaded into the map.
	 * @throws ArchiveSQLException
	 *             if a database error occurred
	 * @throws ArchiveIOException
	 *             if an I/O error occurred
	 * @return the number of monitoring instances imported, or -1 if the file does not match the model
	 * @throws ArchiveDatatypeException
	 *             if an import mismatch occurred
	 *
	 */
	private int importInstances(String mcFileName, HashMap<String, ByteArrayOutputStream> instanceFileMap, HashMap<String, ByteArrayOutputStream> headingFileMap, String modelId, long versionId) throws ArchiveIOException, ArchiveSQLException, ArchiveReposException,
			ArchiveDatatypeException {
		if (logger.isLoggable(WsLevel.FINER))
			logger.entering(CLASSNAME, "importInstances(String mcFileName, HashMap<String, ByteArrayOutputStream> instanceFileMap, HashMap<String, ByteArrayOutputStream> headingFileMap)", new Object[] { mcFileName, instanceFileMap, headingFileMap });

		// A mismatch returns -1 before the connection is touched. Callers treat any negative
		// result as "not this model" rather than as an error.
		if (!validMCFile(modelId, versionId, mcFileName)) {
			return -1;
		}

		String dirPath = ArchiveUtil.getDirPath(mcFileName);
		String fileTimeStamp = ArchiveUtil.getFileTimeStamp(mcFileName);
		if (logger.isLoggable(WsLevel.INFO)) {
			logger.log(WsLevel.INFO, ArchiveMessages.getMessage("CWMAR0080I", new Object[] { "Import", modelId, String.valueOf(versionId) }));
		}
		try {
			// Auto-commit is turned off so each top-level instance and all its children are
			// committed together in importInstancesForMC.
			getConnection().setAutoCommit(false);
		} catch (SQLException sqle) {
			FFDCFilter.processException(sqle, "com.ibm.wbimonitor.archive.Import.importInstances", "204", this);
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE, CLASSNAME, "importInstances(String mcFileName, HashMap<String, ByteArrayOutputStream> instanceFileMap, HashMap<String, ByteArrayOutputStream> headingFileMap)", ArchiveMessages.getMessage("CWMAR0028E"), sqle);
			throw new ArchiveSQLException(sqle);
		}

		int cntMonitoringInstances = 0;
		// Each top-level monitoring context is imported separately, and their counts are summed.
		boolean dmsEnabled = dmsEnabled(modelId, versionId);
		List topLevelMCList = getTopLevelMCList(modelId, versionId);
		Iterator iter = topLevelMCList.iterator();
		while (iter.hasNext()) {
			String mcId = (String) iter.next();
			cntMonitoringInstances += importInstancesForMC(modelId, mcId, versionId, dmsEnabled, dirPath, fileTimeStamp, instanceFileMap, headingFileMap);
		}
		if (logger.isLoggable(WsLevel.INFO)) {
			logger.log(WsLevel.INFO, ArchiveMessages.getMessage("CWMAR0081I", new Object[] { Integer.valueOf(cntMonitoringInstances), modelId, String.valueOf(versionId), "Import" }));
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.exiting(CLASSNAME, "importInstances(String mcFileName, HashMap<String, ByteArrayOutputStream> instanceFileMap, HashMap<String, ByteArrayOutputStream> headingFileMap)", cntMonitoringInstances);
		return cntMonitoringInstances;

	}

	/**
	 * Import all of monitoring instances for a specific monitoring context
	 *
	 * @param modelId
	 * @param mcId
	 *            represents a monitoring context in Model
	 * @throws ArchiveReposException
	 * @throws ArchiveIOException
	 * @throws ArchiveSQLException
	 * @return the number of monitoring instances imported
	 */
	private int importInstancesForMC(String modelId, String mcId, long versionId, boolean dmsEnabled, String dirPath, String fileTimeStamp, HashMap<String, ByteArrayOutputStream> instanceFileMap, HashMap<String, ByteArrayOutputStream> headingFileMap) throws ArchiveIOException,
			ArchiveSQLException, ArchiveReposException {
		if (logger.isLoggable(WsLevel.FINER))
			logger.entering(CLASSNAME, "importInstancesForMC(String modelId, String mcId, long versionId, boolean dmsEnabled, String dirPath, String fileTimeStamp, HashMap<String, ByteArrayOutputStream> instanceFileMap, HashMap<String, ByteArrayOutputStream> headingFileMap)", new Object[] {
					modelId, mcId, versionId, dmsEnabled, dirPath, fileTimeStamp, instanceFileMap, headingFileMap });

		int cntMonitoringInstances = 0;
		MCTree mcTree;
		String schema = getSchema(modelId, versionId);
		mcTree = getChildMCTree(modelId, mcId, versionId, schema, dmsEnabled, dirPath, fileTimeStamp, instanceFileMap, 4);
		try {
			// Starting with the first line in the CSV file, recursively import any mis within the current mc.
			String mcLineValues[] = mcTree.moveToNextLine();

			while (mcLineValues != null) {
				importMCAndChildren(null, mcLineValues, mcTree, schema, dmsEnabled);
				// Each top-level instance is committed as soon as it and its descendants are
				// inserted. A later failure rolls back only the current instance; those already
				// committed stay, and the count covers only committed instances.
				commitDB();
				cntMonitoringInstances++;
				mcLineValues = mcTree.moveToNextLine();
			}

		} catch (ArchiveSQLException ase) {
			rollbackDB();
			throw ase;
		} catch (ArchiveIOException aie) {
			rollbackDB();
			throw aie;
		} catch (Exception e) {
			rollbackDB();
			FFDCFilter.processException(e, "com.ibm.wbimonitor.archive.Import.importInstancesForMC", "357", this);
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE, CLASSNAME, "importInstancesForMC(String modelId, String mcId, long versionId, boolean dmsEnabled, String dirPath, String fileTimeStamp, HashMap<String, ByteArrayOutputStream> instanceFileMap, HashMap<String, ByteArrayOutputStream> headingFileMap)",
						ArchiveMessages.getMessage("CWMAR0046E"), e);
			throw new ArchiveIOException(e);
		} finally {
			mcTree.closeFileBufferedReader();
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.exiting(CLASSNAME, "importInstancesForMC(String modelId, String mcId, long versionId, boolean dmsEnabled, String dirPath, String fileTimeStamp, HashMap<String, ByteArrayOutputStream> instanceFileMap, HashMap<String, ByteArrayOutputStream> headingFileMap)", cntMonitoringInstances);
		return cntMonitoringInstances;
	}

	/**
	 * Import a monitoring context instance and, recursively, its child instances.
	 *
	 * @param parentMciid
	 *            instance ID of the parent monitoring context instance
	 * @param mcLineValues
	 *            values of each column for the specified monitoring context instance
	 * @param mcTree
	 * @param schema
	 * @param dmsEnabled
	 *            true if dcl data is available for the model
	 * @throws ArchiveSQLException
	 *             if a database error occurred
	 * @throws ArchiveIOException
	 *             if an I/O error occurred
	 */
	private void importMCAndChildren(Long parentMciid, String[] mcLineValues, MCTree mcTree, String schema, boolean dmsEnabled) throws ArchiveIOException, ArchiveSQLException {
		if (logger.isLoggable(WsLevel.FINER))
			logger.entering(CLASSNAME, "importMCAndChildren(Long parentMciid, String[] lineValues, MCTree mcTree, String schema, boolean dmsEnabled)", new Object[] { parentMciid, mcLineValues, mcTree, schema, dmsEnabled });

		long mciid = importMCInstance(parentMciid, mcLineValues, mcTree.getMCTableName(), mcTree.getMCSQL(), schema, mcTree.getMCColumnInfoList());
		if (dmsEnabled) {
			// Column 6 holds the archived flag with its CSV quotes, so the comparison includes
			// them. Any other value is recorded as not archived.
			boolean isArchived = mcLineValues[6].equalsIgnoreCase("\"true\"");
			addNewInstanceIntoDCLTable(mciid, (isArchived ? 1 : 0), mcTree.getMCDCLTableName());
		}

		List childMCList = mcTree.getChildMCTreeList();
		// A leaf context only needs its own row inserted.
		if (childMCList == null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.exiting(CLASSNAME, "importMCAndChildren(Long parentMciid, String[] lineValues, MCTree mcTree, String schema, boolean dmsEnabled)");
			return;
		}
		// currMciid is the instance ID as written in the CSV file, while mciid is the ID the
		// database assigned. Children are matched on the file's IDs but inserted under the new
		// one.
		long currMciid = ArchiveUtil.getMciidFromCSVValue(mcLineValues[0]);

		Iterator childMCTreeIter = childMCList.iterator();
		MCTree childMCTree;
		while (childMCTreeIter.hasNext()) {
			childMCTree = (MCTree) childMCTreeIter.next();

			String lineValues[] = childMCTree.getLineValues();
			// Column 1 of a child line holds its parent's ID from the file. Child lines must be
			// grouped by parent in the same order as the parent lines. The loop stops at the first
			// line with another parent and leaves it as the current line for the next parent.
			while (lineValues != null && ArchiveUtil.getMciidFromCSVValue(lineValues[1]) == currMciid) {
				importMCAndChildren(new Long(mciid), lineValues, childMCTree, schema, dmsEnabled);
				lineValues = childMCTree.moveToNextLine();
			}

		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.exiting(CLASSNAME, "importMCAndChildren(Long parentMciid, String[] lineValues, MCTree mcTree, String schema, boolean dmsEnabled)");
	}

	/**
	 * Import a monitoring instance for the specified mc.
	 *
	 * @param parentMciid
	 *            instance ID of the parent monitoring context instance
	 * @param mcLineValues
	 *            values of each column for the specified monitoring context instance
	 * @param mcTableName
	 * @param sql
	 *            insert sql statement
	 * @param schema
	 * @param mcColumnInfoList
	 *            - column name and type for each column in mcTableName
	 * @throws ArchiveSQLException
	 *             if a database error occurred
	 * @return instance ID of the inserted monitoring context instance
	 */
	private long importMCInstance(Long parentMciid, String mcLineValues[], String mcTableName, String sql, String schema, List<Object[]> mcColumnInfoList) throws ArchiveSQLException {
		if (logger.isLoggable(WsLevel.FINER))
			logger.entering(CLASSNAME, "importMCInstance(Long parentMciid, String[] lineValues, String mcTableName, String sql, String schema, List<Object[]> mcColumnInfoList)", new Object[] { parentMciid, mcLineValues, mcTableName, sql, schema, mcColumnInfoList });

		// This stays -1 in the error message when the insert fails before an ID is obtained.
		long mciid = -1;
		int prep_index = 1;
		PreparedStatement prep = null;
		try {
			prep = getConnection().prepareStatement(sql);

			// On Oracle the ID is fetched before the insert and bound as the first parameter.
			// Elsewhere the database assigns it and it is read back after the insert. The
			// parameter positions in sql therefore differ by database.
			if (ArchiveUtil.isOracle()) {
				mciid = getMciidFromOracle(schema);
				prep.setLong(prep_index++, mciid);
			}

			// A top-level instance has no parent and gets SQL NULL in the parent column.
			if (parentMciid != null)
				prep.setLong(prep_index++, parentMciid.longValue()); // if need the parentmciid column
			else
				prep.setNull(prep_index++, java.sql.Types.BIGINT);

			// Bind the remaining column values from the CSV line.
			ArchiveUtil.getCSVInstance(mcLineValues, 2, prep_index, prep, mcColumnInfoList);
			prep.executeUpdate();
			prep.close();
		} catch (SQLException se) {
			FFDCFilter.processException(se, "com.ibm.wbimonitor.archive.Import.importInstances", "358", this);
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE, CLASSNAME, "importMCInstance(Long parentMciid, String[] lineValues, String mcTableName, String sql, String schema, List<Object[]> mcColumnInfoList)",
						ArchiveMessages.getMessage("CWMAR0031E", new Object[] { mciid, mcTableName }), se);
			throw new ArchiveSQLException(se);
		} finally {
			if (prep != null) {
				try {
					prep.close();
				} catch (SQLException e) {
				}
			}
		}

		if (!ArchiveUtil.isOracle())
			mciid = getNewMciidFromMCTable(mcTableName);

		if (logger.isLoggable(WsLevel.FINER))
			logger.exiting(CLASSNAME, "importMCInstance(Long parentMciid, String[] lineValues, String mcTableName, String sql, String schema, List<Object[]> mcColumnInfoList)", mciid);
		return mciid;
	}

}
