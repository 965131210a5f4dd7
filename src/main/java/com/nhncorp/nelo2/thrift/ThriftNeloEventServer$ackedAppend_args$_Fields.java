/*
 * Maps the single field of the ackedAppend argument struct, evt, to Thrift field id 1 and its
 * name, so generic Thrift code can look the field up by id. The constructor gives id 1 to every
 * constant, which is right only while EVT is the one constant.
 */
package com.nhncorp.nelo2.thrift;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TFieldIdEnum;

public enum ThriftNeloEventServer$ackedAppend_args$_Fields
  implements TFieldIdEnum
{
  EVT("evt");

  private static final Map<String, ThriftNeloEventServer$ackedAppend_args$_Fields> byName;
  private final short thriftId;
  private final String fieldName;

  ThriftNeloEventServer$ackedAppend_args$_Fields(String fieldName)
  {
    this.thriftId = 1;
    this.fieldName = fieldName;
  }

  /**
   * Any id other than 1 yields null, and callers must handle that.
   */
  public static ThriftNeloEventServer$ackedAppend_args$_Fields findByThriftId(int id)
  {
    switch (id)
    {
    case 1:
      return EVT;
    }
    return null;
  }

  @Override
  public short getThriftFieldId()
  {
    return this.thriftId;
  }

  @Override
  public String getFieldName()
  {
    return this.fieldName;
  }

  /**
   * Runs once when the enum loads and indexes every constant by its field name.
   */
  static
  {
    byName = new HashMap<String, ThriftNeloEventServer$ackedAppend_args$_Fields>();

    for (ThriftNeloEventServer$ackedAppend_args$_Fields field : EnumSet.allOf(ThriftNeloEventServer$ackedAppend_args$_Fields.class))
      byName.put(field.getFieldName(), field);
  }
}
