package com.as.asset;

import com.as.client.asui.common.AppContext;

import org.openide.modules.ModuleInstall;

public class Installer extends ModuleInstall {
	/**
	 * Registers the asset module handler and tree providers when the module is loaded.
	 */
	public void restored() {
		System.out.println("Loading Asset......");
		// Module id 5009 links this handler to the tree nodes that AssetTreeBuilder tags with the
		// same id.
		AppContext.getInstance().registerModuleHandler(5009, ParentWindow.getInstance());
		AppContext.getInstance().registerTreeProvider(5009, AssetTreeBuilder.getInstance());
		AppContext.getInstance().registerTreeProvider(5009, AssetTreeBuilder.getInstance());
	}
}
