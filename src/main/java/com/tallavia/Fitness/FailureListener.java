/*
 * Passes each exception it receives through d to App.logError.
 */
package com.tallavia.Fitness;

import cc.d_2;

public final class FailureListener implements d_2 {

    @Override
    public final void d(Exception e) {
        App.logError(e);
    }
}
