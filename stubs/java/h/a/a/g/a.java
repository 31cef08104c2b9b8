package h.a.a.g;

/**
 * Stand-in for the app's request observer (RxHttp isn't served): d(result) with the parsed
 * answer, or onError with the failure, then onComplete after a result.
 */
public abstract class a<T> {

    public abstract void d(T t);

    public abstract void onError(Throwable e);

    public abstract void onComplete();
}
