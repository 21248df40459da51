/*
 * Reads and writes the whole bank as one XML document in a file. The JAXB marshaller, unmarshaller
 * and file are static: the first constructor call builds them and every later instance shares
 * them. GetBank turns a missing file into an empty bank, and SaveBank replaces the file's
 * contents.
 */
package business;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

import business.BanKInfo;
import business.ObjectFactory;

public class BankRepository {

	private static final String file_path = "../datasource/ds_6_3.xml";
	public static Marshaller marshaller;
	public static Unmarshaller unmarshaller;
	public static File file;

	public BankRepository() throws JAXBException {

		if ((unmarshaller == null) || (marshaller == null)) {
			// The context is built from the package name, so JAXB finds that package's
			// ObjectFactory through this class loader.
			ClassLoader cl = ObjectFactory.class.getClassLoader();
			String packageName = BanKInfo.class.getPackage().getName();

			JAXBContext jc = JAXBContext.newInstance(packageName, cl);
			unmarshaller = jc.createUnmarshaller();
			marshaller = jc.createMarshaller();
			file = new File(file_path);
		}

	}

	public BanKInfo GetBank() throws JAXBException {
		BanKInfo bank = unmarshal();

		if (bank == null) {
			bank = new BanKInfo();
		}

		return bank;
	}

	public void SaveBank(BanKInfo bankInfo) throws JAXBException {
		marshal(bankInfo);

	}

	// Returns null when the data file does not exist yet.
	private static BanKInfo unmarshal() throws JAXBException {
		if (file.exists()) {
			JAXBElement<BanKInfo> unmarshallObject = null;
			try (FileInputStream in = new FileInputStream(file_path)) {
				// The root comes back wrapped in a JAXBElement because BanKInfo has no
				// root-element annotation. The wrapped value is the bank.
				unmarshallObject = (JAXBElement<BanKInfo>) unmarshaller
						.unmarshal(in);
			} catch (IOException e) {
				// I/O failures are rethrown as JAXBException so that callers deal with only one
				// checked exception type.
				throw new JAXBException(e);
			}
			return unmarshallObject.getValue();

		}

		else
			return null;
	}

	private static void marshal(BanKInfo bank) throws JAXBException {
		ObjectFactory obf = new ObjectFactory();
		JAXBElement<BanKInfo> output = obf.createBank(bank);
		try (FileOutputStream out = new FileOutputStream(file_path)) {
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
			marshaller.marshal(output, out);
		} catch (IOException e) {
			throw new JAXBException(e);
		}
	}

}
