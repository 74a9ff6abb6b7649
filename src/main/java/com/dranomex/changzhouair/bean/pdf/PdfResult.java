/*
 * Holds a result code, a message and the list of PdfData entries; the list stays null when unset.
 */
package com.dranomex.changzhouair.bean.pdf;

import java.util.List;

public class PdfResult {
    private int result;
    private String message;
    private List<PdfData> data;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public List<PdfData> getData() {
        return data;
    }
}
