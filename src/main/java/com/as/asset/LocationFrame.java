package com.as.asset;

import com.as.client.asui.common.AppContext;
import com.as.common.messages.LocationMessage;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * Lists the asset locations, each with the names of the assets placed there, and creates new
 * locations. The server's 239 or 240 reply reaches ParentWindow, which reloads this frame.
 */
final class LocationFrame extends JFrame implements AssetFormPanel {

	private ParentWindow module;
	/**
	 * Each entry is one display string, not a location object.
	 */
	DefaultListModel locations = new DefaultListModel();
	JTextField nameField = new JTextField(15);
	JButton addButton = new JButton("Add");

	LocationFrame(ParentWindow module) {
		super("Asset Locations");
		this.module = module;
		JList locationList = new JList(locations);
		locationList.setVisibleRowCount(10);
		addButton.addActionListener(new ForwardingActionListener(this));
		JPanel newLocation = new JPanel();
		newLocation.add(new JLabel("Location"));
		newLocation.add(nameField);
		newLocation.add(addButton);
		add(new JScrollPane(locationList));
		add(newLocation, BorderLayout.SOUTH);
		pack();
	}

	/**
	 * Fills the list again from the client's locations.
	 */
	final void reload() {
		// Cleared first, so repeated reloads do not list a location twice.
		locations.clear();
		// Rows follow the iteration order of the map returned by getLocations.
		for (Map.Entry<String, List<Long>> location : AppContext.getInstance().getLocations().entrySet()) {
			List<String> assets = new ArrayList<String>();
			for (Long ledgerId : location.getValue()) {
				assets.add(module.getLedgerById(ledgerId).getName());
			}
			// A location "Lab" holding ledgers named Fan and Pump gives "Lab : Fan, Pump"; one
			// with no assets gives "Lab : ".
			locations.addElement(location.getKey() + " : " + String.join(", ", assets));
		}
	}

	/**
	 * Add asks the server to create a location of the typed name.
	 */
	@Override
	public final void formActionPerformed(ActionEvent event) {
		LocationMessage location = new LocationMessage();
		// Surrounding spaces are removed; an empty field still sends a request with an empty name.
		location.setLocationName(nameField.getText().trim());
		location.setModuleName("ASTM");
		// The list is not changed here; it changes only when ParentWindow reloads the frame on the
		// reply.
		AppContext.getInstance().sendMessage(location);
	}
}
