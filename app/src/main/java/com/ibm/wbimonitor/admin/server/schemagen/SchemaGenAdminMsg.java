/*
 * Collects message-resource keys as String constants, so callers such as
 * SchemaGenAdmin.addErrorMessage can name console messages without repeating the literals.
 */
package com.ibm.wbimonitor.admin.server.schemagen;

public class SchemaGenAdminMsg
{
  private static final String COPYRIGHT = "(C) Copyright Example Vendor 2005.";
  
  public static final String GENERATE_DUMMY_DETAIL = "Task.SchemaGenGenerateCollection.dummy.detail";  
  public static final String SCHEMA_GENERATION_SUCCEEDED = "monitor.sg.info.generation.successful";
  public static final String EXCEPTION = "monitor.sg.error.exception";
  public static final String FILE_DOES_NOT_EXIST = "monitor.sg.error.fileDoesNotExist";
  public static final String NO_TARGET_IN_ZIP = "monitor.sg.error.noTargetInZip";
  public static final String FILE_IO_EXCEPTION = "monitor.sg.error.fileIOException";
  public static final String GENERAL_REQUIRED_FIELD_MISSING = "monitor.sg.error.generalRequiredFieldMissing";
  public static final String STATE_REQUIRED_FIELD_MISSING = "monitor.sg.error.stateRequiredFieldMissing";
  /**
   * RuntimeConfigAction passes this same key as a literal string when a required runtime log path
   * is empty, so a change here must be made there too.
   */
  public static final String RUNTIME_REQUIRED_FIELD_MISSING = "monitor.sg.error.runtimeRequiredFieldMissing";
  
  public static final String ERROR_DURING_SCHEMA_GENERATION = "monitor.sg.error.generation.return";
  
}
