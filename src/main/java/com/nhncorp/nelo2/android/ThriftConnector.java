/*
 * Keeps one framed, binary Thrift connection to the event server open and closes it after a period
 * of idle time. The constructor builds socket, framed transport, binary protocol and client in
 * that order and opens the transport at once. It then starts a timer that scheduleClose uses. Each
 * scheduleClose call replaces the pending close task, so the connection closes one timeout after
 * the last call. The fields without access modifiers are read and cleared by Transport when a send
 * fails.
 */
package com.nhncorp.nelo2.android;

import com.nhncorp.nelo2.thrift.ThriftNeloEventServer;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TFramedTransport;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

public class ThriftConnector {
    TSocket socket = null;
    TTransport transport = null;
    TBinaryProtocol protocol = null;
    com.nhncorp.nelo2.thrift.ThriftNeloEventServer$Client client = null;

    AtomicBoolean closed = new AtomicBoolean(false);
    private boolean quietLog = false;
    private Timer timer = null;
    private TimerTask closeTask = null;

    private int timeout = 30000;
    private int maxTimeout = 180000;

    /**
     * The socket gets the raw timeout, but the idle-close delay stored in the field is capped at
     * maxTimeout, so 200000 becomes 180000 while 10000 stays 10000.
     */
    public ThriftConnector(String host, int port, final int timeout, final boolean quietLog) throws TTransportException {
        this.quietLog = quietLog;

        this.socket = new TSocket(host, port, timeout);
        this.transport = new TFramedTransport(this.socket);
        this.protocol = new TBinaryProtocol(this.transport);
        this.client = new com.nhncorp.nelo2.thrift.ThriftNeloEventServer$Client(this.protocol);

        // If opening fails, the TTransportException leaves the constructor before the timer
        // exists, so no connector is returned.
        this.transport.open();

        // A daemon timer, so a pending close never keeps the process alive.
        this.timer = new Timer(true);
        this.closed.set(false);
        if (timeout > maxTimeout)
            this.timeout = maxTimeout;
        else
            this.timeout = timeout;
    }


    /**
     * Nulling transport makes isConnected report false, which makes the factory build a new
     * connector. Cancelling the timer stops scheduleClose from doing anything afterwards. A second
     * call does nothing.
     */
    public final synchronized void closeTransport() {
        if (null != this.transport) {
            transport.close();
            this.transport = null;
        }
        if (null != this.timer) {
            timer.cancel();
            this.timer = null;
        }
    }

    public final synchronized boolean isConnected() {
        return this.transport != null && this.transport.isOpen();
    }

    public final synchronized void scheduleClose() {
        try {
            // Once closed or once the timer is gone, no new close task is scheduled.
            if (!this.closed.get() && timer != null) {
                if (closeTask != null) {
                    closeTask.cancel();
                    closeTask = null;
                }
                // closes the transport once the timeout elapses; a later call reschedules it
                closeTask = new TimerTask() {
                    @Override
                    public void run() {
                        try {
                            // compareAndSet lets only one run perform the close, even if tasks
                            // overlap.
                            if (closed.compareAndSet(false, true)) {
                                closeTransport();
                            }
                        } catch (Exception e) {
                            // a failed close is ignored
                        }
                    }
                };
                timer.schedule(closeTask, timeout);
            }
        } catch (Exception e) {
            // Timer.schedule throws IllegalStateException on a cancelled timer; any scheduling
            // failure closes the connection immediately instead.
            this.closeTransport();
        }
    }

}
