-- Schema of the counters collector's database (MySQL / MariaDB).
-- Create it once, as the database administrator:
--   mysql -u root < home/db/tncollectordb.sql
CREATE DATABASE IF NOT EXISTS tncollectordb;
CREATE USER IF NOT EXISTS 'tncollector'@'localhost' IDENTIFIED BY 'tncollector';
GRANT ALL PRIVILEGES ON tncollectordb.* TO 'tncollector'@'localhost';
USE tncollectordb;

CREATE TABLE IF NOT EXISTS Agents (
  AgentIP VARCHAR(64) NOT NULL PRIMARY KEY,
  AgentName VARCHAR(128)
);

CREATE TABLE IF NOT EXISTS configparams (
  PollRate SMALLINT NOT NULL,
  Port SMALLINT NOT NULL
);
INSERT INTO configparams (PollRate, Port)
  SELECT 60, 5150 FROM DUAL WHERE NOT EXISTS (SELECT * FROM configparams);

CREATE TABLE IF NOT EXISTS smacf100counters (
  BiaIndex BIGINT NOT NULL,
  PortNumber BIGINT NOT NULL,
  AgentIP VARCHAR(64) NOT NULL,
  DateRcvd DATE NOT NULL,
  TimeRcvd INT NOT NULL,
  TxOctets BIGINT, TimesTxWrapped BIGINT, RxOctets BIGINT, TimesRxWrapped BIGINT,
  TxDropPkts BIGINT, TxBroadcastPkts BIGINT, TxMulticastPkts BIGINT, TxUnicastPkts BIGINT,
  TxCollisions BIGINT, TxSingleCollision BIGINT, TxMultipleCollision BIGINT,
  TxDeferredTransmit BIGINT, TxLateCollision BIGINT, TxExcessiveCollision BIGINT,
  TxFrameInDisc BIGINT, TxPausePkts BIGINT, RxUndersizePkts BIGINT, RxPausePkts BIGINT,
  Pkts64Octets BIGINT, Pkts65to127Octets BIGINT, Pkts128to255Octets BIGINT,
  Pkts256to511Octets BIGINT, Pkts512to1023Octets BIGINT, Pkts1024to1522Octets BIGINT,
  RxOversizePkts BIGINT, RxJabbers BIGINT, RxAlignmentErrors BIGINT, RxFCSErrors BIGINT,
  RxGoodOctets BIGINT, WrapRxGoodOctets BIGINT, RxDropPkts BIGINT, RxUnicastPkts BIGINT,
  RxMulticastPkts BIGINT, RxBroadcastPkts BIGINT, RxSAChanges BIGINT, RxFragments BIGINT,
  RxExcessSizeDisc BIGINT, RxSymbolError BIGINT,
  PRIMARY KEY (BiaIndex, PortNumber, AgentIP, DateRcvd, TimeRcvd)
);
