/*
 * Turns a click on the grid's ShowInstances menu item into a browser-side call that carries the
 * selected data cell's context as JSON. handleClickEvent reads the first selected grid cell, then
 * walks the members of its row tuple, its column tuple and the selected member of each selectable
 * slicer dimension. It sorts each member into a list of dimension path entries or a map of
 * measures, with every descriptor string built by extractDimLevelInfo. The two JSON texts are
 * escaped and passed to a browser function named after the blox. handleSelectedEvent and
 * handleRightClickEvent disable that menu item while the component named chart is the target and
 * enable it otherwise.
 */
package com.ibm.wbimonitor.web.dimensional;

import com.alphablox.blox.DataBlox;
import com.alphablox.blox.PresentBlox;
import com.alphablox.blox.data.mdb.Cell;
import com.alphablox.blox.data.mdb.Dimension;
import com.alphablox.blox.data.mdb.MDBResultSet;
import com.alphablox.blox.data.mdb.Member;
import com.alphablox.blox.data.mdb.Tuple;
import com.alphablox.blox.data.mdb.TupleMember;
import com.alphablox.blox.uimodel.BloxModel;
import com.alphablox.blox.uimodel.GridBrixModel;
import com.alphablox.blox.uimodel.PresentBloxModel;
import com.alphablox.blox.uimodel.core.Component;
import com.alphablox.blox.uimodel.core.ComponentContainer;
import com.alphablox.blox.uimodel.core.MenuItem;
import com.alphablox.blox.uimodel.core.RightClickMenu;
import com.alphablox.blox.uimodel.core.event.ClickEvent;
import com.alphablox.blox.uimodel.core.event.IEventHandler;
import com.alphablox.blox.uimodel.core.event.RightClickEvent;
import com.alphablox.blox.uimodel.core.event.SelectedEvent;
import com.alphablox.blox.uimodel.core.grid.GridCell;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;

import java.util.Locale;
import java.util.ResourceBundle;

 public class DrillThroughMenuItemHandler implements IEventHandler {
		public static final String COPYRIGHT = "Copyright IBM Corporation 2008, 2011.";
		/**
		 * handleClickEvent acts only on a clicked component with this name, and the selection and
		 * right-click handlers look up the item by it to enable or disable it.
		 */
		private final String DRILL_THROUGH_MENU_ITEM_NAME = "ShowInstances";

		/**
		 * handleRightClickEvent touches the menu only for this event name; any other name falls
		 * through and returns true.
		 */
		private final String RIGHT_CLICK_EVENT = "RightClickEvent";
		
		private PresentBlox blox;
		/**
		 * Filled from the constructor's comma-separated argument by a plain split, so each entry
		 * is compared exactly as written, spaces included, though without regard to case.
		 */
		private String[] dateDims;
		/**
		 * Prefix of the browser function called at the end of handleClickEvent: a blox named Rpt1
		 * calls Rpt1_passParamsForC2A.
		 */
		private String namespace;
		private Locale locale;

		public DrillThroughMenuItemHandler(PresentBlox blox, String dateDim, Locale locale) {
			this.blox = blox;
			namespace = blox.getBloxName();
			dateDims = dateDim.split(",");
			this.locale = locale;
		}

		public boolean handleClickEvent( ClickEvent event ) throws Exception {
			PresentBloxModel presentBloxModel = blox.getPresentBloxModel();
			DataBlox dataBlox = blox.getDataBlox();
			MDBResultSet rs = (MDBResultSet) dataBlox.getResultSet();

			GridBrixModel gbm = presentBloxModel.getGrid();

			// These lookups run before the try block, so a missing bundle or key throws out of
			// this method instead of reaching the error alert below.
			ResourceBundle resourceBundle = 
				ResourceBundle.getBundle("com.ibm.wbimonitor.web.i18n.dimensional_message", locale);
			String selectDataCellMsg = resourceBundle.getString("select.datacell");
			String errMessage = resourceBundle.getString("error.drillthrough");

			Component clickedComp = event.getComponent();
			if(clickedComp == null){
				return false;
			}
			
			try{
				// Any exception in this block, including one from a slicer dimension with no
				// selected member, ends in the localized error alert; clicks on other components
				// return false.
				if (DRILL_THROUGH_MENU_ITEM_NAME.equals(clickedComp.getName())) { 
					
					GridCell gc_[] = gbm.getSelectedCells();
					// With nothing selected the user is prompted to pick a data cell and the event
					// still counts as handled.
					if (gc_.length <= 0) {
						String js = "alert(\"" + selectDataCellMsg + "\");";
						presentBloxModel.sendClientCommand(js);
						
						return true;
					}
					GridCell gc =  gc_[0]; // Use the first selected cell
					
					// Maps the grid cell back to the result set; only a Cell carries the row and
					// column tuples read below, so anything else returns false without an alert.
					Object serverCellObj = gbm.findGridBrixCell(rs, gc);
					JSONObject measures = new JSONObject();
					JSONObject jObj = new JSONObject();
					JSONObject jValues = new JSONObject();
					JSONArray jArray = new JSONArray();
					
					// Header cells hold no data value, so they get the same prompt as an empty
					// selection.
					if ( gc.isRowHeader() || gc.isColumnHeader() ) {
						String js = "alert(\"" + selectDataCellMsg + "\");";
						presentBloxModel.sendClientCommand(js);
						
						return true;
					}
					
					if ( !(serverCellObj instanceof Cell) )
						return false;

					// The first cell of the row and of the column tells whether the grid shows row
					// headers and column headers; each tuple is read only when its headers exist.
					boolean cellRowHeader = gc.getRow().getCell(0).isRowHeader();
					boolean cellColHeader = gc.getColumn().getCell(0).isColumnHeader();
					if ( cellRowHeader ) {
						
						try {
							// Tuple 1 is taken for the row side; a failure while reading it is
							// only printed, and the column and slicer parts still run, so the
							// result can be partial.
							Tuple rowTuple = ((Cell)serverCellObj).getTuple(1);
							String dimLevelInfo_ = null;
							if(rowTuple != null){
								TupleMember[] rowTupleMembers = rowTuple.getMembers();
								for (int tMemIndex=0; tMemIndex<rowTupleMembers.length; tMemIndex++) {
									String uniqueName = rowTupleMembers[tMemIndex].getUniqueName();
									// For a unique name like [Orders].[Region].[East], splitting
									// on ].[ gives [Orders, Region and East], and the second
									// piece, Region, is the name matched against the date
									// dimensions.
									String dimName = uniqueName.split("\\]\\.\\[")[1];
									// Strip leftover brackets from the name
									if (dimName.indexOf('[') > -1) {
										dimName = dimName.split("\\[")[1];
									}
									if (dimName.indexOf(']') > -1) {
										dimName = dimName.split("]")[0];
									}
									int generation = (rowTupleMembers[tMemIndex]).getGenerationLevel();
									(rowTupleMembers[tMemIndex].getDimension()).getUniqueName();
									
									// Dimension type 1 is the measures dimension
									if((rowTupleMembers[tMemIndex].getDimension()).getType() != 1) {
										// Adds one path entry per generation from the member's own
										// down to 1, so a generation 3 member adds entries for 3,
										// 2 and 1; a date dimension keeps only the first, deepest
										// entry.
										for(;generation > 0; generation--)
										{
											JSONObject dimObj = new JSONObject();
											dimLevelInfo_ = extractDimLevelInfo(uniqueName, generation);
											dimObj.put("Dimensions", dimLevelInfo_);
											jArray.add(dimObj);

											if (isDateDimension(dimName))
												break;
										}
									}
									else {
										// The descriptor's first colon-separated field becomes the
										// key and the second the value in measuresData.
										dimLevelInfo_ = extractDimLevelInfo(uniqueName, generation);
										String array[] = dimLevelInfo_.split(":");
										measures.put(array[0], array[1]);
										jValues.put("measuresData", measures);
									}
								}
							}
						} 
						catch(Exception e){
							e.printStackTrace();
						}
					}

					if (cellColHeader) {

						try{
							// Tuple 0 is handled like the row tuple and feeds the same list and
							// measures map, so row entries come before column entries.
							Tuple colTuple = ((Cell)serverCellObj).getTuple(0);
							String dimLevelInfo_ = null;
							if(colTuple != null){
								TupleMember[] colTupleMembers = colTuple.getMembers();
								for (int tMemIndex=0; tMemIndex<colTupleMembers.length; tMemIndex++) {
									String uniqueName = colTupleMembers[tMemIndex].getUniqueName();
									String dimName = uniqueName.split("\\]\\.\\[")[1];
									// Strip leftover brackets from the name
									if (dimName.indexOf('[') > -1) {
										dimName = dimName.split("\\[")[1];
									}
									if (dimName.indexOf(']') > -1) {
										dimName = dimName.split("]")[0];
									}

									(colTupleMembers[tMemIndex].getDimension()).getUniqueName();
									int generation = (colTupleMembers[tMemIndex]).getGenerationLevel();
									if((colTupleMembers[tMemIndex].getDimension()).getType() != 1) {
										for(;generation > 0; generation--)
										{
											JSONObject dimObj = new JSONObject();
											dimLevelInfo_ = extractDimLevelInfo(uniqueName, generation);
											dimObj.put("Dimensions", dimLevelInfo_);
											jArray.add(dimObj);

											if (isDateDimension(dimName))
												break;
										}
									}
									else {
										dimLevelInfo_ = extractDimLevelInfo(uniqueName, generation);
										String array[] = dimLevelInfo_.split(":");
										measures.put(array[0], array[1]);
										jValues.put("measuresData", measures);
									}
								}
							}
						} 
						catch(Exception e){
							e.printStackTrace();
						}
					}
					// Each selectable slicer dimension contributes its first selected member; an
					// empty selection makes filterMbrs[0] throw, which ends in the error alert.
					Dimension[] selectedDim = dataBlox.getSelectableSlicerDimensions();

					for (int i=0; i < selectedDim.length; i++)
					{
						Member filterMbrs[] = dataBlox.getSelectedMembers(selectedDim[i]);

						String array[] = extractDimLevelInfo(filterMbrs[0].getUniqueName(), filterMbrs[0].getGenerationLevel()).split(":");
						Member parentMember = filterMbrs[0];
						boolean keepFlag = true;
						boolean dateDim = false;
						// Measures-dimension members go into the same measuresData map the tuples
						// fill.
						if(filterMbrs[0].getDimension().getType() == 1) {
							measures.put(array[0], array[1]);
							jValues.put("measuresData", measures);			
						}
						else {
							JSONObject dimObj = new JSONObject();
							dimObj.put("Dimensions", extractDimLevelInfo(filterMbrs[0].getUniqueName(), filterMbrs[0].getGenerationLevel()));
							jArray.add(dimObj);
							
							String dimName = filterMbrs[0].getUniqueName().split("\\]\\.\\[")[1];
							// Strip leftover brackets from the name
							if (dimName.indexOf('[') > -1) {
								dimName = dimName.split("\\[")[1];
							}
							if (dimName.indexOf(']') > -1) {
								dimName = dimName.split("]")[0];
							}

							dateDim = isDateDimension(dimName);
						
							// Unless the dimension is a date dimension, follows getParent up to
							// the root, adding one entry per ancestor; the first null parent
							// clears keepFlag and ends the loop.
							while (keepFlag && !dateDim) {
									parentMember = parentMember.getParent();
									if(parentMember != null) {
										JSONObject parentObj = new JSONObject();
										parentObj.put("Dimensions", extractDimLevelInfo(parentMember.getUniqueName(), parentMember.getGenerationLevel()));
										jArray.add(parentObj);
									}
									else
										keepFlag = false;
							}
						}
					}
					
					jObj.put("dimensionsData", jArray);
					// Both JSON texts are placed inside single-quoted JavaScript string literals,
					// which is why they are escaped first.
					String js = namespace + "_passParamsForC2A" + "('" + escapeForJsString(jObj.toString()) + "', '" + escapeForJsString(jValues.toString()) + "');";
					presentBloxModel.sendClientCommand(js);

					return true;
				}
			}
			catch(Exception e){
				e.printStackTrace();
				String js = "alert(\"" + errMessage + "\");";
				presentBloxModel.sendClientCommand(js);
				
				return true;
			}

			return false;
		}

		/**
		 * Builds a colon-separated descriptor from the unique name split on ].[ where the second
		 * piece is the dimension and piece level+1 the level name. For [Orders].[Region].[East] at
		 * level 1 the result is Region:East:1. A level whose piece does not exist throws
		 * ArrayIndexOutOfBoundsException.
		 */
		private String extractDimLevelInfo(String uniqueName, int level){
			String array[] = uniqueName.split("\\]\\.\\[");
			String dimName = array[1];
			String levelDimName = array[level + 1];

			// Strip leftover brackets from the names
			if (dimName.indexOf('[') > -1) {
				dimName = dimName.split("\\[")[1];
			}
			if (dimName.indexOf(']') > -1) {
				dimName = dimName.split("]")[0];
			}
			if (levelDimName.indexOf('[') > -1) {
				levelDimName = levelDimName.split("\\[")[1];
			}
			if (levelDimName.indexOf(']') > -1) {
				levelDimName = levelDimName.split("]")[0];
			}
			String dimLevelInfo = "";
			// Only date dimensions at levels 2, 3 and 4 take the branches below, and level 2 gives
			// the same three-field form as every other case.
			if(isDateDimension(dimName)) {
				if(level == 2) {
					dimLevelInfo = dimName + ":" + levelDimName + ":" + level;
					return dimLevelInfo;
				}
				else if(level == 3){
					// For [A].[Time].[Y].[2010].[Q1] at level 3, the level name is Q1 and piece 3
					// is 2010, giving Time:Q1:3:2010.
					String levelMem = uniqueName.split("\\]\\.\\[")[level];

					// Strip leftover brackets from the name
					if (levelMem.indexOf('[') > -1) {
						levelMem = levelMem.split("\\[")[1];
					}
					if (levelMem.indexOf(']') > -1) {
						levelMem = levelMem.split("]")[0];
					}

					dimLevelInfo = dimName + ":" + levelDimName + ":" + level + ":" + levelMem;
					return dimLevelInfo;
				}
				else if(level == 4){
					String levelMem = uniqueName.split("\\]\\.\\[")[level];
					// Strip leftover brackets from the name
					if (levelMem.indexOf('[') > -1) {
						levelMem = levelMem.split("\\[")[1];
					}
					if (levelMem.indexOf(']') > -1) {
						levelMem = levelMem.split("]")[0];
					}
					
					// At level 4 both piece 4 and piece 3 are appended, in that order, after the
					// level number.
					String levelMem_ = uniqueName.split("\\]\\.\\[")[level - 1];
					// Strip leftover brackets from the name
					if (levelMem_.indexOf('[') > -1) {
						levelMem_ = levelMem_.split("\\[")[1];
					}
					if (levelMem_.indexOf(']') > -1) {
						levelMem_ = levelMem_.split("]")[0];
					}
					dimLevelInfo = dimName + ":" + levelDimName + ":" + level + ":" + levelMem  + ":" + levelMem_;
					return dimLevelInfo;
				}
			}
			dimLevelInfo = dimName + ":" + levelDimName + ":" + level;

			return dimLevelInfo;
		}


		/**
		 * Enables or disables the drill-through item in the dataMenu container according to the
		 * component that fired the selection; returns false on every path, including when the menu
		 * or item is missing.
		 */
		public boolean handleSelectedEvent( SelectedEvent event ) throws Exception {
			PresentBlox presentBlox = blox;		
			BloxModel model = presentBlox.getBloxModel();
			ComponentContainer drillThroughMenu = (ComponentContainer) model.searchForComponent("dataMenu");
			if (drillThroughMenu == null)
				return false;
			Component drillThroughMenuItem = drillThroughMenu.findInContainer(DRILL_THROUGH_MENU_ITEM_NAME);
			if (drillThroughMenuItem == null)
				return false; 

			Component selectedComp = event.getComponent();//get component that fired event
			if(selectedComp == null){
				return false;
			}

			String selectedCompName = selectedComp.getName();

			if(selectedCompName.equals("chart")) {
				drillThroughMenuItem.setDisabled(true);
			}
			else {
				drillThroughMenuItem.setDisabled(false);
			}
			return false;
		}

		/**
		 * Applies the same chart rule to the attached right-click menu; returns false only when
		 * the event has no component, true otherwise.
		 */
		public boolean handleRightClickEvent(RightClickEvent event)
				throws Exception {

			BloxModel model = blox.getBloxModel();
			String eventName = event.getEventName();
			
			if(eventName.equals(RIGHT_CLICK_EVENT)) {
				RightClickMenu rightClickMenu = model.getAttachedRightClickMenu();

				Component clickedComp = event.getComponent();
				if(clickedComp == null){
					return false;
				}

				String selectedCompName = clickedComp.getName();

				if(selectedCompName.equals("chart")) {
					if (rightClickMenu != null) {
						MenuItem drillThroughMenu = (MenuItem) rightClickMenu.getMenu().findInContainer(DRILL_THROUGH_MENU_ITEM_NAME);
						if (drillThroughMenu != null) {
							drillThroughMenu.setDisabled(true);
						}
					}
				}
				else {
					if (rightClickMenu != null) {
						MenuItem drillThroughMenu = (MenuItem) rightClickMenu.getMenu().findInContainer(DRILL_THROUGH_MENU_ITEM_NAME);
						if (drillThroughMenu != null) {
							drillThroughMenu.setDisabled(false);
						}
					}

				}
			}

			return true;
		}

			/**
			 * Backslashes are doubled before quotes are escaped; in the other order the backslash
			 * added before each quote would itself be doubled and the quote would end the literal,
			 * e.g. it's must become it\'s.
			 */
			private String escapeForJsString(String s) {
				return s.replace("\\", "\\\\").replace("'", "\\'");
			}

			/**
			 * Case-insensitive match against the configured date dimension names; returns false
			 * when none match.
			 */
			private boolean isDateDimension(String dimName) {
				
			for(int i= 0; i<dateDims.length; i++) {
				if(dimName.equalsIgnoreCase(dateDims[i]))
					return true;
			}

			return false;

		}
	}
