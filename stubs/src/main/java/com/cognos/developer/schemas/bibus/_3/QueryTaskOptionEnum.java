/* Stand-in for the reporting server SDK: the options of a query service task (value1: clear the cache, value2: the data sources it clears). */
package com.cognos.developer.schemas.bibus._3;

public enum QueryTaskOptionEnum {
    value1, value2
}
