/*
 * Swing form that records an asset journal invoice. The user picks a debit account and a service
 * provider and enters an amount, whose absolute value becomes the assessable value. Up to two
 * taxes, a round-off and shipping details can be added, and the whole is sent as an InvoiceRecord
 * through AppContext.submitInvoice. Leaving the amount or assessable-value field runs
 * updateTax1Amount, which hands on to updateTax2Amount, which ends in recalculateTotals summing
 * everything into the invoice amount field. Six long fields hold tax ledger refs, codes and types
 * shared by these methods, loadInvoice and the submit handler. loadInvoice sets edit mode so the
 * next submit modifies that record, and clearForm returns to new entry.
 */
package com.as.asset;

import com.as.client.asui.common.AccountChoiceHelper;
import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.AppSession;
import com.as.client.asui.common.DateField;
import com.as.client.asui.common.DialogUtil;
import com.as.client.asui.common.FocusOrderPolicy;
import com.as.client.asui.common.LookupCombo;
import com.as.client.asui.common.NumberUtil;
import com.as.client.asui.common.ServiceRegistry;
import com.as.common.TaxEntry;
import com.as.common.messages.AccountRecord;
import com.as.common.messages.InvoiceRecord;
import com.as.interfaces.FormInterface;
import com.as.interfaces.UiFiles.NarrationField;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

/**
 * Every control is kept as a field so that the static event handlers, which receive the panel as
 * their first argument, can reach them directly. Money and weight fields hold text that is parsed
 * again on each use rather than a cached number.
 */
public final class AssetJournalInvoicePanel extends JPanel implements FormInterface {
    ParentWindow parentWindow;
    /**
     * Owner used as the parent for some warnings and for the close confirmation; cancel calls its
     * close() and does nothing at all when it is null.
     */
    RepairTopComponent repairComponent;
    private AccountChoiceHelper accountHelper = new AccountChoiceHelper();
    /**
     * Number helper taken from AppContext; used for parsing and rounding to the configured decimal
     * places and for the financial-year check on the entry date.
     */
    NumberUtil formatter;
    /**
     * updateTax2Amount fills tax1Ref, tax1Code and tax1Type from the entry chosen in tax2Combo,
     * and clears them when that combo shows NA or index 0. loadInvoice restores the ref and type
     * from the record's tax-2 entry and the code from its tax-1 code. Submit writes tax1Ref and
     * tax1Code into the record, and a tax1Type of 5 makes the tax-2 amount negative.
     */
    long tax1Ref = 0L;
    long tax1Code = 0L;
    long tax1Type = 0L;
    /**
     * Counterpart of the tax1 fields: updateTax1Amount fills these from the tax1Combo entry.
     * loadInvoice takes the ref and type from the record's tax-1 entry and the code from its tax-2
     * code. A tax2Type of 5 negates the tax-1 amount, both when it is computed and in submit.
     */
    long tax2Ref = 0L;
    long tax2Code = 0L;
    long tax2Type = 0L;
    /**
     * Item lines sent with the invoice. setItems or loadInvoice set it and clearForm drops it;
     * when it is null or empty, submit sends an empty Vector instead.
     */
    Vector itemList = null;
    /**
     * True from loadInvoice until clearForm. While it is set, submit marks the record as a modify
     * request carrying currentInvoice's id, and clearForm also resets both dates to the default
     * date.
     */
    boolean editing;
    /**
     * Record last passed to loadInvoice; only its id is read, and only while editing is true.
     */
    InvoiceRecord currentInvoice;
    JButton printButton;
    LookupCombo tax1Combo;
    LookupCombo serviceProviderCombo;
    LookupCombo tax2Combo;
    private JButton attachButton;
    private JButton cancelButton;
    JButton submitButton;
    private JCheckBox cashCheckBox;
    LookupCombo drAccountCombo;
    private LookupCombo assetCombo;
    private LookupCombo assetListCombo;
    private JLabel drAccountLabel;
    private JLabel invoiceNoLabel;
    private JLabel dateLabel;
    private JLabel assetListLabel;
    private JLabel deliveryModeLabel;
    private JLabel grVehicleLabel;
    private JLabel assessableValueLabel;
    private JLabel destinationLabel;
    private JLabel deliveryTermsLabel;
    private JLabel paymentTermsLabel;
    private JLabel noOfCasesLabel;
    private JLabel grossWeightLabel;
    private JLabel netWeightLabel;
    private JLabel amountLabel;
    private JLabel tax1Label;
    private JLabel tax2Label;
    private JLabel roundOffLabel;
    private JLabel serviceProviderLabel;
    private JLabel invoiceAmountLabel;
    private JLabel remarksLabel;
    private JLabel invoiceDateLabel;
    private JLabel tax1AmountLabel;
    private JLabel assetLabel;
    private JLabel tax2AmountLabel;
    private JLabel creditDaysLabel;
    private JLabel descriptionLabel;
    private JPanel mainPanel;
    private JSeparator separator;
    private JTextField accountNameField;
    JTextField roundOffField;
    JTextField creditDaysField;
    JTextField destinationField;
    JTextField deliveryModeField;
    DateField dateField;
    JTextField invoiceNoField;
    JTextField paymentTermsField;
    JTextField assessableValueField;
    /**
     * The user's amount; when it loses focus, its absolute value, rounded, overwrites the
     * assessable value and starts the tax chain.
     */
    JTextField amountField;
    JTextField deliveryTermsField;
    /**
     * Read-only total written by recalculateTotals and loadInvoice, then sent as the record's
     * invoice amount.
     */
    JTextField invoiceAmountField;
    JTextField grossWeightField;
    DateField invoiceDateField;
    JTextField netWeightField;
    JTextField noOfCasesField;
    /**
     * Declared as JTextField but built as a NarrationField in the constructor; setNarrationData
     * casts it back, so it must keep that type.
     */
    JTextField narrationField;
    JTextField tax1AmountField;
    JTextField tax2AmountField;
    JTextField grVehicleField;

    /**
     * Builds the components, lays them out with GroupLayout, loads the ledger and tax choices,
     * sets the focus order and keyboard shortcuts, writes default field texts and registers the
     * panel with AppContext. It reads AppContext and AppSession throughout, so both must be ready
     * before a panel is created.
     */
    public AssetJournalInvoicePanel(ParentWindow parentWindow, RepairTopComponent repairComponent) {
        this.repairComponent = repairComponent;
        this.parentWindow = parentWindow;
        this.formatter = AppContext.getInstance().getNumberUtil();
        this.dateField = new DateField(AppContext.getInstance().getDateFormat());
        this.invoiceDateField = new DateField(AppContext.getInstance().getDateFormat());
        this.dateField.resetDate(true);
        // Created ahead of the component block because later lines attach a label, a focus
        // listener and a shortcut to this field.
        this.narrationField = new NarrationField(AppContext.getInstance().getNarrations());
        AssetJournalInvoicePanel panel = this;
        panel.mainPanel = new JPanel();
        panel.dateLabel = new JLabel();
        panel.drAccountLabel = new JLabel();
        panel.serviceProviderLabel = new JLabel();
        panel.invoiceNoLabel = new JLabel();
        panel.invoiceNoField = new JTextField();
        panel.creditDaysLabel = new JLabel();
        panel.creditDaysField = new JTextField();
        panel.descriptionLabel = new JLabel();
        panel.accountNameField = new JTextField();
        panel.tax1AmountField = new JTextField();
        panel.tax2AmountField = new JTextField();
        panel.deliveryModeLabel = new JLabel();
        panel.deliveryModeField = new JTextField();
        panel.grVehicleLabel = new JLabel();
        panel.grVehicleField = new JTextField();
        panel.destinationLabel = new JLabel();
        panel.destinationField = new JTextField();
        panel.deliveryTermsLabel = new JLabel();
        panel.deliveryTermsField = new JTextField();
        panel.paymentTermsLabel = new JLabel();
        panel.paymentTermsField = new JTextField();
        panel.noOfCasesLabel = new JLabel();
        panel.noOfCasesField = new JTextField();
        panel.grossWeightLabel = new JLabel();
        panel.grossWeightField = new JTextField();
        panel.netWeightLabel = new JLabel();
        panel.netWeightField = new JTextField();
        panel.amountLabel = new JLabel();
        panel.amountField = new JTextField();
        panel.tax1Label = new JLabel();
        panel.tax2Label = new JLabel();
        panel.roundOffLabel = new JLabel();
        panel.roundOffField = new JTextField();
        panel.invoiceAmountLabel = new JLabel();
        panel.invoiceAmountField = new JTextField();
        panel.remarksLabel = new JLabel();
        panel.printButton = new JButton();
        panel.submitButton = new JButton();
        panel.cancelButton = new JButton();
        panel.assessableValueField = new JTextField();
        panel.assessableValueLabel = new JLabel();
        panel.separator = new JSeparator();
        panel.invoiceDateLabel = new JLabel();
        panel.drAccountCombo = new LookupCombo();
        panel.serviceProviderCombo = new LookupCombo();
        panel.tax1AmountLabel = new JLabel();
        panel.tax2AmountLabel = new JLabel();
        panel.attachButton = new JButton();
        panel.cashCheckBox = new JCheckBox();
        panel.assetLabel = new JLabel();
        panel.assetCombo = new LookupCombo();
        panel.assetListLabel = new JLabel();
        panel.assetListCombo = new LookupCombo();
        panel.tax1Combo = new LookupCombo();
        panel.tax2Combo = new LookupCombo();
        panel.dateField = new DateField();
        panel.invoiceDateField = new DateField();
        panel.mainPanel.setBorder(BorderFactory.createTitledBorder(null, "Asset Journal Invoice", TitledBorder.DEFAULT_JUSTIFICATION,
                TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.BOLD, 14), new Color(0, 0, 153)));
        // The inner panel is its own focus cycle root and provides a traversal policy, so the
        // FocusOrderPolicy set near the end of the constructor governs Tab order inside it.
        panel.mainPanel.setFocusCycleRoot(true);
        panel.mainPanel.setFocusTraversalPolicyProvider(true);
        panel.mainPanel.addComponentListener(new PanelResizeListener(panel));
        panel.mainPanel.addFocusListener(new PanelFocusListener(panel));
        panel.dateLabel.setText("Date");
        panel.drAccountLabel.setDisplayedMnemonic('B');
        panel.drAccountLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        panel.drAccountLabel.setText("Dr Account");
        panel.serviceProviderLabel.setDisplayedMnemonic('L');
        panel.serviceProviderLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        panel.serviceProviderLabel.setLabelFor(panel.serviceProviderCombo);
        panel.serviceProviderLabel.setText("Service Provider");
        panel.invoiceNoLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        panel.invoiceNoLabel.setText("Invoice Number");
        panel.invoiceNoField.addFocusListener(new InvoiceNoFocusListener(panel));
        panel.creditDaysLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        panel.creditDaysLabel.setText(" Credit Days");
        panel.creditDaysField.addFocusListener(new CreditDaysFocusListener(panel));
        panel.descriptionLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        panel.descriptionLabel.setText("Description");
        panel.accountNameField.setEditable(false);
        // Both tax amount fields start read-only; updateTax1Amount and updateTax2Amount make them
        // editable when a real tax is chosen and read-only again for NA or index 0.
        panel.tax1AmountField.setEditable(false);
        panel.tax1AmountField.setHorizontalAlignment(SwingConstants.RIGHT);
        panel.tax1AmountField.addFocusListener(new Tax1AmountFocusListener(panel));
        panel.tax2AmountField.setEditable(false);
        panel.tax2AmountField.setHorizontalAlignment(SwingConstants.RIGHT);
        panel.tax2AmountField.addFocusListener(new Tax2AmountFocusListener(panel));
        panel.deliveryModeLabel.setDisplayedMnemonic('D');
        panel.deliveryModeLabel.setLabelFor(panel.deliveryModeField);
        panel.deliveryModeLabel.setText("Delivery mode");
        panel.deliveryModeField.addFocusListener(new DeliveryModeFocusListener(panel));
        panel.grVehicleLabel.setText("Gr/Vehicle No.");
        panel.grVehicleField.addFocusListener(new GrVehicleFocusListener(panel));
        panel.destinationLabel.setText("Destination");
        panel.destinationField.addFocusListener(new DestinationFocusListener(panel));
        panel.deliveryTermsLabel.setText("Delivery Terms");
        panel.deliveryTermsField.addFocusListener(new DeliveryTermsFocusListener(panel));
        panel.paymentTermsLabel.setDisplayedMnemonic('N');
        panel.paymentTermsLabel.setLabelFor(panel.paymentTermsField);
        panel.paymentTermsLabel.setText("Payment Terms");
        panel.paymentTermsField.addFocusListener(new PaymentTermsFocusListener(panel));
        panel.noOfCasesLabel.setText("No. of Cases");
        panel.noOfCasesField.addFocusListener(new NoOfCasesFocusListener(panel));
        panel.grossWeightLabel.setDisplayedMnemonic('G');
        panel.grossWeightLabel.setLabelFor(panel.grossWeightField);
        panel.grossWeightLabel.setText("Gross Weight");
        panel.grossWeightField.setHorizontalAlignment(SwingConstants.RIGHT);
        panel.grossWeightField.setText("0.000");
        panel.grossWeightField.addFocusListener(new GrossWeightFocusListener(panel));
        panel.netWeightLabel.setDisplayedMnemonic('W');
        panel.netWeightLabel.setLabelFor(panel.netWeightField);
        panel.netWeightLabel.setText("Net Weight");
        panel.netWeightField.setHorizontalAlignment(SwingConstants.RIGHT);
        panel.netWeightField.setText("0.000");
        panel.netWeightField.addFocusListener(new NetWeightFocusListener(panel));
        panel.amountLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        panel.amountLabel.setText("Amount");
        panel.amountField.setHorizontalAlignment(SwingConstants.RIGHT);
        panel.amountField.addFocusListener(new AmountFocusListener(panel));
        panel.tax1Label.setDisplayedMnemonic('1');
        panel.tax1Label.setHorizontalAlignment(SwingConstants.RIGHT);
        panel.tax1Label.setLabelFor(panel.tax1Combo);
        panel.tax1Label.setText("Tax-1");
        panel.tax2Label.setDisplayedMnemonic('2');
        panel.tax2Label.setLabelFor(panel.tax2Combo);
        panel.tax2Label.setText("Tax-2");
        panel.roundOffLabel.setDisplayedMnemonic('F');
        panel.roundOffLabel.setLabelFor(panel.roundOffField);
        panel.roundOffLabel.setText("Disc./Rnd-Off");
        panel.roundOffField.setHorizontalAlignment(SwingConstants.RIGHT);
        panel.roundOffField.setText("0.00");
        panel.roundOffField.addFocusListener(new RoundOffFocusListener(panel));
        panel.invoiceAmountLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        panel.invoiceAmountLabel.setText("Invoice Amount");
        // Nobody types into the total; it changes only through recalculateTotals or loadInvoice.
        panel.invoiceAmountField.setEditable(false);
        panel.invoiceAmountField.setHorizontalAlignment(SwingConstants.RIGHT);
        panel.remarksLabel.setDisplayedMnemonic('R');
        panel.remarksLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        panel.remarksLabel.setLabelFor(panel.narrationField);
        panel.remarksLabel.setText("Remarks");
        panel.narrationField.addFocusListener(new RemarksFocusListener(panel));
        panel.printButton.setMnemonic('P');
        panel.printButton.setText("Print");
        panel.printButton.addActionListener(new PrintButtonListener(panel));
        panel.submitButton.setMnemonic('S');
        panel.submitButton.setText("Submit");
        panel.submitButton.addActionListener(new SubmitButtonListener(panel));
        panel.cancelButton.setMnemonic('C');
        panel.cancelButton.setText("Cancel");
        panel.cancelButton.addActionListener(new CancelButtonListener(panel));
        panel.assessableValueField.setHorizontalAlignment(SwingConstants.RIGHT);
        panel.assessableValueField.setText("0.00");
        panel.assessableValueField.addFocusListener(new AssessableValueFocusListener(panel));
        panel.assessableValueLabel.setDisplayedMnemonic('A');
        panel.assessableValueLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        panel.assessableValueLabel.setLabelFor(panel.assessableValueField);
        panel.assessableValueLabel.setText("Assessable Value");
        panel.invoiceDateLabel.setText("Invoice Date");
        panel.drAccountCombo.addSelectionListener(new DrAccountSelectListener(panel));
        panel.serviceProviderCombo.addSelectionListener(new ServiceProviderSelectListener(panel));
        // Both tax combos use the same listener class, each with its own instance bound to this
        // panel.
        panel.tax1Combo.addSelectionListener(new TaxSelectListener(panel));
        panel.tax2Combo.addSelectionListener(new TaxSelectListener(panel));
        panel.tax1AmountLabel.setText("Tax-1 Amount");
        panel.tax2AmountLabel.setText("Tax-2 Amount");
        panel.attachButton.setText("Attach");
        panel.attachButton.addActionListener(new AttachButtonListener(panel));
        panel.cashCheckBox.setText("Cash");
        panel.cashCheckBox.addActionListener(new CashCheckListener(panel));
        panel.assetLabel.setText("Asset");
        panel.assetListLabel.setText("Asset List");
        // Horizontal layout. Above the separator, account labels and combos sit on the left and a
        // right-hand column holds invoice number, description, credit days, asset list, assessable
        // value and the tax and invoice amounts; below it come invoice date and shipping fields in
        // two columns, remarks and the button row.
        GroupLayout layout = new GroupLayout(panel.mainPanel);
        panel.mainPanel.setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(Alignment.LEADING)
                .addGroup(Alignment.TRAILING, layout.createSequentialGroup().addContainerGap()
                        .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                                .addGroup(Alignment.LEADING, layout.createSequentialGroup()
                                        .addGroup(layout.createParallelGroup(Alignment.LEADING, false)
                                                .addComponent(panel.deliveryTermsLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(panel.remarksLabel))
                                        .addPreferredGap(ComponentPlacement.RELATED)
                                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                                .addGroup(layout.createSequentialGroup()
                                                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                                                .addGroup(layout.createSequentialGroup().addComponent(panel.printButton).addGap(92, 92, 92)
                                                                        .addComponent(panel.attachButton, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE).addPreferredGap(ComponentPlacement.RELATED)
                                                                        .addComponent(panel.submitButton))
                                                                .addGroup(layout.createSequentialGroup()
                                                                        .addPreferredGap(ComponentPlacement.RELATED, 271, Short.MAX_VALUE)
                                                                        .addGroup(layout.createParallelGroup(Alignment.TRAILING).addComponent(panel.paymentTermsLabel)
                                                                                .addComponent(panel.noOfCasesLabel).addComponent(panel.netWeightLabel)))
                                                                .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                                                                        .addComponent(panel.deliveryTermsField, GroupLayout.DEFAULT_SIZE, 197, Short.MAX_VALUE).addGap(84, 84, 84)
                                                                        .addComponent(panel.grossWeightLabel)))
                                                        .addPreferredGap(ComponentPlacement.RELATED)
                                                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                                                .addComponent(panel.cancelButton, Alignment.TRAILING)
                                                                .addComponent(panel.grossWeightField, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 156, Short.MAX_VALUE)
                                                                .addComponent(panel.noOfCasesField, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 156, Short.MAX_VALUE)
                                                                .addComponent(panel.netWeightField, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 156, Short.MAX_VALUE)
                                                                .addComponent(panel.paymentTermsField, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 156, Short.MAX_VALUE)))
                                                .addComponent(panel.narrationField, GroupLayout.DEFAULT_SIZE, 505, Short.MAX_VALUE)))
                                .addGroup(Alignment.LEADING, layout.createSequentialGroup()
                                        .addGroup(layout.createParallelGroup(Alignment.LEADING).addComponent(panel.deliveryModeLabel)
                                                .addComponent(panel.grVehicleLabel).addComponent(panel.destinationLabel).addComponent(panel.invoiceDateLabel))
                                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                                .addGroup(layout.createSequentialGroup().addGap(8, 8, 8)
                                                        .addGroup(layout.createParallelGroup(Alignment.LEADING, false).addComponent(panel.destinationField)
                                                                .addComponent(panel.grVehicleField).addComponent(panel.deliveryModeField, GroupLayout.DEFAULT_SIZE, 178, Short.MAX_VALUE)))
                                                .addGroup(layout.createSequentialGroup().addGap(18, 18, 18).addComponent(panel.invoiceDateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
                                .addComponent(panel.separator, GroupLayout.DEFAULT_SIZE, 580, Short.MAX_VALUE)
                                .addGroup(Alignment.LEADING, layout.createSequentialGroup()
                                        .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                                                .addGroup(Alignment.LEADING, layout.createSequentialGroup()
                                                        .addGroup(layout.createParallelGroup(Alignment.LEADING).addComponent(panel.assetLabel)
                                                                .addComponent(panel.drAccountLabel).addComponent(panel.serviceProviderLabel).addComponent(panel.dateLabel))
                                                        .addPreferredGap(ComponentPlacement.RELATED)
                                                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                                                .addGroup(Alignment.TRAILING, layout.createSequentialGroup().addGap(0, 0, Short.MAX_VALUE)
                                                                        .addComponent(panel.dateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(ComponentPlacement.RELATED)
                                                                        .addComponent(panel.cashCheckBox).addGap(16, 16, 16))
                                                                .addGroup(layout.createParallelGroup(Alignment.TRAILING, false)
                                                                        .addComponent(panel.assetCombo, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                                        .addComponent(panel.serviceProviderCombo, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                                        .addComponent(panel.drAccountCombo, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 189, Short.MAX_VALUE))))
                                                .addGroup(Alignment.LEADING, layout.createSequentialGroup()
                                                        .addGroup(layout.createParallelGroup(Alignment.LEADING).addComponent(panel.amountLabel)
                                                                .addComponent(panel.roundOffLabel).addComponent(panel.tax2Label).addComponent(panel.tax1Label))
                                                        .addGap(18, 18, 18)
                                                        .addGroup(layout.createParallelGroup(Alignment.LEADING, false)
                                                                .addComponent(panel.roundOffField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addComponent(panel.tax1Combo, GroupLayout.DEFAULT_SIZE, 187, Short.MAX_VALUE)
                                                                .addComponent(panel.tax2Combo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(panel.amountField))
                                                        .addGap(0, 0, Short.MAX_VALUE)))
                                        .addPreferredGap(ComponentPlacement.RELATED)
                                        .addGroup(layout.createParallelGroup(Alignment.LEADING).addComponent(panel.assessableValueLabel)
                                                .addGroup(layout.createParallelGroup(Alignment.TRAILING, false)
                                                        .addComponent(panel.descriptionLabel, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(panel.creditDaysLabel))
                                                .addGroup(layout.createSequentialGroup().addGap(4, 4, 4).addComponent(panel.assetListLabel))
                                                .addGroup(layout.createSequentialGroup().addGap(2, 2, 2).addComponent(panel.tax1AmountLabel))
                                                .addComponent(panel.tax2AmountLabel).addComponent(panel.invoiceAmountLabel).addComponent(panel.invoiceNoLabel))
                                        .addGap(21, 21, 21)
                                        .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                                                .addComponent(panel.invoiceNoField, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 168, Short.MAX_VALUE)
                                                .addComponent(panel.accountNameField, GroupLayout.DEFAULT_SIZE, 168, Short.MAX_VALUE).addComponent(panel.creditDaysField, GroupLayout.DEFAULT_SIZE, 168, Short.MAX_VALUE)
                                                .addComponent(panel.tax2AmountField, GroupLayout.DEFAULT_SIZE, 168, Short.MAX_VALUE).addComponent(panel.invoiceAmountField, GroupLayout.DEFAULT_SIZE, 168, Short.MAX_VALUE)
                                                .addComponent(panel.assetListCombo, GroupLayout.DEFAULT_SIZE, 168, Short.MAX_VALUE)
                                                .addComponent(panel.tax1AmountField, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 168, Short.MAX_VALUE)
                                                .addComponent(panel.assessableValueField, GroupLayout.DEFAULT_SIZE, 168, Short.MAX_VALUE))))
                        .addContainerGap()));
        // Vertical layout, top to bottom: date and invoice number row, accounts beside credit days
        // and description, asset and amount beside asset list and assessable value, the two tax
        // rows, round-off beside the invoice amount, the separator, invoice date, the paired
        // shipping rows, remarks and the buttons.
        layout.setVerticalGroup(layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                .addGroup(layout.createParallelGroup(Alignment.BASELINE).addComponent(panel.invoiceNoField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(panel.invoiceNoLabel).addComponent(panel.cashCheckBox, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE).addComponent(panel.dateLabel, GroupLayout.PREFERRED_SIZE, 16, GroupLayout.PREFERRED_SIZE))
                                .addComponent(panel.dateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                .addGroup(layout.createSequentialGroup()
                                        .addGroup(layout.createParallelGroup(Alignment.LEADING).addComponent(panel.drAccountLabel, GroupLayout.PREFERRED_SIZE, 18, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(panel.drAccountCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                        .addPreferredGap(ComponentPlacement.RELATED)
                                        .addGroup(layout.createParallelGroup(Alignment.LEADING).addComponent(panel.serviceProviderCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(panel.serviceProviderLabel, GroupLayout.PREFERRED_SIZE, 18, GroupLayout.PREFERRED_SIZE)))
                                .addGroup(layout.createSequentialGroup()
                                        .addGroup(layout.createParallelGroup(Alignment.BASELINE).addComponent(panel.creditDaysLabel)
                                                .addComponent(panel.creditDaysField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                        .addPreferredGap(ComponentPlacement.RELATED)
                                        .addGroup(layout.createParallelGroup(Alignment.BASELINE).addComponent(panel.descriptionLabel)
                                                .addComponent(panel.accountNameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
                        .addGap(8, 8, 8)
                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                .addGroup(layout.createSequentialGroup().addComponent(panel.assetListCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(ComponentPlacement.RELATED)
                                        .addGroup(layout.createParallelGroup(Alignment.BASELINE).addComponent(panel.assessableValueField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(panel.assessableValueLabel)))
                                .addGroup(layout.createSequentialGroup()
                                        .addGroup(layout.createParallelGroup(Alignment.LEADING).addComponent(panel.assetLabel)
                                                .addComponent(panel.assetCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                        .addPreferredGap(ComponentPlacement.RELATED)
                                        .addGroup(layout.createParallelGroup(Alignment.LEADING).addComponent(panel.amountField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(panel.amountLabel)))
                                .addComponent(panel.assetListLabel))
                        .addGap(6, 6, 6)
                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                .addGroup(layout.createParallelGroup(Alignment.BASELINE).addComponent(panel.tax1Label)
                                        .addComponent(panel.tax1AmountLabel))
                                .addComponent(panel.tax1AmountField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(panel.tax1Combo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                .addGroup(layout.createParallelGroup(Alignment.BASELINE).addComponent(panel.tax2Label)
                                        .addComponent(panel.tax2AmountLabel).addComponent(panel.tax2AmountField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addComponent(panel.tax2Combo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                .addGroup(layout.createParallelGroup(Alignment.BASELINE).addComponent(panel.roundOffLabel)
                                        .addComponent(panel.roundOffField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addComponent(panel.invoiceAmountField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(panel.invoiceAmountLabel))
                        .addGap(18, 18, 18).addComponent(panel.separator, GroupLayout.PREFERRED_SIZE, 11, GroupLayout.PREFERRED_SIZE).addGap(18, 18, 18)
                        .addGroup(layout.createParallelGroup(Alignment.TRAILING).addComponent(panel.invoiceDateLabel)
                                .addComponent(panel.invoiceDateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(Alignment.BASELINE).addComponent(panel.deliveryModeLabel)
                                .addComponent(panel.deliveryModeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(panel.paymentTermsLabel)
                                .addComponent(panel.paymentTermsField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(Alignment.BASELINE).addComponent(panel.grVehicleLabel)
                                .addComponent(panel.grVehicleField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(panel.noOfCasesLabel)
                                .addComponent(panel.noOfCasesField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addGap(8, 8, 8)
                        .addGroup(layout.createParallelGroup(Alignment.BASELINE).addComponent(panel.destinationLabel)
                                .addComponent(panel.destinationField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(panel.netWeightLabel)
                                .addComponent(panel.netWeightField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(Alignment.BASELINE).addComponent(panel.deliveryTermsLabel)
                                .addComponent(panel.grossWeightLabel).addComponent(panel.grossWeightField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(panel.deliveryTermsField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(Alignment.BASELINE).addComponent(panel.remarksLabel)
                                .addComponent(panel.narrationField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(Alignment.BASELINE).addComponent(panel.printButton)
                                .addComponent(panel.submitButton).addComponent(panel.cancelButton).addComponent(panel.attachButton))
                        .addContainerGap()));
        // The outer panel holds mainPanel at its preferred size in both directions, so resizing
        // the outer panel does not stretch the form.
        GroupLayout panelLayout = new GroupLayout(panel);
        panel.setLayout(panelLayout);
        panelLayout.setHorizontalGroup(panelLayout.createParallelGroup(Alignment.LEADING).addComponent(panel.mainPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE));
        panelLayout.setVerticalGroup(panelLayout.createParallelGroup(Alignment.LEADING).addComponent(panel.mainPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE));
        // Both account combos are filled from the same ledger list for the session's company;
        // refreshAccounts reloads them later.
        this.serviceProviderCombo.setItems(ServiceRegistry.getInstance().getLedgers(AppSession.getInstance().getCompanyId()));
        this.drAccountCombo.setItems(ServiceRegistry.getInstance().getLedgers(AppSession.getInstance().getCompanyId()));
        AssetJournalInvoicePanel form = this;
        // Tab order inside the inner panel: entry date, invoice number, the two account editors,
        // amount and assessable value, taxes, round-off, invoice date, shipping fields, remarks
        // and submit. The list begins and ends with the date editor. The cash box, asset combos,
        // credit days and the print, attach and cancel buttons are not listed.
        Vector focusOrder;
        (focusOrder = new Vector()).add(form.dateField.dateEditor);
        focusOrder.add(form.invoiceNoField);
        focusOrder.add(form.drAccountCombo.editorField);
        focusOrder.add(form.serviceProviderCombo.editorField);
        focusOrder.add(form.amountField);
        focusOrder.add(form.assessableValueField);
        focusOrder.add(form.tax1Combo);
        focusOrder.add(form.tax1AmountField);
        focusOrder.add(form.tax2Combo);
        focusOrder.add(form.tax2AmountField);
        focusOrder.add(form.roundOffField);
        focusOrder.add(form.invoiceDateField.dateEditor);
        focusOrder.add(form.deliveryModeField);
        focusOrder.add(form.grVehicleField);
        focusOrder.add(form.destinationField);
        focusOrder.add(form.deliveryTermsField);
        focusOrder.add(form.paymentTermsField);
        focusOrder.add(form.noOfCasesField);
        focusOrder.add(form.netWeightField);
        focusOrder.add(form.grossWeightField);
        focusOrder.add(form.narrationField);
        focusOrder.add(form.submitButton);
        focusOrder.add(form.dateField.dateEditor);
        // Installed on mainPanel, which was made a focus cycle root above.
        FocusOrderPolicy focusPolicy = new FocusOrderPolicy(focusOrder);
        form.mainPanel.setFocusTraversalPolicy(focusPolicy);
        // Ctrl+S submit, Ctrl+W cancel, Ctrl+P print, Ctrl+R remarks
        KeyStroke keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_S, ActionEvent.CTRL_MASK);
        SubmitKeyAction submitKeyAction = new SubmitKeyAction(this);
        // WHEN_IN_FOCUSED_WINDOW makes the shortcut fire from any field in the window, not only
        // from the button.
        this.submitButton.registerKeyboardAction(submitKeyAction, keyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
        keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_W, ActionEvent.CTRL_MASK);
        CancelKeyAction cancelKeyAction = new CancelKeyAction(this);
        this.cancelButton.registerKeyboardAction(cancelKeyAction, keyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
        keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_P, ActionEvent.CTRL_MASK);
        PrintKeyAction printKeyAction = new PrintKeyAction(this);
        this.printButton.registerKeyboardAction(printKeyAction, keyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
        keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_R, ActionEvent.CTRL_MASK);
        RemarksKeyAction remarksKeyAction = new RemarksKeyAction(this);
        // The remarks shortcut is registered on the narration field itself, still with window-wide
        // scope.
        this.narrationField.registerKeyboardAction(remarksKeyAction, keyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
        // Both combos are filled in tax-list order, so a combo's selection index matches the
        // TaxEntry position that the two update methods look up with elementAt.
        this.loadTaxOptions(this.tax1Combo);
        this.reloadTaxOptions(this.tax2Combo);
        // Money fields start with zero text so the tax methods can parse them before the user
        // types; the amount field is left blank and recalculateTotals counts it as zero if it
        // fails to parse.
        this.assessableValueField.setText("0.00");
        this.tax1AmountField.setText("0.00");
        this.tax2AmountField.setText("0.00");
        this.grossWeightField.setText("0.00");
        // Net weight starts as the value of "0.0" parsed with three as the places argument.
        this.netWeightField.setText(this.formatter.parse(3, "0.0").toString());
        this.roundOffField.setText("0.00");
        this.invoiceNoField.setEditable(true);
        // Print starts disabled, and clearForm keeps it disabled.
        this.printButton.setEnabled(false);
        this.tax1AmountField.setEditable(false);
        this.tax2AmountField.setEditable(false);
        this.dateField.requestFocus();
        this.editing = false;
        // Registers this panel with the application context under a fixed key.
        AppContext.getInstance().registerForm("JInvoice", this);
    }

    /**
     * Reloads the narration suggestions from AppContext; the cast holds because the constructor
     * builds narrationField as a NarrationField.
     */
    public final void setNarrationData() {
        ((NarrationField) this.narrationField).setNarrations(AppContext.getInstance().getNarrations());
    }

    /**
     * Reloads both account combos for the company of the current session.
     */
    public final void refreshAccounts() {
        this.serviceProviderCombo.reload(AppSession.getInstance().getCompanyId());
        this.drAccountCombo.reload(AppSession.getInstance().getCompanyId());
    }

    /**
     * Clears the combo and refills it with the name of each TaxEntry in AppContext's tax list, in
     * list order. That order lets updateTax1Amount and updateTax2Amount turn a selection index
     * back into a TaxEntry. An empty tax list leaves the combo empty.
     */
    private void loadTaxOptions(LookupCombo combo) {
        combo.clearItems();
        ArrayList names = new ArrayList();

        // The list is fetched from AppContext again for the size check and for each element.
        for (int i = 0; i < AppContext.getInstance().getTaxList().size(); ++i) {
            names.add(((TaxEntry) AppContext.getInstance().getTaxList().elementAt(i)).getName());
        }

        combo.setItems(names);
    }

    /**
     * Same steps as loadTaxOptions; the constructor and clearForm use it to fill tax2Combo.
     */
    private void reloadTaxOptions(LookupCombo combo) {
        combo.clearItems();
        ArrayList names = new ArrayList();

        for (int i = 0; i < AppContext.getInstance().getTaxList().size(); ++i) {
            names.add(((TaxEntry) AppContext.getInstance().getTaxList().elementAt(i)).getName());
        }

        combo.setItems(names);
    }

    /**
     * Adds tax-2, tax-1, amount and round-off, rounds once to the configured decimal places and
     * writes the result into totalField, which every caller here passes as the invoice amount
     * field. Any field that fails to parse counts as zero. Example: amount 1000.00, tax-1 180.00,
     * tax-2 59.00 and round-off -0.50 give 1238.50.
     */
    private void recalculateTotals(JTextField totalField) {
        BigDecimal tax1Amount;
        BigDecimal roundOff;
        BigDecimal tax2Amount;
        BigDecimal amount;

        try {
            tax2Amount = this.formatter.parse(AppContext.getInstance().getDecimalPlaces(), this.tax2AmountField.getText());
        } catch (Exception e) {
            tax2Amount = this.formatter.parse(AppContext.getInstance().getDecimalPlaces(), "0.00");
        }

        try {
            tax1Amount = this.formatter.parse(AppContext.getInstance().getDecimalPlaces(), this.tax1AmountField.getText());
        } catch (Exception e) {
            tax1Amount = this.formatter.parse(AppContext.getInstance().getDecimalPlaces(), "0.0");
        }

        try {
            amount = this.formatter.parse(AppContext.getInstance().getDecimalPlaces(), this.amountField.getText());
        } catch (Exception e) {
            amount = this.formatter.parse(AppContext.getInstance().getDecimalPlaces(), "0.0");
        }

        try {
            roundOff = this.formatter.parse(AppContext.getInstance().getDecimalPlaces(), this.roundOffField.getText());
        } catch (Exception e) {
            roundOff = this.formatter.parse(AppContext.getInstance().getDecimalPlaces(), "0.0");
        }

        // Round-off is added with its own sign, so a discount lowers the total only when it is
        // entered as a negative value.
        totalField.setText(this.formatter.round(AppContext.getInstance().getDecimalPlaces(), tax2Amount.add(tax1Amount).add(amount).add(roundOff)).toString());
        // Writes the parsed tax and round-off values back, so text that failed to parse is
        // replaced by the zero used in the sum; the amount field is not rewritten.
        this.tax1AmountField.setText(tax1Amount.toString());
        this.tax2AmountField.setText(tax2Amount.toString());
        this.roundOffField.setText(roundOff.toString());
    }

    /**
     * Recomputes the second tax from tax2Combo and then recalculates the invoice total. A real
     * selection makes the tax-2 field editable and stores the entry's ledger id, code and type in
     * tax1Ref, tax1Code and tax1Type. Index 0 or NA sets the field to 0.00, makes it read-only and
     * zeroes those three fields. A type clash with tax-1 or an applicability other than A returns
     * before the total is recalculated.
     */
    private void updateTax2Amount() {
        int index = this.tax2Combo.getSelectionIndex();
        // Index 0 is handled like NA, so the first entry of the tax list is never charged as
        // tax-2.
        if (index > 0 && !this.tax2Combo.getSelectedValue().toString().trim().equals("NA")) {
            TaxEntry tax = (TaxEntry) AppContext.getInstance().getTaxList().elementAt(index);
            // tax1Combo is the other combo and tax2Combo the changed one; on a clash
            // checkTaxConflict has already reset tax2Combo to NA and its amount text to 0.0 and
            // shown a warning, so this method stops here.
            if (this.checkTaxConflict(tax.getType(), this.tax1Combo, this.tax2Combo)) {
                return;
            }

            this.tax2AmountField.setEditable(true);
            this.tax1Ref = tax.getLedgerId();
            BigDecimal rate = tax.getRate();
            this.tax1Code = tax.getCode();
            this.tax1Type = tax.getType();

            try {
                // A null applicability skips the calculation: the tax-2 text stays as it was, the
                // fields just stored stay set, and the total is still recalculated below.
                if (tax.getApplicableTo() != null) {
                    // Any applicability other than A warns and returns, leaving the fields just
                    // stored and the old tax-2 text in place.
                    if (!tax.getApplicableTo().equals("A")) {
                        DialogUtil.showWarning(this, "Specified Tax cannot be applied here.");
                        return;
                    }

                    // the second tax is charged on the assessable value plus the first tax
                    BigDecimal taxAmount = (new BigDecimal(this.assessableValueField.getText())).abs().add(new BigDecimal(this.tax1AmountField.getText())).multiply(rate)
                            .divide(new BigDecimal(100));
                    // tax1Type was set from this same entry above, so type 5 turns the tax into a
                    // deduction. Example: assessable 1000.00 with tax-1 180.00 at a rate of 5
                    // gives (1000.00 + 180.00) * 5 / 100 = 59.00, or -59.00 for type 5.
                    if (this.tax1Type == 5L) {
                        taxAmount = taxAmount.negate();
                    }

                    this.tax2AmountField.setText(this.formatter.round(AppContext.getInstance().getDecimalPlaces(), taxAmount).toString());
                }
            } catch (Exception e) {
                // A non-numeric assessable value or tax-1 text lands here and sets tax-2 to 0.00;
                // the total is still recalculated below.
                e.printStackTrace();
                this.tax2AmountField.setText("0.00");
            }
        } else {
            this.tax2AmountField.setText("0.00");
            this.tax2AmountField.setEditable(false);
            this.tax1Ref = 0L;
            this.tax1Code = 0L;
            this.tax1Type = 0L;
        }

        // Reached on every path except the three early returns above.
        this.recalculateTotals(this.invoiceAmountField);
    }

    /**
     * Returns true when otherCombo currently shows a tax other than NA whose type equals taxType.
     * It scans the whole tax list for an entry whose name matches otherCombo's selection; a
     * failure inside one pass, such as an empty selection, is skipped. On a clash it resets the
     * changed combo to NA with its amount text at 0.0 and warns. If the list cannot be read at
     * all, it reports no clash.
     */
    private boolean checkTaxConflict(long taxType, LookupCombo otherCombo, LookupCombo changedCombo) {
        try {
            for (int i = 0; i < AppContext.getInstance().getTaxList().size(); ++i) {
                TaxEntry tax = (TaxEntry) AppContext.getInstance().getTaxList().elementAt(i);
                try {
                    // Names are compared exactly, without the trim that the callers apply when
                    // they test for NA.
                    if (!tax.getName().equals("NA") && tax.getName().equals(otherCombo.getSelectedValue().toString()) && tax.getType() == taxType) {
                        String message = "Both Taxes cannot be of same type";
                        if (changedCombo == this.tax1Combo) {
                            this.tax1AmountField.setText("0.0");
                            this.tax1Combo.setSelectedName("NA");
                            // Resetting tax1 clears its refs as picking "NA" does, and changes
                            // the base of tax2, so tax2 is recomputed. Resetting tax2 needs no
                            // further work because the caller returns.
                            this.updateTax1Amount();
                        } else if (changedCombo == this.tax2Combo) {
                            this.tax2AmountField.setText("0.0");
                            this.tax2Combo.setSelectedName("NA");
                        }

                        // The warning comes after the reset, so the form already shows NA when the
                        // dialog appears.
                        DialogUtil.showWarning(this, message);
                        return true;
                    }
                } catch (Exception ignored) {
                }
            }

            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Recomputes the first tax from tax1Combo and then hands on to updateTax2Amount, since tax-2
     * is charged on top of tax-1; that call also refreshes the total. A real selection makes the
     * tax-1 field editable and stores the entry's ledger id, type and code in tax2Ref, tax2Type
     * and tax2Code. Index 0 or NA resets the field to zero, read-only, and clears those three
     * fields.
     */
    final void updateTax1Amount() {
        int index = this.tax1Combo.getSelectionIndex();
        if (index > 0 && !this.tax1Combo.getSelectedValue().toString().trim().equals("NA")) {
            TaxEntry tax = (TaxEntry) AppContext.getInstance().getTaxList().elementAt(index);
            // On a clash checkTaxConflict has already set tax1Combo to NA and run this method
            // again, which took the NA branch and recomputed tax-2, so returning here skips
            // nothing.
            if (this.checkTaxConflict(tax.getType(), this.tax2Combo, this.tax1Combo)) {
                return;
            }

            this.tax1AmountField.setEditable(true);
            this.tax2Ref = tax.getLedgerId();
            this.tax2Type = tax.getType();
            BigDecimal rate = tax.getRate();
            this.tax2Code = tax.getCode();
            try {
                // Unlike updateTax2Amount, a null applicability is not tested here; it throws into
                // the catch below and tax-1 becomes zero. Any value other than A warns and
                // returns, skipping tax-2 and the total.
                if (!tax.getApplicableTo().equals("A")) {
                    DialogUtil.showWarning(this, "Specified Tax cannot be applied here.");
                    return;
                }

                // The base is the assessable value without its sign. Example: 1000.00 at a rate of
                // 18 gives 1000.00 * 18 / 100 = 180.00, or -180.00 when tax2Type, this entry's
                // type, is 5. Dividing by 100 always terminates, so divide cannot throw for a
                // non-ending decimal.
                BigDecimal base = new BigDecimal(this.assessableValueField.getText().trim()).abs();
                BigDecimal taxAmount = base.multiply(rate).divide(new BigDecimal(100));
                if (this.tax2Type == 5L) {
                    taxAmount = taxAmount.negate();
                }

                this.tax1AmountField.setText(this.formatter.round(AppContext.getInstance().getDecimalPlaces(), taxAmount).toString());
            } catch (Exception e) {
                // On a parse or lookup failure tax-1 becomes zero and tax-2 is recomputed here;
                // control then continues past the catch to the call after the branch, which
                // recomputes tax-2 and the total again.
                this.tax1AmountField.setText(this.formatter.parse(AppContext.getInstance().getDecimalPlaces(), "0.0").toString());
                this.updateTax2Amount();
            }
        } else {
            this.tax1AmountField.setText(this.formatter.parse(AppContext.getInstance().getDecimalPlaces(), "0.0").toString());
            this.tax1AmountField.setEditable(false);
            this.tax2Ref = 0L;
            this.tax2Type = 0L;
            this.tax2Code = 0L;
        }

        // Tax-2 and the total depend on the tax-1 amount just written, so they are refreshed after
        // both branches.
        this.updateTax2Amount();
    }

    /**
     * Returns the form to new-invoice mode. Money fields go back to their zero text, the weights
     * to 0.000, and the other text fields and account selections are blanked. The tax combos are
     * rebuilt and set to "NA" with their refs, codes and types cleared, and the item list is
     * dropped. Submit is re-enabled and print is disabled.
     */
    public final void clearForm() {
        this.tax2AmountField.setText("0.00");
        this.tax1AmountField.setText("0.00");
        this.assessableValueField.setText("0.00");
        this.grossWeightField.setText("0.000");
        this.netWeightField.setText("0.000");
        this.invoiceNoField.setText("");
        this.amountField.setText("");
        this.invoiceAmountField.setText("");
        this.accountNameField.setText("");
        this.creditDaysField.setText("");
        this.deliveryTermsField.setText("");
        this.destinationField.setText("");
        this.deliveryModeField.setText("");
        this.noOfCasesField.setText("");
        this.grVehicleField.setText("");
        this.paymentTermsField.setText("");
        this.roundOffField.setText("0.00");
        // Blank names clear both account selections.
        this.serviceProviderCombo.setSelectedName("");
        this.drAccountCombo.setSelectedName("");
        this.dateField.resetDate(true);
        this.printButton.setVisible(true);
        this.printButton.setEnabled(false);
        this.setSubmitEnabled(true);
        // editing is read before it is cleared below, so only a form that had an invoice loaded
        // also resets both dates to the default date; a new-entry form only has its entry date
        // reset.
        if (this.editing) {
            this.dateField.resetDate(AppContext.getInstance().getDefaultDate());
            this.invoiceDateField.resetDate(AppContext.getInstance().getDefaultDate());
        }

        this.editing = false;
        // The tax combos are rebuilt and set to NA, and the six tax fields are cleared directly
        // here.
        this.loadTaxOptions(this.tax1Combo);
        this.reloadTaxOptions(this.tax2Combo);
        this.tax2Combo.setSelectedName("NA");
        this.tax1Combo.setSelectedName("NA");
        this.tax1Ref = 0L;
        this.tax1Code = 0L;
        this.tax1Type = 0L;
        this.tax2Ref = 0L;
        this.tax2Code = 0L;
        this.tax2Type = 0L;
        this.narrationField.setText("");
        this.dateField.requestFocus();
        // With no item list, the next submit sends an empty Vector.
        this.itemList = null;
    }

    /**
     * Fills the form from a stored invoice and switches to edit mode, so the next submit modifies
     * that record. Both account ids must be present in AppContext's id map; a missing one makes
     * the lookup fail before editing is set. Amounts are shown rounded to the configured decimal
     * places and weights to three. The tax refs and types are rebuilt from the record's tax ids
     * instead of being read from the record.
     */
    public final void loadInvoice(InvoiceRecord invoice) {
        this.currentInvoice = invoice;
        this.dateField.setDate(invoice.getDate());
        // The debit account is fetched once for its description; the same lookup is repeated below
        // for its ledger name.
        AccountRecord drAccount = (AccountRecord) AppContext.getInstance().getAccountsById().get(invoice.getDrAccountId());
        this.serviceProviderCombo.setSelectedName(((AccountRecord) AppContext.getInstance().getAccountsById().get(invoice.getServiceProviderId())).getLedgerName());
        this.drAccountCombo.setSelectedName(((AccountRecord) AppContext.getInstance().getAccountsById().get(invoice.getDrAccountId())).getLedgerName());
        this.accountNameField.setText(drAccount.getDescription());
        this.tax2Code = invoice.getTax2Code();
        this.tax1Code = invoice.getTax1Code();
        // The stored taxes give back the crossed ledger refs and types that submit reads.
        TaxEntry firstTax = (TaxEntry) AppContext.getInstance().getTaxesById().get(invoice.getTax1Id());
        TaxEntry secondTax = (TaxEntry) AppContext.getInstance().getTaxesById().get(invoice.getTax2Id());
        // A tax id not found in the map leaves the matching ref and type at zero.
        this.tax2Ref = firstTax == null ? 0L : firstTax.getLedgerId();
        this.tax2Type = firstTax == null ? 0L : firstTax.getType();
        this.tax1Ref = secondTax == null ? 0L : secondTax.getLedgerId();
        this.tax1Type = secondTax == null ? 0L : secondTax.getType();
        this.assessableValueField.setText(this.formatter.round(AppContext.getInstance().getDecimalPlaces(), invoice.getAssessableValue()).toString());
        this.noOfCasesField.setText(invoice.getNoOfCases());
        this.grVehicleField.setText(invoice.getGrVehicleNo());
        this.tax2AmountField.setText(this.formatter.round(AppContext.getInstance().getDecimalPlaces(), invoice.getTax2Amount()).toString());
        this.tax1AmountField.setText(this.formatter.round(AppContext.getInstance().getDecimalPlaces(), invoice.getTax1Amount()).toString());
        this.paymentTermsField.setText(invoice.getPaymentTerms());
        this.netWeightField.setText(this.formatter.round(3, invoice.getNetWeight()).toString());
        this.grossWeightField.setText(this.formatter.round(3, invoice.getGrossWeight()).toString());
        this.invoiceAmountField.setText(this.formatter.round(AppContext.getInstance().getDecimalPlaces(), invoice.getInvoiceAmount()).toString());
        this.destinationField.setText(invoice.getDestination());
        this.deliveryTermsField.setText(invoice.getDeliveryTerms());
        this.roundOffField.setText(this.formatter.round(AppContext.getInstance().getDecimalPlaces(), invoice.getRoundOff()).toString());
        this.creditDaysField.setText(String.valueOf(invoice.getCreditDays()));
        this.amountField.setText(this.formatter.round(AppContext.getInstance().getDecimalPlaces(), invoice.getAmount()).toString());
        this.deliveryModeField.setText(invoice.getDeliveryMode());
        this.invoiceDateField.setDate(invoice.getInvoiceDate());
        this.narrationField.setText(invoice.getRemarks());
        // Each combo is selected by the name of the entry for the stored id. An unknown id leaves
        // that combo's selection as it was, and the stored amounts are shown without being
        // recomputed.
        this.setTaxSelection(this.tax1Combo, invoice.getTax1Id());
        this.setTaxSelection(this.tax2Combo, invoice.getTax2Id());
        this.itemList = invoice.getItems();
        this.invoiceNoField.setText(invoice.getInvoiceNo());
        // Set last, after every field has been filled.
        this.editing = true;
    }

    /**
     * Selects the tax with the given id by its name; an id missing from AppContext's tax map
     * leaves the combo untouched.
     */
    private void setTaxSelection(LookupCombo combo, long taxId) {
        TaxEntry tax = (TaxEntry) AppContext.getInstance().getTaxesById().get(taxId);
        if (tax != null) {
            combo.setSelectedName(tax.getName());
        }
    }

    /**
     * Submit calls this with false just before sending and with true on its failure path;
     * clearForm and cancel call it with true.
     */
    public final void setSubmitEnabled(boolean enabled) {
        this.submitButton.setEnabled(enabled);
    }

    /**
     * Resets both account combos. Any exception ends the method quietly, so a failure on the
     * service provider combo leaves the debit combo as it was.
     */
    public final void resetAccountCombos() {
        try {
            this.serviceProviderCombo.reset();
            this.drAccountCombo.reset();
        } catch (Exception e) {
            return;
        }
    }

    /**
     * Replaces the item lines for the next submit; the given vector is kept, not copied.
     */
    public final void setItems(Vector items) {
        this.itemList = items;
    }

    /**
     * Checks the form, builds an InvoiceRecord and passes it to AppContext.submitInvoice. The
     * total is recomputed first so the record matches the current field texts. When
     * isValidSelection rejects the service provider, nothing further runs here. The checks then
     * run in order: entry date in the financial year, invoice date not after entry date, invoice
     * number present, distinct accounts, non-zero amount, tax types, valid date, credit days. The
     * first failure warns and returns without sending anything.
     */
    static void submitActionPerformed(AssetJournalInvoicePanel panel, ActionEvent event) {
        panel.recalculateTotals(panel.invoiceAmountField);
        if (AccountChoiceHelper.isValidSelection(panel.serviceProviderCombo, "Ledger")) {
            String message = "Enter Date Between the Current Finanicial Year ";
            if (!panel.formatter.isInFinancialYear(panel.dateField.getDate())) {
                DialogUtil.showWarning(panel, message);
                return;
            }
            // Rejects an invoice date later than the entry date; equal dates pass.
            if (panel.invoiceDateField.getDate().compareTo(panel.dateField.getDate()) == 1) {
                DialogUtil.showWarning(panel, "Invoice generation date cannot be greater than date of entry.");
                return;
            }
            // The check trims, but the number is sent untrimmed below, so leading or trailing
            // spaces reach the record.
            if (panel.invoiceNoField.getText().trim().length() == 0) {
                DialogUtil.showWarning(panel.repairComponent, "The Invoice No cannot be left empty");
                panel.invoiceNoField.requestFocus();
                return;
            }
            // The two accounts are compared by their selected names.
            if (panel.drAccountCombo.getSelectedName().equals(panel.serviceProviderCombo.getSelectedName())) {
                DialogUtil.showWarning(panel, "Both accounts cannot be same.");
                return;
            }
            // BigDecimal.compareTo ignores scale, so "0" and "0.000" are rejected as well; a
            // negative amount passes and is sent as its absolute value.
            if (NumberUtil.toBigDecimal(panel.amountField.getText()).compareTo(new BigDecimal("0.00")) == 0) {
                DialogUtil.showWarning(panel, "Total Amount cannot be Zero");
                return;
            }
            // Tax and assessable amounts are taken without sign, and their sign comes only from
            // the tax types. tax2Type, filled from the tax1Combo entry, negates tax-1, and
            // tax1Type, filled from the tax2Combo entry, negates tax-2. Example: a tax-1 field of
            // 180.00 with a type-5 tax-1 entry is sent as -180.00.
            BigDecimal tax1Amount = panel.formatter.parse(AppContext.getInstance().getDecimalPlaces(), panel.tax1AmountField.getText()).abs();
            BigDecimal tax2Amount = panel.formatter.parse(AppContext.getInstance().getDecimalPlaces(), panel.tax2AmountField.getText()).abs();
            BigDecimal assessableValue = panel.formatter.parse(AppContext.getInstance().getDecimalPlaces(), panel.assessableValueField.getText()).abs();
            if (panel.tax2Type == 5L) {
                tax1Amount = tax1Amount.negate();
            }
            if (panel.tax1Type == 5L) {
                tax2Amount = tax2Amount.negate();
            }
            try {
                InvoiceRecord invoice = new InvoiceRecord();
                invoice.setInvoiceNo(panel.invoiceNoField.getText());
                invoice.setTax1Amount(tax1Amount);
                invoice.setAssessableValue(assessableValue);
                invoice.setTax2Amount(tax2Amount);
                invoice.setAmount(NumberUtil.toBigDecimal(panel.amountField.getText()).abs());
                // Both combos are looked up by their shown name, NA included; a name missing from
                // the map makes the type check below throw into the catch, which shows the error
                // and enables submit again.
                TaxEntry secondTax = (TaxEntry) AppContext.getInstance().getTaxesByName().get(panel.tax2Combo.getSelectedValue().toString());
                TaxEntry firstTax = (TaxEntry) AppContext.getInstance().getTaxesByName().get(panel.tax1Combo.getSelectedValue().toString());
                // Types 2 and 7 are treated as one group: any pairing of them, such as 2 with 7 or
                // 7 with 7, is rejected and focus moves to tax1Combo.
                if ((secondTax.getType() == 7L || secondTax.getType() == 2L) && (firstTax.getType() == 2L || firstTax.getType() == 7L)) {
                    DialogUtil.showWarning(panel.repairComponent, "Both taxes are of same type.");
                    panel.tax1Combo.requestFocus();
                    return;
                }
                // The record's tax-2 ref and code come from tax2Ref and tax2Code, which
                // updateTax1Amount filled from the tax1Combo entry; the tax-1 pair likewise comes
                // from the tax2Combo entry.
                invoice.setTax2Ref(panel.tax2Ref);
                invoice.setTax2Code(panel.tax2Code);
                invoice.setTax1Ref(panel.tax1Ref);
                invoice.setTax1Code(panel.tax1Code);
                try {
                    // A date that cannot be converted warns at the date field and stops the
                    // submit.
                    invoice.setDate(NumberUtil.toSqlDate(panel.dateField.getDate()));
                } catch (Exception e) {
                    DialogUtil.showWarning(panel.dateField, "Enter the valid date");
                    return;
                }
                // Both account ids are looked up by selected name; a name missing from the map
                // ends in the catch below.
                invoice.setDrAccountId(((AccountRecord) AppContext.getInstance().getAccountsByName().get(panel.drAccountCombo.getSelectedName())).getId());
                invoice.setServiceProviderId(((AccountRecord) AppContext.getInstance().getAccountsByName().get(panel.serviceProviderCombo.getSelectedName())).getId());
                // The reference number is always sent as null.
                invoice.setReferenceNo(null);
                try {
                    // Blank credit days mean 0. Other text must parse as an int without trimming,
                    // so "12 " with a trailing space warns just as letters do.
                    if (panel.creditDaysField.getText().length() == 0) {
                        invoice.setCreditDays(0);
                    } else {
                        invoice.setCreditDays(Integer.parseInt(panel.creditDaysField.getText()));
                    }
                } catch (Exception e) {
                    DialogUtil.showWarning(panel.creditDaysField, "Enter no of days");
                    return;
                }
                // Each optional shipping field sends null when empty and its text as typed
                // otherwise; a field holding only spaces is sent as spaces.
                if (panel.paymentTermsField.getText().length() == 0) {
                    invoice.setPaymentTerms(null);
                } else {
                    invoice.setPaymentTerms(panel.paymentTermsField.getText());
                }
                if (panel.deliveryModeField.getText().length() == 0) {
                    invoice.setDeliveryMode(null);
                } else {
                    invoice.setDeliveryMode(panel.deliveryModeField.getText());
                }
                if (panel.destinationField.getText().length() == 0) {
                    invoice.setDestination(null);
                } else {
                    invoice.setDestination(panel.destinationField.getText());
                }
                if (panel.deliveryTermsField.getText().length() == 0) {
                    invoice.setDeliveryTerms(null);
                } else {
                    invoice.setDeliveryTerms(panel.deliveryTermsField.getText());
                }
                if (panel.grVehicleField.getText().length() == 0) {
                    invoice.setGrVehicleNo(null);
                } else {
                    invoice.setGrVehicleNo(panel.grVehicleField.getText());
                }
                if (panel.noOfCasesField.getText().length() == 0) {
                    invoice.setNoOfCases(null);
                } else {
                    invoice.setNoOfCases(panel.noOfCasesField.getText());
                }
                // Weights, invoice amount and round-off are read straight from their text, keeping
                // their sign.
                invoice.setGrossWeight(NumberUtil.toBigDecimal(panel.grossWeightField.getText()));
                invoice.setNetWeight(NumberUtil.toBigDecimal(panel.netWeightField.getText()));
                invoice.setInvoiceAmount(NumberUtil.toBigDecimal(panel.invoiceAmountField.getText()));
                invoice.setRoundOff(NumberUtil.toBigDecimal(panel.roundOffField.getText()));
                // Only in edit mode does the record become a modify request carrying the loaded
                // record's id.
                if (panel.editing) {
                    invoice.setModifyRequest(panel.editing);
                    invoice.setId(panel.currentInvoice.getId());
                }
                // Remarks are trimmed; the invoice date is converted without its own catch, so a
                // failure there falls to the outer catch.
                invoice.setRemarks(panel.narrationField.getText().trim());
                invoice.setInvoiceDate(NumberUtil.toSqlDate(panel.invoiceDateField.getDate()));
                // Submit is disabled before sending to block a double post. It stays disabled
                // until clearForm or setSubmitEnabled(true) runs; an exception caught below
                // enables it again.
                panel.setSubmitEnabled(false);
                // A null or empty item list is replaced by a new empty Vector.
                if (panel.itemList != null && panel.itemList.size() > 0) {
                    invoice.setItems(panel.itemList);
                } else {
                    invoice.setItems(new Vector());
                }
                AppContext.getInstance().submitInvoice(invoice);
            } catch (Exception e) {
                // Any failure while building or sending lands here; submit is enabled again so the
                // user can retry.
                e.printStackTrace();
                DialogUtil.showError(panel, "Journal invoice could not be submitted.");
                panel.setSubmitEnabled(true);
            }
        }
    }

    /**
     * Asks for confirmation against repairComponent; only an answer of 0 closes it and enables
     * submit again.
     */
    static void cancelActionPerformed(AssetJournalInvoicePanel panel, ActionEvent event) {
        if (panel.repairComponent != null
                && DialogUtil.confirm(panel.repairComponent, "Do you want to close this Form ", "cancel") == 0) {
            panel.repairComponent.close();
            panel.setSubmitEnabled(true);
        }
    }

    /**
     * Moves focus to the entry date editor, the first stop in the focus order, when the panel is
     * shown.
     */
    static void panelComponentShown(AssetJournalInvoicePanel panel, ComponentEvent event) {
        panel.dateField.dateEditor.requestFocus();
    }

    /**
     * Focus arriving on the panel itself is passed on to the entry date editor.
     */
    static void panelFocusGained(AssetJournalInvoicePanel panel, FocusEvent event) {
        panel.dateField.dateEditor.requestFocus();
    }

    /**
     * Each focus-gained handler like this selects the field's whole text, so typing replaces the
     * old value instead of adding to it.
     */
    static void invoiceNoFocusGained(AssetJournalInvoicePanel panel, FocusEvent event) {
        panel.invoiceNoField.selectAll();
    }

    static void creditDaysFocusGained(AssetJournalInvoicePanel panel, FocusEvent event) {
        panel.creditDaysField.selectAll();
    }

    static void tax1AmountFocusGained(AssetJournalInvoicePanel panel, FocusEvent event) {
        panel.tax1AmountField.selectAll();
    }

    /**
     * Leaving tax-1 only recalculates the total; a hand-edited tax-1 does not change tax-2 until
     * updateTax2Amount runs again.
     */
    static void tax1AmountFocusLost(AssetJournalInvoicePanel panel, FocusEvent event) {
        panel.recalculateTotals(panel.invoiceAmountField);
    }

    static void tax2AmountFocusGained(AssetJournalInvoicePanel panel, FocusEvent event) {
        panel.tax2AmountField.selectAll();
    }

    /**
     * A hand-edited tax-2 flows into the total through the same recalculation.
     */
    static void tax2AmountFocusLost(AssetJournalInvoicePanel panel, FocusEvent event) {
        panel.recalculateTotals(panel.invoiceAmountField);
    }

    static void deliveryModeFocusGained(AssetJournalInvoicePanel panel, FocusEvent event) {
        panel.deliveryModeField.selectAll();
    }

    static void grVehicleFocusGained(AssetJournalInvoicePanel panel, FocusEvent event) {
        panel.grVehicleField.selectAll();
    }

    static void destinationFocusGained(AssetJournalInvoicePanel panel, FocusEvent event) {
        panel.destinationField.selectAll();
    }

    static void deliveryTermsFocusGained(AssetJournalInvoicePanel panel, FocusEvent event) {
        panel.deliveryTermsField.selectAll();
    }

    static void paymentTermsFocusGained(AssetJournalInvoicePanel panel, FocusEvent event) {
        panel.paymentTermsField.selectAll();
    }

    static void noOfCasesFocusGained(AssetJournalInvoicePanel panel, FocusEvent event) {
        panel.noOfCasesField.selectAll();
    }

    static void grossWeightFocusGained(AssetJournalInvoicePanel panel, FocusEvent event) {
        panel.grossWeightField.selectAll();
    }

    /**
     * Blank text is left blank. Other text is parsed with three as the places argument and written
     * back; text that fails to parse keeps what was typed and shows a warning.
     */
    static void grossWeightFocusLost(AssetJournalInvoicePanel panel, FocusEvent event) {
        try {
            if (panel.grossWeightField.getText().length() == 0) {
                return;
            }
            BigDecimal weight = panel.formatter.parse(3, panel.grossWeightField.getText());
            panel.grossWeightField.setText(weight.toString());
        } catch (Exception e) {
            DialogUtil.showWarning(panel, "Enter the valid data");
        }
    }

    static void netWeightFocusGained(AssetJournalInvoicePanel panel, FocusEvent event) {
        panel.netWeightField.selectAll();
    }

    /**
     * Same rules as the gross weight handler, with a slightly different warning text.
     */
    static void netWeightFocusLost(AssetJournalInvoicePanel panel, FocusEvent event) {
        try {
            if (panel.netWeightField.getText().length() == 0) {
                return;
            }
            BigDecimal weight = panel.formatter.parse(3, panel.netWeightField.getText());
            panel.netWeightField.setText(weight.toString());
        } catch (Exception e) {
            DialogUtil.showWarning(panel, "Enter Valid data");
        }
    }

    static void amountFocusGained(AssetJournalInvoicePanel panel, FocusEvent event) {
        panel.amountField.selectAll();
    }

    /**
     * Overwrites any assessable value typed earlier with the absolute amount, rounded; for example
     * -500 gives an assessable value of 500.00. The tax chain and the total are then recomputed
     * from it.
     */
    static void amountFocusLost(AssetJournalInvoicePanel panel, FocusEvent event) {
        panel.assessableValueField.setText(panel.formatter.round(AppContext.getInstance().getDecimalPlaces(), NumberUtil.toBigDecimal(panel.amountField.getText()).abs()).toString());
        panel.updateTax1Amount();
    }

    static void roundOffFocusGained(AssetJournalInvoicePanel panel, FocusEvent event) {
        panel.roundOffField.selectAll();
    }

    /**
     * Blank text is left for recalculateTotals to handle; text that fails to parse becomes 0.00
     * before the total is recalculated.
     */
    static void roundOffFocusLost(AssetJournalInvoicePanel panel, FocusEvent event) {
        try {
            if (panel.roundOffField.getText().trim().length() != 0) {
                BigDecimal roundOff = panel.formatter.parse(AppContext.getInstance().getDecimalPlaces(), panel.roundOffField.getText());
                panel.roundOffField.setText(roundOff.toString());
            }
        } catch (Exception e) {
            panel.roundOffField.setText("0.00");
        }
        panel.recalculateTotals(panel.invoiceAmountField);
    }

    static void remarksFocusGained(AssetJournalInvoicePanel panel, FocusEvent event) {
        panel.narrationField.selectAll();
    }

    /**
     * Trims non-blank remarks; text of only spaces is left unchanged here, and submit trims it
     * anyway.
     */
    static void remarksFocusLost(AssetJournalInvoicePanel panel, FocusEvent event) {
        if (panel.narrationField.getText().trim().length() != 0) {
            panel.narrationField.setText(panel.narrationField.getText().trim());
        }
    }

    static void assessableValueFocusGained(AssetJournalInvoicePanel panel, FocusEvent event) {
        panel.assessableValueField.selectAll();
    }

    /**
     * Lets the assessable value differ from the amount; its sign is dropped. Invalid text resets
     * it to 0.00 and returns without recomputing taxes, so the tax amounts keep values based on
     * the old base.
     */
    static void assessableValueFocusLost(AssetJournalInvoicePanel panel, FocusEvent event) {
        try {
            BigDecimal value = panel.formatter.parse(AppContext.getInstance().getDecimalPlaces(), panel.assessableValueField.getText().trim()).abs();
            panel.assessableValueField.setText(value.toString());
        } catch (Exception e) {
            DialogUtil.showWarning(panel, "Enter valid amount.");
            panel.assessableValueField.setText("0.00");
            return;
        }
        panel.updateTax1Amount();
    }

    /**
     * Fired when either account combo changes. Credit days are copied from the service provider
     * only when its value is non-zero, so a zero keeps whatever was entered before. A service
     * provider that is blank or not a ledger leaves them as they are.
     */
    static void accountSelected(AssetJournalInvoicePanel panel, ActionEvent event) {
        // On a clash the warning shows and credit days are not touched.
        if (panel.drAccountCombo.getSelectedName().equals(panel.serviceProviderCombo.getSelectedName())) {
            DialogUtil.showWarning(panel, "Both accounts cannot be same.");
            return;
        }
        // Credit days come from the service provider looked up by its selected name.
        AccountRecord account = (AccountRecord) AppContext.getInstance().getAccountsByName().get(panel.serviceProviderCombo.getSelectedName());
        if (account != null && account.getCreditDays() != 0L) {
            panel.creditDaysField.setText(String.valueOf(account.getCreditDays()));
        }
    }

    /**
     * Shows a reminder when the invoice amount is zero or negative; it only informs and changes no
     * field.
     */
    static void verifyInvoiceAmountSet(AssetJournalInvoicePanel panel, ActionEvent event) {
        if (panel.formatter.parse(AppContext.getInstance().getDecimalPlaces(), panel.invoiceAmountField.getText()).compareTo(BigDecimal.ZERO) <= 0) {
            DialogUtil.showMessage(panel.repairComponent, "Please set invoice amount first");
        }
    }
}
