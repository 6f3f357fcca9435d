/*
 * An order request item: a ProductBasicDTO extended with the ordered quantity and the SIS price
 * parameters for that product.
 */
package com.github.galnobex.protocol.order;

import com.github.galnobex.protocol.product.ProductBasicDTO;

public class OrderRequestProductDTO extends ProductBasicDTO{
    /**
     * Defaults to 0 until setCount is called.
     */
    private int count;
    private SISProductRequestDTO sisParams;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public SISProductRequestDTO getSisParams() {
        return sisParams;
    }

    public void setSisParams(SISProductRequestDTO sisParams) {
        this.sisParams = sisParams;
    }
}
