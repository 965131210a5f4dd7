/*
 * Empty class; the ackedAppend client and its argument and result types use its name as the prefix
 * of their own names.
 */
package com.nhncorp.nelo2.thrift;

public class ThriftNeloEventServer
{
}
