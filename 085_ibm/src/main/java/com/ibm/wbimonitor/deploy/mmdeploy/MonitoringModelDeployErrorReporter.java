/*
 * Receives validation and runtime problems through ErrorReporter, writes them to a
 * java.util.logging logger named after this class, and keeps running totals of errors and
 * warnings. Each error callback adds one to errorCount and logs at SEVERE. Warning callbacks add
 * one to warningCount, but only the (line, col) and (elementUri, attribute, line) overloads also
 * log. Information callbacks never count; two of them log at INFO and two do nothing. Callers read
 * the totals afterwards through getErrorCount and getWarningCount.
 */
package com.ibm.wbimonitor.deploy.mmdeploy;

import com.ibm.wbimonitor.xml.validator.framework.ErrorReporter;

import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

public class MonitoringModelDeployErrorReporter implements ErrorReporter {

  public  static final String COPYRIGHT =
    "(C) Copyright Acme Systems 2006.";

  private static final String CLASS_NAME = MonitoringModelDeployErrorReporter.class.getName();

  /**
   * Logger name equals the class name, so logging configuration can set a level or handlers for
   * this reporter alone.
   */
  private Logger logger = Logger.getLogger(CLASS_NAME);

  /**
   * Totals start at zero when the object is built and are never reset, so a reused instance keeps
   * adding to them.
   */
  private long errorCount   = 0;
  private long warningCount = 0;

  public void reportValidationError(String message, File file, int line, int col) {
    errorCount++;
    logger.logp(
        Level.SEVERE,
        CLASS_NAME,
        "reportValidationError",
        "Error in {0} {1,choice,-1#|0<line {1,number,integer} }{2,choice,-1#|0<column {2,number,integer}}: {3}",
        new Object[]{file, new Integer(line), new Integer(col), message});
  }

  /**
   * Uses the same line and column pattern as the error case, but without the "Error in" prefix.
   */
  public void reportValidationWarning(String message, File file, int line, int col) {
    warningCount++;
    logger.logp(
        Level.WARNING,
        CLASS_NAME,
        "reportValidationWarning",
        "{0} {1,choice,-1#|0<line {1,number,integer} }{2,choice,-1#|0<column {2,number,integer}}: {3}",
        new Object[]{file, new Integer(line), new Integer(col), message});
  }

  public void reportValidationInformation(String message, File file, int line, int col) {
    logger.logp(
        Level.INFO,
        CLASS_NAME,
        "reportValidationInformation",
        "{0} {1,choice,-1#|0<line {1,number,integer} }{2,choice,-1#|0<column {2,number,integer}}: {3}",
        new Object[]{file, new Integer(line), new Integer(col), message});
  }

  /**
   * The element URI and attribute are not logged; only the file, the line if above zero, and the
   * message appear.
   */
  public void reportValidationError(String message, File file,  String elementUri, String attribute, int line) {
    errorCount++;
    logger.logp(
        Level.SEVERE,
        CLASS_NAME,
        "reportValidationError",
        "{0} {1,choice,-1#|0<line {1,number,integer}}: {2}",
        new Object[]{file, new Integer(line), message});
  }

  public void reportValidationWarning(String message, File file,  String elementUri, String attribute, int line) {
    warningCount++;
    logger.logp(
        Level.WARNING,
        CLASS_NAME,
        "reportValidationWarning",
        "{0} {1,choice,-1#|0<line {1,number,integer}}: {2}",
        new Object[]{file, new Integer(line), message});
  }

  public void reportValidationInfo(String message, File file,  String elementUri, String attribute, int line) {
    logger.logp(
        Level.INFO,
        CLASS_NAME,
        "reportValidationInfo",
        "{0} {1,choice,-1#|0<line {1,number,integer}}: {2}",
        new Object[]{file, new Integer(line), message});
  }

  /**
   * Offset, length and element data are ignored, so the log line matches the five-argument error
   * overload.
   */
  public void reportValidationError(String message, File file, String elementUri, String attribute, int line, int offset, int length, Object elementData) {
    errorCount++;
    logger.logp(
        Level.SEVERE,
        CLASS_NAME,
        "reportValidationError",
        "{0} {1,choice,-1#|0<line {1,number,integer}}: {2}",
        new Object[]{file, new Integer(line), message});
  }


  /**
   * Counts the warning without logging it, unlike the line-based warning overloads.
   */
  public void reportValidationWarning(String message, File file, String elementUri, String attribute, int line, int offset, int length, Object elementData) {
    warningCount++;
  }

  public void reportValidationInformation(String message, File file, String elementUri, String attribute, int line, int offset, int length, Object elementData) {
    // informational messages are not reported
  }

  /**
   * The message is logged together with the exception's stack trace; the file argument is not
   * written.
   */
  public void reportRuntimeFatalError(String message, File file, Exception ex) {
    errorCount++;
    logger.logp(
        Level.SEVERE, CLASS_NAME,
        "reportRuntimeFatalError", message, ex);
  }

  /**
   * A recoverable error counts and logs exactly like a fatal one, so the totals cannot tell the
   * two apart.
   */
  public void reportRuntimeRecoverableError(String message, File file, Exception ex) {
    errorCount++;
    logger.logp(
        Level.SEVERE,
        CLASS_NAME,
        "reportRuntimeRecoverableError",
        message,
        ex);
  }

  /**
   * Logs only the file and message; source ID, element name, offset and length are dropped.
   */
  public void reportValidationError(String message, File file, String sourceID, String elementName, int charOffset, int length) {
    errorCount++;
    logger.logp(
        Level.SEVERE,
        CLASS_NAME,
        "reportValidationError",
        "Error in {0}: {1}",
        new Object[]{file, message});
  }


  /**
   * Only counted, nothing is logged.
   */
  public void reportValidationWarning(String message, File file, String sourceID, String elementName, int charOffset, int length) {
    warningCount++;
  }

  public void reportValidationInfo(String message, File file, String sourceID, String elementName, int charOffset, int length) {
    // informational messages are not reported
  }

  /**
   * The total includes runtime fatal and recoverable errors as well as validation errors.
   */
  public long getErrorCount() {
    return errorCount;
  }

  public long getWarningCount() {
    return warningCount;
  }

}
