/*
 * Holds the single argument of an ackedAppend call, an event, and fits it into Thrift's generic
 * struct handling. read and write fetch a scheme factory keyed by the protocol's scheme class, and
 * the static block registers only the standard one, so only StandardScheme protocols are served.
 * Copying, equality, ordering and field access all treat a null evt as unset. The static block
 * also publishes field metadata for Thrift's reflection helpers.
 */
package com.nhncorp.nelo2.thrift;

import java.io.Serializable;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;

public class ThriftNeloEventServer$ackedAppend_args implements Serializable, Cloneable, TBase
{
	/**
	 * Descriptors written by the scheme: evt is field id 1 with type 12.
	 */
	static final TStruct STRUCT_DESC = new TStruct(
			"ackedAppend_args");
	static final TField EVT_FIELD_DESC = new TField("evt",
			(byte) 12, (short) 1);
	/**
	 * Keyed by scheme class, filled once in the static block and only read after that.
	 */
	private static final Map<Class<? extends IScheme>, SchemeFactory> schemeFactories = new HashMap();
	public static final Map<ThriftNeloEventServer$ackedAppend_args$_Fields, FieldMetaData> metaDataMap;
	/**
	 * Null means unset; isSetEvt checks nothing else.
	 */
	public ThriftNeloEvent evt;

	public ThriftNeloEventServer$ackedAppend_args()
	{
	}

	/**
	 * Used by deepCopy; the event is copied through ThriftNeloEvent's copy constructor, and an
	 * unset evt stays null in the copy.
	 */
	private ThriftNeloEventServer$ackedAppend_args(ThriftNeloEventServer$ackedAppend_args other)
	{
		if (other.isSetEvt())
		{
			this.evt = new ThriftNeloEvent(other.evt);
		}
	}

	/**
	 * A null evt passes; the event check runs only when one is present.
	 */
	public final void validate()
	{
		if (this.evt != null)
			this.evt.validate();
	}

	private boolean isSetEvt()
	{
		return this.evt != null;
	}

	/**
	 * The scheme from the factory registered for the protocol's scheme class fills this object in
	 * place.
	 */
	@Override
	public void read(TProtocol protocol) throws TException
	{
		((SchemeFactory) schemeFactories.get(protocol.getScheme()))
				.getScheme().read(protocol, this);
	}

	@Override
	public void write(TProtocol protocol) throws TException
	{
		((SchemeFactory) schemeFactories.get(protocol.getScheme()))
				.getScheme().write(protocol, this);
	}

	@Override
	public String toString()
	{
		StringBuffer buffer = new StringBuffer(
				"ackedAppend_args(");
		buffer.append("evt:");
		if (this.evt == null)
		{
			buffer.append("null");
		} else
			buffer.append(this.evt);
		buffer.append(")");
		return buffer.toString();
	}

	@Override
	public int hashCode()
	{
		return 0;
	}

	@Override
	public void clear()
	{
		this.evt = null;
	}

	/**
	 * Orders first by class name when classes differ, then unset before set, then by the events
	 * themselves. Example: an argument with null evt compared with one holding an event returns a
	 * negative value, since false sorts before true.
	 */
	@Override
	public int compareTo(Object obj)
	{
		ThriftNeloEventServer$ackedAppend_args other = (ThriftNeloEventServer$ackedAppend_args) obj;

		if (!getClass().equals(other.getClass()))
		{
			return getClass().getName()
					.compareTo(other.getClass().getName());
		}

		int i = 0;

		i = Boolean.valueOf(isSetEvt()).compareTo(
				Boolean.valueOf(other.isSetEvt()));
		if (i != 0)
			return i;
		if (isSetEvt())
		{
			i = TBaseHelper.compareTo(this.evt, other.evt);
			if (i != 0)
				return i;
		}
		return 0;
	}

	@Override
	public TFieldIdEnum fieldForId(int id)
	{
		return ThriftNeloEventServer$ackedAppend_args$_Fields.findByThriftId(id);
	}

	@Override
	public TBase deepCopy()
	{
		return new ThriftNeloEventServer$ackedAppend_args(this);
	}

	@Override
	public Object getFieldValue(TFieldIdEnum fieldId)
	{
		// The cast is unchecked, so a field enum of another struct throws ClassCastException.
		ThriftNeloEventServer$ackedAppend_args$_Fields field = (ThriftNeloEventServer$ackedAppend_args$_Fields) fieldId;
		switch (field)
		{
		case EVT:
			return this.evt;
		}

		// Reached only for a field with no case above.
		throw new IllegalStateException();
	}

	@Override
	public void setFieldValue(TFieldIdEnum fieldId, Object value)
	{
		ThriftNeloEventServer$ackedAppend_args$_Fields field = (ThriftNeloEventServer$ackedAppend_args$_Fields) fieldId;
		switch (field)
		{
		case EVT:
			// A null value clears evt; any other value must be a ThriftNeloEvent or the cast
			// throws.
			if (value == null)
			{
				this.evt = null;
			} else
				this.evt = (ThriftNeloEvent) value;
			break;
		}
	}

	@Override
	public boolean isSet(TFieldIdEnum fieldId)
	{
		ThriftNeloEventServer$ackedAppend_args$_Fields field = (ThriftNeloEventServer$ackedAppend_args$_Fields) fieldId;
		// A null field throws IllegalArgumentException.
		if (field == null)
		{
			throw new IllegalArgumentException();
		}
		switch (field)
		{
		case EVT:
			return isSetEvt();
		}

		throw new IllegalStateException();
	}

	@Override
	public boolean equals(Object obj)
	{
		if (obj == null)
			return false;
		if (!(obj instanceof ThriftNeloEventServer$ackedAppend_args))
			return false;
		ThriftNeloEventServer$ackedAppend_args other = (ThriftNeloEventServer$ackedAppend_args) obj;
		if (other == null)
			return false;

		boolean thisSet = isSetEvt();
		boolean otherSet = other.isSetEvt();
		// Equal when both evt are unset, or both are set and equal by isEqualTo; one set and one
		// unset compare unequal.
		if ((thisSet) || (otherSet))
		{
			if (!thisSet || !otherSet)
				return false;
			if (!this.evt.isEqualTo(other.evt))
				return false;
		}
		return true;
	}

	/**
	 * Runs once when the class loads and must complete before read or write, which depend on the
	 * factory registered here; it then builds the read-only field metadata and registers it for
	 * this class with FieldMetaData.
	 */
	static
	{
		schemeFactories.put(StandardScheme.class,
				new ThriftNeloEventServer$ackedAppend_args$ackedAppend_argsStandardSchemeFactory((byte) 0));
		EnumMap map = new EnumMap(ThriftNeloEventServer$ackedAppend_args$_Fields.class);
		// Type 12 here matches the struct type given in EVT_FIELD_DESC.
		map.put(ThriftNeloEventServer$ackedAppend_args$_Fields.EVT, new FieldMetaData("evt",
				(byte) 3, new StructMetaData((byte) 12,
						ThriftNeloEvent.class)));

		metaDataMap = Collections.unmodifiableMap(map);

		FieldMetaData.addStructMetaDataMap(ThriftNeloEventServer$ackedAppend_args.class,
				metaDataMap);
	}
}
