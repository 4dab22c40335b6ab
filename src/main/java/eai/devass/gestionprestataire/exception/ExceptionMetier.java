/*
 * Plain checked exception with the four standard Exception constructors and no fields or behavior
 * of its own.
 */
package eai.devass.gestionprestataire.exception;

public class ExceptionMetier extends Exception {

	public ExceptionMetier() {
		super();
	}

	public ExceptionMetier(String message) {
		super(message);
	}

	public ExceptionMetier(String message, Throwable cause) {
		super(message, cause);
	}

	public ExceptionMetier(Throwable cause) {
		super(cause);
	}
	

}
