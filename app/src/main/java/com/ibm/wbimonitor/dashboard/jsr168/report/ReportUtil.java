package com.ibm.wbimonitor.dashboard.jsr168.report;

import com.alphablox.blox.DataBloxBadConnectionException;
import com.alphablox.blox.MDBDataException;
import com.alphablox.util.BadConnectionException;
import com.alphablox.util.NotFoundException;
import com.alphablox.blox.data.mdb.Dimension;
import com.alphablox.blox.data.mdb.MDBMetaData;
import com.alphablox.blox.data.mdb.Member;
import com.ibm.wbimonitor.web.report.ColumnAxis;
import com.ibm.wbimonitor.web.report.MDXQuery;
import com.ibm.wbimonitor.web.report.RowAxis;
import com.ibm.wbimonitor.web.report.WhereClause;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the report portlet's reports: the MDX query of the selected measures over the time
 * dimension of a monitoring context's cube, for all instances or for the employees of a team.
 * The show-instances menu item comes from the web report utilities.
 */
public class ReportUtil extends com.ibm.wbimonitor.web.report.ReportUtil {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2010.";

	private static final String DATA_SOURCE = "MONITOR_CUBE";

	private static final String ASSIGNED_USER = "AssignedUser";

	/**
	 * A basic report of the selected measures. The first predefined measure found
	 * ("predefined_new_items" by CreationTime, "predefined_resolved_items" by TerminationTime)
	 * decides the report: the count of instances.
	 */
	public BasicReport generateBasicReport(String selectedMC, String[] measures, String selectedDimension,
			long fromDate, long toDate, String frequency, String portletKey, String[] monthNames) {
		return constructBasicReport(measures, selectedDimension, fromDate, toDate, frequency, selectedMC,
				DATA_SOURCE, null, portletKey, monthNames);
	}

	/**
	 * A control, quartile or trend report of the selected measures; predefined measures count the
	 * instances, by TerminationTime when "predefined_resolved_items" is among them.
	 */
	public NonBasicReport generateNonBasicReport(String selectedMC, String[] measures, String selectedDimension,
			long fromDate, long toDate, String frequency, String weighingFactor, String analysis,
			String portletKey, String[] monthNames) {
		String timeDimension = "CreationTime";
		String[] neededMeasures = new String[measures.length];
		for (int i = 0; i < measures.length; i++) {
			if (measures[i].equals("predefined_new_items") || measures[i].equals("predefined_resolved_items")) {
				neededMeasures[i] = "InstancesCount";
				if (measures[i].equals("predefined_resolved_items")) {
					timeDimension = "TerminationTime";
				}
			} else {
				neededMeasures[i] = measures[i];
			}
		}
		RowAxis rowAxis = new RowAxis(timeDimension, fromDate, toDate, frequency, monthNames);
		String query = new MDXQuery(rowAxis, new ColumnAxis(neededMeasures), selectedMC).generate();
		if (analysis.equals("trend")) {
			return new NonBasicReport(query, timeDimension, DATA_SOURCE, analysis,
					Double.parseDouble(weighingFactor), portletKey);
		}
		return new NonBasicReport(query, timeDimension, DATA_SOURCE, analysis, portletKey);
	}

	/**
	 * The AssignedUser dimension of the monitoring context's cube, or null when it has none.
	 */
	public static Dimension getAssignedUserDimension(String selectedMC, MDBMetaData metaData)
			throws DataBloxBadConnectionException, MDBDataException {
		return metaData.resolveDimension("[" + selectedMC + "].[" + ASSIGNED_USER + "]");
	}

	/**
	 * Those of the given employees that are members of the second level of the AssignedUser
	 * dimension, in member order.
	 */
	public static String[] getExistentEmployees(String[] employees, Dimension assignedUserDimension)
			throws NotFoundException, BadConnectionException {
		List<String> existent = new ArrayList<String>();
		Member[] members = assignedUserDimension.getLevels()[1].getMembers();
		for (int i = 0; i < members.length; i++) {
			for (int j = 0; j < employees.length; j++) {
				if (members[i].getDisplayName().equals(employees[j]))
					existent.add(employees[j]);
			}
		}
		return existent.toArray(new String[existent.size()]);
	}

	/**
	 * A basic report of the selected measures for the instances assigned to the given employees.
	 */
	public static BasicReport constructBasicReportOfEmployee(String[] measures, String selectedDimension,
			long fromDate, long toDate, String frequency, String selectedMC, String dataSource,
			String[] employees, String portletKey, String[] monthNames) {
		return constructBasicReport(measures, selectedDimension, fromDate, toDate, frequency, selectedMC,
				dataSource, new WhereClause(selectedMC, ASSIGNED_USER, employees), portletKey, monthNames);
	}

	private static BasicReport constructBasicReport(String[] measures, String selectedDimension, long fromDate,
			long toDate, String frequency, String selectedMC, String dataSource, WhereClause where,
			String portletKey, String[] monthNames) {
		// A dimension of "none" (any case) or "" counts as no breakdown.
		boolean isDimensionPresent = selectedDimension != null && !selectedDimension.equalsIgnoreCase("none")
				&& !selectedDimension.equals("");
		for (int i = 0; i < measures.length; i++) {
			if (measures[i].equals("predefined_new_items") || measures[i].equals("predefined_resolved_items")) {
				String timeDimension = measures[i].equals("predefined_new_items") ? "CreationTime" : "TerminationTime";
				String query = generateQuery(timeDimension, isDimensionPresent ? selectedDimension : null, fromDate,
						toDate, frequency, monthNames, new String[] {"InstancesCount"}, where, selectedMC);
				return new BasicReport(dataSource, query, measures[i], portletKey);
			}
		}
		String query = generateQuery("CreationTime", isDimensionPresent ? selectedDimension : null, fromDate, toDate,
				frequency, monthNames, measures, where, selectedMC);
		return new BasicReport(dataSource, query, portletKey);
	}

	private static String generateQuery(String timeDimension, String breakdown, long fromDate, long toDate,
			String frequency, String[] monthNames, String[] measures, WhereClause where, String cubeName) {
		RowAxis rowAxis = breakdown == null
				? new RowAxis(timeDimension, fromDate, toDate, frequency, monthNames)
				: new RowAxis(timeDimension, breakdown, fromDate, toDate, frequency, monthNames);
		return new MDXQuery(rowAxis, new ColumnAxis(measures), where, cubeName).generate();
	}
}
