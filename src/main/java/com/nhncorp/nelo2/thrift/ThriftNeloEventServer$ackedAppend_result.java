/*
 * Holds the reply of an ackedAppend call, a single EventStatus, and fits it into Thrift's generic
 * struct handling. The client makes one per reply, fills it through read, and treats an unset
 * success as a missing result. read and write fetch the scheme factory keyed by the protocol's
 * scheme class, and only the standard one is registered. Copying, equality, ordering and field
 * access treat a null success as unset.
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
import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;

public class ThriftNeloEventServer$ackedAppend_result implements Serializable, Cloneable, TBase
{
	static final TStruct STRUCT_DESC = new TStruct(
			"ackedAppend_result");
	/**
	 * success is field id 0 with type 8.
	 */
	static final TField SUCCESS_FIELD_DESC = new TField("success",
			(byte) 8, (short) 0);
	private static final Map<Class<? extends IScheme>, SchemeFactory> schemeFactories = new HashMap();
	public static final Map<ThriftNeloEventServer$ackedAppend_result$_Fields, FieldMetaData> metaDataMap;
	/**
	 * Null means no status arrived; recvAckedAppend throws in that case.
	 */
	public EventStatus success;

	public ThriftNeloEventServer$ackedAppend_result()
	{
	}

	/**
	 * Used by deepCopy; the enum constant is shared, not copied, which suffices because each enum
	 * constant is a single instance.
	 */
	private ThriftNeloEventServer$ackedAppend_result(ThriftNeloEventServer$ackedAppend_result other)
	{
		if (other.isSetSuccess())
		{
			this.success = other.success;
		}
	}

	public static void validate()
	{
	}

	/**
	 * The only test of whether the reply carried a status; Client.recvAckedAppend depends on it.
	 */
	public final boolean isSetSuccess()
	{
		return this.success != null;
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
				"ackedAppend_result(");
		buffer.append("success:");
		if (this.success == null)
		{
			buffer.append("null");
		} else
			buffer.append(this.success);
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
		this.success = null;
	}

	/**
	 * Different classes order by class name; otherwise unset sorts before set, and two set
	 * statuses compare through TBaseHelper. Example: a result with no status compared with one
	 * holding a status returns a negative value.
	 */
	@Override
	public int compareTo(Object obj)
	{
		ThriftNeloEventServer$ackedAppend_result other = (ThriftNeloEventServer$ackedAppend_result) obj;

		if (!getClass().equals(other.getClass()))
		{
			return getClass().getName().compareTo(
					other.getClass().getName());
		}

		int i = 0;

		i = Boolean.valueOf(isSetSuccess()).compareTo(
				Boolean.valueOf(other.isSetSuccess()));
		if (i != 0)
			return i;
		if (isSetSuccess())
		{
			i = TBaseHelper.compareTo(this.success,
					other.success);
			if (i != 0)
				return i;
		}
		return 0;
	}

	@Override
	public TFieldIdEnum fieldForId(int id)
	{
		return ThriftNeloEventServer$ackedAppend_result$_Fields.findByThriftId(id);
	}

	@Override
	public TBase deepCopy()
	{
		return new ThriftNeloEventServer$ackedAppend_result(this);
	}

	@Override
	public Object getFieldValue(TFieldIdEnum fieldId)
	{
		ThriftNeloEventServer$ackedAppend_result$_Fields field = (ThriftNeloEventServer$ackedAppend_result$_Fields) fieldId;
		switch (field)
		{
		case SUCCESS:
			return this.success;
		}

		throw new IllegalStateException();
	}

	@Override
	public void setFieldValue(TFieldIdEnum fieldId, Object value)
	{
		// The cast is unchecked, so a field enum of another struct throws ClassCastException.
		ThriftNeloEventServer$ackedAppend_result$_Fields field = (ThriftNeloEventServer$ackedAppend_result$_Fields) fieldId;
		switch (field)
		{
		case SUCCESS:
			// Null clears success; any other value must be an EventStatus or the cast throws.
			if (value == null)
			{
				this.success = null;
			} else
				this.success = (EventStatus) value;
			break;
		}
	}

	@Override
	public boolean isSet(TFieldIdEnum fieldId)
	{
		ThriftNeloEventServer$ackedAppend_result$_Fields field = (ThriftNeloEventServer$ackedAppend_result$_Fields) fieldId;
		// A null field throws IllegalArgumentException.
		if (field == null)
		{
			throw new IllegalArgumentException();
		}
		switch (field)
		{
		case SUCCESS:
			return isSetSuccess();
		}

		throw new IllegalStateException();
	}

	@Override
	public boolean equals(Object obj)
	{
		if (obj == null)
			return false;
		if (!(obj instanceof ThriftNeloEventServer$ackedAppend_result))
			return false;
		ThriftNeloEventServer$ackedAppend_result other = (ThriftNeloEventServer$ackedAppend_result) obj;
		if (other == null)
			return false;

		boolean thisSet = isSetSuccess();
		boolean otherSet = other.isSetSuccess();
		// Equal when neither has a status, or both do and the statuses are equal; one set and one
		// unset compare unequal.
		if ((thisSet) || (otherSet))
		{
			if (!thisSet || !otherSet)
				return false;
			if (!this.success.equals(other.success))
				return false;
		}
		return true;
	}

	/**
	 * Runs once when the class loads and must complete before read or write, which fetch the
	 * factory registered here; it then builds read-only metadata describing success as an
	 * EventStatus enum and registers it with FieldMetaData.
	 */
	static
	{
		schemeFactories.put(StandardScheme.class,
				new ThriftNeloEventServer$ackedAppend_result$ackedAppend_resultStandardSchemeFactory((byte) 0));
		EnumMap map = new EnumMap(ThriftNeloEventServer$ackedAppend_result$_Fields.class);
		map.put(ThriftNeloEventServer$ackedAppend_result$_Fields.SUCCESS, new FieldMetaData("success",
				(byte) 3, new EnumMetaData((byte) 16, EventStatus.class)));

		metaDataMap = Collections.unmodifiableMap(map);

		FieldMetaData.addStructMetaDataMap(ThriftNeloEventServer$ackedAppend_result.class,
				metaDataMap);
	}
}
