/*
 * Lists the three flow directions, each with an int value, a name and a literal that hold the same
 * text, and finds a constant by literal, by name or by value; every lookup returns null instead of
 * throwing when nothing matches.
 */
package workflow;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Which way a flow runs between its source and target tasks.
 */
public enum FlowDirectionEnum implements Enumerator {
	SOURCE_TO_TARGET(0, "sourceToTarget", "sourceToTarget"),

	BIDIRECTIONAL(1, "bidirectional", "bidirectional"),

	TARGET_TO_SOURCE(2, "targetToSource", "targetToSource");

	public static final int SOURCE_TO_TARGET_VALUE = 0;

	public static final int BIDIRECTIONAL_VALUE = 1;

	public static final int TARGET_TO_SOURCE_VALUE = 2;

	/**
	 * The order matches the int values 0, 1 and 2, and VALUES exposes the same order read-only.
	 */
	private static final FlowDirectionEnum[] VALUES_ARRAY = new FlowDirectionEnum[] { SOURCE_TO_TARGET,
			BIDIRECTIONAL, TARGET_TO_SOURCE, };

	public static final List<FlowDirectionEnum> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Matches on toString(), which is the literal: "bidirectional" gives BIDIRECTIONAL, while
	 * "Bidirectional" or null gives null because equals is case-sensitive.
	 */
	public static FlowDirectionEnum get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			FlowDirectionEnum result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Matches on the name field; for these constants that is the same text as the literal.
	 */
	public static FlowDirectionEnum getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			FlowDirectionEnum result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Any value outside 0 to 2, such as 3 or -1, returns null.
	 */
	public static FlowDirectionEnum get(int value) {
		switch (value) {
		case SOURCE_TO_TARGET_VALUE:
			return SOURCE_TO_TARGET;
		case BIDIRECTIONAL_VALUE:
			return BIDIRECTIONAL;
		case TARGET_TO_SOURCE_VALUE:
			return TARGET_TO_SOURCE;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private FlowDirectionEnum(int value, String name, String literal) {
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
	 * Returning the literal makes toString give the text that the factory writes and that
	 * get(String) reads back.
	 */
	@Override
	public String toString() {
		return literal;
	}
}
