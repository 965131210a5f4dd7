/*
 * Holds one log event as a Thrift struct with eight numbered fields, and supports copying,
 * ordering, equality, access to any field through its enum constant, and serialization. A
 * reference field counts as present when it is non-null. The primitive sendTime instead uses one
 * bit in __isset_bitfield, because 0 is a legal value. read and write look up a factory keyed by
 * the protocol's scheme class and hand the struct to the standard scheme, which reads and writes
 * the public fields directly using the static TField descriptors at the end of the class. When the
 * class loads, metaDataMap registers each field's type and requirement with the Thrift library.
 */
package com.nhncorp.nelo2.thrift;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.MapMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;

public class ThriftNeloEvent implements java.io.Serializable, Cloneable, TBase<ThriftNeloEvent, ThriftNeloEvent$_Fields> {

    /**
     * Resets every field to unset. sendTime needs its isset bit cleared explicitly, because
     * zeroing the long alone would still leave it reported as set.
     */
    public void clear() {
        projectName = null;
        projectVersion = null;
        logType = null;
        logSource = null;
        body = null;
        setSendTimeIsSet(false);
        sendTime = 0;
        host = null;
        fields = null;
    }

    /**
     * Orders first by runtime class name, then field by field in ascending Thrift id. For each
     * field an unset one sorts before a set one (Boolean false < true), and values are compared
     * only when both sides are set. The first nonzero result wins. Example: if this event has no
     * projectName and the other has "a", this returns a negative number without looking at any
     * later field.
     */
    public int compareTo(ThriftNeloEvent other) {
        int lastComparison = 0;

        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        lastComparison = Boolean.valueOf(isSetProjectName()).compareTo(other.isSetProjectName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetProjectName()) {
            lastComparison = TBaseHelper.compareTo(this.projectName, other.projectName);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetProjectVersion()).compareTo(other.isSetProjectVersion());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetProjectVersion()) {
            lastComparison = TBaseHelper.compareTo(this.projectVersion, other.projectVersion);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetLogType()).compareTo(other.isSetLogType());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetLogType()) {
            lastComparison = TBaseHelper.compareTo(this.logType, other.logType);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetLogSource()).compareTo(other.isSetLogSource());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetLogSource()) {
            lastComparison = TBaseHelper.compareTo(this.logSource, other.logSource);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetBody()).compareTo(other.isSetBody());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetBody()) {
            lastComparison = TBaseHelper.compareTo(this.body, other.body);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // sendTime's presence comes from the isset bit rather than null, so two events holding the
        // same number can still differ here when only one of them had the value assigned.
        lastComparison = Boolean.valueOf(isSetSendTime()).compareTo(other.isSetSendTime());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSendTime()) {
            lastComparison = TBaseHelper.compareTo(this.sendTime, other.sendTime);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetHost()).compareTo(other.isSetHost());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetHost()) {
            lastComparison = TBaseHelper.compareTo(this.host, other.host);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetFields()).compareTo(other.isSetFields());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetFields()) {
            lastComparison = TBaseHelper.compareTo(this.fields, other.fields);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * Goes through the copy constructor, so body and map values get fresh buffers while strings
     * are shared.
     */
    public ThriftNeloEvent deepCopy() {
        return new ThriftNeloEvent(this);
    }

    /**
     * Null and any object that is not a ThriftNeloEvent compare unequal; everything else is
     * decided by isEqualTo.
     */
    public boolean equals(Object that) {
        if (that == null) return false;
        if (that instanceof ThriftNeloEvent) return isEqualTo((ThriftNeloEvent) that);
        return false;
    }

    /**
     * Returns null for any id outside 1 to 8, because findByThriftId has no default match.
     */
    public ThriftNeloEvent$_Fields fieldForId(int fieldId) {
        return ThriftNeloEvent$_Fields.findByThriftId(fieldId);
    }


    /**
     * Read-only map from each field constant to its name, requirement and wire type. Only
     * logSource is OPTIONAL. body and the values in fields are STRING with the binary flag set,
     * which is why they are held as ByteBuffer rather than String.
     */
    public static final java.util.Map<ThriftNeloEvent$_Fields, FieldMetaData> metaDataMap;

    static {
        java.util.Map<ThriftNeloEvent$_Fields, FieldMetaData> tmpMap = new EnumMap<ThriftNeloEvent$_Fields, FieldMetaData>(ThriftNeloEvent$_Fields.class);
        tmpMap.put(ThriftNeloEvent$_Fields.PROJECT_NAME, new FieldMetaData("projectName", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(ThriftNeloEvent$_Fields.PROJECT_VERSION, new FieldMetaData("projectVersion", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(ThriftNeloEvent$_Fields.LOG_TYPE, new FieldMetaData("logType", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(ThriftNeloEvent$_Fields.LOG_SOURCE, new FieldMetaData("logSource", TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(ThriftNeloEvent$_Fields.BODY, new FieldMetaData("body", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.STRING, true)));
        tmpMap.put(ThriftNeloEvent$_Fields.SEND_TIME, new FieldMetaData("sendTime", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.I64)));
        tmpMap.put(ThriftNeloEvent$_Fields.HOST, new FieldMetaData("host", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(ThriftNeloEvent$_Fields.FIELDS, new FieldMetaData("fields", TFieldRequirementType.DEFAULT,
                new MapMetaData(TType.MAP,
                        new FieldValueMetaData(TType.STRING),
                        new FieldValueMetaData(TType.STRING, true))));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registering makes this metadata available to Thrift utilities that look it up by struct
        // class.
        FieldMetaData.addStructMetaDataMap(ThriftNeloEvent.class, metaDataMap);
    }

    public int hashCode() {
        return 0;
    }

    /**
     * A null argument throws IllegalArgumentException. The final throw is reached only for a
     * constant that the switch does not cover.
     */
    public boolean isSet(ThriftNeloEvent$_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
            case PROJECT_NAME:
                return isSetProjectName();
            case PROJECT_VERSION:
                return isSetProjectVersion();
            case LOG_TYPE:
                return isSetLogType();
            case LOG_SOURCE:
                return isSetLogSource();
            case BODY:
                return isSetBody();
            case SEND_TIME:
                return isSetSendTime();
            case HOST:
                return isSetHost();
            case FIELDS:
                return isSetFields();
        }
        throw new IllegalStateException();
    }

    /**
     * Picks the scheme from the protocol's reported scheme class. Only StandardScheme.class has a
     * factory registered in schemeFactories.
     */
    public void read(TProtocol iprot) throws TException {
        schemeFactories.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @SuppressWarnings("unchecked")
    public void setFieldValue(ThriftNeloEvent$_Fields field, Object value) {
        switch (field) {
            case PROJECT_NAME:
                if (value == null) {
                    this.projectName = null;
                } else {
                    this.projectName = (String) value;
                }
                break;

            case PROJECT_VERSION:
                if (value == null) {
                    this.projectVersion = null;
                } else {
                    this.projectVersion = (String) value;
                }
                break;

            case LOG_TYPE:
                if (value == null) {
                    this.logType = null;
                } else {
                    this.logType = (String) value;
                }
                break;

            case LOG_SOURCE:
                if (value == null) {
                    this.logSource = null;
                } else {
                    this.logSource = (String) value;
                }
                break;

            case BODY:
                if (value == null) {
                    this.body = null;
                } else {
                    this.body = (ByteBuffer) value;
                }
                break;

            case SEND_TIME:
                if (value == null) {
                    // For sendTime, a null value only clears the isset bit; the previous number
                    // stays in sendTime.
                    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __SENDTIME_ISSET_ID);
                } else {
                    // Unboxing and calling setSendTime sets both the value and its isset bit in
                    // one step.
                    setSendTime((Long) value);
                }
                break;

            case HOST:
                if (value == null) {
                    this.host = null;
                } else {
                    this.host = (String) value;
                }
                break;

            case FIELDS:
                if (value == null) {
                    this.fields = null;
                } else {
                    this.fields = (java.util.Map<String, ByteBuffer>) value;
                }
                break;

        }
    }

    /**
     * sendTime is returned boxed whether or not its bit is set, so an unset field reads as
     * whatever number is stored.
     */
    public Object getFieldValue(ThriftNeloEvent$_Fields field) {
        switch (field) {
            case PROJECT_NAME:
                return this.projectName;

            case PROJECT_VERSION:
                return this.projectVersion;

            case LOG_TYPE:
                return this.logType;

            case LOG_SOURCE:
                return this.logSource;

            case BODY:
                // rightSize replaces body with a buffer whose backing array holds just the
                // payload, so array() yields only those bytes. Callers get a byte[] here, not the
                // ByteBuffer that body holds.
                this.body = TBaseHelper.rightSize(this.body);
                return this.body == null ? null : this.body.array();

            case SEND_TIME:
                return Long.valueOf(this.sendTime);

            case HOST:
                return this.host;

            case FIELDS:
                return this.fields;
        }
        throw new IllegalStateException();
    }

    /**
     * All fields start unset: references are null, and sendTime is 0 with its bit clear.
     */
    public ThriftNeloEvent() {
    }


    /** Tracks whether sendTime has been assigned. */
    private byte __isset_bitfield = 0;
    /**
     * Lists LOG_SOURCE, the only field that metaDataMap marks OPTIONAL.
     */
    private ThriftNeloEvent$_Fields optionals[] = {ThriftNeloEvent$_Fields.LOG_SOURCE};

    /**
     * The fields are public, and the standard scheme assigns them directly; for each reference
     * field, null means unset.
     */
    public String projectName;

    public String projectVersion;

    public String logType;


    public String logSource;

    public ByteBuffer body;

    /**
     * Presence is tracked by bit __SENDTIME_ISSET_ID of __isset_bitfield, not by the value.
     */
    public long sendTime;

    public String host;

    /**
     * Custom key/value pairs with binary values. putField creates the map lazily on first use.
     */
    public java.util.Map<String, ByteBuffer> fields;

    /**
     * Shared by read and write. It is filled once in the static block below.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemeFactories =
            new HashMap<Class<? extends IScheme>, SchemeFactory>();

    static {
        schemeFactories.put(StandardScheme.class, new ThriftNeloEvent$ThriftNeloEventStandardSchemeFactory());
    }


    /**
     * Copies the isset bits first, so sendTime's presence matches the source. Strings are shared
     * because they are immutable. body and every map value are duplicated with copyBinary, so the
     * two events never share a buffer; map keys are reused.
     */
    public ThriftNeloEvent(ThriftNeloEvent other) {
        __isset_bitfield = other.__isset_bitfield;
        if (other.isSetProjectName()) {
            this.projectName = other.projectName;
        }
        if (other.isSetProjectVersion()) {
            this.projectVersion = other.projectVersion;
        }
        if (other.isSetLogType()) {
            this.logType = other.logType;
        }
        if (other.isSetLogSource()) {
            this.logSource = other.logSource;
        }
        if (other.isSetBody()) {
            this.body = TBaseHelper.copyBinary(other.body);
        }
        // The number is copied unconditionally; whether it counts as set already came across with
        // the bitfield.
        this.sendTime = other.sendTime;
        if (other.isSetHost()) {
            this.host = other.host;
        }
        if (other.isSetFields()) {
            // A new HashMap is built instead of sharing other.fields, so a later putField on
            // either event leaves the other untouched.
            java.util.Map<String, ByteBuffer> __this__fields = new HashMap<String, ByteBuffer>();
            for (java.util.Map.Entry<String, ByteBuffer> other_element : other.fields.entrySet()) {

                String other_element_key = other_element.getKey();
                ByteBuffer other_element_value = other_element.getValue();

                String __this__fields_copy_key = other_element_key;

                ByteBuffer __this__fields_copy_value = TBaseHelper.copyBinary(other_element_value);

                __this__fields.put(__this__fields_copy_key, __this__fields_copy_value);
            }
            this.fields = __this__fields;
        }
    }

    /**
     * Applies one rule to each field: both unset counts as equal, exactly one set means unequal,
     * and both set compares the values with equals. For body that is ByteBuffer.equals, which
     * compares the bytes between position and limit. fields uses Map.equals over its ByteBuffer
     * values.
     */
    public final boolean isEqualTo(ThriftNeloEvent that) {
        if (that == null) {
            return false;
        }

        boolean this_present_projectName = true && this.isSetProjectName();
        boolean that_present_projectName = true && that.isSetProjectName();
        if (this_present_projectName || that_present_projectName) {
            if (!(this_present_projectName && that_present_projectName)) {
                return false;
            }
            if (!this.projectName.equals(that.projectName)) {
                return false;
            }
        }

        boolean this_present_projectVersion = true && this.isSetProjectVersion();
        boolean that_present_projectVersion = true && that.isSetProjectVersion();
        if (this_present_projectVersion || that_present_projectVersion) {
            if (!(this_present_projectVersion && that_present_projectVersion)) {
                return false;
            }
            if (!this.projectVersion.equals(that.projectVersion)) {
                return false;
            }
        }

        boolean this_present_logType = true && this.isSetLogType();
        boolean that_present_logType = true && that.isSetLogType();
        if (this_present_logType || that_present_logType) {
            if (!(this_present_logType && that_present_logType)) {
                return false;
            }
            if (!this.logType.equals(that.logType)) {
                return false;
            }
        }

        boolean this_present_logSource = true && this.isSetLogSource();
        boolean that_present_logSource = true && that.isSetLogSource();
        if (this_present_logSource || that_present_logSource) {
            if (!(this_present_logSource && that_present_logSource)) {
                return false;
            }
            if (!this.logSource.equals(that.logSource)) {
                return false;
            }
        }

        boolean this_present_body = true && this.isSetBody();
        boolean that_present_body = true && that.isSetBody();
        if (this_present_body || that_present_body) {
            if (!(this_present_body && that_present_body)) {
                return false;
            }
            if (!this.body.equals(that.body)) {
                return false;
            }
        }

        // sendTime is always treated as present here, so its isset bit is ignored. An unset event
        // holding 0 equals a set event holding 0.
        boolean this_present_sendTime = true;
        boolean that_present_sendTime = true;
        if (this_present_sendTime || that_present_sendTime) {
            if (!(this_present_sendTime && that_present_sendTime)) {
                return false;
            }
            if (this.sendTime != that.sendTime) {
                return false;
            }
        }

        boolean this_present_host = true && this.isSetHost();
        boolean that_present_host = true && that.isSetHost();
        if (this_present_host || that_present_host) {
            if (!(this_present_host && that_present_host)) {
                return false;
            }
            if (!this.host.equals(that.host)) {
                return false;
            }
        }

        boolean this_present_fields = true && this.isSetFields();
        boolean that_present_fields = true && that.isSetFields();
        if (this_present_fields || that_present_fields) {
            if (!(this_present_fields && that_present_fields)) {
                return false;
            }
            if (!this.fields.equals(that.fields)) {
                return false;
            }
        }

        return true;
    }

    /** Returns true if field projectName is set (has been assigned a value) and false otherwise */
    private boolean isSetProjectName() {
        return this.projectName != null;
    }

    /** Returns true if field projectVersion is set (has been assigned a value) and false otherwise */
    private boolean isSetProjectVersion() {
        return this.projectVersion != null;
    }

    /** Returns true if field logType is set (has been assigned a value) and false otherwise */
    private boolean isSetLogType() {
        return this.logType != null;
    }

    /** Returns true if field logSource is set (has been assigned a value) and false otherwise */
    public final boolean isSetLogSource() {
        return this.logSource != null;
    }

    /** Returns true if field body is set (has been assigned a value) and false otherwise */
    private boolean isSetBody() {
        return this.body != null;
    }

    /**
     * Sets the value and marks it present, returning this for chaining.
     */
    public final ThriftNeloEvent setSendTime(long sendTime) {
        this.sendTime = sendTime;
        setSendTimeIsSet(true);
        return this;
    }

    /** Returns true if field sendTime is set (has been assigned a value) and false otherwise */
    private boolean isSetSendTime() {
        return EncodingUtils.testBit(__isset_bitfield, __SENDTIME_ISSET_ID);
    }

    /**
     * Clearing the bit leaves the number in place; the standard scheme's write still emits it.
     */
    public final void setSendTimeIsSet(boolean value) {
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __SENDTIME_ISSET_ID, value);
    }

    /** Returns true if field host is set (has been assigned a value) and false otherwise */
    private boolean isSetHost() {
        return this.host != null;
    }

    /**
     * The first call turns fields from unset to set. A repeated key overwrites the earlier value.
     */
    public final void putField(String key, ByteBuffer val) {
        if (this.fields == null) {
            this.fields = new HashMap<String, ByteBuffer>();
        }
        this.fields.put(key, val);
    }

    /** Returns true if field fields is set (has been assigned a value) and false otherwise */
    private boolean isSetFields() {
        return this.fields != null;
    }

    /**
     * Index 0 selects the lowest bit of __isset_bitfield, the only flag this struct uses.
     */
    private static final int __SENDTIME_ISSET_ID = 0;

    /**
     * Uses the same factory lookup as read, keyed by the protocol's scheme class.
     */
    public void write(TProtocol oprot) throws TException {
        schemeFactories.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /** No required fields to check. */
    public static void validate() {
    }

    /**
     * Builds a multi-line dump. logSource appears only when set, while other unset references
     * print "null". sendTime prints its number even when unset.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("ThriftNeloEvent(\n  ");
        sb.append("projectName:");
        if (this.projectName == null) {
            sb.append("null");
        } else {
            sb.append(this.projectName);
        }
        sb.append(",\n  ");
        sb.append("projectVersion:");
        if (this.projectVersion == null) {
            sb.append("null");
        } else {
            sb.append(this.projectVersion);
        }
        sb.append(",\n  ");
        sb.append("logType:");
        if (this.logType == null) {
            sb.append("null");
        } else {
            sb.append(this.logType);
        }
        if (isSetLogSource()) {
            sb.append(",\n  ");
            sb.append("logSource:");
            if (this.logSource == null) {
                sb.append("null");
            } else {
                sb.append(this.logSource);
            }
        }
        sb.append(",\n  ");
        sb.append("body:");
        if (this.body == null) {
            sb.append("null");
        } else {
            // Appends a byte-level rendering of body instead of decoding it as text.
            TBaseHelper.toString(this.body, sb);
        }
        sb.append(",\n  ");
        sb.append("sendTime:");
        sb.append(this.sendTime);
        sb.append(",\n  ");
        sb.append("host:");
        if (this.host == null) {
            sb.append("null");
        } else {
            sb.append(this.host);
        }
        sb.append(",\n  ");
        sb.append("fields:");
        if (this.fields == null) {
            sb.append("null");
        } else {
            sb.append("\n");
            for (String key : this.fields.keySet()) {
                sb.append("Key : " + key);
                ByteBuffer value = this.fields.get(key);
                byte[] bytes;
                String preview;
                // show at most the first 100 bytes of each value
                if (value != null && (bytes = value.array()) != null) {
                    // The preview decodes the backing array with the platform default charset and
                    // ignores position and limit. For example, a 250-byte array shows bytes 0 to
                    // 99, and a 40-byte array shows all 40.
                    preview = bytes.length > 100 ? new String(Arrays.copyOfRange(bytes, 0, 100)) : new String(value.array());
                } else {
                    // A null value prints an empty preview.
                    preview = "";
                }
                sb.append(" / Value : " + preview).append("\n");
            }
        }
        return sb.append("\n)").toString();
    }

    /**
     * These descriptors are passed to writeStructBegin and writeFieldBegin. Ids 1 to 8 must match
     * findByThriftId and the read switch.
     */
    static final TStruct structDesc = new TStruct("ThriftNeloEvent");

    static final TField projectNameField = new TField("projectName", TType.STRING, (short) 1);
    static final TField projectVersionField = new TField("projectVersion", TType.STRING, (short) 2);
    static final TField logTypeField = new TField("logType", TType.STRING, (short) 3);
    static final TField logSourceField = new TField("logSource", TType.STRING, (short) 4);
    static final TField bodyField = new TField("body", TType.STRING, (short) 5);
    static final TField sendTimeField = new TField("sendTime", TType.I64, (short) 6);
    static final TField hostField = new TField("host", TType.STRING, (short) 7);
    static final TField fieldsField = new TField("fields", TType.MAP, (short) 8);
}
