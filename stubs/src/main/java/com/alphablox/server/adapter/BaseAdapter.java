/*
 * Stand-in for the OLAP reporting engine's adapter to the application server.
 */
package com.alphablox.server.adapter;

public class BaseAdapter {

    private int cacheUpdateRate;

    public void setCacheUpdateRate(int cacheUpdateRate) {
        this.cacheUpdateRate = cacheUpdateRate;
    }
}
