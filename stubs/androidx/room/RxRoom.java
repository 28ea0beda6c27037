// Replacement for room-rxjava2's RxRoom (no room-rxjava2 matching room-runtime 2.3.0 is served): createSingle only.
package androidx.room;

import io.reactivex.Single;
import java.util.concurrent.Callable;

public class RxRoom {
  public static <T> Single<T> createSingle(Callable<T> callable) {
    return Single.fromCallable(callable);
  }
}
