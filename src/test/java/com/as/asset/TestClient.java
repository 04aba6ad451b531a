package com.as.asset;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.ReportPanel;
import com.as.client.asui.common.ReportTable;
import com.as.interfaces.cellRenderer.ModuleTreeNode;
import com.as.server.AccountingServer;

import java.awt.Component;
import java.awt.Container;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;

import javax.swing.AbstractButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * Starts the client stand-ins once for all tests, loads the module as the client does, and
 * reads what the windows show.
 */
final class TestClient {

    static AccountingServer server;

    private TestClient() {
    }

    /**
     * The null check and synchronized keep the server and the module to one start, however many
     * test classes call this; they all share its data.
     */
    static synchronized void start() throws IOException {
	if (server == null) {
	    server = new AccountingServer();
	    AppContext.getInstance().connect(server);
	    // Same order as ClientMain: connect, then load the module.
	    new Installer().restored();
	}
    }

    /**
     * What the dialogs said while the action ran. The test run prints them instead of showing them.
     */
    static String dialogs(Runnable action) {
	PrintStream out = System.out;
	ByteArrayOutputStream printed = new ByteArrayOutputStream();
	// Only output to System.out is caught. Dialogs reach it only when asui.dialogs.print is set;
	// otherwise they show and block.
	System.setOut(new PrintStream(printed, true));
	try {
	    action.run();
	} finally {
	    // Restored in finally, so an action that throws does not leave output captured.
	    System.setOut(out);
	}
	// Decoded with the platform default charset.
	return printed.toString();
    }

    /**
     * Selects the tree node of that form, as the user does.
     */
    static void select(int formId) {
	// The label is only for display; the form id is what picks the form.
	ModuleTreeNode node = new ModuleTreeNode("Form " + formId);
	node.setFormId(formId);
	AssetTreeBuilder.getInstance().onNodeSelected(node);
    }

    /**
     * Opens Assets Detail from the tree and gives the report window's panel.
     */
    static ReportPanel openReport() {
	select(574);
	// Throws if the report window did not open; its panel is the window's first component.
	return (ReportPanel) AppContext.getInstance().findReportComponent("Asset Detail Report").getComponent(0);
    }

    /**
     * The first row whose column shows the value, or -1.
     */
    static int rowOf(JTable rows, int column, Object value) {
	for (int row = 0; row < rows.getRowCount(); row++) {
	    if (value.equals(rows.getValueAt(row, column))) {
		return row;
	    }
	}
	return -1;
    }

    /**
     * The report's rows table (0) or its totals line (1).
     */
    static JTable table(ReportTable report, int index) {
	// Expects every child of the report to be a scroll pane.
	return (JTable) ((JScrollPane) report.getComponent(index)).getViewport().getView();
    }

    static AbstractButton button(Container container, String text) {
	// Depth-first, so the first match in component order wins. A popup menu is searched too, since
	// it is a Container.
	for (Component component : container.getComponents()) {
	    if (component instanceof AbstractButton && text.equals(((AbstractButton) component).getText())) {
		return (AbstractButton) component;
	    }
	    if (component instanceof Container) {
		AbstractButton found = button((Container) component, text);
		if (found != null) {
		    return found;
		}
	    }
	}
	// Null when no button has that text; the caller's doClick then throws.
	return null;
    }
}
