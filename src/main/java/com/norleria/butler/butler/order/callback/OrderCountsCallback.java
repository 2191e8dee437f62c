/*
 * Listener that receives the to-verify, pending and processing counts together.
 */
package com.norleria.butler.butler.order.callback;

public interface OrderCountsCallback {
    void onCountsChanged(int to_verify_counts, int pending_counts, int processing_counts);
}
