// Stand-in for the accounting client's interface for modules that add nodes to its tree.
package com.as.interfaces;

import com.as.interfaces.cellRenderer.ModuleTreeNode;

import javax.swing.tree.DefaultTreeModel;

/**
 * A module that adds its node to the client's tree and opens its forms and reports.
 */
public interface TreeModuleProvider {

	ModuleTreeNode buildNode(String authKey, DefaultTreeModel model, int mode);

	void onNodeSelected(ModuleTreeNode node);

	void onEvent(int eventKey, String callerId, String payload);

	boolean isVisible(int accessMode);
}
