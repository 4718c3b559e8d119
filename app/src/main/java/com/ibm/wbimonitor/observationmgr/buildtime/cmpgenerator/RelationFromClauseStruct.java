/*
 * Immutable pair of an alias string and an in-clause string, fixed by the package-private
 * constructor and read back through two getters. The fields have no setters, so a new instance is
 * needed to change either value. Each getter logs its entry and its return value at FINER level.
 */
package com.ibm.wbimonitor.observationmgr.buildtime.cmpgenerator;

import com.ibm.websphere.logging.WsLevel;

import java.util.logging.Logger;

class RelationFromClauseStruct {
	private static Logger logger = Logger.getLogger(RelationFromClauseStruct.class.getName(), "com.ibm.wbimonitor.log.i18n.observationmanager");
	
	private String fAlias;
	private String fInClause;
	/**
	 * Stores both arguments as given; nulls are accepted and returned unchanged by the getters.
	 */
	RelationFromClauseStruct(String alias,String inClause){
		fAlias = alias;
		fInClause = inClause;
	}

	public String getAlias() {
		if (logger.isLoggable(WsLevel.FINER)){
			String sourceMethod = "getAlias()";
			logger.logp(WsLevel.FINER, "RelationFromClauseStruct", sourceMethod, "Method Started");
			logger.logp(WsLevel.FINER, "RelationFromClauseStruct", sourceMethod, "Method Ended - return value = " + fAlias);
		}
		return fAlias;
	}

	public String getInClause() {
		if (logger.isLoggable(WsLevel.FINER)){
			String sourceMethod = "getInClause()";
			logger.logp(WsLevel.FINER, "RelationFromClauseStruct", sourceMethod, "Method Started");
			logger.logp(WsLevel.FINER, "RelationFromClauseStruct", sourceMethod, "Method Ended - return value = " + fInClause);
		}
		return fInClause;
	}

}
