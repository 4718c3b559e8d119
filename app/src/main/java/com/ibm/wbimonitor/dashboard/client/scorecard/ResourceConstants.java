/*
 * Defines the string keys the scorecard client uses to look up localized labels, tooltips,
 * instructions and button captions for its configuration and view screens. Each key's dotted
 * prefix names the screen and element kind, such as config.visual.tip or view.label. The file also
 * holds a notice string and four literal English perspective names.
 */
package com.ibm.wbimonitor.dashboard.client.scorecard;

/**
 * Fields declared in an interface are implicitly public static final, so implementing classes can
 * use these names unqualified. Because each value is a compile-time constant, it is inlined into
 * the classes that read it, and changing a value means recompiling those classes too.
 */
public interface ResourceConstants {	
	
	/**
	 * Unlike most constants here, this is a complete notice text rather than a lookup key.
	 */
	public String COPYRIGHT = "Licensed Material - Property of Example Corp 5724-M24 (c) Copyright Example Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	
	/**
	 * A lookup with any of these keys only finds text when the resource entry is spelled the same,
	 * letter for letter and case included, so a key's value and its entry must change together.
	 */
	public String CONFIG_VISUAL_LABEL_COLUMS = "config.visual.label.colums";
	
	public String CONFIG_VISUAL_LABEL_SHOWSCORE = "config.visual.label.showScore";
	
	public String CONFIG_VISUAL_LABEL_SHOWTARGET = "config.visual.label.showTarget";
	
	public String CONFIG_VISUAL_LABEL_SHOWVALUE = "config.visual.label.showValue";
	
	public String CONFIG_VISUAL_LABEL_STATUSMSG = "config.visual.label.statusMsg";
	
	public String CONFIG_VISUAL_LABEL_ABOVEIMG = "config.visual.label.aboveImg";
	
	public String CONFIG_VISUAL_LABEL_ONIMG = "config.visual.label.onImg";
	
	public String CONFIG_VISUAL_LABEL_BELOWIMG = "config.visual.label.belowImg";
	
	/**
	 * Tip keys hold hover text, kept apart from the label keys above that hold visible captions.
	 */
	public String CONFIG_VISUAL_TIP_ABOVEIMGTOOLTIP = "config.visual.tip.aboveImgTooltip";
	
	public String CONFIG_VISUAL_TIP_ONIMGTOOLTIP = "config.visual.tip.onImgTooltip";
	
	public String CONFIG_VISUAL_TIP_BELOWIMGTOOLTIP = "config.visual.tip.belowImgTooltip";
	
	public String CONFIG_VISUAL_LABEL_LAYOUT = "config.visual.label.layout";
	
	public String CONFIG_VISUAL_LABEL_LAYOUTGRID = "config.visual.label.layoutGrid";
	
	public String CONFIG_VISUAL_LABEL_LAYOUTVERTICAL = "config.visual.label.layoutVertical";
	
	public String CONFIG_VISUAL_LABEL_LAYOUTHORIZONTAL = "config.visual.label.layoutHorizontal";

	/**
	 * Keys under the view prefix serve the rendered scorecard, while keys under config serve the
	 * setup screens.
	 */
	public String VIEW_LABEL_LEGENDABOVE = "view.label.legendAbove";

	public String VIEW_LABEL_LEGENDON = "view.label.legendOn";
	
	public String VIEW_LABEL_LEGENDBELOW = "view.label.legendBelow";

	public String VIEW_LABEL_SCOREHEADER = "view.label.scoreHeader";

	public String VIEW_LABEL_TARGETHEADER = "view.label.targetHeader";
	
	public String VIEW_LABEL_VALUEHEADER = "view.label.valueHeader";
	
	public String VIEW_LABEL_STATUSHEADER = "view.label.statusHeader";
	
	public String VIEW_LABEL_KPIHEADER = "view.label.kpiHeader";
	
	/**
	 * These two keys are separate entries, so a short and a long form of the same text can be
	 * translated independently.
	 */
	public String VIEW_LABEL_NA = "view.label.na";
	
	public String VIEW_LABEL_NOTAVAILABLE = "view.label.notAvailable";
	
	public String VIEW_TIP_ONIMGTOOLTIP = "view.tip.onImgTooltip";

	public String VIEW_TIP_ABOVEIMGTOOLTIP = "view.tip.aboveImgTooltip";
	
	public String VIEW_TIP_BELOWIMGTOOLTIP = "view.tip.belowImgTooltip";
	
	public String VIEW_TIP_SCORE = "view.tip.score";
	
	public String VIEW_INSTRUCTION_VIEWINST = "view.instruction.viewInst";
	
	public String VIEW_INSTRUCTION_NOCNFG = "view.instruction.nocnfg";

	/**
	 * Perspective configuration keys, split between the list screen under config.perspectives and
	 * the add or edit screen under config.addperspectives.
	 */
	public String CONFIG_PERSPECTIVES_BUTTON_ADD = "config.perspectives.button.add";
		
	public String CONFIG_PERSPECTIVES_BUTTON_REMOVE = "config.perspectives.button.remove";
	
	public String CONFIG_PERSPECTIVES_LABEL_INSTRUCTION = "config.perspectives.label.instruction";
	
	public String CONFIG_PERSPECTIVES_LABEL_PERSPECTIVES = "config.perspectives.label.perspectives";
	
	public String CONFIG_ADDPERSPECTIVES_BUTTON_SAVE = "config.addperspectives.button.save";
		
	public String CONFIG_ADDPERSPECTIVES_LABEL_ENTERDESCRIPTION = "config.addperspectives.label.enterDescription";
	
	public String CONFIG_ADDPERSPECTIVES_LABEL_ENTERNAME = "config.addperspectives.label.enterName";
	
	public String CONFIG_ADDPERSPECTIVES_LABEL_DESCRIPTION = "config.addperspectives.label.description";
	
	public String CONFIG_ADDPERSPECTIVES_LABEL_PERSPECTIVE = "config.addperspectives.label.perspective";
	
	public String CONFIG_ADDPERSPECTIVES_BUTTON_EDIT = "config.addperspectives.button.edit";
	
	public String CONFIG_ADDPERSPECTIVES_BUTTON_DELETE = "config.addperspectives.button.delete";
	
	public String CONFIG_ADDPERSPECTIVES_BUTTON_NEW = "config.addperspectives.button.new";
	
	public String CONFIG_ADDPERSPECTIVES_LABEL_ERROR = "config.addperspectives.label.error";
	
	public String CONFIG_ADDPERSPECTIVES_LABEL_ALERT = "config.addperspectives.label.alert";
	
	public String CONFIG_ADDPERSPECTIVES_LABEL_INSTRUCTION = "config.addperspectives.label.instruction";
	
	public String CONFIG_ADDPERSPECTIVES_LABEL_OK = "config.addperspectives.label.ok";
	
	/**
	 * There are four perspective keys under scorecard.perspective, each with a matching English
	 * name constant below.
	 */
	public String FINANCIAL_PRESPECTIVE_KEY = "scorecard.perspective.financial";
	
	public String LEARNING_PERSPECTIVE_KEY = "scorecard.perspective.learningAndGrowth";
	
	public String CUSTOMER_PERSPECTIVE_KEY = "scorecard.perspective.customer";
	
	public String INTERNAL_PERSPECTIVE_KEY = "scorecard.perspective.internalProcess";
	
	/**
	 * These are literal display strings, not lookup keys, given in the same order as the four
	 * perspective keys above.
	 */
	public String FINANCIAL_ENGLISH_NAME = "Financial";
	
	public String LEARNING_ENGLISH_NAME = "Learning & Growth";
	
	public String CUSTOMER_ENGLISH_NAME = "Customer";
	
	public String INTERNAL_ENGLISH_NAME = "Internal Business Process";
}
