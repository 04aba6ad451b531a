// Stand-in for the accounting client program: it starts the server stand-in, loads the module as NetBeans does and shows the module tree.
package com.as.client;

import com.as.asset.Installer;
import com.as.client.asui.common.AppContext;
import com.as.interfaces.TreeModuleProvider;
import com.as.interfaces.cellRenderer.ModuleTreeNode;
import com.as.server.AccountingServer;

import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * Opens the client's main window. Each registered tree provider adds its node, and selecting a
 * node hands it to the provider of its module.
 */
public final class ClientMain {

	private ClientMain() {
	}

	public static void main(String[] args) throws Exception {
		AppContext client = AppContext.getInstance();
		client.connect(new AccountingServer());
		SwingUtilities.invokeAndWait(() -> {
			new Installer().restored();
			DefaultMutableTreeNode root = new DefaultMutableTreeNode("Modules");
			DefaultTreeModel model = new DefaultTreeModel(root);
			Map<Integer, TreeModuleProvider> providers = client.getTreeProviders();
			for (TreeModuleProvider provider : providers.values()) {
				root.add(provider.buildNode("", model, 0));
			}
			JTree tree = new JTree(model);
			for (int row = 0; row < tree.getRowCount(); row++) {
				tree.expandRow(row);
			}
			tree.addTreeSelectionListener(event -> {
				Object node = event.getPath().getLastPathComponent();
				if (node instanceof ModuleTreeNode && providers.containsKey(((ModuleTreeNode) node).getModuleId())) {
					providers.get(((ModuleTreeNode) node).getModuleId()).onNodeSelected((ModuleTreeNode) node);
				}
			});
			JFrame frame = client.getMainFrame();
			frame.add(new JScrollPane(tree));
			frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			frame.setSize(360, 480);
			frame.setVisible(true);
		});
	}
}
