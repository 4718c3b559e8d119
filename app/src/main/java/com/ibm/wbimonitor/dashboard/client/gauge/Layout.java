/*
 * Holds how a set of gauges is arranged: a horizontal or vertical direction, or a grid with a row
 * and column count. The fields are private and have no setters, so a layout cannot change after
 * construction, and its string form is either "rows,cols" for a grid or the direction name.
 */
package com.ibm.wbimonitor.dashboard.client.gauge;

import java.io.Serializable;

/**
 * utility class for layout info
 */
public class Layout implements Serializable {

	public static final String COPYRIGHT = "Licensed Material - Property of Example Corp. 5724-M24 (c) Copyright Example Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	public static final String HORIZONTAL = "horizontal";
	public static final String VERTICAL = "vertical";
	public static final String GRID="grid";

	private String direction;
	private int rowCount;
	private int colCount;
	private boolean squared;

	/**
	 * The counts start at 0, and squared turns on only when the direction equals GRID, so new
	 * Layout("grid").toString() gives "0,0"; a null direction throws NullPointerException at
	 * equals.
	 */
	public Layout(String direction){
		this.direction = direction;
		this.rowCount = 0;
		this.colCount = 0;
		if (direction.equals(GRID)) squared = true;
	}

	public Layout(int rowCount, int colCount){
		this.rowCount = rowCount;
		this.colCount = colCount;
		this.direction = GRID;
		this.squared = true;
	}

	/** whether row and col count should be honored, or not */
	public boolean isSquared() {
		return squared;
	}

	public String getDirection() {
		return direction;
	}

	public int getColCount() {
		return colCount;
	}

	public int getRowCount() {
		return rowCount;
	}
	
    public String toString()
    {
    	// new Layout(3, 4) gives "3,4", while new Layout(HORIZONTAL) gives "horizontal".
    	if (isSquared())
    		return String.valueOf(getRowCount())+","+String.valueOf(getColCount());
    	else
    		return getDirection();
    }
}
