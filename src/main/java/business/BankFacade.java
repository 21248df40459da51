/*
 * Offers the same account operations as a plain object with no shared instance. Each call reads
 * the whole bank through its own repository, edits the loaded accounts and writes everything back
 * when a change succeeds.
 */
package business;

import java.util.List;

import javax.xml.bind.JAXBException;

import business.BankRepository;

public class BankFacade {

	private BankRepository repository = new BankRepository();

	public BankFacade() throws JAXBException {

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

		return -1;
	}

	private AccountInfo GetAccount(String accountID, BanKInfo banKInfo) {

		if (banKInfo == null) {
			return null;
		}

		List<AccountInfo> ac = banKInfo.getAccount();
		for (AccountInfo account : ac) {
			// Reads the field directly, which works because this class is in the same package. The
			// first account with a matching ID is returned.
			if (account.accountID.equals(accountID)) {
				return account;
			}
		}
		return null;
	}

	public boolean transfer(String accountID1, String accountID2, int amount)
			throws JAXBException {

		BanKInfo bankInfo = repository.GetBank();
		AccountInfo account1 = GetAccount(accountID1, bankInfo);
		// Both lookups use the same loaded bank, so one save writes both balances. If both IDs
		// match the same account, the amount is taken off and added back, so the balance is
		// unchanged.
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
