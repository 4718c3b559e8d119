/* Stand-in for the reporting server SDK: a parameter value of a run. */
package com.cognos.developer.schemas.bibus._3;

public class ParameterValue {
}
