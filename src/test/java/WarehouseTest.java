/*
 * Tests the warehouse implementation against its XML file, which resetData restores before each
 * test. Most checks read the state back through a new WarehouseImplementation, which proves that
 * each change reached the file rather than staying in memory.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;

import support.Servers;

public class WarehouseTest {

	@Before
	public void resetData() throws Exception {
		Servers.resetData();
	}

	@Test
	public void everyChangeIsWrittenToTheFile() throws Exception {
		WarehouseImplementation warehouse = new WarehouseImplementation();
		assertEquals(100, warehouse.query("A"));
		assertTrue(warehouse.pickupItems("A", 30));
		// B had 50, so adding 7 gives 57; Z is unknown and is created with 3.
		assertEquals(57, warehouse.complementStock("B", 7));
		assertEquals(3, warehouse.complementStock("Z", 3));
		String held = warehouse.holdItems("C", 4);
		assertTrue(new WarehouseImplementation().pickupHoldingItems(held));
		warehouse = new WarehouseImplementation();
		String first = warehouse.holdItems("A", 10);
		String second = warehouse.holdItems("A", 5);
		assertNotEquals(first, second);
		// A has 70 left after the pick, and the two holds take their 15 from stock immediately,
		// leaving 55.
		assertEquals(55, warehouse.query("A"));
		warehouse.cancelHoldingItems(first);
		assertTrue(new WarehouseImplementation().pickupHoldingItems(second));

		WarehouseImplementation reread = new WarehouseImplementation();
		// A is 100 − 30 − 10 − 5, plus the 10 returned by the cancelled hold, which gives 65;
		// picking up the other hold takes nothing further.
		assertEquals(65, reread.query("A"));
		assertEquals(57, reread.query("B"));
		assertEquals(6, reread.query("C"));
		assertEquals(3, reread.query("Z"));
		// An unknown resource reads as 0 rather than throwing.
		assertEquals(0, reread.query("unknown"));
	}

	@Test
	public void notEnoughStockAndUnknownHoldingsAreRefused() throws Exception {
		WarehouseImplementation warehouse = new WarehouseImplementation();
		assertThrows(NotEnoughItemException.class, () -> warehouse.pickupItems("C", 11));
		assertThrows(NotEnoughItemException.class, () -> warehouse.holdItems("C", 11));
		// An unknown resource counts as zero stock, so even holding 1 is refused.
		assertThrows(NotEnoughItemException.class, () -> warehouse.holdItems("unknown", 1));
		assertThrows(InvalidHoldingIDException.class, () -> warehouse.pickupHoldingItems("HIC"));
		// Cancelling an unknown hold is silently ignored, and C keeps its 10.
		warehouse.cancelHoldingItems("HIC");
		assertEquals(10, new WarehouseImplementation().query("C"));
	}

	@Test
	public void aMissingFileStartsAnEmptyWarehouse() throws Exception {
		// Without the file the constructor starts empty, and the first change creates the file, as
		// the fresh instance's read shows.
		Files.delete(Paths.get("../datasource/ds_6_2.xml"));
		WarehouseImplementation warehouse = new WarehouseImplementation();
		assertEquals(0, warehouse.query("A"));
		assertEquals(5, warehouse.complementStock("A", 5));
		assertEquals(5, new WarehouseImplementation().query("A"));
	}
}
