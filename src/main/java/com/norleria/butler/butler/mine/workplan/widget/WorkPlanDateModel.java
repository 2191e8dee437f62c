package com.norleria.butler.butler.mine.workplan.widget;

/**
 * Date model a date-choose dialog keeps; its callers only create it.
 */
public class WorkPlanDateModel {
}
