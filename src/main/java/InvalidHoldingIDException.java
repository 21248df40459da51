/**
 * Exception thrown when a holding operation is requested with an invalid holding ID.
 */
public class InvalidHoldingIDException extends Exception {
	/**
	 * Only a serialVersionUID field; the exception has no message or fields of its own, so callers
	 * get no detail.
	 */
	private static final long serialVersionUID = 1L;

}
