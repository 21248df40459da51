package JaldeZo.Milestone1.Payment;

/**
 * Amounts are whole ints, so values below one unit cannot be expressed.
 */
public interface PaymentWS {
	/**
	 * Queries the payment service for the credit value of an account.
	 * @param accountID a String stores credit card number and it is used as account ID number.
	 * @return returns the credit value of the account as an Integer.
	 */
	int queryAccount(String accountID);
	
	/**Transfer is into <b>two</b> acitons:<br>
	 * 1. Deduct the price and fee amount from the customer credit card.<br>
	 * 2. Deposit the price and fee amount into the company account for that service.
	 * @param payerCardNum a String storing the credit card number of the client.
	 * @param payeeCardNum a String storing the credit card number.
	 * @param totalAmount a Integer storing price of  for travel/excursion/resource.
	 * @return returns a boolean indicating whether the transfer succeeded. 
	 * @throws TransactionException if there was an error processing the payment.
	 */
	boolean transfer(String payerCardNum, String payeeCardNum, int totalAmount) throws TransactionException;
}
