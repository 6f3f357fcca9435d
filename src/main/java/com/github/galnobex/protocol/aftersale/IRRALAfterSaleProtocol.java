/*
 * Extends the after-sale contract with one call that starts an RRAL after-sale application from a
 * non-null Context, a request code and a request DTO.
 */
package com.github.galnobex.protocol.aftersale;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public interface IRRALAfterSaleProtocol extends IAfterSaleProtocol {

    void applyRRALAfterSale(@NotNull Context context,
                            int requestCode,
                            RRALAfterSaleRequestDTO requestDTO);
}
