/* Stand-in for the OLAP engine's administration component. The stand-in engine defines no cubes. */
package com.alphablox.blox;

import com.alphablox.blox.repository.Cube;

public class AdminBlox {

    public Cube getCube(String name) throws ServerBloxException {
        throw new ServerBloxException("Cube " + name + " is not defined");
    }
}
