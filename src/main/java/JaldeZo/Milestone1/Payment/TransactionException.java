package JaldeZo.Milestone1.Payment;

/**
 * Exception thrown when a transfer operation is requested but transfer failed.
 */
@SuppressWarnings("serial")
public class TransactionException extends Exception {
}
