package com.ibm.wbimonitor.lifecycle.spi.beans;

import com.ibm.wbimonitor.lifecycle.spi.LifecycleVersionDate;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Bean for a lifecycle model version.
 */
public class LifecycleVersionBean implements Serializable
{
  /** Copyright notice. */
  public static final String COPYRIGHT =
    "Copyright IBM Corporation 2006, 2008.";

  /**
   * Fixed so that instances serialized earlier still deserialize. Changing it makes those streams
   * unreadable.
   */
  private static final long serialVersionUID = -110199533145617894L;

  /** ID of the model this version is a part of. */
  private String modelID = null;

  /** ID of the model version this instance represents. */
  private long versionDate = 0;

  /** Current state field of the model metadata. From the monitoring model. */
  private String currentState = null;

  /** Target state field of the model metadata. From the monitoring model. */
  private String targetState = null;

  /** Application containing the model. From the monitoring model */
  private String application = null;

  /** Generator level. From the monitoring model.*/
  private String generatorVersion = null;

  /** Steps of the version. */
   private LifecycleStepBean[] steps = null;

/**
 * Instantiate a LifecycleVersionBean
 * @param modelID
 * @param versionDate
 * @param currentState
 * @param targetState
 * @param application
 * @param generatorVersion
 * @param steps
 */
  public LifecycleVersionBean(String modelID, long versionDate,
      String currentState, String targetState, String application,
       String generatorVersion, LifecycleStepBean[] steps) {
    // All values are stored as given. The steps array is shared with the caller, so later changes
    // to its elements show through here.
    super();
    this.modelID = modelID;
    this.versionDate = versionDate;
    this.currentState = currentState;
    this.targetState = targetState;
    this.application = application;
    this.generatorVersion = generatorVersion;
    this.steps = steps;
  }

  /**
   * @param modelID
   * @param versionDate
   * @param currentState
   * @param targetState
   * @param application
   * @param steps
   */
  public LifecycleVersionBean(String modelID, long versionDate,
      String currentState, String targetState, String application,
       LifecycleStepBean[] steps) {
    // Leaves generatorVersion null. toString then prints it as [null], and equals treats it the
    // same as an empty string.
    super();
    this.modelID = modelID;
    this.versionDate = versionDate;
    this.currentState = currentState;
    this.targetState = targetState;
    this.application = application;
    this.steps = steps;
  }

  /**
   * @param modelID
   * @param versionDate
   * @param currentState
   * @param targetState
   * @param application
   */
  public LifecycleVersionBean(String modelID, long versionDate,
      String currentState, String targetState, String application) {
    // Leaves generatorVersion and steps null. Until setSteps is called, getStep returns null for
    // any name.
    super();
    this.modelID = modelID;
    this.versionDate = versionDate;
    this.currentState = currentState;
    this.targetState = targetState;
    this.application = application;
  }

  /**
   * @return modelID
   */
  public String getModelID() {
    return modelID;
  }

  /**
   * @return versionDate
   */
  public long getVersionDate() {
    return versionDate;
  }

  /**
   * @return currentState
   */
  public String getCurrentState() {
    return currentState;
  }

  /**
   * @return targetState
   */
  public String getTargetState() {
    return targetState;
  }

  /**
   * @return application
   */
  public String getApplication() {
    return application;
  }

  /**
   * @return generatorVersion
   */
  public String getGeneratorVersion() {
    return generatorVersion;
  }

  /**
   * @return steps
   */
  public LifecycleStepBean[] getSteps() {
    return steps;
  }

  /**
   * @param steps
   */
  public void setSteps(LifecycleStepBean[] steps) {
    this.steps = steps;
  }

  /**
   * Returns the first step whose name equals stepName. Returns null when steps is null or nothing
   * matches. Each entry and its step name must be non-null, else a NullPointerException is thrown.
   */
  public LifecycleStepBean getStep(String stepName)
  {
    if (steps != null)
    {
      for (int i = 0; i < steps.length; i++)
      {
        if (steps[i].getStepName().equals(stepName))
        {
          return steps[i];
        }
      }
    }
    return null;
  }

  public String toString()
  {
    return "["+modelID+"]" +
        "["+LifecycleVersionDate.format(versionDate)+"]" +
        "["+currentState+"]" +
        "["+targetState+"]" +
        "["+application+"]" +
        "["+generatorVersion+"]" +
        "["+Arrays.toString(steps)+"]";
  }

  /**
   * Uses only modelID and versionDate, so two beans that differ only in states or steps share a
   * hash. Requires a non-null modelID.
   */
  public int hashCode()
  {
    return (modelID == null ? "" : modelID).hashCode()+ new Long(versionDate).hashCode();
  }

  /**
   * Two beans are equal when versionDate matches and every string field matches, with null and ""
   * counted alike. Steps are compared by isEqual, regardless of order.
   */
  public boolean equals(Object oother)
  {
    if ( ! (oother instanceof LifecycleVersionBean))
    {
      return false;
    }

    LifecycleVersionBean other = (LifecycleVersionBean)oother;

    return
      isEqual(modelID, other.modelID) &&
      versionDate == other.versionDate &&
      isEqual(currentState, other.currentState) &&
      isEqual(targetState, other.targetState) &&
      isEqual(application, other.application) &&
      isEqual(generatorVersion, other.generatorVersion) &&
      isEqual(steps, other.steps);
  }

  /**
   * Null and "" are interchangeable, so (null, "") and ("", null) are equal. Otherwise both must
   * be non-null and equal.
   */
  private boolean isEqual(String a, String b)
  {
    return
      ((a==null || "".equals(a)) && (b==null || "".equals(b))) ||
      (a != null && b != null && b.equals(a));
  }

  /**
   * Null and a zero-length array are equal. Otherwise the lengths must match and every step in a
   * must equal some step in b, in any order. Entries of a must be non-null.
   */
  private boolean isEqual(LifecycleStepBean[] a, LifecycleStepBean[] b)
  {
    if ((a==null || a.length==0) && (b==null || b.length==0))
    {
      return true;
    }

    if (a != null && b != null && a.length == b.length)
    {
      for(LifecycleStepBean aa : a)
      {
        boolean found = false;
        for(LifecycleStepBean bb : b)
        {
          if (aa.equals(bb))
          {
            found = true;
            break;
          }
        }
        if ( ! found)
        {
          return false;
        }
      }
      return true;
    }
    return false;
  }

}
