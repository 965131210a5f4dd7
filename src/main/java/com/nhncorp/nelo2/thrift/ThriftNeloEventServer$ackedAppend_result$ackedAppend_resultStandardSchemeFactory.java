/*
 * Creates a new standard scheme for the ackedAppend result struct on each getScheme call; the
 * result struct registers this factory under StandardScheme when it loads, and its read and write
 * obtain their scheme from it.
 */
package com.nhncorp.nelo2.thrift;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;

class ThriftNeloEventServer$ackedAppend_result$ackedAppend_resultStandardSchemeFactory
  implements SchemeFactory
{
  private ThriftNeloEventServer$ackedAppend_result$ackedAppend_resultStandardSchemeFactory()
  {
  }

  ThriftNeloEventServer$ackedAppend_result$ackedAppend_resultStandardSchemeFactory(byte ignored)
  {
    this();
  }

  @Override
  public IScheme getScheme()
  {
    return new ThriftNeloEventServer$ackedAppend_result$ackedAppend_resultStandardScheme((byte) 0);
  }
}
