/*
 * Declares an empty public class with no fields or methods.
 */
package eai.devass.missionnement.services;

public class MyLogger {
	
}
