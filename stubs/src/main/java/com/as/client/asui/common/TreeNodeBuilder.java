// Stand-in for the accounting client's builder of form and report tree nodes.
package com.as.client.asui.common;

import com.as.interfaces.cellRenderer.ModuleTreeNode;

import java.util.Map;

/**
 * Adds a node per form or report name, with the client's form id for that name and the module
 * id. The stand-in has no access rights, so a user action adds the same nodes.
 */
public final class TreeNodeBuilder {

	private static final TreeNodeBuilder INSTANCE = new TreeNodeBuilder();
	private static final Map<String, Integer> FORM_IDS = Map.of("Asset Sale", 571, "Asset Purchase", 572,
			"Locations Report", 573, "Assets Detail", 574, "Repair Details", 575);

	public static TreeNodeBuilder getInstance() {
		return INSTANCE;
	}

	public void addFormNodes(ModuleTreeNode parent, String[] names, boolean userAction, int moduleId) {
		addReportNodes(parent, names, userAction, moduleId);
	}

	public void addReportNodes(ModuleTreeNode parent, String[] names, boolean userAction, int moduleId) {
		for (String name : names) {
			ModuleTreeNode node = new ModuleTreeNode(name);
			node.setFormId(FORM_IDS.getOrDefault(name, 0));
			node.setModuleId(moduleId);
			parent.add(node);
		}
	}
}
