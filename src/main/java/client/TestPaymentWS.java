/*
 * Exercises a remote payment service through its generated stub. main only prints the balances of
 * two fixed account IDs. The other helpers create two accounts, or move 50 between two accounts
 * and query the balances before and after.
 */
package client;

import java.rmi.RemoteException;
import java.util.Calendar;

import jaldezo.milestone1.payment.PaymentWSImplStub;
import jaldezo.milestone1.payment.PaymentWSImplTransactionExceptionException;

public class TestPaymentWS {

	public static void main(String[] args) throws RemoteException, PaymentWSImplTransactionExceptionException {
		PaymentWSImplStub stub = new PaymentWSImplStub();
		String accountID1 = "accone";
		String accountID2 = "acctwo";
		QueryAccounts(stub,accountID1,accountID2);
	}
	
    private static void CreateAccounts(PaymentWSImplStub stub)
			throws RemoteException {
		// The millisecond suffix gives each run new IDs. The different prefixes keep the two IDs
		// apart even when both reads return the same time.
		String accountID1 = "ac1 " + Calendar.getInstance().getTimeInMillis();
		String accountID2 = "ac2 " + Calendar.getInstance().getTimeInMillis();

		PaymentWSImplStub.CreateAccount createAccount = new PaymentWSImplStub.CreateAccount();
		createAccount.setAccountID(accountID1);
		createAccount.setAmount(1000);
		
		PaymentWSImplStub.CreateAccountResponse responseCreateAccount = stub.createAccount(createAccount);
		System.out.println("Create Account: " + responseCreateAccount.get_return());
		
		// The request object is reused. The first call has already been sent, so changing its
		// fields affects only the second request.
		createAccount.setAccountID(accountID2);
		createAccount.setAmount(2000);
		responseCreateAccount = stub.createAccount(createAccount);
		System.out.println("Create Account: " + responseCreateAccount.get_return());		
	}
    
    public static void Transfer(PaymentWSImplStub stub, String accountID1, String accountID2) throws RemoteException{
    	QueryAccounts(stub,accountID1,accountID2);
		
		PaymentWSImplStub.Transfer transfer = new PaymentWSImplStub.Transfer();
		transfer.setAccountID1(accountID1);
		transfer.setAccountID2(accountID2);
		transfer.setAmount(50);
				
		try {
			PaymentWSImplStub.TransferResponse transferResponse = stub.transfer(transfer);
			System.out.println("Transfer: " + transferResponse.get_return());
			
			QueryAccounts(stub,accountID1,accountID2);
		} catch (RemoteException | PaymentWSImplTransactionExceptionException e) {
			e.printStackTrace();
		}	
    }
    
    public static void QueryAccounts (PaymentWSImplStub stub, String accountID1, String accountID2) throws RemoteException 
    {
    	PaymentWSImplStub.QueryAccount queryAccount = new PaymentWSImplStub.QueryAccount();
		queryAccount.setAccountID(accountID1);
		PaymentWSImplStub.QueryAccountResponse responseQueryAccount = stub.queryAccount(queryAccount);
		System.out.println("Query Account: " + responseQueryAccount.get_return());
		
		// Reuses the same request object with a new ID, so the two balances print on separate
		// lines in call order.
		queryAccount.setAccountID(accountID2);
		responseQueryAccount = stub.queryAccount(queryAccount);
		System.out.println("Query Account: " + responseQueryAccount.get_return());
    }

}
