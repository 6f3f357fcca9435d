package com.prirofen.akapp.jnij;

import com.github.galnobex.net.retrofit.BaseResponseEntity;

/**
 * Envelope of the gateway ("DDC") API: same fields as the common envelope (code, message, data).
 */
public class DDCResponseEntity<T> extends BaseResponseEntity<T> {
}
