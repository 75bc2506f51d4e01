/*
 * Supplies RxJava transformers that network calls chain onto: one moves subscription to the io
 * scheduler and delivery to the Android main thread, and the others unwrap a BaseDataResponse or
 * BaseRowsResponse into its payload. Unwrapping goes through flatMap, so each response becomes
 * either a one-item Observable of its data or rows, or an error Observable whose exception type is
 * picked from the response's httpCode. The 304 branch also writes the response's ticket and phone
 * into the MyApplication singleton before failing. The public aliases each return the same
 * underlying transformer.
 */
package com.galderel.guis.core.http.callback;

import com.galderel.guis.app.MyApplication;
import com.galderel.guis.core.http.callback.response.BaseDataResponse;
import com.galderel.guis.core.http.callback.response.BaseRowsResponse;
import com.galderel.guis.core.http.exception.AutoLoginException;
import com.galderel.guis.core.http.exception.OrderPayingException;
import com.galderel.guis.core.http.exception.RealNameException;
import com.galderel.guis.core.http.exception.ServerException;
import com.galderel.guis.core.http.exception.VerifyLoginException;
import com.galderel.guis.utils.AppUtils;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

public class ApiTransformers {

    /**
     * The lambda is raw-typed because applySchedulers takes an untyped Observable, so one method
     * serves every element type and is returned as the generic transformer.
     */
    public static <T> ObservableTransformer<T, T> schedulers() {

        return upstream -> applySchedulers(upstream);
    }

    // The presenters call the thread stage by these names.
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return schedulers();
    }

    public static <T> ObservableTransformer<T, T> applyIoSchedulers() {
        return schedulers();
    }

    /**
     * Same transformer as schedulers, only typed for BaseDataResponse streams so it can sit before
     * handleResult without a cast.
     */
    public static <T> ObservableTransformer<BaseDataResponse<T>, BaseDataResponse<T>> ioToMainThread() {
        return schedulers();
    }

    private static ObservableSource applySchedulers(Observable upstream) {
        // subscribeOn places the upstream work on the io pool; observeOn then hands every event,
        // errors included, to the main thread for the subscriber.
        return upstream.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }


    public static <T> ObservableTransformer<BaseDataResponse<T>, T> handleResult() {
        return upstream -> flattenDataResponse(upstream);
    }

    // The presenters call the data-unwrapping stage by these names.
    public static <T> ObservableTransformer<BaseDataResponse<T>, T> singleResult() {
        return handleResult();
    }

    public static <T> ObservableTransformer<BaseDataResponse<T>, T> extractData() {
        return handleResult();
    }

    /**
     * flatMap gives each response its own inner Observable, so an error returned for one response
     * terminates the whole stream.
     */
    private static ObservableSource flattenDataResponse(Observable upstream) {
        return upstream.flatMap((Function<BaseDataResponse, Observable>) dataResponse -> ApiTransformers.mapDataResponse(dataResponse));
    }

    /**
     * data response
     */
    private static Observable mapDataResponse(BaseDataResponse dataResponse) throws Exception {

        // Success needs httpCode 200, non-null data and an available network; a 200 with null
        // data, or any 200 while the network check fails, falls through to the ServerException at
        // the end, e.g. code 200 with data but no network yields ServerException carrying the
        // response's msg.
        if (dataResponse.getHttpCode() == 200 && dataResponse.getData() != null
                && AppUtils.isNetworkAvailable()) {
            return emitValue(dataResponse.getData());
        } else if(dataResponse.getHttpCode() == 304){ //需要验证手机号码
            // The ticket and phone are stored on the application before the error is raised, so
            // whatever handles VerifyLoginException can read them from there.
            MyApplication.getInstance().accountId = dataResponse.getTicket();
            MyApplication.getInstance().phoneNumber = dataResponse.getPhone();
            // Concatenating with an empty string turns a null msg into the text "null" instead of
            // passing null on.
            return  Observable.error(new VerifyLoginException("" + dataResponse.getMsg()));
        }
        else if (dataResponse.getHttpCode() == 401) {
            return Observable.error(new AutoLoginException(dataResponse.getMsg()));  //重新登录
        } else if (dataResponse.getHttpCode() == 403) {
            return Observable.error(new RealNameException("" + dataResponse.getMsg())); //实名认证
        }
        else if( dataResponse.getHttpCode() == 700){
            return Observable.error(new OrderPayingException(dataResponse.getMsg()));
        }

        // Every other code, including a 200 that failed the checks above, ends here.
        return Observable.error(new ServerException(dataResponse.getMsg()));
    }

    /**
     * rows response
     */
    public static <T> ObservableTransformer<BaseRowsResponse<T>, T> handleListResult() {
        return upstream -> flattenRowsResponse(upstream);
    }

    // The presenters call the rows-unwrapping stage by these names.
    public static <T> ObservableTransformer<BaseRowsResponse<T>, T> listResult() {
        return handleListResult();
    }

    public static <T> ObservableTransformer<BaseRowsResponse<T>, T> extractRows() {
        return handleListResult();
    }

    private static ObservableSource flattenRowsResponse(Observable upstream) {
        return upstream.flatMap((Function<BaseRowsResponse, Observable>) listResponse -> ApiTransformers.mapRowsResponse(listResponse));
    }

    /**
     * Mirrors mapDataResponse for rows but has no 403 or 700 branch, so those codes arrive here as
     * ServerException rather than RealNameException or OrderPayingException.
     */
    private static Observable mapRowsResponse(BaseRowsResponse listResponse) throws Exception {
        if (listResponse.getHttpCode() == 200 && listResponse.getRows() != null
                && AppUtils.isNetworkAvailable()) {
            return emitValue(listResponse.getRows());
        } else if (listResponse.getHttpCode() == 401) {
            return Observable.error(new AutoLoginException(listResponse.getMsg()));  //重新登录
        } else if(listResponse.getHttpCode() == 304){ //需要验证手机号码
            MyApplication.getInstance().accountId = listResponse.getTicket();
            MyApplication.getInstance().phoneNumber = listResponse.getPhone();
            return  Observable.error(new VerifyLoginException("" + listResponse.getMsg()));
        }
        return Observable.error(new ServerException(listResponse.getMsg()));

    }


    /**
     * Wraps the payload in a cold Observable that emits it once and completes, again on each
     * subscription.
     */
    private static <T> Observable<T> emitValue(final T value) {
        return Observable.create(e -> ApiTransformers.emit(value, e));
    }

    private static void emit(Object value, ObservableEmitter emitter) throws Exception {
        // An exception thrown while emitting is passed to onError instead of leaving the create
        // callback.
        try {
            emitter.onNext(value);
            emitter.onComplete();
        } catch (Exception ex) {
            emitter.onError(ex);
        }
    }
}
