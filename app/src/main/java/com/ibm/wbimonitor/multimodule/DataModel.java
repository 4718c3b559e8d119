package com.ibm.wbimonitor.multimodule;

import com.ibm.wbimonitor.xml.model.mm.BaseMetricType;
import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.DocumentRoot;
import com.ibm.wbimonitor.xml.model.mm.MapType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitorDetailsModelType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.xml.namespace.QName;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * This class stores all user-selected or defined information for a multi-MM stitch operation.
 */
public class DataModel {

  public final static String COPYRIGHT = "Copyright Sample Vendor 2009, 2012."; //$NON-NLS-1$

  // Metric types that may be used as a key.
  public static final String[] ALLOWED_TYPES = { "string", "integer" }; //$NON-NLS-1$,//$NON-NLS-2$
  public static final boolean INCLUDE_EXTRAS = true;
  public static final boolean INCLUDE_KEYS = true;

  // Convenience-oriented constants.
  public static final BaseMetricType[] BASEMETRIC_TYPE_EMPTY = new BaseMetricType[0];
  public static final MonitoringContextType[] MONITORING_CONTEXT_TYPE_EMPTY = new MonitoringContextType[0];

  public DataModel(final DocumentRoot root, final IFile ifile)
  {
    _root = root;
    _ifile = ifile;
  }

  // Retrieves the context of a given metric.
  public static MonitoringContextType getContextOf(final BaseMetricType metric)
  {
    // The metric must sit directly inside a monitoring context. Any other container type makes the
    // cast throw ClassCastException.
    return (MonitoringContextType) metric.eContainer();
  }

  public static boolean isAllowedTypeForKeyMetric(final MetricType metric)
  {
    // Only the local part of the type name is compared, so the namespace is ignored and case must
    // match exactly.
    final String type = ((QName) metric.getType()).getLocalPart();
    for (final String allowed : ALLOWED_TYPES)
    {
      if (allowed.equals(type))
      {
        return true;
      }
    }
    return false;
  }

  /**
   * Only direct children are returned. Maps nested deeper are not collected.
   */
  public static List<MapType> metricChildren(BaseMetricType metric)
  {
    final List<MapType> maps = new ArrayList<MapType>();
    for (final EObject item : metric.eContents())
    {
      if (item instanceof MapType)
      {
        maps.add((MapType) item);
      }
    }
    return maps;
  }

  // A metric is shown unless it is already selected for the key.
  public boolean showMetric(MetricType metric)
  {
    boolean show = !isMetricSelectedForKey(metric);
    return show;
  }

  ///////////////////////////////////////////////
  // Tooling specific attributes and operations
  ///////////////////////////////////////////////
  private final IFile _ifile;
  private final DocumentRoot _root;

  public IFile getIFile()
  {
    return _ifile;
  }

  public DocumentRoot getRoot()
  {
    return _root;
  }

  public MonitorType getMonitorType()
  {
    return _root.getMonitor();
  }

  ///////////////////////////////////////////////
  // Global Monitoring Context value attributes
  ///////////////////////////////////////////////
  private String _monConName;
  private String _monConId;
  private String _monConDescr = ""; //$NON-NLS-1$

  /**
   * Setting the name also derives the id from it. Call setMonConId afterwards to override the
   * derived id.
   */
  public void setMonConName(String monConName)
  {
    _monConName = monConName;
    _monConId = StringOps.formId(_monConName);
  }

  public String getMonConName()
  {
    return _monConName;
  }

  public void setMonConId(String monConId)
  {
    _monConId = monConId;
  }

  public String getMonConId()
  {
    return _monConId;
  }

  public void setMonConDescr(String monConDescr)
  {
    _monConDescr = monConDescr;
  }

  public String getMonConDescr()
  {
    return _monConDescr;
  }

  ///////////////////////////////////////////////
  // Key Metric value attributes
  ///////////////////////////////////////////////
  private String _keyMetricName;
  private String _keyMetricId;

  /**
   * Setting the name also derives the id from it. Call setKeyMetricId afterwards to override the
   * derived id.
   */
  public void setKeyMetricName(String keyMetricName)
  {
    _keyMetricName = keyMetricName;
    _keyMetricId = StringOps.formId(_keyMetricName);
  }

  /**
   * Without a common key, a fixed visibility-id name is returned and the stored name is ignored.
   */
  public String getKeyMetricName()
  {
    if (hasCommonKey())
      return _keyMetricName;
    else
      return Messages.getString("GenerateWizard.VisibilityIDName");
  }

  public void setKeyMetricId(String keyMetricId)
  {
    _keyMetricId = keyMetricId;
  }

  /**
   * Without a common key, the fixed id "bmon_vis_id" is returned. getKeyMetric then matches
   * against that id.
   */
  public String getKeyMetricId()
  {
    if (hasCommonKey())
      return _keyMetricId;
    else
      return "bmon_vis_id";
  }

  ///////////////////////////////////////////////
  // Global Monitoring Context start/end attributes
  ///////////////////////////////////////////////
  private MonitoringContextType _startContext;
  private MonitoringContextType _endContext;
  /**
   * Source contexts are hidden by default, and the common-key mode is off until setHasCommonKey is
   * called.
   */
  private boolean _hideSourceMC = true;
  private boolean _commonKey = false;

  public void setStartContext(MonitoringContextType mc)
  {
    _startContext = mc;
  }

  public MonitoringContextType getStartContext()
  {
    return _startContext;
  }

  /**
   * An explicit start context overrides the derived one. Otherwise the result is empty unless
   * milestones exist, and it is built from the earliest selected context in milestone order.
   */
  public List<MonitoringContextType> getStartContexts()
  {
    if (getStartContext() != null)
      return Collections.singletonList(getStartContext());

    List<MonitoringContextType> results = new LinkedList<MonitoringContextType>();
    if (getMilestones().size() > 0)
    {
      // Sort the selected metrics based the order in the milestones
      List<MonitoringContextType> allContexts = new LinkedList<MonitoringContextType>();
      for (final Milestone mile : getMilestones())
      {
        allContexts.addAll(mile.getContexts());
      }
      List<MonitoringContextType> mappedContexts = new LinkedList<MonitoringContextType>();
      // Get the first context which is used as a source
      if (hasCommonKey() == false)
      {
        for (MetricMapping mapping : getMetricMappings())
        {
          if (!mappedContexts.contains(mapping.getSourceMC()) && allContexts.contains(mapping.getSourceMC()))
            mappedContexts.add(mapping.getSourceMC());
        }
      }
      else
      {
        // With a common key, every context that has a selected key metric is a candidate, even one
        // outside all milestones. Such a context gets index -1 from indexOf and sorts before every
        // other context.
        for (Iterator<MonitoringContextType> it = _selectedMetrics.keySet().iterator(); it.hasNext();)
        {
          mappedContexts.add(it.next());
        }
      }
      if (mappedContexts.size() > 0)
      {
        Collections.sort(mappedContexts, new Comparator<MonitoringContextType>() {
          public int compare(MonitoringContextType object1, MonitoringContextType object2)
          {
            int index1 = allContexts.indexOf(object1);
            int index2 = allContexts.indexOf(object2);
            return index1 - index2;
          }
        });
        MonitoringContextType firstContext = mappedContexts.get(0);
        results.add(firstContext);
        if (hasCommonKey() == false)
        {
          Milestone milestone = findMilestone(firstContext);
          // The first context's milestone may have several start contexts under the metric
          // mappings. In that case all of them are added after it, in milestone order, without
          // duplicates.
          if (hasMultipleStartOfMilestone(milestone))
          {
            for (MonitoringContextType context : milestone.getContexts())
            {
              if (isStartOfMilestone(milestone, context) && !results.contains(context))
                results.add(context);
            }
          }
        }
      }
    }
    return results;
  }

  public void setEndContext(MonitoringContextType mc)
  {
    _endContext = mc;
  }

  public MonitoringContextType getEndContext()
  {
    return _endContext;
  }

  /**
   * An explicit end context overrides the derived one. Otherwise the result is the latest
   * candidate context in milestone order, plus any other end contexts of that context's milestone.
   */
  public List<MonitoringContextType> getEndContexts()
  {
    if (getEndContext() != null)
      return Collections.singletonList(getEndContext());

    List<MonitoringContextType> results = new LinkedList<MonitoringContextType>();

    // Need to determine if the milestone can close the global context
    Milestone selectedMilestone = null;
    // Only the first milestone that terminates the global context is used. When one exists,
    // candidates are limited to its contexts.
    for (final Milestone milestone : getMilestones())
    {
      if (milestone.terminateGlobalContext())
      {
        selectedMilestone = milestone;
        break;
      }
    }
    if (getMilestones().size() > 0)
    {
      // Sort the selected metrics based the order in the milestones
      List<MonitoringContextType> allContexts = new LinkedList<MonitoringContextType>();
      for (final Milestone mile : getMilestones())
      {
        allContexts.addAll(mile.getContexts());
      }
      List<MonitoringContextType> mappedContexts = new LinkedList<MonitoringContextType>();

      // Get the last context which is used as a target
      if (hasCommonKey() == false)
      {
        for (MetricMapping mapping : getMetricMappings())
        {
          MonitoringContextType context = mapping.getTargetMC();
          if (!mappedContexts.contains(context) && allContexts.contains(context) &&
              (selectedMilestone == null || selectedMilestone.getContexts().contains(context)))
            mappedContexts.add(context);

          // The selected milestone can terminate the global context and the target context is not on
          // the milestone but the source context is.

          MonitoringContextType sourceContext = mapping.getSourceMC();
          // A mapping that leaves the terminating milestone contributes its source context
          // instead, because its target lies outside the milestone and was rejected above.
          if (selectedMilestone != null && selectedMilestone.getContexts().contains(sourceContext) &&
              !selectedMilestone.getContexts().contains(context))
          {
            if (!mappedContexts.contains(sourceContext) && allContexts.contains(sourceContext))
              mappedContexts.add(sourceContext);
          }
        }
      }
      else
      {
        for (Iterator<MonitoringContextType> it = _selectedMetrics.keySet().iterator(); it.hasNext();)
        {
          MonitoringContextType context = it.next();
          // If a milestone terminates the global context, only its contexts are taken.
          if (selectedMilestone == null || selectedMilestone.getContexts().contains(context))
            mappedContexts.add(context);
        }
      }
      if (mappedContexts.size() > 0)
      {
        Collections.sort(mappedContexts, new Comparator<MonitoringContextType>() {
          public int compare(MonitoringContextType object1, MonitoringContextType object2)
          {
            int index1 = allContexts.indexOf(object1);
            int index2 = allContexts.indexOf(object2);
            return index1 - index2;
          }
        });
        MonitoringContextType lastContext = mappedContexts.get(mappedContexts.size() - 1);
        results.add(lastContext);
        if (hasCommonKey() == false)
        {
          Milestone milestone = findMilestone(lastContext);
          if (hasMultipleEndOfMilestone(milestone))
          {
            for (MonitoringContextType context : milestone.getContexts())
            {
              if (isEndOfMilestone(milestone, context) && !results.contains(context))
                results.add(context);
            }
          }
        }
      }
    }
    return results;
  }

  ///////////////////////////////////////////////
  // Key and extra metric selections and mapping
  ///////////////////////////////////////////////

  // All selected key metrics are stored here, by parent MC, for ease of access.
  private final Map<MonitoringContextType, List<MetricType>> _selectedMetrics = new HashMap<MonitoringContextType, List<MetricType>>();

  // Extra base metrics added to the output, by parent MC.
  private final Map<MonitoringContextType, Set<BaseMetricType>> _addedBaseMetrics = new HashMap<MonitoringContextType, Set<BaseMetricType>>();

  public List<BaseMetricType> getAllBaseMetricsSelected()
  {
    final List<BaseMetricType> all = new ArrayList<BaseMetricType>();
    all.addAll(getAllMetricsSelectedForKey());
    for (final Set<BaseMetricType> metrics : _addedBaseMetrics.values())
    {
      all.addAll(metrics);
    }
    return all;
  }

  /**
   * @return all metrics selected by the user, regardless of their parent context.
   */
  public List<MetricType> getAllMetricsSelectedForKey()
  {
    final List<MetricType> all = new ArrayList<MetricType>();
    if (hasCommonKey())
    {
      for (final MonitoringContextType context : _selectedMetrics.keySet())
      {
        all.addAll(_selectedMetrics.get(context));
      }
      return all;
    }
    else
    {
      MetricType sourceMetric = null;
      MetricType targetMetric = null;
      // Parse all the metric mappings and get the selection from them.
      for (final MetricMapping mapping : _metricMappings)
      {
        sourceMetric = mapping.getSourceMetric();
        if (sourceMetric != null && !all.contains(sourceMetric))
        {
          all.add(sourceMetric);
        }
        targetMetric = mapping.getTargetMetric();
        if (targetMetric != null && !all.contains(targetMetric))
        {
          all.add(targetMetric);
        }
      }
    }
    return all;
  }

  /**
   * @param context
   *          any context from the monitor type.
   * @return the current user-selection of metrics for the given context.
   */
  public List<MetricType> getMetricsSelectedForKeyByContext(final MonitoringContextType context)
  {
    if (hasCommonKey())
    {
      if (_selectedMetrics.containsKey(context))
      {
        return new ArrayList<MetricType>(_selectedMetrics.get(context));
      }
    }
    else
    {
      MetricType keyMetric = getKeyMetric(context);
      if (keyMetric != null)
        return Collections.singletonList(keyMetric);
    }
    return new ArrayList<MetricType>();
  }

  public Set<MonitoringContextType> getSelectedContexts()
  {
    if (hasCommonKey())
    {
      // Contexts are ordered by display name, ignoring case. The TreeSet treats two contexts whose
      // names differ only in case as one element, and keeps the first.
      SortedSet<MonitoringContextType> set = new TreeSet<MonitoringContextType>(new Comparator<MonitoringContextType>() {
        public int compare(MonitoringContextType object1, MonitoringContextType object2)
        {
          return object1.getDisplayName().compareToIgnoreCase(object2.getDisplayName());
        }
      });
      set.addAll(_selectedMetrics.keySet());
      return set;
    }
    else
    {
      // Sort the mapped contexts based the order in the milestones
      List<MonitoringContextType> contexts = new LinkedList<MonitoringContextType>();
      for (final Milestone mile : getMilestones())
      {
        contexts.addAll(mile.getContexts());
      }
      // Contexts are ordered by position across the milestones. Contexts in no milestone all get
      // index -1, compare equal, and only one of them is kept.
      SortedSet<MonitoringContextType> set = new TreeSet<MonitoringContextType>(new Comparator<MonitoringContextType>() {
        public int compare(MonitoringContextType object1, MonitoringContextType object2)
        {
          int index1 = contexts.indexOf(object1);
          int index2 = contexts.indexOf(object2);
          return index1 - index2;
        }
      });
      for (final MetricMapping mapping : _metricMappings)
      {
        if (!set.contains(mapping.getSourceMC()))
          set.add(mapping.getSourceMC());
        if (!set.contains(mapping.getTargetMC()))
          set.add(mapping.getTargetMC());
      }
      return set;
    }
  }

  /**
   * True only while nothing is selected for the metric's context. Without a common key, that means
   * the context has no metric with the key id.
   */
  public boolean canBeSelectedForKey(final MetricType metric)
  {
    return getMetricsSelectedForKeyByContext(getContextOf(metric)).isEmpty();
  }

  /**
   * @param metric
   * @return true if the given metric is currently selected by the user AS THIS TIME.
   */
  public boolean isMetricSelectedForKey(final MetricType metric)
  {
    if (metric == null)
      return false;
    final MonitoringContextType context = getContextOf(metric);
    if (isMonitorContextSelected(context) && hasCommonKey())
    {
      return _selectedMetrics.get(context).contains(metric);
    }
    return false;
  }

  /**
   * Without a common key, a context counts as selected when it is the source or target of any
   * mapping.
   */
  public boolean isMonitorContextSelected(MonitoringContextType context)
  {
    if (context == null)
      return false;

    if (hasCommonKey() == true)
    {
      if (_selectedMetrics.containsKey(context))
        return true;
    }
    else
    {
      for (MetricMapping mapping : _metricMappings)
      {
        if (mapping.getSourceMC().equals(context) || mapping.getTargetMC().equals(context))
          return true;
      }
    }

    return false;
  }

  /**
   * Figures out if the current selection is valid for a common key
   * 
   * @return false if the current selection is not valid
   */
  public boolean isValidMetricSelectionForKey()
  {
    // The selection is valid only when no context has more than one key metric and at least two
    // contexts have exactly one. For example, A with 1 and B with 1 is valid, A with 2 is not, and
    // A alone with 1 is not.
    boolean isValid = true;

    int countSingleSelect = 0;

    for (final List<MetricType> metrics : _selectedMetrics.values())
    {
      if ((metrics != null) && !metrics.isEmpty())
      {
        // If a context has more than one metric selected, the selection is not valid.
        if (metrics.size() > 1)
        {
          isValid = false;
          break;
        }
        if (metrics.size() == 1)
          countSingleSelect++;
      }
    }

    // A selection is not valid if less than two contexts is involved
    if (countSingleSelect < 2)
      isValid = false;

    return isValid;
  }

  /**
   * Removes the given metric from the key selection.
   * 
   * @param metric
   *          the given metric. Its context is dropped from the selection once no metric is left.
   */
  public void removeMetricFromSelection(final MetricType metric)
  {
    // When the last metric is removed, the context drops out of the map, so containsKey means a
    // non-empty selection.
    final MonitoringContextType context = getContextOf(metric);
    if (_selectedMetrics.containsKey(context))
    {
      final List<MetricType> list = _selectedMetrics.get(context);
      list.remove(metric);
      if (list.isEmpty())
        _selectedMetrics.remove(context); // not necessary, but why keep it around.
    }
  }

  /**
   * Selects the given metric as the metric to use for the global control group key.
   * 
   * @param metric
   *          the given metric. Will be added to the selection even if there is actually a metric
   *          already selected for this metric's group.
   */
  public void selectMetricForKey(final MetricType metric)
  {
    // The metric is also removed from the extra output metrics, so that a metric is not both key
    // and extra.
    final MonitoringContextType context = getContextOf(metric);
    if (!_selectedMetrics.containsKey(context))
    {
      _selectedMetrics.put(context, new ArrayList<MetricType>());
    }
    _selectedMetrics.get(context).add(metric);
    removeAddedBaseMetric(metric);
  }

  /**
   * Adds the given metric to the output group of its context.
   * 
   * @param metric
   *          the given metric. Nothing happens if it is null.
   */
  public void addBaseMetric(final BaseMetricType metric)
  {
    if (metric == null)
    {
      return;
    }
    final MonitoringContextType context = getContextOf(metric);
    if (!_addedBaseMetrics.containsKey(context))
    {
      _addedBaseMetrics.put(context, new HashSet<BaseMetricType>());
    }
    _addedBaseMetrics.get(context).add(metric);
  }

  // Adds or removes all base metrics of the selected contexts within the current model.
  public List<BaseMetricType> addOrRemoveAllBaseMetrics(final boolean added)
  {
    // Only contexts that count as selected, per isMonitorContextSelected, are processed.
    final MonitorDetailsModelType model = getMonitorType().getMonitorDetailsModel();
    final List<BaseMetricType> metrics = new ArrayList<BaseMetricType>();
    for (final MonitoringContextType context : model.getMonitoringContext())
    {
      if (isMonitorContextSelected(context))
      {
        metrics.addAll(addOrRemoveAllBaseMetrics(context, added));
      }
    }
    return metrics;
  }

  /**
   * Metrics already selected for the key are skipped. Counters and stopwatches are always
   * processed. The returned list names every metric touched, whether or not its state changed.
   */
  public List<BaseMetricType> addOrRemoveAllBaseMetrics(final MonitoringContextType context, final boolean added)
  {
    final List<BaseMetricType> metrics = new ArrayList<BaseMetricType>();

    // only approve metrics if they can currently be used.
    boolean approveMetric;

    for (final MetricType metric : context.getMetric())
    {
      approveMetric = showMetric(metric);

      if (approveMetric)
      {
        addOrRemoveBaseMetric(metric, added);
        metrics.add(metric);
      }
    }

    // Counters and stopwatches are always taken.
    for (final CounterType metric : context.getCounter())
    {
      addOrRemoveBaseMetric(metric, added);
      metrics.add(metric);
    }
    for (final StopwatchType metric : context.getStopwatch())
    {
      addOrRemoveBaseMetric(metric, added);
      metrics.add(metric);
    }

    return metrics;
  }

  public void addOrRemoveBaseMetric(final BaseMetricType metric, final boolean add)
  {
    if (add)
    {
      addBaseMetric(metric);
    }
    else
    {
      removeAddedBaseMetric(metric);
    }
  }

  public void clearAddedBaseMetrics()
  {
    _addedBaseMetrics.clear();
  }

  /**
   * Returns a copy, so changes to it do not affect the stored set. An unknown context yields an
   * empty set.
   */
  public Set<BaseMetricType> getBaseMetricsAddedFor(final MonitoringContextType context)
  {
    if (context == null)
    {
      throw new NullPointerException("Cannot access base-metrics with null context."); //$NON-NLS-1$
    }
    if (!_addedBaseMetrics.containsKey(context))
    {
      return new HashSet<BaseMetricType>();
    }
    return new HashSet<BaseMetricType>(_addedBaseMetrics.get(context));
  }

  /**
   * @param metric
   *          metric to deselect. If the metric is not currently in the output group, nothing
   *          happens.
   */
  public void removeAddedBaseMetric(final BaseMetricType metric)
  {
    // Emptied sets stay in the map, so totalAddedBaseMetrics counts them as zero.
    if (metric == null)
    {
      return;
    }
    final MonitoringContextType context = getContextOf(metric);
    if (_addedBaseMetrics.containsKey(context))
    {
      _addedBaseMetrics.get(context).remove(metric);
    }
  }

  /**
   * @return how many metrics are currently in the output group.
   */
  public int totalAddedBaseMetrics()
  {
    // Sums across contexts. Empty sets add nothing.
    int count = 0;

    for (final MonitoringContextType context : _addedBaseMetrics.keySet())
    {
      count += _addedBaseMetrics.get(context).size();
    }

    return count;
  }

  ///////////////////////////////////////////////
  // Milestone definitions and selection
  ///////////////////////////////////////////////
  private final List<Milestone> _milestones = new LinkedList<Milestone>();

  public void setHideSourceMC(boolean hide)
  {
    _hideSourceMC = hide;
  }

  public boolean hideSourceMC()
  {
    return _hideSourceMC;
  }

  /**
   * Returns the live list. Its order defines the milestone order used by every sort in this class.
   */
  public List<Milestone> getMilestones()
  {
    return _milestones;
  }

  /**
   * A milestone equal to one already present is ignored.
   */
  public void addMilestone(Milestone milestone)
  {
    if (!_milestones.contains(milestone))
    {
      _milestones.add(milestone);
    }
  }

  public void removeMilestone(Milestone milestone)
  {
    if (_milestones.contains(milestone))
    {
      _milestones.remove(milestone);
    }
  }

  // ///////////////////////////////////////////////////
  // Global group mapping between contexts datastructure and maintenance
  // ///////////////////////////////////////////////////
  private final List<MetricMapping> _metricMappings = new LinkedList<MetricMapping>();

  public List<MetricMapping> getMetricMappings()
  {
    return _metricMappings;
  }

  /**
   * A mapping equal to one already present is ignored.
   */
  public void addMetricMapping(MetricMapping metricMapping)
  {
    if (!_metricMappings.contains(metricMapping))
    {
      _metricMappings.add(metricMapping);
    }
  }

  public void removeMetricMapping(MetricMapping metricMapping)
  {
    if (_metricMappings.contains(metricMapping))
    {
      _metricMappings.remove(metricMapping);
    }
  }

  public void setHasCommonKey(boolean b)
  {
    _commonKey = b;
  }

  public boolean hasCommonKey()
  {
    return _commonKey;
  }

  /**
   * Returns the first metric of mc whose id equals the current key metric id, ignoring case, or
   * null if none does.
   */
  public MetricType getKeyMetric(MonitoringContextType mc)
  {
    MetricType keyMetric = null;
    EList<MetricType> mtList = mc.getMetric();
    Iterator<MetricType> iter = mtList.iterator();
    while (iter.hasNext())
    {
      keyMetric = iter.next();
      if (keyMetric.getId().equalsIgnoreCase(this.getKeyMetricId()))
      {
        return keyMetric;
      }
    }
    return null;
  }

  public List<MetricMapping> getMetricMappings(MonitoringContextType mc)
  {
    List<MetricMapping> mappings = new LinkedList<MetricMapping>();
    for (MetricMapping mapping : getMetricMappings())
    {
      if (mapping.getSourceMC().equals(mc) || mapping.getTargetMC().equals(mc))
      {
        mappings.add(mapping);
      }
    }
    return mappings;
  }

  /**
   * With a common key there is no mapping metric, so null is returned. For a context with no
   * mappings, the first metric flagged as part of the key is the default. Otherwise the metric on
   * this context's side of its first mapping is used.
   */
  public MetricType getMetricSelectedForMapping(MonitoringContextType mc)
  {
    if (hasCommonKey() == true)
      return null;

    List<MetricMapping> mappings = getMetricMappings(mc);
    if (mappings.size() == 0)
    {
      // Choose default...
      MetricType metric = null;
      for (Iterator iterator = mc.getMetric().iterator(); iterator.hasNext();)
      {
        metric = (MetricType) iterator.next();
        if (metric.isIsPartOfKey())
          return metric;
      }
      return null;
    }

    MetricType metric = null;
    MetricMapping mapping = mappings.get(0);
    if (mc.equals(mapping.getSourceMC()))
      metric = mapping.getSourceMetric();
    else if (mc.equals(mapping.getTargetMC()))
      metric = mapping.getTargetMetric();

    return metric;
  }

  /**
   * Only mappings that target mc contribute. Entries are keyed by foreign-key metric, so a later
   * mapping with the same foreign-key metric overwrites an earlier one.
   */
  public Map<MetricType, MonitoringContextType> getForeignKeys(MonitoringContextType mc)
  {
    HashMap<MetricType, MonitoringContextType> result = new HashMap<MetricType, MonitoringContextType>();
    List<MetricMapping> mappings = getMetricMappings(mc);
    for (MetricMapping mapping : mappings)
    {
      if (mc.equals(mapping.getTargetMC()))
      {
        result.put(mapping.getForeignKeyMetric(), mapping.getSourceMC());
      }
    }
    return result;
  }

  /**
   * A context that appears in no mapping accepts any metric. Otherwise the metric must be the one
   * used on that context's side of at least one mapping.
   */
  public boolean isMetricValidInMapping(MonitoringContextType mc, MetricType metric)
  {
    boolean hasMapping = false;
    List<MetricMapping> mappings = getMetricMappings(mc);
    for (final MetricMapping mapping : mappings)
    {
      if (mc.equals(mapping.getSourceMC()))
      {
        hasMapping = true;
        if (metric.equals(mapping.getSourceMetric()))
          return true;
      }
      else if (mc.equals(mapping.getTargetMC()))
      {
        hasMapping = true;
        if (metric.equals(mapping.getTargetMetric()))
          return true;
      }
    }
    if (hasMapping == false)
      return true;
    return false;
  }

  /**
   * With a common key, the start is simply the first context of the milestone, so the milestone
   * must have at least one context. get(0) on an empty list throws.
   */
  public boolean isStartOfMilestone(Milestone milestone, MonitoringContextType mc)
  {
    if (milestone == null || mc == null)
      return false;
    // Case of the common key...
    if (hasCommonKey() == true)
    {
      MonitoringContextType firstContext = milestone.getContexts().get(0);
      return mc.equals(firstContext);
    }
    else
    {
      // Without a common key, a context is a start when it is the source of some mapping, or the
      // target of mappings whose sources all lie outside this milestone. Any target mapping from
      // inside the milestone rules it out at once. For example, in milestone {A, B} with mapping A
      // to B, A is a start and B is not.
      boolean isStart = false;
      for (MetricMapping mapping : getMetricMappings())
      {
        // If the mc is in a mapping as source, then it can be start
        if (mapping.getSourceMC().equals(mc))
        {
          isStart = true;
        }
        else if (mapping.getTargetMC().equals(mc))
        {
          // If the source of this mapping is in the same milestone, then mc cannot be the start
          if (milestone.getContexts().contains(mapping.getSourceMC()))
            return false;
          isStart = true;
        }
      }
      return isStart;
    }
  }

  public boolean isEndOfMilestone(Milestone milestone, MonitoringContextType mc)
  {
    if (milestone == null || mc == null)
      return false;
    // Case of the common key...
    if (hasCommonKey() == true)
    {
      MonitoringContextType lastContext = milestone.getContexts().get(milestone.getContexts().size() - 1);
      return mc.equals(lastContext);
    }
    else
    {
      // The mirror of isStartOfMilestone: a context is an end when it is the target of some
      // mapping, or the source of mappings whose targets all lie outside this milestone. In {A, B}
      // with A to B, B is the end.
      boolean isEnd = false;
      for (final MetricMapping mapping : getMetricMappings())
      {
        // If the mc is in a mapping as target, then it can be end mc in the milestone
        if (mapping.getTargetMC().equals(mc))
        {
          isEnd = true;
        }
        else if (mapping.getSourceMC().equals(mc))
        {
          // If the target of this mapping is in the same milestone, then mc cannot be the end of the milestone
          if (milestone.getContexts().contains(mapping.getTargetMC()))
            return false;
          isEnd = true;
        }
      }
      return isEnd;
    }
  }

  /**
   * Stops as soon as a second start is found. Always false with a common key.
   */
  public boolean hasMultipleStartOfMilestone(Milestone milestone)
  {
    if (milestone == null)
      return false;

    // Case of the common key...
    if (hasCommonKey() == true)
      return false;

    boolean hasStart = false;
    for (MonitoringContextType context : milestone.getContexts())
    {
      if (isStartOfMilestone(milestone, context))
      {
        if (!hasStart)
          hasStart = true;
        else
          return true;
      }
    }

    return false;
  }

  /**
   * Stops as soon as a second end is found. Always false with a common key.
   */
  public boolean hasMultipleEndOfMilestone(Milestone milestone)
  {
    if (milestone == null)
      return false;

    // Case of the common key...
    if (hasCommonKey() == true)
      return false;

    boolean hasEnd = false;
    for (MonitoringContextType context : milestone.getContexts())
    {
      if (isEndOfMilestone(milestone, context))
      {
        if (!hasEnd)
          hasEnd = true;
        else
          return true;
      }
    }

    return false;
  }

  /**
   * Returns the first milestone in list order that contains mc, or null.
   */
  public Milestone findMilestone(MonitoringContextType mc)
  {
    if (mc == null)
      return null;
    for (final Milestone milestone : getMilestones())
    {
      if (milestone.getContexts().contains(mc))
        return milestone;
    }
    return null;
  }

  private final List<MilestoneMapping> _milestoneMappings = new LinkedList<MilestoneMapping>();

  /**
   * Rebuilds the milestone links from the current selection on every call. Links that already
   * exist (equal per MilestoneMapping.equals) keep their stored instances, so the values they
   * carry, such as the one read by getMappingType, survive. New links are appended, and links no
   * longer derived are dropped. The returned list is the live field.
   */
  public List<MilestoneMapping> getMilestoneMappings()
  {
    // Select mapping from the metric mapping list
    List<MilestoneMapping> retainList = new LinkedList<MilestoneMapping>();
    List<MilestoneMapping> newList = new LinkedList<MilestoneMapping>();
    if (hasCommonKey() == false)
    {
      List<MetricMapping> mappings = getMetricMappings();
      for (MetricMapping mapping : mappings)
      {
        Milestone from = findMilestone(mapping.getSourceMC());
        Milestone to = findMilestone(mapping.getTargetMC());
        // A metric mapping yields a milestone link only when both contexts sit in milestones and
        // those milestones differ. Mappings inside one milestone, or touching a context outside
        // every milestone, are skipped.
        if (from != null && to != null && !from.equals(to))
        {
          MilestoneMapping milestoneMap = new MilestoneMapping(from, to);
          if (_milestoneMappings.contains(milestoneMap))
          {
            if (!retainList.contains(milestoneMap))
              retainList.add(milestoneMap);
            continue;
          }
          if (!newList.contains(milestoneMap))
            newList.add(milestoneMap);
        }
      }
    }
    else
    {
      // Use the Key Metric selection, if one context from a milestone has a key metric selected.
      Set<MonitoringContextType> selectedContexts = _selectedMetrics.keySet();
      // With a common key, each milestone that holds a selected context is linked only to the
      // nearest later milestone that also holds one. For example, with milestones M0, M1 and M2
      // and selected contexts only in M0 and M2, the result is the single link M0 to M2.
      for (int i = 0; i < getMilestones().size() - 1; i++)
      {
        boolean hasContext = false;
        Milestone fromMilestone = getMilestones().get(i);
        for (MonitoringContextType fromContext : fromMilestone.getContexts())
        {
          if (selectedContexts.contains(fromContext))
          {
            hasContext = true;
            break;
          }
        }
        // Does not create any mappings if no key metrics are selected
        if (hasContext)
        {
          // Check the next milestones
          for (int j = i + 1; j < getMilestones().size(); j++)
          {
            boolean hasMapping = false;
            Milestone toMilestone = getMilestones().get(j);
            for (MonitoringContextType toContext : toMilestone.getContexts())
            {
              if (selectedContexts.contains(toContext))
              {
                hasMapping = true;
                break;
              }
            }
            if (hasMapping)
            {
              MilestoneMapping milestoneMap = new MilestoneMapping(fromMilestone, toMilestone);
              if (_milestoneMappings.contains(milestoneMap))
              {
                retainList.add(milestoneMap);
                break;
              }
              newList.add(milestoneMap);
              break;
            }
          }
        }
      }
    }
    // retainAll keeps the surviving elements in their existing order. When nothing is retained,
    // the list is cleared instead.
    if (retainList.size() > 0)
      _milestoneMappings.retainAll(retainList);
    else
      _milestoneMappings.clear();
    if (newList.size() > 0)
      _milestoneMappings.addAll(newList);
    // Sort the mapping list...
    Collections.sort(_milestoneMappings, new Comparator<MilestoneMapping>() {
      public int compare(MilestoneMapping object1, MilestoneMapping object2)
      {
        int index1 = getMilestones().indexOf(object1.getFromMilestone());
        int index2 = getMilestones().indexOf(object2.getFromMilestone());
        if (index1 != index2)
          return (index1 - index2);
        index1 = getMilestones().indexOf(object1.getToMilestone());
        index2 = getMilestones().indexOf(object2.getToMilestone());
        return (index1 - index2);
      }
    });
    return _milestoneMappings;
  }

  /**
   * Reads only the links as last rebuilt by getMilestoneMappings, and returns -1 when from and to
   * are not linked.
   */
  public int getMappingType(Milestone from, Milestone to)
  {
    for (MilestoneMapping mapping : _milestoneMappings)
    {
      if (mapping.getFromMilestone().equals(from) && mapping.getToMilestone().equals(to))
        return mapping.getMappingType();
    }
    return -1;
  }

  public MetricType getMilestoneInstanceMetric(MonitoringContextType globalMC, MonitoringContextType lowLevelMC,
      Map<BaseMetricType, BaseMetricType> map)
  {
    if (hasCommonKey() == true)
    {
      // With a common key, the first key metric selected for the low-level context is preferred.
      // The global context's own key metric, matched by id, is the fallback.
      List<MetricType> keyMetrics = getMetricsSelectedForKeyByContext(lowLevelMC);
      if (keyMetrics != null && keyMetrics.size() > 0)
        return keyMetrics.get(0);
      return this.getKeyMetric(globalMC);
    }
    else
    {
      // Choose the metric between milestones
      Milestone currentMilestone = findMilestone(lowLevelMC);
      if (currentMilestone == null)
        return null;

      // Need to find the key metric selected for the given mapping mc
      MetricType keyMetric = null;
      // A mapping whose target is lowLevelMC and whose source lies in another milestone wins and
      // stops the search. Otherwise the source metric of the last mapping that starts at
      // lowLevelMC is used.
      for (MetricMapping mapping : getMetricMappings())
      {
        if (mapping.getTargetMC().equals(lowLevelMC))
        {
          MonitoringContextType sourceMC = mapping.getSourceMC();
          Milestone sourceMilestone = findMilestone(sourceMC);
          if (!currentMilestone.equals(sourceMilestone))
          {
            // The mapping comes from another milestone
            keyMetric = mapping.getTargetMetric();
            break;
          }
        }
        else if (mapping.getSourceMC().equals(lowLevelMC))
        {
          keyMetric = mapping.getSourceMetric();
        }
      }
      if (keyMetric != null)
      {
        // Get the global metric from the metric mapping
        if (map != null && map.containsKey(keyMetric))
        {
          BaseMetricType globalMetric = map.get(keyMetric);
          if (globalMetric instanceof MetricType)
            return (MetricType) globalMetric;
        }
      }
    }
    return null;
  }
}
