package unnamed;

import rx.Observable;
import rx.functions.Func1;

/**
 * Rx step that carries the stored token (null when there is none) into the user info chain.
 */
public final class TokenFlatMapper implements Func1<String, Observable<String>> {
	@Override public Observable<String> call(String token) {
		return Observable.just(token);
	}
}
