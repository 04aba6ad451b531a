// Stand-in for the accounting client's context: its caches, registries and line to the server.
package com.as.client.asui.common;

import com.as.common.Message;
import com.as.common.TaxEntry;
import com.as.common.messages.AccountRecord;
import com.as.common.messages.InvoiceRecord;
import com.as.common.messages.VoucherResponse;
import com.as.interfaces.ResponseListener;
import com.as.interfaces.TreeModuleProvider;
import com.as.interfaces.VoucherListener;
import com.as.server.AccountingServer;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JFrame;

import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * The client's one context. It caches the server's ledgers, taxes and narrations, keeps the
 * modules' handlers, tree providers, forms and open components, and sends messages to the
 * server, handing each reply to whoever the client hands it to.
 */
public final class AppContext {

	private static AppContext instance;
	AccountingServer server;
	private final Map<Integer, ModuleHandler> moduleHandlers = new LinkedHashMap<>();
	private final Map<Integer, TreeModuleProvider> treeProviders = new LinkedHashMap<>();
	private final Map<String, Object> forms = new HashMap<>();
	private final Map<String, Object> components = new HashMap<>();
	private final Map<Long, AccountRecord> ledgersById = new LinkedHashMap<>();
	private final Map<String, AccountRecord> ledgersByName = new HashMap<>();
	private final Vector taxList = new Vector();
	private final Map<Long, TaxEntry> taxesById = new HashMap<>();
	private final Map<String, TaxEntry> taxesByName = new HashMap<>();
	private final NumberUtil numberUtil = new NumberUtil();
	private Vector narrations = new Vector();
	private JFrame mainFrame;

	public static synchronized AppContext getInstance() {
		if (instance == null) {
			instance = new AppContext();
		}
		return instance;
	}

	/**
	 * Connects to the server and fills the caches from it.
	 */
	public void connect(AccountingServer server) {
		this.server = server;
		for (AccountRecord ledger : server.getLedgers()) {
			ledgersById.put(ledger.getId(), ledger);
			ledgersByName.put(ledger.getName(), ledger);
		}
		for (Map.Entry<Long, TaxEntry> tax : server.getTaxes().entrySet()) {
			taxList.add(tax.getValue());
			taxesById.put(tax.getKey(), tax.getValue());
			taxesByName.put(tax.getValue().getName(), tax.getValue());
		}
		narrations = server.getNarrations();
	}

	public void registerModuleHandler(int moduleId, ModuleHandler handler) {
		moduleHandlers.put(moduleId, handler);
	}

	public Map<Integer, ModuleHandler> getModuleHandlers() {
		return moduleHandlers;
	}

	public void registerTreeProvider(int moduleId, TreeModuleProvider provider) {
		treeProviders.put(moduleId, provider);
	}

	public Map<Integer, TreeModuleProvider> getTreeProviders() {
		return treeProviders;
	}

	public void registerForm(String name, Object form) {
		forms.put(name, form);
	}

	public void registerComponent(String name, Object component) {
		components.put(name, component);
	}

	public void unregisterComponent(String name) {
		components.remove(name);
	}

	/**
	 * The open report window of that name, or null.
	 */
	public TopComponent findReportComponent(String name) {
		for (TopComponent component : WindowManager.getDefault().getRegistry().getOpened()) {
			if (component instanceof AsuiReportPanelTopComponent && name.equals(component.getName())) {
				return component;
			}
		}
		return null;
	}

	public Map getLedgerMap() {
		return ledgersById;
	}

	public Map getAccountsById() {
		return ledgersById;
	}

	public Map getAccountsByName() {
		return ledgersByName;
	}

	/**
	 * The taxes in the server's order; the first is "NA".
	 */
	public Vector getTaxList() {
		return taxList;
	}

	public Map getTaxesById() {
		return taxesById;
	}

	public Map getTaxesByName() {
		return taxesByName;
	}

	public int getDecimalPlaces() {
		return 2;
	}

	public String getDateFormat() {
		return "dd/MM/yyyy";
	}

	/**
	 * Today, from midnight.
	 */
	public Date getDefaultDate() {
		return Date.from(LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant());
	}

	public Vector getNarrations() {
		return narrations;
	}

	public NumberUtil getNumberUtil() {
		return numberUtil;
	}

	public synchronized JFrame getMainFrame() {
		if (mainFrame == null) {
			mainFrame = new JFrame("Accounting Client");
		}
		return mainFrame;
	}

	/**
	 * The locations, each with the ids of the asset ledgers placed there.
	 */
	public Map<String, List<Long>> getLocations() {
		return server.getLocations();
	}

	/**
	 * Sends the message. A reply goes to each module handler until one takes it.
	 */
	public void sendMessage(Message message) {
		Message reply = server.handle(message);
		if (reply == null) {
			return;
		}
		for (ModuleHandler handler : moduleHandlers.values()) {
			if (handler.handleMessage(reply)) {
				return;
			}
		}
	}

	/**
	 * Sends a new or modified invoice. The reply goes to the open journal invoice window.
	 */
	public void submitInvoice(InvoiceRecord invoice) {
		VoucherResponse response = (VoucherResponse) server.handle(invoice);
		Object window = components.get("JInvoice");
		if (!(window instanceof VoucherListener)) {
			return;
		}
		if (invoice.isModifyRequest()) {
			((ResponseListener) window).setResponse(response);
			((VoucherListener) window).clientvoucherupdaterecieved(response);
		} else {
			((VoucherListener) window).clientvouchercreatedrecieved(response);
		}
	}
}
