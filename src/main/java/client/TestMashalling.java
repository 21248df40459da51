/*
 * Round-trips a bank XML file in the working directory. It reads the file, appends two accounts,
 * writes it back and reads it again, printing the account count each time. Unlike the controller,
 * nothing checks for existing IDs, so every run adds both accounts again: a file holding 3
 * accounts prints 3, then 5.
 */
package client;

import business.AccountInfo;
import business.BanKInfo;
import business.ObjectFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

public class TestMashalling {

	private static final String file_path = "ds_1_3.xml";
	public static Marshaller marshaller;
	public static Unmarshaller unmarshaller;
	/**
	 * Holds the tree from the latest read, and each unmarshal replaces it.
	 */
	public static BanKInfo bank;

	public static void createMarshallers() {

		try {
			// Uses the package as the context path. On failure the marshallers stay null, and the
			// later read throws a NullPointerException that main catches.
			JAXBContext jc = JAXBContext.newInstance("business");

			unmarshaller = jc.createUnmarshaller();
			marshaller = jc.createMarshaller();

		} catch (JAXBException e) {

			e.printStackTrace();
		}
	}

	private static void unmarshal() {
		JAXBElement<BanKInfo> bankElement = null;
		try (FileInputStream in = new FileInputStream(file_path)) {
			bankElement = (JAXBElement<BanKInfo>) unmarshaller
					.unmarshal(in);
		} catch (IOException e) {

			e.printStackTrace();
		} catch (JAXBException e) {

			e.printStackTrace();
		}
		// If reading failed bankElement is still null and this throws NullPointerException, caught by
		// main.
		bank = bankElement.getValue();
	}

	private static void marshal(BanKInfo bank) {
		ObjectFactory obf = new ObjectFactory();
		JAXBElement<BanKInfo> output = obf.createBank(bank);
		// Opening the output stream truncates the file before the new document is written.
		try (FileOutputStream out = new FileOutputStream(file_path)) {
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
			marshaller.marshal(output, out);
		} catch (IOException e) {

			e.printStackTrace();
		} catch (JAXBException e) {

			e.printStackTrace();
		}
	}

	public static void main(final String args[]) {

		try {
			File f = new File(file_path);
			if (!f.exists()) {
				System.out.println("File  does not exist");
				return;
			}

			createMarshallers();
			unmarshal();
			System.out.println("Object unmarshalled " + bank.getAccount().size());

			AccountInfo account1 = new AccountInfo();
			account1.setAccountID("Mi Primera Cuenta");
			account1.setAmount(8000);
			AccountInfo account2 = new AccountInfo();
			account2.setAccountID("Mi Segunda Cuenta");
			account2.setAmount(1000);

			bank.getAccount().add(account1);
			bank.getAccount().add(account2);

			System.out.println("About to start the marshall process");
			// The second unmarshal reloads from disk, so its count shows what was actually
			// written.
			marshal(bank);

			System.out.println("Object marshalled");

			System.out.println("unmarshall process 2");
			unmarshal();
			System.out.println("Object unmarshalled "
					+ bank.getAccount().size());

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
