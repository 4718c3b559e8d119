package com.ibm.wbimonitor.dashboard.client.kpi;

import com.ibm.wbimonitor.dashboard.client.util.KpiInfo;

import java.util.logging.Logger;

/**
 * Extention of kpiInfo with it's index property.
 *
 */
class ExKPI extends KpiInfo {

	/**
	 * Logger name is the class name, looked up once through loadClass and cached in exKpiClass;
	 * messages come from the kpi_message bundle.
	 */
	private static Logger logger = Logger
		.getLogger(ExKPI.exKpiClass == null ? (ExKPI.exKpiClass = loadClass("com.ibm.wbimonitor.dashboard.client.kpi.ExKPI"))
			.getName()
			: ExKPI.exKpiClass.getName(), "com.ibm.wbimonitor.dashboard.client.i18n.kpi_message");

	private int fIndex = 0;

	static Class exKpiClass;

	/**
	 * Constructor
	 *
	 * @param id
	 *            id of kpi to be created
	 * @param name
	 *            name of kpi to be created
	 * @param type
	 *            type of kpi to be created
	 * @param context
	 *            id of the context of the kpi to be created
	 * @param description
	 *            description of kpi to be created
	 * @param index
	 *            index of kpi to be created
	 */
	public ExKPI(long id, String name, byte type, long context, String description, int index) {
		super(id, name, type, context, description);

		fIndex = index;
	}

	public int getIndex() {
		return fIndex;
	}

	static Class loadClass(String s) {
		try {
			return Class.forName(s);
		} catch (ClassNotFoundException classnotfoundexception) {
			// A missing class becomes an unchecked NoClassDefFoundError that keeps the original
			// exception as its cause.
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(classnotfoundexception);
		}
	}

}
