/*
 * Keeps bank accounts in an XML file and offers create, query and transfer on them through one
 * shared controller. Each operation loads the whole bank from the repository, finds accounts by
 * ID, changes the loaded objects in place and, on success, saves the whole bank back, so nothing
 * is cached between calls.
 */
package business;

import java.util.List;

import javax.xml.bind.JAXBException;

import business.AccountInfo;
import business.BanKInfo;

public class BankController {
	private static BankController controller;
	private BankRepository repository = new BankRepository();

	/**
	 * Synchronized so that concurrent first calls build only one instance. If construction throws,
	 * the stack trace is printed and null is returned, and the next call tries again.
	 */
	public static synchronized BankController getController() {
		if (controller == null) {
			try {
				controller = new BankController();
			} catch (JAXBException e) {
				e.printStackTrace();
			}
		}

		return controller;
	}

	/**
	 * Declares JAXBException because the repository field initializer can throw it.
	 */
	public BankController() throws JAXBException {

	}

	public boolean createAccount(String accountID, int amount)
			throws JAXBException {

		AccountInfo vAccount = new AccountInfo();
		vAccount.setAccountID(accountID);
		vAccount.setAmount(amount);

		BanKInfo banKInfo = repository.GetBank();
		// An ID that is taken already is refused, since lookups find only the first account.
		if (GetAccount(accountID, banKInfo) != null) {
			return false;
		}
		banKInfo.getAccount().add(vAccount);
		repository.SaveBank(banKInfo);
		return true;
	}

	public int queryAccount(String accountID) throws JAXBException {
		AccountInfo accountInfo = GetAccount(accountID, repository.GetBank());

		if (accountInfo != null) {
			return accountInfo.getAmount();
		}

		// -1 means no account has this ID, which includes the case where no data file exists yet.
		return -1;
	}

	private AccountInfo GetAccount(String accountID, BanKInfo banKInfo) {

		if (banKInfo == null) {
			return null;
		}

		List<AccountInfo> ac = banKInfo.getAccount();
		for (AccountInfo account : ac) {
			if (account.getAccountID().equals(accountID)) {
				return account;
			}
		}
		return null;
	}

	public boolean transfer(String accountID1, String accountID2, int amount)
			throws JAXBException {

		BanKInfo bankInfo = repository.GetBank();
		AccountInfo account1 = GetAccount(accountID1, bankInfo);
		AccountInfo account2 = GetAccount(accountID2, bankInfo);

		boolean success = false;

		if (account1 != null && account2 != null && amount > 0) {
			// The source may be emptied, but not overdrawn.
			if ((account1.getAmount() - amount) >= 0) {
				account1.setAmount(account1.getAmount() - amount);
				account2.setAmount(account2.getAmount() + amount);
				repository.SaveBank(bankInfo);
				success = true;
			}
		}

		return success;
	}

}
