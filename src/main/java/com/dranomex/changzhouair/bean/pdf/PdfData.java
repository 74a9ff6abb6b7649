/*
 * One PDF entry: filename and pdfName are separate strings, alongside its file address and update
 * date, all read only through getters.
 */
package com.dranomex.changzhouair.bean.pdf;

public class PdfData {
    private String filename;
    private String fileurl;
    private String pdfName;
    private String updateDate;

    public String getFilename() {
        return filename;
    }

    public String getFileurl() {
        return fileurl;
    }

    public String getPdfName() {
        return pdfName;
    }

    public String getUpdateDate() {
        return updateDate;
    }
}
