/*
 * Encodes and decodes a ThriftNeloEvent with Thrift's field-tagged standard scheme. read loops
 * over tagged fields until STOP. It assigns each known id that arrives with the expected wire type
 * to the struct's public field and skips everything else. write emits each non-null field with its
 * TField descriptor in id order, always includes sendTime, then ends with a STOP marker. Both call
 * ThriftNeloEvent.validate before or after the work.
 */
package com.nhncorp.nelo2.thrift;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.StandardScheme;

class ThriftNeloEvent$ThriftNeloEventStandardScheme extends
        StandardScheme<ThriftNeloEvent> implements Serializable {

    /**
     * read never clears the struct first. Fields missing from the input keep the values the
     * instance already held, so reusing an instance without clear() carries old values forward.
     */
    public void read(TProtocol iprot, ThriftNeloEvent struct) throws TException {
        TField schemeField;
        iprot.readStructBegin();
        while (true) {
            schemeField = iprot.readFieldBegin();
            // The STOP field type that write emits last ends the loop.
            if (schemeField.type == TType.STOP) {
                break;
            }
            // Every field must match both a known id and the expected type. On a mismatch the
            // field is skipped rather than failing, so the remaining fields still decode.
            switch (schemeField.id) {
                case 1:
                    if (schemeField.type == TType.STRING) {
                        struct.projectName = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 2:
                    if (schemeField.type == TType.STRING) {
                        struct.projectVersion = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 3:
                    if (schemeField.type == TType.STRING) {
                        struct.logType = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 4:
                    if (schemeField.type == TType.STRING) {
                        struct.logSource = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 5:
                    if (schemeField.type == TType.STRING) {
                        // body is read with readBinary because it is a binary STRING, held as
                        // ByteBuffer.
                        struct.body = iprot.readBinary();
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 6:
                    if (schemeField.type == TType.I64) {
                        struct.sendTime = iprot.readI64();
                        // Direct assignment bypasses setSendTime, so the isset bit has to be set
                        // by hand here.
                        struct.setSendTimeIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 7:
                    if (schemeField.type == TType.STRING) {
                        struct.host = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 8:
                    if (schemeField.type == TType.MAP) {
                        {
                            TMap map = iprot.readMapBegin();
                            // A capacity of 2 * size keeps map.size entries under HashMap's
                            // default 0.75 load factor without rehashing. For example, 10 entries
                            // give capacity 20. Any previous map is replaced, not merged.
                            struct.fields = new HashMap<String, ByteBuffer>(2 * map.size);
                            for (int i = 0; i < map.size; ++i) {
                                String key = iprot.readString();
                                ByteBuffer value = iprot.readBinary();
                                struct.fields.put(key, value);
                            }
                            iprot.readMapEnd();
                        }

                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                // Ids that this struct does not define are skipped whole.
                default:
                    TProtocolUtil.skip(iprot, schemeField.type);
            }
            iprot.readFieldEnd();
        }

        iprot.readStructEnd();

        ThriftNeloEvent.validate();
    }

    /**
     * Fields are written in ascending id order, and each reference field is written only when
     * non-null.
     */
    public void write(TProtocol oprot, ThriftNeloEvent struct) throws TException {
        ThriftNeloEvent.validate();

        oprot.writeStructBegin(ThriftNeloEvent.structDesc);
        if (struct.projectName != null) {
            oprot.writeFieldBegin(ThriftNeloEvent.projectNameField);
            oprot.writeString(struct.projectName);
            oprot.writeFieldEnd();
        }
        if (struct.projectVersion != null) {
            oprot.writeFieldBegin(ThriftNeloEvent.projectVersionField);
            oprot.writeString(struct.projectVersion);
            oprot.writeFieldEnd();
        }
        if (struct.logType != null) {
            oprot.writeFieldBegin(ThriftNeloEvent.logTypeField);
            oprot.writeString(struct.logType);
            oprot.writeFieldEnd();
        }
        // logSource is OPTIONAL and is written only when set.
        if (struct.logSource != null) {
            if (struct.isSetLogSource()) {
                oprot.writeFieldBegin(ThriftNeloEvent.logSourceField);
                oprot.writeString(struct.logSource);
                oprot.writeFieldEnd();
            }
        }
        if (struct.body != null) {
            oprot.writeFieldBegin(ThriftNeloEvent.bodyField);
            oprot.writeBinary(struct.body);
            oprot.writeFieldEnd();
        }
        // sendTime is written every time, even when its isset bit is clear, so the receiver always
        // gets a number.
        oprot.writeFieldBegin(ThriftNeloEvent.sendTimeField);
        oprot.writeI64(struct.sendTime);
        oprot.writeFieldEnd();
        if (struct.host != null) {
            oprot.writeFieldBegin(ThriftNeloEvent.hostField);
            oprot.writeString(struct.host);
            oprot.writeFieldEnd();
        }
        if (struct.fields != null) {
            oprot.writeFieldBegin(ThriftNeloEvent.fieldsField);
            {
                // The map header declares STRING for both keys and values. Binary values share the
                // STRING wire type, which is why read can decode them with readBinary. The size is
                // taken before iterating, so the map must not change while it is being written.
                oprot.writeMapBegin(new TMap(TType.STRING, TType.STRING, struct.fields
                        .size()));
                for (Map.Entry<String, ByteBuffer> entry : struct.fields
                        .entrySet()) {
                    oprot.writeString(entry.getKey());
                    oprot.writeBinary(entry.getValue());
                }
                oprot.writeMapEnd();
            }
            oprot.writeFieldEnd();
        }
        // On the receiving side, STOP is what ends read's loop.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

}
