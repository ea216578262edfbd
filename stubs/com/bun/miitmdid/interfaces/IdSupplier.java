// Stand-in for the MSA OAID SDK supplier (com.bun.miitmdid.interfaces), which is not served.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();
}
