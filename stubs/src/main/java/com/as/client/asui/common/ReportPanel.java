// Stand-in for the accounting client's report panel.
package com.as.client.asui.common;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JPanel;

import org.openide.windows.TopComponent;

/**
 * A report's table with a Refresh button that asks the report for its rows again.
 */
public class ReportPanel extends JPanel {

	private final ReportTable table = new ReportTable();
	private final TopComponent topComponent;

	public ReportPanel(TopComponent topComponent) {
		super(new BorderLayout());
		this.topComponent = topComponent;
		JButton refreshButton = new JButton("Refresh");
		refreshButton.addActionListener(event -> table.getReportModel().refreshTable());
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(refreshButton);
		add(table);
		add(buttons, BorderLayout.SOUTH);
	}

	public ReportTable getTable() {
		return table;
	}

	public TopComponent getTopComponent() {
		return topComponent;
	}
}
