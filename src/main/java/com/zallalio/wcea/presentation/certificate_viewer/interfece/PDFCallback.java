/*
 * Callback that hands the result of a finished load to its listener as an InputStream.
 */
package com.zallalio.wcea.presentation.certificate_viewer.interfece;

import java.io.InputStream;

public interface PDFCallback {
    void onLoadFinished(InputStream inputStream);
}
