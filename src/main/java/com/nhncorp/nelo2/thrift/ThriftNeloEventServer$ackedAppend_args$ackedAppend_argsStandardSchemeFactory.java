/*
 * Hands out a new standard scheme for the ackedAppend argument struct on every getScheme call; the
 * argument struct registers this factory under StandardScheme when it loads.
 */
package com.nhncorp.nelo2.thrift;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;

class ThriftNeloEventServer$ackedAppend_args$ackedAppend_argsStandardSchemeFactory
  implements SchemeFactory
{
  private ThriftNeloEventServer$ackedAppend_args$ackedAppend_argsStandardSchemeFactory()
  {
  }

  ThriftNeloEventServer$ackedAppend_args$ackedAppend_argsStandardSchemeFactory(byte ignored)
  {
    this();
  }

  @Override
  public IScheme getScheme()
  {
    return new ThriftNeloEventServer$ackedAppend_args$ackedAppend_argsStandardScheme((byte) 0);
  }
}
