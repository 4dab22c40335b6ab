/*
 * Empty TestUC subclass declaring no tests or members of its own.
 */
package eai.devass.missionnement.test;

public class TestORG extends TestUC{
}
