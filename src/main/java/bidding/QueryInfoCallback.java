/*
 * Relays a QueryInfo outcome to the callback. A failure passes its message through, and a success
 * passes the stored signal name, the string from queryInfo.b() and the QueryInfo itself.
 */
package bidding;

import wa.QueryInfo;

public class QueryInfoCallback extends wa.a_2 {
	private String signalName;
	private ci.a_2 callback;

	public QueryInfoCallback(String signalName, ci.a_2 callback) {
		this.signalName = signalName;
		this.callback = callback;
	}

	@Override
	public void a(String message) {
		this.callback.b(message);
	}

	@Override
	public void b(QueryInfo queryInfo) {
		String signals = queryInfo.b();
		this.callback.a(this.signalName, signals, queryInfo);
	}
}
