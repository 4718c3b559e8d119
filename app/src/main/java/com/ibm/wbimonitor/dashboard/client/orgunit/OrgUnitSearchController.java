/*
 * Drives the organization-unit search panel and fills the result grid. Changing the drop-down
 * clears the "<portletCode>ViewSearchContainer" and asks the view bean to rebuild it with employee
 * or organization fields. Clicking the find button runs doFindButtonAction, which reads the chosen
 * search type and its edit fields by name and builds a property map. It searches the member
 * directory through a MemberUtility and loads the rows into rsBlox as a MonitorResultSet. Employee
 * and organization names are encoded as delimiter-joined strings that OrgUnitGridEventHandler
 * later splits into display text and link parameters.
 */
package com.ibm.wbimonitor.dashboard.client.orgunit;

import com.alphablox.blox.ResultSetBlox;
import com.alphablox.blox.ServerBloxException;
import com.alphablox.blox.uimodel.BloxModel;
import com.alphablox.blox.uimodel.core.Button;
import com.alphablox.blox.uimodel.core.ComponentContainer;
import com.alphablox.blox.uimodel.core.Controller;
import com.alphablox.blox.uimodel.core.DropDownList;
import com.alphablox.blox.uimodel.core.Edit;
import com.alphablox.blox.uimodel.core.ModelException;
import com.alphablox.blox.uimodel.core.event.ClickEvent;
import com.alphablox.blox.uimodel.core.event.SelectionChangedEvent;
import com.ibm.wbimonitor.common.api.Column;
import com.ibm.wbimonitor.common.api.MonitorResultSet;
import com.ibm.wbimonitor.common.api.RecordSet;
import com.ibm.wbimonitor.dashboard.jsr168.CommonDashboardException;
import com.ibm.wbimonitor.dashboard.jsr168.wmm.util.MemberUtility;
import com.ibm.wbimonitor.dashboard.jsr168.wmm.util.MemberUtilityFactory;
import com.ibm.wbimonitor.dashboard.jsr168.wmm.util.SimpleMember;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.wmm.exception.MaxResultsExceededException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.logging.Logger;

public class OrgUnitSearchController extends Controller
{
  private static Logger logger = 
                        Logger.getLogger(OrgUnitSearchController.class.getName(),
                               "com.ibm.wbimonitor.dashboard.client.i18n.orgunit_message");

  final public static String COPYRIGHT =
    "Licensed Material - Property of Example Vendor 5724-M24 " +
    "(c) Copyright Example Vendor 2005. All rights reserved. "+
    " US Government Users Restricted Rights - Use, duplication or disclosure " +
    "restricted by GSA ADP Schedule Contract with Example Vendor.";
  
  // Instance Variables
  OrgUnitViewBean viewBean;
  /**
   * Marked changed after a normal search so the grid redraws with the new result set.
   */
  BloxModel gridBloxModel;
  /**
   * Receives every result set produced here, including ones that hold only a message.
   */
  ResultSetBlox rsBlox;
  
  /**
   * OrgUnitSearchController constructor
   * 
   * @param viewBean
   * @param gridBloxModel
   * @param rsBlox
   */
  public OrgUnitSearchController(OrgUnitViewBean viewBean, BloxModel gridBloxModel, ResultSetBlox rsBlox)
  {
    this.viewBean = viewBean;
    this.gridBloxModel = gridBloxModel;
    this.rsBlox = rsBlox;
  }
  
  /**
   * Handle DropDownList events
   * 
   * @param event
   * @return false, we are not consuming this event
   * @throws ModelException
   * @throws ServerBloxException
   */
  public boolean handleSelectionChangedEvent(SelectionChangedEvent event) throws ModelException, ServerBloxException
  {
    if (logger.isLoggable(WsLevel.FINER)) 
        logger.logp(WsLevel.FINER, this.getClass().getName(),
                "handleSelectionChangedEvent(SelectionChangedEvent event = " + event + ")", 
                "Method Started");
    
    DropDownList selectionList = null;
    
    if (event.getComponent() instanceof DropDownList) 
    {
      DropDownList dd = (DropDownList) event.getComponent();
      ComponentContainer searchOuterContainer = dd.getOuterContainer();
      ComponentContainer searchContainer = (ComponentContainer) searchOuterContainer.
      searchForComponent(viewBean.getPortletCode() + "ViewSearchContainer");
      // Clears the old fields first, so switching search types does not leave the previous type's
      // edits in place.
      searchContainer.clear();
      
      int selected = dd.getSelected();
      String searchChoice = (String)dd.getUserObject(selected);
      if (logger.isLoggable(WsLevel.FINEST)) 
          logger.logp(WsLevel.FINEST, this.getClass().getName(),
                    "handleSelectionChangedEvent()",
                    "int selected = " + selected + ", " +
                    "String searchChoice = " + searchChoice);
      
      // A choice other than the two known keys leaves the container empty.
      if(searchChoice.equals("OrgUnitEmployeeSearch"))
      {
        viewBean.initEmpSearch(searchContainer);
      }
      else if(searchChoice.equals("OrgUnitOrganizationSearch"))
      {
        viewBean.initOrgSearch(searchContainer);
      }
      // Both containers are marked changed so the client re-renders the new fields.
      searchContainer.changed();
      searchOuterContainer.changed();
    }
    
    if (logger.isLoggable(WsLevel.FINER)) 
        logger.logp(WsLevel.FINER, this.getClass().getName(),
                "handleSelectionChangedEvent(SelectionChangedEvent event = " + event + ")", 
                "Method Ended - return value = false");
    return false;
  }
  
  /**
   * Handle Button events
   * 
   * @param event
   * @throws Exception
   * @return false, we are not consuming this event
   */
  public boolean handleClickEvent (ClickEvent event) throws Exception
  {
    if (logger.isLoggable(WsLevel.FINER)) 
        logger.logp(WsLevel.FINER, this.getClass().getName(),
                "handleClickEvent(ClickEvent event = " + event + ")", 
                "Method Started");
    
    Button fb;
    
    if (event.getComponent() instanceof Button) 
    {
      fb = (Button)event.getComponent();
      // Only the button named "<portletCode>ViewFindButton" starts a search; other buttons are
      // ignored.
      if (fb.getName().equals(viewBean.getPortletCode() + "ViewFindButton"))
      {
        doFindButtonAction(fb);
      } 
    }
    
    if (logger.isLoggable(WsLevel.FINER)) 
        logger.logp(WsLevel.FINER, this.getClass().getName(),
                "handleClickEvent(ClickEvent event = " + event + ")", 
                "Method Ended - return value = false");
    return false;
  }
  
  /**
   * @param findButton
   * @throws Exception
   */
  public void doFindButtonAction(Button findButton) throws Exception
  {
    if (logger.isLoggable(WsLevel.FINER)) 
        logger.logp(WsLevel.FINER, this.getClass().getName(),
                "doFindButtonAction(Button findButton = " + findButton + ")", 
                "Method Started");
    
    DropDownList searchList; 
    Edit lastName; 
    Edit orgEdit;
    Edit firstName;
    // Collects the found employees so they can be sorted before rows are written.
    ArrayList<SimpleMember> memberList = new ArrayList<SimpleMember>(); 
    // Holds the directory attributes to match; each value gets a trailing "*", so typing "Sm" as a
    // last name sends "Sm*".
    HashMap<String, String> propsMap = new HashMap<String, String>();
    RecordSet rs = null;
    ComponentContainer searchOuterContainer = findButton.getOuterContainer();
    searchList = (DropDownList)searchOuterContainer.searchForComponent(viewBean.getPortletCode() +
        "ViewSearchList");
    // The search type comes from the drop-down's user object at the time of the click, not from
    // the fields currently shown.
    int selected = searchList.getSelected();
    String searchChoice = (String)searchList.getUserObject(selected);
    if (logger.isLoggable(WsLevel.FINEST)) 
        logger.logp(WsLevel.FINEST, this.getClass().getName(),
                "doFindButtonAction()",
                "int selected = " + selected + ", " +
                "String searchChoice = " + searchChoice);
    if(searchChoice.equals("OrgUnitEmployeeSearch"))
    {
      lastName = (Edit)searchOuterContainer.searchForComponent(viewBean.getPortletCode() +
        "ViewLastNameEdit");
      orgEdit = (Edit)searchOuterContainer.searchForComponent(viewBean.getPortletCode() +
        "ViewOrgEdit"); 
      firstName = (Edit)searchOuterContainer.searchForComponent(viewBean.getPortletCode() + 
        "ViewFirstNameEdit"); 
      Column[] columns = new Column[2];
      columns[0] = new Column((byte) 1, (String)viewBean.getResourceMap().get("name"));
      columns[1] = new Column((byte) 1, (String)viewBean.getResourceMap().get("email"));

      //an employee search needs a last name, otherwise a message is shown instead
      if(firstName.getValue().length() > 0)
        propsMap.put("givenName", firstName.getValue() + "*");
      
      // A first name given without a last name is put in the map but never searched, because this
      // branch then returns with a message.
      if(lastName.getValue().length() > 0)
      {
        propsMap.put("sn", lastName.getValue() + "*");
        
        if(orgEdit.getValue().length() > 0)
        {
          // The same organization text goes into both "o" and "ou".
          propsMap.put("o", orgEdit.getValue() + "*");
          propsMap.put("ou", orgEdit.getValue() + "*");
        }
        
        MemberUtility unabbleToGetorgUnitGroupsMemberEmpsMemberUtil = MemberUtilityFactory.createMemberUtility();

        ArrayList<SimpleMember> empMembers = null;

        // Stays a single space unless the maximum-results case replaces it, so an empty search
        // shows a blank row.
        String msgString = " ";

        try
        {
          empMembers = unabbleToGetorgUnitGroupsMemberEmpsMemberUtil.
                          searchForMembers("EmpType", propsMap);
        }
        catch(CommonDashboardException cde) 
        {
          //if max results exceeded generate message to be included in result
          if(cde.getCause() instanceof MaxResultsExceededException) 
          {
            //include message in result set
            msgString = (String)viewBean.getMessageMap().
            get("max.results.exceeded");
          } else {
           // Only a MaxResultsExceededException cause is turned into a message; any other failure
           // propagates.
           throw cde;
          }
        }
        
        rs = new RecordSet(columns, 1);

        //empMembers stays null when the search exceeded the maximum number of results
        if(empMembers == null || empMembers.isEmpty()) 
        {
          // Covers both an empty search and the maximum-results case, in which empMembers was
          // never assigned.
          rs.setString(0, 0, msgString);
        }
        else
        {
          // set the message string in the first row of the record set
          rs.setString(0, 0, msgString);

          for(int j = 0; j < empMembers.size(); j++)
          {
            String orgUnitEmployeeSortOption = viewBean.getSortBy();
            SimpleMember emp = empMembers.get(j);
            // Each member's display name becomes its first name under "SortFirst" and its last
            // name otherwise, and Collections.sort then applies SimpleMember's natural ordering.
            if(orgUnitEmployeeSortOption.equals("SortFirst"))
            {
              emp.setDisplayName(emp.getFirstName());
            }
            else
            {
              emp.setDisplayName(emp.getLastName());
            }
            memberList.add(emp);
          }
          Collections.sort(memberList);
          int nameCol = 0;
          int row = 0;
          if(memberList != null && !memberList.isEmpty())
          {
            for(SimpleMember member : memberList)
            {
              String employeeDisplayName = 
                viewBean.getEmployeeDisplayName(member.getFirstName(),member.getLastName());
              // Writes four delimiter-joined parts (name, "Employee", id, uid), which the grid
              // handler splits into display text and link parameters.
              rs.setString(row, nameCol , employeeDisplayName + "_REG_EXP_SPLIT_" + 
                  "Employee" + "_REG_EXP_SPLIT_" + member.getID() +
                  "_REG_EXP_SPLIT_" + member.getUID());
              rs.setString(row, nameCol + 1, member.getEmail());
              row++;
            }
          }
          else
          {
            rs.setString(0, 0, msgString);
          }
        }
      }
      else
      {
        // The missing-last-name message is loaded and the method returns at once, skipping the
        // gridBloxModel.changed() call at the end.
        rs = new RecordSet(columns, 1);
        // set the message string in the first row of the record set
        String msgString = (String)viewBean.getMessageMap().
          get("specify.last.name");
        rs.setString(0, 0, msgString);
        MonitorResultSet mrs = new MonitorResultSet(rs);
        rsBlox.loadResultSet(mrs);
        if (logger.isLoggable(WsLevel.FINER)) 
            logger.logp(WsLevel.FINER, this.getClass().getName(),
                    "doFindButtonAction(Button findButton = " + findButton + ")", 
                    "Method Ended");
        return;
      }
          
    }
    else if(searchChoice.equals("OrgUnitOrganizationSearch"))
    {
      //an organization search needs an organization name, otherwise a message is shown instead
      Column[] columns = new Column[1];
      columns[0] = new Column((byte) 1, (String)viewBean.getResourceMap().get("name"));
      orgEdit = (Edit)searchOuterContainer.searchForComponent(viewBean.getPortletCode() +
      "ViewOrgEdit"); 
      // Without organization text, a message is loaded and the method returns before any directory
      // search.
      if(orgEdit.getValue().length() > 0)
      {
        propsMap.put("o",orgEdit.getValue() + "*");
        propsMap.put("ou",orgEdit.getValue() + "*");
      }
      else
      {
        rs = new RecordSet(columns, 1);
        // set the message string in the first row of the record set
        String msgString = (String)viewBean.getMessageMap().
          get("specify.organization");
        rs.setString(0, 0, msgString);
        MonitorResultSet mrs = new MonitorResultSet(rs);
        rsBlox.loadResultSet(mrs);
        if (logger.isLoggable(WsLevel.FINER)) 
            logger.logp(WsLevel.FINER, this.getClass().getName(),
                    "doFindButtonAction(Button findButton = " + findButton + ")", 
                    "Method Ended");
        return;
      }
      
      MemberUtility orgUnitGroupsMemberEmpsMemberUtil = MemberUtilityFactory.createMemberUtility();
      ArrayList<SimpleMember> orgMembers = null;
      
      String msgString = " ";
      
      try
      {
        orgMembers = orgUnitGroupsMemberEmpsMemberUtil.
                    searchForMembers("OrgType", propsMap);
      }
      catch(CommonDashboardException cde) 
      {
        //if max results exceeded generate message to be included in result
        if(cde.getCause() instanceof MaxResultsExceededException) 
        {
          //include message in result set
          msgString = (String)viewBean.getMessageMap().
          get("max.results.exceeded");
        } else {
         throw cde;
        }
      }
      
      rs = new RecordSet(columns, 1);            
      // Rows are numbered in result order; organization results are not sorted.
      int row = 0;
      int col = 0;
      //orgMembers stays null when the search exceeded the maximum number of results
      if(orgMembers != null && !orgMembers.isEmpty())
      {
        for(SimpleMember member : orgMembers)
        {
          String memberName = member.getDisplayName();
          if(member.getType() == "OrgType")
          {
            // Writes three parts with no uid, so the grid handler clears the uid link parameter
            // for these rows.
            rs.setString(row, col, memberName  + "_REG_EXP_SPLIT_" + 
                   "Organization" + "_REG_EXP_SPLIT_" + member.getID());
          }
          else if(member.getType() == "OrgUnitType")
          {
            rs.setString(row, col, memberName  + "_REG_EXP_SPLIT_" + 
                "Organizational Unit" + "_REG_EXP_SPLIT_" + member.getID());
          }
          // The row advances even for a member whose type matches neither branch, which leaves
          // that row unset.
          row++;
        }
      }
      else
      {
        // Shown when nothing was found, as a single space, or when the maximum-results message was
        // set.
        rs.setString(0, 0, msgString);
      }
    }

    //set the results into the resultSetBlox the screen, update the BloxModel
    MonitorResultSet mrs = new MonitorResultSet(rs);
    rsBlox.loadResultSet(mrs);
    gridBloxModel.changed();
    
    if (logger.isLoggable(WsLevel.FINER)) 
        logger.logp(WsLevel.FINER, this.getClass().getName(),
                "doFindButtonAction(Button findButton = " + findButton + ")", 
                "Method Ended");
  }
}
