/*
 * Enumerates the eight ThriftNeloEvent fields, pairing each with its wire id and name.
 * findByThriftId turns an id read from the wire into a constant with a switch, returning null for
 * ids it does not know. fieldsByName indexes the constants by name when the class loads. These ids
 * must agree with the TField descriptors and the read switch in the standard scheme.
 */
package com.nhncorp.nelo2.thrift;

import java.io.Serializable;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TFieldIdEnum;

public enum ThriftNeloEvent$_Fields implements TFieldIdEnum, Serializable {
	PROJECT_NAME((short)1, "projectName"),
	PROJECT_VERSION((short)2, "projectVersion"),
	LOG_TYPE((short)3, "logType"),
	LOG_SOURCE((short)4, "logSource"),
	BODY((short)5, "body"),
	SEND_TIME((short)6, "sendTime"),	
	HOST((short)7, "host"),
	FIELDS((short)8, "fields");

	/**
	 * Filled once in the static block from every constant. The names are distinct, so no entry is
	 * overwritten.
	 */
	private static final Map<String, ThriftNeloEvent$_Fields> fieldsByName = new HashMap<String, ThriftNeloEvent$_Fields>();

	static {
		for (ThriftNeloEvent$_Fields thriftNeloEvent$_Fields : EnumSet.allOf(ThriftNeloEvent$_Fields.class)) {
			fieldsByName.put(thriftNeloEvent$_Fields.getFieldName(), thriftNeloEvent$_Fields);
		}
	}

	private final short thriftId;
	private final String fieldName;

	ThriftNeloEvent$_Fields(short thriftId, String fieldName) {
		this.thriftId = thriftId;
		this.fieldName= fieldName;
	}

	/**
	 * Find the _Fields constant that matches fieldId, or null if its not found.
	 */
	public static ThriftNeloEvent$_Fields findByThriftId(int fieldId) {
		ThriftNeloEvent$_Fields fields = null;
		// For example, 5 gives BODY, while 0 or 9 leaves fields null.
		switch(fieldId) {
			case 1:
					fields = PROJECT_NAME;
					break;
			case 2:
				fields = PROJECT_VERSION;
				break;
			case 3: 
				fields = LOG_TYPE;
				break;
			case 4: 
				fields = LOG_SOURCE;
				break;
			case 5: // 로그 본문
				fields = BODY;
				break;
			case 6:
				fields = SEND_TIME;
				break;
			case 7:
				fields = HOST;
				break;
			case 8: // custom fields
				fields = FIELDS;
				break;
		}
		return fields;
	}

	public final String getFieldName() {
		return this.fieldName;
	}
	
	/**
	 * Returns the id as the short used in the TField descriptors on the wire.
	 */
	public final short getThriftFieldId() {
		return this.thriftId;
	}
}
