/**
 * Exception thrown when a holding operation is requested when there are not enough items in the warehouse.
 */
public class NotEnoughItemException extends Exception {
	/**
	 * Only a serialVersionUID field; carries no message or amounts, callers cannot see how many
	 * were short.
	 */
	private static final long serialVersionUID = 1L;

}
