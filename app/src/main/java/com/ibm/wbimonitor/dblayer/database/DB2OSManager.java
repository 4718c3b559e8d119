package com.ibm.wbimonitor.dblayer.database;

import com.ibm.wbimonitor.common.api.AbstractQuery;
import com.ibm.wbimonitor.common.api.DeleteQuery;
import com.ibm.wbimonitor.common.api.Field;
import com.ibm.wbimonitor.common.api.Query;
import com.ibm.wbimonitor.common.api.RecordSet;
import com.ibm.wbimonitor.util.BitwiseOperations;
import com.ibm.wbimonitor.util.StringUtil;

import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * DB2/OS implementation of database manager
 * 
 * 1- Deletes on a table with a foreign key referencing the table itself are
 * cascaded manually, record by record.
 * 
 * 2- If BLOBS are used and rules are not, an auxiliary table and a unique index on it
 * are created for the BLOB column. Tables with BLOBS or CLOBS get a ROWID pseudo-column.
 * 
 * 3- A character of length 1 is mapped to SQL SMALLINT on the mainframe database.
 */
public class DB2OSManager extends DB2Manager
{

	private static Logger logger = Logger.getLogger(DB2OSManager.class.getName());

	public final static String COPYRIGHT = "Licensed Material - Property of Contoso " + //$NON-NLS-1$
			"5724-M24 " + //$NON-NLS-1$
			"(c) Copyright Contoso Ltd. 2005. " + //$NON-NLS-1$
			"All rights reserved.  " + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure " + //$NON-NLS-1$
			"restricted by GSA ADP Schedule Contract with Contoso Ltd."; //$NON-NLS-1$

	private static final String CURRENT_RULES = "SET CURRENT RULES = 'STD'"; //$NON-NLS-1$
	private static final String QUERY_TRIGGER = "SELECT NAME, TBNAME FROM SYSIBM.SYSTRIGGERS WHERE NAME = ? AND TBNAME = ? AND SCHEMA = UPPER('$SCHEMA$')"; //$NON-NLS-1$

	/**
	 * Fixed at construction, true by default. It decides whether SET CURRENT RULES is issued,
	 * whether blob auxiliary tables are generated, and what getName returns.
	 */
	private boolean fUseRules;

	public DB2OSManager()
	{
		this(true);
	}

	public DB2OSManager(boolean useRules)
	{
		fUseRules = useRules;
	}

	protected void createDatabase(DBContext ctx, Database db) throws SQLException
	{
		if (logger.isLoggable(Level.FINER))
		{
			logger.logp(Level.FINER, "DB2OSManager", "createDatabase(DBContext ctx = " + //$NON-NLS-1$ //$NON-NLS-2$
					ctx + ", Database db = " + db + ")", "Method Started"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		if (fUseRules)
		{
			// The rules are set before the superclass issues its DDL, so those statements run
			// under them.
			executeUpdate(ctx, CURRENT_RULES);
		}
		super.createDatabase(ctx, db);
		if (logger.isLoggable(Level.FINER))
		{
			logger.logp(Level.FINER, "DB2OSManager", "createDatabase(DBContext ctx = " + //$NON-NLS-1$ //$NON-NLS-2$
					ctx + ", Database db = " + db + ")", "Method Ended"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
	}

	protected String getDB2TriggerBody(Trigger t)
	{
		if (logger.isLoggable(Level.FINER))
		{
			logger.logp(Level.FINER, "DB2OSManager", "getDB2TriggerBody(Trigger trigger = " + //$NON-NLS-1$ //$NON-NLS-2$
					t + ")", "Method Started"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		String result = t.getDB2Body();
		if (result.indexOf("NEXTVAL FOR") != -1) //$NON-NLS-1$
		{
			int beginIndex = result.indexOf("NEXTVAL FOR"); //$NON-NLS-1$
			// Precondition: a comma must follow the NEXTVAL expression, otherwise endIndex is -1
			// and substring throws. Only the first NEXTVAL FOR is located. Example: in "VALUES
			// (NEXTVAL FOR S1, NEW.ID)" the text "NEXTVAL FOR S1" is replaced by "0", giving
			// "VALUES (0, NEW.ID)".
			int endIndex = result.indexOf(",", beginIndex); //$NON-NLS-1$
			result = StringUtil.replace(result,
					result.substring(beginIndex, endIndex), "0"); //$NON-NLS-1$
		}
		if (logger.isLoggable(Level.FINER))
		{
			logger.logp(Level.FINER, "DB2OSManager", "getDB2TriggerBody(Trigger trigger = " + //$NON-NLS-1$ //$NON-NLS-2$
					t + ")", "Method Ended - return value = " + result); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return result;
	}

	public void writeCreateDDL(Database db, String tablespace, PrintWriter out) throws IOException
	{
		if (logger.isLoggable(Level.FINER))
		{
			logger.logp(Level.FINER, "DB2OSManager", "writeCreateDDL(Database db = " + //$NON-NLS-1$ //$NON-NLS-2$
					db + ", String schema = " + tablespace + ", PrintWriter out = " + out + ")", "Method Started"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		}
		if (fUseRules)
		{
			// Written first so every following statement in the script runs under these rules.
			writeSql(CURRENT_RULES, out);
		}
		super.writeCreateDDL(db, tablespace, out, true);
		if (logger.isLoggable(Level.FINER))
		{
			logger.logp(Level.FINER, "DB2OSManager", "writeCreateDDL(Database db = " + //$NON-NLS-1$ //$NON-NLS-2$
					db + ", String schema = " + tablespace + ", PrintWriter out = " + out + ")", "Method Ended"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		}
	}

	protected void writeDropDDL(Database db, String tablespace, PrintWriter out)
			throws IOException
	{
		if (logger.isLoggable(Level.FINER))
		{
			logger.logp(Level.FINER, "DB2OSManager", "writeDropDDL(Database db = " + //$NON-NLS-1$ //$NON-NLS-2$
					db + ", String schema = " + tablespace + ", PrintWriter out = " + out + ")", "Method Started"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		}
		super.writeDropDDL(db, tablespace, out, true);
		if (logger.isLoggable(Level.FINER))
		{
			logger.logp(Level.FINER, "DB2OSManager", "writeDropDDL(Database db = " + //$NON-NLS-1$ //$NON-NLS-2$
					db + ", String schema = " + tablespace + ", PrintWriter out = " + out + ")", "Method Ended"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		}
	}

	/**
	 * Write columns but include pseudo-column
	 */
	protected void getColumnsSql(Table t, StringBuffer sb)
	{
		if (logger.isLoggable(Level.FINER))
		{
			logger.logp(Level.FINER, "DB2OSManager", "getColumnsSql(Table table = " + //$NON-NLS-1$ //$NON-NLS-2$
					t + ", StringBuffer sql = " + sb + ")", "Method Started"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		super.getColumnsSql(t, sb);

		// if the table includes blobs, clobs or both we add the pseudo column ROW_ID
		// as the first column
		if (t.hasBlob() || t.hasClob())
		{
			// GENERATED ALWAYS means the database supplies the ROWID value, so inserts never
			// provide it.
			String primaryKeySql = "ROW_ID ROWID NOT NULL GENERATED ALWAYS"; //$NON-NLS-1$

			// When called from getCreateTableSql, the first '(' is the one appended after the
			// table name, so ROW_ID becomes the first column. If the buffer holds no '(', index is
			// -1 and the text is inserted at position 0.
			int index = sb.toString().indexOf("("); //$NON-NLS-1$
			sb.insert(index + 1, "\r\n" + primaryKeySql + ","); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (logger.isLoggable(Level.FINER))
		{
			logger.logp(Level.FINER, "DB2OSManager", "getColumnsSql(Table table = " + //$NON-NLS-1$ //$NON-NLS-2$
					t + ", StringBuffer sql = " + sb + ")", "Method Ended"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
	}

	protected String getExternalConstraintSql(Constraint c, String schema)
	{
		if (logger.isLoggable(Level.FINER))
		{
			logger.logp(Level.FINER, "DB2OSManager", "getExternalConstraintSql(Constraint constraint = " + c + ", String schema = " + schema + ")", "Method Started"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		}
		// Constraints flagged ignoreDB2OS produce no SQL, here or in getInternalConstraintSql.
		if (c.ignoreDB2OS())
		{
			return null;
		}
		else if (c instanceof ForeignKey && ((ForeignKey) c).isSelf())
		{
			if (logger.isLoggable(Level.FINER))
			{
				logger.logp(Level.FINER, "DB2OSManager", "getExternalConstraintSql(Constraint constraint = " + c + ", String schema = " + schema + ")", "Method Ended - return value = " + null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
			}
			// Self-referencing foreign keys never reach the database. delete cascades them
			// manually through getRecursiveKey and deleteCascaded.
			return null;
		}
		else if (c instanceof PrimaryKey || (c instanceof Index && ((Index) c).isUnique()))
		{
			// Primary keys and unique indexes become standalone CREATE UNIQUE INDEX statements
			// instead of the superclass SQL.
			String result = getUniqueIndexSql(c, schema);
			if (logger.isLoggable(Level.FINER))
			{
				logger.logp(Level.FINER, "DB2OSManager", "getExternalConstraintSql(Constraint constraint = " + c + ", String schema = " + schema + ")", "Method Ended - return value = " + result); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
			}
			return result;
		}
		else
		{
			String result = super.getExternalConstraintSql(c, schema);
			if (logger.isLoggable(Level.FINER))
			{
				logger.logp(Level.FINER, "DB2OSManager", "getExternalConstraintSql(Constraint constraint = " + c + ", String schema = " + schema + ")", "Method Ended - return value = " + result); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
			}
			return result;
		}
	}

	/**
	 * Constraints ignored on DB2/OS produce no SQL
	 */
	protected String getInternalConstraintSql(Constraint c, String schema)
	{
		if (logger.isLoggable(Level.FINER))
		{
			logger.logp(Level.FINER, "DB2OSManager", "getInternalConstraintSql(Constraint constraint = " + c + ", String schema = " + schema + ")", "Method Started"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		}
		if (c.ignoreDB2OS())
		{
			return null;
		}
		else
		{
			String result = super.getInternalConstraintSql(c, schema);
			if (logger.isLoggable(Level.FINER))
			{
				logger.logp(Level.FINER, "DB2OSManager", "getInternalConstraintSql(Constraint constraint = " + c + ", String schema = " + schema + ")", "Method Ended - return value = " + result); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
			}
			return result;
		}
	}

	private String getUniqueIndexSql(Constraint c, String schema)
	{
		if (logger.isLoggable(Level.FINER))
		{
			logger.logp(Level.FINER, "DB2OSManager", "getUniqueIndexSql(Constraint constraint = " + c + ", String schema = " + schema + ")", "Method Started"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		}
		String name;
		if (c.getSqlName() != null)
		{
			name = c.getSqlName();
		}
		else
		{
			// Without an SQL name, the name is built from the clock plus a random offset of 0 to
			// 999. Separate calls may therefore give different names for the same constraint.
			name = "U_" + BitwiseOperations.toString(System.currentTimeMillis() + (int) (Math.random() * 1000)); //$NON-NLS-1$
		}

		// create index
		String sql = getQualifiedSqlName(schema, name);
		sql = "CREATE UNIQUE INDEX " + sql + " ON " + getFullSqlName(c.getTable(), schema); //$NON-NLS-1$ //$NON-NLS-2$

		// get the columns list
		String columns = "(\r\n"; //$NON-NLS-1$
		// Columns are separated by ",\r\n", and the list is wrapped in "(\r\n" and "\r\n)".
		// Example: with columns C1 and C2 it reads "(\r\nC1,\r\nC2\r\n)", using the names as
		// returned by getQualifiedSqlName.
		for (int j = 0; j < c.getColumnCount(); j++)
		{
			if (j > 0)
			{
				columns += ",\r\n"; //$NON-NLS-1$
			}
			columns += getQualifiedSqlName(c.getColumn(j).getSqlName());
		}
		columns += "\r\n)"; //$NON-NLS-1$

		// add columns to SQL
		sql += columns;
		if (logger.isLoggable(Level.FINER))
		{
			logger.logp(Level.FINER, "DB2OSManager", "getUniqueIndexSql(Constraint constraint = " + c + ", String schema = " + schema + ")", "Method Ended - return value = " + sql); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		}
		return sql;
	}

	protected final String[] getCreateTableSqls(Table t, String schema, String tableSpace)
	{
		if (logger.isLoggable(Level.FINER))
		{
			logger.logp(Level.FINER, "DB2OSManager", "getCreateTableSqls(Table table = " + //$NON-NLS-1$ //$NON-NLS-2$
					t + ", String schema = " + schema + ", String tableSpace = " + tableSpace + ")", "Method Started"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		}

		// default statements
		String[] defaultResult = super.getCreateTableSqls(t, schema);

		// extra SQLs
		List sqls = new ArrayList();

		// statement
		StringBuffer sql = new StringBuffer();

		// search for the blob column on table (type 16)
		DBColumn blobCol = null;
		for (int i = 0; i < t.getColumnCount(); i++)
		{
			// Type 16 is the code setParamValue binds as a blob. Only the first such column gets
			// an auxiliary table.
			if (t.getColumn(i).getType() == 16)
			{
				blobCol = t.getColumn(i);
				break;
			}
		}

		// the auxiliary table is only created if there is a blob col and we are not using rules
		if ((blobCol != null) && (!fUseRules))
		{
			// auxiliary table name
			String auxTableName = "T_" + BitwiseOperations.toString(System.currentTimeMillis() + (int) (Math.random() * 1000)); //$NON-NLS-1$

			// first statement
			String ts = "DSNDB04"; //$NON-NLS-1$

			// Without rules, a blob column gets an auxiliary table in the database taken from
			// tableSpace, plus a unique index on it. With rules no extra statements are produced.
			sql.append("CREATE AUXILIARY TABLE "); //$NON-NLS-1$
			sql.append(getQualifiedSqlName(schema, auxTableName));

			// put the databases together with the tablespace name. the tablespace comes in the
			// format DatabaseName.TablespaceName, the database name sits left of the '.'
			if (tableSpace.indexOf(".") != -1) //$NON-NLS-1$
			{
				// Example: "MYDB.MYTS" gives database MYDB. A value with no '.' keeps DSNDB04.
				// tableSpace must not be null on this path.
				ts = tableSpace.substring(0, tableSpace.indexOf(".")); //$NON-NLS-1$
			}

			sql.append(" IN DATABASE "); //$NON-NLS-1$
			sql.append(ts);
			sql.append("\r\nSTORES "); //$NON-NLS-1$
			sql.append(getFullSqlName(t, schema));
			sql.append(" COLUMN "); //$NON-NLS-1$
			sql.append(blobCol.getSqlName());

			// add statement
			sqls.add(sql.toString());

			// index name
			String indexName = "I_" + BitwiseOperations.toString(System.currentTimeMillis() + (int) (Math.random() * 1000)); //$NON-NLS-1$

			// second statement
			sql.setLength(0);

			sql.append("CREATE UNIQUE INDEX "); //$NON-NLS-1$
			sql.append(getQualifiedSqlName(indexName));
			sql.append(" ON "); //$NON-NLS-1$
			sql.append(getQualifiedSqlName(schema, auxTableName));

			// add statement
			sqls.add(sql.toString());
		}

		if (sqls.size() > 0)
		{

			// add original SQL first
			for (int i = 0; i < defaultResult.length; i++)
			{
				// The base CREATE TABLE must come first because CREATE AUXILIARY TABLE ... STORES
				// names the base table and its column. Any remaining default statements follow the
				// extra ones. With a single default statement the order is CREATE TABLE, CREATE
				// AUXILIARY TABLE, CREATE UNIQUE INDEX.
				if (i == 0)
				{
					sqls.add(0, defaultResult[i]);
				}
				else
				{
					sqls.add(defaultResult[i]);
				}
			}

			String[] result = (String[]) sqls.toArray(new String[sqls.size()]);
			if (logger.isLoggable(Level.FINER))
			{
				logger.logp(Level.FINER, "DB2OSManager", "getCreateTableSqls(Table table = " + //$NON-NLS-1$ //$NON-NLS-2$
						t + ", String schema = " + schema + ", String tableSpace = " + tableSpace + ")", "Method Ended - return value = " + result); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			}
			return result;
		}
		if (logger.isLoggable(Level.FINER))
		{
			logger.logp(Level.FINER, "DB2OSManager", "getCreateTableSqls(Table table = " + //$NON-NLS-1$ //$NON-NLS-2$
					t + ", String schema = " + schema + ", String tableSpace = " + tableSpace + ")", "Method Ended - return value = " + defaultResult); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		}
		return defaultResult;
	}

	/**
	 * Override the creation of a table to add the IN <tableSpace> statement
	 */
	protected String getCreateTableSql(Table t, String schema)
	{
		if (logger.isLoggable(Level.FINER))
		{
			logger.logp(Level.FINER, "DB2OSManager", "getCreateTableSql(Table table = " + //$NON-NLS-1$ //$NON-NLS-2$
					t + ", String schema = " + schema + ")", "Method Started"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		StringBuffer sb = new StringBuffer();
		sb.append("CREATE TABLE "); //$NON-NLS-1$
		sb.append(getFullSqlName(t, schema));
		sb.append("(\r\n"); //$NON-NLS-1$
		// getColumnsSql receives the buffer already holding "CREATE TABLE name(\r\n", which is
		// where it inserts ROW_ID for tables with blobs or clobs.
		getColumnsSql(t, sb);

		// internal constraints
		for (int k = 0; k < t.getConstraintCount(); k++)
		{
			// Internal constraints follow the columns. A null result, as for ignored constraints,
			// adds nothing, not even the separator.
			String dbConstraint = getInternalConstraintSql(t.getConstraint(k), schema);
			if (dbConstraint != null)
			{
				sb.append(",\r\n"); //$NON-NLS-1$
				sb.append(dbConstraint);
			}
		}

		sb.append("\r\n)"); //$NON-NLS-1$

		// set table space
		String ts = null;
		String tts = t.getTablespace(1);
		if (tts != null)
		{
			ts = tts;
		}

		// tablespace is mandatory on DB2/OS
		if (ts == null)
			throw new IllegalStateException(
					"Can't create tables on DB2/Mainframe without a tablespace"); //$NON-NLS-1$

		sb.append(" IN " + placeHold(ts)); //$NON-NLS-1$

		sb.append("\r\n"); //$NON-NLS-1$

		String result = sb.toString();
		if (logger.isLoggable(Level.FINER))
		{
			logger.logp(Level.FINER, "DB2OSManager", "getCreateTableSql(Table table = " + //$NON-NLS-1$ //$NON-NLS-2$
					t + ", String schema = " + schema + ")", "Method Ended - return value = " + result); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		return result;
	}

	/**
	 * Adds the columns one at a time, with one ALTER TABLE ... ADD statement per column.
	 */
	protected void alterTable(DBContext ctx, String tableName, DBColumn[] columns)
			throws SQLException
	{
		if (logger.isLoggable(Level.FINER))
		{
			logger.logp(Level.FINER, "DB2OSManager", "alterTable(DBContext ctx = " + //$NON-NLS-1$ //$NON-NLS-2$
					ctx + ", String table = " + tableName + ", DBColumn[] columns = " + columns + ")", "Method Started"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		}
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < columns.length; i++)
		{
			// initialize statement
			sb.append("ALTER TABLE "); //$NON-NLS-1$
			sb.append(tableName);
			sb.append(" ADD "); //$NON-NLS-1$
			// Each column gets its own ALTER TABLE. If a later statement fails, the columns added
			// by earlier statements have already been submitted. The buffer is cleared after each
			// statement so statements never run together.
			getColumnSql(columns[i], sb);
			// execute
			executeUpdate(ctx, sb.toString());
			// clear statement
			sb.setLength(0);
		}
		if (logger.isLoggable(Level.FINER))
		{
			logger.logp(Level.FINER, "DB2OSManager", "alterTable(DBContext ctx = " + //$NON-NLS-1$ //$NON-NLS-2$
					ctx + ", String table = " + tableName + ", DBColumn[] columns = " + columns + ")", "Method Ended"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		}
	}

	/**
	 * Get SQLs to drop table
	 */
	protected String[] getDropTableSqls(Table t, String schema)
	{
		if (logger.isLoggable(Level.FINER))
		{
			logger.logp(Level.FINER, "DB2OSManager", "getDropTableSqls(Table table = " + //$NON-NLS-1$ //$NON-NLS-2$
					t + ", String schema = " + schema + ")", "Method Started"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		List sql = new ArrayList();

		// drop table
		sql.add("DROP TABLE " + getFullSqlName(t, schema)); //$NON-NLS-1$

		// The list always holds exactly one statement, the drop of the base table.
		String[] result = (String[]) sql.toArray(new String[sql.size()]);
		if (logger.isLoggable(Level.FINER))
		{
			logger.logp(Level.FINER, "DB2OSManager", "getDropTableSqls(Table table = " + //$NON-NLS-1$ //$NON-NLS-2$
					t + ", String schema = " + schema + ")", "Method Ended - return value = " + result); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		return result;
	}

	protected String getName()
	{
		if (logger.isLoggable(Level.FINER))
		{
			logger.logp(Level.FINER, "DB2OSManager", "getName()", "Method Started"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		// With rules the name is "DB2/OS390", without them "DSN".
		String result = fUseRules ? "DB2/OS390" : "DSN"; //$NON-NLS-1$ //$NON-NLS-2$
		if (logger.isLoggable(Level.FINER))
		{
			logger.logp(Level.FINER, "DB2OSManager", "getName()", "Method Ended - return value = " + result); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		return result;
	}

	/**
	 * Returns the first foreign key that references its own table, or null. Any further
	 * self-referencing keys are not used by delete.
	 */
	private ForeignKey getRecursiveKey(Table t)
	{
		if (logger.isLoggable(Level.FINER))
		{
			logger.logp(Level.FINER, "DB2OSManager", "getRecursiveKey(Table table = " + t + ")", "Method Started"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		}
		for (int k = 0; k < t.getConstraintCount(); k++)
		{
			Constraint c = t.getConstraint(k);
			if (c instanceof ForeignKey && ((ForeignKey) c).isSelf())
			{
				ForeignKey fk = (ForeignKey) c;
				if (logger.isLoggable(Level.FINER))
				{
					logger.logp(Level.FINER, "DB2OSManager", "getRecursiveKey(Table table = " + t + ")", "Method Ended - return value = " + fk); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				}
				return fk;
			}
		}
		if (logger.isLoggable(Level.FINER))
		{
			logger.logp(Level.FINER, "DB2OSManager", "getRecursiveKey(Table table = " + t + ")", "Method Ended - return value = " + null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		}
		return null;
	}

	protected int delete(DBContext ctx, Table t, DeleteQuery query) throws SQLException
	{
		if (logger.isLoggable(Level.FINER))
		{
			logger.logp(Level.FINER, "DB2OSManager", "delete(DBContext ctx = " + //$NON-NLS-1$ //$NON-NLS-2$
					ctx + ", Table table = " + t + ", DeleteQuery query = " + query + ")", "Method Started"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		}
		// see if there is 1 foreign key referencing the table itself
		// which constitutes a recursive key
		ForeignKey key = getRecursiveKey(t);

		// if we have a key we perform a manual delete
		if (key != null)
		{

			// get all columns mapped by the key
			int colCount = key.getColumnCount();
			Field[] idColsMaster = new Field[colCount];
			Field[] idColsChild = new Field[colCount];

			// append each of the columns
			for (int i = 0; i < colCount; i++)
			{
				DBColumn master = key.getMasterColumn(i);
				DBColumn column = key.getColumn(i);

				idColsChild[i] = new Field(column.getType(), column.getName());
				idColsMaster[i] = new Field(master.getType(), master.getName());
			}

			// create a select query so we get the key of the records we are interested in
			// deleting and pass along the parameters - make sure the parameters are done
			// in the same order which makes it safe to just copy them over
			String tableName = ctx.getDatabase().getName() + "." + t.getName(); //$NON-NLS-1$
			// The select reuses the delete's condition unchanged, so the parameters can be copied
			// index for index.
			Query selectQuery = new Query(tableName, idColsMaster, query.getCondition());
			for (int i = 0; i < query.getParametersCount(); i++)
			{
				copyParameter(i, query, i, selectQuery);
			}

			// execute select query
			String sql = getSelectSql(ctx, t, selectQuery);
			// rs holds the idColsMaster values of the rows matching the delete condition. When it
			// is empty nothing is deleted.
			RecordSet rs = executeQuery(ctx, selectQuery, sql, 0, -1, 1);

			// at this point rs contains the values of idColsMaster for the
			// rows that are to be deleted
			if (rs.size() > 0)
			{

				// recursively delete each of the records
				StringBuffer mc = new StringBuffer();
				for (int i = 0; i < idColsMaster.length; i++)
				{
					if (i > 0)
					{
						mc.append(" AND "); //$NON-NLS-1$
					}
					mc.append(idColsMaster[i].toString() + " = ?"); //$NON-NLS-1$
				}

				// this is the query that we are going to use for the select
				// we have to create it off the child cols
				StringBuffer childCondition = new StringBuffer();
				for (int i = 0; i < idColsChild.length; i++)
				{
					if (i > 0)
					{
						childCondition.append(" AND "); //$NON-NLS-1$
					}
					childCondition.append(idColsChild[i].toString() + " = ?"); //$NON-NLS-1$
				}

				// the select statement will return the master cols but the
				// condition will actually be using the child columns
				selectQuery = new Query(tableName, idColsMaster, childCondition.toString());
				deleteCascaded(ctx, t, rs, idColsMaster, mc.toString(), selectQuery);
			}
			if (logger.isLoggable(Level.FINER))
			{
				logger.logp(Level.FINER, "DB2OSManager", "delete(DBContext ctx = " + //$NON-NLS-1$ //$NON-NLS-2$
						ctx + ", Table table = " + t + ", DeleteQuery query = " + query + ")", "Method Ended - return value = 0"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			}
			// On the manual-cascade path the method returns 0 however many rows were removed. A
			// real count comes only from the superclass path.
			return 0;
		}

		// call super
		int result = super.delete(ctx, t, query);
		if (logger.isLoggable(Level.FINER))
		{
			logger.logp(Level.FINER, "DB2OSManager", "delete(DBContext ctx = " + //$NON-NLS-1$ //$NON-NLS-2$
					ctx + ", Table table = " + t + ", DeleteQuery query = " + query + ")", "Method Ended - return value = " + result); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		}
		return result;
	}

	/**
	 * This method recursively deletes the records in the given set, deleting first the records
	 * selected by the given query for each of them.
	 */
	private void deleteCascaded(DBContext ctx, Table t, RecordSet rs, Field[] idCols,
			String masterCondition, Query selectQuery) throws SQLException
	{
		if (logger.isLoggable(Level.FINER))
		{
			logger.logp(Level.FINER, "DB2OSManager", "deleteCascaded(DBContext ctx = " + ctx + ", Table table = " + t + ", RecordSet rs = " + rs + ", Field[] masterColumns = " + idCols + ", String masterCondition = " + masterCondition + ", Query selectQuery = " + selectQuery + ")", "Method Started"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$
		}
		for (int i = 0; i < rs.size(); i++)
		{

			// set the parameters for the select statement
			for (int j = 0; j < idCols.length; j++)
			{
				// selectQuery is shared with the recursive calls, which overwrite its parameters.
				// Rebinding it here at the top of every iteration keeps each execution on the
				// current row's values.
				setParamValue(selectQuery, rs, i, j);
			}

			// execute the statement
			String sql = getSelectSql(ctx, t, selectQuery);
			RecordSet children = executeQuery(ctx, selectQuery, sql, 0, -1, 1);

			// if found records then delete them
			if (children.size() != 0)
			{
				// Children are deleted before the row they reference, so the self-referencing key
				// is never violated mid-delete. Recursion depth grows with the depth of the
				// hierarchy.
				deleteCascaded(ctx, t, children, idCols, masterCondition, selectQuery);
			}

			// create delete statement to delete current row
			String tableName = ctx.getDatabase().getName() + "." + t.getName(); //$NON-NLS-1$
			DeleteQuery deleteQuery = new DeleteQuery(tableName, masterCondition);

			// set parameters for the delete statement
			for (int j = 0; j < idCols.length; j++)
			{
				setParamValue(deleteQuery, rs, i, j);
			}

			// delete
			super.delete(ctx, t, deleteQuery);
		}
		if (logger.isLoggable(Level.FINER))
		{
			logger.logp(Level.FINER, "DB2OSManager", "deleteCascaded(DBContext ctx = " + ctx + ", Table table = " + t + ", RecordSet rs = " + rs + ", Field[] masterColumns = " + idCols + ", String masterCondition = " + masterCondition + ", Query selectQuery = " + selectQuery + ")", "Method Ended"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$
		}
	}

	/**
	 * Copies the value at the given row and column of the record set into the query parameter
	 * with the same index as the column.
	 */
	protected static void setParamValue(AbstractQuery query, RecordSet rs, int row, int p)
	{
		if (logger.isLoggable(Level.FINER))
		{
			logger.logp(Level.FINER, "DB2OSManager", "setParamValue(AbstractQuery query = " + query + ", RecordSet rs = " + rs + ", int row = " + row + ", int col = " + p + ")", "Method Started"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
		}
		// Parameter p receives column p, so record-set columns must be in the same order as the
		// placeholders in the query's condition. Unknown type codes throw
		// IllegalArgumentException.
		byte type = rs.getColType(p);
		switch (type)
		{
		case 15:
			query.setBinary(p, rs.getBinary(row, p));
			break;
		case 16:
			query.setBlob(p, rs.getBlob(row, p));
			break;
		case 2:
			query.setBoolean(p, rs.getBoolean(row, p));
			break;
		case 3:
			query.setByte(p, rs.getByte(row, p));
			break;
		case 18:
			query.setClob(p, rs.getClob(row, p));
			break;
		case 13:
			query.setCost(p, rs.getCost(row, p));
			break;
		case 9:
			query.setDate(p, rs.getDate(row, p));
			break;
		case 11:
			query.setDateTime(p, rs.getDateTime(row, p));
			break;
		case 8:
			query.setDouble(p, rs.getDouble(row, p));
			break;
		case 12:
			query.setDuration(p, rs.getDuration(row, p));
			break;
		case 7:
			query.setFloat(p, rs.getFloat(row, p));
			break;
		case 5:
			query.setInt(p, rs.getInt(row, p));
			break;
		case 14:
			query.setKey(p, rs.getKey(row, p));
			break;
		case 6:
			query.setLong(p, rs.getLong(row, p));
			break;
		case 20:
			query.setSequence(p, rs.getSequence(row, p));
			break;
		case 4:
			query.setShort(p, rs.getShort(row, p));
			break;
		case 1:
			query.setString(p, rs.getString(row, p));
			break;
		case 10:
			query.setTime(p, rs.getTime(row, p));
			break;
		default:
			throw new IllegalArgumentException("Invalid type: " + type); //$NON-NLS-1$
		}
		if (logger.isLoggable(Level.FINER))
		{
			logger.logp(Level.FINER, "DB2OSManager", "setParamValue(AbstractQuery query = " + query + ", RecordSet rs = " + rs + ", int row = " + row + ", int col = " + p + ")", "Method Ended"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
		}
	}

	/**
	 * Query the system catalog to find out if the trigger exists
	 */
	protected boolean isTriggerCreated(Connection connection, String triggerName, String table)
			throws SQLException
	{
		if (logger.isLoggable(Level.FINER))
		{
			logger.logp(Level.FINER, "DB2OSManager", "isTriggerCreated(Connection connection = " + connection + ", String trigger = " + triggerName + ", String table = " + table + ")", "Method Started"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
		}
		PreparedStatement statement = null;
		ResultSet rs = null;
		try
		{
			statement = connection.prepareStatement(QUERY_TRIGGER);
			statement.setString(1, triggerName);
			statement.setString(2, table);
			rs = statement.executeQuery();

			// if result then trigger exists and has been created
			boolean result = rs.next();
			if (logger.isLoggable(Level.FINER))
			{
				logger.logp(Level.FINER, "DB2OSManager", "isTriggerCreated(Connection connection = " + connection + ", String trigger = " + triggerName + ", String table = " + table + ")", "Method Ended - return value = " + result); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
			}
			return result;
		}
		finally
		{
			if (rs != null)
				rs.close();
			if (statement != null)
				statement.close();
		}

	}

	/**
	 * Map a column into a database type
	 */
	protected String mapColumnType(DBColumn col)
	{
		if (logger.isLoggable(Level.FINER))
		{
			logger.logp(Level.FINER, "DB2OSManager", "mapColumnType(DBColumn column = " + col + ")", "Method Started"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		}
		// fixed-length string (type 1) of length 1
		if (col.getType() == 1 && col.isFixedLength() && col.getLength() == 1)
		{
			String result = "SMALLINT"; //$NON-NLS-1$
			if (logger.isLoggable(Level.FINER))
			{
				logger.logp(Level.FINER, "DB2OSManager", "mapColumnType(DBColumn column = " + col + ")", "Method Ended - return value = " + result); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			}
			return result;
		}
		else
		{
			String result = super.mapColumnType(col);
			if (logger.isLoggable(Level.FINER))
			{
				logger.logp(Level.FINER, "DB2OSManager", "mapColumnType(DBColumn column = " + col + ")", "Method Ended - return value = " + result); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			}
			return result;
		}
	}

	/**
	 * Override super to see if the transaction should be rolled back
	 */
	protected boolean shouldRollbackTransaction(SQLException pe)
	{
		if (logger.isLoggable(Level.FINER))
		{
			logger.logp(Level.FINER, "DB2OSManager", "shouldRollbackTransaction(SQLException exception = " + pe + ")", "Method Started"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		}
		// Only this SQLState asks for a rollback. Any other, including a null SQLState, returns
		// false.
		if ("57033".equals(pe.getSQLState())) { //$NON-NLS-1$
			if (logger.isLoggable(Level.FINER))
			{
				logger.logp(Level.FINER, "DB2OSManager", "shouldRollbackTransaction(SQLException exception = " + pe + ")", "Method Ended - return value = true"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			}
			return true;
		}
		else
		{
			if (logger.isLoggable(Level.FINER))
			{
				logger.logp(Level.FINER, "DB2OSManager", "shouldRollbackTransaction(SQLException exception = " + pe + ")", "Method Ended - return value = false"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			}
			return false;
		}
	}
}
