package support;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import org.apache.axis2.kernel.SimpleAxis2Server;

import uddi.UddiRegistryServer;

/**
 * The tests run in target/run: the programs find copies of the shipped data files where they
 * look for them, and the servers are started once per test run.
 */
public final class Servers {
	/**
	 * Each flag is set only after its server started, under the class lock, so concurrent tests
	 * start each server once; nothing stops them.
	 */
	private static boolean axis2;
	private static boolean registry;

	public interface Program {
		void run() throws Exception;
	}

	/** Copies the shipped data files to ../datasource, and ds_1_3.xml to the working directory. */
	public static void resetData() throws Exception {
		// From the working directory target/run, ../datasource is target/datasource and
		// ../../datasource is the project's datasource folder.
		Path data = Files.createDirectories(Paths.get("../datasource"));
		for (String name : new String[] { "ds_1_3.xml", "ds_6_1.xml", "ds_6_2.xml", "ds_6_3.xml" }) {
			// Replacing restores the shipped contents even when an earlier test changed the
			// copies.
			Files.copy(Paths.get("../../datasource", name), data.resolve(name), StandardCopyOption.REPLACE_EXISTING);
		}
		Files.copy(data.resolve("ds_1_3.xml"), Paths.get("ds_1_3.xml"), StandardCopyOption.REPLACE_EXISTING);
	}

	public static synchronized void startAxis2() throws Exception {
		if (!axis2) {
			SimpleAxis2Server.main(new String[] { "-repo", "../../axis2" });
			axis2 = true;
		}
	}

	public static synchronized void startRegistry() throws Exception {
		if (!registry) {
			UddiRegistryServer.start();
			registry = true;
		}
	}

	/** Runs the program and returns what it printed. */
	public static String output(Program program) throws Exception {
		// Restored in finally, so a throwing program still leaves System.out as before.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			program.run();
		} finally {
			System.setOut(out);
		}
		// Echoed only when the program returned normally.
		out.print(printed);
		return printed.toString();
	}

	/** Calls the Axis2 server: a GET, or a POST of the SOAP body when one is given. */
	public static String call(String path, String soapBody) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL("http://localhost:6060/axis2/services/" + path).openConnection();
		if (soapBody != null) {
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "text/xml");
			connection.setRequestProperty("SOAPAction", "\"\"");
			connection.getOutputStream().write(("<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body>"
					+ soapBody + "</s:Body></s:Envelope>").getBytes(StandardCharsets.UTF_8));
		}
		// For codes 400 and up getInputStream throws, so the error stream is read; a null one
		// gives "".
		InputStream body = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
		return body == null ? "" : new String(body.readAllBytes(), StandardCharsets.UTF_8);
	}
}
