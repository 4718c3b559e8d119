package com.ibm.wbimonitor.dashboard.jsr168.gauge;

import java.io.Serializable;
import java.util.logging.Logger;

/**
 * This class is used to configure where gauges are portrayed
 * in the portlet.
 * 
 * 'horizontal' - all gauges aligned in same row
 * 'vertical' - all gauges aligned in same column
 * 'int row' x 'int col' - gauges are arranged in a square grid pattern. Optional parameters.
 * 
 */
public class Layout implements Serializable{
	
    public static final String COPYRIGHT = 
        "Licensed Material - Property of Example Vendor " +
        "5724-M24 " +
        "(c) Copyright Example Vendor Inc. 2005, 2006. All rights reserved. " + 
        " US Government Users Restricted Rights - Use, duplication or " +
        "disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.";
		private static Logger logger = Logger.getLogger(Layout.class.getName(),
				"com.ibm.wbimonitor.dashboard.jsr168.i18n.gauge_message");
		public final static String HORIZONTAL = "horizontal";
		public final static String VERTICAL = "vertical";
		public final static String GRID = "grid";
		private int rowCount;
		private int colCount;
		private boolean squared = false;
		private String direction;
		
		/**
		 * Constructor for a layout specifying direction.
		 * @param dir - horizontal | vertical | grid
		 */
		public Layout(String dir)
		{
			direction = dir;
			rowCount = 0;
			colCount = 0;
			// A null direction throws NullPointerException; "grid" given this way yields a 0 x 0
			// grid that toString shows as "0,0".
			if(dir.equals(GRID))
				squared = true;
		}
		
		/**
		 * Constructor for grid-based configuration.
		 * @param row - rows in grid.
		 * @param col - columns in grid.
		 */
		public Layout(int row, int col)
		{
			// Always a grid, whatever the counts; createBean uses this only when both counts are
			// nonzero.
			rowCount = row;
			colCount = col;
			direction = GRID;
			squared = true;
		}
		
		/**
		 * Returns true if gauges are positioned in a grid.
		 */
		public boolean isSquared()
		{
			return squared;
		}
		
		/**
		 * Returns layout direction. vertical | horizontal | grid.
		 */
		public String getDirection()
		{
			return direction;
		}
		
		/**
		 * Returns number of columns in layout grid. 
		 */ 
		public int getColCount()
		{
			return colCount;
 		}
		
		/**
		 * Returns rows in layout grid.
		 */
		public int getRowCount()
		{
			return rowCount;
		}
		
		/**
		 * Returns layout as a string.
		 * @return if grid -- row,col
		 * else the orientation.
		 */
		public String toString()
		{
			// A 2 x 3 grid gives "2,3"; a horizontal layout gives "horizontal".
			if(isSquared())
				return String.valueOf(getRowCount()) + "," + String.valueOf(getColCount());
			else
				return getDirection();
		}
}
