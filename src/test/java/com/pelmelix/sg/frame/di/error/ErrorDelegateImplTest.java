/*
 * Feeds throwables through the app's error delegate, the way its subscribers receive them, and
 * checks the resulting ErrorDTO codes and messages. Code 1012 maps to a fixed login-expired
 * message, while other server codes keep the server's text. An HTTP error body's errCode and
 * errDesc are parsed, a CompositeException is searched for its NetCustomerException, and a JSON
 * parse failure becomes -101.
 */
package com.pelmelix.sg.frame.di.error;

import com.github.galnobex.basic.base.exception.ErrorDTO;
import com.github.galnobex.basic.base.exception.ErrorDelegateController;
import com.github.galnobex.net.exception.NetCustomerException;
import com.google.gson.JsonSyntaxException;
import com.pelmelix.sg.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import io.reactivex.exceptions.CompositeException;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;

@RunWith(AppTestRunner.class)
public class ErrorDelegateImplTest {

    /** As the app's subscribers receive it: through the delegate's error consumer. */
    private static ErrorDTO map(Throwable throwable) {
        // A one-element array lets the lambda hand its result out, since captured locals must be
        // effectively final.
        ErrorDTO[] received = new ErrorDTO[1];
        try {
            ErrorDelegateController.Companion.getInstance().getDelegate().errorTransform(dto -> received[0] = dto)
                    .accept(throwable);
        } catch (Exception e) {
            // accept declares Exception; wrapping it fails the test and keeps the cause.
            throw new AssertionError(e);
        }
        // This stays null if the delegate never calls the consumer, and the callers' getCode would
        // then throw.
        return received[0];
    }

    @Test
    public void serverAndTransportErrorsMapToTheAppsCodesAndMessages() {
        ErrorDTO expired = map(new NetCustomerException(1012, "token"));
        assertEquals(1012, expired.getCode());
        // For 1012 the server's own text "token" is replaced by the app's message.
        assertEquals("尊敬的用户，您的登录信息已过期，请重新登录", expired.getMessage());
        // The first inner exception is a plain RuntimeException, yet the result carries 1012, so
        // the composite is not mapped by its first cause alone.
        assertEquals(1012, map(new CompositeException(new RuntimeException("a"), new NetCustomerException(1012, "b"))).getCode());

        ErrorDTO server = map(new NetCustomerException(3, "no stock"));
        assertEquals(3, server.getCode());
        assertEquals("no stock", server.getMessage());

        ResponseBody body = ResponseBody.create(MediaType.parse("application/json"), "{\"errCode\":\"42\",\"errDesc\":\"denied\"}");
        ErrorDTO http = map(new HttpException(Response.error(500, body)));
        // The body sends errCode as the string "42", and it comes back as the int 42.
        assertEquals(42, http.getCode());
        assertEquals("denied", http.getMessage());

        assertEquals(-101, map(new JsonSyntaxException("x")).getCode());
    }
}
