/*
 * Tests BankController, BankFacade and PaymentWSImp against the bank file, which resetData
 * restores before each test. Values written through one of them are read back through another, so
 * each check also covers the file as the shared state. The reset data gives accone 1000, acctwo
 * 500 and accthree 100, as the sums below show.
 */
package business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

import javax.xml.bind.JAXBException;

import org.junit.Before;
import org.junit.Test;

import JaldeZo.Milestone1.Payment.PaymentWSImp;
import client.TestMashalling;
import support.Servers;

public class BankTest {

	@Before
	public void resetData() throws Exception {
		Servers.resetData();
	}

	@Test
	public void accountsAndTransfersGoThroughTheFile() throws Exception {
		BankController controller = BankController.getController();
		assertTrue(controller.createAccount("new", 300));
		// An unknown account gives -1, unlike an existing account with no money, which reads as 0.
		assertEquals(-1, controller.queryAccount("nobody"));
		assertTrue(controller.transfer("accone", "new", 200));
		BankFacade facade = new BankFacade();
		// accone went from 1000 to 800, and the new account from 300 to 500.
		assertEquals(800, facade.queryAccount("accone"));
		assertEquals(500, facade.queryAccount("new"));
		assertTrue(facade.createAccount("other", 10));
		assertTrue(facade.transfer("new", "other", 100));
		// other had 10 and received 100, giving 110.
		assertEquals(110, controller.queryAccount("other"));
	}

	@Test
	public void transfersThatOverdrawOrMissAnAccountAndTakenIdsAreRefused() throws Exception {
		BankController controller = BankController.getController();
		BankFacade facade = new BankFacade();
		// accthree holds 100, so 101 is refused; it then pays 50 to acctwo and 50 to accone, after
		// which even 1 more is refused.
		assertFalse(facade.transfer("accthree", "accone", 101));
		assertTrue(controller.transfer("accthree", "acctwo", 50));
		assertTrue(facade.transfer("accthree", "accone", 50));
		assertFalse(controller.transfer("accthree", "accone", 1));
		assertFalse(controller.transfer("accone", "nobody", 1));
		assertFalse(facade.transfer("nobody", "accone", 1));
		// A zero transfer is refused even though both accounts exist.
		assertFalse(controller.transfer("accone", "acctwo", 0));
		assertFalse(controller.createAccount("accone", 5));
		assertFalse(facade.createAccount("acctwo", 5));
		assertEquals(0, facade.queryAccount("accthree"));
		// accone gains the 50 from accthree, giving 1050, and acctwo gains 50, giving 550.
		assertEquals(1050, facade.queryAccount("accone"));
		assertEquals(550, controller.queryAccount("acctwo"));
	}

	@Test
	public void anAccountThatCannotBeSavedIsNotCreated() throws Exception {
		// Removing the data folder makes writing the file impossible: the facade lets the
		// JAXBException out, while the payment service reports false instead.
		Path data = Paths.get("../datasource");
		try (Stream<Path> files = Files.list(data)) {
			files.forEach(file -> file.toFile().delete());
		}
		Files.delete(data);
		assertThrows(JAXBException.class, () -> new BankFacade().createAccount("lost", 1));
		assertFalse(new PaymentWSImp().createAccount("lost", 1));
	}

	@Test
	public void paymentServiceHandsOnToTheController() throws Exception {
		PaymentWSImp payment = new PaymentWSImp();
		assertTrue(payment.createAccount("card", 50));
		assertTrue(payment.transfer("accone", "card", 25));
		// card had 50 and gains 25, giving 75, while accone drops from 1000 to 975.
		assertEquals(75, payment.queryAccount("card"));
		assertEquals(975, payment.queryAccount("accone"));
	}

	@Test
	public void testMashallingWritesTwoAccountsAndReadsThemBack() throws Exception {
		String printed = Servers.output(() -> TestMashalling.main(new String[0]));
		assertTrue(printed.contains("Object unmarshalled 1\n"));
		assertTrue(printed.contains("Object unmarshalled 3\n"));
	}
}
