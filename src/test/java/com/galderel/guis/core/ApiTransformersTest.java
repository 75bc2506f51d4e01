/*
 * Feeds hand-written JSON envelopes through the data and rows result transformers and checks, for
 * each httpCode, whether the subscriber receives the payload or a given exception. Both helpers
 * parse the JSON with Gson into the generic envelope, emit it once and subscribe a TestObserver,
 * so every outcome is settled before the helper returns. The 304 case also writes the reply's
 * ticket and phone onto the application singleton, which is why its assertions read MyApplication
 * right after the error.
 */
package com.galderel.guis.core;

import static org.junit.Assert.assertEquals;

import com.galderel.guis.app.MyApplication;
import com.galderel.guis.core.http.callback.ApiTransformers;
import com.galderel.guis.core.http.callback.response.BaseDataResponse;
import com.galderel.guis.core.http.callback.response.BaseRowsResponse;
import com.galderel.guis.core.http.exception.AutoLoginException;
import com.galderel.guis.core.http.exception.OrderPayingException;
import com.galderel.guis.core.http.exception.RealNameException;
import com.galderel.guis.core.http.exception.ServerException;
import com.galderel.guis.core.http.exception.VerifyLoginException;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The envelope rules every presenter rests on: which server codes become data and which become which error. */
@RunWith(RobolectricTestRunner.class)
public class ApiTransformersTest {

    private static TestObserver<String> data(String json) {
        // The anonymous TypeToken subclass keeps the String type argument, which a plain class
        // literal would lose to erasure.
        BaseDataResponse<String> response = new Gson().fromJson(json, new TypeToken<BaseDataResponse<String>>() {}.getType());
        // The explicit type witness pins the transformer to String; test() subscribes at once and
        // records the value, completion or error.
        return Observable.just(response).compose(ApiTransformers.<String>handleResult()).test();
    }

    private static TestObserver<List<String>> rows(String json) {
        BaseRowsResponse<List<String>> response =
                new Gson().fromJson(json, new TypeToken<BaseRowsResponse<List<String>>>() {}.getType());
        return Observable.just(response).compose(ApiTransformers.<List<String>>handleListResult()).test();
    }

    @Test
    public void dataResponsesMapCodesToDataOrErrors() {
        data("{\"httpCode\":200,\"data\":\"ok\"}").assertValue("ok").assertComplete();
        // A 200 without data is not a success: the envelope still ends in ServerException.
        data("{\"httpCode\":200,\"msg\":\"empty\"}").assertError(ServerException.class);
        data("{\"httpCode\":401,\"msg\":\"gone\"}").assertError(AutoLoginException.class);
        data("{\"httpCode\":403,\"msg\":\"real name\"}").assertError(RealNameException.class);
        data("{\"httpCode\":700,\"msg\":\"paying\"}").assertError(OrderPayingException.class);
        // Codes with no exception of their own fall through to ServerException, which carries the
        // envelope's msg as its message.
        data("{\"httpCode\":400,\"msg\":\"bad code\"}").assertError(e -> e instanceof ServerException && "bad code".equals(e.getMessage()));

        data("{\"httpCode\":304,\"msg\":\"new device\",\"ticket\":\"t-1\",\"phone\":\"13900000000\"}")
                .assertError(VerifyLoginException.class);
        assertEquals("t-1", MyApplication.getInstance().accountId);
        assertEquals("13900000000", MyApplication.getInstance().phoneNumber);
    }

    @Test
    public void rowsResponsesMapCodesToRowsOrErrors() {
        rows("{\"httpCode\":200,\"rows\":[\"a\",\"b\"]}").assertValue(List.of("a", "b"));
        rows("{\"httpCode\":401}").assertError(AutoLoginException.class);
        rows("{\"httpCode\":304,\"ticket\":\"t-2\",\"phone\":\"13900000001\"}").assertError(VerifyLoginException.class);
        // The second 304 overwrites accountId with its own ticket, so the value is replaced rather
        // than kept from any earlier 304.
        assertEquals("t-2", MyApplication.getInstance().accountId);
        // 403 and 700 are not singled out for lists.
        rows("{\"httpCode\":403,\"msg\":\"real name\"}").assertError(ServerException.class);
    }
}
