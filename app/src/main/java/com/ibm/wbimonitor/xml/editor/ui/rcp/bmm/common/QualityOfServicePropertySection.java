/*
 * Builds a form section holding one multi-line text field bound to a single model feature, with an
 * optional check box that chooses between the element's own value and an inherited one. Subclasses
 * supply the model reads and writes, the feature, the titles and the model accessor, and this
 * class wires the widgets to them. createClientArea must run first to create the widgets; refresh
 * then creates the accessor and loads the field. Edits in the field flow back through
 * setModelText, and model notifications flow in through notifyChanged. The check box state decides
 * in each path whether own or inherited text is shown and stored.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common;

import com.ibm.wbimonitor.xml.editor.ui.contentassist.core.ExpressionProposalCalculatorFactory;
import com.ibm.wbimonitor.xml.editor.ui.contentassist.core.IExpressionProposalCalculator;
import com.ibm.wbimonitor.xml.editor.ui.rcp.MMEEditingDomain;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.SmartTextField;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.TitleFormSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.NamedElementModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.mad.EventDescriptor;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.fieldassist.DecoratedField;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.events.ExpansionAdapter;
import org.eclipse.ui.forms.events.ExpansionEvent;
import org.eclipse.ui.forms.widgets.Section;

/**
 * A section with a managed text field, displaying common model
 * information. <br>
 * When overriding is allowed, a check box chooses between the element's own
 * value and the inherited value.
 */
public abstract class QualityOfServicePropertySection {

  public static final String COPYRIGHT = "Copyright IBM Corporation 2008, 2012."; //$NON-NLS-1$
  private NamedElementModelAccessor fModelAccessor;
  private IExpressionProposalCalculator calculator;
  private final TitleFormSection fParent;
  private final int fElementType;
  /**
   * Set once by a constructor; when true the override check box exists and every override branch
   * reads its selection.
   */
  private boolean isAllowsOverride = false;
  private EventDescriptor fEvent;
  private DecoratedField fDecoratedTextField;
  private SmartTextField fSmartTextField;
  private Text fText;
  private Section fSection;
  private Button fOverrideCB;


  public QualityOfServicePropertySection( TitleFormSection parent, int elementType )
  {
    // Override is allowed exactly when the element type is 5, the same value isInboundEvent tests,
    // so this constructor gives the check box only to inbound-event sections.
    this( parent, elementType, elementType == 5 );
  }


  public QualityOfServicePropertySection( TitleFormSection parent, int elementType, boolean isOverride )
  {
    this.fParent = parent;
    this.fElementType = elementType;
    this.isAllowsOverride = isOverride;
  }


  protected abstract String getModelText();


  protected abstract void setModelText( String text );


  protected abstract String getInheritedModelText();


  protected abstract EStructuralFeature getFeature( int elementType );


  protected abstract String getTitle();


  protected abstract String getManagedTitle();


  protected abstract String getDescription();


  protected abstract NamedElementModelAccessor createModelAccessor( EventDescriptor event );


  void setEvent( EventDescriptor event )
  {
    this.fEvent = event;
  }


  EventDescriptor getEvent()
  {
    return this.fEvent;
  }


  /**
   * Creates the client area of the section
   * 
   * @param container
   *          The container to add this section to
   */
  public void createClientArea( Composite container, BeFormToolkit toolkit )
  {
    // Resolved from the element type through the subclass; it configures the decorated field and
    // the text field, and decides whether the field is marked required.
    EStructuralFeature feature = getFeature();

    fSection = toolkit.createSection( container, Section.TITLE_BAR | Section.DESCRIPTION | Section.EXPANDED );
    fSection.setText( getTitle() );
    fSection.setDescription( getDescription() );

    fSection.setLayoutData( new GridData( GridData.FILL_BOTH ) );
    fSection.addExpansionListener( new ExpansionAdapter()
    {
      @Override
      public void expansionStateChanged( ExpansionEvent event )
      {
        // Reflowing the managed form lets the surrounding sections resize when this one collapses
        // or expands.
        fParent.getManagedForm().reflow( true );
      }
    } );

    Composite fClientArea = toolkit.createComposite( fSection );
    fClientArea.setLayout( new GridLayout() );
    if( isAllowsOverride() )
    {
      // Created only when override is allowed, so fOverrideCB stays null otherwise and its uses
      // here are guarded by isAllowsOverride.
      fOverrideCB = toolkit.createButton( fClientArea, getOverrideCBText(), SWT.CHECK );
      fOverrideCB.setLayoutData( new GridData( GridData.FILL_BOTH ) );
      fOverrideCB.addSelectionListener( new SelectionListener()
      {
        public void widgetDefaultSelected( SelectionEvent e )
        {
        }


        public void widgetSelected( SelectionEvent e )
        {
          // Toggling the box switches the field between the editable own value and the read-only
          // inherited value.
          setFieldText( fOverrideCB.getSelection() );
        }
      } );
    }
    fDecoratedTextField = toolkit.createTextDecoratedField( fClientArea, SWT.MULTI | SWT.WRAP | SWT.V_SCROLL, feature );

    GridData gd = new GridData( GridData.FILL_BOTH );
    // A width hint of 400 pixels keeps the wrapping text field from growing with long lines.
    gd.widthHint = 400;
    fDecoratedTextField.getLayoutControl().setLayoutData( gd );

    fSmartTextField = toolkit.createTextField( fDecoratedTextField, feature );
    fSmartTextField.setRequiredField( feature.isRequired() );

    // register listeners
    fText = (Text) fDecoratedTextField.getControl();

    fText.addModifyListener( new ModifyListener()
    {
      public void modifyText( ModifyEvent e )
      {
        // With the box unchecked the field shows inherited text, so a non-empty own value is
        // cleared rather than overwritten with what is displayed.
        if( isAllowsOverride() && !fOverrideCB.getSelection() )
        {
          if( getModelText() != null && getModelText().length() > 0 )
          {
            setModelText( null );
          }
        }
        else
        {
          String content = fText.getText();
          // Reading a null model value as empty avoids a write when nothing changed. For example,
          // with the model null and the field "", "" equals "" and setModelText is not called; the
          // same check stops refresh's own setText from writing back.
          if( !content.equals( nullToEmptyString( getModelText() ) ) )
          {
            setModelText( content );
          }
        }

      }
    } );
    fSection.setClient( fClientArea );

    // Content assist with inbound-event filter proposals is added only for inbound-event sections;
    // refresh relies on calculator being set in exactly this case.
    if( isInboundEvent() )
    {
      calculator = ExpressionProposalCalculatorFactory
          .createExpressionProposalCalculator( ExpressionProposalCalculatorFactory.ProposalType.INBOUND_EVENT_FILTER_FIELD );
      // Set up decorator for expression proposals
      toolkit.addContentAssistToDecoratedField( fDecoratedTextField, calculator );
    }
  }


  /**
   * Recreates the model accessor and reloads the field from the model.
   */
  public void refresh()
  {
    // The event is passed only for inbound-event sections, and the others get null. Each call
    // registers the parent as a listener on a new accessor, and disposeModelAccessor removes it
    // from the current one.
    this.fModelAccessor = createModelAccessor( isInboundEvent() ? getEvent() : null );
    this.fModelAccessor.addListener( fParent );
    if( isInboundEvent() )
      calculator.setModel( getModel() );
    if( isAllowsOverride() )
    {
      // A value that is only whitespace counts as absent: "  " trims to empty, so the box is
      // cleared and the inherited text is shown.
      if( getModelText() != null && getModelText().trim().length() > 0 )
      {
        fOverrideCB.setSelection( true );
        setFieldText( true );
      }
      else
      {
        fOverrideCB.setSelection( false );
        setFieldText( false );
      }
      // Runs after the field text is set, so the event-dependent colour and editability replace
      // what setFieldText applied.
      refreshExtSection();
    }
    else
    {
      fText.setEditable( true );
      fText.setText( nullToEmptyString( getModelText() ) );
    }
  }


  /**
   * Enabled state, editability and the shown text all follow the flag; the parameter means the box
   * is checked, not that override is allowed.
   */
  private void setFieldText( boolean isAllowOverride )
  {
    fText.setEnabled( isAllowOverride );
    fText.setEditable( isAllowOverride );
    fText.setText( isAllowOverride ? nullToEmptyString( getModelText() ) : nullToEmptyString( getInheritedModelText() ) );
  }


  private String nullToEmptyString( String val )
  {
    return ( val == null ) ? "" : val; //$NON-NLS-1$
  }


  protected MMEEditingDomain getEditingDomain()
  {
    return fParent.getEditingDomain();
  }


  protected NamedElementType getModel()
  {
    return fParent.getModel();
  }


  public void refreshExtSection()
  {
    // With an event set, the section shows the managed title, and the field and check box become
    // read-only, with the text greyed. Without one, the titles, colour and editability are
    // restored. It uses fOverrideCB, so it needs a section built with override allowed.
    if( getEvent() != null )
    {
      fSection.setText( getManagedTitle() );
      fText.setForeground( fParent.GRAY_COLOR );
      fText.setEditable( false );
      fOverrideCB.setEnabled( false );
    }
    else
    {

      fSection.setText( getTitle() );
      fSection.setDescription( getDescription() );
      fText.setForeground( fParent.getToolkit().getColors().getForeground() );
      fText.setEditable( true );
      fOverrideCB.setEnabled( true );
    }
  }




  /*
   * Updates the text field when a relevant model feature changes
   */

  public void notifyChanged( final Notification notification )
  {
    // The widget update is queued on the default display and runs later on the UI thread, not
    // inside the notification call.
    Display.getDefault().asyncExec( new Runnable()
    {
      public void run()
      {
        Object featureChanged = notification.getFeature();
        if( getFeature().equals( featureChanged ) )
        {
          // When override is not allowed neither branch applies, so the field is then reloaded
          // only by refresh.
          if( isAllowsOverride() && fOverrideCB.getSelection() )
          {
            fParent.setText( fText, nullToEmptyString( getModelText() ) );
          }
          else if( isAllowsOverride() && !fOverrideCB.getSelection() )
          {
            fParent.setText( fText, nullToEmptyString( getInheritedModelText() ) );
          }
        }
        else if( isAllowsOverride() && !fOverrideCB.getSelection() && featureChanged != null )
        {
          // Changes to the features for element types 13 and 16 also reload the inherited text
          // while the field is showing it.
          if( featureChanged.equals( getFeature( 13 ) )
              || featureChanged.equals( getFeature( 16 ) ) )
            fParent.setText( fText, nullToEmptyString( getInheritedModelText() ) );
        }
      }
    } );
  }


  /**
   * Indicates whether this section is configured for use with inbound event.
   * 
   * @return returns true only if data for inbound events will be displayed
   */
  public boolean isInboundEvent()
  {
    // Element type 5 is the only type treated as inbound event.
    if( fElementType == 5 )
    {
      return true;
    }
    return false;
  }


  public SmartTextField getSmartTextField()
  {
    return fSmartTextField;
  }


  public void disposeModelAccessor()
  {
    // The null check makes repeated calls harmless; afterwards the parent no longer receives this
    // accessor's events.
    if( this.fModelAccessor != null )
    {
      this.fModelAccessor.removeListener( this.fParent );
      this.fModelAccessor = null;
    }
  }


  public int getElementType()
  {
    return fElementType;
  }


  protected EStructuralFeature getFeature()
  {
    return getFeature( fElementType );
  }


  public boolean isAllowsOverride()
  {
    return isAllowsOverride;
  }


  protected String getOverrideCBText()
  {
    return Messages.getString( "EVENT_QOS_OVERRIDE_OPTION" ); //$NON-NLS-1$
  }
}
