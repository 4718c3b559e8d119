package com.ibm.wbimonitor.lifecycle.spi.beans;

import com.ibm.bpm.def.spi.EventPointKey;

import java.io.Serializable;

/**
 * A bean holding the meta-information of a CEI that the record and playback
 * service considers a model, as listed by RecordPlaybackMBean.getModelCEIS: the key of
 * its event point (its category, version, component, element and nature).
 */
public class RecordModelCEIBean implements Serializable {

  private static final long serialVersionUID = 1L;

  private final EventPointKey eventPointKey;

  public RecordModelCEIBean(EventPointKey eventPointKey) {
    this.eventPointKey = eventPointKey;
  }

  public EventPointKey getEventPointKey() {
    return eventPointKey;
  }
}
