/*
 * Checked exception that Transport throws once its socket is closed or cannot be opened.
 */
package com.talvevel.aspen.sdp;

class TransportClosedException extends Exception {
    private static final long serialVersionUID = 4247440268126979715L;
}
