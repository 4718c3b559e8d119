/*
 * Pairs a result code with a non-empty message, both checked once in the constructor and then only
 * read through the two getters.
 */
package com.ibm.wbimonitor.dataservices.util;

public class GeneratorResult {
	private static final String COPYRIGHT = "(C) Copyright Example Vendor 2005."; //$NON-NLS-1$

	/**
	 * The codes run contiguously from 0 to 4, and the constructor's range check uses the first and
	 * last constants, so a new code must extend that range.
	 */
	public static final int PROCESSING_SUCCEEDED_WITH_OUTPUT = 0;
	public static final int PROCESSING_SUCCEEDED_WITHOUT_OUTPUT = 1;
	public static final int PROCESSING_GENERATED_WARNINGS_WITH_OUTPUT = 2;
	public static final int PROCESSING_GENERATED_WARNINGS_WITHOUT_OUTPUT = 3;
	public static final int PROCESSING_FAILED = 4;
	
	private int generator_result;
	
	private String GeneratorResultMessage = null;
	
	public GeneratorResult(int result_code, 
			               String result_message) 
	                   throws IllegalArgumentException {
		// A code such as 5 or -1 fails here.
		if (result_code < GeneratorResult.PROCESSING_SUCCEEDED_WITH_OUTPUT ||
			result_code > GeneratorResult.PROCESSING_FAILED) {
			throw new IllegalArgumentException();
		}
		
		// Both a null and a zero-length message are rejected.
		if ( result_message == null || result_message.length() == 0 ) {
			throw new IllegalArgumentException();
		}
		
		generator_result = result_code;
		GeneratorResultMessage = result_message;

	}
	
	public int getGeneratorResultCode() { return generator_result; }
	
	public String getGeneratorResultMessage() { return GeneratorResultMessage; }
}
