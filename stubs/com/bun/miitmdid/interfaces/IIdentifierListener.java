// Stand-in for the MSA OAID SDK listener (com.bun.miitmdid.interfaces), which is not served.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
