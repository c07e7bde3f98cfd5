// Stand-in for the Baidu OCR SDK (com.baidu.ocr), not served by any registry: A cloud OCR service behind a
// licence check, which always refuses here. The fields read from an ID card.
package com.baidu.ocr.sdk.model;

public class IDCardResult {
    private WordSimple name;
    private WordSimple idNumber;
    private WordSimple issueAuthority;
    private WordSimple signDate;
    private WordSimple expiryDate;

    public WordSimple getName() { return name; }

    public WordSimple getIdNumber() { return idNumber; }

    public WordSimple getIssueAuthority() { return issueAuthority; }

    public WordSimple getSignDate() { return signDate; }

    public WordSimple getExpiryDate() { return expiryDate; }

    @Override
    public String toString() {
        return "IDCardResult{name=" + name + ", idNumber=" + idNumber + ", issueAuthority=" + issueAuthority
                + ", signDate=" + signDate + ", expiryDate=" + expiryDate + "}";
    }
}
