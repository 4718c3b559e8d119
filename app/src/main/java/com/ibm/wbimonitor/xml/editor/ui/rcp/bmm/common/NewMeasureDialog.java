package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common;

import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.MeasureInfoModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.AggregationType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * The New Measure dialog. This is the dialog for basic creation of a measure
 * from a source metric.
 */
public class NewMeasureDialog extends NewNamedElementFromSourceMetricDialog
{ 
    public static final String COPYRIGHT = "Copyright Example Co 2007, 2010."; //$NON-NLS-1$

    /////////////////////////
    // Member data         //
    /////////////////////////

    /** The default aggregation type handed in. */
    private AggregationType defaultAggrFunc = null;
    
    /** The selected aggregation function. */
    private AggregationType selAggrFunc = null;
    
    /** THe list of possible aggregation types. */
    private List<AggregationType> aggrTypes = null;
    
    /** The combo for the aggregation function widget. */
    private CCombo aggrFuncCombo; 
    
    //////////////////
    // Constructors //
    //////////////////

    /**
     * Creates the new Measure dialog and initializes
     * the necessary content.
     * @param shell
     * @param toolkit
     * @param dialogMessages
     * @param name
     * @param originalName
     * @param defaultAggregation the prefered aggregation type.
     * @param parent
     */
    public NewMeasureDialog( Shell shell, 
    	  	                 BeFormToolkit toolkit, 
    	  	                 DialogMessages dialogMessages, 
    	  	                 String name, 
    	  	                 String originalName, 
                             AggregationType defaultAggregation, 
    						 NamedElementType parent )
    {
        super( shell, toolkit, dialogMessages, name, originalName, parent );
        setValidateName( true );
        this.defaultAggrFunc = defaultAggregation;
    }

    /**
     * Creates the content for the aggregation function combo.
     * @param toolkit
     * @param parent
     */
    protected void createAdditionalContent( BeFormToolkit toolkit, Composite parent )
    {
        super.createAdditionalContent( toolkit, parent );

        // add modify listener to the metric text so that the aggregation combo
        // can be populated/updated as the selected metric changes.
        sourceMetricText.addModifyListener( new ModifyListener()
        {
            public void modifyText( ModifyEvent e )
            {
                populateAggregationFunction();
            }
        });

        // create the aggregation function combo
        toolkit.createLabel( parent, Messages.getString( "DMM_MEASURE_AGGR_FUNC" )); //$NON-NLS-1$
        
        this.aggrFuncCombo = toolkit.createCombo( parent, SWT.DROP_DOWN | SWT.READ_ONLY, 
                                                  MmPackage.eINSTANCE.getMeasureType_AggregationType() );
        GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        gridData.grabExcessHorizontalSpace = true;
        gridData.widthHint = 10;
        gridData.horizontalIndent = 2;
        this.aggrFuncCombo.setLayoutData( gridData );

        // the aggregation function can only be chosen from the combo selections.
        aggrFuncCombo.setEditable( false );

        this.aggrFuncCombo.addSelectionListener( new SelectionAdapter() 
        {
            public void widgetSelected( SelectionEvent event )
            {
                if ( aggrFuncCombo.getSelectionIndex() >= 0 )
                {
                    selAggrFunc = aggrTypes.get( aggrFuncCombo.getSelectionIndex());
                }
            }
        });

    }
    
    /**
     * Populate the aggregation function combo. When a new
     * source metric is selected, this will populate the combo with the valid
     * selections associated with that metric. From the metric, a default, available
     * aggregation function is selected.
     */
    private void populateAggregationFunction()
    {
        // by default, we have nothing for the Aggregation function
        aggrFuncCombo.removeAll();

        // if we have a metric, we go go ...
        if ( sourceMetric != null )
        {
            // get the available aggregation types, which are used to populate the aggregation combo
            aggrTypes = MeasureInfoModelAccessor.getApplicableAggregationTypes( sourceMetric );

            for ( AggregationType type : aggrTypes )
            {
                aggrFuncCombo.add( MeasureInfoModelAccessor.getDisplayName( type ));
            }
            
            // select the preferred aggregation function: the one handed in,
            // otherwise the average if available, otherwise the first selection.
            int index = 0;
            
            // If a default is handed in and applicable, use that index of the aggregation type
            if ( defaultAggrFunc != null && aggrTypes.indexOf( defaultAggrFunc ) >= 0 )
            {
                index = aggrTypes.indexOf( defaultAggrFunc );
            }
            // otherwise, we go seek out the avg aggregation function. If it isn't
            // available, then we select the first selection.
            else if ( aggrTypes.indexOf( AggregationType.AVG_LITERAL ) >= 0 )
            {
                index = aggrTypes.indexOf( AggregationType.AVG_LITERAL );
            }
            
            // establish the selected aggregation function.
            aggrFuncCombo.select( index );
            aggrFuncCombo.setVisibleItemCount( aggrFuncCombo.getItemCount() );
            selAggrFunc = aggrTypes.get( index );
        }
    }

    
    /**
     * Validates the additional contents of the dialog.
     * @return returns <code>true</code> if the additional contents are valid
     */
    protected boolean validateAdditionalContents()
    {
        return super.validateAdditionalContents();
    }
    
    /**
     * Return the value for the aggragation function as selected by the user.
     * @return The value of the aggregation.
     */
    public AggregationType getAggregationFunction()
    { 
        return selAggrFunc; 
    }
}
