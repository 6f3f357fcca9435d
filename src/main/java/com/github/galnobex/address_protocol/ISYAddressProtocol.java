/*
 * Specializes IAddressProtocol with a default getComponentChannel that always returns the fixed
 * value 3; every other method stays abstract.
 */
package com.github.galnobex.address_protocol;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.GuardHelper;

public interface ISYAddressProtocol extends IAddressProtocol {

    @Override
    default int getComponentChannel() {
        if (0 != 0) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return 3;
    }

}
