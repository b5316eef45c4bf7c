-- Seed script of the stand-in control node: the SALES schema that the test clients query.
CREATE SCHEMA SALES;

CREATE TABLE SALES.DEPTS (
    DEPTNO INTEGER PRIMARY KEY,
    NAME VARCHAR(20) NOT NULL);

CREATE TABLE SALES.EMPS (
    EMPNO INTEGER PRIMARY KEY,
    NAME VARCHAR(20) NOT NULL,
    DEPTNO INTEGER,
    GENDER CHAR(1),
    ACTIVE BOOLEAN,
    HIRED DATE,
    SALARY DECIMAL(10, 2));

INSERT INTO SALES.DEPTS VALUES (10, 'Harbour'), (20, 'Orchard'), (30, 'Quarry');

INSERT INTO SALES.EMPS VALUES
    (110, 'Ansel', 10, 'M', TRUE, DATE '2001-04-17', 4120.50),
    (120, 'Brigid', 20, 'F', TRUE, DATE '1998-11-02', 5310.00),
    (130, 'Corin', 20, NULL, FALSE, DATE '2010-06-30', 2875.25),
    (140, 'Dagny', 30, 'F', TRUE, NULL, NULL);

CREATE TABLE SALES.NOTES (
    NOTENO INTEGER PRIMARY KEY,
    BODY CLOB);

INSERT INTO SALES.NOTES VALUES
    (1, 'The Harbour opens at six.'),
    (2, 'Picking in the Orchard ends.');
