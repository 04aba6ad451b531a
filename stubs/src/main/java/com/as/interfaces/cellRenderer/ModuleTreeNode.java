// Stand-in for the accounting client's tree node.
package com.as.interfaces.cellRenderer;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A node of the client's tree: a name, an id, the module it belongs to and the form it opens.
 */
public class ModuleTreeNode extends DefaultMutableTreeNode {

	private long id;
	private int moduleId;
	private int formId;

	public ModuleTreeNode(String name) {
		super(name);
	}

	public void setId(long id) {
		this.id = id;
	}

	public int getModuleId() {
		return moduleId;
	}

	public void setModuleId(int moduleId) {
		this.moduleId = moduleId;
	}

	public int getFormId() {
		return formId;
	}

	public void setFormId(int formId) {
		this.formId = formId;
	}
}
