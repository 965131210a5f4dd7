/*
 * Reads and writes the ackedAppend argument struct field by field on a Thrift protocol. read loops
 * over incoming fields until the stop marker, fills evt from field 1 and skips anything else.
 * write emits evt only when it is set and always ends with the stop marker.
 */
package com.nhncorp.nelo2.thrift;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.scheme.StandardScheme;

class ThriftNeloEventServer$ackedAppend_args$ackedAppend_argsStandardScheme extends StandardScheme<ThriftNeloEventServer$ackedAppend_args>
{
	private ThriftNeloEventServer$ackedAppend_args$ackedAppend_argsStandardScheme()
	{
	}

	/**
	 * The byte argument is unused; it gives the factory a non-private way to build the scheme.
	 */
	ThriftNeloEventServer$ackedAppend_args$ackedAppend_argsStandardScheme(byte ignored)
	{
		this();
	}

	@Override
	public void read(TProtocol protocol,
			ThriftNeloEventServer$ackedAppend_args args)
			throws TException
	{
		protocol.readStructBegin();
		while (true)
		{
			TField field = protocol
					.readFieldBegin();
			// Type 0 marks the end of the struct's fields.
			if (field.type == 0)
			{
				break;
			}
			switch (field.id)
			{
			case 1:
				// Field 1 is read as a nested event only when its type is 12, the struct type
				// named in EVT_FIELD_DESC; any other type is skipped so the stream stays aligned
				// and evt stays unset.
				if (field.type == 12)
				{
					args.evt = new ThriftNeloEvent();
					args.evt.read(protocol);
				} else
				{
					TProtocolUtil.skip(protocol, field.type);
				}
				break;
			default:
				// Fields with unknown ids are skipped whole rather than failing the read.
				TProtocolUtil.skip(protocol, field.type);
			}
			protocol.readFieldEnd();
		}
		protocol.readStructEnd();

		// Validation runs after the whole struct is consumed, so the protocol is already past this
		// struct when it runs.
		args.validate();
	}

	@Override
	public void write(TProtocol protocol,
			ThriftNeloEventServer$ackedAppend_args args)
			throws TException
	{
		args.validate();

		protocol.writeStructBegin(ThriftNeloEventServer$ackedAppend_args.STRUCT_DESC);
		// A null evt writes no field at all, so the reader meets only the stop marker and leaves
		// evt null.
		if (args.evt != null)
		{
			protocol.writeFieldBegin(ThriftNeloEventServer$ackedAppend_args.EVT_FIELD_DESC);
			args.evt.write(protocol);
			protocol.writeFieldEnd();
		}
		protocol.writeFieldStop();
		protocol.writeStructEnd();
	}
}
