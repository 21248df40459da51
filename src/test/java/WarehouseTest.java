import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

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
		assertEquals(57, warehouse.complementStock("B", 7));
		assertEquals(3, warehouse.complementStock("Z", 3));
		assertEquals("HIC", warehouse.holdItems("C", 4));
		assertTrue(new WarehouseImplementation().pickupHoldingItems("HIC"));
		warehouse = new WarehouseImplementation();
		assertEquals("HIA", warehouse.holdItems("A", 10));
		assertEquals(60, warehouse.query("A"));
		warehouse.cancelHoldingItems("HIA");

		WarehouseImplementation reread = new WarehouseImplementation();
		assertEquals(70, reread.query("A"));
		assertEquals(57, reread.query("B"));
		assertEquals(6, reread.query("C"));
		assertEquals(3, reread.query("Z"));
		assertEquals(0, reread.query("unknown"));
	}

	@Test
	public void notEnoughStockAndUnknownHoldingsAreRefused() throws Exception {
		WarehouseImplementation warehouse = new WarehouseImplementation();
		assertThrows(NotEnoughItemException.class, () -> warehouse.pickupItems("C", 11));
		assertThrows(NotEnoughItemException.class, () -> warehouse.holdItems("C", 11));
		assertThrows(NotEnoughItemException.class, () -> warehouse.holdItems("unknown", 1));
		assertThrows(InvalidHoldingIDException.class, () -> warehouse.pickupHoldingItems("HIC"));
		warehouse.cancelHoldingItems("HIC");
		assertEquals(10, new WarehouseImplementation().query("C"));
	}
}
