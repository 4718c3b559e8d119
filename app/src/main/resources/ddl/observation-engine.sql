-- The legacy engine's monitoring context ids in the monitor schema, where the imported observation models run: the next id
-- each model (GUID) issues, as the engine's id bean (MonitorContextUniqueIdBean: guid, nextId) keeps it.
CREATE TABLE MONITOR.MCI_IDS (
  GUID VARCHAR(128) NOT NULL,
  NEXTID BIGINT,
  PRIMARY KEY (GUID)
);
