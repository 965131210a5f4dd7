/*
 * Hands out one cached ThriftConnector, reusing it while its transport is open. Otherwise it
 * closes the old connector and opens a new one with the stored host, port, timeout and quiet flag.
 */
package com.nhncorp.nelo2.android;

import java.nio.charset.Charset;

import org.apache.thrift.transport.TTransportException;

public class ThriftConnectorFactory {

    private String host;
    private int port;
    private Charset charset;
    private int timeout;
    private String protocolName;

    private ThriftConnector connector = null;

    private boolean quietLog = false;

    public ThriftConnectorFactory(String host, int port, final Charset charset, final int timeout, final String protocolName) {
        this.host = host;
        this.port = port;
        this.charset = charset;
        this.timeout = timeout;
        this.protocolName = protocolName;
    }

    /**
     * Synchronized so concurrent callers cannot each open a connection. If the new connector's
     * constructor throws, the exception reaches the caller and the cached connector stays null.
     */
    public final synchronized ThriftConnector getConnector() throws TTransportException {
        if (connector != null && connector.isConnected()) {
            return connector;
        } else {

            if (connector != null) {
                connector.closeTransport();
            }
            connector = null;

            connector = new ThriftConnector(host, port, timeout, quietLog);
            return connector;
        }
    }

    /**
     * Affects only connectors created after this call.
     */
    public final void setQuietLog(boolean quietLog) {
        this.quietLog = quietLog;
    }
}
