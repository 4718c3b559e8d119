/* Stand-in for the OLAP engine's cells of a result set, addressed by their coordinates (no coordinates: a single cell). */
package com.alphablox.blox.data.mdb;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Cells {

    private final Map<List<Integer>, Cell> cells = new HashMap<List<Integer>, Cell>();

    public void setCell(Cell cell, Integer... coordinates) {
        cells.put(Arrays.asList(coordinates), cell);
    }

    /** The cell at the coordinates, or null if the result has none there. */
    public Cell getCell(Integer... coordinates) {
        return cells.get(Arrays.asList(coordinates));
    }
}
