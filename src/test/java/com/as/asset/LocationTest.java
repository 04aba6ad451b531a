/*
 * Checks the location screens reached from the asset tree. One test adds a named location to the
 * location frame; the other moves an asset there through the asset report's Transfer popup. Names
 * carry the clock reading so they stay new on the server shared by all tests. A location is listed
 * as its name, " : " and the assets placed there.
 */
package com.as.asset;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.as.client.asui.common.ReportPanel;

import java.awt.Window;

import javax.swing.JTable;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class LocationTest {

    @BeforeAll
    static void start() throws Exception {
	TestClient.start();
    }

    @Test
    void addingALocationReloadsTheFrameAndARepeatedOrBlankNameFails() {
	String name = "Store " + System.nanoTime();
	LocationFrame frame = openLocations();
	// Counting first lets the end check that only the first add took effect.
	int before = frame.locations.size();

	assertTrue(add(frame, name).contains("Location Successfully Created"));
	// The frame reloads and lists the new location with no asset after the colon.
	assertTrue(frame.locations.contains(name + " : "));
	assertTrue(add(frame, name).contains("Location Failed"));
	assertTrue(add(frame, " ").contains("Location Failed"));
	assertEquals(before + 1, frame.locations.size());
    }

    @Test
    void transferMovesTheSelectedAssetToTheChosenLocation() {
	String name = "Yard " + System.nanoTime();
	add(openLocations(), name);
	ReportPanel report = TestClient.openReport();
	JTable rows = TestClient.table(report.getTable(), 0);
	int row = TestClient.rowOf(rows, 4, "Delivery Van");
	rows.setRowSelectionInterval(row, row);

	TestClient.button(report.getTable().getPopupMenu(), "Transfer").doClick();
	ChangeLocationDialog dialog = null;
	// The Transfer dialog is looked up among all windows, and the last showing one is kept.
	for (Window window : Window.getWindows()) {
	    if (window instanceof ChangeLocationDialog && window.isShowing()) {
		dialog = (ChangeLocationDialog) window;
	    }
	}
	assertEquals("Change Asset Location : ExampleBooks.example", dialog.getTitle());
	assertEquals("Delivery Van", dialog.assetLabel.getText());
	dialog.locationCombo.setSelectedItem(name);
	dialog.okButton.doClick();

	assertFalse(dialog.isShowing());
	// Reopening the frame shows the van listed under the new location.
	assertTrue(openLocations().locations.contains(name + " : Delivery Van"));
    }

    /**
     * Opens Locations Report from the tree and gives the module's location frame.
     */
    private static LocationFrame openLocations() {
	TestClient.select(573);
	return new LocationHelper(ParentWindow.getInstance()).getLocationFrame(false);
    }

    private static String add(LocationFrame frame, String name) {
	frame.nameField.setText(name);
	return TestClient.dialogs(() -> frame.addButton.doClick());
    }
}
