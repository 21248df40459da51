/*
 * Passes each payment call through to the controller from BankController.getController(); only the
 * handling of a JAXBException differs per method.
 */
package JaldeZo.Milestone1.Payment;

import business.BankController;

import javax.xml.bind.JAXBException;

public class PaymentWSImp implements PaymentWS{
	@Override
	public int queryAccount(String accountID) {
		BankController controller = BankController.getController();
		// Stays 0 when the lookup throws, so a failed read looks like an empty account.
		int value =0;
		try {
			value=controller.queryAccount(accountID);
		} catch (JAXBException e) {
			e.printStackTrace();
		}
		return value;
	}

	@Override
	public boolean  transfer(String accountID1, String accountID2, int amount)throws TransactionException {
		BankController controller = BankController.getController();
		try {
			return controller.transfer(accountID1, accountID2, amount);
		} catch (JAXBException e) {
			e.printStackTrace();
			// A read or write failure reaches the caller as TransactionException, unlike
			// createAccount, which returns false.
			throw new TransactionException();
		}
	}

	public boolean createAccount(String accountID, int amount) {
		BankController controller = BankController.getController();
		try {
			return controller.createAccount(accountID, amount);
		} catch (JAXBException e) {
			e.printStackTrace();
			return false;
		}
	}
}
