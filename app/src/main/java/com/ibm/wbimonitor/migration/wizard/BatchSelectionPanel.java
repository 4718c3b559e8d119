/*
 * Builds the wizard page where the user picks a migration batch to resume or starts a new one.
 * getBatchesTable reads the batches into the shared tableData array, which backs the table and, on
 * the Mon4 path, also feeds the timeline of date blocks built by createTimeLine. Choosing a batch,
 * through the Resume button, a double-click on a batch block, the New Batch button or a
 * double-click on a gap block, records the batch id, and on the Mon4 path its extraction dates, in
 * the migration properties. It then enables and fires the wizard's Next button. doValidation later
 * accepts the page only if a batch id was stored.
 */
package com.ibm.wbimonitor.migration.wizard;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableModel;

public class BatchSelectionPanel extends WizardPanel {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007.";
	private static final Logger logger = Logger.getLogger(Wizard.class.getName());

	private static final long serialVersionUID = 1L;
	
	/**
	 * Rows map straight to tableData indices because no row sorter is installed and column
	 * reordering is turned off in initialize.
	 */
	private JTable batchsTable;
	
	/**
	 * Filled by getBatchesTable; row i holds id, pending step name and, on the Mon4 path, start
	 * and end dates as yyyy-MM-dd strings that createTimeLine parses back.
	 */
	private Object[][] tableData;
	
	private String[] columnTitles;
	
	private JButton startNewBatchBtn;
	
	private JButton resumeBatchBtn;
	
	private String currentBatchId;
	
	/**
	 * Pending step of the batch last created or resumed; doValidation rejects the page while it is
	 * -1.
	 */
	private int currentPendingStep;
	
	/**
	 * Day-precision format shared by table cells, tooltips and stored extraction dates, so all
	 * dates compare at whole-day granularity.
	 */
	private SimpleDateFormat df;

	@Override
	public void initialize() {
		// The formatter must exist before getBatchesTable and createTimeLine run, since both use
		// it.
		df = new SimpleDateFormat("yyyy-MM-dd");
		logger.setUseParentHandlers(false);
		logger.info(Messages.getString("BatchSelectionPanel.InitBatchesPanel"));
		setLayout(new BorderLayout());
		JPanel btnsPanel = new JPanel(new FlowLayout());
		resumeBatchBtn = new JButton(Messages.getString("BatchSelectionPanel.ResumeBatch.Button.Text"));
		resumeBatchBtn.addActionListener(new ResumeBatchBtnActionListner());
		btnsPanel.add(resumeBatchBtn);
		
		startNewBatchBtn = new JButton(Messages.getString("BatchSelectionPanel.NewBatch.Button.Text"));
		startNewBatchBtn.addActionListener(new NewBatchBtnActionListner());
		btnsPanel.add(startNewBatchBtn);
		
		JPanel tablePanel = new JPanel(new BorderLayout());
		tablePanel.setPreferredSize(new Dimension(400, 200));
		
		// Must run before createTimeLine, which reads the tableData this call fills.
		batchsTable = getBatchesTable();
		JScrollPane scrollPane = new JScrollPane(batchsTable);
		batchsTable.getTableHeader().setReorderingAllowed(false);
		batchsTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		tablePanel.add(batchsTable.getTableHeader(), BorderLayout.NORTH);
		tablePanel.add(scrollPane, BorderLayout.CENTER);
		
		JPanel btnTablePanel = new JPanel(new BorderLayout());
		btnTablePanel.add(tablePanel, BorderLayout.NORTH);
		btnTablePanel.add(btnsPanel, BorderLayout.CENTER);
		// The timeline needs the date columns, which only the Mon4 path fills; a parse failure
		// just leaves the timeline out of the page.
		if (WizardController.isMon4Path()) {
			try {
				btnTablePanel.add(createTimeLine(), BorderLayout.SOUTH);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		add(btnTablePanel, BorderLayout.NORTH);
		
		JTextArea helpText = new JTextArea(Messages.getString("BatchSelectionPanel.Help.Text"));
		helpText.setEditable(false);
		helpText.setLineWrap(true);
		helpText.setWrapStyleWord(true);
		helpText.setBackground(UIManager.getColor("Label.background"));
		helpText.setFont(UIManager.getFont("Label.font"));
		JScrollPane helpScrollPane = new JScrollPane(helpText,
                ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		helpScrollPane.setBorder(BorderFactory.createEmptyBorder(30, 0, 0, 0));
		add(helpScrollPane, BorderLayout.SOUTH);
		
		validate();

	}
	
	/**
	 * Lays out one coloured block per batch in start-date order, with grey gap blocks for
	 * uncovered days between batches. Each block's width is its share of the overall date range
	 * scaled to 490 pixels, with a floor of 5 pixels.
	 */
	private Component createTimeLine() throws ParseException {
		final int PANEL_LENGTH = 490;
		ArrayList<TimePeriod> timePeriodsList = new ArrayList<TimePeriod>();
		// The denominator for every block width, taken from the batches handler rather than from
		// the table rows.
		long totalTimeRange = WizardController.getBatchesHandler().getMaxEndDate() - WizardController.getBatchesHandler().getMinStartDate();
		int compPanelLength = 0;
		// Maps each start date to the table rows that start on it, in table order, so rows sharing
		// a start date can be handed out one at a time after sorting.
		HashMap<Long, ArrayList<Integer>> sortStartDataMap = new HashMap<Long, ArrayList<Integer>>();
		Long[] startTimes = new Long[tableData.length];
		for (int i=0; i<tableData.length; i++) {
			String startDateStr = (String)tableData[i][2];
			Long startDate = df.parse(startDateStr).getTime();
			startTimes[i] = startDate;
			if (!sortStartDataMap.containsKey(startDate)) {
				sortStartDataMap.put(startDate, new ArrayList<Integer>());
			}
			sortStartDataMap.get(startDate).add(i);
		}
		Arrays.sort(startTimes);
		for (int i=0; i<startTimes.length; i++) {
			// Taking the first entry consumes rows in table order. For example, rows 0 and 2 both
			// starting on the same day give a list [0, 2]; the first pass takes 0 and the next
			// takes 2.
			int index = sortStartDataMap.get(startTimes[i]).remove(0);
			String batchId = (String)tableData[index][0];
			String startDateStr = (String)tableData[index][2];
			String endDateStr = (String)tableData[index][3];
			long startDate = df.parse(startDateStr).getTime();
			long endDate = df.parse(endDateStr).getTime();
			// With a 100-day range, a 10-day batch gets 10/100*490 = 49 pixels. A 1-day batch
			// computes 4.9, truncates to 4 and is raised to the 5-pixel minimum.
			int lengthOfBlock = Math.max((int)(((double)(endDate - startDate))/totalTimeRange*PANEL_LENGTH), 5);
			compPanelLength += lengthOfBlock;
			TimePeriod tp = new TimePeriod(batchId, startDate, endDate, index, lengthOfBlock, getStepColor(WizardSteps.getStepCode((String)tableData[index][1])));
			timePeriodsList.add(tp);
			// Add a gap block when the next batch does not start where this one ends
			if (i+1 < startTimes.length) {
				// Peeks without removing, so this row is still the one the next pass takes.
				int nextBatchIndex = sortStartDataMap.get(startTimes[i+1]).get(0);
				String nextBatchStartDateStr = (String)tableData[nextBatchIndex][2];
				long nextBatchStartDate = df.parse(nextBatchStartDateStr).getTime();
				// Because both dates come from day-formatted strings, a batch ending on the same
				// day the next one starts produces no gap.
				if (endDate != nextBatchStartDate) {
					int lengthOfGapBlock = Math.max((int)(((double)(nextBatchStartDate - endDate))/totalTimeRange*PANEL_LENGTH), 5);
					// A table index of -1 marks the block as a gap, which getTimePeriodBlock uses
					// to give it a create-batch action instead of a select action.
					TimePeriod gapTP = new TimePeriod(Messages.getString("BatchSelectionPanel.UncoveredTimePeriod"), endDate, nextBatchStartDate, -1, lengthOfGapBlock, Color.GRAY);
					compPanelLength += lengthOfGapBlock;
					timePeriodsList.add(gapTP);
				}
			}
		}
		
		JPanel timeLinePanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
		// The 5-pixel minimum can push the summed widths past 490, so the panel grows to fit them
		// all on one row.
		timeLinePanel.setPreferredSize(new Dimension(Math.max(PANEL_LENGTH, compPanelLength), 40));
		
		for (int i=0; i<timePeriodsList.size(); i++) {
			TimePeriod cur = timePeriodsList.get(i);
			timeLinePanel.add(getTimePeriodBlock(cur));
		}
		
		JPanel panel = new JPanel(new BorderLayout());
		panel.add(timeLinePanel, BorderLayout.NORTH);
		panel.add(getColorMap(), BorderLayout.BEFORE_LINE_BEGINS);
		return panel;
	}
	
	/**
	 * Builds the legend, pairing each label with a swatch whose colour comes from the same
	 * getStepColor mapping the blocks use.
	 */
	private JPanel getColorMap() {
		JPanel colorMap = new JPanel(new FlowLayout());
		String[] mapArray = {WizardSteps.DATA_EXTRACTION_STEP_TEXT,
				WizardSteps.DATA_TRANSFORMATION_STEP_TEXT,
				WizardSteps.DATA_IMPORT_STEP_TEXT,
				WizardSteps.FINISHED_STEP_TEXT,
				Messages.getString("BatchSelectionPanel.UncoveredTimePeriod")
		};
		for (String key : mapArray) {
			colorMap.add(getColorMapKey(key));
			colorMap.add(new JLabel(key));
		}
		return colorMap;
	}

	private JPanel getColorMapKey(String stepName) {
		JPanel key = new JPanel();
		int stepCode = WizardSteps.getStepCode(stepName);
		key.setBackground(getStepColor(stepCode));
		key.setPreferredSize(new Dimension(7, 7));
		key.setBorder(BorderFactory.createLineBorder(Color.BLACK));
		return key;
	}

	/**
	 * Turns one period into a fixed-size coloured panel with a tooltip showing its name and dates.
	 */
	private JPanel getTimePeriodBlock(final TimePeriod tp) {
		JPanel block = new JPanel();
		block.setPreferredSize(new Dimension(tp.width, 40));
		block.setBackground(tp.color);
		block.setBorder(BorderFactory.createLineBorder(Color.BLACK));
		if (tp.tableIndex != -1) {
			block.addMouseListener(new MouseListener(){

				public void mouseClicked(MouseEvent event) {
					// A single click selects the matching table row, so the Resume handler below
					// can read it from the table selection.
					batchsTable.setRowSelectionInterval(tp.tableIndex, tp.tableIndex);
					if (event.getClickCount() >= 2) {
						// A double-click reuses the Resume button's handler rather than repeating
						// its logic.
						resumeBatchBtn.doClick();
					}
				}

				public void mouseEntered(MouseEvent event) {
				}

				public void mouseExited(MouseEvent event) {
				}

				public void mousePressed(MouseEvent event) {
				}

				public void mouseReleased(MouseEvent event) {
				}
				
			});
		} else {
			block.addMouseListener(new MouseListener() {

				public void mouseClicked(MouseEvent event) {
					if (event.getClickCount() >= 2) {
						// A double-click on a gap asks the handler for a new batch spanning
						// exactly the uncovered dates.
						createNewBatch(tp.startTime.longValue(), tp.endTime.longValue());
					}
				}

				public void mouseEntered(MouseEvent event) {
				}

				public void mouseExited(MouseEvent event) {
				}

				public void mousePressed(MouseEvent event) {
				}

				public void mouseReleased(MouseEvent event) {
				}
				
			});
		}
		
		// Wrapped in html tags so Swing renders any markup contained in the message strings.
		block.setToolTipText("<html>" + tp.periodName + Messages.getString("BatchSelectionPanel.startDate") + df.format(new Date(tp.startTime)) +
				Messages.getString("BatchSelectionPanel.endDate") + df.format(new Date(tp.endTime)) + "</html>");
		return block;
	}
	
	/**
	 * One timeline block: a batch (tableIndex is its table row) or a gap (tableIndex -1), with its
	 * pixel width and fill colour. compareTo orders by start time.
	 */
	private class TimePeriod implements Comparable<TimePeriod> {
		int tableIndex;
		String periodName;
		Long startTime;
		Long endTime;
		int width;
		Color color;
		public TimePeriod() {
			super();
		}
		
		public TimePeriod(String periodName, long startTime, long endTime, int tableIndex, int width, Color color) {
			this.periodName = periodName;
			this.startTime = startTime;
			this.endTime = endTime;
			this.tableIndex = tableIndex;
			this.width = width;
			this.color = color;
		}

		public int compareTo(TimePeriod other) {
			return this.startTime.compareTo(other.startTime);
		}
		
		
	}
	
	/**
	 * Colours a block by its pending step code; codes outside the four listed fall back to grey,
	 * the colour also used for gaps.
	 */
	private Color getStepColor(int stepCode) {
		switch (stepCode) {
		case 6 : return Color.PINK;
		case 7 : return Color.ORANGE;
		case 8 : return Color.BLUE;
		case 9 : return Color.GREEN;
		default : return Color.GRAY;
		}
	} 
	
	/**
	 * Loads the batches and builds a read-only table over them. It sets tableData and columnTitles
	 * as side effects that other methods read.
	 */
	private JTable getBatchesTable() {
		logger.info(Messages.getString("BatchSelectionPanel.ReadingBatchesInfo"));
		JTable table = new JTable();
		// The handler is told to read batch info before its list is fetched.
		WizardController.getBatchesHandler().readBatchesInfo();
		List<Batch> batches = WizardController.getBatchesHandler().getBatches();
 
		if (WizardController.isMon4Path()){
			columnTitles = new String[]{Messages.getString("BatchSelectionPanel.BatchId.Column.Title"),
					Messages.getString("BatchSelectionPanel.PendingStep.Column.Title"),
					Messages.getString("BatchSelectionPanel.StartDate.Column.Title"),
					Messages.getString("BatchSelectionPanel.EndDate.Column.Title")};
		} else {
			columnTitles = new String[]{Messages.getString("BatchSelectionPanel.BatchId.Column.Title"),
					Messages.getString("BatchSelectionPanel.PendingStep.Column.Title")};
		}
		if (batches.size() > 0) {
			if (WizardController.isMon4Path()) {
				tableData = new Object[batches.size()][4];
				for (int i=0; i<batches.size(); i++) {
					tableData[i][0] = batches.get(i).getBatchId();
					tableData[i][1] = WizardSteps.getStepName(batches.get(i).getPendingStep());
					// SimpleDateFormat accepts a Number as epoch milliseconds, so the Long is
					// formatted as a day string.
					tableData[i][2] = df.format(Long.valueOf(new Date(batches.get(i).getStartDate()).getTime()));
					tableData[i][3] = df.format(Long.valueOf(new Date(batches.get(i).getEndDate()).getTime()));
				}
				columnTitles = new String[]{Messages.getString("BatchSelectionPanel.BatchId.Column.Title"),
						Messages.getString("BatchSelectionPanel.PendingStep.Column.Title"),
						Messages.getString("BatchSelectionPanel.StartDate.Column.Title"),
						Messages.getString("BatchSelectionPanel.EndDate.Column.Title")};
			} else {
				tableData = new Object[batches.size()][2];
				for (int i=0; i<batches.size(); i++) {
					tableData[i][0] = batches.get(i).getBatchId();
					tableData[i][1] = WizardSteps.getStepName(batches.get(i).getPendingStep());
				}
				columnTitles = new String[]{Messages.getString("BatchSelectionPanel.BatchId.Column.Title"),
						Messages.getString("BatchSelectionPanel.PendingStep.Column.Title")};
			}
		} else {
			// The column titles chosen above still apply, so the table has its columns and the
			// width settings below find columns 0 and 1 even with no rows.
			tableData = new Object[0][0];
		}
		
		table.setModel(new DefaultTableModel(tableData, columnTitles){
			private static final long serialVersionUID = 1L;

			@Override
			public boolean isCellEditable(int row, int column) {
				return false;
			}

		});
		
		table.getColumnModel().getColumn(0).setPreferredWidth(150);
		table.getColumnModel().getColumn(1).setPreferredWidth(130);
		
		return table;
	}

	@Override
	protected boolean doValidation(WorkProgress progress) {
		String batchId = WizardController.getMigrationProperties().getProperty("migration.batch.id");
		if (batchId != null && !batchId.equals("") && currentPendingStep != -1) {
			logger.fine(Messages.getString("BatchSelectionPanel.BatchsValidated"));
			return true;
		}
		return false;
	}

	public int getCurrentPendingStep() {
		return currentPendingStep;
	}
	
	private class NewBatchBtnActionListner implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			createNewBatch();
		}
	}
	
	/**
	 * Creates a batch with the handler's default settings; a null result leaves the page and
	 * properties untouched.
	 */
	private void createNewBatch() {
		try {
	 		Batch newBatch = WizardController.getBatchesHandler().createNewDefaultBatch();
			if (newBatch != null) {
				logger.fine(Messages.getString("BatchSelectionPanel.NewBatchStarted")+newBatch.getBatchId());
				currentBatchId = newBatch.getBatchId();
				currentPendingStep = newBatch.getPendingStep();
				WizardController.getMigrationProperties().setProperty("migration.batch.id", newBatch.getBatchId());
				if(WizardController.isMon4Path()) {
					WizardController.getMigrationProperties().setProperty("migration.extraction.startDate", df.format(new Date(newBatch.getStartDate())));
					WizardController.getMigrationProperties().setProperty("migration.extraction.endDate", df.format(new Date(newBatch.getEndDate())));
					// On the Mon4 path, the extraction dates are written before the handler is
					// asked to update its property values.
					WizardController.getBatchesHandler().updatePropertiesValue();
				}
				WizardController.enableNextButton();
				// Enabling first is needed so that the simulated Next click can move the wizard
				// forward.
				WizardController.simulateNextButton();
			} 
		} catch (ParseException e1) {
			e1.printStackTrace();
		} 
 	}
	
	/**
	 * Same flow as the default-batch version, but the batch covers the given start and end times,
	 * taken from a double-clicked gap block.
	 */
	private void createNewBatch(long startTime, long endTime) {
		try {
	 		Batch newBatch = WizardController.getBatchesHandler().createNewBatch(startTime, endTime);
			if (newBatch != null) {
				logger.fine(Messages.getString("BatchSelectionPanel.NewBatchStarted")+newBatch.getBatchId());
				currentBatchId = newBatch.getBatchId();
				currentPendingStep = newBatch.getPendingStep();
				WizardController.getMigrationProperties().setProperty("migration.batch.id", newBatch.getBatchId());
				if(WizardController.isMon4Path()) {
					WizardController.getMigrationProperties().setProperty("migration.extraction.startDate", df.format(new Date(newBatch.getStartDate())));
					WizardController.getMigrationProperties().setProperty("migration.extraction.endDate", df.format(new Date(newBatch.getEndDate())));
					WizardController.getBatchesHandler().updatePropertiesValue();
				}
				WizardController.enableNextButton();
				WizardController.simulateNextButton();
			} 
		} catch (ParseException e1) {
			e1.printStackTrace();
		} 
 	}
	
	private class ResumeBatchBtnActionListner implements ActionListener {

		public void actionPerformed(ActionEvent e) {
			// A selected row index can index tableData directly because the table neither sorts
			// nor filters rows.
			int selectedRow = batchsTable.getSelectedRow();
			if (selectedRow != -1) {
				Batch selectedBatch = WizardController.getBatchesHandler().getBatchById((String)tableData[selectedRow][0]);
				
				// Step code 9 marks a finished batch
				if (selectedBatch.getPendingStep() != 9) {
					currentBatchId = selectedBatch.getBatchId();
					currentPendingStep = selectedBatch.getPendingStep();
					WizardController.getMigrationProperties().setProperty("migration.batch.id", currentBatchId);
					if(WizardController.isMon4Path()) {
						WizardController.getMigrationProperties().setProperty("migration.extraction.startDate", df.format(new Date(selectedBatch.getStartDate())));
						WizardController.getMigrationProperties().setProperty("migration.extraction.endDate", df.format(new Date(selectedBatch.getEndDate())));
					}
					WizardController.enableNextButton();
					WizardController.simulateNextButton();
				} else {
					JOptionPane.showMessageDialog(WizardController.getWizard(), Messages.getString("BatchSelectionPanel.BatchIsCompleted.Message.Text"), Messages.getString("BatchSelectionPanel.Information.Message.Title"), JOptionPane.INFORMATION_MESSAGE);
				}
			} else {
				// Reached when nothing is selected, whether the Resume button or a double-clicked
				// block triggered the action.
				JOptionPane.showMessageDialog(WizardController.getWizard(), Messages.getString("BatchSelectionPanel.SelectBatchToResume.Message.Text"), Wizard.INFORMATION_MSG_TITLE, JOptionPane.INFORMATION_MESSAGE);
			}
		}
		
	}

}
