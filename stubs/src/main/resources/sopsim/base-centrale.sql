-- Stand-in for the central base (BDC, SQL Server in production), run by standin.sop.SopJdbcDriver when the H2
-- database named by the setting baseCenctrale.url has no table yet: the third-party table tab_tiers as the
-- code's SQL uses it (type = activity domain letter, code = number of the provider code, e.g. M0001 -> 'M', 1)
-- and the SOCIETE table.
CREATE TABLE tab_tiers (
  Type VARCHAR(2) NOT NULL,
  code INTEGER NOT NULL,
  NOM_PRE VARCHAR(150),
  ADRESSE VARCHAR(80),
  VILLE1 INTEGER,
  VILLE2 VARCHAR(30),
  VILLE3 VARCHAR(30),
  PROF VARCHAR(30),
  CODEV VARCHAR(10),
  CONV VARCHAR(10),
  CONI VARCHAR(10),
  TELP VARCHAR(9),
  TELX VARCHAR(10),
  NPRE VARCHAR(30),
  ETEN VARCHAR(30),
  DATE_SYS VARCHAR(20),
  DATEOB VARCHAR(20),
  DATER VARCHAR(20),
  CLESC1 VARCHAR(20),
  PATENTE VARCHAR(50),
  ID_FISCAL VARCHAR(50),
  N_patente VARCHAR(50),
  N_CNSS VARCHAR(50),
  ICE VARCHAR(50),
  RAS INTEGER,
  COMERCE VARCHAR(5),
  DELAIPAIEMENT BIGINT,
  RAS_TVA VARCHAR(5),
  DATEDEB_ATTESTATION VARCHAR(8),
  DATEFIN_ATTESTATION VARCHAR(8),
  ISATTESTATION VARCHAR(5),
  MOTIF_ATTESTATION VARCHAR(255),
  TAUX_TVA INTEGER,
  PRIMARY KEY (Type, code)
);

CREATE TABLE SOCIETE (
  COD_STE VARCHAR(10) NOT NULL PRIMARY KEY,
  LIB_STE VARCHAR(100)
);

-- Providers already known to the central base (their codes must not be drawn again).
INSERT INTO tab_tiers (Type, code, NOM_PRE, ADRESSE, VILLE1, N_patente, ID_FISCAL, RAS, COMERCE, DELAIPAIEMENT, RAS_TVA, ISATTESTATION, TAUX_TVA) VALUES ('M', 1, 'CABINET ATLAS', '1 RUE DES ECOLES', 1, '100001', '200001', 0, '0', 30, '0', '0', 0);
INSERT INTO tab_tiers (Type, code, NOM_PRE, ADRESSE, VILLE1, N_patente, ID_FISCAL, RAS, COMERCE, DELAIPAIEMENT, RAS_TVA, ISATTESTATION, TAUX_TVA) VALUES ('M', 2, 'CABINET ANFA', '2 BD ANFA', 1, '100002', '200002', 0, '0', 30, '0', '0', 0);
INSERT INTO SOCIETE (COD_STE, LIB_STE) VALUES ('1', 'Compagnie');
