/*
 * Defines the five validation states a Task or Flow can hold. Each constant stores an int value, a
 * name and a literal, which here are always equal strings. Three lookups map input back to a
 * constant: get(String) matches by literal, getByName matches by name, and get(int) matches by
 * value. Each returns null when nothing matches.
 */
package workflow;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum WorkflowState implements Enumerator {
	NONE(0, "none", "none"),

	CHECKED(1, "checked", "checked"),

	TO_VALIDATE(2, "toValidate", "toValidate"),

	WARNING(3, "warning", "warning"),

	ERROR(4, "error", "error");

	public static final int NONE_VALUE = 0;

	public static final int CHECKED_VALUE = 1;

	public static final int TO_VALIDATE_VALUE = 2;

	public static final int WARNING_VALUE = 3;

	public static final int ERROR_VALUE = 4;

	/**
	 * Fixes the order the string lookups scan in, which is the same as the constant declaration
	 * order.
	 */
	private static final WorkflowState[] VALUES_ARRAY = new WorkflowState[] { NONE, CHECKED, TO_VALIDATE, WARNING,
			ERROR, };

	/**
	 * Read-only view for callers; changing it through this list throws
	 * UnsupportedOperationException.
	 */
	public static final List<WorkflowState> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Compares against toString(), which returns the literal, so get("toValidate") returns
	 * TO_VALIDATE while get("TO_VALIDATE") returns null, and a null argument also yields null.
	 */
	public static WorkflowState get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			WorkflowState result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Matches on name, not on the Java constant identifier; because every name here equals its
	 * literal, this finds the same constant as get(String).
	 */
	public static WorkflowState getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			WorkflowState result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Uses a switch on the int constants; any value outside 0 to 4, for example 7, falls through
	 * to null.
	 */
	public static WorkflowState get(int value) {
		switch (value) {
		case NONE_VALUE:
			return NONE;
		case CHECKED_VALUE:
			return CHECKED;
		case TO_VALIDATE_VALUE:
			return TO_VALIDATE;
		case WARNING_VALUE:
			return WARNING;
		case ERROR_VALUE:
			return ERROR;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private WorkflowState(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	public int getValue() {
		return value;
	}

	public String getName() {
		return name;
	}

	public String getLiteral() {
		return literal;
	}

	/**
	 * Returning the literal is what get(String) relies on for its matching.
	 */
	@Override
	public String toString() {
		return literal;
	}
}
