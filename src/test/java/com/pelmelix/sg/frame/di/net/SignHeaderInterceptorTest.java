/*
 * Runs a request through SignHeaderInterceptor in an OkHttp chain whose last interceptor records
 * the request and answers 200 itself. The app id and secret are stored in SPUtils first. The test
 * then recomputes the signature: the lowercase hex SHA-1 of appid, noncestr, timestamp, secret and
 * the URL up to sig. It also checks the decoded, name-sorted URL, zuul=1 and the token header.
 */
package com.pelmelix.sg.frame.di.net;

import android.net.Uri;

import com.github.galnobex.utils.SPUtils;
import com.pelmelix.sg.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.security.MessageDigest;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class SignHeaderInterceptorTest {

    @Test
    public void requestsAreSignedWithTheStoredSecretOverTheSortedDecodedUrl() throws Exception {
        SPUtils.getInstance().putString2("api_app_id", "app1");
        SPUtils.getInstance().putString2("api_app_secret", "s3cret");
        Request[] sent = new Request[1];
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new SignHeaderInterceptor())
                .addInterceptor(chain -> {
                    sent[0] = chain.request();
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200)
                            .message("OK").body(ResponseBody.create(MediaType.parse("text/plain"), "")).build();
                })
                .build();
        // The path's %2F is expected back as a plain slash, and b=2&a=1 as a=1…&b=2, sorted with
        // appid and noncestr mixed in.
        client.newCall(new Request.Builder().url("http://127.0.0.1:9/uc%2Fmember/info?b=2&a=1").build()).execute();

        String url = sent[0].url().toString();
        Uri uri = Uri.parse(url);
        assertTrue(url, url.startsWith("http://127.0.0.1:9/uc/member/info?a=1&appid=app1&b=2&noncestr="));
        // Everything before &sig= is the signed URL, so sig must follow the other parameters.
        String unsigned = url.substring(0, url.indexOf("&sig="));
        String plain = "appid=app1&noncestr=" + uri.getQueryParameter("noncestr") + "&timestamp="
                + uri.getQueryParameter("timestamp") + "&secret=s3cret&url=" + unsigned;
        StringBuilder sha1 = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-1").digest(plain.getBytes("UTF-8"))) {
            // %02x keeps the leading zero so each byte gives two hex digits, e.g. 0x0a becomes
            // "0a".
            sha1.append(String.format("%02x", b));
        }
        assertEquals(sha1.toString(), uri.getQueryParameter("sig"));
        assertEquals("1", uri.getQueryParameter("zuul"));
        assertEquals("YOUR_API_TOKEN", sent[0].header("token"));
    }
}
