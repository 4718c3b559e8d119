-- Test data: the table the legacy engine's context id bean (MonitorContextUniqueIdBean) is deployed to for the test model.
CREATE SCHEMA WBI;

CREATE TABLE WBI.MCI_IDS (
  GUID VARCHAR(128) NOT NULL,
  NEXTID BIGINT,
  PRIMARY KEY (GUID)
);
