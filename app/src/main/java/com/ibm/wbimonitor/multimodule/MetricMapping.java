package com.ibm.wbimonitor.multimodule;

import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;

/*
 * Class representing a mapping between two metrics in two different monitoring contexts. This
 * mapping details the foreign key metric that enables data from the source and target to be
 * correlated during processing.
 */
public class MetricMapping {

	public final static String COPYRIGHT = "Copyright Example Company 2011."; //$NON-NLS-1$

	private MonitoringContextType _sourceMC = null; 
	private MetricType _sourceMetric = null;

	private MonitoringContextType _targetMC = null; 
	private MetricType _targetMetric = null;
	
	private MetricType _foreignMetric = null;
	
	/**
	 * All five parts are required and none may be null, but this is checked only when assertions
	 * are enabled. The foreign key metric comes before the target metric in the argument list.
	 */
	public MetricMapping(
			MonitoringContextType sourceMC, MetricType sourceMetric,
			MonitoringContextType targetMC, MetricType foreignMetric, MetricType targetMetric) {
		
		super();
		assert (sourceMC != null);
		assert (sourceMetric != null);
		assert (targetMC != null);
		assert (foreignMetric != null);
		assert (targetMetric != null);
		
		this._sourceMC = sourceMC;
		this._sourceMetric = sourceMetric;
		this._targetMC = targetMC;
		this._foreignMetric = foreignMetric;
		this._targetMetric = targetMetric;
	}
	
	
	public MonitoringContextType getSourceMC() {
		return _sourceMC;
	}
	public void setSourceMC(MonitoringContextType sourceMC) {
		assert (sourceMC != null);
		this._sourceMC = sourceMC;
	}
	public MetricType getSourceMetric() {
		return _sourceMetric;
	}
	public void setSourceMetric(MetricType sourceMetric) {
		assert (sourceMetric != null);
		this._sourceMetric = sourceMetric;
	}
	public MonitoringContextType getTargetMC() {
		return _targetMC;
	}
	public void setTargetMC(MonitoringContextType targetMC) {
		assert (targetMC != null);
		this._targetMC = targetMC;
	}
	public MetricType getTargetMetric() {
		return _targetMetric;
	}
	public void setTargetMetric(MetricType targetMetric) {
		assert (targetMetric != null);
		this._targetMetric = targetMetric;
	}

	public MetricType getForeignKeyMetric() {
		return _foreignMetric;
	}
	public void setForeignKeyMetric(MetricType foreignMetric) {
		this._foreignMetric = foreignMetric;	
	}

	
	/**
	 * Checks the unique IDs of the source/target/foreign metrics of the
	 * other MetricMapping to the those in the this object.
	 */
	@Override
	public boolean equals(Object o) {
		// instanceof is also false for null, so equals(null) returns false.
		if (!(o instanceof MetricMapping))
			return false;

		MetricMapping m = (MetricMapping) o;
		
		// Two mappings are equal when the getId() values of all five parts match, even if they are
		// distinct model objects. A null part or a null ID on this object's side throws
		// NullPointerException.
		if (_sourceMC.getId().equals(m.getSourceMC().getId())
				&& _sourceMetric.getId().equals(m.getSourceMetric().getId())
				&& _targetMC.getId().equals(m.getTargetMC().getId())
				&& _targetMetric.getId().equals(m.getTargetMetric().getId())
				&& _foreignMetric.getId().equals(m.getForeignKeyMetric().getId()))
			return true;
		else
			return false;
	}

}
