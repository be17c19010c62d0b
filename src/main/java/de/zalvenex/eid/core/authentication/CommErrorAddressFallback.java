/*
 * Supplies the result of ValidateTCTokenStep.invalidCommErrorAddressResult on each get call, which
 * logs the invalid address message and yields false.
 */
package de.zalvenex.eid.core.authentication;

import de.zalvenex.eid.core.support.Supplier;

public final class CommErrorAddressFallback implements Supplier {
    public CommErrorAddressFallback() {}

    @Override
    public final Object get() {
        return ValidateTCTokenStep.invalidCommErrorAddressResult();
    }

    public CommErrorAddressFallback(int i) {}
}
