/*
 * KPI is a Metric that copies its id, name, type and size from another metric, and adds a
 * monitored entity name and five related metrics: lower and upper limit, target, and the margins
 * below and above the target. Each related metric is loaded lazily by this KPI's id through a
 * repository handler, then cached in its field. The handler-taking getters store the handler they
 * are given, so the no-argument getters later reuse the most recent one. The setters fill or clear
 * the cache, which decides whether the next get goes to the repository.
 */
package com.ibm.wbimonitor.dashboard.client.model;

import com.ibm.wbimonitor.dashboard.client.CommonDashboardException;
import com.ibm.wbimonitor.dashboard.services.RepositoryHandler;
import com.ibm.wbimonitor.dashboard.services.ServicesException;
import com.ibm.wbimonitor.repository.MetaDataNames;
import com.ibm.wbimonitor.repository.beans.MetricID;

public class KPI extends Metric implements MetaDataNames
{
	public static final String COPYRIGHT = "Licensed Material - " 
                                            + "Property of Sample Vendor 5724-M24 " 
											+ "(c) Copyright Sample Vendor 2005. " 
											+ "All rights reserved.  US " 
											+ "Government Users Restricted " 
											+ "Rights - Use, duplication or " 
											+ "disclosure restricted by GSA " 
											+ "ADP Schedule Contract with Sample" 
											+ " Vendor.";

	private Metric lowerLimit;
	private Metric upperLimit;
	private Metric target;
	private Metric belowTargetMargin;
	private Metric aboveTargetMargin;
	private String description;
	private String monitoredEntityName;
	
	private RepositoryHandler repository;

	/**
	 * Leaves the handler null, so a no-argument getter works only once its value is set or a
	 * handler has been passed to a handler-taking getter.
	 */
	public KPI(Metric m, MonitoringContext ctx, String monitoredEntityName) {
		this(m, ctx, monitoredEntityName, null); 
	}

	public KPI(Metric m, MonitoringContext ctx, String monitoredEntityName, RepositoryHandler repository) {
		// Only these four values are copied from m, so the new KPI starts with hasIndex false and
		// takes its context from ctx, not from m.
		super(m.getId(), m.getName(), m.getType(), m.getSize());
		this.setMonitoringContext(ctx);
		this.setMonitoredEntityName(monitoredEntityName);
		this.repository = repository;
	}

	public Metric getAboveTargetMargin() throws CommonDashboardException 
	{
	  return getAboveTargetMargin(repository);
	}
	
	// Loaded from the repository on first use; the given handler is kept for later calls
	public Metric getAboveTargetMargin(RepositoryHandler pRepository) throws CommonDashboardException 
	{
		// The handler is stored before the cache check, so even a call answered from the cache
		// replaces the stored handler, with null as well.
		this.repository = pRepository;
		if (aboveTargetMargin == null) {
			try
			{
				MetricID metricID = pRepository.getKPITargetUpperMargin(this.getId());
				// Every metric loaded from the repository gets size 1 here, whatever the KPI's own
				// size is.
				aboveTargetMargin = new Metric(metricID.getId(),metricID.getName(),metricID.getType(),1L);
			}
			catch (ServicesException e)
			{
				// Callers see every repository failure as a CommonDashboardException with an empty
				// message, and the field stays null so the next call tries again.
				throw new CommonDashboardException("");
			}
		}
		return aboveTargetMargin;
	}
	public Metric getBelowTargetMargin() throws CommonDashboardException
	{
	  return getBelowTargetMargin(repository);
	}
	
	public Metric getBelowTargetMargin(RepositoryHandler pRepository) throws CommonDashboardException {
		this.repository = pRepository;
		try {
			if (belowTargetMargin == null) {	
				// Same lazy pattern as the above-target margin, here with the try wrapping the
				// cache check.
				MetricID metricID = pRepository.getKPITargetLowerMargin(this.getId());
				belowTargetMargin = new Metric(metricID.getId(),metricID.getName(),metricID.getType(),1L );		
			}
		} catch (ServicesException se) {
			throw new CommonDashboardException("");
		}

		return belowTargetMargin;
	}
	
	public Metric getLowerLimit() throws CommonDashboardException {
		return getLowerLimit(repository);		
	}
	
	public Metric getLowerLimit(RepositoryHandler pRepository) throws CommonDashboardException {
		this.repository = pRepository;
		try {
			if (lowerLimit  == null) {
				MetricID metricID = pRepository.getKPILowerLimit(this.getId());
				lowerLimit = new Metric(metricID.getId(),metricID.getName(),metricID.getType(),1L);
			}
		} catch (ServicesException se) {
			throw new CommonDashboardException("");
		}
		return lowerLimit;
	}
	
	public Metric getTarget() throws CommonDashboardException {
	  return getTarget(repository);
	}
	
	public Metric getTarget(RepositoryHandler pRepository) throws CommonDashboardException {
		this.repository = pRepository;
		try {
			if(target == null) {
				MetricID metricID = pRepository.getKPITarget(this.getId());
				target = new Metric(metricID.getId(),metricID.getName(),metricID.getType(), 1L);
			}
		} catch(ServicesException se) {
			throw new CommonDashboardException("");
		}
		return target;
	}
	
	public Metric getUpperLimit() throws CommonDashboardException {
		return getUpperLimit(repository);
	}
	
	public Metric getUpperLimit(RepositoryHandler pRepository) throws CommonDashboardException {
		this.repository = pRepository;
		try {
			if(upperLimit == null) {			
				MetricID metricID = pRepository.getKPIUpperLimit(this.getId());
				upperLimit = new Metric(metricID.getId(),metricID.getName(),metricID.getType(), 1L);
			}
		} catch(ServicesException se) {
			throw new CommonDashboardException("");
		}
		return upperLimit;
	}
	
	public String getDescription() {
		// Built from the entity name and metric name, not from the description field; for entity
		// "Order" and name "Duration" this gives "Order.Duration", and a null entity name appears
		// as "null".
		return new StringBuffer().append(getMonitoredEntityName()).append(".").append(getName()).toString();
	}
	public String getMonitoredEntityName() {
		return monitoredEntityName;
	}
	/**
	 * A non-null value here means the getters return it without asking the repository; setting
	 * null makes the next get load it again.
	 */
	public void setAboveTargetMargin(Metric aboveTargetMargin) {
		this.aboveTargetMargin = aboveTargetMargin;
	}
	
	public void setBelowTargetMargin(Metric belowTargetMargin) {
		this.belowTargetMargin = belowTargetMargin;
	}
	
	public void setDescription(String description) {
		this.description = description;
	}
	public void setMonitoredEntityName(String monitoredEntityName) {
		this.monitoredEntityName = monitoredEntityName;
	}
	public void setLowerLimit(Metric lowerLimit) {
		this.lowerLimit = lowerLimit;
	}

	public void setTarget(Metric target) {
		this.target = target;
	}
	
	public void setUpperLimit(Metric upperLimit) {
		this.upperLimit = upperLimit;
	}
}
