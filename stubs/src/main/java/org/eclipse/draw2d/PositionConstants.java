/* Stand-in for draw2d's position constants (draw2d is not served). */
package org.eclipse.draw2d;

public interface PositionConstants {

    int NONE = 0;
    int LEFT = 1;
    int CENTER = 2;
    int RIGHT = 4;
    int TOP = 8;
    int MIDDLE = 16;
    int BOTTOM = 32;
    int NORTH = 1;
    int SOUTH = 4;
    int WEST = 8;
    int EAST = 16;
}
