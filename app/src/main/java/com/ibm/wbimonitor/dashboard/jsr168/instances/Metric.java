package com.ibm.wbimonitor.dashboard.jsr168.instances;

import com.ibm.wbimonitor.ute.services.MonitoringContext;

/**
 * Metric provide description about metric
 */
public class Metric {

    public static final String COPYRIGHT = "Licensed Material - Property of Sample Vendor 5724-M24 (c) Copyright Sample Vendor 2005, 2006. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

    /**
     * Null until setMonitoringContext is called; the constructor does not set it.
     */
    protected MonitoringContext monitoringContext;

    protected long id;
	protected String name;
    protected byte type;
	protected long size;

    /** States whether this metric has an index. */
    protected boolean fHasIndex;

    /**
     * Constructs a metric.
     *
     * @param id
     *       The metric Id
     *
     * @param name
     *      The metric name
     *
     * @param type
     *      The metric type
     *
     * @param size
     *      The metric size
     */
    public Metric(long id, String name, byte type, long size) {
        // The constructor goes through the setters, so a subclass that overrides them sees those
        // calls before its own fields are initialized.
        setId(id);
        setName(name);
        setType(type);
        setSize(size);

        // A new metric never has an index; only setHasIndex turns it on.
        fHasIndex = false;
    }

    /**
     * Returns the metric Id
     *
     * @return
     *      The metric Id
     */
    public long getId() {
        return id;
    }

    /**
     * Returns the metric name
     *
     * @return
     *      The metric name
     */
    public String getName() {
        return name;
    }

    /**
     * Returns the metric size
     *
     * @return
     *       The metric size
     */
    public long getSize() {
        return size;
    }

    /**
     * Returns the metric type
     *
     * @return
     *       The metric type
     */
    public byte getType() {
        return type;
    }

    /**
     * Set the metric Id
     *
     * @param value
     *       The metric Id
     *
     * @see Metric#getId()
     */
    public void setId(long value) {
        id = value;
    }

    /**
     * Set the metric name
     *
     * @param value
     *       The metric name
     *
     * @see Metric#getName()
     */
    public void setName(String value) {
        name = value;
    }

    /**
     * Set the metric size
     *
     * @param value
     *       The metric size
     *
     * @see Metric#getSize()
     */
    public void setSize(long value) {
        size = value;
    }

    /**
     * Set the metric type
     *
     * @param value
     *       The metric type
     *
     * @see Metric#getType()
     */
    public void setType(byte value) {
        type = value;
    }

    /**
     * Set that the metric has Index
     *
     * @param value
     *       true if the metric has index
     */
    public void setHasIndex(boolean value) {
        fHasIndex = value;
    }

    /**
     * States whether metric has index
     *
     * @return
     *       true if the metric has index
     */
    public boolean hasIndex() {
        return fHasIndex;
    }

    /**
     * Returns the metric Monitoring context
     *
     * @return
     *       The metric MC
     */
    public MonitoringContext getMonitoringContext() {
        return monitoringContext;
    }

    /**
     * Set the metric Monitoring context
     *
     * @param value
     *       The metric MC
     */
    public void setMonitoringContext(MonitoringContext value) {
        monitoringContext = value;
    }

    /**
     * Fields are joined with "#" in the order id, name, type, size; for example id 12, name
     * "Cost", type 4, size 8 gives "12#Cost#4#8". A null name prints as "null".
     */
    public String toString() {
         return id + "#" + name + "#" + type + "#" + size;
    }


}
