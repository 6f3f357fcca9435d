/*
 * Checks how observableErrorMapper turns a parsed response envelope into an Rx stream. A success
 * emits its data, a success without data just completes, and an error code becomes a
 * NetCustomerException carrying that code and message.
 */
package com.github.galnobex.net.retrofit;

import com.github.galnobex.net.exception.NetCustomerException;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

public class ResponseEnvelopeTest {

    private static BaseResponseEntity<String> parse(String json) {
        // The anonymous TypeToken subclass keeps the String type argument for Gson, and Gson's
        // lenient reading accepts the single-quoted JSON used below.
        return new Gson().fromJson(json, new TypeToken<BaseResponseEntity<String>>() {
        }.getType());
    }

    @Test
    public void successFormsGiveTheirDataAndFailuresTheirCodeAndMessage() {
        for (String success : new String[]{"{'code':0,'data':'a'}", "{'code':200,'data':'a'}",
                "{'code':7,'statusText':'SUCCESS','data':'a'}", "{'code':7,'success':true,'data':'a'}"}) {
            Kt_controllerKt.observableErrorMapper(parse(success)).test().assertValue("a");
        }
        Kt_controllerKt.observableErrorMapper(parse("{'code':0}")).test().assertNoValues().assertComplete();
        Kt_controllerKt.observableErrorMapper(parse("{'errCode':1012,'errDesc':'expired','data':'a'}")).test()
                .assertError(e -> e instanceof NetCustomerException
                        && ((NetCustomerException) e).getResultCode() == 1012 && "expired".equals(e.getMessage()));
    }
}
