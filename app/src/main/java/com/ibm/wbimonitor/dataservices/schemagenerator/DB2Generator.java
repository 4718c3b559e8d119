package com.ibm.wbimonitor.dataservices.schemagenerator;

import com.ibm.wbimonitor.dataservices.util.EnhancedTablespacePoolImpl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Writes DB2 DDL for one table at a time. Table statements are built in tempTable between a start
 * and end call and copied into ddl. Comments, indexes, keys and sequences go to alterDDL.
 */
public class DB2Generator extends SQLGenerator {
	private static final String COPYRIGHT = "(C) Copyright Example Vendor 2005.";
	StringBuffer tempTable;
	boolean table_dirty;
	EnhancedTablespacePoolImpl tableSpacePool;
	Logger logger;
	int dbType;
	
	//this arraylist is populated with LongVarcharHolder objects of 
	//each column that was converted to a long varchar
	ArrayList convertedVarchars = new ArrayList();
	
	public DB2Generator( char dbPrefix, String schema, EnhancedTablespacePoolImpl tSPool, ArrayList consoleErrors){
		super( dbPrefix, schema, consoleErrors);
		
		logger = Logger.getLogger( "com.ibm.wbimonitor.dataservices.schemagenerator.DB2Generator", 
				"com.ibm.wbimonitor.dataservices.schemagenerator.messages.messages" );
		
		// Any prefix other than S, R or D leaves dbType at 0, and that 0 is still passed to the
		// tablespace pool.
		if(dbPrefix == 'S')
			dbType = 3;
		else
			if(dbPrefix == 'R')
				dbType = 4;
			else
				if(dbPrefix == 'D')
					dbType = 5;
		
		tableSpacePool = tSPool;
	}

	public void createSequence( String tableName, String seqName){
		alterDDL.append("create sequence " + tableName + "." + seqName + " as integer increment by 1 nocycle nomaxvalue cache 20;\n");
	}


	public void addForeignKeyRef(String fk_from_table, String fk_from_column, String fk_to_table, String fk_to_column){
		alterDDL.append("alter table " + schema + "." + fk_from_table + " add foreign key (" +fk_from_column+ ") references "+ schema + "." + fk_to_table +"(" + fk_to_column +") on delete cascade;\n");
	}
	
	public void addIndex( String idx, String tbname, List cols){	
		StringBuffer sb;
		Iterator iter;
		
		// An empty column list emits nothing, so no index with an empty "()" list is written.
		if(cols.size() == 0)
			return;
		sb = new StringBuffer("create index " + schema + "." +  idx + " on " + schema + "." + tbname +"(");
		iter = cols.iterator();
		// The first column is written without a separator and every later one gets a leading ", ".
		if(iter.hasNext())
			sb.append((String)iter.next());
		while(iter.hasNext()){
			String val = (String)iter.next();
			sb.append( ", " + val);
		}
		sb.append( ") allow reverse scans pctfree 10;");
		alterDDL.append(sb + "\n");

	}

	public String convertOMDataType(String omDataType, int length){
		// A null type becomes "" and so falls through to the unknown-type branch below.
		if( omDataType == null)
			omDataType = "";

		if( omDataType.equals("Boolean")){
			return "SMALLINT ";
		}else if(omDataType.equals("String")){
			// The text "VARCHAR(n)" must stay exactly like this, because the end methods and
			// convertVarchars find columns by matching it.
			return "VARCHAR("+ length +")";
		}else if( (omDataType.equals("Time")) && (dbPrefix == 'S')){
			return "BIGINT ";
		}else if( (omDataType.equals("Time")) && (dbPrefix == 'R')){
			return "TIME ";
		}else if( (omDataType.equals("Time")) && (dbPrefix == 'D')){
			return "TIME ";
		}else if( (omDataType.equals("DateTime")) && (dbPrefix == 'S')){
			return "BIGINT ";
		}else if( (omDataType.equals("DateTime"))&& (dbPrefix == 'R')){
			return "TIMESTAMP ";
		}else if( (omDataType.equals("DateTime"))&& (dbPrefix == 'D')){
			return "TIMESTAMP ";
		}else if( (omDataType.equals("Date")) && (dbPrefix == 'S')){
			return "BIGINT ";
		}else if( (omDataType.equals("Date")) && (dbPrefix == 'R')){
			return "DATE ";
		}else if( (omDataType.equals("Date")) && (dbPrefix == 'D')){
			return "DATE ";
		}else if( (omDataType.equals("Duration"))){
			return "BIGINT ";
		}else if( (omDataType.equals("Long"))){
			return "BIGINT ";
		}else if( (omDataType.equals("Integer"))){
			return "INTEGER ";
		}else if( (omDataType.equals("Short"))){
			return "SMALLINT";
		}else if( (omDataType.equals("Byte"))){
			return "SMALLINT ";
		}else if( (omDataType.equals("Double"))){
			return "DOUBLE ";
		}else if((omDataType.equals("Float"))){
			return "REAL ";
		}


		else if( (omDataType.equals(Constants.DATATYPE_DECIMAL19_0))){
			return "DECIMAL(19,0) ";
		}else if(omDataType.equals(Constants.DATATYPE_TIMER) ){
			return "BIGINT ";
		}else if( (omDataType.equals(Constants.DATATYPE_BIGINT))){
			return "BIGINT ";
		}else if( (omDataType.equals(Constants.DATATYPE_SMALLINT)) ){
			return "SMALLINT ";
		}else if((omDataType.equals(Constants.DATATYPE_COUNTER))){
			return "BIGINT ";
		}else if( (omDataType.equals(Constants.DATATYPE_INTEGER))  ){
			return "INTEGER ";
		}else if( (omDataType.equals(Constants.DATATYPE_DOUBLE))  ){
			return "DOUBLE ";
		}else if(omDataType.equals(Constants.DATATYPE_VARCHAR_96) ){
			return "VARCHAR(96) ";
		}else if((omDataType.equals(Constants.DATATYPE_CHAR)))
			return "CHAR(1) ";
		else if( omDataType.equals(Constants.DATATYPE_BOOLEAN) )
			return "SMALLINT ";
		else if( omDataType.equals(Constants.DATATYPE_LONGVARCHAR) )
			return "LONG VARCHAR ";	
		else{
			//this is an unknown data type
			consoleErrors.add(GeneratorError.logHelper(
					logger,
					Level.SEVERE,
					"com.ibm.wbimonitor.dataservices.schemagenerator.DB2Generator",
					"convertOMDataType()",
					"CWMSC0002E",
					omDataType));
			// An unknown type marks the whole output invalid and returns a placeholder instead of
			// throwing, so generation goes on.
			SchemaGenerator.setOutputValid(false);
			return "INVALID_TYPE";
		}

	}

	/**
	 * Gives the byte estimate added to the row size. A String counts length + 3, so length 100
	 * gives 103. Null and unlisted types count 0.
	 */
	public int getDataTypeSize(String omDataType, int length){
		if( omDataType == null)
			return 0;

		if( omDataType.equals("Boolean")){
			return 3;
		}else if(omDataType.equals("String")){
			return  + (length + 3);
		}else if( (omDataType.equals("Duration"))){
			return 10;
		}else if( (omDataType.equals("Long"))){
			return 10;
		}else if( (omDataType.equals("Integer"))){
			return 5;
		}else if( (omDataType.equals("Short"))){
			return 3;
		}else if( (omDataType.equals("Byte"))){
			return 3;
		}else if( (omDataType.equals("Double"))){
			return 9;
		}else if((omDataType.equals("Float"))){
			return 5;
		}else if( (omDataType.equals("Time")) && (dbPrefix == 'S')){
			return 10;
		}else if( (omDataType.equals("Time")) && (dbPrefix == 'R')){
			return 4;
		}else if( (omDataType.equals("Time")) && (dbPrefix == 'D')){
			return 4;
		}else if( (omDataType.equals("DateTime")) && (dbPrefix == 'S')){
			return 10;
		}else if( (omDataType.equals("DateTime"))&& (dbPrefix == 'R')){
			return 11;
		}else if( (omDataType.equals("DateTime"))&& (dbPrefix == 'D')){
			return 11;
		}else if( (omDataType.equals("Date")) && (dbPrefix == 'S')){
			return 10;
		}else if( (omDataType.equals("Date")) && (dbPrefix == 'R')){
			return 5;
		}else if( (omDataType.equals("Date")) && (dbPrefix == 'D')){
			return 5;
		}else if( (omDataType.equals(Constants.DATATYPE_DECIMAL19_0))){
			return 13;
		}else if(omDataType.equals(Constants.DATATYPE_TIMER) ){
			return 10;
		}else if( (omDataType.equals(Constants.DATATYPE_BIGINT))){
			return 10;
		}else if( (omDataType.equals(Constants.DATATYPE_SMALLINT)) ){
			return 3;
		}else if((omDataType.equals(Constants.DATATYPE_COUNTER))){
			return 10;
		}else if( (omDataType.equals(Constants.DATATYPE_INTEGER))  ){
			return 5;
		}else if( (omDataType.equals(Constants.DATATYPE_DOUBLE))  ){
			return 9;
		}else if(omDataType.equals(Constants.DATATYPE_VARCHAR_96) ){
			return 99;
		}else if((omDataType.equals(Constants.DATATYPE_CHAR)))
			return 2;
		else if( omDataType.equals(Constants.DATATYPE_BOOLEAN) )
			return 3;

		return 0;
	}

	public void addColumn(String colName, String colType, int colLength, boolean colNull, String tableName, String colComment, boolean alterTable, boolean alterColumn){

		// Marks the table as having columns, so the end call writes its statement.
		table_dirty = true;

		// alterColumn takes precedence over alterTable. Neither alter branch changes the size
		// counters.
		if(alterColumn){
			tempTable.append("alter column " + colName + " set data type " + this.convertOMDataType(colType, colLength) + " ");
		}
		else if(alterTable){
			tempTable.append("add column " + colName + " " + this.convertOMDataType(colType, colLength) + " ");

			if(colNull == false)
				tempTable.append( "not null ");

			// Column comments go to alterDDL, so they run after the table statements in ddl.
			if((tableName != null) && (colComment != null))
				alterDDL.append("COMMENT ON COLUMN " + schema + "." + tableName + "." + colName +" IS"+ " ' " + colComment + " ';\n");
		}else{
			//need to increment the current table size variable by the table size
			//of this column
			currentTableSize += this.getDataTypeSize(colType,colLength);


			tempTable.append(colName + " ");
			tempTable.append(this.convertOMDataType(colType, colLength) );

			if(colNull == false){
				//need to increment the current NOT NULL table size variable by the table size
				//of this column
				currentNotNullTableSize += this.getDataTypeSize(colType,colLength);
				tempTable.append(" not null ");
			}
			// Every created column ends in ", ". The end call relies on this because it appends
			// the primary key clause right after it.
			tempTable.append( ", ");

			if((tableName != null) && (colComment != null))
				alterDDL.append("COMMENT ON COLUMN " + schema + "." + tableName + "." + colName +" IS"+ " ' " + colComment + " ';\n");
		}
	}

	public void addPCTFree(String tname)
	{
		alterDDL.append("alter table "+schema+"."+tname +" PCTFREE 15;\n");
	}
	
	public void addComment(String comment)
	{ alterDDL.append("COMMENT ON " + comment + ";\n"); }

	/**
	 * Must come before addColumn because tempTable is replaced here. The dropindexes call is
	 * written even when the table later ends up empty.
	 */
	public void startDimensionTable(String name, String comment, boolean alterTable){

		table_dirty =false;

		currentTableSize = 0;
		currentNotNullTableSize = 0;

		ddl.append("call " + schema + ".dropindexes('" + name +"');\n");

		tempTable = new StringBuffer("");
		if(!alterTable){
			tempTable.append("create table "+schema+"." + name);
			tempTable.append("(");


			alterDDL.append("COMMENT ON TABLE "+schema+"." + name + " IS" + " ' " + comment + " ';\n");
		}else{
			tempTable.append("alter table "+schema+"." + name + " ");
		}



	}

	/**
	 * Returns true only when a new table's estimated row size exceeded DB2_MAXTABLESIZE and its
	 * VARCHARs were rewritten. An empty table writes nothing to ddl and returns false.
	 */
	public boolean endDimensionTable(String primaryKey, boolean alterTable){
		/**         
		 * if the table_dirty flag is still false, this means that no columns were
		 * ever added to this table. some dimension tables may also have to alter 
		 * their columns.
		 */
		if(table_dirty == false)
			return false;

		boolean result = false;


		if(!alterTable){
			// The tablespace is picked from the size estimate taken before any VARCHAR conversion.
			tempTable.append(" primary key (" + primaryKey +")) "  + this.addTableToTableSpace(15, currentTableSize)+ " " + this.addTableIndexToTableSpace(15) +";\n");

			if(currentTableSize > Constants.DB2_MAXTABLESIZE){
				//row too large: all varchars become long varchars
				result = true;
				// Every "VARCHAR(n)" becomes "LONG VARCHAR", for example VARCHAR(200). Unlike
				// convertVarchars, nothing is recorded in convertedVarchars.
				ddl.append(tempTable.toString().replaceAll("VARCHAR\\(\\d*\\)", "LONG VARCHAR"));
			}else{
				ddl.append(tempTable);
			}
		}
		else{
			tempTable.append(";\n");
			ddl.append(tempTable);
		}

		return result;
	}



	public void startFactTable(String name, String comment, boolean alterTable){

		table_dirty = false;

		currentTableSize = 0;
		currentNotNullTableSize = 0;


		ddl.append("call " + schema + ".dropindexes('" + name +"');\n");

		tempTable = new StringBuffer("");

		if(!alterTable){
			tempTable.append("create table "+schema+"." + name);

			tempTable.append("(");

			alterDDL.append("COMMENT ON TABLE "+schema+"." + name + " IS" + " ' " + comment + " ';\n");
		}else{
			tempTable.append("alter table "+schema+"." + name + " ");
		}


	}

	/**     
		 * if the table_dirty flag is still false, this means that no columns were
		 * ever added to this table. some fact tables may also have to alter their
		 * columns.
		 */
	public boolean endFactTable(String primaryKey, boolean alterTable){

		if(table_dirty == false)
			return false;

		boolean result = false;


		if(!alterTable){
			tempTable.append(" primary key (" + primaryKey +"))" + " " + this.addTableToTableSpace(16, currentTableSize)+ " " + this.addTableIndexToTableSpace(16) +";\n");

			if(currentTableSize > Constants.DB2_MAXTABLESIZE){
				//row too large: all varchars become long varchars
				result = true;
				ddl.append(tempTable.toString().replaceAll("VARCHAR\\(\\d*\\)", "LONG VARCHAR"));
			}else
				ddl.append(tempTable);
		}
		else{
			tempTable.append(";\n");
			ddl.append(tempTable);
		}


		return result;
	}

	public void startActivityTable(String name, String comment, boolean alterTable){

		table_dirty =false;

		currentTableSize = 0;
		currentNotNullTableSize = 0;

		ddl.append("call " + schema + ".dropindexes('" + name +"');\n");

		tempTable = new StringBuffer("");
		if(!alterTable){
			tempTable.append("create table "+schema+"." + name + " (");
			alterDDL.append("COMMENT ON TABLE "+schema+"." + name + " IS" + " ' " + comment + " ';\n");
		}else{
			tempTable.append("alter table "+schema+"." + name + " ");
		}
	}

	public boolean endActivityTable( boolean alterTable){

		/**	
		 * if the table_dirty flag is still false, this means that no columns were
		 * ever added to this table. some activity tables may also have to alter 
		 * their columns.
		 */
		if(table_dirty == false)
			return false;

		boolean result = false;

		if(!alterTable){
			// Activity and context instance tables always use MCI_MCIID as the primary key.
			tempTable.append(" primary key (MCI_MCIID))" +  " " + this.addTableToTableSpace(13, currentTableSize)+ " " + this.addTableIndexToTableSpace(13) +";\n");
			if(currentTableSize > Constants.DB2_MAXTABLESIZE){
				result = true;
				//row too large: convert the largest varchars to long varchars
				ddl.append(this.convertVarchars(tempTable.toString(),currentTableSize));
			}else{
				ddl.append(tempTable);
			}
		}
		else{
			tempTable.append(";\n");
			ddl.append(tempTable);
		}

		return result;
	}

	public void startCtxInstTable(String name, String comment, boolean alterTable){

		table_dirty =false;

		currentTableSize = 0;
		currentNotNullTableSize = 0;

		ddl.append("call " + schema + ".dropindexes('" + name +"');\n");


		tempTable = new StringBuffer("");
		if(!alterTable){
			tempTable.append("create table "+schema+"." + name + " ( ");
			alterDDL.append("COMMENT ON TABLE "+schema+"." + name + " IS" + " ' " + comment + " ';\n");
		}else{
			tempTable.append("alter table "+schema+"." + name + " ");
		}
	}

	public boolean endCtxInstTable( boolean alterTable){

		/**
		 * if the table_dirty flag is still false, this means that no columns were
		 * ever added to this table. some context instance tables may also have to alter their
		 * columns.
		 */
		if(table_dirty == false)
			return false;

		boolean result = false;

		if(!alterTable){
			tempTable.append(" primary key (MCI_MCIID))" +  " " + this.addTableToTableSpace(14, currentTableSize)+ " " + this.addTableIndexToTableSpace(14) +";\n");
			if(currentTableSize > Constants.DB2_MAXTABLESIZE){
				result = true;
				//row too large: convert the largest varchars to long varchars
				ddl.append(this.convertVarchars(tempTable.toString(),currentTableSize));
			}else{
				ddl.append(tempTable);
			}
		}
		else{
			tempTable.append(";\n");
			ddl.append(tempTable);
		}

		return result;

	}



	public String addTableIndexToTableSpace(int tableNumber){
		// Always empty, so no index tablespace clause is added.
		return "";
	}

	/**
	 * Size bands are below 3500, below 7500, below 15500 and the rest. For example 4000 passes 7
	 * and 20000 passes 9. A null tablespace adds no IN clause.
	 */
	public String addTableToTableSpace(int tableNumber, int tableSize){
		String tableSpace;

		if(tableSize < 3500){
			tableSpace = tableSpacePool.getTablespace(1, dbType, tableNumber, 11, 6);
			return tableSpace == null ? "" : "IN " + tableSpace;
		}else if(tableSize < 7500){
			tableSpace = tableSpacePool.getTablespace(1, dbType, tableNumber, 11, 7);
			return tableSpace == null ? "" : "IN " + tableSpace;
		}else if(tableSize < 15500){
			tableSpace = tableSpacePool.getTablespace(1, dbType, tableNumber, 11, 8);
			return tableSpace == null ? "" : "IN " + tableSpace;
		}else{
			tableSpace = tableSpacePool.getTablespace(1, dbType, tableNumber, 11, 9);
			return tableSpace == null ? "" : "IN " + tableSpace;
		}

	}


	/**
	 * this method takes a create table statement and converts regular
	 * varchars to long varchars, largest first, until the row size
	 * is no more than DB2_MAXTABLESIZE or no varchar is left.
	 */
	public String convertVarchars( String tableDynamicSQL, int currentTableSize)
	{
		LongVarcharHolder holder;
		int size;

		//this arraylist will hold LongVarcharHolder objects for
		//each varchar column
		ArrayList varchars = new ArrayList();		
		Matcher matcher;
		Pattern p;

		//get the first part of the line which contains the table name
		p = Pattern.compile("CREATE TABLE .*?\\.(\\S*?)\\s*\\(", Pattern.CASE_INSENSITIVE);
		matcher = p.matcher(tableDynamicSQL);
		matcher.lookingAt();
		String tableName = matcher.group(1);
		
		//split the base string into each column (obviously this 
		//assumes that no column name contains a comma)
		String cols[] = tableDynamicSQL.substring(tableDynamicSQL.indexOf('(')+1,tableDynamicSQL.indexOf(';')-1).split(",");

		//pick out only those columns that are varchar
		for(int i=0; i<cols.length; i++){
			if(cols[i].indexOf("VARCHAR") != -1){
				// A piece must start with "name VARCHAR(n)". Other pieces, such as LONG VARCHAR
				// columns, are skipped.
				p = Pattern.compile("\\s*(\\S*?)\\s*VARCHAR\\((\\d+)\\)");
				matcher = p.matcher(cols[i]);
				if(!matcher.lookingAt())
					continue;
				size = Integer.parseInt(matcher.group(2));
				holder = new LongVarcharHolder(matcher.group(1),tableName, size);
				varchars.add(holder);
			}
		}

		//bubble sort in descending order
		boolean order_changed = true;
		// Sorts by declared length, largest first. Equal lengths keep their column order because
		// only strictly larger values are swapped.
		while(order_changed == true){
			order_changed = false;
			for(int i=0; i < varchars.size()-1; i++){
				LongVarcharHolder previous = (LongVarcharHolder)varchars.get(i);
				LongVarcharHolder next = (LongVarcharHolder)varchars.get(i+1);
				if(next.getOrigSize() > previous.getOrigSize()){
					varchars.set(i, next);
					varchars.set(i+1,previous);
					order_changed = true;
				}
			}
		}

		//takes the largest varchar and converts it to long varchar until
		//the size of the row is no more than DB2_MAXTABLESIZE
		while( (varchars.size() > 0) && (currentTableSize > Constants.DB2_MAXTABLESIZE)){
			LongVarcharHolder tempHolder = (LongVarcharHolder)varchars.get(0);
			// Only the first match is replaced. The column name is used as part of the regular
			// expression.
			tableDynamicSQL = tableDynamicSQL.replaceFirst("(?<=[\\s(,])" + tempHolder.getColumnName() + " VARCHAR\\(" + tempHolder.getOrigSize() +"\\)", tempHolder.getColumnName() + " LONG VARCHAR");
			
			currentTableSize -= tempHolder.getOrigSize(); 	
			currentTableSize += 22;  // a long varchar is counted as 22 bytes
			
			varchars.remove(0);
			// convertedVarchars collects conversions from every table this generator handles, and
			// nothing shown here clears it.
			convertedVarchars.add(tempHolder);
		}			

		return tableDynamicSQL;
	}

	/**
	 * Returns the live list itself, not a copy.
	 */
	public List getConvertedVarchars(){
		return convertedVarchars;
	}


}
