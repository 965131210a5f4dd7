/*
 * Reads and writes the ackedAppend reply struct on a Thrift protocol. read walks fields until the
 * stop marker, turns field 0 into an EventStatus and skips the rest. write sends the status as a
 * 32-bit integer only when it is set and always ends with the stop marker.
 */
package com.nhncorp.nelo2.thrift;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.scheme.StandardScheme;

class ThriftNeloEventServer$ackedAppend_result$ackedAppend_resultStandardScheme extends StandardScheme<ThriftNeloEventServer$ackedAppend_result>
{
	private ThriftNeloEventServer$ackedAppend_result$ackedAppend_resultStandardScheme()
	{
	}

	ThriftNeloEventServer$ackedAppend_result$ackedAppend_resultStandardScheme(byte ignored)
	{
		this();
	}

	@Override
	public void read(TProtocol protocol,
			ThriftNeloEventServer$ackedAppend_result result)
			throws TException
	{
		protocol.readStructBegin();
		while (true)
		{
			TField field = protocol
					.readFieldBegin();
			// Type 0 ends the field list.
			if (field.type == 0)
			{
				break;
			}
			switch (field.id)
			{
			case 0:
				// Field 0 is accepted only as type 8, the 32-bit integer type in
				// SUCCESS_FIELD_DESC; with any other type it is skipped, success stays unset, and
				// the client then reports a missing result.
				if (field.type == 8)
				{
					result.success = EventStatus
							.findByValue(protocol.readI32());
				} else
				{
					TProtocolUtil.skip(protocol, field.type);
				}
				break;
			default:
				// Fields with unknown ids are skipped.
				TProtocolUtil.skip(protocol, field.type);
			}
			protocol.readFieldEnd();
		}
		protocol.readStructEnd();

		ThriftNeloEventServer$ackedAppend_result.validate();
	}

	@Override
	public void write(TProtocol protocol,
			ThriftNeloEventServer$ackedAppend_result result)
			throws TException
	{
		ThriftNeloEventServer$ackedAppend_result.validate();

		protocol.writeStructBegin(ThriftNeloEventServer$ackedAppend_result.STRUCT_DESC);
		// An unset status writes no field, so the reader leaves success null.
		if (result.success != null)
		{
			protocol.writeFieldBegin(ThriftNeloEventServer$ackedAppend_result.SUCCESS_FIELD_DESC);
			// Sent as the enum's integer value, the same form read turns back into a constant
			// through findByValue.
			protocol.writeI32(result.success
					.getValue());
			protocol.writeFieldEnd();
		}
		protocol.writeFieldStop();
		protocol.writeStructEnd();
	}
}
