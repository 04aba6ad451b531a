/*
 * Builds the asset module's navigation tree node and opens reports when a report node is chosen.
 * buildNode adds a Data Input branch and a Reports branch depending on mode, and onNodeSelected
 * maps form ids back to report keys for AssetReportLauncher. A lazily created shared instance is
 * what Installer registers as the module's tree provider.
 */
package com.as.asset;

import com.as.client.asui.common.TreeNodeBuilder;
import com.as.interfaces.TreeModuleProvider;
import com.as.interfaces.cellRenderer.ModuleTreeNode;

import javax.swing.tree.DefaultTreeModel;

public final class AssetTreeBuilder implements TreeModuleProvider {

	private static AssetTreeBuilder instance;

	public static AssetTreeBuilder getInstance() {
		if (instance == null) {
			instance = new AssetTreeBuilder();
		}
		return instance;
	}

	public AssetTreeBuilder() {
		// Touching ParentWindow here makes sure its single instance exists before any node is
		// built or selected.
		ParentWindow.getInstance();
	}

	@Override
	public final ModuleTreeNode buildNode(String authKey, DefaultTreeModel model, int mode) {

		ModuleTreeNode assetModuleNode = null;
		try {
			assetModuleNode = new ModuleTreeNode("Asset Management Module");
			assetModuleNode.setId(5009L);
			assetModuleNode.setModuleId(5009);
			// Sub Modules
			// Data Input
			if (mode == 0 || mode == 2) {
				// userAction is true only when a single branch was requested, so mode 2 passes
				// true while mode 0 passes false.
				boolean userAction = mode == 2;
				ModuleTreeNode dataInputNode = new ModuleTreeNode("Data Input");
				dataInputNode.setId(85L);
				String[] inputForm = {"Asset Sale", "Asset Purchase"};
				TreeNodeBuilder.getInstance().addFormNodes(dataInputNode, inputForm, userAction, 5009);
				assetModuleNode.add(dataInputNode);
			}

			// Reports
			if (mode == 0 || mode == 3) {
				boolean userAction = mode == 3;
				ModuleTreeNode reportNode = new ModuleTreeNode("Reports");
				reportNode.setId(85L);

				String[] reportList = {"Assets Detail", "Locations Report", "Repair Details"};
				TreeNodeBuilder.getInstance().addReportNodes(reportNode, reportList, userAction, 5009);
				assetModuleNode.add(reportNode);
			}
		} catch (Exception e) {
			// After a failure the partly built node is still returned, or null if creating the
			// module node itself failed.
			e.printStackTrace();
		}
		return assetModuleNode;
	}

	@Override
	public final void onNodeSelected(ModuleTreeNode node) {
		// Form ids other than 574, 573 and 575 do nothing.
		if (node.getFormId() == 574) { //Asset_Details
			AssetReportLauncher moduleLoader = AssetReportLauncher.getInstance();
			moduleLoader.openReport("Asset_Details");
		} else if (node.getFormId() == 573) {//Asset Location
			AssetReportLauncher moduleLoader = AssetReportLauncher.getInstance();
			moduleLoader.openReport("Asset_Location");
		} else if (node.getFormId() == 575) {//Repair Details
			AssetReportLauncher moduleLoader = AssetReportLauncher.getInstance();
			moduleLoader.openReport("Asset_Repair");
		} 
	}

	@Override
	public final void onEvent(int eventKey, String callerId, String payload) {
	}

	@Override
	public final boolean isVisible(int accessMode) {
		return true;
	}
}
