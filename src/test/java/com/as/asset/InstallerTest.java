/*
 * Checks the module's start-up wiring and the tree it builds. restored must register ParentWindow
 * as the message handler and AssetTreeBuilder as the tree provider, both under key 5009. sections
 * renders a built node as text, so one string compares a whole tree for each mode.
 */
package com.as.asset;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.as.client.asui.common.AppContext;
import com.as.interfaces.cellRenderer.ModuleTreeNode;

import java.util.Map;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class InstallerTest {

    @BeforeAll
    static void start() throws Exception {
	TestClient.start();
    }

    @Test
    void restoredRegistersTheHandlerAndOneTreeProviderUnder5009() {
	new Installer().restored();
	Map providers = AppContext.getInstance().getTreeProviders();
	assertSame(ParentWindow.getInstance(), AppContext.getInstance().getModuleHandlers().get(5009));
	assertSame(AssetTreeBuilder.getInstance(), providers.get(5009));
	// This fails if any other tree provider is registered, not only a second asset one.
	assertEquals(1, providers.size());
    }

    @Test
    void buildNodeAddsTheSectionsOfItsMode() {
	assertEquals("Data Input[Asset Sale, Asset Purchase] Reports[Assets Detail, Locations Report, Repair Details]", sections(0));
	assertEquals("Data Input[Asset Sale, Asset Purchase]", sections(2));
	assertEquals("Reports[Assets Detail, Locations Report, Repair Details]", sections(3));
	// Mode 1 gives a module node with no children, so sections returns the empty string.
	assertEquals("", sections(1));
    }

    private static String sections(int mode) {
	ModuleTreeNode module = AssetTreeBuilder.getInstance().buildNode("", new DefaultTreeModel(null), mode);
	// Every mode, even one with no sections, must still title the module node.
	assertEquals("Asset Management Module", module.toString());
	StringBuilder text = new StringBuilder();
	for (int i = 0; i < module.getChildCount(); i++) {
	    TreeNode section = module.getChildAt(i);
	    // Builds text of the form section[child, child], with sections separated by one space,
	    // e.g. Data Input[Asset Sale, Asset Purchase].
	    text.append(i > 0 ? " " : "").append(section).append("[");
	    for (int j = 0; j < section.getChildCount(); j++) {
		text.append(j > 0 ? ", " : "").append(section.getChildAt(j));
	    }
	    text.append("]");
	}
	return text.toString();
    }
}
