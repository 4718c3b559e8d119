package com.ibm.wbimonitor.xml.server.gen.ext.intf;

import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MapType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;

/**
 * This interface is for contributing to the implementation class of a Server Generator generated bean.
 */
public interface IServerGenBeanContributor {
	
	  /**
	   * Copyright string for the contributor.
	   */
	  public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2006."; //$NON-NLS-1$

	  /**
	   * Returns the event logic fields to be included in the bean.
	   */
	  public String getEventLogicFields();

	  /**
	   * Returns the event logic imports to be included in the bean's imports. 
	   */
	  public String getEventLogicImports();

	  /**
	   * Returns the create method implementation for the given inbound event.
	   * @param i
	   *            Contributed InboundEvent 
	   * @param context
	   *            IServerGeneratorContext from the transform
	   */
	  public String getCreateEventImpl(InboundEventType i, 
			  							 IServerGeneratorContext context);
	  /**
	   * Returns the query method implementation for the given inbound event.
	   * @param i
	   *            Contributed InboundEvent 
	   * @param context
	   *            IServerGeneratorContext from the transform
	   */
	  public String getQueryEventImpl(InboundEventType i, 
			  						  IServerGeneratorContext context);
	  

	  /**
	   * Returns the imports to be included in the bean.
	   */
	  public String getBeanImports();
	  
	  /**
	   * Returns the fields to be included in the bean.
	   */  
	  public String getBeanFields();
	    	    
	  /**
	   * Returns the methods to be included in the bean.
	   */
	  public String getBeanMethods();

	  /**
	   * Returns the bean's parent class name.
	   */	   
	  public String getParentClass();

	/**
	   * Returns the EJB implementation methods that are required for the bean that implements the EJB 
	   * interfaces.
	   */
	  public String getEJBMethods();    
	
	  /**
	   * Returns the methods that the context interface will contain.
	   */
	   public String getContextMethods();
	   
	   
	   /**
	    * Returns the map implementation.
	    */
	    public String getMapImpl(MapType map);
	    
	    /**
	     * Returns the metric get and set implementation.
	     */
       public String getMetricGetSetImpl(MetricType m);
	        
       /**
	     * Returns the counter get and set implementation.
	     */
	 public String getCounterGetSetImpl(CounterType m);
	 
	 /**
	     * Returns the stopwatch get and set implementation.
	     */
  public String getStopwatchGetSetImpl(StopwatchType m);
}
