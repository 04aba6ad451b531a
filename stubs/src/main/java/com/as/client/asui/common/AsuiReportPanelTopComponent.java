// Stand-in for the accounting client's report window.
package com.as.client.asui.common;

import com.as.common.messages.ReportMessage;
import com.as.interfaces.UiFiles.ReportModel;

import java.awt.BorderLayout;

import org.openide.windows.TopComponent;

/**
 * A window showing one report, whose model a module handler builds.
 */
public class AsuiReportPanelTopComponent extends TopComponent {

	private ReportModel model;

	public AsuiReportPanelTopComponent() {
		setLayout(new BorderLayout());
	}

	/**
	 * Builds a report panel and asks the module handlers, in turn, for the model of that report.
	 */
	public void setReportType(String name) {
		ReportPanel panel = new ReportPanel(this);
		for (ModuleHandler handler : AppContext.getInstance().getModuleHandlers().values()) {
			model = handler.createReportPanel(name, panel);
			if (model != null) {
				break;
			}
		}
		add(panel);
	}

	public void setResponse(ReportMessage message) {
		model.onMessage(message);
	}

	@Override
	public int getPersistenceType() {
		return PERSISTENCE_NEVER;
	}
}
