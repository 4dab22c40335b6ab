/*
 * Checked exception offering the usual message and cause constructors, adding no state or behavior
 * beyond Exception.
 */
package eai.devass.gestionprestataire.exception;

public class ExceptionTechnique  extends Exception {

	public ExceptionTechnique() {
		super();
	}

	public ExceptionTechnique(String message) {
		super(message);
	}

	public ExceptionTechnique(String message, Throwable cause) {
		super(message, cause);
	}

	public ExceptionTechnique(Throwable cause) {
		super(cause);
	}
	
	

}
