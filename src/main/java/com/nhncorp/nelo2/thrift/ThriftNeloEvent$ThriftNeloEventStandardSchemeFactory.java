/*
 * Returns a new standard scheme for each getScheme call; ThriftNeloEvent registers this factory
 * under StandardScheme.class.
 */
package com.nhncorp.nelo2.thrift;

import java.io.Serializable;

import org.apache.thrift.scheme.SchemeFactory;

class ThriftNeloEvent$ThriftNeloEventStandardSchemeFactory implements SchemeFactory, Serializable {

    public ThriftNeloEvent$ThriftNeloEventStandardScheme getScheme() {
        return new ThriftNeloEvent$ThriftNeloEventStandardScheme();
    }
}
