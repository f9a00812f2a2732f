package unnamed;

import rx.functions.Func1;

/**
 * Rx mapper in the user info chain: no token is sent as an empty one.
 */
public final class ResponseMapper implements Func1<String, String> {
	@Override public String call(String token) {
		return token == null ? "" : token;
	}
}
