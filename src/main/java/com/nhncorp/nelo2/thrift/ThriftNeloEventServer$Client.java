/*
 * Client side of the ackedAppend call over a Thrift protocol. ackedAppend wraps an event in an
 * argument struct and sends it, and recvAckedAppend reads the reply into a result struct and
 * returns its status. The two calls must be made in that order on the same client, one reply read
 * for each request sent.
 */
package com.nhncorp.nelo2.thrift;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.protocol.TProtocol;

public class ThriftNeloEventServer$Client extends TServiceClient
{
	public ThriftNeloEventServer$Client(TProtocol protocol)
	{
		// The same protocol serves as both input and output, so requests and replies share one
		// transport.
		super(protocol, protocol);
	}

	public void ackedAppend(ThriftNeloEvent evt)
			throws TException
	{
		// A fresh argument struct per call means no event is carried over from an earlier request.
		ThriftNeloEventServer$ackedAppend_args args = new ThriftNeloEventServer$ackedAppend_args();
		args.evt = evt;
		sendBase("ackedAppend", args);
	}

	public EventStatus recvAckedAppend()
			throws TException
	{
		ThriftNeloEventServer$ackedAppend_result result = new ThriftNeloEventServer$ackedAppend_result();
		receiveBase(result, "ackedAppend");
		if (result.isSetSuccess())
		{
			return result.success;
		}
		// Reached when the reply had no success field set, for example when field 0 arrived with
		// an unexpected type and was skipped by the result scheme.
		throw new TApplicationException(5,
				"ackedAppend failed: unknown result");
	}
}
