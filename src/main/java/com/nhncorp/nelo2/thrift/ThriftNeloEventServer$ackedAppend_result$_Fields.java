/*
 * Maps the single field of the ackedAppend result struct, success, to Thrift field id 0 and its
 * name, so generic code can look the field up by id. The constructor gives id 0 to every constant,
 * which holds because SUCCESS is the only one.
 */
package com.nhncorp.nelo2.thrift;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TFieldIdEnum;

public enum ThriftNeloEventServer$ackedAppend_result$_Fields
  implements TFieldIdEnum
{
  SUCCESS("success");

  private static final Map<String, ThriftNeloEventServer$ackedAppend_result$_Fields> byName;
  private final short thriftId;
  private final String fieldName;

  ThriftNeloEventServer$ackedAppend_result$_Fields(String fieldName)
  {
    this.thriftId = 0;
    this.fieldName = fieldName;
  }

  /**
   * Any id other than 0 yields null.
   */
  public static ThriftNeloEventServer$ackedAppend_result$_Fields findByThriftId(int id)
  {
    switch (id)
    {
    case 0:
      return SUCCESS;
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
   * Indexes every constant by field name once the enum loads.
   */
  static
  {
    byName = new HashMap<String, ThriftNeloEventServer$ackedAppend_result$_Fields>();

    for (ThriftNeloEventServer$ackedAppend_result$_Fields field : EnumSet.allOf(ThriftNeloEventServer$ackedAppend_result$_Fields.class))
      byName.put(field.getFieldName(), field);
  }
}
