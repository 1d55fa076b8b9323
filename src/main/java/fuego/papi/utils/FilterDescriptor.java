/*
 * Builds a localized, human-readable description of a Filter and its nested filters. The public
 * overloads all reduce to one that reads everything it needs (locale, time zone, participants,
 * processes, variable definitions) through FilterDescriptionInformation, by default a wrapper
 * around a ProcessServiceSession. Conditions are grouped by variable: groups are joined with AND
 * or OR according to isMatchAll, attributes inside a group are joined by a connector chosen from
 * their pair of comparisons, and each attribute is rendered by getAttributeExpresion. Nested
 * filters are then appended by recursion, each in parentheses.
 */
package fuego.papi.utils;

import fuego.papi.Activity;
import fuego.papi.Comparison;
import fuego.papi.Filter;
import fuego.papi.FilterAttribute;
import fuego.papi.OperationException;
import fuego.papi.Participant;
import fuego.papi.Priority;
import fuego.papi.ProcessInstanceState;
import fuego.papi.ProcessServiceSession;
import fuego.papi.VarDefinition;
import fuego.papi.msg.PapiMsg;

import java.text.DateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import oracle.bpm.catalog.type.Kind;
import oracle.bpm.lang.Interval;
import oracle.bpm.lang.Time;
import oracle.bpm.log.Log;

public class FilterDescriptor {

	public static String getAttributesDescription(Filter filter, String[] assignedProcessIds, ProcessServiceSession session) {
		return FilterDescriptor.getAttributesDescription(filter, Arrays.asList(assignedProcessIds), session);
	}

	@SuppressWarnings("unchecked")
	public static String getAttributesDescription(Filter filter, List<String> assignedProcessIds, ProcessServiceSession session) {
		// Lookups go through the session wrapper, which turns lookup failures into null results or
		// JVM defaults instead of exceptions.
		return FilterDescriptor.getAttributesDescription(filter, assignedProcessIds, new SessionFilterDescriptionInfo(session));
	}

	@SuppressWarnings("unchecked")
	public static String getAttributesDescription(Filter filter, List<String> assignedProcessIds, FilterDescriptionInformation information) {

		StringBuilder description = new StringBuilder();
		Map<String, List<FilterAttribute>> attributes = filter.getAttributesByVariable();
		if (!attributes.isEmpty()) {
			boolean concatenate = false;
			for (Iterator<Map.Entry<String, List<FilterAttribute>>>iterEntr = attributes.entrySet().iterator(); iterEntr.hasNext();) {
				Map.Entry<String, List<FilterAttribute>> entry = iterEntr.next();
				String variable = entry.getKey();
				// A variable with no definition is skipped without setting concatenate, so it adds
				// no text and no leading connector.
				VarDefinition varDefinition = information.getVariable(variable);
				if (varDefinition != null) {
					// The AND/OR connector goes before every rendered group except the first one.
					if (concatenate) {
						if (filter.isMatchAll())
							description.append(PapiMsg.AND.getString(information.getLocale()));
						else
							description.append(PapiMsg.OR.getString(information.getLocale()));
					}
					concatenate = true;
					List<FilterAttribute> attributeList = entry.getValue();
					FilterAttribute actualAttribute;
					FilterAttribute nextAttribute;
					// lastIndex is -1 for an empty list. With three attributes a, b, c
					// the loop emits "a <conn> b <conn> " and the final append adds "c", giving "
					// (a <conn> b <conn> c) ".
					int lastIndex = attributeList.size() - 1;
					if (lastIndex > -1) {
						description.append(" (");
						int i;
						for (i = 0; i < lastIndex; i++) {
							actualAttribute = attributeList.get(i);
							nextAttribute = attributeList.get(i + 1);
							description.append(getAttributeExpresion(actualAttribute, varDefinition, assignedProcessIds, information));
							description.append(" ");
							// Inside a group the connector depends only on the comparisons of the
							// two neighbouring attributes, not on isMatchAll.
							description.append(getSameAttributeConnector(actualAttribute.getComparison(), nextAttribute.getComparison(), information.getLocale()));
							description.append(" ");
						}
						actualAttribute = attributeList.get(lastIndex);
						description.append(getAttributeExpresion(actualAttribute, varDefinition, assignedProcessIds, information));
						description.append(") ");
					}
				}
			}

		}
		// Each nested filter is appended as " AND (...)" or " OR (...)" even when no attribute
		// text comes before it, and the recursion reuses the same process ids and information
		// source.
		for (Iterator<Filter> iter = filter.getFilters().iterator(); iter.hasNext();) {
			description.append(" ");
			if (filter.isMatchAll())
				description.append(PapiMsg.AND.getString(information.getLocale()));
			else
				description.append(PapiMsg.OR.getString(information.getLocale()));
			description.append(" (");
			description.append(FilterDescriptor.getAttributesDescription(iter.next(), assignedProcessIds, information));
			description.append(")");
		}
		return description.toString();
	}
	
	private static String getAttributeExpresion(FilterAttribute attribute, VarDefinition varDefinition, List processIds, FilterDescriptionInformation information) {
		StringBuilder expression = new StringBuilder(varDefinition.getLabel(information.getLocale()));
		expression.append(" ");
		expression.append(attribute.getComparison().getString(information.getLocale()));
		expression.append(" ");
		// Author and participant values are cast to String ids, and an unknown participant falls
		// back to the raw id.
		if (varDefinition.getId().equalsIgnoreCase("PREDEFINE_AUTHOR") || varDefinition.getId().equalsIgnoreCase("PREDEFINE_PARTICIPANT")) {
			Participant participant = information.getParticipant((String)attribute.getValue());
			if (participant != null)
				expression.append(participant.getName());
			else
				expression.append(attribute.getValue());
		} else if (varDefinition.getId().equalsIgnoreCase("PREDEFINE_PRIORITY")) {
			// The value must be a Number. For example, 7 is outside 1 to 5, so it is shown with
			// the description of priority 1.
			int priority = ((Number)attribute.getValue()).intValue(); 
			// Out-of-range priorities are described as priority 1
			if (priority >= 1 && priority <= 5) 
				expression.append(Priority.getDescription(priority, information.getLocale()));
			else
				expression.append(Priority.getDescription(1, information.getLocale()));
		} else if (varDefinition.getId().equalsIgnoreCase("PREDEFINE_ACTIVITY")) {
			String label = null;
			int size = processIds.size();
			// The assigned processes are searched in order and the first activity label found
			// wins. With ids [p1, p2], where only p2 defines the activity, p2's label is used. A
			// missing process leaves label null, so the search goes on.
			for (int i = 0; i < size && label == null; i++) {
				fuego.papi.Process process = information.getProcess((String)processIds.get(i));
				if (process != null) {
					Activity activity = process.getActivity((String)attribute.getValue());
					if (activity != null)
						label = activity.getLabel(information.getLocale());
				} else {
					label = null;
				}
			}
			// If no process gives a label, the raw activity id is shown.
			if (label == null)
				label = (String)attribute.getValue();
			expression.append(label);
		} else if (varDefinition.getId().equalsIgnoreCase("PREDEFINE_STATUS")) {
			int status = ((Number)attribute.getValue()).intValue();
			expression.append(ProcessInstanceState.getDescription(status, information.getLocale()));
		} else if (attribute.getComparison() == Comparison.BETWEEN || attribute.getComparison() == Comparison.NOT_BETWEEN) {
			if (attribute.getKind() == Kind.TIME) {
				Time[] time = (Time[])attribute.getValue();
				expression.append(format(time[0], information.getLocale(), information.getTimezone()));
				expression.append(" ");
				expression.append(PapiMsg.AND.getString(information.getLocale()));
				expression.append(" ");
				expression.append(format(time[1], information.getLocale(), information.getTimezone()));
			} else if (attribute.getKind() == Kind.INT || attribute.getKind() == Kind.REAL || attribute.getKind() == Kind.DECIMAL) {
				Number[] number = (Number[])attribute.getValue();
				expression.append(number[0].toString());
				expression.append(" ");
				expression.append(PapiMsg.AND.getString(information.getLocale()));
				expression.append(" ");
				expression.append(number[1].toString());				
			}				
		} else if (varDefinition.getKind() == Kind.TIME && attribute.getValue() instanceof Time) {
			Time time = (Time)attribute.getValue();
			expression.append(format(time, information.getLocale(), information.getTimezone()));
		} else if (varDefinition.getKind() == Kind.INTERVAL || 
				(varDefinition.getKind() == Kind.TIME && attribute.getValue() instanceof Interval)) {
			Interval interval = (Interval)attribute.getValue();
			String intervalDescription = "";
			// Only positive components are written. For example, 2 days and 3 hours gives the NOW
			// word, then " +/- ", then "2 <day> 3 <hour> ". An interval with every component at
			// zero leaves the text after "+/- " empty.
			if (interval.getYearsOnly() > 0) intervalDescription += interval.getYearsOnly() + " " + PapiMsg.YEAR.getString(information.getLocale()) + " ";
			if (interval.getMonthsOnly() > 0) intervalDescription += interval.getMonthsOnly() + " " + PapiMsg.MONTH.getString(information.getLocale()) + " ";
			if (interval.getDaysOnly() > 0) intervalDescription += interval.getDaysOnly() + " " + PapiMsg.DATE.getString(information.getLocale()) + " ";
			if (interval.getHoursOnly() > 0) intervalDescription += interval.getHoursOnly() + " " + PapiMsg.HOUR.getString(information.getLocale()) + " ";
			if (interval.getMinutesOnly() > 0) intervalDescription += interval.getMinutesOnly() + " " + PapiMsg.MINUTE.getString(information.getLocale());				
			expression.append(PapiMsg.NOW.getString(information.getLocale()));
			expression.append(" +/- ");
			expression.append(intervalDescription);
		} else {
			expression.append(attribute.getValue());
		}
		return expression.toString();
	}
	
	/**
	 * Returns OR for pairs that can only be alternatives on the same variable: IS then IS,
	 * CONTAINS then CONTAINS, BEGIN_WITH or END_WITH repeated, BEFORE then AFTER, or less-than
	 * followed by greater-than. Every other pair gets AND. The order matters: LESS_THAN then
	 * GREATER_THAN gives OR, but GREATER_THAN then LESS_THAN gives AND.
	 */
	private static String getSameAttributeConnector(Comparison actualOperator, Comparison nextOperator, Locale locale) {
		boolean isAndConnector = true;
		if (actualOperator == Comparison.IS) {
			if (nextOperator == Comparison.IS) isAndConnector = false;
		} else if (actualOperator == Comparison.CONTAINS) {
			if (nextOperator == Comparison.CONTAINS) isAndConnector = false; 
		} else if (actualOperator == Comparison.BEGIN_WITH) {
			if (nextOperator == Comparison.BEGIN_WITH) isAndConnector = false; 
		} else if (actualOperator == Comparison.END_WITH) {
			if (nextOperator == Comparison.END_WITH) isAndConnector = false; 
		} else if (actualOperator == Comparison.BEFORE) {
			if (nextOperator == Comparison.AFTER) isAndConnector = false; 
		} else if (actualOperator == Comparison.LESS_THAN || actualOperator == Comparison.LESS_OR_EQUALS) {
			if (nextOperator == Comparison.GREATER_THAN || nextOperator == Comparison.GREATER_OR_EQUALS) isAndConnector = false;
		}
		if (isAndConnector)
			return PapiMsg.AND.getString(locale);
		else
			return PapiMsg.OR.getString(locale);
	}
	
	private static String format(Time time, Locale locale, TimeZone timezone) {
		return format(time.dateValue(), locale, timezone);
	}
	
	private static String format(Date date, Locale locale, TimeZone timezone) {
		// A new DateFormat is built on each call because each call sets its own time zone on it,
		// so no formatter is shared between calls.
		DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, locale);
		dateFormat.setTimeZone(timezone);
		return dateFormat.format(date);
	}
	
	/**
	 * Adapter that sends every lookup straight to the wrapped session and absorbs
	 * OperationException where the session method throws it.
	 */
	private static class SessionFilterDescriptionInfo implements FilterDescriptionInformation {
		
		private ProcessServiceSession session;
		
		public SessionFilterDescriptionInfo(ProcessServiceSession session) {
			this.session = session;
		}

		/**
		 * On failure this logs and falls back to the JVM default locale.
		 */
		public Locale getLocale() {
			try {
				return session.participantLocale();
			} catch (OperationException e) {				
				Log.logWarning(e);
			}
			return Locale.getDefault();
		}

		/**
		 * Like getLocale, it logs the failure and falls back to the JVM default time zone.
		 */
		public TimeZone getTimezone() {
			try {
				return session.participantTimeZone();
			} catch (OperationException e) {
				Log.logWarning(e);
			}
			return TimeZone.getDefault();
		}

		/**
		 * Failures return null without logging, and the describer then shows the raw participant
		 * id.
		 */
		public Participant getParticipant(String participantId) {
			try {
				return session.participantFind(participantId);
			} catch (OperationException exception) {
				return null;
			}
		}

		/**
		 * A null result here makes the activity search move on to the next assigned process.
		 */
		public fuego.papi.Process getProcess(String processId) {
			try {
				return session.processGet(processId);
			} catch (OperationException exception) {
				return null;
			}
		}	
		
		/**
		 * No exception handling is needed here. A null definition makes the describer skip that
		 * variable.
		 */
		public VarDefinition getVariable(String variableId) {
			return session.variableGet(variableId);
		}
	}
	
	/**
	 * Any implementation can supply the locale, time zone and lookups, so descriptions can be
	 * built without a live session.
	 */
	public static interface FilterDescriptionInformation {

		public Locale getLocale();
		
		public TimeZone getTimezone();
		
		public Participant getParticipant(String participantId);

		public fuego.papi.Process getProcess(String processId);
				
		public VarDefinition getVariable(String variableId);
	}
}
